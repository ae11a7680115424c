/*
 * Collapses one note when triggered; it is the counterpart of the open-note action. The note is
 * fixed at construction, and only a display name is set.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDNote;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDCloseNoteAction extends PFDAbstractAction {

    private PFDNote note;

    public PFDCloseNoteAction(PFDNote note) {
        super();
        this.note = note;
        putValue(Action.NAME, RB.getStringResource("PFDCloseNoteAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null note leaves the action as a no-op.
        if (note != null) {
            note.setCollapsed(true);
        }
    }

}
