package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;

import javax.swing.Icon;

/**
 * TreeIconModel defines properties to modeling of leaf, open and close icons of 
 * Tree graphic component.
 */
public class TreeIconModel extends ModelBase {

	/**
	 * Each icon may be null. Neither constructor nor setter rejects it.
	 */
	private Icon treeOpenIcon = null;
	private Icon treeCloseIcon = null;
	private Icon treeLeafIcon = null;
	
	/**
	 * Ctor.
	 * @param openIcon - open icon 
	 * @param closeIcon - close icon
	 * @param leafIcon - leaf icon
	 */
	public TreeIconModel( Icon openIcon, Icon closeIcon, Icon leafIcon ) {
		this.treeOpenIcon = openIcon;
		this.treeCloseIcon = closeIcon;
		this.treeLeafIcon = leafIcon;
	}
	
	/**
	 * Ctor with one icon.
	 * @param icon - open, close and leaf icon.
	 */
	public TreeIconModel( Icon icon ) {
		// A single instance is shared by all three roles, so equals compares the same object three
		// times.
		this.treeOpenIcon = icon;
		this.treeCloseIcon = icon;
		this.treeLeafIcon = icon;
	}
	
	/**
	 * Applies properties of the other object to 'this' one. Any containment 
	 * relations and listener registrations are NOT changed. Copies references 
	 * of 'theOtherObject' contained objects to object properties
	 */
	public void apply( TreeIconModel theOtherObject ){
		if( theOtherObject == null ){
			return;
		}

		// Only references are copied. The icons are not contained models, so no nested apply is
		// needed.
		disablePropertyChange();
		this.treeOpenIcon = theOtherObject.treeOpenIcon;
		this.treeCloseIcon = theOtherObject.treeCloseIcon;
		this.treeLeafIcon = theOtherObject.treeLeafIcon;
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}

		if ( obj == null || this.getClass().equals( obj.getClass() ) == false ) {
			return false;
		}

		TreeIconModel arg = ( TreeIconModel ) obj;

		return Util.Evaluate.isEqual( this.treeOpenIcon, 		arg.treeOpenIcon )
		&& Util.Evaluate.isEqual( this.treeCloseIcon, 		arg.treeCloseIcon )
		&& Util.Evaluate.isEqual( this.treeLeafIcon, 			arg.treeLeafIcon )
		&& super.equals( arg );
	}
	
	/**
	 * Sets Open Icon of the tree.
	 * @param icon - open icon.
	 */
	public void setOpenIcon( Icon icon ){
		// The fired property name matches the field name "treeOpenIcon".
		Icon oldIcon = this.treeOpenIcon;
		this.treeOpenIcon = icon;	
		firePropertyChange( "treeOpenIcon", oldIcon, this.treeOpenIcon );
	}
	
	/**
	 * Gets Open Icon of the tree.
	 * @return - Open Icon of the tree.
	 */
	public Icon getOpenIcon(){
		return this.treeOpenIcon;
	}
	
	/**
	 * Sets Closed Icon of the tree.
	 * @param icon - closed icon.
	 */
	public void setClosedIcon( Icon icon ){
		// The property name fired is "treeClosedIcon", which differs from the field name
		// treeCloseIcon. Listeners must match this exact string.
		Icon oldIcon = this.treeCloseIcon;
		this.treeCloseIcon = icon;	
		firePropertyChange( "treeClosedIcon", oldIcon, this.treeCloseIcon );
	}
	
	/**
	 * Gets Closed Icon of the tree.
	 * @return - Closed Icon
	 */
	public Icon getClosedIcon(){
		return this.treeCloseIcon;
	}
	
	/**
	 * Sets Leaf Icon of the tree.
	 * @param icon - Leaf icon.
	 */
	public void setLeafIcon( Icon icon ){
		// The property name fired is "treeLeafIcon".
		Icon oldIcon = this.treeLeafIcon;
		this.treeLeafIcon = icon;	
		firePropertyChange( "treeLeafIcon", oldIcon, this.treeLeafIcon );
	}
	
	/**
	 * Gets Leaf Icon of the tree.
	 * @return - Leaf Icon
	 */
	public Icon getLeafIcon(){
		return this.treeLeafIcon;
	}
	
	/**
	 * The hash is constant per class, which keeps it consistent with equals.
	 */
	public int hashCode() {
        return this.getClass().getName().hashCode();
    }
}
