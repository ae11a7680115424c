/*
 * Checks Strings.equal, quote padding for MessageFormat, Strings.replace and ChainedException's
 * walk along a chain of causes.
 */
package com.ralnoro.util;

import static org.junit.Assert.*;

import java.text.MessageFormat;

import org.junit.Test;

public class StringsTest
{
    @Test
    public void equalTreatsNullAsEmptyAndCaseAsAsked()
    {
        // Going by these cases, the third argument makes null equal to empty text and the fourth
        // makes the comparison ignore case.
        assertTrue(Strings.equal(null, "", true, false));
        assertFalse(Strings.equal(null, "", false, false));
        assertTrue(Strings.equal(null, null, false, false));
        assertTrue(Strings.equal("Folder", "FOLDER", true, true));
        assertFalse(Strings.equal("Folder", "FOLDER", true, false));
    }

    @Test
    public void paddedQuotesSurviveMessageFormat()
    {
        String text = "Can't open 'x'";
        // MessageFormat treats a single quote as an escape, so an unpadded apostrophe would be
        // lost; after padding, the text comes back unchanged.
        assertEquals(text, MessageFormat.format(Strings.padSingleQuotesForMessage(text), new Object[0]));
        assertNull(Strings.padSingleQuotesForMessage(null));
    }

    @Test
    public void replaceUsesTheReplacementAtTheCharactersIndex()
    {
        assertEquals("&lt;b&gt;&nbsp;x", Strings.replace("<b> x", new char[] { '<', '>', ' ' },
                                                         new String[] { "&lt;", "&gt;", "&nbsp;" }));
    }

    @Test
    public void chainHelpersWalkTheCauses()
    {
        Exception root = new IllegalStateException("root");
        Exception chain = new ChainedException(new RuntimeException(root), "top");
        // The root is two levels down: it is the cause of the RuntimeException that
        // ChainedException is given.
        assertSame(root, ChainedException.getRootException(chain));
        assertTrue(ChainedException.chainContains(chain, IllegalStateException.class));
        assertFalse(ChainedException.chainContains(chain, java.io.IOException.class));
    }
}
