package com.ralnoro.graphics.components.pfd.interfaces;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDPort;

/** Decides whether a link may join two ports, and says why not. */
public interface PFDLinkValidator {

    boolean validateLink(PFDLink link, PFDPort from, PFDPort to);

    String getInvalidLinkMessage(PFDLink link, PFDAbstractNode fromNode, PFDPort from, PFDAbstractNode toNode, PFDPort to);
}
