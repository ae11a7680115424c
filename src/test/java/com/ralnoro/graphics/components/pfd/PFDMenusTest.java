/*
 * Shows a view in a frame around each test and works its pop-up menus: the properties item of a
 * table node opens a dialog that applies the typed label on close, and the expand and collapse
 * items change a work table group node. Menu items are read from the menu selection path while the
 * pop-up is shown, and that path is cleared each time. All Swing work runs on the event thread
 * except the polling for the dialog.
 */
package com.ralnoro.graphics.components.pfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The pop-up menus of a shown view: an item's property dialog, expand and collapse, their texts. */
public class PFDMenusTest {

    private PFDView view;
    private JFrame frame;

    @Before
    public void setUp() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                view = new PFDView();
                frame = new JFrame();
                frame.add(new PFDScrollView(view));
                frame.setSize(800, 500);
                frame.setVisible(true);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                frame.dispose();
            }
        });
    }

    /** The items of the pop-up menu of an item, or of the view's own for null. */
    private List<JMenuItem> menu(PFDPrimitive p) {
        // The shown pop-up is found through the default MenuSelectionManager, whose selected path
        // holds the open pop-up menu.
        view.showPopupMenu(new PFDPrimitive[] { p }, 10, 10);
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
        // Collects the menu items of every pop-up on the path, skipping separators and other
        // components.
        for (int i = 0; i < path.length; i++) {
            if (path[i] instanceof JPopupMenu) {
                Component[] cs = ((JPopupMenu) path[i]).getComponents();
                for (int j = 0; j < cs.length; j++) {
                    if (cs[j] instanceof JMenuItem) {
                        items.add((JMenuItem) cs[j]);
                    }
                }
            }
        }
        // Clearing the path closes the pop-up, so the next call starts with no menu open.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        return items;
    }

    /**
     * Returns the first item whose text equals the given text, or null, which makes a later
     * doClick fail with a NullPointerException.
     */
    private static JMenuItem item(List<JMenuItem> items, String text) {
        for (int i = 0; i < items.size(); i++) {
            if (text.equals(items.get(i).getText())) {
                return items.get(i);
            }
        }
        return null;
    }

    @Test
    public void propertyDialogOpensAtItsSizeAndAppliesTheTypedLabelOnClose() throws Exception {
        final PFDTableNode[] node = new PFDTableNode[1];
        final JMenuItem[] properties = new JMenuItem[1];
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                node[0] = new PFDTableNode(new Point(40, 40), new Dimension(120, 65), new DefaultTableModel(
                        new Object[][] { { "i", "o" } }, new Object[] { "In", "Out" }), "Orders");
                view.getModel().addPrimitive(node[0]);
                properties[0] = item(menu(node[0]), "Properties...");
            }
        });
        // The click is queued without waiting, so this thread stays free to look for the dialog
        // the click opens.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                properties[0].doClick();
            }
        });
        JDialog d = null;
        // Polls up to 50 times at 100 ms, about five seconds, and keeps the last showing JDialog
        // it finds.
        for (int i = 0; i < 50 && d == null; i++) {
            Thread.sleep(100);
            Window[] ws = Window.getWindows();
            for (int j = 0; j < ws.length; j++) {
                if (ws[j].isShowing() && ws[j] instanceof JDialog) {
                    d = (JDialog) ws[j];
                }
            }
        }
        assertNotNull(d);
        // The dialog must open at a usable size, more than 100 by 60 pixels.
        assertTrue(d.getSize().toString(), d.getWidth() > 100 && d.getHeight() > 60);
        final JDialog dialog = d;
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                ((JTextField) PFDDialogsTest.find(dialog, JTextField.class, 0)).setText("Customers");
                // the colour button, then Close
                ((JButton) PFDDialogsTest.find(dialog, JButton.class, 1)).doClick();
            }
        });
        // Closing both hides the dialog and applies the typed text to the node's label.
        assertFalse(dialog.isShowing());
        assertEquals("Customers", node[0].getLabel().getText());
    }

    @Test
    public void expandAndCollapseFromTheMenus() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                PFDWorkTableGroupNode merge = new PFDWorkTableGroupNode();
                PFDCompositeNode table = new PFDCompositeNode();
                merge.addWorkTable(table);
                merge.setLocation(300, 200);
                view.getModel().addPrimitive(merge);
                // The node is selected so that the view's own menu, opened with null below, acts
                // on it.
                view.selectPrimitive(merge);
                // A new group node starts collapsed, and Expand from its own menu opens it.
                assertTrue(merge.isCollapsed());
                item(menu(merge), "Expand").doClick();
                assertFalse(merge.isCollapsed());
                // The view's own menu is read by passing null, and every item in it must have
                // text.
                List<JMenuItem> own = menu(null);
                for (int i = 0; i < own.size(); i++) {
                    assertTrue("an item of the view's menu has no text", own.get(i).getText().length() > 0);
                }
                // Collapse from the view's menu acts on the selected node.
                item(own, "Collapse").doClick();
                assertTrue(merge.isCollapsed());
                // the tool bar shows the icon alone, and the text as its tip
                assertEquals("Collapse", view.getAction("ACTION_COLLAPSE").getValue(Action.SHORT_DESCRIPTION));
                // the collapsed node shows the work table's port on its side
                java.awt.Rectangle port = merge.getCollapsedOutputPort(table.getOutputPort()).getBBox();
                // The collapsed node's port box must touch the node's box, and the failure message
                // prints both.
                assertTrue(port + " beside " + merge.getBBox(), port.intersects(merge.getBBox()));
            }
        });
    }
}
