package com.ralnoro.graphics.components.tilechart;

import com.ralnoro.graphics.components.AdvancedTextStyle;
import com.ralnoro.graphics.components.BrushModel;
import com.ralnoro.graphics.components.DataElementStyles;
import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.LegendModel;
import com.ralnoro.graphics.components.LineStyle;
import com.ralnoro.graphics.components.TextStyle;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of a tile chart (treemap): the layout (0 squarified, 1 slice and dice, 2 ordered by x
 * and y), how many levels show at once (detail level) and from which level on the data labels
 * show, the label and outline styles of each level (level 1 is the top level; -1 gives the
 * default), the status line, the legend, brushing, highlight rules and the data tip highlight,
 * the label of the "other" tile, and the web links (label and URL templates whose {&n} are
 * replaced by the n-th web link value of a tile).
 */
public class TileChartModel extends GraphModel {
	private int layoutType = 0;
	private int detailLevel = 2;
	private int dataLabelLevel = 99;
	private boolean colorByVisibleTiles = false;
	private String otherLabel = "Other";
	private String[] webLabels = new String[0];
	private String[] webLinks = new String[0];
	private final TextStyle statusLineTextStyle = new TextStyle();
	private final AdvancedTextStyle dataLabelTextStyle = new AdvancedTextStyle();
	private final List tileLabelStyles = new ArrayList();
	private final List outlineLineStyles = new ArrayList();
	private final AdvancedTextStyle defaultTileLabelStyle = new AdvancedTextStyle();
	private final LineStyle defaultOutlineLineStyle = new LineStyle( Color.darkGray );
	private final FillStyle backgroundFillStyle = new FillStyle( Color.white );
	private final DataElementStyles dataElementStyles = new DataElementStyles();
	private final BrushModel brushModel = new BrushModel();
	private final LegendModel legendModel = new LegendModel();
	private TileChartHighlightModel[] highlightModelList = null;
	private final TileChartHighlightModel dataTipHighlightModel = new TileChartHighlightModel( "__DATATIP__", "" );

	public TileChartModel() {
		dataTipHighlightModel.setStyle( 34 );
		dataTipHighlightModel.getOutline().setColor( Color.black );
		setContainedModel( "statusLineTextStyle", statusLineTextStyle );
		setContainedModel( "dataLabelTextStyle", dataLabelTextStyle );
		setContainedModel( "backgroundFillStyle", backgroundFillStyle );
		setContainedModel( "dataElementStyles", dataElementStyles );
		setContainedModel( "brushModel", brushModel );
		setContainedModel( "legendModel", legendModel );
	}

	public int getLayoutType() {
		return layoutType;
	}

	public void setLayoutType( int t ) {
		int old = layoutType;
		layoutType = t;
		firePropertyChange( "layoutType", old, t );
	}

	public int getDetailLevel() {
		return detailLevel;
	}

	public void setDetailLevel( int d ) {
		int old = detailLevel;
		detailLevel = d;
		firePropertyChange( "detailLevel", old, d );
	}

	public int getDataLabelLevel() {
		return dataLabelLevel;
	}

	public void setDataLabelLevel( int d ) {
		int old = dataLabelLevel;
		dataLabelLevel = d;
		firePropertyChange( "dataLabelLevel", old, d );
	}

	public boolean isColorByVisibleTiles() {
		return colorByVisibleTiles;
	}

	public void setColorByVisibleTiles( boolean b ) {
		boolean old = colorByVisibleTiles;
		colorByVisibleTiles = b;
		firePropertyChange( "colorByVisibleTiles", old, b );
	}

	public String getOtherLabel() {
		return otherLabel;
	}

	public void setOtherLabel( String s ) {
		String old = otherLabel;
		otherLabel = s;
		firePropertyChange( "otherLabel", old, s );
	}

	public String[] getWebLabels() {
		return webLabels;
	}

	public String[] getWebLinks() {
		return webLinks;
	}

	public void setWebLinks( String[] labels, String[] links ) {
		webLabels = labels == null ? new String[0] : labels;
		webLinks = links == null ? new String[0] : links;
		firePropertyChange( "webLinks", null, webLinks );
	}

	public TextStyle getStatusLineTextStyle() {
		return statusLineTextStyle;
	}

	public AdvancedTextStyle getDataLabelTextStyle() {
		return dataLabelTextStyle;
	}

	/** The label style of a level (1 the top level); a level without its own gets the default. */
	public AdvancedTextStyle getTileLabelStyle( int level ) {
		if ( level >= 1 && level <= tileLabelStyles.size() && tileLabelStyles.get( level - 1 ) != null ) {
			return (AdvancedTextStyle) tileLabelStyles.get( level - 1 );
		}
		return defaultTileLabelStyle;
	}

	public void setTileLabelStyle( int level, AdvancedTextStyle style ) {
		while ( tileLabelStyles.size() < level ) {
			tileLabelStyles.add( null );
		}
		tileLabelStyles.set( level - 1, style );
		firePropertyChange( "tileLabelStyle", null, style );
	}

	/** The outline of a level (1 the top level); -1 gives the default outline. */
	public LineStyle getOutlineLineStyle( int level ) {
		if ( level >= 1 && level <= outlineLineStyles.size() ) {
			return (LineStyle) outlineLineStyles.get( level - 1 );
		}
		return level == -1 ? defaultOutlineLineStyle : null;
	}

	public void setOutlineLineStyle( int level, LineStyle style ) {
		while ( outlineLineStyles.size() < level ) {
			outlineLineStyles.add( null );
		}
		outlineLineStyles.set( level - 1, style );
		firePropertyChange( "outlineLineStyle", null, style );
	}

	public FillStyle getBackgroundFillStyle() {
		return backgroundFillStyle;
	}

	public DataElementStyles getDataElementStyles() {
		return dataElementStyles;
	}

	public BrushModel getBrushModel() {
		return brushModel;
	}

	public LegendModel getLegendModel() {
		return legendModel;
	}

	public TileChartHighlightModel[] getHighlightModelList() {
		return highlightModelList;
	}

	public void setHighlightModelList( TileChartHighlightModel[] list ) {
		TileChartHighlightModel[] old = highlightModelList;
		highlightModelList = list;
		firePropertyChange( "highlightModelList", old, list );
	}

	public TileChartHighlightModel getDataTipHighlightModel() {
		return dataTipHighlightModel;
	}
}
