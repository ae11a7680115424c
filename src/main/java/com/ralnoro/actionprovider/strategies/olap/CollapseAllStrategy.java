package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.CollapseAllCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Use this class to create a Collapse All action for a data viewer.
 * See: {@link #initializeActionAttributes}
 *
 * @see BaseTitleStrategy
 *
 */
public class CollapseAllStrategy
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
   public CollapseAllStrategy()
   {
   }

   /**
    * Creates an instance for the specified toolkit and action group.
    *
    * @param swing True if the toolkit is Swing. False if it is HTTP
    * @param actionGroup The action group needed for this strategy
    */
   public CollapseAllStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }

   /**
    * This method creates and initializes a collapse all action.
    *
    * This method:
    * <ul>
    * <li>Calls super's initializeActionAttributes method</li>
    * <li>Sets the command</li>
    * <li>Sets the action attributes</li>
    * </ul>
    * Attributes set by this class:
    * <ul>
    * <li>Name: Collapse All</li>
    * <li>ShortDescription (HTTP): Collapse All</li>
    * </ul>
    */
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      // The superclass runs first, so the values put below replace any it set for the same keys.
      super.initializeActionAttributes(action, appThemeName, locale);

      // The command label is resolved once, with the locale given here. The displayed name is read
      // again for each locale in setLocaleDependentDefaultAttributes.
      action.setCommand(new CollapseAllCommand(RB.getStringResource(RB_KEY, "collapseAll.txt", locale), isSwing()));

      // Name and ShortDescription
      action.putValue(Action.NAME, null);
      // NAME starts as null and is marked not dynamic. setLocaleDependentDefaultAttributes
      // supplies the text.
      action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      action.setReturnStatus(56);

      // Only HTTP actions get a short description, and it reuses the Collapse All label.
      if (!isSwing())
      {
         action.putValue(Action.SHORT_DESCRIPTION, null);
         action.getAttributeDescriptor(Action.SHORT_DESCRIPTION).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
      }
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      String label = RB.getStringResource(RB_KEY, "collapseAll.txt", locale);
      action.putValue(Action.NAME, label);

      if (!isSwing())
         action.putValue(Action.SHORT_DESCRIPTION, label);
   }
}
