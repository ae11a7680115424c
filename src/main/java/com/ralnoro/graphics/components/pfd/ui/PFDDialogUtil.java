/*
 * Static helpers that give the diagram's dialogs their texts, icons, separator and owner frame,
 * with texts read through RB. Node names fall back from a title or label to the node's name, then
 * its type description, then an "unnamed" text. Port names fall back to a one-based number, found
 * by scanning the parent node's input ports and then its output ports. The node-port descriptions
 * add that port name only for nodes with more than one port on the relevant side.
 */
package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDCompositeNode;
import com.ralnoro.graphics.components.pfd.PFDControlNode;
import com.ralnoro.graphics.components.pfd.PFDGroupNode;
import com.ralnoro.graphics.components.pfd.PFDLabeledNodeInterface;
import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleInputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleOutputInterface;

import java.awt.Component;
import java.awt.Window;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;

/** Texts, icons and windows shared by the diagram's dialogs. */
public final class PFDDialogUtil {

    /**
     * Private, so this class of static methods cannot be instantiated from outside.
     */
    private PFDDialogUtil() {
    }

    public static String getOKButtonText() {
        return RB.getStringResource("PFDDialogUtil.ok.txt");
    }

    public static String getCancelButtonText() {
        return RB.getStringResource("PFDDialogUtil.cancel.txt");
    }

    /** The text shown for "no node". */
    public static String getEmptyNodeName() {
        return RB.getStringResource("PFDDialogUtil.emptyNode.txt");
    }

    /** A node's name: its title or label, else its name, else its type. */
    public static String getNodeName(PFDAbstractNode node) {
        if (node == null) {
            return getEmptyNodeName();
        }
        String s = null;
        // Composite, control and group nodes use their title text; other labeled nodes use their
        // label's text, but only when a label exists.
        if (node instanceof PFDCompositeNode) {
            s = ((PFDCompositeNode) node).getTitleText();
        } else if (node instanceof PFDControlNode) {
            s = ((PFDControlNode) node).getTitleText();
        } else if (node instanceof PFDGroupNode) {
            s = ((PFDGroupNode) node).getTitleText();
        } else if (node instanceof PFDLabeledNodeInterface && ((PFDLabeledNodeInterface) node).getLabel() != null) {
            s = ((PFDLabeledNodeInterface) node).getLabel().getText();
        }
        // A blank text such as "  " counts as missing, just like null, so the next source is
        // tried.
        if (s == null || s.trim().length() == 0) {
            s = node.getName();
        }
        if (s == null || s.trim().length() == 0) {
            s = node.getNodeTypeDescription();
        }
        if (s == null || s.trim().length() == 0) {
            // When the bundle lacks this key, RB returns the key itself, so the result is never
            // null here.
            s = RB.getStringResource("PFDDialogUtil.unnamedNode.txt");
        }
        return s;
    }

    public static Icon getNodeTypeIcon(PFDAbstractNode node) {
        return node == null ? null : node.getNodeTypeIcon();
    }

    /** A port's name, or its number on the node when it has none. */
    public static String getPortName(PFDPort port) {
        if (port == null) {
            // A null port gives an empty string rather than a number.
            return "";
        }
        if (port.getName() != null) {
            return port.getName();
        }
        PFDAbstractNode node = port.getParentNode();
        // Stays -1 when the port is found on neither side, so the number formatted below is 0.
        int index = -1;
        if (node instanceof PFDMultipleInputInterface) {
            PFDMultipleInputInterface m = (PFDMultipleInputInterface) node;
            // The loop has no break, so if a port appeared twice the last index would win; the
            // output side is searched only when the input side found nothing.
            for (int i = 0; i < m.getNumInputPorts(); i++) {
                if (m.getInputPort(i) == port) {
                    index = i;
                }
            }
        }
        if (index < 0 && node instanceof PFDMultipleOutputInterface) {
            PFDMultipleOutputInterface m = (PFDMultipleOutputInterface) node;
            for (int i = 0; i < m.getNumOutputPorts(); i++) {
                if (m.getOutputPort(i) == port) {
                    index = i;
                }
            }
        }
        // The index is shown one-based: an input port at index 2 is passed to the format as 3.
        return MessageFormat.format(RB.getStringResource("PFDDialogUtil.port.fmt"),
                new Object[] { Integer.valueOf(index + 1) });
    }

    /** "node" or "node (port)" when the node has several input ports. */
    public static String getInputNodePortDescription(PFDAbstractNode node, PFDPort port) {
        // A node with only one input port gives just its name; with more, the result is the node
        // name followed by the port name in parentheses.
        if (node instanceof PFDMultipleInputInterface && ((PFDMultipleInputInterface) node).getNumInputPorts() > 1) {
            return getNodeName(node) + " (" + getPortName(port) + ")";
        }
        return getNodeName(node);
    }

    public static String getOutputNodePortDescription(PFDAbstractNode node, PFDPort port) {
        // Same rule as the input side, counted over output ports.
        if (node instanceof PFDMultipleOutputInterface
                && ((PFDMultipleOutputInterface) node).getNumOutputPorts() > 1) {
            return getNodeName(node) + " (" + getPortName(port) + ")";
        }
        return getNodeName(node);
    }

    public static JComponent getSeperatorComponent() {
        return new JSeparator();
    }

    /** The frame that owns a component's dialogs: its frame, or the shared frame of option panes. */
    public static Window getWindowForComponent(Component c) {
        // Declared as Window, but JOptionPane.getFrameForComponent returns a Frame, which callers
        // may cast to.
        return JOptionPane.getFrameForComponent(c);
    }
}
