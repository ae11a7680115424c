/*
 * Turns per-observation category, response and subgroup rows into the slices of a pie or of nested
 * rings, and draws them. process groups the rows into one ring per subgroup and one slice per
 * category, drops, orders and folds slices, then refills the processed vectors. build calls
 * process, fits the radius into this pie's place of the grid, and makes the slice areas, labels
 * and hit shapes. render and addSelectableShapes only read what the last build left. process,
 * build and render are synchronized because they share the slice, ring, label and shape lists.
 */
package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.BooleanProperty;
import com.ralnoro.graphics.util.gtk.ColorPipe;
import com.ralnoro.graphics.util.gtk.ColorProperty;
import com.ralnoro.graphics.util.gtk.Element;
import com.ralnoro.graphics.util.gtk.Formatter;
import com.ralnoro.graphics.util.gtk.GTKFormat;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericPipe;
import com.ralnoro.graphics.util.gtk.NumericProperty;
import com.ralnoro.graphics.util.gtk.NumericVector;
import com.ralnoro.graphics.util.gtk.PieSelectDetail;
import com.ralnoro.graphics.util.gtk.StringPipe;
import com.ralnoro.graphics.util.gtk.StringToColorMap;
import com.ralnoro.graphics.util.gtk.StringVector;
import com.ralnoro.graphics.util.gtk.TextStyle;
import com.ralnoro.graphics.util.gtk.ValueMap;
import com.ralnoro.measures.BaseLength;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * A pie of a pie chart cell. Its inputs are, per observation, the category, the response, the
 * subgroup (each subgroup value makes a ring, from the inside out), the colour and the selection
 * (highlightOn above 0). The observations are summed per subgroup and category into slices; left
 * out categories are dropped, the slices ordered (slice order 0 data order, 3 ascending, 4
 * descending), and slices under the "other" threshold (a share of the ring, or beyond a count of
 * slices) joined into the other slice, which comes last. The processed pipes give the slices in
 * ring order. Slices start at the start angle (radians) and turn in the slice direction (-1
 * clockwise), exploded ones stand out; labels are drawn inside and outside (content codes of the
 * pie chart model), the response label above the pie and the subgroup title below it. The pie is
 * centred at its origin, in the place of its grid inside the cell size.
 */
public class Pie extends Element {
	/**
	 * Content codes that format switches on; LABEL_NONE and any unknown code make format return
	 * null, so no label is added.
	 */
	public static final int LABEL_NONE = 10601;
	public static final int LABEL_CATEGORY = 10602;
	public static final int LABEL_VALUE = 10603;
	public static final int LABEL_PERCENT = 10604;
	public static final int LABEL_CATEGORY_VALUE = 10605;
	public static final int LABEL_CATEGORY_PERCENT = 10606;

	/**
	 * All inputs are read by row index over the rows of category; an empty subgroup pipe (count 0)
	 * puts every row in one ring keyed by the empty string.
	 */
	public final StringPipe category = new StringPipe();
	public final NumericPipe response = new NumericPipe();
	public final StringPipe subgroup = new StringPipe();
	public final ColorPipe color = new ColorPipe();
	/**
	 * A row counts as selected when its value is above 0; a slice is highlighted if any of its
	 * rows is.
	 */
	public final NumericPipe highlightOn = new NumericPipe();
	public final NumericPipe highlightPercentage = new NumericPipe();

	/**
	 * Upper bound of the radius; build shrinks it to the room left by labels and titles.
	 */
	public final NumericProperty radius = new NumericProperty( 50 );
	public final BooleanProperty edgeOn = new BooleanProperty( true );
	public final BooleanProperty fillOn = new BooleanProperty( true );
	public final ColorProperty edgeColor = new ColorProperty( Color.darkGray );
	public final ColorProperty highlightFillColor = new ColorProperty( Color.yellow );
	public final ColorProperty highlightEdgeColor = new ColorProperty( Color.orange );

	/**
	 * process refills these with one entry per slice in ring order, so index k of each vector
	 * describes the same slice, the index PieSelectDetail carries.
	 */
	private final StringVector processedCategoryValues = new StringVector();
	private final StringVector processedSubgroupValues = new StringVector();
	private final NumericVector processedResponseValues = new NumericVector();

	/** The categories of the slices, in ring order (the other slice last in its ring). */
	public final StringPipe processedCategory = new StringPipe() {
		// The action is ignored: init reruns process so the values follow the current inputs.
		public void init( com.ralnoro.graphics.util.gtk.AInitAction a ) {
			process();
		}

		public int getValueCount() {
			return processedCategoryValues.getValueCount();
		}

		public String getValue( int i ) throws MissingValueException {
			return processedCategoryValues.getValue( i );
		}

		public Formatter getFormatter() {
			return category.getFormatter();
		}
	};

