/*
 * Renders the name column of the remote file table. For each cell it finds the item behind the row
 * through the sort adapter and the remote file model, and chooses the folder or file icon named in
 * the resource bundle. For Information Services items it also puts a type label in the tooltip.
 * The server set through setServer supplies a type descriptor that localizes that label; with no
 * server, or when the lookup fails, the raw type name is used.
 */
package com.ralnoro.swing.visuals.remotefileselector2.informationservices;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadataInterface;
import com.ralnoro.swing.visuals.remotefileselector2.RB;
import com.ralnoro.visuals.Resources;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders an item's name with the folder or file icon; the tooltip of an Information Services
 * item names its type, localized by the server's type descriptor when a server is set.
 */
public class InformationServicesFileMetadataNameCellRenderer extends JLabel implements TableCellRenderer {

	/**
	 * Shared instance, so setting its server affects every table that uses it.
	 */
	public static final InformationServicesFileMetadataNameCellRenderer defaultInstance = new InformationServicesFileMetadataNameCellRenderer();

	private static final String RB_KEY = "RemoteFileSelector.";

	private ServerInterface server;
	/**
	 * Caches loaded icons by resource name, so later cells reuse them instead of loading the image
	 * again.
	 */
	private Map iconMap = new HashMap();

	public void setServer(ServerInterface server) {
		this.server = server;
	}

	public ServerInterface getServer() {
		return server;
	}

	private Icon getIcon(boolean folder) {
		String name = RB.getStringResource(RB_KEY, folder ? "folderImage.image" : "fileImage.image");
		Icon icon = (Icon) iconMap.get(name);
		if (icon == null) {
			icon = Resources.getImageIcon(name);
			iconMap.put(name, icon);
		}
		return icon;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus,
			int row, int column) {
		RemoteFileMetadataInterface node = null;
		if (table.getModel() instanceof SortableTableModelAdapter) {
			SortableTableModelAdapter sortableModel = (SortableTableModelAdapter) table.getModel();
			if (sortableModel.getModel() instanceof BaseRemoteFileModelInterface) {
				// The view row is converted to the model row, since sorting reorders the rows.
				node = ((BaseRemoteFileModelInterface) sortableModel.getModel()).getNodeAt(sortableModel.convertRowIndexToModel(row));
			}
		}
		// A cell without a value, or whose item cannot be found, shows no icon.
		setIcon(value != null && node != null ? getIcon(node.isFolder()) : null);
		setText(value != null ? value.toString() : null);
		// Items that are not Information Services items get no tooltip.
		setToolTipText(node instanceof InformationServicesFileMetadataInterface ? getTypeLabel(((InformationServicesFileMetadataInterface) node).getType()) : null);
		setHorizontalAlignment(SwingConstants.LEFT);
		setOpaque(true);
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setEnabled(table.isEnabled());
		setFont(table.getFont());
		return this;
	}

	private String getTypeLabel(String type) {
		if (server != null && type != null) {
			try {
				TypeDescriptorInterface descriptor = server.getTypeDescriptor(type);
				if (descriptor != null) {
					// The label is localized with this renderer's locale.
					return descriptor.getType(getLocale());
				}
			} catch (Exception e) {
				// the type's own name is shown
			}
		}
		return type;
	}
}
