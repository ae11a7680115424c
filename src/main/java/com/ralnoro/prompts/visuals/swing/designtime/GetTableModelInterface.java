package com.ralnoro.prompts.visuals.swing.designtime;

/**
 * A panel that hands on the table of values it built.
 */
public interface GetTableModelInterface
    {
    public DefaultValuesTableModel getTableModel();
    }
