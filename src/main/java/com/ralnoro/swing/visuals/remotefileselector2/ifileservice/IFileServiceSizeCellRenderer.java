/*
 * Renders the size column. An Integer cell is looked up as the item at that row and, unless the
 * item is a folder, shown right-aligned in whole kilobytes. Other values are shown left-aligned as
 * text.
 */
package com.ralnoro.swing.visuals.remotefileselector2.ifileservice;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a file size (an Integer of bytes) as kilobytes, blank for a folder; any other value is
 * shown as its text.
 */
public class IFileServiceSizeCellRenderer extends JLabel implements TableCellRenderer {

	public final static IFileServiceSizeCellRenderer defaultInstance = new IFileServiceSizeCellRenderer();

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus,
			int row, int column) {
		String text = null;
		if (value instanceof Integer) {
			RemoteFileMetadataInterface node = null;
			// The item is found only through a sort adapter over a remote file model, with the
			// view row converted to the model row first. Without that model, the value is always
			// shown as a size.
			if (table.getModel() instanceof SortableTableModelAdapter) {
				SortableTableModelAdapter sortableModel = (SortableTableModelAdapter) table.getModel();
				if (sortableModel.getModel() instanceof BaseRemoteFileModelInterface) {
					node = ((BaseRemoteFileModelInterface) sortableModel.getModel()).getNodeAt(sortableModel.convertRowIndexToModel(row));
				}
			}
			if (node != null && node.isFolder()) {
				text = " ";
			} else {
				// Files under 1KB, empty ones included, show as 1KB.
				double kb = Math.max(1.0, ((Integer) value).longValue() / 1024.00d);
				// The integer format rounds half to even: 1536 bytes is 1.5 and shows as "2KB ",
				// 2560 bytes is 2.5 and also shows as "2KB ", and 300 bytes shows as "1KB ".
				text = NumberFormat.getIntegerInstance().format(kb) + "KB ";
			}
			// Alignment is set in each branch because the shared label otherwise keeps whatever
			// the previous cell left.
			setHorizontalAlignment(SwingConstants.RIGHT);
		} else if (value != null) {
			text = " " + value.toString();
			setHorizontalAlignment(SwingConstants.LEFT);
		}
		setText(text);
		setOpaque(true);
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setEnabled(table.isEnabled());
		setFont(table.getFont());
		return this;
	}
}
