package com.ralnoro.portal.util.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a single node of a tree.
 */
public class TreeNode implements Serializable {

	/** Default serial version id */
	private static final long serialVersionUID = 1L;

	/** The value of the tree node */
	private Object _value;

	/** The list of child tree nodes */
	private List<TreeNode> _children;

	/**
	 * Default constructor.
	 */
	public TreeNode() {
		// A node built this way has a null value, which getMatchingChild cannot compare against.
		_children = new ArrayList<TreeNode>();
	}

	/**
	 * Constructor.
	 * 
	 * @param value  The value of the tree node.
	 */
	public TreeNode(Object value) {
		this();
		_value = value;
	}

	/**
	 * Returns an iterator containing the child nodes of this tree node.
	 * 
	 * @return An iterator containing the child nodes of this tree node.
	 */
	public Iterator<TreeNode> getChildren() {
		return _children.iterator();
	}

	/**
	 * Returns the child node that matches the given value.  If no child node is found, null is returned.
	 * 
	 * @param value  The value of the desired child node.
	 * @return The child node that matches the given value, or null if no matching child is found.
	 */
	public TreeNode getMatchingChild(Object value) {
		TreeNode retval = null;

		TreeNode temp = null;

		for (Iterator<TreeNode> iter = getChildren(); iter.hasNext();) {
			temp = iter.next();

			// The first match in insertion order wins. A child with a null value throws
			// NullPointerException here.
			if (temp.getValue().equals(value)) {
				retval = temp;
				break;
			}

		}

		return retval;
	}

	/**
	 * Insets a child tree node into this tree node.
	 * 
	 * @param child  The child tree node.
	 */
	public void insertChild(TreeNode child) {
		_children.add(child);
	}

	/**
	 * Remove the given child tree node from this one.
	 * 
	 * @param child  The child tree node.
	 * @return <code>true</code> if the child was removed, <code>false</code> otherwise.
	 */
	public boolean removeChild(TreeNode child) {
		// TreeNode does not override equals, so removal is by identity.
		return _children.remove(child);
	}

	/**
	 * Returns the value associated with this tree node.
	 * 
	 * @return the value associated with this tree node.
	 */
	public Object getValue() {
		return _value;
	}

	/**
	 * Sets the value of this tree node.
	 * 
	 * @param value The value of this tree node.
	 */
	public void setValue(Object value) {
		_value = value;
	}
}
