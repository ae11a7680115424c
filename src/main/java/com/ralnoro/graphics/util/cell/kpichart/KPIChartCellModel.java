package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.util.cell.SimpleModelInterface;

/**
 * The model of a KPI chart cell: the KPI chart model and the role under which the data source
 * holds the actual value (and, through the same role, the target).
 */
public class KPIChartCellModel implements SimpleModelInterface {
	public static final String ACTUAL_ROLE = "actual";

	private final KPIChartModel graphModel;
	private final Object actualRole;

	public KPIChartCellModel( KPIChartModel graphModel ) {
		this( graphModel, ACTUAL_ROLE );
	}

	public KPIChartCellModel( KPIChartModel graphModel, Object actualRole ) {
		this.graphModel = graphModel;
		this.actualRole = actualRole;
	}

	public KPIChartModel getGraphModel() {
		return graphModel;
	}

	public Object getActualRole() {
		return actualRole;
	}
}
