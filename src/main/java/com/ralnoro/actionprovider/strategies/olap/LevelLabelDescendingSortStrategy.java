/*
 * Attaches a descending sort to a level-title action. initializeActionAttributes builds a
 * SortCommand named from the localized sortDescending.txt text, sets it to descend with sort
 * category 200, clears Name and sets the Name descriptor's DYNAMIC supplemental property to false,
 * then fixes the return status. setLocaleDependentDefaultAttributes later supplies the localized
 * Name. Only the sort type and resource key differ from LevelLabelAscendingSortStrategy.
 */
package com.ralnoro.actionprovider.strategies.olap;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.olap.OLAPActionUtil;
import com.ralnoro.commands.olap.SortCommand;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;

import java.util.Locale;

/**
 * This strategy adds a descending sort action to a dynamic menu for level title.
 */

public class LevelLabelDescendingSortStrategy extends BaseTitleStrategy {

  // The baseline for managing any messages used by this strategy
  static final String RB_KEY = "OLAPStrategy.";

  public LevelLabelDescendingSortStrategy() {
    super();
  }

  public LevelLabelDescendingSortStrategy(boolean swing, OLAPActionUtil actionUtil) {
    super(swing, actionUtil);
  }

  @Override
  protected void initializeActionAttributes(final BaseAction action, final String areaName,
                                            final Locale locale) {
    super.initializeActionAttributes(action, areaName, locale);
    String commandName = RB.getStringResource(RB_KEY, "sortDescending.txt", locale);
    SortCommand cmd = new SortCommand(commandName, isSwing());
    cmd.setSortType(NavigableOLAPDataSetInterface.SORT_DESCENDING);
    cmd.setSortCategory(200);
    action.setCommand(cmd);
    action.putValue("Name", null);
    // DYNAMIC is set to false on Name's descriptor, whereas the move strategies register dynamic
    // value lookups for Name in initialize.
    action.getAttributeDescriptor("Name").setSupplementalProperty("DYNAMIC", Boolean.FALSE);
    action.setReturnStatus(56);
  }

  @Override
  public void setLocaleDependentDefaultAttributes(final BaseAction action,
                                                  final String areaName, final Locale 
                                                  locale) {
    super.setLocaleDependentDefaultAttributes(action, areaName, locale);
    String displayName = RB.getStringResource(RB_KEY, "sortDescending.txt", locale);
    action.putValue("Name", displayName);
  }

}
