/*
 * Type panel for a single-line text prompt's default text, built on DefaultValueTypePanel with the
 * element name TextDefinition.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.TextDefinitionInterface;

/**
 * The panel of standard single-line text prompts: the default text.
 */
class StandardSingleLineTextPanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    StandardSingleLineTextPanel(TextDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        // false asks for one default value field, not a lower and upper pair.
        createDefaultValueFields(false);
        }

    protected String getDefinitionElementName()
        {
        return "TextDefinition";
        }
    }
