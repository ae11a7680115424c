package com.ralnoro.commands.dataselectors;

import com.ralnoro.commands.olap.BaseOLAPCommand;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.dataselectors.SelectorDialog;

/**
 * Base of the commands that open a selector dialog ("selector") on the hierarchy of the member
 * ("tupleElement") and apply the choice that the dialog's panel hands back to the data set.
 */
public abstract class BaseSelectorCommand extends BaseOLAPCommand
{
   private SelectorDialog selector;

   public BaseSelectorCommand(String name, boolean swing)
   {
      super(name, swing);
   }

   public SelectorDialog getSelector()
   {
      return selector;
   }

   public void setSelector(SelectorDialog selector)
   {
      this.selector = selector;
   }

   /**
    * Shows the selector; its OK button sets the choice on this command, which is then applied.
    */
   protected boolean execute(NavigableOLAPDataSetInterface dataSet) throws OLAPException
   {
      if (selector == null || !selector.showSelector())
         return false;
      return apply(dataSet);
   }

   /**
    * The hierarchy that the selector chooses from.
    */
   public String getHierarchy() throws OLAPException
   {
      return getHierarchyName();
   }

   /**
    * Applies the choice set on the command to the data set.
    */
   public abstract boolean apply(NavigableOLAPDataSetInterface dataSet) throws OLAPException;
}
