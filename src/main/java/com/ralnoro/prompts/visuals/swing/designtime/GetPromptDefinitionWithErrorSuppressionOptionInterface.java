package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * A panel that builds a prompt definition, reporting errors or not.
 */
public interface GetPromptDefinitionWithErrorSuppressionOptionInterface
    {
    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors);
    }
