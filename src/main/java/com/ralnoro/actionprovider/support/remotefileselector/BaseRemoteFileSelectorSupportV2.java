package com.ralnoro.actionprovider.support.remotefileselector;

import com.ralnoro.actionprovider.ActionProviderMapPool;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.Area;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.support.BaseActionProviderSupport;
import com.ralnoro.actionprovider.util.remotefile.RemoteFileActionUtil;

import java.util.Map;

/**
 * Variant of the base support in which area attributes come from registered dynamic value info.
 * getAreaScopeAttributeMap does not copy them from the filter.
 */
abstract public class BaseRemoteFileSelectorSupportV2 extends BaseActionProviderSupport implements RemoteFileSelectorAreaInterface, RemoteFileActionTypeKeysInterface {

   //The Remote File Action Util class.
   private static RemoteFileActionUtil util = null;

   static {
      //Create the util instance that resolves the dynamic path values.
      util = new RemoteFileActionUtil();
   }


   /**
    * Public constructor.
    *
    * @param actionClass the action class
    */
   public BaseRemoteFileSelectorSupportV2(Class actionClass) {
      super(actionClass);
      // Runs during construction. An override therefore runs before the subclass's own field
      // initializers and constructor body.
      registerDynamicValueInfo();
   }


   /**
    * Overridden to register the delegation objects and methods for the values associated with the actions....
    * @override
    */
   protected void registerDynamicValueInfo() {
      // COMBO_AREA /////////////////////////////////////////////////////////////////////
      addDynamicValueInfo("COMBO_AREA",   "model",   null, null, null, false );
      // These are the same keys that BaseRemoteFileSelectorSupport.getAreaScopeAttributeMap fills
      // for these areas.
      addDynamicValueInfo("COMBO_AREA",   "modelColumn",   null, null, null, false );

      // path is resolved by getRemoteFileServerModelPath on util, a single static instance shared
      // by every support object. The other keys name no method.
      addDynamicValueInfo("COMBO_AREA",   "path",   "getRemoteFileServerModelPath", util, null, false );

      // TOOLBAR_AREA
      addDynamicValueInfo("TOOLBAR_AREA",   "model",   null, null, null, false );
      addDynamicValueInfo("TOOLBAR_AREA",   "path",   "getRemoteFileServerModelPath", util, null, false );

      // SEARCH_BUTTON_AREA /////////////////////////////////////////////////////////////////////
      addDynamicValueInfo("SEARCH_BUTTON_AREA", "serviceModel", null, null, null, false );
      addDynamicValueInfo("SEARCH_BUTTON_AREA", "remoteModel", null, null, null, false );

   }



   /**
    * Initialize this support instance.
    *
    * @override
    */
   public void initialize() {
      createDefaultActions();
   }


   /**
    * Registers the actions for the combobox, toolbar and search button areas. <br><br>
    *
    * @override Must be called from overridden methods.
    */
   protected void createDefaultActions() {
      // Each action area gets its actions through an overridable register method. A subclass can
      // change one area's actions without replacing this method.
      registerComboActions("COMBO_AREA");
      registerToolBarActions("TOOLBAR_AREA");
      registerSearchActions("SEARCH_BUTTON_AREA");
      addAreaType("TREE_AREA");
      addAreaType("DRILL_DOWN_AREA");
      addAreaType("FILTER_TYPE_AREA");
   }

   /**
    * Register the action for the Combox box area.
    *
    * @param areaType the type of area that is being setup.
    */
   protected void registerComboActions(String areaType){
      createAndRegisterAction(areaType, "OPEN_FOLDER_ACTION");
   }

   /**
    * Register the action for the tool bar area
    *
    * @param areaType the type of area that is being setup.
    */
    protected void registerToolBarActions(String areaType){
       createAndRegisterAction(areaType, "UP_ONE_LEVEL_ACTION");
    }

   /**
    * Register the action for the search.
    *
    * @param areaType the type of area that is being setup.
    */
   protected void registerSearchActions(String areaType){
      createAndRegisterAction(areaType, "START_SEARCH_ACTION");
   }


   /**
    * Return a map taken from the action provider map pool.
    *
    * @param filter the filter for the area.
    */
   protected Map getAreaScopeAttributeMap(ActionSupportFilter filter) {
      // Nothing is put into the map here. Area values come from the dynamic value info registered
      // in the constructor.
      return ActionProviderMapPool.getMap();
   }

   /**
    * Creates a new instance of the specified action and registers it to the specified area.
    * @param areaType       String indicating the type of area that the action should be registered to.
    * @param actionType     String indicating the type of action.
    */
   protected BaseAction createAndRegisterAction(String areaType, String actionType){
      // The action is created for the same area type it is registered to. It is returned so the
      // caller can configure it further.
      BaseAction action = newActionInstance(areaType, actionType);
      addDefaultAction(action, areaType);
      return action;
   }

   /**
    * Returns true for every area.
    *
    * @param area       ProviderArea the Area to test
    * @param filter     ActionSupportFilter filter
    */
   protected boolean validArea(Area area, ActionSupportFilter filter) {
      // Every area is accepted regardless of the filter.
      return true;
   }

}
