/*
 * Holds a table model and one column variable for each part of a task, each readable and settable
 * as a bean property. Every setter stores the new value and then fires a property change named
 * after its field, carrying the old and new values, so listeners learn which binding changed. Two
 * parts, data tips and auxiliary columns, hold arrays of variables; all the others hold a single
 * variable. No setter checks its input: each accepts null, and the no-argument constructor leaves
 * the table model unset.
 */
package com.ralnoro.graphics.util.cell.ganttchart;

import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.ganttchart.GanttChartDataModel;

import javax.swing.table.TableModel;

/**
 * The task table of a Gantt chart: its table model and the column variable of each part of a task
 * (task, description, duration, the early, late, baseline, actual and resource start and finish,
 * target, colour, parent, the annotation/marker columns, style-by, draw-bar, calendar, successor,
 * data tips and auxiliary columns). GanttChartMatrix.addToComponentVariableArrayList lists the
 * table's columns in order from these variables.
 */
public class GanttTableDataModel extends GanttChartDataModel {
	/**
	 * The table model is null after the no-argument constructor until setModel is called.
	 */
	private TableModel model;
	/**
	 * Every binding stays null until its setter is called, so readers must allow for an unbound
	 * part.
	 */
	private Variable taskVariable;
	private Variable descriptionVariable;
	private Variable durationVariable;
	/**
	 * Start and finish fields come in pairs (early, late, baseline, actual, resource). Each half
	 * is set by a separate call, so a listener can see one half change before the other.
	 */
	private Variable earlyStartVariable;
	private Variable earlyFinishVariable;
	private Variable lateStartVariable;
	private Variable lateFinishVariable;
	private Variable baselineStartVariable;
	private Variable baselineFinishVariable;
	private Variable actualStartVariable;
	private Variable actualFinishVariable;
	private Variable resourceStartVariable;
	private Variable resourceFinishVariable;
	private Variable targetVariable;
	private Variable colorVariable;
	private Variable parentVariable;
	/**
	 * There are seven annotation fields, each with its own property name starting with
	 * "annotation".
	 */
	private Variable annotationTaskVariable;
	private Variable annotationLocationVariable;
	private Variable annotationPositionVariable;
	private Variable annotationSymbolVariable;
	private Variable annotationSymbolColorVariable;
	private Variable annotationLabelColorVariable;
	private Variable annotationLabelVariable;
	private Variable replaceWithChildrenVariable;
	private Variable styleByVariable;
	private Variable drawBarVariable;
	private Variable calendarVariable;
	private Variable successorVariable;
	/**
	 * These two fields are arrays, unlike the rest, and either may be null.
	 */
	private Variable[] dataTipVariables;
	private Variable[] auxiliaryVariables;

	/**
	 * Every field stays null; the table model comes later through setModel.
	 */
	public GanttTableDataModel() {
	}

	/**
	 * Stores the table model without firing a property change, unlike setModel.
	 */
	public GanttTableDataModel( TableModel model ) {
		this.model = model;
	}

	public void setModel( TableModel newModel ) {
		// The old value is read before the assignment, so the "model" event carries both values.
		TableModel old = model;
		model = newModel;
		firePropertyChange( "model", old, newModel );
	}

	public TableModel getModel() {
		return model;
	}

	public Variable[] getDataTipVariables() {
		// Returns the array held, not a copy, so changing its elements fires no event.
		return dataTipVariables;
	}

	public void setDataTipVariables( Variable[] v ) {
		Variable[] old = dataTipVariables;
		// The array passed in is stored as it is; replacing it with another array is the only way
		// to fire a "dataTipVariables" event.
		dataTipVariables = v;
		firePropertyChange( "dataTipVariables", old, v );
	}

	public Variable[] getAuxiliaryVariables() {
		return auxiliaryVariables;
	}

	public void setAuxiliaryVariables( Variable[] v ) {
		Variable[] old = auxiliaryVariables;
		// Follows the same pattern as the data tip array, under the name "auxiliaryVariables".
		auxiliaryVariables = v;
		firePropertyChange( "auxiliaryVariables", old, v );
	}

