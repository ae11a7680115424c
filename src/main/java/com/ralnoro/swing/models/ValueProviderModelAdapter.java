package com.ralnoro.swing.models;

import com.ralnoro.util.ValueItem;

/**
 * Presents the values of a value provider as a list model; when the provider has no values the
 * list shows the single entry NO_RESULTS_FOUND.
 */
public class ValueProviderModelAdapter
    {
    /** The entry shown in place of an empty list of values. */
    public static final ValueItem NO_RESULTS_FOUND = new ValueItem("(no results found)", null);
    }
