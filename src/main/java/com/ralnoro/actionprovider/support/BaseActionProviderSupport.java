package com.ralnoro.actionprovider.support;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionOrderList;
import com.ralnoro.actionprovider.ActionProviderViewInterface;
import com.ralnoro.actionprovider.ActionStatusKeysInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.Area;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.actionprovider.CommandInterface;
import com.ralnoro.actionprovider.CommandSupportedInterface;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.strategies.DynamicValueInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Supplies the actions of one action support type. initialize registers the dynamic values and
 * creates the default action of each action type per area. getActions hands out, for a filter,
 * copies of the area's actions in the area's order, filled with the filter's values, enabled or
 * disabled by their status; hidden and not applicable ones are left out.
 */
public abstract class BaseActionProviderSupport implements ActionStatusKeysInterface
{
    private Class actionClass;
    private Locale locale = Locale.getDefault();
    private Map areas = new LinkedHashMap();
    private Map areaDynamicValueInfos = new HashMap();
    private Map shortActionTypeMap;

    public BaseActionProviderSupport(Class actionClass)
    {
        this.actionClass = actionClass;
    }

    public void initialize()
    {
        registerDynamicValueInfo();
        createDefaultActions();
    }

    protected void registerDynamicValueInfo()
    {
    }

    protected void createDefaultActions()
    {
    }

    public Class getActionClass()
    {
        return actionClass;
    }

    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    /**
     * A new action of the support's action class for the type, or null if the class cannot be
     * instantiated.
     */
    public BaseAction newActionInstance(String areaType, String actionType)
    {
        if (actionClass == null)
            return null;
        try
        {
            BaseAction action = (BaseAction) actionClass.newInstance();
            action.setActionType(actionType);
            return action;
        }
        catch (InstantiationException e)
        {
            return null;
        }
        catch (IllegalAccessException e)
        {
            return null;
        }
    }

    protected void addAreaType(String areaType)
    {
        if (!areas.containsKey(areaType))
            areas.put(areaType, new Area(areaType));
    }

    protected Area getArea(String areaType)
    {
        return (Area) areas.get(areaType);
    }

    /**
     * Registers the action as the default action of its type in the area. A null action (a type
     * without strategy) is not registered.
     */
    protected void addDefaultAction(BaseAction action, String areaType)
    {
        addAreaType(areaType);
        if (action != null)
            getArea(areaType).addAction(action);
    }

    protected BaseAction createAndRegisterAction(String areaType, String actionType)
    {
        BaseAction action = newActionInstance(areaType, actionType);
        addDefaultAction(action, areaType);
        return action;
    }

    public BaseAction getDefaultAction(String areaType, String actionType)
    {
        Area area = getArea(areaType);
        return area != null ? area.getAction(actionType) : null;
    }

    public void setActionOrderList(ActionOrderList orderList, Object uniqueId, String areaType)
    {
        addAreaType(areaType);
        getArea(areaType).setActionOrderList(orderList, uniqueId);
    }

    public boolean hasAreaType(String areaType)
    {
        return areas.containsKey(areaType);
    }

    public Collection listAreaTypes()
    {
        return new ArrayList(areas.keySet());
    }

    public Collection listActionTypes(String areaType)
    {
        Area area = getArea(areaType);
        return area != null ? area.listActionTypes() : new ArrayList();
    }

    /**
     * Registers where an attribute of every action of an area takes its value from a filter
     * (see DynamicValueInfo). The value is worked out for each filter; the callers pass false
     * for the last flag.
     */
    protected void addDynamicValueInfo(String areaType, String settingName, String methodName, Object target,
                                       String valueFilterKey, boolean staticValue)
    {
        List infos = (List) areaDynamicValueInfos.get(areaType);
        if (infos == null)
        {
            infos = new ArrayList();
            areaDynamicValueInfos.put(areaType, infos);
        }
        infos.add(new DynamicValueInfo(settingName, methodName, target, valueFilterKey));
    }

    /**
     * The values that the area's actions take from the filter, by attribute name.
     */
    protected Map getAreaScopeAttributeMap(ActionSupportFilter filter)
    {
        Map map = new HashMap();
        List infos = (List) areaDynamicValueInfos.get(filter.getAreaType());
        if (infos != null)
        {
            for (Iterator it = infos.iterator(); it.hasNext();)
            {
                DynamicValueInfo info = (DynamicValueInfo) it.next();
                map.put(info.getSettingName(), info.getValue(filter));
            }
        }
        return map;
    }

    protected Map initializeShortActionTypeMap()
    {
        return new HashMap();
    }

    public String getShortActionTypeName(String actionType)
    {
        if (shortActionTypeMap == null)
            shortActionTypeMap = initializeShortActionTypeMap();
        return (String) shortActionTypeMap.get(actionType);
    }

    protected int getActionStatus(BaseAction action, ActionSupportFilter filter)
    {
        ActionStrategyInterface strategy = action.getActionStrategy();
        if (strategy != null)
            return strategy.getActionStatus(action, filter);
        CommandInterface command = action.getCommand();
        if (command instanceof CommandSupportedInterface && !((CommandSupportedInterface) command).isSupported(filter))
            return STATUS_NOT_APPLICABLE;
        return STATUS_ACTIVE;
    }

    protected boolean validArea(Area area, ActionSupportFilter filter)
    {
        return true;
    }

    /**
     * The actions of the filter's area, or null if the area is not supported or no action is
     * offered (unless the area's order list is enabled if empty).
     */
    public ActionList getActions(ActionSupportFilter filter, BaseActionProvider provider)
    {
        Area area = getArea(filter.getAreaType());
        if (area == null || !validArea(area, filter))
            return null;

        ActionProviderViewInterface viewer = filter.getViewer();
        Object uniqueId = viewer != null ? viewer.getUniqueId() : null;
        ActionOrderList orderList = area.getActionOrderList(uniqueId);
        Collection types = orderList != null ? (Collection) orderList : area.listActionTypes();
        Map areaValues = getAreaScopeAttributeMap(filter);

        ActionList list = new ActionList();
        for (Iterator it = types.iterator(); it.hasNext();)
        {
            String type = (String) it.next();
            BaseAction prototype = area.getAction(type);
            if (prototype == null)
                continue;
            if (viewer != null && !viewer.isActionVisible(type, area.getAreaType()))
                continue;

            BaseAction action = (BaseAction) prototype.clone();
            action.setActionProvider(provider);
            if (areaValues != null)
            {
                for (Iterator v = areaValues.entrySet().iterator(); v.hasNext();)
                {
                    Map.Entry e = (Map.Entry) v.next();
                    String name = (String) e.getKey();
                    if (action.containsAttributeNamed(name) && action.isDynamicAttribute(name))
                        action.putValue(name, e.getValue());
                }
            }
            if (action.getActionStrategy() != null)
                action.getActionStrategy().updateDynamicValues(action, filter);

            int status = getActionStatus(action, filter);
            if ((status & (STATUS_NOT_APPLICABLE | STATUS_HIDDEN)) != 0)
                continue;
            action.setEnabled((status & STATUS_DISABLED) == 0);
            list.add(action);
        }

        if (list.size() == 0 && (orderList == null || !orderList.isEnabledIfEmpty()))
            return null;
        return list;
    }
}
