package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.swing.visuals.ComboBox;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * TextTypePanel is the top level panel for text-type panels. It contains a combo
 * box that allows the user to choose between the various subtypes of text prompts.
 */
class TextTypePanel extends BasePromptTypePanel implements ActionListener {

    /** The combo box that allows the user to choose between different text prompt subtypes. */
    private ComboBox textTypeCombo;
    /** Contains the combo box and its label. */
    private JPanel textTypePanel;
    /** The properties panel for the standard single-line text prompt. */
    private StandardSingleLineTextPanel standardSingleLinePanel;
    /** The properties panel for the multiline text prompt. */
    private MultiLineTextPanel multiLineTextPanel;
    /** The properties panel for the masked single-line text prompt. */
    private MaskedSingleLineTextPanel maskedSingleLineTextPanel;

    /**
     * This field mirrors the last value given to setContentsValid. isContentsValid asks the child
     * panel instead, so the two can differ.
     */
    private boolean contentsValid = true;

    /** The panel directly below the text type combo box. The contents will depend on
     * which type of text is selected. */
    protected JPanel customPanel;

    /**
     * This is non-null only until the first type switch. actionPerformed clears it so that later
     * panels start empty.
     */
    private TextDefinitionInterface prompt;

    /** combo box items */
    private static String STANDARD_SINGLE_LINE = RB.getStringResource("standardSingleLine.txt");
    /**
     * These strings are looked up from the same keys as the combo items, because createCustomPanel
     * matches the selection with equals.
     */
    public static String MASKED_SINGLE_LINE = RB.getStringResource("maskedSingleLine.txt");
    public static String MULTI_LINE = RB.getStringResource("multiLine.txt");

    /** The serial version UID for serialization. */
    private static final long serialVersionUID = 3257563988660598326L;


    /**
     * selectionMode is not used by this panel.
     */
    public TextTypePanel(TextDefinitionInterface prompt, String selectionMode,
            PropertiesCommunicator communicator) {

        super(communicator);

        this.prompt = prompt;

        /* Set the panel's layout. */
        AutoSizingGridLayout layout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
        setLayout(layout);

        /* Create the Text Type panel. */
        textTypePanel = new JPanel();
        AutoSizingGridLayout textTypeLayout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
        textTypePanel.setLayout(textTypeLayout);
        JLabel textTypeLabel = new JLabel(RB.getStringResource("textType.txt"));
        textTypeCombo = new ComboBox();
        DefaultComboBoxModel textTypeModel = new DefaultComboBoxModel();
        textTypeModel.addElement(RB.getStringResource("standardSingleLine.txt"));
        textTypeModel.addElement(RB.getStringResource("multiLine.txt"));
        textTypeModel.addElement(RB.getStringResource("maskedSingleLine.txt"));
        textTypeCombo.setModel(textTypeModel);
        textTypeLabel.setLabelFor(textTypeCombo);
        textTypePanel.add(textTypeLabel);
        textTypePanel.add(textTypeCombo);

        // customPanel must exist before it is added and listened to below.
        createCustomPanel();

        // the text type panel isn't shown when the create/edit panel is in the map selector
        if (!communicator.isCurrentMapSelectorEnabled()) {
            add(textTypePanel);
        }
        add(customPanel);

        // The action listener is attached only after createCustomPanel has set the initial
        // selection. setSelectedItem on a JComboBox fires action events, so attaching earlier
        // would run actionPerformed in the middle of construction.
        textTypeCombo.addActionListener(this);
        customPanel.addPropertyChangeListener(this);
    }

