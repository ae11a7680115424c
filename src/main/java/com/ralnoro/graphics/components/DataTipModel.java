package com.ralnoro.graphics.components;

/**
 * What a data tip shows: 11400 the chart's own variables, 11401 the data tip columns.
 */
public class DataTipModel extends ModelBase {
	public static final int CONTENT_DEFAULT = 11400;
	public static final int CONTENT_DATATIP_VARIABLES = 11401;

	private int content = CONTENT_DEFAULT;

	public int getContent() {
		return content;
	}

	public void setContent( int newContent ) {
		int old = this.content;
		this.content = newContent;
		firePropertyChange( "content", old, newContent );
	}

	public boolean equals( Object obj ) {
		return obj instanceof DataTipModel && content == ( (DataTipModel) obj ).content && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
