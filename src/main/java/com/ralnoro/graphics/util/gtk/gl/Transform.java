package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gtk.NumericProperty;

import java.awt.geom.AffineTransform;

/**
 * The placement of a composite within its parent: a translation (in the parent's units, pixels
 * for the root) and a scale.
 */
public class Transform {
	public final NumericProperty translateX = new NumericProperty( 0 );
	public final NumericProperty translateY = new NumericProperty( 0 );
	public final NumericProperty scaleX = new NumericProperty( 1 );
	public final NumericProperty scaleY = new NumericProperty( 1 );

	public AffineTransform toAffineTransform() {
		AffineTransform t = AffineTransform.getTranslateInstance( translateX.getValue(), translateY.getValue() );
		t.scale( scaleX.getValue(), scaleY.getValue() );
		return t;
	}
}
