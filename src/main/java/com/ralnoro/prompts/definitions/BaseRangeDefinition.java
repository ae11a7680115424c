package com.ralnoro.prompts.definitions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A range prompt: the value is a java.util.List of two values, the lower and the upper bound,
 * either of which may be null (open). When both are set, the lower may not exceed the upper.
 */
public abstract class BaseRangeDefinition extends BasePromptDefinition implements RangeDefinitionInterface
    {
    protected BaseRangeDefinition()
        {
        super();
        }

    protected BaseRangeDefinition(String promptName)
        {
        super(promptName);
        }

    public Object validatePromptValue(Object value, Locale locale) throws IllegalArgumentException
        {
        if (value == null)
            return null;
        if (!(value instanceof List) || ((List) value).size() != 2)
            throw new IllegalArgumentException(getPromptName() + ": a range needs a lower and an upper value");
        List range = (List) value;
        List result = new ArrayList(2);
        result.add(coerceSingleValue(range.get(0), locale));
        result.add(coerceSingleValue(range.get(1), locale));
        Object low = result.get(0);
        Object high = result.get(1);
        if (low instanceof Comparable && high != null && low.getClass() == high.getClass()
            && ((Comparable) low).compareTo(high) > 0)
            throw new IllegalArgumentException(getPromptName() + ": the lower value is greater than the upper value");
        return result;
        }
    }
