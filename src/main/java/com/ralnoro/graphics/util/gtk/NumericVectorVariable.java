package com.ralnoro.graphics.util.gtk;

import java.util.List;

/**
 * A numeric variable over a list of Doubles that its owner fills (connectFrom).
 */
public class NumericVectorVariable extends NumericVariable {

	public NumericVectorVariable() {
		super( null, null, null, new VectorSource() );
	}

	/** Reads its values from list (of Double) from now on. */
	public void connectFrom( List list ) {
		( (VectorSource) source ).values = list;
		reset();
	}
}
