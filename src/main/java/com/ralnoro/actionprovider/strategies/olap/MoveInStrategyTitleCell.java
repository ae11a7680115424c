package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ShiftCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move In" action to the dynamic menu for the OLAP Title cells. Once added, the menu
 * text is mutable to reflect the direction of the move.
 */
public class MoveInStrategyTitleCell extends BaseTitleStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  public static final String DIRECTION = "direction";

  /**
   * Title-cell counterpart of MoveInStrategyHeaderCell. It has no getActionStatus override, so the
   * inherited status is used unchanged.
   */
  public MoveInStrategyTitleCell() {
    super();
  }

  public MoveInStrategyTitleCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "move.txt", locale);
    ShiftCommand cmd = new ShiftCommand(commandName, isSwing());
    cmd.setMoveType(0);
    action.setCommand(cmd);
    // Name stays null here because initialize supplies it dynamically from getMoveInDirection.
    action.putValue("Name", null);
    // Swing gets return status 40 and web gets 56, the same as the header-cell variant.
    if (isSwing()) {
      action.setReturnStatus(40);
    } else {
      action.setReturnStatus(56);
    }
  }

  @Override
  protected void initialize() {
    super.initialize();
    // Both attributes use getMoveInDirection, so the label and the direction cannot diverge.
    addDynamicValueInfo("Name", "getMoveInDirection", null);
    addDynamicValueInfo(DIRECTION, "getMoveInDirection", null);
  }
}
