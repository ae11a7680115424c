package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;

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
      dataSet.isolate((TupleElementInterface)getTupleElement());
      return true;
   }
}
