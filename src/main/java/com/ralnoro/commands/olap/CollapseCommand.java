/*
 * Collapses one member that has children. BaseOLAPCommand runs it on the navigable model, with the
 * member set on the command from the filter's tupleElement.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Hides the members shown below the member.
 */
public class CollapseCommand extends BaseOLAPCommand
{
   public CollapseCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      // The cast needs tupleElement to hold a TupleElementInterface.
      dataSet.collapse((TupleElementInterface)getTupleElement());
      return true;
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      Object element = filter.getAttribute("tupleElement");
      // hasChildren scans the hierarchy's members for a name that starts with the member's name
      // plus a dot. For example, [Time].[2004] has the child [Time].[2004].[Q1].
      return element instanceof TupleElementInterface
         && hasChildren(dataSet, ((TupleElementInterface)element).getUniqueName());
   }
}
