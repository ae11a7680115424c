/*
 * Builds the small groups of integer prompts that designer panels show as forms, then copies the
 * values entered there onto a text or selectable definition. Each builder makes two
 * IntegerDefinitions with a minimum of 0, named by the MIN_ and MAX_ constants. The setters read a
 * value through getInteger, which turns any Number into an Integer, or gives null when no value is
 * set. A missing value maps to a fixed result: minimum length 0, maximum length -1, and for the
 * counts the selectable is not changed.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.TransparentGroup;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.table.TableModel;

/**
 * The small prompt groups that designer panels show as forms (minimum and maximum length, value
 * count), and the copying of their values onto the prompt being built.
 */
final class PromptGroupUtility
    {
    /**
     * These are the names of the prompts inside the groups, so code that looks a prompt up by name
     * must use the same constant.
     */
    static final String MIN_LENGTH = "minLength";
    static final String MAX_LENGTH = "maxLength";
    static final String MIN_VALUE_COUNT = "minValueCount";
    static final String MAX_VALUE_COUNT = "maxValueCount";

    private PromptGroupUtility()
        {
        }

    private static IntegerDefinition newCountPrompt(String name, String labelKey, Locale locale)
        {
        IntegerDefinition prompt = new IntegerDefinition(name);
        prompt.setPromptLabel(RB.getStringResource(labelKey), locale);
        // Sets 0 as the lowest value the prompt takes, so no negative length or count is entered.
        prompt.setMinimumValue(new Integer(0));
        return prompt;
        }

    /** A group of two whole-number prompts, MIN_LENGTH and MAX_LENGTH. */
    static TransparentGroupInterface newGroupForMinMaxLength(Locale locale, LoggerFactoryInterface loggerFactory)
        {
        TransparentGroup group = new TransparentGroup("minMaxLength");
        group.setLoggerFactory(loggerFactory);
        group.addPromptDefinition(newCountPrompt(MIN_LENGTH, "minLength.txt", locale));
        group.addPromptDefinition(newCountPrompt(MAX_LENGTH, "maxLength.txt", locale));
        return group;
        }

    /** A group of two whole-number prompts, MIN_VALUE_COUNT and MAX_VALUE_COUNT. */
    static TransparentGroupInterface newGroupForValueCount(Locale locale, LoggerFactoryInterface loggerFactory)
        {
        TransparentGroup group = new TransparentGroup("valueCount");
        group.setLoggerFactory(loggerFactory);
        group.addPromptDefinition(newCountPrompt(MIN_VALUE_COUNT, "minValueCount.txt", locale));
        group.addPromptDefinition(newCountPrompt(MAX_VALUE_COUNT, "maxValueCount.txt", locale));
        return group;
        }

    static boolean isPromptValueAvailableAndNotNull(PromptValuesInterface values, PromptDefinitionInterface prompt)
        throws PromptValueNotFoundException
        {
        // Availability is checked first, so getPromptValue is called only for a prompt that has a
        // value; a value that is present but null still counts as absent.
        return values.isPromptValueAvailable(prompt) && values.getPromptValue(prompt) != null;
        }

    /** The whole number entered, or null. */
    private static Integer getInteger(PromptValuesInterface values, PromptDefinitionInterface prompt) throws PromptValueNotFoundException
        {
        // intValue cuts off any fraction, so a Long 7 and a Double 7.9 both become 7.
        return isPromptValueAvailableAndNotNull(values, prompt) ? new Integer(((Number) values.getPromptValue(prompt)).intValue()) : null;
        }

    static void setMinLengthFromPromptValue(PromptValuesInterface values, IntegerDefinition prompt, TextDefinition text)
        throws PromptValueNotFoundException
        {
        Integer value = getInteger(values, prompt);
        // With no value, the minimum length becomes 0.
        text.setMinimumLength(value == null ? 0 : value.intValue());
        }

    static void setMaxLengthFromPromptValue(PromptValuesInterface values, IntegerDefinition prompt, TextDefinition text)
        throws PromptValueNotFoundException
        {
        Integer value = getInteger(values, prompt);
        // With no value, the maximum length becomes -1, not 0.
        text.setMaximumLength(value == null ? -1 : value.intValue());
        }

    /** A minimum count entered makes the prompt require that many values. */
    static void setMinValueCountFromPromptValue(PromptValuesInterface values, IntegerDefinition prompt,
        MutableSelectableDefinitionInterface selectable) throws PromptValueNotFoundException
        {
        // A null values or prompt argument leaves the selectable untouched.
        if (values == null || prompt == null)
            return;
        Integer value = getInteger(values, prompt);
        // Only a positive count is applied: entering 2 sets a minimum count of 2, while 0 or no
        // value keeps whatever minimum the selectable already has.
        if (value != null && value.intValue() > 0)
            selectable.setMinimumValueCount(value.intValue());
        }

    static void setMaxValueCountFromPromptValue(PromptValuesInterface values, IntegerDefinition prompt,
        MutableSelectableDefinitionInterface selectable) throws PromptValueNotFoundException
        {
        if (values == null || prompt == null)
            return;
        Integer value = getInteger(values, prompt);
        // The same rule holds for the maximum: 0 and no value are ignored rather than setting a
        // limit of zero.
        if (value != null && value.intValue() > 0)
            selectable.setMaximumValueCount(value.intValue());
        }

    /**
     * The rows of the list editor flagged as defaults become the default value of a prompt with
     * several values; none clears it.
     */
    static void setDefaultValueForMultiValuedPrompt(MutableSelectableDefinitionInterface prompt, DefaultValuesListEditor listEditor)
        {
        TableModel model = listEditor.getModel();
        // The last column holds the default flag and column 0 the value, so the editor's model
        // must keep that layout.
        int flagColumn = model.getColumnCount() - 1;
        List defaults = new ArrayList();
        for (int row = 0; row < model.getRowCount(); row++)
            {
            // Boolean.TRUE.equals treats a null or non-Boolean cell as unflagged instead of
            // throwing.
            if (Boolean.TRUE.equals(model.getValueAt(row, flagColumn)))
                defaults.add(model.getValueAt(row, 0));
            }
        // Rows A (true), B (false) and C (true) give the default [A, C] in row order; with no
        // flagged rows the default is cleared rather than set to an empty list.
        if (defaults.isEmpty())
            prompt.clearDefaultValue();
        else
            prompt.setDefaultValue(defaults);
        }
    }
