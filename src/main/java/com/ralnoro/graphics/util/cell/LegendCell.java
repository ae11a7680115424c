/*
 * Lays out and paints a legend component from a LegendCellModel: an optional title, then one entry
 * per text in the model's string vector, each a marker followed by its text. getPreferredSize and
 * paintComponent step through the entries with the same sizes (MARKER, GAP, PAD and the row
 * height), so a change to the step in one needs the same change in the other, or entries get
 * clipped or spaced unevenly. Orientation 1 stacks the entries down; any other value, null
 * included, runs them across. paintMarker is static and needs no LegendCell instance.
 */
package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.MissingValueException;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A legend: its title, then one entry for each text of the model, a marker in the entry's colour
 * before it. The entries run across (orientation 0) or down (1).
 */
public class LegendCell extends Cell {
	private static final long serialVersionUID = 1L;
	/**
	 * MARKER is the side of a marker in pixels, GAP the space between marker, text and entries,
	 * and PAD the margin kept inside the insets on every side.
	 */
	private static final int MARKER = 12, GAP = 6, PAD = 6;
	private final LegendCellModel model;

	public LegendCell( LegendCellModel model, Channel channel ) {
		super( model, channel );
		this.model = model;
		setOpaque( false );
		setFont( new Font( "Dialog", Font.PLAIN, 11 ) );
	}

	protected void construct() {
	}

	public DataSource getDataSource() {
		return null;
	}

	/**
	 * Zero when no string vector is set, so layout and painting then show only the title.
	 */
	private int count() {
		return model.getStringVector() == null ? 0 : model.getStringVector().getValueCount();
	}

	private String text( int i ) {
		try {
			return model.getStringVector().getValue( i );
		} catch ( MissingValueException e ) {
			// A missing text becomes empty, so the entry keeps its marker and its place in the
			// order.
			return "";
		}
	}

	private boolean vertical() {
		// Only the Integer 1 means down; null or any other value lays the entries across.
		return model.getOrientation() != null && model.getOrientation().intValue() == 1;
	}

	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics( getFont() );
		int w = 0, h = 0;
		String title = model.getDefaultLabel();
		// The two gaps after the title match the step paintComponent takes past the title in the
		// across layout.
		int titleWidth = title == null ? 0 : fm.stringWidth( title ) + GAP * 2;
		// A row is as tall as the taller of marker and font line, e.g. 14 for a 14-pixel font line
		// and 12 for a smaller font.
		int line = Math.max( MARKER, fm.getHeight() );
		// Across, with row 14 and texts 30 and 50 wide, the entries are 48 and 68 wide, so w = 66
		// + 86 = 152 and h = 14; down, w = 68 and h = 2 * (14 + 6) = 40.
		for ( int i = 0; i < count(); i++ ) {
			int ew = MARKER + GAP + fm.stringWidth( text( i ) );
			if ( vertical() ) {
				w = Math.max( w, ew );
				h += line + GAP;
			} else {
				w += ew + GAP * 3;
				h = line;
			}
		}
		// Down, a title 40 wide gives 52, so w stays 68 and h grows by 20 to 60; across, the 52 is
		// added to 152, giving 204.
		if ( vertical() ) {
			w = Math.max( w, titleWidth );
			h += title == null ? 0 : line + GAP;
		} else {
			w += titleWidth;
		}
		Insets in = getInsets();
		return new Dimension( w + 2 * PAD + in.left + in.right, h + 2 * PAD + in.top + in.bottom );
	}

	/**
	 * Paints a marker of symbol centred on (x, y): 19 a filled square, 118 a diamond, -1 nothing,
	 * other even symbols a square, odd ones a circle; outline is drawn round it when not null.
	 */
	public static void paintMarker( Graphics2D g2, int symbol, double x, double y, double size, Color color, Color outline ) {
		// Symbol -1 or a null colour, which is what a missing colour value becomes, paints no
		// marker, leaving only the text.
		if ( symbol == -1 || color == null ) {
			return;
		}
		double r = size / 2;
		java.awt.Shape s;
		// Polygon holds ints, so the corners are rounded; centre (6, 13) and size 12 give (6, 7),
		// (12, 13), (6, 19), (0, 13).
		if ( symbol == 118 ) {
			Polygon p = new Polygon();
			p.addPoint( (int) Math.round( x ), (int) Math.round( y - r ) );
			p.addPoint( (int) Math.round( x + r ), (int) Math.round( y ) );
			p.addPoint( (int) Math.round( x ), (int) Math.round( y + r ) );
			p.addPoint( (int) Math.round( x - r ), (int) Math.round( y ) );
			s = p;
		} else if ( symbol == 19 || symbol % 2 == 0 ) {
			s = new Rectangle2D.Double( x - r, y - r, size, size );
		} else {
			s = new Ellipse2D.Double( x - r, y - r, size, size );
		}
		g2.setColor( color );
		g2.fill( s );
		if ( outline != null ) {
			g2.setColor( outline );
			g2.setStroke( new BasicStroke( 1f ) );
			g2.draw( s );
		}
	}

	protected void paintComponent( Graphics g ) {
		Graphics2D g2 = (Graphics2D) g;
		// Anti-aliasing stays on unless the model holds Boolean.FALSE; null counts as on.
		if ( !Boolean.FALSE.equals( model.getAntialiasedGraphics() ) ) {
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		}
		if ( !Boolean.FALSE.equals( model.getAntialiasedText() ) ) {
			g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
		}
		g2.setFont( getFont() );
		FontMetrics fm = g2.getFontMetrics();
		int line = Math.max( MARKER, fm.getHeight() );
		Insets in = getInsets();
		int x = in.left + PAD, y = in.top + PAD;
		String title = model.getDefaultLabel();
		if ( title != null ) {
			g2.setColor( Color.black );
			// The baseline sits (line + ascent - descent) / 2 below the row top, e.g. (14 + 11 -
			// 3) / 2 = 11, centring the text on the marker.
			g2.drawString( title, x, y + ( line + fm.getAscent() - fm.getDescent() ) / 2 );
			if ( vertical() ) {
				y += line + GAP;
			} else {
				x += fm.stringWidth( title ) + GAP * 2;
			}
		}
		// Only the colour of the outline style is used, and only on markers of symbol 19.
		Color outline = model.getMarkerOutlineLineStyle() == null ? null : model.getMarkerOutlineLineStyle().getColor();
		for ( int i = 0; i < count(); i++ ) {
			Color c;
			try {
				// With no colour vector every entry is grey.
				c = model.getColorVector() == null ? Color.gray : model.getColorVector().getValue( i );
			} catch ( MissingValueException e ) {
				c = null;
			}
			// A missing or too short marker vector gives symbol 19, a square drawn with the
			// outline.
			int symbol = model.getMarkerVector() != null && i < model.getMarkerVector().getValueCount() ? model.getMarkerVector().getValue( i ) : 19;
			paintMarker( g2, symbol, x + MARKER / 2.0, y + line / 2.0, MARKER, c, symbol == 19 ? outline : null );
			g2.setColor( Color.black );
			String t = text( i );
			g2.drawString( t, x + MARKER + GAP, y + ( line + fm.getAscent() - fm.getDescent() ) / 2 );
			if ( vertical() ) {
				y += line + GAP;
			} else {
				// This advance must equal the entry width getPreferredSize adds, or the last
				// entries fall outside the component.
				x += MARKER + GAP + fm.stringWidth( t ) + GAP * 3;
			}
		}
	}
}
