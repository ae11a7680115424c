package com.ralnoro.nls.collator;

import java.text.Collator;
import java.util.Locale;

/**
 * A {@link SASStringComparator} over the java.text.Collator of a locale. The strength says which
 * differences count (java.text.Collator's PRIMARY 0, SECONDARY 1, TERTIARY 2, IDENTICAL 3): at
 * 1, letters that differ only in case are equal.
 */
public class SASCollator implements SASStringComparator
{
    private final Collator collator;

    public SASCollator(Locale locale)
    {
        collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
    }

    public void setStrength(int strength)
    {
        collator.setStrength(strength);
    }

    public int getStrength()
    {
        return collator.getStrength();
    }

    public int compare(Object o1, Object o2)
    {
        if (o1 == o2)
            return 0;
        if (o1 == null)
            return -1;
        if (o2 == null)
            return 1;
        return collator.compare(o1.toString(), o2.toString());
    }
}
