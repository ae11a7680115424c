package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.ValidationEntry;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.swing.visuals.OptionsDialog;
import com.ralnoro.swing.visuals.PanelInterfaceV2;
import com.ralnoro.swing.visuals.WideComboBox;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.macrovar.BaseMacroInfoSource;
import com.ralnoro.util.macrovar.MacroVariableListOptionInterface;
import com.ralnoro.util.macrovar.MacroVariableOptionInterface;
import com.ralnoro.util.macrovar.MutableMacroVariableOptionInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is a tabbed panel which contains the generic properties of all
 * Prompts (Prompt name, prompt label, description, location
 * and options).
 * @see PanelInterfaceV2
 * @see PropertiesCommunicator
 */
class GeneralPromptPropertiesPanel extends BasePanel implements ItemListener, PropertyChangeListener, javax.swing.event.DocumentListener, GetLocationForPromptInterface, PanelInterfaceV2, java.awt.event.ActionListener, java.awt.event.FocusListener {
    
    // Interface objects ----------------------------------------------------
    // References to macro variable interface / object
    private MacroVariableOptionInterface macroInfo;
    
    // Valid contents flag
    private boolean contentsValid = true;
    /**
     * True only when an existing definition was passed to the constructor.
     */
    private boolean isEditing;
    /**
     * Location selector flag passed to the constructor.
     */
    private boolean locationSelectorRequested;
    
    // Swing textbox that associates with prompt name field
    private javax.swing.JTextField nameTextField;
    // Swing textbox that associates with prompt label field
    private javax.swing.JTextField userPromptTextField;
    // Swing text area that associates with prompt description
    private javax.swing.JTextArea descriptionTextArea;
    
    // Check boxes for the option panel
    private javax.swing.JCheckBox hiddenCheckBox;
    private javax.swing.JCheckBox fixedValueCheckBox;
    private javax.swing.JCheckBox requiredCheckBox;
    
    // Panel holding the option check boxes
    private javax.swing.JPanel optionsPanel;
    
    // Combo for prompt group locations.
    private WideComboBox locationCombo;
    
    // Help settings and the name the prompt had when the panel was created.
    private String helpID;
    private String helpProduct;
    private String originalName;

    // Panel id used in error events and text field ids used by enableListener
    private static final String GENERAL_PROMPT_PROPERTIES_PANEL = "GeneralPromptPropertiesPanel";
    /**
     * Field selectors for enableListener. Any other value, such as ALL_FIELDS, means both fields.
     */
    private static final int NAME_FIELD = 1;
    private static final int LABEL_FIELD = 2;
    private static final int ALL_FIELDS = 3;
    
    private static final long serialVersionUID = 3257563988660598326L;
    
    /**
     * This is a default prompt help ID value for the panel
     */
    public final static String DEFAULT_HELP_ID = "promptgentab";
    
    /**
     * Boolean that tells if the prompt object is a SharedPrompt or not
     */
    private boolean promptIsShared;

    /**
     * This parent group object is the parent of the prompt that this panel 
     * is interacting with.
     */
    private PromptGroupInterface parentPromptGroup;
    
    /**
     * Errors reach the generic error handler only when this is true and a handler exists.
     * contentsValid is updated either way.
     */
    private boolean showErrorsUponValidation;
    
    /**
     * Constructor for use when no existing prompt definition is being edited.
     */
    public GeneralPromptPropertiesPanel(PropertiesCommunicator properties) {
        // A null definition means a new prompt is being created; no fields are preset and
        // isEditing stays false.
        this(properties, null);
    }
    
    /**
     * @see #GeneralPromptPropertiesPanel(PropertiesCommunicator)
     */
    public GeneralPromptPropertiesPanel(PropertiesCommunicator properties, PromptDefinitionInterface definition) {
        this(properties, definition, true);
    }
        
