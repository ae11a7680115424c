/*
 * Edits a cell as text in a JTextField, converting the value in both directions through a Format.
 * getTableCellEditorComponent formats the value into text. getCellEditorValue parses the edited
 * text back, falling back to the plain text when the format rejects it or cannot parse.
 */
package com.ralnoro.swing.visuals.treetable;

import java.awt.Component;
import java.awt.Font;
import java.text.Format;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Edits a cell's value as text in its format: the text is read back through the format; text the
 * format cannot read stays text.
 */
public class SasCellEditor extends DefaultCellEditor
{
    private Format format;

    public SasCellEditor(Format format)
    {
        super(new JTextField());
        this.format = format;
    }

    /**
     * The font of the editing text.
     */
    public void setFont(Font font)
    {
        getComponent().setFont(font);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        String text = value == null ? "" : value.toString();
        // Nulls and Strings skip the format. A value whose type the format rejects with
        // IllegalArgumentException is shown through toString instead.
        if (format != null && value != null && !(value instanceof String))
        {
            try
            {
                text = format.format(value);
            }
            catch (IllegalArgumentException e)
            {
                text = value.toString();
            }
        }
        return super.getTableCellEditorComponent(table, text, isSelected, row, column);
    }

    public Object getCellEditorValue()
    {
        String text = (String) super.getCellEditorValue();
        // Without a format, the edited String itself becomes the cell value.
        if (format == null || text == null)
            return text;
        try
        {
            // Format.parseObject(String) reads from the start of the text and may ignore trailing
            // characters. For example, a NumberFormat parses "12abc" to 12, while "abc" raises
            // ParseException and the text is kept as it is.
            return format.parseObject(text);
        }
        catch (ParseException e)
        {
            return text;
        }
        catch (UnsupportedOperationException e)
        {
            // A format that does not support parsing also keeps the text.
            return text;
        }
    }
}
