package com.ralnoro.graphics.util.gtk;

/**
 * Maps a continuous range of data values (inputMin to inputMax, e.g. the dates of a time axis)
 * linearly onto a range of positions (outputMin to outputMax, e.g. pixels). The format is the one
 * the axis shows its values in.
 */
public class ContinuousRangeToNumericMapper {
	private double inputMin = 0, inputMax = 1;
	private double outputMin = 0, outputMax = 1;
	private GTKFormat format;

	public void setFormat( GTKFormat f ) {
		format = f;
	}

	public GTKFormat getFormat() {
		return format;
	}

	public void setInputMin( double d ) {
		inputMin = d;
	}

	public void setInputMax( double d ) {
		inputMax = d;
	}

	public double getInputMin() {
		return inputMin;
	}

	public double getInputMax() {
		return inputMax;
	}

	public void setOutputMin( double d ) {
		outputMin = d;
	}

	public void setOutputMax( double d ) {
		outputMax = d;
	}

	public double getOutputMin() {
		return outputMin;
	}

	public double getOutputMax() {
		return outputMax;
	}

	/** The position of value; a range of no width maps everything to outputMin. */
	public double map( double value ) {
		if ( inputMax == inputMin ) {
			return outputMin;
		}
		return outputMin + ( value - inputMin ) * ( outputMax - outputMin ) / ( inputMax - inputMin );
	}

	/** The data value at a position (the inverse of map). */
	public double unmap( double position ) {
		if ( outputMax == outputMin ) {
			return inputMin;
		}
		return inputMin + ( position - outputMin ) * ( inputMax - inputMin ) / ( outputMax - outputMin );
	}
}
