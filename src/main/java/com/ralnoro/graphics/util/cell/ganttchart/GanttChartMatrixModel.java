package com.ralnoro.graphics.util.cell.ganttchart;

import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.ganttchart.GanttChartModel;
import com.ralnoro.graphics.util.cell.MatrixModel;

import javax.swing.BoundedRangeModel;

/**
 * The model of a GanttChartMatrix: the Gantt chart model it is drawn with, the roles that bind
 * its data source's columns (each role is its name, e.g. "task", "earlyStart", "lateFinish"; the
 * host binds columns to them with DataSource.setRole), and the scroll models of the date axis, the
 * task axis and the table columns, which the matrix keeps here so that the scroll positions
 * survive a rebuild. initializeDateAxisScrollModel asks the next rebuild once to put the date
 * axis scroll bar back to its start (TRUE) or to leave it (FALSE).
 */
public class GanttChartMatrixModel extends MatrixModel {
	private GanttChartModel ganttChartModel;
	private BoundedRangeModel dateAxisScrollModel, taskAxisScrollModel, tableColumnScrollModel;
	private Boolean initializeDateAxisScrollModel;
	private Object mouseEventListenerRecasterFactory;

	public GanttChartMatrixModel( GanttChartModel ganttChartModel ) {
		this.ganttChartModel = ganttChartModel;
	}

	public GanttChartModel getGanttChartModel() {
		return ganttChartModel;
	}

	public void setGanttChartModel( GanttChartModel m ) {
		GanttChartModel old = ganttChartModel;
		ganttChartModel = m;
		firePropertyChange( "ganttChartModel", old, m );
	}

	public GraphModel getGraphModel() {
		return ganttChartModel;
	}

	public BoundedRangeModel getDateAxisScrollModel() {
		return dateAxisScrollModel;
	}

	public void setDateAxisScrollModel( BoundedRangeModel m ) {
		dateAxisScrollModel = m;
	}

	public BoundedRangeModel getTaskAxisScrollModel() {
		return taskAxisScrollModel;
	}

	public void setTaskAxisScrollModel( BoundedRangeModel m ) {
		taskAxisScrollModel = m;
	}

	public BoundedRangeModel getTableColumnScrollModel() {
		return tableColumnScrollModel;
	}

	public void setTableColumnScrollModel( BoundedRangeModel m ) {
		tableColumnScrollModel = m;
	}

	public Boolean getInitializeDateAxisScrollModel() {
		return initializeDateAxisScrollModel;
	}

	public void setInitializeDateAxisScrollModel( Boolean b ) {
		initializeDateAxisScrollModel = b;
	}

	/** What turns the mouse events of the cells into the host's events (handed on to the cells). */
	public Object getMouseEventListenerRecasterFactory() {
		return mouseEventListenerRecasterFactory;
	}

	public void setMouseEventListenerRecasterFactory( Object factory ) {
		mouseEventListenerRecasterFactory = factory;
	}

	public Object getTaskRole() {
		return "task";
	}

	public Object getSuccessorRole() {
		return "successor";
	}

	public Object getEarlyStartRole() {
		return "earlyStart";
	}

	public Object getEarlyFinishRole() {
		return "earlyFinish";
	}

	public Object getLateStartRole() {
		return "lateStart";
	}

	public Object getLateFinishRole() {
		return "lateFinish";
	}

	public Object getResourceStartRole() {
		return "resourceStart";
	}

	public Object getResourceFinishRole() {
		return "resourceFinish";
	}

	public Object getActualStartRole() {
		return "actualStart";
	}

	public Object getActualFinishRole() {
		return "actualFinish";
	}

	public Object getBaselineStartRole() {
		return "baselineStart";
	}

	public Object getBaselineFinishRole() {
		return "baselineFinish";
	}

	public Object getDurationRole() {
		return "duration";
	}

	public Object getTargetRole() {
		return "target";
	}

	public Object getDescriptionRole() {
		return "description";
	}

	public Object getColorRole() {
		return "color";
	}

	public Object getParentRole() {
		return "parent";
	}

	public Object getAuxiliaryRole() {
		return "auxiliary";
	}

	public Object getDataTipRole() {
		return "dataTip";
	}

	public Object getAnnoTaskRole() {
		return "annoTask";
	}

	public Object getAnnoLocationRole() {
		return "annoLocation";
	}

	public Object getAnnoPositionRole() {
		return "annoPosition";
	}

	public Object getAnnoSymbolRole() {
		return "annoSymbol";
	}

	public Object getAnnoTextRole() {
		return "annoText";
	}

	public Object getAnnoSymbolColorRole() {
		return "annoSymbolColor";
	}

	public Object getAnnoTextColorRole() {
		return "annoTextColor";
	}

	public Object getAnnoTextJustificationRole() {
		return "annoTextJustification";
	}

	public Object getSelectionRole() {
		return "selection";
	}

	public Object getReplaceWithChildrenRole() {
		return "replaceWithChildren";
	}

	public Object getStyleByRole() {
		return "styleBy";
	}

	public Object getDrawBarRole() {
		return "drawBar";
	}

	public Object getMarkerTaskRole() {
		return "markerTask";
	}

	public Object getMarkerLocationRole() {
		return "markerLocation";
	}

	public Object getMarkerPositionRole() {
		return "markerPosition";
	}

	public Object getMarkerSymbolRole() {
		return "markerSymbol";
	}

	public Object getMarkerTextRole() {
		return "markerText";
	}

	public Object getMarkerSymbolColorRole() {
		return "markerSymbolColor";
	}

	public Object getMarkerTextColorRole() {
		return "markerTextColor";
	}

	public Object getMarkerTextJustificationRole() {
		return "markerTextJustification";
	}

	public Object getCalendarRole() {
		return "calendar";
	}

	public Object getBreaktimeCalendarRole() {
		return "breaktimeCalendar";
	}

	public Object getBreaktimeStartRole() {
		return "breaktimeStart";
	}

	public Object getBreaktimeFinishRole() {
		return "breaktimeFinish";
	}

	public Object getBreaktimeDurationRole() {
		return "breaktimeDuration";
	}
}
