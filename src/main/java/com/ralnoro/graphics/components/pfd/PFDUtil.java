package com.ralnoro.graphics.components.pfd;

import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

/** Small drawing helpers of the diagram. */
public final class PFDUtil {

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private PFDUtil() {
    }

    /** The colour <code>ratio</code> of the way from <code>a</code> to <code>b</code>. */
    public static Color blend(Color a, Color b, double ratio) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        double r = Math.max(0, Math.min(1, ratio));
        return new Color((int) Math.round(a.getRed() + (b.getRed() - a.getRed()) * r),
                (int) Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * r),
                (int) Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * r),
                (int) Math.round(a.getAlpha() + (b.getAlpha() - a.getAlpha()) * r));
    }

    /** An image suited to the screen, of at least 1 x 1 pixels, with the given transparency. */
    public static BufferedImage createCompatibleImage(int w, int h, int transparency) {
        w = Math.max(1, w);
        h = Math.max(1, h);
        if (!GraphicsEnvironment.isHeadless()) {
            GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .getDefaultConfiguration();
            return gc.createCompatibleImage(w, h, transparency);
        }
        return new BufferedImage(w, h, transparency == java.awt.Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB
                : BufferedImage.TYPE_INT_ARGB);
    }

    /** The context in which text is measured (anti-aliased, fractional metrics). */
    public static FontRenderContext getFontRenderContext() {
        return FRC;
    }
}
