package com.ralnoro.graphics.components.ganttchart;

import com.ralnoro.graphics.components.DataModel;

/**
 * GanttChartDataModel is the abstract model that defines the 
 * interface for Gantt Chart data table properties.
 *
 */
public abstract class GanttChartDataModel extends DataModel {
}
