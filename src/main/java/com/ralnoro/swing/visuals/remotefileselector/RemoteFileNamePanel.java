package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * This class handles the file name and action buttons on the bottom of
 * the remote file selector.
 */
public class RemoteFileNamePanel extends JPanel
    implements PropertyChangeListener
{
    private static final String RB_KEY = "RemoteFileSelector.";
    private JTextField           fileNameField;
    private RemoteFileComponentInterface viewComponent;
    private JComboBox            fileTypes;  
    private JPanel               actionButtonPanel;
    /**
     * Holds the list of support types.
     */
    private HashMap              fileExtensions;
    /**
     * Holds the main part of the remote file selector.
     */
    private BaseRemoteFileSelectorPanel parentComponent;
    /**
     * Holds the current action support filter.
     */
    private ActionSupportFilter filter;

    /**
     * Create a remote file name panel.
     */
    public RemoteFileNamePanel(Map fileExtensions, JComponent parent)
    {
        super();

        parentComponent = (BaseRemoteFileSelectorPanel)parent;

        // Create file type dropdown box
        this.fileExtensions = (HashMap)fileExtensions;
        if ( (null != fileExtensions) 
            && (fileExtensions.size() > 0) )
        {
            // The combo box lists the map's keys in HashMap iteration order, which is not sorted.
            Vector tempVector = new Vector(fileExtensions.keySet());
            fileTypes = new JComboBox(tempVector);
        }
        else
            fileTypes = new JComboBox();

        // An item is selected only when one exists, because setSelectedIndex(0) on an empty combo
        // box throws IllegalArgumentException. The listener is added later, so this first
        // selection fires no filter action.
        if (fileTypes.getItemCount() > 0)
            fileTypes.setSelectedIndex(0);

        // Create the label for file type drop down and bind to it.
        JLabel fileTypeLabel = new JLabel(RB.getStringResource(RB_KEY, "fileType.txt"));
        // The key code is looked up from "VK_" plus the resource text; a resource value of F gives
        // "VK_F".
        Integer mnemonic = new Integer(Util.getKeyMapping("VK_" + 
             RB.getStringResource(RB_KEY,"fileTypeMnemonic.txt")));
        fileTypeLabel.setDisplayedMnemonic(mnemonic.intValue());
        fileTypeLabel.setLabelFor(fileTypes);

        // Fire the filter type action when the file type selection changes.
        fileTypes.addActionListener(new ActionListener()
            {
                public void actionPerformed (ActionEvent e)
                {
                    // Fire action, updating combo box type info.
                    filter = parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.FILTER_TYPE_FILTER);
                    ActionList actions = parentComponent.getActionProvider().getActions(filter);
                    if (null != actions)
                    {
                        List list = actions.getActions();
                        SwingAction action = (SwingAction)list.get(0);
                        try
                        {
                            // The selected key is set before the action fires, so the action sees
                            // the newly chosen type.
                            action.setAttribute("selectedKey", fileTypes.getSelectedItem());
                        }
                        catch (AttributeSetException ase)
                        {
                        }
                        // Inside the anonymous listener, "this" is the listener itself, not the
                        // panel, so the event's source is the listener.
                        action.actionPerformed(new ActionEvent(this, 1, "FilterType"));
                    }
                }
            }
        );

        // Create file name text box.
        fileNameField = new JTextField(20);
        // Set this guy to have the initial focus.
        Runnable doRequestFocus = new Runnable()
            {
                public void run()
                {
                    fileNameField.requestFocusInWindow();
                }
            };
        // The focus request is deferred to the event queue because the field is not yet in a
        // displayable window while the constructor runs.
        SwingUtilities.invokeLater(doRequestFocus);

        // Create the label for file name and bind to the text field
        JLabel saveFileLabel = new JLabel(RB.getStringResource(RB_KEY, "saveFileString.txt"));
        mnemonic = new Integer(Util.getKeyMapping("VK_" + 
             RB.getStringResource(RB_KEY,"saveFileMnemonic.txt")));
        saveFileLabel.setDisplayedMnemonic(mnemonic.intValue());
        saveFileLabel.setLabelFor(fileNameField);

        // Create grid layout for left cell to add labels and boxes.
        JPanel saveFileLeft = new JPanel();
        AutoSizingGridLayout saveFileLeftLayout = new AutoSizingGridLayout(2, 2, 5, 5, true, false, true);
        saveFileLeftLayout.setRemainderColumn(0);
        saveFileLeft.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 45));
        saveFileLeft.setLayout(saveFileLeftLayout);

        // Components fill the 2 by 2 grid row by row, so this order pairs each label with its own
        // field.
        saveFileLeft.add(saveFileLabel);
        saveFileLeft.add(fileNameField);
        saveFileLeft.add(fileTypeLabel);
        saveFileLeft.add(fileTypes);

        // Create grid layout for button cell
        AutoSizingGridLayout saveFileRightLayout = new AutoSizingGridLayout(2, 1, 5, 5, true, false, true);
        actionButtonPanel = new JPanel(saveFileRightLayout);

        // Add left/right cells into main save file panel.
        AutoSizingGridLayout saveFilePanelLayout = new AutoSizingGridLayout(1, 2, 10, 10, true, true, true);
        saveFilePanelLayout.setRemainderColumn(1);
        this.setLayout(saveFilePanelLayout);
        this.add(saveFileLeft);
        this.add(actionButtonPanel);

    }

    /**
     * Adds the specified action buttons for the bottom of the screen.
     *
     * @param action The action button to add
     * @param cancel The cancel button to add
     */
    public void addActionButtons(JButton action, JButton cancel)
    {
        // Old buttons are removed first so that repeated calls replace the buttons instead of
        // adding more. The action button takes the top row and cancel the bottom.
        actionButtonPanel.removeAll();
        actionButtonPanel.add(action);
        actionButtonPanel.add(cancel);
    }

    /**
     * Sets the local view component reference for this panel.
     */
    public void setRemoteFileViewComponent(RemoteFileComponentInterface component)
    {
        if (viewComponent != null)
            viewComponent.removePropertyChangeListener(this);
        viewComponent = component;
        // The component passed in must not be null.
        viewComponent.addPropertyChangeListener(this);
    }

    /**
     * Gets the file name string that the user has entered.
     */
    public String getFileName()
    {
        return fileNameField.getText();
    }

    /**
     * Updates the file name field when the view component's selections change.
     */
    public void propertyChange (PropertyChangeEvent e)
    {
        // Only "selections" changes update the field; all other properties are ignored.
        if (e.getPropertyName().equals("selections"))
        {
            List selections = viewComponent.getSelections();
            if (null != selections)
            {
                String tempString = selections.toString();
                // This strips the brackets from the list's toString form, so a list printing as
                // [a, b] becomes "a, b" and an empty list becomes an empty string.
                tempString = tempString.substring(1, tempString.length() - 1);
                fileNameField.setText(tempString);
            }
            else
            {
                // A null selection list clears the field.
                fileNameField.setText(null);
            }
        }

    }
}
