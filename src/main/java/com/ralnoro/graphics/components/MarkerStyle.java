/*
 * Describes a chart marker's symbol, size, colour and visibility as a ModelBase bean whose setters
 * announce every call. The constructors write the fields directly and fire nothing, because no
 * listener can be registered yet.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.measures.BaseLength;

import java.awt.Color;

/**
 * A marker: its symbol (-1 none, even numbers square, odd numbers round), size and colour.
 */
public class MarkerStyle extends ModelBase {
	private int symbol = 1;
	private BaseLength size = new BaseLength( 8.0, "px" );
	private Color color = Color.black;

	private boolean visible = true;

	public MarkerStyle() {
	}

	public MarkerStyle( int symbol ) {
		this.symbol = symbol;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	/**
	 * Sets the three values directly; visible keeps its default of true.
	 */
	public MarkerStyle( int symbol, BaseLength size, Color color ) {
		this.symbol = symbol;
		this.size = size;
		this.color = color;
	}

	public int getSymbol() {
		return symbol;
	}

	public void setSymbol( int newSymbol ) {
		int old = symbol;
		symbol = newSymbol;
		firePropertyChange( "symbol", old, newSymbol );
	}

	public BaseLength getSize() {
		return size;
	}

	public void setSize( BaseLength newSize ) {
		BaseLength old = size;
		size = newSize;
		firePropertyChange( "size", old, newSize );
	}

	public Color getColor() {
		return color;
	}

	public void setColor( Color newColor ) {
		Color old = color;
		color = newColor;
		firePropertyChange( "color", old, newColor );
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof MarkerStyle ) ) {
			return false;
		}
		MarkerStyle arg = (MarkerStyle) obj;
		// instanceof lets a subclass through here, but super.equals then demands the exact same
		// class. visible counts even though no constructor sets it.
		return symbol == arg.symbol && visible == arg.visible && size.equals( arg.size ) && color.equals( arg.color ) && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
