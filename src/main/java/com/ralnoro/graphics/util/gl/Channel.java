package com.ralnoro.graphics.util.gl;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The drawing channel of a chart cell: a small immediate-mode drawing interface in the manner of
 * GL, painted with Java2D onto the Graphics that the cell hands over (setSingleBufferGraphics).
 * Coordinates are those of glOrtho (by default the component's pixels with y growing upwards);
 * glViewport gives the pixel area. Primitives: glBegin(LINE_STRIP=1 | POLYGON=2 | LINES=3 |
 * POINTS=4) with glVertex, and glRect. Polygon modes: LINE=2 (outline in the current colour),
 * FILL=3, FILL_EDGE=4 and 6 (filled, outlined in the edge colour). Capabilities: TEXTURE=10
 * (fill with the image of glTexImage2D), TEXT_SHADOW=11.
 */
public class Channel {

	/**
	 * What a display list paints (see newList and glCallList).
	 */
	public interface DisplayList {
		void render( Graphics2D g );
	}

	public static final int LINE_STRIP = 1;
	public static final int POLYGON = 2;
	public static final int LINES = 3;
	public static final int POINTS = 4;

	public static final int LINE = 2;
	public static final int FILL = 3;
	public static final int FILL_EDGE = 4;
	public static final int FILL_EDGE_2 = 6;

	public static final int TEXTURE = 10;
	public static final int TEXT_SHADOW = 11;

	private final JComponent component;
	private final int mode;
	private Graphics2D g;

	private double left, right, bottom, top;
	private boolean orthoSet = false;
	private int vx, vy, vw, vh;
	private boolean viewportSet = false;

	private Color color = Color.black;
	private Color edgeColor = Color.black;
	private float lineWidth = 1f;
	private int polygonMode = FILL;
	private final boolean[] enabled = new boolean[64];
	private int beginMode = -1;
	private final List vertices = new ArrayList();
	private Font font = new Font( "SansSerif", Font.PLAIN, 12 );
	private int alignX = 0, alignY = 0;
	private Color shadowColor = Color.gray;
	private int shadowOffsetX = 1, shadowOffsetY = 1;
	private float shadowSoftness = 0f;
	private int markerType = 0;
	private double markerSize = 6;
	private Image texture;
	private static final Graphics2D measure = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB ).createGraphics();
	private final List displayLists = new ArrayList();
	private final List customMarkers = new ArrayList();
	private int depthTestAlgorithm = 0;

	public Channel( JComponent component, int mode ) {
		this.component = component;
		this.mode = mode;
	}

	public JComponent getComponent() {
		return component;
	}

	public int getMode() {
		return mode;
	}

	/** The Graphics that the following calls paint on (until the next call). */
	public void setSingleBufferGraphics( Graphics graphics ) {
		this.g = (Graphics2D) graphics;
	}

	public Graphics2D getGraphics() {
		return g;
	}

	public void glViewport( int x, int y, int width, int height ) {
		vx = x;
		vy = y;
		vw = width;
		vh = height;
		viewportSet = true;
	}

	public void glOrtho( double l, double r, double b, double t, double near, double far ) {
		left = l;
		right = r;
		bottom = b;
		top = t;
		orthoSet = true;
	}

	/** The camera of a 3-D scene; a 2-D channel keeps the orthographic view. */
	public void gluLookAt( double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ, double up ) {
	}

	private int viewW() {
		return viewportSet ? vw : component.getWidth();
	}

	private int viewH() {
		return viewportSet ? vh : component.getHeight();
	}

	/** Screen x of a channel x. */
	public double toScreenX( double x ) {
		if ( !orthoSet ) {
			return x + ( viewportSet ? vx : 0 );
		}
		return ( viewportSet ? vx : 0 ) + ( x - left ) / ( right - left ) * viewW();
	}

	/** Screen y of a channel y. */
	public double toScreenY( double y ) {
		if ( !orthoSet ) {
			return viewH() - y + ( viewportSet ? vy : 0 );
		}
		return ( viewportSet ? vy : 0 ) + ( top - y ) / ( top - bottom ) * viewH();
	}

	public void glColor( Color c ) {
		if ( c != null ) {
			color = c;
		}
	}

	public void glColor( float r, float gr, float b ) {
		color = new Color( r, gr, b );
	}

	public void glEdgeColor( Color c ) {
		if ( c != null ) {
			edgeColor = c;
		}
	}

	public void glLineWidth( float width ) {
		lineWidth = width;
	}

	public void glPolygonMode( int newMode ) {
		polygonMode = newMode;
	}

	public void glEnable( int cap ) {
		if ( cap >= 0 && cap < enabled.length ) {
			enabled[cap] = true;
		}
	}

	public void glDisable( int cap ) {
		if ( cap >= 0 && cap < enabled.length ) {
			enabled[cap] = false;
		}
	}

	public boolean glIsEnabled( int cap ) {
		return cap >= 0 && cap < enabled.length && enabled[cap];
	}

	public void glTexImage2D( Image image ) {
		texture = image;
	}

	/** Texture environment settings; the image is always drawn over the fill colour. */
	public void glTexEnv( int target, int name, int value ) {
	}

	public void setMarkerType( int type ) {
		markerType = type;
	}

	public void setMarkerSize( double size ) {
		markerSize = size;
	}

	public void setShadowColor( Color c ) {
		shadowColor = c;
	}

	public void setShadowOffset( int dx, int dy ) {
		shadowOffsetX = dx;
		shadowOffsetY = dy;
	}

	public void setShadowSoftness( float softness ) {
		shadowSoftness = softness;
	}

	/** Keeps list as a display list of this channel; returns its name (1, 2, ...). */
	public int newList( DisplayList list ) {
		displayLists.add( list );
		return displayLists.size();
	}

	/** Paints display list name onto the current graphics. */
	public void glCallList( int name ) {
		if ( g != null && name >= 1 && name <= displayLists.size() ) {
			( (DisplayList) displayLists.get( name - 1 ) ).render( g );
		}
	}

	/** Keeps a marker of the caller's own (e.g. a drill icon); returns its id (1, 2, ...). */
	public int addCustomMarker( Object marker ) {
		customMarkers.add( marker );
		return customMarkers.size();
	}

	public Object getCustomMarker( int id ) {
		return id >= 1 && id <= customMarkers.size() ? customMarkers.get( id - 1 ) : null;
	}

	/** How hidden surfaces are removed; painting in scene order needs none. */
	public void setDepthTestAlgorithm( int algorithm ) {
		depthTestAlgorithm = algorithm;
	}

	public void glBegin( int primitive ) {
		beginMode = primitive;
		vertices.clear();
	}

	public void glVertex( double x, double y ) {
		vertices.add( new double[] { toScreenX( x ), toScreenY( y ) } );
	}

	public void glVertex( double x, double y, double z ) {
		glVertex( x, y );
	}

	public void glEnd() {
		if ( g == null || beginMode < 0 ) {
			beginMode = -1;
			return;
		}
		int n = vertices.size();
		g.setStroke( new BasicStroke( lineWidth ) );
		if ( beginMode == LINE_STRIP || beginMode == LINES ) {
			g.setColor( color );
			int step = beginMode == LINES ? 2 : 1;
			for ( int i = 0; i + 1 < n; i += step ) {
				double[] a = (double[]) vertices.get( i );
				double[] b = (double[]) vertices.get( i + 1 );
				g.draw( new Line2D.Double( a[0], a[1], b[0], b[1] ) );
			}
		} else if ( beginMode == POLYGON && n > 0 ) {
			GeneralPath p = new GeneralPath();
			for ( int i = 0; i < n; i++ ) {
				double[] a = (double[]) vertices.get( i );
				if ( i == 0 ) {
					p.moveTo( (float) a[0], (float) a[1] );
				} else {
					p.lineTo( (float) a[0], (float) a[1] );
				}
			}
			p.closePath();
			drawShape( p );
		} else if ( beginMode == POINTS ) {
			g.setColor( color );
			for ( int i = 0; i < n; i++ ) {
				double[] a = (double[]) vertices.get( i );
				Shape m = markerType % 2 == 0 ? (Shape) new Rectangle2D.Double( a[0] - markerSize / 2, a[1] - markerSize / 2, markerSize, markerSize )
						: new Ellipse2D.Double( a[0] - markerSize / 2, a[1] - markerSize / 2, markerSize, markerSize );
				g.fill( m );
			}
		}
		vertices.clear();
		beginMode = -1;
	}

	private void drawShape( Shape s ) {
		if ( polygonMode == LINE ) {
			g.setColor( color );
			g.draw( s );
			return;
		}
		g.setColor( color );
		g.fill( s );
		if ( glIsEnabled( TEXTURE ) && texture != null ) {
			Rectangle2D b = s.getBounds2D();
			Shape old = g.getClip();
			g.clip( s );
			g.drawImage( texture, (int) b.getX(), (int) b.getY(), (int) b.getWidth(), (int) b.getHeight(), null );
			g.setClip( old );
		}
		if ( polygonMode == FILL_EDGE || polygonMode == FILL_EDGE_2 ) {
			g.setColor( edgeColor );
			g.draw( s );
		}
	}

	public void glRect( double x1, double y1, double x2, double y2 ) {
		if ( g == null ) {
			return;
		}
		double sx1 = toScreenX( x1 ), sx2 = toScreenX( x2 ), sy1 = toScreenY( y1 ), sy2 = toScreenY( y2 );
		g.setStroke( new BasicStroke( lineWidth ) );
		drawShape( new Rectangle2D.Double( Math.min( sx1, sx2 ), Math.min( sy1, sy2 ), Math.abs( sx2 - sx1 ), Math.abs( sy2 - sy1 ) ) );
	}

	public void glSelect2DFont( Font f ) {
		if ( f != null ) {
			font = f;
		}
	}

	public Font getFont() {
		return font;
	}

	/** Text alignment at the point: x 0 left, 1 centre, 2 right; y 0 top, 1 centre, 2 bottom. */
	public void glTextAlign( int x, int y ) {
		alignX = x;
		alignY = y;
	}

	private FontMetrics metrics() {
		return ( g != null ? g : measure ).getFontMetrics( font );
	}

	public double glGetTextWidth( String s ) {
		return s == null ? 0 : metrics().stringWidth( s );
	}

	public double glGetTextHeight() {
		return metrics().getHeight();
	}

	public double glGetTextHeight( String s ) {
		return glGetTextHeight();
	}

	public void gl2DText( String s, double x, double y, double z ) {
		gl2DText( s, x, y, z, 0 );
	}

	/** Draws s at (x, y), turned by angle degrees (counter-clockwise). */
	public void gl2DText( String s, double x, double y, double z, double angle ) {
		if ( g == null || s == null ) {
			return;
		}
		FontMetrics fm = metrics();
		double w = fm.stringWidth( s );
		double dx = alignX == 1 ? -w / 2 : ( alignX == 2 ? -w : 0 );
		double dy = alignY == 1 ? ( fm.getAscent() - fm.getDescent() ) / 2.0 : ( alignY == 2 ? -fm.getDescent() : fm.getAscent() );
		AffineTransform old = g.getTransform();
		g.translate( toScreenX( x ), toScreenY( y ) );
		if ( angle != 0 ) {
			g.rotate( -Math.toRadians( angle ) );
		}
		g.setFont( font );
		if ( glIsEnabled( TEXT_SHADOW ) && shadowColor != null ) {
			Composite oc = g.getComposite();
			if ( shadowSoftness > 0 ) {
				g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, Math.max( 0.2f, 1f - shadowSoftness ) ) );
			}
			g.setColor( shadowColor );
			g.drawString( s, (float) ( dx + shadowOffsetX ), (float) ( dy + shadowOffsetY ) );
			g.setComposite( oc );
		}
		g.setColor( color );
		g.drawString( s, (float) dx, (float) dy );
		g.setTransform( old );
	}
}
