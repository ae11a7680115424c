package com.ralnoro.graphics.components.pfd;

import java.awt.image.RGBImageFilter;

/**
 * PFDColorFilter handles applying a color overlay to existing images.
 */

public class PFDColorFilter extends RGBImageFilter
{
    private int filterRed;
    private int filterGreen;
    private int filterBlue;
    private double filterAlpha;

    public PFDColorFilter(int filterColor)
    {
    	//break up the alpha and color components
    	filterAlpha = ((filterColor & 0xFF000000)>>>24)/255.0;
    	filterRed   = ((filterColor & 0x00FF0000)>>16);
    	filterGreen = ((filterColor & 0x0000FF00)>>8);
    	filterBlue  = ((filterColor & 0x000000FF));
    }

    public int filterRGB(int x, int y, int rgb)
    {
    	//break up the alpha and color components
    	int a = (rgb & 0xFF000000);
    	int r = (rgb & 0x00FF0000)>>16;
    	int g = (rgb & 0x0000FF00)>>8;
    	int b = (rgb & 0x000000FF);

    	//find components of the final image
        r = ((int)(r*(1.0-filterAlpha) + filterRed*filterAlpha))<<16;
        g = ((int)(g*(1.0-filterAlpha) + filterGreen*filterAlpha))<<8;
        b = ((int)(b*(1.0-filterAlpha) + filterBlue*filterAlpha));

        return a|r|g|b;
    }
}
