/*
 * Type panel for a date range prompt's default lower and upper values. The date type given at
 * construction is kept and put on the DateRangeDefinition passed to configure.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.DateRangeDefinition;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.util.DateTypes;

/**
 * The type panel of time and timestamp ranges: the default lower and upper values.
 */
class RelativeDateRangePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    private DateTypes dateType;

    RelativeDateRangePanel(PromptDefinitionInterface prompt, DateTypes dateType, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        // Stored before createDefaultValueFields runs, so a configure call made while the fields
        // are built sees it rather than null.
        this.dateType = dateType;
        // true asks for a lower and upper field pair.
        createDefaultValueFields(true);
        }

    protected String getDefinitionElementName()
        {
        return "DateRangeDefinition";
        }

    /**
     * The unchecked cast requires a DateRangeDefinition, the element named above. Any other type
     * throws ClassCastException.
     */
    protected void configure(MutablePromptDefinitionInterface definition)
        {
        ((DateRangeDefinition) definition).setDateType(dateType);
        }
    }
