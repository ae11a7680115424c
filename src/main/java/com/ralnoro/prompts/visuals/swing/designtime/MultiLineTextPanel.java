/*
 * Supplies the type panel for text prompts that accept several lines. It shows only the
 * default-value fields, and the definition it builds is a TextDefinition with multiple lines
 * switched on.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;

/**
 * The panel of multi-line text prompts: the default text.
 */
class MultiLineTextPanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    MultiLineTextPanel(TextDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        createDefaultValueFields(false);
        }

    protected String getDefinitionElementName()
        {
        return "TextDefinition";
        }

    /**
     * The cast is unchecked, so the definition passed in must be a TextDefinition, or a
     * ClassCastException is thrown.
     */
    protected void configure(MutablePromptDefinitionInterface definition)
        {
        ((TextDefinition) definition).setAllowMultipleLines(true);
        }
    }
