/*
 * Builds the header-cell move action. initializeActionAttributes attaches a MoveCommand with the
 * fixed, non-localized name "Move" and sets a return status only in Swing mode; in other modes the
 * return status is whatever the base left. setLocaleDependentDefaultAttributes sets Name from
 * moveToLabel.txt. initialize registers two dynamic values: moveAxis from getAxisLabel and
 * moveLabel from getAxisMoveLabel. getActionStatus applies a viewer-specific measure check in
 * Swing mode and the general measure check otherwise, each fed the inherited status.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.MoveCommand;

import java.util.Locale;

/**
 * This strategy adds a "Move" action to the dynamic menu for the OLAP header cells, with dynamic
 * axis and move labels.
 */
public class MoveStrategyHeaderCell extends BaseHeaderStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  public static final String MOVE_AXIS = "moveAxis";
  public static final String MOVE_LABEL = "moveLabel";

  public MoveStrategyHeaderCell() {
    super();
  }

  public MoveStrategyHeaderCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    // The command name is the literal "Move" rather than a resource lookup, so it stays the same
    // in every locale.
    MoveCommand lCommand = new MoveCommand("Move", isSwing());
    action.setCommand(lCommand);
    if (isSwing()) {
      action.setReturnStatus(8);
    }
  }

  @Override
  public void setLocaleDependentDefaultAttributes(final BaseAction action,
                                                  final String name, final Locale locale) {
    super.setLocaleDependentDefaultAttributes(action, name, locale);
    String displayName = RB.getStringResource(RB_KEY, "moveToLabel.txt", locale);
    action.putValue("Name", displayName);
  }


  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {
    int status;
    if (isSwing()) {
      status = ((OLAPActionUtil) getUtilObject()).getViewerDisabledIfNotMeasure(filter,
                        super.getActionStatus(action, filter));
    } else {
      status = ((OLAPActionUtil) getUtilObject()).getDisabledIfNotMeasure(filter,
                                       super.getActionStatus(action, filter));
    }
    return status;
  }

  @Override
  protected void initialize() {
    super.initialize();
    addDynamicValueInfo(MOVE_AXIS, "getAxisLabel", null);
    addDynamicValueInfo(MOVE_LABEL, "getAxisMoveLabel", null);
  }
}
