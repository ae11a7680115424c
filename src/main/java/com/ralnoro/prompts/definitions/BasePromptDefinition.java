/*
 * Holds the state every prompt definition shares and runs all value checks through one chain.
 * setDefaultValue, isPromptValueValid and validateDefinition each call validatePromptValue, which
 * here only calls coerceSingleValue, which hands the value to the data type the subclass names.
 * Subclasses override either of those two methods to add shape or bound checks, and every one of
 * these callers then picks the checks up. Labels, descriptions and hints are maps keyed by Locale,
 * with a null key for text in no particular locale, read through the getLocalized fallback chain;
 * clone copies those three maps so a copy can be relabelled on its own.
 */
package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.prompts.ValidationEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Common state of all prompt definitions: name, labels, descriptions and hints per locale, flags and
 * the default value. Subclasses name their data type and their element name.
 */
public abstract class BasePromptDefinition implements MutableRequiredDefinitionInterface, MutablePromptDefinitionInterface,
    HintableDefinitionInterface, Cloneable
    {
    private String promptName;
    private Map labels = new HashMap();
    private Map descriptions = new HashMap();
    private Map hints = new HashMap();
    private boolean hidden;
    private boolean required;
    private boolean fixed;
    private Object defaultValue;
    private boolean defaultValueSet;
    private Object userInfo;
    private int macroVariableOutputLevel = 1;

    protected BasePromptDefinition()
        {
        this("");
        }

    protected BasePromptDefinition(String promptName)
        {
        this.promptName = promptName;
        }

    public abstract DataTypeInterface getPromptDataType();

    public String getDefinitionElementName()
        {
        // Takes the simple class name, e.g. com.ralnoro.prompts.definitions.ColorDefinition gives
        // ColorDefinition; for a class in no package lastIndexOf returns -1, and the +1 then keeps
        // the whole name.
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
        }

    public String getPromptName()
        {
        return promptName;
        }

    public void setPromptName(String name)
        {
        promptName = name;
        }

    /** The text for a locale: its own, its language's, the default (null locale) one. */
    static String getLocalized(Map map, Locale locale)
        {
        String s = (String) map.get(locale);
        // With locale de_CH and only a de entry, the exact lookup misses and Locale("de") hits;
        // the null check is needed because a null locale has no language to strip down to.
        if (s == null && locale != null)
            s = (String) map.get(new Locale(locale.getLanguage()));
        if (s == null)
            s = (String) map.get(null);
        // As a last resort, any stored text is returned, whichever the HashMap iterates first, so
        // with several locales and no match the pick is not fixed; the result is null only for an
        // empty map.
        if (s == null && !map.isEmpty())
            s = (String) map.values().iterator().next();
        return s;
        }

    public String getPromptLabel(Locale locale)
        {
        String label = getLocalized(labels, locale);
        // Falls back to the prompt name, so the label is null only when the name is null and no
        // text is stored.
        return label == null ? promptName : label;
        }

    public void setPromptLabel(String label, Locale locale)
        {
        labels.put(locale, label);
        }

    public String getPromptDescription(Locale locale)
        {
        return getLocalized(descriptions, locale);
        }

    public void setPromptDescription(String description, Locale locale)
        {
        descriptions.put(locale, description);
        }

    public String getHint(Locale locale)
        {
        return getLocalized(hints, locale);
        }

    public void setHint(String hint, Locale locale)
        {
        hints.put(locale, hint);
        }

    public boolean isHidden()
        {
        return hidden;
        }

    public void setHidden(boolean hidden)
        {
        this.hidden = hidden;
        }

    public boolean isRequired()
        {
        return required;
        }

    public void setRequired(boolean required)
        {
        this.required = required;
        }

    public boolean isFixed()
        {
        return fixed;
        }

    public void setFixed(boolean fixed)
        {
        this.fixed = fixed;
        }

    public boolean isDefaultValueSet()
        {
        return defaultValueSet;
        }

    public Object getDefaultValue()
        {
        return defaultValue;
        }

    public void setDefaultValue(Object value) throws IllegalArgumentException
        {
        // The value is coerced and checked before anything is stored, so an invalid default throws
        // IllegalArgumentException and leaves the old default and the flag as they were; the
        // coerced value is stored, not the argument.
        defaultValue = validatePromptValue(value, Locale.getDefault());
        // The flag tells a default of null apart from no default at all; clearDefaultValue resets
        // both together.
        defaultValueSet = true;
        }

    public void clearDefaultValue()
        {
        defaultValue = null;
        defaultValueSet = false;
        }

    public Object getUserInfo()
        {
        return userInfo;
        }

    public void setUserInfo(Object userInfo)
        {
        this.userInfo = userInfo;
        }

    public int getMacroVariableOutputLevel()
        {
        return macroVariableOutputLevel;
        }

    public void setMacroVariableOutputLevel(int level)
        {
        macroVariableOutputLevel = level;
        }

    /** Coerces one value to the prompt's data type; null stays null. */
    protected Object coerceSingleValue(Object value, Locale locale) throws IllegalArgumentException
        {
        if (value == null)
            return null;
        DataTypeInterface dataType = getPromptDataType();
        // With no data type the value passes through unchanged.
        return dataType == null ? value : dataType.coerceValue(value, locale);
        }

    public Object validatePromptValue(Object value, Locale locale) throws IllegalArgumentException
        {
        return coerceSingleValue(value, locale);
        }

    public boolean isPromptValueValid(Object value)
        {
        // A null value skips validatePromptValue: it is valid only when the prompt is not
        // required.
        if (value == null)
            return !isRequired();
        try
            {
            validatePromptValue(value, Locale.getDefault());
            return true;
            }
        catch (IllegalArgumentException e)
            {
            // Only IllegalArgumentException means invalid; any other exception from coercion
            // propagates to the caller.
            return false;
            }
        }

    public Collection validateDefinition(Locale locale)
        {
        List errors = new ArrayList();
        // Collects every problem rather than stopping at the first one: code 1 for a null or
        // whitespace-only name, code 2 with the exception message for a default that no longer
        // validates. An empty list means the definition is valid.
        if (promptName == null || promptName.trim().length() == 0)
            errors.add(new ValidationEntry(1, "The prompt has no name."));
        if (defaultValueSet)
            {
            try
                {
                validatePromptValue(defaultValue, locale);
                }
            catch (IllegalArgumentException e)
                {
                // A stored default can stop validating when a later change, such as a new bound or
                // data type, is made after setDefaultValue, because setters do not recheck it.
                errors.add(new ValidationEntry(2, e.getMessage()));
                }
            }
        return errors;
        }

    public Object clone() throws CloneNotSupportedException
        {
        // super.clone copies fields shallowly, so defaultValue and userInfo stay shared with the
        // original; only the three text maps get copies of their own.
        BasePromptDefinition copy = (BasePromptDefinition) super.clone();
        copy.labels = new HashMap(labels);
        copy.descriptions = new HashMap(descriptions);
        copy.hints = new HashMap(hints);
        return copy;
        }

    public String toString()
        {
        return promptName;
        }
    }
