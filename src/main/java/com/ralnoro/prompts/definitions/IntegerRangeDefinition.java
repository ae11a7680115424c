/*
 * Range prompt whose two bounds are whole numbers: all range behaviour comes from
 * BaseRangeDefinition, and this class only fixes the data type to IntegerType.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.IntegerType;

/**
 * A range prompt over IntegerType values.
 */
public class IntegerRangeDefinition extends BaseRangeDefinition implements IntegerRangeDefinitionInterface
    {
    public IntegerRangeDefinition()
        {
        super();
        }

    public IntegerRangeDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return IntegerType.DEFAULT_INSTANCE;
        }
    }
