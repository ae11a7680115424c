package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * A selection group: one prompt (the choice definition) selects which of its choice groups (its
 * subgroups, each a ModalChoiceGroupInterface with a value) is shown.
 */
public interface ModalGroupInterface extends TransparentGroupInterface
    {
    /** The prompt whose value is the value of the selected choice group. */
    public PromptDefinitionInterface getChoiceDefinition();

    /** The choice group with that value, or null. */
    public ModalChoiceGroupInterface getModalChoiceGroupForValue(String value);
    }
