/*
 * Builds the Swing actions shown in the remote file selector and supplies the values they read
 * when they run. createDefaultActions registers a fixed set of actions, each under a named area,
 * by calling newActionInstance. That method creates an action object, attaches a command, label,
 * tooltip, mnemonic and icon taken from resource bundles, and declares the action's attribute
 * slots with null placeholders. getAreaScopeAttributeMap fills those slots from an
 * ActionSupportFilter, renaming some keys on the way. The action-type string constants declared
 * here are the keys that tie the two steps together.
 */
package com.ralnoro.actionprovider.support.remotefileselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.relational.ClearSortCommand;
import com.ralnoro.commands.remotefileselector.FilterTypeCommand;
import com.ralnoro.commands.remotefileselector.GoBackCommand;
import com.ralnoro.commands.remotefileselector.OpenFolderCommand;
import com.ralnoro.commands.remotefileselector.SortFoldersFirstCommand;
import com.ralnoro.commands.remotefileselector.StartSearchCommand;
import com.ralnoro.commands.remotefileselector.UpOneLevelCommand;
import com.ralnoro.entities.AttributeDescriptorInterface;
import com.ralnoro.entities.AttributeType;
import com.ralnoro.swing.visuals.remotefileselector.actions.GoBackAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.OpenFolderAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.StartSearchAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.UpOneLevelAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.ViewSelectionAction;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 *  Container for actions/commands that can be executed in the RemoteFileSelector 
 *  component.
 *
 */
public class SwingRemoteFileSelectorSupport extends BaseRemoteFileSelectorSupport implements RemoteFileSelectorAreaInterface  {
	/**
	 * Prefix for this class's resource lookups; in the shown code it selects the image names for
	 * the action icons.
	 */
	public static final String RB_KEY = "SwingRemoteFileSelectorSupport.";
	public static final String TABLE_COLUMN_HEADER_AREA = "TABLE_COLUMN_HEADER_AREA";
	public static final String TABLE_DATA_CELL_AREA = "TABLE_DATA_CELL_AREA";
	/**
	 * Area names under which the sort and clear-sort actions are registered, once for the column
	 * header and once for data cells.
	 */
	public static final String DATA_CELL_AREA = "DATA_CELL_AREA";
	public static final String COLUMN_HEADER_AREA = "COLUMN_HEADER_AREA";
	/**
	 * Action type keys. newActionInstance compares them with ==, so a caller must pass these
	 * constants or equal string literals, which Java interns. An equal string built at run time
	 * matches no branch.
	 */
	public static final String UP_ONE_LEVEL_ACTION = "UP_ONE_LEVEL_ACTION";
	public static final String GO_BACK_ACTION = "GO_BACK_ACTION";
	public static final String FIND_ACTION = "FIND_ACTION";
	public static final String VIEW_SELECTION_ACTION = "VIEW_SELECTION_ACTION";
	public static final String OPEN_FOLDER_ACTION = "OPEN_FOLDER_ACTION";
	public static final String FILTER_TYPE_ACTION = "FILTER_TYPE_ACTION";
	public static final String START_SEARCH_ACTION = "START_SEARCH_ACTION";
	public static final String SORT_COLUMN_ASCENDING_ACTION = "SORT_COLUMN_ASCENDING_ACTION";
	public static final String SORT_COLUMN_DESCENDING_ACTION = "SORT_COLUMN_DESCENDING_ACTION";
	public static final String CLEAR_SORT_ACTION = "CLEAR_SORT_ACTION";
	public static final String CUT_ACTION = "CUT_ACTION";
	
	/**
	 * The given class is the one newActionInstance instantiates reflectively. Its name is also
	 * handed to several of the commands.
	 */
	public SwingRemoteFileSelectorSupport(Class actionClass) {
		super(actionClass);
	}

