package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

import java.util.Locale;

/**
 * Base of the strategies that open a selector dialog on the hierarchy of a header member; the
 * subclass puts the dialog of the viewer in the action's "selector" attribute.
 */
public abstract class BaseSelectorStrategy extends BaseHeaderStrategy
{
   public static final String SELECTOR = "selector";

   public BaseSelectorStrategy()
   {
      super();
   }

   public BaseSelectorStrategy(final boolean swing, final OLAPActionUtil actionUtil)
   {
      super(swing, actionUtil);
   }

   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      action.putValue(SELECTOR, null);
      action.getAttributeDescriptor(SELECTOR).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      action.getAttributeDescriptor(SELECTOR).setVisible(false);
   }
}
