/*
 * Applies a fixed style-context string to one note. No view, name or icon is set.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDNote;

import java.awt.event.ActionEvent;

public class PFDSetNoteStyleAction extends PFDAbstractAction {
    private PFDNote note;

    private String noteStyleContext;

    public PFDSetNoteStyleAction(PFDNote note, String styleContext) {
        super(null);
        this.note = note;
        this.noteStyleContext = styleContext;
    }

    public void actionPerformed(ActionEvent e) {
        // note must be non-null, because unlike the open and close note actions this method has no
        // null check.
        note.setNoteStyleContext(noteStyleContext);
    }

}
