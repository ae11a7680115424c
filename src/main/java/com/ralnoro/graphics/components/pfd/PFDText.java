/*
 * Lays text out into lines and a bounding box from an anchor and alignments, then draws those
 * lines, or for HTML a JLabel, into that box. Every setter that changes size or position calls
 * relayout, which reruns layoutText and fires a "bbox" change. layoutText splits paragraphs, wraps
 * or truncates them, drops lines past maxLines or the clip height, and places the box around the
 * anchor. render reuses the cached lines, lineHeight and ascent; these and the font are transient,
 * so each is rebuilt on demand when null.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * A text primitive. It is placed by an anchor point (the location given to setBBox; with a width and height given,
 * the point of that box that the alignments name) and the alignments tell which side of the text lies on the anchor:
 * horizontal 0 centre, 1 left edge (text runs right), 2 right edge; vertical 0 centre, 1 top edge (text runs down),
 * 2 bottom edge. The bounding box is the box of the laid-out text.
 * <p>
 * Text wraps at the wrap width (when it is above 0) at word breaks, or is cut with "..." when lines are truncated;
 * multi-line text also breaks at line feeds. A clip height and a maximum line count drop the lines beyond them.
 * Text that starts with <code>&lt;html&gt;</code> is drawn as HTML.
 */
public class PFDText extends PFDPrimitive {

    private static final long serialVersionUID = 1L;

    private String text = "";
    private String fontName = "Dialog";
    private int fontSize = 11;
    private int fontStyle = Font.PLAIN;
    /**
     * Cache built from the three font fields and cleared when any of them changes; read it through
     * getFont.
     */
    private transient Font font;
    private Color foreground = Color.black;
    private Color background = null;
    /**
     * The background is filled only when this is false and a background colour is set.
     */
    private boolean transparent = true;
    private int horizontalAlignment = 0;
    private int verticalAlignment = 0;
    /**
     * 0 turns off both wrapping and width truncation.
     */
    private int wrapWidth = 0;
    private boolean multiline = false;
    private int maxLines = 0;
    private boolean truncateLines = false;
    /**
     * 0 means no limit; otherwise lines that don't fit wholly are dropped, keeping at least one.
     */
    private int clipHeight = 0;
    private boolean clipping = false;
    /**
     * Used in render only while clipping is on; setLocation moves it with the text.
     */
    private Rectangle clipRectangle = null;

    /**
     * The point or box given to setBBox; a width or height of 0 makes that axis a bare point.
     */
    private int anchorX, anchorY, anchorW, anchorH;
    /**
     * Layout results shared with render and the line getters; lines stays empty for HTML text.
     */
    private transient Vector lines;
    private transient int lineHeight;
    private transient int ascent;

    public PFDText() {
        this("");
    }

    public PFDText(String text) {
        super();
        this.text = text == null ? "" : text;
        // Text is neither selectable nor draggable by default; the first layout anchors it at 0,0.
        selectable = false;
        draggable = false;
        layoutText();
    }

    // ------------------------------------------------------------------ layout

    /** Lays the text out again and recomputes its box. */
    public void forceUpdate() {
        layoutText();
        firePropertyChange("bbox");
    }

    private void relayout() {
        layoutText();
        firePropertyChange("bbox");
    }

