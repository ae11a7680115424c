package com.ralnoro.prompts.definitions;

/** A whole-number range. */
public interface IntegerRangeDefinitionInterface extends RangeDefinitionInterface
    {
    }
