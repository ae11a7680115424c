package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.DrillUpCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Use this class to create a "drill up" action for a data viewer.
 * <p>
 * See: {@link #initializeActionAttributes}
 *
 * @see BaseTitleStrategy
 *
 */
public class DrillUpStrategy
   extends BaseTitleStrategy
{
   static final String RB_KEY = "OLAPStrategy.";
   /**
    * This is the key of the dynamic value registered in initialize.
    */
   public static final String DRILL_UP_LEVEL = "drillUpLevel";

   /**
    * Creates an instance that would be used as a prototype strategy (in which case,
    * it usually does not need to be pointed to by any other object).
    */
   public DrillUpStrategy()
   {
   }

   /**
    * Creates an instance for the specified toolkit and action group.
    *
    * @param swing True if the toolkit is Swing. False if it is HTTP
    * @param actionGroup The action group needed for this strategy
    */
   public DrillUpStrategy(final boolean swing, final OLAPActionUtil actionGroup)
   {
      super(swing,actionGroup);
   }
   /**
    * Creates and initializes the Drill Up action.
    * <p>
    * The action's name is the "up to" label; for Swing, the unique level name
    * attribute is also added.
    *
    * @see DrillUpCommand
    */
   protected void initializeActionAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.initializeActionAttributes(action, appThemeName, locale);

      // The command label comes from drillUp.txt, while the displayed name comes from
      // upToLabel.txt.
      action.setCommand(new DrillUpCommand(RB.getStringResource(RB_KEY, "drillUp.txt",locale), isSwing()));

      // Only Swing actions carry uniqueLevelName.
      if (isSwing())
         action.putValue("uniqueLevelName", null);

      // Unlike the header strategies, this sets the return status for both toolkits.
      action.setReturnStatus(56);
   }

   public void setLocaleDependentDefaultAttributes(BaseAction action, String appThemeName, Locale locale)
   {
      super.setLocaleDependentDefaultAttributes(action, appThemeName, locale);
      action.putValue(Action.NAME, RB.getStringResource(RB_KEY, "upToLabel.txt", locale));
   }

   protected void initialize()
   {
      super.initialize();
      // The second argument is a method name held as a string, so the compiler will not catch a
      // rename.
      addDynamicValueInfo(DRILL_UP_LEVEL, "getDrillUpLevelLabel", null);
   }

}
