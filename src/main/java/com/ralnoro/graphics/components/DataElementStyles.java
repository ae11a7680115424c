package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The styles of the data elements: their fills (one a group, cycled), their outline, the fills of
 * elements whose value is missing or lies outside the legend range, and their colours.
 */
public class DataElementStyles extends ModelBase {
	private FillStyle missingFillStyle = new FillStyle( new Color( 192, 192, 192 ) );
	private FillStyle outOfRangeFillStyle = new FillStyle( new Color( 96, 96, 96 ) );
	private DataElementColors dataElementColors = new ColorScheme().getDataElementColors();
	private FillStyle[] fillStyles = { new FillStyle() };
	private LineStyle outlineLineStyle = new LineStyle( Color.darkGray );

	public FillStyle[] getFillStyles() {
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
