package com.ralnoro.graphics.util.gtk.datatree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A group of a data tree: the observations sharing one value of a grouping (id) variable under
 * their parent group. It keeps the value, its formatted text, the index of its grouping level
 * (0 the first; -1 the root) and the indices of its observations. Its children are the groups of
 * the next level, or one response node at the last level. The user object is free for the chart.
 */
public class DataTreeGroupNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;
	private Object value;
	private String formattedValue = "";
	private int levelIndex = -1;
	private final List valueIndices = new ArrayList();

	public DataTreeGroupNode() {
	}

	public DataTreeGroupNode( Object value, String formattedValue, int levelIndex ) {
		this.value = value;
		this.formattedValue = formattedValue;
		this.levelIndex = levelIndex;
	}

	public Object getValue() {
		return value;
	}

	public String getFormattedValue() {
		return formattedValue;
	}

	public void setFormattedValue( String f ) {
		formattedValue = f;
	}

	public void setValue( Object v ) {
		value = v;
	}

	public int getLevelIndex() {
		return levelIndex;
	}

	public void addValueIndex( int obs ) {
		valueIndices.add( Integer.valueOf( obs ) );
	}

	/** The observation indices (Integer) of this group. */
	public Iterator getValueIndexIterator() {
		return valueIndices.iterator();
	}

	public int getValueIndexCount() {
		return valueIndices.size();
	}

	public int getFirstValueIndex() {
		return valueIndices.isEmpty() ? -1 : ( (Integer) valueIndices.get( 0 ) ).intValue();
	}

	/** The child group whose formatted value is f, or null. */
	public DataTreeGroupNode getChildGroup( String f ) {
		for ( int i = 0; i < getChildCount(); i++ ) {
			if ( getChildAt( i ) instanceof DataTreeGroupNode && ( (DataTreeGroupNode) getChildAt( i ) ).formattedValue.equals( f ) ) {
				return (DataTreeGroupNode) getChildAt( i );
			}
		}
		return null;
	}

	public String toString() {
		return formattedValue;
	}
}
