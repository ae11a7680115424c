/*
 * Command that renames the item in one table row of a remote file model, reached through a
 * sortable table adapter. Callers must set the table model, index and new name before calling
 * execute. Execute unwraps the adapter's model, rejects a name already used in the current
 * location, then renames by row index or by node. The contentsChanged flag gates getEventInfo, so
 * listeners see the "path" entry only after a rename took place.
 */
package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RenameFileInterface;
import com.ralnoro.swing.visuals.remotefileselector2.RB;

import java.util.HashMap;

/**
 * Renames the item at the given table index of the remote file model.
 * Implements ContentsChangedInterface so that the location of a successful
 * rename is reported through the event info.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RenameCommand
	extends BaseCommand implements ContentsChangedInterface {
  public static final String RB_KEY = "RenameCommand.";
  private String path;
  private BaseRemoteFileModelInterface remoteModel;
  private String actionClass;
  private boolean contentsChanged;
  // Holds the "path" key written by execute; getEventInfo hands it out only while contentsChanged
  // is true.
  private HashMap eventInfo = new HashMap(2);
  private Object eventSource;
  private String newName, oldName;
  private SortableTableModelAdapter tableModel;
  private int index;

  public RenameCommand() {
    this(null);
  }

  /**
   * Creates a new instance of the RenameCommand class.
   * 
   * @param name
   *          a unique name for the command
   */
  public RenameCommand(String name) {
    super(name);
  }

  public RenameCommand(String name, String actionClass) {
    this(name);
    this.actionClass = actionClass;
    eventInfo = new HashMap(2);
  }

  public void execute(Object parameter) throws IllegalArgumentException {
    // Reset first so that a true flag from an earlier successful run cannot carry into a skipped
    // or failed run.
    contentsChanged = false;
    tableModel = getTableModel();
    // Requires setTableModel to have been called, and the adapter's wrapped model must implement
    // BaseRemoteFileModelInterface, or this line throws.
    remoteModel = (BaseRemoteFileModelInterface) tableModel.getModel();
    setEventSource(remoteModel);
    // The index is passed straight to the remote model; a null node skips the rename and leaves
    // contentsChanged false.
    RemoteFileMetadataInterface node = remoteModel.getNodeAt(getIndex());
    if (node != null) {
      // A model without RenameFileInterface leaves the item untouched and the flag false.
      if (remoteModel instanceof RenameFileInterface) {
        RenameFileInterface rfsModel = (RenameFileInterface) remoteModel;
        // The clash lookup follows the node's type: a folder renamed to "docs" is checked against
        // existing subfolders, a file against existing file items.
        if ((node.isFolder() && rfsModel.isExistingSubFolder(remoteModel.getLocation(), newName))
            || ((!node.isFolder() && rfsModel.isExistingFileItem(remoteModel.getLocation(), newName)))) {
          contentsChanged = false;
          throw new IllegalArgumentException(RB.getStringResource("AddFolderCommand.", "sameName.txt"));
        } else {
          // The RMI variant takes the row index instead of the node, so the server finds the row
          // itself.
          if (rfsModel instanceof RenameFileRmiInterface) {
            ((RenameFileRmiInterface) rfsModel).renameItem( getIndex(), newName);
          } else {
            rfsModel.renameItem( node, newName);
          }
          contentsChanged = true;
        }
      }
    }
    // Written on every run that gets past the lookup, but exposed only when contentsChanged is
    // true.
    this.eventInfo.put("path", remoteModel.getLocation());
  }

  public boolean isContentsChanged() {
    return contentsChanged;
  }

  public HashMap getEventInfo() {
    return this.contentsChanged ? this.eventInfo : null;
  }

  public Object getEventSource() {
    return eventSource;
  }

  public void setEventSource(Object eventSource) {
    this.eventSource = eventSource;
  }

  public boolean isSupported(ActionSupportFilter f) {
    return true;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getPath() {
    return this.path;
  }

  public void setOldName(String oldName) {
	  this.oldName = oldName;
  }

  public String getOldName() {
	  return this.oldName;
  }

  public void setNewName(String newName) {
	  this.newName = newName;
  }

  public String getNewName() {
	  return this.newName;
  }

  public void setTableModel(SortableTableModelAdapter sortTableModel) {
	  this.tableModel = sortTableModel;	  
  }

  public SortableTableModelAdapter getTableModel() {
	  return this.tableModel;	  
  }

  public void setIndex(int tableIndex) {
	  this.index = tableIndex;
  }

  public int getIndex() {
	  return this.index;
  }

}
