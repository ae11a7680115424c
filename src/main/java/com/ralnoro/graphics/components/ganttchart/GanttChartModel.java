package com.ralnoro.graphics.components.ganttchart;

import com.ralnoro.graphics.components.AxisWallModel;
import com.ralnoro.graphics.components.CompoundTimeAxisModel;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.LegendModel;
import com.ralnoro.graphics.components.RB;
import com.ralnoro.graphics.components.ReferenceLineModel;
import com.ralnoro.graphics.components.TableAxisModel;
import com.ralnoro.graphics.components.TextStyle;
import com.ralnoro.graphics.components.util.Util;
import com.ralnoro.measures.BaseLength;
import com.ralnoro.text.Message;
import com.ralnoro.text.SASDateTimeFormat;
import com.ralnoro.text.SASFormat;

/**
 * GanttChartModel defines the model for a Gantt chart.
 * It contains models for the date axis, table axis, axis wall, reference lines,
 * legend, and label exclusive parts, such as actual bars and slack time.
 *
 */
public class GanttChartModel extends GraphModel {

	/**
	 * The property name associated with the annotation label text style.
	 * @see #getAnnotationLabelTextStyle()
	 * @see #setAnnotationLabelTextStyle(TextStyle)
	 */
	private static final String ANNO_TEXTSTYLE = "annotationLabelTextStyle"; //$NON-NLS-1$
	
	/**
	 * Orientation: Horizontal or vertical.
	 */
	private int orientation=0;
	
	 /**
	 * Time now reference line model.
	 */
	private ReferenceLineModel timeNowRefLineModel = null;
	 
	/**
	 * Date axis model for the gantt chart
	 */
	private CompoundTimeAxisModel dateAxisModel = new CompoundTimeAxisModel();
	
	/**
	 * Table axis model for the gantt chart
	 */
	private TableAxisModel tableAxisModel = new TableAxisModel();
	
	/**
	 * The config axis wall model for the gantt chart.
	 * @see #setAxisWallModel(AxisWallModel)
	 * @see #getAxisWallModel()
	 */	
	private AxisWallModel axisWallModel = new AxisWallModel();
	
	/**
	 * The legend model for the gantt chart.
	 */
	private LegendModel legendModel = new LegendModel();
	
	/**
	 * Actual bar overlaid on Gantt Bar
	 */
	private boolean actualOverlaid = false;
	
	/**
	 * Divider location of the gantt chart user interface
	 * 
	 */
	private int dividerLocation = -1;
	
	/**
	 * Probe enabled
	 * 
	 */
	private boolean probeEnabled = true;
	
	/**
	 * Actual bar visible
	 */
	private boolean showActual = true;
	
	/**
	 * Gantt bar visible
	 */
	private boolean showGantt = true;
	
	/**
	 * Resource bar visible
	 */
	private boolean showResource = true;
	
	/**
	 * Baseline bar visible
	 */
	private boolean showBaseline = true;
	
	/**
	 * Connecting lines visible
	 */
	private boolean showConnectingLines = true;
	
	/**
	 * Location of the start time
	 * 
	 */
	private double viewStart = Double.NaN;
	
	/**
	 * Slack Time
	 */
	private boolean showSlackTime = true;
	
	/**
	 * The text style for annotation label.
	 * @see #setAnnotationLabelTextStyle(TextStyle)
	 * @see #getAnnotationLabelTextStyle()
	 */
	private TextStyle annotationLabelTextStyle = new TextStyle();
	
	/**
	 * The annotations symbol size.
	 * @see #getAnnotationSymbolSize()
	 * @see #setAnnotationSymbolSize(BaseLength)
	 */
	private BaseLength annoSymbolSize = new BaseLength(0.0, "px");
	
