package com.ralnoro.prompts.definitions;

/**
 * A definition whose required flag can be changed.
 */
public interface MutableRequiredDefinitionInterface extends PromptDefinitionInterface
    {
    public void setRequired(boolean required);
    }
