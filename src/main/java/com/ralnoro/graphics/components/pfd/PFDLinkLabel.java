package com.ralnoro.graphics.components.pfd;

import java.util.Hashtable;

/** A text placed along a link (at its start, middle or end); the link moves it. */
public class PFDLinkLabel extends PFDText {

    private static final long serialVersionUID = 1L;

    protected PFDLink link;

    public PFDLinkLabel() {
        this("");
    }

    public PFDLinkLabel(String text) {
        super(text);
    }

    public PFDLink getLink() {
        return link;
    }

    public void setLink(PFDLink l) {
        link = l;
    }

    public Object cloneObject(Hashtable table) {
        PFDLinkLabel clone = new PFDLinkLabel(getText());
        table.put(this, clone);
        copyObject(clone);
        clone.link = (PFDLink) table.get(link);
        return clone;
    }
}
