package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * The value of a prompt changed.
 */
public interface PromptValueChangeEventInterface
    {
    public PromptDefinitionInterface getPromptDefinition();

    public Object getOldValue();

    public Object getNewValue();
    }
