package com.ralnoro.actionprovider.support.olap;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.BaseActionProvider;
import com.ralnoro.actionprovider.support.BaseActionProviderSupport;
import com.ralnoro.commands.olap.DrillUpCommand;

import java.util.List;

/**
 * The actions of an OLAP drill state ("OLAP_DRILLSTATE_SUPPORT", area DRILL_STATE_AREA): one per
 * member of a hierarchy's drill path (filter attributes drillStateLabels, drillStateUniqueNames),
 * named by its label. All but the last (the members shown are its children) are links
 * ("link" = TRUE) that drill back up to that member.
 */
public class SwingOLAPDrillStateSupport extends BaseActionProviderSupport
{
    public static final String DRILL_STATE_AREA = "DRILL_STATE_AREA";
    public static final String DRILL_STATE_ACTION = "DRILL_STATE_ACTION";

    public SwingOLAPDrillStateSupport(Class actionClass)
    {
        super(actionClass);
    }

    protected void createDefaultActions()
    {
        addAreaType(DRILL_STATE_AREA);
    }

    public ActionList getActions(ActionSupportFilter filter, BaseActionProvider provider)
    {
        if (!DRILL_STATE_AREA.equals(filter.getAreaType()))
            return null;
        Object labels = filter.getAttribute("drillStateLabels");
        Object names = filter.getAttribute("drillStateUniqueNames");
        if (!(labels instanceof List) || !(names instanceof List) || ((List)names).isEmpty())
            return null;
        ActionList list = new ActionList();
        int count = ((List)names).size();
        for (int i = 0; i < count; i++)
        {
            BaseAction action = newActionInstance(DRILL_STATE_AREA, DRILL_STATE_ACTION);
            if (action == null)
                return null;
            String label = (String)((List)labels).get(i);
            action.setActionProvider(provider);
            action.setCommand(new DrillUpCommand(label, true));
            action.putValue("Name", label);
            action.putValue("model", filter.getAttribute("model"));
            action.putValue("drillStateUniqueName", ((List)names).get(i));
            action.putValue("link", Boolean.valueOf(i < count - 1));
            list.add(action);
        }
        return list;
    }
}
