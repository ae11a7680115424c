package com.ralnoro.prompts.definitions;

/** A prompt for a file to read. */
public interface InputFileDefinitionInterface extends FileDefinitionInterface
    {
    }
