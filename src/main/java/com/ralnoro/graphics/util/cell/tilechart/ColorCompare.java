/*
 * Orders Tile objects by ascending colorValue, returning -1, 0 or 1; compare throws
 * ClassCastException when either argument is not a Tile.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import java.util.Comparator;

class ColorCompare implements Comparator {

	public int compare(Object o1, Object o2) {

		if (!(o1 instanceof Tile)) {
			throw new ClassCastException();
		}
		if (!(o2 instanceof Tile)) {
			throw new ClassCastException();
		}

		// Smallest goes first.
		return (((Tile) o1).colorValue < ((Tile) o2).colorValue) ? -1
				: ((((Tile) o1).colorValue > ((Tile) o2).colorValue) ? 1 : 0);

	}

}
