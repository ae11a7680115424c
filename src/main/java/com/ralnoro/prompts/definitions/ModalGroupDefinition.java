package com.ralnoro.prompts.definitions;

/**
 * The prompt of a modal (selection) group: its value is the value of the choice group that the user
 * selects, and that choice group's prompts are shown after it. Its default value is the value of
 * the default choice group. It is required when its minimum value count is 1.
 */
public class ModalGroupDefinition extends TextDefinition
    {
    public ModalGroupDefinition()
        {
        super();
        }

    public ModalGroupDefinition(String promptName)
        {
        super(promptName);
        }
    }
