/*
 * Shifts a measure among those shown through the data set's shiftMeasure call, keyed by the
 * measure's unique name. Move type 0 gives direction 1 and any other value -1. The last argument
 * is true in execute and false in isSupported.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Moves the measure one place after (move type 0) or before (1) among the measures shown.
 */
public class ShiftMeasureCommand extends BaseOLAPCommand
{
   public ShiftMeasureCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   private int moveType;

   public int getMoveType()
   {
      return moveType;
   }

   public void setMoveType(int moveType)
   {
      this.moveType = moveType;
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      // The base command's tuple element must be a TupleElementInterface here, or the cast throws
      // ClassCastException.
      return dataSet.shiftMeasure(((TupleElementInterface)getTupleElement()).getUniqueName(), moveType == 0 ? 1 : -1, true);
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      Object element = filter.getAttribute("tupleElement");
      // A missing element, or an element of another kind, makes the command unsupported without
      // asking the data set.
      return element instanceof TupleElementInterface
         && dataSet.shiftMeasure(((TupleElementInterface)element).getUniqueName(), moveType == 0 ? 1 : -1, false);
   }
}