	/**
	 * apply the other's properties to this object.
	 * @param theOtherModel The other model.
	 */
	public void apply( GanttChartModel theOtherModel ) {
       // A null source is ignored, so nothing is copied and no property change is fired.
       if( theOtherModel == null ) return;
		
       // Events are held back during the copy, so listeners get the single notification at the
       // end.
       disablePropertyChange();
		
       super.apply(theOtherModel);
       orientation = theOtherModel.orientation;
       actualOverlaid = theOtherModel.actualOverlaid;
       dividerLocation = theOtherModel.dividerLocation;
       probeEnabled = theOtherModel.probeEnabled;
       showActual = theOtherModel.showActual;
       showGantt = theOtherModel.showGantt;
       showBaseline = theOtherModel.showBaseline;
       showResource = theOtherModel.showResource;
       showConnectingLines = theOtherModel.showConnectingLines;
       viewStart = theOtherModel.viewStart;
       showSlackTime = theOtherModel.showSlackTime;
       annotationLabelTextStyle.apply(theOtherModel.annotationLabelTextStyle);
       annoSymbolSize = theOtherModel.annoSymbolSize;
       // Nested models are updated in place through their own apply. This model keeps its current
       // instances, and references that callers already hold stay valid.
       dateAxisModel.apply(theOtherModel.dateAxisModel);
       axisWallModel.apply(theOtherModel.axisWallModel);
       legendModel.apply(theOtherModel.legendModel);
       tableAxisModel.apply(theOtherModel.tableAxisModel);
       
       // The time-now line is optional. An existing one is updated in place, and when only the
       // source has one, a new instance is created and filled from it. When the source has none,
       // it is set to null.
       if (theOtherModel.timeNowRefLineModel == null) {
    	   timeNowRefLineModel = null;
    	   setContainedModel("timeNowRefLineModel", null);
       } else if (timeNowRefLineModel != null) {
    	   timeNowRefLineModel.apply(theOtherModel.timeNowRefLineModel);
        } else {
        	timeNowRefLineModel = new ReferenceLineModel();
        	timeNowRefLineModel.apply(theOtherModel.timeNowRefLineModel);
        	setContainedModel("timeNowRefLineModel", timeNowRefLineModel);
        }
		        	
       enablePropertyChange();

       // An empty property name with a null old value signals that any property may have changed.
       firePropertyChange("", null, this );
	}   
   
	/**
	 * Constructs a default GanttChart model.
	 */
	public GanttChartModel(){
		super();
		// Nested models are registered under their property names. The time-now line is still null
		// at this point.
		setContainedModel("dateAxisModel", dateAxisModel);
		setContainedModel("tableAxisModel", tableAxisModel);
		setContainedModel("axisWallModel", axisWallModel);
		setContainedModel("legendModel", legendModel);
		setContainedModel("timeNowRefLineModel", timeNowRefLineModel);
	}
	
	 /**
	 * @return Returns <code>true</code> if the given object is equivalent to this model, <code>false</code> otherwise.
	 */
	public boolean equals( Object obj ) {
		if( this == obj ) return true;
		// This check uses instanceof, so a subclass instance can compare equal to a plain
		// GanttChartModel when all compared fields match.
		if( obj == null || !(obj instanceof GanttChartModel) ) return false;
		GanttChartModel arg = (GanttChartModel) obj;
		
		return ( Util.Evaluate.isEqual(orientation, arg.orientation) &&
				 Util.Evaluate.isEqual(actualOverlaid, arg.actualOverlaid) &&
				 Util.Evaluate.isEqual(dividerLocation, arg.dividerLocation) &&
				 Util.Evaluate.isEqual(probeEnabled, arg.probeEnabled) &&
				 Util.Evaluate.isEqual(showActual, arg.showActual) &&
				 Util.Evaluate.isEqual(showGantt, arg.showGantt) &&
				 Util.Evaluate.isEqual(showBaseline, arg.showBaseline) &&
				 Util.Evaluate.isEqual(showResource, arg.showResource) &&
				 Util.Evaluate.isEqual(showSlackTime, arg.showSlackTime) &&
				 Util.Evaluate.isEqual(showConnectingLines, arg.showConnectingLines) &&
				 Util.Evaluate.isEqual(dateAxisModel, arg.dateAxisModel) &&
				 Util.Evaluate.isEqual(tableAxisModel, arg.tableAxisModel) &&
				 Util.Evaluate.isEqual(axisWallModel, arg.axisWallModel) &&
				 Util.Evaluate.isEqual(timeNowRefLineModel, arg.timeNowRefLineModel) &&
				 Util.Evaluate.isEqual(legendModel, arg.legendModel) &&
				 Util.Evaluate.isEqual(viewStart, arg.viewStart) &&
				 super.equals(arg));
	} 
	 /**
	 * @return Returns a hashCode for this class.
	 */
	public int hashCode() {
		// All instances of one class share this hash, so it never depends on mutable properties.
		return getClass().getName().hashCode();
	}
	/**
	 * Sets the model for the gantt chart date axis.
	 * @param newAxisModel the new date axis model.
	 */
	public void setDateAxisModel(CompoundTimeAxisModel newAxisModel) throws IllegalArgumentException
	{
		// Null is rejected. Because the field starts non-null and apply updates it in place,
		// getDateAxisModel never returns null.
		if (newAxisModel == null) throw new IllegalArgumentException();

		CompoundTimeAxisModel oldValue = dateAxisModel;
		dateAxisModel = newAxisModel;
		setContainedModel("dateAxisModel", dateAxisModel);
		firePropertyChange("dateAxisModel", oldValue, dateAxisModel); 

	}
	
