package com.ralnoro.commands.olap;

import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Moves the hierarchy of the member (header cell) or level (title cell) to the other axis.
 */
public class MoveCommand extends BaseOLAPCommand
{
   public MoveCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      dataSet.move(getHierarchyName());
      return true;
   }
}
