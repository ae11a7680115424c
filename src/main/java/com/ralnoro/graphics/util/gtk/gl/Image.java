package com.ralnoro.graphics.util.gtk.gl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Image helpers of the scene.
 */
public class Image {

	/** A BufferedImage with the pixels of image (image itself when it is one). */
	public static BufferedImage convertImageToBufferedImage( java.awt.Image image ) {
		if ( image instanceof BufferedImage ) {
			return (BufferedImage) image;
		}
		ImageIcon loaded = new ImageIcon( image );
		BufferedImage b = new BufferedImage( Math.max( 1, loaded.getIconWidth() ), Math.max( 1, loaded.getIconHeight() ), BufferedImage.TYPE_INT_ARGB );
		Graphics2D g = b.createGraphics();
		g.drawImage( loaded.getImage(), 0, 0, null );
		g.dispose();
		return b;
	}
}
