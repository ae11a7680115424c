/*
 * Keeps the settings of a pie chart as plain fields. Each field is read by a getter and changed by
 * a setter that saves the previous value, stores the new one and passes both to firePropertyChange
 * under the property's name. Seven style and sub-models are made with the object, held in final
 * fields and registered by name through setContainedModel in the constructor. They have getters
 * but no setters, so callers change them in place. No setter checks its argument, so any int code,
 * angle or size is stored as given.
 */
package com.ralnoro.graphics.components.piechart;

import com.ralnoro.graphics.components.AdvancedTextStyle;
import com.ralnoro.graphics.components.BrushModel;
import com.ralnoro.graphics.components.DataElementStyles;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.measures.BaseLength;

import java.awt.Color;

/**
 * Options of a pie chart: one pie per response, stacked with rings per subgroup value (stack role
 * 0), or one pie per subgroup value (stack role 1), laid out across and down (0 chooses); the
 * slice labels inside and outside (content: 10601 none, 10602 category, 10603 value, 10604
 * percent, 10605 category and value, 10606 category and percent; placement 11309 outside lines
 * up in columns, 11310 inside at the rim); the response titles (policy 10200 when several pies,
 * 10201 always, 10202 never); the start angle (degrees) and direction; the slice order (10400 data,
 * 10401 ascending, 10402 descending); the "other" slice (threshold in percent of the pie, or a
 * count of slices kept); the donut hole and its label; categories left out or exploded; 2-D
 * (10100) or 3-D (10101).
 */
public class PieChartModel extends GraphModel {
	/**
	 * Content codes for setInsideSliceLabelContent and setOutsideSliceLabelContent; the six run
	 * consecutively from 10601 to 10606, and the inside and outside defaults below use two of
	 * them.
	 */
	public static final int LABEL_NONE = 10601;
	public static final int LABEL_CATEGORY = 10602;
	public static final int LABEL_VALUE = 10603;
	public static final int LABEL_PERCENT = 10604;
	public static final int LABEL_CATEGORY_VALUE = 10605;
	public static final int LABEL_CATEGORY_PERCENT = 10606;

	/**
	 * Only 0 and 1 have a meaning in the class description; setStackRole stores any other int as
	 * well.
	 */
	private int stackRole = 0;
	/**
	 * Across and down both start at 0, so by default neither the number of columns nor the number
	 * of rows of pies is fixed.
	 */
	private int across = 0;
	private int down = 0;
	private int responseLabelVisiblePolicy = 10200;
	/**
	 * By default the inside label shows the percent and the outside label the category.
	 */
	private int insideSliceLabelContent = LABEL_PERCENT;
	private int outsideSliceLabelContent = LABEL_CATEGORY;
	private int insideSliceLabelPlacement = 10200;
	private int outsideSliceLabelPlacement = 10200;
	/**
	 * Degrees, starting at 90; the setter keeps the value as given, so 450 is stored as 450, not
	 * folded to 90.
	 */
	private int startAngle = 90;
	private boolean reverseDirection = false;
	private Color otherColor = Color.lightGray;
	private String otherSliceLabel = "Other";
	private int sliceOrder = 10400;
	/**
	 * Starts at 0.0 with unit percent; setOtherThreshold replaces the whole BaseLength, so a new
	 * amount or unit is set by passing a new object.
	 */
	private BaseLength otherThreshold = new BaseLength( 0.0, "percent" );
	private double donutHoleSize = 0.0;
	/**
	 * Null until set, so readers of getDonutHoleLabel must accept null.
	 */
	private String donutHoleLabel = null;
	/**
	 * Both category lists start empty rather than null. The getters hand out the stored array
	 * itself, so an edit to its elements is not passed to firePropertyChange. The setters may
	 * store null.
	 */
	private String[] invisibleCategories = new String[0];
	private String[] explodedCategories = new String[0];
	private int dimension = 10100;
	/**
	 * The sub-models are final and built here, so each getter below returns the same instance for
	 * the life of the model.
	 */
	private final DataElementStyles dataElementStyles = new DataElementStyles();
	private final BrushModel brushModel = new BrushModel();
	private final SubgroupLabelModel subgroupLabelModel = new SubgroupLabelModel();
	private final AdvancedTextStyle insideSliceLabelTextStyle = new AdvancedTextStyle();
	private final AdvancedTextStyle outsideSliceLabelTextStyle = new AdvancedTextStyle();
	private final AdvancedTextStyle donutHoleLabelTextStyle = new AdvancedTextStyle();
	private final AdvancedTextStyle responseLabelTextStyle = new AdvancedTextStyle();

	/**
	 * Registers each of the seven sub-models under a name equal to its field name, e.g.
	 * insideSliceLabelTextStyle; nothing else is set, so every plain option keeps its field
	 * default.
	 */
	public PieChartModel() {
		setContainedModel( "dataElementStyles", dataElementStyles );
		setContainedModel( "brushModel", brushModel );
		setContainedModel( "subgroupLabelModel", subgroupLabelModel );
		setContainedModel( "insideSliceLabelTextStyle", insideSliceLabelTextStyle );
		setContainedModel( "outsideSliceLabelTextStyle", outsideSliceLabelTextStyle );
		setContainedModel( "donutHoleLabelTextStyle", donutHoleLabelTextStyle );
		setContainedModel( "responseLabelTextStyle", responseLabelTextStyle );
	}

	public int getStackRole() {
		return stackRole;
	}

	/**
	 * The old value must be read before the assignment; afterwards the field already holds v, and
	 * the value passed as old would equal the new one.
	 */
	public void setStackRole( int v ) {
		int old = stackRole;
		stackRole = v;
		firePropertyChange( "stackRole", old, v );
	}

