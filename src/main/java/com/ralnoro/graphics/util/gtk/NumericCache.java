package com.ralnoro.graphics.util.gtk;

/**
 * Keeps the numbers of its input: value gives them (missing ones included) after init read them.
 */
public class NumericCache {
	public final NumericPipe input = new NumericPipe();
	private final NumericVector cache = new NumericVector();
	public final NumericPipe value = new NumericPipe() {
		public void init( AInitAction action ) {
			cache.removeAll();
			input.init( action );
			for ( int i = 0; i < input.getValueCount(); i++ ) {
				try {
					cache.add( input.getValue( i ) );
				} catch ( MissingValueException e ) {
					cache.addMissing( e.getMissingValue() );
				}
			}
		}

		public int getValueCount() {
			return cache.getValueCount();
		}

		public double getValue( int i ) throws MissingValueException {
			return cache.getValue( i );
		}

		public Formatter getFormatter() {
			return input.getFormatter();
		}
	};
}
