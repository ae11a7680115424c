package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.BaseActionStrategy;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

/**
 * Base of the OLAP strategies: the actions take the OLAP data set ("model") from the filter, and a
 * dynamic value named with a method takes it from the strategy's OLAPActionUtil.
 */
public abstract class BaseOLAPStrategy extends BaseActionStrategy
{
   public static final String MODEL = "model";

   public BaseOLAPStrategy()
   {
      this(true, new OLAPActionUtil());
   }

   public BaseOLAPStrategy(final boolean swing, final OLAPActionUtil actionUtil)
   {
      super(swing, actionUtil);
   }

   protected void initialize()
   {
      super.initialize();
      addDynamicValueInfo(MODEL, null, null);
   }

   /**
    * Registers a dynamic value: from the util's method of that name, else from the filter
    * attribute named by the key (or by the setting).
    */
   protected void addDynamicValueInfo(String settingName, String methodName, String valueFilterKey)
   {
      addDynamicValueInfo(settingName, methodName, methodName != null ? getUtilObject() : null, valueFilterKey);
   }

   public void updateDynamicValues(BaseAction action, ActionSupportFilter filter)
   {
      super.updateDynamicValues(action, filter);
      setActionAttributes(action, filter);
   }

   /**
    * Sets the attributes of an action handed out for the filter that are no plain filter values.
    */
   public void setActionAttributes(BaseAction action, ActionSupportFilter filter)
   {
   }
}
