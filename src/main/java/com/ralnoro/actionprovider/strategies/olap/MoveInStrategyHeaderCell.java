package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ShiftCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move In" action to the dynamic menu for the OLAP header cells. Once added, the menu text is mutable to
 * reflect the direction of the move.
 */
public class MoveInStrategyHeaderCell extends BaseHeaderStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  /**
   * Attribute key that receives the move direction. It is filled from the same getter as Name.
   */
  public static final String DIRECTION = "direction";

  public MoveInStrategyHeaderCell() {
    super();
  }

  public MoveInStrategyHeaderCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "move.txt", locale);
    ShiftCommand cmd = new ShiftCommand(commandName, isSwing());
    // Move type 0 is the only command setting that differs from MoveOutStrategyHeaderCell, which
    // uses 1.
    cmd.setMoveType(0);
    action.setCommand(cmd);
    // Left null because initialize registers getMoveInDirection as the dynamic source for Name.
    action.putValue("Name", null);
    // Swing and web actions get different return statuses (40 and 56).
    if (isSwing()) {
      action.setReturnStatus(40);
    } else {
      action.setReturnStatus(56);
    }
  }

  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {

    OLAPActionUtil actionUtil = (OLAPActionUtil) getUtilObject();
    // The inherited status is passed through getDisabledIfNotMeasure. Title-cell variants skip
    // this filter.
    return actionUtil.getDisabledIfNotMeasure(filter, super.getActionStatus(action, filter));

  }

  @Override
  protected void initialize() {
    super.initialize();
    // Name and DIRECTION come from one getter, so the menu text and the direction attribute always
    // agree.
    addDynamicValueInfo("Name", "getMoveInDirection", null);
    addDynamicValueInfo(DIRECTION, "getMoveInDirection", null);
  }
}