    /**
     * @see #GeneralPromptPropertiesPanel(PropertiesCommunicator)
     */
    public GeneralPromptPropertiesPanel(PropertiesCommunicator properties, PromptDefinitionInterface definition, 
            boolean enableLocationSelector) {
        super(properties);
        
        // Shared definitions later get a disabled options panel and a read-only macro options
        // dialog.
        if (null != definition && definition instanceof com.ralnoro.prompts.definitions.shared.SharedPromptDefinitionInterface) {
            this.promptIsShared = true;
        }

        contentsValid = true;
        showErrorsUponValidation = true;

        setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // initialize option panel
        optionsPanel = new javax.swing.JPanel();
        // editing when an existing definition is passed
        isEditing = definition != null;
        locationSelectorRequested = enableLocationSelector;
        // hold a reference to the parent group of the prompt
        parentPromptGroup = properties.getParentPromptGroup();
        
        // This must run before setProperties and before requiredCheckBox is used below, because it
        // creates the text fields and check boxes those steps write to. promptIsShared is already
        // set at this point, so the options panel can be disabled for shared definitions.
        makeLabelsPanel(definition, properties.getParentPromptGroup());
        
        if (definition != null) {
            setProperties(definition);
            if (definition instanceof MacroVariableOptionInterface)
                macroInfo = (MacroVariableOptionInterface) definition;
        }
        else
            isEditing = false;
            
        // After this step macroInfo is never null, so the null check in
        // setGeneralPropertiesOnPromptObject always passes.
        if (macroInfo == null)
            macroInfo = new BaseMacroInfoSource(null);
            
        // When the communicator forces a prompt to be required, the box is locked. It keeps the
        // state setProperties gave it.
        if (properties.isPromptRequired()) {
            requiredCheckBox.setEnabled(false);
        }

        // Listen for events in the options checkboxes
        requiredCheckBox.addItemListener(this);
            
        // listen for changes to properties
        this.communicator.addPropertyChangeListener(this);

        // Set the help ID
        setHelpID(DEFAULT_HELP_ID);        
        
        // set the preferred size of the panel
        setPreferredSize(new Dimension(500, 375));
    }
    
    private void setProperties(PromptDefinitionInterface definition) {
        // Assumes makeLabelsPanel has already created every field. The name is also pushed to the
        // communicator so it starts in sync with the field.
        this.userPromptTextField.setText(definition.getPromptLabel(locale));
        this.descriptionTextArea.setText(definition.getPromptDescription(locale));
        this.nameTextField.setText(definition.getPromptName());
        this.communicator.setPromptName(nameTextField.getText());
        // Recorded once so promptNameHasChanged can compare against it. It stays null when a new
        // prompt is being created.
        this.originalName = definition.getPromptName();
        this.hiddenCheckBox.setSelected(definition.isHidden());
        this.requiredCheckBox.setSelected(definition.isRequired());
        this.fixedValueCheckBox.setSelected(definition.isFixed());
    }
    
    /**
     * Builds left side of panel - labels
     */
    protected void makeLabelsPanel(PromptDefinitionInterface definition, PromptGroupInterface parentPromptGroup) {
        boolean hasSharedAncestors = false;
        AutoSizingGridLayout mainLayout = new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true); 
        setLayout(mainLayout);
          
        // Panel for prompt name
        JLabel nameLabel = new JLabel(RB.getStringResource("name.txt"));
        nameTextField = new javax.swing.JTextField();
        nameTextField.addFocusListener(this);

        nameLabel.setLabelFor(nameTextField);
        // for one widget, use one col
        JPanel nameVariablePanel = new JPanel();
        AutoSizingGridLayout nameVariableLayout = null;
        
        nameVariableLayout = new AutoSizingGridLayout(1, 1, 5, 5, false, false, true);
        nameVariablePanel.setLayout(nameVariableLayout);
        nameVariablePanel.add(nameTextField);
        
                
        // Panel for user entered label
        JLabel userPromptLabel = new JLabel(RB.getStringResource("userLabel.txt"));
        userPromptTextField = new javax.swing.JTextField();
        userPromptLabel.setLabelFor(userPromptTextField);
        
        // Panel for prompt description
        JLabel descriptionLabel = new JLabel(RB.getStringResource("description.txt"));
        descriptionTextArea= new javax.swing.JTextArea();
        descriptionTextArea.setRows(5);
        descriptionTextArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
        
        // Only the second setLabelFor call lasts, so the label is tied to the text area itself
        // rather than to its scroll pane.
        descriptionLabel.setLabelFor(scrollPane);
        descriptionLabel.setLabelFor(descriptionTextArea);
        
