package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gl.Channel;

import java.awt.Color;
import java.awt.Font;

/**
 * Text drawn at a point of a channel, like a raster position in GL: not scaled with the scene.
 */
public class RasterLabel {

	/**
	 * Draws label at (x, y, z) of the channel in color and font, turned by angle degrees, aligned
	 * by alignX (0 left, 1 centre, 2 right) and alignY (0 top, 1 centre, 2 bottom), with a drop shadow
	 * of shadowColor moved by (shadowDX, shadowDY) when shadowVisible. The width and height bound
	 * the area of the label; a label that would not fit is not drawn when clip is set.
	 */
	public static void drawRasterLabel( Channel ch, String label, Color color, double angle, int alignX, int alignY, boolean clip,
			boolean underline, int width, int height, Font font, Color background, boolean shadowVisible, Color shadowColor,
			int shadowDX, int shadowDY, double x, double y, double z ) {
		if ( label == null ) {
			return;
		}
		ch.glSelect2DFont( font );
		if ( clip && ( ch.glGetTextWidth( label ) > width || ch.glGetTextHeight() > height ) ) {
			return;
		}
		ch.glTextAlign( alignX, alignY );
		if ( shadowVisible ) {
			ch.glEnable( Channel.TEXT_SHADOW );
			ch.setShadowColor( shadowColor );
			ch.setShadowOffset( shadowDX, shadowDY );
		}
		ch.glColor( color );
		ch.gl2DText( label, x, y, z, angle );
		if ( underline ) {
			ch.glBegin( Channel.LINES );
			ch.glVertex( x, y - 2 );
			ch.glVertex( x + ch.glGetTextWidth( label ), y - 2 );
			ch.glEnd();
		}
		ch.glDisable( Channel.TEXT_SHADOW );
	}
}
