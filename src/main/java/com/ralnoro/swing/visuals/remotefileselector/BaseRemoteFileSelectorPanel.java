/*
 * Builds and lays out a Swing panel for picking files or directories from a remote service, then
 * reports the chosen paths as fully qualified strings. The static showDialog wraps a new panel in
 * a RemoteFileSelectorDialog, shows it, and returns either an empty list when the shared cancelled
 * flag is set or the panel's selections. Construction stores options, and initialize does the real
 * work: it resolves the start path through the service model, builds the view component and server
 * model, connects an action provider, creates area filters holding path, model and component
 * attributes, and arranges the enabled sub-panels. Afterwards contentsChanged, driven by the
 * action provider, refreshes the view on path events and swaps the view component on view-type
 * events, re-pointing the filters and sub-panels at it. The visibility and directories-only
 * options take effect only if set before initialize runs.
 */
package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.SwingActionProviderViewInterface;
import com.ralnoro.actionprovider.support.SwingViewerSupport;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServiceModelInterface;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesModel;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Acts both as the action-provider view, delegating most of that interface to viewerSupport, and
 * as the listener for the provider's contents-changed events.
 */
public class BaseRemoteFileSelectorPanel extends JPanel implements SwingActionProviderViewInterface, ContentsChangedListener

{

	// visibility of the button, file name and shortcut panels
	private boolean[] showPanel= {true,true,true};
	/**
	 * Read when initialize builds the component and server model.
	 */
	private boolean showDirectoriesOnly;
	
	/**
	 * Insertion-ordered copy of the label-to-filter-value map given to initialize; its first value
	 * becomes the initial filter, and it is shared with the file name panel and the filter-type
	 * filter.
	 */
	protected LinkedHashMap fileTypes;
	
	/**
	 * Stored by setDialogType; showDialog hands its dialog type to the dialog itself, not to this
	 * field.
	 */
	private int typeOfDialog;
	
	/**
	 * Codes accepted by getActionSupportFilter; no constant uses 3, so that code yields null.
	 */
	public static int TOOLBAR_FILTER = 0;
	public static int TABLE_DATA_FILTER = 1;
	public static int TABLE_HEADER_FILTER = 2;
	public static int DRILL_DOWN_FILTER = 4;
	public static int FILTER_TYPE_FILTER = 5;

	/**
	 * Static, so one flag is shared by every panel, even though setCancelled and isCancelled reach
	 * it through this. showDialog reads it after setVisible returns, which waits for the user only
	 * when the dialog is modal.
	 */
	protected static boolean cancelled; 

	/**
	 * The current view component; a viewType event replaces it, and contentsChanged then passes
	 * the new one to the filters and sub-panels.
	 */
	protected RemoteFileComponentInterface component;
	
	public RemoteFileNamePanel   filePanel;
	
	public  RemoteFileButtonPanel buttonPanel;
	
	public  RemoteFileShortcutPanel shortcutPanel;
		
	public RemoteFileComponentPanel viewPanel;

	/**
	 * Chooses which branch of initialize creates the action filters.
	 */
	public String supportType;

	protected TransformInterface[] transforms;
	protected String[] columnNames;

	protected RemoteFileServiceModelInterface serviceModel;
	protected RemoteFileServerModelInterface model;





	/**
	 * Created per area in initialize and handed out by getActionSupportFilter; null until then.
	 */
	protected ActionSupportFilter tableDataCellFilter;
	protected ActionSupportFilter tableColumnHeaderFilter;
	protected ActionSupportFilter toolbarFilter;
	protected ActionSupportFilter drillDownFilter;
	protected ActionSupportFilter filterTypeFilter;
	
	/**
	 * Created in initialize; every action-provider method below delegates to it, so none of them
	 * may be called before initialize.
	 */
	protected SwingViewerSupport viewerSupport;
	
	private CommonLoggerInterface log = null ;


	
	/**
	 * A null filter map is passed, so the panel offers only the default All Files entry;
	 * typeOfDialog goes to the dialog, not the panel.
	 */
	public static List showDialog(Frame parent, String titleOfDialog, boolean modal, int typeOfDialog,
				String initialPath, TransformInterface[] transforms, String[] columnNames, 
				RemoteFileServiceModelInterface serviceModel, boolean returnSelectedItems, boolean showDirectoriesOnly, 
				RemoteFileSearchPanel searchPanel)
	{
		BaseRemoteFileSelectorPanel panel = 
			new BaseRemoteFileSelectorPanel (initialPath, transforms, columnNames, 
				serviceModel, null, showDirectoriesOnly, searchPanel);
				
		RemoteFileSelectorDialog dialog = 
			new RemoteFileSelectorDialog(parent, titleOfDialog, modal, typeOfDialog, panel);
		
		dialog.setVisible(true);

		if (cancelled)
		{
		    // A fresh empty list rather than null, so callers can iterate the result in both
		    // cases.
		    return new ArrayList();
		}
		
			return panel.getReturnedInformation(returnSelectedItems);
	}
	
