/*
 * Chooses the 16-pixel icon shown for an entry in a tree-style location list. Location nodes get
 * an icon based on their folder type, and any other object is left to the superclass renderer.
 */
package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.LocationNode;
import com.ralnoro.swing.visuals.treecombobox.TreeItemsListCellRenderer;
import com.ralnoro.visuals.Resources;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class LocationFolderRenderer extends TreeItemsListCellRenderer {
  /**
   * Each icon is loaded once per class, not once per rendered cell.
   */
  private static final ImageIcon sasFolderImage = new ImageIcon(Resources.getImage("SASFolders", 16));
  private static final ImageIcon myFolderImage = new ImageIcon(Resources.getImage("MyFolder", 16));
  private static final ImageIcon folderImage = new ImageIcon(Resources.getImage("Folder", 16));

    /**
     * "Root Folder" and "My Folder" get their own icons. Every other type, WebDAV included, and a
     * null type fall back to the generic folder icon.
     */
    public Icon getIcon(Object folder) {
        // based on folder set the correct type icon
        if (folder instanceof LocationNode) {
            String folderType = ((LocationNode)folder).getType();
            if (folderType != null) {
                if (folderType.equals("Root Folder")) {
                    return sasFolderImage;
                } else if (folderType.equals("My Folder")) {
                    return myFolderImage;
                } else if (folderType.equals("WebDAV Folder")) {
                    return folderImage;
                } else {
                    return folderImage;
                }
            } else {
                return folderImage;
            }
        } else {
            return super.getIcon(folder);
        }
    }
}