	/**
	 * Returns the model for the date axis of the gantt chart.
	 *
	 * @return the date axis model
	 */
	public CompoundTimeAxisModel getDateAxisModel()
	{
		return dateAxisModel;
	}
	
	/**
	 * Sets the model for the gantt chart table axis.
	 * @param newTableAxisModel the new table axis model.
	 */
	public void setTableAxisModel(TableAxisModel newTableAxisModel) throws IllegalArgumentException
	{
		// Null is rejected, so getTableAxisModel never returns null.
		if (newTableAxisModel == null) throw new IllegalArgumentException();

		TableAxisModel oldValue = tableAxisModel;
		tableAxisModel = newTableAxisModel;
		setContainedModel("tableAxisModel", tableAxisModel);
		
		firePropertyChange("tableAxisModel", oldValue, tableAxisModel);
	}
	
	/**
	 * Returns the model for the table axis of the Gantt chart.
	 *
	 * @return the table axis model
	 */
	public TableAxisModel getTableAxisModel()
	{
		return tableAxisModel;
	}

	/**
	 * Sets the config model for the gantt chart axis. wall.
	 * @param newAxisWallModel the new axis wall model.
	 *
	 */
	public void setAxisWallModel(AxisWallModel newAxisWallModel) throws IllegalArgumentException
	{
		// Null is rejected, so getAxisWallModel never returns null.
		if (newAxisWallModel== null) throw new IllegalArgumentException();
	
		AxisWallModel oldValue = axisWallModel;
		axisWallModel = newAxisWallModel;
		setContainedModel("axisWallModel", axisWallModel);
		firePropertyChange("axisWallModel", oldValue, axisWallModel); 
	}

	/**
	 * Returns the model of the gantt chart axis wall. 
	 *
	 * @return the axis wall model
	 */
	public AxisWallModel getAxisWallModel()
	{
		return axisWallModel;
	}
	
	/**
	 * Sets the {@link TextStyle} object for the annotation label.
	 *
	 * @param newTextStyle the {@link TextStyle} for the annotation label.
	 * @see #getAnnotationLabelTextStyle()
	 */
	public void setAnnotationLabelTextStyle(TextStyle newTextStyle) throws IllegalArgumentException {
		// Null is rejected with a localized message, so getAnnotationLabelTextStyle never returns
		// null.
		if (newTextStyle == null)  throw new IllegalArgumentException(RB.getStringResource("nullInvalid.ex.txt"));   

		TextStyle oldValue = annotationLabelTextStyle;
		annotationLabelTextStyle = newTextStyle;
		firePropertyChange( ANNO_TEXTSTYLE, oldValue, annotationLabelTextStyle); 
	}
	
	/**
	 * Gets  the {@link TextStyle} object for the annotation label.
	 *
	 * @return the text style for the annotation label.
	 * @see #setAnnotationLabelTextStyle(TextStyle)
	 */
	public TextStyle getAnnotationLabelTextStyle() {
		return annotationLabelTextStyle;
	}
	
