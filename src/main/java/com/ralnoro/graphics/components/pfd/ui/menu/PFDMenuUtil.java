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
        if (action.getValue(Action.NAME) == null) {
            // an action shown by its icon on the tool bar reads as its tip in a menu
            item.setText((String) action.getValue(Action.SHORT_DESCRIPTION));
        }
        if (action instanceof PFDAbstractAction) {
            ((PFDAbstractAction) action).addButton(item);
        }
        return item;
    }
}
