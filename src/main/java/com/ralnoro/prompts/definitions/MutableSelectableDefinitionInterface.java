package com.ralnoro.prompts.definitions;

/**
 * A selectable definition whose selection settings can be changed.
 */
public interface MutableSelectableDefinitionInterface extends SelectableDefinitionInterface, MutablePromptDefinitionInterface
    {
    public void setSelectionType(int selectionType);

    public void setMinimumValueCount(int count);

    public void setMaximumValueCount(int count);

    public void setSelectionOrdered(boolean ordered);
    }
