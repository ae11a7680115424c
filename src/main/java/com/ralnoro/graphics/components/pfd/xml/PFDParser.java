/*
 * Parses diagram XML from a reader into a DOM and returns its root element, turning any parsing or
 * configuration failure into an IllegalArgumentException.
 */
package com.ralnoro.graphics.components.pfd.xml;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** Reads the XML of a diagram. */
public final class PFDParser {

    private PFDParser() {
    }

    /** The root element of the XML read from <code>reader</code>. */
    public static Element getElement(Reader reader) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Rejects any DOCTYPE declaration, so documents that carry one fail to parse and their
            // entity declarations are never processed.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(reader)).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException("the diagram XML cannot be read: " + e.getMessage(), e);
        }
    }
}
