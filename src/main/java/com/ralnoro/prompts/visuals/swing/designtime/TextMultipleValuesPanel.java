package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.PromptValueChangeListener;
import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.prompts.groups.TransparentGroup;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.swing.visuals.ComboBox;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that groups together properties used to define a text prompt. The properties include minimum length,
 * maximum length, hint, and a text area used to generate a multiple valued List Editor.
 *
 * This panel is used when editing the properties of an existing text prompt and when creating a prompt.
 */
class TextMultipleValuesPanel extends BaseMultipleValuesPanel implements PromptValueChangeListener {

    /**
     * These length values start sending change events to this panel in createPromptPanel.
     * getPromptDefinition detaches the panel before building the prompt and reattaches it only
     * when validation fails.
     */
    private PromptValues promptValuesMinMaxLength;
    private PromptValues promptValuesHint;

    private PromptPropertiesPanel promptPropertiesPanelMinMaxLength;
    private PromptPropertiesPanel promptPropertiesPanelHint;

    /**
     * This prompt is rebuilt from the communicator on every getPromptDefinition call, so it only
     * ever holds the most recently generated prompt.
     */
    private TextDefinition textPrompt;
    private TextDefinition promptHint;
    private IntegerDefinition promptMinLength;
    private IntegerDefinition promptMaxLength;

    private ComboBox textTypeCombo;
    private JPanel textTypePanel;

    /** The serial version UID for serialization. */
    private static final long serialVersionUID = 3257563988660598326L;


    /**
     * Creates a text prompt panel for insertion into the Prompt Type and Values panel. This constructor is used when
     * creating a new text prompt; with this approach, the panel fields are empty or have their default values.
     *
     * @param selectionType reflects the currently selected radio item in TypesCardsPanel, which is a combination of
     * the selection attributes
     */
    public TextMultipleValuesPanel(String selectionType, PropertiesCommunicator communicator) {
        // A null prompt leaves every field empty or at its default value.
        this(null, selectionType, communicator);
    }

    /**
     * Updates and populates a text prompt's attibutes. The constructor is used when editing the attributes of an
     * existing text prompt; with this approach, the text prompt's attributes are used as the default values for the
     * panel's fields.
     *
     * @param prompt prompt definition used to populate the panel properties
     * @param selectionType reflects the currently selected radio item in TypesCardsPanel, which is a combination of
     * the selection attributes
     */
    public TextMultipleValuesPanel(TextDefinitionInterface prompt, String selectionType,
            PropertiesCommunicator communicator) {
        // createPromptPanel must run after the superclass constructor because it reads inherited
        // fields such as prompt, communicator, locale and selectionType.
        super(prompt, selectionType, communicator);
        // Add the individual property panels
        createPromptPanel();
    }

    /**
     * Creates the prompt panel.
     */
    protected void createPromptPanel() {

        /* Set the panel's layout. */
        AutoSizingGridLayout layout = new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true);
        setLayout(layout);

        /* Create the Mininum Length and Maximum Length panel. */
        TransparentGroupInterface promptGroupMinMaxLength =
                PromptGroupUtility.newGroupForMinMaxLength(getLocale(), getLoggerFactory());
        // The casts rely on the group from newGroupForMinMaxLength holding integer definitions
        // under these names. Any other definition type throws ClassCastException here.
        promptMinLength = (IntegerDefinition) promptGroupMinMaxLength.getPromptDefinition(PromptGroupUtility.MIN_LENGTH,
                true);
        promptMaxLength = (IntegerDefinition) promptGroupMinMaxLength.getPromptDefinition(PromptGroupUtility.MAX_LENGTH,
                true);
        promptValuesMinMaxLength = new PromptValues(promptGroupMinMaxLength, null);
        PromptUtility.configurePromptValuesForMinMaxLength(promptValuesMinMaxLength, prompt, promptMinLength,
                promptMaxLength, communicator);
        // The listener is registered only after the values are configured. promptValueChanged uses
        // listEditor without a null check, and listEditor is not created until createListEditor
        // runs below.
        promptValuesMinMaxLength.addPromptValueChangeListener(this);
        promptPropertiesPanelMinMaxLength = new PromptPropertiesPanel(promptValuesMinMaxLength, locale);
        PromptUtility.configurePropertiesPanel(promptPropertiesPanelMinMaxLength);

