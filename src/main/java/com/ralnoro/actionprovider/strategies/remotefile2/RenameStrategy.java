package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.BaseAction;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;
import com.ralnoro.swing.models.remotefileselector2.rmi.RenameCommand;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.Resources;

import java.util.Locale;

import javax.swing.Action;

/**
 * Associates a RenameStrategy with an action.
 */
public class RenameStrategy extends BaseToolBarStrategy
{
  /**
   * RemoteFileTable resource bundle key.
   */
  static final String RB_KEY = "RemoteFileStrategy.";
  
  /**
   * Constructor.
   */
  public RenameStrategy()
  {
    super();
  }

  /**
   * Constructor.
   *
   * @param isSwing Indicates whether or not the GUI is Swing or VA
   * @param util An instance of ActionUtil
   */
  public RenameStrategy(boolean isSwing, RemoteFileActionUtil util)
  {
    // The factory builds this by reflection with (boolean, RemoteFileActionUtil), so this public
    // signature must stay exactly as declared.
    super(isSwing, util);
  }

  /**
   * Initialize the attributes in the <code>BaseAction</code>.
   *
   * @param action Action being initialized
   * @param areaAssoc Area with which the action is associated
   * @param locale Default locale
   */
  protected void initializeActionAttributes(BaseAction action, String areaAssoc, 
                                            Locale locale)
  {
    super.initializeActionAttributes(action, areaAssoc, locale);
    // NAME starts empty and is marked not dynamic; the localized text is filled in by
    // setLocaleDependentDefaultAttributes.
    action.putValue(Action.NAME, null);
    action.getAttributeDescriptor(Action.NAME).setSupplementalProperty("DYNAMIC", Boolean.FALSE);
    action.setCommand(new RenameCommand(RB.getStringResource(RB_KEY,"rename.txt",locale)));
    action.putValue(Action.SHORT_DESCRIPTION, null);
    // The resource text is prefixed with "VK_" before lookup, so a resource value of "R" is looked
    // up as "VK_R".
    Integer mn = new Integer(Util.getKeyMapping((new StringBuffer("VK_")).append(RB.getStringResource(RB_KEY,"renameMnemonic.txt")).toString()));
    action.putValue(Action.MNEMONIC_KEY, mn);
    action.putValue(Action.SMALL_ICON, 
                    Resources.getImageIcon(com.ralnoro.swing.visuals.remotefileselector2.RB.getStringResource("SwingRemoteFileSelectorSupport.",
                                                                   "blankImage.image")));
    // This placeholder and "tableModel" are filled at run time from the "viewer" and "model"
    // values registered in initialize().
    action.putValue("table", null); // linkage to the table object
    action.putValue("tableModel", null); // linkage to the table model object
    action.setReturnStatus(2);
  }

  /**
   * Initialize dynamic value messages.
   */
  protected void initialize()
  {
    super.initialize();
    addDynamicValueInfo("table", null, "viewer");
    addDynamicValueInfo("tableModel", null, "model");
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
    // Runs per locale, so the label follows the requested locale rather than the one used at
    // initialization.
    action.putValue(Action.NAME, RB.getStringResource(RB_KEY,"rename.txt",locale));
   }

  /**
   * Returns the action status for a RenameStrategy, disabled if up is
   * restricted.
   *
   * @param action Action being initialized
   * @param filter An instance of ActionSupportFilter
   */
  public int getActionStatus(BaseAction action, ActionSupportFilter filter)
  {
    // The util must be a SwingRemoteFileActionUtil or this cast throws ClassCastException. The
    // parent's status is passed in, and the util decides whether up restriction disables it.
    return(((SwingRemoteFileActionUtil)getUtilObject()).getDisabledIfUpRestricted(filter,super.getActionStatus(action,filter)));
  }  
}
