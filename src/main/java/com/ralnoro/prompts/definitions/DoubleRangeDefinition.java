/*
 * Defines a range prompt whose two bounds are coerced by DoubleType; the inherited range check
 * refuses a lower bound above the upper when both coerce to the same Comparable class. It also
 * stores a minimum number of decimal places, 0 unless set, which validation does not use.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DoubleType;

/**
 * A range prompt over DoubleType values.
 */
public class DoubleRangeDefinition extends BaseRangeDefinition implements DoubleRangeDefinitionInterface
    {
    public DoubleRangeDefinition()
        {
        super();
        }

    public DoubleRangeDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return DoubleType.DEFAULT_INSTANCE;
        }

    private int minimumDecimalPlaces;

    public int getMinimumDecimalPlaces()
        {
        return minimumDecimalPlaces;
        }

    public void setMinimumDecimalPlaces(int places)
        {
        minimumDecimalPlaces = places;
        }
    }
