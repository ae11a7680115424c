/*
 * Checks SasPasswordString.encode. The encoding name matches in any case and appears in lower case
 * as a {name} prefix. The two encodings give different text and neither shows the password, and an
 * unknown name or a null argument throws SasPasswordEncodingException.
 */
package com.ralnoro.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class SasPasswordStringTest
{
    @Test
    public void encodingIsSelectedByItsNameAndMarkedInTheResult() throws Exception
    {
        String a = SasPasswordString.encode("sas001", "secret");
        String b = SasPasswordString.encode("SAS002", "secret");
        assertTrue(a.startsWith("{sas001}"));
        assertTrue(b.startsWith("{sas002}"));
        assertFalse(a.contains("secret") || b.contains("secret"));
        // Index 8 is just past the eight-character prefix, such as {sas001}.
        assertFalse(a.substring(8).equals(b.substring(8)));
        // encoding twice encodes the encoded text again
        assertFalse(SasPasswordString.encode("sas002", b).equals(b));
    }

    @Test
    public void unknownEncodingOrNoPasswordFails()
    {
        for (String[] args : new String[][] { { "sas003", "x" }, { null, "x" }, { "sas001", null } })
        {
            try
            {
                SasPasswordString.encode(args[0], args[1]);
                fail("encoded with " + args[0]);
            }
            catch (SasPasswordEncodingException expected)
            {
            }
        }
    }
}
