/*
 * Holds plain settings for an AxisCell and has no logic of its own: each setter stores its value
 * and each getter returns it. AxisCell reads the mapper, the length, the preferred length and
 * whether the axis shows; the other settings are only stored and returned here.
 */
package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.AxisModel;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.util.gtk.StringToNumericMapper;

import java.awt.Dimension;
import java.util.Locale;

/**
 * The model of an AxisCell: a category axis whose mapper places each distinct value (e.g. each
 * task of a Gantt chart) a tick interval apart from the origin; its length (and the length it
 * prefers), orientation, margin and whether the axis line and reference lines show.
 */
public class AxisCellModel implements SimpleModelInterface {
	private Locale locale = Locale.getDefault();
	private Boolean antialiasedGraphics = Boolean.TRUE, antialiasedText = Boolean.TRUE;
	private AxisModel axisModel;
	private Double origin = Double.valueOf( 0 ), majorTickInterval = Double.valueOf( 1 );
	/**
	 * Only Boolean.FALSE hides the axis line in AxisCell; null leaves it drawn.
	 */
	private Boolean referenceLinesVisible = Boolean.FALSE, maximizeSpace = Boolean.FALSE, axisVisible = Boolean.TRUE;
	private String axisOrientation = "North";
	private Dimension margin;
	/**
	 * Null lengths mean unset: AxisCell then paints over its own height and prefers a length of
	 * 100.
	 */
	private Double length, preferredLength, idealPreferredLength;
	/**
	 * With a null mapper AxisCell paints nothing, not even the axis line, and prefers a width of
	 * 10 pixels.
	 */
	private StringToNumericMapper mapper;

	/**
	 * Always null; this model keeps no graph model.
	 */
	public GraphModel getGraphModel() {
		return null;
	}

	public void setLocale( Locale l ) {
		locale = l;
	}

	public Locale getLocale() {
		return locale;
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

	public void setAxisModel( AxisModel m ) {
		axisModel = m;
	}

	public AxisModel getAxisModel() {
		return axisModel;
	}

	public void setOrigin( Double d ) {
		origin = d;
	}

	public Double getOrigin() {
		return origin;
	}

	public void setMajorTickInterval( Double d ) {
		majorTickInterval = d;
	}

	public Double getMajorTickInterval() {
		return majorTickInterval;
	}

	public void setReferenceLinesVisible( Boolean b ) {
		referenceLinesVisible = b;
	}

	public Boolean getReferenceLinesVisible() {
		return referenceLinesVisible;
	}

	public void setAxisOrientation( String s ) {
		axisOrientation = s;
	}

	public String getAxisOrientation() {
		return axisOrientation;
	}

	public void setMargin( Dimension d ) {
		margin = d;
	}

	public Dimension getMargin() {
		return margin;
	}

	public void setMaximizeSpace( Boolean b ) {
		maximizeSpace = b;
	}

	public Boolean getMaximizeSpace() {
		return maximizeSpace;
	}

	public void setAxisVisible( Boolean b ) {
		axisVisible = b;
	}

	public Boolean getAxisVisible() {
		return axisVisible;
	}

	/**
	 * The painted length: AxisCell places each label at this length minus the mapper's value, plus
	 * half the stride.
	 */
	public void setLength( Double d ) {
		length = d;
	}

	public Double getLength() {
		return length;
	}

	/**
	 * AxisCell rounds this up to a whole pixel for its preferred height, e.g. 120.4 gives 121.
	 */
	public void setPreferredLength( Double d ) {
		preferredLength = d;
	}

	public Double getPreferredLength() {
		return preferredLength;
	}

	public void setIdealPreferredLength( Double d ) {
		idealPreferredLength = d;
	}

	public Double getIdealPreferredLength() {
		return idealPreferredLength;
	}

	public void setMapper( StringToNumericMapper m ) {
		mapper = m;
	}

	public StringToNumericMapper getMapper() {
		return mapper;
	}
}
