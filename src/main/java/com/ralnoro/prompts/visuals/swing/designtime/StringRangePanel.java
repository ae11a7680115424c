package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.StringRangeDefinitionInterface;

/**
 * The type panel of text ranges: the default lower and upper values.
 */
class StringRangePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    StringRangePanel(StringRangeDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        createDefaultValueFields(true);
        }

    protected String getDefinitionElementName()
        {
        return "StringRangeDefinition";
        }
    }
