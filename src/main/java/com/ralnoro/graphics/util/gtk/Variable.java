package com.ralnoro.graphics.util.gtk;

import java.text.Format;

/**
 * A column of data as the charts read it: its name, label and format, and its values formatted
 * (formattedValue). The values come from a ValueSource (a column of a table). init reads them
 * once; later calls do nothing until the data change (reset).
 */
public abstract class Variable {

	/**
	 * Where a variable reads its values: one column of some data.
	 */
	public interface ValueSource {
		int getRowCount();

		Object getValueAt( int row );
	}

	private final String columnName;
	private final String label;
	private final GTKFormat format;
	protected final ValueSource source;
	private boolean initialized = false;

	/** The formatted values, one an observation. */
	public final StringVector formattedValue = new StringVector();

	protected Variable( String columnName, String label, String formatName, ValueSource source ) {
		this.columnName = columnName;
		this.label = label != null ? label : columnName;
		this.format = formatName != null ? new GTKFormat( formatName ) : null;
		this.source = source;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getLabel() {
		return label;
	}

	/** The format named for this variable, or null. */
	public GTKFormat getFormat() {
		return format;
	}

	public Format getJavaFormat() {
		return format;
	}

	public Variable getRootVariable() {
		return this;
	}

	/** Reads the values of the source unless they were read already. */
	public synchronized void init() {
		if ( initialized ) {
			return;
		}
		formattedValue.removeAll();
		load();
		initialized = true;
	}

	/** Makes the next init read the values again. */
	public synchronized void reset() {
		initialized = false;
	}

	public int getValueCount() {
		init();
		return formattedValue.getValueCount();
	}

	/** Fills the value vectors and formattedValue from the source. */
	protected abstract void load();

	public String toString() {
		return columnName;
	}
}
