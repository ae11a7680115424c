/*
 * Renders a table cell as a label showing the row's file icon beside the cell text, using the
 * table's selection colors, font and enabled state. It maps the view row through the sortable
 * adapter to the model row, then fetches that row's metadata node from the wrapped server model.
 * Each icon name is loaded once into a cache that serves every cell this instance renders. One
 * label is reconfigured and returned for each cell, so icon, text and colors are set on every call
 * to keep an earlier cell's values from carrying over.
 */
package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.visuals.Resources;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * This class is a JLabel that enables the icon/text rendering within
 * the table cells.
 */
public class RemoteFileMetadataNameCellRenderer extends JLabel
    implements TableCellRenderer
{
    public static final RemoteFileMetadataNameCellRenderer defaultInstance = new RemoteFileMetadataNameCellRenderer();
    /**
     * Holds the icon to display
     */
    protected ImageIcon icon = null;
    /**
     * Holds the icon cache.
     */
    protected HashMap iconMap = new HashMap();

    /**
     * By default a JLabel satisfies, but we need an icon and text.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean cellHasFocus,
                                                   int row, int column)
    {
        // Get the value and set the icon.
        String text = null;

        // The table model must be a SortableTableModelAdapter wrapping a
        // RemoteFileServerModelInterface, or these casts throw ClassCastException.
        SortableTableModelAdapter sortableModel = (SortableTableModelAdapter)table.getModel();
        // Sorting reorders view rows, so view row 0 may be model row 5; converting first keeps the
        // icon matched to the displayed file.
        row = sortableModel.convertRowIndexToModel(row);
        RemoteFileMetadataInterface node = ((RemoteFileServerModelInterface)sortableModel.getModel()).getNodeAt(row);

        List hiddenColumns = ((TableView)table).getHiddenColumns();
        hiddenColumns.size();

        // Cleared first so a null value shows no icon left over from the previous cell.
        icon = null;

        if (value != null)
        {
            String iconName =  node.getIcon();
            icon = (ImageIcon)iconMap.get(iconName);
            // On a cache miss the image is loaded and stored under its name, so later rows with
            // the same icon reuse it.
            if (null == icon)
            {
                icon = new ImageIcon(Resources.getImage(iconName));
                iconMap.put(iconName, icon);
            }

            text = value.toString();
            setHorizontalAlignment(SwingConstants.LEFT);
        }

        this.setIcon(icon);
        this.setText(text);
        setOpaque(true);


        // Selected rows take the table's selection colors; others revert to the normal colors.
        if(isSelected)
        {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        else
        {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
        }

        setEnabled(table.isEnabled());
        setFont(table.getFont());

        return this;
    }

}
