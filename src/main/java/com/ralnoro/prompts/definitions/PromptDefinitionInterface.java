package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import java.util.Locale;

/**
 * A prompt: a named request for a value of one data type, with a label and description per locale,
 * an optional default value and the flags hidden, required and fixed.
 */
public interface PromptDefinitionInterface
    {
    /** Selection types of a SelectableDefinitionInterface. */
    public static final int SINGLE_VALUE = 300;
    public static final int MULTIPLE_VALUES = 301;
    public static final int MULTIPLE_ORDERED_VALUES = 302;

    public String getPromptName();

    public String getPromptLabel(Locale locale);

    public String getPromptDescription(Locale locale);

    public DataTypeInterface getPromptDataType();

    public boolean isHidden();

    public boolean isRequired();

    public boolean isFixed();

    public boolean isDefaultValueSet();

    public Object getDefaultValue();

    public void clearDefaultValue();

    /** true when value is acceptable for this prompt (type, count and required checks). */
    public boolean isPromptValueValid(Object value);

    /** The value, checked and coerced to the prompt's data type. */
    public Object validatePromptValue(Object value, Locale locale) throws IllegalArgumentException;

    /** Checks the definition itself (name, default value, limits): a Collection of ValidationEntry, empty when valid. */
    public java.util.Collection validateDefinition(Locale locale);

    /** The name under which the definition is persisted, e.g. "TextDefinition". */
    public String getDefinitionElementName();

    /** Data that a host program attaches to the definition. */
    public Object getUserInfo();

    public Object clone() throws CloneNotSupportedException;
    }
