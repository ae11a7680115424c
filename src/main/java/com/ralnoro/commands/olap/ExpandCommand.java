/*
 * Expands one member with children below it. BaseOLAPCommand runs it on the navigable model, with
 * the member taken from the command's tupleElement property.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Shows the children of the member below it.
 */
public class ExpandCommand extends BaseOLAPCommand
{
   public ExpandCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      // The cast needs tupleElement to hold a TupleElementInterface.
      dataSet.expand((TupleElementInterface)getTupleElement());
      return true;
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      Object element = filter.getAttribute("tupleElement");
      // A member counts as having children when some member of its hierarchy starts with its name
      // plus a dot, e.g. [Time].[2004].[Q1] under [Time].[2004].
      return element instanceof TupleElementInterface
         && hasChildren(dataSet, ((TupleElementInterface)element).getUniqueName());
   }
}
