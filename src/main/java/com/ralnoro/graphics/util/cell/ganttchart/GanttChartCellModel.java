/*
 * Carries what a Gantt chart cell is built from, as plain settable properties: the Gantt chart
 * model, which getGraphModel also returns as the cell's chart model; the axis cell models and
 * their scroll models; display flags; the tree table with its column variables; and the role keys
 * naming the data behind each part of a task, annotation, marker, calendar and break time. Every
 * field starts null, and each setter stores its argument as given with no check, so null means not
 * set. _findColumnIndex is the only method that computes rather than stores.
 */
package com.ralnoro.graphics.util.cell.ganttchart;

import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.TableAxisModel;
import com.ralnoro.graphics.components.ganttchart.GanttChartModel;
import com.ralnoro.graphics.util.cell.AxisCellModel;
import com.ralnoro.graphics.util.cell.CompoundTimeAxisCellModel;
import com.ralnoro.graphics.util.cell.SimpleModelInterface;
import com.ralnoro.graphics.util.gtk.StringToColorMapper;
import com.ralnoro.swing.visuals.treetable.TreeTable;

import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BoundedRangeModel;
import javax.swing.table.TableModel;

/**
 * What a GanttChartComposite is drawn from, as its GanttChartMatrix hands it on: the Gantt chart
 * model, the roles of the data (the same as the matrix model's), the task tree table, the date
 * axis and task axis cell models (with their mappers), the colour mapper of a style-by variable,
 * the scroll models (and whether the next cell puts their scroll bars back to the start), the
 * frame and axis visibility, and the memento of the view state of the previous cell.
 */
public class GanttChartCellModel implements SimpleModelInterface {
	/**
	 * The view state passed on from the previous cell, stored as given and null until set.
	 */
	private GanttChartComposite.Memento memento;
	/**
	 * The three initialize flags start null; this class gives null no meaning of its own.
	 */
	private Boolean initializeDateAxisScrollBar;
	private Boolean initializeTaskAxisScrollBar;
	private Boolean initializeTableColumnScrollBar;
	/**
	 * The scroll models are kept by reference, so every holder of the same model sees a change
	 * made by any cell.
	 */
	private BoundedRangeModel dateAxisScrollModel;
	private BoundedRangeModel taskAxisScrollModel;
	private BoundedRangeModel tableColumnScrollModel;
	/**
	 * Unlike LegendCellModel, whose flags start TRUE, these start null.
	 */
	private Boolean antialiasedGraphics;
	private Boolean antialiasedText;
	/**
	 * Raw lists kept by reference: later changes the caller makes to the list show through this
	 * model.
	 */
	private ArrayList tableColumnVariables;
	/**
	 * Kept apart from successorRole; nothing in this class ties the two together.
	 */
	private ArrayList succesorVariables;
	/**
	 * Typed Object, so the getter returns whatever was set, and callers must cast it themselves.
	 */
	private Object mouseEventListenerRecasterFactory;
	/**
	 * Visibility of the independent and dependent axes; null until set.
	 */
	private Boolean indepAxisVisible;
	private Boolean depAxisVisible;
	private TableAxisModel tableAxisModel;
	/**
	 * Insets is mutable and kept by reference, so later changes to the passed object change this
	 * margin too.
	 */
	private Insets outerMargin;
	/**
	 * The dependent axis is the compound time axis and the independent one a plain AxisCellModel;
	 * the setter parameter types hold that split.
	 */
	private CompoundTimeAxisCellModel dependentAxisCellModel;
	private AxisCellModel independentAxisCellModel;
	/**
	 * Also the result of getGraphModel, so replacing it changes the chart model the cell paints
	 * with.
	 */
	private GanttChartModel ganttChartModel;
	private Boolean frameVisible;
	private StringToColorMapper colorMapper;
	private TreeTable table;
	/**
	 * Each role is an opaque key, of the kind Util.getGTKVariableArray looks up in a DataSource;
	 * this class never reads the keys.
	 */
	private Object taskRole;
	private Object successorRole;
	/**
	 * Start and finish roles come in pairs for early, late, resource, actual and baseline dates;
	 * each pair is two separate fields, and setting one leaves the other as it was.
	 */
	private Object earlyStartRole;
	private Object earlyFinishRole;
	private Object lateStartRole;
	private Object lateFinishRole;
	private Object resourceStartRole;
	private Object resourceFinishRole;
	private Object actualStartRole;
	private Object actualFinishRole;
	private Object baselineStartRole;
	private Object baselineFinishRole;
	private Object durationRole;
	private Object targetRole;
	private Object descriptionRole;
	private Object colorRole;
	private Object parentRole;
	private Object auxiliaryRole;
	private Object dataTipRole;
	/**
	 * The anno roles and the marker roles below share the same eight parts (task, location,
	 * position, symbol, text, symbol colour, text colour, justification) but are separate fields;
	 * filling one group leaves the other null.
	 */
	private Object annoTaskRole;
	private Object annoLocationRole;
	private Object annoPositionRole;
	private Object annoSymbolRole;
	private Object annoTextRole;
	private Object annoSymbolColorRole;
	private Object annoTextColorRole;
	private Object annoTextJustificationRole;
	private Object selectionRole;
	private Object replaceWithChildrenRole;
	private Object styleByRole;
	private Object drawBarRole;
	private Object markerTaskRole;
	private Object markerLocationRole;
	private Object markerPositionRole;
	private Object markerSymbolRole;
	private Object markerTextRole;
	private Object markerSymbolColorRole;
	private Object markerTextColorRole;
	private Object markerTextJustificationRole;
	private Object calendarRole;
	/**
	 * The break time roles carry their own calendar role, separate from calendarRole.
	 */
	private Object breaktimeCalendarRole;
	private Object breaktimeStartRole;
	private Object breaktimeFinishRole;
	private Object breaktimeDurationRole;