    /** Creates the panel (standardSingleLineTextPanel, multilineTextPanel, or maskedSingleLineTextPanel)
     * that corresponds to the selection in the combo box. If a TextDefinitionInterface is passed to
     * the class constructor, the panel fields will be populated with that prompt's parameters.
     */
    protected void createCustomPanel() {

        communicator.getPromptProperties();

        if (customPanel != null) {
            customPanel.removePropertyChangeListener(this);
        }

        // An existing prompt chooses its panel from its own flags, and multiple lines wins over
        // masked. The standard case leaves the combo on its first item.
        if (prompt != null) {
            if (prompt.isAllowMultipleLines()) {
                customPanel = new MultiLineTextPanel(prompt, communicator);
                textTypeCombo.setSelectedItem(MULTI_LINE);
            } else if (prompt.isMasked()) {
                customPanel = new MaskedSingleLineTextPanel(prompt, communicator);
                textTypeCombo.setSelectedItem(MASKED_SINGLE_LINE);
            } else { // standard single line
                customPanel = new StandardSingleLineTextPanel(prompt, communicator);
            }
        } else {
            // Without a prompt the combo selection decides, and anything other than multi-line or
            // masked gets the standard panel. This is the only branch reached from
            // actionPerformed, because prompt is null by then.
            String selectedItem = (String) textTypeCombo.getSelectedItem();
            if (selectedItem.equals(MULTI_LINE)) {
                customPanel = new MultiLineTextPanel(prompt, communicator);
            } else if (selectedItem.equals(MASKED_SINGLE_LINE)) {
                customPanel = new MaskedSingleLineTextPanel(prompt, communicator);
            } else {
                customPanel = new StandardSingleLineTextPanel(prompt, communicator);
            }
        }
    }

    /** Called when a new selection has been made on the text type combo box. Removes
     * the currently displayed panel and replaces it with the correct type.
     *
     * Errors in the current panel are suppressed, so the user can switch between the
     * various text types even if some of the properties are invalid.
     */
    public void actionPerformed(ActionEvent e) {
        // reset the contentsValid flag and clear all prompt properties from the communicator
        contentsValid = true;
        // The order of these steps matters. The current panel's values, even invalid ones, are
        // copied into the communicator before the old panel is removed and prompt is cleared, so
        // the new panel can pick them up from the communicator.
        communicator.clearPromptProperties();
        // add all the properties of the current prompt to the communicator
        // even though they are invalid at the moment
        PromptUtility.copyPropertiesToCommunicator(communicator, getPromptDefinition(true));
        // now remove the custom panel
        remove(customPanel);
        // finally, null-out the prompt definition field so that the new panel
        // doesn't get populated with data from the previous panel.
        prompt = null;
        // Create and add the new panel
        createCustomPanel();
        // The new panel's contentsValid and errorPanel events are forwarded through
        // propertyChange.
        customPanel.addPropertyChangeListener(this);

        // An index of -1 appends the panel at the end, after the text type row.
        add(customPanel, -1);
        customPanel.revalidate();
    }


    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors) {
        // Panels that support error suppression receive the flag. Any other panel is asked without
        // it.
        if (customPanel instanceof GetPromptDefinitionWithErrorSuppressionOptionInterface) {
            return ((GetPromptDefinitionWithErrorSuppressionOptionInterface) customPanel).getPromptDefinition(suppressErrors);
        } else {
            // customPanel must implement one of these two interfaces, or a ClassCastException is
            // thrown.
            return ((GetPromptDefinitionInterface) customPanel).getPromptDefinition();
        }
    }

    public PromptDefinitionInterface getPromptDefinition() {
        return ((GetPromptDefinitionInterface) customPanel).getPromptDefinition();
    }


    /** Verifies that all of the current panel's properties are valid.
     */
    public boolean isContentsValid() {
        if (customPanel != null && customPanel instanceof PanelInterface) {
            return ((PanelInterface) customPanel).isContentsValid();
        } else {
            return true;
        }
    }

    public void setContentsValid(boolean newValue) {
            // An event fires only on an actual change. The old value is always the negation of the
            // new one.
            if (newValue != contentsValid) {
                contentsValid = newValue;
                firePropertyChange("contentsValid", !contentsValid, contentsValid);
            }
    }


    /** If a property change event is received, pass it up the chain to the panel
     * that contains this panel.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if ("contentsValid".equals(evt.getPropertyName())) {
            // Relaying through setContentsValid means repeated identical values from the child are
            // not fired again. The new value must be a Boolean.
            setContentsValid(((Boolean) evt.getNewValue()).booleanValue());
        } else if (evt.getPropertyName().equals("errorPanel")) {
            // pass the error panel name up the chain
            firePropertyChange(evt.getPropertyName(), evt.getOldValue(),
                evt.getNewValue());
        }
    }


    public JComboBox getTextTypeCombo() {
        return textTypeCombo;
    }

}
