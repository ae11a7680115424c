/*
 * Supplies a header-cell move action whose Name is the localized move.txt text and whose moveLabel
 * value is resolved dynamically through getAxisMoveLabel. No command is assigned in this class.
 * getActionStatus starts from the base status. In Swing mode it runs a single viewer measure
 * check. Otherwise it chains two utility checks, each taking the previous status as its input.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

import java.util.Locale;

/**
 * This strategy adds a "Move" action to the dynamic menu for the OLAP header cells, with a dynamic
 * move label for the axis.
 */
public class MoveLabelStrategyHeaderCell extends BaseOLAPStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  public static final String MOVE_LABEL = "moveLabel";

  public MoveLabelStrategyHeaderCell() {
    super();
  }

  public MoveLabelStrategyHeaderCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  public void setLocaleDependentDefaultAttributes(final BaseAction action, final String name,
                                                  final Locale locale) {
    super.setLocaleDependentDefaultAttributes(action, name, locale);
    String displayName = RB.getStringResource(RB_KEY, "move.txt", locale);
    action.putValue("Name", displayName);
  }


  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {

    OLAPActionUtil actionUtil = (OLAPActionUtil) getUtilObject();
    int status = super.getActionStatus(action, filter);
    if (isSwing()) {
      status = actionUtil.getViewerDisabledIfNotMeasure(filter, status);
    } else {
      status = actionUtil.getDisabledIfOneAxisHeader(filter, status);
      // The measure check runs only if bit 0x10 is still clear after the one-axis check. For
      // example, if that check returns a status with 0x10 set, the status is returned unchanged.
      if ((status & 0x10) == 0) {
        status = actionUtil.getDisabledIfNotMeasure(filter, status);
      }
    }
    return status;
  }

  @Override
  protected void initialize() {
    super.initialize();
    addDynamicValueInfo(MOVE_LABEL, "getAxisMoveLabel", null);
  }
}
