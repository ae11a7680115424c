package com.ralnoro.util;

/**
 * String helpers shared by the components.
 */
public final class Strings
{
    private Strings()
    {
    }

    /**
     * Compares two strings.
     *
     * @param s1 the first string, may be null
     * @param s2 the second string, may be null
     * @param nullEqualsEmpty true to treat null as the empty string, so that null and "" are equal
     * @param ignoreCase true to compare without regard to case
     * @return true if the strings are equal under these rules
     */
    public static boolean equal(String s1, String s2, boolean nullEqualsEmpty, boolean ignoreCase)
    {
        if (nullEqualsEmpty)
        {
            if (s1 == null)
                s1 = "";
            if (s2 == null)
                s2 = "";
        }
        if (s1 == null || s2 == null)
            return s1 == s2;
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }

    /**
     * Doubles every single quote, so the text comes out unchanged when it is used as a
     * {@link java.text.MessageFormat} pattern. Null gives null.
     */
    public static String padSingleQuotesForMessage(String text)
    {
        if (text == null || text.indexOf('\'') < 0)
            return text;
        return text.replace("'", "''");
    }

    /**
     * Replaces each occurrence of <code>chars[i]</code> in <code>text</code> with
     * <code>replacements[i]</code>. Null gives null.
     */
    public static String replace(String text, char[] chars, String[] replacements)
    {
        if (text == null)
            return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            int found = -1;
            for (int j = 0; j < chars.length; j++)
            {
                if (chars[j] == c)
                {
                    found = j;
                    break;
                }
            }
            if (found < 0)
                sb.append(c);
            else
                sb.append(replacements[found]);
        }
        return sb.toString();
    }
}