    public BaseRemoteFileSelectorPanel()
    {
        this(null, null, null, null, null, false, null);
    }  
    
    public BaseRemoteFileSelectorPanel(boolean showDirectoriesOnly)
    {
        this(null, null, null, null, null, showDirectoriesOnly, null);
    }  

    public BaseRemoteFileSelectorPanel(String initialPath, 
									    TransformInterface[] transforms, String[] columnNames, 
					                    RemoteFileServiceModelInterface serviceModel,
					                    Map filterTypes, boolean showDirectoriesOnly,
					                    RemoteFileSearchPanel searchPanel)
	
    {
    	log = LoggerRepository.getLogger(BaseRemoteFileSelectorPanel.class.getPackage().getName(), null);

		
        this.showDirectoriesOnly = showDirectoriesOnly;
		
		// Runs before initialize, so panels built through this constructor never get a shortcut
		// panel.
		setShowShortcutPanel (false);
		
        // Without an initial path nothing is built. The caller must call initialize itself before
        // the panel is usable. The support type follows the kind of service model.
        if (initialPath != null)
        {
		    // serviceModel must not be null here, because initialize calls getDirectoryPath on it.
		    initialize(initialPath, transforms, columnNames, serviceModel,
		        serviceModel instanceof InformationServicesModel ? "REMOTE_INFO_SERVICE_SUPPORT" : "REMOTE_IFILE_SERVICE_SUPPORT",
		        filterTypes, searchPanel);
        }
		
    }
    
    public void initialize(String initialPath, TransformInterface[] transforms, 
	    							String[] columnNames, RemoteFileServiceModelInterface serviceModel, String supportType,
	    							Map filterTypes, RemoteFileSearchPanel searchPanel)
    {
        // Delegates with no column renderers.
        initialize(initialPath, transforms, columnNames, null, serviceModel, supportType, filterTypes, searchPanel);
    }
    
