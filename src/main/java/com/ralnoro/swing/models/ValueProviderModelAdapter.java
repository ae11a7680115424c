package com.ralnoro.swing.models;

import com.ralnoro.util.ValueItem;

/**
 * Holds NO_RESULTS_FOUND, the entry that stands for no values; the prompt panels' renderer shows it
 * with its own label. Nothing here puts it in a list.
 */
public class ValueProviderModelAdapter
    {
    /**
     * The entry that stands for no values. Its value is an object of its own, as
     * value items are equal by value and the empty entry of a list (value null) is no such entry.
     */
    public static final ValueItem NO_RESULTS_FOUND = new ValueItem("(no results found)", new Object());
    }
