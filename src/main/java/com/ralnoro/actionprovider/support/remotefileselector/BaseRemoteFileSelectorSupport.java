package com.ralnoro.actionprovider.support.remotefileselector;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.Area;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.support.BaseActionProviderSupport;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for remote file selector action support. It registers one default action for each
 * of the combo, toolbar and search button areas, and answers status and attribute requests for
 * those areas.
 */
abstract public class BaseRemoteFileSelectorSupport extends BaseActionProviderSupport implements RemoteFileSelectorAreaInterface
{

   /**
    * These action type keys are compared with equals in getActionStatus, so the strings must stay
    * identical to the types the actions are created with.
    */
   public static final String OPEN_FOLDER_ACTION          = "OPEN_FOLDER_ACTION";
   public static final String UP_ONE_LEVEL_ACTION         = "UP_ONE_LEVEL_ACTION";
   public static final String START_SEARCH_ACTION         = "START_SEARCH_ACTION";
   public static final String ADD_FOLDER_ACTION           = "ADD_FOLDER_ACTION";
   public static final String DISPLAY_SEARCH_RESULTS_ACTION           = "DISPLAY_SEARCH_RESULTS_ACTION";


   /**
    * Public constructor
    */
   public BaseRemoteFileSelectorSupport(Class actionClass) {
      super(actionClass);
   }

   /**
    * initialize implementation. This method is called immediately after the instance of the ActionProviderSupport is
    * created. When overriding this method, be sure to call the super before creating any actions.
    *
    * @override
    */
   public void initialize() {
      // Runs right after construction, so the default actions exist before any status or attribute
      // request is made.
      createDefaultActions();
   }

   /**
    * Registers the default actions for the combo, toolbar and search button areas and adds the tree, drill down
    * and filter type area types. Subclasses should call this method when overriding createDefaultActions.
    *
    * @override. Must be called from overridden methods.
    */
   protected void createDefaultActions() {
      // Each action is created for the same area type it is registered to. The tree, drill down
      // and filter type areas are added as area types only and get no default action.
      addDefaultAction(newActionInstance("COMBO_AREA", OPEN_FOLDER_ACTION), "COMBO_AREA");
      addDefaultAction(newActionInstance("TOOLBAR_AREA", UP_ONE_LEVEL_ACTION), "TOOLBAR_AREA");
      addDefaultAction(newActionInstance("SEARCH_BUTTON_AREA", START_SEARCH_ACTION), "SEARCH_BUTTON_AREA");
      addAreaType("TREE_AREA");
      addAreaType("DRILL_DOWN_AREA");
      addAreaType("FILTER_TYPE_AREA");
   }

   /**
    * Retrieve the attributes from the filter and return a map containing those attributes as values.
    *
    * @param filter the filter to retrieve the attributes from
    * @return the map of attributes
    * @override. Should be implemented by all subclasses.
    */
   protected Map getAreaScopeAttributeMap(ActionSupportFilter filter) {

      HashMap areaScopeAttributeMap = new HashMap();
      String areaType = filter.getAreaType();

      RemoteFileServerModelInterface remoteFileServerModel = null;

      // areaType must not be null. For COMBO_AREA and TOOLBAR_AREA the filter must carry a
      // "model", or the getPath call throws a NullPointerException. Any other area type gets an
      // empty map.
      if (areaType.equals("COMBO_AREA")) {

         remoteFileServerModel = (RemoteFileServerModelInterface) filter.getAttribute("model");
         areaScopeAttributeMap.put("model", remoteFileServerModel);
         areaScopeAttributeMap.put("modelColumn", filter.getAttribute("modelColumn"));
         areaScopeAttributeMap.put("path", remoteFileServerModel.getPath());

      } else if (areaType.equals("TOOLBAR_AREA")) {

         remoteFileServerModel = (RemoteFileServerModelInterface) filter.getAttribute("model");
         areaScopeAttributeMap.put("model", remoteFileServerModel);
         areaScopeAttributeMap.put("path", remoteFileServerModel.getPath());

      } else if (areaType.equals("SEARCH_BUTTON_AREA")) {

         areaScopeAttributeMap.put("serviceModel", filter.getAttribute("serviceModel"));
         areaScopeAttributeMap.put("remoteModel", filter.getAttribute("remoteModel"));

      }

      return areaScopeAttributeMap;
   }

   /**
    * Use this method if you have extended the RemoteFileSelectorSupport and added additional actions to an area.
    *
    * @param action the action to get the status for
    * @param actionFilter the action filter
    * @return the new status.
    */
   protected int getActionStatus(BaseAction action, ActionSupportFilter actionFilter) {

      // Get the current action status based on the default algorithm.
      int status = super.getActionStatus(action, actionFilter);

      // Only an active action (status 0) is adjusted further.
      if (status == STATUS_ACTIVE) {

         String actionType = action.getActionType();

         // We have to change the action status based on what kind of action we are executing.
         if (actionType.equals(OPEN_FOLDER_ACTION)) {

            // Hide the open folder action for every model column but the first
            Integer column = (Integer) actionFilter.getAttribute("modelColumn");
            // modelColumn must be present whenever the open folder action is checked; a missing
            // value fails when unboxed. Column 0 keeps status 0.
            if (column.intValue() != 0) {
               status = status | STATUS_HIDDEN;
            }

         } else if (actionType.equals(UP_ONE_LEVEL_ACTION)) {

            // Disable the action when the model restricts moving upward
            if (actionFilter.containsAttributeNamed("model")) {
               // Reached only when the filter names a model; without one the status stays 0.
               RemoteFileServerModelInterface model = (RemoteFileServerModelInterface) actionFilter.getAttribute("model");
               if (model.isUpwardPathRestricted()) {
                  status = status | STATUS_DISABLED;
               }
            }

         } else if (actionType.equals(ADD_FOLDER_ACTION)) {

            // Disable the action when the model restricts moving upward
            if (actionFilter.containsAttributeNamed("model")) {
               // Same check as the up one level branch. This class never registers
               // ADD_FOLDER_ACTION itself, so the branch applies only to actions added elsewhere.
               RemoteFileServerModelInterface model = (RemoteFileServerModelInterface) actionFilter.getAttribute("model");
               if (model.isUpwardPathRestricted()) {
                  status = status | STATUS_DISABLED;
               }
            }
         }
      }

      // A non-zero status from super is returned unchanged.
      return status;
   }

   /**
    * Method for validating area code when using the ActionSupportFilter
    *
    * @param area the area to validate
    * @param filter the ActionSupportFilter that might contain attributes necessary for validating the area
    * @return true if the area is valid
    */
   protected boolean validArea(Area area, ActionSupportFilter filter) {
      // Every area is accepted, and no filter attribute is consulted.
      return true;
   }
}
