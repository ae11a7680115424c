package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.IntegerDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * The type panel of numeric prompts (whole numbers when the prompt edited is one): the default value.
 */
class BaseNumericPromptPanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    BaseNumericPromptPanel(String selectionType, String listType, PropertiesCommunicator communicator)
        {
        this(null, selectionType, listType, communicator);
        }

    BaseNumericPromptPanel(PromptDefinitionInterface prompt, String selectionType, String listType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        createDefaultValueFields(false);
        }

    protected String getDefinitionElementName()
        {
        return prompt instanceof IntegerDefinitionInterface ? "IntegerDefinition" : "DoubleDefinition";
        }
    }