	/**
	 * Sets the size to draw the annotation symbol.
	 *
	 * @param newSize the symbol size.
	 * @see #getAnnotationSymbolSize()
	 */
	public void setAnnotationSymbolSize(BaseLength newSize) throws IllegalArgumentException {
		// Null is rejected with a localized message. The default size is 0 px.
		if (newSize == null)
			throw new IllegalArgumentException(RB
					.getStringResource("nullInvalid.ex.txt")); //$NON-NLS-1$

		BaseLength oldSize = annoSymbolSize;
		annoSymbolSize = newSize;
		firePropertyChange("annoSymbolSize", oldSize, annoSymbolSize);
	}

	/**
	 * Returns the size to draw the annotation symbol.
	 *
	 * @return the symbol size.
	 * @see #setAnnotationSymbolSize(BaseLength)
	 */
	public BaseLength getAnnotationSymbolSize() {
		return annoSymbolSize;
	}
	
	/**
	 * Sets the model for the gantt chart legend.
	 * @param newLegendModel the new legend model.
	 */
	public void setLegendModel(LegendModel newLegendModel) throws IllegalArgumentException
	{
		// Null is rejected, so getLegendModel never returns null.
		if (newLegendModel == null) throw new IllegalArgumentException();

		LegendModel oldValue = legendModel;
		legendModel = newLegendModel;
		setContainedModel("legendModel", legendModel);
		firePropertyChange("legendModel", oldValue, legendModel); 
	}
	
	/**
	 * Returns the legend model attached to the gantt chart.
	 * @return the legend model
	 */
	public LegendModel getLegendModel()
	{
		return legendModel;
	}
	
	/**
	 * Sets whether the actual bar is overlaid on the gantt bar.
	 *
	 * @param newOverlaid New overlaid actual bar on gantt bar.
	 * @see #isActualBarOverlaid()
	 */
	public void setActualBarOverlaid(boolean newOverlaid){
		boolean oldOverlaid = actualOverlaid;
		actualOverlaid = newOverlaid;
		// Listeners receive this change under the name "ActualBarOverlaid".
		firePropertyChange("ActualBarOverlaid", oldOverlaid, newOverlaid);
	}
	
	/**
	 * Returns whether the actual bar is overlaid on the gantt bar.
	 *
	 * @return true if the actual bar is overlaid.
	 * @see #setActualBarOverlaid(boolean)
	 */
	public boolean isActualBarOverlaid() {
		return actualOverlaid;
	}
	
	/**
	 * Sets actual bar visible
	 * 
	 * @param newBoolean true for visible, false for invisible.
	 */
	public void setActualBarEnabled(boolean newBoolean) {
		boolean oldShow = showActual;
		showActual = newBoolean;
		firePropertyChange("ActualBarEnabled", oldShow, newBoolean);
	}
	
	/**
	 * @return The visibility of actual bar.
	 * @see #setActualBarEnabled(boolean)
	 */
	public boolean isActualBarEnabled() {
		return showActual;
	}
	
	/**
	 * Sets gantt bar visible
	 * 
	 * @param newBoolean true for visible, false for invisible.
	 */
	public void setGanttBarEnabled(boolean newBoolean) {
		boolean oldShow = showGantt;
		showGantt = newBoolean;
		firePropertyChange("GanttBarEnabled", oldShow, newBoolean);
	}
	
	/**
	 * @return The visibility of gantt bar.
	 * @see #setGanttBarEnabled(boolean)
	 */
	public boolean isGanttBarEnabled() {
		return showGantt;
	}

	/**
	 * Sets slack time visible
	 * 
	 * @param newBoolean true for visible, false for invisible.
	 */
	public void setSlackTimeEnabled(boolean newBoolean) {
		boolean oldShow = showSlackTime;
		showSlackTime = newBoolean;
		firePropertyChange("SlackTimeEnabled", oldShow, newBoolean);
	}
	
	/**
	 * @return The visibility of slack time.
	 * @see #setSlackTimeEnabled(boolean)
	 */
	public boolean isSlackTimeEnabled() {
		return showSlackTime;
	}
	
	/**
	 * Sets baseline bar visible
	 * 
	 * @param newBoolean true for visible, false for invisible.
	 */
	public void setBaselineBarEnabled(boolean newBoolean) {
		boolean oldShow = showBaseline;
		showBaseline = newBoolean;
		firePropertyChange("BaselineBarEnabled", oldShow, newBoolean);
	}
	
