package com.ralnoro.prompts.definitions;

/** A prompt for a file name on a server. */
public interface FileDefinitionInterface extends PromptDefinitionInterface
    {
    }
