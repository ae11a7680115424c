/*
 * Copies the strings of the pipe connected to input when value.init runs, after input.init has
 * prepared them, so later reads come from the copy until the next init. Index i of values and
 * missing always describes the same input row.
 */
package com.ralnoro.graphics.util.gtk;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the strings of its input: value gives them (missing ones included) after init read them.
 */
public class StringCache {
	public final StringPipe input = new StringPipe();
	public final StringPipe value = new StringPipe() {
		public void init( AInitAction action ) {
			// Clearing first keeps a repeated init from appending a second copy.
			values.clear();
			missing.clear();
			input.init( action );
			for ( int i = 0; i < input.getValueCount(); i++ ) {
				try {
					values.add( input.getValue( i ) );
					missing.add( null );
				} catch ( MissingValueException e ) {
					values.add( null );
					missing.add( e.getMissingValue() );
				}
			}
		}

		public int getValueCount() {
			return values.size();
		}

		public String getValue( int i ) throws MissingValueException {
			// A missing cell throws with the code recorded for it; an index out of range, or a
			// null that came without a code, throws with Dot.
			if ( i < 0 || i >= values.size() || values.get( i ) == null ) {
				throw new MissingValueException( i >= 0 && i < missing.size() && missing.get( i ) != null
						? (com.ralnoro.MissingValues) missing.get( i ) : com.ralnoro.MissingValues.Dot );
			}
			return (String) values.get( i );
		}

		public Formatter getFormatter() {
			return input.getFormatter();
		}
	};
	private final List values = new ArrayList();
	private final List missing = new ArrayList();
}
