package com.ralnoro.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Makes lists for the components.
 */
public final class ListFactory
{
    private ListFactory()
    {
    }

    /**
     * A new modifiable list holding the elements of the given collection in its order, so the
     * caller can change it without touching the list it was given.
     */
    public static List newList(Collection c)
    {
        return new ArrayList(c);
    }
}
