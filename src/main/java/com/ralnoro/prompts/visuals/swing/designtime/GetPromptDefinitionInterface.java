package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * A panel that builds a prompt definition from its fields.
 */
public interface GetPromptDefinitionInterface
    {
    public PromptDefinitionInterface getPromptDefinition();
    }
