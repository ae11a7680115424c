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
	private GTKFormat format;
	protected final ValueSource source;
	private boolean initialized = false;
	private boolean loading = false;
	private final java.util.List uniqueValues = new java.util.ArrayList();

	/** The formatted values, one an observation; reading them reads the source first. */
	public final StringVector formattedValue = new StringVector() {
		public int getValueCount() {
			Variable.this.init();
			return super.getValueCount();
		}

		public String getValue( int i ) throws MissingValueException {
			Variable.this.init();
			return super.getValue( i );
		}

		public Formatter getFormatter() {
			return new Formatter( format );
		}
	};

	/** The distinct formatted values in the order they first occur. */
	public final StringPipe formattedUniqueValue = new StringPipe() {
		public int getValueCount() {
			Variable.this.init();
			return uniqueValues.size();
		}

		public String getValue( int i ) throws MissingValueException {
			Variable.this.init();
			if ( i < 0 || i >= uniqueValues.size() ) {
				throw new MissingValueException( com.ralnoro.MissingValues.Dot );
			}
			return (String) uniqueValues.get( i );
		}
	};

	protected Variable( String columnName, String label, String formatName, ValueSource source ) {
		this.columnName = columnName;
		this.label = label != null ? label : columnName;
		this.format = formatName != null ? new GTKFormat( formatName ) : null;
		this.source = source;
	}

	public String getColumnName() {
		return columnName;
	}

	/** The name of the variable: its column name. */
	public String getName() {
		return columnName;
	}

	/** The variable this one reads its values through (itself; a level variable for OLAP data). */
	public Variable getConnection() {
		return this;
	}

	/** The SAS format name of the format, or null. */
	public String getSASFormatName() {
		return format == null ? null : format.getSASFormatName();
	}

	/** Gives the variable another format; the formatted values are made again. */
	public void setFormat( GTKFormat newFormat ) {
		format = newFormat;
		reset();
	}

	/** The number of distinct formatted values. */
	public int getUniqueValueCount() {
		return formattedUniqueValue.getValueCount();
	}

	public String getLabel() {
		return label;
	}

	/** The format named for this variable, or null. */
	public GTKFormat getFormat() {
		return format;
	}

	/** Formats values with this variable's format. */
	public Formatter getFormatter() {
		return new Formatter( format );
	}

	public Format getJavaFormat() {
		return format;
	}

	public Variable getRootVariable() {
		return this;
	}

	/** Reads the values of the source unless they were read already. */
	public synchronized void init() {
		if ( initialized || loading ) {
			return;
		}
		loading = true;
		try {
			formattedValue.removeAll();
			load();
			uniqueValues.clear();
			for ( int i = 0; i < formattedValue.getValueCount(); i++ ) {
				String s;
				try {
					s = formattedValue.getValue( i ).trim();
				} catch ( MissingValueException e ) {
					s = ValueMap.getDefaultMissingValueLabel( e.getMissingValue() );
				}
				if ( !uniqueValues.contains( s ) ) {
					uniqueValues.add( s );
				}
			}
			initialized = true;
		} finally {
			loading = false;
		}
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
