package com.ralnoro.nls.collator;

import java.util.Locale;

/**
 * Makes the string comparator for a locale.
 */
public final class SASCollatorFactory
{
    private SASCollatorFactory()
    {
    }

    /** The comparator of the default locale. */
    public static SASStringComparator createCollator()
    {
        return createCollator(Locale.getDefault());
    }

    public static SASStringComparator createCollator(Locale locale)
    {
        return new SASCollator(locale);
    }
}
