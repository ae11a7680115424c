/*
 * Adds to a prompt definition the choice between one value and a list of values, optional bounds
 * on how many, and settings for writing lists to macro variables. validatePromptValue branches on
 * the selection type. Single mode unwraps a collection of at most one element. List modes wrap a
 * lone value into a list, check its size against the count bounds and coerce each element through
 * coerceSingleValue. The required flag and the minimum count are linked: a positive minimum makes
 * the prompt required, and clearing required drops a positive minimum.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.util.macrovar.MutableMacroVariableListOptionInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * A definition taking one value (selection type 300) or a list of values (301, or 302 when ordered).
 * With several values the value is a java.util.List. A required selectable definition has a
 * minimum value count of at least 1.
 */
public abstract class BaseSelectableDefinition extends BasePromptDefinition
    implements MutableSelectableDefinitionInterface, MutableMacroVariableListOptionInterface
    {
    private int selectionType = SINGLE_VALUE;
    /**
     * -1, like any value not above zero, means no bound; both counts are checked only in the list
     * modes.
     */
    private int minimumValueCount = -1;
    private int maximumValueCount = -1;
    private int macroVariableListFormat;
    private int macroVariableQuote;
    private String macroVariableListDelimiter = " ";

    protected BaseSelectableDefinition()
        {
        super();
        }

    protected BaseSelectableDefinition(String promptName)
        {
        super(promptName);
        }

    public int getSelectionType()
        {
        return selectionType;
        }

    public void setSelectionType(int selectionType)
        {
        // Only the three selection constants are accepted; anything else throws and keeps the
        // current type.
        if (selectionType != SINGLE_VALUE && selectionType != MULTIPLE_VALUES && selectionType != MULTIPLE_ORDERED_VALUES)
            throw new IllegalArgumentException("selection type " + selectionType);
        this.selectionType = selectionType;
        }

    public boolean isSelectionOrdered()
        {
        return selectionType == MULTIPLE_ORDERED_VALUES;
        }

    public void setSelectionOrdered(boolean ordered)
        {
        // Has no effect in single-value mode, so to get an ordered list the selection type must be
        // set to a list mode first.
        if (selectionType != SINGLE_VALUE)
            selectionType = ordered ? MULTIPLE_ORDERED_VALUES : MULTIPLE_VALUES;
        }

    public int getMinimumValueCount()
        {
        return minimumValueCount;
        }

    public void setMinimumValueCount(int count)
        {
        minimumValueCount = count;
        }

    public int getMaximumValueCount()
        {
        return maximumValueCount;
        }

    public void setMaximumValueCount(int count)
        {
        maximumValueCount = count;
        }

    /** How several values are written to macro variables (0: one variable a value, 1: one delimited list). */
    public int getMacroVariableListFormat()
        {
        return macroVariableListFormat;
        }

    public void setMacroVariableListFormat(int format)
        {
        macroVariableListFormat = format;
        }

    public int getMacroVariableQuote()
        {
        return macroVariableQuote;
        }

    public void setMacroVariableQuote(int quote)
        {
        macroVariableQuote = quote;
        }

    public String getMacroVariableListDelimiter()
        {
        return macroVariableListDelimiter;
        }

    public void setMacroVariableListDelimiter(String delimiter)
        {
        macroVariableListDelimiter = delimiter;
        }

    public boolean isRequired()
        {
        // A positive minimum count makes the prompt required even with the flag off, e.g. minimum
        // 2 with required false still reports true.
        return super.isRequired() || minimumValueCount > 0;
        }

    public void setRequired(boolean required)
        {
        super.setRequired(required);
        // Without this reset, isRequired would stay true through the minimum; a minimum of 0 or -1
        // is kept as it is.
        if (!required && minimumValueCount > 0)
            minimumValueCount = -1;
        }

    public Object validatePromptValue(Object value, Locale locale) throws IllegalArgumentException
        {
        if (selectionType == SINGLE_VALUE)
            {
            if (value instanceof Collection)
                {
                Collection c = (Collection) value;
                // A collection with more than one value is refused; an empty one becomes null and
                // a one-element one is unwrapped, so [5] validates as 5.
                if (c.size() > 1)
                    throw new IllegalArgumentException(getPromptName() + ": only one value is allowed");
                value = c.isEmpty() ? null : c.iterator().next();
                }
            return coerceSingleValue(value, locale);
            }
        // In the list modes null stays null and skips the count checks; isPromptValueValid judges
        // null through isRequired instead.
        if (value == null)
            return null;
        // A lone value is treated as a one-element list, so 7 comes back as [7] after coercion.
        Collection values = value instanceof Collection ? (Collection) value : java.util.Collections.singletonList(value);
        // Example: with maximum 3, four values throw; with minimum 2, one value throws; an empty
        // list passes when the minimum is not positive and gives an empty result.
        if (maximumValueCount > 0 && values.size() > maximumValueCount)
            throw new IllegalArgumentException(getPromptName() + ": at most " + maximumValueCount + " values are allowed");
        if (minimumValueCount > 0 && values.size() < minimumValueCount)
            throw new IllegalArgumentException(getPromptName() + ": at least " + minimumValueCount + " values are required");
        // A new list is built in the input's iteration order, so the caller's collection is left
        // as it was and every element in the result has been coerced.
        List result = new ArrayList(values.size());
        for (Iterator iter = values.iterator(); iter.hasNext();)
            result.add(coerceSingleValue(iter.next(), locale));
        return result;
        }

    public boolean isPromptValueValid(Object value)
        {
        // An empty collection counts as no value, so for a required prompt [] is invalid just like
        // null.
        if (value instanceof Collection && ((Collection) value).isEmpty())
            value = null;
        return super.isPromptValueValid(value);
        }
    }