    public void initialize(String initialPath, TransformInterface[] transforms, 
										String[] columnNames, Object[] columnRenderers, 
										RemoteFileServiceModelInterface serviceModel, String supportType,
	    							    Map filterTypes, RemoteFileSearchPanel searchPanel)
    {
    	this.serviceModel = serviceModel;
        this.supportType = supportType;
        
		// Every later consumer, the server model and the path attribute of each filter, gets this
		// resolved path rather than the caller's string.
		initialPath = serviceModel.getDirectoryPath(initialPath);

        // A supplied map must hold at least one entry, since its first value is read below; an
        // empty map makes get(0) throw.
        if (filterTypes == null)
		{
    		filterTypes = new LinkedHashMap();
		    filterTypes.put("All Files", "*");
		}
	    fileTypes = new LinkedHashMap(filterTypes);
		
        List tempList = new ArrayList();
		if (fileTypes != null)
		{
		    // Example: the map {Text=*.txt, All=*} gives the service model the single filter value
		    // *.txt, the first in insertion order.
		    List typeValues = new ArrayList(fileTypes.values());
		    String filterValue = (String) typeValues.get(0);
       		tempList.add(filterValue);
		}
		
		serviceModel.setFilterValues(tempList);

        // The view panel supplies the component, so it must exist before the component's
        // directories-only flag and renderers are set.
        viewPanel = new RemoteFileComponentPanel(this);
		component = viewPanel.getViewComponent();
		
		component.setShowDirectoriesOnly(showDirectoriesOnly);
		
        component.setColumnRenderers(columnRenderers);
  		
	    // The server model gets the resolved path and this panel's directories-only flag, and is
	    // then installed in the view panel.
	    model = new RemoteFileServerModel(initialPath, serviceModel, this.showDirectoriesOnly, transforms, columnNames);
		viewPanel.setRemoteModel(model);
		
        // Must precede getActionProvider, which delegates to viewerSupport; each initialize call
        // creates a fresh support object.
        viewerSupport = new SwingViewerSupport(this);

	    if (getActionProvider() == null)
	    {
	    	// setActionProvider also registers this panel as the provider's contents listener,
	    	// which is how contentsChanged receives its events.
	    	setActionProvider(new SwingActionProvider());
	    }
	    // The component is given the same provider the panel listens to.
	    component.setActionProvider(getActionProvider());
	    
		// Strings are compared by value here. The action filters are created only in these two
		// branches.
		if ("REMOTE_IFILE_SERVICE_SUPPORT".equals(this.supportType))
		{
		    viewerSupport.setActionSupportType("REMOTE_IFILE_SERVICE_SUPPORT");
			tableDataCellFilter = new ActionSupportFilter(getActionSupportType(), "DATA_CELL_AREA", this); 
			tableColumnHeaderFilter = new ActionSupportFilter(getActionSupportType(), "COLUMN_HEADER_AREA", this); 
			toolbarFilter = new ActionSupportFilter(getActionSupportType(), "TOOLBAR_AREA", this); 
			drillDownFilter = new ActionSupportFilter(getActionSupportType(), "DRILL_DOWN_AREA", this);
        	filterTypeFilter = new ActionSupportFilter(getActionSupportType(), "FILTER_TYPE_AREA", this); 
		}
		else if ("REMOTE_INFO_SERVICE_SUPPORT".equals(this.supportType))
		{
		    viewerSupport.setActionSupportType("REMOTE_INFO_SERVICE_SUPPORT");
			tableDataCellFilter = new ActionSupportFilter(getActionSupportType(), "DATA_CELL_AREA", this); 
			tableColumnHeaderFilter = new ActionSupportFilter(getActionSupportType(), "COLUMN_HEADER_AREA", this); 
			toolbarFilter = new ActionSupportFilter(getActionSupportType(), "TOOLBAR_AREA", this); 
			drillDownFilter = new ActionSupportFilter(getActionSupportType(), "DRILL_DOWN_AREA", this);
        	filterTypeFilter = new ActionSupportFilter(getActionSupportType(), "FILTER_TYPE_AREA", this); 
    	}
    	
   		// One failing setAttribute skips the rest of this block; the error is logged and layout
   		// still proceeds.
   		try {
            toolbarFilter.setAttribute ("path", initialPath);
            toolbarFilter.setAttribute("serviceModel", serviceModel);
			toolbarFilter.setAttribute("model", model);
	    	toolbarFilter.setAttribute("component", component);
            if (searchPanel != null)
            {
                toolbarFilter.setAttribute("searchPanel", searchPanel);
                // The top-level ancestor is read once, now, not when the toolbar later uses it.
                toolbarFilter.setAttribute("parentFrame", getTopLevelAncestor());
            }
   			drillDownFilter.setAttribute("path", initialPath);
			drillDownFilter.setAttribute("model", model);
	    	drillDownFilter.setAttribute("component", component);
			filterTypeFilter.setAttribute("model", model);
   			filterTypeFilter.setAttribute("path", initialPath);
    		filterTypeFilter.setAttribute("filterTypes", fileTypes);
		} catch (AttributeSetException ase) {
		    log.error(ase.getMessage(), ase);
		}
		
		// The showPanel flags are read only here, so the setShow setters affect a panel only if
		// called before initialize.
		if (showPanel[0])
		{
            buttonPanel = new RemoteFileButtonPanel(this);
		}
			
		if (showPanel[1])
		{
		    filePanel = new RemoteFileNamePanel(fileTypes,this);
		}

		if (showPanel[2])
		{
		    shortcutPanel = new RemoteFileShortcutPanel(null);
		}
		
		// The button and file name panels act on the component, so each is handed it; a view
		// switch repeats this in contentsChanged.
		if (buttonPanel != null)
		    buttonPanel.setRemoteFileViewComponent(component);
		if (filePanel != null)
		    filePanel.setRemoteFileViewComponent(component);
		
		// With a shortcut panel the layout is one row of two cells, the shortcut panel and a
		// nested column holding the button, view and file name panels; without it that column is
		// laid out directly on this panel.
		if (shortcutPanel != null)
		{
			AutoSizingGridLayout compositeLayout = new AutoSizingGridLayout(1,2,5,5,true,true,true);
			compositeLayout.setIgnoreSizeOfNonVisibleComponents(true);
			setLayout(compositeLayout);

		    add(shortcutPanel);
		    
		    JPanel mainPanel = new JPanel();
		    AutoSizingGridLayout mainLayout = new AutoSizingGridLayout(3,1,5,5,true,true,true);
		    mainLayout.setRemainderRow(2);
		    mainPanel.setLayout(mainLayout);
		    
		    if (buttonPanel != null)
		    	mainPanel.add(buttonPanel);
		    if (viewPanel != null)
		    	mainPanel.add(viewPanel);
		    if (filePanel != null)
		    {
		    	mainLayout.setDefaultCellGravity(AutoSizingGridLayout.BOTTOM);
		    	mainPanel.add(filePanel);
		    }
		    
		    
		    add(mainPanel);

		}
		else
		{
		    AutoSizingGridLayout mainLayout = new AutoSizingGridLayout(3,1,5,5,true,true,true);
			mainLayout.setRemainderRow(2);
		    setLayout(mainLayout);
		    
		    if (buttonPanel != null)
		    {
		        add(buttonPanel);
		    }
		    if (viewPanel != null)
		    {
		        add(viewPanel);
		    }
		    if (filePanel != null)
		    {
		    	mainLayout.setDefaultCellGravity(AutoSizingGridLayout.BOTTOM);
		    	add(filePanel);
		    }
		    
		    
		}
		
	}
	    
