package com.ralnoro.graphics.components;

/**
 * Cuts the values of a numeric variable into categories at the boundaries of a segmented range.
 */
public class CategorizationModel extends ModelBase implements Cloneable {
	private SegmentedRangeModel segmentedRangeModel = new SegmentedRangeModel();

	public CategorizationModel() {
		setContainedModel( "segmentedRangeModel", segmentedRangeModel );
	}

	public CategorizationModel( double[] boundaries ) {
		segmentedRangeModel = new SegmentedRangeModel( boundaries );
		setContainedModel( "segmentedRangeModel", segmentedRangeModel );
	}

	public SegmentedRangeModel getSegmentedRangeModel() {
		return segmentedRangeModel;
	}

	/**
	 * The index of the category that value falls in: values below the first boundary go to 0 and
	 * values past the last to the last category.
	 */
	public int getCategory( double value ) {
		double[] b = segmentedRangeModel.getSegmentedRange();
		for ( int i = 1; i < b.length - 1; i++ ) {
			if ( value < b[i] ) {
				return i - 1;
			}
		}
		return b.length - 2;
	}

	public Object clone() {
		return new CategorizationModel( segmentedRangeModel.getSegmentedRange() );
	}

	public boolean equals( Object obj ) {
		return obj instanceof CategorizationModel && segmentedRangeModel.equals( ( (CategorizationModel) obj ).segmentedRangeModel )
				&& super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
