/*
 * Type panel of numeric ranges: lower and upper default fields, plus an integers-only box that
 * picks "IntegerRangeDefinition" or "DoubleRangeDefinition" when the definition is built.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.IntegerRangeDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import javax.swing.JCheckBox;

/**
 * The type panel of numeric ranges: the default lower and upper values, and whole numbers only.
 */
class BaseNumericRangePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    private JCheckBox integersOnlyCheckBox;

    BaseNumericRangePanel(PromptDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        integersOnlyCheckBox = new JCheckBox(RB.getStringResource("integersOnly.txt"));
        // Starts checked only for an integer range prompt; a null prompt or a double range leaves
        // it unchecked, so such a prompt is rebuilt as a double range unless the user checks it.
        integersOnlyCheckBox.setSelected(prompt instanceof IntegerRangeDefinitionInterface);
        createDefaultValueFields(true);
        add(integersOnlyCheckBox);
        }

    JCheckBox getIntegersOnlyCheckBox()
        {
        return integersOnlyCheckBox;
        }

    protected String getDefinitionElementName()
        {
        return integersOnlyCheckBox.isSelected() ? "IntegerRangeDefinition" : "DoubleRangeDefinition";
        }
    }
