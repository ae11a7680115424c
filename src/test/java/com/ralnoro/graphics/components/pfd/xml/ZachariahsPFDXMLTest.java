/*
 * Runs the builder program and then the stripper program through their main methods, capturing
 * what each prints to standard out. The builder must print six lines of full item XML, each
 * wrapped in a V element. The stripper must print the same six items in short form, with PFD gone
 * from the tag names.
 */
package com.ralnoro.graphics.components.pfd.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The two XML programs: full item XML from short XML and back. */
public class ZachariahsPFDXMLTest {

    /**
     * Swaps System.out for an in-memory stream and restores the old stream in finally, even if the
     * program throws; the trimmed output is split on LF or CRLF line ends.
     */
    private static String[] run(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return out.toString().trim().split("\\r?\\n");
    }

    @Test
    public void builderAndStripper() {
        String[] built = run(new Runnable() {
            public void run() {
                ZachariahsPFDXMLBuilder.main(new String[0]);
            }
        });
        assertEquals(6, built.length);
        // Port ids such as pfdItem1 are numbered by the builder, and the third link line starts
        // with item 9.
        assertTrue(built[0].startsWith("<V><PFDNode ") && built[0].indexOf("<PFDPort id=\"pfdItem1\"/>") > 0);
        assertTrue(built[3].startsWith("<V><PFDLink id=\"pfdItem9\""));
        assertTrue(built[5].startsWith("<V><PFDNote ") && built[5].endsWith("</PFDNote></V>"));

        // the stripper reads the file named in it from the folder it starts in (the project root)
        String[] stripped = run(new Runnable() {
            public void run() {
                ZachariahsPFDXMLStripper.main(new String[0]);
            }
        });
        assertEquals(6, stripped.length);
        assertTrue(stripped[0].startsWith("<Node ") && stripped[0].indexOf("<Port id=") > 0
                && stripped[0].indexOf("PFD") < 0);
        assertTrue(stripped[3].startsWith("<Link "));
        assertTrue(stripped[5].startsWith("<Note ") && stripped[5].endsWith("</Note>"));
    }
}
