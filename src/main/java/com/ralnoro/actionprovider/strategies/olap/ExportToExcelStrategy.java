/*
 * Builds an Export to Excel action for an OLAP viewer. Both the command name and the action label
 * are read from the relational ExportToExcelCommand bundle keys. initializeActionAttributes wires
 * an OLAPExportToExcelCommand, fixes the name as non-dynamic and registers an empty "table" value.
 * setLocaleDependentDefaultAttributes fills in the name for the given locale, and initialize
 * declares "table" as dynamic.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.OLAPExportToExcelCommand;

import java.util.Locale;

import javax.swing.Action;

public class ExportToExcelStrategy
   extends BaseOLAPStrategy
{
   static final String RB_KEY = "OLAPStrategy.";
   
   public ExportToExcelStrategy()
   {
   }
   
   public ExportToExcelStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }
   
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      String commandName = com.ralnoro.commands.relational.RB.getStringResource("ExportToExcelCommand.","exportToExcel.txt",locale);
      // The Swing action class name is passed whatever the isSwing setting is.
      action.setCommand(new OLAPExportToExcelCommand(commandName, "com.ralnoro.actionprovider.SwingAction"));
      action.putValue(Action.NAME,null);
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      // Only a placeholder. Its real value comes through the dynamic entry that initialize
      // registers with null for both remaining arguments.
      action.putValue("table", null);
      action.setReturnStatus(48);
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      String name = com.ralnoro.commands.relational.RB.getStringResource("ExportToExcelCommand.","exportToExcel.txt",locale);
      action.putValue(Action.NAME, name);
   }

   protected void initialize()
   {
      super.initialize();
      addDynamicValueInfo("table", null, null);
   }
   
}
