/*
 * Type panel of numeric prompts. Its integers-only check box decides, when the definition is
 * built, whether an "IntegerDefinition" or a "DoubleDefinition" is made.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.IntegerDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import javax.swing.JCheckBox;

/**
 * The type panel of numeric prompts (whole numbers only, or any): the default value.
 */
class BaseNumericPromptPanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    private JCheckBox integersOnlyCheckBox;

    BaseNumericPromptPanel(String selectionType, String listType, PropertiesCommunicator communicator)
        {
        this(null, selectionType, listType, communicator);
        }

    BaseNumericPromptPanel(PromptDefinitionInterface prompt, String selectionType, String listType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        integersOnlyCheckBox = new JCheckBox(RB.getStringResource("integersOnly.txt"));
        // Checked only for an integer prompt; a null prompt leaves it unchecked.
        integersOnlyCheckBox.setSelected(prompt instanceof IntegerDefinitionInterface);
        // The list table type is fixed here from the prompt and does not follow later changes of
        // the check box.
        createListFields(listType, prompt instanceof IntegerDefinitionInterface ? "Integer" : "Numeric");
        // Added after the list fields, so it comes after them in the panel.
        add(integersOnlyCheckBox);
        }

    JCheckBox getIntegersOnlyCheckBox()
        {
        return integersOnlyCheckBox;
        }

    protected String getDefinitionElementName()
        {
        return integersOnlyCheckBox.isSelected() ? "IntegerDefinition" : "DoubleDefinition";
        }
    }
