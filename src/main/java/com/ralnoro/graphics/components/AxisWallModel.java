/*
 * Keeps the visibility, fill and frame line of an axis wall, and each setter fires a property
 * change. The constructor passes the fill and frame line to setContainedModel under their field
 * names. apply copies another wall's settings into these same objects instead of replacing them.
 */
package com.ralnoro.graphics.components;

import java.awt.Color;

/**
 * The wall behind the plot area of an axis: whether it shows, its fill and its frame line.
 */
public class AxisWallModel extends ModelBase {
	private boolean visible = true;
	private FillStyle fillStyle = new FillStyle( Color.white );
	private LineStyle frameLineStyle = new LineStyle( Color.gray );

	public AxisWallModel() {
		setContainedModel( "fillStyle", fillStyle );
		setContainedModel( "frameLineStyle", frameLineStyle );
	}

	/**
	 * A null other leaves this wall unchanged. Otherwise it copies the visibility, only the solid
	 * colour of the fill, and the frame line, and then fires one change named by an empty string.
	 */
	public void apply( AxisWallModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		visible = other.visible;
		fillStyle.setSolidFillColor( other.fillStyle.getSolidFillColor() );
		frameLineStyle.apply( other.frameLineStyle );
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public LineStyle getFrameLineStyle() {
		return frameLineStyle;
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof AxisWallModel ) ) {
			return false;
		}
		AxisWallModel arg = (AxisWallModel) obj;
		return visible == arg.visible && fillStyle.equals( arg.fillStyle ) && frameLineStyle.equals( arg.frameLineStyle ) && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
