/*
 * Builds a Filter and Rank selector action. Each time attributes are set for a viewer, the action
 * gets a selector dialog stored under "selector". Dialogs are cached per viewer in a static map
 * shared by every instance of this class. Repeated calls for one viewer therefore reuse one dialog
 * and only repoint its panel at the current action's command. The "tupleElement" attribute is
 * hidden and declared dynamic, and the action group helper can disable the action depending on the
 * filter.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.dataselectors.FilterAndRankSelectorCommand;
import com.ralnoro.swing.visuals.dataselectors.BaseSwingSelectorPanel;
import com.ralnoro.swing.visuals.dataselectors.SelectorDialog;
import com.ralnoro.swing.visuals.dataselectors.filterandrank.FilterAndRankSelector;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.Action;

public class FilterAndRankSelectorStrategy
   extends BaseSelectorStrategy
{
   static final String RB_KEY = "OLAPStrategy.";
   /**
    * Weak keys let an entry lapse once its viewer is unreachable elsewhere. The values are
    * WeakReferences, so the dialog itself can also be collected, after which setActionAttributes
    * builds a new one.
    */
   private static Map viewerToSelectorsMap = new WeakHashMap(7,1f);
   public static final String TUPLE_ELEMENT= "tupleElement";

   public FilterAndRankSelectorStrategy()
   {
   }

   public FilterAndRankSelectorStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }

   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      action.setCommand(new FilterAndRankSelectorCommand());
      action.putValue(Action.NAME,null);
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      action.putValue(TUPLE_ELEMENT,null);
      // Marked not visible on its descriptor, yet its value is still set for each use through the
      // dynamic entry from initialize.
      action.getAttributeDescriptor(TUPLE_ELEMENT).setVisible(false);
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      String name = RB.getStringResource(RB_KEY,"filterAndRankSelector.txt",locale);
      action.putValue(Action.NAME, name);
   }

   public void setActionAttributes(BaseAction action, ActionSupportFilter filter)
   {
      super.setActionAttributes(action, filter);

      Object viewer=filter.getViewer();
      // With no viewer there is neither a cache key nor a parent frame, so the action keeps
      // whatever "selector" value it already had.
      if (viewer==null)
         return;

      // one selector dialog is kept per viewer
      WeakReference dialogRef=(WeakReference)viewerToSelectorsMap.get(viewer);
      // Null here means either the map had no entry or the referenced dialog has been collected;
      // both lead to a new dialog.
      SelectorDialog selectorDialog=dialogRef==null?null:(SelectorDialog)dialogRef.get();
      if (selectorDialog==null)
      {
         BaseSwingSelectorPanel selector = new FilterAndRankSelector();
         // The viewer must be an AWT Component for this cast; any other type throws
         // ClassCastException.
         selectorDialog =new SelectorDialog(Util.getParentFrame((Component)viewer),selector,true);
         selectorDialog.pack();
         viewerToSelectorsMap.put(viewer,new WeakReference(selectorDialog));
      }
      // Done on every call, not only on creation, because a cached dialog may still point at
      // another action's command.
      selectorDialog.getPanel().setCommand(action.getCommand());

      action.putValue("selector", selectorDialog);
   }
   public int getActionStatus(BaseAction action, ActionSupportFilter filter)
   {
      // Relies on the util object being an OLAPActionUtil and hands the helper the base class
      // status to keep or override.
      return ((OLAPActionUtil)getUtilObject()).getDisabledIfNotLastElement(filter,super.getActionStatus(action,filter));
   }
   protected void initialize()
   {
      super.initialize();
      addDynamicValueInfo(TUPLE_ELEMENT, null, null);
   }
}
