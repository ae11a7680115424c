package com.ralnoro.graphics.util.gtk.gl;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of a cell's scene: the elements that the cell adds for one paint.
 */
public class NetworkRoot {
	private final List elements = new ArrayList();

	public void addElement( Object element ) {
		elements.add( element );
	}

	public void removeAllElements() {
		elements.clear();
	}

	public List getElements() {
		return elements;
	}
}
