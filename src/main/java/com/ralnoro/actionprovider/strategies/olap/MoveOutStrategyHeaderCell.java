package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ShiftCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move Out" action to the dynamic menu for OLAP header cells. Once added, the menu text is mutable to
 * reflect the direction of the move.
 */
public class MoveOutStrategyHeaderCell extends BaseHeaderStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  /**
   * Attribute key for the move direction, filled from the same getter as Name.
   */
  public static final String DIRECTION = "direction";

  public MoveOutStrategyHeaderCell() {
    super();
  }

  public MoveOutStrategyHeaderCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "move.txt", locale);
    ShiftCommand cmd = new ShiftCommand(commandName, isSwing());
    // Move type 1 is the only difference from MoveInStrategyHeaderCell, which uses 0. The
    // "move.txt" command name is the same.
    cmd.setMoveType(1);
    action.setCommand(cmd);
    // Cleared because initialize provides Name dynamically from getMoveOutDirection.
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
    // The inherited status is passed through getDisabledIfNotMeasure. The title-cell variant has
    // no such filter.
    return actionUtil.getDisabledIfNotMeasure(filter, super.getActionStatus(action, filter));

  }

  @Override
  protected void initialize() {
    super.initialize();
    // One getter feeds both Name and DIRECTION, so the label and the direction agree.
    addDynamicValueInfo("Name", "getMoveOutDirection", null);
    addDynamicValueInfo(DIRECTION, "getMoveOutDirection", null);
  }
}
