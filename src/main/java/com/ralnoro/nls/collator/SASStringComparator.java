package com.ralnoro.nls.collator;

import java.util.Comparator;

/**
 * Orders strings for people to read (by the rules of a language, not by char values). Objects
 * that are not strings are compared by their toString.
 */
public interface SASStringComparator extends Comparator
{
}
