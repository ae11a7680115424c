package com.ralnoro.graphics.components;

import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.Vector;

/**
 * What lies under a point of a chart: per level a Vector of label-value entries (maps keyed by
 * ID, LABEL, VALUE, FORMATTED_VALUE and VISIBLE), the observation index, the data model and the
 * point. A data tip is the visible entries as "label: formatted value" lines.
 */
public class PickInfo {
	public static final String ID = "id";
	public static final String LABEL = "label";
	public static final String VALUE = "value";
	public static final String FORMATTED_VALUE = "formattedValue";
	public static final String VISIBLE = "visible";

	private final Vector[] labelValuePairs;
	private final int observation;
	private final Object model;
	private final int x;
	private final int y;
	private final MouseEvent mouseEvent;

	public PickInfo( Vector[] labelValuePairs, int observation, Object model, int x, int y, MouseEvent mouseEvent ) {
		this.labelValuePairs = labelValuePairs;
		this.observation = observation;
		this.model = model;
		this.x = x;
		this.y = y;
		this.mouseEvent = mouseEvent;
	}

	public Vector[] getLabelValuePairs() {
		return labelValuePairs;
	}

	public int getObservation() {
		return observation;
	}

	public Object getModel() {
		return model;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	/**
	 * The visible entries of every level, one "label: value" line each.
	 */
	public String getDataTipText() {
		StringBuffer sb = new StringBuffer();
		for ( int i = 0; labelValuePairs != null && i < labelValuePairs.length; i++ ) {
			if ( labelValuePairs[i] == null ) {
				continue;
			}
			for ( int j = 0; j < labelValuePairs[i].size(); j++ ) {
				Map entry = (Map) labelValuePairs[i].get( j );
				if ( !Boolean.TRUE.equals( entry.get( VISIBLE ) ) ) {
					continue;
				}
				if ( sb.length() > 0 ) {
					sb.append( '\n' );
				}
				Object label = entry.get( LABEL );
				if ( label != null ) {
					sb.append( label ).append( ": " );
				}
				sb.append( entry.get( FORMATTED_VALUE ) );
			}
		}
		return sb.toString();
	}
}
