package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ExpandAllCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Use this class to create an Expand All action for a data viewer.
 * See: {@link #initializeActionAttributes}
 *
 * @see BaseTitleStrategy
 *
 */
public class ExpandAllStrategy
   extends BaseTitleStrategy
{
   /**
    * The prefix for the resource bundle keys used in this class and its subclasses.
    */
   static final String RB_KEY = "OLAPStrategy.";
   /**
    * Creates an instance that would be used as a prototype strategy (in which case,
    * it usually does not need to be pointed to by any other object).
    */
   public ExpandAllStrategy()
   {
   }

   /**
    * Creates an instance for the specified toolkit and action group.
    *
    * @param swing True if the toolkit is Swing. False if it is HTTP
    * @param actionGroup The action group needed for this strategy
    */
   public ExpandAllStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }

   /**
    * Creates and initializes the ExpandAll action.
    * <p>
    * Specific attributes for this action are defined as follows:
    * <p>
    * Swing:
    * <ul>
    * <li>Name: Expand All</li>
    * </ul>
    * HTTP:
    * <ul>
    * <li>Name: Expand All</li>
    * <li>ShortDescription: Expand All</li>
    * </ul>
    * @see ExpandAllCommand
    */
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      // The superclass runs first, so the values put below replace any it set for the same keys.
      super.initializeActionAttributes(action, appThemeName, locale);

      // The command label is fixed from this locale. NAME and the short description are read again
      // for each locale later.
      action.setCommand(new ExpandAllCommand(RB.getStringResource(RB_KEY, "expandAll.txt", locale), isSwing()));

      // Only HTTP actions get a short description.
      if (!isSwing())
      {
         action.putValue(Action.SHORT_DESCRIPTION, null);
         action.getAttributeDescriptor(Action.SHORT_DESCRIPTION).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      }

      // Both toolkits get a name. Its text is supplied in setLocaleDependentDefaultAttributes.
      action.putValue(Action.NAME, null);
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      action.setReturnStatus(56);
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      String label = RB.getStringResource(RB_KEY, "expandAll.txt", locale);
      action.putValue(Action.NAME, label);
      // On HTTP the short description reuses the same Expand All label.
      if (!isSwing())
         action.putValue(Action.SHORT_DESCRIPTION, label);
   }
}
