/*
 * Builds an advanced filter selector action. The command facade learns the toolkit both from the
 * action class name it receives and from setSwing. As in the Filter and Rank strategy,
 * setActionAttributes attaches a per-viewer selector dialog under "selector". The cache here is
 * its own static map, so one viewer can hold a dialog of each kind. Dialogs are created lazily,
 * packed once, and reused while both the viewer and the dialog stay reachable.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.dataselectors.AdvancedFilterSelectorCommandFacade;
import com.ralnoro.swing.visuals.dataselectors.SelectorDialog;
import com.ralnoro.swing.visuals.dataselectors.filters.AdvancedOLAPFilterItemSelector;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.Action;

public class FilterSelectorStrategy
   extends BaseSelectorStrategy
{
   static final String RB_KEY = "OLAPStrategy.";
   /**
    * Weak keys and WeakReference values: an entry lapses when its viewer goes, and a collected
    * dialog is rebuilt on the next call.
    */
   private static Map viewerToSelectorsMap = new WeakHashMap(7,1f);

   public FilterSelectorStrategy()
   {
   }

   public FilterSelectorStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }

   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);
      // The action class name follows the toolkit flag given at construction: the Swing class when
      // true, the HTTP class otherwise.
      AdvancedFilterSelectorCommandFacade afsCommand = new AdvancedFilterSelectorCommandFacade(
            RB.getStringResource(RB_KEY,"filterSelector.txt",locale),
            isSwing()?"com.ralnoro.actionprovider.SwingAction":"com.ralnoro.actionprovider.HttpAction");
      afsCommand.setSwing(isSwing());
      action.setCommand(afsCommand);
      action.putValue(Action.NAME,null);
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      String name = RB.getStringResource(RB_KEY,"filterSelector.txt",locale);
      action.putValue(Action.NAME, name);
   }

   public void setActionAttributes(BaseAction action, ActionSupportFilter filter)
   {
      super.setActionAttributes(action, filter);

      Object viewer=filter.getViewer();
      // Without a viewer, the cache lookup and the parent frame lookup are skipped and "selector"
      // is left as it was.
      if (viewer==null)
         return;

      // one selector dialog is kept per viewer
      WeakReference dialogRef=(WeakReference)viewerToSelectorsMap.get(viewer);
      // Covers both a missing map entry and a dialog that was already collected.
      SelectorDialog selectorDialog=dialogRef==null?null:(SelectorDialog)dialogRef.get();
      if (selectorDialog==null)
      {
         AdvancedOLAPFilterItemSelector selector = new AdvancedOLAPFilterItemSelector();
         // The viewer must be an AWT Component here, or the cast throws.
         selectorDialog =new SelectorDialog(Util.getParentFrame((Component)viewer),selector,true);
         selectorDialog.pack();
         viewerToSelectorsMap.put(viewer,new WeakReference(selectorDialog));
      }
      // Repointed on each call because one cached dialog serves every action set up for this
      // viewer.
      selectorDialog.getPanel().setCommand(action.getCommand());

      action.putValue("selector", selectorDialog);
   }
}
