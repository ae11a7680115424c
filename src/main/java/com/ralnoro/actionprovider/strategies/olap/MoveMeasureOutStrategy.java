package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ShiftMeasureCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move Out" action to the dynamic menu for OLAP header cells. Once added, the menu text is mutable to
 * reflect the direction in which the measure will be moved when this option is selected.
 */
public class MoveMeasureOutStrategy extends BaseHeaderStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  /**
   * Attribute key for the outward direction of the measure move. It shares its getter with Name.
   */
  public static final String DIRECTION = "direction";

  public MoveMeasureOutStrategy() {
    super();
  }

  public MoveMeasureOutStrategy(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "moveMeasure.txt", locale);
    ShiftMeasureCommand cmd = new ShiftMeasureCommand(commandName, isSwing());
    // Move type 1 is the only command difference from MoveMeasureInStrategy, which uses 0. The
    // command name key "moveMeasure.txt" is shared.
    cmd.setMoveType(1);
    action.setCommand(cmd);
    // Name is left null because initialize registers getMeasureMoveOutDirection as its source.
    action.putValue("Name", null);
    // Return status differs by platform: 40 for Swing and 56 for web.
    if (isSwing()) {
      action.setReturnStatus(40);
    } else {
      action.setReturnStatus(56);
    }
  }

  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {

    OLAPActionUtil actionUtil = (OLAPActionUtil) getUtilObject();
    // Uses the same filter as the inward move: the base status is passed to
    // getDisabledIfNotMeasureAndNotLastElement.
    return actionUtil.getDisabledIfNotMeasureAndNotLastElement(filter, super.getActionStatus(action, filter));

  }

  @Override
  protected void initialize() {
    super.initialize();
    // Name and DIRECTION both use getMeasureMoveOutDirection, so the menu text always reflects the
    // direction that will be applied.
    addDynamicValueInfo("Name", "getMeasureMoveOutDirection", null);
    addDynamicValueInfo(DIRECTION, "getMeasureMoveOutDirection", null);
  }

}