	/** The subgroup of each slice. */
	public final StringPipe processedSubgroup = new StringPipe() {
		public void init( com.ralnoro.graphics.util.gtk.AInitAction a ) {
			process();
		}

		public int getValueCount() {
			return processedSubgroupValues.getValueCount();
		}

		public String getValue( int i ) throws MissingValueException {
			return processedSubgroupValues.getValue( i );
		}

		public Formatter getFormatter() {
			return subgroup.getFormatter();
		}
	};

	/** The summed response of each slice. */
	public final NumericPipe processedResponse = new NumericPipe() {
		public void init( com.ralnoro.graphics.util.gtk.AInitAction a ) {
			process();
		}

		public int getValueCount() {
			return processedResponseValues.getValueCount();
		}

		public double getValue( int i ) throws MissingValueException {
			return processedResponseValues.getValue( i );
		}

		public Formatter getFormatter() {
			return response.getFormatter();
		}
	};

	/**
	 * When set, slice colours come from this category-to-colour map instead of the color pipe, so
	 * a category keeps one colour across pies sharing it.
	 */
	private StringToColorMap colorMap;
	private String donutLabel;
	private TextStyle donutLabelStyle = new TextStyle();
	/**
	 * Fraction of the radius cut out as a hole; setDonutSize clamps it to 0 to 0.9, e.g. 1.5 gives
	 * 0.9.
	 */
	private double donutSize = 0;
	private int edgeWidth = 1;
	/**
	 * Trimmed category texts compared with equals: exploded slices move out by a tenth of the
	 * radius, and invisible ones are dropped before summing.
	 */
	private List explode = new ArrayList();
	private List invisible = new ArrayList();
	/**
	 * A value above 0 and below Double.MAX_VALUE replaces the fitted radius in build and render.
	 */
	private double fixedRadius = 0;
	private int fixedResponseLabelFontSize, fixedSliceLabelFontSize, fixedSubgroupLabelFontSize, fixedSubgroupTitleFontSize;
	/**
	 * The columns and rows that size is divided by to get this pie's place.
	 */
	private Dimension gridLayout = new Dimension( 1, 1 );
	private int insideLabelContent = LABEL_PERCENT, outsideLabelContent = LABEL_CATEGORY;
	private int insideLabelPlacement, outsideLabelPlacement, subgroupLabelPlacement = 2;
	private TextStyle insideLabelStyle = new TextStyle(), outsideLabelStyle = new TextStyle();
	private TextStyle responseTitleStyle = new TextStyle(), subgroupLabelStyle = new TextStyle(), subgroupTitleStyle = new TextStyle();
	private Color otherColor = Color.lightGray;
	private String otherLabel = "Other";
	/**
	 * A count of 0 or less and a share of 0 or less turn folding off; the share is a fraction of
	 * the ring total, e.g. 0.05 for 5%.
	 */
	private int otherThresholdNum = -1;
	private double otherThresholdPct = 0;
	private String responseLabel;
	private Point2D.Double responseTitleAdjustment = new Point2D.Double();
	private boolean shrinkableFonts = false;
	private Dimension size = new Dimension( 200, 200 );
	private ImageIcon skin;
	/**
	 * -1 turns slices clockwise and 0 or more counterclockwise; startAngle is in radians
	 * counterclockwise from 3 o'clock, so PI/2 starts at the top.
	 */
	private int sliceDirection = -1;
	private int sliceOrder = 0;
	private double startAngle = Math.PI / 2;
	private String subgroupTitle;
	private BufferedImage[] textureImages;
	private int titleMarkerId;
	private BaseLength titleMarkerSize;
	private boolean titleMarkerVisible;
	private boolean twoD = true;
	/**
	 * Subgroup to format name; a subgroup found here formats its slice values with that format.
	 */
	private Map uniqueSubgroupFormats;

	// processed slices
	private final List slices = new ArrayList();
	/**
	 * One list of slices per subgroup in first-seen order, with index 0 drawn innermost; slices
	 * holds the same slices flattened in that order.
	 */
	private final List rings = new ArrayList();
	// layout of the last build
	private double scaledRadius = 0;
	/**
	 * center is the element origin in pixels; pieCenter is shifted for titles and depth, and
	 * render reuses it for the skin.
	 */
	private Point2D.Double center = new Point2D.Double();
	private Point2D.Double pieCenter = new Point2D.Double();
	/**
	 * Rebuilt by every build; shapes holds the slice areas first, then the rectangles of the
	 * selectable labels.
	 */
	private final List labels = new ArrayList();
	private final List shapes = new ArrayList();

