package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.List;

/**
 * The prompt types that a host offers in the designer, and the type of each prompt it knows.
 */
public interface PromptTypesProviderInterface
    {
    /** PromptTypeInfoInterfaces, in the order offered. */
    public List getSupportedTypes();

    /** The type of prompt, or null when unknown. */
    public PromptTypeInfoInterface getPromptType(PromptDefinitionInterface prompt);
    }
