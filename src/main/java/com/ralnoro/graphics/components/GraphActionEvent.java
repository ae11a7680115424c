package com.ralnoro.graphics.components;

import java.util.EventObject;

/**
 * An action on a chart element (e.g. a double click on a task row): its source and the pick info
 * of what was hit.
 */
public class GraphActionEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final PickInfo pickInfo;

	public GraphActionEvent( Object source, PickInfo pickInfo ) {
		super( source );
		this.pickInfo = pickInfo;
	}

	public PickInfo getPickInfo() {
		return pickInfo;
	}
}
