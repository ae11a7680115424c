/*
 * Flips whether a node's table is shown. Each trigger inverts the node's current state, so
 * repeated use alternates between shown and hidden.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.interfaces.PFDTableNodeInterface;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDToggleNodeTableVisibleAction extends PFDAbstractAction {

    private PFDTableNodeInterface tableNode;

    public PFDToggleNodeTableVisibleAction(PFDTableNodeInterface tableNode) {
        super();
        this.tableNode = tableNode;
        putValue(Action.NAME, RB.getStringResource("PFDToggleNodeTableVisibleAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (tableNode != null) {
            // The node's own flag is read each time; the action keeps no selected state. A null
            // node makes the action a no-op.
            tableNode.setTableVisible(!tableNode.isTableVisible());
        }
    }

}
