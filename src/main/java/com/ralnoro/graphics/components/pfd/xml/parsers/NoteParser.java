/*
 * Reads and writes notes through the config-driven property reader. Reading makes the given or a
 * new note the reader's target, fills it from the element and registers it in the context under
 * its id; writing ensures a free id and records the element's XML text under it.
 */
package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDNote;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.xml.GraphParserUtils;

import java.util.Hashtable;

import org.w3c.dom.Element;

/** Reads and writes a note as a <code>PFDNote</code> element whose text is the note's text (note.config). */
public class NoteParser implements ElementParserInterface {

    public static final String TAG_NAME = "PFDNote";
    public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/note.config";

    protected PFDElementInfoReader noteInfoReader = null;

    public NoteParser() {
        this(null);
    }

    public NoteParser(PropertyInterface pi) {
        noteInfoReader = new PFDElementInfoReader(CONFIG);
        noteInfoReader.setInstance(pi);
    }

    public Object getFromXML(Hashtable context, Element element, Object instance) {
        String id = element == null ? "" : element.getAttribute("id");
        // No id, an empty id or one already in the context gives null, so each id is read once.
        if (element == null || id.equals("") || context == null || context.containsKey(id)) {
            return null;
        }
        setObject(instance instanceof PFDNote ? instance : new PFDNote());
        // Reads into the target set just above; the note is then taken back from the reader.
        PFDParserUtils.parseElement(context, element, noteInfoReader);
        PFDNote note = (PFDNote) getObject();
        if (note.getPFDItemId() == null) {
            note.setPFDItemId(id);
        }
        context.put(note.getPFDItemId(), note);
        return note;
    }

    public Element putToXML(Hashtable context, Object instance) {
        if (!(instance instanceof PFDNote) || context == null) {
            return null;
        }
        PFDNote note = (PFDNote) instance;
        String id = note.getPFDItemId();
        // A missing or taken id, found as either key or value of the context, is swapped for a
        // fresh pfdItemN id.
        if (id == null || context.containsKey(id) || context.containsValue(id)) {
            note.setPFDItemId(PFDParserUtils.getUniqueID(context));
        }
        Element e = PFDParserUtils.toXML(TAG_NAME, context, note, noteInfoReader);
        // Recording the XML text under the id keeps later writes from reusing it.
        context.put(note.getPFDItemId(), GraphParserUtils.toString(e).trim());
        return e;
    }

    public Object getObject() {
        return noteInfoReader.getXmlTarget();
    }

    /**
     * Only PropertyInterface objects are accepted; anything else leaves the current target in
     * place and returns false.
     */
    public boolean setObject(Object instance) {
        if (instance instanceof PropertyInterface) {
            noteInfoReader.setInstance(instance);
            return true;
        }
        return false;
    }
}
