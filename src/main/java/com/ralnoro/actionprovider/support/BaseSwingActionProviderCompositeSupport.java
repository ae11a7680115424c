/*
 * Combines child supports built from class names into one support. Each child is created with this
 * support's action class and locale, initialized at once, and kept in add order. Queries go out to
 * the children in that order. getActions joins their lists, getDefaultAction returns the first
 * match, and order lists reach every child that has the area. The listing methods merge types
 * without duplicates.
 */
package com.ralnoro.actionprovider.support;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionOrderList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.BaseActionProvider;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A support made of other supports, added by class name. Each area is served by the supports
 * that have it; their actions are listed in the order the supports were added.
 */
public abstract class BaseSwingActionProviderCompositeSupport extends BaseActionProviderSupport
{
    /**
     * Children in the order added; this order sets the order of actions and which default action
     * is found first.
     */
    private List supports = new ArrayList();

    public BaseSwingActionProviderCompositeSupport(Class actionClass)
    {
        super(actionClass);
    }

    /**
     * Replaces the inherited initialize, so the composite itself registers no dynamic values or
     * default actions; only the children do.
     */
    public void initialize()
    {
        addSupportClassInstances();
    }

    protected abstract void addSupportClassInstances();

    /**
     * Creates the support of the class name with this support's action class and initializes it.
     */
    protected void addSupport(String className)
    {
        BaseActionProviderSupport support;
        try
        {
            Class supportClass = Class.forName(className);
            // getConstructor finds only a public constructor taking a single Class argument.
            Constructor ctor = supportClass.getConstructor(new Class[] { Class.class });
            support = (BaseActionProviderSupport) ctor.newInstance(new Object[] { getActionClass() });
        }
        catch (Exception e)
        {
            // Any failure, including an unknown class, a missing constructor, a throwing
            // constructor or a class that is not a support, becomes this IllegalStateException
            // naming the class.
            throw new IllegalStateException("Cannot create action support " + className + ": " + e);
        }
        // The locale is copied before initialize runs; a later setLocale on the composite does not
        // reach the children.
        support.setLocale(getLocale());
        support.initialize();
        supports.add(support);
    }

    public ActionList getActions(ActionSupportFilter filter, BaseActionProvider provider)
    {
        ActionList result = null;
        for (Iterator it = supports.iterator(); it.hasNext();)
        {
            BaseActionProviderSupport support = (BaseActionProviderSupport) it.next();
            if (!support.hasAreaType(filter.getAreaType()))
                continue;
            ActionList list = support.getActions(filter, provider);
            if (list == null)
                continue;
            // The first non-null list becomes the result and later lists are appended to it, so A
            // giving [sort, clear] and B giving [x] yields [sort, clear, x]; null if no child
            // gives a list.
            if (result == null)
                result = list;
            else
                for (Iterator a = list.getActions().iterator(); a.hasNext();)
                    result.add(a.next());
        }
        return result;
    }

    public BaseAction getDefaultAction(String areaType, String actionType)
    {
        for (Iterator it = supports.iterator(); it.hasNext();)
        {
            BaseAction action = ((BaseActionProviderSupport) it.next()).getDefaultAction(areaType, actionType);
            if (action != null)
                return action;
        }
        return null;
    }

    public void setActionOrderList(ActionOrderList orderList, Object uniqueId, String areaType)
    {
        for (Iterator it = supports.iterator(); it.hasNext();)
        {
            BaseActionProviderSupport support = (BaseActionProviderSupport) it.next();
            // Children lacking the area are skipped, so unlike the base method no area is created.
            if (support.hasAreaType(areaType))
                support.setActionOrderList(orderList, uniqueId, areaType);
        }
    }

    public boolean hasAreaType(String areaType)
    {
        for (Iterator it = supports.iterator(); it.hasNext();)
            if (((BaseActionProviderSupport) it.next()).hasAreaType(areaType))
                return true;
        return false;
    }

    public Collection listAreaTypes()
    {
        // LinkedHashSet keeps first-seen order and drops repeats: A giving [a, b] and B giving [b,
        // c] yields [a, b, c].
        LinkedHashSet types = new LinkedHashSet();
        for (Iterator it = supports.iterator(); it.hasNext();)
            types.addAll(((BaseActionProviderSupport) it.next()).listAreaTypes());
        return new ArrayList(types);
    }

    public Collection listActionTypes(String areaType)
    {
        // A child without the area contributes an empty list.
        LinkedHashSet types = new LinkedHashSet();
        for (Iterator it = supports.iterator(); it.hasNext();)
            types.addAll(((BaseActionProviderSupport) it.next()).listActionTypes(areaType));
        return new ArrayList(types);
    }
}
