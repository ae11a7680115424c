package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

import java.util.Locale;

/**
 * Base of the strategies of the level titles (the origin corner): the actions take the level
 * ("uniqueLevelName") and its label ("levelLabel") from the filter.
 */
public abstract class BaseTitleStrategy extends BaseOLAPStrategy
{
   public static final String UNIQUE_LEVEL_NAME = "uniqueLevelName";
   public static final String LEVEL_LABEL = "levelLabel";

   public BaseTitleStrategy()
   {
      super();
   }

   public BaseTitleStrategy(final boolean swing, final OLAPActionUtil actionUtil)
   {
      super(swing, actionUtil);
   }

   protected void initialize()
   {
      super.initialize();
      addDynamicValueInfo(UNIQUE_LEVEL_NAME, null, null);
      addDynamicValueInfo(LEVEL_LABEL, null, null);
   }

   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      action.getAttributeDescriptor(MODEL).setVisible(false);
   }
}
