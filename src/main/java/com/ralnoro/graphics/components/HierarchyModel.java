package com.ralnoro.graphics.components;

import java.util.HashMap;
import java.util.Map;

/**
 * How a table axis shows its hierarchy: as a tree or not, with the tree icons of every row and
 * those of single rows (by the row's task value).
 */
public class HierarchyModel extends ModelBase {
	private boolean enabled = true;
	private TreeIconModel treeIconModel;
	private final Map valueTreeIconModels = new HashMap();

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled( boolean b ) {
		boolean old = enabled;
		enabled = b;
		firePropertyChange( "enabled", old, b );
	}

	public TreeIconModel getTreeIconModel() {
		return treeIconModel;
	}

	public void setTreeIconModel( TreeIconModel m ) {
		TreeIconModel old = treeIconModel;
		treeIconModel = m;
		firePropertyChange( "treeIconModel", old, m );
	}

	/** The icons of the row whose task value is value, or null. */
	public TreeIconModel getTreeIconModel( String value ) {
		return (TreeIconModel) valueTreeIconModels.get( value );
	}

	public void setTreeIconModel( String value, TreeIconModel m ) {
		Object old = valueTreeIconModels.put( value, m );
		firePropertyChange( "valueTreeIconModel." + value, old, m );
	}
}
