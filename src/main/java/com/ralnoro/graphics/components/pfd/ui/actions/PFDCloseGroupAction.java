/*
 * Collapses one node group when triggered. The group is fixed at construction, and the action gets
 * a display name but no icon.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDCollapsableNodeGroup;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDCloseGroupAction extends PFDAbstractAction {

    private PFDCollapsableNodeGroup group;

    public PFDCloseGroupAction(PFDCollapsableNodeGroup group) {
        super();
        this.group = group;
        putValue(Action.NAME, RB.getStringResource("PFDCloseGroupAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null group makes the action do nothing instead of throwing.
        if (group != null) {
            group.setCollapsed(true);
        }
    }
}
