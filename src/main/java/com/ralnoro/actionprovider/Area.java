package com.ralnoro.actionprovider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An area of a viewer (toolbar, column header, data cell ...) with the actions registered for it,
 * by action type in registration order, and its action order lists (a default one and one per
 * viewer unique id).
 */
public class Area
{
    private String areaType;
    private Map actions = new LinkedHashMap();
    private Map orderLists = new HashMap();

    public Area(String areaType)
    {
        this.areaType = areaType;
    }

    public String getAreaType()
    {
        return areaType;
    }

    public void addAction(BaseAction action)
    {
        actions.put(action.getActionType(), action);
    }

    public BaseAction getAction(String actionType)
    {
        return (BaseAction) actions.get(actionType);
    }

    public Collection listActionTypes()
    {
        return new ArrayList(actions.keySet());
    }

    public void setActionOrderList(ActionOrderList orderList, Object uniqueId)
    {
        orderLists.put(uniqueId, orderList);
    }

    /**
     * The order list set for this viewer id, else the default one, else null.
     */
    public ActionOrderList getActionOrderList(Object uniqueId)
    {
        ActionOrderList list = uniqueId != null ? (ActionOrderList) orderLists.get(uniqueId) : null;
        return list != null ? list : (ActionOrderList) orderLists.get(null);
    }
}
