package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Creates a panel that contains a text field for entering a default value. This panel is used
 * for prompts whose type has no dedicated panel.
 */
class UnknownPromptTypePanel extends BasePromptTypesAndValuesPanel
    implements DocumentListener {

    /** Text field that contains the default value, as a string. */
    private JTextField defaultValue;

    /** The prompt that this panel represents. */
    private MutablePromptDefinitionInterface prompt;

    /** The serial version UID for this class. */
    private static final long serialVersionUID = 3257563988660598326L;


    /** Creates a new UnknownPromptTypePanel.
     *
     * @param prompt the prompt definition that underlies this panel
     * @param communicator the communicator object to link with this panel
     */
    UnknownPromptTypePanel(MutablePromptDefinitionInterface prompt, PropertiesCommunicator communicator) {
        super(communicator);
        this.prompt = prompt;

        /* Set the panel's layout. */
        AutoSizingGridLayout layout = new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true);
        setLayout(layout);

        /* Create label and panel for entering a default value. */
        JLabel defaultValueLabel = new JLabel(RB.getStringResource("defaultValue.txt"));
        if (prompt instanceof  SelectableDefinitionInterface) {
               int selectionType = ((SelectableDefinitionInterface)prompt).getSelectionType();
               // selection types other than 300 get the plural label
               if (selectionType != PromptDefinitionInterface.SINGLE_VALUE)
                    defaultValueLabel.setText(RB.getStringResource("defaultValuesColon.txt"));
        }

        defaultValue = new JTextField();
        defaultValueLabel.setLabelFor(defaultValue);
        // The default is shown in the string form of the prompt's data type, using the panel's
        // locale. If no default is set, the field stays empty.
        boolean defaultValueSet = prompt.isDefaultValueSet();
        if (defaultValueSet) {
            defaultValue.setText(prompt.getPromptDataType().getValueAsString(prompt.getDefaultValue(), getLocale()));
        }

        add(defaultValueLabel);
        add(defaultValue);

    }

    /**
     * Returns a newly created prompt definition configured to match the contents of this panel.
     *
     * @return prompt definition (not necessarily a new object)
     */
    public PromptDefinitionInterface getPromptDefinition() {
        // This replaces the field with a new prompt of the same element name, configured from the
        // communicator. The earlier prompt contributes only its element name.
        prompt = (MutablePromptDefinitionInterface) PromptUtility.newConfiguredPrompt(communicator,
            prompt.getDefinitionElementName());

        try {
            // Default value
            String value = defaultValue.getText();
            // Text that is empty or only whitespace clears the default. Any other text is passed
            // untrimmed, and an IllegalArgumentException from the conversion is reported below.
            if (value != null && value.trim().length() > 0) {
                prompt.setDefaultValue(value);
            } else {
                prompt.clearDefaultValue();
            }
        } catch (IllegalArgumentException exception) {
            firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
            if (getGenericErrorHandler() != null) {
                getGenericErrorHandler().handleError(this, new Message(
                        Strings.padSingleQuotesForMessage(exception.getMessage())), null);
            }
            setContentsValid(false);
            // The document listener marks the panel valid again on the next edit.
            defaultValue.getDocument().removeDocumentListener(this);
            defaultValue.getDocument().addDocumentListener(this);
        }

        // Validation runs even after a conversion failure, so two error messages can be reported.
        Collection errors = prompt.validateDefinition(getLocale());
        if (errors.size() > 0) {
            String errorMessage = PromptUtil.formatErrorMessages(errors);

            firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
            if (getGenericErrorHandler() != null) {
                getGenericErrorHandler().handleError(this, new Message(
                        Strings.padSingleQuotesForMessage(errorMessage)), null);
            }
            setContentsValid(false);
            defaultValue.getDocument().removeDocumentListener(this);
            defaultValue.getDocument().addDocumentListener(this);
        }

        return prompt;
    }

    /** Marks the contents valid again once the default value text is edited.
     */
    public void insertUpdate(DocumentEvent e) {
        // Any edit clears the invalid state without checking the value again. The real check
        // happens on the next getPromptDefinition call.
        if (!isContentsValid()) {
            setContentsValid(true);
        }
    }

    public void removeUpdate(DocumentEvent e) {
        if (!isContentsValid()) {
            setContentsValid(true);
        }
    }

    public void changedUpdate(DocumentEvent e) {
        if (!isContentsValid()) {
            setContentsValid(true);
        }
    }

}
