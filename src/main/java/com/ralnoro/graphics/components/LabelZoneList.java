package com.ralnoro.graphics.components;

import java.awt.Shape;

/**
 * The zones of painted labels as a list: each zone has its shape, the name of what it labels (a
 * column or level) and the label text. This class is immutable.
 */
public class LabelZoneList extends DataZone {
	private final String name;
	private final String label;
	private final LabelZoneList next;

	public LabelZoneList( Shape shape, String name, String label, LabelZoneList next ) {
		super( shape );
		this.name = name;
		this.label = label;
		this.next = next;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public LabelZoneList getNext() {
		return next;
	}
}
