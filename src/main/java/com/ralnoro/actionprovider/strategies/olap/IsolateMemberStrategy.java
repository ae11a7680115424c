/*
 * Defines a header-cell strategy that attaches an isolate-member command to an action and adjusts
 * when it is available. initializeActionAttributes builds an IsolateMemberCommand named from the
 * localized isolateMember.txt text, clears the action's Name and fixes its return status.
 * setLocaleDependentDefaultAttributes writes the localized text back into Name. getActionStatus
 * takes the status computed by the base strategy and passes it to the OLAP utility's
 * measure-or-total check, which receives the inherited result as its starting value.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.IsolateMemberCommand;

import java.util.Locale;

public class IsolateMemberStrategy extends BaseHeaderStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";

  public IsolateMemberStrategy() {
    super();
  }

  public IsolateMemberStrategy(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    // The same resource key feeds both this command name and the display name in
    // setLocaleDependentDefaultAttributes, so changing the key changes both.
    String commandName = RB.getStringResource(RB_KEY, "isolateMember.txt", locale);
    IsolateMemberCommand cmd = new IsolateMemberCommand(commandName, isSwing());
    action.setCommand(cmd);
    action.putValue("Name", null);
    action.setReturnStatus(8);
  }

  @Override
  public void setLocaleDependentDefaultAttributes(final BaseAction action,
                                                  final String areaName, final Locale 
                                                  locale) {
    super.setLocaleDependentDefaultAttributes(action, areaName, locale);
    String displayName = RB.getStringResource(RB_KEY, "isolateMember.txt", locale);
    action.putValue("Name", displayName);
  }

  @Override
  public int getActionStatus(final BaseAction action, final ActionSupportFilter filter) {
    OLAPActionUtil actionUtil = (OLAPActionUtil) getUtilObject();
    return actionUtil.getDisabledIfMeasureOrTotal(filter, super.getActionStatus(action, filter));
  }

  @Override
  protected void initialize() {
    super.initialize();
  }
}
