/*
 * Holds one chart color scheme as a change-notifying model: about two dozen named colors plus a
 * DataElementColors object for series fills, contrasts, ramps, spectrum, outlines and milestone.
 * The int constructor picks one of eighteen SCHEME_ ids. Seventeen of them copy colors out of a
 * PredefinedStyles style through _applyColorStyle, while Magellan assigns literal colors directly.
 * Construction runs with property change disabled. Every setter that stores a value goes through
 * the overridden firePropertyChange, which raises the modified flag reported by isModified and
 * compared by equals. setName and toString rely on the SCHEME constant collection for validity and
 * names.
 */
package com.ralnoro.graphics.components;

import com.ralnoro.graphics.styles.FillStyleElement;
import com.ralnoro.graphics.styles.LineStyleElement;
import com.ralnoro.graphics.styles.MarkerStyleElement;
import com.ralnoro.graphics.styles.PredefinedStyles;
import com.ralnoro.graphics.styles.RampStyleElement;
import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.TextStyleElement;

import java.awt.Color;

/**
 * Defines a set of colors for control display elements.
 * 
 * ColorScheme is a model which defines attributes relating to colors.
 *
 * ColorSchemes are typically defined by the component styles in 
 * {@link com.ralnoro.graphics.styles.PredefinedStyles}.
 *
 * @see		com.ralnoro.graphics.styles.PredefinedStyles
 *
 */
public class ColorScheme extends ModelBase {

    /**
     * Key string handed to the SCHEME constant collection together with its elements.
     */
    public static final String RB_KEY = "ColorScheme.";

    /**
     * Current SCHEME_ id; starts at the int default 0 and is replaced by the builder's setName
     * call during construction.
     */
    private int                name;
    /**
     * Raised by every call to firePropertyChange, including setter calls that store an unchanged
     * value, and cleared only at the end of the int constructor; nothing else resets it.
     */
    private boolean            modified                           = false;
    /**
     * Scheme-level colors; each has a setter that fires an event under the matching string
     * constant below and marks the scheme modified.
     */
    private Color              backgroundColor;
    private Color              wallColor;
    private Color              floorColor;
    private Color              legendBackgroundColor;
    private Color              axisLineColor;
    private Color              gridLineColor;
    private Color              majorTickColor;
    private Color              minorTickColor;
    private Color              labelColor;
    private Color              valueColor;
    private Color              dataLabelColor;
    private Color              dataTipColor;

    /**
     * Series-level colors (discrete fills and contrasts, two- and three-color ramps, spectrum,
     * outlines, milestone); replaced as a whole by setDataElementColors and registered as a
     * contained model.
     */
    private DataElementColors  dataElementColors;
    private Color              columnAxisLabelCellBackgroundColor;
    private Color              rowAxisLabelCellBackgroundColor;
    private Color              columnAxisValueCellBackgroundColor;
    private Color              rowAxisValueCellBackgroundColor;
    private Color              columnRowAxisLabelCellFrameColor;
    private Color              columnRowAxisValueCellFrameColor;

    private Color              shadowColor;
    private Color              selectionColor;
    private Color              selectionAccentColor;
    private Color              textFrameColor;                     // frame
                                                                    // color
                                                                    // for
                                                                    // labels
                                                                    // and
                                                                    // values
    private Color              frameColor;
    private Color              titleFootnoteColor;
    /**
     * Not assigned by any builder, and its setter ignores null, so it stays null until a non-null
     * color is given.
     */
    private Color              weekendBandColor;

    /**
     * Property names passed to firePropertyChange by the matching setters, so a listener can tell
     * which color changed.
     */
    private static final String NAME                               = "name";
    private static final String BACKGROUNDCOLOR                    = "backgroundColor";
    private static final String WALLCOLOR                          = "wallColor";
    private static final String FLOORCOLOR                         = "floorColor";
    private static final String LEGENDBACKGROUNDCOLOR              = "legendBackgroundColor";
    private static final String AXISLINECOLOR                      = "axisLineColor";
    private static final String GRIDLINECOLOR                      = "gridLineColor";
    private static final String MAJORTICKCOLOR                     = "majorTickColor";
    private static final String MINORTICKCOLOR                     = "minorTickColor";
    private static final String LABELCOLOR                         = "labelColor";
    private static final String VALUECOLOR                         = "valueColor";
    private static final String DATALABELCOLOR                     = "dataLabelColor";
    private static final String DATATIPCOLOR                       = "dataTipColor";
    private static final String SHADOWCOLOR                        = "shadowColor";
    private static final String SELECTIONCOLOR                     = "selectionColor";
    private static final String SELECTIONACCENTCOLOR               = "selectionAccentColor";
    private static final String TEXTFRAMECOLOR                     = "textFrameColor";
    private static final String FRAMECOLOR                         = "frameColor";
    private static final String TITLEFOOTNOTECOLOR                 = "titleFootnoteColor";
    /**
     * Key shared by the data colors event and by the contained-model registration in both the
     * constructor and setDataElementColors.
     */
    private static final String DATAELEMENTCOLORS                  = "dataElementColors";
    private static final String ROWAXISLABELCELLBACKGROUNDCOLOR    = "rowAxisLabelCellBackgroundColor";
    private static final String ROWAXISVALUECELLBACKGROUNDCOLOR    = "rowAxisValueCellBackgroundColor";
    private static final String COLUMNAXISLABELCELLBACKGROUNDCOLOR = "columnAxisLabelCellBackgroundColor";
    private static final String COLUMNAXISVALUECELLBACKGROUNDCOLOR = "columnAxisValueCellBackgroundColor";
    private static final String COLUMNROWAXISLABELCELLFRAMECOLOR   = "columnAxisLabelCellFrameColor";
    private static final String COLUMNROWAXISVALUECELLFRAMECOLOR   = "columnAxisValueCellFrameColor";
    private static final String WEEKENDBANDCOLOR                   = "weekendBandColor";

