package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * The type panel of date ranges: the default first and last dates.
 */
class BaseDateRangePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    BaseDateRangePanel(PromptDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        createDefaultValueFields(true);
        }

    protected String getDefinitionElementName()
        {
        return "DateRangeDefinition";
        }
    }
