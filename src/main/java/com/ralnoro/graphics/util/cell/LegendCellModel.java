/*
 * Holds the settings a LegendCell reads when it measures and paints: the entry texts, colours and
 * marker symbols as three vectors read by the same entry index, the title, the outline style of
 * the swatches and the rendering flags. The setters only store the value and trigger nothing, so a
 * change shows at the next paint. The cell counts entries by the string vector alone.
 */
package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.LegendModel;
import com.ralnoro.graphics.components.LineStyle;
import com.ralnoro.graphics.util.gtk.ColorVector;
import com.ralnoro.graphics.util.gtk.IntegerVector;
import com.ralnoro.graphics.util.gtk.StringVector;

/**
 * The model of a LegendCell: its entries (a text, a colour and a marker symbol each; symbol 19 is
 * a filled swatch), the outline of the swatches, the title (default label), the legend model, and
 * where it stands (placement) and how its entries run (orientation 0 across, 1 down).
 */
public class LegendCellModel implements SimpleModelInterface {
	/**
	 * Both start TRUE, and LegendCell switches anti-aliasing off only for FALSE, so null also
	 * keeps it on.
	 */
	private Boolean antialiasedGraphics = Boolean.TRUE, antialiasedText = Boolean.TRUE;
	private LineStyle markerOutlineLineStyle;
	private String defaultLabel;
	private LegendModel legendModel;
	/**
	 * 0 runs the entries across; LegendCell stacks them down only for 1.
	 */
	private Integer orientation = Integer.valueOf( 0 );
	/**
	 * Starts at 5; in the codes Matrix.addLegend reads, 1 is north, 3 east, 7 west, and 5 or any
	 * other value is south.
	 */
	private Integer placement = Integer.valueOf( 5 );
	private ColorVector colorVector;
	private StringVector stringVector;
	/**
	 * May be shorter than the string vector; LegendCell uses symbol 19 for the entries past its
	 * end.
	 */
	private IntegerVector markerVector;

	public GraphModel getGraphModel() {
		// No chart model: the legend paints only from this model's own fields.
		return null;
	}

	public void setAntialiasedGraphics( Boolean b ) {
		antialiasedGraphics = b;
	}

	public Boolean getAntialiasedGraphics() {
		return antialiasedGraphics;
	}

	public void setAntialiasedText( Boolean b ) {
		antialiasedText = b;
	}

	public Boolean getAntialiasedText() {
		return antialiasedText;
	}

	public void setMarkerOutlineLineStyle( LineStyle s ) {
		markerOutlineLineStyle = s;
	}

	public LineStyle getMarkerOutlineLineStyle() {
		return markerOutlineLineStyle;
	}

	public void setDefaultLabel( String s ) {
		defaultLabel = s;
	}

	public String getDefaultLabel() {
		return defaultLabel;
	}

	public void setLegendModel( LegendModel m ) {
		legendModel = m;
	}

	public LegendModel getLegendModel() {
		return legendModel;
	}

	public void setOrientation( Integer i ) {
		orientation = i;
	}

	public Integer getOrientation() {
		return orientation;
	}

	public void setPlacement( Integer i ) {
		placement = i;
	}

	public Integer getPlacement() {
		return placement;
	}

	public void setColorVector( ColorVector v ) {
		colorVector = v;
	}

	public ColorVector getColorVector() {
		return colorVector;
	}

	public void setStringVector( StringVector v ) {
		stringVector = v;
	}

	public StringVector getStringVector() {
		return stringVector;
	}

	public void setMarkerVector( IntegerVector v ) {
		markerVector = v;
	}

	public IntegerVector getMarkerVector() {
		return markerVector;
	}
}
