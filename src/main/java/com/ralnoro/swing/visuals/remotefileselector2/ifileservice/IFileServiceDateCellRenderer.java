/*
 * Renders Date cells as left-aligned text with a leading space, using a format that setDateFormat
 * can replace. Other non-null values show their text, and null shows nothing.
 */
package com.ralnoro.swing.visuals.remotefileselector2.ifileservice;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a Date with a short date and time format; a date at or before the epoch is blank.
 */
public class IFileServiceDateCellRenderer extends JLabel implements TableCellRenderer {

	/**
	 * One shared renderer. Each call resets its text and colours, since the same label paints
	 * every cell.
	 */
	public final static IFileServiceDateCellRenderer defaultInstance = new IFileServiceDateCellRenderer();

	private DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

	public void setDateFormat(DateFormat df) {
		dateFormat = df;
	}

	public DateFormat getDateFormat() {
		return dateFormat;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus,
			int row, int column) {
		String text = null;
		if (value instanceof Date) {
			// A time of 0 or less, meaning the epoch or earlier, shows a single space instead of a
			// date.
			text = ((Date) value).getTime() > 0 ? " " + dateFormat.format((Date) value) : " ";
		} else if (value != null) {
			text = " " + value.toString();
		}
		setHorizontalAlignment(SwingConstants.LEFT);
		setText(text);
		setOpaque(true);
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setEnabled(table.isEnabled());
		setFont(table.getFont());
		return this;
	}
}
