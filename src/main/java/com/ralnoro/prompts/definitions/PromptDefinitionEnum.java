package com.ralnoro.prompts.definitions;

/**
 * The kinds of prompt definition known to the designers, by definition element name.
 */
public enum PromptDefinitionEnum
    {
    TextDefinition, IntegerDefinition, DoubleDefinition, DateDefinition, ColorDefinition,
    DoubleRangeDefinition, IntegerRangeDefinition, DateRangeDefinition, StringRangeDefinition,
    DataSourceDefinition, DataSourceColumnDefinition, InputFileDefinition, OutputFileDefinition,
    SASLibraryDefinition, OLAPMemberNameDefinition, ModalGroupDefinition;

    /** The kind of a definition, or null when it is of no known kind. */
    public static PromptDefinitionEnum valueOf(PromptDefinitionInterface definition)
        {
        if (definition == null)
            return null;
        String name = definition.getDefinitionElementName();
        PromptDefinitionEnum[] values = values();
        for (int i = 0; i < values.length; i++)
            {
            if (values[i].name().equals(name))
                return values[i];
            }
        return null;
        }
    }
