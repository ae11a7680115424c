/*
 * Each shape is a list of vertices given as fractions of the rectangle's width and height, listed
 * clockwise on screen (y grows down); points() scales them onto the rectangle and rounds to
 * integer Points.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/** The vertices (a Vector of Points) of flow chart shapes fitted to a rectangle. */
public final class PFDFlowChartShapes {

    private PFDFlowChartShapes() {
    }

    public static Vector createDiamond(Rectangle r) {
        return points(r, new double[][] { { .5, 0 }, { 1, .5 }, { .5, 1 }, { 0, .5 } });
    }

    public static Vector createHexagon(Rectangle r) {
        return points(r, new double[][] { { .25, 0 }, { .75, 0 }, { 1, .5 }, { .75, 1 }, { .25, 1 }, { 0, .5 } });
    }

    public static Vector createOctagon(Rectangle r) {
        // The fraction cut from each corner along both width and height.
        double c = 0.29;
        return points(r, new double[][] { { c, 0 }, { 1 - c, 0 }, { 1, c }, { 1, 1 - c }, { 1 - c, 1 }, { c, 1 },
                { 0, 1 - c }, { 0, c } });
    }

    public static Vector createParallelogram(Rectangle r) {
        return points(r, new double[][] { { .2, 0 }, { 1, 0 }, { .8, 1 }, { 0, 1 } });
    }

    /** A pentagon pointing right (an arrow-like box). */
    public static Vector createRightPentagon(Rectangle r) {
        return points(r, new double[][] { { 0, 0 }, { .75, 0 }, { 1, .5 }, { .75, 1 }, { 0, 1 } });
    }

    private static Vector points(Rectangle r, double[][] f) {
        Vector v = new Vector();
        for (int i = 0; i < f.length; i++) {
            // Example: r = (10,10,100,50) turns (.25,0) into (35,10) and (.75,1) into (85,60).
            v.add(new Point(r.x + (int) Math.round(f[i][0] * r.width), r.y + (int) Math.round(f[i][1] * r.height)));
        }
        return v;
    }
}
