/*
 * Defines a color prompt with no extra state: every value is coerced through the shared ColorType
 * instance, and defaults and validation come from BasePromptDefinition.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.ColorType;
import com.ralnoro.datatypes.DataTypeInterface;

/**
 * A color prompt; the value is a java.awt.Color.
 */
public class ColorDefinition extends BasePromptDefinition implements ColorDefinitionInterface
    {
    public ColorDefinition()
        {
        super();
        }

    public ColorDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return ColorType.DEFAULT_INSTANCE;
        }
    }