	/**
	 * Registers twelve actions, three of them on the toolbar in the order view selection, go back,
	 * up one level. Each call creates a fresh instance, so the header and cell areas get separate
	 * objects for the same clear-sort, ascending and descending types.
	 */
	protected void createDefaultActions() {
		addDefaultAction(newActionInstance("TOOLBAR_AREA", VIEW_SELECTION_ACTION), "TOOLBAR_AREA");
		addDefaultAction(newActionInstance("TOOLBAR_AREA", GO_BACK_ACTION), "TOOLBAR_AREA");
		addDefaultAction(newActionInstance("TOOLBAR_AREA", UP_ONE_LEVEL_ACTION), "TOOLBAR_AREA");
		addDefaultAction(newActionInstance("DRILL_DOWN_AREA", OPEN_FOLDER_ACTION), "DRILL_DOWN_AREA");
		addDefaultAction(newActionInstance("FILTER_TYPE_AREA", FILTER_TYPE_ACTION), "FILTER_TYPE_AREA");
		addDefaultAction(newActionInstance("SEARCH_BUTTON_AREA", START_SEARCH_ACTION), "SEARCH_BUTTON_AREA");
		addDefaultAction(newActionInstance(COLUMN_HEADER_AREA, CLEAR_SORT_ACTION), COLUMN_HEADER_AREA);
		addDefaultAction(newActionInstance(DATA_CELL_AREA, CLEAR_SORT_ACTION), DATA_CELL_AREA);
		addDefaultAction(newActionInstance(COLUMN_HEADER_AREA, SORT_COLUMN_ASCENDING_ACTION), COLUMN_HEADER_AREA);
		addDefaultAction(newActionInstance(DATA_CELL_AREA, SORT_COLUMN_ASCENDING_ACTION), DATA_CELL_AREA);
		addDefaultAction(newActionInstance(COLUMN_HEADER_AREA, SORT_COLUMN_DESCENDING_ACTION), COLUMN_HEADER_AREA);
		addDefaultAction(newActionInstance(DATA_CELL_AREA, SORT_COLUMN_DESCENDING_ACTION), DATA_CELL_AREA);
	}

	/**
	 * Returns a configured action for actionType, or null when no action class is set or it cannot
	 * be instantiated. The areaType argument is not read here; only actionType chooses the
	 * configuration.
	 */
	public BaseAction newActionInstance(String areaType, String actionType) {
		SwingAction action = null;
		Class _actionClass = getActionClass();
		if (_actionClass == null) return null;
		try {
			// Needs an accessible no-argument constructor. Instantiation and access failures are
			// swallowed, leaving action null so the method returns null below. A class that is not
			// a SwingAction throws ClassCastException, which is not caught.
			action = (SwingAction)_actionClass.newInstance();
		} catch (InstantiationException ie) {
		} catch (IllegalAccessException ie) {
		} 
		if (action == null) return null;

		// Attributes specific to actions for specific areas go in the 	
		// following if/else block.
		if ( actionType == CLEAR_SORT_ACTION ) {
			// The raw resource text goes to setLabelAndMnemonicOnAction, while its mnemonic-free
			// form names the command and serves as the tooltip.
			String text = com.ralnoro.commands.relational.RB.getStringResource("ClearSortCommand.", "clearSort.txt");
			String commandName = Util.getLabelWithoutMnemonic(text);
			action.setCommand(new ClearSortCommand(commandName));
			Util.setLabelAndMnemonicOnAction(action, text);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			action.putValue(Action.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY,"blankImage.image")));

