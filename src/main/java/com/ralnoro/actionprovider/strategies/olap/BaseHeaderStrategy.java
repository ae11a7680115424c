package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

import java.util.Locale;

/**
 * Base of the strategies of the members in the column and row headers: the actions take the
 * member ("tupleElement") from the filter.
 */
public abstract class BaseHeaderStrategy extends BaseOLAPStrategy
{
   public static final String TUPLE_ELEMENT = "tupleElement";

   public BaseHeaderStrategy()
   {
      super();
   }

   public BaseHeaderStrategy(final boolean swing, final OLAPActionUtil actionUtil)
   {
      super(swing, actionUtil);
   }

   protected void initialize()
   {
      super.initialize();
      addDynamicValueInfo(TUPLE_ELEMENT, null, null);
   }

   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      action.getAttributeDescriptor(MODEL).setVisible(false);
   }
}
