/*
 * Describes a link's ends, both direct and outermost, its routing by orthogonal segments or break
 * points, and whether layout code takes it into account.
 */
package com.ralnoro.graphics.interfaces;

import java.awt.Point;

/** A link as an automatic layout sees it. */
public interface LinkLayoutInterface {

    NodeLayoutInterface getFromNode();

    NodeLayoutInterface getToNode();

    /**
     * LayoutStrategy.endNode falls back to these when the direct end node is null or not among its
     * visible nodes.
     */
    NodeLayoutInterface getTopFromNode();

    NodeLayoutInterface getTopToNode();

    void setFromNode(NodeLayoutInterface node, String port);

    void setToNode(NodeLayoutInterface node, String port);

    boolean isOrthogonal();

    void setOrthogonal(boolean b);

    boolean isCustomBreakPointsUsed();

    void setCustomBreakPointsUsed(boolean b);

    int getNumBreakPoints();

    Point[] getBreakPoints();

    Point getBreakPoint(int index);

    void addBreakPoint(Point p);

    void insertBreakPointAt(Point p, int index);

    void removeBreakPoint(Point p);

    void removeBreakPointAt(int index);

    void removeAllBreakPoints();

    void resetBreakPoints();

    void moveBreakPoint(Point p, int x, int y);

    void getFromLinkPoint(Point p, Point q);

    void getToLinkPoint(Point p, Point q);

    /**
     * LayoutStrategy keeps a link only when this and isLayoutAffected are both true and both
     * resolved ends are among its visible nodes.
     */
    boolean isVisible();

    boolean isLayoutAffected();
}
