package com.ralnoro.prompts.definitions;

import java.util.Locale;

/**
 * A prompt definition that can be edited.
 */
public interface MutablePromptDefinitionInterface extends PromptDefinitionInterface
    {
    public void setPromptName(String name);

    public void setPromptLabel(String label, Locale locale);

    public void setPromptDescription(String description, Locale locale);

    public void setHidden(boolean hidden);

    public void setFixed(boolean fixed);

    /** Sets the default value, coerced to the prompt's data type. */
    public void setDefaultValue(Object value) throws IllegalArgumentException;

    public void setUserInfo(Object userInfo);

    /** How the prompt's value is written to macro variables (0 = not at all). */
    public int getMacroVariableOutputLevel();

    public void setMacroVariableOutputLevel(int level);
    }
