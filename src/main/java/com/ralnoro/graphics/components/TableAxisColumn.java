package com.ralnoro.graphics.components;

import com.ralnoro.measures.BaseLength;

/**
 * A column of a table axis: the variable it shows, whether it is visible, its width, and how it
 * is sorted (sort 10400 none, 10401/10402 ascending/descending, 10403/10404 formatted
 * ascending/descending, 10405/10406 unformatted ascending/descending; sortIndex its rank among the
 * sorted columns).
 */
public class TableAxisColumn extends ModelBase {
	private Variable variable;
	private boolean visible = true;
	private BaseLength width;
	private int sort = 10400;
	private int sortIndex = 0;

	public TableAxisColumn( Variable variable ) {
		this.variable = variable;
	}

	public TableAxisColumn( Variable variable, BaseLength width ) {
		this.variable = variable;
		this.width = width;
	}

	public Variable getVariable() {
		return variable;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	/** The requested width, or null for the table's own. */
	public BaseLength getWidth() {
		return width;
	}

	public void setWidth( BaseLength w ) {
		BaseLength old = width;
		width = w;
		firePropertyChange( "width", old, w );
	}

	public int getSort() {
		return sort;
	}

	public void setSort( int s ) {
		int old = sort;
		sort = s;
		firePropertyChange( "sort", old, s );
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex( int i ) {
		int old = sortIndex;
		sortIndex = i;
		firePropertyChange( "sortIndex", old, i );
	}
}
