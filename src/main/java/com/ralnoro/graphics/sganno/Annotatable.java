package com.ralnoro.graphics.sganno;

import com.ralnoro.graphics.styles.Style;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;

import org.w3c.dom.Document;

/**
 * The host of an {@link Annotate}: it converts between the points of its component and the data values the marks
 * are kept in, holds the annotation document and repaints.
 */
public interface Annotatable {

    /** The component point of the data values of a graph (overlay), or null. */
    Point2D convertDataToScreen(String overlayID, Object[] data);

    /** The data values of a graph at a component point, filled into <code>data</code> when it fits. */
    Object[] convertScreenToData(String overlayID, Point2D p, Object[] data);

    /** The id of the graph under a component point. */
    String getGraphIDAt(int x, int y);

    /** The data area of a graph. */
    Rectangle getDataBoundingBox(String id);

    Style getStyle();

    int getDPI();

    /** The text scale, in percent. */
    double getDPIScaleFactor();

    Dimension getAnnotationSize();

    void annotateRepaint();

    /** The document whose root element holds the marks. */
    Document getDocument();

    FontRenderContext getFontRenderContext();
}