	/**
	 * value sums the responses of its rows (a missing one as 0), and indices lists those rows;
	 * shape and mid (radians) are set by build.
	 */
	private static class Slice {
		String category;
		String subgroup;
		double value;
		Color color;
		boolean highlighted;
		List indices = new ArrayList();
		Shape shape;
		double mid;
	}

	/**
	 * alignX 0 puts x at the text's left edge, 1 at its centre and 2 at its right edge; y is the
	 * baseline; type -1 marks a label that cannot be selected.
	 */
	private static class Label {
		String text;
		double x, y;
		int alignX;
		TextStyle style;
		int size;
		int type;
		String responseLabel, subgroupLabel;
	}

	public void setColorMap( StringToColorMap map ) {
		colorMap = map;
	}

	public void setDonutLabel( String s ) {
		donutLabel = s;
	}

	public void setDonutLabelStyle( TextStyle s ) {
		donutLabelStyle = s;
	}

	public void setDonutSize( double fraction ) {
		donutSize = Math.max( 0, Math.min( 0.9, fraction ) );
	}

	public void setEdgeWidth( int w ) {
		edgeWidth = w;
	}

	public void setExplodeArray( Object[] categories ) {
		explode = categories == null ? new ArrayList() : Arrays.asList( categories );
	}

	public void setInvisibleArray( Object[] categories ) {
		invisible = categories == null ? new ArrayList() : Arrays.asList( categories );
	}

	public void setFixedRadius( double r ) {
		fixedRadius = r;
	}

	public void setFixedResponseLabelFontSize( int s ) {
		fixedResponseLabelFontSize = s;
	}

	public void setFixedSliceLabelFontSize( int s ) {
		fixedSliceLabelFontSize = s;
	}

	public void setFixedSubgroupLabelFontSize( int s ) {
		fixedSubgroupLabelFontSize = s;
	}

	public void setFixedSubgroupTitleFontSize( int s ) {
		fixedSubgroupTitleFontSize = s;
	}

	public void setGridLayout( Dimension d ) {
		gridLayout = d;
	}

	public void setInsideLabelContent( int c ) {
		insideLabelContent = c;
	}

	public void setOutsideLabelContent( int c ) {
		outsideLabelContent = c;
	}

	public void setInsideLabelPlacement( int p ) {
		insideLabelPlacement = p;
	}

	public void setOutsideLabelPlacement( int p ) {
		outsideLabelPlacement = p;
	}

	public void setSubgroupLabelPlacement( int p ) {
		subgroupLabelPlacement = p;
	}

	public void setInsideLabelStyle( TextStyle s ) {
		insideLabelStyle = s;
	}

	public void setOutsideLabelStyle( TextStyle s ) {
		outsideLabelStyle = s;
	}

	public void setResponseTitleStyle( TextStyle s ) {
		responseTitleStyle = s;
	}

	public void setSubgroupLabelStyle( TextStyle s ) {
		subgroupLabelStyle = s;
	}

	public void setSubgroupTitleStyle( TextStyle s ) {
		subgroupTitleStyle = s;
	}

	public void setOtherColor( Color c ) {
		otherColor = c;
	}

	public void setOtherLabel( String s ) {
		otherLabel = s;
	}

	public void setOtherThresholdNum( int n ) {
		otherThresholdNum = n;
	}

	public void setOtherThresholdPct( double p ) {
		otherThresholdPct = p;
	}

	public void setResponseLabel( String s ) {
		responseLabel = s;
	}

	/** The offset of this pie from the first pie of the cell (for the zones of its title). */
	public void setResponseTitleAdjustment( Point2D.Double p ) {
		responseTitleAdjustment = p;
	}

	public Point2D.Double getResponseTitleAdjustment() {
		return responseTitleAdjustment;
	}

	public void setShrinkableFonts( boolean b ) {
		shrinkableFonts = b;
	}

	public void setSize( Dimension d ) {
		size = d;
	}

	public void setSkin( ImageIcon effects ) {
		skin = effects;
	}

	public void setSliceDirection( int d ) {
		sliceDirection = d;
	}

	public void setSliceOrder( int o ) {
		sliceOrder = o;
	}

	public void setStartAngle( double radians ) {
		startAngle = radians;
	}

	public void setSubgroupTitle( String s ) {
		subgroupTitle = s;
	}

	public void setTextureImage( BufferedImage[] images ) {
		textureImages = images;
	}

	public void setTitleMarkerId( int id ) {
		titleMarkerId = id;
	}

	public void setTitleMarkerSize( BaseLength s ) {
		titleMarkerSize = s;
	}

	public void setTitleMarkerVisible( boolean b ) {
		titleMarkerVisible = b;
	}

	public void setTwoD( boolean b ) {
		twoD = b;
	}

