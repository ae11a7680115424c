/*
 * Supplies the column header, data cell and drill down actions of a remote file selector table.
 * createDefaultActions declares the three area types, registers each area's actions, then sets
 * that area's order list from an overridable getter. newActionInstance first asks the remote file
 * strategy factory for a strategy: if one exists, cut, delete and rename get their own classes,
 * other types use the configured action class, and the strategy initializes the action; otherwise
 * the parent table view support builds it. Short action type names come from a map built here from
 * scratch.
 */
package com.ralnoro.actionprovider.support.remotefileselector2;

import com.ralnoro.actionprovider.ActionOrderList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.Area;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.strategies.remotefile2.SwingRemoteFileActionStrategyFactory;
import com.ralnoro.actionprovider.support.tableview.SwingTableViewSupport;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.swing.visuals.remotefileselector2.actions.CutAction;
import com.ralnoro.swing.visuals.remotefileselector2.actions.DeleteAction;
import com.ralnoro.swing.visuals.remotefileselector2.actions.RenameAction;

import java.util.HashMap;
import java.util.Map;

public class SwingRemoteFileSelectorTableViewSupport extends SwingTableViewSupport implements
		SwingRemoteFileTableActionTypeKeysInterface, RemoteFileSelectorAreaInterface {
    
    private static SwingRemoteFileActionUtil util = null;

	static {
		util = new SwingRemoteFileActionUtil();
    }
    
	static final String RB_KEY = "SwingRemoteFileSelectorTableViewSupport.";

	public SwingRemoteFileSelectorTableViewSupport(Class actionClass) {
		super(actionClass);
	}

	/**
	 * Registers only what the parent table view support registers; no remote file specific values
	 * are added.
	 */
	protected void registerDynamicValueInfo() {

		super.registerDynamicValueInfo();
	}    
    
    // Falls back to the superclass when no remote file action strategy exists for the action type.
    public BaseAction newActionInstance(String areaType, String actionType) {
        BaseAction action = null;
        
		// The strategy lookup decides the path: a non-null strategy means this class builds the
		// action, while null hands the whole request to the parent.
		ActionStrategyInterface asi = SwingRemoteFileActionStrategyFactory.getActionStrategy(areaType, actionType, true);
        if (asi != null) {
            try {            	
            	if (actionType.equals(DELETE_ACTION)) {            		                    		
            		action = DeleteAction.class.newInstance();
            	} else if(actionType.equals(CUT_ACTION)) {
            		action = CutAction.class.newInstance();
            	} else if(actionType.equals(RENAME_ACTION)) {
            		action = RenameAction.class.newInstance();
            	} else {
            		// Types other than delete, cut and rename, such as OPEN_FOLDER_ACTION or
            		// PASTE_ACTION when the factory has a strategy for them, use the configured
            		// action class cast to BaseAction.
            		action = (BaseAction) getActionClass().newInstance();
            	}            	
            	
            } catch (InstantiationException ie) {
                // Ignore and return null...
                return null;
            } catch (IllegalAccessException ie) {
                // Ignore and return null...
                return null;
            }

            action.setActionStrategy(asi);
			asi.initializeAction(action, areaType, getLocale());
            // Unlike the toolbar support, the type is set after initializeAction, so the strategy
            // receives an action whose type this method has not yet set.
            action.setActionType(actionType);
    
        } else {                
        	// The parent's result is returned unchanged for types with no remote file strategy.
        	action = super.newActionInstance(areaType, actionType);
        }
        
    	return action;
    }

	protected Map getAreaScopeAttributeMap(ActionSupportFilter filter) {
		return super.getAreaScopeAttributeMap(filter);
	}

	/*
	 * Every area is treated as valid.
	 */
	protected boolean validArea(Area area, ActionSupportFilter filter) {
		return true;
	}

	/**
	 * Registers seven actions: three sort actions, then cut, rename, delete and paste; the order
	 * list set afterwards arranges them differently, with paste first among the edit actions.
	 */
	protected void registerDataCellActions(String areaType) {
		createAndRegisterAction(areaType, "CLEAR_SORT_ACTION");
		createAndRegisterAction(areaType, "SORT_COLUMN_ASCENDING_ACTION");
		createAndRegisterAction(areaType, "SORT_COLUMN_DESCENDING_ACTION");		
        createAndRegisterAction(areaType, CUT_ACTION);        
        createAndRegisterAction(areaType, RENAME_ACTION);
        createAndRegisterAction(areaType, DELETE_ACTION);
        createAndRegisterAction(areaType, PASTE_ACTION);
	}
	
	protected void registerColumnHeaderActions(String areaType) {
		createAndRegisterAction(areaType, "SORT_COLUMN_ASCENDING_ACTION");
		createAndRegisterAction(areaType, "SORT_COLUMN_DESCENDING_ACTION");		
	}
	
	protected void registerDrillDownActions(String areaType) {
		createAndRegisterAction(areaType, OPEN_FOLDER_ACTION);
	}
    
    protected void createDefaultActions() {
		/*
		 * Register all actions associated with the drilldown, columnheader, and data cell areas, plus set the
		 * default order in the orderlist.
		 */
		addAreaType("COLUMN_HEADER_AREA");
		addAreaType("DATA_CELL_AREA");
		addAreaType("DRILL_DOWN_AREA");
		
		registerDrillDownActions("DRILL_DOWN_AREA");
		// Each order list is set only after that area's actions are registered, following the same
		// register-then-order step for all three areas.
		setActionOrderList(getDrillDownAreaOrderList(), null, "DRILL_DOWN_AREA");

		registerColumnHeaderActions("COLUMN_HEADER_AREA");
		setActionOrderList(getColumnHeaderOrderList(), null, "COLUMN_HEADER_AREA");
		
		registerDataCellActions("DATA_CELL_AREA");
		setActionOrderList(getDataCellOrderList(), null, "DATA_CELL_AREA");
    }

	/*
	 * Get the action order list for the drilldown areas.  Add a set of default (pre-registered items)
	 */
	protected ActionOrderList getDrillDownAreaOrderList() {
		// Holds the single drill down entry; setEnabledIfEmpty(false) is applied here and to the
		// data cell list but not to the column header list.
		ActionOrderList fileViewActionsOrderList = new ActionOrderList("ROOT_NAME", 2);
		fileViewActionsOrderList.add(OPEN_FOLDER_ACTION);

		fileViewActionsOrderList.setEnabledIfEmpty(false);

		return fileViewActionsOrderList;
	}
	
	protected ActionOrderList getColumnHeaderOrderList() {
		ActionOrderList columnHeaderOrderList = new ActionOrderList("ROOT_NAME", 3);
		columnHeaderOrderList.add("SORT_COLUMN_ASCENDING_ACTION");
		columnHeaderOrderList.add("SORT_COLUMN_DESCENDING_ACTION");
        
		return columnHeaderOrderList;
	}

    /*
     * Get the action order list for the data cell areas.
     */
	protected ActionOrderList getDataCellOrderList() {		
		// Seven entries: the sort actions first, then paste, delete, cut and rename; subclasses
		// may override this, as the information services table view does with an empty list.
		ActionOrderList detailViewActionsOrderList = new ActionOrderList("ROOT_NAME", 8);
		        
		detailViewActionsOrderList.add("CLEAR_SORT_ACTION");        
		detailViewActionsOrderList.add("SORT_COLUMN_ASCENDING_ACTION");
		detailViewActionsOrderList.add("SORT_COLUMN_DESCENDING_ACTION");
		detailViewActionsOrderList.add(PASTE_ACTION);
		detailViewActionsOrderList.add(DELETE_ACTION);
        detailViewActionsOrderList.add(CUT_ACTION);        
        detailViewActionsOrderList.add(RENAME_ACTION);
		detailViewActionsOrderList.setEnabledIfEmpty(false);

		return detailViewActionsOrderList;
	}     

	
	protected Map initializeShortActionTypeMap() {
		// A new HashMap rather than the parent's map, so only the eight types registered in this
		// class get short names; the COPY, MOVE, SELECT_FILE and EDIT_ACTIONS keys get none.
		Map shortActionTypeMap = new HashMap();		
		shortActionTypeMap.put("CLEAR_SORT_ACTION", "_CS");
		shortActionTypeMap.put("SORT_COLUMN_ASCENDING_ACTION", "_SCA");
		shortActionTypeMap.put("SORT_COLUMN_DESCENDING_ACTION", "_SCD");
		shortActionTypeMap.put(OPEN_FOLDER_ACTION, "_OF");		
		shortActionTypeMap.put(CUT_ACTION, "_CUT");		
		shortActionTypeMap.put(RENAME_ACTION, "_REN");		
		shortActionTypeMap.put(DELETE_ACTION, "_DEL");		
		shortActionTypeMap.put(PASTE_ACTION, "_PAS");	
		
		
		return shortActionTypeMap;
	}
}
