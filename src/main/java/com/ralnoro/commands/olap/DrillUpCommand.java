package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Shows the members one level above the level; with a drill state member (a link of the drill state), shows the children of that member (of the hierarchy's top when the member is the hierarchy itself).
 */
public class DrillUpCommand extends BaseOLAPCommand
{
   public DrillUpCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   private String drillStateUniqueName;

   public String getDrillStateUniqueName()
   {
      return drillStateUniqueName;
   }

   public void setDrillStateUniqueName(String drillStateUniqueName)
   {
      this.drillStateUniqueName = drillStateUniqueName;
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      if (drillStateUniqueName != null)
      {
         String hierarchy = getHierarchyName(drillStateUniqueName);
         dataSet.drillTo(hierarchy, hierarchy.equals(drillStateUniqueName) ? null : drillStateUniqueName);
         return true;
      }
      return dataSet.drillUp(getUniqueLevelName());
   }

   /**
    * Not at the top level of a hierarchy.
    */
   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      if (filter.getAttribute("drillStateUniqueNames") != null)
         return true;
      Object level = filter.getAttribute("uniqueLevelName");
      return level instanceof String && dataSet.getParentLevel((String)level) != null;
   }
}
