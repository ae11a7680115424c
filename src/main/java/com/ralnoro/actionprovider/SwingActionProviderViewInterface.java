/*
 * Declares what a Swing viewer offers over its SwingActionProvider: holding the provider, showing
 * or hiding action types per area, its unique id, listing area and action types, and choosing the
 * action support type.
 */
package com.ralnoro.actionprovider;

import java.util.Collection;

/**
 * A Swing viewer supported by a SwingActionProvider.
 */
public interface SwingActionProviderViewInterface extends ActionProviderViewInterface
{
    public SwingActionProvider getActionProvider();

    public void setActionProvider(SwingActionProvider actionProvider);

    public void setActionVisible(String actionType, String areaType, boolean isVisible);

    public void setUniqueId(Object uniqueId);

    public Collection listAreaTypes();

    public Collection listActionTypes(String areaType);

    public void setActionSupportType(String actionSupportType);
}
