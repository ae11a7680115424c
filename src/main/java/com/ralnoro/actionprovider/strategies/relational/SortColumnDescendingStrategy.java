/*
 * Sets up the descending sort action. Its label comes from the "SortCommand." and
 * "sortDescending.txt" keys, and its command is a SortCommand given that label without its
 * mnemonic plus the DESCENDING direction.
 */
package com.ralnoro.actionprovider.strategies.relational;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.commands.relational.SortCommand;
import com.ralnoro.swing.visuals.util.Util;

import java.util.Locale;

/**
 * Sorts the table by the column of the filter in descending order.
 */
public class SortColumnDescendingStrategy extends BaseRelationalStrategy
{
    public SortColumnDescendingStrategy()
    {
    }

    public SortColumnDescendingStrategy(boolean swing, RelationalActionUtil util)
    {
        super(swing, util);
    }

    protected String[] getLabelKey()
    {
        return new String[] { "SortCommand.", "sortDescending.txt" };
    }

    protected void initializeActionAttributes(BaseAction action, String areaType, Locale locale)
    {
        super.initializeActionAttributes(action, areaType, locale);
        // Only the direction constant and the label key set this strategy apart from the ascending
        // one.
        action.setCommand(new SortCommand(Util.getLabelWithoutMnemonic(getLabel(locale)), RelationalActionUtil.DESCENDING));
    }

    public int getActionStatus(BaseAction action, ActionSupportFilter filter)
    {
        // The base status is passed to the util, and the util's answer is the status getActions
        // uses to hide or disable the action.
        return getRelationalUtil().getSortDescendingActionStatus(filter, super.getActionStatus(action, filter));
    }
}
