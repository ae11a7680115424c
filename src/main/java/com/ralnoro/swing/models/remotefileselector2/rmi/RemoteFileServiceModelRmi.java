/*
 * The RMI face of the remote file selector model: one interface that covers table model calls such
 * as row and column counts and cell values, folder and item editing, navigation between locations,
 * a paste buffer and filtering. Every method declares RemoteException, so each call can fail in
 * transport and callers must handle it. Events do not reach a client through callbacks; the client
 * turns on keeping of table model or property change events and then polls getEvents for the
 * queued ones. Because this extends Remote, arguments and results cross the wire and must be
 * serializable or themselves remote.
 */
package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The remote face of a remote file selector model: every call of the model, plus the event queue
 * that a client polls ({@link #getEvents}) once it has asked for table model or property change
 * events.
 */
public interface RemoteFileServiceModelRmi extends Remote {

  /**
   * Returns the events queued since the last call, waiting a while for one if none is queued.
   */
  public List getEvents() throws RemoteException;

  public void loadFileInfo() throws RemoteException;

  public void setFilterValues(List values) throws RemoteException;

  /**
   * Turning this on is what makes property change events show up in later getEvents results.
   */
  public void setKeepPropertyChangeEvents(boolean keep) throws RemoteException;

  /**
   * The table model counterpart of setKeepPropertyChangeEvents; a client that shows the table
   * turns it on before polling getEvents.
   */
  public void setKeepTableModelEvents(boolean keep) throws RemoteException;

  public boolean isFolderPopulated(RemoteFileMetadataInterface folderNode) throws RemoteException;

  public String getLocationForFolderItem(String fileName) throws RemoteException;

  public String[] getFileInfo(String fileName) throws RemoteException;

  public String buildFullyQualifiedLocation(String location, String entryFile) throws RemoteException;

  public String getRootLocation() throws RemoteException;

  public boolean isExistingSubFolder(String path, String folderName) throws RemoteException;

  /**
   * The new folder comes back as a RemoteFileMetadataInterface value, so the client gets its
   * metadata without a second call.
   */
  public RemoteFileMetadataInterface addFolder(String path, String folderName) throws RemoteException;

  public void renameFolder(RemoteFileMetadataInterface folderNode, String newFolderName) throws RemoteException;

  public void moveItem(RemoteFileMetadataInterface itemNode) throws RemoteException;

  public void deleteItem(RemoteFileMetadataInterface nodeOfItemToDelete) throws RemoteException;

  public void renameItem(RemoteFileMetadataInterface itemNode, String newItemName) throws RemoteException;

  /**
   * Renames by row so the client need not send the item's metadata; per RenameFileRmiInterface, a
   * row of -1 names the last row.
   */
  public void renameItem(int rowIndex, String newItemName) throws RemoteException;

  public boolean isExistingFileItem(String path, String itemName) throws RemoteException;

  public void setLocation(String path) throws RemoteException;

  public String getLocation() throws RemoteException;

  public boolean isUpwardPathRestricted() throws RemoteException;

  public String getBasePath() throws RemoteException;

  public String getServerName() throws RemoteException;

  /**
   * Pairs with the row-based table calls: a client turns a selected row into the metadata that the
   * node-based calls such as moveItem and deleteItem take.
   */
  public RemoteFileMetadataInterface getNodeAt(int rowIndex) throws RemoteException;

  public boolean isTableEditable() throws RemoteException;

  public void setTableEditable(boolean editable) throws RemoteException;

  public String[][] parseIntoFoldersAndLocations(String path) throws RemoteException;

  public int getColumnIndex(String column) throws RemoteException;

  public void setRefreshNeeded(boolean needsRefresh) throws RemoteException;

  public boolean isRefreshNeeded() throws RemoteException;

  public void addToPasteBuffer(Object node) throws RemoteException;

  public void clearPasteBuffer() throws RemoteException;

  public List getPasteBuffer() throws RemoteException;

  public void setPasetBufferCommandType(int commandType) throws RemoteException;

  public int getPasteBufferCommandType() throws RemoteException;

  public int getColumnCount() throws RemoteException;

  public int getRowCount() throws RemoteException;

  public boolean isCellEditable(int rowIndex, int columnIndex) throws RemoteException;

  public Class getColumnClass(int columnIndex) throws RemoteException;

  public Object getValueAt(int rowIndex, int columnIndex) throws RemoteException;

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) throws RemoteException;

  public String getColumnName(int columnIndex) throws RemoteException;

  public List getLocations() throws RemoteException;

  public int getLocationsCurrentPathIndex() throws RemoteException;

  public boolean isDirectoriesOnly() throws RemoteException;

  public void setDirectoriesOnly(boolean directoriesOnly) throws RemoteException;

  /**
   * Unlike the single-argument getFileInfo, this overload takes the folder and file type
   * explicitly instead of using the current location.
   */
  public String[] getFileInfo(String folderLocation, String fileName, String fileType) throws RemoteException;

  public String getValidName(String fileName) throws RemoteException;

  public String getValidNameStatus(String fileName) throws RemoteException;

  public boolean isFileDuplicate(String path, String fileName, String selectedFileType) throws RemoteException;

  public boolean isIncludeSystemFolders() throws RemoteException;

  public void setIncludeSystemFolders(boolean include) throws RemoteException;

  public void updateFilteredValues(List newFilterValues) throws RemoteException;
}