        /* Create the Value Count and List Editor panel. */
        createListEditor("Text");

        /* Create the Hint panel. */
        TransparentGroup promptGroupHint = new TransparentGroup();
        promptHint = new TextDefinition("");
        promptHint.setPromptLabel(RB.getStringResource("hint.txt"), locale);
        promptGroupHint.addPromptDefinition(promptHint);
        promptValuesHint = new PromptValues(promptGroupHint, null);
        PromptUtility.configurePromptValuesForHint(promptValuesHint, prompt, promptHint, communicator, locale);
        promptPropertiesPanelHint = new PromptPropertiesPanel(promptValuesHint, locale);
        PromptUtility.configurePropertiesPanel(promptPropertiesPanelHint);
        // The editor's length limits are seeded once from the loaded values, and later changes
        // arrive through promptValueChanged. An absent or null value leaves the editor's own limit
        // unchanged.
        if (listEditor != null) {
            try {
                if (PromptGroupUtility.isPromptValueAvailableAndNotNull(promptValuesMinMaxLength,
                        promptMinLength) ) {
                    Integer minLength = (Integer) promptValuesMinMaxLength.getPromptValue(promptMinLength);
                    listEditor.setMinLength(minLength);
                }
                if (PromptGroupUtility.isPromptValueAvailableAndNotNull(promptValuesMinMaxLength,
                        promptMaxLength) ) {
                    Integer maxLength = (Integer) promptValuesMinMaxLength.getPromptValue(promptMaxLength);
                    listEditor.setMaxLength(maxLength);
                }
            } catch (PromptValueNotFoundException pvnf) {
                // A missing value is only logged. The list editor keeps the limits it already had.
                LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory()).error(pvnf.getMessage());
            }
        }

        /* Create the Text Type panel. */
        textTypePanel = new JPanel();
        AutoSizingGridLayout textTypeLayout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
        textTypePanel.setLayout(textTypeLayout);
        JLabel textTypeLabel = new JLabel(RB.getStringResource("textType.txt"));
        textTypeCombo = new ComboBox();
        DefaultComboBoxModel textTypeModel = new DefaultComboBoxModel();
        textTypeModel.addElement(RB.getStringResource("standardSingleLine.txt"));
        textTypeCombo.setModel(textTypeModel);
        // The combo holds a single entry and is disabled. It only tells the user that this prompt
        // is standard single-line text.
        textTypeCombo.setEnabled(false);
        textTypeLabel.setLabelFor(textTypeCombo);
        textTypePanel.add(textTypeLabel);
        textTypePanel.add(textTypeCombo);

        // the text type panel isn't shown when the create/edit panel is in the map selector
        if (!communicator.isCurrentMapSelectorEnabled()) {
            add(textTypePanel);
        }

        // The order of these add calls is the order the sections appear on screen.
        add(promptPropertiesPanelValueCount);
        add(promptPropertiesPanelMinMaxLength);
        add(createSpecialValuesFields());
        add(listEditor);
        add(promptPropertiesPanelHint);

        // Besides prompt value changes, this panel also receives the communicator's property
        // changes.
        communicator.addPropertyChangeListener(this);

        promptValuesValueCount.addPromptValueChangeListener(this);

        setSpecialValuesOnListEditor();
        addSpecialValuesListeners();
    }

    /**
     * Returns a newly created text prompt configured to match the contents of this panel.
     *
     * @param suppressErrors boolean; if true then errors are suppressed; if false then errors are reported.
     * @return prompt definition (not necessarily a new object)
     */
    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors) {

        // The panel starts out valid, and each failure below sets it invalid. The listeners are
        // detached so that building the prompt does not call back into this panel. They are
        // reattached only on the failing paths.
        setContentsValid(true);
        promptValuesMinMaxLength.removePromptValueChangeListener(this);
        promptValuesValueCount.removePromptValueChangeListener(this);

        // Each call builds a new prompt from the communicator's properties. Only the attributes
        // owned by this panel are set on it afterwards.
        textPrompt = (TextDefinition) PromptUtility.newConfiguredPrompt(communicator, "TextDefinition");
        // There is no upper bound on value count at first. The value-count step further down runs
        // later and can set one.
        textPrompt.setMaximumValueCount(Integer.MAX_VALUE);

        // Determine if the prompt should be non-ordered or ordered.
        if (selectionType.equals("Multiple ordered values")) {
            textPrompt.setSelectionOrdered(true);
        }

        try {
            // Minimum Length
            PromptGroupUtility.setMinLengthFromPromptValue(promptValuesMinMaxLength, promptMinLength,
                    textPrompt);

            // Maximum Length
            PromptGroupUtility.setMaxLengthFromPromptValue(promptValuesMinMaxLength, promptMaxLength,
                    textPrompt);

            // Supported Special Values
            SupportedSpecialValues supportedSpecialValues = new SupportedSpecialValues();
            supportedSpecialValues.setMissingValuesSupported(missingCheckBox.isSelected());
            supportedSpecialValues.setAllSupported(allCheckBox.isSelected());
            // The none check box controls the "other" special value.
            supportedSpecialValues.setOtherSupported(noneCheckBox.isSelected());
            textPrompt.setSupportedSpecialValues(supportedSpecialValues);

            // Default Values
            PromptGroupUtility.setDefaultValueForMultiValuedPrompt(textPrompt, listEditor);
            // verify whether there is a null value in the defaults
            if (textPrompt.isDefaultValueSet()) {
                Object o = textPrompt.getDefaultValue();
                // This starts as the shared empty list. Each addError result replaces it rather
                // than changing it in place.
                Collection errors = Collections.EMPTY_LIST;
                Object invalidValue = o;
                if (o == null) {
                    errors = PromptUtil.addError(errors, 1L,
                            RB.getStringResource("nullNotAllowed.txt", locale));
                } else if (o instanceof List) {
                    List l = (List) o;
                    for (int i = 0; i < l.size(); i++) {
                        if (l.get(i) == null) {
                            errors = PromptUtil.addError(errors, 1L,
                                    RB.getStringResource("nullNotAllowed.txt", locale));
                            invalidValue = l.get(i);
                            break;
                        }
                    }
                }
                // When suppressErrors is true the null is still detected, but nothing is reported
                // and contentsValid stays true.
                if (errors.size() > 0 && !suppressErrors) {
                    String errorMessage = PromptUtil.formatErrorMessages(errors);
                    String errorString = Message.format(RB.getStringResource("invalidMultipleValue.fmt.txt",
                            locale), invalidValue, errorMessage);
                    firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
                    if (getGenericErrorHandler() != null) {
                        getGenericErrorHandler().handleError(this,
                                new Message(Strings.padSingleQuotesForMessage(errorString)), null);
                    }
                    setContentsValid(false);
                    // Reattaching these listeners means the next edit to the list or the value
                    // count triggers a fresh validity check.
                    listEditor.getModel().addTableModelListener(this);
                    promptValuesValueCount.addPromptValueChangeListener(this);
                }
            }

            // Minimum Value Count
            PromptGroupUtility.setMinValueCountFromPromptValue(promptValuesValueCount,
                    promptMinValueCount, textPrompt);

            // Maximum Value Count
            PromptGroupUtility.setMaxValueCountFromPromptValue(promptValuesValueCount,
                    promptMaxValueCount, textPrompt);

            // Hint
            if (promptValuesHint.isPromptValueAvailable(promptHint)) {
                String promptHintString = (String) promptValuesHint.getPromptValue(promptHint);
                textPrompt.setHint(promptHintString, locale);
            }
        } catch (PromptValueNotFoundException pvnf) {
            LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory()).error(pvnf.getMessage());
        } catch (IllegalArgumentException exception) {
            if (!suppressErrors) {
                LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory()).
                        error(exception.getMessage());
                firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
                if (getGenericErrorHandler() != null) {
                    getGenericErrorHandler().handleError(this,
                            new Message(Strings.padSingleQuotesForMessage(exception.getMessage())), null);
                }
                setContentsValid(false);
                listEditor.getModel().addTableModelListener(this);
                promptValuesValueCount.addPromptValueChangeListener(this);
            }

            // A prompt is returned on this error path as well, even though it may be incomplete.
            return textPrompt;
        }

        // Validation also runs after a null-default error has been reported, so both messages can
        // appear.
        Collection errors = textPrompt.validateDefinition(locale);
        if (errors.size() > 0 && !suppressErrors) {
            String errorMessage = PromptUtil.formatErrorMessages(errors);
            firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
            if (getGenericErrorHandler() != null) {
                getGenericErrorHandler().handleError(this,
                        new Message(Strings.padSingleQuotesForMessage(errorMessage)), null);
            }

            setContentsValid(false);
            // Reattaching here lets a later length or count edit call verifyContentsValid again.
            promptValuesMinMaxLength.addPromptValueChangeListener(this);
            promptValuesValueCount.addPromptValueChangeListener(this);
        }

        // The listeners are removed only after everything has validated. On failure they stay
        // attached so that edits can clear the error.
        if (isContentsValid()) {
            removeAllListeners();
        }

        return textPrompt;
    }

    /**
     * This overload always reports errors.
     */
    public PromptDefinitionInterface getPromptDefinition() {
        return getPromptDefinition(false);
    }


    /**
     * Verifies that the contents of the panel are valid; sets contentsValid accordingly.
     * A property change event will be fired if contentsValid changes value.
     */
    protected void verifyContentsValid() {

        // A null promptValuesValueCount means there is no value-count section, so only the length
        // section decides validity.
        boolean isValid = false;
        if (promptValuesValueCount != null) {
            isValid = promptPropertiesPanelMinMaxLength.isContentsValid() && promptPropertiesPanelValueCount.isContentsValid();
        } else {
            isValid = promptPropertiesPanelMinMaxLength.isContentsValid();
        }

        setContentsValid(isValid);
    }

    /**
     * A prompt value change event was received; the list editor's length limits are updated
     * and the validity of the panel's contents is checked again.
     *
     * @param event encapsulates the promptValueChanged event
     */
    public void promptValueChanged(PromptValueChangeEventInterface event) {
        // Only the two length names update the list editor. Every event still rechecks validity
        // and is passed on to the superclass.
        PromptDefinitionInterface promptDefinition = event.getPromptDefinition();

        // Minimum Length
        if (promptDefinition.getPromptName().equals(PromptGroupUtility.MIN_LENGTH)) {
            try {
                if ( PromptGroupUtility.isPromptValueAvailableAndNotNull(promptValuesMinMaxLength, promptMinLength) ) {
                    Integer minLength = (Integer) promptValuesMinMaxLength.getPromptValue(promptMinLength);
                    listEditor.setMinLength(minLength);
                } else {
                    listEditor.setMinLength(0); // the min prompt value isn't set so min length is basically zero
                }
            } catch (PromptValueNotFoundException pvnf) {
                LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory()).error(pvnf.getMessage());
            }
        }

        // Maximum Length
        else if (promptDefinition.getPromptName().equals(PromptGroupUtility.MAX_LENGTH)) {
            try {
                if ( PromptGroupUtility.isPromptValueAvailableAndNotNull(promptValuesMinMaxLength, promptMaxLength) ) {
                    Integer maxLength = (Integer) promptValuesMinMaxLength.getPromptValue(promptMaxLength);
                    listEditor.setMaxLength(maxLength);
                } else {
                    // the max prompt value isn't set so the max length is basically MAX INTEGER
                    listEditor.setMaxLength(Integer.MAX_VALUE);
                }
            } catch (PromptValueNotFoundException pvnf) {
                LoggerRepository.getLogger(this.getClass().getName(), getLoggerFactory()).error(pvnf.getMessage());
            }
        }

        // If a prompt definition is changed, check the validity of the contents of this panel.
        verifyContentsValid();

        // Allow the superclass to handle the prompt value change event.
        super.promptValueChanged(event);
    }

}
