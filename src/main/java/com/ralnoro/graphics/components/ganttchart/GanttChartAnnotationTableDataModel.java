package com.ralnoro.graphics.components.ganttchart;

import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.util.Util;

import javax.swing.table.TableModel;

/** 
 * GanttChartAnnotationTableDataModel class defines the data model for adding annotation to
 * gantt chart through TableModel.
 *
 */
public class GanttChartAnnotationTableDataModel extends GanttChartDataModel {
   /** Table model containing data and label */  
	 private TableModel model = null;
	    
	/** Task variable */
	private Variable taskVariable = null;
	     
	/** Position symbol variable */
	private Variable locationVariable = null;
	    
  	/** Position variable */
	private Variable positionVariable = null;
	    
	/** Symbol Type variable */
	private Variable symbolVariable = null;
	    
	/** Label variable */
	private Variable labelVariable = null;

	/** Symbol Color variable */
	private Variable symbolColorVariable = null;

	/** Label Color variable */
	private Variable labelColorVariable = null;
	    
	/** Label Justification variable */
	private Variable labelJustificationVariable = null;
	    
	/**
	 * apply the other's properties to this object.
	 * @param theOtherModel The other model.
	 */
	public void apply( GanttChartAnnotationTableDataModel theOtherModel ) {
       // A null source is ignored, so nothing is copied and no property change is fired.
       if( theOtherModel == null ) return;
		                
       // Events are held back while the fields are copied, so listeners get the single
       // notification below instead of one per field.
       disablePropertyChange();
		                
       // Fields are assigned directly rather than through the setters, so the position-variable
       // format check is not run again here. Every value in the source reached it through those
       // setters or the constructor. The table model and variables are shared by reference with
       // the source.
       model = theOtherModel.model;
       taskVariable = theOtherModel.taskVariable;
       locationVariable = theOtherModel.locationVariable;
       positionVariable = theOtherModel.positionVariable;
       symbolVariable = theOtherModel.symbolVariable;
       labelVariable = theOtherModel.labelVariable;
       symbolColorVariable = theOtherModel.symbolColorVariable;
       labelColorVariable = theOtherModel.labelColorVariable;
       labelJustificationVariable = theOtherModel.labelJustificationVariable;
		                
       enablePropertyChange();

       // An empty property name with a null old value tells listeners that any property of this
       // model may have changed.
       firePropertyChange("", null, this );
	}
	    
	/**
	 * Constructs the default Model. 
	 * <p>
	 * All of the properties are defaulted.
	 */
	public GanttChartAnnotationTableDataModel(){
	}
	    
	/**
	 * Constructs a model using the given table model. 
	 * <p>
	 * All other properties are defaulted.
	 */
	public GanttChartAnnotationTableDataModel(TableModel newModel) {
		this();
		// The field is assigned directly, so constructing with a table model fires no property
		// change.
		model = newModel;
	}

	/**
	 * Returns true if the given object is equivalent to this class.
	 * <P>
	 * @param obj Object to compare
	 * @return true if the two classes are equivalent, false otherwise
	 */
	public boolean equals( Object obj ) {
		if( this == obj ) return true;
		// Exact class equality is required, so an instance of a subclass never equals an instance
		// of this class, even with identical fields.
		if( obj == null || !(getClass().equals( obj.getClass() )) ) return false;
		GanttChartAnnotationTableDataModel arg = (GanttChartAnnotationTableDataModel) obj;
	                    
		// Every field that apply copies is compared here, and the inherited state is compared
		// through super.equals.
		return ( Util.Evaluate.isEqual(model, arg.model) &&
				Util.Evaluate.isEqual(taskVariable, arg.taskVariable) &&
				Util.Evaluate.isEqual(locationVariable, arg.locationVariable) &&
				Util.Evaluate.isEqual(positionVariable, arg.positionVariable) &&
				Util.Evaluate.isEqual(symbolVariable, arg.symbolVariable) &&
				Util.Evaluate.isEqual(symbolColorVariable, arg.symbolColorVariable) &&
				Util.Evaluate.isEqual(labelVariable, arg.labelVariable) &&
				Util.Evaluate.isEqual(labelColorVariable, arg.labelColorVariable) &&
				Util.Evaluate.isEqual(labelJustificationVariable, arg.labelJustificationVariable) &&
				super.equals(arg) );
	}
	    
