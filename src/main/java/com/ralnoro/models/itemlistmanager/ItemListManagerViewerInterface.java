package com.ralnoro.models.itemlistmanager;

/**
 * The buttons an item list manager viewer shows beside its list.
 */
public interface ItemListManagerViewerInterface
{
    public static final int BUTTON_ADD = 0;
    public static final int BUTTON_EDIT = 1;
    public static final int BUTTON_DELETE = 2;
    public static final int BUTTON_MOVE_UP = 3;
    public static final int BUTTON_MOVE_DOWN = 4;
    public static final int BUTTON_EXPANDING_SPACER = 5;
}
