package com.ralnoro.graphics.util.gtk;

import java.awt.Color;

/**
 * Maps values between 0 and 1 to colours of a spectrum: the colours stand at ascending positions
 * (0 to 1) and the colours between are interpolated. The input carries the data values that the
 * mapper serves (missing ones included).
 */
public class ContinuousRangeToColorMapper extends ColorMapper {
	public final NumericPipe input = new NumericPipe();
	private Color[] colors;
	private double[] positions;

	public ContinuousRangeToColorMapper() {
		this( new Color[] { new Color( 214, 64, 64 ), new Color( 240, 224, 112 ), new Color( 64, 160, 80 ) } );
	}

	public ContinuousRangeToColorMapper( Color[] spectrum ) {
		setColorSpectrumColors( spectrum );
	}

	public void setColorSpectrumColors( Color[] spectrum ) {
		colors = spectrum.clone();
		positions = new double[colors.length];
		for ( int i = 0; i < colors.length; i++ ) {
			positions[i] = colors.length > 1 ? (double) i / ( colors.length - 1 ) : 0.0;
		}
	}

	public void setColorSpectrumValues( double[] values ) {
		if ( values != null && values.length == colors.length ) {
			positions = values.clone();
		}
	}

	public Color[] getColorSpectrumColors() {
		return colors.clone();
	}

	public double[] getColorSpectrumValues() {
		return positions.clone();
	}

	/** The colour at position v (clamped to the spectrum); null for NaN. */
	public Color getValue( double v ) {
		if ( Double.isNaN( v ) || colors.length == 0 ) {
			return null;
		}
		if ( v <= positions[0] ) {
			return colors[0];
		}
		for ( int i = 1; i < positions.length; i++ ) {
			if ( v <= positions[i] ) {
				double span = positions[i] - positions[i - 1];
				double t = span <= 0 ? 1.0 : ( v - positions[i - 1] ) / span;
				Color a = colors[i - 1], b = colors[i];
				return new Color( (int) Math.round( a.getRed() + t * ( b.getRed() - a.getRed() ) ),
						(int) Math.round( a.getGreen() + t * ( b.getGreen() - a.getGreen() ) ),
						(int) Math.round( a.getBlue() + t * ( b.getBlue() - a.getBlue() ) ),
						(int) Math.round( a.getAlpha() + t * ( b.getAlpha() - a.getAlpha() ) ) );
			}
		}
		return colors[colors.length - 1];
	}

	public Color getColor( Object value ) {
		return value instanceof Number ? getValue( ( (Number) value ).doubleValue() ) : null;
	}
}
