/*
 * Isolates the command's member on its axis. It adds no support check, so it is offered wherever
 * the model is navigable.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Keeps only the member on its axis.
 */
public class IsolateMemberCommand extends BaseOLAPCommand
{
   public IsolateMemberCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      // The cast needs tupleElement to hold a TupleElementInterface.
      dataSet.isolate((TupleElementInterface)getTupleElement());
      return true;
   }
}
