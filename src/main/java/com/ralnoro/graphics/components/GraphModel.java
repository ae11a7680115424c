/*
 * Holds the settings every chart shares, and reports each change through firePropertyChange. The
 * frame line and data tip model are made up front and passed to setContainedModel. The brush model
 * and data element styles are made and passed there only on first request. apply copies another
 * model's settings into the existing objects.
 */
package com.ralnoro.graphics.components;

/**
 * Options shared by every chart: anti-aliasing, skin (12300 none, 12301 satin, 12302 modern,
 * 10200 custom), frame line, data tip and custom options.
 */
public class GraphModel extends ModelBase {
	private boolean antialiasedGraphics = true;
	private boolean antialiasedText = true;
	private int skin = 12300;
	private int customOptions = 0;
	private LineStyle frameLineStyle = new LineStyle();
	private DataTipModel dataTipModel = new DataTipModel();
	/**
	 * These fields are transient, so serialization leaves them out. After reading back they are
	 * null, and their getters make new ones.
	 */
	private transient BrushModel brushModel;
	private transient DataElementStyles dataElementStyles;

	public GraphModel() {
		setContainedModel( "frameLineStyle", frameLineStyle );
		setContainedModel( "dataTipModel", dataTipModel );
	}

	/**
	 * A null other changes nothing. From the data tip model only the content is copied, and the
	 * brush model and data element styles are left as they are. One change named by an empty
	 * string follows the copy.
	 */
	public void apply( GraphModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		antialiasedGraphics = other.antialiasedGraphics;
		antialiasedText = other.antialiasedText;
		skin = other.skin;
		customOptions = other.customOptions;
		frameLineStyle.apply( other.frameLineStyle );
		dataTipModel.setContent( other.dataTipModel.getContent() );
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public boolean isAntialiasedGraphics() {
		return antialiasedGraphics;
	}

	public void setAntialiasedGraphics( boolean b ) {
		boolean old = antialiasedGraphics;
		antialiasedGraphics = b;
		firePropertyChange( "antialiasedGraphics", old, b );
	}

	public boolean isAntialiasedText() {
		return antialiasedText;
	}

	public void setAntialiasedText( boolean b ) {
		boolean old = antialiasedText;
		antialiasedText = b;
		firePropertyChange( "antialiasedText", old, b );
	}

	public int getSkin() {
		return skin;
	}

	public void setSkin( int newSkin ) {
		int old = skin;
		skin = newSkin;
		firePropertyChange( "skin", old, newSkin );
	}

	public int getCustomOptions() {
		return customOptions;
	}

	public void setCustomOptions( int options ) {
		int old = customOptions;
		customOptions = options;
		firePropertyChange( "customOptions", old, options );
	}

	public boolean isCustomOptionEnabled( int option ) {
		// True only when every bit of option is set: with customOptions 3, option 2 is on; with
		// customOptions 1, option 2 is off. An option of 0 always tests true.
		return ( customOptions & option ) == option;
	}

	public LineStyle getFrameLineStyle() {
		return frameLineStyle;
	}

	/** How selected data look and whether data may be selected (made when first asked for). */
	public BrushModel getBrushModel() {
		if ( brushModel == null ) {
			brushModel = new BrushModel();
			setContainedModel( "brushModel", brushModel );
		}
		return brushModel;
	}

	/** The fills and markers of the data elements (made when first asked for). */
	public DataElementStyles getDataElementStyles() {
		if ( dataElementStyles == null ) {
			dataElementStyles = new DataElementStyles();
			setContainedModel( "dataElementStyles", dataElementStyles );
		}
		return dataElementStyles;
	}

	public DataTipModel getDataTipModel() {
		return dataTipModel;
	}

	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}
		if ( obj == null || !getClass().equals( obj.getClass() ) ) {
			return false;
		}
		GraphModel arg = (GraphModel) obj;
		// Requires exactly the same class. The lazily made brush model and data element styles
		// play no part in equality.
		return antialiasedGraphics == arg.antialiasedGraphics && antialiasedText == arg.antialiasedText && skin == arg.skin
				&& customOptions == arg.customOptions && frameLineStyle.equals( arg.frameLineStyle ) && dataTipModel.equals( arg.dataTipModel )
				&& super.equals( arg );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