        // Location selector
        JLabel locationLabel = new JLabel(RB.getStringResource("location.txt"));
        locationCombo = new WideComboBox();
        locationCombo.setPopupStyle(5);

        boolean enableLocationSelector = locationSelectorRequested && communicator.isLocationSelectorEnabled();
        PromptGroupInterface rootPromptGroup = communicator.getRootPromptGroup();
        
        // Only fill the location selector when these qualifications are met
        if (enableLocationSelector && rootPromptGroup != null && null != parentPromptGroup) {
        	        	
        	// Use a renderer that displays the groups relative to the root group
            PromptObjectComboBoxRenderer renderer = new PromptObjectComboBoxRenderer(rootPromptGroup, definition, this.locale);
            locationCombo.setRenderer(renderer);
        	
            // -- determine if there are shared groups that should prevent location selection
            
            hasSharedAncestors = 
                PromptUtility.hasAncestorSharedGroup(rootPromptGroup, parentPromptGroup);
            
            // -- if we will allow the user to select group location...
            
            if (!hasSharedAncestors) {
                List things = communicator.getGroupListModel();
                DefaultComboBoxModel model = new DefaultComboBoxModel();
                
                // Fill up model
                if (null != things) {
                    for (int i=0; i < things.size(); i++) {
                        model.addElement(things.get(i));
                    }
                }
                locationCombo.setModel(model);

                locationLabel.setLabelFor(locationCombo);
            }
        }
        
        // build the option check boxes
        makeOptionsPanel(true);        

        // Add everything together.
        add(nameLabel);
        add(nameVariablePanel);

        add(userPromptLabel);
        add(userPromptTextField);

        
        add(descriptionLabel);
        add(scrollPane);
        
        // The location selector is only shown when the current map selector is not enabled
        if (!communicator.isCurrentMapSelectorEnabled()) {
            add(locationLabel);
            add(locationCombo);
        }
        
        // set the locationCombo and label state (and optionally set the location)
        locationLabel.setEnabled(false);
        locationCombo.setEnabled(false);
        // only select the location when the selector is in use
        if (enableLocationSelector && rootPromptGroup != null && parentPromptGroup != null) {
            // If the parentPromptGroup is found in the model we select it and enable
            // the selector.  Else we add it as the only fixed selection.
            boolean found = false;
            int modelSize = locationCombo.getModel().getSize();
            Object currentObject;
            for (int i=0; i<modelSize; i++) {
                // Every model element must be a ValueItem, or this cast throws. If the model is
                // empty (no group list, or shared ancestors kept it unfilled), the loop does not
                // run and the parent is appended below as the only, disabled choice.
                currentObject = ((ValueItem) locationCombo.getItemAt(i)).getValue();
                if (parentPromptGroup.equals(currentObject)) {
                    found = true;
                    locationCombo.setSelectedIndex(i);
                    break;
                }
            }
            // The selector is enabled only when the parent group is one of the listed locations
            // and no ancestor group is shared. Otherwise the user sees the current location but
            // cannot move the prompt.
            if (found && !hasSharedAncestors) {
                locationLabel.setEnabled(true);
                locationCombo.setEnabled(true);
            }
            else {
                // Add a single item to the model
                ValueItem selectedItem = new ValueItem(parentPromptGroup.getPromptGroupLabel(locale), parentPromptGroup);
                ((DefaultComboBoxModel)locationCombo.getModel()).addElement(selectedItem);
                locationCombo.setSelectedItem(selectedItem);
                locationLabel.setEnabled(false);                
                locationCombo.setEnabled(false);
            }
        }
        
        // Options panel
        add(this.optionsPanel);


