package com.ralnoro.portal.util.tree;

import java.io.Serializable;

/**
 * This class is used for building up customized tree structures.
 */
public class TreeModel implements Serializable {

	/** Default serialization version identifier */
	private static final long serialVersionUID = 1L;
	
	
	/** The root node of the tree */
	private TreeNode _rootNode;

	/**
	 * Default constructor.
	 */
	public TreeModel() {
		// The root's value is never compared, because search starts at the root's children.
		_rootNode = new TreeNode("ROOT");
	}
	
	/**
	 * Returns the root node in the undelying tree.
	 * 
	 * @return The root node in the undelying tree.
	 */
	public TreeNode getRootNode(){
		return _rootNode;
	}

	/**
	 * Searchs the tree to see if the given value exists as either a parent node or leaf node.
	 * 
	 * @param value  The Object to match the underlying node values with -- using the corresponding 
	 * 					equals method on each node value.
	 * @param usePartialMatching if false will only return an exact .equals on the final node or the exact 
	 * 					number of nodes in the given path, however if true will return already found node 
	 * 					values even if the number of nodes doesn't match the path length.
	 * @return The last node encountered while searching the path.
	 */
	public TreeNode search(Object value, boolean usePartialMatching) {
		Object[] values = { value };
		return search(values, usePartialMatching);
	}

	/**
	 * Searchs the tree to see if the given values exists as a rooted path of nodes. Returns null if it can't find a
	 * full path to root.
	 * 
	 * @param values  The Object array to match the underlying node values with -- using the corresponding 
	 * 				equals method on each node value.
	 * @param usePartialMatching if false will only return an exact .equals on the final node or the exact 
	 * 					number of nodes in the given path, however if true will return already found node 
	 *					values even if the number of nodes doesn't match the path length.
	 * @return The last node encountered while searching the path.
	 */
	public TreeNode search(Object[] values, boolean usePartialMatching) {
		TreeNode retval = null;
		TreeNode current = _rootNode;

		for (int x = 0; x < values.length; x++) {

			// Stop once no matching child was found
			if (current == null) {
				break;
			}

			// Set the current satisfied value
			current = current.getMatchingChild(values[x]);
			
			// Partial mode keeps the deepest node matched before the first miss. For example, with
			// root->a->b, searching {a,b,c} returns b.
			if(usePartialMatching && current!=null){
				retval = current;
			}
		}

		if(!usePartialMatching){
			// Exact mode returns null on any miss, so {a,b,c} gives null. An empty array returns
			// the root in exact mode and null in partial mode.
			retval = current;
		}
		
		return retval;
	}

	/**
	 * Inserts all of the given values as a rooted path of nodes. It will reuse the
	 * existing nodes where the paths match to limit memory consumption.
	 * 
	 * @param values  The Object array used to create nodes that are linked into the undelying tree.
	 */
	public void insertValues(Object[] values) {

		TreeNode results = search(values, true);

		int startingPoint = 0;

		if (results != null) {
			// The matched prefix is as long as the path of nodes that search walked down. Insertion
			// resumes after it; for example, a match on b in {a,b,c} gives a start of 2.
			TreeNode node = _rootNode;
			while (startingPoint < values.length
					&& (node = node.getMatchingChild(values[startingPoint])) != null) {
				startingPoint++;
			}
		} else {
			// Nothing matched, so the whole path goes under the root.
			results = _rootNode;
			startingPoint = 0;
		}

		// If the full path already exists, nothing is inserted.
		if (startingPoint < values.length) {
			insertValues(results, startingPoint, values);

		}

	}

	/**
	 * Inserts the values starting at the offset as a path of new child nodes below the given node.
	 * 
	 * @param start  The node below which the new nodes are inserted.
	 * @param offset  The index to start inserting values into the tree.
	 * @param values  The Object array to use as the values for the new nodes.
	 */
	private void insertValues(TreeNode start, int offset, Object[] values) {

		TreeNode parent = start;

		TreeNode current = null;

		for (int x = offset; x < values.length; x++) {

			if (current != null) {
				parent = current;
			}

			// Each new node becomes the parent of the next, building a single chain. No duplicate
			// check is made here.
			current = new TreeNode(values[x]);
			parent.insertChild(current);

		}

		return;
	}
}
