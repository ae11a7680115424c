package com.ralnoro.actionprovider.support.remotefileselector;

import com.ralnoro.actionprovider.ActionProviderMapPool;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector.FindCommand;
import com.ralnoro.commands.remotefileselector.informationservices.AddFolderCommand;
import com.ralnoro.commands.remotefileselector.informationservices.DeleteCommand;
import com.ralnoro.commands.remotefileselector.informationservices.RenameCommand;
import com.ralnoro.entities.AttributeDescriptorInterface;
import com.ralnoro.entities.AttributeType;
import com.ralnoro.swing.visuals.remotefileselector.actions.AddFolderAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.DeleteAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.FindAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.RenameAction;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Adds information service actions: add folder and find on the toolbar, and delete and rename on
 * data cells.
 */
public class SwingInformationServiceSupport extends SwingRemoteFileSelectorSupport {

   /**
    * This prefix is used only for icon lookups. Texts and mnemonics use a per-command prefix.
    */
   public final static String RB_KEY                        = "SwingRemoteFileSelectorSupport.";
   public static final String RENAME_ACTION                 = "RENAME_ACTION";
   public static final String PASTE_ACTION                  = "PASTE_ACTION";
   public static final String DELETE_ACTION                 = "DELETE_ACTION";
   public static final String COPY_ACTION                 = "COPY_ACTION";



   /**
    * Public constructor
    */
   public SwingInformationServiceSupport(Class actionClass) {
      super(actionClass);
   }

   /**
    * Calls super.createDefaultActions() and then adds the add folder and find actions to the toolbar area and the
    * delete and rename actions to the data cell area.
    *
    * @override. Must be called from overridden methods.
    */
   protected void createDefaultActions() {
      // The inherited defaults come first, then two toolbar actions and two data cell actions in
      // this order.
      super.createDefaultActions();
      // Adding support for the new folder icon
      addDefaultAction(newActionInstance("TOOLBAR_AREA", "ADD_FOLDER_ACTION"), "TOOLBAR_AREA");

      // Adding support for the search folder icon
      addDefaultAction(newActionInstance("TOOLBAR_AREA", "FIND_ACTION"), "TOOLBAR_AREA");
      // Adding support for deleting the selected tables
      addDefaultAction(newActionInstance("DATA_CELL_AREA", DELETE_ACTION), "DATA_CELL_AREA");

      // Adding support for renaming the selected table/folder
      addDefaultAction(newActionInstance("DATA_CELL_AREA", RENAME_ACTION), "DATA_CELL_AREA");
   }

   /**
    * For the valid type of Swing RemoteFileSelector actions, returns a new instance of that action, semi-configured
    * with the correct resource bundle values for the name, description, mnemonic, etc.
    *
    * @override Should be called from overridden methods.
    */
   public BaseAction newActionInstance(String areaType, String actionType) {

      SwingAction action = null;

      // The action class whose name is passed to the commands.
      Class outerClass = getActionClass();

      // Grab the action from the super class.
      action = (SwingAction) super.newActionInstance(areaType, actionType);

      // The action from super is built for every type but replaced for the four types below. Any
      // other type keeps the super action with only its type set, so super must return a non-null
      // action for it.
      if (actionType == "ADD_FOLDER_ACTION") {
         action = new AddFolderAction();

         // One resource text serves as the command name, the action name and the tooltip.
         String s = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("AddFolderCommand.", "newFolderToolText.txt");
         action.setCommand(new AddFolderCommand(s, outerClass.getName()));

         action.putValue(AbstractAction.NAME, s);
         action.putValue(AbstractAction.SHORT_DESCRIPTION, s);

         Integer mnemonic;
         // The resource holds only a key name suffix. For example, "N" becomes "VK_N" before
         // Util.getKeyMapping maps it.
         mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("AddFolderCommand.", "addFolderMnemonic.txt")));

