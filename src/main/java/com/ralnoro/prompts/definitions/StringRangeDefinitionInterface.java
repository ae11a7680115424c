package com.ralnoro.prompts.definitions;

/** A text range. */
public interface StringRangeDefinitionInterface extends RangeDefinitionInterface
    {
    }
