package com.ralnoro.commands.relational;

import com.ralnoro.commands.BaseCommand;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JTable;

/**
 * Copies the selected cells of a table to the clipboard as text: cells separated by tabs, rows
 * by line ends.
 */
public class CopyCommand extends BaseCommand
{
    private JTable table;

    public CopyCommand(String name, String actionClass)
    {
        super(name);
    }

    public void execute(Object source)
    {
        String text = getSelectedText();
        if (text != null)
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
    }

    /**
     * The selected cells as text, or null if nothing is selected.
     */
    private String getSelectedText()
    {
        if (table == null)
            return null;
        int[] rows = table.getSelectedRows();
        int[] columns = table.getSelectedColumns();
        if (rows.length == 0 || columns.length == 0)
            return null;
        StringBuffer sb = new StringBuffer();
        for (int r = 0; r < rows.length; r++)
        {
            for (int c = 0; c < columns.length; c++)
            {
                if (c > 0)
                    sb.append('\t');
                Object value = table.getValueAt(rows[r], columns[c]);
                sb.append(value != null ? value.toString() : "");
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    public JTable getTable()
    {
        return table;
    }

    public void setTable(JTable table)
    {
        this.table = table;
    }
}
