package com.ralnoro.graphics.util.gtk;

import java.util.List;

/**
 * A character variable over a list that its owner fills (connectFrom).
 */
public class StringVectorVariable extends StringVariable {

	public StringVectorVariable() {
		super( null, null, null, new VectorSource() );
	}

	/** Reads its values from list from now on. */
	public void connectFrom( List list ) {
		( (VectorSource) source ).values = list;
		reset();
	}
}
