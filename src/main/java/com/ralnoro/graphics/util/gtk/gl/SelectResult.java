package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gtk.Element;

/**
 * What a selection hit: the element and the element's own detail (e.g. a PieSelectDetail).
 */
public class SelectResult {
	private final Element element;
	private final Object detail;

	public SelectResult( Element element, Object detail ) {
		this.element = element;
		this.detail = detail;
	}

	public Element getElement() {
		return element;
	}

	public Object getDetail() {
		return detail;
	}
}
