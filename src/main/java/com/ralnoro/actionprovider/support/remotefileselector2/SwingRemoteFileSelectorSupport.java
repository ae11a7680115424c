/*
 * Supplies the toolbar and filter-type actions of a remote file selector. createDefaultActions
 * registers four toolbar actions and one filter action through createAndRegisterAction.
 * newActionInstance builds an action for a given area and action type: it picks a concrete action
 * class, attaches a strategy from the remote file strategy factory, and lets that strategy
 * initialize the action with the current locale. A static utility instance, shared by all
 * instances of the class, supplies the toolbar's dynamic location value.
 */
package com.ralnoro.actionprovider.support.remotefileselector2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.strategies.remotefile2.SwingRemoteFileActionStrategyFactory;
import com.ralnoro.actionprovider.support.ShortActionTypeNames;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.swing.visuals.remotefileselector2.actions.AddFolderAction;
import com.ralnoro.swing.visuals.remotefileselector2.actions.GoBackAction;
import com.ralnoro.swing.visuals.remotefileselector2.actions.ViewSelectionAction;

import java.util.Map;

public class SwingRemoteFileSelectorSupport extends BaseRemoteFileSelectorSupport {

    public static final String RB_KEY = "SwingRemoteFileSelectorSupport.";
    
    // Holds an initialized instance of a Util class that services requests for dynamic data.
    private static SwingRemoteFileActionUtil util = null;

    static {
        // Instantiate static utility instance
        util = new SwingRemoteFileActionUtil();
    }

	public SwingRemoteFileSelectorSupport(Class actionClass) {
		super(actionClass);
	}

	/*
	 * Register the dynamic value info for the toolbar + fully qualified location and the filter combo
	 */
	protected void registerDynamicValueInfo() {

		addDynamicValueInfo("TOOLBAR_AREA", "model", null, null, null, false);
		// The toolbar's fully qualified location is read by calling
		// getRemoteFileServerModelParentPath on the shared util, while the two model entries name
		// no method or target.
		addDynamicValueInfo("TOOLBAR_AREA", "fullyQualifiedLocation", "getRemoteFileServerModelParentPath", util, null, false);
		addDynamicValueInfo("FILTER_TYPE_AREA", "model", null, null, null, false);
	}
    

    public BaseAction newActionInstance(String areaType, String actionType) {
        BaseAction action = null;
        Class _actionClass = getActionClass();
        
        // Go back, add folder and view selection get their own action classes; any other type,
        // such as UP_ONE_LEVEL_ACTION or FILTER_TYPE_ACTION, is created from the configured action
        // class.
        if (_actionClass != null) {
            try {            	
            	if ("GO_BACK_ACTION".equals(actionType)) {                	
                	action = GoBackAction.class.newInstance();
            	} else if("ADD_FOLDER_ACTION".equals(actionType)) {
            		action = AddFolderAction.class.newInstance();
            	} else if("VIEW_SELECTION_ACTION".equals(actionType)) {
            		action = ViewSelectionAction.class.newInstance();
				} 

				else {
					// The cast requires the configured action class to produce a SwingAction; any
					// other type throws ClassCastException here, which is not caught.
					action = (SwingAction) _actionClass.newInstance();
				}
            } catch (InstantiationException ie) {
                // Ignore and return null...
                return null;
            } catch (IllegalAccessException ie) {
                // Ignore and return null...
                return null;
            }
        }

        // An area and type pair with no remote file strategy yields null, and the action created
        // above is discarded.
        ActionStrategyInterface asi = SwingRemoteFileActionStrategyFactory.getActionStrategy(areaType, actionType, true);
        if (asi == null) {
            return null;
        }
        
        action.setActionStrategy(asi);        
        action.setActionType(actionType);
        // Strategy and type are set before initializeAction, so the strategy receives an action
        // already bound to both.
        asi.initializeAction(action, areaType, getLocale());
        
        return action;
    }

	protected Map getAreaScopeAttributeMap(ActionSupportFilter filter) {
		return super.getAreaScopeAttributeMap(filter);
	}

	/*
	 * Returns a mapping of full action type names to short action type names
	 */
	protected Map initializeShortActionTypeMap() {
		// Starts from the parent's map and adds five entries, so parent mappings stay unless a key
		// here replaces them.
		Map shortActionTypeMap = super.initializeShortActionTypeMap();
		
		shortActionTypeMap.put("UP_ONE_LEVEL_ACTION", "_UOL");
		
		shortActionTypeMap.put("GO_BACK_ACTION", "_GBA");
        shortActionTypeMap.put("ADD_FOLDER_ACTION", "_ANFA");
        shortActionTypeMap.put("VIEW_SELECTION_ACTION", "_VSA");
		shortActionTypeMap.put("FILTER_TYPE_ACTION", ShortActionTypeNames.FILTER_TYPE_ACTION);
		
		return shortActionTypeMap;
	}


    
    protected void createDefaultActions() {                		
		registerToolBarActions("TOOLBAR_AREA");
		registerFilterActions("FILTER_TYPE_AREA");
    }

	protected void registerFilterActions(String areaType) {
		createAndRegisterAction(areaType, "FILTER_TYPE_ACTION");
	}

	protected void registerToolBarActions(String areaType) {
		createAndRegisterAction(areaType, "GO_BACK_ACTION");
		createAndRegisterAction(areaType, "UP_ONE_LEVEL_ACTION");
	    createAndRegisterAction(areaType, "ADD_FOLDER_ACTION");
	    createAndRegisterAction(areaType, "VIEW_SELECTION_ACTION");
	}
}
