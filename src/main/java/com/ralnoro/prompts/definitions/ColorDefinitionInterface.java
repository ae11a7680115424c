package com.ralnoro.prompts.definitions;

/** A color prompt; the value is a java.awt.Color. */
public interface ColorDefinitionInterface extends PromptDefinitionInterface
    {
    }
