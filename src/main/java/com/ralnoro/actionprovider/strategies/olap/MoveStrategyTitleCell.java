/*
 * Builds the title-cell move action, mirroring the header-cell version but without overriding
 * getActionStatus. It uses a MoveCommand with the fixed name "Move", a return status set only in
 * Swing mode, a Name from moveToLevelLabel.txt, and a moveAxis value resolved through
 * getAxisLabel.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.MoveCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move" action to the dynamic menu for the OLAP Title cells, with a dynamic
 * axis label.
 */
public class MoveStrategyTitleCell extends BaseTitleStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  public static final String LEVEL_LABEL = "levelLabel";
  public static final String MOVE_AXIS = "moveAxis";

  public MoveStrategyTitleCell() {
    super();
  }

  public MoveStrategyTitleCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    MoveCommand lCommand = new MoveCommand("Move", isSwing());
    action.setCommand(lCommand);
    // Outside Swing the return status is not set here, so it keeps whatever value the base
    // strategy assigned.
    if (isSwing()) {
      action.setReturnStatus(8);
    }
  }

  @Override
  public void setLocaleDependentDefaultAttributes(final BaseAction action,
                                                  final String name, final Locale locale) {
    super.setLocaleDependentDefaultAttributes(action, name, locale);
    String displayName = RB.getStringResource(RB_KEY, "moveToLevelLabel.txt", locale);
    action.putValue("Name", displayName);
  }

  @Override
  protected void initialize() {
    super.initialize();
    // Only moveAxis is registered for title cells; unlike the header-cell version, no moveLabel
    // lookup is added.
    addDynamicValueInfo(MOVE_AXIS, "getAxisLabel", null);
  }
}