	public boolean isTwoD() {
		return twoD;
	}

	/** The SAS format of each subgroup (response label) when the responses differ in format. */
	public void setUniqueSubgroupFormats( HashMap formats ) {
		uniqueSubgroupFormats = formats;
	}

	public double getScaledRadius() {
		return scaledRadius;
	}

	private static int fontSize( TextStyle s, int fixed ) {
		// A fixed size counts only above 0 and below Integer.MAX_VALUE: fixed 14 gives 14, while 0
		// falls back to the style's font size.
		return fixed > 0 && fixed < Integer.MAX_VALUE ? fixed : s.getFont().getSize();
	}

	public double getScaledResponseLabelFontSize() {
		return fontSize( responseTitleStyle, fixedResponseLabelFontSize );
	}

	public double getScaledSliceLabelFontSize() {
		// Inside and outside slice labels both take this size, each in its own style's font.
		return fontSize( outsideLabelStyle, fixedSliceLabelFontSize );
	}

	public double getScaledSubgroupLabelFontSize() {
		return fontSize( subgroupLabelStyle, fixedSubgroupLabelFontSize );
	}

	public double getScaledSubgroupTitleFontSize() {
		return fontSize( subgroupTitleStyle, fixedSubgroupTitleFontSize );
	}

	/** The number of slices shown (the other slice included). */
	public int getVisibleSliceCount() {
		// process makes new slice objects without shapes, so render skips every slice until the
		// next build.
		process();
		return slices.size();
	}

	/** The categories of the slices shown, the other slice left out. */
	public List getVisibleCategories() {
		process();
		List l = new ArrayList();
		for ( int i = 0; i < slices.size(); i++ ) {
			Slice s = (Slice) slices.get( i );
			// Slices named otherLabel are skipped, and a category shown in several rings is listed
			// once.
			if ( !s.category.equals( otherLabel ) && !l.contains( s.category ) ) {
				l.add( s.category );
			}
		}
		return l;
	}

	private static String text( StringPipe p, int i ) {
		try {
			// A null becomes "" and a missing value becomes its missing label, so missing
			// categories form a slice of their own.
			String s = p.getValue( i );
			return s == null ? "" : s.trim();
		} catch ( MissingValueException e ) {
			return ValueMap.getDefaultMissingValueLabel( e.getMissingValue() );
		}
	}

