package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;

/**
 * A window inside the diagram whose content is a text pane (notes, quick notes, status messages). The text pane sits
 * in a scroll pane shown through a component primitive; {@link #pack()} sizes the window to its text within the
 * window's minimum and maximum sizes.
 */
public abstract class PFDTextPaneWindow extends PFDWindow {

    private static final long serialVersionUID = 1L;

    protected JTextPane textEditPane;
    protected JScrollPane scrollPane;
    protected PFDComponentPrimitive componentPrimitive;
    /** Whether the user may edit the text. */
    protected boolean textEditable = true;
    /** Set by {@link #pack()} when the text is taller than the window can grow. */
    protected boolean needsVerticalScrollbar = false;
    /** The primitive a press on the window selects (the window itself by default). */
    protected PFDPrimitive selectPrimitive = this;

    public PFDTextPaneWindow() {
        super();
        textEditPane = new JTextPane();
        textEditPane.setOpaque(false);
        textEditPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane = new JScrollPane(textEditPane, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        componentPrimitive = new PFDComponentPrimitive(scrollPane);
        componentPrimitive.setSelectable(false);
        componentPrimitive.setDraggable(false);
        addPrimitive(componentPrimitive);
    }

    public JTextPane getTextPane() {
        return textEditPane;
    }

    public String getText() {
        return textEditPane.getText();
    }

    public void setText(String text) {
        textEditPane.setText(text == null ? "" : text);
        firePropertyChange("text");
    }

    /** Sizes the window to its text, between its minimum and maximum sizes. */
    public void pack() {
        Dimension minContent = getContentSize(minWindowSize);
        Dimension maxContent = getContentSize(maxWindowSize);
        int width = Math.max(1, minContent.width);
        textEditPane.setSize(width, Short.MAX_VALUE);
        int height = textEditPane.getPreferredSize().height;
        needsVerticalScrollbar = maxWindowSize.height != Integer.MAX_VALUE && height > maxContent.height;
        Dimension content = new Dimension(width, Math.max(minContent.height, Math.min(height, maxContent.height)));
        setPreferredSize(getWindowSize(content));
        layoutChildren();
    }

    protected void layoutChildren() {
        super.layoutChildren();
        if (componentPrimitive != null) {
            Rectangle r = getContentBounds();
            componentPrimitive.setBBox(r.x, r.y, Math.max(1, r.width), Math.max(1, r.height));
            scrollPane.setSize(Math.max(1, r.width), Math.max(1, r.height));
            scrollPane.doLayout();
            scrollPane.getViewport().doLayout();
            calculateBBox();
        }
    }

    protected void draw(Graphics2D g, PFDView v, boolean selected) {
        backgroundRect.paint(g);
        if (windowIcon.getIcon() != null) {
            windowIcon.paint(g);
        }
        titleText.paint(g);
        closeButton.paint(g);
        drawSeperator(g);
        textEditPane.setForeground(textEditable ? Color.black : new Color(40, 40, 40));
        componentPrimitive.paint(g);
        if (resizable) {
            drawResizeHandle(g);
        }
        if (selected) {
            drawSelection(g);
        }
    }

    public void setVisible(boolean b) {
        super.setVisible(b);
        if (scrollPane != null) {
            scrollPane.setVisible(b);
        }
    }

    public void mousePressed(java.awt.event.MouseEvent e) {
        super.mousePressed(e);
        if (theView != null && e.getSource() == this && selectPrimitive != this && selectPrimitive.isSelectable()
                && !theView.isSelected(selectPrimitive)) {
            theView.clearSelections();
            theView.selectPrimitive(selectPrimitive);
        }
    }
}
