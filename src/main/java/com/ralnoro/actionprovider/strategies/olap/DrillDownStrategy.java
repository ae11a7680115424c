package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.DrillDownCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Use this class to create a Drill Down action for a data viewer.
 * See: {@link #initializeActionAttributes}
 *
 * @see BaseHeaderStrategy
 *
 */
public class DrillDownStrategy
   extends BaseHeaderStrategy
{
   /**
    * Creates an instance that would be used as a prototype strategy (in which case,
    * it usually does not need to be pointed to by any other object).
    */
   public DrillDownStrategy()
   {
   }

   /**
    * Creates an instance for the specified toolkit and action group.
    *
    * @param swing True if the toolkit is Swing. False if it is HTTP
    * @param actionGroup The action group needed for this strategy
    */
   public DrillDownStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }
   /**
    * The prefix for the resource bundle keys used in this class and its subclasses
    */
   static final String RB_KEY = "OLAPStrategy.";

   /**
    * Creates and initializes the DrillDown action.
    * <p>
    * Attributes set by this class:
    * <ul>
    * <li>Name (swing): Drill Down</li>
    * <li>ShortDescription (HTTP): Drill Down</li>
    * <li>ImageKey (HTTP): Drill_Down_Default</li>
    * <li>RolloverImageKey (HTTP): Drill_Down_Rollover</li>
    * <li>DisabledImageKey (HTTP): Drill_Down_Inactive</li>
    * </ul>
    */
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      // The superclass runs first, so the values put below replace any it set for the same keys.
      super.initializeActionAttributes(action, appThemeName, locale);

      // The command label comes from this locale only. The visible labels are read again for each
      // locale in setLocaleDependentDefaultAttributes.
      action.setCommand(new DrillDownCommand(RB.getStringResource(RB_KEY, "drillDown.txt", locale), isSwing()));

      // Swing gets only a name. HTTP gets icon names, image keys and a short description instead.
      if (isSwing())
      {
         action.putValue(Action.NAME, null);
         action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.setReturnStatus(56);
      }
      else
      {
         action.putValue("SmallIconName", null);
         action.getAttributeDescriptor("SmallIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("RolloverIconName", null);
         action.getAttributeDescriptor("RolloverIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);

         // setting images
         action.putValue("SmallDisabledIconName", null);
         action.getAttributeDescriptor("SmallDisabledIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         // The image keys are fixed strings, so they stay the same in every locale.
         action.putValue("ImageKey", "Drill_Down_Default");
         action.getAttributeDescriptor("ImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("RolloverImageKey", "Drill_Down_Rollover");
         action.getAttributeDescriptor("RolloverImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("DisabledImageKey", "Drill_Down_Inactive");
         action.getAttributeDescriptor("DisabledImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);

         action.putValue(Action.SHORT_DESCRIPTION, null);
         action.getAttributeDescriptor(Action.SHORT_DESCRIPTION).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      }
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      // Each toolkit receives only the label attributes that initializeActionAttributes created
      // for it.
      if (isSwing())
      {
         action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "drillDown.txt", locale));
      }
      else
      {
         action.putValue(Action.SHORT_DESCRIPTION, RB.getStringResource(RB_KEY, "drillDown.txt", locale));
         // The alternate text uses drillDownMember.txt, a separate key from the short
         // description's drillDown.txt.
         action.putValue("AlternateText", RB.getStringResource(RB_KEY, "drillDownMember.txt",locale));
      }
   }
}
