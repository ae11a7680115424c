package com.ralnoro.swing.visuals.remotefileselector.ifileservice;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.Component;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
* A simple cell renderer that displays a formatted number of kilobytes.
* The rendering is only valid for files; we do not know how large a folder is.
* Extends <code>JLabel</code> and implements the
* <code>TableCellRenderer</code> interface.
*/
public class IFileServiceSizeCellRenderer extends JLabel implements TableCellRenderer {
    public final static IFileServiceSizeCellRenderer defaultInstance = new IFileServiceSizeCellRenderer();

    /**
    * Overrides JLabel's method to set the text of the label to the
    * formatted string representation of the number of KB a file represents.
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
        String text = null;
        // The model must be a SortableTableModelAdapter wrapping a RemoteFileServerModelInterface.
        // The view row is converted to the model row because sorting reorders rows.
        SortableTableModelAdapter sortableModel = (SortableTableModelAdapter)table.getModel();
        row = sortableModel.convertRowIndexToModel(row);
        // The node is looked up for every cell, even one that ends up blank.
        RemoteFileMetadataInterface node = ((RemoteFileServerModelInterface)sortableModel.getModel()).getNodeAt(row);
        List hiddenColumns = ((TableView)table).getHiddenColumns();
        int hiddenColumnCount = hiddenColumns.size();
        if ((value != null) && (hiddenColumnCount <= 1)) {
            NumberFormat format = NumberFormat.getIntegerInstance();
            // Drillable nodes render a blank, since no size is known for them.
            if (node.isDrillable()) {
                text = " ";
            }
            else {
                // value must be an Integer holding bytes. For example, 2,000,000 / 1024 =
                // 1953.125, formatted as "1,953KB " in a US locale.
                double doubleValue = ( (Integer)value).longValue() / 1024.00d;
                // Files under 1024 bytes, empty ones included, show as 1KB rather than 0KB.
                if (doubleValue < 1) {
                    doubleValue = 1.0;
                }
                // The trailing space keeps the right-aligned text off the cell's right edge.
                text = ( new StringBuffer()).append(format.format(doubleValue)).append("KB ").toString();
            }

            setHorizontalAlignment(SwingConstants.RIGHT);
        }

        setText(text);
        setOpaque(true);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        else {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
        }

        setEnabled(table.isEnabled());
        setFont(table.getFont());
        return this;
    }

}