	/** Sums the observations into slices and fills the processed pipes. */
	public synchronized void process() {
		// Everything derived is rebuilt from the inputs on each call, so repeated calls do not
		// accumulate.
		slices.clear();
		rings.clear();
		int n = category.getValueCount();
		boolean subgroups = subgroup.getValueCount() > 0;
		// The LinkedHashMaps keep rings in the order their subgroup first occurs, and slices in
		// the order their category first occurs, which is the data order kept by slice order 0.
		Map byRing = new LinkedHashMap();
		for ( int i = 0; i < n; i++ ) {
			String cat = text( category, i );
			// Hidden categories are dropped before summing, so they also leave the ring totals and
			// percentages.
			if ( invisible.contains( cat ) ) {
				continue;
			}
			String sub = subgroups ? text( subgroup, i ) : "";
			double v;
			try {
				v = response.getValue( i );
			} catch ( MissingValueException e ) {
				// The row is still recorded in the slice, so it stays part of its selection.
				v = 0;
			}
			Map ring = (Map) byRing.get( sub );
			if ( ring == null ) {
				ring = new LinkedHashMap();
				byRing.put( sub, ring );
			}
			Slice s = (Slice) ring.get( cat );
			if ( s == null ) {
				s = new Slice();
				s.category = cat;
				s.subgroup = sub;
				// The colour is set once, when the slice is made at its first row.
				s.color = colorMap != null ? colorMap.getValue( cat ) : color.getValue( i );
				ring.put( cat, s );
			}
			s.value += v;
			s.indices.add( Integer.valueOf( i ) );
			try {
				// The count test keeps a shorter highlight pipe from being read past its end; |=
				// keeps a slice highlighted once any of its rows is.
				s.highlighted |= highlightOn.getValueCount() > i && highlightOn.getValue( i ) > 0;
			} catch ( MissingValueException e ) {
				// an unknown selection leaves the slice as it is
			}
		}
		for ( java.util.Iterator it = byRing.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry e = (Map.Entry) it.next();
			List ring = new ArrayList( ( (Map) e.getValue() ).values() );
			// a slice whose rows sum to no positive value is left out
			for ( java.util.Iterator k = ring.iterator(); k.hasNext(); ) {
				// The negated test also removes NaN sums; e.g. rows 3 and -3 sum to 0 and drop
				// out.
				if ( !( ( (Slice) k.next() ).value > 0 ) ) {
					k.remove();
				}
			}
			// The sort is stable, so equal slices keep their first-seen order.
			if ( sliceOrder == 3 || sliceOrder == 4 ) {
				final int sign = sliceOrder == 3 ? 1 : -1;
				java.util.Collections.sort( ring, new java.util.Comparator() {
					public int compare( Object a, Object b ) {
						return sign * Double.compare( ( (Slice) a ).value, ( (Slice) b ).value );
					}
				} );
			}
			double total = 0;
			for ( int k = 0; k < ring.size(); k++ ) {
				total += ( (Slice) ring.get( k ) ).value;
			}
			List kept = new ArrayList();
			Slice other = null;
			// Ranks slices largest first for the count threshold; indexOf finds the very slice
			// object, since Slice does not override equals.
			List bySize = new ArrayList( ring );
			java.util.Collections.sort( bySize, new java.util.Comparator() {
				public int compare( Object a, Object b ) {
					return Double.compare( ( (Slice) b ).value, ( (Slice) a ).value );
				}
			} );
			for ( int k = 0; k < ring.size(); k++ ) {
				Slice s = (Slice) ring.get( k );
				// Example: values 50, 30, 15, 5 (total 100) with share 0.1 fold only 5 (0.05 <
				// 0.1); with count 2, ranks 2 and 3 (15 and 5) fold into an other slice of 20.
				boolean small = ( otherThresholdPct > 0 && total > 0 && s.value / total < otherThresholdPct )
						|| ( otherThresholdNum > 0 && bySize.indexOf( s ) >= otherThresholdNum );
				if ( small ) {
					// Made from the first small slice, whose subgroup it takes; it collects the
					// rows and highlight of every folded slice.
					if ( other == null ) {
						other = new Slice();
						other.category = otherLabel;
						other.subgroup = s.subgroup;
						other.color = otherColor;
					}
					other.value += s.value;
					other.indices.addAll( s.indices );
					other.highlighted |= s.highlighted;
				} else {
					kept.add( s );
				}
			}
			// Appending after the loop keeps the other slice last in its ring, whatever the slice
			// order.
			if ( other != null ) {
				kept.add( other );
			}
			rings.add( kept );
			slices.addAll( kept );
		}
		processedCategoryValues.removeAll();
		processedSubgroupValues.removeAll();
		processedResponseValues.removeAll();
		for ( int k = 0; k < slices.size(); k++ ) {
			Slice s = (Slice) slices.get( k );
			processedCategoryValues.add( s.category );
			processedSubgroupValues.add( s.subgroup );
			processedResponseValues.add( s.value );
		}
	}

	private String format( Slice s, double total, int content ) {
		String value;
		GTKFormat f = null;
		// A per-subgroup format, when present, wins over the response pipe's formatter.
		if ( uniqueSubgroupFormats != null && uniqueSubgroupFormats.get( s.subgroup ) != null ) {
			f = new GTKFormat( (String) uniqueSubgroupFormats.get( s.subgroup ) );
		}
		value = f != null ? f.format( Double.valueOf( s.value ) ).trim() : response.getFormatter().format( Double.valueOf( s.value ) );
		// One decimal: 1 of 3 gives round(333.3) = 333, /10.0 = 33.3%; with no positive total the
		// text is empty.
		String percent = total > 0 ? Math.round( 1000 * s.value / total ) / 10.0 + "%" : "";
		switch ( content ) {
		case LABEL_CATEGORY:
			return s.category;
		case LABEL_VALUE:
			return value;
		case LABEL_PERCENT:
			return percent;
		case LABEL_CATEGORY_VALUE:
			return s.category + " " + value;
		case LABEL_CATEGORY_PERCENT:
			return s.category + " " + percent;
		default:
			return null;
		}
	}

