/*
 * Defines a numeric selectable prompt that adds inclusive bounds to coercion: coerceSingleValue
 * first lets DoubleType convert the value, then refuses a number below minimumValue or above
 * maximumValue. The inherited validation sends every element of a list through that method, so the
 * bounds apply to each selected value and to the default alike. The decimal-place settings, 0 and
 * -1 unless set, are only stored here and take no part in validation.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DoubleType;
import java.util.Locale;

/**
 * A numeric prompt with optional bounds and the number of decimal places shown.
 */
public class DoubleDefinition extends BaseValueProviderDefinition implements DoubleDefinitionInterface
    {
    /**
     * null means no bound on that side.
     */
    private Double minimumValue;
    private Double maximumValue;
    private int minimumDecimalPlaces = 0;
    private int maximumDecimalPlaces = -1;

    public DoubleDefinition()
        {
        super();
        }

    public DoubleDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return DoubleType.DEFAULT_INSTANCE;
        }

    public Double getMinimumValue()
        {
        return minimumValue;
        }

    public void setMinimumValue(Double value)
        {
        // Changing a bound does not recheck a stored default; validateDefinition reports a default
        // that now falls outside.
        minimumValue = value;
        }

    public Double getMaximumValue()
        {
        return maximumValue;
        }

    public void setMaximumValue(Double value)
        {
        maximumValue = value;
        }

    public int getMinimumDecimalPlaces()
        {
        return minimumDecimalPlaces;
        }

    public void setMinimumDecimalPlaces(int places)
        {
        minimumDecimalPlaces = places;
        }

    public int getMaximumDecimalPlaces()
        {
        return maximumDecimalPlaces;
        }

    public void setMaximumDecimalPlaces(int places)
        {
        maximumDecimalPlaces = places;
        }

    protected Object coerceSingleValue(Object value, Locale locale) throws IllegalArgumentException
        {
        Object v = super.coerceSingleValue(value, locale);
        // Results that are not numbers, null included, pass without a range check.
        if (v instanceof Number)
            {
            double d = ((Number) v).doubleValue();
            // Bounds are inclusive and compared as doubles: with minimum 0 and maximum 10, a value
            // of 10 passes and 10.5 throws.
            if ((minimumValue != null && d < minimumValue.doubleValue()) || (maximumValue != null && d > maximumValue.doubleValue()))
                throw new IllegalArgumentException(getPromptName() + ": " + v + " is out of range");
            }
        return v;
        }
    }
