package com.ralnoro.graphics.components;

import com.ralnoro.measures.BaseLength;

/**
 * The table axis of a chart (the task table of a Gantt chart): the text styles of its column
 * labels and values, the padding of its cells and its grid lines.
 */
public class TableAxisModel extends ModelBase {
	private TextStyle labelTextStyle = new TextStyle();
	private TextStyle valueTextStyle = new TextStyle();
	private BaseLength cellPadding = new BaseLength( 2.0, "px" );
	private LineStyle gridLineStyle = new LineStyle( java.awt.Color.lightGray );

	public TableAxisModel() {
		setContainedModel( "labelTextStyle", labelTextStyle );
		setContainedModel( "valueTextStyle", valueTextStyle );
		setContainedModel( "gridLineStyle", gridLineStyle );
	}

	public void apply( TableAxisModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		labelTextStyle.apply( other.labelTextStyle );
		valueTextStyle.apply( other.valueTextStyle );
		cellPadding = other.cellPadding;
		gridLineStyle.apply( other.gridLineStyle );
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public TextStyle getLabelTextStyle() {
		return labelTextStyle;
	}

	public TextStyle getValueTextStyle() {
		return valueTextStyle;
	}

	public BaseLength getCellPadding() {
		return cellPadding;
	}

	public void setCellPadding( BaseLength padding ) {
		BaseLength old = cellPadding;
		cellPadding = padding;
		firePropertyChange( "cellPadding", old, padding );
	}

	public LineStyle getGridLineStyle() {
		return gridLineStyle;
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof TableAxisModel ) ) {
			return false;
		}
		TableAxisModel arg = (TableAxisModel) obj;
		return labelTextStyle.equals( arg.labelTextStyle ) && valueTextStyle.equals( arg.valueTextStyle ) && cellPadding.equals( arg.cellPadding )
				&& gridLineStyle.equals( arg.gridLineStyle ) && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
