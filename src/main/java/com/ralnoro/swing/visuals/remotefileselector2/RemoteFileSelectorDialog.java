package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.visuals.util.Util;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This JDialog extension can be used to create FileSelector panels to display
 * file systems and contained files. Users can select one or more files and when
 * the Action button is pressed the file paths are available to be read by the
 * caller for use in initialization, save, filtering, etc. The panels can be
 * used to do a one-time selection of file paths or a single selection of a path
 * to a Folder / Dir.
 *
 * @see RemoteFileSelectorPanel
 */
public class RemoteFileSelectorDialog extends JDialog implements RemoteFileSelectorDialogInterface,
        ActionListener, PropertyChangeListener {
    
    /**
     * Prefix passed with every resource key this dialog looks up.
     */
    private static final String RB_KEY = "RemoteFileSelector.";
    
    private String dialogTypeString;
    
    private BaseRemoteFileSelectorPanel compositePanel;
    
    private JButton actionButton;
    
    private JButton cancelButton;
    
    private int dialogType;
    
    private boolean allowNonExistentSelections;
    
    private FileSelectionValidatorInterface selectionValidator;
    
    private FileSelectionValidationInfo validationInfo;
    
    /**
     * Constructor for a modal or non-modal RemoteFileSelectorDialog.
     *
     * @param parent Window parent of the JDialog
     * @param titleOfDialog String Title text of the <code>JDialog</code>
     * @param modal boolean modality of the <code>JDialog</code>
     * @param typeOfDialog Type of button to place in the action
     *        <code>JButton</code>
     * @param selectorPanel RemoteFileSelectorPanel
     */
    public RemoteFileSelectorDialog( Frame parent, String titleOfDialog, boolean modal, int typeOfDialog,
            BaseRemoteFileSelectorPanel selectorPanel ) {
        super( parent, titleOfDialog, modal );
        commonInit( titleOfDialog, modal, typeOfDialog, selectorPanel );
    }
    
    /**
     * Constructor for a modal or non-modal RemoteFileSelectorDialog.
     *
     * @param parent Dialog parent of the JDialog
     * @param titleOfDialog String Title text of the <code>JDialog</code>
     * @param modal boolean modality of the <code>JDialog</code>
     * @param typeOfDialog Type of button to place in the action
     *        <code>JButton</code>
     * @param selectorPanel RemoteFileSelectorPanel
     */
    public RemoteFileSelectorDialog( Dialog parent, String titleOfDialog, boolean modal, int typeOfDialog,
            BaseRemoteFileSelectorPanel selectorPanel ) {
        super(parent, titleOfDialog, modal);
        commonInit(titleOfDialog, modal, typeOfDialog, selectorPanel);
    }
    
    /**
     * Initialize RemoteFileSelectorDialog components.
     *
     * @param typeOfDialog Type of button to place in the action
     *        <code>JButton</code>
     * @param selectorPanel RemoteFileSelectorPanel
     */
    private void commonInit(String titleOfDialog, boolean modal, int typeOfDialog,
            BaseRemoteFileSelectorPanel selectorPanel) {
        
        // Set first because the save-mode check below and every validation snapshot read
        // dialogType.
        dialogType = typeOfDialog;
        
        selectorPanel.setDialog(this);
        
        // Non-existent selections are allowed by default
        setAllowNonExistentSelections(true);
        
        // determine the text that goes on the dialog's accept button
        setAcceptButtonText(typeOfDialog);
        
        // createAcceptActionButton reads dialogTypeString, so it must stay after
        // setAcceptButtonText or the button gets no label.
        Container contentPane = getContentPane();
        compositePanel = selectorPanel;
        compositePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        
        contentPane.add(compositePanel);
        
        // Create the action button and cancel button
        createAcceptActionButton();
        createCancelActionButton();
        
        // Both buttons must already exist here, so the two create calls stay above this block.
        if (compositePanel.filePanel != null) {
            compositePanel.filePanel.addActionButtons(actionButton, cancelButton);
        }
        
        // When the dialog type is the save dialog (1) we want to modify the text of the label in
        // the button panel. We do not enable the selection of a folder for saving purposes.
        // The following modifies the text and turns off this mode.
        if (dialogType == 1) {
            // If buttonPanel is null, the save dialog keeps both the default label and the
            // folder-opening item as they are.
            if (compositePanel.buttonPanel != null) {
                JLabel choiceLabel = compositePanel.buttonPanel.getChoiceLabel();
                if (choiceLabel != null) {
                    choiceLabel.setText(RB.getStringResource(RB_KEY, "saveIn.txt", getLocale()));
                }
                
                compositePanel.setOpenSelectedFolderItemOn(false);
            }
        }
        
        // Listen for completed selections and for changes to the file name entry.
        compositePanel.viewPanel.addPropertyChangeListener( "fileSelectionComplete", this );
        // This listener receives every property of the file panel, and propertyChange picks out
        // the names it needs.
        compositePanel.filePanel.addPropertyChangeListener( this );
        
        // Pack runs before positioning so the dialog is centered at its final size.
        pack();
        if (this.getParent() != null) {
            Util.centerOverWindow(this, this.getParent());
        } else {
            // With a null parent this centers the dialog on the screen.
            this.setLocationRelativeTo(this.getParent());
        }
        
        // Enter presses the action button, so it goes through the same validation as a click.
        getRootPane().setDefaultButton(actionButton);
        
        // Enable the actionButton if selections exist or a new name has been entered.
        enableActionButton();
        
        // Close the dialog when the ESC key is pressed.
        String escKey = getClass().getName() + "CLOSE_ON_ESC";
        //Hook the key-action pair into the maps so that when the ESC key is pressed,
        //that key event runs the escape action.
        getRootPane().getActionMap().put(escKey, getEscAction());
        // WHEN_IN_FOCUSED_WINDOW lets ESC work whichever child has focus. The key is built from
        // the runtime class name, so a subclass gets its own key.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), escKey);
    }
    
    protected void createCancelActionButton() {
        cancelButton = new JButton(RB.getStringResource(RB_KEY, "Cancel.txt"));
        cancelButton.setToolTipText(RB.getStringResource(RB_KEY, "CancelTip.txt"));
        // Accessible names are fixed strings and are not localized like the visible text.
        cancelButton.getAccessibleContext().setAccessibleName("Cancel");
        cancelButton.addActionListener(this);
    }
    
    protected void createAcceptActionButton() {
        actionButton = new JButton(dialogTypeString);
        actionButton.setToolTipText(RB.getStringResource(RB_KEY, "ActionTip.txt"));
        actionButton.getAccessibleContext().setAccessibleName("ReturnValueAction");
        actionButton.addActionListener(this);
    }
    
    /**
     * Chooses the accept button text: 1 is save, 2 is OK, anything else is open.
     * @param typeOfDialog
     */
    private void setAcceptButtonText(int typeOfDialog) {
        if (typeOfDialog == 1) {
            dialogTypeString = RB.getStringResource(RB_KEY, "saveText.txt");
        } else if (typeOfDialog == 2) {
            dialogTypeString = RB.getStringResource(RB_KEY, "OKText.txt");
        } else {
            dialogTypeString = RB.getStringResource(RB_KEY, "openText.txt");
        }
    }
    
    /**
     * Invoked when an action occurs.
     *
     * @param e the action event.
     */
    public void actionPerformed(ActionEvent e) {
        
        // There is no return here. The next check returns because the source is not the action
        // button.
        if (e.getSource() == cancelButton) {
            closeDialog(true);
        }
        
        if (e.getSource() != actionButton) {
            return;
        }
        
        // Close the dialog if the validation allows it.
        if (onActionButton()) {
            closeDialog(false);
        }
    }
    
    /**
     * @return true if the action button was executed successfully (dialog should close).
     */
    private boolean onActionButton() {
        
        // Validate the dialog selections.
        validationInfo = this.getSelectionValidator().validate(getNewFileSelectionInfo());
        
        // Show any dialogs that are applicable based on the validation info.
        showValidationDialogIfApplicable();
        
        // Normal closing depends only on the validator's flag. A YES to a confirmation has already
        // closed the dialog inside showValidationDialogIfApplicable.
        return validationInfo.isCloseDialog();
    }
    
    private void showValidationDialogIfApplicable() {
        
        if (validationInfo == null) {
            return;
        }
        
        List msgList = validationInfo.getMessages();
        
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        
        int msgType = validationInfo.getMessagesType();
        
        // A negative type suppresses any dialog, even when messages exist.
        if (msgType < 0) {
            return;
        }
        
        // Combine the individual messages so they can be displayed in a dialog.
        String msg = combineMessages(msgList);
        
        // 0 asks for confirmation, 1 shows a plain message
        if (msgType == 0) {
            int iconType = JOptionPane.QUESTION_MESSAGE; // default
            
            // -999 means no icon type was given
            if (validationInfo.getIconType() != -999) {
                iconType = validationInfo.getIconType();
            }
            
            int answer = JOptionPane.showConfirmDialog(this, msg, validationInfo.getTitle(), JOptionPane.YES_NO_OPTION,
                    iconType);
            // YES closes the dialog as accepted. NO keeps it open and falls through to the focus
            // handling.
            if (answer == JOptionPane.YES_OPTION) {
                closeDialog(false);
            }
            
        } else if (msgType == 1) {
            // Any other non-negative type shows nothing, but focus is still applied below.
            JOptionPane.showMessageDialog(this, msg);
        }
        
        // A message box has already returned by this point, so focus lands back in this dialog.
        setFocusAfterSelection();
        
    }
    
    /**
     * combineMessages from the dialog into one single message.
     * @param msgList
     * @return String
     */
    private String combineMessages(List msgList) {
        
        StringBuffer sb = new StringBuffer();
        int numMsgs = msgList.size();
        
        for (int i = 0; i < numMsgs; i++) {
            Object msg = msgList.get(i);
            
            // Null entries are skipped and each kept message ends with a newline. For example,
            // ["a", null, "b"] gives "a\nb\n".
            if (msg == null) {
                continue;
            }
            
            sb.append(msg.toString() + "\n");
        }
        
        return sb.toString();
    }
    
    private void setFocusAfterSelection() {
        
        // Both components are checked again inside run, because only one of them may be set.
        if (validationInfo.getFocusComponent() == null && validationInfo.getSelectComponent() == null) {
            return;
        }
        
        // Set focus on EDT because we can't guarantee this is called on the EDT.
        Runnable doRequestFocus = new Runnable() {
            public void run() {
                if (validationInfo.getFocusComponent() != null) {
                    validationInfo.getFocusComponent().requestFocusInWindow(); // Focus on requested component.
                }
                
                if (validationInfo.getSelectComponent() != null) {
                    validationInfo.getSelectComponent().selectAll(); // Select any text.
                }
            }
        };
        
        // This is queued even when already on the EDT, so it runs after the current event
        // finishes.
        SwingUtilities.invokeLater(doRequestFocus);
    }
    
    /**
     * Closes dialog either canceled or completed by an acceptable button press.
     * @param cancel
     */
    private void closeDialog(boolean cancel) {
        // cancel is true for Cancel and ESC, and false for an accepted selection.
        compositePanel.setCancelled(cancel);
        dispose();
    }
    
    /**
     * This class implements all property change event handling.
     *
     * @param evt the property change event.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // The table fires this on a double-click or Enter over a single file. It runs the same
        // validation as the action button.
        if (evt.getPropertyName().equals("fileSelectionComplete")) {
            // Validate the dialog selections.
            validationInfo = this.getSelectionValidator().validate(getNewFileSelectionInfo());
            
            // Show any dialogs that are applicable based on the validation info.
            showValidationDialogIfApplicable();
            
            if (validationInfo.isCloseDialog()) {
                closeDialog(false);
            }
            
        } else if (evt.getPropertyName().equals("selections")
            || evt.getPropertyName().equals("FileNameEntryTextInserted")
            || evt.getPropertyName().equals("FileNameEntryTextDeleted")
            || evt.getPropertyName().equals("FileNameEntryTextSet")) {
            
            enableActionButton();
        }
    }
    
    /**
     * Enables the action button if valid selections exist or if a new name appears in the filename field.
     */
    protected void enableActionButton() {
        // Enabled when the selection suits the selection mode or the name field has non-blank
        // text. A name of "  " alone leaves the button disabled.
        List selections = compositePanel.viewPanel.getViewComponent().getSelections();
        String fileName = compositePanel.filePanel.getFileName();
        
        actionButton.setEnabled((RemoteFileVisualsUtil.hasValidSelectionDependingOnSelectionMode(selections, compositePanel.getSelectionMode()))
            || (fileName != null && fileName.trim().length() > 0));
    }
    
    /**
     * @return true if non existent selections are allowed
     */
    public boolean isAllowNonExistentSelections() {
        return allowNonExistentSelections;
    }
    
    /**
     * Sets whether or not selections of files and folders that do not exist
     * should be allowed.
     * @param allowNonExistentSelections
     */
    public void setAllowNonExistentSelections(boolean allowNonExistentSelections) {
        // Defaults to true in commonInit. The value is copied into each validation snapshot.
        this.allowNonExistentSelections = allowNonExistentSelections;
    }
    
    public int getDialogType() {
        return dialogType;
    }
    
    /**
     * @return an action that closes the dialog as cancelled
     */
    public Action getEscAction() {
        return new AbstractAction() {
            public void actionPerformed( ActionEvent event ) {
                // ESC closes the dialog as cancelled, exactly like Cancel.
                closeDialog(true);
            }
        };
    }
    
    public void setSelectionValidator(FileSelectionValidatorInterface selectionValidator) {
        this.selectionValidator = selectionValidator;
    }
    
    /**
     * @return the validator, creating a default one if none was set
     */
    private FileSelectionValidatorInterface getSelectionValidator() {
        // A default validator is created on first use when none was set.
        if (selectionValidator == null) {
            selectionValidator = new FileSelectionValidator();
        }
        
        return selectionValidator;
    }
    
    /**
     * @return a snapshot of the current selection state for validation
     */
    private FileSelectionInfo getNewFileSelectionInfo() {
        // A new snapshot is made each time, so the validator sees the state at the moment of the
        // action.
        FileSelectionInfo info = new FileSelectionInfo();
        info.setPanel(compositePanel);
        info.setSelections(compositePanel.viewPanel.getViewComponent().getSelections());
        info.setNameFieldText(compositePanel.filePanel.getFileName());
        info.setAllowNonExistentSelections(isAllowNonExistentSelections());
        info.setDialogType(getDialogType());
        
        return info;
    }
    
}
