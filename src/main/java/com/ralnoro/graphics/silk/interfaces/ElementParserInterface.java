package com.ralnoro.graphics.silk.interfaces;

import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * Reads an object from, and writes it to, one XML element. The context table holds what has been read or written so
 * far in one pass, by item id.
 */
public interface ElementParserInterface {

    /** Reads the element into <code>instance</code> (or a new object when it is null) and returns the object. */
    Object getFromXML(Hashtable context, Element element, Object instance);

    /** Writes <code>instance</code> as an element; null when the parser does not handle the object. */
    Element putToXML(Hashtable context, Object instance);

    Object getObject();

    boolean setObject(Object instance);
}
