package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.CollapseCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Use this class to create a Collapse action for a data viewer.
 * See: {@link #initializeActionAttributes}
 *
 * @see BaseHeaderStrategy
 *
 */
public class CollapseStrategy
   extends BaseHeaderStrategy
{
   static final String RB_KEY = "OLAPStrategy.";

   /**
    * Creates an instance that would be used as a prototype strategy (in which case,
    * it usually does not need to be pointed to by any other object).
    */
   public CollapseStrategy()
   {
   }

   /**
    * Creates an instance for the specified toolkit and action group.
    *
    * @param swing True if the toolkit is Swing. False if it is HTTP
    * @param actionGroup The action group needed for this strategy
    */
   public CollapseStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }

   /**
    * This method creates and initializes a collapse action.
    *
    * This method:
    * <ul>
    * <li>Calls super's initializeActionAttributes method</li>
    * <li>Sets the command</li>
    * <li>Sets the action attributes</li>
    * </ul>
    * Attributes set by this class:
    * <ul>
    * <li>Name (swing): Collapse</li>
    * <li>ShortDescription (HTTP): Collapse</li>
    * <li>ImageKey (HTTP): Minus_Header_Default</li>
    * <li>RolloverImageKey (HTTP): Minus_Header_Rollover</li>
    * <li>DisabledImageKey (HTTP): Minus_Header_Inactive</li>
    * </ul>
    */
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      // The superclass runs first, so the header attributes put below replace any it set for the
      // same keys.
      super.initializeActionAttributes(action, appThemeName, locale);

      // The command label is fixed at initialization from this locale. The visible labels are read
      // again for each locale later.
      action.setCommand(new CollapseCommand(RB.getStringResource(RB_KEY, "collapse.txt", locale), isSwing()));

      // Swing gets only a name. HTTP gets icon names, image keys, a short description and
      // alternate text instead.
      if (isSwing())
      {
         action.putValue(Action.NAME, null);
         action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.setReturnStatus(56);
      }
      else
      {
         // icon names are not dynamic
         action.putValue("SmallIconName", null);
         action.getAttributeDescriptor("SmallIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("RolloverIconName", null);
         action.getAttributeDescriptor("RolloverIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);

         // setting images
         action.putValue("SmallDisabledIconName", null);
         action.getAttributeDescriptor("SmallDisabledIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         // Image keys are fixed strings rather than bundle lookups, so they stay the same in every
         // locale.
         action.putValue("ImageKey", "Minus_Header_Default");
         action.getAttributeDescriptor("ImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("RolloverImageKey", "Minus_Header_Rollover");
         action.getAttributeDescriptor("RolloverImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("DisabledImageKey", "Minus_Header_Inactive");
         action.getAttributeDescriptor("DisabledImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);

         action.putValue(Action.SHORT_DESCRIPTION, null);
         action.getAttributeDescriptor(Action.SHORT_DESCRIPTION).setSupplementalProperty("DYNAMIC", Boolean.FALSE);

         // This is left null here and filled in setLocaleDependentDefaultAttributes from
         // collapseMember.txt, a different key from the short description's collapse.txt.
         action.putValue("AlternateText", null);
      }
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      // Each toolkit receives only the label attributes that initializeActionAttributes created
      // for it.
      if (isSwing())
         action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "collapse.txt", locale));
      else
      {
         action.putValue(Action.SHORT_DESCRIPTION, RB.getStringResource(RB_KEY, "collapse.txt", locale));
         action.putValue("AlternateText", RB.getStringResource(RB_KEY, "collapseMember.txt", locale));
      }
   }
}
