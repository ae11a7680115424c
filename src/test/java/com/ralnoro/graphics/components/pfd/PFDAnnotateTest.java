/*
 * Shows a view with one shape node at half scale, then drives the annotation layer over it with
 * synthetic mouse events and tool bar clicks: a rectangle is drawn, selected and dragged, and its
 * stored coordinates are checked in model units. The layer and annotation handler fields are set
 * in the body after the view is shown, and the mouse and tool helpers depend on them, so the
 * helpers must not run before that.
 */
package com.ralnoro.graphics.components.pfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.sganno.Annotate;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.Test;
import org.w3c.dom.Element;

/** Marks drawn with the annotation tool bar on the layer over a view, selected and moved. */
public class PFDAnnotateTest {

    private PFDAnnotateComponent layer;
    private PFDAnnotate anno;

    /**
     * Sends a left-button event with click count 1 straight to the layer at layer coordinates;
     * press, drag and release must come in that order to form one gesture.
     */
    private void mouse(int id, int x, int y) {
        layer.dispatchEvent(new MouseEvent(layer, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y,
                1, false, MouseEvent.BUTTON1));
    }

    /**
     * Clicks each tool bar button whose text matches the name exactly; every tool bar component is
     * cast to AbstractButton.
     */
    private void tool(String name) {
        Component[] tools = anno.getAnnotationToolBar().getComponents();
        for (int i = 0; i < tools.length; i++) {
            if (name.equals(((AbstractButton) tools[i]).getText())) {
                ((AbstractButton) tools[i]).doClick();
            }
        }
    }

    @Test
    public void drawSelectAndMoveMarks() throws Exception {
        // The body runs on the event thread through the XML test's helper, which rethrows its
        // failures here.
        PFDModelXMLTest.onEdt(new Runnable() {
            public void run() {
                drawSelectAndMoveMarksBody();
            }
        });
    }

    private void drawSelectAndMoveMarksBody() {
        PFDView view = new PFDView();
        JFrame frame = new JFrame();
        frame.add(new PFDScrollView(view));
        frame.setSize(700, 500);
        frame.setVisible(true);
        try {
            PFDSimpleShapeNode a = new PFDSimpleShapeNode(new Point(50, 50), new Dimension(80, 40), "A");
            view.getModel().addPrimitive(a);
            layer = view.getAnnotateComponent();
            anno = (PFDAnnotate) layer.getPFDAnnotate();
            // The layer covers the whole view, so it can take presses anywhere over it.
            assertEquals(view.getSize(), layer.getSize());
            view.setScale(0.5);
            // The document width before drawing shows below that a mark far to the right widens
            // the document.
            int width = view.getDocumentSize().width;

            // select mode: a click off the marks falls through to the view
            tool("Select");
            // No mark exists yet, so in select mode the layer does not claim (20, 20); with the
            // rectangle tool it claims that point, so drawing can start anywhere.
            assertFalse(layer.contains(20, 20));
            tool("Rectangle");
            assertTrue(layer.contains(20, 20));
            // At scale 0.5 the screen x values 400 and 500 become model x1 = 400 / 0.5 = 800 and
            // x2 = 500 / 0.5 = 1000.
            mouse(MouseEvent.MOUSE_PRESSED, 400, 200);
            mouse(MouseEvent.MOUSE_DRAGGED, 500, 260);
            mouse(MouseEvent.MOUSE_RELEASED, 500, 260);
            Element mark = (Element) anno.getAnnotationElement().getFirstChild();
            assertEquals("Rectangle", mark.getTagName());
            // kept in model points: the view shows them at half size
            assertEquals(800.0, Double.parseDouble(mark.getAttribute("x1")), 0);
            assertEquals(1000.0, Double.parseDouble(mark.getAttribute("x2")), 0);
            assertTrue(view.getDocumentSize().width >= 1000 && width < 1000);

            tool("Select");
            // A point on the rectangle's left edge hits the mark, but a point inside it does not.
            assertTrue(layer.contains(400, 230));
            assertFalse(layer.contains(450, 230));
            // Node a is selected first so the test can see the press on the mark take the
            // selection away from it.
            view.selectPrimitive(a);
            mouse(MouseEvent.MOUSE_PRESSED, 400, 230);
            Annotate annotate = (Annotate) anno.getAnnotateObject();
            assertSame(mark, annotate.getAnnotateElementSelected());
            assertFalse(view.isSelected(a));
            // A drag of 20 by 10 screen points moves the mark by 40 by 20 model points: x1 goes
            // from 800 to 840 and y1 from 400 to 420, so its right edge reaches 1040.
            mouse(MouseEvent.MOUSE_DRAGGED, 420, 240);
            mouse(MouseEvent.MOUSE_RELEASED, 420, 240);
            assertEquals(840.0, Double.parseDouble(mark.getAttribute("x1")), 0);
            assertEquals(420.0, Double.parseDouble(mark.getAttribute("y1")), 0);
            assertTrue(anno.getAnnotateBounds().getMaxX() >= 1040);

            // Clearing the view's selections also drops the selected annotation.
            view.clearSelections();
            assertNull(annotate.getAnnotateElementSelected());
        } finally {
            // The frame is disposed even when an assertion fails, so no window stays open for
            // later tests.
            frame.dispose();
        }
    }
}
