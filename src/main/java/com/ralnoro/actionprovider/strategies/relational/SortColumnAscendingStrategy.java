/*
 * Sets up the ascending sort action. Its label comes from the "SortCommand." and
 * "sortAscending.txt" keys, and its command is a SortCommand given that label without its mnemonic
 * plus the ASCENDING direction.
 */
package com.ralnoro.actionprovider.strategies.relational;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.commands.relational.SortCommand;
import com.ralnoro.swing.visuals.util.Util;

import java.util.Locale;

/**
 * Sorts the table by the column of the filter in ascending order.
 */
public class SortColumnAscendingStrategy extends BaseRelationalStrategy
{
    public SortColumnAscendingStrategy()
    {
    }

    public SortColumnAscendingStrategy(boolean swing, RelationalActionUtil util)
    {
        super(swing, util);
    }

    protected String[] getLabelKey()
    {
        return new String[] { "SortCommand.", "sortAscending.txt" };
    }

    protected void initializeActionAttributes(BaseAction action, String areaType, Locale locale)
    {
        super.initializeActionAttributes(action, areaType, locale);
        // Only the direction constant and the label key set this strategy apart from the
        // descending one.
        action.setCommand(new SortCommand(Util.getLabelWithoutMnemonic(getLabel(locale)), RelationalActionUtil.ASCENDING));
    }

    public int getActionStatus(BaseAction action, ActionSupportFilter filter)
    {
        // The base status is passed to the util, and the util's answer is the status getActions
        // uses to hide or disable the action.
        return getRelationalUtil().getSortAscendingActionStatus(filter, super.getActionStatus(action, filter));
    }
}
