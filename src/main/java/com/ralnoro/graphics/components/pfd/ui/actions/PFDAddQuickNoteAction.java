/*
 * An action that adds a note to one node and makes it visible. It is disabled at construction when
 * the node already has a note, and actionPerformed checks again before adding.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/** Gives a node a quick note and shows it. */
public class PFDAddQuickNoteAction extends PFDAbstractAction {

    private static final long serialVersionUID = 1L;

    private PFDAbstractNode node;

    public PFDAddQuickNoteAction(PFDAbstractNode node) {
        super();
        this.node = node;
        putValue(Action.NAME, RB.getStringResource("PFDAddQuickNoteAction.name.txt"));
        // The enabled state is set only here, so it does not follow notes added or removed later.
        setEnabled(!node.hasNote());
    }

    public void actionPerformed(ActionEvent e) {
        if (node != null && !node.hasNote()) {
            node.addNote();
            node.setNoteVisible(true);
        }
    }
}