    /**
     * Base value for the scheme ids; each SCHEME_ constant adds an offset, for example SCHEME_PINE
     * is 101000 + 11 = 101011 and SCHEME_ZUNI is 101000 + 17 = 101017.
     */
    private static final int   _SCHEME_                            = 101000;
    public static final int    SCHEME_AUTUMN                       = _SCHEME_;
    public static final int    SCHEME_BRIGHT                       = _SCHEME_ + 1;
    public static final int    SCHEME_CARNIVAL                     = _SCHEME_ + 2;
    public static final int    SCHEME_COMMERCE                     = _SCHEME_ + 3;
    public static final int    SCHEME_GRAYSCALE                    = _SCHEME_ + 4;
    public static final int    SCHEME_INDUSTRY                     = _SCHEME_ + 5;
    public static final int    SCHEME_MAGELLAN                     = _SCHEME_ + 6;
    public static final int    SCHEME_NEON                         = _SCHEME_ + 7;
    public static final int    SCHEME_OCEAN                        = _SCHEME_ + 8;
    public static final int    SCHEME_PASTEL                       = _SCHEME_ + 9;
    public static final int    SCHEME_PICNIC                       = _SCHEME_ + 10;
    public static final int    SCHEME_PINE                         = _SCHEME_ + 11;
    public static final int    SCHEME_TERRA                        = _SCHEME_ + 12;
    public static final int    SCHEME_WHEAT                        = _SCHEME_ + 13;
    public static final int    SCHEME_WOODLAND                     = _SCHEME_ + 14;
    /**
     * GanttChart, Deco and Zuni take offsets 15 to 17, while the SCHEME collection lists its
     * elements alphabetically by display name rather than by id.
     */
    public static final int    SCHEME_GANTTCHART                   = _SCHEME_ + 15;
    public static final int    SCHEME_DECO                         = _SCHEME_ + 16;
    public static final int    SCHEME_ZUNI                         = _SCHEME_ + 17;

    /**
     * <p>
     * Collection of constant values for the ColorScheme.SCHEME_?? values.
     * </p>
     * 
     * @see ConstantCollection
     * 
     */
    public static final ConstantCollection   SCHEME               = new ConstantCollection(RB_KEY,
          new ConstantCollection.Element[] { new ConstantCollection.Element(SCHEME_AUTUMN, "SCHEME_AUTUMN", "Autumn"),
                new ConstantCollection.Element(SCHEME_BRIGHT, "SCHEME_BRIGHT", "Bright"),
                new ConstantCollection.Element(SCHEME_CARNIVAL, "SCHEME_CARNIVAL", "Carnival"),
                new ConstantCollection.Element(SCHEME_COMMERCE, "SCHEME_COMMERCE", "Commerce"),
                new ConstantCollection.Element(SCHEME_DECO, "SCHEME_DECO", "Deco"),
                new ConstantCollection.Element(SCHEME_GANTTCHART, "SCHEME_GANTTCHART", "GanttChart"),
                new ConstantCollection.Element(SCHEME_GRAYSCALE, "SCHEME_GRAYSCALE", "Grayscale"),
                new ConstantCollection.Element(SCHEME_INDUSTRY, "SCHEME_INDUSTRY", "Industry"),
                new ConstantCollection.Element(SCHEME_MAGELLAN, "SCHEME_MAGELLAN", "Magellan"),
                new ConstantCollection.Element(SCHEME_NEON, "SCHEME_NEON", "Neon"),
                new ConstantCollection.Element(SCHEME_OCEAN, "SCHEME_OCEAN", "Ocean"),
                new ConstantCollection.Element(SCHEME_PASTEL, "SCHEME_PASTEL", "Pastel"),
                new ConstantCollection.Element(SCHEME_PICNIC, "SCHEME_PICNIC", "Picnic"),
                new ConstantCollection.Element(SCHEME_PINE, "SCHEME_PINE", "Pine"),
                new ConstantCollection.Element(SCHEME_TERRA, "SCHEME_TERRA", "Terra"),
                new ConstantCollection.Element(SCHEME_WHEAT, "SCHEME_WHEAT", "Wheat"),
                new ConstantCollection.Element(SCHEME_WOODLAND, "SCHEME_WOODLAND", "Woodland"),
                new ConstantCollection.Element(SCHEME_ZUNI, "SCHEME_ZUNI", "Zuni"),
              });

    /**
     * Constructs a ColorScheme initialized with the default settings of
     * the Terra scheme.
     */
    public ColorScheme() {
        // Delegates so the no-argument form gets the same disabled-notification build and modified
        // reset as the int constructor.
        this(SCHEME_TERRA);
    }

    /**
     * Constructs a ColorScheme initialized with the default settings of the
     * specified scheme; unknown values fall back to the Terra scheme.
     */
    public ColorScheme(int newName) {
        // Notification is switched off before any builder runs, so the many setter calls made
        // while filling in colors are not published; it is switched back on only after the data
        // colors are registered.
        disablePropertyChange();
        // Each case calls exactly one builder, which both sets the name and assigns the colors; an
        // unrecognised id such as 0 takes the default branch and is built as Terra, so getName
        // then returns SCHEME_TERRA, not the id passed in.
        switch (newName) {
            case SCHEME_AUTUMN:
                buildAutumnScheme();
                break;
            case SCHEME_BRIGHT:
                buildBrightScheme();
                break;
            case SCHEME_CARNIVAL:
                buildCarnivalScheme();
                break;
            case SCHEME_COMMERCE:
                buildCommerceScheme();
                break;
            case SCHEME_GRAYSCALE:
                buildGrayscaleScheme();
                break;
            case SCHEME_INDUSTRY:
                buildIndustryScheme();
                break;
            case SCHEME_MAGELLAN:
                buildMagellanScheme();
                break;
            case SCHEME_NEON:
                buildNeonScheme();
                break;
            case SCHEME_OCEAN:
                buildOceanScheme();
                break;
            case SCHEME_PASTEL:
                buildPastelScheme();
                break;
            case SCHEME_PICNIC:
                buildPicnicScheme();
                break;
            case SCHEME_PINE:
                buildPineScheme();
                break;
            case SCHEME_TERRA:
                buildTerraScheme();
                break;
            case SCHEME_WHEAT:
                buildWheatScheme();
                break;
            case SCHEME_WOODLAND:
                buildWoodlandScheme();
                break;
            case SCHEME_GANTTCHART:
                buildGanttChartScheme();
                break;
            case SCHEME_DECO:
                buildDecoScheme();
                break;
            case SCHEME_ZUNI:
                buildZuniScheme();
                break;
            default:
                buildTerraScheme();
                break;
        }
        // The overridden firePropertyChange sets modified on every setter call even while
        // notification is disabled, so the flag is true at this point; clearing it makes a freshly
        // built scheme report unmodified.
        this.modified = false;
        // Registers the data colors left by the builder under the same key setDataElementColors
        // uses.
        this.setContainedModel(DATAELEMENTCOLORS, dataElementColors);
        enablePropertyChange();
    } // ColorScheme(int)

