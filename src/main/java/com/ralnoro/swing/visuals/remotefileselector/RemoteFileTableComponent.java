package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileDrillableToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesKeywordsToObjectTransform;
import com.ralnoro.swing.visuals.tableview.TableRowModel;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.table.SortException;
import com.ralnoro.util.BaseStringComparator;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The RemoteFileTableComponent is displayed when the user selects the 
 * table icon in the RemoteFileSelectorPanel.
 * This class provides a TableView to be displayed within that panel.
 *
 */
public class RemoteFileTableComponent extends RemoteFileComponent
                                   implements ListSelectionListener, 
                                              PropertyChangeListener {

	/**
	 * The TableView component of the panel
	 */
	protected TableView table;

	/**
	 * An Object Array which specifies the way in which the columns within the 
	 * tableview are to be rendered. 
	 */
	protected Object[] columnRenderers;

	private List typeCategories;

	private List names;
	private String currentPath;
	private List previousPath;
	private String returnedFolderName;
	private ActionSupportFilter filter;

	private ListSelectionModel selectionObject;

	private Cursor waitCursor;

	/**
	 * Constructor which creates a blank TableView.
	 * 
	 * @param parentComponent The RemoteFileSelectorPanel which contains
	 *                         this component.
	 */
	public RemoteFileTableComponent(BaseRemoteFileSelectorPanel parentComponent){
		this(parentComponent, ""); //$NON-NLS-1$
	}

	/**
	 * Constructor which creates a blank TableView and an associated
	 * ActionProvider which is created based on the supportType passed in.
	 * @param supportType The support type to be used with the ActionProvider for 
	 *                    the RemoteFileTableComponent.
	 * @param parentComponent The RemoteFileSelectorPanel which contains
	 *                         this component.
	 */
	public RemoteFileTableComponent(BaseRemoteFileSelectorPanel parentComponent, String supportType){
		this.parentComponent = parentComponent;
		table = new TableView();
		// supportType must not be null. An empty string leaves the table's action support type
		// unset.
		if (!supportType.equals("")) //$NON-NLS-1$
			table.setActionSupportType(supportType);
		init();
	}


	/**
	 * Constructs a table with data contained in the particular defaulttablemodel object.
	 * @param model The DefaultTableModel containing the data and properties of the 
	 *              table to be displayed by this component.
	 */
	public RemoteFileTableComponent(DefaultTableModel model){
		// This constructor does not set parentComponent, which handleDoubleClick needs to fetch
		// its filter and action provider.
		table = new TableView(model);
		init();
	}


	/**
	 * Does all the initialization required for this component.
	 */
	protected void init(){
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		// The visited-path list starts empty so that setPath can append to it straight away.
		previousPath = new ArrayList();
		table.setShowGrid(false);
		table.setIntercellSpacing(new Dimension(0,0));
		table.setRowHeaderVisible(false);
		table.setAutoResizeMode(2);
		AutoSizingGridLayout layout = new AutoSizingGridLayout(1,1,10,10,true,true,true);
		setLayout(layout);
		JScrollPane tablePane = new JScrollPane();
		tablePane.setPreferredSize(new Dimension(425,200));
		tablePane.getViewport().add(table);
		// The viewport uses the table's background, so the area below the last row matches the
		// rows.
		tablePane.getViewport().setBackground(table.getBackground());
		this.add(tablePane);
		TableRowModel rowModel = table.getRowModel();
		ListSelectionModel rowSM = rowModel.getSelectionModel();
		// The row selection model is kept so that getSelectionObject can hand it to other
		// components.
		selectionObject = rowSM;
		rowSM.addListSelectionListener(this);
		MouseListener mouseListener = new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				// Only double clicks drill. Single clicks reach valueChanged through the selection
				// model.
				if (e.getClickCount() == 2){
					handleDoubleClick();
				}
			}
		};
		table.addMouseListener(mouseListener);
	}


	public void propertyChange(PropertyChangeEvent e){
		// Only "path" events from the remote model are handled; this listener is registered in
		// setRemoteModel.
		if (e.getPropertyName().equals("path")){ //$NON-NLS-1$
			String path = (String) e.getNewValue();
			try {
				// The filter exists only after the first double click. Until then, path changes
				// skip the filter update.
				if(null != filter) {
					filter.setAttribute("path",e.getNewValue()); //$NON-NLS-1$
					filter.setAttribute("previousPath",getPreviousPath()); //$NON-NLS-1$
				}
			} catch (AttributeSetException ase){
				LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(),null).error(ase.getMessage(),ase);
			}
			refreshData(path);
		}
	}


	/**
	 * When the user double-clicks on a row, we want to be able to drill
	 * into any folders which may be within the current view of the user.
	 * We therefore need to be able to specify some sort of event handler
	 * when the user double-clicks the mouse.
	 */
	public void handleDoubleClick(){
		SwingAction action = null;		
	    Cursor cursor = this.getCursor();
	    this.setCursor(this.waitCursor);
	    // The filter is fetched again on every double click and kept in the field, so
	    // propertyChange can later give it the new path and the visited list.
	    filter = parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.DRILL_DOWN_FILTER);
		try {
				int columnNumber = table.getSelectedColumn();
				// With no selected column, which is reported as -1, the drill uses column 0.
				if (columnNumber < 0){
					columnNumber = 0;
				}
				filter.setAttribute("modelColumn",new Integer(columnNumber)); //$NON-NLS-1$
		} catch (AttributeSetException e){
			LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(),null).error(e.getMessage(),e);
		}
		ActionList actions = parentComponent.getActionProvider().getActions(filter);
		if (actions != null){
			List list = actions.getActions();
			// The first action in the returned list is the one run as the drill.
			action = (SwingAction) list.get(0);
			try {
				action.setAttribute("path", currentPath); //$NON-NLS-1$
				// The component attribute is removed and set again, so the action works against
				// this table for this call.
				action.removeAttribute("component"); //$NON-NLS-1$
				action.setAttribute("component", this); //$NON-NLS-1$
			} catch (AttributeSetException e){
				LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(), null).error(e.getMessage(), e);
			}
			action.actionPerformed(new ActionEvent(this, 1, "OpenFolder")); //$NON-NLS-1$
			this.setCursor(cursor);
		}
		// After the action runs, the component attribute is reset to null, so the action holds no
		// reference to this table between clicks.
		if (action != null){
			try {
				action.removeAttribute("component"); //$NON-NLS-1$
				action.setAttribute("component", null); //$NON-NLS-1$
			} catch (AttributeSetException e){
				LoggerRepository.getLogger(RemoteFileTableComponent.class.getPackage().getName(), null).error(e.getMessage(), e);
			}
		}
	}

	/**
	 * In order to go back one level, we need to be able to keep track of 
	 * the paths which have been visited by the user over the course of using
	 * this application.
	 */
	public List getPreviousPath(){
		return previousPath;
	}

	/**
	 * In order to go back one level, we need to be able to keep track of 
	 * the paths which have been visited by the user over the course of using
	 * this application.
	 * @param previousPath The list of paths previously accessed by the user.
	 */
	public void setPreviousPath(List previousPath){
		this.previousPath = previousPath;
	}

	/**
	 * When the path of the RemoteFileModel changes, we need to signal the
	 * RemoteFileSelectorPanel to update the current location panel. We do this
	 * via a PropertyChangeEvent.
	 * @param path The path which is to be reported back to the 
	 *             RemoteFileSelectorPanel for display in the Location
	 *             text box.
	 */
	public void refreshData(String path){
		spcs.firePropertyChange("path",null,path); //$NON-NLS-1$
	}


	/**
	 * Sets the path for this component
	 * @param newPath The new path for this component and the underlying RemoteFileModel.
	 */
	public void setPath(String newPath) {
		try {
			// The model is updated first. If it rejects the path, neither the history nor the
			// event below is touched.
			remoteServerModel.setPath(newPath);
			// History grows only when both paths are non-null and differ. For example, moving from
			// A to B appends A and makes B current.
			if (newPath != null && currentPath != null) {
				if (!currentPath.equals(newPath)){
					previousPath.add(currentPath);
					currentPath = newPath;
				}
			}
			// The old value is passed as null, and the event fires even when the path did not
			// change.
			spcs.firePropertyChange("path",null,newPath); //$NON-NLS-1$
		} catch (IllegalArgumentException iae){
			// A path the model rejects is reported to the user in a dialog instead of being thrown
			// to the caller.
			JOptionPane.showMessageDialog(null, iae.getMessage(), "Error", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
		}
	}


	public Object getSelectionObject(){
		return selectionObject;
	}

	/**
	 * Sets the selection object for this remote file component. This allows other 
	 * RemoteFileSelectorComponents which displays selected objects to select the 
	 * same objects.
	 * @param newSelectionObject The new Selection Object chosen by other 
	 *                           RemoteFileSelectorComponents.
	 */
	public void setSelectionObject(Object newSelectionObject){
		if (newSelectionObject != null) {
			// The incoming object must be a ListSelectionModel. A value of -1 means that model has
			// no selection.
			int minSelection = ((ListSelectionModel) newSelectionObject).getMinSelectionIndex();
			int maxSelection = ((ListSelectionModel) newSelectionObject).getMaxSelectionIndex();
			if (minSelection > -1 && maxSelection > -1){
				// Only the overall span is copied. For example, rows 2 and 5 selected there select
				// rows 2 through 5 here.
				table.setRowSelectionInterval(minSelection,maxSelection);
			}
		}
	}

	/**
	 * When the user makes a selection within this panel, we need to 
	 * keep track of which entries are selected and return this value to the 
	 * RemoteFileSelectorPanel. We do this by firing a PropertyChangeEvent
	 * named "selections" which the RemoteFileSelectorPanel must listen to.
	 * @param e The ListSelectionEvent which describes the current selections
	 *          within this RemoteFileTableComponent.
	 */
	public void valueChanged(ListSelectionEvent e){
		//Ignore extra messages.
		if (e.getValueIsAdjusting()) return;
		// The same list is cleared and refilled each time, so listeners receive the same list
		// object on every event.
		if(selections == null) selections = new ArrayList();
		if(selections.size()>0) selections.clear();
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();
		if (lsm.isSelectionEmpty()){
		} else {
			int minIndex = lsm.getMinSelectionIndex();
			int maxIndex = lsm.getMaxSelectionIndex();
			for (int i=minIndex;i<=maxIndex;i++){
				if (lsm.isSelectedIndex(i)){
					// account for resorted model
					int realSelection = ((SortableTableModelAdapter) table.getModel()).convertRowIndexToModel(i);
					// The model node is looked up by model index, while the displayed value is
					// read by view index i. When not showing directories only, drillable rows are
					// left out.
					if (!showDirectoriesOnly){
						RemoteFileMetadataInterface item = remoteServerModel.getNodeAt(realSelection);
						if (!item.isDrillable()){
							selections.add(table.getValueAt(i,0));
						}
					} else {
						selections.add(table.getValueAt(i,0));
					}
				}
			}
		}
		// This fires even when nothing is selected, so listeners see the cleared, empty list.
		spcs.firePropertyChange("selections",null,selections); //$NON-NLS-1$
	}


	/**
	 * Sets the underlying remote sever model for this component.
	 * This is the remote model which controls the creation and
	 * modification of the data within this component. It is shared 
	 * by all components in the RemoteFileSelectorPanel.
	 * @param remoteServerModel The new remote file model for this component.
	 */
	public void setRemoteModel(RemoteFileServerModelInterface remoteServerModel){
		this.remoteServerModel = remoteServerModel;
		((RemoteFileServerModel)this.remoteServerModel).addPropertyChangeListener(this);
		// The sortable wrapper changes row order, which is why valueChanged converts view rows to
		// model rows.
		SortableTableModelAdapter model = new SortableTableModelAdapter(this.remoteServerModel);
		model.setAutoResortEnabled(true);
		table.setModel(model);
		currentPath = remoteServerModel.getPath();
		TransformInterface[] transforms = remoteServerModel.getTransforms();
		// The last column is checked for the drillable transform. When it has one, that column is
		// hidden and its name becomes the primary sort key.
		int columnNumber = remoteServerModel.getColumnCount() - 1;
		String drillableName = null;
		if (transforms[columnNumber] instanceof RemoteFileDrillableToObjectTransform){
			table.hideColumn(columnNumber);
			drillableName=remoteServerModel.getColumnName(columnNumber);
		}
		int numberOfColumns = remoteServerModel.getColumnCount();
		// The loop stops before the last column, which is handled above.
		for (int i=0;i<numberOfColumns - 1;i++){
			if (transforms[i] instanceof InformationServicesKeywordsToObjectTransform){
				model.setColumnComparator(remoteServerModel.getColumnName(i), new BaseStringComparator(true, false));
			}
		}
		try {
			// Rows sort by the drillable column first and then by column 0. If sorting fails, the
			// model's own order is kept.
			model.sort(new String[]{drillableName, remoteServerModel.getColumnName(0)}, new int []{0, 0});
		} catch (SortException se){
			// do nothing
		}
		// The model's current path is announced so the panel can show the location.
		spcs.firePropertyChange("path",null,currentPath); //$NON-NLS-1$
	}

	/**
	 * Returns the actual visual Swing Component for this component.
	 * In this case, it is a TableView.
	 */
	public JComponent getViewComponent(){
		return table;
	}

	public void setActionProvider(SwingActionProvider actionProvider){
		table.setActionProvider(actionProvider);
	}


	/**
	 * Each column of this component can be rendered differently.
	 * This array represents the renderers for each column.
	 * @param columnRenderers The array of TableCellRenderer objects which 
	 *                        represent the rendering for each column.
	 */
	public void setColumnRenderers(Object[] columnRenderers){
		this.columnRenderers = columnRenderers;
		for (int i=0;columnRenderers != null && i<columnRenderers.length;i++){
			// Renderer i goes to column i+1, so three renderers cover columns 1 to 3. The other
			// arguments are the same for every column.
			table.setCellRenderer(1,-1,1,i+1,i+1,1,(TableCellRenderer) columnRenderers[i]);
		}
	}

	/**
	 * Returns the current renderers associated with the columns of this table
	 * in an Object array form.
	 * @return The array of TableCellRenderers which represent the current 
	 *         rendereres associated with the columns of this component.
	 */
	public Object[] getColumnRenderers(){
		return columnRenderers;
	}

}
