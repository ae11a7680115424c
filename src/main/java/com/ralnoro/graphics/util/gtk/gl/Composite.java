/*
 * Groups elements under one local transform. build composes the parent's toPixels with transform
 * and passes the result to each child in list order. render and addSelectableShapes delegate in
 * the same order, so later elements paint over earlier ones.
 */
package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.Element;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of scene elements placed together by one transform.
 */
public class Composite extends Element {
	public final Transform transform = new Transform();
	private final List elements = new ArrayList();

	public void addElement( Element e ) {
		elements.add( e );
	}

	public void removeAllElements() {
		elements.clear();
	}

	public List getElements() {
		return elements;
	}

	public void build( Channel channel, AffineTransform toPixels ) {
		// Copying leaves the caller's transform untouched; concatenate applies transform before
		// toPixels, so children are placed in the composite's own frame.
		AffineTransform t = new AffineTransform( toPixels );
		t.concatenate( transform.toAffineTransform() );
		for ( int i = 0; i < elements.size(); i++ ) {
			( (Element) elements.get( i ) ).build( channel, t );
		}
	}

	public void render( Graphics2D g ) {
		for ( int i = 0; i < elements.size(); i++ ) {
			( (Element) elements.get( i ) ).render( g );
		}
	}

	public void addSelectableShapes( List shapes ) {
		for ( int i = 0; i < elements.size(); i++ ) {
			( (Element) elements.get( i ) ).addSelectableShapes( shapes );
		}
	}
}
