package com.ralnoro.swing.visuals.remotefileselector.ifileservice;

import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
* A simple cell renderer that renders a <code>Date</code> object as text.
* Extends <code>JLabel</code> and implements the
* <code>TableCellRenderer</code> interface.
*/
public class IFileServiceDateCellRenderer extends JLabel implements TableCellRenderer {

    /**
     * The shared instance needs no per-table state, because every call resets text, colours, font
     * and enabled state before returning this label.
     */
    public final static IFileServiceDateCellRenderer defaultInstance = new IFileServiceDateCellRenderer();

    private DateFormat dateFormat;


    /**
     * Creates a new DateCellRenderer.
     */
    public IFileServiceDateCellRenderer() {
        super();
        // The default format uses the default locale, with short date and short time styles.
        setDateFormat(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT));
    }

    /**
     * Creates a new DateCellRenderer.
     * @param dateStyle the date style of the format used when rendering.
     * @param timeStyle the time style of the format used when rendering.
     * @param locale the locale of the format used when rendering.
     */

    public IFileServiceDateCellRenderer(int dateStyle, int timeStyle, Locale locale) {
        super();
        setDateFormat(DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale));
    }


    /**
     * This builds a date-only format, so no time of day is rendered.
     */
    public IFileServiceDateCellRenderer(int dateStyle, Locale locale) {
        super();
        setDateFormat(DateFormat.getDateInstance(dateStyle, locale));
    }


    public IFileServiceDateCellRenderer(Locale locale) {
        super();
        setDateFormat(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale));
    }


    public IFileServiceDateCellRenderer(DateFormat df) {
        super();
        setDateFormat(df);
    }



    /**
    * Sets the <code>format</code> object used to format date data.
    * @param df The <code>DateFormat</code> object to use when
    * formatting.
    */
    public void setDateFormat(DateFormat df) {
        // No null check is made here. A null format throws only when a Date with a positive time
        // is rendered.
        dateFormat = df;
    }



    /**
    * Returns the value of the <code>dateFormat</code> property.
    * @return DateFormat The object being used to format the date.
    * @see setDateFormat
    */
    public DateFormat getDateFormat() {
        return dateFormat;
    }



    /**
    * Overrides JLabel's method to set the text of the label to the
    * string representation of the date. Any date values not greater than 0 are
    * rendered as a blank.
    *
    * @param table The table displaying the cell.
    * @param value The object to display.
    * @param isSelected Indicates if the cell is selected.
    * @param cellHasFocus Indicates if the cell has focus.
    * @param row The row index to the cell.
    * @param column the column index to the cell.
    * @return The renderer.
    */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus, int row, int column) {
        // text stays null, which leaves the label blank, when value is null or more than one
        // column is hidden. The cast below requires the table to be a TableView. Alignment is set
        // only inside the branch.
        String text = null;
        /*text is only rendered while at most one column is hidden*/
        List hiddenColumns = ((TableView)table).getHiddenColumns();
        int hiddenColumnCount = hiddenColumns.size();
        if ((value != null) && (hiddenColumnCount <= 1)) {
            // value must be a Date. A time at or before the epoch, such as getTime() == 0, renders
            // as a single space instead of a date.
            if ((value != null) && (((Date)value).getTime() > 0)) {
                // The leading space keeps the text off the cell's left edge.
                text = ( new StringBuffer()).append(" ").append(getDateFormat().format(value)).toString();
            }
            else {
                text = " ";
            }
            setHorizontalAlignment(SwingConstants.LEFT);
        }

        setText(text);
        // JLabel is not opaque by default. Without this the selection background would not be
        // painted.
        setOpaque(true);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        else {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
        }

        // The label follows the table's enabled state and font, so disabled tables render greyed
        // cells.
        setEnabled(table.isEnabled());
        setFont(table.getFont());
        return this;
    }



}
