/*
 * Collapses the level's hierarchy by calling the data set's expandAll with false, the same call
 * ExpandAllCommand makes with true. Returning true marks the contents changed after each run.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Keeps only the outermost of the members shown of the level's hierarchy.
 */
public class CollapseAllCommand extends BaseOLAPCommand
{
   public CollapseAllCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      dataSet.expandAll(getUniqueLevelName(), false);
      return true;
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      // Offered only where the filter names a level as a String; the base class has already
      // checked that the model is navigable.
      return filter.getAttribute("uniqueLevelName") instanceof String;
   }
}