    /**
     * Override of {@link ModelBase#firePropertyChange} to maintain the
     * modified flag
     */
    protected void firePropertyChange(String propertyName,
                                      Object oldProperty,
                                      Object newProperty) {
        // The flag is raised before delegating and without comparing old and new values, so a
        // setter that stores the same color still marks the scheme modified.
        this.modified = true;
        super.firePropertyChange(propertyName, oldProperty, newProperty);
    } // firePropertyChange

    /**
     * Sets the color scheme name to the specified name
     */
    private void setName(int newName) {
        // Ids rejected by SCHEME.isValid are ignored with no event, leaving the previous name in
        // place.
        if (SCHEME.isValid(newName)) {
            // The old id is captured so the NAME event carries both the previous and the new
            // value.
            int oldName = this.name;
            this.name = newName;
            firePropertyChange(NAME, oldName, newName);
        } // fi
    } // setName

    /**
     * Gets the color scheme name.
     * 
     * @return The color scheme name.
     */
    public int getName() {
        // For a scheme built from an unknown id this is SCHEME_TERRA, because the constructor's
        // default branch builds Terra.
        return this.name;
    }

    /**
     * @return Whether any changes have been made to the scheme since creation.
     */
    public boolean isModified() {
        // True after any storing setter call since construction, even one that stores the same
        // value; setWeekendBandColor with null leaves it as it was because that setter returns
        // before firing.
        return this.modified;
    }

    public String toString() {
        // The text comes from the SCHEME element whose id matches the current name.
        return SCHEME.toName(this.name);
    }

    /**
     * Sets the list of all colors used to represent data values.
     * 
     * @param newdataElementColors
     *            The new list of data colors.
     */
    public void setDataElementColors(DataElementColors newdataElementColors) {
        // The old object is captured first so the event carries both values; the contained-model
        // registration follows the event, so listeners are notified before the new object is
        // registered.
        DataElementColors olddataElementColors = this.dataElementColors;
        this.dataElementColors = newdataElementColors;
        firePropertyChange(DATAELEMENTCOLORS, olddataElementColors, newdataElementColors);
        setContainedModel(DATAELEMENTCOLORS, newdataElementColors);
    } // setDataElementColors

    /**
     * Gets the colors used to represent data values.
     * 
     * @return The colors used for data values.
     */
    public DataElementColors getDataElementColors() {
        return this.dataElementColors;
    }

    /**
     * Sets the background color of this color scheme.
     * 
     * @param newBackgroundColor
     *            The new background color.
     */
    public void setBackgroundColor(Color newBackgroundColor) {
        // Like most color setters here, null is stored as given and no check is made that the
        // color differs; each call fires an event and marks the scheme modified.
        Color oldBackgroundColor = this.backgroundColor;
        this.backgroundColor = newBackgroundColor;
        firePropertyChange(BACKGROUNDCOLOR, oldBackgroundColor, newBackgroundColor);
    }

    /**
     * Gets the background color of this color scheme.
     * 
     * @return The background color.
     */
    public Color getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * The row and column label and value cell colors and the two cell frame colors are never
     * assigned by any builder, so they stay null until one of these setters is called.
     */
    public void setRowAxisLabelCellBackgroundColor(Color newColor) {
		Color oldColor = this.rowAxisLabelCellBackgroundColor;
		this.rowAxisLabelCellBackgroundColor = newColor;
		firePropertyChange(ROWAXISLABELCELLBACKGROUNDCOLOR, oldColor, this.rowAxisLabelCellBackgroundColor);
	}

    public Color getRowAxisLabelCellBackgroundColor() {
		return this.rowAxisLabelCellBackgroundColor;
	}

    public void setRowAxisValueCellBackgroundColor(Color newColor) {
		Color oldColor = this.rowAxisValueCellBackgroundColor;
		this.rowAxisValueCellBackgroundColor = newColor;
		firePropertyChange(ROWAXISVALUECELLBACKGROUNDCOLOR, oldColor, this.rowAxisValueCellBackgroundColor);
    }

    public Color getRowAxisValueCellBackgroundColor() {
		return this.rowAxisValueCellBackgroundColor;
	}

    public void setColumnRowAxisLabelCellFrameColor(Color newColor) {
		Color oldColor = this.columnRowAxisLabelCellFrameColor;
		this.columnRowAxisLabelCellFrameColor = newColor;
		firePropertyChange(COLUMNROWAXISLABELCELLFRAMECOLOR, oldColor, this.columnRowAxisLabelCellFrameColor);
    }

    public Color getColumnRowAxisLabelCellFrameColor() {
		return this.columnRowAxisLabelCellFrameColor;
	}

    public void setColumnAxisLabelCellBackgroundColor(Color newColor) {
		Color oldColor = this.columnAxisLabelCellBackgroundColor;
		this.columnAxisLabelCellBackgroundColor = newColor;
		firePropertyChange(COLUMNAXISLABELCELLBACKGROUNDCOLOR, oldColor, this.columnAxisLabelCellBackgroundColor);
    }

