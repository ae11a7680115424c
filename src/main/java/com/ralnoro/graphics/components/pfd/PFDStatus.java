/*
 * Holds a node status as a string-keyed value map whose "ID" entry is the status kind. The
 * constructor fills it with a badge icon and tooltip, plus a 2-pixel outline for ERROR and
 * INVALID. Edits through the numeric property interface are staged: setPropertyValue puts them in
 * a pending table, getPropertyValue reads staged values before stored ones, and
 * applyPropertyChanges copies each into the map under the key keyOf gives, while
 * cancelPropertyChanges discards them. COLORS and MARKS are indexed by status id and feed both
 * getStatusColor and the nested badge icon.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;

/**
 * The status of a node: none (0), warning (1), error (2), processing (3), incomplete (4), complete (5) or invalid
 * (6), with the values a node shows for it, by key: "ID", "Tooltip", "MessageTitle", "MessgeContent",
 * "MessageHyperlinkListener", "MessageVisible", "Icon", "LineColor", "LineThickness".
 * <p>
 * Properties (for saving): 705 tool tip, 706 message title, 707 message text, 708 status id, 709 message shown.
 */
public class PFDStatus implements PropertyInterface {

    public static final int NONE = 0;
    public static final int WARNING = 1;
    public static final int ERROR = 2;
    public static final int PROCESSING = 3;
    public static final int INCOMPLETE = 4;
    public static final int COMPLETE = 5;
    public static final int INVALID = 6;

    /**
     * Indexed by status id; entry 0 is null because NONE has no colour, and the array length
     * bounds the ids that get an icon.
     */
    private static final Color[] COLORS = { null, new Color(235, 170, 0), new Color(200, 30, 30),
            new Color(40, 110, 200), new Color(150, 150, 150), new Color(40, 150, 60), new Color(120, 60, 160) };
    /**
     * The mark drawn in the badge for each id, indexed like COLORS.
     */
    private static final String[] MARKS = { "", "!", "x", "~", "?", "v", "/" };

    /**
     * Current values by name key; putValue removes a key for null rather than storing it.
     */
    private final Map values = new HashMap();
    /**
     * Staged edits keyed by Integer property id; only supported ids with non-null values get in,
     * through setPropertyValue.
     */
    private final Hashtable pending = new Hashtable();

    protected PFDStatus(int id) {
        values.put("ID", Integer.valueOf(id));
        // Ids 1 to 6 get a badge and a tooltip, while NONE and unknown ids keep only their ID; for
        // ERROR the key passed is PFDStatus.type2.txt.
        if (id > 0 && id < COLORS.length) {
            values.put("Icon", new StatusIcon(id));
            values.put("Tooltip", RB.getStringResource("PFDStatus.type" + id + ".txt"));
        }
        // Only error and invalid get an outline, in their own status colour and 2 pixels thick.
        if (id == ERROR || id == INVALID) {
            values.put("LineColor", COLORS[id]);
            values.put("LineThickness", Float.valueOf(2f));
        }
    }

    /** A new status of the given kind. */
    public static PFDStatus getInstance(int id) {
        return new PFDStatus(id);
    }

    public int getID() {
        Integer i = (Integer) values.get("ID");
        // A missing ID, for example after putValue("ID", null), reads as NONE.
        return i == null ? NONE : i.intValue();
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    /** Stores a value; null removes the key. */
    public void putValue(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** The colour that marks this kind of status. */
    public static Color getStatusColor(int id) {
        return id > 0 && id < COLORS.length ? COLORS[id] : null;
    }

    // ------------------------------------------------------------------ properties

    private static String keyOf(int id) {
        // Maps property ids to value keys; unknown ids give null, which isPropertySupported uses
        // to reject them.
        switch (id) {
        case 705:
            return "Tooltip";
        case 706:
            return "MessageTitle";
        case 707:
            return "MessgeContent";
        case 708:
            return "ID";
        case 709:
            return "MessageVisible";
        default:
            return null;
        }
    }

    public boolean applyPropertyChanges() {
        return applyPropertyChanges(null);
    }

    public boolean applyPropertyChanges(Object source) {
        // The ids are copied first because removing from the Hashtable while iterating its key set
        // would fail; the source argument is not used and the result is true in every case.
        Vector ids = new Vector(pending.keySet());
        for (int i = 0; i < ids.size(); i++) {
            Integer id = (Integer) ids.get(i);
            putValue(keyOf(id.intValue()), pending.remove(id));
        }
        return true;
    }

    public void cancelPropertyChanges() {
        pending.clear();
    }

    public void cancelPropertyChanges(Object source) {
        pending.clear();
    }

    public int getNumberPendingProperties() {
        return pending.size();
    }

    public int[] getPendingChanges() {
        return getPendingChanges(null);
    }

    public int[] getPendingChanges(Object source) {
        Vector ids = new Vector(pending.keySet());
        int[] r = new int[ids.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((Integer) ids.get(i)).intValue();
        }
        return r;
    }

    public Object getPropertyValue(int id) {
        // A staged value shadows the stored one until it is applied or cancelled.
        if (pending.containsKey(Integer.valueOf(id))) {
            return pending.get(Integer.valueOf(id));
        }
        String key = keyOf(id);
        return key == null ? null : values.get(key);
    }

    public boolean hasUserSetValue(int id) {
        // True only between setPropertyValue and the next apply or cancel.
        return isPropertyPending(id);
    }

    public boolean isPropertyPending(int id) {
        return pending.containsKey(Integer.valueOf(id));
    }

    public boolean isPropertySupported(int id) {
        return keyOf(id) != null;
    }

    public boolean setPropertyValue(int id, Object value) {
        // Unknown ids and null values are refused with false, so a staged change can never clear a
        // key.
        if (!isPropertySupported(id) || value == null) {
            return false;
        }
        pending.put(Integer.valueOf(id), value);
        return true;
    }

    /** A round badge in the status colour with a mark. */
    static class StatusIcon implements Icon {
        /**
         * Set only by the PFDStatus constructor, which builds an icon for ids 1 to 6 alone, so
         * COLORS[id] is not null here.
         */
        private final int id;

        StatusIcon(int id) {
            this.id = id;
        }

        public int getIconWidth() {
            return 14;
        }

        public int getIconHeight() {
            return 14;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // Works on a copy of the graphics so the hint, colour, stroke and font changes end
            // with dispose. The mark is centred in the 13-pixel disc: with ascent 10 and descent 3
            // the baseline lands at y + 10, so the glyph spans y to y + 13.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setColor(COLORS[id]);
            g2d.fillOval(x, y, 13, 13);
            g2d.setColor(Color.white);
            g2d.setStroke(new BasicStroke(1));
            g2d.setFont(g2d.getFont().deriveFont(java.awt.Font.BOLD, 10f));
            java.awt.FontMetrics fm = g2d.getFontMetrics();
            String m = MARKS[id];
            g2d.drawString(m, x + (13 - fm.stringWidth(m)) / 2, y + (13 + fm.getAscent() - fm.getDescent()) / 2);
            g2d.dispose();
        }
    }
}
