/*
 * Shifts a hierarchy on its axis through the data set's shift call. Move type 0 asks for direction
 * 1 and any other value for -1. execute passes true as the last argument, while isSupported passes
 * false and reports the call's answer.
 */
package com.ralnoro.commands.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Moves the hierarchy of the member or level one place in (move type 0) or out (1) on its axis.
 */
public class ShiftCommand extends BaseOLAPCommand
{
   public ShiftCommand(String name, boolean swing)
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
      return dataSet.shift(getHierarchyName(), moveType == 0 ? 1 : -1, true);
   }

   protected boolean isSupported(NavigableOLAPDataSetInterface dataSet, ActionSupportFilter filter) throws OLAPException
   {
      Object element = filter.getAttribute("tupleElement");
      // A tuple element supplies its own unique name. Otherwise the level name attribute is read,
      // and a non-String value there throws ClassCastException.
      String name = element instanceof TupleElementInterface ? ((TupleElementInterface)element).getUniqueName()
                                                             : (String)filter.getAttribute("uniqueLevelName");
      return name != null && dataSet.shift(getHierarchyName(name), moveType == 0 ? 1 : -1, false);
   }
}
