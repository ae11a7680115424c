package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Maps the parts of an item's XML element to the item's property ids, as a parser's config file says. Each line of
 * the file (a class path resource) names one part: <code>name id kind type</code>, where kind is
 * <code>attr</code> (an attribute), <code>text</code> (the text of a child element), <code>content</code> (the
 * element's own text) or <code>element</code> (a child element read by the parser class given as type); type is
 * string, int, boolean or double for the others. Lines starting with # are comments.
 * <p>
 * The reader also holds the object that is read or written (its XML target).
 */
public class PFDElementInfoReader {

    /** One part of the element. */
    public static class Entry {
        public final String name;
        public final int id;
        public final String kind;
        public final String type;

        Entry(String name, int id, String kind, String type) {
            this.name = name;
            this.id = id;
            this.kind = kind;
            this.type = type;
        }
    }

    private static final Map CACHE = new HashMap();

    private final Vector entries;
    private PropertyInterface target;

    public PFDElementInfoReader(String configPath) {
        entries = load(configPath);
    }

    private static synchronized Vector load(String path) {
        Vector v = (Vector) CACHE.get(path);
        if (v != null) {
            return v;
        }
        v = new Vector();
        InputStream in = PFDElementInfoReader.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("missing parser config " + path);
        }
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                StringTokenizer st = new StringTokenizer(line);
                String name = st.nextToken();
                int id = Integer.parseInt(st.nextToken());
                String kind = st.hasMoreTokens() ? st.nextToken() : "attr";
                String type = st.hasMoreTokens() ? st.nextToken() : "string";
                v.add(new Entry(name, id, kind, type));
            }
            r.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read parser config " + path, e);
        }
        CACHE.put(path, v);
        return v;
    }

    /** The parts of the element, in the config's order. */
    public Vector getEntries() {
        return entries;
    }

    /** Takes the object to read into or write from; anything but a PropertyInterface is ignored. */
    public void setInstance(Object instance) {
        if (instance instanceof PropertyInterface) {
            target = (PropertyInterface) instance;
        }
    }

    public void setInstance(PropertyInterface instance) {
        if (instance != null) {
            target = instance;
        }
    }

    /** The object read or written. */
    public Object getXmlTarget() {
        return target;
    }
}
