package com.ralnoro.graphics.components.piechart;

import com.ralnoro.graphics.components.ModelBase;
import com.ralnoro.graphics.components.TextStyle;

/**
 * The labels of the subgroups of a pie chart: where they stand (2 below the pie, 3 at the rings,
 * 10601 none), the styles of the title (the subgroup variable's label) and of the values, and
 * whether the drill icon shows beside the title.
 */
public class SubgroupLabelModel extends ModelBase {
	private int placement = 2;
	private boolean drillIconVisible = false;
	private final TextStyle labelTextStyle = new TextStyle();
	private final TextStyle valueTextStyle = new TextStyle();

	public SubgroupLabelModel() {
		setContainedModel( "labelTextStyle", labelTextStyle );
		setContainedModel( "valueTextStyle", valueTextStyle );
	}

	public int getPlacement() {
		return placement;
	}

	public void setPlacement( int p ) {
		int old = placement;
		placement = p;
		firePropertyChange( "placement", old, p );
	}

	public boolean isDrillIconVisible() {
		return drillIconVisible;
	}

	public void setDrillIconVisible( boolean b ) {
		boolean old = drillIconVisible;
		drillIconVisible = b;
		firePropertyChange( "drillIconVisible", old, b );
	}

	public TextStyle getLabelTextStyle() {
		return labelTextStyle;
	}

	public TextStyle getValueTextStyle() {
		return valueTextStyle;
	}
}
