/*
 * Expands one node group when triggered; it is the counterpart of the close-group action. The
 * group is fixed at construction, and only a display name is set.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDCollapsableNodeGroup;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDOpenGroupAction extends PFDAbstractAction {

    private PFDCollapsableNodeGroup group;

    public PFDOpenGroupAction(PFDCollapsableNodeGroup group) {
        super();
        this.group = group;
        putValue(Action.NAME, RB.getStringResource("PFDOpenGroupAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null group leaves the action as a no-op.
        if (group != null) {
            group.setCollapsed(false);
        }
    }
}
