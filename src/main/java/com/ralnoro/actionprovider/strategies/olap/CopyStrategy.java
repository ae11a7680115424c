/*
 * Builds a Copy action for a data cell, taking its label and mnemonic from the relational
 * CopyCommand bundle keys rather than the OLAP prefix. initializeActionAttributes wires a
 * CopyCommand and registers the name, icon and two empty values.
 * setLocaleDependentDefaultAttributes fills in the name for a given locale. initialize declares
 * "table" and "cellOrdinal" as dynamic values, so they are supplied for each use. getActionStatus
 * lets the action group helper adjust the status that the base class computes for the current
 * filter.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.relational.CopyCommand;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

import javax.swing.Action;

public class CopyStrategy
   extends BaseDataCellStrategy
{
   static final String RB_KEY = "OLAPStrategy.";

   public CopyStrategy()
   {
   }

   public CopyStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }

   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      // The label may carry a mnemonic marker. The util call on the next line applies both label
      // and mnemonic to the action, while the command is given the label with the marker stripped.
      String label =  com.ralnoro.commands.relational.RB.getStringResource("CopyCommand.","copy.txt",locale);
      Util.setLabelAndMnemonicOnAction(action,label);
      action.setCommand(new CopyCommand(Util.getLabelWithoutMnemonic(label),"com.ralnoro.actionprovider.SwingAction"));

      action.putValue(Action.NAME,null);
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      // The mnemonic attribute may be absent, so its descriptor is looked up only when the action
      // already contains it.
      if(action.containsAttributeNamed(Action.MNEMONIC_KEY))
         action.getAttributeDescriptor(Action.MNEMONIC_KEY).setSupplementalProperty("DYNAMIC", Boolean.FALSE);

      action.putValue(Action.SMALL_ICON, Resources.getImageIcon("Copy"));
      action.getAttributeDescriptor(Action.SMALL_ICON).setSupplementalProperty("DYNAMIC", Boolean.FALSE);

      // These start empty and are filled through the dynamic value entries that initialize
      // registers.
      action.putValue("table",null);
      action.putValue("cellOrdinal",null);

      action.setReturnStatus(16);
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      String name = com.ralnoro.commands.relational.RB.getStringResource("CopyCommand.", "copy.txt", locale);
      action.putValue(Action.NAME, Util.getLabelWithoutMnemonic(name));
   }

   public int getActionStatus(BaseAction action,ActionSupportFilter filter)
   {
      // The cast assumes the util object is an OLAPActionUtil, as the two-argument constructor
      // supplies. The base class status is passed in so the helper can either keep it or replace
      // it.
      return ((OLAPActionUtil)getUtilObject()).getDisabledIfNoCellOrdinal(filter,super.getActionStatus(action,filter));
   }

   protected void initialize()
   {
      super.initialize();
      addDynamicValueInfo("table", null, null);
      addDynamicValueInfo("cellOrdinal", null, null);
   }
}
