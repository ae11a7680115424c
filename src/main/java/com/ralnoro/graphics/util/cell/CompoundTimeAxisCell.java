package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToNumericMapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A date axis of two rows: the months above, and below them the days (or the weeks, starting
 * Monday, when days are too narrow for their numbers). Values are SAS dates (days since
 * 1 January 1960), or SAS datetimes (seconds) when the mapper's format is a datetime format; the
 * mapper places them along the cell's width.
 */
public class CompoundTimeAxisCell extends Cell {
	private static final long serialVersionUID = 1L;
	private static final LocalDate SAS_EPOCH = LocalDate.of( 1960, 1, 1 );
	private final CompoundTimeAxisCellModel model;

	public CompoundTimeAxisCell( CompoundTimeAxisCellModel model, Channel channel ) {
		super( model, channel );
		this.model = model;
		setOpaque( true );
	}

	protected void construct() {
	}

	public DataSource getDataSource() {
		return null;
	}

	public Dimension getPreferredSize() {
		ContinuousRangeToNumericMapper m = model.getMapper();
		int w = m == null ? 100 : (int) Math.ceil( Math.abs( m.getOutputMax() - m.getOutputMin() ) );
		return new Dimension( w, model.getCatAxisAdj().intValue() );
	}

	/** The number of mapper units in a day (86400 for datetime values, else 1). */
	public static double unitsPerDay( ContinuousRangeToNumericMapper m ) {
		String name = m == null || m.getFormat() == null ? null : m.getFormat().getSASFormatName();
		return name != null && name.toUpperCase().startsWith( "DATETIME" ) ? 86400.0 : 1.0;
	}

	/** 1 when a day is at least minWidth pixels wide, else 7 (weeks). */
	private static int minorStep( ContinuousRangeToNumericMapper m, int minWidth ) {
		double u = unitsPerDay( m );
		return Math.abs( m.map( m.getInputMin() + u ) - m.map( m.getInputMin() ) ) >= minWidth ? 1 : 7;
	}

	private static double toValue( LocalDate d, double unitsPerDay ) {
		return ( d.toEpochDay() - SAS_EPOCH.toEpochDay() ) * unitsPerDay;
	}

	private static LocalDate toDate( double value, double unitsPerDay ) {
		return SAS_EPOCH.plusDays( (long) Math.floor( value / unitsPerDay ) );
	}

	/**
	 * The dates where the cells of the lower row start (days, or Mondays when a day is narrower
	 * than minWidth pixels), as positions of the mapper.
	 */
	public static double[] getMinorTicks( ContinuousRangeToNumericMapper m, int minWidth ) {
		double u = unitsPerDay( m );
		int step = minorStep( m, minWidth );
		LocalDate d = toDate( m.getInputMin(), u );
		if ( step == 7 ) {
			d = d.minusDays( d.getDayOfWeek().getValue() - 1 );
		}
		List ticks = new ArrayList();
		for ( ; toValue( d, u ) <= m.getInputMax(); d = d.plusDays( step ) ) {
			ticks.add( Double.valueOf( m.map( toValue( d, u ) ) ) );
		}
		double[] t = new double[ticks.size()];
		for ( int i = 0; i < t.length; i++ ) {
			t[i] = ( (Double) ticks.get( i ) ).doubleValue();
		}
		return t;
	}

	protected void paintComponent( Graphics g ) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor( model.getBackgroundColor() == null ? Color.white : model.getBackgroundColor() );
		g2.fillRect( 0, 0, getWidth(), getHeight() );
		ContinuousRangeToNumericMapper m = model.getMapper();
		if ( m == null ) {
			return;
		}
		if ( Boolean.TRUE.equals( model.getAntialiasedText() ) ) {
			g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
		}
		g2.setFont( model.getFont() );
		FontMetrics fm = g2.getFontMetrics();
		int rowHeight = model.getRowHeight( fm );
		Color axisColor = model.getAxisColor() == null ? Color.gray : model.getAxisColor();
		Color textColor = model.getTimeAxisModel() != null && model.getTimeAxisModel().getValueTextStyle() != null
				&& model.getTimeAxisModel().getValueTextStyle().getColor() != null
				? model.getTimeAxisModel().getValueTextStyle().getColor() : Color.black;
		double u = unitsPerDay( m );
		Locale locale = getLocale();
		// upper row: months
		DateTimeFormatter monthFormat = DateTimeFormatter.ofPattern( "MMM yyyy", locale );
		LocalDate month = toDate( m.getInputMin(), u ).withDayOfMonth( 1 );
		for ( ; toValue( month, u ) <= m.getInputMax(); month = month.plusMonths( 1 ) ) {
			int x0 = (int) Math.round( m.map( toValue( month, u ) ) );
			int x1 = (int) Math.round( m.map( toValue( month.plusMonths( 1 ), u ) ) );
			paintCell( g2, fm, month.format( monthFormat ), Math.max( x0, 0 ), Math.min( x1, getWidth() ), 0, rowHeight, axisColor, textColor );
		}
		// lower row: days or weeks
		double[] ticks = getMinorTicks( m, fm.stringWidth( "00" ) + 6 );
		boolean days = minorStep( m, fm.stringWidth( "00" ) + 6 ) == 1;
		LocalDate first = toDate( m.getInputMin(), u );
		if ( !days ) {
			first = first.minusDays( first.getDayOfWeek().getValue() - 1 );
		}
		for ( int i = 0; i < ticks.length; i++ ) {
			int x0 = (int) Math.round( ticks[i] );
			int x1 = i + 1 < ticks.length ? (int) Math.round( ticks[i + 1] ) : getWidth();
			LocalDate d = first.plusDays( (long) i * ( days ? 1 : 7 ) );
			paintCell( g2, fm, String.valueOf( d.getDayOfMonth() ), Math.max( x0, 0 ), x1, rowHeight, rowHeight, axisColor, textColor );
		}
		g2.setColor( axisColor );
		g2.drawLine( 0, getHeight() - 1, getWidth(), getHeight() - 1 );
	}

	private void paintCell( Graphics2D g2, FontMetrics fm, String text, int x0, int x1, int y, int h, Color line, Color textColor ) {
		if ( x1 <= x0 ) {
			return;
		}
		g2.setColor( line );
		g2.drawLine( x0, y, x0, y + h );
		g2.drawLine( x0, y + h - 1, x1, y + h - 1 );
		if ( fm.stringWidth( text ) <= x1 - x0 - 2 ) {
			g2.setColor( textColor );
			g2.drawString( text, x0 + ( x1 - x0 - fm.stringWidth( text ) ) / 2, y + ( h + fm.getAscent() - fm.getDescent() ) / 2 );
		}
	}
}
