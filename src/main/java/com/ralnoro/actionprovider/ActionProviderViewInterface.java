package com.ralnoro.actionprovider;

/**
 * A viewer that asks an action provider for actions. Filters name it, and the provider asks it
 * which actions it shows.
 */
public interface ActionProviderViewInterface
{
    public Object getUniqueId();

    public String getActionSupportType();

    public boolean isActionVisible(String actionType, String areaType);
}