	public GraphModel getGraphModel() {
		return ganttChartModel;
	}

	/**
	 * The index of the column named name in the table model (exact, case-sensitive), or -1.
	 */
	public int _findColumnIndex( String name, TableModel tm ) {
		// A null name or a null table model gives -1 instead of an exception.
		if ( name == null || tm == null ) {
			return -1;
		}
		// Scans the columns in order, so the first match wins among duplicate names; columns Task,
		// Start, Start with name Start give 1.
		for ( int i = 0; i < tm.getColumnCount(); i++ ) {
			// The match is exact: "start" does not find a column named "Start".
			if ( name.equals( tm.getColumnName( i ) ) ) {
				return i;
			}
		}
		// -1 also results for a table model with no columns.
		return -1;
	}

	public void setMemento( GanttChartComposite.Memento value ) {
		memento = value;
	}

	public GanttChartComposite.Memento getMemento() {
		return memento;
	}

	public void setInitializeDateAxisScrollBar( Boolean value ) {
		initializeDateAxisScrollBar = value;
	}

	public Boolean getInitializeDateAxisScrollBar() {
		return initializeDateAxisScrollBar;
	}

	public void setInitializeTaskAxisScrollBar( Boolean value ) {
		initializeTaskAxisScrollBar = value;
	}

	public Boolean getInitializeTaskAxisScrollBar() {
		return initializeTaskAxisScrollBar;
	}

	public void setInitializeTableColumnScrollBar( Boolean value ) {
		initializeTableColumnScrollBar = value;
	}

	public Boolean getInitializeTableColumnScrollBar() {
		return initializeTableColumnScrollBar;
	}

	public void setDateAxisScrollModel( BoundedRangeModel value ) {
		dateAxisScrollModel = value;
	}

	public BoundedRangeModel getDateAxisScrollModel() {
		return dateAxisScrollModel;
	}

	public void setTaskAxisScrollModel( BoundedRangeModel value ) {
		taskAxisScrollModel = value;
	}

	public BoundedRangeModel getTaskAxisScrollModel() {
		return taskAxisScrollModel;
	}

	public void setTableColumnScrollModel( BoundedRangeModel value ) {
		tableColumnScrollModel = value;
	}

	public BoundedRangeModel getTableColumnScrollModel() {
		return tableColumnScrollModel;
	}

	public void setAntialiasedGraphics( Boolean value ) {
		antialiasedGraphics = value;
	}

	public Boolean getAntialiasedGraphics() {
		return antialiasedGraphics;
	}

	public void setAntialiasedText( Boolean value ) {
		antialiasedText = value;
	}

	public Boolean getAntialiasedText() {
		return antialiasedText;
	}

	public void setTableColumnVariables( ArrayList value ) {
		tableColumnVariables = value;
	}

	public ArrayList getTableColumnVariables() {
		return tableColumnVariables;
	}

	public void setSuccesorVariables( ArrayList value ) {
		succesorVariables = value;
	}

	public ArrayList getSuccesorVariables() {
		return succesorVariables;
	}

	public void setMouseEventListenerRecasterFactory( Object value ) {
		mouseEventListenerRecasterFactory = value;
	}

	public Object getMouseEventListenerRecasterFactory() {
		return mouseEventListenerRecasterFactory;
	}

