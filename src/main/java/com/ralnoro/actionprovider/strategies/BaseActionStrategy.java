package com.ralnoro.actionprovider.strategies;

import com.ralnoro.actionprovider.ActionStatusKeysInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.CommandInterface;
import com.ralnoro.actionprovider.CommandSupportedInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Base of the action strategies. A strategy registers, in initialize, where each dynamic
 * attribute of its actions gets its value from a filter: a method of a util object called with
 * the filter, or else the filter attribute named by the value filter key, or else the filter
 * attribute of the setting's own name.
 */
public abstract class BaseActionStrategy implements ActionStrategyInterface, ActionStatusKeysInterface
{
    private boolean swing;
    private Object utilObject;
    private List dynamicValueInfos = new ArrayList();
    private boolean initialized;

    public BaseActionStrategy()
    {
        this(true, null);
    }

    public BaseActionStrategy(boolean swing, Object utilObject)
    {
        this.swing = swing;
        if (utilObject != null)
            setUtilObject(utilObject);
    }

    public boolean isSwing()
    {
        return swing;
    }

    public Object getUtilObject()
    {
        return utilObject;
    }

    protected void setUtilObject(Object utilObject)
    {
        this.utilObject = utilObject;
    }

    /**
     * Registers the dynamic values. Runs once, before the first action is initialized.
     */
    protected void initialize()
    {
    }

    private synchronized void ensureInitialized()
    {
        if (!initialized)
        {
            initialized = true;
            initialize();
        }
    }

    protected void addDynamicValueInfo(String settingName, String methodName, Object target, String valueFilterKey)
    {
        for (Iterator it = dynamicValueInfos.iterator(); it.hasNext();)
        {
            if (((DynamicValueInfo) it.next()).settingName.equals(settingName))
                it.remove();
        }
        dynamicValueInfos.add(new DynamicValueInfo(settingName, methodName, target, valueFilterKey));
    }

    public void initializeAction(BaseAction action, String areaType, Locale locale)
    {
        ensureInitialized();
        initializeActionAttributes(action, areaType, locale);
        setLocaleDependentDefaultAttributes(action, areaType, locale);
    }

    /**
     * Declares the dynamic attributes on the action; subclasses add their own attributes and
     * command.
     */
    protected void initializeActionAttributes(BaseAction action, String areaType, Locale locale)
    {
        for (Iterator it = dynamicValueInfos.iterator(); it.hasNext();)
        {
            String setting = ((DynamicValueInfo) it.next()).settingName;
            if (!action.containsAttributeNamed(setting))
                action.putValue(setting, null);
        }
    }

    public void setLocaleDependentDefaultAttributes(BaseAction action, String areaType, Locale locale)
    {
    }

    /**
     * Active, unless the action's command says it does not apply to the filter.
     */
    public int getActionStatus(BaseAction action, ActionSupportFilter filter)
    {
        CommandInterface command = action.getCommand();
        if (command instanceof CommandSupportedInterface && !((CommandSupportedInterface) command).isSupported(filter))
            return STATUS_NOT_APPLICABLE;
        return STATUS_ACTIVE;
    }

    public void updateDynamicValues(BaseAction action, ActionSupportFilter filter)
    {
        ensureInitialized();
        for (Iterator it = dynamicValueInfos.iterator(); it.hasNext();)
        {
            DynamicValueInfo info = (DynamicValueInfo) it.next();
            if (action.isDynamicAttribute(info.settingName))
                action.putValue(info.settingName, info.getValue(filter));
        }
    }
}
