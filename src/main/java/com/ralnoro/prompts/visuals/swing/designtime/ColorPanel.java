/*
 * Type panel of color prompts: one single-line default field whose text is read into a new or
 * copied "ColorDefinition" when the definition is built.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.ColorDefinitionInterface;

/**
 * The type panel of color prompts: the default color.
 */
class ColorPanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    ColorPanel(ColorDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        createDefaultValueFields(false);
        }

    protected String getDefinitionElementName()
        {
        return "ColorDefinition";
        }
    }
