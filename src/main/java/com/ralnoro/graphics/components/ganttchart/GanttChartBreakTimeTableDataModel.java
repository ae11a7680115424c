package com.ralnoro.graphics.components.ganttchart;

import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.util.Util;

import javax.swing.table.TableModel;

/** 
 * GanttChartBreakTimeTableDataModel class defines a data model for providing break time table data through 
 * a TableModel.
 *
 */
public class GanttChartBreakTimeTableDataModel extends GanttChartDataModel {

  	/** Table model containing Break time data */  
    private TableModel model = null;
     
    /** Break Time start variable */
    private Variable startVariable = null;
     
	/** Break Time finish variable */
    private Variable finishVariable = null;
    
 	/** Break Time duration variable */
    private Variable durationVariable = null;
    
    /** Calendar variable */
    private Variable calendarVariable = null;
    
	/**
	 * Apply the other's breaktime data table model properties to this object.
	 * @param theOtherModel The other model.
	 */
	public void apply( GanttChartBreakTimeTableDataModel theOtherModel ) {
       // A null source is ignored, so nothing is copied and no property change is fired.
       if( theOtherModel == null ) return;
		                
       // Events are held back while the fields are copied, so listeners get one notification
       // instead of one per field.
       disablePropertyChange();
		                
       // Direct assignment skips the start and finish format checks, because the source's values
       // already passed its setters. The table model and variables are shared by reference.
       model = theOtherModel.model;
       startVariable = theOtherModel.startVariable;
       finishVariable = theOtherModel.finishVariable;
       calendarVariable = theOtherModel.calendarVariable;
       durationVariable = theOtherModel.durationVariable;
	                
       enablePropertyChange();

       // An empty property name with a null old value signals that any property may have changed.
       firePropertyChange("", null, this );
	}
    
	/**
	 * Constructs the default Model. 
	 * <p>
	 * All of the properties are defaulted.
	 */
	public GanttChartBreakTimeTableDataModel(){
        super();
    }
    
	/**
	 * Constructs a model using the given table model. 
	 * <p>
	 * All other properties are defaulted.
	 */
	public GanttChartBreakTimeTableDataModel(TableModel newModel) {
		this();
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
		// Exact class equality is required, so subclass instances never compare equal to this
		// class.
		if( obj == null || !(getClass().equals( obj.getClass() )) ) return false;
		GanttChartBreakTimeTableDataModel arg = (GanttChartBreakTimeTableDataModel) obj;
                    
		return ( Util.Evaluate.isEqual(model, arg.model) &&
				Util.Evaluate.isEqual(startVariable, arg.startVariable) &&
				Util.Evaluate.isEqual(finishVariable, arg.finishVariable) &&
				Util.Evaluate.isEqual(calendarVariable, arg.calendarVariable) &&
				Util.Evaluate.isEqual(durationVariable, arg.durationVariable) &&
				super.equals(arg) );
	}
    
	/**
	 * Returns a hashCode for this class.  
	 * <P>
	 * @return Returns the hashCode.
	 */
	public int hashCode() {
		// All instances of one class share this hash, so it never depends on properties that
		// change later.
		return getClass().getName().hashCode(); 
	}
    
	/**
	 * Sets the model on this table model.
	 * @param newModel TableModel containing Breaktime data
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
	 * Sets the {@link Variable}  for Breakline start time variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setStartVariable( Variable newVariable ) {
 	    Variable oldVariable = startVariable;
        // A non-null start variable must carry a format, and null clears it. On rejection the
        // field is unchanged and no event fires.
        if (newVariable!=null && newVariable.getFormat()==null) {
            throw new IllegalArgumentException();
        }
        
		startVariable = newVariable;
		firePropertyChange("startVariable", oldVariable, newVariable);
	}
    
	/**
	 * Returns the {@link Variable} for start time variable.
	 *
	 * @return  the start  variable
	 */
	public Variable getStartVariable() {
	     return startVariable;
	}
    
	/**
 	 * Sets the {@link Variable}  for Breakline finish time variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setFinishVariable( Variable newVariable ) {
	    Variable oldVariable = finishVariable;
        // The finish variable follows the same rule as the start variable.
        if (newVariable!=null && newVariable.getFormat()==null) {
            throw new IllegalArgumentException();
        }
	
        finishVariable = newVariable;
		firePropertyChange("finishVariable", oldVariable, newVariable);
	}
    
	/**
	 * Returns the {@link Variable} for finish time variable.
	 *
	 * @return  the finish  variable
	 */
	public Variable getFinishVariable() {
	     return finishVariable;
	}
    
	/**
 	 * Sets the {@link Variable}  for Breakline duration variable
	 *
	 * @param newVariable The model containing the new value
	 */
	public void setDurationVariable( Variable newVariable ) {
        Variable oldVariable = durationVariable;
        durationVariable = newVariable;
        // Listeners must watch the property name "breaktimeDurationVariable", which differs from
        // the getter's name.
        firePropertyChange("breaktimeDurationVariable", oldVariable, newVariable);
	}
    
	/**
	 * Returns the {@link Variable} for Break line duration  variable.
	 *
	 * @return  the duration  variable
	 */
	public Variable getDurationVariable() {
	     return durationVariable;
	}
    
    /**
     * Sets the {@link Variable}  for Break line calendar variable
     *
     * @param newVariable The model containing the new value
     */
    public void setCalendarVariable( Variable newVariable ) {
        Variable oldVariable = calendarVariable;
        calendarVariable = newVariable;
        firePropertyChange("calendarVariable", oldVariable, newVariable);
    }
    
    /**
     * Returns the {@link Variable} for Break line calendar  variable.
     *
     * @return  the calendar  variable
     */
    public Variable getCalendarVariable() {
         return calendarVariable;
    }
}
