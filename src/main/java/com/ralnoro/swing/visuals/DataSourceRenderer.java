package com.ralnoro.swing.visuals;

import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.visuals.Resources;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders a data source as its location with an icon for its type bit. Other values render as
 * plain text.
 */
class DataSourceRenderer extends DefaultListCellRenderer
{
    private Icon mapImage        = Resources.getImageIcon("InformationMapRelational.gif", 16);
    private Icon tableImage      = Resources.getImageIcon("Table_metadata.gif", 16);
    private Icon olapMapImage    = Resources.getImageIcon("InformationMapOLAP.gif", 16);
    private Icon cubeImage       = Resources.getImageIcon("Cube.gif", 16);

    public DataSourceRenderer() { super(); }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        JLabel comp = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // The renderer instance is reused for every cell, so the icon from the previous cell is
        // cleared first. Types other than the four listed get no icon.
        setIcon(null);

        if (value instanceof DataSourceInterface)
        {
            DataSourceInterface ds = (DataSourceInterface)value;
            setText(ds.getDataSourceLocation());

            // 4 = relational information map, 1 = table, 8 = OLAP information map, 2 = cube
            if (ds.getDataSourceType() == 4L)
                setIcon(mapImage);
            else if (ds.getDataSourceType() == 1L)
                setIcon(tableImage);
            else if (ds.getDataSourceType() == 8L)
                setIcon(olapMapImage);
            else if (ds.getDataSourceType() == 2L)
                setIcon(cubeImage);
        }

        return comp;
    }
}
