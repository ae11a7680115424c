/*
 * Keeps the period rows of a compound time axis, the text and cell style of its tick values, and
 * its visibility, and fires a property change from each setter. The row array is held privately:
 * the setter and getter copy it, and apply builds fresh row objects. The text and cell styles are
 * passed to setContainedModel in the constructor and updated in place by apply.
 */
package com.ralnoro.graphics.components;

/**
 * A time axis made of stacked period rows (e.g. months over weeks over days): one
 * TimePeriodModel a row, from the outermost down, with the text style of its tick values.
 */
public class CompoundTimeAxisModel extends ModelBase {
	private TimePeriodModel[] timePeriodModels = new TimePeriodModel[0];
	private TextStyle valueTextStyle = new TextStyle();
	private CellStyle valueCellStyle = new CellStyle();
	private boolean visible = true;

	public CompoundTimeAxisModel() {
		setContainedModel( "valueTextStyle", valueTextStyle );
		setContainedModel( "valueCellStyle", valueCellStyle );
	}

	/** The look of the cells the tick values stand in. */
	public CellStyle getValueCellStyle() {
		return valueCellStyle;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	public void apply( CompoundTimeAxisModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		// Each row becomes a new TimePeriodModel filled from the other model's row by apply, so
		// the two axes share no row objects. An empty source array gives an empty array here.
		TimePeriodModel[] copy = new TimePeriodModel[other.timePeriodModels.length];
		for ( int i = 0; i < copy.length; i++ ) {
			copy[i] = new TimePeriodModel();
			copy[i].apply( other.timePeriodModels[i] );
		}
		timePeriodModels = copy;
		valueTextStyle.apply( other.valueTextStyle );
		// The background colour array is handed over as is, so both cell styles then refer to the
		// same array.
		valueCellStyle.setBackgroundColors( other.valueCellStyle.getBackgroundColors() );
		valueCellStyle.getFrameLineStyle().apply( other.valueCellStyle.getFrameLineStyle() );
		visible = other.visible;
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public TimePeriodModel[] getTimePeriodModels() {
		// Returns a copy of the array, but its TimePeriodModel elements are the model's own
		// objects.
		return timePeriodModels.clone();
	}

	public void setTimePeriodModels( TimePeriodModel[] models ) {
		TimePeriodModel[] old = timePeriodModels;
		// A null argument stores an empty array, so timePeriodModels is never null and apply can
		// always read its length.
		timePeriodModels = models == null ? new TimePeriodModel[0] : models.clone();
		firePropertyChange( "timePeriodModels", old, timePeriodModels );
	}

	public TextStyle getValueTextStyle() {
		return valueTextStyle;
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof CompoundTimeAxisModel ) ) {
			return false;
		}
		CompoundTimeAxisModel arg = (CompoundTimeAxisModel) obj;
		return java.util.Arrays.equals( timePeriodModels, arg.timePeriodModels ) && valueTextStyle.equals( arg.valueTextStyle ) && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
