/*
 * Client-side table and file-operation model that forwards most calls to an RMI delegate and turns
 * any Throwable into a RuntimeException that carries only the message text. When the first
 * listener of a kind (table or property change) is added, the delegate is asked to keep that kind
 * of event, and a shared watch count goes up. Once that count is positive, a single daemon thread
 * is started. It polls the delegate's getEvents and hands each returned event to the matching
 * listeners on that thread. Listener changes and destroy are serialized on listenerToken, while
 * the polling thread reads the copy-on-write listener lists without that lock. Callers must invoke
 * destroy so that polling stops and the delegate stops keeping events.
 */
package com.ralnoro.swing.models.remotefileselector2.rmi;

import com.ralnoro.swing.models.remotefileselector2.AddFolderInterface;
import com.ralnoro.swing.models.remotefileselector2.DeleteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.MutableFileFilterInterface;
import com.ralnoro.swing.models.remotefileselector2.PasteFileInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelDirectoriesOnlyInterface;
import com.ralnoro.swing.models.remotefileselector2.RenameFileInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.IncludeSystemFoldersInterface;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The implementation of the remote Java file data model that is used by the client side of the system. 
 * <P>
 * This class hides the complexities of RMI beneath its public methods. Remote failures are
 * rethrown as RuntimeExceptions, so the class cloaks the client from any RMI code. The most
 * complex of this work is done in its event propagation methods. In particular, its event
 * delivery methods.
 *
 */
