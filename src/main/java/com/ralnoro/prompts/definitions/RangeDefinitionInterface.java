package com.ralnoro.prompts.definitions;

/** A prompt whose value is a java.util.List of two values, the lower and upper bound (either may be null). */
public interface RangeDefinitionInterface extends PromptDefinitionInterface
    {
    }
