package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.Element;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The root of a cell's scene: the elements (a composite first, see Cell.getComposite) that the
 * cell adds. build lays the scene out for the channel's pixels; the scene is a display list of the
 * channel (getRootListName) that glCallList paints; selection searches the selectable shapes of
 * the last build.
 */
public class NetworkRoot implements Channel.DisplayList {
	private final List elements = new ArrayList();
	private Channel channel;
	private int listName = 0;
	private Vector shapes = new Vector();

	public NetworkRoot() {
	}

	public NetworkRoot( Channel channel ) {
		this.channel = channel;
	}

	public void setChannel( Channel c ) {
		channel = c;
	}

	public void addElement( Object element ) {
		elements.add( element );
	}

	public void removeAllElements() {
		elements.clear();
	}

	public List getElements() {
		return elements;
	}

	/** Lays every element out and collects the selectable shapes. */
	public void build() {
		List s = new ArrayList();
		for ( int i = 0; i < elements.size(); i++ ) {
			if ( elements.get( i ) instanceof Element ) {
				Element e = (Element) elements.get( i );
				e.build( channel, new AffineTransform() );
				e.addSelectableShapes( s );
			}
		}
		shapes = new Vector( s );
	}

	/** Paints the elements as laid out by the last build. */
	public void render( Graphics2D g ) {
		for ( int i = 0; i < elements.size(); i++ ) {
			if ( elements.get( i ) instanceof Element ) {
				( (Element) elements.get( i ) ).render( g );
			}
		}
	}

	/** The name of the display list that paints this scene on the channel. */
	public int getRootListName() {
		if ( listName == 0 && channel != null ) {
			listName = channel.newList( this );
		}
		return listName;
	}

	/** The selectable shapes of the last build, in painting order. */
	public Vector computeSelectableShapes() {
		build();
		return new Vector( shapes );
	}

	/** The results of the shapes that meet the rectangle (all of them, front first). */
	public Vector select( int x, int y, int w, int h, boolean all, boolean frontFirst ) {
		Vector v = new Vector();
		Rectangle2D r = new Rectangle2D.Double( x, y, w, h );
		for ( int i = shapes.size() - 1; i >= 0; i-- ) {
			SelectableShape s = (SelectableShape) shapes.get( i );
			if ( s.getShape().intersects( r ) ) {
				v.add( s.getSelectResult() );
			}
		}
		return v;
	}

	public SelectResult selectClosest( int x, int y, int w, int h ) {
		return selectClosest( x, y, w, h, false );
	}

	/** The result of the frontmost shape that meets the rectangle, or null. */
	public SelectResult selectClosest( int x, int y, int w, int h, boolean labelsToo ) {
		Rectangle2D r = new Rectangle2D.Double( x, y, w, h );
		for ( int i = shapes.size() - 1; i >= 0; i-- ) {
			Shape s = ( (SelectableShape) shapes.get( i ) ).getShape();
			if ( s.intersects( r ) ) {
				return ( (SelectableShape) shapes.get( i ) ).getSelectResult();
			}
		}
		return null;
	}
}
