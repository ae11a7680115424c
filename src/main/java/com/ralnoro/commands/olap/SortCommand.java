/*
 * Sorts the members of a level through the data set's sort call. It passes the level's unique name
 * from the base command and the sort type as stored.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Orders the members of the level's hierarchy: sort type 2 ascending, 3 descending; sort category 200
 * orders by the members' labels.
 */
public class SortCommand extends BaseOLAPCommand
{
   public SortCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   private int sortType;
   private int sortCategory;

   public int getSortType()
   {
      return sortType;
   }

   public void setSortType(int sortType)
   {
      this.sortType = sortType;
   }

   public int getSortCategory()
   {
      return sortCategory;
   }

   public void setSortCategory(int sortCategory)
   {
      this.sortCategory = sortCategory;
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      dataSet.sort(getUniqueLevelName(), sortType);
      // Success is reported whenever sort returns, so failures arrive only as an OLAPException.
      return true;
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      // Support needs only a String level name in the filter. A null or other value makes
      // instanceof false, and the data set is never asked.
      return filter.getAttribute("uniqueLevelName") instanceof String;
   }
}
