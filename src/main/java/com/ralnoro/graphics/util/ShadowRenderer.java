package com.ralnoro.graphics.util;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Makes drop shadows: the alpha of an image, blurred over size pixels, in a colour and opacity.
 */
public class ShadowRenderer {

	/**
	 * Returns a shadow of image: an image size pixels larger on each side whose pixels have the
	 * colour color and the alpha of image blurred with a box of 2 * size + 1 pixels, times
	 * opacity. The shadow is moved by distance pixels to the right and down within the image.
	 */
	public static BufferedImage createShadow( BufferedImage image, int size, float opacity, Color color, int distance ) {
		int w = image.getWidth() + 2 * size;
		int h = image.getHeight() + 2 * size;
		int[] alpha = new int[w * h];
		for ( int y = 0; y < image.getHeight(); y++ ) {
			for ( int x = 0; x < image.getWidth(); x++ ) {
				int tx = x + size + distance, ty = y + size + distance;
				if ( tx < w && ty < h ) {
					alpha[ty * w + tx] = ( image.getRGB( x, y ) >>> 24 ) & 0xff;
				}
			}
		}
		int[] tmp = new int[w * h];
		int k = 2 * size + 1;
		// horizontal, then vertical box blur
		for ( int y = 0; y < h; y++ ) {
			int sum = 0;
			for ( int x = -size; x < w + size; x++ ) {
				if ( x + size < w ) {
					sum += alpha[y * w + x + size];
				}
				if ( x - size - 1 >= 0 ) {
					sum -= alpha[y * w + x - size - 1];
				}
				if ( x >= 0 && x < w ) {
					tmp[y * w + x] = sum / k;
				}
			}
		}
		BufferedImage shadow = new BufferedImage( w, h, BufferedImage.TYPE_INT_ARGB );
		int rgb = color.getRGB() & 0x00ffffff;
		for ( int x = 0; x < w; x++ ) {
			int sum = 0;
			for ( int y = -size; y < h + size; y++ ) {
				if ( y + size < h ) {
					sum += tmp[( y + size ) * w + x];
				}
				if ( y - size - 1 >= 0 ) {
					sum -= tmp[( y - size - 1 ) * w + x];
				}
				if ( y >= 0 && y < h ) {
					int a = Math.min( 255, (int) ( sum / k * opacity ) );
					shadow.setRGB( x, y, ( a << 24 ) | rgb );
				}
			}
		}
		return shadow;
	}
}
