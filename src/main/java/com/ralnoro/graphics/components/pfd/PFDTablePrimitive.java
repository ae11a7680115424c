package com.ralnoro.graphics.components.pfd;

import java.util.Hashtable;

import javax.swing.JScrollPane;

/** The scrolled table of a table node, shown in the diagram as an embedded component. */
public class PFDTablePrimitive extends PFDComponentPrimitive {

    private static final long serialVersionUID = 1L;

    public PFDTablePrimitive(JScrollPane scrollPane) {
        super(scrollPane);
    }

    public JScrollPane getScrollPane() {
        return (JScrollPane) getComponent();
    }

    public Object cloneObject(Hashtable table) {
        PFDTablePrimitive clone = new PFDTablePrimitive(getScrollPane());
        table.put(this, clone);
        copyObject(clone);
        return clone;
    }
}