    protected void layoutText() {
        Font f = getFont();
        FontRenderContext frc = PFDUtil.getFontRenderContext();
        // Measuring "Xg" gives a height covering ascenders and descenders; the bounds' y is
        // negative above the baseline, so its negation is the ascent.
        Rectangle2D ref = f.getStringBounds("Xg", frc);
        lineHeight = (int) Math.ceil(ref.getHeight());
        ascent = (int) Math.ceil(-ref.getY());
        lines = new Vector();
        int width;
        int height;
        // The HTML size comes from the label's preferred size, which already honours the wrap
        // width; only the clip height trims it.
        if (isHTML()) {
            JLabel l = htmlLabel();
            java.awt.Dimension d = l.getPreferredSize();
            width = d.width;
            height = d.height;
            if (clipHeight > 0) {
                height = Math.min(height, clipHeight);
            }
        } else {
            Vector paragraphs = new Vector();
            if (multiline) {
                // Delimiters are returned so blank lines survive: a line feed right after another
                // one, or at the start, adds an empty paragraph. "a\n\nb" gives "a", "", "b";
                // "a\n" gives just "a"; empty text gives one empty paragraph.
                StringTokenizer st = new StringTokenizer(text, "\n", true);
                String last = "\n";
                while (st.hasMoreTokens()) {
                    String s = st.nextToken();
                    if (s.equals("\n")) {
                        if (last.equals("\n")) {
                            paragraphs.add("");
                        }
                    } else {
                        paragraphs.add(s);
                    }
                    last = s;
                }
                if (paragraphs.isEmpty()) {
                    paragraphs.add("");
                }
            } else {
                paragraphs.add(text.replace('\n', ' '));
            }
            for (int i = 0; i < paragraphs.size(); i++) {
                String p = (String) paragraphs.get(i);
                // Only paragraphs wider than the wrap width are changed; with truncation each one
                // stays a single line.
                if (wrapWidth > 0 && width(p, f, frc) > wrapWidth) {
                    if (truncateLines) {
                        lines.add(truncate(p, f, frc));
                    } else {
                        wrap(p, f, frc, lines);
                    }
                } else {
                    lines.add(p);
                }
            }
            // Example: clip height 30 and line height 14 keep 2 lines; the floor of 1 keeps one
            // line even when the clip is shorter than a line.
            int keep = lines.size();
            if (maxLines > 0) {
                keep = Math.min(keep, maxLines);
            }
            if (clipHeight > 0) {
                keep = Math.min(keep, Math.max(1, clipHeight / Math.max(1, lineHeight)));
            }
            // The last kept line gets "..." to show that lines were dropped, then is cut back to
            // the wrap width; with no wrap width nothing is cut.
            if (keep < lines.size()) {
                lines.setSize(keep);
                String lastLine = (String) lines.get(keep - 1);
                if (!lastLine.endsWith("...")) {
                    lines.set(keep - 1, truncateTo(lastLine + "...", f, frc,
                            wrapWidth > 0 ? wrapWidth : Integer.MAX_VALUE));
                }
            }
            width = 0;
            for (int i = 0; i < lines.size(); i++) {
                width = Math.max(width, width((String) lines.get(i), f, frc));
            }
            // Empty text still holds one empty line but gets height 0.
            height = text.length() == 0 ? 0 : lines.size() * lineHeight;
        }
        int ax = anchorX;
        int ay = anchorY;
        // With a box, the anchor moves to the box point the alignment names: centre, right or
        // bottom edge, or it stays at the left or top.
        if (anchorW > 0) {
            ax += horizontalAlignment == 0 ? anchorW / 2 : horizontalAlignment == 2 ? anchorW : 0;
        }
        if (anchorH > 0) {
            ay += verticalAlignment == 0 ? anchorH / 2 : verticalAlignment == 2 ? anchorH : 0;
        }
        // Example: setBBox(100, 50, 40, 20) with both alignments 0 and text 30 by 14 puts the
        // anchor at 120,60 and the box at 105,53.
        int x = horizontalAlignment == 0 ? ax - width / 2 : horizontalAlignment == 2 ? ax - width : ax;
        int y = verticalAlignment == 0 ? ay - height / 2 : verticalAlignment == 2 ? ay - height : ay;
        bbox.setBounds(x, y, width, height);
    }

    /**
     * Rounded up so the box is at least as wide as the measured text.
     */
    private static int width(String s, Font f, FontRenderContext frc) {
        return s.length() == 0 ? 0 : (int) Math.ceil(f.getStringBounds(s, frc).getWidth());
    }

    private String truncate(String s, Font f, FontRenderContext frc) {
        return truncateTo(s, f, frc, wrapWidth);
    }

    /**
     * Returns s when it fits, otherwise the longest prefix plus "..." that fits, trying one
     * character shorter each time; a trailing "..." is stripped first so it is not doubled. If not
     * even one character fits, "..." alone is returned, however wide.
     */
    private static String truncateTo(String s, Font f, FontRenderContext frc, int w) {
        if (width(s, f, frc) <= w) {
            return s;
        }
        String base = s.endsWith("...") ? s.substring(0, s.length() - 3) : s;
        for (int n = base.length(); n > 0; n--) {
            String t = base.substring(0, n) + "...";
            if (width(t, f, frc) <= w) {
                return t;
            }
        }
        return "...";
    }

