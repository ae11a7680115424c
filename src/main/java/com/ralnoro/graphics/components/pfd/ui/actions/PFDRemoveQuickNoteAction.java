/*
 * Removes the quick note from a node. The action is enabled only when the node has a note at
 * construction time.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.interfaces.PFDNoteInterface;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDRemoveQuickNoteAction extends PFDAbstractAction {

    private PFDNoteInterface noteNode;

    public PFDRemoveQuickNoteAction(PFDNoteInterface noteNode) {
        super();
        this.noteNode = noteNode;
        putValue(Action.NAME, RB.getStringResource("PFDRemoveQuickNoteAction.name.txt"));
        // Evaluated once, so noteNode must be non-null here. Nothing in this class updates the
        // enabled state after a removal.
        setEnabled(noteNode.hasNote());
    }

    public void actionPerformed(ActionEvent e) {
        if (noteNode != null) {
            noteNode.removeNote();
        }
    }

}
