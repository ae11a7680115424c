/*
 * Drives a PFDView through its own mouse dispatch, its key listener and its named actions, then
 * checks the model and the view after each step. Before each test a fresh 800 by 600 view is built
 * holding two 80 by 40 nodes, A at (50, 50) and B at (300, 60), and every coordinate in the tests
 * is picked to land inside or outside those boxes. Each test body runs through
 * PFDModelXMLTest.onEdt. The helpers mouse, key and action turn coordinates, key codes and action
 * keys into the events the view handles.
 */
package com.ralnoro.graphics.components.pfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.Action;

import org.junit.Before;
import org.junit.Test;

/** Showing and editing a diagram and the view's actions, through the view's own event handling. */
public class PFDViewTest {

    /**
     * Reset by build before every test; a and b are the two nodes every test starts from, and
     * model is the view's own model, not a separate one.
     */
    private PFDView view;
    private PFDModel model;
    private PFDSimpleShapeNode a;
    private PFDSimpleShapeNode b;

    /**
     * The fixture goes through the same PFDModelXMLTest.onEdt helper as every test body, so all
     * Swing work in a test takes one route.
     */
    @Before
    public void setUp() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                build();
            }
        });
    }

    private void build() {
        view = new PFDView();
        // A new component is 0 by 0, so the size gives the view real bounds for the mouse events,
        // the drawing and the GIF export below.
        view.setSize(800, 600);
        model = view.getModel();
        // A spans x 50..130 and y 50..90, and B spans x 300..380 and y 60..100; the point is the
        // top-left corner, as the drag check below bears out.
        a = new PFDSimpleShapeNode(new Point(50, 50), new Dimension(80, 40), "A");
        b = new PFDSimpleShapeNode(new Point(300, 60), new Dimension(80, 40), "B");
        model.addPrimitive(a);
        model.addPrimitive(b);
    }

    /**
     * Sends a button-1 event with click count 1 through dispatchEvent, so it reaches the view's
     * mouse listeners as a real event would; modifiers carries the extended masks for the button
     * and shift.
     */
    private void mouse(int id, int x, int y, int modifiers) {
        view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
                MouseEvent.BUTTON1));
    }

    /**
     * Calls keyPressed directly instead of dispatching, so no keyboard focus is needed; the view
     * must have a key listener at index 0, and it must be the one that handles copy, paste and
     * delete.
     */
    private void key(int code, int modifiers) {
        // the view's own key listener, as the focused view would get the key
        view.getKeyListeners()[0].keyPressed(new KeyEvent(view, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                modifiers, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void editDiagramWithMouseAndKeys() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                editDiagramWithMouseAndKeysBody();
            }
        });
    }

    private void editDiagramWithMouseAndKeysBody() {
        // drag node A by (40, 30)
        mouse(MouseEvent.MOUSE_PRESSED, 90, 70, InputEvent.BUTTON1_DOWN_MASK);
        // The press at (90, 70) falls inside A's box (50..130 by 50..90), so it selects A and
        // starts a move.
        assertTrue(view.isSelected(a));
        mouse(MouseEvent.MOUSE_DRAGGED, 110, 85, InputEvent.BUTTON1_DOWN_MASK);
        mouse(MouseEvent.MOUSE_DRAGGED, 130, 100, InputEvent.BUTTON1_DOWN_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, 130, 100, 0);
        // The drag totals (130 - 90, 100 - 70) = (40, 30), which moves A's top-left from (50, 50)
        // to (90, 80); the two drag steps must add up to one move of that size.
        assertEquals(new Point(90, 80), a.getDrawable().getLocation());

        // shift-drag from A onto B draws a link
        mouse(MouseEvent.MOUSE_PRESSED, 120, 95, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        // After the move A spans 90..170 by 80..120, so (120, 95) is on A; pressing with shift
        // held must set drag mode 3.
        assertEquals(3, view.getDragMode());
        mouse(MouseEvent.MOUSE_DRAGGED, 330, 80, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        // (330, 80) lies inside B's box, so the release ends on B.
        mouse(MouseEvent.MOUSE_RELEASED, 330, 80, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(1, model.getAllLinks().size());
        PFDLink link = (PFDLink) model.getAllLinks().get(0);
        assertSame(a.getPort(), link.getFromPort());
        // The link runs from the node where the press started to the node where it was released.
        assertSame(b.getPort(), link.getToPort());

        // a link dropped on empty space is discarded
        mouse(MouseEvent.MOUSE_PRESSED, 120, 95, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        mouse(MouseEvent.MOUSE_DRAGGED, 600, 500, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, 600, 500, 0);
        // (600, 500) hits no node, so the count stays at the one link made above.
        assertEquals(1, model.getAllLinks().size());

        // copy and paste with the keyboard, then delete the copy
        view.clearSelections();
        view.selectPrimitive(b);
        key(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
        key(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
        // Two nodes, one link and the pasted copy give four, so links count in getNumPrimitives.
        assertEquals(4, model.getNumPrimitives());
        // Paste leaves the copy selected at index 0, which lets the delete key below remove the
        // copy and not B.
        PFDPrimitive copy = view.getSelectionList().getPrimitive(0);
        assertTrue(copy instanceof PFDSimpleShapeNode && copy != b);
        key(KeyEvent.VK_DELETE, 0);
        assertFalse(model.containsPrimitive(copy));

        // deleting a node removes its links
        view.selectPrimitive(b);
        // Deleting B must also drop the link from A to B, which leaves node A alone.
        key(KeyEvent.VK_DELETE, 0);
        assertEquals(0, model.getAllLinks().size());
        assertEquals(1, model.getAllNodes().size());
    }

    @Test
    public void viewActions() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                viewActionsBody();
            }
        });
    }

    private void viewActionsBody() {
        double scale = view.getScale();
        action("ACTION_ZOOM_INCREASE");
        assertTrue(view.getScale() > scale);
        action("ACTION_ZOOM_DECREASE");
        // Increase followed by decrease must restore the starting scale to within 1e-9.
        assertEquals(scale, view.getScale(), 1e-9);
        action("ACTION_ZOOM_FIT");
        assertEquals(view.getFitScale(), view.getScale(), 1e-9);

        action("ACTION_MODE_PAN");
        assertEquals(1, view.getMouseMode());
        action("ACTION_MODE_SELECT");
        assertEquals(0, view.getMouseMode());

        action("ACTION_TOGGLE_OVERVIEW");
        assertTrue(view.isOverviewVisible());
        action("ACTION_GRID_STYLE_DOT");
        assertEquals(1, view.getGridType());

        PFDLink link = new PFDLink(a.getPort(), b.getPort());
        model.addPrimitive(link);
        action("ACTION_LAYOUT_DOWN");
        // The link added just before gives the layout a flow from A to B, so the down layout puts
        // B below A and records "Down" on the model.
        assertTrue(b.getY() > a.getY());
        assertEquals("Down", model.getFlowDirection());

        view.selectAll();
        view.deselectPrimitive(link);
        // The link is deselected, so only A and B go into the group; the model then holds the link
        // and the group.
        action("ACTION_CREATE_GROUP");
        assertEquals(2, model.getNumPrimitives()); // the group and the link
        // The group is appended after the link, so it sits at index 1.
        PFDCollapsableNodeGroup group = (PFDCollapsableNodeGroup) model.getPrimitive(1);
        assertEquals(2, group.getGroupPrimitiveCount());
        // The group is expanded first, and ungroup must then return both nodes to the model.
        group.setCollapsed(false);
        group.ungroup();
        assertTrue(model.containsPrimitive(a) && model.containsPrimitive(b));

        // The file is written under the system temp folder and removed when the JVM exits;
        // saveToGif must report success and leave a non-empty file.
        File f = new File(System.getProperty("java.io.tmpdir"), "pfd-view-test.gif");
        f.deleteOnExit();
        assertTrue(view.saveToGif(f));
        assertTrue(f.length() > 0);
    }

    /**
     * Looks the action up by key and fails with the key as the message if it is absent; any
     * PFDAbstractAction has its selected flag flipped before it runs, so a toggle such as the
     * overview sees a changed state, and the key doubles as the event's command string.
     */
    private void action(String key) {
        Action a = view.getAction(key);
        assertNotNull(key, a);
        if (a instanceof com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction) {
            com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction pa =
                    (com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction) a;
            pa.setSelected(!pa.isSelected());
        }
        a.actionPerformed(new java.awt.event.ActionEvent(view, 0, key));
    }

    @Test
    public void scrollViewSurvivesChangesWithoutPropertyName() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                scrollViewSurvivesChangesWithoutPropertyNameBody();
            }
        });
    }

    private void scrollViewSurvivesChangesWithoutPropertyNameBody() {
        // PFDModel.setPrimitive fires type 7 with no property while the scroll view autoscrolls
        PFDScrollView sv = new PFDScrollView(view);
        // The scroll view first gets a view event and autoscroll is switched on, so the model
        // change that follows reaches it in that state.
        sv.viewChanged(new PFDViewEvent(view, 1));
        view.setAutoscrolls(true);
        model.setPrimitive(0, a);
        // The test passes only if setPrimitive returns without throwing; reading an action name
        // afterwards shows the view is still usable.
        assertEquals("Toolbar", view.getAction("ACTION_TOGGLE_TOOLBAR").getValue(Action.NAME));
    }

    @Test
    public void gradientTurnedOffFillsSolidAgain() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                // C is an icon node with a null icon, so a second node kind is covered alongside
                // A.
                PFDShapeIconNode c = new PFDShapeIconNode(new Point(50, 150), new Dimension(80, 40), null, "C");
                model.addPrimitive(c);
                a.setGradientColor(true);
                c.setGradientColor(true);
                java.awt.Graphics2D g = new java.awt.image.BufferedImage(400, 300,
                        java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics();
                // Each node is rendered with the gradient on and then again with it off, so the
                // brush checked below is the one left by the second render.
                a.render(g, view);
                c.render(g, view);
                a.setGradientColor(false);
                c.setGradientColor(false);
                a.render(g, view);
                c.render(g, view);
                assertEquals(2, a.getDrawable().getBrush().getStyle());
                assertEquals(2, c.getDrawable().getBrush().getStyle());
            }
        });
    }

    @Test
    public void windowMovedAtSameSizeIsLaidOut() throws Exception {
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                // The anonymous window draws nothing, so the test covers only where its parts are
                // placed.
                PFDWindow w = new PFDWindow() {
                    protected void draw(java.awt.Graphics2D g, PFDView v, boolean selected) {
                    }
                };
                w.setResizable(true);
                model.addPrimitive(w);
                // Moves the 100 by 100 box to (200, 300); the title bar must follow to the
                // top-left and the resize hot spot to 8 pixels in from the bottom-right, at (292,
                // 392).
                w.setForcedBBox(200, 300, 100, 100);
                assertEquals(new Point(200, 300), w.titleBar.getLocation());
                assertEquals(new Point(200 + 100 - 8, 300 + 100 - 8), w.resizeHotSpot.getLocation());
            }
        });
    }
}