    /**
     * Greedy wrap on spaces, where runs of spaces act as one break. A word joins the line if the
     * result fits or the line is empty. A word wider than the wrap width is split into chunks cut
     * back one character at a time until they fit, and its tail carries on as the current line. A
     * lone character that is still too wide stays, which ends the split. The last line is added in
     * every case.
     */
    private void wrap(String p, Font f, FontRenderContext frc, Vector out) {
        StringTokenizer st = new StringTokenizer(p, " ");
        String line = "";
        while (st.hasMoreTokens()) {
            String word = st.nextToken();
            String tryLine = line.length() == 0 ? word : line + " " + word;
            if (width(tryLine, f, frc) <= wrapWidth || line.length() == 0) {
                line = tryLine;
                while (width(line, f, frc) > wrapWidth && line.length() > 1) {
                    int cut = line.length() - 1;
                    while (cut > 1 && width(line.substring(0, cut), f, frc) > wrapWidth) {
                        cut--;
                    }
                    out.add(line.substring(0, cut));
                    line = line.substring(cut);
                }
            } else {
                out.add(line);
                line = word;
            }
        }
        out.add(line);
    }

    /**
     * Swing keeps a label's HTML view in its "html" client property; sizing that view to the wrap
     * width and reading its vertical span gives the wrapped height. Text that already fits keeps
     * its natural size.
     */
    private JLabel htmlLabel() {
        JLabel l = new JLabel(text);
        l.setFont(getFont());
        l.setForeground(foreground);
        if (wrapWidth > 0) {
            java.awt.Dimension d = l.getPreferredSize();
            if (d.width > wrapWidth) {
                javax.swing.text.View view = (javax.swing.text.View) l.getClientProperty("html");
                if (view != null) {
                    view.setSize(wrapWidth, 0);
                    float h = view.getPreferredSpan(javax.swing.text.View.Y_AXIS);
                    l.setPreferredSize(new java.awt.Dimension(wrapWidth, (int) Math.ceil(h)));
                }
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ drawing

    protected void render(Graphics2D g2d, PFDView v) {
        // Empty text draws nothing, not even the background.
        if (text.length() == 0) {
            return;
        }
        // The old clip is restored at the end so the clip rectangle does not reach later drawing.
        Shape oldClip = g2d.getClip();
        if (clipping && clipRectangle != null) {
            g2d.clip(clipRectangle);
        }
        if (!transparent && background != null) {
            g2d.setColor(background);
            g2d.fillRect(bbox.x, bbox.y, bbox.width, bbox.height);
        }
        if (isHTML()) {
            JLabel l = htmlLabel();
            l.setSize(bbox.width, bbox.height);
            // The label paints at its own origin, so it gets a graphics translated and clipped to
            // the box.
            Graphics2D g = (Graphics2D) g2d.create(bbox.x, bbox.y, bbox.width, bbox.height);
            l.paint(g);
            g.dispose();
        } else {
            // Lines are missing after deserialization because the field is transient.
            if (lines == null) {
                layoutText();
            }
            g2d.setFont(getFont());
            g2d.setColor(foreground);
            g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            FontRenderContext frc = PFDUtil.getFontRenderContext();
            for (int i = 0; i < lines.size(); i++) {
                String s = (String) lines.get(i);
                int w = width(s, getFont(), frc);
                // Each line is aligned within the box by its own width; baselines step down by
                // lineHeight, starting at the top plus the ascent.
                int x = horizontalAlignment == 0 ? bbox.x + (bbox.width - w) / 2
                        : horizontalAlignment == 2 ? bbox.x + bbox.width - w : bbox.x;
                g2d.drawString(s, x, bbox.y + i * lineHeight + ascent);
            }
        }
        g2d.setClip(oldClip);
    }

    /**
     * Selected text draws the same as unselected text.
     */
    protected void renderSelected(Graphics2D g2d, PFDView v) {
        render(g2d, v);
    }

    // ------------------------------------------------------------------ geometry

    public void setBBox(int x, int y, int w, int h) {
        // Negative sizes become 0, which makes x,y a plain anchor point instead of a box.
        anchorX = x;
        anchorY = y;
        anchorW = Math.max(0, w);
        anchorH = Math.max(0, h);
        relayout();
    }

    public void setLocation(int x, int y) {
        // Moves by the offset from the current box origin, shifting the anchor and the clip
        // rectangle by the same amount; an unchanged position means no relayout and no event.
        int dx = x - bbox.x;
        int dy = y - bbox.y;
        if (dx == 0 && dy == 0) {
            return;
        }
        anchorX += dx;
        anchorY += dy;
        if (clipRectangle != null) {
            clipRectangle.translate(dx, dy);
        }
        relayout();
    }

    public void setForcedBBox(int x, int y, int w, int h) {
        // Anchors just as setBBox does; the text box still comes from the layout, not from w and
        // h.
        setBBox(x, y, w, h);
    }

    // ------------------------------------------------------------------ properties

    public String getText() {
        return text;
    }

    public void setText(String s) {
        if (s == null) {
            s = "";
        }
        // Equal text stops here without a relayout or events; otherwise "bbox" fires before
        // "text".
        if (s.equals(text)) {
            return;
        }
        text = s;
        relayout();
        firePropertyChange("text");
    }

    public boolean isEmpty() {
        // Whitespace-only text counts as empty here, although render still draws it.
        return text.trim().length() == 0;
    }

    public boolean isHTML() {
        // Case-insensitive check that the text starts with <html>.
        return text.regionMatches(true, 0, "<html>", 0, 6);
    }

    public Font getFont() {
        if (font == null) {
            font = new Font(fontName, fontStyle, fontSize);
        }
        return font;
    }

    public void setFont(Font f) {
        if (f == null) {
            return;
        }
        // The parts are stored as well so the font can be rebuilt when the transient cache is
        // gone; a null font is ignored.
        fontName = f.getName();
        fontStyle = f.getStyle();
        fontSize = f.getSize();
        font = f;
        relayout();
    }

    public void setFontName(String n) {
        fontName = n;
        font = null;
        relayout();
    }

    public void setFontSize(int s) {
        fontSize = s;
        font = null;
        relayout();
    }

    public void setFontStyle(int s) {
        fontStyle = s;
        font = null;
        relayout();
    }

    public Color getForeground() {
        return foreground;
    }

    public void setForeground(Color c) {
        // A colour change leaves the size alone, so there is no relayout.
        foreground = c;
        firePropertyChange("foreground");
    }

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color c) {
        background = c;
        firePropertyChange("background");
    }

    public void setTransparent(boolean b) {
        // No event or relayout; the next render uses the new value.
        transparent = b;
    }

    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(int a) {
        if (a == horizontalAlignment) {
            return;
        }
        horizontalAlignment = a;
        relayout();
    }

    public int getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(int a) {
        if (a == verticalAlignment) {
            return;
        }
        verticalAlignment = a;
        relayout();
    }

    public int getWrapWidth() {
        return wrapWidth;
    }

    public void setWrapWidth(int w) {
        if (w == wrapWidth) {
            return;
        }
        wrapWidth = w;
        relayout();
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean b) {
        multiline = b;
        relayout();
    }

    public void setMaxLines(int n) {
        maxLines = n;
        relayout();
    }

    public boolean isTruncateLines() {
        return truncateLines;
    }

    public void setTruncateLines(boolean b) {
        truncateLines = b;
        relayout();
    }

    public void setClipHeight(int h) {
        if (h == clipHeight) {
            return;
        }
        clipHeight = h;
        relayout();
    }

    public void setClipping(boolean b) {
        clipping = b;
    }

    public void setClipRectangle(Rectangle r) {
        // Copied, so later changes to the caller's rectangle don't move the clip.
        clipRectangle = r == null ? null : new Rectangle(r);
    }

    public int getLineHeight() {
        // Lays out on demand when the transient layout is missing.
        if (lines == null) {
            layoutText();
        }
        return lineHeight;
    }

    /**
     * HTML text leaves the line list empty, so the count is 0 for it.
     */
    public int getNumLines() {
        if (lines == null) {
            layoutText();
        }
        return lines.size();
    }

    // ------------------------------------------------------------------ copying

    public Object cloneObject(Hashtable table) {
        // The constructor's layout is redone by copyObject once every field has been copied.
        PFDText clone = new PFDText(text);
        table.put(this, clone);
        copyObject(clone);
        return clone;
    }

    public void copyObject(PFDText t) {
        super.copyObject(t);
        t.text = text;
        t.fontName = fontName;
        t.fontSize = fontSize;
        t.fontStyle = fontStyle;
        t.font = null;
        t.foreground = foreground;
        t.background = background;
        t.transparent = transparent;
        t.horizontalAlignment = horizontalAlignment;
        t.verticalAlignment = verticalAlignment;
        t.wrapWidth = wrapWidth;
        t.multiline = multiline;
        t.maxLines = maxLines;
        t.truncateLines = truncateLines;
        t.clipHeight = clipHeight;
        t.clipping = clipping;
        // A fresh rectangle, so moving one text does not move the other's clip.
        t.clipRectangle = clipRectangle == null ? null : new Rectangle(clipRectangle);
        t.anchorX = anchorX;
        t.anchorY = anchorY;
        t.anchorW = anchorW;
        t.anchorH = anchorH;
        t.layoutText();
    }
}
