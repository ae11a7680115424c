package com.ralnoro.swing.visuals.tableview;

/**
 * A cell renderer that can take over what other renderers of matching areas contribute.
 */
public interface CombiningRendererInterface
{
    /**
     * Takes in the other renderer; false if it cannot be combined.
     */
    public boolean combineWith(Object renderer);

    /**
     * Whether the renderer still takes in further renderers.
     */
    public boolean isCombining();
}
