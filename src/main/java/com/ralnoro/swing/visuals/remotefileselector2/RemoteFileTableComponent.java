package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.visuals.tableview.TableRowModel;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * This component displays a set of files or folders represented by the
 * RemoteFileMetadataInterface type nodes or objects. The attributes
 * are aligned in columns and can be sorted. A list of the node selected rows
 * is fired to interested listeners as a "selections" property change. <br>
 *
 * @see RemoteFileMetadataInterface
 */
public class RemoteFileTableComponent extends RemoteFileComponent implements ListSelectionListener {
    
    /**
     * Prefix passed with every resource key this component looks up.
     */
    private static final String RB_KEY = "RemoteFileTableComponent.";
    
    protected TableView table;
    
    protected Object[] columnRenderers;
    
    private String currentPath;
    
    private List previousPath;
    
    private ActionSupportFilter filter;
    
    private ListSelectionModel selectionObject;
    
    private Cursor waitCursor;
    
    /**
     * Creates a new SAS remote file selector view panel using the specified
     * properties from the parent panel.
     *
     * @param parent the parent panel
     */
    public RemoteFileTableComponent(BaseRemoteFileSelectorPanel parent) {
        // An empty support type leaves the table's default action support type in place.
        this(parent, "");
    }
    
    /**
     * This constructor is for use when a specific class type for ui component actions needs to be set.
     *
     * @param parent the parent panel.
     * @param supportType the type of actions to use.
     */
    public RemoteFileTableComponent(BaseRemoteFileSelectorPanel parent, String supportType) {
        parentComponent = parent;
        table = new TableView() {
            public void tableRowsInserted(TableModelEvent e) {
                super.tableRowsInserted(e);
                
                // This fires on the table itself, not through spcs, so listeners must be
                // registered on the table. It runs after the inserted rows are in place.
                firePropertyChange("rfsDetailViewRowInsertionComplete", false, true);
            }
            
        };
        // Default name.
        table.getAccessibleContext().setAccessibleName("FileView");
        
        if (!supportType.equals("")) {
            table.setActionSupportType(supportType);
        }
        
        init();
    }
    
