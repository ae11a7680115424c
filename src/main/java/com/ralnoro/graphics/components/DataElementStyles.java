/*
 * Collects the fill, outline and marker styles of data elements; each setter stores the given
 * reference and fires a property change. Only the missing and out-of-range fills are passed to
 * setContainedModel, in the constructor. The Gantt styles and discreteFillColors start null, while
 * the general fills start with one default FillStyle.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The styles of the data elements: their fills (one a group, cycled), their outline, the fills of
 * elements whose value is missing or lies outside the legend range, and their colours.
 */
public class DataElementStyles extends ModelBase {
	private FillStyle missingFillStyle = new FillStyle( new Color( 192, 192, 192 ) );
	private FillStyle outOfRangeFillStyle = new FillStyle( new Color( 96, 96, 96 ) );
	/**
	 * Starts from the data element colours of a newly made ColorScheme. setDataElementColors
	 * replaces this reference.
	 */
	private DataElementColors dataElementColors = new ColorScheme().getDataElementColors();
	/**
	 * The no-argument FillStyle is a visible solid white fill.
	 */
	private FillStyle[] fillStyles = { new FillStyle() };
	private LineStyle outlineLineStyle = new LineStyle( Color.darkGray );
	// The Gantt chart's bars and markers: null means the chart's own.
	private FillStyle normalFillStyle, slackFillStyle, criticalFillStyle, actualFillStyle, resourceFillStyle, baselineFillStyle, breakTimeFillStyle;
	private MarkerStyle targetMarkerStyle, milestoneMarkerStyle;
	private Color[] discreteFillColors;

	public FillStyle getNormalFillStyle() {
		return normalFillStyle;
	}

	public void setNormalFillStyle( FillStyle s ) {
		normalFillStyle = s;
		// Like the other Gantt and marker setters, this passes null as the old value of the event,
		// whatever was stored before.
		firePropertyChange( "normalFillStyle", null, s );
	}

	public FillStyle getSlackFillStyle() {
		return slackFillStyle;
	}

	public void setSlackFillStyle( FillStyle s ) {
		slackFillStyle = s;
		firePropertyChange( "slackFillStyle", null, s );
	}

	public FillStyle getCriticalFillStyle() {
		return criticalFillStyle;
	}

	public void setCriticalFillStyle( FillStyle s ) {
		criticalFillStyle = s;
		firePropertyChange( "criticalFillStyle", null, s );
	}

	public FillStyle getActualFillStyle() {
		return actualFillStyle;
	}

	public void setActualFillStyle( FillStyle s ) {
		actualFillStyle = s;
		firePropertyChange( "actualFillStyle", null, s );
	}

	public FillStyle getResourceFillStyle() {
		return resourceFillStyle;
	}

	public void setResourceFillStyle( FillStyle s ) {
		resourceFillStyle = s;
		firePropertyChange( "resourceFillStyle", null, s );
	}

	public FillStyle getBaselineFillStyle() {
		return baselineFillStyle;
	}

	public void setBaselineFillStyle( FillStyle s ) {
		baselineFillStyle = s;
		firePropertyChange( "baselineFillStyle", null, s );
	}

	public FillStyle getBreakTimeFillStyle() {
		return breakTimeFillStyle;
	}

	public void setBreakTimeFillStyle( FillStyle s ) {
		breakTimeFillStyle = s;
		firePropertyChange( "breakTimeFillStyle", null, s );
	}

	public MarkerStyle getTargetMarkerStyle() {
		return targetMarkerStyle;
	}

	public void setTargetMarkerStyle( MarkerStyle s ) {
		targetMarkerStyle = s;
		firePropertyChange( "targetMarkerStyle", null, s );
	}

	public MarkerStyle getMilestoneMarkerStyle() {
		return milestoneMarkerStyle;
	}

	public void setMilestoneMarkerStyle( MarkerStyle s ) {
		milestoneMarkerStyle = s;
		firePropertyChange( "milestoneMarkerStyle", null, s );
	}

	/** The colours that categories past the fill styles take in turn, or null. */
	public Color[] getDiscreteFillColors() {
		// Returns the stored array itself, not a copy.
		return discreteFillColors;
	}

	public void setDiscreteFillColors( Color[] c ) {
		discreteFillColors = c;
		firePropertyChange( "discreteFillColors", null, c );
	}

	public FillStyle[] getFillStyles() {
		// Returns the stored array itself. Replacing an element in it goes around setFillStyles,
		// so this class fires no event for that change.
		return fillStyles;
	}

	public void setFillStyles( FillStyle[] styles ) {
		FillStyle[] old = fillStyles;
		fillStyles = styles;
		firePropertyChange( "fillStyles", old, styles );
	}

	public LineStyle getOutlineLineStyle() {
		return outlineLineStyle;
	}

	public DataElementStyles() {
		setContainedModel( "missingFillStyle", missingFillStyle );
		setContainedModel( "outOfRangeFillStyle", outOfRangeFillStyle );
	}

	public FillStyle getMissingFillStyle() {
		return missingFillStyle;
	}

	public FillStyle getOutOfRangeFillStyle() {
		return outOfRangeFillStyle;
	}

	public DataElementColors getDataElementColors() {
		return dataElementColors;
	}

	public void setDataElementColors( DataElementColors colors ) {
		DataElementColors old = dataElementColors;
		dataElementColors = colors;
		firePropertyChange( "dataElementColors", old, colors );
	}
}