public class RemoteFileServiceModelClientImpl implements RemoteFileModel2Interface,
														 RemoteFileModelDirectoriesOnlyInterface,
                                                         AddFolderInterface,
                                                         DeleteFileInterface,
                                                         RenameFileRmiInterface,
                                                         RenameFileInterface,
                                                         PasteFileInterface,
                                                         IncludeSystemFoldersInterface,
                                                         MutableFileFilterInterface {

	/** Controls how exceptions are thrown to the caller of remote methods. */
	private static final boolean CHAIN_EXCEPTIONS = false;
	/** Controls whether TableModel events are delivered as they arrive or delayed. */
	private static final boolean DELAY_TABLE_MODEL_DELIVERY = false;
	/** Controls whether PropertyChange events are delivered as they arrive or delayed. */
	private static final boolean DELAY_PROPERTY_CHANGE_DELIVERY = false;

// Member variables:
	/** The delegate object that will do the actual work related to the remote call. */
	private RemoteFileServiceModelRmi _delegate;
	/** The filter values used by this instance. */
	private List _filterValues = new ArrayList();
    /** The table model listeners of the client object. */
    private CopyOnWriteArrayList tableModelListeners;
    /** The property change listeners of the client object*/
    private CopyOnWriteArrayList propertyChangeListeners;
    /** The thread that listens to events from the remote model by polling it for its events. */
    private Thread daemon;
    /** The number of event types that we are listening for from the remote model. */
    private volatile int watchedEventTypes;
    /** The lock for watchedEventTypes. */
    private Integer watchedEventTypesLock;
    /** A flag to indicate whether this instance has been destroyed. */
    private volatile boolean destroyed;
    /** A token to guard the listen methods. */
    private Object listenerToken;
    /** The logger for this class. */
    private CommonLoggerInterface log;

    /**
     * The standard constructor that initializes this instance.
     * @param delegate RemoteFileServiceModelRmi object that will do the actual work related to the remote call.
     */
	public RemoteFileServiceModelClientImpl(RemoteFileServiceModelRmi delegate) {
		// The delegate is kept as given, and every forwarding method below dereferences it on each
		// call.
		_delegate = delegate;
		this.propertyChangeListeners = new CopyOnWriteArrayList();
        this.tableModelListeners = new CopyOnWriteArrayList();
        // No thread exists until changeWatchLevel sees a positive watch count, which happens only
        // after the first listener of some kind is added.
        this.daemon = null;
        this.destroyed = false;
        this.watchedEventTypes = 0;
        // This boxed Integer serves only as the monitor for changeWatchLevel; new Integer always
        // makes a distinct object, so this monitor is not shared with cached Integer instances.
        this.watchedEventTypesLock = new Integer(0);
        // This monitor guards the listener lists, the destroyed transition and the delegate's
        // keep-events flags, so that a list's size and the remote flag change together.
        this.listenerToken = new Object();
        // Every later use checks log for null first, so a null logger only suppresses the debug
        // output of swallowed exceptions.
        this.log = LoggerRepository.getLogger(this.getClass().getName(), null); 
	}

// Implementation methods:
    /**
     * This method disconnects any listening of the delegate. It must be called by the client that uses
     * this instance to avoid keeping the object on the server. 
     */
    public void destroy() {
        // synch on the listener token: 
        if (!destroyed) {
            /* Note the simplistic locking mechanism in this object. All listener methods lock on
             * listenerToken. The evt-listening daemon just polls listeners w/o worrying about locking. */
            synchronized (listenerToken) {
                // The flag is set first inside the lock, so add and remove calls that acquire the
                // lock afterwards return at once, and the polling loop, reading the volatile flag,
                // exits on its next pass.
                destroyed = true;
                // Each listener kind that still has listeners accounts for one unit of the watch
                // count; for example, with both kinds registered the count goes from 2 to 0 across
                // the two blocks.
                if ( tableModelListeners.size()>0 ) {
                    watchedEventTypes--;
                    try {
                        // A RemoteException here is only logged, so the list is still cleared and
                        // the property-change kind below is still released.
                        _delegate.setKeepTableModelEvents(false);
                    }
                    catch (RemoteException e) {
                        if (log != null) log.debug(e.getMessage(), e);
                    }
                    tableModelListeners.clear();
                }
                // This mirrors the table block; it runs regardless of whether the table release
                // succeeded remotely.
                if ( propertyChangeListeners.size()>0 ) {
                    watchedEventTypes--;
                    try {
                        _delegate.setKeepPropertyChangeEvents(false);
                    }
                    catch (RemoteException e) {
                        if (log != null) log.debug(e.getMessage(), e);
                    }
                    propertyChangeListeners.clear();
                }
            }
        }
    }
    
    /**
     * Adds val (+1 or -1) to the watch count under its own lock. A dispatcher thread is started
     * only when the count becomes positive and none exists yet. Because daemon is never reset, at
     * most one thread is ever started per instance. Decrements never stop the thread; it idles in
     * listen while the count is zero, and only destroyed ends it.
     */
    private void changeWatchLevel(final int val) {
        synchronized(watchedEventTypesLock) {
            watchedEventTypes += val;
            if ((watchedEventTypes>0) && (daemon == null)) {
                Runnable r = new Runnable() { public void run() { listen(); } };
                daemon = new Thread(r, "RFS Remote Event Dispatcher");
                // As a daemon thread, the poller does not keep the JVM running once other threads
                // finish.
                daemon.setDaemon(true);
                daemon.start();
            }
        }
    }
    
    /**
     * Runs on the dispatcher thread until destroyed is set. With no watched kinds it only yields,
     * making no remote calls. Otherwise it calls getEvents again right after each delivery with no
     * pause, so the polling rate depends entirely on how long the delegate takes to return.
     */
    private void listen() {
        while (!destroyed) {
            if (watchedEventTypes == 0) {
                Thread.yield();
            }
            else {
                try {
                    // get some events and deliver them:
                    deliverEvents(_delegate.getEvents());
                }
                catch (RemoteException e) {
                    // A remote failure destroys this instance: listeners are dropped and the
                    // delegate is told to stop keeping events, with any further remote failure
                    // only logged. The RuntimeException is not caught here, so it ends the polling
                    // thread.
                    destroy();
                    throw new RuntimeException(e.getMessage());
                }
            }
        }
    }
    
    /**
     * Walks the returned list in order and dispatches by event type; event types other than the
     * two handled are skipped. A null list or a non-EventObject element raises an exception that
     * the outer catch rethrows as a RuntimeException. Because listen catches only RemoteException,
     * that ends the polling thread without calling destroy.
     */
    private void deliverEvents(final List events) {
        try {
            Iterator iter = events.iterator();
            while ( iter.hasNext() ) {
                final EventObject evt = (EventObject)iter.next();
                if ( evt instanceof TableModelEvent ) {
                    // Listeners are called synchronously on the polling thread, not on the Swing
                    // event thread, so a listener that updates Swing components is running off the
                    // event dispatch thread.
                    Runnable r = new Runnable() {
                        public void run() {
                            try {
                                // The try encloses the whole loop, so if one listener throws, the
                                // failure is logged and the remaining listeners miss this event.
                                // Later events in the batch are still delivered.
                                for(int i=0; i<tableModelListeners.size(); i++) {
                                    ((TableModelListener)tableModelListeners.get(i)).tableChanged((TableModelEvent)evt);
                                }
                            }
                            catch(Throwable t) {
                                if (log != null) log.debug(t.getMessage(), t);
                            }
                        }
                    };
                    // run is invoked directly, so the next event is not dispatched until every
                    // listener has returned from this one.
                    r.run();
                }
                else if ( evt instanceof PropertyChangeEvent ) {
                    Runnable r = new Runnable() {
                        public void run() {
                            try {
                                // This has the same structure as the table loop: one throwing
                                // listener stops delivery of this property-change event to the
                                // listeners after it.
                                for(int i=0; i<propertyChangeListeners.size(); i++) {
                                    ((PropertyChangeListener)propertyChangeListeners.get(i)).propertyChange((PropertyChangeEvent)evt);
                                }
                            }
                            catch(Throwable t) {
                                if (log != null) log.debug(t.getMessage(), t);
                            }
                        }
                    };
                    // Delivery is again synchronous on the polling thread.
                    r.run();
                }
            }
        }
        catch (Throwable t) { throw processException(t); }
    }
    
	/**
	 * Once destroyed, this silently ignores the call. Only the change from zero to one listener
	 * contacts the delegate and raises the watch count. The list accepts duplicates, so adding the
	 * same listener twice gives a size of 2, and it is then notified twice per event.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
        try {
            synchronized (listenerToken) {
                if (destroyed) return;
                if ( propertyChangeListeners.add(listener) && propertyChangeListeners.size()==1 ) {
                    try {
                        _delegate.setKeepPropertyChangeEvents(true);
                    }
                    catch (RemoteException e) {
                        // On remote failure the listener is taken back out before the exception is
                        // rethrown and wrapped. This keeps the list empty to match the delegate's
                        // flag, and the watch count is raised only after success.
                        propertyChangeListeners.remove(listener);
                        throw e;
                    }
                    changeWatchLevel(1);
                }
            }
        }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * Only the change to an empty list releases the kind; remove takes out one occurrence, so a
	 * listener added twice must be removed twice.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
        try {
            synchronized (listenerToken) {
                if (destroyed) return;
                // The watch count drops before the remote call, so if setKeepPropertyChangeEvents
                // fails, the listener is already gone and the count already lowered, yet the
                // caller still gets a RuntimeException.
                if ( propertyChangeListeners.remove(listener) && propertyChangeListeners.size()==0 ) {
                    changeWatchLevel(-1);
                    _delegate.setKeepPropertyChangeEvents(false);
                }
            }
        }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * This is the table counterpart of addPropertyChangeListener: it has the same zero-to-one
	 * rule, the same rollback, and the same silent no-op after destroy.
	 */
	public void addTableModelListener(TableModelListener l) {
        try {
            synchronized (listenerToken) {
                if (destroyed) return;
                if ( tableModelListeners.add(l) && tableModelListeners.size()==1 ) {
                    try {
                        _delegate.setKeepTableModelEvents(true);
                    }
                    catch (RemoteException e) {
                        // The rollback restores the empty list so that the list and the delegate's
                        // keep flag agree, and changeWatchLevel is skipped.
                        tableModelListeners.remove(l);
                        throw e;
                    }
                    changeWatchLevel(1);
                }
            }
        }
        catch (Throwable t) { throw processException(t); }
	}

	public void removeTableModelListener(TableModelListener l) {
        try {
            synchronized (listenerToken) {
                if (destroyed) return;
                // As with property listeners, the count is lowered before the remote call, so a
                // remote failure leaves it already decremented.
                if ( tableModelListeners.remove(l) && tableModelListeners.size()==0 ) {
                    changeWatchLevel(-1);
                    _delegate.setKeepTableModelEvents(false);
                }
            }
        }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * Returns the list last accepted by setFilterValues without asking the delegate, and it is the
	 * same list object the caller passed in.
	 */
	public List getFilterValues() {
		return _filterValues;
	}

	/**
	 * The local copy is replaced only after the remote call succeeds, so on failure
	 * getFilterValues keeps returning the previous list.
	 */
	public void setFilterValues(List filterValues) {
        try {
			_delegate.setFilterValues(filterValues);
            _filterValues = filterValues;
		}
		catch (Throwable t) { throw processException(t); }
	}

	public boolean isFolderPopulated(RemoteFileMetadataInterface folderNode) {
		try { return _delegate.isFolderPopulated(folderNode); }
        catch ( Throwable t ) { throw processException(t); }
	}

	/**
	 * Like the other plain forwarders, each call here is one remote round trip, and any failure
	 * reaches the caller as a RuntimeException with only the message kept.
	 */
	public String getLocationForFolderItem(String fileName) {
        try { return _delegate.getLocationForFolderItem(fileName); }
        catch (Throwable t) { throw processException(t); }
	}

	public String[] getFileInfo(String fileName) {
        try { return _delegate.getFileInfo(fileName); }
        catch (Throwable t) { throw processException(t); }
    }

	public String buildFullyQualifiedLocation(String location, String entryFile) {
        try { return _delegate.buildFullyQualifiedLocation(location, entryFile); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getRootLocation() {
        try { return _delegate.getRootLocation(); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * Although Exception is declared, every failure is converted and thrown as a RuntimeException.
	 */
	public void loadFileInfo() throws Exception {
        try { _delegate.loadFileInfo(); }
        catch ( Throwable t ) { throw processException(t); }
	}
    
    /**
     * No delegate call is made, so a load already running on the delegate side continues to
     * completion.
     */
    public void cancelLoadFileInfo() {
        // we currently do not support canceling the loadFileInfo method..
    }

	public void setLocation(String path) {
        try { _delegate.setLocation(path); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isUpwardPathRestricted() {
        try { return _delegate.isUpwardPathRestricted(); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getBasePath() {
        try { return _delegate.getBasePath(); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getServerName() {
        try { return _delegate.getServerName(); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * If the delegate throws IndexOutOfBoundsException for the row, null is returned instead of an
	 * exception, so callers must handle a null node.
	 */
	public RemoteFileMetadataInterface getNodeAt(int rowIndex) {
        try { return _delegate.getNodeAt(rowIndex); }
        catch ( IndexOutOfBoundsException IOOBE ) { return null; }
        catch ( Throwable t ) { throw processException(t); }
	}

	public boolean isTableEditable() {
        try { return _delegate.isTableEditable(); }
        catch (Throwable t) { throw processException(t); }
	}

	public void setTableEditable(boolean editable) {
        try { _delegate.setTableEditable(editable); }
        catch (Throwable t) { throw processException(t); }
	}

	public String[][] parseIntoFoldersAndLocations(String path) {
        try { return _delegate.parseIntoFoldersAndLocations(path); }
        catch (Throwable t) { throw processException(t); }
	}

	public int getColumnIndex(String column) {
        try { return _delegate.getColumnIndex(column); }
        catch (Throwable t) { throw processException(t); }
	}

	public void setRefreshNeeded(boolean needsRefresh) {
        try { _delegate.setRefreshNeeded(needsRefresh); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isRefreshNeeded() {
        try { return _delegate.isRefreshNeeded(); }
        catch (Throwable t) { throw processException(t); }
	}

	public void addToPasteBuffer(Object node) {
        try { _delegate.addToPasteBuffer(node); }
        catch (Throwable t) { throw processException(t); }
	}

	public void clearPasteBuffer() {
        try { _delegate.clearPasteBuffer(); }
        catch (Throwable t) { throw processException(t); }
	}

	public List getPasteBuffer() {
        try { return _delegate.getPasteBuffer(); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * This forwards to the delegate method spelled setPasetBufferCommandType.
	 */
	public void setPasteBufferCommandType(int commandType) {
        try { _delegate.setPasetBufferCommandType(commandType); }
        catch (Throwable t) { throw processException(t); }
	}

	public int getPasteBufferCommandType() {
        try { return _delegate.getPasteBufferCommandType(); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * Table-model queries are also remote round trips; a JTable calls these repeatedly while
	 * painting, so each repaint can make many remote calls.
	 */
	public int getColumnCount() {
        try { return _delegate.getColumnCount(); }
        catch (Throwable t) { throw processException(t); }
	}

	public int getRowCount() {
        try { return _delegate.getRowCount(); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
        try { return _delegate.isCellEditable(rowIndex, columnIndex); }
        catch (Throwable t) { throw processException(t); }
	}

	public Class getColumnClass(int columnIndex) {
        try { return _delegate.getColumnClass(columnIndex); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * As in getNodeAt, an IndexOutOfBoundsException from the delegate becomes a null cell value
	 * rather than an exception.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
        try { return _delegate.getValueAt(rowIndex, columnIndex); }
        catch ( IndexOutOfBoundsException IOOBE ) { return null; }
        catch ( Throwable t ) { throw processException(t); }
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        try { _delegate.setValueAt(aValue, rowIndex, columnIndex); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getColumnName(int columnIndex) {
        try { return _delegate.getColumnName(columnIndex); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getLocation() {
        try { return _delegate.getLocation(); }
        catch (Throwable t) { throw processException(t); }
	}

	public List getLocations() {
        try { return _delegate.getLocations(); }
        catch (Throwable t) { throw processException(t); }
	}

	public int getLocationsCurrentPathIndex() {
        try { return _delegate.getLocationsCurrentPathIndex(); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * The directories-only state lives on the delegate; this instance keeps no copy of it.
	 */
	public boolean isDirectoriesOnly() {
        try { return _delegate.isDirectoriesOnly(); }
        catch (Throwable t) { throw processException(t); }
	}

	public void setDirectoriesOnly(boolean directoriesOnly) {
        try { _delegate.setDirectoriesOnly(directoriesOnly); }
        catch (Throwable t) { throw processException(t); }
	}

	public RemoteFileMetadataInterface addFolder(String path, String folderName) {
        try { return _delegate.addFolder(path, folderName); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isExistingSubFolder(String path, String folderName) {
        try { return _delegate.isExistingSubFolder(path, folderName); }
        catch (Throwable t) { throw processException(t); }
	}

	public void renameFolder(RemoteFileMetadataInterface folderNode, String newFolderName) {
		try { _delegate.renameFolder(folderNode, newFolderName); }
        catch (Throwable t) { throw processException(t); }
	}

	public void deleteItem(RemoteFileMetadataInterface nodeOfItemToDelete) {
        try { _delegate.deleteItem(nodeOfItemToDelete); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isExistingFileItem(String path, String itemName) {
        try { return _delegate.isExistingFileItem(path, itemName); }
        catch (Throwable t) { throw processException(t); }
	}

	public void renameItem(RemoteFileMetadataInterface itemNode, String newItemName) {
        try { _delegate.renameItem(itemNode, newItemName); }
        catch (Throwable t) { throw processException(t); }
	}

	/**
	 * This overload identifies the item by table row rather than by node and forwards both
	 * arguments unchanged.
	 */
	public void renameItem(int rowIndex, String newItemName) {
        try { _delegate.renameItem(rowIndex, newItemName); }
        catch (Throwable t) { throw processException(t); }
	}

	public void moveItem(RemoteFileMetadataInterface itemNode) {
        try { _delegate.moveItem(itemNode); }
        catch (Throwable t) { throw processException(t); }
	}

	public String[] getFileInfo(String folderLocation, String fileName, String fileType) {
        try { return _delegate.getFileInfo(folderLocation, fileName, fileType); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getValidName(String fileName) {
        try { return _delegate.getValidName(fileName); }
        catch (Throwable t) { throw processException(t); }
	}

	public String getValidNameStatus(String fileName) {
        try { return _delegate.getValidNameStatus(fileName); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isFileDuplicate(String path, String fileName, String selectedFileType) {
        try { return _delegate.isFileDuplicate(path, fileName, selectedFileType); }
        catch (Throwable t) { throw processException(t); }
	}

	public boolean isIncludeSystemFolders() {
        try { return _delegate.isIncludeSystemFolders(); }
        catch (Throwable t) { throw processException(t); }
	}

	public void setIncludeSystemFolders(boolean include) {
        try { _delegate.setIncludeSystemFolders(include); }
        catch (Throwable t) { throw processException(t); }
	}

    /**
     * Unlike setFilterValues, this leaves _filterValues untouched, so getFilterValues still
     * returns the list from the last setFilterValues call.
     */
    public void updateFilteredValues(List newFilterValues) {
        try { _delegate.updateFilteredValues(newFilterValues); }
        catch (Throwable t) { throw processException(t); }
    }    

   /**
    * Process an exception, converting to a suitable exception to rethrow to the client.
    * This is called from the exception handlers of the delegating methods.
    * @param t Original exception error
    * @return the exception to be returned to the client.
    */
    private RuntimeException processException(Throwable t) {
        // here you could wrap the exception in a different one if needed.
        return new RuntimeException(t.getMessage());
    }
}
