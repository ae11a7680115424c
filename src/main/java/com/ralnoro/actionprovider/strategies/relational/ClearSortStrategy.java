/*
 * Sets up the clear-sort action. Its label comes from the "ClearSortCommand." and "clearSort.txt"
 * keys, and its command is a ClearSortCommand given that label without its mnemonic.
 */
package com.ralnoro.actionprovider.strategies.relational;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.commands.relational.ClearSortCommand;
import com.ralnoro.swing.visuals.util.Util;

import java.util.Locale;

/**
 * Takes the sort off the table.
 */
public class ClearSortStrategy extends BaseRelationalStrategy
{
    public ClearSortStrategy()
    {
    }

    public ClearSortStrategy(boolean swing, RelationalActionUtil util)
    {
        super(swing, util);
    }

    protected String[] getLabelKey()
    {
        return new String[] { "ClearSortCommand.", "clearSort.txt" };
    }

    protected void initializeActionAttributes(BaseAction action, String areaType, Locale locale)
    {
        super.initializeActionAttributes(action, areaType, locale);
        // Runs after super, so the command is added to an action whose attributes are already
        // declared.
        action.setCommand(new ClearSortCommand(Util.getLabelWithoutMnemonic(getLabel(locale))));
    }

    public int getActionStatus(BaseAction action, ActionSupportFilter filter)
    {
        // The base status is passed to the util, and the util's answer is the status getActions
        // uses to hide or disable the action.
        return getRelationalUtil().getClearSortActionStatus(filter, super.getActionStatus(action, filter));
    }
}
