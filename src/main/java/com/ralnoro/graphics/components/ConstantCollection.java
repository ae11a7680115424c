/*
 * Maps the int constants of one model property to their names and display labels, and checks that
 * a value is among them. Every lookup goes through find, which is a linear scan of the elements in
 * the order given.
 */
package com.ralnoro.graphics.components;

/**
 * The allowed int values of one model property, each with a name and a label. The label is read
 * from the package bundle under rbKey + name, with the default label as fallback.
 */
public class ConstantCollection {

	public static class Element {
		private final int value;
		private final String name;
		private final String defaultLabel;

		public Element( int value, String name, String defaultLabel ) {
			this.value = value;
			this.name = name;
			this.defaultLabel = defaultLabel;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		public String getDefaultLabel() {
			return defaultLabel;
		}
	}

	private final String rbKey;
	private final Element[] elements;

	public ConstantCollection( String rbKey, Element[] elements ) {
		this.rbKey = rbKey;
		this.elements = elements;
	}

	/**
	 * Returns the first element with this value, or null. If two elements share a value, the later
	 * one is never found.
	 */
	private Element find( int value ) {
		for ( int i = 0; i < elements.length; i++ ) {
			if ( elements[i].value == value ) {
				return elements[i];
			}
		}
		return null;
	}

	public boolean isValid( int value ) {
		return find( value ) != null;
	}

	public void validate( int value ) throws IllegalArgumentException {
		if ( !isValid( value ) ) {
			throw new IllegalArgumentException( RB.getStringResource( "unRecognized.ex.txt" ) );
		}
	}

	public String toName( int value ) {
		Element e = find( value );
		return e == null ? null : e.name;
	}

	public String toLabel( int value ) {
		Element e = find( value );
		if ( e == null ) {
			return null;
		}
		// For rbKey "GraphConstants." and name "TIME_INTERVAL_DAY", the key is
		// "GraphConstants.TIME_INTERVAL_DAY". A lookup result equal to the key is treated as a
		// missing entry, and the default label, here "Day", is returned instead.
		String key = rbKey + e.name;
		String label = RB.getStringResource( key );
		return key.equals( label ) ? e.defaultLabel : label;
	}

	public int[] getValues() {
		// Values come back in the order in which the elements were given.
		int[] values = new int[elements.length];
		for ( int i = 0; i < elements.length; i++ ) {
			values[i] = elements[i].value;
		}
		return values;
	}
}
