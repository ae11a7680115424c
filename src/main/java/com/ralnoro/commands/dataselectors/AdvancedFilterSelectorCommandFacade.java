package com.ralnoro.commands.dataselectors;

import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Filters the members of a hierarchy: the filter selector's panel sets the unique names of the
 * members to keep, and the command keeps only those.
 */
public class AdvancedFilterSelectorCommandFacade extends BaseSelectorCommand
{
   private boolean swing;
   private String[] memberUniqueNames;

   public AdvancedFilterSelectorCommandFacade(String name, String actionClass)
   {
      super(name, true);
   }

   public boolean isSwing()
   {
      return swing;
   }

   public void setSwing(boolean swing)
   {
      this.swing = swing;
   }

   public String[] getMemberUniqueNames()
   {
      return memberUniqueNames;
   }

   public void setMemberUniqueNames(String[] memberUniqueNames)
   {
      this.memberUniqueNames = memberUniqueNames;
   }

   public boolean apply(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      if (memberUniqueNames == null || memberUniqueNames.length == 0)
         return false;
      dataSet.filter(getHierarchy(), memberUniqueNames);
      return true;
   }
}
