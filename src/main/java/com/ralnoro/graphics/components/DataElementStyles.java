package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The fills of data elements whose value is missing or lies outside the legend range, and the
 * colours of the data elements.
 */
public class DataElementStyles extends ModelBase {
	private FillStyle missingFillStyle = new FillStyle( new Color( 192, 192, 192 ) );
	private FillStyle outOfRangeFillStyle = new FillStyle( new Color( 96, 96, 96 ) );
	private DataElementColors dataElementColors = new ColorScheme().getDataElementColors();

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
