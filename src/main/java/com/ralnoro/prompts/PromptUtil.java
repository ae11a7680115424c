package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Helpers for prompt values, groups and validation messages.
 */
public class PromptUtil
    {
    private PromptUtil()
        {
        }

    /**
     * true when two prompt values are the same: both null (an empty collection counts as null),
     * equal, or collections with equal elements in the same order.
     */
    public static boolean isPromptValuesEqual(Object value1, Object value2)
        {
        if (value1 instanceof Collection && ((Collection) value1).isEmpty())
            value1 = null;
        if (value2 instanceof Collection && ((Collection) value2).isEmpty())
            value2 = null;
        if (value1 == null || value2 == null)
            return value1 == value2;
        if (value1 instanceof Collection && value2 instanceof Collection)
            {
            Collection c1 = (Collection) value1;
            Collection c2 = (Collection) value2;
            if (c1.size() != c2.size())
                return false;
            Iterator i2 = c2.iterator();
            for (Iterator i1 = c1.iterator(); i1.hasNext();)
                {
                if (!isPromptValuesEqual(i1.next(), i2.next()))
                    return false;
                }
            return true;
            }
        return value1.equals(value2);
        }

    /** The messages of a collection of ValidationEntry (or other objects), one a line. */
    public static String formatErrorMessages(Collection errors)
        {
        StringBuffer buffer = new StringBuffer();
        for (Iterator iter = errors.iterator(); iter.hasNext();)
            {
            Object error = iter.next();
            if (buffer.length() > 0)
                buffer.append('\n');
            buffer.append(error instanceof ValidationEntry ? ((ValidationEntry) error).getMessage() : String.valueOf(error));
            }
        return buffer.toString();
        }

    /** A new collection holding errors and one more ValidationEntry. */
    public static Collection addError(Collection errors, long code, String message)
        {
        List result = new ArrayList(errors);
        result.add(new ValidationEntry(code, message));
        return result;
        }

    /**
     * Adds the definitions and subgroups of source to target, in their order. With cloneDefinitions,
     * target gets copies of the definitions; subgroups are always added as they are.
     */
    public static void copyDefinitionsAndSubgroups(PromptGroupInterface target, PromptGroupInterface source, boolean cloneDefinitions)
        {
        for (Iterator iter = source.getPromptObjects().iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            if (o instanceof PromptDefinitionInterface)
                {
                PromptDefinitionInterface definition = (PromptDefinitionInterface) o;
                if (cloneDefinitions)
                    {
                    try
                        {
                        definition = (PromptDefinitionInterface) definition.clone();
                        }
                    catch (CloneNotSupportedException e)
                        {
                        throw new IllegalStateException(e.getMessage());
                        }
                    }
                target.addPromptDefinition(definition);
                }
            else
                target.addPromptSubgroup((PromptGroupInterface) o);
            }
        }

    /**
     * Checks a group and its subgroups: the errors of each definition, duplicate prompt names, and
     * duplicate or missing choice values in modal groups. A Collection of ValidationEntry, empty
     * when valid.
     */
    public static Collection validatePromptGroup(PromptGroupInterface group, Locale locale)
        {
        List errors = new ArrayList();
        Set names = new HashSet();
        for (Iterator iter = group.getPromptDefinitions(true).iterator(); iter.hasNext();)
            {
            PromptDefinitionInterface definition = (PromptDefinitionInterface) iter.next();
            errors.addAll(definition.validateDefinition(locale));
            if (definition.getPromptName() != null && !names.add(definition.getPromptName()))
                errors.add(new ValidationEntry(10, "Duplicate prompt name: " + definition.getPromptName()));
            }
        List groups = new ArrayList();
        groups.add(group);
        groups.addAll(group.getPromptSubgroups(true));
        for (Iterator iter = groups.iterator(); iter.hasNext();)
            {
            PromptGroupInterface g = (PromptGroupInterface) iter.next();
            if (!(g instanceof ModalGroupInterface))
                continue;
            Set values = new HashSet();
            for (Iterator choices = g.getPromptSubgroups(false).iterator(); choices.hasNext();)
                {
                Object choice = choices.next();
                if (!(choice instanceof ModalChoiceGroupInterface))
                    continue;
                String value = ((ModalChoiceGroupInterface) choice).getValue();
                if (value == null || value.trim().length() == 0)
                    errors.add(new ValidationEntry(11, "A choice group has no value."));
                else if (!values.add(value))
                    errors.add(new ValidationEntry(12, "Duplicate choice value: " + value));
                }
            }
        return errors;
        }
    }
