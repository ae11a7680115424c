/*
 * Exposes a numeric prompt's optional bounds and decimal-place settings for reading only.
 */
package com.ralnoro.prompts.definitions;

/** A numeric prompt. */
public interface DoubleDefinitionInterface extends ValueProviderDefinitionInterface
    {
    public Double getMinimumValue();

    public Double getMaximumValue();

    public int getMinimumDecimalPlaces();

    public int getMaximumDecimalPlaces();
    }
