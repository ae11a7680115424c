/*
 * Holds a whole-number prompt with optional lower and upper bounds and applies them to every value
 * it coerces. A value first passes through the base class coercion, then coerceSingleValue rejects
 * any Number outside the bounds; a null bound leaves that side open.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.IntegerType;
import java.util.Locale;

/**
 * A whole-number prompt with optional bounds.
 */
public class IntegerDefinition extends BaseValueProviderDefinition implements IntegerDefinitionInterface
    {
    private Integer minimumValue;
    private Integer maximumValue;

    public IntegerDefinition()
        {
        super();
        }

    public IntegerDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return IntegerType.DEFAULT_INSTANCE;
        }

    public Integer getMinimumValue()
        {
        return minimumValue;
        }

    public void setMinimumValue(Integer value)
        {
        minimumValue = value;
        }

    public Integer getMaximumValue()
        {
        return maximumValue;
        }

    public void setMaximumValue(Integer value)
        {
        maximumValue = value;
        }

    protected Object coerceSingleValue(Object value, Locale locale) throws IllegalArgumentException
        {
        Object v = super.coerceSingleValue(value, locale);
        if (v instanceof Number)
            {
            // Compares as long against the int bounds, so a large value such as 3000000000 is not
            // wrapped before the check; with minimum 1 and maximum 10, 11 is rejected. Results
            // that are not a Number pass unchecked.
            long n = ((Number) v).longValue();
            if ((minimumValue != null && n < minimumValue.intValue()) || (maximumValue != null && n > maximumValue.intValue()))
                throw new IllegalArgumentException(getPromptName() + ": " + n + " is out of range");
            }
        return v;
        }
    }
