/*
 * Pairs a SegmentedRangeModel built from boundary values with one colour for each segment, and
 * registers the range model as a contained model. Colour arrays are cloned on the way in and on
 * the way out, so outside code can change the stored colours only through setSegmentColors.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.components.ModelBase;
import com.ralnoro.graphics.components.SegmentedRangeModel;

import java.awt.Color;

/**
 * The ranges of a KPI chart (n + 1 boundaries) and the colour of each of the n segments.
 */
public class KPIChartSegmentedRangeColorModel extends ModelBase {
	private SegmentedRangeModel segmentedRangeModel;
	private Color[] segmentColors;

	public KPIChartSegmentedRangeColorModel() {
		// Four boundaries, 0, 50, 80 and 100, give three segments, 0 to 50, 50 to 80 and 80 to
		// 100, which take the three colours in order.
		this( new double[] { 0.0, 50.0, 80.0, 100.0 }, new Color[] { new Color( 214, 64, 64 ), new Color( 240, 200, 60 ), new Color( 90, 170, 80 ) } );
	}

	public KPIChartSegmentedRangeColorModel( double[] boundaries, Color[] colors ) {
		segmentedRangeModel = new SegmentedRangeModel( boundaries );
		// A null colors array throws NullPointerException here, at clone.
		segmentColors = colors.clone();
		setContainedModel( "segmentedRangeModel", segmentedRangeModel );
	}

	public SegmentedRangeModel getSegmentedRangeModel() {
		return segmentedRangeModel;
	}

	public void setSegmentedRangeModel( SegmentedRangeModel model ) {
		SegmentedRangeModel old = segmentedRangeModel;
		segmentedRangeModel = model;
		setContainedModel( "segmentedRangeModel", model );
		firePropertyChange( "segmentedRangeModel", old, model );
	}

	public Color[] getSegmentColors() {
		return segmentColors.clone();
	}

	public void setSegmentColors( Color[] colors ) {
		Color[] old = segmentColors;
		segmentColors = colors.clone();
		// Listeners receive the new internal array itself, not a copy.
		firePropertyChange( "segmentColors", old, segmentColors );
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof KPIChartSegmentedRangeColorModel ) ) {
			return false;
		}
		KPIChartSegmentedRangeColorModel arg = (KPIChartSegmentedRangeColorModel) obj;
		// Arrays.equals compares colours element by element with Color.equals.
		return segmentedRangeModel.equals( arg.segmentedRangeModel ) && java.util.Arrays.equals( segmentColors, arg.segmentColors )
				&& super.equals( obj );
	}

	public int hashCode() {
		// Gives the same value for every instance of this class, so it does not change when the
		// ranges or colours change.
		return getClass().getName().hashCode();
	}
}
