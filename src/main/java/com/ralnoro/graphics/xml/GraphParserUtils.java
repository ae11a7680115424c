package com.ralnoro.graphics.xml;

import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * XML text helpers of the graphics. A diagram item is written in full form with the tags <code>PFDNode</code>,
 * <code>PFDLink</code>, <code>PFDNote</code>, <code>PFDPort</code> and <code>PFDGroup</code>; people write it
 * shorter with <code>Node</code>, <code>Link</code>, <code>Note</code>, <code>Port</code> and <code>Group</code>.
 */
public final class GraphParserUtils {

    private static final String ITEMS = "Node|Link|Note|Port|Group";
    private static final Pattern SHORT = Pattern.compile("<(/?)(" + ITEMS + ")(?=[\\s/>])");
    private static final Pattern FULL = Pattern.compile("<(/?)PFD(" + ITEMS + ")(?=[\\s/>])");

    private GraphParserUtils() {
    }

    /** The element as XML text, without an XML declaration. */
    public static String toString(Element element) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(element), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Short item XML to full item XML. */
    public static String buildValidXMLString(String s) {
        if (s == null) {
            return null;
        }
        Matcher m = SHORT.matcher(s);
        return m.replaceAll("<$1PFD$2");
    }

    /** Full item XML back to short item XML; other text is left as it is. */
    public static String convertValidXMLString(String s) {
        if (s == null) {
            return null;
        }
        Matcher m = FULL.matcher(s);
        return m.replaceAll("<$1$2");
    }
}
