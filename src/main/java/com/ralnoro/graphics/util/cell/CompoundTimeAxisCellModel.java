package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.CompoundTimeAxisModel;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToNumericMapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * The model of a CompoundTimeAxisCell: the time axis model (its text style), the mapper from dates
 * to positions (its input range and format), the axis length, orientation and colours, and what
 * the axis needs beside the chart: catAxisAdj, its thickness (two rows of tick labels), and
 * resAxisAdj, the room before the axis start (none: the labels stand inside their cells).
 */
public class CompoundTimeAxisCellModel implements SimpleModelInterface {
	private Boolean antialiasedGraphics = Boolean.TRUE, antialiasedText = Boolean.TRUE;
	private CompoundTimeAxisModel timeAxisModel;
	private Double length;
	private String axisOrientation = "East";
	private Boolean referenceLinesVisible = Boolean.TRUE, titleOn = Boolean.FALSE, primary = Boolean.TRUE;
	private Color backgroundColor = Color.white, axisColor = Color.gray;
	private ContinuousRangeToNumericMapper mapper;
	private Dimension margin;
	private Double catAxisAdj;

	public GraphModel getGraphModel() {
		return null;
	}

	public void setAntialiasedGraphics( Boolean b ) {
		antialiasedGraphics = b;
	}

	public Boolean getAntialiasedGraphics() {
		return antialiasedGraphics;
	}

	public void setAntialiasedText( Boolean b ) {
		antialiasedText = b;
	}

	public Boolean getAntialiasedText() {
		return antialiasedText;
	}

	public void setTimeAxisModel( CompoundTimeAxisModel m ) {
		timeAxisModel = m;
	}

	public CompoundTimeAxisModel getTimeAxisModel() {
		return timeAxisModel;
	}

	public void setLength( Double d ) {
		length = d;
	}

	public Double getLength() {
		return length;
	}

	public void setAxisOrientation( String s ) {
		axisOrientation = s;
	}

	public String getAxisOrientation() {
		return axisOrientation;
	}

	public void setReferenceLinesVisible( Boolean b ) {
		referenceLinesVisible = b;
	}

	public Boolean getReferenceLinesVisible() {
		return referenceLinesVisible;
	}

	public void setTitleOn( Boolean b ) {
		titleOn = b;
	}

	public Boolean getTitleOn() {
		return titleOn;
	}

	public void setPrimary( Boolean b ) {
		primary = b;
	}

	public Boolean getPrimary() {
		return primary;
	}

	public void setBackgroundColor( Color c ) {
		backgroundColor = c;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setAxisColor( Color c ) {
		axisColor = c;
	}

	public Color getAxisColor() {
		return axisColor;
	}

	public void setMapper( ContinuousRangeToNumericMapper m ) {
		mapper = m;
	}

	public ContinuousRangeToNumericMapper getMapper() {
		return mapper;
	}

	public void setMargin( Dimension d ) {
		margin = d;
	}

	public Dimension getMargin() {
		return margin;
	}

	/** The font of the tick labels: the time axis model's value font, else a plain 11 pt one. */
	public Font getFont() {
		Font f = timeAxisModel == null || timeAxisModel.getValueTextStyle() == null ? null : timeAxisModel.getValueTextStyle().getFont();
		return f != null ? f : new Font( "Dialog", Font.PLAIN, 11 );
	}

	/** The height of one row of tick labels. */
	public int getRowHeight( FontMetrics fm ) {
		return fm.getHeight() + 6;
	}

	/**
	 * Works out the axis's thickness with the font metrics of the channel's component, and sets the
	 * mapper's output range to the axis length.
	 */
	public void computeParameters( Channel channel ) {
		FontMetrics fm = channel != null && channel.getComponent() != null ? channel.getComponent().getFontMetrics( getFont() ) : null;
		catAxisAdj = Double.valueOf( 2 * getRowHeight( fm != null ? fm : defaultMetrics() ) );
		if ( mapper != null && length != null ) {
			mapper.setOutputMin( 0 );
			mapper.setOutputMax( length.doubleValue() );
		}
	}

	private FontMetrics defaultMetrics() {
		return new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB ).getGraphics().getFontMetrics( getFont() );
	}

	/** The thickness of the axis (two rows of tick labels). */
	public Double getCatAxisAdj() {
		if ( catAxisAdj == null ) {
			catAxisAdj = Double.valueOf( 2 * getRowHeight( defaultMetrics() ) );
		}
		return catAxisAdj;
	}

	/** The room the axis needs before its start: none, its labels stand inside their cells. */
	public Double getResAxisAdj() {
		return Double.valueOf( 0 );
	}
}