    public Color getColumnAxisLabelCellBackgroundColor() {
		return this.columnAxisLabelCellBackgroundColor;
	}

    public void setColumnRowAxisValueCellFrameColor(Color newColor) {
		Color oldColor = this.columnRowAxisValueCellFrameColor;
		this.columnRowAxisValueCellFrameColor = newColor;
		firePropertyChange(COLUMNROWAXISVALUECELLFRAMECOLOR, oldColor, this.columnRowAxisValueCellFrameColor);
    }

    public Color getColumnRowAxisValueCellFrameColor() {
		return this.columnRowAxisValueCellFrameColor;
	}

    public void setColumnAxisValueCellBackgroundColor(Color newColor) {
		Color oldColor = this.columnAxisValueCellBackgroundColor;
		this.columnAxisValueCellBackgroundColor = newColor;
		firePropertyChange(COLUMNAXISVALUECELLBACKGROUNDCOLOR, oldColor, this.columnAxisValueCellBackgroundColor);
    }

    public Color getColumnAxisValueCellBackgroundColor() {
		return this.columnAxisValueCellBackgroundColor;
	}

    /** Same as {@link #setRowAxisValueCellBackgroundColor(Color)}. */
	public void setRowAxisBackgroundColor(Color newBackgroundColor) {
		// Fires under the row value cell property name, so a listener cannot tell this alias from
		// a direct call.
		setRowAxisValueCellBackgroundColor(newBackgroundColor);
	}

    /** Same as {@link #getRowAxisValueCellBackgroundColor()}. */
	public Color getRowAxisBackgroundColor() {
		return getRowAxisValueCellBackgroundColor();
	}

    /** Same as {@link #setColumnAxisValueCellBackgroundColor(Color)}. */
    public void setColumnAxisBackgroundColor(Color newBackgroundColor) {
		// Fires under the column value cell property name, exactly as a direct call would.
		setColumnAxisValueCellBackgroundColor(newBackgroundColor);
	}

    /** Same as {@link #getColumnAxisValueCellBackgroundColor()}. */
	public Color getColumnAxisBackgroundColor() {
		return getColumnAxisValueCellBackgroundColor();
	}

    /**
     * Sets the color of the wall area of 3-D views.
     * 
     * @param newWallColor
     *            The new wall color.
     */
    public void setWallColor(Color newWallColor) {
        Color oldWallColor = this.wallColor;
        this.wallColor = newWallColor;
        firePropertyChange(WALLCOLOR, oldWallColor, newWallColor);
    }

    /**
     * Gets the color of the wall area of 3-D views.
     * 
     * @return The wall color.
     */
    public Color getWallColor() {
        return this.wallColor;
    }

    /**
     * Sets the color of the weekend band in TimeTrace views.
     * 
     * @param newColor
     *            The new weekend band color.
     */
    public void setWeekendBandColor(Color newColor) throws IllegalArgumentException {
        // Unlike the other color setters, null is dropped here: the method returns before firing,
        // so the stored color and the modified flag stay unchanged.
        if (newColor == null) {
            return;
        }
        Color oldValue = this.weekendBandColor;
        this.weekendBandColor = newColor;
        firePropertyChange(WEEKENDBANDCOLOR, oldValue, this.weekendBandColor);
    }

    /**
     * Gets the color of the weekend band in TimeTrace views.
     * 
     * @return The weekend band color.
     */
    public Color getWeekendBandColor() {
        return this.weekendBandColor;
    }

    /**
     * Sets the color of the floor area of 3-D views.
     * 
     * @param newFloorColor
     *            The new floor color.
     */
    public void setFloorColor(Color newFloorColor) {
        Color oldFloorColor = this.floorColor;
        this.floorColor = newFloorColor;
        firePropertyChange(FLOORCOLOR, oldFloorColor, newFloorColor);
    }

    /**
     * Gets the color of the floor area of 3-D views.
     * 
     * @return The floor color.
     */
    public Color getFloorColor() {
        return this.floorColor;
    }

    /**
     * Sets the background color of legend.
     */
    public void setLegendBackgroundColor(Color newLegendBackgroundColor) {
        Color oldLegendBackgroundColor = this.legendBackgroundColor;
        this.legendBackgroundColor = newLegendBackgroundColor;
        firePropertyChange(LEGENDBACKGROUNDCOLOR, oldLegendBackgroundColor, newLegendBackgroundColor);
    }

    /**
     * Gets the background color of legend.
     * 
     * @return The legend background color.
     */
    public Color getLegendBackgroundColor() {
        return this.legendBackgroundColor;
    }

    /**
     * Sets the color of frames and values text.
     */
    public void setTextFrameColor(Color newTextFrameColor) {
        // Styled schemes take this from the same BorderLines element as the frame color, so the
        // two start out equal; Magellan sets it to white.
        Color oldTextFrameColor = this.textFrameColor;
        this.textFrameColor = newTextFrameColor;
        firePropertyChange(TEXTFRAMECOLOR, oldTextFrameColor, newTextFrameColor);
    }

    /**
     * Gets the color of frames and values text.
     * 
     * @return The frame and values text color.
     */
    public Color getTextFrameColor() {
        return this.textFrameColor;
    }

    /**
     * Sets the drop shadow color.
     */
    public void setShadowColor(Color newShadowColor) {
        Color oldShadowColor = this.shadowColor;
        this.shadowColor = newShadowColor;
        firePropertyChange(SHADOWCOLOR, oldShadowColor, newShadowColor);
    }

    /**
     * Gets the drop shadow color.
     * 
     * @return The shadow color.
     */
    public Color getShadowColor() {
        return this.shadowColor;
    }

    /**
     * Sets the selection color (interior color of selection handles)
     */
    public void setSelectionColor(Color newSelectionColor) throws IllegalArgumentException {
        // Builders that use a style seed this from its Selection fill; Magellan never sets it, so
        // it stays null for that scheme.
        Color oldSelectionColor = this.selectionColor;
        this.selectionColor = newSelectionColor;
        firePropertyChange(SELECTIONCOLOR, oldSelectionColor, newSelectionColor);
    }

