package com.ralnoro.graphics.components.tilechart;

import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.LineStyle;
import com.ralnoro.graphics.components.MarkerStyle;
import com.ralnoro.graphics.components.ModelBase;
import com.ralnoro.graphics.components.TextStyle;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * A rule that marks tiles of a tile chart. Type 2 finds tiles whose label matches the find
 * string (exactly or as a prefix, with or without case); type 1 ranks the tiles by a response (10
 * size, 20 colour) and marks those meeting the condition (10 the value highest, 11 the value
 * lowest, ... 16) for the value. The style says how a marked tile is drawn: 30, 31, 36, 37 a data
 * tip box, 32 and 33 a marker at a marker position (0 centre, 1 to 8 around the tile), 34 an
 * outline, 35 a fill, 38 an image.
 */
public class TileChartHighlightModel extends ModelBase {
	public static final int TYPE_MEASURE = 1;
	public static final int TYPE_FIND = 2;
	public static final int RESPONSE_SIZE = 10;
	public static final int RESPONSE_COLOR = 20;

	private final String name;
	private String findStr;
	private int type = TYPE_FIND;
	private boolean ignoreCase = true;
	private boolean exactMatch = false;
	private int response = RESPONSE_SIZE;
	private int condition = 10;
	private double value = 1;
	private int style = 34;
	private TextStyle textStyle = new TextStyle();
	private FillStyle background = new FillStyle( new Color( 255, 255, 225 ) );
	private MarkerStyle markerStyle = new MarkerStyle();
	private int markerPosition = 0;
	private LineStyle outline = new LineStyle( Color.red );
	private ImageIcon image;

	public TileChartHighlightModel( String name, String findStr ) {
		this.name = name;
		this.findStr = findStr;
		outline.setThickness( new com.ralnoro.measures.BaseLength( 2.0, "px" ) );
	}

	public String getName() {
		return name;
	}

	public String getFindStr() {
		return findStr;
	}

	public void setFindStr( String s ) {
		String old = findStr;
		findStr = s;
		firePropertyChange( "findStr", old, s );
	}

	public int getType() {
		return type;
	}

	public void setType( int t ) {
		int old = type;
		type = t;
		firePropertyChange( "type", old, t );
	}

	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	public void setIgnoreCase( boolean b ) {
		boolean old = ignoreCase;
		ignoreCase = b;
		firePropertyChange( "ignoreCase", old, b );
	}

	public boolean isExactMatch() {
		return exactMatch;
	}

	public void setExactMatch( boolean b ) {
		boolean old = exactMatch;
		exactMatch = b;
		firePropertyChange( "exactMatch", old, b );
	}

	public int getResponse() {
		return response;
	}

	public void setResponse( int r ) {
		int old = response;
		response = r;
		firePropertyChange( "response", old, r );
	}

	public int getCondition() {
		return condition;
	}

	public void setCondition( int c ) {
		int old = condition;
		condition = c;
		firePropertyChange( "condition", old, c );
	}

	public double getValue() {
		return value;
	}

	public void setValue( double v ) {
		double old = value;
		value = v;
		firePropertyChange( "value", old, v );
	}

	public int getStyle() {
		return style;
	}

	public void setStyle( int s ) {
		int old = style;
		style = s;
		firePropertyChange( "style", old, s );
	}

	public TextStyle getTextStyle() {
		return textStyle;
	}

	public FillStyle getBackground() {
		return background;
	}

	public MarkerStyle getMarkerStyle() {
		return markerStyle;
	}

	public void setMarkerStyle( MarkerStyle m ) {
		MarkerStyle old = markerStyle;
		markerStyle = m;
		firePropertyChange( "markerStyle", old, m );
	}

	public int getMarkerPosition() {
		return markerPosition;
	}

	public void setMarkerPosition( int p ) {
		int old = markerPosition;
		markerPosition = p;
		firePropertyChange( "markerPosition", old, p );
	}

	public LineStyle getOutline() {
		return outline;
	}

	public void setOutline( LineStyle ls ) {
		LineStyle old = outline;
		outline = ls;
		firePropertyChange( "outline", old, ls );
	}

	public ImageIcon getImage() {
		return image;
	}

	public void setImage( ImageIcon i ) {
		ImageIcon old = image;
		image = i;
		firePropertyChange( "image", old, i );
	}
}
