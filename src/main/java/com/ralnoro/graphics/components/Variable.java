/*
 * Describes one data column, identified either by name or by index, along with an output format,
 * an input format, a label and optional categorization and segmented range styles. Every field is
 * final and is assigned once in a constructor. The shorter constructors pass nulls to the two full
 * ones, and the copy constructor reads its source through the getters. Both model objects pass
 * through Util.Copier.copyOf when stored and again when returned.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;

/*
 * A variable that can be used to compute a dataspace.
 */
public class Variable extends ModelBase {
	private final String columnName;
	/**
	 * This is -1 for every variable built by name and for the null copy case.
	 */
	private final int columnIndex;
	private final String format;
	private final String informat;
	private final String label; 
	private final CategorizationModel categorizationModel;
	private final SegmentedRangeStyle segmentedRangeStyle;
	
	public Variable( String columnName ) {
		this( columnName, null, null, null, null, null );
	}

	public Variable( String columnName, String format ) {
		this( columnName, format, null, null, null, null  );
	}
	public Variable( String columnName, String format, String informat, String label ) {
		this( columnName, format, informat, label, null, null  );
	}
	/**
	 * Full constructor for a column identified by name; columnName is stored without any check and
	 * may be null.
	 */
	public Variable( String columnName, String format, String informat, String label, CategorizationModel categorizationModel, SegmentedRangeStyle segmentedRangeStyle ) {
		this.columnName = columnName;
		this.columnIndex = -1;
		this.format = format;
		this.informat = informat;
		this.label = label;
		this.categorizationModel = (CategorizationModel) Util.Copier.copyOf( categorizationModel );
		// The segmented range style is kept only when a categorization model is present; for
		// example, a style passed with a null model is stored as null.
		this.segmentedRangeStyle = ( this.categorizationModel != null ) ? (SegmentedRangeStyle) Util.Copier.copyOf( segmentedRangeStyle ) : null;
	}
	
	public Variable( int columnIndex ) {
		this( columnIndex, null, null, null, null, null );
	}

	public Variable( int columnIndex, String format, String informat, String label ) {
		this( columnIndex, format, informat, label, null, null  );
	}
	/**
	 * Counterpart that identifies the column by index; columnName is null, and the index is stored
	 * as given with no range check.
	 */
	public Variable( int columnIndex, String format, String informat, String label, CategorizationModel categorizationModel, SegmentedRangeStyle segmentedRangeStyle ) {
		this.columnName = null;
		this.columnIndex = columnIndex;
		this.format = format;
		this.informat = informat;
		this.label = label;
		this.categorizationModel = (CategorizationModel) Util.Copier.copyOf( categorizationModel );
		this.segmentedRangeStyle = ( this.categorizationModel != null ) ? (SegmentedRangeStyle) Util.Copier.copyOf( segmentedRangeStyle ) : null;
	}

	/**
	 * A null source gives an empty variable: no name, index -1 and null for every other field.
	 */
	public Variable( Variable v ) {
		if ( v == null ) {
			this.columnName = null;
			this.columnIndex = -1;
			this.format = null;
			this.informat = null;
			this.label = null;
			this.categorizationModel = null;
			this.segmentedRangeStyle = null;
		}
		else {
			this.columnName = v.getColumnName();
			this.columnIndex = v.getColumnIndex();
			this.format = v.getFormat();
			this.informat = v.getInformat();
			this.label = v.getLabel();
			// These getters already return results of Util.Copier.copyOf, so no further copy call
			// is made here.
			this.categorizationModel = v.getCategorizationModel();
			this.segmentedRangeStyle = v.getSegmentedRangeStyle();
		}
	}	


	public String getColumnName() {
		return this.columnName;
	}

	public int getColumnIndex() {
		return this.columnIndex;
	}
	
	public String getLabel() {
		return this.label;
	}

	public String getFormat() {
		return this.format;
	}

	public String getInformat() {
		return this.informat;
	}

	/**
	 * The stored model goes through Util.Copier.copyOf before it is returned, instead of being
	 * handed out directly.
	 */
	public CategorizationModel getCategorizationModel() {
		return (CategorizationModel) Util.Copier.copyOf( this.categorizationModel );
	}

	public SegmentedRangeStyle getSegmentedRangeStyle() {
		return (SegmentedRangeStyle) Util.Copier.copyOf( this.segmentedRangeStyle );
	}
	
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }

        // Because the classes must match exactly, a VariableList never equals a plain Variable
        // with the same fields.
        if ( obj == null || this.getClass().equals( obj.getClass() ) == false ) {
            return false;
        }

        Variable arg = ( Variable ) obj;

        return Util.Evaluate.isEqual( this.columnName, arg.columnName )
			&& Util.Evaluate.isEqual( this.columnIndex, arg.columnIndex )
			&& Util.Evaluate.isEqual( this.format, arg.format )
			&& Util.Evaluate.isEqual( this.informat, arg.informat )
			&& Util.Evaluate.isEqual( this.label, arg.label )
			&& Util.Evaluate.isEqual( this.categorizationModel, arg.categorizationModel )
			&& Util.Evaluate.isEqual( this.segmentedRangeStyle, arg.segmentedRangeStyle )
			&& super.equals( arg );
    }
    
	/**
	 * Every instance of the class gets the same hash, which stays consistent with equals because
	 * equal objects always share a class.
	 */
	public int hashCode() {
        return this.getClass().getName().hashCode();
	}
}