	/**
	 * Returns a hashCode for this class.  
	 * <P>
	 * @return Returns the hashCode.
	 */
	public int hashCode() {
		// All instances of one class share this hash. It agrees with equals and does not change
		// when properties are set after the object is placed in a hash collection.
		return getClass().getName().hashCode(); 
	}
	    
	/**
	 * Sets the model on this table table model.
	 * @param newModel Table model containing data and label 
	 */
	public void setModel( TableModel newModel ) {
		TableModel oldModel = model;
		model = newModel;
		firePropertyChange("model", oldModel, model);
	}
		    
	/**
	 * @return Returns the model on this table model.
	 */
	public TableModel getModel() {
		return model;
	}
		    
	/**
	 * Sets the {@link Variable}  for task variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setTaskVariable( Variable newVariable ) {
 	    Variable oldVariable = taskVariable;
		taskVariable = newVariable;
		firePropertyChange("taskVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for task variable.
	 *
	 * @return  the task  variable
	 */
	public Variable getTaskVariable() {
	     return taskVariable;
	}
	    
	/**
	 * Sets the {@link Variable}  for position symbol variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setLocationVariable( Variable newVariable ) {
 	    Variable oldVariable = locationVariable;
		locationVariable = newVariable;
		firePropertyChange("locationVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for position symbol variable.
	 *
	 * @return  the position symbol variable
	 */
	public Variable getLocationVariable() {
	     return locationVariable;
	}
	    
	/**
	 * Sets the {@link Variable}  for position variable
	 *
	 * @param newVariable The model containing the new value; it must have a format
	 */
	public void setPositionVariable( Variable newVariable ) {
 	    Variable oldVariable = positionVariable;
		// A non-null position variable must carry a format, while null is accepted and clears it.
		// On rejection the field keeps its old value and no event fires.
		if (newVariable!=null && newVariable.getFormat()==null) {
			throw new IllegalArgumentException();
        }
		
    	positionVariable = newVariable;
		firePropertyChange("positionVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for position variable.
	 *
	 * @return  the position variable
	 */
	public Variable getPositionVariable() {
	     return positionVariable;
	}

	    
	/**
	 * Sets the {@link Variable}  for symbol variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setSymbolVariable( Variable newVariable ) {
 	    Variable oldVariable = symbolVariable;
		symbolVariable = newVariable;
		
		firePropertyChange("symbolVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for symbol variable.
	 *
	 * @return  the symbol variable
	 */
	public Variable getSymbolVariable() {
	     return symbolVariable;
	}
	    
	/**
	 * Sets the {@link Variable}  for label text variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setLabelVariable( Variable newVariable ) {
 	    Variable oldVariable = labelVariable;
		labelVariable = newVariable;
		
		firePropertyChange("labelVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for label text variable.
	 *
	 * @return  the label text  variable
	 */
	public Variable getLabelVariable() {
	     return labelVariable;
	}
	 	    
	/**
	 * Sets the {@link Variable}  for symbol color variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setSymbolColorVariable( Variable newVariable ) {
 	    Variable oldVariable = symbolColorVariable;
		symbolColorVariable = newVariable;
		
		firePropertyChange("symbolColorVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for symbol color variable.
	 *
	 * @return  the symbol color variable
	 */
	public Variable getSymbolColorVariable() {
	     return symbolColorVariable;
	}
	    
	/**
	 * Sets the {@link Variable}  for label text color variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setLabelColorVariable( Variable newVariable ) {
 	    Variable oldVariable = labelColorVariable;
		labelColorVariable = newVariable;
		
		firePropertyChange("labelColorVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for label text color variable.
	 *
	 * @return  the label text color  variable
	 */
	public Variable getLabelColorVariable() {
	     return labelColorVariable;
	}
	    
	/**
	 * Sets the {@link Variable}  for label justification  variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setLabelJustificationVariable( Variable newVariable ) {
 	    Variable oldVariable = labelJustificationVariable;
		labelJustificationVariable = newVariable;
		
		firePropertyChange("labelJustificationVariable", oldVariable, newVariable);
	}
	    
	/**
	 * Returns the {@link Variable} for label justification  variable.
	 *
	 * @return  the label justification  variable
	 */
	public Variable getLabelJustificationVariable() {
	     return labelJustificationVariable;
	}
	    	    
}
