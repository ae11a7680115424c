/*
 * An immutable singly linked chain in which each node pairs a raw value with its formatted text
 * and points to the next node; null marks the end.
 */
package com.ralnoro.graphics.components;

/**
 * A node-based representation of multiple values of Datum.
 * This class is immutable.
 */
public class ValueList {
	/**
	 * Builds a new chain by prepending each visited node, so a->b->c gives c->b->a. Null input
	 * returns null, and the input chain is left untouched.
	 */
	public static ValueList reverse( ValueList vl ) {
		ValueList newVL = null;
		while ( vl != null ) {
			newVL = new ValueList( vl.getUnformattedValue(), vl.getFormattedValue(), newVL );
			vl = vl.getNext();
		}
		return newVL;
	}

	private final Object unformattedValue;
	private final String formattedValue;
	private final ValueList next;

	public ValueList( Object unformattedValue, String formattedValue, ValueList next ) {
		this.unformattedValue = unformattedValue;
		this.formattedValue = formattedValue;
		this.next = next;
	}

	public ValueList getNext() {
		return next;
	}

	public String getFormattedValue() {
		return formattedValue;
	}

	public Object getUnformattedValue() {
		return unformattedValue;
	}
}
