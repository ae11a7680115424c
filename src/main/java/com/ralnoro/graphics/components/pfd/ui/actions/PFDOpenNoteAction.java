/*
 * Expands one note when triggered; it mirrors the close-note action. The note is fixed at
 * construction, and only a display name is set.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDNote;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class PFDOpenNoteAction extends PFDAbstractAction {

    private PFDNote note;

    public PFDOpenNoteAction(PFDNote note) {
        super();
        this.note = note;
        putValue(Action.NAME, RB.getStringResource("PFDOpenNoteAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        // With a null note the action does nothing.
        if (note != null) {
            note.setCollapsed(false);
        }
    }

}
