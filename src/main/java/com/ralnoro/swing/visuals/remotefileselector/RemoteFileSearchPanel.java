package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.support.SwingViewerSupport;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesModel;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The panel that puts all of the pieces together to search for remote
 * file services (remote info, iFile).
 */
public class RemoteFileSearchPanel extends BaseRemoteFileSelectorPanel
  implements PropertyChangeListener {
  public RemoteFileTableComponent tablePanel;
  
  public RemoteFileSearchComponent searchPanel;
  
	/**
	 * Collection to hold any objects that are currently selected.
	 */
	protected List selectedObjects;

	/**
	 * Cached class object, used to look up the logger by package name.
	 */
	static Class searchPanelClass;
  	
  /**
	 * Shows a modal dialog box on the screen and returns a list of strings that 
	 * have information on the user's last selections.
	 * @param parent The parent frame for the dialog.
	 * @param titleOfDialog The text to put on the title bar of the dialog box.
	 * @param modal Is the dialog modal or not.
	 * @param typeOfDialog What type of dialog is this. Use the static types
	 * found in RemoteFileSelectorDialog.
	 * @param initialPath The path that the panel should show when originally
	 * displayed to the user. This value can be null (in which case the root
	 * of the tree is shown); if it is not null, it should point to a valid
	 * portion of the tree, and the default behavior is that the end point
	 * of this path is selected when the panel comes up.
	 * @param transforms Convenience parameter to allow for extra transforms
	 * on the data coming out of the service model. Can be null, in which case
	 * the fileNameTransform (i.e. CopyTransform) is the only transform placed
	 * onto the defaultObjectTransforms list and no classType transform and
	 * modified transform are added to the list.
	 * @param columnNames Convenience parameter meant to hold a string identifying
	 * each column by name. This may be null if you want to use the default names.
	 * @param serviceModel And instance of a particular remote file model (for
	 * example, a ifile model or remote info model).
	 * @param returnSelectedItems Passed on to <code>getReturnedInformation</code>,
	 * which in this panel always returns the selected items.
	 * @return A list of strings (possibly empty), each representing the path of one of
	 * the objects that were selected.
	 */
	public static List showDialog(Frame parent, String titleOfDialog, boolean modal,
                                  int typeOfDialog, String initialPath,
                                  TransformInterface[] transforms, String[] columnNames,
                                  RemoteFileSearchModelInterface serviceModel, boolean returnSelectedItems) {
    RemoteFileSearchPanel panel = new RemoteFileSearchPanel(initialPath, transforms, columnNames, serviceModel);
    RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(parent,titleOfDialog, modal, typeOfDialog, panel);
    
    dialog.setVisible(true);
    // setVisible returns once the dialog closes when it is modal. If cancelled is set at that
    // point, an empty list is returned instead of the selection.
    if (cancelled) {
      return new ArrayList();
    }
    
    return panel.getReturnedInformation(returnSelectedItems);
	}
	
  /**
	 * Brings up a modal dialog with the given panel in it, for selecting
	 * RemoteFileServerModels.
	 */
	public static List showDialog(Frame parent, String initialPath,
                                  RemoteFileSearchPanel panel) {
    
    // The title, modality and dialog type are fixed here. The caller supplies only the parent, the
    // path and the panel.
    RemoteFileSelectorDialog dialog = new RemoteFileSelectorDialog(parent,"Search", true ,2, panel);
    if (initialPath != null) {
      panel.setCurrentPath(initialPath);
    }
    
    dialog.setVisible(true);
    if (cancelled) {
      return new ArrayList();
    }
    
	return panel.getReturnedInformation(true);
	}
    
  /**
	 * A simple no-argument constructor needed in cases where a parent (usually
	 * a Bean) cannot determine the arguments needed to construct the panel in
	 * advance. However, use of this constructor also requires the caller to call
	 * <code>initialize()</code>, which actually builds the panel.
	 */
	public RemoteFileSearchPanel() {
		// Passing a null initialPath skips initialize, so the caller must call it before the panel
		// has any content.
		this(null, null, null, null);
	}
  
  /**
	 * Construct a panel that has the remote file drill-down stuff for
	 * the given service as a model.
	 * @param initialPath The path that the panel should show when originally
	 * displayed to the user. This value can be null (in which case the root
	 * of the tree is shown); if it is not null, it should point to a valid
	 * portion of the tree, and the default behavior is that the end point
	 * of this path is selected when the panel comes up.
	 * @param transforms Convenience parameter to allow for extra transforms
	 * on the data coming out of the service model. Can be null, in which case
	 * the fileNameTransform (i.e. CopyTransform) is the only transform placed
	 * onto the defaultObjectTransforms list and no classType transform and
	 * modified transform are added to the list.
	 * @param columnNames Convenience parameter meant to hold a string identifying
	 * each column by name. This may be null if you want to use the default names.
	 * @param serviceModel And instance of a particular remote file model (for
	 * example, a ifile model or remote info model).
	 */
	public RemoteFileSearchPanel(String initialPath, TransformInterface[] transforms,
								 String[] columnNames, RemoteFileSearchModelInterface serviceModel) {
		this(initialPath, transforms, columnNames, null, serviceModel);
	}

	public RemoteFileSearchPanel(String initialPath, TransformInterface[] transforms,
								 String[] columnNames, Object[] columnRenderers,
								 RemoteFileSearchModelInterface serviceModel) {
    super();
    
    // Nothing is built unless initialPath is non-null. The support type follows the kind of
    // service model.
    if (initialPath != null) {
    	initialize(initialPath, transforms, columnNames, columnRenderers, serviceModel,
    			   serviceModel instanceof InformationServicesModel ? "REMOTE_INFO_SERVICE_SUPPORT" : "REMOTE_IFILE_SERVICE_SUPPORT");
    }

	}
    
    /**
	 * This is the method that actually constructs the main visuals for the panel.
	 * It does this by assuming that most of the parameters have already been set,
	 * and any persistent values are already in place.<br>
	 * This implementation incorporates both the RemoteFileTableComponent
	 * and the RemoteFileSearchComponent.
	 * @param initialPath The path that the panel should show when originally
	 * displayed to the user. This value can be null (in which case the root
	 * of the tree is shown); if it is not null, it should point to a valid
	 * portion of the tree, and the default behavior is that the end point
	 * of this path is selected when the panel comes up.
	 * @param transforms Convenience parameter to allow for extra transforms
	 * on the data coming out of the service model. Can be null, in which case
	 * the fileNameTransform (i.e. CopyTransform) is the only transform placed
	 * onto the defaultObjectTransforms list and no classType transform and
	 * modified transform are added to the list.
	 * @param columnNames Convenience parameter meant to hold a string identifying
	 * each column by name. This may be null if you want to use the default names.
	 * @param columnRenderers The renderers to use for the table columns.
	 * @param serviceModel And instance of a particular remote file model (for
	 * example, a ifile model or remote info model), here used to actually access
	 * the files.
	 * @param supportType The type of support used for the action provider.
	 */
	public void initialize(String initialPath, TransformInterface[] transforms,
						   String[] columnNames, Object[] columnRenderers,
						   RemoteFileSearchModelInterface serviceModel, String supportType) {
    this.serviceModel = serviceModel;
    
    // The path is reduced to its directory form before the model is built on it. serviceModel must
    // not be null here.
    initialPath = serviceModel.getDirectoryPath(initialPath);
    
		this.model = new RemoteFileServerModel(initialPath, serviceModel, transforms, columnNames);
		this.tablePanel = new RemoteFileTableComponent(this);
		this.tablePanel.addPropertyChangeListener(this);
		this.tablePanel.setRemoteModel(model);
		this.tablePanel.setColumnRenderers(columnRenderers);
        // The search component is created after the table and model because its constructor uses
        // both.
        this.searchPanel = new RemoteFileSearchComponent(supportType, serviceModel, tablePanel, model);

        // viewerSupport must exist before the action provider calls below, which delegate to it.
        viewerSupport = new SwingViewerSupport(this);
		
		if (getActionProvider() == null) {
			setActionProvider(new SwingActionProvider());
		}
        
        
		// All three filters are keyed by the support type and one area each. Only these two
		// support types create them.
		if ("REMOTE_IFILE_SERVICE_SUPPORT".equals(supportType)) {
			viewerSupport.setActionSupportType("REMOTE_IFILE_SERVICE_SUPPORT");
			this.tableDataCellFilter = new ActionSupportFilter(getActionSupportType(),
											   "DATA_CELL_AREA", this);
			this.tableColumnHeaderFilter = new ActionSupportFilter(getActionSupportType(),
											   		   "COLUMN_HEADER_AREA", this);
			this.drillDownFilter = new ActionSupportFilter(getActionSupportType(),
											   		   "DRILL_DOWN_AREA", this);
		} else if ("REMOTE_INFO_SERVICE_SUPPORT".equals(supportType)) {
			viewerSupport.setActionSupportType("REMOTE_INFO_SERVICE_SUPPORT");
			this.tableDataCellFilter = new ActionSupportFilter(getActionSupportType(),
					   					   "DATA_CELL_AREA", this);
			this.tableColumnHeaderFilter = new ActionSupportFilter(getActionSupportType(),
											   		   "COLUMN_HEADER_AREA", this);
			this.drillDownFilter = new ActionSupportFilter(getActionSupportType(),
															"DRILL_DOWN_AREA", this);
		}
        // set the path for the filter as initialPath
		try {
			// The drill-down filter carries the starting path, the service model and the table
			// component.
			this.drillDownFilter.setAttribute("path", initialPath);
			this.drillDownFilter.setAttribute("model", serviceModel);
			this.drillDownFilter.setAttribute("component", tablePanel);
		} catch (AttributeSetException ase) { 
			// The logger is looked up only on failure, through the cached class object.
			LoggerRepository.getLogger( ((searchPanelClass != null) ?
					  searchPanelClass
						  : (searchPanelClass = classForName("com.ralnoro.swing.visuals.remotefileselector.RemoteFileSearchPanel")))
								.getPackage().getName(), null).error(ase.getMessage(), ase);  
		}
		// Now that the search area is forming, and the table area is forming,
		// just put the two together.
		AutoSizingGridLayout mainLayout = new AutoSizingGridLayout(2, 1, 5, 5, true, true, true);
		// Row 0 holds the search form and row 1 the table. Row 1 is set as the remainder row.
		mainLayout.setRemainderRow(1);
		setLayout(mainLayout);
        if (searchPanel !=null){
            add(searchPanel);
        }
	    if (tablePanel !=null){
          	add(tablePanel);
	    }
	}
	
	/**
	 * The method used to collect the rows or paths that were information
	 * being returned.
	 * @param returnSelectedItems Not used here; the selected items are
	 * always returned.
	 * @return - A List of strings where each string represents the fully qualified
	 * name of an object the user chose through the panel.
	 */
	public List getReturnedInformation(boolean returnSelectedItems) {
		// The flag is ignored; the selected items are always returned.
		return getSelectedItems();
	}
  
  /**
	 * Helper method to get just the selected items.
	 * @return - A List of strings where each string represents the fully qualified
	 * name of an object the user chose through the panel.
	 */
	 private List getSelectedItems() {
		// The result is an empty list when no selection event has been seen yet. Each entry is
		// built from the item's path and name.
		List fileNames = new ArrayList();
		
	   if (selectedObjects != null) {
			int size = selectedObjects.size();
			for (int i=0; i<size; i++) {
				fileNames.add(serviceModel.getFullyQualifiedPath(((RemoteFileMetadataInterface)selectedObjects.get(i)).getPath(),
																((RemoteFileMetadataInterface)selectedObjects.get(i)).getName()));
			}
	   }

		return fileNames;
	}

  /**
	 * Set the place we are currently looking at.
	 * @param path The path of the location we are currently at.
	 */
	public void setCurrentPath(String path) {
		searchPanel.setCurrentPath(path);
	}
	
    /**
	 * This method listens for selection change events on the table component.
	 * By just tracking when changes occur instead of figuring out what rows
	 * are selected at the moment, we allow for multiple selection situations.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		
        // 	Catch selection changes. Only select remote file meta data objects
		if (e.getPropertyName().equals("selections")) {

			// The list is rebuilt on every "selections" event, so it always mirrors the rows
			// selected right now.
			selectedObjects = new ArrayList();
			TableView table = (TableView) tablePanel.getViewComponent();
			int[] selectedRows = table.getSelectedRows();
			int length = selectedRows.length;
			for (int i = 0; i < length; i++) {	      
			    // View row indexes are converted to model indexes because the table may be sorted.
			    // For example, view row 0 can be model row 5.
			    int realSelection = ((SortableTableModelAdapter)table.getModel()).convertRowIndexToModel(selectedRows[i]);
			    RemoteFileMetadataInterface item = model.getNodeAt(realSelection);
				
					selectedObjects.add(item);
			}
    	}
	}
    
    
	
	static Class classForName(String name) {
		
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}

	
}
