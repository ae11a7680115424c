package com.ralnoro.graphics.styles;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A named set of style contexts read from an XML file:
 * <pre>
 * &lt;Style name="..."&gt;
 *   &lt;Element name="NodeStyle2" fillColor="#RRGGBB" lineColor="#RRGGBB" textColor="..." transparency="0.2" parent="..."/&gt;
 * &lt;/Style&gt;
 * </pre>
 * Each context can be read as a plain, fill, line, marker, text or ramp element. A context that the style lacks is
 * null, unless fallback is enabled: then the context named <code>Default</code> (or an element holding only the
 * defaults) stands in for it, and attributes missing from an element are read from its <code>parent</code>.
 */
public class Style {

    private String name;
    private final Map contexts = new HashMap();
    private final Map views = new HashMap();
    private boolean fallbackEnabled = false;

    public Style(String name) {
        this.name = name;
    }

    /** Reads a style from an XML stream; null when the stream cannot be read. */
    public static Style getStyle(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(in);
            Element root = doc.getDocumentElement();
            Style style = new Style(root.getAttribute("name"));
            NodeList list = root.getElementsByTagName("Element");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                Map attrs = new HashMap();
                NamedNodeMap nm = e.getAttributes();
                for (int j = 0; j < nm.getLength(); j++) {
                    Node a = nm.item(j);
                    attrs.put(a.getNodeName(), a.getNodeValue());
                }
                style.contexts.put(e.getAttribute("name"), attrs);
            }
            return style;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    public void setFallbackEnabled(boolean enabled) {
        fallbackEnabled = enabled;
    }

    public StyleElement getStyleElement(String context) {
        return view(context, StyleElement.class);
    }

    public FillStyleElement getFillStyleElement(String context) {
        return (FillStyleElement) view(context, FillStyleElement.class);
    }

    public LineStyleElement getLineStyleElement(String context) {
        return (LineStyleElement) view(context, LineStyleElement.class);
    }

    public MarkerStyleElement getMarkerStyleElement(String context) {
        return (MarkerStyleElement) view(context, MarkerStyleElement.class);
    }

    public TextStyleElement getTextStyleElement(String context) {
        return (TextStyleElement) view(context, TextStyleElement.class);
    }

    public RampStyleElement getRampStyleElement(String context) {
        return (RampStyleElement) view(context, RampStyleElement.class);
    }

    private StyleElement view(String context, Class type) {
        Map attrs = (Map) contexts.get(context);
        if (attrs == null) {
            if (!fallbackEnabled) {
                return null;
            }
            attrs = (Map) contexts.get("Default");
            if (attrs == null) {
                attrs = new HashMap();
            }
        }
        String key = type.getName() + "|" + context;
        StyleElement e = (StyleElement) views.get(key);
        if (e == null || !fallbackEnabled && !contexts.containsKey(context)) {
            if (type == FillStyleElement.class) {
                e = new FillStyleElement(context, attrs, this);
            } else if (type == LineStyleElement.class) {
                e = new LineStyleElement(context, attrs, this);
            } else if (type == MarkerStyleElement.class) {
                e = new MarkerStyleElement(context, attrs, this);
            } else if (type == TextStyleElement.class) {
                e = new TextStyleElement(context, attrs, this);
            } else if (type == RampStyleElement.class) {
                e = new RampStyleElement(context, attrs, this);
            } else {
                e = new StyleElement(context, attrs, this);
            }
            views.put(key, e);
        }
        return e;
    }
}
