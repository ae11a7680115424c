package com.ralnoro.prompts.definitions.shared;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * A reference to a prompt definition shared by several groups; it is edited where it is defined,
 * so designers show it read-only.
 */
public interface SharedPromptDefinitionInterface extends PromptDefinitionInterface
    {
    /** The shared definition that this one stands for. */
    public PromptDefinitionInterface getSharedDefinition();
    }
