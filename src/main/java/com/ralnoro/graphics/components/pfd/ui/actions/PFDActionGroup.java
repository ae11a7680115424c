/*
 * Keeps at most one of its actions selected by listening to each action's property changes. When a
 * member reports SELECTED_KEY turning true, the group deselects every other member that is
 * selected.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/** Actions of which at most one is selected: selecting one deselects the others. */
public class PFDActionGroup implements PropertyChangeListener {

    private final Vector actions = new Vector();

    public void addAction(PFDAbstractAction a) {
        if (a != null && !actions.contains(a)) {
            actions.add(a);
            a.addPropertyChangeListener(this);
        }
    }

    public void removeAction(PFDAbstractAction a) {
        if (actions.remove(a)) {
            a.removePropertyChangeListener(this);
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Only changes to true act; deselections are ignored, so the group may end up with none
        // selected.
        if (PFDAbstractAction.SELECTED_KEY.equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue())) {
            for (int i = 0; i < actions.size(); i++) {
                PFDAbstractAction a = (PFDAbstractAction) actions.get(i);
                // The setSelected(false) call fires its own event, which the check above skips
                // because its new value is false.
                if (a != e.getSource() && a.isSelected()) {
                    a.setSelected(false);
                }
            }
        }
    }
}
