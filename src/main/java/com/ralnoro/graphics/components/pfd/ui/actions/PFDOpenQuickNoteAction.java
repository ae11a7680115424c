/*
 * Makes a node's quick note visible. The action is enabled only when a note exists and is
 * currently hidden.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.interfaces.PFDNoteInterface;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDOpenQuickNoteAction extends PFDAbstractAction {

    private PFDNoteInterface noteNode;

    public PFDOpenQuickNoteAction(PFDNoteInterface noteNode) {
        super();
        this.noteNode = noteNode;
        putValue(Action.NAME, RB.getStringResource("PFDOpenQuickNoteAction.name.txt"));
        // This condition is evaluated once, at construction, so noteNode must be non-null here.
        // Nothing in this class refreshes the enabled state later.
        setEnabled(noteNode.hasNote() && !noteNode.isNoteVisible());
    }

    public void actionPerformed(ActionEvent e) {
        if (noteNode != null) {
            noteNode.setNoteVisible(true);
        }
    }
}
