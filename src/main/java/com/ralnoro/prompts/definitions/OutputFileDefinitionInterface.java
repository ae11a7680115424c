package com.ralnoro.prompts.definitions;

/** A prompt for a file to write. */
public interface OutputFileDefinitionInterface extends FileDefinitionInterface
    {
    }
