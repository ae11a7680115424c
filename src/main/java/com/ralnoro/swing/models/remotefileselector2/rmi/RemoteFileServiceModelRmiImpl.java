package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.swing.models.remotefileselector2.AddFolderInterface;
import com.ralnoro.swing.models.remotefileselector2.DeleteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.MutableFileFilterInterface;
import com.ralnoro.swing.models.remotefileselector2.PasteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelDirectoriesOnlyInterface;
import com.ralnoro.swing.models.remotefileselector2.RenameFileInterface;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceNavigationModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.IncludeSystemFoldersInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * RemoteFileServiceModelRmiImpl implements the {@link RemoteFileServiceModelRmi} interface.
 * It stands in for a data model used by the RemoteFileSelector2 and forwards all calls to it.
 */
public class RemoteFileServiceModelRmiImpl extends UnicastRemoteObject
                                       implements RemoteFileServiceModelRmi,
                                                  TableModelListener,
                                                  PropertyChangeListener {
  /**
   * Upper bound on how long one getEvents call waits for an event, and so on how long it holds the
   * queue monitor.
   */
  private static final long EVENT_WAIT_LIMIT_SECS = 60;
  // The data model that does all RFS work.
  RemoteFileModel2Interface _delegate;
  // Does the RMI event proxy currently care about TableModelEvents?
  private boolean keepTableModelEvents;
  // Does the RMI event proxy currently care about PropertyChangeEvents?
  private boolean keepPropertyChangeEvents;
  // The number of event types being watched: 0 through 2, for none, one, or both.
  private int watchedEventTypes;
  // This lock synchronizes updates to watchedEventTypes
  private Integer watchedEventTypesLock;
  // The event queue
  private LinkedBlockingQueue queue;
  // The thread currently getting events (if any)
  private Thread occupant;

  /**
   * Creates a new instance of RemoteFileServiceModelRmiImpl
   * @param delegate an instance to do all the actual work.
   * @throws java.rmi.RemoteException if the super constructor has a problem
   */
  public RemoteFileServiceModelRmiImpl(RemoteFileModel2Interface delegate) throws java.rmi.RemoteException {
    // Each constructor must call init, since no field has an initializer and getEvents and the
    // listeners would otherwise find a null queue.
    _delegate = delegate;
    init();
  }

  /**
   * This constructor allows you to specify a port number 
   * @param delegate an instance to do all the actual work.
   * @throws java.rmi.RemoteException if the super constructor has a problem
   * @param port the port number to use
   */
  public RemoteFileServiceModelRmiImpl(RemoteFileModel2Interface delegate, int port) throws java.rmi.RemoteException {
    // Port 0 lets RMI pick an anonymous port, as the no-argument super constructor does.
    super(port);
    _delegate = delegate;
    init();
  }

  /**
   * This constructor allows you to specify the ClientSocketFactory and ServerSocketFactory to use
   * @param delegate an instance to do all the actual work.
   * @throws java.rmi.RemoteException if the super constructor has a problem
   * @param port the port number to use
   * @param csf the ClientSocketFactory
   * @param ssf the ServerSocketFactory
   */
  public RemoteFileServiceModelRmiImpl(RemoteFileModel2Interface delegate, int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) throws java.rmi.RemoteException {
    super(port, csf, ssf);
    _delegate = delegate;
    init();
  }

  /**
   * Do initialization that is common to all constructors
   */
  private void init() {
    // Both keep flags start false and the watch level at 0, so no event is queued and getEvents
    // returns at once until a client asks for events.
    keepTableModelEvents = false;
    keepPropertyChangeEvents = false;
    watchedEventTypes = 0;
    // Dedicated monitor for watchedEventTypes, kept separate from queue so changeWatchLevel can
    // run while getEvents is waiting inside synchronized(queue).
    watchedEventTypesLock = new Integer(0);
    queue = new LinkedBlockingQueue();
  }

  // Implementation of the RemoteFileServiceModelRmi interface

  /**
   * Set up this model. For {@link RemoteFileModel2} this is the primary
   * method for setting up all of the filter values, and getting the
   * tree/table contents.
   */
  public void loadFileInfo() throws java.rmi.RemoteException {
    // Catch a problem with this and wrap it in a RemoteException which can
    // be handled by an RMI client that is not on the same JVM.
    try {
      _delegate.loadFileInfo();
    } catch (Exception e) {
      // Only the text of e reaches the client, so the client needs none of the delegate's
      // exception classes; the cause and its stack trace stay on this side.
      throw new RemoteException(e.toString());
    }
  } // end loadFileInfo()

  /**
   * Set the filter values to use (as generated by RFS).
   * @param values a list of filter value objects
   */
  public void setFilterValues(List values) throws java.rmi.RemoteException {
    _delegate.setFilterValues(values);
  }

  /**
   * Returns every queued event, or waits up to EVENT_WAIT_LIMIT_SECS for the first one; an empty
   * list means a timeout or that nothing is watched. Holding the queue monitor lets one thread
   * wait at a time, and a second caller blocks until the first returns. Listeners can still add
   * events meanwhile, because LinkedBlockingQueue uses its own internal locks, not this monitor.
   */
  public List getEvents() throws java.rmi.RemoteException {
    List list;
    // *** The entire method is synchronized!
    synchronized(queue) {
      // Get any events that have been queued up.
      list = new ArrayList();
      if (queue.drainTo(list) == 0) {
        // If there are none, wait for one for up to a minute.
        occupant = Thread.currentThread();
        // With nothing watched no event can arrive, so return the empty list at once instead of
        // waiting a full minute.
        if (watchedEventTypes > 0) {
          try {
            Object event = queue.poll(EVENT_WAIT_LIMIT_SECS, TimeUnit.SECONDS);
            if (event != null) {
              // If it times out, an empty list is returned.
              // If there is an event, then that one plus any others in
              // the queue are returned.
              list.add(event);
              // Take whatever arrived with the first event, so that a burst comes back in one
              // call.
              queue.drainTo(list);
            }
          }
          catch (InterruptedException ignore) {
            // The watch level dropped to 0 while waiting.
            // Just return an empty list.
          }
        }
        // Cleared before leaving the monitor, so that changeWatchLevel only interrupts a thread
        // that may still be waiting here.
        occupant = null;
      }
    }
    return list;
  }

  /**
   * Change watchLevel by delta levels
   */
  private void changeWatchLevel(int delta) {
    // Change the watchLevel
    synchronized(watchedEventTypesLock) {
      // delta is +1 or -1 and is paired with the keep flags, so the level stays between 0 and 2.
      // Example: both flags true gives 2; turning one off gives 1 and the waiter keeps waiting;
      // turning both off gives 0 and the waiter is woken.
      watchedEventTypes += delta;
      // If watch level has dropped to 0, then interrupt occupant, if
      // it exists, allowing that thread to return.
      if (watchedEventTypes == 0) {
        // Read into a local once, because getEvents may set occupant to null between the test and
        // the interrupt.
        Thread occupantThread = occupant;
        if (occupantThread != null) {
          occupantThread.interrupt();
        }
      }
    }
  }


  public void setKeepPropertyChangeEvents(boolean keep) throws java.rmi.RemoteException {
    // Skipping a repeated value keeps registrations and watch level balanced: each change adds or
    // removes the listener exactly once and moves the level by exactly 1.
    if (keepPropertyChangeEvents == keep)
      return;

    // Set before the listener is added, so the first event from the delegate is not dropped by
    // propertyChange.
    keepPropertyChangeEvents = keep;
    if (keep) {
      // We do want them forwarded
      _delegate.addPropertyChangeListener(this);
      changeWatchLevel(1);
    } else {
      // We don't want them forwarded anymore
      // Remove self in correct way for the delegate.
      if (_delegate instanceof IFileServiceNavigationModel) {
          ((IFileServiceNavigationModel)_delegate).removePropertyChangeListener(this);
      } else if (_delegate instanceof InformationServicesNavigationModel) {
          ((InformationServicesNavigationModel)_delegate).removePropertyChangeListener(this);
      }
      changeWatchLevel(-1);
    }
  }

  /**
   * Same pairing rule as setKeepPropertyChangeEvents: only a real change of the flag touches the
   * listener and the watch level.
   */
  public void setKeepTableModelEvents(boolean keep) throws java.rmi.RemoteException {
    if (keepTableModelEvents == keep)
      return;

    // Set first, so that tableChanged queues events from the moment the listener is added and
    // drops them as soon as forwarding is turned off.
    keepTableModelEvents = keep;
    if (keep) {
      // We do want them forwarded
      _delegate.addTableModelListener(this);
      changeWatchLevel(1);
    } else {
      // We don't want them forwarded anymore
      _delegate.removeTableModelListener(this);
      changeWatchLevel(-1);
    }
  }

  public boolean isFolderPopulated(RemoteFileMetadataInterface folderNode) throws java.rmi.RemoteException {
    return _delegate.isFolderPopulated(folderNode);
  }

  public String getLocationForFolderItem(String fileName) throws java.rmi.RemoteException {
    return _delegate.getLocationForFolderItem(fileName);
  }

  public String[] getFileInfo(String fileName) throws java.rmi.RemoteException {
    return _delegate.getFileInfo(fileName);
  }

  public String buildFullyQualifiedLocation(String location, String entryFile) throws java.rmi.RemoteException {
    return _delegate.buildFullyQualifiedLocation(location, entryFile);
  }

  public String getRootLocation() throws java.rmi.RemoteException {
    return _delegate.getRootLocation();
  }

  public boolean isExistingSubFolder(String path, String folderName) throws java.rmi.RemoteException {
    // The mutating calls below cast _delegate to an optional interface and throw
    // ClassCastException when the delegate does not implement it.
    return ((AddFolderInterface)_delegate).isExistingSubFolder(path, folderName);
  }

  public RemoteFileMetadataInterface addFolder(String path, String folderName) throws java.rmi.RemoteException {
    return ((AddFolderInterface)_delegate).addFolder(path, folderName);
  }

  public void renameFolder(RemoteFileMetadataInterface folderNode, String newFolderName) throws java.rmi.RemoteException {
    ((AddFolderInterface)_delegate).renameFolder(folderNode, newFolderName);
  }

  public void moveItem(RemoteFileMetadataInterface itemNode) throws java.rmi.RemoteException {
    ((PasteFileInterface)_delegate).moveItem(itemNode);
  }

  public void deleteItem(RemoteFileMetadataInterface nodeOfItemToDelete) throws java.rmi.RemoteException {
    ((DeleteFileInterface)_delegate).deleteItem(nodeOfItemToDelete);
  }

  public void renameItem(RemoteFileMetadataInterface itemNode, String newItemName) throws java.rmi.RemoteException {
    ((RenameFileInterface)_delegate).renameItem(itemNode, newItemName);
  }

  /**
   * Renames by row index rather than by node, and needs a delegate that implements
   * RenameFileRmiInterface.
   */
  public void renameItem(int rowIndex, String newItemName) throws java.rmi.RemoteException {
    ((RenameFileRmiInterface)_delegate).renameItem(rowIndex, newItemName);
  }

  public boolean isExistingFileItem(String path, String itemName) throws java.rmi.RemoteException {
    return ((RenameFileInterface)_delegate).isExistingFileItem(path, itemName);
  }

  public void setLocation(String path) throws java.rmi.RemoteException {
    _delegate.setLocation(path);
  }

  public String getLocation() throws java.rmi.RemoteException {
    return _delegate.getLocation();
  }

  public boolean isUpwardPathRestricted() throws java.rmi.RemoteException {
    return _delegate.isUpwardPathRestricted();
  }

  public String getBasePath() throws java.rmi.RemoteException {
    return _delegate.getBasePath();
  }

  public String getServerName() throws java.rmi.RemoteException {
    return _delegate.getServerName();
  }

  public RemoteFileMetadataInterface getNodeAt(int rowIndex) throws java.rmi.RemoteException {
    return _delegate.getNodeAt(rowIndex);
  }

  public boolean isTableEditable() throws java.rmi.RemoteException {
    return _delegate.isTableEditable();
  }

  public void setTableEditable(boolean editable) throws java.rmi.RemoteException {
    _delegate.setTableEditable(editable);
  }

  public String[][] parseIntoFoldersAndLocations(String path) throws java.rmi.RemoteException {
    return _delegate.parseIntoFoldersAndLocations(path);
  }

  public int getColumnIndex(String column) throws java.rmi.RemoteException {
    return _delegate.getColumnIndex(column);
  }

  public void setRefreshNeeded(boolean needsRefresh) throws java.rmi.RemoteException {
    _delegate.setRefreshNeeded(needsRefresh);
  }

  public boolean isRefreshNeeded() throws java.rmi.RemoteException {
    return _delegate.isRefreshNeeded();
  }

  public void addToPasteBuffer(Object node) throws java.rmi.RemoteException {
    _delegate.addToPasteBuffer(node);
  }

  public void clearPasteBuffer() throws java.rmi.RemoteException {
    _delegate.clearPasteBuffer();
  }

  public List getPasteBuffer() throws java.rmi.RemoteException {
    return _delegate.getPasteBuffer();
  }

  /**
   * Forwards to setPasteBufferCommandType; the remote method keeps its own spelling.
   */
  public void setPasetBufferCommandType(int commandType) throws java.rmi.RemoteException {
    _delegate.setPasteBufferCommandType(commandType);
  }

  public int getPasteBufferCommandType() throws java.rmi.RemoteException {
    return _delegate.getPasteBufferCommandType();
  }

  public int getColumnCount() throws java.rmi.RemoteException {
    return _delegate.getColumnCount();
  }

  public int getRowCount() throws java.rmi.RemoteException {
    return _delegate.getRowCount();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) throws java.rmi.RemoteException {
    return _delegate.isCellEditable(rowIndex, columnIndex);
  }

  public Class getColumnClass(int columnIndex) throws java.rmi.RemoteException {
    return _delegate.getColumnClass(columnIndex);
  }

  public Object getValueAt(int rowIndex, int columnIndex) throws java.rmi.RemoteException {
    return _delegate.getValueAt(rowIndex, columnIndex);
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) throws java.rmi.RemoteException {
    _delegate.setValueAt(aValue, rowIndex, columnIndex);
  }

  public String getColumnName(int columnIndex) throws java.rmi.RemoteException {
    return _delegate.getColumnName(columnIndex);
  }

  public List getLocations() throws java.rmi.RemoteException {
    return _delegate.getLocations();
  }

  public int getLocationsCurrentPathIndex() throws java.rmi.RemoteException {
    return _delegate.getLocationsCurrentPathIndex();
  }

  public boolean isDirectoriesOnly() throws java.rmi.RemoteException {
    return ((RemoteFileModelDirectoriesOnlyInterface)_delegate).isDirectoriesOnly();
  }

  public void setDirectoriesOnly(boolean directoriesOnly) throws java.rmi.RemoteException {
    ((RemoteFileModelDirectoriesOnlyInterface)_delegate).setDirectoriesOnly(directoriesOnly);
  }

  // Implementation of the PropertyChangeListener interface

  public void propertyChange(PropertyChangeEvent evt) {
    // The queue is unbounded, so events build up until a client drains them with getEvents; the
    // flag also drops events that arrive after forwarding is turned off.
    if (keepPropertyChangeEvents) {
      queue.add(evt);
    }
  }

  // Implementation of the TableModelListener interface

  public void tableChanged(TableModelEvent evt) {
    // Same rule as propertyChange: only queued while forwarding is on, and kept until getEvents
    // drains them.
    if (keepTableModelEvents)
      queue.add(evt);
  }

  public String[] getFileInfo(String folderLocation, String fileName, String fileType) throws RemoteException {
    return _delegate.getFileInfo(folderLocation, fileName, fileType);
  }

  public String getValidName(String fileName) throws RemoteException {
    return _delegate.getValidName(fileName);
  }

  public String getValidNameStatus(String fileName) throws RemoteException {
    return _delegate.getValidNameStatus(fileName);
  }

  public boolean isFileDuplicate(String path, String fileName, String selectedFileType) throws RemoteException {
    return _delegate.isFileDuplicate(path, fileName, selectedFileType);
  }

  public boolean isIncludeSystemFolders() throws RemoteException {
    return ((IncludeSystemFoldersInterface)_delegate).isIncludeSystemFolders();
  }

  public void setIncludeSystemFolders(boolean include) throws RemoteException {
    ((IncludeSystemFoldersInterface)_delegate).setIncludeSystemFolders(include);
  }

	public void updateFilteredValues(List newFilterValues) throws RemoteException {
		((MutableFileFilterInterface)_delegate).updateFilteredValues(newFilterValues);
	}
}
