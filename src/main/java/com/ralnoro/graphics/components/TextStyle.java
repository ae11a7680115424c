/*
 * Holds the settings for drawn text: visibility, font, color, a justification code and a nested
 * shadow style. Each setter replaces one field and fires a property change with that property's
 * name and its old and new values. The apply method copies a whole other style while notifications
 * are disabled, then fires one combined event. Both constructors register the shadow style as a
 * contained model, and apply copies into that same shadow instance instead of replacing it.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.graphics.components.util.Util;
import com.ralnoro.graphics.util.FontManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

public class TextStyle extends ModelBase {

	private boolean visible  = true;
	/**
	 * The default font comes from FontManager, using a font name read from the resource bundle, at
	 * plain weight and size 12.
	 */
	private Font font = FontManager.getFont(RB.getStringResource("fontTimesRoman.lcl"), Font.PLAIN, 12);
	private Color color = SystemColor.textText;
	/**
	 * Default justification; the constructor and the setter accept only the codes 0, 2, 4 and
	 * 10200.
	 */
	private int justification = 10200; 	
	private ShadowStyle shadowStyle = new ShadowStyle();

	public void apply( TextStyle theOtherObject ){
		if( theOtherObject == null ){
			return;
		}
		
		// Notifications are held off while the fields are copied. Listeners then get one event
		// with an empty property name and this style as the new value, instead of one event per
		// field.
		disablePropertyChange();
		this.visible = theOtherObject.visible;
		this.font = theOtherObject.font;
		this.justification = theOtherObject.justification;
		this.color = theOtherObject.color;
		// The shadow is applied into the existing instance, so the object registered as the
		// contained model stays the same.
		this.shadowStyle.apply( theOtherObject.shadowStyle );
		enablePropertyChange();
		
		firePropertyChange("",null,this);
	}
	
	public TextStyle() {
		setContainedModel( "shadowStyle", this.shadowStyle );
	}
	
	/*
	 * ctor
	 */
	public TextStyle(Font newFont, Color newColor, int newJustification, boolean newVisible){
		// A null font or color argument is ignored and the default is kept, whereas the setters
		// throw on null.
		if( newFont != null ){
			this.font = newFont;
		}
		if( newColor != null ){
			this.color = newColor;
		}
		// unrecognized justifications keep the default
		switch( newJustification ){
			// The cases fall through to a single assignment, so any of the four accepted codes is
			// stored.
			case 0: 		
			case 2: 	
			case 4:
			case 10200:	this.justification = newJustification;
		}
		this.visible = newVisible;
		
		setContainedModel( "shadowStyle", this.shadowStyle );
	}

	public void setFont( Font newFont ) throws IllegalArgumentException {
		if( newFont == null ){
			throw new IllegalArgumentException( RB.getStringResource("nullInvalid.ex.txt") );
		}
		Font oldFont = this.font;
		this.font = newFont;
		firePropertyChange("font", oldFont, newFont);
	}

	public Font getFont() {
		return this.font;
	}
	
	public void setColor( Color newColor ) throws IllegalArgumentException{
		if( newColor == null ){
			throw new IllegalArgumentException( RB.getStringResource("nullInvalid.ex.txt") );
		}
		Color oldColor = this.color;
		this.color = newColor;
		firePropertyChange("color", oldColor, newColor);
	}

	public Color getColor() {
		return this.color;
	}

	/**
	 * Unlike the constructor, an unknown code throws here; for example, 3 raises
	 * IllegalArgumentException and the current value is left unchanged.
	 */
	public void setJustification(int newJustification) throws IllegalArgumentException {		
		switch( newJustification ){
			case 0: 	
			case 2: 	
			case 4: 	
			case 10200:
				int oldJustification = this.justification;
				this.justification = newJustification;
				firePropertyChange("justification", oldJustification, newJustification);
				return;
			default:
				throw new IllegalArgumentException( RB.getStringResource("unRecognized.ex.txt") );
		}
	}

	public int getJustification() {
		return this.justification;
	}

	public void setVisible(boolean newVisible) {
		boolean oldVisible = this.visible;
		this.visible = newVisible;
		firePropertyChange("visible", oldVisible, newVisible);
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setShadowStyle( ShadowStyle newShadow ) throws IllegalArgumentException {
		if( newShadow == null ){
			throw new IllegalArgumentException( RB.getStringResource("nullInvalid.ex.txt") );
		}
		ShadowStyle oldValue = this.shadowStyle;
		this.shadowStyle = newShadow;
		firePropertyChange("shadowStyle", oldValue, newShadow);
	}

	public ShadowStyle getShadowStyle() {
		return this.shadowStyle;
	}
	
	/*
	 * @see Object.equals(Object)
	 */
	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}

		// The classes must match exactly, so an instance of a subclass never equals a plain
		// TextStyle.
		if ( obj == null || this.getClass().equals( obj.getClass() ) == false ) {
			return false;
		}

		TextStyle arg = ( TextStyle ) obj;

		return Util.Evaluate.isEqual( justification,	arg.justification )
		&& Util.Evaluate.isEqual( visible, 		arg.visible )
		&& Util.Evaluate.isEqual( color, 		arg.color )
		&& Util.Evaluate.isEqual( shadowStyle, 		arg.shadowStyle )
		&& Util.Evaluate.isEqual( font, 		arg.font )
		&& super.equals( arg );
	}

	/*
	 * @see Object.hashCode()
	 */
	public int hashCode() {
		// The hash depends only on the class name, so it does not change when fields are set, and
		// equal styles, which always share a class, hash alike.
		return this.getClass().getName().hashCode();
	}
}
