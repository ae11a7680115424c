package com.ralnoro.actionprovider.strategies;

import com.ralnoro.actionprovider.ActionSupportFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Where one dynamic attribute takes its value from a filter: a method of the target called with
 * the filter, else the filter attribute named by the value filter key, else the filter attribute
 * of the setting's own name. A method that fails on a filter lacking its context gives null.
 */
public class DynamicValueInfo
{
    final String settingName;
    final String methodName;
    final Object target;
    final String valueFilterKey;

    public DynamicValueInfo(String settingName, String methodName, Object target, String valueFilterKey)
    {
        this.settingName = settingName;
        this.methodName = methodName;
        this.target = target;
        this.valueFilterKey = valueFilterKey;
    }

    public String getSettingName()
    {
        return settingName;
    }

    public Object getValue(ActionSupportFilter filter)
    {
        if (methodName != null && target != null)
        {
            try
            {
                Method method = target.getClass().getMethod(methodName, new Class[] { ActionSupportFilter.class });
                return method.invoke(target, new Object[] { filter });
            }
            catch (NoSuchMethodException e)
            {
                throw new IllegalArgumentException(target.getClass().getName() + "." + methodName);
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalArgumentException(target.getClass().getName() + "." + methodName);
            }
            catch (InvocationTargetException e)
            {
                return null;
            }
        }
        return filter.getAttribute(valueFilterKey != null ? valueFilterKey : settingName);
    }
}
