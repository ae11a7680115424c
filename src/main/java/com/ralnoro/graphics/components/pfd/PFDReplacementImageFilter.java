/*
 * Recolours an image: pixels whose alpha byte is zero become fully transparent, and every other
 * pixel becomes the replacement colour.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.image.RGBImageFilter;

public class PFDReplacementImageFilter extends RGBImageFilter {

    private int replacement = 0xff000000;

    public PFDReplacementImageFilter(int rgb) {
        replacement = rgb;
    }

    public int filterRGB(int x, int y, int rgb) {

        if ((rgb>>24) == 0x00) {
            return 0x00000000;
        } else {
            return replacement;
        }
    }
}
