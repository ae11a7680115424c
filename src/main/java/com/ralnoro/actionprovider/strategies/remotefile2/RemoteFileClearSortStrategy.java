package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.strategies.relational.ClearSortStrategy;
import com.ralnoro.actionprovider.util.relational.RelationalActionUtil;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

import javax.swing.Action;

/**
 * Associates a remote file specific ClearSortStrategy with an action.
 */
public class RemoteFileClearSortStrategy extends ClearSortStrategy
{
  /**
   * RemoteFileTable resource bundle key.
   */
  static final String RB_KEY = "RemoteFileStrategy.";
  
  /**
   * Constructor.
   */
  public RemoteFileClearSortStrategy()
  {
    super();
  }

  /**
   * Constructor.
   *
   * @param isSwing Indicates whether or not the GUI is Swing or VA
   * @param util A RelationalActionUtil instance
   */
  public RemoteFileClearSortStrategy(boolean isSwing, RelationalActionUtil util)
  {
    // The factory builds CLEAR_SORT_ACTION by reflection with (boolean, RelationalActionUtil), so
    // this public signature must stay exactly as declared.
    super(isSwing, util);
  }

  /**
   * Initialize the attributes in the <code>BaseAction</code>.
   *
   * @param action Action being initialized
   * @param areaAssoc Area with which the action is associated
   * @param locale Default locale
   */
  protected void initializeActionAttributes(BaseAction action, String areaAssoc, Locale locale)
  {
    super.initializeActionAttributes(action, areaAssoc, locale);
    // Set after the parent's initialization so this blank image replaces any icon the parent put
    // on the action.
    action.putValue(Action.SMALL_ICON, 
                    Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("SwingRemoteFileSelectorSupport.",
                                                                   "blankImage.image")));
  }
}
