package com.ralnoro.prompts.definitions;

/**
 * A definition that takes one value (selection type 300) or a list of values (301, 302 ordered).
 */
public interface SelectableDefinitionInterface extends PromptDefinitionInterface
    {
    public int getSelectionType();

    public int getMinimumValueCount();

    /** -1 means no limit. */
    public int getMaximumValueCount();

    public boolean isSelectionOrdered();
    }
