/*
 * Builds a table view's sort actions: ascending, descending and clear, in the column header and
 * data cell areas. A new action gets the relational strategy for its type, which is then
 * initialized with the action's area and the locale.
 */
package com.ralnoro.actionprovider.support.tableview;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.strategies.relational.ClearSortStrategy;
import com.ralnoro.actionprovider.strategies.relational.SortColumnAscendingStrategy;
import com.ralnoro.actionprovider.strategies.relational.SortColumnDescendingStrategy;
import com.ralnoro.actionprovider.support.BaseActionProviderSupport;
import com.ralnoro.actionprovider.util.relational.SwingRelationalActionUtil;

/**
 * The actions of a table view ("TABLEVIEW_SUPPORT"): sort ascending, sort descending and clear
 * sort, in the column header and the data cell areas.
 */
public class SwingTableViewSupport extends BaseActionProviderSupport
    implements TableViewAreaInterface, SwingRelationalActionTypeKeysInterface
{
    public SwingTableViewSupport(Class actionClass)
    {
        super(actionClass);
    }

    /**
     * A new action with its relational strategy, or the plain action of the support's class for
     * a type without one.
     */
    public BaseAction newActionInstance(String areaType, String actionType)
    {
        ActionStrategyInterface strategy = newStrategy(actionType);
        BaseAction action = super.newActionInstance(areaType, actionType);
        if (action != null && strategy != null)
        {
            action.setActionStrategy(strategy);
            strategy.initializeAction(action, areaType, getLocale());
        }
        // Null only when the base class creates no action; a type without a strategy still gets an
        // action.
        return action;
    }

    private ActionStrategyInterface newStrategy(String actionType)
    {
        // Each strategy gets its own new SwingRelationalActionUtil. Any other type, or null, gives
        // no strategy.
        if (SORT_COLUMN_ASCENDING_ACTION.equals(actionType))
            return new SortColumnAscendingStrategy(true, new SwingRelationalActionUtil());
        if (SORT_COLUMN_DESCENDING_ACTION.equals(actionType))
            return new SortColumnDescendingStrategy(true, new SwingRelationalActionUtil());
        if (CLEAR_SORT_ACTION.equals(actionType))
            return new ClearSortStrategy(true, new SwingRelationalActionUtil());
        return null;
    }

    protected void createDefaultActions()
    {
        // Both areas get the same three sort actions, each registered after its area, which makes
        // six registrations in all.
        String[] areas = { COLUMN_HEADER_AREA, DATA_CELL_AREA };
        for (int i = 0; i < areas.length; i++)
        {
            addAreaType(areas[i]);
            createAndRegisterAction(areas[i], SORT_COLUMN_ASCENDING_ACTION);
            createAndRegisterAction(areas[i], SORT_COLUMN_DESCENDING_ACTION);
            createAndRegisterAction(areas[i], CLEAR_SORT_ACTION);
        }
    }
}
