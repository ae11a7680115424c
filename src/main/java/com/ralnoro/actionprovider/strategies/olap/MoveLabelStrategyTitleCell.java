/*
 * Gives title cells a move action labelled with the localized moveLevel.txt text. getActionStatus
 * returns the base status unchanged in Swing mode. Otherwise it passes that status through the
 * utility's one-axis-header check and returns the result.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;

import java.util.Locale;

/**
 * This strategy adds a "Move" action to the dynamic menu for the OLAP Title cells.
 */
public class MoveLabelStrategyTitleCell extends BaseTitleStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";
  public static final String LEVEL_LABEL = "levelLabel";

  public MoveLabelStrategyTitleCell() {
    super();
  }

  public MoveLabelStrategyTitleCell(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  public void setLocaleDependentDefaultAttributes(final BaseAction action,
                                                  final String name, final Locale locale) {
    super.setLocaleDependentDefaultAttributes(action, name, locale);
    String displayName = RB.getStringResource(RB_KEY, "moveLevel.txt", locale);
    action.putValue("Name", displayName);
  }

  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {
    int status;
    if (isSwing()) {
      status = super.getActionStatus(action, filter);
    } else {
      // The utility object is fetched only in the non-Swing branch, because the Swing branch needs
      // nothing beyond the inherited status.
      OLAPActionUtil actionUtil = (OLAPActionUtil) getUtilObject();
      status = super.getActionStatus(action, filter);
      status = actionUtil.getDisabledIfOneAxisHeader(filter, status);
    }
    return status;
  }
}