	public void setIndepAxisVisible( Boolean value ) {
		indepAxisVisible = value;
	}

	public Boolean getIndepAxisVisible() {
		return indepAxisVisible;
	}

	public void setDepAxisVisible( Boolean value ) {
		depAxisVisible = value;
	}

	public Boolean getDepAxisVisible() {
		return depAxisVisible;
	}

	public void setTableAxisModel( TableAxisModel value ) {
		tableAxisModel = value;
	}

	public TableAxisModel getTableAxisModel() {
		return tableAxisModel;
	}

	public void setOuterMargin( Insets value ) {
		outerMargin = value;
	}

	public Insets getOuterMargin() {
		return outerMargin;
	}

	public void setDependentAxisCellModel( CompoundTimeAxisCellModel value ) {
		dependentAxisCellModel = value;
	}

	public CompoundTimeAxisCellModel getDependentAxisCellModel() {
		return dependentAxisCellModel;
	}

	public void setIndependentAxisCellModel( AxisCellModel value ) {
		independentAxisCellModel = value;
	}

	public AxisCellModel getIndependentAxisCellModel() {
		return independentAxisCellModel;
	}

	public void setGanttChartModel( GanttChartModel value ) {
		ganttChartModel = value;
	}

	public GanttChartModel getGanttChartModel() {
		return ganttChartModel;
	}

	public void setFrameVisible( Boolean value ) {
		frameVisible = value;
	}

	public Boolean getFrameVisible() {
		return frameVisible;
	}

	public void setColorMapper( StringToColorMapper value ) {
		colorMapper = value;
	}

	public StringToColorMapper getColorMapper() {
		return colorMapper;
	}

	public void setTable( TreeTable value ) {
		table = value;
	}

	public TreeTable getTable() {
		return table;
	}

	public void setTaskRole( Object role ) {
		taskRole = role;
	}

	public Object getTaskRole() {
		return taskRole;
	}

	public void setSuccessorRole( Object role ) {
		successorRole = role;
	}

	public Object getSuccessorRole() {
		return successorRole;
	}

	public void setEarlyStartRole( Object role ) {
		earlyStartRole = role;
	}

	public Object getEarlyStartRole() {
		return earlyStartRole;
	}

	public void setEarlyFinishRole( Object role ) {
		earlyFinishRole = role;
	}

	public Object getEarlyFinishRole() {
		return earlyFinishRole;
	}

	public void setLateStartRole( Object role ) {
		lateStartRole = role;
	}

	public Object getLateStartRole() {
		return lateStartRole;
	}

	public void setLateFinishRole( Object role ) {
		lateFinishRole = role;
	}

	public Object getLateFinishRole() {
		return lateFinishRole;
	}

	public void setResourceStartRole( Object role ) {
		resourceStartRole = role;
	}

	public Object getResourceStartRole() {
		return resourceStartRole;
	}

	public void setResourceFinishRole( Object role ) {
		resourceFinishRole = role;
	}

	public Object getResourceFinishRole() {
		return resourceFinishRole;
	}

	public void setActualStartRole( Object role ) {
		actualStartRole = role;
	}

	public Object getActualStartRole() {
		return actualStartRole;
	}

	public void setActualFinishRole( Object role ) {
		actualFinishRole = role;
	}

	public Object getActualFinishRole() {
		return actualFinishRole;
	}

	public void setBaselineStartRole( Object role ) {
		baselineStartRole = role;
	}

	public Object getBaselineStartRole() {
		return baselineStartRole;
	}

	public void setBaselineFinishRole( Object role ) {
		baselineFinishRole = role;
	}

	public Object getBaselineFinishRole() {
		return baselineFinishRole;
	}

	public void setDurationRole( Object role ) {
		durationRole = role;
	}

	public Object getDurationRole() {
		return durationRole;
	}

	public void setTargetRole( Object role ) {
		targetRole = role;
	}

	public Object getTargetRole() {
		return targetRole;
	}

	public void setDescriptionRole( Object role ) {
		descriptionRole = role;
	}

	public Object getDescriptionRole() {
		return descriptionRole;
	}

	public void setColorRole( Object role ) {
		colorRole = role;
	}

	public Object getColorRole() {
		return colorRole;
	}

	public void setParentRole( Object role ) {
		parentRole = role;
	}

	public Object getParentRole() {
		return parentRole;
	}

	public void setAuxiliaryRole( Object role ) {
		auxiliaryRole = role;
	}

	public Object getAuxiliaryRole() {
		return auxiliaryRole;
	}

	public void setDataTipRole( Object role ) {
		dataTipRole = role;
	}

