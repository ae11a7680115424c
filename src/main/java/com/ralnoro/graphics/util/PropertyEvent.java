package com.ralnoro.graphics.util;

/**
 * A pending change of one property: its id, the new value and the source that stored it.
 */
public class PropertyEvent {
	public int id;
	public Object value;
	public Object source;

	public PropertyEvent( int id, Object value, Object source ) {
		this.id = id;
		this.value = value;
		this.source = source;
	}
}
