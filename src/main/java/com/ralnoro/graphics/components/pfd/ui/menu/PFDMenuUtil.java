package com.ralnoro.graphics.components.pfd.ui.menu;

import com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/** Menu items for the diagram's actions. */
public final class PFDMenuUtil {

    private PFDMenuUtil() {
    }

    /** A check box item that shows and sets the selected state of a diagram action. */
    public static JCheckBoxMenuItem createCheckBoxMenuItem(Action action) {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(action);
        if (action instanceof PFDAbstractAction) {
            ((PFDAbstractAction) action).addButton(item);
        }
        return item;
    }
}
