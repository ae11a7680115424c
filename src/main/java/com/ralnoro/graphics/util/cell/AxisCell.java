package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.StringToNumericMapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * A category axis running down the cell: each distinct value of the mapper's input is written at
 * its position (the mapper's value, counted from the top of the cell's preferred length), with
 * the axis line at the right edge when it is visible.
 */
public class AxisCell extends Cell {
	private static final long serialVersionUID = 1L;
	private final AxisCellModel model;

	public AxisCell( AxisCellModel model, Channel channel ) {
		super( model, channel );
		this.model = model;
	}

	protected void construct() {
	}

	public DataSource getDataSource() {
		return null;
	}

	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics( getFont() );
		int w = 0;
		StringToNumericMapper m = model.getMapper();
		String[] values = m == null ? new String[0] : m.getUniqueValues();
		for ( int i = 0; i < values.length; i++ ) {
			w = Math.max( w, fm.stringWidth( values[i] ) );
		}
		double len = model.getPreferredLength() == null ? 100 : model.getPreferredLength().doubleValue();
		return new Dimension( w + 10, (int) Math.ceil( len ) );
	}

	protected void paintComponent( Graphics g ) {
		Graphics2D g2 = (Graphics2D) g;
		StringToNumericMapper m = model.getMapper();
		if ( m == null ) {
			return;
		}
		double len = model.getLength() == null ? getHeight() : model.getLength().doubleValue();
		FontMetrics fm = g2.getFontMetrics();
		String[] values = m.getUniqueValues();
		g2.setColor( Color.black );
		for ( int i = 0; i < values.length; i++ ) {
			// the mapper counts up from the bottom; a row's label stands half a stride below its value
			double y = len - m.getValue( values[i] ) + Math.abs( m.getStrideValue() ) / 2;
			g2.drawString( values[i], getWidth() - 6 - fm.stringWidth( values[i] ), (int) Math.round( y + ( fm.getAscent() - fm.getDescent() ) / 2.0 ) );
		}
		if ( !Boolean.FALSE.equals( model.getAxisVisible() ) ) {
			g2.drawLine( getWidth() - 1, 0, getWidth() - 1, getHeight() );
		}
	}
}
