package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;

/**
 * TimePeriodModel defines modeling properties of LayeredTimePeriod.
 */
public class TimePeriodModel extends ModelBase  {
	/**
	 * Resource bundle key prefix for property names of this class
	 */
	public static final String RB_KEY = "TimePeriodModel.";

	//Frame line style
	private LineStyle frameLineStyle = new LineStyle();
	/**
	 * Time period labels default to justification 2, which the constructor sets.
	 */
	private TextStyle textStyle = new TextStyle();
	/**
	 * Null until set, and setTimeLength also accepts null.
	 */
	private TimeLength timeLength = null;
	private String format;
	private boolean visible = true;	

	/**
	 * Ctor.
	 */
	public TimePeriodModel() {
		// Justification is set before the style is registered as a contained model.
		textStyle.setJustification( 2 );
		setContainedModel( "textStyle", textStyle );
		setContainedModel( "frameLineStyle", frameLineStyle );
	}

	/**
	 * Applies properties of the other object to 'this' one. Any containment 
	 * relations and listener registrations are NOT changed. Copies references 
	 * of 'theOtherObject' contained objects to object properties
	 */
	public void apply( TimePeriodModel theOtherObject ){
		if( theOtherObject == null ){
			return;
		}

		disablePropertyChange();
		this.format = theOtherObject.format;
		// The TimeLength reference is shared. TimeLength exposes no setters and getValues returns
		// a copy.
		this.timeLength = theOtherObject.timeLength;
		this.visible = theOtherObject.visible;
		// The frame line style is copied in place so its containment registration stays valid.
		this.frameLineStyle.apply( theOtherObject.frameLineStyle );
		// The helper's result is assigned back, so the text style field may end up referring to a
		// different instance after apply.
		this.textStyle = Util.Conveyer.applyTextStyle_ReplaceAsNeeded(theOtherObject.textStyle, this.textStyle);
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	/**
	 * Sets timeLength object.
	 * @param newLength -  timelength object 
	 */
	public void setTimeLength( TimeLength newLength ) {
		TimeLength oldLength = this.timeLength;
		this.timeLength = newLength;
		// The event carries the old and new references. Either one may be null.
		firePropertyChange( "timeLength", oldLength, newLength );
	}

	/**
	 * Gets timeLength object.
	 * @return - timelength object.
	 */
	public TimeLength getTimeLength() {
		return this.timeLength;
	}

	/**
	 * Sets textStyle object.
	 * @param valueTextStyle -  textStyle object 
	 * @throws IllegalArgumentException
	 */
	public void setTextStyle( TextStyle valueTextStyle ) throws IllegalArgumentException {
		if( valueTextStyle == null ){
			throw new IllegalArgumentException( RB.getStringResource("nullInvalid.ex.txt") );
		}

		TextStyle oldValue = this.textStyle;
		this.textStyle = valueTextStyle;
		firePropertyChange( "textStyle", oldValue, valueTextStyle );
	}

	/**
	 * Gets textStyle object.
	 * @return - textStyle object.
	 */
	public TextStyle getTextStyle() {
		return this.textStyle;
	}

	public void setVisible( boolean visible ) {
		boolean oldValue = this.visible;
		this.visible = visible;
		firePropertyChange("visible", oldValue, visible);
	}

	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * Sets format for labels.
	 * @param aFormat 
	 */
	public void setFormat( String aFormat ) {
		String oldFormat = this.format;
		this.format = aFormat;
		// The event fires even when the new format equals the old one. A null format is allowed.
		firePropertyChange( "format", oldFormat, format );
	}

	/**
	 * Gets format for labels.
	 * @return format. 
	 */
	public String getFormat() {
		return this.format;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }

        if ( obj == null || this.getClass().equals( obj.getClass() ) == false ) {
            return false;
        }

        TimePeriodModel arg = ( TimePeriodModel ) obj;

        return Util.Evaluate.isEqual( this.timeLength, arg.timeLength )
		   && Util.Evaluate.isEqual( this.visible, arg.visible )
		   && Util.Evaluate.isEqual( this.format, arg.format )
		   && Util.Evaluate.isEqual( this.textStyle, arg.textStyle )
		   && Util.Evaluate.isEqual( this.frameLineStyle, arg.frameLineStyle )
		   && super.equals( arg );
    }

	/**
	 * The hash is constant per class, which keeps it consistent with equals.
	 */
	public int hashCode() {
        return this.getClass().getName().hashCode();
    }
	
}
