/*
 * Builds the OLAP table view's actions for four areas: column headers, row headers, level titles
 * and data cells. Each action type maps to a strategy object that is attached to a new action and
 * initialized for its area. Only types that have a strategy become actions. For the move actions,
 * the title area chooses a different strategy class than the other areas.
 */
package com.ralnoro.actionprovider.support.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.strategies.olap.CollapseAllStrategy;
import com.ralnoro.actionprovider.strategies.olap.CollapseStrategy;
import com.ralnoro.actionprovider.strategies.olap.CopyStrategy;
import com.ralnoro.actionprovider.strategies.olap.DrillDownStrategy;
import com.ralnoro.actionprovider.strategies.olap.DrillUpStrategy;
import com.ralnoro.actionprovider.strategies.olap.ExpandAllStrategy;
import com.ralnoro.actionprovider.strategies.olap.ExpandStrategy;
import com.ralnoro.actionprovider.strategies.olap.ExportToExcelStrategy;
import com.ralnoro.actionprovider.strategies.olap.FilterAndRankSelectorStrategy;
import com.ralnoro.actionprovider.strategies.olap.FilterSelectorStrategy;
import com.ralnoro.actionprovider.strategies.olap.IsolateMemberStrategy;
import com.ralnoro.actionprovider.strategies.olap.LevelLabelAscendingSortStrategy;
import com.ralnoro.actionprovider.strategies.olap.LevelLabelDescendingSortStrategy;
import com.ralnoro.actionprovider.strategies.olap.MoveInStrategyHeaderCell;
import com.ralnoro.actionprovider.strategies.olap.MoveInStrategyTitleCell;
import com.ralnoro.actionprovider.strategies.olap.MoveLabelStrategyHeaderCell;
import com.ralnoro.actionprovider.strategies.olap.MoveLabelStrategyTitleCell;
import com.ralnoro.actionprovider.strategies.olap.MoveMeasureInStrategy;
import com.ralnoro.actionprovider.strategies.olap.MoveMeasureLabelStrategy;
import com.ralnoro.actionprovider.strategies.olap.MoveMeasureOutStrategy;
import com.ralnoro.actionprovider.strategies.olap.MoveOutStrategyHeaderCell;
import com.ralnoro.actionprovider.strategies.olap.MoveOutStrategyTitleCell;
import com.ralnoro.actionprovider.strategies.olap.MoveStrategyHeaderCell;
import com.ralnoro.actionprovider.strategies.olap.MoveStrategyTitleCell;
import com.ralnoro.actionprovider.support.BaseActionProviderSupport;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

/**
 * The actions of an OLAP table view ("OLAP_TABLEVIEW_SUPPORT"): on the members of the column and
 * row headers, on the level titles and on the data cells.
 */
public class SwingOLAPTableViewSupport extends BaseActionProviderSupport
{
    /**
     * The two header areas share one action list, and titles and data cells each have their own.
     */
    public static final String COLUMN_HEADER_AREA = "COLUMN_HEADER_AREA";
    public static final String ROW_HEADER_AREA = "ROW_HEADER_AREA";
    public static final String TITLE_AREA = "TITLE_AREA";
    public static final String DATA_CELL_AREA = "DATA_CELL_AREA";

    /** The action types of the header areas, in menu order. */
    public static final String[] HEADER_ACTIONS = { "DRILL_DOWN_ACTION", "EXPAND_ACTION", "COLLAPSE_ACTION",
        "ISOLATE_MEMBER_ACTION", "FILTER_SELECTOR_ACTION", "FILTER_AND_RANK_SELECTOR_ACTION", "MOVE_LABEL_ACTION",
        "MOVE_ACTION", "MOVE_IN_ACTION", "MOVE_OUT_ACTION", "MOVE_MEASURE_LABEL_ACTION", "MOVE_MEASURE_IN_ACTION",
        "MOVE_MEASURE_OUT_ACTION" };
    /** The action types of the title area, in menu order. */
    public static final String[] TITLE_ACTIONS = { "DRILL_UP_ACTION", "EXPAND_ALL_ACTION", "COLLAPSE_ALL_ACTION",
        "SORT_ASCENDING_ACTION", "SORT_DESCENDING_ACTION", "MOVE_LABEL_ACTION", "MOVE_ACTION", "MOVE_IN_ACTION",
        "MOVE_OUT_ACTION" };
    /** The action types of the data cells, in menu order. */
    public static final String[] DATA_CELL_ACTIONS = { "COPY_ACTION", "EXPORT_TO_EXCEL_ACTION" };

    public SwingOLAPTableViewSupport(Class actionClass)
    {
        super(actionClass);
    }