         action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);

         action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "newFolderImage.image")));
         // Only the add folder action sets a return status.
         action.setReturnStatus(2);


         // Declared with null values. path and model match keys the toolbar area map supplies.
         action.putValue("path", null);
         action.putValue("serviceModel", null);
         action.putValue("model", null);


         //Attribute component needed is RemoteFileComponent object
         action.putValue("component", null);

         // The component attribute is typed by class name as a RemoteFileComponent.
         AttributeDescriptorInterface attrDescriptor = action.getAttributeDescriptor("component");
         attrDescriptor.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));

      } else if (actionType == "FIND_ACTION") {
          // Find uses the shared FindCommand, not an information services command.
          action = new FindAction();

          String s = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("FindCommand.", "findToolText.txt");
          action.setCommand(new FindCommand(s, outerClass.getName()));

          action.putValue(AbstractAction.NAME, s);
          action.putValue(AbstractAction.SHORT_DESCRIPTION, s);

          Integer mnemonic;
          mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("FindCommand.", "findToolMnemonic.txt")));

          action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);

          action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "findImage.image")));

          //Attribute component needed is RemoteFileComponent object
          action.putValue("component", null);
          AttributeDescriptorInterface attr = action.getAttributeDescriptor("component");
          attr.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));

          // Other attributes needed by the search panel
         action.putValue("searchPanel", null);
         action.putValue("parent", null);
         action.putValue("path", null);
         action.putValue("serviceModel", null);


      } else if (actionType == RENAME_ACTION) {
         action = new RenameAction();

         String s = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("RenameCommand.", "renameToolText.txt");
         action.setCommand(new RenameCommand(s, outerClass.getName()));

         action.putValue(AbstractAction.NAME, s);
         action.putValue(AbstractAction.SHORT_DESCRIPTION, s);

         Integer mnemonic;
         mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("RenameCommand.", "renameMnemonic.txt")));

         action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);

         action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "blankImage.image")));
         // Unlike delete, rename declares path, serviceModel and model besides table.
         action.putValue("path", null);
         action.putValue("serviceModel", null);
         action.putValue("model", null);

         action.putValue("table", null);

      } else if (actionType == DELETE_ACTION) {

         action = new DeleteAction();

         String s = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("DeleteCommand.", "deleteToolText.txt");
         action.setCommand(new DeleteCommand(s, outerClass.getName()));

         action.putValue(AbstractAction.NAME, s);
         action.putValue(AbstractAction.SHORT_DESCRIPTION, s);

         Integer mnemonic;
         mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("DeleteCommand.", "deleteMnemonic.txt")));

         action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);

         action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "blankImage.image")));
         action.putValue("tableModel", null);
         action.putValue("table", null);

      }

      // Set the action type for this action.
      action.setActionType(actionType);

      // return the action.
      return action;
   }

   /**
    * Return a pooled map holding the menu index taken from the filter's row attribute, if present.
    *
    * @param actionType String containing the type of action for which to retrieve attributes.
    * @param filter     the filter to retrieve the attributes from
    * @return the map of attributes
    * @override. Should be implemented by all subclasses.
    */
   protected Map getActionScopeAttributeMap(String actionType, ActionSupportFilter filter) {

      // The map is taken from the shared pool rather than newly allocated.
      HashMap areaScopeAttributeMap = ActionProviderMapPool.getMap();

      Object rowValue = filter.getAttribute("row");
      if (rowValue != null) {
         int row = ((Integer) rowValue).intValue();
         // Integer.MAX_VALUE is reported as -1
         if (row == Integer.MAX_VALUE) row = -1;
         // row must be an Integer when present. Integer.MAX_VALUE becomes -1 and any other row
         // passes through, so row 3 gives menuIndex 3. Without a row the map holds no menuIndex.
         areaScopeAttributeMap.put("menuIndex", new Integer(row));
      }

      return areaScopeAttributeMap;
   }

}
