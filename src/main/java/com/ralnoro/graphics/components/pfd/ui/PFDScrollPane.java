package com.ralnoro.graphics.components.pfd.ui;

import java.awt.Component;

import javax.swing.JScrollPane;

/** The scroll pane of tables shown inside diagram nodes: no border, scroll bars only when needed. */
public class PFDScrollPane extends JScrollPane {

    private static final long serialVersionUID = 1L;

    public PFDScrollPane(Component view) {
        super(view, VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
        setBorder(null);
    }
}