    /**
     * Gets selection color (interior color of selection handles)
     * 
     * @return The selection color.
     */
    public Color getSelectionColor() {
        return this.selectionColor;
    }

    /**
     * Sets the selection accent color (rectangle in the center of selection
     * handles)
     */
    public void setSelectionAccentColor(Color newSelectionAccentColor) throws IllegalArgumentException {
        // No builder assigns the accent color, so it remains null after construction until this
        // setter runs.
        Color oldSelectionAccentColor = this.selectionAccentColor;
        this.selectionAccentColor = newSelectionAccentColor;
        firePropertyChange(SELECTIONACCENTCOLOR, oldSelectionAccentColor, newSelectionAccentColor);
    }

    /**
     * Gets selection accent color
     * 
     * @return The selection accent color.
     */
    public Color getSelectionAccentColor() {
        return this.selectionAccentColor;
    }

    /**
     * Sets the axis line color.
     */
    public void setAxisLineColor(Color newAxisLineColor) {
        // Builders copy this value into the major and minor tick colors once; later calls here do
        // not update the ticks.
        Color oldAxisLineColor = this.axisLineColor;
        this.axisLineColor = newAxisLineColor;
        firePropertyChange(AXISLINECOLOR, oldAxisLineColor, newAxisLineColor);
    }

    /**
     * Gets the axis line color.
     * 
     * @return The axis line color.
     */
    public Color getAxisLineColor() {
        return this.axisLineColor;
    }

    /**
     * Sets the grid line color.
     */
    public void setGridLineColor(Color newGridLineColor) {
        Color oldGridLineColor = this.gridLineColor;
        this.gridLineColor = newGridLineColor;
        firePropertyChange(GRIDLINECOLOR, oldGridLineColor, newGridLineColor);
    }

    /**
     * Gets the grid line color.
     * 
     * @return The grid line color.
     */
    public Color getGridLineColor() {
        return this.gridLineColor;
    }

    /**
     * Sets the major tick color.
     */
    public void setMajorTickColor(Color newMajorTickColor) {
        Color oldMajorTickColor = this.majorTickColor;
        this.majorTickColor = newMajorTickColor;
        firePropertyChange(MAJORTICKCOLOR, oldMajorTickColor, newMajorTickColor);
    }

    /**
     * Gets the major tick color.
     * 
     * @return The major tick color.
     */
    public Color getMajorTickColor() {
        return this.majorTickColor;
    }

    /**
     * Sets the minor tick color.
     */
    public void setMinorTickColor(Color newMinorTickColor) {
        // Independent of the axis line color after construction; builders only seed it from there.
        Color oldMinorTickColor = this.minorTickColor;
        this.minorTickColor = newMinorTickColor;
        firePropertyChange(MINORTICKCOLOR, oldMinorTickColor, newMinorTickColor);
    }

    /**
     * Gets the minor tick color.
     * 
     * @return The minor tick color.
     */
    public Color getMinorTickColor() {
        return this.minorTickColor;
    }

    /**
     * Sets the frame color.
     */
    public void setFrameColor(Color newFrameColor) {
        Color oldFrameColor = this.frameColor;
        this.frameColor = newFrameColor;
        firePropertyChange(FRAMECOLOR, oldFrameColor, newFrameColor);
    }

    /**
     * Gets the frame color.
     * 
     * @return The frame color.
     */
    public Color getFrameColor() {
        return this.frameColor;
    }

    /**
     * Sets the label color.
     */
    public void setLabelColor(Color newLabelColor) {
        Color oldLabelColor = this.labelColor;
        this.labelColor = newLabelColor;
        firePropertyChange(LABELCOLOR, oldLabelColor, newLabelColor);
    }

    /**
     * Gets the label color.
     * 
     * @return The label color.
     */
    public Color getLabelColor() {
        return this.labelColor;
    }

    /**
     * Sets the value color.
     */
    public void setValueColor(Color newValueColor) {
        Color oldValueColor = this.valueColor;
        this.valueColor = newValueColor;
        firePropertyChange(VALUECOLOR, oldValueColor, newValueColor);
    }

    /**
     * Gets the value color.
     * 
     * @return The value color.
     */
    public Color getValueColor() {
        return this.valueColor;
    }

    /**
     * Sets the data labels color.
     */
    public void setDataLabelColor(Color newDataLabelColor) {
        Color oldDataLabelColor = this.dataLabelColor;
        this.dataLabelColor = newDataLabelColor;
        firePropertyChange(DATALABELCOLOR, oldDataLabelColor, newDataLabelColor);
    }

    /**
     * Gets the data labels color.
     * 
     * @return The data labels color.
     */
    public Color getDataLabelColor() {
        return this.dataLabelColor;
    }

    /**
     * Sets the data tips color.
     */
    public void setDataTipColor(Color newDataTipColor) {
        // The data tip color is not assigned by any builder, so it remains null after construction
        // until this is called.
        Color oldDataTipColor = this.dataTipColor;
        this.dataTipColor = newDataTipColor;
        firePropertyChange(DATATIPCOLOR, oldDataTipColor, newDataTipColor);
    }

    /**
     * Gets the data tips color.
     * 
     * @return The data tips color.
     */
    public Color getDataTipColor() {
        return this.dataTipColor;
    }

    /**
     * Sets the title text color.
     */
    public void setTitleFootnoteColor(Color newTitleFootnoteColor) {
        Color oldTitleFootnoteColor = this.titleFootnoteColor;
        this.titleFootnoteColor = newTitleFootnoteColor;
        firePropertyChange(TITLEFOOTNOTECOLOR, oldTitleFootnoteColor, newTitleFootnoteColor);
    }

    /**
     * Gets the title text color.
     * 
     * @return The title text color.
     */
    public Color getTitleFootnoteColor() {
        return this.titleFootnoteColor;
    }

