/*
 * Gives the type panels one validity flag and the dialog-page hooks of PanelInterfaceV2.
 * setContentsValid fires "contentsValid" only when the flag flips. propertyChange is registered on
 * child panels; it copies a child's validity into this flag and re-fires its "errorPanel" events
 * so they reach this panel's own listeners. The apply, cancel and close hooks do nothing here.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.PanelInterfaceV2;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JComponent;

/**
 * A panel of the Prompt Type and Values tab: it builds a prompt definition from its fields. It keeps a "contentsValid" property (fired as a
 * property change) and passes on the "contentsValid" and "errorPanel" changes of the panels it
 * holds.
 */
abstract class BasePromptTypePanel extends BasePanel implements PromptPanelConstantsInterface, PropertyChangeListener, PanelInterfaceV2,
    GetPromptDefinitionInterface, GetPromptDefinitionWithErrorSuppressionOptionInterface
    {
    private static final long serialVersionUID = 1L;

    /**
     * Starts true, so a new panel counts as valid until an error is reported.
     */
    private boolean contentsValid = true;
    private String helpID;
    private String helpProduct;

    protected BasePromptTypePanel(PropertiesCommunicator communicator)
        {
        super(communicator);
        }

    public boolean isContentsValid()
        {
        return contentsValid;
        }

    public void setContentsValid(boolean newValue)
        {
        if (newValue != contentsValid)
            {
            contentsValid = newValue;
            // The old value is the negation of the new one, so listeners see a real change, e.g.
            // false then true.
            firePropertyChange("contentsValid", !contentsValid, contentsValid);
            }
        }

    public void propertyChange(PropertyChangeEvent evt)
        {
        // A child's "contentsValid" overwrites this panel's flag whether it turns true or false;
        // "errorPanel" is passed on with its old and new values unchanged, and other properties
        // are ignored.
        if ("contentsValid".equals(evt.getPropertyName()))
            setContentsValid(((Boolean) evt.getNewValue()).booleanValue());
        else if ("errorPanel".equals(evt.getPropertyName()))
            firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
        }

    public void onApply()
        {
        }

    public void onCancel()
        {
        }

    public void onClose()
        {
        }

    public String getDialogTitle()
        {
        return RB.getStringResource("promptType.txt");
        }

    public String getTabTitle()
        {
        return RB.getStringResource("promptTypeAndValues.txt");
        }

    public JComponent getPanel()
        {
        return this;
        }

    public String getHelpID()
        {
        return helpID;
        }

    public void setHelpID(String helpID)
        {
        this.helpID = helpID;
        }

    public String getHelpProduct()
        {
        return helpProduct;
        }

    public void setHelpProduct(String helpProduct)
        {
        this.helpProduct = helpProduct;
        }

    public boolean isYesNo()
        {
        return false;
        }
    }
