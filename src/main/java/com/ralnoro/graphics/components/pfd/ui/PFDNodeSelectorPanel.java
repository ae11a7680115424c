/*
 * Builds a single-selection list of ports that can serve as the far end of a link, and shows it in
 * a modal dialog. The constructor walks every node of the view's model and skips the port's own
 * node and hidden nodes. From the rest it gathers input ports (direction 1) or output ports (any
 * other value), and keeps those that PFDPort.isLinkSupported accepts and that either have room or
 * already carry the given link. The shared EMPTY_PORT sits first and means "no node"; the static
 * dialog method returns the choice, EMPTY_PORT, or null on cancel.
 */
package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleInputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleOutputInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick the port at the other end of a link: the ports of the diagram's other nodes that the link may
 * join, and "no node".
 */
public class PFDNodeSelectorPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /** The choice "no node": the link is to be removed. */
    public static final PFDPort EMPTY_PORT = new PFDPort();

    private final JList list;
    /**
     * Backs the JList directly: EMPTY_PORT at index 0, then the candidate ports in model order.
     */
    private final Vector ports = new Vector();

    /**
     * @param direction 1 to pick where a link from <code>port</code> goes, 0 to pick where a link into it comes from
     */
    public PFDNodeSelectorPanel(PFDView view, PFDPort port, PFDLink link, int direction) {
        super(new BorderLayout());
        // Added first, so "no node" is always index 0 and serves as the fallback selection.
        ports.add(EMPTY_PORT);
        // A null port leaves self null, so no node is skipped for being the port's own.
        PFDAbstractNode self = port == null ? null : port.getParentNode();
        Vector nodes = view.getModel().getAllNodes();
        for (int i = 0; i < nodes.size(); i++) {
            PFDAbstractNode n = (PFDAbstractNode) nodes.get(i);
            if (n == self || !n.isVisible()) {
                continue;
            }
            Vector candidates = new Vector();
            // Picking where a link goes collects input ports; every other direction value collects
            // output ports.
            if (direction == 1) {
                if (n instanceof PFDMultipleInputInterface) {
                    for (int j = 0; j < ((PFDMultipleInputInterface) n).getNumInputPorts(); j++) {
                        candidates.add(((PFDMultipleInputInterface) n).getInputPort(j));
                    }
                } else if (n.getInputPort() != null) {
                    candidates.add(n.getInputPort());
                }
            } else {
                if (n instanceof PFDMultipleOutputInterface) {
                    for (int j = 0; j < ((PFDMultipleOutputInterface) n).getNumOutputPorts(); j++) {
                        candidates.add(((PFDMultipleOutputInterface) n).getOutputPort(j));
                    }
                } else if (n.getOutputPort() != null) {
                    candidates.add(n.getOutputPort());
                }
            }
            for (int j = 0; j < candidates.size(); j++) {
                PFDPort p = (PFDPort) candidates.get(j);
                // The argument order follows the flow: from port to p when going out, from p to
                // port when coming in.
                boolean ok = direction == 1 ? PFDPort.isLinkSupported(port, p) : PFDPort.isLinkSupported(p, port);
                // Because && binds tighter than ||, this reads as ok && (carries this link || not
                // full): a full port stays listed only when it is already an end of this link, so
                // the current choice can be kept.
                if (ok && (link != null && p.getNumLinks() > 0 && (link.getToPort() == p || link.getFromPort() == p)
                        || !p.isFull())) {
                    ports.add(p);
                }
            }
        }
        list = new JList(ports);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            public Component getListCellRendererComponent(JList l, Object value, int index, boolean sel,
                    boolean focus) {
                PFDPort p = (PFDPort) value;
                // Each cell is labelled with the input-side description when picking targets and
                // the output-side description when picking sources.
                String text = p == EMPTY_PORT ? PFDDialogUtil.getEmptyNodeName()
                        : direction == 1 ? PFDDialogUtil.getInputNodePortDescription(p.getParentNode(), p)
                                : PFDDialogUtil.getOutputNodePortDescription(p.getParentNode(), p);
                super.getListCellRendererComponent(l, text, index, sel, focus);
                // The icon is set for every cell, including null for EMPTY_PORT, because the
                // renderer component is reused for all cells.
                setIcon(p == EMPTY_PORT ? null : PFDDialogUtil.getNodeTypeIcon(p.getParentNode()));
                return this;
            }
        });
        // The link's current far end: its to-port when picking a target, its from-port when
        // picking a source.
        PFDPort current = link == null ? null : direction == 1 ? link.getToPort() : link.getFromPort();
        // indexOf gives -1 when there is no link or its end is not listed; Math.max turns that
        // into 0, which selects "no node".
        list.setSelectedIndex(Math.max(0, ports.indexOf(current)));
        JScrollPane sp = new JScrollPane(list);
        sp.setPreferredSize(new Dimension(260, 200));
        add(sp, BorderLayout.CENTER);
    }

    public PFDPort getSelectedPort() {
        return (PFDPort) list.getSelectedValue();
    }

    /**
     * Shows the choice in a modal dialog: the chosen port, {@link #EMPTY_PORT} for "no node", or null when the
     * dialog is cancelled.
     */
    public static PFDPort showNodeSelectorDialog(Component parent, PFDView view, PFDPort port, PFDLink link,
            int direction) {
        final PFDNodeSelectorPanel panel = new PFDNodeSelectorPanel(view, port, link, direction);
        final JDialog dialog = new JDialog((Frame) PFDDialogUtil.getWindowForComponent(parent),
                RB.getStringResource("PFDNodeSelectorPanel.title.txt"), true);
        // A one-element array, so the anonymous listener can write the result; it stays null when
        // the dialog is cancelled or closed from its window.
        final PFDPort[] result = new PFDPort[1];
        JButton ok = new JButton(PFDDialogUtil.getOKButtonText());
        JButton cancel = new JButton(PFDDialogUtil.getCancelButtonText());
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                result[0] = panel.getSelectedPort();
                dialog.dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(panel, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter triggers OK.
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        // The dialog is modal, so setVisible blocks until a button disposes it, and result[0] is
        // read only after the choice is made.
        dialog.setVisible(true);
        return result[0];
    }
}
