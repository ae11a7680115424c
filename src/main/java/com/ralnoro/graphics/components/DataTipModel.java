/*
 * Holds whether data tips show and which content they use, and each setter fires a property
 * change.
 */
package com.ralnoro.graphics.components;

/**
 * Whether data tips show, and what they show: 11400 the chart's own variables, 11401 the data
 * tip columns.
 */
public class DataTipModel extends ModelBase {
	public static final int CONTENT_DEFAULT = 11400;
	public static final int CONTENT_DATATIP_VARIABLES = 11401;

	private int content = CONTENT_DEFAULT;
	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible( boolean b ) {
		boolean old = visible;
		visible = b;
		firePropertyChange( "visible", old, b );
	}

	public int getContent() {
		return content;
	}

	public void setContent( int newContent ) {
		int old = this.content;
		// Any int is stored; it is not checked against the two constants.
		this.content = newContent;
		firePropertyChange( "content", old, newContent );
	}

	public boolean equals( Object obj ) {
		// Equal when content and visibility match and super.equals agrees. The per-class hash
		// below is consistent with this.
		return obj instanceof DataTipModel && content == ( (DataTipModel) obj ).content && visible == ( (DataTipModel) obj ).visible && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
