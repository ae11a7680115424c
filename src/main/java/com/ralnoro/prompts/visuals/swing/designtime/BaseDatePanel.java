/*
 * Date, time and timestamp type panel: the constructor fixes a date type and lays out the list or
 * default fields with the matching table type. configure then stamps that date type on each
 * definition the panel builds.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.DateDefinitionInterface;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.util.DateTypes;

/**
 * The type panel of date, time and timestamp prompts: the default value(s).
 */
class BaseDatePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    static final String TIME_HINT = RB.getStringResource("timeHint.txt");
    static final String TIMESTAMP_HINT = RB.getStringResource("timestampHint.txt");

    private DateTypes dateType;

    /**
     * Takes the date type from a DateDefinitionInterface prompt; a null or any other prompt gets
     * DATE.
     */
    BaseDatePanel(PromptDefinitionInterface prompt, String selectionType, String listType, PropertiesCommunicator communicator)
        {
        this(prompt, selectionType, listType, communicator,
            prompt instanceof DateDefinitionInterface ? ((DateDefinitionInterface) prompt).getDateType() : DateTypes.DATE);
        }

    BaseDatePanel(PromptDefinitionInterface prompt, String selectionType, String listType, PropertiesCommunicator communicator,
        DateTypes dateType)
        {
        super(prompt, selectionType, communicator);
        this.dateType = dateType;
        // TIME maps to "Time", TIMESTAMP to "Timestamp", and DATE or any other value to "Date".
        createListFields(listType, DateTypes.TIME.equals(dateType) ? "Time" : DateTypes.TIMESTAMP.equals(dateType) ? "Timestamp" : "Date");
        }

    protected String getDefinitionElementName()
        {
        return "DateDefinition";
        }

    /**
     * The cast assumes that the definition built for "DateDefinition" is a DateDefinition; any
     * other class throws ClassCastException.
     */
    protected void configure(MutablePromptDefinitionInterface definition)
        {
        ((DateDefinition) definition).setDateType(dateType);
        }
    }
