package com.ralnoro.prompts.definitions;

import com.ralnoro.util.macrovar.MutableMacroVariableOptionInterface;
import java.util.Locale;

/**
 * A prompt definition that can be edited.
 */
public interface MutablePromptDefinitionInterface extends PromptDefinitionInterface, MutableMacroVariableOptionInterface
    {
    public void setPromptName(String name);

    public void setPromptLabel(String label, Locale locale);

    public void setPromptDescription(String description, Locale locale);

    public void setHidden(boolean hidden);

    public void setFixed(boolean fixed);

    /** Sets the default value, coerced to the prompt's data type. */
    public void setDefaultValue(Object value) throws IllegalArgumentException;

    public void setUserInfo(Object userInfo);
    }
