package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

/**
 * Base of the strategies of the data cells; the actions take the table and the cell from the
 * filter ("table", "cellOrdinal").
 */
public abstract class BaseDataCellStrategy extends BaseOLAPStrategy
{
   public BaseDataCellStrategy()
   {
      super();
   }

   public BaseDataCellStrategy(final boolean swing, final OLAPActionUtil actionUtil)
   {
      super(swing, actionUtil);
   }
}
