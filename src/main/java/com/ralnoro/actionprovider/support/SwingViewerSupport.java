/*
 * Keeps one Swing viewer's action-provider settings: its provider, its support type, the object
 * that identifies it and the area/action pairs it hides. The area and action type lists are looked
 * up through the provider's support for the current type on every call. Hidden actions are kept
 * here, per viewer, apart from the provider.
 */
package com.ralnoro.actionprovider.support;

import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.SwingActionProviderViewInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Does the action provider part of a Swing viewer: holds its provider, action support type,
 * unique id (the viewer itself unless set) and the actions it hides per area.
 */
public class SwingViewerSupport
{
    private SwingActionProviderViewInterface viewer;
    private SwingActionProvider actionProvider;
    private String actionSupportType = "";
    private Object uniqueId;
    /**
     * Holds only hidden pairs, so every action counts as visible until setActionVisible hides it.
     */
    private Set hiddenActions = new HashSet();

    public SwingViewerSupport(SwingActionProviderViewInterface viewer)
    {
        this.viewer = viewer;
    }

    public SwingActionProvider getActionProvider()
    {
        return actionProvider;
    }

    public void setActionProvider(SwingActionProvider actionProvider)
    {
        this.actionProvider = actionProvider;
    }

    public String getActionSupportType()
    {
        return actionSupportType;
    }

    public void setActionSupportType(String actionSupportType)
    {
        this.actionSupportType = actionSupportType;
    }

    public Object getUniqueId()
    {
        // Falls back to the constructor's viewer while no id is set, or after it is set back to
        // null.
        return uniqueId != null ? uniqueId : viewer;
    }

    public void setUniqueId(Object uniqueId)
    {
        this.uniqueId = uniqueId;
    }

    public void setActionVisible(String actionType, String areaType, boolean isVisible)
    {
        // Area and action type are joined by a newline, e.g. TITLE_AREA and MOVE_ACTION give
        // "TITLE_AREA\nMOVE_ACTION", and isActionVisible must build the same key. Hiding twice, or
        // showing a visible action, changes nothing.
        String key = areaType + "\n" + actionType;
        if (isVisible)
            hiddenActions.remove(key);
        else
            hiddenActions.add(key);
    }

    public boolean isActionVisible(String actionType, String areaType)
    {
        return !hiddenActions.contains(areaType + "\n" + actionType);
    }

    public Collection listAreaTypes()
    {
        // With no provider, or no support for the type, this returns an empty list rather than
        // null.
        BaseActionProviderSupport support = actionProvider != null ? actionProvider.getSupport(actionSupportType) : null;
        return support != null ? support.listAreaTypes() : new ArrayList();
    }

    public Collection listActionTypes(String areaType)
    {
        BaseActionProviderSupport support = actionProvider != null ? actionProvider.getSupport(actionSupportType) : null;
        return support != null ? support.listActionTypes(areaType) : new ArrayList();
    }
}
