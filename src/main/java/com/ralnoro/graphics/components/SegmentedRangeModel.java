/*
 * Keeps the boundaries in a private array that callers never reach. The setter stores a copy and
 * the getter hands out a copy, so the values can change only through setSegmentedRange and its
 * event.
 */
package com.ralnoro.graphics.components;

/**
 * The boundaries of a range cut into segments: n + 1 ascending values make n segments.
 */
public class SegmentedRangeModel extends ModelBase implements Cloneable {
	private double[] segmentedRange = { 0.0, 100.0 };

	public SegmentedRangeModel() {
	}

	public SegmentedRangeModel( double[] boundaries ) {
		setSegmentedRange( boundaries );
	}

	public double[] getSegmentedRange() {
		return segmentedRange.clone();
	}

	public void setSegmentedRange( double[] boundaries ) {
		// Only null and fewer than two values are rejected; the order of the values is up to the
		// caller.
		if ( boundaries == null || boundaries.length < 2 ) {
			throw new IllegalArgumentException( RB.getStringResource( "nullInvalid.ex.txt" ) );
		}
		double[] old = this.segmentedRange;
		this.segmentedRange = boundaries.clone();
		firePropertyChange( "segmentedRange", old, this.segmentedRange );
	}

	public int getSegmentCount() {
		// With the default {0, 100}, 2 - 1 = 1 segment.
		return segmentedRange.length - 1;
	}

	public Object clone() {
		return new SegmentedRangeModel( segmentedRange );
	}

	public boolean equals( Object obj ) {
		return obj instanceof SegmentedRangeModel && java.util.Arrays.equals( segmentedRange, ( (SegmentedRangeModel) obj ).segmentedRange )
				&& super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
