package com.ralnoro.prompts.definitions;

/** A prompt for a data library on a server. */
public interface SASLibraryDefinitionInterface extends PromptDefinitionInterface
    {
    }