    public BaseAction newActionInstance(String areaType, String actionType)
    {
        // The strategy is chosen before the base class creates the action. A type with no strategy
        // yields null here even when the base class could have created the action.
        ActionStrategyInterface strategy = newStrategy(areaType, actionType);
        BaseAction action = super.newActionInstance(areaType, actionType);
        if (action != null && strategy != null)
        {
            // The strategy is attached before initializeAction runs, which receives the action,
            // its area and this support's locale.
            action.setActionStrategy(strategy);
            strategy.initializeAction(action, areaType, getLocale());
        }
        // Gives null when there is no strategy, or when the base class returns no action.
        return strategy != null ? action : null;
    }

    private ActionStrategyInterface newStrategy(String areaType, String actionType)
    {
        // Each call builds a new OLAPActionUtil, so no two strategies share one util instance.
        OLAPActionUtil util = new OLAPActionUtil();
        // Only TITLE_AREA selects the title-cell variants of the four move actions, and every
        // other area gets the header-cell ones. For example, MOVE_IN_ACTION in TITLE_AREA gives
        // MoveInStrategyTitleCell, while in COLUMN_HEADER_AREA it gives MoveInStrategyHeaderCell.
        boolean title = TITLE_AREA.equals(areaType);
        // The non-move types map to the same strategy class whatever the area asked for.
        if ("DRILL_DOWN_ACTION".equals(actionType)) return new DrillDownStrategy(true, util);
        if ("DRILL_UP_ACTION".equals(actionType)) return new DrillUpStrategy(true, util);
        if ("EXPAND_ACTION".equals(actionType)) return new ExpandStrategy(true, util);
        if ("COLLAPSE_ACTION".equals(actionType)) return new CollapseStrategy(true, util);
        if ("EXPAND_ALL_ACTION".equals(actionType)) return new ExpandAllStrategy(true, util);
        if ("COLLAPSE_ALL_ACTION".equals(actionType)) return new CollapseAllStrategy(true, util);
        if ("ISOLATE_MEMBER_ACTION".equals(actionType)) return new IsolateMemberStrategy(true, util);
        if ("FILTER_SELECTOR_ACTION".equals(actionType)) return new FilterSelectorStrategy(true, util);
        if ("FILTER_AND_RANK_SELECTOR_ACTION".equals(actionType)) return new FilterAndRankSelectorStrategy(true, util);
        if ("SORT_ASCENDING_ACTION".equals(actionType)) return new LevelLabelAscendingSortStrategy(true, util);
        if ("SORT_DESCENDING_ACTION".equals(actionType)) return new LevelLabelDescendingSortStrategy(true, util);
        if ("MOVE_LABEL_ACTION".equals(actionType))
            return title ? (ActionStrategyInterface)new MoveLabelStrategyTitleCell(true, util) : new MoveLabelStrategyHeaderCell(true, util);
        if ("MOVE_ACTION".equals(actionType))
            return title ? (ActionStrategyInterface)new MoveStrategyTitleCell(true, util) : new MoveStrategyHeaderCell(true, util);
        if ("MOVE_IN_ACTION".equals(actionType))
            return title ? (ActionStrategyInterface)new MoveInStrategyTitleCell(true, util) : new MoveInStrategyHeaderCell(true, util);
        if ("MOVE_OUT_ACTION".equals(actionType))
            return title ? (ActionStrategyInterface)new MoveOutStrategyTitleCell(true, util) : new MoveOutStrategyHeaderCell(true, util);
        if ("MOVE_MEASURE_LABEL_ACTION".equals(actionType)) return new MoveMeasureLabelStrategy(true, util);
        if ("MOVE_MEASURE_IN_ACTION".equals(actionType)) return new MoveMeasureInStrategy(true, util);
        if ("MOVE_MEASURE_OUT_ACTION".equals(actionType)) return new MoveMeasureOutStrategy(true, util);
        if ("COPY_ACTION".equals(actionType)) return new CopyStrategy(true, util);
        if ("EXPORT_TO_EXCEL_ACTION".equals(actionType)) return new ExportToExcelStrategy(true, util);
        // An unknown or null action type ends here, which makes newActionInstance return null for
        // it.
        return null;
    }

    /**
     * Registers the areas in turn, with both header areas given the same HEADER_ACTIONS array.
     * Each array's order is the order in which its actions are registered.
     */
    protected void createDefaultActions()
    {
        register(COLUMN_HEADER_AREA, HEADER_ACTIONS);
        register(ROW_HEADER_AREA, HEADER_ACTIONS);
        register(TITLE_AREA, TITLE_ACTIONS);
        register(DATA_CELL_AREA, DATA_CELL_ACTIONS);
    }

    /**
     * Adds the area type before any of its actions, then passes each action type to
     * createAndRegisterAction in array order. An empty array would register only the area.
     */
    private void register(String areaType, String[] actionTypes)
    {
        addAreaType(areaType);
        for (int i = 0; i < actionTypes.length; i++)
            createAndRegisterAction(areaType, actionTypes[i]);
    }
}
