package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ExpandCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Use this class to create a Expand action for a data viewer.
 * <p>See: {@link #initializeActionAttributes}</p>
 * @see BaseHeaderStrategy
 *
 */
public class ExpandStrategy
   extends BaseHeaderStrategy
{
   static final String RB_KEY = "OLAPStrategy.";
   /**
    * Creates an instance that would be used as a prototype strategy (in which case,
    * it usually does not need to be pointed to by any other object).
    */
   public ExpandStrategy()
   {
   }

   /**
    * Creates an instance for the specified toolkit and action group.
    *
    * @param swing True if the toolkit is Swing. False if it is HTTP
    * @param actionGroup The action group needed for this strategy
    */
   public ExpandStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }
   /**
    * This method creates and initializes an expand action.
    * <p>This method:
    * <ul>
    * <li>Calls super's initializeActionAttributes method</li>
    * <li>Sets the command</li>
    * <li>Sets the action attributes</li>
    * </ul>
    * Attributes set by this class:</p>
    * <ul>
    * <li>Name (swing): Expand</li>
    * <li>ShortDescription (HTTP): Expand</li>
    * <li>ImageKey (HTTP): Plus_Header_Default</li>
    * <li>RolloverImageKey (HTTP): Plus_Header_Rollover</li>
    * <li>DisabledImageKey (HTTP): Plus_Header_Inactive</li>
    * </ul>
    */
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      // The superclass runs first, so the values put below replace any it set for the same keys.
      super.initializeActionAttributes(action, appThemeName, locale);

      // The command label is fixed from this locale. The visible labels are read again for each
      // locale later.
      action.setCommand(new ExpandCommand(RB.getStringResource(RB_KEY, "expand.txt", locale), isSwing()));
      // Swing gets only a name. HTTP gets icon names, image keys and a short description instead.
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

         // setting the images
         action.putValue("SmallDisabledIconName", null);
         action.getAttributeDescriptor("SmallDisabledIconName").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         // The image keys are fixed strings, so they stay the same in every locale.
         action.putValue("ImageKey", "Plus_Header_Default");
         action.getAttributeDescriptor("ImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("RolloverImageKey", "Plus_Header_Rollover");
         action.getAttributeDescriptor("RolloverImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
         action.putValue("DisabledImageKey", "Plus_Header_Inactive");
         action.getAttributeDescriptor("DisabledImageKey").setSupplementalProperty("DYNAMIC", Boolean.FALSE);

         action.putValue(Action.SHORT_DESCRIPTION, null);
         action.getAttributeDescriptor(Action.SHORT_DESCRIPTION).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      }
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      if (isSwing())
      {
         action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "expand.txt", locale));
      }
      else
      {
         // The image keys are written again here with the same values set in
         // initializeActionAttributes, so both places must be changed together.
         action.putValue("ImageKey", "Plus_Header_Default");
         action.putValue("RolloverImageKey", "Plus_Header_Rollover");
         action.putValue("DisabledImageKey", "Plus_Header_Inactive");
         action.putValue(Action.SHORT_DESCRIPTION, RB.getStringResource(RB_KEY, "expand.txt", locale));
         // The alternate text uses expandMember.txt, a separate key from the short description's
         // expand.txt.
         action.putValue("AlternateText", RB.getStringResource(RB_KEY, "expandMember.txt", locale));
      }
   }
}