	public int getAcross() {
		return across;
	}

	public void setAcross( int v ) {
		int old = across;
		across = v;
		firePropertyChange( "across", old, v );
	}

	public int getDown() {
		return down;
	}

	public void setDown( int v ) {
		int old = down;
		down = v;
		firePropertyChange( "down", old, v );
	}

	public int getResponseLabelVisiblePolicy() {
		return responseLabelVisiblePolicy;
	}

	public void setResponseLabelVisiblePolicy( int v ) {
		int old = responseLabelVisiblePolicy;
		responseLabelVisiblePolicy = v;
		firePropertyChange( "responseLabelVisiblePolicy", old, v );
	}

	public int getInsideSliceLabelContent() {
		return insideSliceLabelContent;
	}

	public void setInsideSliceLabelContent( int v ) {
		int old = insideSliceLabelContent;
		insideSliceLabelContent = v;
		firePropertyChange( "insideSliceLabelContent", old, v );
	}

	public int getOutsideSliceLabelContent() {
		return outsideSliceLabelContent;
	}

	public void setOutsideSliceLabelContent( int v ) {
		int old = outsideSliceLabelContent;
		outsideSliceLabelContent = v;
		firePropertyChange( "outsideSliceLabelContent", old, v );
	}

	public int getInsideSliceLabelPlacement() {
		return insideSliceLabelPlacement;
	}

	public void setInsideSliceLabelPlacement( int v ) {
		int old = insideSliceLabelPlacement;
		insideSliceLabelPlacement = v;
		firePropertyChange( "insideSliceLabelPlacement", old, v );
	}

	public int getOutsideSliceLabelPlacement() {
		return outsideSliceLabelPlacement;
	}

	public void setOutsideSliceLabelPlacement( int v ) {
		int old = outsideSliceLabelPlacement;
		outsideSliceLabelPlacement = v;
		firePropertyChange( "outsideSliceLabelPlacement", old, v );
	}

	public int getStartAngle() {
		return startAngle;
	}

	public void setStartAngle( int v ) {
		int old = startAngle;
		startAngle = v;
		firePropertyChange( "startAngle", old, v );
	}

	public boolean isReverseDirection() {
		return reverseDirection;
	}

	public void setReverseDirection( boolean v ) {
		boolean old = reverseDirection;
		reverseDirection = v;
		firePropertyChange( "reverseDirection", old, v );
	}

	public Color getOtherColor() {
		return otherColor;
	}

	public void setOtherColor( Color v ) {
		Color old = otherColor;
		otherColor = v;
		firePropertyChange( "otherColor", old, v );
	}

	public String getOtherSliceLabel() {
		return otherSliceLabel;
	}

	public void setOtherSliceLabel( String v ) {
		String old = otherSliceLabel;
		otherSliceLabel = v;
		firePropertyChange( "otherSliceLabel", old, v );
	}

	public int getSliceOrder() {
		return sliceOrder;
	}

	public void setSliceOrder( int v ) {
		int old = sliceOrder;
		sliceOrder = v;
		firePropertyChange( "sliceOrder", old, v );
	}

	public BaseLength getOtherThreshold() {
		return otherThreshold;
	}

	/**
	 * The object passed in is stored, not copied, so later edits to it change this model's
	 * threshold without another call to firePropertyChange.
	 */
	public void setOtherThreshold( BaseLength v ) {
		BaseLength old = otherThreshold;
		otherThreshold = v;
		firePropertyChange( "otherThreshold", old, v );
	}

	public double getDonutHoleSize() {
		return donutHoleSize;
	}

	public void setDonutHoleSize( double v ) {
		double old = donutHoleSize;
		donutHoleSize = v;
		firePropertyChange( "donutHoleSize", old, v );
	}

	public String getDonutHoleLabel() {
		return donutHoleLabel;
	}

	public void setDonutHoleLabel( String v ) {
		String old = donutHoleLabel;
		donutHoleLabel = v;
		firePropertyChange( "donutHoleLabel", old, v );
	}

	public String[] getInvisibleCategories() {
		return invisibleCategories;
	}

	public void setInvisibleCategories( String[] v ) {
		String[] old = invisibleCategories;
		invisibleCategories = v;
		// The old array is the very object stored before, so a caller that edited it in place and
		// passes it back gives the same reference as both old and new value.
		firePropertyChange( "invisibleCategories", (Object) old, (Object) v );
	}

	public String[] getExplodedCategories() {
		return explodedCategories;
	}

	public void setExplodedCategories( String[] v ) {
		String[] old = explodedCategories;
		explodedCategories = v;
		firePropertyChange( "explodedCategories", (Object) old, (Object) v );
	}

	public int getDimension() {
		return dimension;
	}

	public void setDimension( int v ) {
		int old = dimension;
		dimension = v;
		firePropertyChange( "dimension", old, v );
	}

	/**
	 * No setter exists for this or the six getters after it; callers edit the returned object,
	 * which is the one registered in the constructor.
	 */
	public DataElementStyles getDataElementStyles() {
		return dataElementStyles;
	}

	public BrushModel getBrushModel() {
		return brushModel;
	}

	public SubgroupLabelModel getSubgroupLabelModel() {
		return subgroupLabelModel;
	}

	public AdvancedTextStyle getInsideSliceLabelTextStyle() {
		return insideSliceLabelTextStyle;
	}

	public AdvancedTextStyle getOutsideSliceLabelTextStyle() {
		return outsideSliceLabelTextStyle;
	}

	public AdvancedTextStyle getDonutHoleLabelTextStyle() {
		return donutHoleLabelTextStyle;
	}

	public AdvancedTextStyle getResponseLabelTextStyle() {
		return responseLabelTextStyle;
	}
}
