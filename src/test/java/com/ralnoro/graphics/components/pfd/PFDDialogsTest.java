/*
 * Creates two linked composite nodes and checks the link property dialog's arrow choice and the
 * connections dialog and panel for the target node; a recursive helper, also used by the menu
 * test, finds the n-th component of a class in a container tree.
 */
package com.ralnoro.graphics.components.pfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.components.pfd.ui.PFDConnectionsDialog;
import com.ralnoro.graphics.components.pfd.ui.PFDNodeConnectionsPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.Test;

/** The link property dialog and the connections dialog that the view's pop-up menu opens. */
public class PFDDialogsTest {

    /**
     * Starts the shared countdown at index, so index 0 returns the first match.
     */
    static Component find(Container c, Class type, int index) {
        int[] n = { index };
        return find(c, type, n);
    }

    /**
     * Searches depth first and counts a matching component before its children; the one-element
     * array carries the countdown through the recursion, and the short-circuit decrements it only
     * on a match. For index 1, the first match turns 1 into 0 and is skipped, and the second match
     * is returned. Null means there are fewer than index + 1 matches.
     */
    private static Component find(Container c, Class type, int[] n) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            if (type.isInstance(k) && n[0]-- == 0) {
                return k;
            }
            if (k instanceof Container) {
                Component f = find((Container) k, type, n);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void linkAndConnectionsDialogs() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                linkAndConnectionsDialogsBody();
            }
        });
    }

    private void linkAndConnectionsDialogsBody() {
        PFDView view = new PFDView();
        PFDCompositeNode a = new PFDCompositeNode();
        a.setTitleText("A");
        PFDCompositeNode b = new PFDCompositeNode();
        b.setTitleText("B");
        view.getModel().addPrimitive(a);
        view.getModel().addPrimitive(b);
        PFDLink link = view.createLink(a.getOutputPort(), b.getInputPort(), null);

        JDialog d = view.createPropertyDialog(new Frame(), link);
        // The dialog's first combo box is the arrow choice, and index 2 turns on the arrow at the
        // from end only.
        JComboBox arrows = (JComboBox) find(d.getContentPane(), JComboBox.class, 0);
        arrows.setSelectedIndex(2);
        assertTrue(link.isFromArrowVisible());
        assertFalse(link.isToArrowVisible());
        d.dispose();

        // The connections dialog keeps and returns the node it was given.
        PFDConnectionsDialog c = new PFDConnectionsDialog(view);
        c.setConnectionNode(b);
        assertEquals(b, c.getConnectionNode());
        c.dispose();
        PFDNodeConnectionsPanel panel = new PFDNodeConnectionsPanel(view);
        panel.setConnectionNode(b);
        // The panel's first table lists b's inputs and must show at least the link from a.
        JTable inputs = (JTable) find(panel, JTable.class, 0);
        assertTrue(inputs.getRowCount() >= 1);

    }
}
