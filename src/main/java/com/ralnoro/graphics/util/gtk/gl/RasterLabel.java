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
			double w = ch.glGetTextWidth( label );
			double start = alignX == 1 ? -w / 2 : alignX == 2 ? -w : 0;
			double rad = Math.toRadians( angle );
			double cos = Math.cos( rad );
			double sin = Math.sin( rad );
			ch.glBegin( Channel.LINES );
			ch.glVertex( x + start * cos + 2 * sin, y + start * sin - 2 * cos );
			ch.glVertex( x + ( start + w ) * cos + 2 * sin, y + ( start + w ) * sin - 2 * cos );
			ch.glEnd();
		}
		ch.glDisable( Channel.TEXT_SHADOW );
	}
}
