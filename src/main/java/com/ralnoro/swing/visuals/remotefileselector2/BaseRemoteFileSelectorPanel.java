package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.SwingActionProviderViewInterface;
import com.ralnoro.actionprovider.support.SwingViewerSupport;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelDirectoriesOnlyInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;
import com.ralnoro.swing.visuals.remotefileselector2.ifileservice.IFileServiceDateCellRenderer;
import com.ralnoro.swing.visuals.remotefileselector2.ifileservice.IFileServiceEngineCellRenderer;
import com.ralnoro.swing.visuals.remotefileselector2.ifileservice.IFileServiceSizeCellRenderer;
import com.ralnoro.swing.visuals.remotefileselector2.informationservices.InformationServicesFileMetadataNameCellRenderer;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * The panel of the remote file selector (second generation): a toolbar with the location combo
 * box, the view of the current location's items (list or details), and the file name and type
 * fields. It loads its model whenever the model asks for a refresh, offers the actions of its
 * action support type through three filters (toolbar, opening an item, file type), and follows
 * the location and view changes its actions report.
 */
public class BaseRemoteFileSelectorPanel extends JPanel
		implements SwingActionProviderViewInterface, ContentsChangedListener, PropertyChangeListener {

	/** The filter value that lets every type through. */
	public static final String ALL_TYPES = "*";

	/** Selection modes. */
	public static final int FILES_ONLY = 0;
	public static final int DIRECTORIES_ONLY = 1;
	public static final int FILES_AND_DIRECTORIES = 2;

	/** Codes passed to getActionSupportFilter. */
	public static final int TOOLBAR_FILTER = 0;
	public static final int DRILL_DOWN_FILTER = 4;
	public static final int FILTER_TYPE_FILTER = 5;

	private static final String RB_KEY = "RemoteFileSelector.";
	private static final String DEFAULT_SUPPORT_TYPE = "REMOTE_FILE_SELECTOR_COMPOSITE_SUPPORT";

	/** Read by the static showDialog methods after the modal dialog has closed. */
	protected static boolean cancelled;

	public RemoteFileNamePanel filePanel;
	public RemoteFileButtonPanel buttonPanel;
	public RemoteFileComponentPanel viewPanel;
	public String supportType;

	protected BaseRemoteFileModelInterface model;
	protected RemoteFileComponentInterface component;
	protected LinkedHashMap fileTypes;

	protected ActionSupportFilter toolbarFilter;
	protected ActionSupportFilter drillDownFilter;
	protected ActionSupportFilter filterTypeFilter;
	protected SwingViewerSupport viewerSupport;

	// visibility of the button and file name panels
	private boolean[] showPanel = {true, true};
	private boolean showDirectoriesOnly;
	private int selectionMode = FILES_ONLY;
	private boolean multiSelectionEnabled = true;
	private boolean multipleRootLocationsOn;
	private boolean openSelectedFolderItemOn = true;
	private boolean initializing;
	private boolean loading;
	private RemoteFileSelectorDialogInterface dialog;
	private String[] fileSelections;
	private CommonLoggerInterface log = LoggerRepository.getLogger(BaseRemoteFileSelectorPanel.class.getPackage().getName(), null);

	public BaseRemoteFileSelectorPanel() {
		this(false);
	}

	public BaseRemoteFileSelectorPanel(boolean showDirectoriesOnly) {
		this.showDirectoriesOnly = showDirectoriesOnly;
		if (showDirectoriesOnly) {
			selectionMode = DIRECTORIES_ONLY;
		}
	}

	public void initialize(String initialPath, BaseRemoteFileModelInterface model, String supportType, Map filterTypes) {
		if (this.model != null && this.model != model) {
			this.model.removePropertyChangeListener(this);
		}
		this.model = model;
		initialize(initialPath, model, supportType, filterTypes, getDefaultColumnRenderers());
	}

	/**
	 * Builds the panel over a model.
	 *
	 * @param initialPath the location shown first; null or "" keeps the model's own location
	 * @param supportType the action support type (null: the remote file selector's)
	 * @param filterTypes file type label -> type value or List of values, the first one applied
	 *        (null: the default types)
	 * @param columnRenderers the cell renderers of the view's columns, first column first
	 */
	public void initialize(String initialPath, BaseRemoteFileModelInterface model, String supportType, Map filterTypes,
			Object[] columnRenderers) {
		initializing = true;
		try {
			if (this.model != null && this.model != model) {
				this.model.removePropertyChangeListener(this);
			}
			this.model = model;
			this.supportType = supportType != null ? supportType : DEFAULT_SUPPORT_TYPE;

			fileTypes = new LinkedHashMap(filterTypes != null ? filterTypes : getDefaultFilterTypes());
			if (model instanceof RemoteFileModel2Interface && !fileTypes.isEmpty()) {
				((RemoteFileModel2Interface) model).setFilterValues(toFilterValues(fileTypes.values().iterator().next()));
			}
			if (model instanceof RemoteFileModelDirectoriesOnlyInterface) {
				((RemoteFileModelDirectoriesOnlyInterface) model).setDirectoriesOnly(showDirectoriesOnly);
			}
			if (initialPath != null && initialPath.length() > 0) {
				model.setLocation(initialPath);
			}
			loadModel();
			if (model instanceof RemoteFileModel2Interface) {
				model.removePropertyChangeListener(this);
				((RemoteFileModel2Interface) model).addPropertyChangeListener(this);
			}

			if (viewerSupport == null) {
				viewerSupport = new SwingViewerSupport(this);
			}
			viewerSupport.setActionSupportType(this.supportType);
			if (getActionProvider() == null) {
				setActionProvider(new SwingActionProvider());
			}
			toolbarFilter = new ActionSupportFilter(this.supportType, "TOOLBAR_AREA", this);
			drillDownFilter = new ActionSupportFilter(this.supportType, "DRILL_DOWN_AREA", this);
			filterTypeFilter = new ActionSupportFilter(this.supportType, "FILTER_TYPE_AREA", this);

			if (viewPanel != null) {
				removePropertyChangeListener("multiSelectionEnabled", viewPanel);
			}
			viewPanel = new RemoteFileComponentPanel(this);
			component = viewPanel.getViewComponent();
			component.setShowDirectoriesOnly(showDirectoriesOnly);
			component.setSelectionMode(selectionMode);
			component.setActionProvider(getActionProvider());
			viewPanel.setModel(model);
			if (columnRenderers != null) {
				component.setColumnRenderers(columnRenderers);
			}
			addPropertyChangeListener("multiSelectionEnabled", viewPanel);

			String path = model.getLocation();
			try {
				toolbarFilter.setAttribute("path", path);
				toolbarFilter.setAttribute("model", model);
				toolbarFilter.setAttribute("component", component);
				toolbarFilter.setAttribute("previousPath", component.getPreviousPath());
				drillDownFilter.setAttribute("path", path);
				drillDownFilter.setAttribute("component", component);
				filterTypeFilter.setAttribute("model", model);
				filterTypeFilter.setAttribute("path", path);
				filterTypeFilter.setAttribute("filterTypes", fileTypes);
			} catch (AttributeSetException ase) {
				log.error(ase.getMessage(), ase);
			}

			buttonPanel = showPanel[0] ? new RemoteFileButtonPanel(this) : null;
			filePanel = showPanel[1] ? new RemoteFileNamePanel(fileTypes, this) : null;
			if (buttonPanel != null) {
				buttonPanel.setRemoteFileViewComponent(component);
			}
			if (filePanel != null) {
				filePanel.setRemoteFileViewComponent(component);
			}

			removeAll();
			AutoSizingGridLayout mainLayout = new AutoSizingGridLayout(3, 1, 5, 5, true, true, true);
			mainLayout.setRemainderRow(1);
			mainLayout.setIgnoreSizeOfNonVisibleComponents(true);
			setLayout(mainLayout);
			if (buttonPanel != null) {
				add(buttonPanel);
			}
			add(viewPanel);
			if (filePanel != null) {
				mainLayout.setDefaultCellGravity(AutoSizingGridLayout.BOTTOM);
				add(filePanel);
			}

			// The view takes the model's location, which tells the toolbar and location box.
			component.setPath(path);
		} finally {
			initializing = false;
		}
	}

	private static List toFilterValues(Object value) {
		List values = new ArrayList();
		if (value instanceof List) {
			values.addAll((List) value);
		} else {
			values.add(value);
		}
		return values;
	}

	/**
	 * Loads the model's current location, with the wait cursor up. A failure is logged, and shown
	 * to the user when the panel is on the screen.
	 */
	protected void loadModel() {
		if (loading) {
			return;
		}
		loading = true;
		Cursor cursor = getCursor();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			if (model instanceof RemoteFileNavigationModelInterface) {
				((RemoteFileNavigationModelInterface) model).loadFileInfo();
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (isShowing()) {
				JOptionPane.showMessageDialog(this, e.getMessage(), RB.getStringResource(RB_KEY, "error.txt"),
						JOptionPane.ERROR_MESSAGE);
			}
		} finally {
			setCursor(cursor);
			loading = false;
		}
	}

	/**
	 * The model asks for a refresh (its location or filter changed, an item was added or
	 * deleted): the location is loaded again and the view follows it.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if ("refreshNeeded".equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue()) && !loading) {
			loadModel();
			if (component != null && !initializing) {
				updateLocation(model.getLocation());
			}
		}
	}

	private void updateLocation(String path) {
		try {
			if (filterTypeFilter != null) {
				filterTypeFilter.setAttribute("path", path);
				drillDownFilter.setAttribute("path", path);
			}
		} catch (AttributeSetException ase) {
			log.error(ase.getMessage(), ase);
		}
		component.setPath(path);
		applyFileSelections();
	}

	/**
	 * Follows the changes the selector's actions report: new contents or a new location ("path"),
	 * or a new view ("viewType").
	 */
	public void contentsChanged(ContentsChangedEvent event) {
		if (!(event instanceof ActionProviderEvent) || ((ActionProviderEvent) event).getEventInfo() == null) {
			return;
		}
		Map eventInfo = ((ActionProviderEvent) event).getEventInfo();
		if (eventInfo.containsKey("path")) {
			// the location's items changed (added, renamed, moved, deleted) or another location
			// is shown: it is loaded again
			loadModel();
			updateLocation(model.getLocation());
		} else if (eventInfo.containsKey("viewType")) {
			String view = (String) eventInfo.get("viewType");
			viewPanel.setViewComponent(view);
			component = viewPanel.getViewComponent();
			try {
				toolbarFilter.setAttribute("component", component);
				drillDownFilter.setAttribute("component", component);
			} catch (AttributeSetException ase) {
				log.error(ase.getMessage(), ase);
			}
			if (buttonPanel != null) {
				buttonPanel.setRemoteFileViewComponent(component);
			}
			if (filePanel != null) {
				filePanel.setRemoteFileViewComponent(component);
			}
			firePropertyChange("viewType", null, view);
		}
	}

	/**
	 * The file types offered when none are given: all types.
	 */
	protected LinkedHashMap getDefaultFilterTypes() {
		LinkedHashMap types = new LinkedHashMap();
		types.put(RB.getStringResource(RB_KEY, "allFiles.txt"), ALL_TYPES);
		return types;
	}

	/**
	 * The cell renderers of the view's columns: name, size, modified date, engine.
	 */
	protected Object[] getDefaultColumnRenderers() {
		return new Object[] {new InformationServicesFileMetadataNameCellRenderer(), IFileServiceSizeCellRenderer.defaultInstance,
				IFileServiceDateCellRenderer.defaultInstance, IFileServiceEngineCellRenderer.defaultInstance};
	}

	/**
	 * The columns the details view shows; null shows every column of the model.
	 */
	public TableColumnModel getDisplayedColumns() {
		return null;
	}

	/**
	 * Puts the localized headers on the displayed columns.
	 */
	public void updateColumnHeaders(TableColumnModel displayedColumnsModel) {
	}

	/**
	 * @return the type and location of an item named in the name field (a name in the current
	 *         location or a full path); the type is null when no such item exists
	 */
	public String[] getFileInfoForName(String name) {
		String[] info = null;
		if (model instanceof RemoteFileModel2Interface) {
			info = ((RemoteFileModel2Interface) model).getFileInfo(name);
		}
		String[] result = new String[2];
		if (info != null && info.length > 1) {
			result[0] = info[0];
			result[1] = info[1];
		}
		if (result[1] == null) {
			if (RemoteFileVisualsUtil.startsWithValidAbsolutePathIndentifier(model, name)
					|| !(model instanceof RemoteFileModel2Interface)) {
				result[1] = name;
			} else {
				result[1] = ((RemoteFileModel2Interface) model).buildFullyQualifiedLocation(model.getLocation(), name);
			}
		}
		return result;
	}

	/**
	 * @param returnSelectedItems true: the chosen items; false: the location shown
	 * @return the locations chosen
	 */
	public List getReturnedInformation(boolean returnSelectedItems) {
		if (!returnSelectedItems) {
			List location = new ArrayList();
			location.add(model.getLocation());
			return location;
		}
		return getSelectedItems();
	}

	/**
	 * The locations of the selected items when they suit the selection mode, else the item named
	 * in the name field, else (folders only) the location shown.
	 */
	protected List getSelectedItems() {
		List items = new ArrayList();
		List selections = getSelectedItemObjects();
		if (RemoteFileVisualsUtil.hasValidSelectionDependingOnSelectionMode(selections, getSelectionMode())) {
			for (Iterator it = selections.iterator(); it.hasNext();) {
				items.add(((RemoteFileMetadataInterface) it.next()).getLocation());
			}
			return items;
		}
		String name = filePanel != null ? filePanel.getFileName() : null;
		if (name != null && name.trim().length() > 0) {
			items.add(getFileInfoForName(name.trim())[1]);
		} else if (getSelectionMode() == DIRECTORIES_ONLY) {
			items.add(model.getLocation());
		}
		return items;
	}

	/**
	 * @return the selected items (RemoteFileMetadataInterface)
	 */
	public List getSelectedItemObjects() {
		List selections = component != null ? component.getSelections() : null;
		return selections != null ? new ArrayList(selections) : new ArrayList();
	}

	public ActionSupportFilter getActionSupportFilter(int filter) {
		if (filter == TOOLBAR_FILTER) {
			return toolbarFilter;
		} else if (filter == DRILL_DOWN_FILTER) {
			return drillDownFilter;
		} else if (filter == FILTER_TYPE_FILTER) {
			return filterTypeFilter;
		}
		return null;
	}

	public BaseRemoteFileModelInterface getModel() {
		return model;
	}

	/**
	 * @return the view shown (a RemoteFileComponent, so also a Swing component)
	 */
	public RemoteFileComponent getViewComponent() {
		return (RemoteFileComponent) component;
	}

	/**
	 * Selects the items with these names in the view, now and once the next location is loaded.
	 */
	public void setFileSelections(String[] names) {
		fileSelections = names;
		applyFileSelections();
	}

	private void applyFileSelections() {
		if (fileSelections == null || component == null || !(component.getViewComponent() instanceof JTable)) {
			return;
		}
		JTable table = (JTable) component.getViewComponent();
		if (!(table.getModel() instanceof SortableTableModelAdapter)) {
			return;
		}
		SortableTableModelAdapter sortModel = (SortableTableModelAdapter) table.getModel();
		List names = Arrays.asList(fileSelections);
		boolean found = false;
		for (int row = 0; row < model.getRowCount(); row++) {
			RemoteFileMetadataInterface node = model.getNodeAt(row);
			if (node != null && names.contains(node.getName())) {
				int viewRow = sortModel.convertRowIndexToView(row);
				if (viewRow >= 0) {
					table.addRowSelectionInterval(viewRow, viewRow);
					found = true;
				}
			}
		}
		if (found) {
			fileSelections = null;
		}
	}

	public boolean isInitializing() {
		return initializing;
	}

	public void setCancelled(boolean value) {
		cancelled = value;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setDialog(RemoteFileSelectorDialogInterface dialog) {
		this.dialog = dialog;
	}

	public RemoteFileSelectorDialogInterface getDialog() {
		return dialog;
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	public void setSelectionMode(int mode) {
		selectionMode = mode;
		if (component != null) {
			component.setSelectionMode(mode);
		}
	}

	public boolean isMultiSelectionEnabled() {
		return multiSelectionEnabled;
	}

	public void setMultiSelectionEnabled(boolean enabled) {
		boolean old = multiSelectionEnabled;
		multiSelectionEnabled = enabled;
		firePropertyChange("multiSelectionEnabled", old, enabled);
	}

	public boolean isMultipleRootLocationsOn() {
		return multipleRootLocationsOn;
	}

	public void setMultipleRootLocationsOn(boolean on) {
		boolean old = multipleRootLocationsOn;
		multipleRootLocationsOn = on;
		firePropertyChange("locationRootType", old, on);
	}

	/**
	 * Whether selecting a folder puts its name in the name field, so that accepting opens it.
	 */
	public boolean isOpenSelectedFolderItemOn() {
		return openSelectedFolderItemOn;
	}

	public void setOpenSelectedFolderItemOn(boolean on) {
		openSelectedFolderItemOn = on;
	}

	public void setShowDirectoriesOnly(boolean showDirectoriesOnly) {
		this.showDirectoriesOnly = showDirectoriesOnly;
	}

	public boolean isShowDirectoriesOnly() {
		return showDirectoriesOnly;
	}

	/** Read by initialize. */
	public void setShowButtonPanel(boolean show) {
		showPanel[0] = show;
	}

	/** Shows or hides the name and type panel; read by initialize too. */
	public void setShowFileNamePanel(boolean show) {
		showPanel[1] = show;
		if (filePanel != null) {
			filePanel.setVisible(show);
			revalidate();
		}
	}

	public void setActionProvider(SwingActionProvider actionProvider) {
		if (viewerSupport == null) {
			viewerSupport = new SwingViewerSupport(this);
		}
		SwingActionProvider old = viewerSupport.getActionProvider();
		if (old != actionProvider) {
			if (old != null) {
				old.removeContentsChangedListener(this);
			}
			viewerSupport.setActionProvider(actionProvider);
			if (actionProvider != null) {
				actionProvider.addContentsChangedListener(this);
			}
			if (component != null) {
				component.setActionProvider(actionProvider);
			}
			firePropertyChange("actionProvider", old, actionProvider);
		}
	}

	public SwingActionProvider getActionProvider() {
		return viewerSupport != null ? viewerSupport.getActionProvider() : null;
	}

	public void setActionVisible(String actionType, String areaType, boolean visible) {
		viewerSupport.setActionVisible(actionType, areaType, visible);
	}

	public boolean isActionVisible(String actionType, String areaType) {
		return viewerSupport.isActionVisible(actionType, areaType);
	}

	public Object getUniqueId() {
		return viewerSupport.getUniqueId();
	}

	public void setUniqueId(Object uniqueId) {
		viewerSupport.setUniqueId(uniqueId);
	}

	public Collection listAreaTypes() {
		return viewerSupport.listAreaTypes();
	}

	public Collection listActionTypes(String areaType) {
		return viewerSupport.listActionTypes(areaType);
	}

	public void setActionSupportType(String actionSupportType) {
		if (viewerSupport == null) {
			viewerSupport = new SwingViewerSupport(this);
		}
		String old = viewerSupport.getActionSupportType();
		viewerSupport.setActionSupportType(actionSupportType);
		supportType = actionSupportType;
		firePropertyChange("actionSupportType", old, actionSupportType);
	}

	public String getActionSupportType() {
		return viewerSupport != null ? viewerSupport.getActionSupportType() : supportType;
	}
}
