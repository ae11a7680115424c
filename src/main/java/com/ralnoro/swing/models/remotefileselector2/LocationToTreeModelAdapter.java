package com.ralnoro.swing.models.remotefileselector2;

import com.ralnoro.util.ValueItem;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * An adapter class that allows a series of representations of locations from a
 * BaseRemoteFileModelInterface to be easily represented in the model of a JTree.
 * <p>
 * This class should be constructed using a String path and a model, or a String array of locations.
 * When used with a model, it depends on the model to
 * parse the root and sub locations into chunks. With a String[][] array of values, the user
 * has to have a good understanding of how the String locations need to be represented and
 * entered to this class.
 * <p>
 * All parsed data is organized in a String[n][2]
 * array where the locations like /c:/dev/d:/data/e:/application would be represented as
 * follows:
 *
 *        [n][0]        [n][1]
 * ---------------------------------
 * [0]    /c:/dev       /e:/application
 * [1]    /c:           /d:/data
 * [2]                  /c:
 *
 *
 */

public class LocationToTreeModelAdapter implements TreeModel {

	/**
	 * Row 0 is the deepest location and the last row is the root. Column 0 holds the location and
	 * column 1 the label.
	 */
	private String[][] locationsAndFolders;
	/**
	 * Stays 0 when the model constructor gets a null model, and getRoot then fails on index -1.
	 */
	private int numberOfFolders;
	private BaseRemoteFileModelInterface model;
	
	/**
	 * Constructor that accepts a model which parses the passed in String location
	 * into String[][] form.
	 *
	 * @param String location path
	 * @param BaseRemoteFileModelInterface model instance of <code>BaseRemoteFileModelInterface</code>
	 * 					that provides parsing capabilities
	 */
	public LocationToTreeModelAdapter(String locations, BaseRemoteFileModelInterface model) {
		if(model != null){
			this.model = model;
			locationsAndFolders = this.model.parseIntoFoldersAndLocations(locations);
			numberOfFolders = locationsAndFolders.length;
		}		
	}

	/**
	 * @param String[][] pre-parsed location array
	 */
	public LocationToTreeModelAdapter(String[][] args) {
		
		if(args != null){
			locationsAndFolders = args;
			numberOfFolders = locationsAndFolders.length;
		} else {
			throw new IllegalArgumentException();	
		}		

	}

	/**
	 *  Refresh the LocationToTreeModelAdapter.
	 *
	 * @param String location path
	 */
	public void refresh(String locations) {
		// No events are fired, since listeners are not kept, so views already showing this model
		// are not notified.
		if(model != null){			
			locationsAndFolders = this.model.parseIntoFoldersAndLocations(locations);
			numberOfFolders = locationsAndFolders.length;
		}
	}

	/**
	 * Reset the data that should be used to build the tree model.
	 *
	 * @param String[][] pre-parsed location array
	 */
	public void refresh(String[][] locations) {
		if(locations != null){
			locationsAndFolders = locations;
			numberOfFolders = locationsAndFolders.length;
		}
	}

	/**
	 *  Refresh the LocationToTreeModelAdapter using the model's path as the root parsing the path by folders and locations.
	 *
	 */
	public void refresh() {
		if(model != null){
			locationsAndFolders = this.model.parseIntoFoldersAndLocations(this.model.getLocation());
			numberOfFolders = locationsAndFolders.length;
		}
	}	

	/**
	 *  Set the model for processing the locations passed into the class.
	 *
	 * @param BaseRemoteFileModelInterface model
	 */	
	public void setModel(BaseRemoteFileModelInterface model) {
		// Swapping the model does not re-parse; the data changes only on the next refresh.
		if(model != null && model != this.model){
			this.model = model;
		}
	}
	
	public BaseRemoteFileModelInterface getModel(){
		return model;
	}

	/**
	 * The root is built from the last entry of the location array:
	 * 	[numberOfFolders-1][0] = location (value)
	 * 	[numberOfFolders-1][1] = label
	 *
	 **/
	public Object getRoot() {
		int rootIndex = numberOfFolders-1;
		return new ValueItem( locationsAndFolders[rootIndex][1], locationsAndFolders[rootIndex][0] );
	}

	/**
	 * getChild(Object parent, int index) returns the index child of parent.
	 *
	 * @param Object the tree model parent
	 * @param int the index
	 */
	public Object getChild(Object parent, int index) {
		boolean found = true;
		int lookupIndex = -1;
		
		if (parent instanceof ValueItem) {			
			ValueItem top = (ValueItem) parent;
			String toLookFor = (String) top.getValue();

			int i = 0;
			// The parent's value must appear in column 0, or the loop runs past the last row and
			// throws ArrayIndexOutOfBoundsException. The index argument is ignored because each
			// node has at most one child.
			while (found) {
				String val = locationsAndFolders[i][0];
				if (val.equals(toLookFor)) {
					found = false;
					lookupIndex = i;
				}
				i = i + 1;
			}
			// With three rows, the root (row 2) has child row 1, row 1 has child row 0, and row 0
			// has none.
			if (lookupIndex == 0) {
				return null;
			} else {				
				int returnIndex = lookupIndex - 1;				
				return new ValueItem(locationsAndFolders[returnIndex][1], locationsAndFolders[returnIndex][0]);
			}
		}
		return null;
	}

	/**
	 * getChildCount(Object parent) returns the number of children of parent
	 * @param Object
	 * @return int
	 */
	public int getChildCount(Object parent) {		
		
		//If RootNode to calculate.
		if (parent instanceof ValueItem) {
			ValueItem top = (ValueItem) parent;
			String rootLocation = (String) top.getValue();
			String currentRootLocation = locationsAndFolders[0][0];
			// Only the deepest location (row 0) has no child. Every other node, and any parent
			// that is not a ValueItem, reports one.
			if(rootLocation.equals(currentRootLocation)){
				return 0;
			} else {
				return 1;
			}
		}
		//Only possible if one deep.
		return 1;
	}

	/**
	 * isLeaf(Object node) returns false;
	 */
	public boolean isLeaf(Object node) {
		// Nodes are never leaves, so getChildCount alone ends the chain.
		return false;
	}

	/**
	 * Does nothing.
	 */
	public void valueForPathChanged(TreePath treepath, Object object) {
	}

	/**
	 * Returns the index of child in parent.
	 */
	public int getIndexOfChild(Object parent, Object child) {
		if (parent != null && child != null) {
			// Every parent has a single child, so any non-null pair is at index 0.
			return 0;
		}
		return -1;
	}

	/**
	 *  Listeners are not supported; does nothing.
	 */
	public void addTreeModelListener(TreeModelListener listener) {
	}

	/**
	 *  Listeners are not supported; does nothing.
	 */
	public void removeTreeModelListener(TreeModelListener listener) {
	}

}