        // Set / request focus to the prompt name text field
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                nameTextField.requestFocus();
            }
        });
        
        if (this.promptIsShared) {
            this.enableOptionsPanel(false, definition);
        }
    }
    
    /**
     * Make panel for options
     * @param showRequired [boolean] Should required check box show.
     */
    private void makeOptionsPanel(boolean showRequired) {
        // Options panel
        AutoSizingGridLayout optionsLayout = new AutoSizingGridLayout(2, 2, 5, 10, true, false, false);
        optionsPanel.setLayout( optionsLayout);
        optionsPanel.setBorder(BorderFactory.createTitledBorder(RB.getStringResource("options.txt")));

        hiddenCheckBox = new javax.swing.JCheckBox(RB.getStringResource("hidden.txt"));
        optionsPanel.add(hiddenCheckBox);
        
        // The box is always created, even when it is not shown, because the constructor and other
        // methods use it unconditionally.
        requiredCheckBox = new javax.swing.JCheckBox(RB.getStringResource("required.txt"));
        if (showRequired) {
            optionsPanel.add(requiredCheckBox);
        }
        
        fixedValueCheckBox = new javax.swing.JCheckBox(RB.getStringResource("fixedValue.txt"));
        optionsPanel.add(fixedValueCheckBox);
    }
    
    /**
     * Forwards required state changes from GUI to the communicator.
     */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        
        // REQUIRED sets required property
        communicator.setRequired(requiredCheckBox.isSelected());                
    }
    
    /**
     * Forwards changes from the communicator to GUI.
     */
    public void propertyChange(java.beans.PropertyChangeEvent e) {
        // if change is from our properties, update 
        if (e.getSource() == communicator) {
            // Set the required On GUI
            // Do not want this to fire itemStateChange after the setSelected 
            if (e.getPropertyName().equals("requiredState")) {
                // The item listener is detached while the box is updated, so a change that came
                // from the communicator is not sent back to it through itemStateChanged. It is
                // reattached straight after, so later user clicks are forwarded again.
                requiredCheckBox.removeItemListener(this);
                boolean newValue = ((Boolean) e.getNewValue()).booleanValue();
                requiredCheckBox.setSelected(newValue);
                requiredCheckBox.addItemListener(this);            
            }
            else if (e.getPropertyName().equals("name")) {
                // The new name is put in the field and then sent back to the communicator as read
                // from the field.
                nameTextField.setText((String) e.getNewValue());
                communicator.setPromptName(nameTextField.getText());
            }
        }
        else if ("contentsValid".equals(e.getPropertyName())) {
            setContentsValid(((Boolean) e.getNewValue()).booleanValue());
        }
    }
    
    /**
     * This method sets the general properties on prompt object that was passed to this class
     * @param promptDefinition   The prompt definition for which to set the general properties
     * @return   The prompt definition and the general properties set on it.
     */
    public MutablePromptDefinitionInterface setGeneralPropertiesOnPromptObject(MutablePromptDefinitionInterface promptDefinition) {
        Collection errorsLabel;
        
        // Converts the name to the configured casing style
        if (communicator.getPromptNameCasingStyle() == 1) {
            String promptName = this.nameTextField.getText();
            if (promptName != null && promptName.trim().length() > 0) {
                String newPromptName = promptName.toLowerCase();
                // The converted name is written back to the field and the communicator, so
                // setPromptName below and later readers see the converted form.
                this.nameTextField.setText(newPromptName.trim());
                communicator.setPromptName(nameTextField.getText());
            }
        }
        else if (communicator.getPromptNameCasingStyle() == 2) {
            String promptName = this.nameTextField.getText();
            if (promptName != null && promptName.trim().length() > 0) {
                String newPromptName = promptName.toUpperCase();
                this.nameTextField.setText(newPromptName.trim());
                communicator.setPromptName(nameTextField.getText());
            }
        }

        // Validate user label prompt is not null/empty
        String promptLabel = this.userPromptTextField.getText();
        errorsLabel = validatePromptLabel(promptLabel);

        // A blank label is not written, so the definition keeps whatever label it had. A valid
        // label is stored trimmed.
        if (errorsLabel.size() == 0) {
            promptDefinition.setPromptLabel(promptLabel.trim(), locale);
        }
        
        // Definitions with a required property take the box directly. Selectable definitions
        // express "required" through their minimum value count instead.
        if (promptDefinition instanceof com.ralnoro.prompts.definitions.MutableRequiredDefinitionInterface) {
            ((com.ralnoro.prompts.definitions.MutableRequiredDefinitionInterface) promptDefinition).setRequired(requiredCheckBox.isSelected());
        }
        else if (promptDefinition instanceof com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface) {
            int minValueCount = 
                ((com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface) promptDefinition).getMinimumValueCount();
            // An existing positive minimum is kept whatever the box says; for example, 3 stays 3.
            // Only a count of 0 or less is replaced, with 1 when checked and -1 when unchecked.
            if (minValueCount <= 0) {
                ((com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface) promptDefinition).
                    setMinimumValueCount(requiredCheckBox.isSelected() ? 1 : -1);
            }
        }
        promptDefinition.setPromptName(nameTextField.getText());        
        promptDefinition.setPromptDescription(descriptionTextArea.getText(), locale);
        promptDefinition.setHidden(hiddenCheckBox.isSelected());

        // macroInfo holds the definition itself when it supports macro options. Otherwise it holds
        // the BaseMacroInfoSource created in the constructor or the result of the options dialog.
        if (macroInfo != null) {
            if (promptDefinition instanceof MutableMacroVariableOptionInterface) {
                promptDefinition.setMacroVariableOutputLevel(macroInfo.getMacroVariableOutputLevel());
            }
 
            // List format, quoting and delimiter are copied only when both the target and the
            // source support macro variable lists.
            if (promptDefinition instanceof com.ralnoro.util.macrovar.MutableMacroVariableListOptionInterface
                    && macroInfo instanceof com.ralnoro.util.macrovar.MacroVariableListOptionInterface) {
            	((com.ralnoro.util.macrovar.MutableMacroVariableListOptionInterface) promptDefinition).
                    setMacroVariableListFormat(((MacroVariableListOptionInterface) macroInfo).getMacroVariableListFormat());
                ((com.ralnoro.util.macrovar.MutableMacroVariableListOptionInterface) promptDefinition).
                    setMacroVariableQuote(((MacroVariableListOptionInterface) macroInfo).getMacroVariableQuote());
                ((com.ralnoro.util.macrovar.MutableMacroVariableListOptionInterface) promptDefinition).
                    setMacroVariableListDelimiter(((MacroVariableListOptionInterface) macroInfo).getMacroVariableListDelimiter());
            }
        }

        promptDefinition.setFixed(fixedValueCheckBox.isSelected());
        
        return promptDefinition;
    }

    /**
     * Whether or not this calling class wants this panel to show errors directly.
     * Even if a generic error handler is in place.  
     * @param show [boolean]  Show errors direct?
     */
    void setShowErrorsUponValidation(boolean show) {
        this.showErrorsUponValidation = show;
    }
    
    /**
     * Executes the label, name and prompt validators
     * @return Returns true if "name" and "label" are both valid.
     */
    boolean runValidators(MutablePromptDefinitionInterface prompt) {
        boolean isValid = true;
        
        // A null prompt skips all checks and returns true. Otherwise the flag is reset first, so
        // each failed check below fires a fresh contentsValid change.
        if (null != prompt) {
            setContentsValid(true);

            // label validation
            Collection errorsLabel = validatePromptLabel(userPromptTextField.getText());
            
            // name validation
            Collection errorsName = validatePromptName(prompt);
            
            // prompt validation
            ValidatePromptInterface promptValidator = communicator.getPromptValidator();
            PromptUtility.validatePrompt(this,promptValidator, prompt, false, locale);

            // A required prompt in a hidden group needs a default value, because the user can
            // never enter one.
            if (communicator.isParentGroupHidden() && prompt.isRequired() && ! prompt.isDefaultValueSet() ) {
                String errorMessage = Message.format(RB.getStringResource("hiddenRequiredEmptyPrompt.fmt.txt"), prompt.getPromptLabel(getLocale()));
                if (showErrorsUponValidation && getGenericErrorHandler() != null) {
                    firePropertyChange("errorPanel", null, GENERAL_PROMPT_PROPERTIES_PANEL);
                    getGenericErrorHandler().handleError(this, new Message(errorMessage), null);
                }
                setContentsValid(false);
                // After any failure, document listeners are attached so that the next edit of the
                // name or label clears the invalid state.
                enableListener(true);
                isValid= false;
            }
                        
            if (errorsLabel.size() > 0)    // error in label
            {
                // Name errors are appended to the label errors, so both appear in one message.
                // errorsLabel is the mutable list built by validatePromptLabel; errorsName is null
                // when no name validator exists.
                if (errorsName != null && errorsName.size() > 0)    // if > 0, we know that errors contains something
                {
                    Iterator iter = errorsName.iterator();
                    while (iter.hasNext()) {
                        errorsLabel.add(iter.next());
                    }
                }

           	    String errorMessage = PromptUtil.formatErrorMessages(errorsLabel);
    	        if (showErrorsUponValidation && getGenericErrorHandler() != null) {
    	            firePropertyChange("errorPanel", null, GENERAL_PROMPT_PROPERTIES_PANEL);
    	            getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(errorMessage)), null);
    	        }
                setContentsValid(false);
                enableListener(true);
                isValid = false;
            }
            else    // no errors in the label
            {
                // Set the label if the prompt has none yet
                if (prompt.getPromptLabel(locale) == null) {
                    prompt.setPromptLabel(userPromptTextField.getText(), locale);
                }
                if (errorsName != null && errorsName.size() > 0) {
                    String errorMessage = PromptUtil.formatErrorMessages(errorsName);
                    if (showErrorsUponValidation && getGenericErrorHandler() != null) {
                        firePropertyChange("errorPanel", null, GENERAL_PROMPT_PROPERTIES_PANEL);                            
                        getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(errorMessage)), null);
                    }
                    setContentsValid(false);
                    enableListener(true);
                    isValid = false;
                }
                else if (prompt.getPromptName() == null) {
                    prompt.setPromptName(nameTextField.getText());
                }
            }
        }
        return isValid;
    }
        
    /**
     * Return true iff the prompt name has changed since this panel was created, i.e.
     * since we started editing the prompt.
     */
    private boolean promptNameHasChanged() {
        String currentName = nameTextField.getText();
        // Two nulls count as unchanged, and exactly one null counts as changed.
        if(originalName == null && currentName == null) {
            return false;
        }
        else if(originalName != null && currentName != null) {
            if (originalName.equals(currentName)) {
            	return false;
            }
            else {
            	return true;
            }
        }
        // One of them is null, other isn't
        return true;
    }
    
    /**
     * Validate prompt label
     * @param promptLabel
     * @return validation errors (can be empty list, if no errors)
     */
    public Collection validatePromptLabel(String promptLabel) {
        // This never returns null. It returns an empty list when the label is valid, and
        // runValidators relies on that when it calls size without a null check.
        ArrayList errors = new ArrayList();
        String errMsg;
        int rc;

        // A label made only of whitespace counts as blank and yields one entry with code -1.
        if (promptLabel == null || promptLabel.trim().length() == 0) {
            rc = -1;
            errMsg = Message.format(RB.getStringResource("noBlankPromptText.fmt.txt"),
                RB.getStringResource("promptTextNoColon.txt"));
            errors.add(new ValidationEntry(rc, errMsg));
        }
        return errors;
    }

    /**
     * Validate prompt name
     * @param prompt
     * @return List of validation errors
     */
    Collection validatePromptName(PromptDefinitionInterface prompt) {
        // This stays null when the communicator has no name validator, so callers must check for
        // null as well as for an empty collection.
        Collection errorsName = null;


        ValidatePromptNameInterface nameValidator = communicator.getNameValidator();
        if (nameValidator != null) {
            PromptGroupInterface promptGroup = null;
            
            // a prompt group is still necessary
            if (communicator != null && parentPromptGroup != null) {
                promptGroup = parentPromptGroup;
            }
            
            PromptDefinitionInterface originalPrompt = communicator.getOriginalPrompt();
            
            // 0 when creating a prompt, 1 when editing one
            int mode = (originalPrompt == null ? ValidatePromptNameInterface.NEW_MODE : ValidatePromptNameInterface.EDIT_MODE);
            errorsName = nameValidator.validatePromptName(mode, prompt, promptGroup);
        }
        return errorsName;
    }
    
    /* 
     * Gets location for prompt -- only to fulfill the contract of GetLocationForPromptInterface
     * 
     * @return location object (value of the ValueItem chosen)
     * 
     * @see GetLocationForPromptInterface#getLocationForPrompt()
     */
    public Object getLocationForPrompt() {
        // Returns null when nothing is selected or the selection is not a ValueItem.
        Object o = null;
        if (locationCombo != null) {
        	Object selectedItem = locationCombo.getSelectedItem();
        	if (selectedItem != null && selectedItem instanceof ValueItem) {
        		o = ((ValueItem) selectedItem).getValue();
        	}
        }
        return o;
    }
    
    /**
     * Enables the options panel
     * @param enabled
     */
    private void enableOptionsPanel(boolean enabled, PromptDefinitionInterface definition) {
        requiredCheckBox.setEnabled(enabled);
        fixedValueCheckBox.setEnabled(enabled);
        hiddenCheckBox.setEnabled(enabled);
        // Only shared definitions get this treatment. The boxes cannot be changed, but their
        // labels are rendered as HTML in the system text colour.
        if (!enabled && definition instanceof com.ralnoro.prompts.definitions.shared.SharedPromptDefinitionInterface) {
            this.requiredCheckBox.setText(  "<html>" + RB.getStringResource("required.txt") + "<html>");
            this.fixedValueCheckBox.setText( "<html>" + RB.getStringResource("fixedValue.txt") + "<html>");
            this.hiddenCheckBox.setText("<html>" + RB.getStringResource("hidden.txt") + "<html>");

            this.requiredCheckBox.setForeground(SystemColor.textText);
            this.fixedValueCheckBox.setForeground(SystemColor.textText);
            this.hiddenCheckBox.setForeground(SystemColor.textText);
        }
    }    
    
    /**
     * Clears the options panel.
     */
    public void clearOptionsPanel() {
        // Only the selections are cleared; enabled state and label text are left as they are.
        requiredCheckBox.setSelected(false);

        fixedValueCheckBox.setSelected(false);
        hiddenCheckBox.setSelected( false);
    }

    
    /**
     * <p>Gives notification that there was an insert into the document.  The range given by the
     * DocumentEvent bounds the freshly inserted region.</p>
     *
     * @param e the document event
     */
    public void insertUpdate(javax.swing.event.DocumentEvent e) {
        // Any edit to a watched field clears an invalid state. The event fires only when the flag
        // actually changes.
        if (!isContentsValid()) {
            setContentsValid(true);
        }
    }
    
    /**
     * <p>Gives notification that a portion of the document has been
     * removed.  The range is given in terms of what the view last
     * saw (that is, before updating sticky positions).</p>
     *
     * @param e the document event
     */
    public void removeUpdate(javax.swing.event.DocumentEvent e) {
        if (!isContentsValid()) {
            setContentsValid(true);
        }
    }

    /**
     * <p>Gives notification that an attribute or set of attributes changed.</p>
     *
     * @param e the document event
     */
    public void changedUpdate(javax.swing.event.DocumentEvent e) {
        if (!isContentsValid()) {
            setContentsValid(true);
        }
    }    
    
    /**
     * <p>Enables contentsValid property changes from both text fields.</p>
     */
    public void enableListener(boolean enable) {
        enableListener(enable, ALL_FIELDS);
        // Each listener is removed before it is added, so repeated calls with true leave exactly
        // one registration per document. A call with false leaves none.
        nameTextField.getDocument().removeDocumentListener(this);
        if (enable) {
            nameTextField.getDocument().addDocumentListener(this);
        }
        userPromptTextField.getDocument().removeDocumentListener(this);
        if (enable) {
            userPromptTextField.getDocument().addDocumentListener(this);
        }
    }
    
    /**
     * <p>Enables contentsValid property changes for the name field, the label
     * field or both.</p>
     */
    private void enableListener(boolean enable, int textField) {
        // Any value other than NAME_FIELD or LABEL_FIELD acts on both fields.
        if (textField == NAME_FIELD) {
            nameTextField.getDocument().removeDocumentListener(this);
            if (enable) {
                nameTextField.getDocument().addDocumentListener(this);
            }
        }
        else if (textField == LABEL_FIELD) {
            userPromptTextField.getDocument().removeDocumentListener(this);
            if (enable) {
                userPromptTextField.getDocument().addDocumentListener(this);
            }
        }
        else {
            nameTextField.getDocument().removeDocumentListener(this);
            userPromptTextField.getDocument().removeDocumentListener(this);
            if (enable) {
                nameTextField.getDocument().addDocumentListener(this);
                userPromptTextField.getDocument().addDocumentListener(this);
            }
        }
    }

    /**
     * <p>Gets contentsValid property.</p>
     */
    public boolean isContentsValid() {
        return contentsValid;
    }

    /**
     * <P>Sets contentsValid property and informs listeners when it changes.</p>
     * @param newValue
     */
    public void setContentsValid(boolean newValue) {
        // The event fires only on a real transition. The old value is always the negation of the
        // new one.
        if (newValue != contentsValid) {
            contentsValid = newValue;
            // Inform any listeners
            firePropertyChange("contentsValid", !contentsValid, contentsValid);
        }
    }
    
    // PANEL INTERFACE V2 IMPLEMENTATIONS----------------------------------------------------------------------------------------------

    public void onApply() {
    }

    public void onCancel() {
    }

    public void onClose() {
    }

    /**
     * implemented by all panels, should return the title of the dialog
     */
    public String getDialogTitle() {
        return null;
    }

    /**
     * @see PanelInterfaceV2#getTabTitle()
     */
    public String getTabTitle() {
        return null;
    }

    /**
     * implemented by all panels, returns the component shown for this panel
     */
    public javax.swing.JComponent getPanel() {
        return this;
    }

    /**
     * Used when the panel is shown. This method should be implemented by each
     * panel.
     * 
     */
    public String getHelpID() {
        return helpID;
    }

    /**
     * Used to show that this panel has apply and close buttons and not ok and
     * cancel buttons. This method should be implemented by each panel.
     * 
     */
    public boolean isYesNo() {
        return false;
    }
    
    /**
     * Sets the help id for this panel. This id must be a valid javahelp
     * topic ID
     */
    public void setHelpID(String id) {
        helpID = id;
    }

    public String getHelpProduct() {
        // Falls back to "dtprompt" until a product is set explicitly.
        if (helpProduct != null) {
            return helpProduct;
        } else {
            return "dtprompt";
        }
    }

    public void setHelpProduct(String productId) {
        helpProduct = productId;
    }
    
    /* 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
    }

     /*
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(java.awt.event.FocusEvent e) {
    }
    
    /*
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(java.awt.event.FocusEvent e) {
        // Focus is taken away from the nameTextField
        if ( e.getSource() == this.nameTextField) {
            communicator.setPromptName(nameTextField.getText());
        }
    }
    
    // IMPLEMENTATIONS ENDS HERE
    // =====================================================================================================================

    /**
     * Displays a dialog for the user to select the macro variable options
     */
    private void showMacroVariableOptions() {
        com.ralnoro.swing.visuals.PanelInterface macroOptionsPanel = 
            new MacroVariableOptionsPanel(macroInfo, communicator);
        
        // For shared prompts the options panel is shown with everything disabled, as a read-only
        // view.
        if (promptIsShared) {
            com.ralnoro.swing.visuals.util.Util.setEnabledOnContainer(macroOptionsPanel.getPanel(), false);
        }
        OptionsDialog dialog=null;
        Object owner;
        // The dialog is owned by the enclosing Dialog when there is one, and otherwise by the
        // parent frame.
        owner = javax.swing.SwingUtilities.getAncestorOfClass(java.awt.Dialog.class, this);
        if (owner != null) {
            dialog = new OptionsDialog( (java.awt.Dialog) owner, 
                RB.getStringResource("variablesTitle.txt"), true, 
                11, 4, getJavaHelp());
        }
        else {
            dialog = new OptionsDialog( 
                com.ralnoro.swing.visuals.util.Util.getParentFrame(this),
                RB.getStringResource("variablesTitle.txt"), true, 
                11, 4, getJavaHelp());
        }
        
        // This needs to be modal
        dialog.setPanel(macroOptionsPanel);
        dialog.setTitle(RB.getStringResource("variablesTitle.txt"));
        dialog.pack();
        com.ralnoro.swing.visuals.util.Util.centerOver(dialog, (java.awt.Component) owner);
        dialog.setVisible(true);

        // macroInfo is replaced only when the dialog is confirmed. Cancelling keeps the previous
        // settings.
        if (!dialog.wasCancelled()) {
            macroInfo = ((MacroVariableOptionsPanel) macroOptionsPanel).getMacroVariableInfo();
        }
    }
    
    // java help
    public com.ralnoro.swing.util.SASJavaHelp getJavaHelp()
    {
        // Returns null when there is no communicator or it has no help set.
        if(communicator!=null)
        {
            if(communicator.getJavaHelp()!=null)
                return communicator.getJavaHelp();
        }
        return null;
    }

}
