package com.ralnoro.actionprovider;

import com.ralnoro.actionprovider.support.BaseActionProviderSupport;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.collection.ContentsChangedSource;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides actions to viewers. Each action support type names a support class (see
 * ActionProviderMapPool); the provider creates and initializes one support instance per type,
 * with the provider's action class, and asks it for the actions of a filter. Commands that change
 * contents are reported to the provider's contents changed listeners.
 */
public class BaseActionProvider implements ContentsChangedSource
{
    private Class actionClass;
    private Map supports = new HashMap();
    private List listeners = new ArrayList();

    public BaseActionProvider(Class actionClass)
    {
        this.actionClass = actionClass;
    }

    public Class getActionClass()
    {
        return actionClass;
    }

    /**
     * The support instance of the type, created on first use; null if the type names no support
     * class or the class cannot be created.
     */
    public synchronized BaseActionProviderSupport getSupport(String actionSupportType)
    {
        if (actionSupportType == null)
            return null;
        BaseActionProviderSupport support = (BaseActionProviderSupport) supports.get(actionSupportType);
        if (support == null)
        {
            String className = ActionProviderMapPool.getSupportClassName(actionSupportType);
            if (className == null)
                return null;
            try
            {
                Class supportClass = Class.forName(className);
                Constructor ctor = supportClass.getConstructor(new Class[] { Class.class });
                support = (BaseActionProviderSupport) ctor.newInstance(new Object[] { actionClass });
            }
            catch (Exception e)
            {
                throw new IllegalStateException("Cannot create action support " + className + ": " + e);
            }
            support.initialize();
            supports.put(actionSupportType, support);
        }
        return support;
    }

    public ActionList getActions(ActionSupportFilter filter)
    {
        BaseActionProviderSupport support = getSupport(filter.getActionSupportType());
        return support != null ? support.getActions(filter, this) : null;
    }

    public BaseAction getDefaultAction(String actionSupportType, String areaType, String actionType)
    {
        BaseActionProviderSupport support = getSupport(actionSupportType);
        return support != null ? support.getDefaultAction(areaType, actionType) : null;
    }

    public void setActionOrderList(String actionSupportType, ActionOrderList orderList, Object uniqueId, String areaType)
    {
        BaseActionProviderSupport support = getSupport(actionSupportType);
        if (support != null)
            support.setActionOrderList(orderList, uniqueId, areaType);
    }

    public synchronized void addContentsChangedListener(ContentsChangedListener listener)
    {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeContentsChangedListener(ContentsChangedListener listener)
    {
        listeners.remove(listener);
    }

    public void fireContentsChanged(ContentsChangedEvent event)
    {
        List copy;
        synchronized (this)
        {
            copy = new ArrayList(listeners);
        }
        for (Iterator it = copy.iterator(); it.hasNext();)
            ((ContentsChangedListener) it.next()).contentsChanged(event);
    }
}