	public void setTaskVariable( Variable v ) {
		Variable old = taskVariable;
		taskVariable = v;
		// The event name equals the field name. Listeners may match on it, so renaming a field
		// means keeping this string.
		firePropertyChange( "taskVariable", old, v );
	}

	public Variable getTaskVariable() {
		return taskVariable;
	}

	public void setDescriptionVariable( Variable v ) {
		Variable old = descriptionVariable;
		descriptionVariable = v;
		firePropertyChange( "descriptionVariable", old, v );
	}

	public Variable getDescriptionVariable() {
		return descriptionVariable;
	}

	public void setDurationVariable( Variable v ) {
		Variable old = durationVariable;
		durationVariable = v;
		firePropertyChange( "durationVariable", old, v );
	}

	public Variable getDurationVariable() {
		return durationVariable;
	}

	public void setEarlyStartVariable( Variable v ) {
		Variable old = earlyStartVariable;
		earlyStartVariable = v;
		firePropertyChange( "earlyStartVariable", old, v );
	}

	public Variable getEarlyStartVariable() {
		return earlyStartVariable;
	}

	public void setEarlyFinishVariable( Variable v ) {
		Variable old = earlyFinishVariable;
		earlyFinishVariable = v;
		firePropertyChange( "earlyFinishVariable", old, v );
	}

	public Variable getEarlyFinishVariable() {
		return earlyFinishVariable;
	}

	public void setLateStartVariable( Variable v ) {
		Variable old = lateStartVariable;
		lateStartVariable = v;
		firePropertyChange( "lateStartVariable", old, v );
	}

	public Variable getLateStartVariable() {
		return lateStartVariable;
	}

	public void setLateFinishVariable( Variable v ) {
		Variable old = lateFinishVariable;
		lateFinishVariable = v;
		firePropertyChange( "lateFinishVariable", old, v );
	}

	public Variable getLateFinishVariable() {
		return lateFinishVariable;
	}

	public void setBaselineStartVariable( Variable v ) {
		Variable old = baselineStartVariable;
		baselineStartVariable = v;
		firePropertyChange( "baselineStartVariable", old, v );
	}

	public Variable getBaselineStartVariable() {
		return baselineStartVariable;
	}

	public void setBaselineFinishVariable( Variable v ) {
		Variable old = baselineFinishVariable;
		baselineFinishVariable = v;
		firePropertyChange( "baselineFinishVariable", old, v );
	}

	public Variable getBaselineFinishVariable() {
		return baselineFinishVariable;
	}

	public void setActualStartVariable( Variable v ) {
		Variable old = actualStartVariable;
		actualStartVariable = v;
		firePropertyChange( "actualStartVariable", old, v );
	}

	public Variable getActualStartVariable() {
		return actualStartVariable;
	}

	public void setActualFinishVariable( Variable v ) {
		Variable old = actualFinishVariable;
		actualFinishVariable = v;
		firePropertyChange( "actualFinishVariable", old, v );
	}

	public Variable getActualFinishVariable() {
		return actualFinishVariable;
	}

	public void setResourceStartVariable( Variable v ) {
		Variable old = resourceStartVariable;
		resourceStartVariable = v;
		firePropertyChange( "resourceStartVariable", old, v );
	}

	public Variable getResourceStartVariable() {
		return resourceStartVariable;
	}

	public void setResourceFinishVariable( Variable v ) {
		Variable old = resourceFinishVariable;
		resourceFinishVariable = v;
		firePropertyChange( "resourceFinishVariable", old, v );
	}

	public Variable getResourceFinishVariable() {
		return resourceFinishVariable;
	}

	public void setTargetVariable( Variable v ) {
		Variable old = targetVariable;
		targetVariable = v;
		firePropertyChange( "targetVariable", old, v );
	}

	public Variable getTargetVariable() {
		return targetVariable;
	}

