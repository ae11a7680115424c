/*
 * Range prompt whose two bounds are text: all range behaviour comes from BaseRangeDefinition, and
 * this class only fixes the data type to StringType.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;

/**
 * A range prompt over StringType values.
 */
public class StringRangeDefinition extends BaseRangeDefinition implements StringRangeDefinitionInterface
    {
    public StringRangeDefinition()
        {
        super();
        }

    public StringRangeDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return StringType.DEFAULT_INSTANCE;
        }
    }