	public Object getDataTipRole() {
		return dataTipRole;
	}

	public void setAnnoTaskRole( Object role ) {
		annoTaskRole = role;
	}

	public Object getAnnoTaskRole() {
		return annoTaskRole;
	}

	public void setAnnoLocationRole( Object role ) {
		annoLocationRole = role;
	}

	public Object getAnnoLocationRole() {
		return annoLocationRole;
	}

	public void setAnnoPositionRole( Object role ) {
		annoPositionRole = role;
	}

	public Object getAnnoPositionRole() {
		return annoPositionRole;
	}

	public void setAnnoSymbolRole( Object role ) {
		annoSymbolRole = role;
	}

	public Object getAnnoSymbolRole() {
		return annoSymbolRole;
	}

	public void setAnnoTextRole( Object role ) {
		annoTextRole = role;
	}

	public Object getAnnoTextRole() {
		return annoTextRole;
	}

	public void setAnnoSymbolColorRole( Object role ) {
		annoSymbolColorRole = role;
	}

	public Object getAnnoSymbolColorRole() {
		return annoSymbolColorRole;
	}

	public void setAnnoTextColorRole( Object role ) {
		annoTextColorRole = role;
	}

	public Object getAnnoTextColorRole() {
		return annoTextColorRole;
	}

	public void setAnnoTextJustificationRole( Object role ) {
		annoTextJustificationRole = role;
	}

	public Object getAnnoTextJustificationRole() {
		return annoTextJustificationRole;
	}

	public void setSelectionRole( Object role ) {
		selectionRole = role;
	}

	public Object getSelectionRole() {
		return selectionRole;
	}

	public void setReplaceWithChildrenRole( Object role ) {
		replaceWithChildrenRole = role;
	}

	public Object getReplaceWithChildrenRole() {
		return replaceWithChildrenRole;
	}

	public void setStyleByRole( Object role ) {
		styleByRole = role;
	}

	public Object getStyleByRole() {
		return styleByRole;
	}

	public void setDrawBarRole( Object role ) {
		drawBarRole = role;
	}

	public Object getDrawBarRole() {
		return drawBarRole;
	}

	public void setMarkerTaskRole( Object role ) {
		markerTaskRole = role;
	}

	public Object getMarkerTaskRole() {
		return markerTaskRole;
	}

	public void setMarkerLocationRole( Object role ) {
		markerLocationRole = role;
	}

	public Object getMarkerLocationRole() {
		return markerLocationRole;
	}

	public void setMarkerPositionRole( Object role ) {
		markerPositionRole = role;
	}

	public Object getMarkerPositionRole() {
		return markerPositionRole;
	}

	public void setMarkerSymbolRole( Object role ) {
		markerSymbolRole = role;
	}

	public Object getMarkerSymbolRole() {
		return markerSymbolRole;
	}

	public void setMarkerTextRole( Object role ) {
		markerTextRole = role;
	}

	public Object getMarkerTextRole() {
		return markerTextRole;
	}

	public void setMarkerSymbolColorRole( Object role ) {
		markerSymbolColorRole = role;
	}

	public Object getMarkerSymbolColorRole() {
		return markerSymbolColorRole;
	}

	public void setMarkerTextColorRole( Object role ) {
		markerTextColorRole = role;
	}

	public Object getMarkerTextColorRole() {
		return markerTextColorRole;
	}

	public void setMarkerTextJustificationRole( Object role ) {
		markerTextJustificationRole = role;
	}

	public Object getMarkerTextJustificationRole() {
		return markerTextJustificationRole;
	}

	public void setCalendarRole( Object role ) {
		calendarRole = role;
	}

	public Object getCalendarRole() {
		return calendarRole;
	}

	/**
	 * Setting this does not set calendarRole, nor the reverse.
	 */
	public void setBreaktimeCalendarRole( Object role ) {
		breaktimeCalendarRole = role;
	}

	public Object getBreaktimeCalendarRole() {
		return breaktimeCalendarRole;
	}

	public void setBreaktimeStartRole( Object role ) {
		breaktimeStartRole = role;
	}

	public Object getBreaktimeStartRole() {
		return breaktimeStartRole;
	}

	public void setBreaktimeFinishRole( Object role ) {
		breaktimeFinishRole = role;
	}

	public Object getBreaktimeFinishRole() {
		return breaktimeFinishRole;
	}

	public void setBreaktimeDurationRole( Object role ) {
		breaktimeDurationRole = role;
	}

	public Object getBreaktimeDurationRole() {
		return breaktimeDurationRole;
	}
}