    /**
     * Copies the last entry of the discrete fill array into the milestone color, for example index
     * 11 when there are twelve fills; a null DataElementColors or a null fill array leaves the
     * milestone untouched. Only the Magellan builder uses it.
     */
    private void _setDefaultMilestoneColor(DataElementColors dec) {
        if (dec != null) {
            Color[] dfca = dec.getDiscreteFillColors();
            if (dfca != null) {
                Color lastDataElementColor = dfca[dfca.length - 1];
                dec.setMilestoneColor(lastDataElementColor);
            }
        }
    }

    /**
     * Each of these four helpers reads one color from a style element and returns the element's
     * applyElementTransparency result for it, so scheme colors reflect that element-level
     * adjustment.
     */
    private Color _getFillStyleElementColor(FillStyleElement fse) {
       return fse.applyElementTransparency(fse.getFillColor());
    }
    private Color _getLineStyleElementColor(LineStyleElement lse) {
       return lse.applyElementTransparency(lse.getLineColor());
    }
    private Color _getMarkerStyleElementColor(MarkerStyleElement mse) {
       return mse.applyElementTransparency(mse.getMarkerColor());
    }
    private Color _getTextStyleElementColor(TextStyleElement tse) {
       return tse.applyElementTransparency(tse.getTextColor());
    }
    
    /**
     * Copies a style's named elements into this scheme: GraphDataStyle1 to GraphDataStyle12 give
     * the discrete fill and contrast arrays, four named ramps give the continuous colors, and
     * named fill, line and text elements give the remaining colors. It also switches fallback on
     * in the style that is passed in, before any lookup.
     */
    private void _applyColorStyle(Style s) {

       // set style to fallback-enabled
       s.setFallbackEnabled(true);

       // Built as a fresh object and handed over only at the end, so the DATAELEMENTCOLORS event
       // fires once with a fully populated value.
       DataElementColors dec = new DataElementColors();

       // Twelve slots; index i is filled from GraphDataStyle(i+1), so clr[0] comes from
       // GraphDataStyle1 and clr[11] from GraphDataStyle12.
       Color[] clr = new Color[12];
       clr[0] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle1"));
       clr[1] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle2"));
       clr[2] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle3"));
       clr[3] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle4"));
       clr[4] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle5"));
       clr[5] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle6"));
       clr[6] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle7"));
       clr[7] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle8"));
       clr[8] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle9"));
       clr[9] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle10"));
       clr[10] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle11"));
       clr[11] = _getFillStyleElementColor(s.getFillStyleElement("GraphDataStyle12"));
       dec.setDiscreteFillColors(clr);

       // A new array is allocated so the array just passed to setDiscreteFillColors is not
       // overwritten.
       clr = new Color[12];
       // Contrast colors come from the marker of the same GraphDataStyle element whose fill fed
       // the matching slot, so slot i of both arrays traces back to one style element.
       clr[0] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle1"));
       clr[1] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle2"));
       clr[2] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle3"));
       clr[3] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle4"));
       clr[4] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle5"));
       clr[5] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle6"));
       clr[6] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle7"));
       clr[7] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle8"));
       clr[8] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle9"));
       clr[9] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle10"));
       clr[10] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle11"));
       clr[11] = _getMarkerStyleElementColor(s.getMarkerStyleElement("GraphDataStyle12"));
       dec.setDiscreteContrastColors(clr);

       // Styled schemes take the milestone color from the GraphMilestone marker, while Magellan
       // derives it from its last fill color.
       dec.setMilestoneColor(_getMarkerStyleElementColor(s.getMarkerStyleElement("GraphMilestone")));

       // The rse variable is reused for each ramp; the three-color ramps also supply a neutral
       // color.
       RampStyleElement rse = s.getRampStyleElement("TwoColorRamp");
       dec.setContinuousFillTwoColorStartColor(rse.applyElementTransparency(rse.getStartColor()));
       dec.setContinuousFillTwoColorEndColor(rse.applyElementTransparency(rse.getEndColor()));
       rse = s.getRampStyleElement("ThreeColorRamp");
       dec.setContinuousFillThreeColorStartColor(rse.applyElementTransparency(rse.getStartColor()));
       dec.setContinuousFillThreeColorEndColor(rse.applyElementTransparency(rse.getEndColor()));
       dec.setContinuousFillThreeColorNeutralColor(rse.applyElementTransparency(rse.getNeutralColor()));
       // Must run after the three three-color fill colors above are set, because it reads them
       // back from dec to build the spectrum; only the fill ramp, not the contrast ramp, feeds the
       // spectrum.
       _setContinuousColorSpectrum(dec);

       // The Alt ramps feed the contrast side of dec in the same start, end and neutral pattern as
       // the fill ramps.
       rse = s.getRampStyleElement("TwoColorAltRamp");
       dec.setContinuousContrastTwoColorStartColor(rse.applyElementTransparency(rse.getStartColor()));
       dec.setContinuousContrastTwoColorEndColor(rse.applyElementTransparency(rse.getEndColor()));
       rse = s.getRampStyleElement("ThreeColorAltRamp");
       dec.setContinuousContrastThreeColorStartColor(rse.applyElementTransparency(rse.getStartColor()));
       dec.setContinuousContrastThreeColorEndColor(rse.applyElementTransparency(rse.getEndColor()));
       dec.setContinuousContrastThreeColorNeutralColor(rse.applyElementTransparency(rse.getNeutralColor()));

       // Scheme-level colors go through the public setters, so each fires an event and sets
       // modified; the constructor clears the flag afterwards.
       setBackgroundColor(_getFillStyleElementColor(s.getFillStyleElement("Backfill")));
       setWallColor(_getFillStyleElementColor(s.getFillStyleElement("WallFill")));
       setFloorColor(_getFillStyleElementColor(s.getFillStyleElement("FloorFill")));
       setLegendBackgroundColor(_getFillStyleElementColor(s.getFillStyleElement("LegendFill")));
       setShadowColor(_getFillStyleElementColor(s.getFillStyleElement("DropShadow")));
       // No element here supplies the selection accent color, so that field is left as it was.
       setSelectionColor( _getFillStyleElementColor(s.getFillStyleElement("Selection")) );

       // BorderLines feeds both the text frame color and the frame color, so the two start out
       // equal in every styled scheme.
       setTextFrameColor(_getLineStyleElementColor(s.getLineStyleElement("BorderLines")));
       setAxisLineColor(_getLineStyleElementColor(s.getLineStyleElement("AxisLines")));
       setGridLineColor(_getLineStyleElementColor(s.getLineStyleElement("GridLines")));
       setFrameColor(_getLineStyleElementColor(s.getLineStyleElement("BorderLines")));

       // Ticks reuse the axis line color read back through the getter, so these lines must follow
       // setAxisLineColor.
       setMajorTickColor(getAxisLineColor());
       setMinorTickColor(getAxisLineColor());
       
       // Outlines and connecting lines share the Outlines line element.
       dec.setOutlineColor(_getLineStyleElementColor(s.getLineStyleElement("Outlines")));
       dec.setConnectingLineColor(_getLineStyleElementColor(s.getLineStyleElement("Outlines")));

       // DataText sets the data label color; no element here supplies the data tip color.
       setLabelColor(_getTextStyleElementColor(s.getTextStyleElement("LabelText")));
       setValueColor(_getTextStyleElementColor(s.getTextStyleElement("ValueText")));
       setTitleFootnoteColor(_getTextStyleElementColor(s.getTextStyleElement("TitleText")));
       setDataLabelColor(_getTextStyleElementColor(s.getTextStyleElement("DataText")));
       
       // Last step: replaces the data colors and registers the new object as the contained model.
       setDataElementColors(dec);
    }