    public void setCancelled(boolean value)
    {
        // Writes the static flag, so the value is seen by every panel and by showDialog.
        this.cancelled = value;
    }

    public boolean isCancelled()
    {
        return this.cancelled;
    }
	
	public void setShowDirectoriesOnly(boolean showDirectoriesOnly)
	{
	    // Affects only a later initialize; the component and server model already built keep their
	    // setting.
	    this.showDirectoriesOnly = showDirectoriesOnly;
	}	

	public boolean isShowDirectoriesOnly()
	{
	    return showDirectoriesOnly;
	}
	
	public void setShowButtonPanel(boolean show)
	{
	    showPanel[0] = show;
	}
	
	public void setShowFileNamePanel(boolean show)
	{
	    showPanel[1] = show;
	}
	
	public void setShowShortcutPanel(boolean show)
	{
	    showPanel[2] = show;
	}

	
	public RemoteFileComponentInterface getViewComponent()
	{
	    return component;
	}
    
	public void setDialogType(int typeOfDialog)
	{
	    this.typeOfDialog = typeOfDialog;
	}
	
	
    // returns the fully qualified selected paths; returnSelectedItems is not consulted
	public List getReturnedInformation(boolean returnSelectedItems)
	{
		return getSelectedItems();
	}
	
	private List getSelectedItems()
	{
	    List fileNames = new ArrayList();

		// Example: with model path /data and selections [a, b], the result holds the service
		// model's fully qualified forms of a and b in that order; with one selection and a file
		// name panel only the typed name is used; with nothing selected and no file name panel the
		// list is empty.
		String modelPath = model.getPath();
		List selections = component.getSelections();
		// Two or more selections, or any without a file name panel, are returned as they are. Else
		// the name typed in the file name panel is used, so a single click in the view only matters
		// through what it puts in that field.
		if (selections != null && (selections.size() != 0) && (selections.size() != 1 || filePanel == null) )
		{
    		if (selections != null)
		    {
        		for (int i=0; i < selections.size(); i++)
		        {			
        			fileNames.add(serviceModel.getFullyQualifiedPath(modelPath, selections.get(i).toString()));
		        }
		    }
		}
		else
		{
            // A null name from the panel adds nothing, leaving the list empty.
            String saveFile = filePanel != null ? filePanel.getFileName() : null;
			if (saveFile != null)
			{
			    fileNames.add(serviceModel.getFullyQualifiedPath(modelPath, saveFile));
				log.debug("Selected file name is:", saveFile);
			}
		}

		return fileNames;
	}

	public void setServiceModel(RemoteFileServiceModelInterface serviceModel)
	{
		// Only the field changes; the server model built by initialize keeps the service model it
		// was given, while getSelectedItems uses this field.
		this.serviceModel = serviceModel;
	}
	
	public void setTransforms(TransformInterface[] transforms)
	{
	    this.transforms = transforms;
	}
	
	public void setColumnLabels(String[] columnLabels)
	{
	    this.columnNames = columnLabels;
	}

