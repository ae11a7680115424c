package com.ralnoro.graphics.components;

/**
 * A chart axis: whether it is shown and whether its values run in reverse direction (the first
 * value at the far end).
 */
public class AxisModel extends ModelBase {
	private boolean visible = true;
	private boolean reverseDirection = false;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	public boolean isReverseDirection() {
		return reverseDirection;
	}

	public void setReverseDirection( boolean b ) {
		boolean old = reverseDirection;
		reverseDirection = b;
		firePropertyChange( "reverseDirection", old, b );
	}

	public boolean equals( Object obj ) {
		return obj instanceof AxisModel && visible == ( (AxisModel) obj ).visible && reverseDirection == ( (AxisModel) obj ).reverseDirection && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
