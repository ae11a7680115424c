package com.ralnoro.swing.models;

import com.ralnoro.util.ValueItem;

/**
 * Presents the values of a value provider as a list model; when the provider has no values the
 * list shows the single entry NO_RESULTS_FOUND.
 */
public class ValueProviderModelAdapter
    {
    /**
     * The entry shown in place of an empty list of values. Its value is an object of its own, as
     * value items are equal by value and the empty entry of a list (value null) is no such entry.
     */
    public static final ValueItem NO_RESULTS_FOUND = new ValueItem("(no results found)", new Object());
    }
