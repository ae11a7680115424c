package com.ralnoro.graphics.components.pfd;

import java.awt.Point;

/**
 * A node with a title area above a content area that shows a text, made by the palette's "PFDSASNode" button. The
 * node can be resized.
 */
public class PFDSASNode extends PFDCompoundRectangleNode implements PFDLabeledNodeInterface {

    private static final long serialVersionUID = 1L;

    protected PFDText contentText;

    /** An empty node at 0, 0 (as a saved diagram's node is made before its title and place are read). */
    public PFDSASNode() {
        this(new Point(0, 0), 1, "", "");
    }

    /**
     * @param loc     where the node goes
     * @param ports   not used: links meet the node's one port at its centre
     * @param title   the title text
     * @param content the text of the content area
     */
    public PFDSASNode(Point loc, int ports, String title, String content) {
        initialize();
        contentText = new PFDText(content);
        contentText.setSelectable(false);
        contentText.setMultiline(true);
        contentText.setHorizontalAlignment(1);
        contentText.setVerticalAlignment(1);
        addPrimitive(contentText);
        setTitleText(title);
        setResizable(true);
        setForcedBBox(loc.x, loc.y, 140, 70);
    }

    /** The title text. */
    public PFDText getLabel() {
        return titleText;
    }

    public String getContentText() {
        return contentText.getText();
    }

    public void setContentText(String text) {
        contentText.setText(text);
        layoutChildren();
    }

    protected void layoutContentArea(int x, int y, int width, int height) {
        if (contentText != null) {
            contentText.setWrapWidth(Math.max(1, width - 8));
            contentText.setClipHeight(Math.max(1, height - 8));
            contentText.setBBox(x + 4, y + 4, 0, 0);
        }
    }
}