    public void contentsChanged(ContentsChangedEvent event)
    {
        // The event must be an ActionProviderEvent, as sent by the provider this panel listens to;
        // any other subtype fails the cast.
        Map eventInfo = ((ActionProviderEvent)(Object)event).getEventInfo();
        
        // path is checked first, so an event carrying both keys only refreshes the view.
        if (eventInfo.containsKey("path"))
        {
            String path = (String) eventInfo.get("path");
            try {
                // Only the filter-type filter follows the new path here; the toolbar and
                // drill-down filters keep the path set in initialize.
                filterTypeFilter.setAttribute("path", path);
            } catch (AttributeSetException ase) {
                log.error(ase.getMessage(), ase);
            }

            component.refreshData(path);
        }
        else if (eventInfo.containsKey("viewType"))
        {
            String view = (String) eventInfo.get("viewType");
            viewPanel.setViewComponent(view);
            // Re-read after the swap, since the view panel now holds a different component.
            component = viewPanel.getViewComponent();

            try {
                toolbarFilter.setAttribute("component", component);
                drillDownFilter.setAttribute("component", component);
            } catch (AttributeSetException ase) {
                log.error(ase.getMessage(), ase);
            }

            if (buttonPanel != null)
                buttonPanel.setRemoteFileViewComponent(component);

            if (filePanel != null)
                filePanel.setRemoteFileViewComponent(component);

            // A null old value makes the change event fire even when the view name is unchanged.
            firePropertyChange("viewType", null, view);
        }
        
    }

    public ActionSupportFilter getActionSupportFilter(int filter)
    {
        // The filters are null before initialize, so every code returns null then.
        if (filter == TOOLBAR_FILTER)
            return toolbarFilter;
        else if (filter == DRILL_DOWN_FILTER)
            return drillDownFilter;
        else if (filter == FILTER_TYPE_FILTER)
            return filterTypeFilter;
        else if (filter == TABLE_DATA_FILTER)
            return tableDataCellFilter;
        else if (filter == TABLE_HEADER_FILTER)
            return tableColumnHeaderFilter;
        
        // Any unknown code returns null.
        return null;
    }



    /**
     * Set the action provider and move this panel's contents listener to it.
     * @param actionProvider The new action provider.
     */
    public void setActionProvider (SwingActionProvider actionProvider)
    {
    
        // Compared by identity; setting the same provider again does nothing and fires no event.
        // The old provider loses this listener before the new one gains it.
        if (viewerSupport.getActionProvider() != actionProvider)
        {
            SwingActionProvider old = viewerSupport.getActionProvider();
            if (old != null)
            {
                old.removeContentsChangedListener(this);
            }
            viewerSupport.setActionProvider(actionProvider);
            if (actionProvider != null)
            {
                actionProvider.addContentsChangedListener(this);
            }
            
            firePropertyChange("actionProvider", old, actionProvider);
        }
    }
    
    /**
     * Get the action provider.
     * @return the action provider.
     */
    public SwingActionProvider getActionProvider()
    {
        return viewerSupport.getActionProvider();
    }

    /**
     * Set Action visible - by action type and area type
     */
    public void setActionVisible (String actionType, String areaType, boolean visible)
    {
        viewerSupport.setActionVisible (actionType, areaType, visible);
    }

    /**
     * Query whether action is visible
     */
    public boolean isActionVisible (String actionType, String areaType)
    {
        return viewerSupport.isActionVisible (actionType, areaType);
    }

    /**
     * Get the site's unique object.
     * @return the object's Id.
     */
    public Object getUniqueId()
    {
        return viewerSupport.getUniqueId();
    }
    
    /**
     * Set the site's unique object.
     * @param uniqueId The unique object's ID.
     */
    public void setUniqueId (Object uniqueId)
    {
        viewerSupport.setUniqueId (uniqueId);
    }

    public Collection listAreaTypes ()
    {
        return viewerSupport.listAreaTypes();
    }

    public Collection listActionTypes (String areaType)
    {
        return viewerSupport.listActionTypes(areaType);
    }

    public void setActionSupportType(String actionSupportType)
    {
        // Compared with !=, so an equal but distinct string still replaces the value, though
        // firePropertyChange fires nothing for equal non-null values. initialize sets the type on
        // viewerSupport directly, so no event comes from there.
        if (viewerSupport.getActionSupportType() != actionSupportType)
        {
            String old = viewerSupport.getActionSupportType();
            viewerSupport.setActionSupportType(actionSupportType);
            
            firePropertyChange("actionSupportType", old, actionSupportType);
        }
    }

    public String getActionSupportType()
    {
        return viewerSupport.getActionSupportType();
    }
}
