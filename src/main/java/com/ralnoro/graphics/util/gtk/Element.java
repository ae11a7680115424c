package com.ralnoro.graphics.util.gtk;

import com.ralnoro.graphics.util.gl.Channel;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.List;

/**
 * A part of a cell's scene. build lays it out under the transform of its parents (to pixels of the
 * cell); render paints it; a selectable element adds the shapes that selection and image maps find
 * (each with its select result).
 */
public abstract class Element {
	private Object userData;

	public Object getUserData() {
		return userData;
	}

	public void setUserData( Object data ) {
		userData = data;
	}

	public abstract void build( Channel channel, AffineTransform toPixels );

	public abstract void render( Graphics2D g );

	/** Adds the selectable shapes of this element (gl.SelectableShape) to shapes. */
	public void addSelectableShapes( List shapes ) {
	}
}
