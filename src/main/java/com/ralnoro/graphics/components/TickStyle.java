package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;
import com.ralnoro.measures.BaseLength;

import java.awt.Color;

/**
 * TickStyle defines the style of axis's tick, e.g. length, line. 
 */
public class TickStyle extends ModelBase {
	
	/**
	 * Resource bundle key prefix for property names of this class
	 */
	public static final String RB_KEY = "TickStyle.";

	/**
	 * One instance is shared by every TickStyle that keeps the default length, and apply shares
	 * the other style's length the same way.
	 */
	private static final BaseLength DEFAULT_LENGTH = new BaseLength(3.0, "px");
	
	/**
	 * New ticks are drawn outside by default.
	 */
	private int placement = PLACEMENT_OUTSIDE;
	private BaseLength length = DEFAULT_LENGTH;
	private LineStyle lineStyle = new LineStyle();

	
	/*
	 * Ticks placement style.
	 */
	private static final int _PLACEMENT_ = 50000; 
	/**
	 * The placement values are 50000 (inside), 50001 (across) and 50002 (outside). setPlacement
	 * accepts only values listed in PLACEMENT.
	 */
	public static final int PLACEMENT_INSIDE     = _PLACEMENT_;
	public static final int PLACEMENT_ACROSS     = _PLACEMENT_ + 1; //INSIDE + OUTSIDE
	public static final int PLACEMENT_OUTSIDE    = _PLACEMENT_ + 2;

	/**
	 * @see ConstantCollection
	 */
	public static final ConstantCollection PLACEMENT = new ConstantCollection( RB_KEY, 
			new ConstantCollection.Element[]{
				new ConstantCollection.Element( PLACEMENT_INSIDE,		  "PLACEMENT_INSIDE",    "Inside" ),
				new ConstantCollection.Element( PLACEMENT_ACROSS,    "PLACEMENT_ACROSS",    "Across" ),
				new ConstantCollection.Element( PLACEMENT_OUTSIDE,	  "PLACEMENT_OUTSIDE",    "Outside" ),
				}
		);


	/**
	 * Ctor.
	 */
	public TickStyle(){
		// A null color keeps the default LineStyle.
		this( null );
	}

	/**
	 * Ctor with color.
	 * @param newColor - tick color.
	 */
	public TickStyle( Color newColor ){
		if( newColor != null ){
			// The line style is replaced before it is registered, so the contained model is the
			// one actually kept.
			lineStyle = new LineStyle( newColor );
		}
		setContainedModel( "lineStyle", lineStyle );
	}

	/**
	 * Applies properties of the other object to 'this' one. Any containment 
	 * relations and listener registrations are NOT changed. Copies references 
	 * of 'theOtherObject' contained objects to object properties
	 */
	public void apply( TickStyle theOtherObject ){
		if( theOtherObject == null ){
			return;
		}

		// The line style is copied into the existing object so its containment registration
		// survives. The length reference is shared, not copied.
		disablePropertyChange();
		this.placement = theOtherObject.placement;
		this.length = theOtherObject.length;
		this.lineStyle.apply( theOtherObject.lineStyle );
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}	

	/**
	 * Sets placement of axis ticks: inside, outside or across.
	 * @see #PLACEMENT_INSIDE
	 * @see #PLACEMENT_OUTSIDE
	 * @see #PLACEMENT_ACROSS
	 * @param newPlacement - placement style.
	 * @throws IllegalArgumentException
	 */
	public void setPlacement( int newPlacement ) throws IllegalArgumentException {
		// Validation happens before any state changes, so a rejected value leaves placement and
		// listeners untouched.
		PLACEMENT.validate( newPlacement );
		int oldPlacement = this.placement;
		this.placement = newPlacement;
		firePropertyChange("placement", oldPlacement, newPlacement);
	}


	/**
	 * Gets placement of axis ticks: inside, outside or across.	
	 * @see #PLACEMENT_INSIDE
	 * @see #PLACEMENT_OUTSIDE
	 * @see #PLACEMENT_ACROSS
	 * @return placement style. 
	 */
	public int getPlacement() {
		return this.placement;
	}

	public void setBaseLength(BaseLength newBaseLength ) {
		// A null length is ignored silently: no exception is thrown and no event is fired.
		if (newBaseLength != null ) {
			BaseLength oldBaseLength = this.length;
			this.length = newBaseLength;
			firePropertyChange("length", oldBaseLength, newBaseLength);	
		}
		return;
	}

	public BaseLength getBaseLength() {
		return this.length;
	}

	/**
	 * Sets line style of axis' ticks.
	 * @param newLineStyle -line style of axis' ticks.
	 * @throws IllegalArgumentException
	 */
	public void setLineStyle( LineStyle newLineStyle ) throws IllegalArgumentException {
		if( newLineStyle == null ){
			throw new IllegalArgumentException( RB.getStringResource("nullInvalid.ex.txt") );
		}

		LineStyle oldValue = this.lineStyle;
		this.lineStyle = newLineStyle;
		firePropertyChange( "lineStyle", oldValue, newLineStyle );
	}

	/**
	 * Gets line style of axis's ticks.
	 * @return - line style.
	 */
	public LineStyle getLineStyle() {
		return this.lineStyle;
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

        TickStyle arg = ( TickStyle ) obj;

        return Util.Evaluate.isEqual( this.placement,   arg.placement )
        	   && Util.Evaluate.isEqual( this.length, arg.length )
               && Util.Evaluate.isEqual( this.lineStyle, arg.lineStyle )
               && super.equals( arg );
    }

	/**
	 * The hash is constant per class, which keeps it consistent with equals.
	 */
	public int hashCode() {
        return this.getClass().getName().hashCode();
    }
}
