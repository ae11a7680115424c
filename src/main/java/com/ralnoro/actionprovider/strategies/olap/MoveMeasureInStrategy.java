package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ShiftMeasureCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move In" action to the dynamic menu for OLAP header cells. Once added, the menu text is mutable to
 * reflect the direction in which the measure will be moved when this option is selected.
 */
public class MoveMeasureInStrategy extends BaseHeaderStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  /**
   * Attribute key for the direction the measure moves. It is filled by the same getter as Name.
   */
  public static final String DIRECTION = "direction";

  public MoveMeasureInStrategy() {
    super();
  }

  public MoveMeasureInStrategy(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "moveMeasure.txt", locale);
    ShiftMeasureCommand cmd = new ShiftMeasureCommand(commandName, isSwing());
    // Move type 0 is what distinguishes this from MoveMeasureOutStrategy, which uses 1 with the
    // same "moveMeasure.txt" command name.
    cmd.setMoveType(0);
    action.setCommand(cmd);
    // Name is cleared because initialize supplies it from getMeasureMoveInDirection.
    action.putValue("Name", null);
    // Swing gets return status 40 and web gets 56.
    if (isSwing()) {
      action.setReturnStatus(40);
    } else {
      action.setReturnStatus(56);
    }
  }

  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {
    OLAPActionUtil actionUtil = (OLAPActionUtil) getUtilObject();
    // Filtered by getDisabledIfNotMeasureAndNotLastElement, the same filter used by the
    // measure-out and measure-label strategies.
    return actionUtil.getDisabledIfNotMeasureAndNotLastElement(filter, super.getActionStatus(action, filter));
  }

  @Override
  protected void initialize() {
    super.initialize();
    // Both Name and DIRECTION come from getMeasureMoveInDirection, so the label and the direction
    // always match.
    addDynamicValueInfo("Name", "getMeasureMoveInDirection", null);
    addDynamicValueInfo(DIRECTION, "getMeasureMoveInDirection", null);
  }

}