	private static FontMetrics metrics( Channel ch, Font f ) {
		// Uses the channel's graphics when it has one, else a 1x1 image's, so layout can be
		// measured without a display.
		Graphics2D g = ch != null && ch.getGraphics() != null ? ch.getGraphics() : new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB ).createGraphics();
		return g.getFontMetrics( f );
	}

	private static Font font( TextStyle s, int size ) {
		// Reuses the style font when its size already matches; otherwise derives one at the new
		// size.
		return s.getFont().getSize() == size ? s.getFont() : s.getFont().deriveFont( (float) size );
	}

	/**
	 * The sum over slices sharing this slice's subgroup equals its ring total, which build needs
	 * before its ring loop to measure label widths.
	 */
	private double ringTotal( Slice s ) {
		double total = 0;
		for ( int k = 0; k < slices.size(); k++ ) {
			Slice o = (Slice) slices.get( k );
			if ( o.subgroup.equals( s.subgroup ) ) {
				total += o.value;
			}
		}
		return total;
	}

	public synchronized void build( Channel channel, AffineTransform toPixels ) {
		// Running process first makes the layout follow the current inputs.
		process();
		labels.clear();
		shapes.clear();
		center = (Point2D.Double) toPixels.transform( new Point2D.Double( 0, 0 ), new Point2D.Double() );
		// Example: 200x200 in a 2x1 grid gives a place 100 wide and 200 high; Math.max guards
		// against a zero grid.
		double placeW = size.width / (double) Math.max( 1, gridLayout.width );
		double placeH = size.height / (double) Math.max( 1, gridLayout.height );
		Font outFont = font( outsideLabelStyle, (int) getScaledSliceLabelFontSize() );
		FontMetrics ofm = metrics( channel, outFont );
		// The widest outside label is measured up front so the radius leaves room for it on either
		// side.
		double labelW = 0;
		boolean outside = outsideLabelContent != LABEL_NONE;
		if ( outside ) {
			for ( int k = 0; k < slices.size(); k++ ) {
				String t = format( (Slice) slices.get( k ), ringTotal( (Slice) slices.get( k ) ), outsideLabelContent );
				labelW = Math.max( labelW, t == null ? 0 : ofm.stringWidth( t ) );
			}
		}
		Font titleFont = font( responseTitleStyle, (int) getScaledResponseLabelFontSize() );
		// Titles take their line height plus 4 pixels, 0 when absent; a 3-D pie reserves 10 for
		// its side, the offset render draws it at.
		double titleH = responseLabel != null ? metrics( channel, titleFont ).getHeight() + 4 : 0;
		Font subTitleFont = font( subgroupTitleStyle, (int) getScaledSubgroupTitleFontSize() );
		double subH = subgroupTitle != null && subgroupTitle.length() > 0 ? metrics( channel, subTitleFont ).getHeight() + 4 : 0;
		double depth = twoD ? 0 : 10;
		// The largest radius fitting both ways. Example: a place 200 wide with labelW 40 gives 100
		// - 50 = 50; 200 high with titleH 20 and a label line of 15 gives (200 - 20) / 2 - 15 =
		// 75; avail is 50.
		double avail = Math.min( placeW / 2 - ( outside ? labelW + 10 : 4 ), ( placeH - titleH - subH - depth ) / 2 - ( outside ? ofm.getHeight() : 4 ) );
		// Exploded slices move out by 0.1r, so the radius is divided by 1.1 to make room (50
		// becomes about 45.5); it is never below 4.
		double r = Math.max( 4, Math.min( radius.getValue(), avail ) / ( explode.isEmpty() ? 1.0 : 1.1 ) );
		scaledRadius = r;
		// A fixed radius overrides only r; scaledRadius keeps the fitted one.
		if ( fixedRadius > 0 && fixedRadius < Double.MAX_VALUE ) {
			r = fixedRadius;
		}
		double cx = center.x;
		// The title pushes the pie down, and the subgroup title and depth push it up, each by half
		// its height; titleH 20 alone moves it 10 down.
		double cy = center.y + ( titleH - subH - depth ) / 2;
		pieCenter = new Point2D.Double( cx, cy );
		double hole = donutSize * r;
		// Several rings with no donut get a quarter-radius hole, and ringW splits the rest evenly:
		// r 50 and 2 rings give bands 12.5–31.25 and 31.25–50.
		if ( rings.size() > 1 && hole == 0 ) {
			hole = r * 0.25;
		}
		double ringW = ( r - hole ) / Math.max( 1, rings.size() );
		Font inFont = font( insideLabelStyle, (int) getScaledSliceLabelFontSize() );
		for ( int ringIndex = 0; ringIndex < rings.size(); ringIndex++ ) {
			List ring = (List) rings.get( ringIndex );
			double inner = hole + ringIndex * ringW;
			double outer = inner + ringW;
			double total = 0;
			for ( int k = 0; k < ring.size(); k++ ) {
				total += ( (Slice) ring.get( k ) ).value;
			}
			// Arc2D wants degrees counterclockwise from 3 o'clock; each ring starts again at
			// startAngle.
			double angle = Math.toDegrees( startAngle );
			for ( int k = 0; k < ring.size(); k++ ) {
				Slice s = (Slice) ring.get( k );
				// Only the size 360*value/total is kept, and sliceDirection sets the sign: 25 of
				// 100 with direction -1 from 90 gives -90, a clockwise slice from the top to 3
				// o'clock with mid at 45.
				double extent = total > 0 ? sliceDirection * -1 * -360.0 * s.value / total : 0;
				extent = sliceDirection < 0 ? -Math.abs( extent ) : Math.abs( extent );
				s.mid = Math.toRadians( angle + extent / 2 );
				double ex = explode.contains( s.category ) ? 0.1 * r : 0;
				// y is subtracted because screen y grows downward while the angles turn
				// counterclockwise.
				double sx = cx + ex * Math.cos( s.mid ), sy = cy - ex * Math.sin( s.mid );
				// For rings and donuts the inner disc is cut from the pie arc, leaving a ring
				// sector.
				Area a = new Area( new Arc2D.Double( sx - outer, sy - outer, 2 * outer, 2 * outer, angle, extent, Arc2D.PIE ) );
				if ( inner > 0 ) {
					a.subtract( new Area( new Ellipse2D.Double( sx - inner, sy - inner, 2 * inner, 2 * inner ) ) );
				}
				s.shape = a;
				// The slice's index in slices matches the processed pipes; idx carries its
				// observation rows into the select result.
				int processedIndex = slices.indexOf( s );
				int[] idx = new int[s.indices.size()];
				for ( int q = 0; q < idx.length; q++ ) {
					idx[q] = ( (Integer) s.indices.get( q ) ).intValue();
				}
				shapes.add( new SelectableShape( a, new SelectResult( this, new PieSelectDetail( PieSelectDetail.SLICE, processedIndex, idx, responseLabel, s.subgroup ) ) ) );
				String in = format( s, total, insideLabelContent );
				// Only slices wider than 12 degrees get inside labels; placement 5 puts them 80%
				// of the way out across the band, otherwise mid-band, and half the ascent centres
				// the text on that point.
				if ( in != null && insideLabelContent != LABEL_NONE && Math.abs( extent ) > 12 ) {
					double lr = insideLabelPlacement == 5 ? outer - ( outer - inner ) * 0.2 : ( inner + outer ) / 2;
					addLabel( in, sx + lr * Math.cos( s.mid ), sy - lr * Math.sin( s.mid ) + metrics( channel, inFont ).getAscent() / 2.0, 1, insideLabelStyle,
							inFont.getSize(), -1, null, null );
				}
				// Only the outermost ring gets outside labels, 6 pixels past its edge,
				// left-aligned on the right half and right-aligned on the left so the text runs
				// away from the pie.
				if ( outside && ringIndex == rings.size() - 1 ) {
					String out = format( s, total, outsideLabelContent );
					double lx = sx + ( outer + 6 ) * Math.cos( s.mid ), ly = sy - ( outer + 6 ) * Math.sin( s.mid );
					addLabel( out, lx, ly + ofm.getAscent() / 2.0, Math.cos( s.mid ) >= 0 ? 0 : 2, outsideLabelStyle, outFont.getSize(), -1, null, null );
				}
				// Each slice starts where the previous one ended, so a ring closes after 360
				// degrees.
				angle += extent;
			}
			// With several rings, each ring's subgroup name goes at the top of its band as a
			// selectable label.
			if ( rings.size() > 1 && subgroupLabelPlacement != LABEL_NONE && !ring.isEmpty() ) {
				String sub = ( (Slice) ring.get( 0 ) ).subgroup;
				Font f = font( subgroupLabelStyle, (int) getScaledSubgroupLabelFontSize() );
				addLabel( sub, cx, cy - ( inner + outer ) / 2 + metrics( channel, f ).getAscent() / 2.0, 1, subgroupLabelStyle, f.getSize(),
						PieSelectDetail.SUBGROUP_LABEL, responseLabel, sub );
			}
		}
		// Only a set donut size draws the centre label, not the hole that several rings force.
		if ( donutLabel != null && donutSize > 0 ) {
			addLabel( donutLabel, cx, cy + metrics( channel, donutLabelStyle.getFont() ).getAscent() / 2.0, 1, donutLabelStyle,
					donutLabelStyle.getFont().getSize(), -1, null, null );
		}
		if ( responseLabel != null ) {
			// Placed from center rather than the shifted pie centre: the response label at the top
			// of the place, the subgroup title at the bottom.
			addLabel( responseLabel, cx, center.y - placeH / 2 + metrics( channel, titleFont ).getAscent() + 2, 1, responseTitleStyle,
					titleFont.getSize(), PieSelectDetail.RESPONSE_LABEL, responseLabel, null );
		}
		if ( subH > 0 ) {
			addLabel( subgroupTitle, cx, center.y + placeH / 2 - metrics( channel, subTitleFont ).getDescent() - 2, 1, subgroupTitleStyle,
					subTitleFont.getSize(), PieSelectDetail.SUBGROUP_TITLE, responseLabel, null );
		}
		// Labels with a type get a hit rectangle aligned as render draws them, from the ascent
		// above the baseline over the line height.
		for ( int i = 0; i < labels.size(); i++ ) {
			Label l = (Label) labels.get( i );
			if ( l.type >= 0 ) {
				FontMetrics fm = metrics( channel, font( l.style, l.size ) );
				double w = fm.stringWidth( l.text );
				double x = l.alignX == 1 ? l.x - w / 2 : ( l.alignX == 2 ? l.x - w : l.x );
				shapes.add( new SelectableShape( new Rectangle2D.Double( x, l.y - fm.getAscent(), w, fm.getHeight() ),
						new SelectResult( this, new PieSelectDetail( l.type, -1, null, l.responseLabel, l.subgroupLabel ) ) ) );
			}
		}
	}

	private void addLabel( String text, double x, double y, int alignX, TextStyle style, int size, int type, String resp, String sub ) {
		// This is how a null from format drops a label.
		if ( text == null || text.length() == 0 ) {
			return;
		}
		Label l = new Label();
		l.text = text;
		l.x = x;
		l.y = y;
		l.alignX = alignX;
		l.style = style;
		l.size = size;
		l.type = type;
		l.responseLabel = resp;
		l.subgroupLabel = sub;
		labels.add( l );
	}

	public synchronized void render( Graphics2D g ) {
		// The slices are first filled 10 pixels lower and darker, then the top is drawn over them,
		// so only the side shows below.
		if ( !twoD ) {
			// the side of a 3-D pie: the slices again, lower and darker
			AffineTransform old = g.getTransform();
			g.translate( 0, 10 );
			for ( int k = 0; k < slices.size(); k++ ) {
				Slice s = (Slice) slices.get( k );
				if ( s.shape != null && s.color != null ) {
					g.setColor( s.color.darker() );
					g.fill( s.shape );
				}
			}
			g.setTransform( old );
		}
		for ( int k = 0; k < slices.size(); k++ ) {
			Slice s = (Slice) slices.get( k );
			// Slices without a shape are ones process made after the last build.
			if ( s.shape == null ) {
				continue;
			}
			if ( fillOn.getValue() ) {
				// Highlight wins over the slice colour; a slice without a colour is grey.
				g.setColor( s.highlighted ? highlightFillColor.getValue() : ( s.color != null ? s.color : Color.gray ) );
				g.fill( s.shape );
				// Only the first texture is used, stretched over the slice bounds at half opacity
				// and clipped to the slice; clip and composite are restored so later slices are
				// not affected.
				if ( textureImages != null && textureImages.length > 0 && textureImages[0] != null ) {
					Shape clip = g.getClip();
					Rectangle2D b = s.shape.getBounds2D();
					g.clip( s.shape );
					java.awt.Composite oc = g.getComposite();
					g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.5f ) );
					g.drawImage( textureImages[0], (int) b.getX(), (int) b.getY(), (int) b.getWidth(), (int) b.getHeight(), null );
					g.setComposite( oc );
					g.setClip( clip );
				}
			}
			// Edges come after the fill so they stay on top; a width of 0 or less draws none.
			if ( edgeOn.getValue() && edgeWidth > 0 ) {
				g.setStroke( new BasicStroke( edgeWidth ) );
				g.setColor( s.highlighted ? highlightEdgeColor.getValue() : edgeColor.getValue() );
				g.draw( s.shape );
			}
		}
		if ( skin != null && skin.getImage() != null ) {
			// Stretched over the square around the pie centre, with the radius build used.
			double r = fixedRadius > 0 && fixedRadius < Double.MAX_VALUE ? fixedRadius : scaledRadius;
			g.drawImage( skin.getImage(), (int) ( pieCenter.x - r ), (int) ( pieCenter.y - r ), (int) ( 2 * r ), (int) ( 2 * r ), null );
		}
		for ( int i = 0; i < labels.size(); i++ ) {
			Label l = (Label) labels.get( i );
			Font f = font( l.style, l.size );
			FontMetrics fm = g.getFontMetrics( f );
			double w = fm.stringWidth( l.text );
			double x = l.alignX == 1 ? l.x - w / 2 : ( l.alignX == 2 ? l.x - w : l.x );
			g.setFont( f );
			// The shadow goes first so the text covers it.
			if ( l.style.isShadowOn() ) {
				g.setColor( l.style.getShadowColor() );
				g.drawString( l.text, (float) x + l.style.getShadowOffsetX(), (float) l.y + l.style.getShadowOffsetY() );
			}
			g.setColor( l.style.getColor() );
			g.drawString( l.text, (float) x, (float) l.y );
		}
	}

	public void addSelectableShapes( List list ) {
		// These are the shapes of the last build: slice areas, then label rectangles.
		list.addAll( shapes );
	}
}