	/**
	 * @return The visibility of baseline bar.
	 * @see #setBaselineBarEnabled(boolean)
	 */
	public boolean isBaselineBarEnabled() {
		return showBaseline;
	}
	
	/**
	 * Sets resource bar visible
	 * 
	 * @param newBoolean true for visible, false for invisible.
	 */
	public void setResourceBarEnabled(boolean newBoolean) {
		boolean oldShow = showResource;
		showResource = newBoolean;
		firePropertyChange("ResourceBarEnabled", oldShow, newBoolean);
	}

	
	/**
	 * @return The visibility of resource bar.
	 * @see #setResourceBarEnabled(boolean)
	 */
	public boolean isResourceBarEnabled() {
		return showResource;
	}
	
	/**
	 * Sets the time now reference line model.
	 * */
	public void setTimeNowReferenceLineModel(ReferenceLineModel newModel){
        ReferenceLineModel oldModel = timeNowRefLineModel;
		
		// The old line is unregistered before the field changes, and a new one is registered only
		// when non-null. Passing null therefore removes the time-now line.
		if( (timeNowRefLineModel != null) )
            setContainedModel( "timeNowRefLineModel", null );
        timeNowRefLineModel = newModel;
		if( (timeNowRefLineModel != null) )
        setContainedModel( "timeNowRefLineModel", timeNowRefLineModel );
		
		firePropertyChange("timeNowRefLineModel", oldModel, newModel);

	}
	/**
	 * Returns the TimeNowReferenceLineModel on this graph model.
	 *
	 * @return the TimeNowReferenceLineModel.
	 */
	public ReferenceLineModel getTimeNowReferenceLineModel() {
		 // The held instance itself is returned, not a copy, and it may be null.
		 return timeNowRefLineModel;
	}
	
	/**
	 * Sets start time of the gantt chart.
	 * @param newViewStart Start time of the gantt chart.
	 */
	
	public void setViewStart(double newViewStart) {
		// No range check is made. NaN is the initial value and is accepted.
		double oldViewStart = viewStart;
		viewStart = newViewStart ;
		firePropertyChange("viewStart", oldViewStart, newViewStart);
	}
	
	/**
	 * Returns the start time of the gantt chart.
	 * @return The start time of the gantt chart.
	 */
	public double getViewStart() {
		return viewStart;
	}

	/**
	 * Returns a double that represents the informat value of the first string
	 * argument without the period.
	 * <p>
	 * The value of the string argument should match the appropriate informat.
	 * 
	 * <p>An IllegalStateException is thrown if the first argument is null or the second argument is invalid.</p>
	 * <p>NaN is returned if the first argument does not match the pattern of the second
	 * argument.
	 * @param informatValue Value String.
	 * @param informatName Informat String.
	 * @return The value of the first string formatted according to informat.
	 */
	public double getInformatValue( String informatValue , String informatName ) throws IllegalStateException {
		// A null value is reported as IllegalStateException, not IllegalArgumentException.
		if (informatValue == null) throw new IllegalStateException();
		
		double result = Double.NaN;
		
		// A null lookup result means the informat name is unknown and leads to the exception
		// below.
		SASFormat informat = SASFormat.getInstance(informatName);
		if (informat != null) {
			try {
				// Only date/time informats work here. Any other SASFormat fails this cast with a
				// ClassCastException, which is not caught.
				result = ((SASDateTimeFormat) informat).informat(informatValue);
			}
			catch (UnsupportedOperationException useEx) {
				// An informat that cannot parse input is reported as IllegalStateException naming
				// the trimmed informat.
				String message = Message.format(
					RB.getStringResource("Graph.", "inFormatNotSupported.fmt.txt"), //$NON-NLS-1$ //$NON-NLS-2$
					new Object[] {
					informatName.trim()
					});
				throw new IllegalStateException(message);
			}
			catch (IllegalArgumentException iae) {
               	// Text that does not match the informat yields NaN rather than an exception.
               	result = Double.NaN;
			}
		}
		else {
        	// An unknown informat name raises IllegalStateException with a localized message
        	// naming it.
        	String message = Message.format(
        			RB.getStringResource("inFormatNotSupported.fmt.txt"), //$NON-NLS-1$
				new Object[] {
				informatName.trim()
				});
         throw new IllegalStateException(message);
		} 
		return result;
	}

}
