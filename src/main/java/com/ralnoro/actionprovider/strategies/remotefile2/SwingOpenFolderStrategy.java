package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.commands.remotefileselector2.OpenFolderCommand;

import java.util.Locale;

import javax.swing.Action;

/**
 * Sets the current path of the RemoteFileSelector to the double-clicked item if the
 * item is a folder.
 *
 **/
public class SwingOpenFolderStrategy extends BaseDataCellStrategy
{
  /**
   * Remote file strategy resource bundle key.
   */
  static final String RB_KEY = "RemoteFileStrategy.";

  /**
   * Constructor.
   *
   * @param isSwing Indicates whether or not the GUI is swing or VA
   * @param util Instance of ActionUtil.
   */
  public SwingOpenFolderStrategy(boolean isSwing, RemoteFileActionUtil util)
  {
    // The factory builds this by reflection with (boolean, RemoteFileActionUtil), so this public
    // signature must stay exactly as declared.
    super(isSwing, util);
  }

  /**
   * Constructor.
   */
  public SwingOpenFolderStrategy()
  {
    super();    
  }

  /**
   * Set the action attributes.
   *
   * @param action <code>BaseAction</code> for which initializing.
   * @param areaAssoc The String representation of the AssociateWidgetID.
   * @param locale The <code>Locale</code> to use when initializing action.
   */
  protected void initializeActionAttributes(BaseAction action, String areaAssoc, Locale locale)
  {
    super.initializeActionAttributes(action, areaAssoc, locale);
    // One localized string serves as the command text, the name and the tooltip.
    String openFolder = RB.getStringResource(RB_KEY,"openFolder.txt", locale);
    action.setCommand(new OpenFolderCommand(openFolder));
    action.putValue(Action.NAME, openFolder);
    action.putValue("model", null);
    // The model slot is kept on the action but hidden from attribute listings.
    action.getAttributeDescriptor("model").setVisible(false);
    action.putValue(Action.SHORT_DESCRIPTION, openFolder);
    // The tooltip is fixed text. NAME is registered in initialize() to be refreshed from
    // getAreaValue, so the name set above is only its starting value.
    action.getAttributeDescriptor(Action.SHORT_DESCRIPTION).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
    action.setReturnStatus(2);
  }
  
  /**
   * Sets the attribute values which are dependent on a particular locale.
   *
   * @param action Action being initialized
   * @param areaAssoc Area with which the action is associated
   * @param locale Default locale
   */
   public void setLocaleDependentDefaultAttributes(BaseAction action, String areaAssoc, Locale locale)
   {
    super.setLocaleDependentDefaultAttributes(action, areaAssoc, locale);
   }
  
  /**
   * Initialize dynamic value messages.
   */
  protected void initialize()
  {
    super.initialize();
    // The displayed name follows the value of the double-clicked item.
    addDynamicValueInfo(Action.NAME, "getAreaValue", null);
  }  

  /**
   * Get the status of the action.  If the action-support is not valid then
   * disable the action.  Disable if the item double-clicked on is not a folder.
   *
   * @param action the action.
   * @param filter the filter used to determine action status
   * @return The status.
   */
  public int getActionStatus(BaseAction action, ActionSupportFilter filter)
  {
	// The util must be a SwingRemoteFileActionUtil or this cast throws ClassCastException. It
	// disables the action unless the item is a folder.
	return(((SwingRemoteFileActionUtil)getUtilObject()).getOpenFolderStatus(filter,super.getActionStatus(action,filter)));
  }
}
