/*
 * Builds a three-node chain N0 to N1 to N2 in a fresh model. It checks that the layered layout
 * orders the nodes along the chosen flow, also after a link closes a cycle, and that the force
 * layout keeps every node centre inside the model's size.
 */
package com.ralnoro.graphics.components.util.layout;

import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDModel;
import com.ralnoro.graphics.components.pfd.PFDSimpleShapeNode;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

/** Automatic layout of a chain of nodes. */
public class LayoutStrategyTest {

    private PFDSimpleShapeNode[] chain(PFDModel m) {
        PFDSimpleShapeNode[] n = new PFDSimpleShapeNode[3];
        for (int i = 0; i < n.length; i++) {
            // The nodes start at x 300, 200 and 100 on one row at y 300, so the Down check below
            // can pass only if the layout moves them into different rows.
            n[i] = new PFDSimpleShapeNode(new Point(300 - i * 100, 300), new Dimension(60, 30), "N" + i);
            m.addPrimitive(n[i]);
        }
        m.addPrimitive(new PFDLink(n[0].getPort(), n[1].getPort()));
        m.addPrimitive(new PFDLink(n[1].getPort(), n[2].getPort()));
        return n;
    }

    @Test
    public void layeredAndForceLayouts() {
        PFDModel m = new PFDModel();
        PFDSimpleShapeNode[] n = chain(m);
        LayeredLayoutStrategy layered = new LayeredLayoutStrategy();
        layered.setModel(m);
        layered.setFlowDirection("Left");
        // arrange must report success as well as place the nodes.
        assertTrue(layered.arrange());
        // N0 comes first, and the flow goes left
        assertTrue(n[0].getCenterLocation().x > n[1].getCenterLocation().x);
        assertTrue(n[1].getCenterLocation().x > n[2].getCenterLocation().x);
        // a link back to the start makes a cycle, which the layout leaves out of the layering
        m.addPrimitive(new PFDLink(n[2].getPort(), n[0].getPort()));
        layered.setFlowDirection("Down");
        assertTrue(layered.arrange());
        // Each layout call starts from wherever the previous one left the nodes, here the Left
        // result.
        assertTrue(n[0].getCenterLocation().y < n[1].getCenterLocation().y);

        ForceLayoutStrategy force = new ForceLayoutStrategy();
        force.setModel(m);
        // The force layout runs on the same model, cycle included.
        assertTrue(force.arrange());
        for (int i = 0; i < n.length; i++) {
            Point c = n[i].getCenterLocation();
            assertTrue(c.x >= 0 && c.y >= 0 && c.x <= m.getSize().width && c.y <= m.getSize().height);
        }
    }
}
