package com.ralnoro.commands.dataselectors;

import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Ranks the members of a hierarchy: the filter-and-rank selector's panel sets how many members
 * to keep, whether the top or the bottom ones, and by which measure.
 */
public class FilterAndRankSelectorCommand extends BaseSelectorCommand
{
   private int count = 3;
   private boolean top = true;
   private String measureUniqueName;

   public FilterAndRankSelectorCommand()
   {
      super(null, true);
   }

   public int getCount()
   {
      return count;
   }

   public void setCount(int count)
   {
      this.count = count;
   }

   public boolean isTop()
   {
      return top;
   }

   public void setTop(boolean top)
   {
      this.top = top;
   }

   public String getMeasureUniqueName()
   {
      return measureUniqueName;
   }

   public void setMeasureUniqueName(String measureUniqueName)
   {
      this.measureUniqueName = measureUniqueName;
   }

   public boolean apply(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      dataSet.rank(getHierarchy(), measureUniqueName, count, top);
      return true;
   }
}
