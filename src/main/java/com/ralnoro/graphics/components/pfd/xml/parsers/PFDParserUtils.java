package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDPrimitive;
import com.ralnoro.graphics.components.pfd.xml.PFDParserFactory;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * What the item parsers share: reading the parts of an element into an object's properties and writing them back
 * (as a {@link PFDElementInfoReader} lists them), new elements, child lookups and unique item ids.
 * <p>
 * The context table of one read or write holds, by item id, what has been read (the objects) or written (their XML
 * text).
 */
public final class PFDParserUtils {

    private static Document document;

    private PFDParserUtils() {
    }

    private static synchronized Document document() {
        if (document == null) {
            try {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            } catch (ParserConfigurationException e) {
                throw new IllegalStateException(e);
            }
        }
        return document;
    }

    /** A new, empty element. */
    public static synchronized Element newElement(Hashtable context, String tag) {
        return document().createElement(tag);
    }

    /** The first child element with the tag, or null. */
    public static Element getChildWithTagName(String tag, Element element) {
        if (element == null) {
            return null;
        }
        NodeList list = element.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            if (n instanceof Element && ((Element) n).getTagName().equalsIgnoreCase(tag)) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The element's text. */
    public static String getElementText(Element element) {
        return element == null ? null : element.getTextContent();
    }

    /** Reads every child element with the parser; the objects it returns, in order. */
    public static List getListFromXML(Hashtable context, Element element, ElementParserInterface parser) {
        Vector v = new Vector();
        if (element == null) {
            return v;
        }
        NodeList list = element.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            if (list.item(i) instanceof Element) {
                Object o = parser.getFromXML(context, (Element) list.item(i), null);
                if (o != null) {
                    v.add(o);
                }
            }
        }
        return v;
    }

    /** An item id ("pfdItemN") that the context uses neither as a key nor as a value. */
    public static String getUniqueID(Hashtable context) {
        int n = context.size();
        String id;
        do {
            id = "pfdItem" + n++;
        } while (context.containsKey(id) || context.containsValue(id));
        return id;
    }

    /** Reads the primitive an element describes, with the parser for its tag; null for an unknown tag. */
    public static PFDPrimitive getPrimitiveFromDOMElement(Hashtable context, Element element) {
        ElementParserInterface parser = PFDParserFactory.getParserForTag(element.getTagName());
        if (parser == null) {
            return null;
        }
        Object o = parser.getFromXML(context, element, null);
        return o instanceof PFDPrimitive ? (PFDPrimitive) o : null;
    }

    /** Reads the parts of the element into the reader's target and applies them. */
    public static void parseElement(Hashtable context, Element element, PFDElementInfoReader reader) {
        Object o = reader.getXmlTarget();
        if (!(o instanceof PropertyInterface) || element == null) {
            return;
        }
        PropertyInterface target = (PropertyInterface) o;
        Vector entries = reader.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            PFDElementInfoReader.Entry e = (PFDElementInfoReader.Entry) entries.get(i);
            Object value = null;
            if (e.kind.equals("attr")) {
                if (element.hasAttribute(e.name)) {
                    value = convert(element.getAttribute(e.name), e.type);
                }
            } else if (e.kind.equals("text")) {
                Element child = getChildWithTagName(e.name, element);
                if (child != null) {
                    value = convert(child.getTextContent(), e.type);
                }
            } else if (e.kind.equals("content")) {
                value = convert(element.getTextContent(), e.type);
            } else if (e.kind.equals("element")) {
                Element child = getChildWithTagName(e.name, element);
                if (child != null) {
                    value = parserFor(e.type).getFromXML(context, child, null);
                }
            }
            if (value != null) {
                target.setPropertyValue(e.id, value);
            }
        }
        target.applyPropertyChanges(null);
    }

    /** Writes an object as an element with the given tag, the parts as the reader lists them. */
    public static Element toXML(String tag, Hashtable context, Object instance, PFDElementInfoReader reader) {
        reader.setInstance(instance);
        Element element = newElement(context, tag);
        if (!(instance instanceof PropertyInterface)) {
            return element;
        }
        PropertyInterface source = (PropertyInterface) instance;
        Vector entries = reader.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            PFDElementInfoReader.Entry e = (PFDElementInfoReader.Entry) entries.get(i);
            Object value;
            try {
                value = source.getPropertyValue(e.id);
            } catch (RuntimeException ex) {
                // a part the object cannot give (a note it does not have, say) is left out
                value = null;
            }
            if (value == null) {
                continue;
            }
            if (e.kind.equals("attr")) {
                element.setAttribute(e.name, value.toString());
            } else if (e.kind.equals("text")) {
                Element child = newElement(context, e.name);
                child.setTextContent(value.toString());
                element.appendChild(child);
            } else if (e.kind.equals("content")) {
                element.appendChild(document().createTextNode(value.toString()));
            } else if (e.kind.equals("element")) {
                Element child = parserFor(e.type).putToXML(context, value);
                if (child != null) {
                    element.appendChild(child);
                }
            }
        }
        return element;
    }

    private static Object convert(String s, String type) {
        if (s == null) {
            return null;
        }
        if (type.equals("int")) {
            try {
                return Integer.valueOf(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (type.equals("double")) {
            try {
                return Double.valueOf(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (type.equals("boolean")) {
            return Boolean.valueOf(s.trim());
        }
        return s;
    }

    private static ElementParserInterface parserFor(String className) {
        try {
            String name = className.indexOf('.') < 0 ? PFDParserUtils.class.getPackage().getName() + "." + className
                    : className;
            return (ElementParserInterface) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            throw new IllegalStateException("no parser " + className, ex);
        }
    }
}