    protected void init() {
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        
        // Attempt to retrieve the display columns if they have been setup.
        TableColumnModel displayedColumns = parentComponent.getDisplayedColumns();
        
        // Auto-creation is turned off first, so setting a model does not replace the preset
        // columns with ones built from the model.
        if (displayedColumns != null) {
            table.setAutoCreateColumnsFromModel(false);
            table.setColumnModel(displayedColumns);
            parentComponent.updateColumnHeaders(displayedColumns);
        }
        
        // Override the default keystroke mapping for ENTER
        // so that we can control the behavior.  We can't attach to the
        // keyboard event because it will always default to changing
        // the row selection.
        table.setShowGrid(false);
        table.setIntercellSpacing(new Dimension(0, 0));
        table.setRowHeaderVisible(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // "none" has no entry in the action map, so ENTER no longer moves to the next row. The key
        // listener below treats it as a double-click.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
        
        // Establish the dimmension feature for the granparent view panel.
        AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 1, 10, 10, true, true, true);
        setLayout(layout);
        
        JScrollPane tablePane = new JScrollPane();
        tablePane.setPreferredSize(new Dimension(425, 200));
        tablePane.getViewport().add(table);
        // This matches the empty area below the last row to the table color.
        tablePane.getViewport().setBackground(table.getBackground());
        add(tablePane);
        
        TableRowModel rowModel = table.getRowModel();
        ListSelectionModel rowSM = rowModel.getSelectionModel();
        // Kept so getSelectionObject returns the row selection model.
        selectionObject = rowSM;
                
        rowSM.addListSelectionListener( this );
        
        MouseListener mouseListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Only a count of exactly 2 acts, so a third rapid click does not repeat it.
                if (e.getClickCount() == 2) {
                    handleDoubleClick();
                }
            }
        };
        table.addMouseListener(mouseListener);
        
        table.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }
            
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    handleDoubleClick();
                }
            }
            
            public void keyReleased(KeyEvent e) {
            }
        });
    }
    
    /**
     * handleDoubleClick completes the selection of a single selected file and
     * runs the drill down action for the selected row.
     */
    public void handleDoubleClick() {
        // save the current busy cursor and reset after loading
        Cursor cursor = getCursor();
        
        try {
            SwingAction action = null;
            
            // The finally block restores the previous cursor on every exit, including the early
            // return for a rejected file.
            setCursor(waitCursor);
            // A single selected file either completes the selection or, in
            // directories-only mode, is rejected.
            List items = parentComponent.getSelectedItemObjects();
            
            // Only exactly one selected item is checked here. Folders and multiple selections go
            // straight to the drill-down action.
            if (items != null && items.size() == 1) {
                RemoteFileMetadataInterface fileNode = (RemoteFileMetadataInterface) items.get(0);
                if (!fileNode.isFolder()) {
                    // In directories-only mode a file is refused, and no drill-down runs.
                    if (parentComponent.getSelectionMode() == BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY) {
                        showInvalidTypeSelectionDialog(fileNode.getName());
                        
                        return;
                    } else {
                        // If this is not a folder and is one of the selections trigger the
                        // RemoteFileSelectorPanel's data to be used from the panel listener.
                        parentComponent.viewPanel.firePropertyChange("fileSelectionComplete",
                            false, true);
                    }
                }
            }
            
            // Get my drill down action for the table
            filter = parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.DRILL_DOWN_FILTER);
            
            try {
                // The selected column to the filter for context menu processing
                int columnNumber = table.getSelectedColumn();
                
                // With no selected column (-1), column 0 is used. The row is passed as is,
                // including -1.
                if( columnNumber < 0 ) {
                    columnNumber = 0;
                }
                
                filter.setAttribute("modelColumn", new Integer(columnNumber));
                
                // The selected row to the filter for context menu processing
                int rowNumber = table.getSelectedRow();
                
                filter.setAttribute("modelRow", new Integer(rowNumber));
            } catch (AttributeSetException e) {
                // On failure the error is logged and the action still runs with whatever the
                // filter already held.
                LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(), null).error(e.getMessage(), e);
            }
            
            // Ask the action provider to go get the right actions
            ActionList actions = parentComponent.getActionProvider().getActions(filter);
            
            if (actions != null) {
                List list = actions.getActions();
                
                // There should only be one action at this time
                action = (SwingAction) list.get(0);
                try {
                    action.setAttribute("path", currentPath);
                    // The component attribute points to this table only while the action runs, and
                    // is cleared again after the call.
                    action.removeAttribute("component");
                    action.setAttribute("component", this);
                } catch (AttributeSetException e) {
                    LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(), null).error(e.getMessage(), e);
                }
                
                //get rid of an multiple selections
                table.clearSelection();
                action
                .actionPerformed(new ActionEvent(this,
                        1,
                        "OpenFolder"));
                
                try {
                    action.removeAttribute("component");
                    action.setAttribute("component", null);
                } catch (AttributeSetException e) {
                    LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(), null).error(e.getMessage(), e);
                }
            }
        } finally {
            // reset my cursor
            setCursor(cursor);
        }
    }
    
    private void showInvalidTypeSelectionDialog(String itemName) {
        
        JOptionPane.showMessageDialog(null, MessageFormat.format(
                RB.getStringResource(RB_KEY, "nonFolderSelectedMessage.txt"), itemName));
    }
    
    public List getPreviousPath() {
        return previousPath;
    }
    
    public void setPreviousPath(List previousPath) {
        this.previousPath = previousPath;
    }
    
    /**
     * Notifies listeners that the data for the given path should be reloaded.
     * @param path 
     */
    public void refreshData( String path ) {
        spcs.firePropertyChange( "path", null, path );
    }
    
    /**
     * Changes the current path. The path is ignored unless the panel is
     * initializing or it differs from the current path.
     *
     * @param path String
     */
    public void setPath( String path ) {
        try {
            // During initialization any path is accepted, even null or unchanged. Otherwise both
            // paths must be non-null and different.
            if( parentComponent.isInitializing() ||
                ( ( path != null) && (currentPath != null) && !currentPath.equals(path) )
                ) {
                
                // Save the old path, but take off the "refresh"
                // to prevent repeated refresh button presses from
                // saving that
                if( previousPath != null ) {
                    // For example, with previousPath ["/a","/b"], current "/c" and new "/d", the
                    // list becomes ["/a","/c"].
                    int pathSize = previousPath.size();
                    
                    if( pathSize > 0 ) {
                        previousPath.remove( pathSize-1 );
                    }
                }
                
                // During initialization the last entry is still dropped, but the old path is not
                // pushed.
                if( !parentComponent.isInitializing() && previousPath != null ) {
                    previousPath.add( currentPath );
                }
                
                currentPath = path;
                
                refreshData(currentPath);
                
                try {
                    filter = parentComponent.getActionSupportFilter( BaseRemoteFileSelectorPanel.TOOLBAR_FILTER );
                    filter.setAttribute( "path", currentPath );
                } catch (AttributeSetException e) {
                    e.printStackTrace();
                }
            }
        } catch (IllegalArgumentException iae) {
            // Errors raised while switching paths are shown in an error box instead of reaching
            // the caller.
            JOptionPane.showMessageDialog( null,
                    iae.getMessage(),
                    "Error",
                    JOptionPane.ERROR_MESSAGE );
        }
    }
    public Object getSelectionObject() {
        return selectionObject;
    }
    
    public void setSelectionObject(Object newSelectionObject) {
        if (newSelectionObject != null) {
            // Only the min-to-max range is applied. For example, rows 1 and 4 selected become rows
            // 1 through 4.
            int minSelection = ((ListSelectionModel) newSelectionObject).getMinSelectionIndex();
            int maxSelection = ((ListSelectionModel) newSelectionObject).getMaxSelectionIndex();
            if (minSelection > -1 && maxSelection > -1) {
                table.setRowSelectionInterval(minSelection, maxSelection);
            }
        }
    }
    
    public void valueChanged(ListSelectionEvent e) {
        // Intermediate events are ignored while the selection is still changing, so the lists are
        // rebuilt once it settles.
        if (e.getValueIsAdjusting()) {
            return;
        }
        
        // The lists are cleared in place rather than replaced, so references already handed out
        // see the new contents.
        if (selections == null) {
            selections = new ArrayList();
        } else if (!selections.isEmpty()) {
            selections.clear();
        }
        
        if (folderSelections == null) {
            folderSelections = new ArrayList();
        } else if (!folderSelections.isEmpty()) {
            folderSelections.clear();
        }
        
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        
        // Go through selected rows forwards and extract all node data
        if (!lsm.isSelectionEmpty()) {
            // Find out which indexes are selected.
            int minIndex = lsm.getMinSelectionIndex();
            int maxIndex = lsm.getMaxSelectionIndex();
            for (int i = minIndex; i <= maxIndex; i++) {
                if (lsm.isSelectedIndex(i)) {
                    RemoteFileMetadataInterface item =
                            rfsModel.getNodeAt(( (SortableTableModelAdapter) table.getModel()).convertRowIndexToModel(i));
                    selections.add( item );
                }
            }
        }
        // A null old value makes the event fire every time, even though the same list object is
        // passed each time.
        spcs.firePropertyChange("selections", null, selections);
    }
    
    public void setModel(BaseRemoteFileModelInterface brfModel) {
        rfsModel = brfModel;
        
        // Pass the Locale of this table into the model adapter
        SortableTableModelAdapter model = new RFSSortableTableModelAdapter( rfsModel, this.getLocale() );
        // Keeps the current sort order when the model's rows change.
        model.setAutoResortEnabled( true );
        table.setModel(model);
        // Taken from the model so the next setPath compares against the location actually loaded.
        currentPath = rfsModel.getLocation();
        
        try {
            filter = parentComponent.getActionSupportFilter( BaseRemoteFileSelectorPanel.DRILL_DOWN_FILTER );
            filter.setAttribute( "model", model );
        } catch (AttributeSetException e) {
            e.printStackTrace();
        }
        
        // Sort folders first so files do not appear first when the Name
        // field heading is clicked to sort names in ascending order and
        // this is the first time the columns have been sorted by the
        // user.
        int nameColIndex = rfsModel.getColumnIndex("NAME_COLUMN");
        // A missing name column (-1) skips the folders-first sort.
        if (nameColIndex >= 0) {
            String sortColName = rfsModel.getColumnName(nameColIndex);
            RemoteFileVisualsUtil.sortFoldersFirst(model,
                    rfsModel,
                    sortColName,
                    0);
        }
        
        // Fired after sorting, so listeners see the rows in their final order.
        spcs.firePropertyChange( "path", null, currentPath );
    }
    
    public JComponent getViewComponent() {
        return table;
    }
    
    public void setActionProvider(SwingActionProvider actionProvider) {
        table.setActionProvider(actionProvider);
    }
    
    public void clearSelections() {
        JComponent view = getViewComponent();
        if (view instanceof TableView) {
            ((TableView) view).clearSelection();
        }
    }
    
    public void setColumnRenderers(Object[] columnRenderers) {
        this.columnRenderers = columnRenderers;
        // For example, columnRenderers[0] goes to column 1.
        for (int i = 0; i < columnRenderers.length; i++) {
            // The row ids and column ids of TableView are one based
            table.setCellRenderer(
                    1, -1, 1, i + 1, i + 1,
                    1, ((TableCellRenderer) columnRenderers[i]));
        }
    }
    
    public Object[] getColumnRenderers() {
        return columnRenderers;
    }
}
