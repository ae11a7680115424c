/*
 * Drills into one member, which the data set replaces with its children. The action is offered
 * only for a member that is not a measure and has members below it in the same hierarchy.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;

/**
 * Shows the children of the member in place of the members of its hierarchy.
 */
public class DrillDownCommand extends BaseOLAPCommand
{
   public DrillDownCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      // Returning true marks the contents changed, so the views rebuild after each drill.
      dataSet.drillDown((TupleElementInterface)getTupleElement());
      return true;
   }

   /**
    * Only members with children drill down.
    */
   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      Object element = filter.getAttribute("tupleElement");
      // The type test runs before hasChildren. A measure is therefore turned down without fetching
      // the member list of its hierarchy.
      return element instanceof TupleElementInterface
         && ((TupleElementInterface)element).getType() != TupleElementType.MEASURE
         && hasChildren(dataSet, ((TupleElementInterface)element).getUniqueName());
   }
}
