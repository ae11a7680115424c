package com.ralnoro.actionprovider;

import com.ralnoro.entities.AttributeSetException;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes where actions are wanted: the support type that supplies them, the area of the viewer
 * and attributes of the context (model, row, column, path ...). The viewer is also readable as
 * the attribute "viewer".
 */
public class ActionSupportFilter
{
    public static final String VIEWER = "viewer";

    private String actionSupportType;
    private String areaType;
    private ActionProviderViewInterface viewer;
    private Map attributes = new HashMap();

    public ActionSupportFilter(String actionSupportType, String areaType, ActionProviderViewInterface viewer)
    {
        this.actionSupportType = actionSupportType;
        this.areaType = areaType;
        this.viewer = viewer;
    }

    public String getActionSupportType()
    {
        return actionSupportType;
    }

    public String getAreaType()
    {
        return areaType;
    }

    public ActionProviderViewInterface getViewer()
    {
        return viewer;
    }

    public void setAttribute(String name, Object value) throws AttributeSetException
    {
        if (name == null)
            throw new AttributeSetException("null attribute name");
        attributes.put(name, value);
    }

    public Object getAttribute(String name)
    {
        if (!attributes.containsKey(name) && VIEWER.equals(name))
            return viewer;
        return attributes.get(name);
    }

    public void removeAttribute(String name)
    {
        attributes.remove(name);
    }

    public boolean containsAttributeNamed(String name)
    {
        return attributes.containsKey(name) || (VIEWER.equals(name) && viewer != null);
    }
}
