package com.ralnoro.graphics.components;

/**
 * A banding of the rows of a table axis: by the values of a variable, or by the rows' ancestors
 * at a tree level (-1 for none).
 */
public class TableAxisZone extends ModelBase {
	private final Variable variable;
	private final int treeLevel;

	public TableAxisZone( Variable variable ) {
		this( variable, -1 );
	}

	public TableAxisZone( int treeLevel ) {
		this( null, treeLevel );
	}

	private TableAxisZone( Variable variable, int treeLevel ) {
		this.variable = variable;
		this.treeLevel = treeLevel;
	}

	public Variable getVariable() {
		return variable;
	}

	public int getTreeLevel() {
		return treeLevel;
	}
}
