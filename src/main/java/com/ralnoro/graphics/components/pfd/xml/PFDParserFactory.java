/*
 * Maps diagram items and XML tags to element parsers. loadPFDParsers fills a static tag-to-class
 * table once. getParserForTag loads the table if needed and creates a fresh instance of the
 * matching class through its no-argument constructor. loadParser picks a parser by the item's type
 * and falls back to an inert parser.
 */
package com.ralnoro.graphics.components.pfd.xml;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDButton;
import com.ralnoro.graphics.components.pfd.PFDCollapsableNodeGroup;
import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDNote;
import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.components.pfd.PFDStatus;
import com.ralnoro.graphics.components.pfd.xml.parsers.ButtonParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.GroupParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.LayoutParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.LinkParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.NodeParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.NoteParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.PortParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.StatusParser;
import com.ralnoro.graphics.interfaces.LayoutStrategyInterface;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;

import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * Hands out the parser for each kind of diagram item: nodes, notes, links, groups, ports, statuses, buttons and
 * layouts. Items of other kinds get a parser that writes and reads nothing.
 */
public final class PFDParserFactory {

    /**
     * Null until loadPFDParsers runs; after that it maps each parser's TAG_NAME to its class.
     */
    private static Hashtable tags;

    private PFDParserFactory() {
    }

    /** Sets up the table of parsers by tag. */
    public static synchronized void loadPFDParsers() {
        // This guard makes the table load only once; synchronized keeps two threads from building
        // it at the same time.
        if (tags != null) {
            return;
        }
        tags = new Hashtable();
        // If two parsers shared a tag, the later put would replace the earlier one.
        tags.put(NodeParser.TAG_NAME, NodeParser.class);
        tags.put(NoteParser.TAG_NAME, NoteParser.class);
        tags.put(LinkParser.TAG_NAME, LinkParser.class);
        tags.put(GroupParser.TAG_NAME, GroupParser.class);
        tags.put(PortParser.TAG_NAME, PortParser.class);
        tags.put(StatusParser.TAG_NAME, StatusParser.class);
        tags.put(ButtonParser.TAG_NAME, ButtonParser.class);
        tags.put(LayoutParser.TAG_NAME, LayoutParser.class);
    }

    /** A new parser for the item. */
    public static ElementParserInterface loadParser(Object item) {
        // Order matters: notes, links and groups are tested before PFDAbstractNode, so such an
        // item that is also a PFDAbstractNode still gets its own parser.
        if (item instanceof PFDNote) {
            return new NoteParser();
        } else if (item instanceof PFDLink) {
            return new LinkParser();
        } else if (item instanceof PFDCollapsableNodeGroup) {
            return new GroupParser();
        } else if (item instanceof PFDAbstractNode) {
            return new NodeParser();
        } else if (item instanceof PFDPort) {
            return new PortParser();
        } else if (item instanceof PFDStatus) {
            return new StatusParser();
        } else if (item instanceof PFDButton) {
            return new ButtonParser();
        } else if (item instanceof LayoutStrategyInterface) {
            return new LayoutParser();
        }
        // The fallback writes no element and reads nothing: both directions return null, and
        // setObject refuses every instance.
        return new ElementParserInterface() {
            public Object getFromXML(Hashtable context, Element element, Object instance) {
                return null;
            }

            public Element putToXML(Hashtable context, Object instance) {
                return null;
            }

            public Object getObject() {
                return null;
            }

            public boolean setObject(Object instance) {
                return false;
            }
        };
    }

    /** A new parser for elements with the tag, or null. */
    public static ElementParserInterface getParserForTag(String tag) {
        // Loads the table on first use, so callers need not call loadPFDParsers first.
        loadPFDParsers();
        Class c = (Class) tags.get(tag);
        if (c == null) {
            // An unknown tag gives null, not the inert parser that loadParser returns.
            return null;
        }
        try {
            // Each call builds a new parser, so no parser instance is shared between callers; the
            // class needs an accessible no-argument constructor.
            return (ElementParserInterface) c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked IllegalStateException that wraps the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
