package com.ralnoro.actionprovider.strategies;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;

import java.util.Locale;

/**
 * Sets up an action of one type (attributes, command) and works out, for a filter, its status and
 * the values of its dynamic attributes.
 */
public interface ActionStrategyInterface
{
    public void initializeAction(BaseAction action, String areaType, Locale locale);

    public void setLocaleDependentDefaultAttributes(BaseAction action, String areaType, Locale locale);

    public int getActionStatus(BaseAction action, ActionSupportFilter filter);

    public void updateDynamicValues(BaseAction action, ActionSupportFilter filter);
}
