/*
 * Turns a link element into a link joining two items already read, and back. Reading resolves
 * fromId and toId through the context, joins the resulting ports, fills the rest through the
 * config reader and registers the link under its id. Writing ensures a free id, writes the
 * properties and records the XML text under that id.
 */
package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.xml.GraphParserUtils;

import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * Reads and writes a link as a <code>PFDLink</code> element (link.config). Its <code>fromId</code> and
 * <code>toId</code> name the ports it joins, or the nodes whose output and input ports it joins; those must have been
 * read into the context before the link.
 */
public class LinkParser implements ElementParserInterface {

    public static final String TAG_NAME = "PFDLink";
    public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/link.config";

    protected PFDElementInfoReader linkInfoReader = null;

    public LinkParser() {
        this(null);
    }

    public LinkParser(PropertyInterface pi) {
        linkInfoReader = new PFDElementInfoReader(CONFIG);
        linkInfoReader.setInstance(pi);
    }

    public Object getFromXML(Hashtable context, Element element, Object instance) {
        String id = element == null ? "" : element.getAttribute("id");
        // A missing or empty id, or one already in the context, yields null, so a repeated link
        // element is dropped.
        if (element == null || id.equals("") || context == null || context.containsKey(id)) {
            return null;
        }
        PFDPort from = port(context.get(element.getAttribute("fromId")), true);
        PFDPort to = port(context.get(element.getAttribute("toId")), false);
        if (from == null || to == null) {
            return null;
        }
        // A link passed in is reused; otherwise the constructor flag is whether the start port's
        // type is 1.
        PFDLink link = instance instanceof PFDLink ? (PFDLink) instance : new PFDLink(from.getType() == 1);
        link.setFromPort(from);
        link.setToPort(to);
        // If the link did not keep both ports exactly as given, it is detached again and nothing
        // is registered.
        if (link.getFromPort() != from || link.getToPort() != to) {
            link.setFromPort(null);
            link.setToPort(null);
            return null;
        }
        // parseElement writes into the reader's target, so the link must be made the target first.
        setObject(link);
        PFDParserUtils.parseElement(context, element, linkInfoReader);
        if (link.getPFDItemId() == null) {
            link.setPFDItemId(id);
        }
        context.put(link.getPFDItemId(), link);
        return link;
    }

    /**
     * A port is used as is; a node gives its output port at the start and its input port at the
     * end; null or anything else gives null.
     */
    private static PFDPort port(Object o, boolean from) {
        if (o instanceof PFDPort) {
            return (PFDPort) o;
        }
        if (o instanceof PFDAbstractNode) {
            return from ? ((PFDAbstractNode) o).getOutputPort() : ((PFDAbstractNode) o).getInputPort();
        }
        return null;
    }

    public Element putToXML(Hashtable context, Object instance) {
        if (!(instance instanceof PFDLink) || context == null) {
            return null;
        }
        PFDLink link = (PFDLink) instance;
        String id = link.getPFDItemId();
        // An id that is missing or already taken, as a key or as a value of the context, is
        // replaced by a fresh one.
        if (id == null || context.containsKey(id) || context.containsValue(id)) {
            link.setPFDItemId(PFDParserUtils.getUniqueID(context));
        }
        Element e = PFDParserUtils.toXML(TAG_NAME, context, link, linkInfoReader);
        context.put(link.getPFDItemId(), GraphParserUtils.toString(e).trim());
        return e;
    }

    public Object getObject() {
        return linkInfoReader.getXmlTarget();
    }

    public boolean setObject(Object instance) {
        if (instance instanceof PropertyInterface) {
            linkInfoReader.setInstance(instance);
            return true;
        }
        return false;
    }
}
