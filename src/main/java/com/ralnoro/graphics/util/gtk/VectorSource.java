package com.ralnoro.graphics.util.gtk;

import java.util.List;

/**
 * The values of a variable kept in a list that its owner fills (see NumericVectorVariable).
 */
class VectorSource implements Variable.ValueSource {
	List values;

	public int getRowCount() {
		return values == null ? 0 : values.size();
	}

	public Object getValueAt( int row ) {
		return values.get( row );
	}
}
