/*
 * Renders a cell's value as left-aligned text with a leading space, in the table's colours and
 * font. A null value gives no text.
 */
package com.ralnoro.swing.visuals.remotefileselector2.ifileservice;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the engine that reads a file as plain text.
 */
public class IFileServiceEngineCellRenderer extends JLabel implements TableCellRenderer {

	public final static IFileServiceEngineCellRenderer defaultInstance = new IFileServiceEngineCellRenderer();

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus,
			int row, int column) {
		// The label is reused for every cell, so text and colours are set on each call.
		setText(value != null ? " " + value.toString() : null);
		setHorizontalAlignment(SwingConstants.LEFT);
		setOpaque(true);
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setEnabled(table.isEnabled());
		setFont(table.getFont());
		return this;
	}
}
