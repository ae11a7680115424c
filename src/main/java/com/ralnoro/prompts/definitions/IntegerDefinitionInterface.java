/*
 * Read-only view of a whole-number prompt's bounds; either bound may be null.
 */
package com.ralnoro.prompts.definitions;

/** A whole-number prompt. */
public interface IntegerDefinitionInterface extends ValueProviderDefinitionInterface
    {
    public Integer getMinimumValue();

    public Integer getMaximumValue();
    }
