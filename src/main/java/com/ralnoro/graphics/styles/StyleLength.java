package com.ralnoro.graphics.styles;

/** A length of a style: a number with a unit, "pt" (points, the default), "px" (pixels) or "in" (inches). */
public class StyleLength {

    private final double value;
    private final String unit;

    public StyleLength(double value, String unit) {
        this.value = value;
        this.unit = unit == null ? "pt" : unit;
    }

    /** Reads "1.5pt", "2px", "0.1in" or a bare number (points); <code>def</code> points when unreadable. */
    public static StyleLength parse(String s, double def) {
        if (s == null || s.trim().length() == 0) {
            return new StyleLength(def, "pt");
        }
        s = s.trim().toLowerCase();
        String unit = "pt";
        if (s.endsWith("pt") || s.endsWith("px") || s.endsWith("in")) {
            unit = s.substring(s.length() - 2);
            s = s.substring(0, s.length() - 2).trim();
        }
        try {
            return new StyleLength(Double.parseDouble(s), unit);
        } catch (NumberFormatException e) {
            return new StyleLength(def, "pt");
        }
    }

    public double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The length in pixels at a resolution (dots per inch; 0 for the screen's 72) relative to a reference size (not
     * used by absolute units).
     */
    public float toPixels(int dpi, int reference) {
        double d = dpi <= 0 ? 72 : dpi;
        if (unit.equals("px")) {
            return (float) value;
        } else if (unit.equals("in")) {
            return (float) (value * d);
        }
        return (float) (value * d / 72.0);
    }
}
