/*
 * Holds one data item: an id, the numbers behind its size and color, their display strings, layout
 * fields, and a Swing tree node whose ancestors carry other Tiles as user objects. treeNode is set
 * from outside. parentTile, getPath, idPath and idPathMultiLine walk it and need it set. toDataTip
 * builds text for a numeric detail code.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import com.ralnoro.MissingValues;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

class Tile {
	public String idValue;
	public double sizeValue;
	public double colorValue;
	public double validColorSize;
	public double xValue;
	public double yValue;
	public MissingValues missingColor;
	public String formattedSize;
	public String formattedColor;
	public String[] formattedDataTip;
	public String[] webLinks;
	public Rectangle2D.Double rect;
	public Color fillColor = Color.BLACK;
	public boolean otherQualify = false;
	public boolean inOther = false;
	public boolean otherTile = false;
	DefaultMutableTreeNode treeNode;
	public String colorLabel;

	/**
	 * Starts empty: zero size and color, NaN coordinates and blank strings; a null id stays null.
	 */
	public Tile(String id) {
		// Trim any white space from the id
		if (id != null)
			id = id.trim();
		this.idValue = id;
		this.sizeValue = 0;
		this.validColorSize = 0;
		this.colorValue = 0;
		this.xValue = Double.NaN;
		this.yValue = Double.NaN;
		this.missingColor = null;
		this.formattedSize = "";
		this.formattedColor = "";
		this.formattedDataTip = null;
		this.webLinks = null;
		this.rect = null;
		this.fillColor = Color.black;
		this.otherQualify = false;
		this.inOther = false;
		this.otherTile = false;
		this.treeNode = null;
		this.colorLabel = "";
	}

	/**
	 * The display strings are the default text of each number, so size 2.5 shows as "2.5".
	 */
	public Tile(String id, double size, double color) {
		this(id, size, "" + size, color, "" + color);
	}

	public Tile(String id, double size, String fSize, double color,
			String fColor) {
		// Trim any white space from the id
		if (id != null)
			id = id.trim();
		this.idValue = id;
		this.sizeValue = size;
		this.validColorSize = size;
		this.missingColor = null;
		this.formattedSize = fSize;
		this.formattedColor = fColor;
		this.formattedDataTip = null;
		this.webLinks = null;
		this.colorValue = color;
		this.rect = null;
		this.fillColor = Color.black;
		this.otherQualify = false;
		this.inOther = false;
		this.otherTile = false;
		this.treeNode = null;
		// colorLabel holds the raw number's text, not fColor.
		this.colorLabel = new Double(color).toString();
	}

	/**
	 * Needs treeNode to have a parent; returns that parent's user object cast to Tile.
	 */
	public Tile parentTile() {

		Tile parent = null;

		parent = (Tile) ((DefaultMutableTreeNode) treeNode.getParent())
				.getUserObject();

		return parent;

	}

	/**
	 * Ancestor ids follow this tile's own id, nearest first, skipping nodes with no user object: B
	 * under A under a bare root prints id=B-->A.
	 */
	public String toString() {
		String id = idValue;

		if (treeNode != null) {
			// Include the id path in the name
			DefaultMutableTreeNode curNode = treeNode;
			while (curNode.getParent() != null) {
				curNode = (DefaultMutableTreeNode) curNode.getParent();
				if (curNode.getUserObject() != null)
					id += "-->"
							+ ((Tile) curNode.getUserObject()).idValue;
			}
		}

		return ("id=" + id + " : size=" + formattedSize + " : color=" + formattedColor);
	}

	/**
	 * Fills from the end upward, leaving out the root and the level just below it: root > A > B >
	 * C gives {B, C}, and a tile at level 1 gives an empty array.
	 */
	public String[] getPath() {
		int levelsToRoot = 0;
		Tile curtt = this;
		levelsToRoot = treeNode.getLevel() - 1;

		String rootPath[] = new String[levelsToRoot];
		for (int i = rootPath.length - 1; i >= 0; i--) {
			rootPath[i] = curtt.idValue;
			curtt = (Tile) ((DefaultMutableTreeNode) curtt.treeNode.getParent())
					.getUserObject();
		}
		return rootPath;
	}

	public String toDataTip(int detail) {
		return toDataTip(detail, null);
	}

	/**
	 * Trims the stored size and color strings in place. Code 36 reads the last three labels as id,
	 * size and color captions, adding the color line only when its caption differs from the size
	 * caption. Codes 31 and 36 need labels.
	 */
	public String toDataTip(int detail, String[] labels) {
		String tip;

		formattedSize = formattedSize.trim();
		formattedColor = formattedColor.trim();

		switch (detail) {
		case 30:
			tip = idValue;
			break;
		case 31:
			tip = idPathMultiLine(labels);
			break;
		case 36:
			tip = labels[labels.length - 3] + ": " + idValue + "\n"
					+ labels[labels.length - 2] + ": " + formattedSize;
			if (!labels[labels.length - 2].equals(labels[labels.length - 1])) {
				tip += "\n" + labels[labels.length - 1] + ": "
						+ formattedColor;
			}
			break;
		case 37:
			tip = "Custom";
			break;
		default:
			tip = "";
			break;
		}

		return tip.trim();
	}

	/**
	 * Skips the root: root > A > B gives "A > B".
	 */
	public String idPath() {
		String path = "";
		TreeNode[] nodePath = treeNode.getPath();
		for (int ii = 1; ii < nodePath.length; ii++) {
			path += ((Tile) ((DefaultMutableTreeNode) nodePath[ii])
					.getUserObject()).idValue;
			if (ii < nodePath.length - 1)
				path += " > ";
		}

		return path;
	}

	/**
	 * The last two labels caption size and color; the rest caption id levels. With four labels and
	 * the path root, A, B, C, it writes B and C under the first two captions, then the size and
	 * color lines.
	 */
	public String idPathMultiLine(String[] labels) {
		String path = "";
		int numOtherLevels = 0;
		TreeNode[] nodePath = treeNode.getPath();
		int idLevels = labels.length - 2;
		for (int ii = 0; ii + numOtherLevels < idLevels; ii++) {
			if (labels[ii] != null) {
				path += labels[ii] + ": ";
			}
			// An other tile at path index ii + 2 shifts the later lookups one node deeper and ends
			// the loop one level sooner.
			if (((Tile) ((DefaultMutableTreeNode) nodePath[ii + 2])
					.getUserObject()).otherTile) {
				numOtherLevels++;
			}
			String curValue = ((Tile) ((DefaultMutableTreeNode) nodePath[nodePath.length
					- idLevels + ii + numOtherLevels]).getUserObject()).idValue.trim();
			path += curValue + "\n";
		}
		if (labels[labels.length - 2] != null) {
			path += labels[labels.length - 2] + ": ";
		}
		path += formattedSize + "\n";
		// The comparison handles null; when the size and color captions match, the color line is
		// left out.
		if (labels[labels.length - 2] == null ? labels[labels.length - 1] != null
				: !labels[labels.length - 2].equals(labels[labels.length - 1])) {
			if (labels[labels.length - 1] != null) {
				path += labels[labels.length - 1] + ": ";
			}
			path += formattedColor;
		}

		// Extra data-tip lines follow a dashed separator, one per line.
		if (formattedDataTip != null) {
			path += "\n----------\n";
			for (int ii = 0; ii < formattedDataTip.length; ii++) {
				path += formattedDataTip[ii] + "\n";
			}
		}

		return path;
	}

}