			// Null placeholders declare the slots the command reads. At run time their values come
			// from the map built in getAreaScopeAttributeMap.
			action.putValue("model", null);
			action.putValue("column", null);
		} else if ( actionType == SORT_COLUMN_ASCENDING_ACTION ) {
			String text = com.ralnoro.commands.relational.RB.getStringResource("SortCommand.", "sortAscending.txt");
			String commandName = Util.getLabelWithoutMnemonic(text);
			// Ascending passes 0 here and the descending branch passes 1. The two branches differ
			// only in that value, the resource key and the icon.
			action.setCommand(new SortFoldersFirstCommand(commandName, 0));
			Util.setLabelAndMnemonicOnAction(action, text);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			action.putValue(Action.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY,"sortAscImage.image")));
			action.putValue("model", null);
			action.putValue("column", null);
		} else if ( actionType == SORT_COLUMN_DESCENDING_ACTION ) {
			String text = com.ralnoro.commands.relational.RB.getStringResource("SortCommand.", "sortDescending.txt");
			String commandName = Util.getLabelWithoutMnemonic(text);
			action.setCommand(new SortFoldersFirstCommand(commandName, 1));
			Util.setLabelAndMnemonicOnAction(action, text);
			action.putValue(Action.SHORT_DESCRIPTION, commandName); 
			action.putValue(Action.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY,"sortDescImage.image")));
			action.putValue("model", null);
			action.putValue("column", null);
		} else if ( actionType == UP_ONE_LEVEL_ACTION ) {
			// Replaces the reflectively created instance with a concrete UpOneLevelAction and
			// discards the first one. The configured class must still instantiate, or the method
			// has already returned null, but it now supplies only its name to the command.
			action = new UpOneLevelAction();
			String commandName = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("UpOneLevelCommand.", "upOneLevelToolText.txt");
			action.setCommand(new UpOneLevelCommand(commandName, _actionClass.getName()));
			action.putValue(Action.NAME, commandName);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			// The mnemonic resource is appended to "VK_" to form a key-code name, so a resource
			// value of U yields VK_U, which getKeyMapping turns into a code. It is boxed because
			// MNEMONIC_KEY is stored as an Integer.
			Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("UpOneLevelCommand.", "upOneLevelMnemonic.txt")));
			action.putValue(Action.MNEMONIC_KEY, keyEvent);
			action.putValue(Action.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "upImage.image")));

			action.setReturnStatus(2);

			action.putValue("component", null);
			// Right after the component slot is created, its descriptor is fetched and typed
			// against the RemoteFileComponent interface. The go-back, view-selection and
			// open-folder branches repeat this typing.
			AttributeDescriptorInterface descriptor = action.getAttributeDescriptor("component");
			descriptor.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));

			action.putValue("model", null);
			action.putValue("path", null);
		} else if (actionType == GO_BACK_ACTION ) {
			// Like up one level, but the command reads previousPath instead of path.
			action = new GoBackAction();
			String commandName = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("GoBackCommand.", "goBackToolText.txt");
			action.setCommand(new GoBackCommand(commandName, _actionClass.getName()));
			action.putValue(Action.NAME, commandName);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("GoBackCommand.", "goBackMnemonic.txt")));
			action.putValue(Action.MNEMONIC_KEY, keyEvent);
			action.putValue(Action.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "backImage.image")));
			action.putValue("component", null);
			AttributeDescriptorInterface descriptor = action.getAttributeDescriptor("component");
			descriptor.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));

			action.putValue("model", null);
			action.putValue("previousPath", null);
		} else if (actionType == VIEW_SELECTION_ACTION) {
			// Unlike the other branches, no command is attached here. The action only carries its
			// label, mnemonic, icon and the typed component slot.
			action = new ViewSelectionAction();
			String commandName = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("ViewSelectionAction.", "viewSelectionToolText.txt");
			action.putValue(Action.NAME, commandName);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("ViewSelectionAction.", "viewSelectionToolMnemonic.txt")));
			action.putValue(Action.MNEMONIC_KEY, keyEvent);
			action.putValue(Action.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "viewImage.image")));
			action.putValue("component", null);
			AttributeDescriptorInterface descriptor = action.getAttributeDescriptor("component");
			descriptor.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));
		} else if (actionType == OPEN_FOLDER_ACTION ) {
			// Gets no icon, and declares a modelColumn slot alongside path, model and component.
			action = new OpenFolderAction();
			String commandName = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("OpenFolderCommand.", "openFolderToolText.txt");
			action.setCommand(new OpenFolderCommand(commandName, _actionClass.getName()));
			action.putValue(Action.NAME, commandName);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("OpenFolderCommand.", "openFolderToolMnemonic.txt")));
			action.putValue(Action.MNEMONIC_KEY, keyEvent);
			action.putValue("path", null);
			action.putValue("model", null);
			action.putValue("component", null);
			AttributeDescriptorInterface descriptor = action.getAttributeDescriptor("component");
			descriptor.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));
			action.putValue("modelColumn", null);
		} else if (actionType == FILTER_TYPE_ACTION ) {
			// Keeps the reflectively created instance, unlike the other toolbar-style branches,
			// and declares no component slot.
			String commandName = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("FilterTypeCommand.", "filterTypeToolText.txt");
			action.setCommand(new FilterTypeCommand(commandName, _actionClass.getName()));
			action.putValue(Action.NAME, commandName);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("FilterTypeCommand.", "filterTypeToolMnemonic.txt")));
			action.putValue(Action.MNEMONIC_KEY, keyEvent);
			
			action.putValue("path", null);
			action.putValue("model", null);
			action.putValue("filterTypes", null);
		} else if (actionType == START_SEARCH_ACTION) {
			// The nine search slots declared here each have a key of the same name in
			// getAreaScopeAttributeMap.
			action = new StartSearchAction();
			String commandName = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("StartSearchCommand.", "startSearchToolText.txt");
			action.setCommand(new StartSearchCommand(commandName, _actionClass.getName()));
			action.putValue(Action.NAME, commandName);
			action.putValue(Action.SHORT_DESCRIPTION, commandName);
			Integer keyEvent = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("StartSearchCommand.", "startSearchToolMnemonic.txt")));
			action.putValue(Action.MNEMONIC_KEY, keyEvent);
			action.putValue("searchText", null);
			action.putValue("searchContext", null);
			action.putValue("startingPath", null);
			action.putValue("recursive", null);
			action.putValue("serviceModel", null);
			action.putValue("remoteModel", null);
			action.putValue("startDateTime", null);
			action.putValue("endDateTime", null);
			action.putValue("searchPanel", null);
		}

		// Runs for every type. An actionType that matches no branch still yields the bare
		// configured instance, with only its type set.
		action.setActionType(actionType);
		return action;
	}

	/**
	 * Builds a new map on each call, keyed by action attribute name, with each value read from the
	 * filter. Keys that appear twice repeat the same lookup, so the later put leaves the value
	 * unchanged and the map ends with nineteen distinct keys.
	 */
	protected Map getAreaScopeAttributeMap(ActionSupportFilter filter) {
		Map areaScopeAttributeMap = new HashMap();

		// Maps each action attribute to the filter attribute it is read from.
		// Note that 'column' is filled from the filter's 'modelColumn',
		// 'tableModel' from the filter's 'model' and 'table' from its viewer.
		areaScopeAttributeMap.put("path", filter.getAttribute("path"));
		areaScopeAttributeMap.put("model", filter.getAttribute("model"));
		areaScopeAttributeMap.put("column", filter.getAttribute("modelColumn"));
		areaScopeAttributeMap.put("modelColumn", filter.getAttribute("modelColumn"));
		areaScopeAttributeMap.put("previousPath", filter.getAttribute("previousPath"));

		// Attributes used by the search and component-bound actions. parent has no matching
		// placeholder in newActionInstance.
		areaScopeAttributeMap.put("searchPanel", filter.getAttribute("searchPanel"));
		areaScopeAttributeMap.put("parent", filter.getAttribute("parent"));
		areaScopeAttributeMap.put("serviceModel", filter.getAttribute("serviceModel"));
		areaScopeAttributeMap.put("component", filter.getAttribute("component"));
		areaScopeAttributeMap.put("filterTypes", filter.getAttribute("filterTypes"));

		// Search criteria read by the start-search action, one entry for each of the slots it
		// declares.
		areaScopeAttributeMap.put("searchText", filter.getAttribute("searchText"));
		areaScopeAttributeMap.put("searchContext", filter.getAttribute("searchContext"));
		areaScopeAttributeMap.put("startingPath", filter.getAttribute("startingPath"));
		areaScopeAttributeMap.put("recursive", filter.getAttribute("recursive"));
		areaScopeAttributeMap.put("serviceModel", filter.getAttribute("serviceModel"));
		areaScopeAttributeMap.put("remoteModel", filter.getAttribute("remoteModel"));
		areaScopeAttributeMap.put("startDateTime", filter.getAttribute("startDateTime"));
		areaScopeAttributeMap.put("endDateTime", filter.getAttribute("endDateTime"));
		areaScopeAttributeMap.put("serviceModel", filter.getAttribute("serviceModel"));
		areaScopeAttributeMap.put("table", filter.getAttribute("viewer"));
		areaScopeAttributeMap.put("tableModel", filter.getAttribute("model"));
		areaScopeAttributeMap.put("searchPanel", filter.getAttribute("searchPanel"));
		return areaScopeAttributeMap;
	}
}
