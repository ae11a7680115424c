package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.ShiftCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move Out" action to the dynamic menu for OLAP Title cells. Once added, the menu text is mutable to
 * reflect the direction of the move.
 */
public class MoveOutStrategyTitleCell extends BaseTitleStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  public static final String DIRECTION = "direction";

  /**
   * Title-cell counterpart of MoveOutStrategyHeaderCell. Without a getActionStatus override, the
   * inherited status applies unchanged.
   */
  public MoveOutStrategyTitleCell() {
    super();
  }

  public MoveOutStrategyTitleCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "move.txt", locale);
    ShiftCommand cmd = new ShiftCommand(commandName, isSwing());
    // Move type 1 marks an outward move. MoveInStrategyTitleCell uses 0.
    cmd.setMoveType(1);
    action.setCommand(cmd);
    // Name is left null for the dynamic value registered in initialize.
    action.putValue("Name", null);
    // Return status is 40 for Swing and 56 for web.
    if (isSwing()) {
      action.setReturnStatus(40);
    } else {
      action.setReturnStatus(56);
    }
  }

  @Override
  protected void initialize() {
    super.initialize();
    // Both attributes come from getMoveOutDirection.
    addDynamicValueInfo("Name", "getMoveOutDirection", null);
    addDynamicValueInfo(DIRECTION, "getMoveOutDirection", null);
  }
}
