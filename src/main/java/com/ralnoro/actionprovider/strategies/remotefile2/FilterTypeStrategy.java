/*
 * Configures the filter type action with a FilterTypeCommand, a mnemonic, and hidden model and
 * filter type attributes. Both settings are registered through the four-argument base method,
 * which passes null where the three-argument override would pass the util object.
 */
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.FilterTypeCommand;
import com.ralnoro.swing.visuals.util.Util;

import java.util.Locale;

import javax.swing.Action;

public class FilterTypeStrategy extends BaseRemoteFileStrategy
{
   public FilterTypeStrategy()
   {}


   public FilterTypeStrategy(boolean swing, RemoteFileActionUtil util)
   {
      super(swing, util);
   }


   protected void initializeActionAttributes(BaseAction action, String optionalAreaType, Locale locale) 
   {
      super.initializeActionAttributes(action, optionalAreaType, locale);

      action.putValue(Action.NAME, null);
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);

      action.putValue(Action.SHORT_DESCRIPTION, null);

      // RB_KEY is not declared in this class; it resolves to the inherited BaseRemoteFileStrategy
      // constant.
      Integer mnemonic = new Integer(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "filterTypeToolMnemonic.txt")));
      action.putValue(Action.MNEMONIC_KEY, mnemonic);

      action.setCommand(new FilterTypeCommand(Action.NAME));

      action.putValue("filterTypes", null);
      action.putValue("model", null);
      action.getAttributeDescriptor("model").setVisible(false);
   }


   protected void initialize()
   {
      super.initialize();
      // super.initialize() already registered model with getRemoteFileServerModel; this second
      // entry names no method and no util object.
      addDynamicValueInfo("model", null, null, null); 
      addDynamicValueInfo("filterTypes", null, null, null); 
   }
}
