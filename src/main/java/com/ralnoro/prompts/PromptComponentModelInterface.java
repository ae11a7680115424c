package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.Locale;

/**
 * One prompt as the user interface sees it: its definition and its current value.
 */
public interface PromptComponentModelInterface
    {
    public PromptDefinitionInterface getPromptDefinition();

    public Locale getLocale();

    public boolean isPromptValueAvailable();

    /** The current value (null when none). */
    public Object getPromptValue();

    public void setPromptValue(Object value) throws InvalidPromptValueException;

    /** Gives the prompt its default value again. */
    public void resetToDefaultValues() throws InvalidPromptValueException;

    /** The context for dynamic lists, or null. */
    public DynamicPromptValueContextInterface getDynamicPromptValuesContext();
    }