	public void setColorVariable( Variable v ) {
		Variable old = colorVariable;
		colorVariable = v;
		firePropertyChange( "colorVariable", old, v );
	}

	public Variable getColorVariable() {
		return colorVariable;
	}

	public void setParentVariable( Variable v ) {
		Variable old = parentVariable;
		parentVariable = v;
		firePropertyChange( "parentVariable", old, v );
	}

	public Variable getParentVariable() {
		return parentVariable;
	}

	public void setAnnotationTaskVariable( Variable v ) {
		Variable old = annotationTaskVariable;
		annotationTaskVariable = v;
		firePropertyChange( "annotationTaskVariable", old, v );
	}

	public Variable getAnnotationTaskVariable() {
		return annotationTaskVariable;
	}

	public void setAnnotationLocationVariable( Variable v ) {
		Variable old = annotationLocationVariable;
		annotationLocationVariable = v;
		firePropertyChange( "annotationLocationVariable", old, v );
	}

	public Variable getAnnotationLocationVariable() {
		return annotationLocationVariable;
	}

	public void setAnnotationPositionVariable( Variable v ) {
		Variable old = annotationPositionVariable;
		annotationPositionVariable = v;
		firePropertyChange( "annotationPositionVariable", old, v );
	}

	public Variable getAnnotationPositionVariable() {
		return annotationPositionVariable;
	}

	public void setAnnotationSymbolVariable( Variable v ) {
		Variable old = annotationSymbolVariable;
		annotationSymbolVariable = v;
		firePropertyChange( "annotationSymbolVariable", old, v );
	}

	public Variable getAnnotationSymbolVariable() {
		return annotationSymbolVariable;
	}

	public void setAnnotationSymbolColorVariable( Variable v ) {
		Variable old = annotationSymbolColorVariable;
		annotationSymbolColorVariable = v;
		firePropertyChange( "annotationSymbolColorVariable", old, v );
	}

	public Variable getAnnotationSymbolColorVariable() {
		return annotationSymbolColorVariable;
	}

	public void setAnnotationLabelColorVariable( Variable v ) {
		Variable old = annotationLabelColorVariable;
		annotationLabelColorVariable = v;
		firePropertyChange( "annotationLabelColorVariable", old, v );
	}

	public Variable getAnnotationLabelColorVariable() {
		return annotationLabelColorVariable;
	}

	public void setAnnotationLabelVariable( Variable v ) {
		Variable old = annotationLabelVariable;
		annotationLabelVariable = v;
		firePropertyChange( "annotationLabelVariable", old, v );
	}

	public Variable getAnnotationLabelVariable() {
		return annotationLabelVariable;
	}

	public void setReplaceWithChildrenVariable( Variable v ) {
		Variable old = replaceWithChildrenVariable;
		replaceWithChildrenVariable = v;
		firePropertyChange( "replaceWithChildrenVariable", old, v );
	}

	public Variable getReplaceWithChildrenVariable() {
		return replaceWithChildrenVariable;
	}

	public void setStyleByVariable( Variable v ) {
		Variable old = styleByVariable;
		styleByVariable = v;
		firePropertyChange( "styleByVariable", old, v );
	}

	public Variable getStyleByVariable() {
		return styleByVariable;
	}

	public void setDrawBarVariable( Variable v ) {
		Variable old = drawBarVariable;
		drawBarVariable = v;
		firePropertyChange( "drawBarVariable", old, v );
	}

	public Variable getDrawBarVariable() {
		return drawBarVariable;
	}

	public void setCalendarVariable( Variable v ) {
		Variable old = calendarVariable;
		calendarVariable = v;
		firePropertyChange( "calendarVariable", old, v );
	}

	public Variable getCalendarVariable() {
		return calendarVariable;
	}

	public void setSuccessorVariable( Variable v ) {
		Variable old = successorVariable;
		// To add a part, add a field, a getter and a setter that fires its own name, as the ones
		// above do.
		successorVariable = v;
		firePropertyChange( "successorVariable", old, v );
	}

	public Variable getSuccessorVariable() {
		return successorVariable;
	}
}
