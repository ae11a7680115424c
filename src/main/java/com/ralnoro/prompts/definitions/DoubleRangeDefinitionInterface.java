/*
 * Exposes a numeric range prompt's minimum number of decimal places for reading.
 */
package com.ralnoro.prompts.definitions;

/** A numeric range. */
public interface DoubleRangeDefinitionInterface extends RangeDefinitionInterface
    {
    public int getMinimumDecimalPlaces();
    }
