/*
 * Expands the level's hierarchy by calling the data set's expandAll with true, the call
 * CollapseAllCommand makes with false. Returning true marks the contents changed.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Shows every member below the members shown of the level's hierarchy.
 */
public class ExpandAllCommand extends BaseOLAPCommand
{
   public ExpandAllCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      dataSet.expandAll(getUniqueLevelName(), true);
      return true;
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      // Needs only a level name as a String in the filter; the model was checked by the base
      // class.
      return filter.getAttribute("uniqueLevelName") instanceof String;
   }
}
