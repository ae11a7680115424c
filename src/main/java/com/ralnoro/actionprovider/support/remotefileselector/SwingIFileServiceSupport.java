package com.ralnoro.actionprovider.support.remotefileselector;

import com.ralnoro.actionprovider.ActionProviderMapPool;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.commands.remotefileselector.CutCommand;
import com.ralnoro.commands.remotefileselector.ifileservice.AddFolderCommand;
import com.ralnoro.commands.remotefileselector.ifileservice.DeleteCommand;
import com.ralnoro.commands.remotefileselector.ifileservice.PasteCommand;
import com.ralnoro.commands.remotefileselector.ifileservice.RenameCommand;
import com.ralnoro.entities.AttributeDescriptorInterface;
import com.ralnoro.entities.AttributeType;
import com.ralnoro.swing.visuals.remotefileselector.actions.AddFolderAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.CutAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.DeleteAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.PasteAction;
import com.ralnoro.swing.visuals.remotefileselector.actions.RenameAction;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Adds file service actions: add folder on the toolbar, and paste, delete, cut and rename on data
 * cells.
 */
public class SwingIFileServiceSupport extends SwingRemoteFileSelectorSupport {

   /**
    * This prefix is used only for icon lookups. Texts and mnemonics use a per-command prefix such
    * as "AddFolderCommand.".
    */
   public final static String RB_KEY                         = "SwingRemoteFileSelectorSupport.";
   public static final String RENAME_ACTION     = "RENAME_ACTION";
   public static final String PASTE_ACTION      = "PASTE_ACTION";
   public static final String DELETE_ACTION      = "DELETE_ACTION";


   /**
    * Public constructor
    */
   public SwingIFileServiceSupport(Class actionClass) {
      super(actionClass);
   }

   /**
    * Calls super.createDefaultActions() and then adds the add folder action to the toolbar area and the paste,
    * delete, cut and rename actions to the data cell area.
    *
    * @override. Must be called from overridden methods.
    */
   protected void createDefaultActions() {
      // The inherited defaults are registered first, then one toolbar action and four data cell
      // actions.
      super.createDefaultActions();
      // Adding support for the new folder icon
      addDefaultAction(newActionInstance("TOOLBAR_AREA", "ADD_FOLDER_ACTION"), "TOOLBAR_AREA");

      // Adding support for pasting selected tables
      addDefaultAction(newActionInstance("DATA_CELL_AREA", PASTE_ACTION), "DATA_CELL_AREA");

      // Adding support for deleting the selected tables
      addDefaultAction(newActionInstance("DATA_CELL_AREA", DELETE_ACTION), "DATA_CELL_AREA");

      // Adding support for cutting the  selection
      addDefaultAction(newActionInstance("DATA_CELL_AREA", "CUT_ACTION"), "DATA_CELL_AREA");

      // Adding support for renaming the selected table/folder
      addDefaultAction(newActionInstance("DATA_CELL_AREA", RENAME_ACTION), "DATA_CELL_AREA");
   }

   /**
    * For the valid type of Swing RemoteFileSelector actions, returns a new instance of that action, semi-configured
    * with the correct resource bundle values for the name, description, mnemonic, etc.
    *
    * @param areaType the area type
    * @param actionType The action type.
    * @return BaseAction the basic action.
    * @override Must be called from overridden methods.
    */
   public BaseAction newActionInstance(String areaType, String actionType) {

       SwingAction action = null;

       // The action class whose name is passed to the commands.
       Class outerClass = getActionClass();

       // Grab the action from the super class.
       action = (SwingAction) super.newActionInstance(areaType, actionType);

       // The action from super is built for every type but replaced for the five types below. Any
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
           // The resource holds only the suffix of a key name. For example, "N" becomes "VK_N"
           // before Util.getKeyMapping turns it into the mnemonic.
           mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("AddFolderCommand.", "addFolderMnemonic.txt")));

           action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);

           action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "newFolderImage.image")));
           action.setReturnStatus(2);


           // Attribute keys are declared with null values. path and model match keys the toolbar
           // area map supplies.
           action.putValue("path", null);

           //Attribute component needed is RemoteFileComponent object
           action.putValue("component", null);
           AttributeDescriptorInterface attr = action.getAttributeDescriptor("component");
           // The component attribute is typed by class name as a RemoteFileComponent.
           attr.setType(new AttributeType("COMPONENT_INTERFACE", "com.ralnoro.swing.visuals.remotefileselector.RemoteFileComponent"));

           action.putValue("model", null);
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

           // Rename declares path, table, model and serviceModel, but no component.
           action.putValue("path", null);

           action.putValue("table", null);
           action.putValue("model", null);

           action.putValue("serviceModel", null);

       } else if (actionType == PASTE_ACTION) {
           action = new PasteAction();
           String s = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("PasteCommand.", "pasteToolText.txt");
           action.setCommand(new PasteCommand(s, outerClass.getName()));
           action.putValue(AbstractAction.NAME, s);
           action.putValue(AbstractAction.SHORT_DESCRIPTION, s);
           Integer mnemonic;
           mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("PasteCommand.", "pasteMnemonic.txt")));
           action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);
           action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "pasteImage.image")));
           action.putValue("tableModel", null);
           action.putValue("table", null);
           action.putValue("menuIndex", null);

           // menuIndex is typed as Integer to match the value getActionScopeAttributeMap puts
           // under that key.
           AttributeDescriptorInterface attr1 = action.getAttributeDescriptor("menuIndex");
           attr1.setType(new AttributeType("INTEGER", "java.lang.Integer"));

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
       else if (actionType == "CUT_ACTION") {

           action = new CutAction();

           String s = com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("CutCommand.", "cutToolText.txt");
           action.setCommand(new CutCommand(s, outerClass.getName()));


           action.putValue(AbstractAction.NAME, s);
           action.putValue(AbstractAction.SHORT_DESCRIPTION, s);

           Integer mnemonic;
           mnemonic = new Integer(Util.getKeyMapping("VK_" + com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource("CutCommand.", "cutMnemonic.txt")));

           action.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);

           action.putValue(AbstractAction.SMALL_ICON, Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector.RB.getStringResource(RB_KEY, "cutImage.image")));

           action.putValue("table", null);

           action.putValue("tableModel", null);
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