    /**
     * Each styled builder sets the name first and then pulls every color from the one predefined
     * style named in its call.
     */
    private void buildAutumnScheme() {
        setName(SCHEME_AUTUMN);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("ELECTRONICS"));
    } // buildAutumnScheme

    private void buildBrightScheme() {
        setName(SCHEME_BRIGHT);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("BANKER"));
    } // buildBrightScheme

    private void buildCarnivalScheme() {
        setName(SCHEME_CARNIVAL);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("RSVP"));
    } // buildCarnivalScheme

    private void buildCommerceScheme() {
        setName(SCHEME_COMMERCE);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("MAGNIFY"));
    } // buildCommerceScheme

    private void buildGrayscaleScheme() {
        setName(SCHEME_GRAYSCALE);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("JOURNAL"));
    } // buildGrayscaleScheme

    private void buildIndustryScheme() {
        setName(SCHEME_INDUSTRY);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("ASTRONOMY"));
    } // buildIndustryScheme

    /**
     * The only builder that uses literal colors instead of a predefined style; it follows the same
     * step order as _applyColorStyle so derived values are read from finished inputs.
     */
    private void buildMagellanScheme() {

        setName(SCHEME_MAGELLAN);

        DataElementColors dec = new DataElementColors();

        // Twelve discrete fills, matching the twelve GraphDataStyle slots that styled schemes
        // fill.
        dec.setDiscreteFillColors(new Color[] { 
            new Color(25, 50, 150),
            new Color(255, 197, 0),
            new Color(86, 4, 103),
            new Color(38, 196, 190),
            new Color(195, 5, 14),
            new Color(255, 150, 0),
            new Color(171, 44, 237),
            new Color(255, 228, 0),
            new Color(97, 112, 255),
            new Color(117, 0, 107),
            new Color(102, 164, 4),                   
            new Color(197, 213, 244)
        });

        dec.setDiscreteContrastColors(new Color[] { 
            new Color(113, 43, 112),
            new Color(208, 151, 42),
            new Color(143, 192, 11),
            new Color(42, 93, 126),
            new Color(159, 0, 79),
            new Color(136, 77, 12),
            new Color(197, 54, 196),
            new Color(91, 91, 208),
            new Color(0, 100, 50),
            new Color(11, 158, 170),
            new Color(132, 148, 195),                    
            new Color(39, 228, 14)
        });

        // Runs after the fills are set because it reads the last one, here the twelfth entry, as
        // the milestone color.
        _setDefaultMilestoneColor(dec);

        // The two-color ramps run from white to a single end color; the fill end reuses the first
        // discrete fill color, and the contrast end is the same color that starts the contrast
        // three-color ramp.
        dec.setContinuousFillTwoColorStartColor(Color.white);
        dec.setContinuousFillTwoColorEndColor(new Color(25, 50, 150));

        dec.setContinuousContrastTwoColorStartColor(Color.white);
        dec.setContinuousContrastTwoColorEndColor(new Color(100, 151, 235));

        dec.setContinuousFillThreeColorStartColor(new Color(253, 180, 98));
        dec.setContinuousFillThreeColorEndColor(new Color(97, 166, 231));
        dec.setContinuousFillThreeColorNeutralColor(new Color(210, 97, 150));

        // The contrast three-color ramp starts where the contrast two-color ramp ends and finishes
        // at white.
        dec.setContinuousContrastThreeColorStartColor(new Color(100, 151, 235));
        dec.setContinuousContrastThreeColorEndColor(Color.white);
        dec.setContinuousContrastThreeColorNeutralColor(new Color(221, 96, 96));

        // Called after all three three-color fill colors are set; the spectrum becomes the start
        // color at 0.0, the neutral color at 0.5 and the end color at 1.0.
        _setContinuousColorSpectrum(dec);

        // Backgrounds, wall, floor, legend and text frame are all white; this builder never calls
        // setSelectionColor.
        setBackgroundColor(Color.white);
        setWallColor(Color.white);
        setFloorColor(Color.white);
        setLegendBackgroundColor(Color.white);
        setTextFrameColor(Color.white);
        // Color.darker scales each channel by 0.7 and truncates, so 128 becomes 89 and then 62,
        // giving a dark gray of (62, 62, 62).
        setShadowColor(new Color(128, 128, 128).darker().darker());

        setAxisLineColor(Color.black);
        setGridLineColor(new Color(254, 253, 218));
        setFrameColor(Color.black);

        // Copied after the axis line color is set to black, so both tick colors are black.
        setMajorTickColor(getAxisLineColor());
        setMinorTickColor(getAxisLineColor());
   
        // Outline and connecting lines share one color, as in the styled path.
        dec.setOutlineColor(new Color(34, 49, 197));
        dec.setConnectingLineColor(new Color(34, 49, 197));
       
        // All text colors are black; the data tip color is again left unset.
        setLabelColor(Color.black);
        setValueColor(Color.black);
        setTitleFootnoteColor(Color.black);
        setDataLabelColor(Color.black);

        // Handed over last, once every DataElementColors field is set, matching the styled path.
        setDataElementColors(dec);

    } // buildMagellanScheme

    private void buildNeonScheme() {
        setName(SCHEME_NEON);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("SKETCH"));
    } // buildNeonScheme

    private void buildOceanScheme() {
        setName(SCHEME_OCEAN);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("SCIENCE"));
    } // buildOceanScheme

    private void buildPastelScheme() {
        setName(SCHEME_PASTEL);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("TORN"));
    } // buildPastelScheme

    private void buildPicnicScheme() {
        setName(SCHEME_PICNIC);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("EDUCATION"));
    } // buildPicnicScheme

    private void buildPineScheme() {
        setName(SCHEME_PINE);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("GEARS"));
    } // buildPineScheme

    /**
     * Terra is also the scheme built by the no-argument constructor and for any unrecognised id.
     */
    private void buildTerraScheme() {
        setName(SCHEME_TERRA);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("CONVENTION"));
    } // buildTerraScheme

    private void buildWheatScheme() {
        setName(SCHEME_WHEAT);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("BLOCKPRINT"));
    } // buildWheatScheme

    private void buildWoodlandScheme() {
        setName(SCHEME_WOODLAND);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("CURVE"));
    } // buildWoodlandScheme

    private void buildDecoScheme() {
        setName(SCHEME_DECO);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("STATISTICAL"));
    } // buildDecoScheme

    private void buildZuniScheme() {
        setName(SCHEME_ZUNI);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("ANALYSIS"));
    } // buildZuniScheme

    private void buildGanttChartScheme() {
        setName(SCHEME_GANTTCHART);
        _applyColorStyle(PredefinedStyles.getPredefinedStyle("GANTT"));
    } // buildGanttChartScheme

    private void _setContinuousColorSpectrum(DataElementColors dec) {
        // Three stops in ascending position: start color at 0.0, neutral at 0.5 and end at 1.0,
        // each read from the current three-color fill ramp of dec.
        ColorPosition[] continuousColorSpectrum = { new ColorPosition(dec.getContinuousFillThreeColorStartColor(), 0.0), new ColorPosition(dec.getContinuousFillThreeColorNeutralColor(), 0.5), new ColorPosition(dec.getContinuousFillThreeColorEndColor(), 1.0) };
        dec.setContinuousColorSpectrum(continuousColorSpectrum);
    } // _setContinuousColorSpectrum

    /**
     * Compares two ColorScheme objects for equality.
     * 
     * @param that
     *            The ColorScheme object to compare to.
     * @return Whether the two color schemes are equal.
     */
    public boolean equals(ColorScheme that) {
        // Overloads equals rather than overriding equals(Object), so it is chosen only when the
        // argument's static type is ColorScheme. The modified flag is part of the comparison, so a
        // setter call on one of two otherwise equal schemes makes them unequal even if it stores
        // the same color. Data colors are compared through DataElementColors.equals.
        return (this.name == that.name && this.modified == that.modified && this.colorsEqual(this.backgroundColor, that.backgroundColor) && this.colorsEqual(this.wallColor, that.wallColor) && this.colorsEqual(this.floorColor, that.floorColor) && this.colorsEqual(this.legendBackgroundColor, that.legendBackgroundColor) && this.colorsEqual(this.axisLineColor, that.axisLineColor) && this.colorsEqual(this.gridLineColor, that.gridLineColor) && this.colorsEqual(this.majorTickColor, that.majorTickColor) && this.colorsEqual(this.minorTickColor, that.minorTickColor) && this.colorsEqual(this.labelColor, that.labelColor) && this.colorsEqual(this.valueColor, that.valueColor) && this.colorsEqual(this.dataLabelColor, that.dataLabelColor) && this.colorsEqual(this.dataTipColor, that.dataTipColor) && this.colorsEqual(this.shadowColor, that.shadowColor) && this.colorsEqual(this.selectionColor, that.selectionColor) && this.colorsEqual(this.selectionAccentColor, that.selectionAccentColor) && this.colorsEqual(this.textFrameColor, that.textFrameColor) && this.colorsEqual(this.frameColor, that.frameColor) && this.colorsEqual(this.titleFootnoteColor, that.titleFootnoteColor) && this.colorsEqual(this.rowAxisLabelCellBackgroundColor, that.rowAxisLabelCellBackgroundColor) && this.colorsEqual(this.rowAxisValueCellBackgroundColor, that.rowAxisValueCellBackgroundColor) && this.colorsEqual(this.columnAxisLabelCellBackgroundColor, that.columnAxisLabelCellBackgroundColor) && this.colorsEqual(this.columnRowAxisLabelCellFrameColor, that.columnRowAxisLabelCellFrameColor) && this.colorsEqual(this.columnAxisValueCellBackgroundColor, that.columnAxisValueCellBackgroundColor) && this.colorsEqual(this.columnRowAxisValueCellFrameColor, that.columnRowAxisValueCellFrameColor) && this.dataElementColors.equals(that.dataElementColors));
    }

    /**
     * Null-aware: two nulls are equal and one null is not; otherwise Color.equals compares the
     * packed ARGB value, so alpha differences count.
     */
    private boolean colorsEqual(Color c1, Color c2) {
        return c1 == c2 || (c1 != null && c2 != null && c1.equals(c2));
    }

}
