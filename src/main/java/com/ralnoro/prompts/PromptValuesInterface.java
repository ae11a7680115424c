package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;

/**
 * The current values of the prompts of a group (and its subgroups). A prompt starts with its
 * default value.
 */
public interface PromptValuesInterface
    {
    public PromptGroupInterface getPromptGroup();

    /** true when the prompt has a value (not null, not an empty list). */
    public boolean isPromptValueAvailable(PromptDefinitionInterface definition) throws PromptValueNotFoundException;

    public Object getPromptValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException;

    /** Sets the value, checked and coerced by the definition; listeners hear the change. */
    public void setPromptValue(PromptDefinitionInterface definition, Object value)
        throws PromptValueNotFoundException, InvalidPromptValueException;

    /** Gives the prompt its default value again (or none). */
    public void resetToDefaultValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException;

    public void addPromptValueChangeListener(PromptValueChangeListener listener);

    public void removePromptValueChangeListener(PromptValueChangeListener listener);
    }
