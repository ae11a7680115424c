package com.ralnoro.graphics.util.cell.tilechart;

import java.util.Comparator;

class SizeCompare implements Comparator {

	public int compare(Object o1, Object o2) {

		if (!(o1 instanceof Tile)) {
			throw new ClassCastException();
		}
		if (!(o2 instanceof Tile)) {
			throw new ClassCastException();
		}

		// Smallest goes first.
		return (((Tile) o1).sizeValue < ((Tile) o2).sizeValue) ? -1 : ((((Tile) o1).sizeValue > ((Tile) o2).sizeValue) ? 1 : 0);

	}

}
