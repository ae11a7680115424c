package com.ralnoro.graphics.util.gtk;

import com.ralnoro.MissingValues;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map from data values to what stands for them (colours, numbers), in the order the values
 * were added.
 */
public class ValueMap {
	protected final Map map = new LinkedHashMap();

	public void put( Object key, Object value ) {
		map.put( key, value );
	}

	public Object get( Object key ) {
		return map.get( key );
	}

	public int size() {
		return map.size();
	}

	public Object[] getKeys() {
		return map.keySet().toArray();
	}

	/** The label shown for a missing value: its query text (".", "" ...); "." for none. */
	public static String getDefaultMissingValueLabel( MissingValues missingValue ) {
		return missingValue == null ? "." : MissingValues.toQueryString( missingValue );
	}
}
