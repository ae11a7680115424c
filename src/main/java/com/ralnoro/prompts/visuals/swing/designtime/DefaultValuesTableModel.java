package com.ralnoro.prompts.visuals.swing.designtime;

import javax.swing.table.DefaultTableModel;

/**
 * The rows of a static list: value, formatted value (the label shown), default flag. A prompt with
 * a single value has at most one default row.
 */
class DefaultValuesTableModel extends DefaultTableModel
    {
    private static final long serialVersionUID = 1L;

    private String promptType;
    private String selectionType;

    DefaultValuesTableModel(String promptType, String selectionType)
        {
        this.promptType = promptType;
        this.selectionType = selectionType;
        }

    String getPromptType()
        {
        return promptType;
        }

    public Class getColumnClass(int column)
        {
        if (column == getColumnCount() - 1 && column > 0)
            return Boolean.class;
        return Object.class;
        }

    public void setValueAt(Object value, int row, int column)
        {
        if (column == getColumnCount() - 1 && Boolean.TRUE.equals(value) && "Single value".equals(selectionType))
            {
            for (int i = 0; i < getRowCount(); i++)
                {
                if (i != row && Boolean.TRUE.equals(getValueAt(i, column)))
                    super.setValueAt(Boolean.FALSE, i, column);
                }
            }
        super.setValueAt(value, row, column);
        }
    }
