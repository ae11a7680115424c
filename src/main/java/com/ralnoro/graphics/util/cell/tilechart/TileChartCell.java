/*
 * Draws an interactive chart of nested rectangles whose areas follow a size measure and whose
 * fills follow a color measure, with drill-down zooming, highlighting, data tips and linked
 * selection. construct reads the cell model's roles into variables. attachTilesToDataTree then
 * walks the model's data tree and hangs a Tile on each group node, holding summed sizes,
 * size-weighted colors, data tips and web links. startCreateTree and createTree then give each
 * tile a rectangle using one of four layout routines, and paintComponent draws the tiles, the
 * stored highlights and a clickable status line. Hit tests, popups, zoom and animation share
 * curRootTile, curAction, curTile, numVisibleLevels, zoomNames and the recreateTree and
 * reattachTree flags. Tiles must be attached before any layout, and layout must run before drawing
 * or hit testing.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import com.ralnoro.MissingValues;
import com.ralnoro.actionprovider.ActionProviderViewInterface;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.graphics.components.AdvancedTextStyle;
import com.ralnoro.graphics.components.ChartValueZone;
import com.ralnoro.graphics.components.DataTipModel;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.GraphOLAPDataSet;
import com.ralnoro.graphics.components.LabelZoneList;
import com.ralnoro.graphics.components.LegendModel;
import com.ralnoro.graphics.components.LineStyle;
import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.TextStyle;
import com.ralnoro.graphics.components.ValueList;
import com.ralnoro.graphics.components.tilechart.TileChartHighlightModel;
import com.ralnoro.graphics.components.tilechart.TileChartModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.ChartImageMapInfo2;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.GenericActionProviderView;
import com.ralnoro.graphics.util.cell.RB;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.AInitAction;
import com.ralnoro.graphics.util.gtk.ColorMapper;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToColorMapper;
import com.ralnoro.graphics.util.gtk.DiscreteRangeToColorMapper;
import com.ralnoro.graphics.util.gtk.GTKFormat;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.NumericVector;
import com.ralnoro.graphics.util.gtk.OLAPLevelVariable;
import com.ralnoro.graphics.util.gtk.StringPipe;
import com.ralnoro.graphics.util.gtk.StringToColorMap;
import com.ralnoro.graphics.util.gtk.StringToColorMapper;
import com.ralnoro.graphics.util.gtk.StringVariable;
import com.ralnoro.graphics.util.gtk.ValueMap;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.graphics.util.gtk.datatree.DataTreeGroupNode;
import com.ralnoro.graphics.util.gtk.datatree.DataTreeResponseNode;
import com.ralnoro.storage.iquery.BusinessQueryToOLAPDataSetAdapter;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.ActionUIFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Keeps its data-derived state in transient fields that construct, attachTilesToDataTree and
 * startCreateTree fill in again; only cellModel and dataSource are fixed by the constructor.
 * idVariableArray holds one variable per tree level, and isOLAPData and the status line depend on
 * it.
 */
public class TileChartCell extends Cell {
    /* Input Variables */
    private transient Variable[] idVariableArray;

    /**
     * First variable bound to the size role. Its format produces each tile's formattedSize, and
     * its label becomes the second-to-last entry of idLabel.
     */
    private transient Variable sizeVariable;

    /**
     * First variable bound to the color role. Its format produces formattedColor, and in discrete
     * mode its formatted values feed the string color mapper.
     */
    private transient Variable colorVariable;

    /**
     * When present, every response node carries an x value after the size and color responses.
     * Group tiles average these values, and layout 2 orders tiles by them.
     */
    private transient Variable xVariable;

    /**
     * Same as xVariable for the y position. Its response index moves one further along when
     * xVariable is also present.
     */
    private transient Variable yVariable;

    /**
     * Values at a tile's single observation that fill the numbered placeholders in the model's web
     * label and link templates.
     */
    private transient Variable[] webLinkVariableArray;

    /**
     * Together with colorSelectionVariable, it must be non-null for drawTree to collect selection
     * highlights. isSelected reads both of them as numeric values.
     */
    private transient Variable sizeSelectionVariable;

    /**
     * Second selection flag read by isSelected. An observation counts as selected when either flag
     * is above zero.
     */
    private transient Variable colorSelectionVariable;

    /**
     * Optional per-observation fraction of selection. isSelected averages it over a tile's
     * observations, and without it a selected tile scores 1 divided by its observation count.
     */
    private transient NumericVariable selectedPercentageVariable;

    /**
     * Variables shown in data tips. Group tiles get summarized values from summarizeDataTip, and
     * leaf tiles get the value at their first observation.
     */
    private transient Variable[] dataTipVariableArray;

    /**
     * Extra variables passed to image-map zones and pick info. Their label/value pairs are added
     * as not visible.
     */
    private transient Variable[] auxiliaryVariableArray;

    /**
     * Formats tile sizes. construct reads it from sizeVariable without a null check, so the size
     * role must resolve.
     */
    private transient GTKFormat sizeFormatter;

    /**
     * Formats continuous color values. In attachTilesToDataTree it is used whenever a tile's color
     * is not missing.
     */
    private transient GTKFormat colorFormatter;

    /**
     * Role keys read from the cell model in construct. They select variables from the data source
     * and also serve as the ID entries in pick info.
     */
    private transient Object idRole;

    private transient Object sizeRole;

    private transient Object colorRole;

    private transient Object xRole;

    private transient Object yRole;

    private transient Object webLinkRole;

    private transient Object sizeSelectionRole;

    private transient Object colorSelectionRole;

    private transient Object dataTipRole;

    private transient Object auxiliaryRole;

    // list of datatip headings - length = number of visible levels + 2
    private transient String[] idLabel;

    /**
     * Result list that getTileAtPosition(Rectangle2D, node) clears and refills on each call.
     * Callers get this same list object back, so its contents change on the next rectangle hit
     * test.
     */
    private transient ArrayList tiles = new ArrayList();

    /**
     * Id given to the root tile and the key of the root rectangle in levelName2RectHash. The popup
     * and zoom loops climb ancestors until they reach the tile with this id.
     */
    private static String rootTileName = "root";

    // the tree containing all data and summary nodes
    private transient DataTreeGroupNode root;

    // the min color value found in the data set
    private transient double lowColorDataValue = Double.POSITIVE_INFINITY;

    // the max color value found in the data set
    private transient double highColorDataValue = Double.NEGATIVE_INFINITY;

    // variables to be used to calculate color values between low and high
    // value
    // values above/below these values will be set to the out of range
    // color
    private transient double lowColorLegendValue = Double.POSITIVE_INFINITY;

    /**
     * The infinite starting values mark the legend limits as unset. attachTilesToDataTree copies
     * the data limits in only while the limits still hold these values.
     */
    private transient double highColorLegendValue = Double.NEGATIVE_INFINITY;

    /**
     * Positions from 0 to 1, paired index by index with legendColors. mapColors pads the list so
     * that it starts at 0 and ends at 1.
     */
    private transient double[] legendColorPositions; // maps to legendColors

    /**
     * Colors of the continuous spectrum. Setting them reruns mapColors, which hands them to the
     * continuous color mapper.
     */
    private transient Color[] legendColors;

    // the number of visible levels below the root tile
    private transient int numVisibleLevels = 0;

    /**
     * Shared index. getStatusLineAtPosition leaves the position of the hit status-line zone here
     * for zoom and newPopupMenu to read. pick overwrites it with the current root's tree level.
     */
    private transient int curLevel = 0;

    /**
     * Source of the popup actions for OLAP tuple tiles and status-line clicks. When it is null,
     * those popups produce nothing.
     */
    private transient SwingActionProvider actionProvider = null;

    /**
     * Full root area computed by sizeOrigRootTile. Aspect zooms fit the drill tile into it, and
     * its copy is stored in levelName2RectHash under the root key.
     */
    private transient Rectangle2D.Double origRootTileRect = null;

    // the original, unzoomed root tile
    private transient Tile origRootTile = new Tile(rootTileName);

    // the tile corresponding to the level (in the tree) that is being used
    // by createTree, drawTree
    private transient Tile curRootTile;

    // corresponds to the position/size of the panel, not the graph
    private transient Rectangle globalBounds = new Rectangle();

    // the names of the levels that get zoomed into
    private transient ArrayList zoomNames = new ArrayList();

    /**
     * Head of the linked status-line zones that drawStatusLine builds. getImageMapInfo exports it
     * as the category label zones.
     */
    private transient LabelZoneList categoryLabelZoneList = null;

    /**
     * Status-line zones that respond to clicks. They are rebuilt on every status-line draw, and
     * getStatusLineAtPosition tests only these zones.
     */
    private transient ArrayList activeStatusAL = new ArrayList();

    /**
     * Selection overlays collected during drawTree. startDrawTree paints them after all tiles so
     * that later fills cannot cover them.
     */
    private transient ArrayList highRects = new ArrayList();

    /**
     * Missing-value codes met while attaching tiles or computing a local color range. mapColors
     * connects them to the continuous mapper's input.
     */
    private transient NumericVector missingVals = new NumericVector();

    // gtk data
    private final transient DataSource dataSource;

    // gtk cellModel
    private final transient TileChartCellModel cellModel;

    /**
     * Layout type used by the last paint. paint compares it with the model's current layout type
     * and forces a new layout when they differ.
     */
    int previousLayout = 0;

    /**
     * Passed to zoomTo as its aspect flag. true fits the drill tile into the root area at its own
     * aspect ratio; false lays the drill node out in its remembered rectangle.
     */
    private static final boolean ZOOM_IN = true;

    private static final boolean ZOOM_OUT = false;

    /**
     * Action commands that link the popup menu items to myActionHandler.
     */
    private static final String ZOOM_IN_ACTION_COMMAND = "zoomIn";

    private static final String ZOOM_OUT_ACTION_COMMAND = "zoomOut";

    private static final String WEB_LINK_ACTION_COMMAND = "webLink";

    /**
     * Length in pixels of the pointer drawn between a data tip box and its tile.
     */
    private static final double ARROW_SIZE = 15;

    /**
     * Height in pixels of the pointer's base. The box is offset by half of it above or below the
     * pointer line.
     */
    private static final double ARROW_THICKNESS = 8;

    // percentage of the parent tile's size below which a tile qualifies
    // as an "other" tile
    private static final double OTHER_THRESHOLD = 0;

    /**
     * Pixel inset of the root rectangle from the panel origin. It is also the x where the first
     * status-line label starts.
     */
    private static final int ROOT_MARGIN = 3;

    /**
     * Set as the channel color before each tip box, but the box's own background color replaces it
     * before any fill.
     */
    private static final Color SHADOW_COLOR = Color.lightGray;

    static final boolean DR_G_DEMO = false;

    /**
     * When true, getGutteredRectangle shrinks each parent's inner area by 2 pixels, one per side,
     * before its children are laid out.
     */
    private boolean gutterIt = false;

    /**
     * Set by size, layout or path changes. paintComponent and getImageMapInfo run startCreateTree
     * once and clear the flag.
     */
    private boolean recreateTree = true;

    /**
     * True until the data tree has been turned into tiles. construct and paintComponent attach and
     * then clear it, so tiles are built once unless the flag is set again.
     */
    private boolean reattachTree = true;

    /**
     * True when the root area is at least as wide as it is tall. Layout 1 starts from this
     * direction and flips it on odd tree levels.
     */
    private boolean origToggleDir = true;

    /**
     * Swing repaint manager for this component, looked up once when the cell is created.
     */
    RepaintManager rpm = RepaintManager.currentManager(this);

    /**
     * Maps a tile's idValue to the rectangle it was zoomed into, with the root key holding the
     * full root area. It is created on first layout, and non-aspect zooms look up their
     * destination here.
     */
    Hashtable levelName2RectHash = null;

    /**
     * Constructor
     *
     * @param cellModel A TileChartCellModel that determines the configuration of the cell
     * @param dataSource A DataSource object
     * @param channel A Channel object that is used for graphics
     */
    public TileChartCell(TileChartCellModel cellModel, DataSource dataSource, Channel channel) {
        // The Cell superclass receives the model and channel first; the local model, opacity, data
        // source and antialiasing are set after it.
        super(cellModel, channel);
        this.cellModel = cellModel;
        setOpaque(false);
        this.dataSource = dataSource;
        setAntiAliasingEnabled(false);

        // Uses the data source's selection model, so that select() writes to the same selection
        // the data source exposes.
        setSelectionModel(dataSource.getDataSourceSelectionModel());

        // Two action filters, one for the column-header area and one for the title area.
        // newPopupMenu later adds tuple, level and axis attributes to them before asking the
        // action provider for actions.
        ActionProviderViewInterface actionProviderView = new GenericActionProviderView(this);
        columnFilter = new ActionSupportFilter("OLAP_TABLEVIEW_SUPPORT", "COLUMN_HEADER_AREA", actionProviderView);
		titleFilter = new ActionSupportFilter("OLAP_TABLEVIEW_SUPPORT", "TITLE_AREA", actionProviderView);
		try {
			Object o = dataSource.getModel();
			// Only OLAP models are attached to the filters. A GraphOLAPDataSet wrapper is replaced
			// by its delegate, so the actions receive the underlying data set.
			if (o instanceof OLAPDataSetInterface) {
				OLAPDataSetInterface od = (OLAPDataSetInterface) o;
				if (od instanceof GraphOLAPDataSet) {
					od = ((GraphOLAPDataSet) od).getDelegateModel();
				}
				columnFilter.setAttribute("model",
						od);
				titleFilter.setAttribute("model",
						od);
			}
		} catch (AttributeSetException e2) {
			// A failed attribute set is printed and construction continues with filters that have
			// no model.
			e2.printStackTrace();
		}

        // an arbitrary size
        sizeOrigRootTile(cellModel.getTileChartModel().getStatusLineTextStyle());

    }

    /**
     * Ignores calls whose rectangle equals the last recorded bounds, so repeated layout passes
     * with unchanged geometry do not set recreateTree and trigger a new layout.
     */
    public void setBounds(int x, int y, int w, int h) {
        Rectangle newR = new Rectangle(x, y, w, h);
        if (globalBounds.equals(newR)) {
            // if the bounds haven't really changed (i.e. the size and position remain the same)
            // don't process this
            return;
        }
        super.setBounds(x, y, w, h);
        // Gives origRootTileRect a first value from the raw bounds. sizeOrigRootTile then replaces
        // it below with the inset, status-line-adjusted area.
        if (origRootTileRect == null) {
            origRootTileRect = new Rectangle2D.Double(x, y, w, h);
        }
        if (origRootTile != null) {
            globalBounds = newR;
            sizeOrigRootTile(cellModel.getTileChartModel().getStatusLineTextStyle());
        }
        if (curRootTile != null) {
            // The current root, zoomed or not, is reset to a copy of the full area. Using a copy
            // keeps later animation writes to curRootTile.rect from changing origRootTileRect.
            curRootTile.rect = (Rectangle2D.Double) origRootTileRect.clone();
        }
        recreateTree = true;
    }
    /**
     * Synchronized rebuild of all role-derived state. The variables and formatters must be set
     * before attachTilesToDataTree runs, because it reads sizeFormatter, colorFormatter, the x/y
     * variables and the data-tip and web-link arrays.
     */
    protected synchronized void construct() {
    	
        // clear out everything - this is mostly important for partial
        // filtering
        idVariableArray = null;
        // Clearing these first means that a role which no longer resolves leaves null behind
        // instead of a variable from the previous build.
        sizeVariable = null;
        colorVariable = null;
        xVariable = null;
        yVariable = null;
        sizeSelectionVariable = null;
        colorSelectionVariable = null;

        // With no data source, the cleared variables stay null and nothing is rebuilt.
        if (dataSource == null) {
            return;
        }

        // globalBounds follows the current bounds. The tip placement and the status line measure
        // against it.
        Rectangle b = getBounds();
        globalBounds = b;

        // Roles and the action provider are re-read on every construct, so model changes take
        // effect on the next rebuild.
        idRole = cellModel.getIdRole();
        sizeRole = cellModel.getSizeRole();
        colorRole = cellModel.getColorRole();
        xRole = cellModel.getXRole();
        yRole = cellModel.getYRole();
        webLinkRole = cellModel.getWebLinkRole();
        sizeSelectionRole = cellModel.getSizeSelectionRole();
        colorSelectionRole = cellModel.getColorSelectionRole();
        dataTipRole = cellModel.getDataTipRole();
        auxiliaryRole = cellModel.getAuxiliaryRole();
        actionProvider = cellModel.getActionProvider();

        // convert from gtk dataSource to variables used in this class
        idVariableArray = dataSource.getVariable(idRole);
        // Index 0 takes only the first variable of each single-valued role. The id and web-link
        // roles above fetch every bound variable, one per level or placeholder.
        sizeVariable = dataSource.getVariable(sizeRole, 0);
        colorVariable = dataSource.getVariable(colorRole, 0);
        yVariable = dataSource.getVariable(yRole, 0);
        xVariable = dataSource.getVariable(xRole, 0);
        webLinkVariableArray = dataSource.getVariable(webLinkRole);
        sizeSelectionVariable = dataSource.getVariable(sizeSelectionRole, 0);
        colorSelectionVariable = dataSource.getVariable(colorSelectionRole, 0);
        selectedPercentageVariable = dataSource.getSelectedPercentageVariable();
        dataTipVariableArray = Util.getGTKVariableArray(dataSource, dataTipRole);
        auxiliaryVariableArray = Util.getGTKVariableArray(dataSource, auxiliaryRole);

        // The size and color roles must both resolve here, because their formats are read without
        // a null check.
        sizeFormatter = sizeVariable.getFormat();
        colorFormatter = colorVariable.getFormat();

        // In discrete mode, colorMapper must already be a StringToColorMapper. Its input is
        // connected to the color variable's formatted strings, and its value map becomes colorMap,
        // which drawTree looks tile labels up in.
        if (cellModel.isColorVariableDiscrete()) {
            StringPipe colorValue = colorVariable.formattedValue;

            ((StringToColorMapper) colorMapper).input.connectFrom(colorValue);

            // colorMap is what drawTree uses to turn a tile's colorLabel into a fill color.
            colorMap = (StringToColorMap) ((StringToColorMapper) colorMapper).getValueMap();

        }

        // Tiles are attached, and small siblings grouped into an other tile, only on the first
        // construct after reattachTree is set. Later constructs keep the existing tiles.
        if (reattachTree) {
            attachTilesToDataTree();
            addOtherTiles();
            reattachTree = false;
        }

        // Recomputes numVisibleLevels and the data-tip headings. It needs curRootTile, which
        // attachTilesToDataTree creates.
        updateDatatipLabels(false);
    }

    /**
     * Builds the root rectangle inside globalBounds. The bottom is reduced by the status font
     * height plus a quarter line of bold 12pt Courier, and the width by one Courier "a". Example:
     * bounds 621x379, status height 16, Courier height 14 and "a" width 7 give 16+ceil(3.5)=20, so
     * the root is 614 wide and 359 tall.
     */
    private void sizeOrigRootTile(TextStyle ts) {

        // The defaults of 27 and 7 apply only when the measurements below do not replace them.
        Channel channel = getChannel();
        double textHeight = 27;
        double widthAdj = 7;
        // Before the component has a real size, a default of 621x379 is used so that the root
        // still gets a usable area.
        if (globalBounds.height <= 0 || globalBounds.width <= 0) {
            globalBounds.width = 621;
            globalBounds.height = 379;
        }

        // A null status font keeps the default height of 27.
        if (ts.getFont() != null) {
            channel.glSelect2DFont(ts.getFont());
            textHeight = channel.glGetTextHeight();
        }
        // The Courier font stays selected, so both the "a" width and the quarter-line padding on
        // the next lines are measured in it.
        channel.glSelect2DFont(new Font("Courier", Font.BOLD, 12));
        widthAdj = channel.glGetTextWidth("a");

        textHeight += Math.ceil(channel.glGetTextHeight() * .25);

        // The x and y offsets use ROOT_MARGIN, but the width and height reductions use the
        // measured character sizes.
        origRootTileRect = new Rectangle2D.Double(globalBounds.x + ROOT_MARGIN, globalBounds.y + ROOT_MARGIN,
                globalBounds.width - widthAdj, globalBounds.height - textHeight);
        origRootTile.rect = origRootTileRect;

    }

    /**
     * Converts the model's data tree into tiles. Each group node gets a Tile holding the
     * children's summed size, the size of the children with a valid color, a color value,
     * formatted labels, data tips and web links. Group tiles then get a second pass that computes
     * a size-weighted color and averaged x/y. The running color data range is widened as leaves
     * are visited, and the legend limits are seeded from it at the end.
     */
    private void attachTilesToDataTree() {

        // Clears the missing-value codes from any earlier attach, so that the mapper input lists
        // only codes from this tree.
        missingVals.removeAllValues();

        // Replaces the previous tree with the model's current data tree.
        root = cellModel.getDataTree();

        // With no tree, no tiles are attached, and the legend limits are seeded only from whatever
        // data range is already stored.
        if (root != null) {
            // DefaultMutableTreeNode's depth-first enumeration visits children before their
            // parent, so each child group tile is complete before the parent reads its size and
            // color.
            final Enumeration depthEnum = root.depthFirstEnumeration();
            DefaultMutableTreeNode curNode;
            DataTreeGroupNode curGroupNode;

            // walk the entire data tree, accumulating sizes,etc for the
            // group nodes, and creating self-references in the data tree

            while (depthEnum.hasMoreElements()) {
                // Response nodes are the tree's leaves. They carry the raw values that their
                // parent group node summarizes.
                curNode = (DefaultMutableTreeNode) depthEnum.nextElement();
                if (curNode.isLeaf()) {
                    // skip leaves; the summary value for nodes that have
                    // leaves as direct children will be accumulated at the
                    // parents of those leaves since we are doing a
                    // depth-first search
                    continue;
                }

                // Every non-leaf node is cast as a group node, so any user object it already has
                // must be a Tile.
                curGroupNode = (DataTreeGroupNode) curNode; // curNode is a group node
                // A Tile left from an earlier attach is reused and updated. Otherwise a new tile
                // takes the node's formatted value as its id.
                Tile newTile = (Tile) curNode.getUserObject();
                if (newTile == null) {
                    newTile = new Tile(curGroupNode.getFormattedValue());
                }
                // total size value of all children
                double accumSize = 0.0;
                // total size where color is not missing
                double accumSizeValidColor = 0.0;
                // size-weighted color of all children
                double summarizedColor = 0.0;
                // These hold the most recent child's values; after the loop they become the tile's
                // color, label and position unless the second pass replaces them.
                double curSize = 0.0;
                double curColor = 0.0;
                double curX = 0.0;
                double curY = 0.0;
                boolean missingColor = false;
                String curColorLabel = "";

                // First pass over the children: it sums sizes, collects color values and marks
                // missing colors.
                for (int jj = 0; jj < curGroupNode.getChildCount(); jj++) {
                    missingColor = false;
                    DefaultMutableTreeNode curChild = (DefaultMutableTreeNode) curGroupNode.getChildAt(jj);

                    if (curChild instanceof DataTreeGroupNode) {
                        // A group child was already visited by the post-order walk, so its tile
                        // already holds the totals for its own subtree.
                        curSize = ((Tile) ((DataTreeGroupNode) curChild).getUserObject()).sizeValue;
                        curColor = ((Tile) ((DataTreeGroupNode) curChild).getUserObject()).colorValue;
                        curColorLabel = ((Tile) ((DataTreeGroupNode) curChild).getUserObject()).colorLabel.trim();
                        if (((Tile) ((DataTreeGroupNode) curChild).getUserObject()).missingColor != null) {
                            missingColor = true;
                        }
                        curX = ((Tile) ((DataTreeGroupNode) curChild).getUserObject()).xValue;
                        curY = ((Tile) ((DataTreeGroupNode) curChild).getUserObject()).yValue;
                    } else if (curChild instanceof DataTreeResponseNode) {
                        // Response values sit at fixed indices. Color is at 0, and size is at 1
                        // when a node has more than one response, otherwise also at 0.
                        int sizeIndex = 0;
                        int colorIndex = 0;
                        int xIndex = -1;
                        int yIndex = -1;
                        // Example: responses [color, size, x, y] give size index 1, x index
                        // max(0,1)+1=2 and y index 3. With a single response, size and color share
                        // index 0.
                        if (((DataTreeResponseNode) curChild).getResponseCount() > 1) {
                            sizeIndex = 1;
                        }
                        // missing or negative sizes count as zero
                        try {
                            // Missing sizes, and sizes below zero, count as 0, so such children
                            // add no area.
                            curSize = ((DataTreeResponseNode) curChild).getDoubleValue(sizeIndex);
                            if (curSize < 0) {
                                curSize = 0;
                            }
                        } catch (MissingValueException e) {
                            curSize = 0;
                        }

                        // Continuous colors are read as numbers. A missing color stores its code
                        // on the parent tile, sets the parent's color to NaN and records the code
                        // for the color mapper.
                        if (!cellModel.isColorVariableDiscrete()) {
                            try {
                                curColor = ((DataTreeResponseNode) curChild).getDoubleValue(colorIndex);
                            } catch (MissingValueException e1) {
                                newTile.missingColor = e1.getMissingValue();
                                newTile.colorValue = Double.NaN;
                                missingVals.addValue(e1.getMissingValue());
                                missingColor = true;
                            }
                            // Only children with a positive size and a valid color widen the data
                            // range used for legend limits.
                            if (newTile.missingColor == null && curSize > 0) {
                                highColorDataValue = Math.max(highColorDataValue, curColor);
                                lowColorDataValue = Math.min(lowColorDataValue, curColor);
                            }
                        } else { // color variable is discrete
                            // In discrete mode the numeric color is just the index, and the
                            // category comes from the string value at that index.
                            try {
                                curColor = colorIndex;
                                curColorLabel = ((DataTreeResponseNode) curChild).getStringValue(colorIndex);
                            } catch (MissingValueException e2) {
                                newTile.missingColor = e2.getMissingValue();
                                missingVals.addValue(e2.getMissingValue());
                                missingColor = true;
                            }
                        }
                        // The x value follows the larger of the size and color indices. When x is
                        // read, yIndex is preset to the next index; a missing x counts as 0.
                        if (xVariable != null) {
                            xIndex = Math.max(colorIndex, sizeIndex) + 1;
                            yIndex = xIndex + 1;
                            try {
                                curX = ((DataTreeResponseNode) curChild).getDoubleValue(xIndex);
                            } catch (MissingValueException e) {
                                curX = 0;
                            }
                        }
                        if (yVariable != null) {
                            // The y index moves one further when x was read (xIndex > 0). Without
                            // x, y takes x's slot right after size and color.
                            yIndex = Math.max(colorIndex, sizeIndex) + 1 + (xIndex > 0 ? 1 : 0);
                            try {
                                curY = ((DataTreeResponseNode) curChild).getDoubleValue(yIndex);
                            } catch (MissingValueException e) {
                                curY = 0;
                            }
                        }
                    }

                    // accumSize counts every child. accumSizeValidColor leaves out children with a
                    // missing color, and it later divides the color weights. Example: children of
                    // size 3 (color 10) and size 2 (missing color) give a sizeValue of 5 and a
                    // validColorSize of 3.
                    accumSize += curSize;

                    // missingColor was reset at the top of this child's iteration, so only this
                    // child's own missing color affects the valid-color total.
                    if (!missingColor) {
                        accumSizeValidColor += curSize;
                    }
                }
                // The tile's area comes from its children's total size.
                newTile.sizeValue = accumSize;
                newTile.validColorSize = accumSizeValidColor;
                // With no child of valid color, a continuous tile is marked missing with the dot
                // code, so it is drawn with the missing fill.
                if (!cellModel.isColorVariableDiscrete() && accumSizeValidColor == 0.0) {
                    newTile.missingColor = MissingValues.Dot;
                }
                // For a leaf tile these are its single response's values. Non-leaf tiles get their
                // color (continuous mode) and x/y replaced in the second pass below.
                newTile.colorValue = curColor;
                newTile.colorLabel = curColorLabel;
                newTile.xValue = curX;
                newTile.yValue = curY;
                newTile.treeNode = curNode;
                // formattedSize appears in data tips, labels and pick info.
                newTile.formattedSize = sizeFormatter.format(new Double(newTile.sizeValue));
                // Formatted color order: the missing-value label first, then the continuous
                // format, then, in discrete mode, the numeric color index as a Double string.
                if (newTile.missingColor != null) {
                    newTile.formattedColor = ValueMap.getDefaultMissingValueLabel(newTile.missingColor);
                } else if (!cellModel.isColorVariableDiscrete()) {
                    if (colorFormatter == null && Double.isNaN(newTile.colorValue) && Double.isInfinite(newTile.colorValue)) {
                        newTile.formattedColor = newTile.colorLabel.trim();
                    } else {
                        newTile.formattedColor = colorFormatter.format(new Double(newTile.colorValue));
                    }
                } else {
                    newTile.formattedColor = new Double(newTile.colorValue).toString().trim();
                }
                // Group tiles summarize each data-tip variable over all their observations. Leaf
                // tiles read the value at their first observation, or at index -1 when they have
                // none.
                if (dataTipVariableArray != null && dataTipVariableArray.length > 0) {
                    final String[] dataTip = new String[dataTipVariableArray.length];
                    int valueIndex = -1;
                    Iterator it = ((DataTreeGroupNode) curNode).getValueIndexIterator();
                    if (it.hasNext()) {
                        valueIndex = ((Integer) it.next()).intValue();
                    }

                    if (!isLeafTile(curGroupNode)) {
                        for (int kk = 0; kk < dataTipVariableArray.length; kk++) {
                            // using the data tip variables, the appropriate
                            // value is either added, concatenated, etc. and
                            // put onto the data tip of the node
                            dataTip[kk] = summarizeDataTip(curGroupNode, kk);
                        }
                    } else {
                        for (int kk = 0; kk < dataTipVariableArray.length; kk++) {
                            dataTip[kk] = GTKUtil.VariableAccess.getFormattedValueTrim(dataTipVariableArray[kk], valueIndex);
                        }
                    }
                    newTile.formattedDataTip = dataTip;
                }
                // Web-link values are stored only for tiles with exactly one observation. Other
                // tiles fill a local array with empty strings and leave webLinks unassigned.
                if (webLinkVariableArray != null && webLinkVariableArray.length > 0) {
                    final String[] webLink = new String[webLinkVariableArray.length];
                    int valueIndex = -1;
                    Iterator it = ((DataTreeGroupNode) curNode).getValueIndexIterator();
                    if (it.hasNext()) {
                        valueIndex = ((Integer) it.next()).intValue();
                    }

                    // More than one observation, or none at all, leaves the tile without web
                    // links.
                    if (it.hasNext() || valueIndex < 0) {
                        for (int kk = 0; kk < webLinkVariableArray.length; kk++) {
                            webLink[kk] = "";
                        }
                    } else {
                        for (int kk = 0; kk < webLinkVariableArray.length; kk++) {
                            webLink[kk] = GTKUtil.VariableAccess.getFormattedValueTrim(webLinkVariableArray[kk], valueIndex);
                        }
                        newTile.webLinks = webLink;
                    }
                }
                // The root gets a fresh tile named root instead of newTile. It shares the root
                // node with origRootTile, takes a copy of the original root rectangle and the
                // total size.
                if (curGroupNode == root) {
                    curRootTile = new Tile(rootTileName);
                    curRootTile.treeNode = root;
                    origRootTile.treeNode = root;
                    curRootTile.rect = (Rectangle2D.Double) origRootTile.rect.clone();
                    curRootTile.sizeValue = accumSize;
                    curGroupNode.setUserObject(curRootTile);
                } else {
                    curGroupNode.setUserObject(newTile);
                }

                // Second pass over non-leaf tiles: it marks children that qualify for the other
                // group and builds the size-weighted color and the mean position.
                if (!isLeafTile(curGroupNode)) {
                    Tile groupTile = (Tile) curGroupNode.getUserObject();
                    double accumX = 0;
                    double accumY = 0;

                    for (int jj = 0; jj < curGroupNode.getChildCount(); jj++) {
                        DefaultMutableTreeNode curChild = (DefaultMutableTreeNode) curGroupNode.getChildAt(jj);

                        if (curChild instanceof DataTreeGroupNode) {
                            Tile childTile = (Tile) ((DataTreeGroupNode) curChild).getUserObject();
                            curSize = childTile.sizeValue;
                            curColor = childTile.colorValue;

                            // A child whose size is below OTHER_THRESHOLD percent of its parent is
                            // flagged for addOtherTiles.
                            if (curSize < groupTile.sizeValue * OTHER_THRESHOLD / 100) {
                                childTile.otherQualify = true;
                            }
                        } else if (curChild instanceof DataTreeResponseNode) {
                            int sizeIndex = 0;
                            int colorIndex = 0;
                            int xIndex = -1;
                            int yIndex = -1;
                            if (((DataTreeResponseNode) curChild).getResponseCount() > 1) {
                                sizeIndex = 1;
                            }
                            if (xVariable != null) {
                                xIndex = Math.max(colorIndex, sizeIndex) + 1;
                                try {
                                    curX = ((DataTreeResponseNode) curChild).getDoubleValue(xIndex);
                                } catch (MissingValueException e) {
                                    curX = 0;
                                }
                            }
                            if (yVariable != null) {
                                yIndex = Math.max(colorIndex, sizeIndex) + 1 + (xIndex > 0 ? 1 : 0);
                                try {
                                    curY = ((DataTreeResponseNode) curChild).getDoubleValue(yIndex);
                                } catch (MissingValueException e) {
                                    curY = 0;
                                }
                            }
                            // missing sizes count as zero
                            try {
                                curSize = ((DataTreeResponseNode) curChild).getDoubleValue(sizeIndex);
                            } catch (MissingValueException e) {
                                curSize = 0;
                            }
                            if (!cellModel.isColorVariableDiscrete()) {
                                try {
                                    curColor = ((DataTreeResponseNode) curChild).getDoubleValue(colorIndex);
                                } catch (MissingValueException e1) {
                                    groupTile.missingColor = e1.getMissingValue();
                                }
                            }
                        }

                        // Children with a NaN color are left out of the weighted sum. The rest add
                        // size times color over the valid-color size. Example: (size 3, color 10)
                        // and (size 1, color 20) with a valid size of 4 give 7.5+5 = 12.5.
                        if (Double.isNaN(curColor) || Double.isNaN(summarizedColor)) {
                            if (groupTile.sizeValue <= 0) {
                                summarizedColor = 0;
                            }
                        } else {
                            summarizedColor += curSize * (curColor / groupTile.validColorSize);
                        }

                        accumX += curX;
                        accumY += curY;
                    }
                    // The summarized color is raised to at least the lowest data value seen so far
                    // in the walk. Only continuous mode replaces the color and its formatted text.
                    if (!cellModel.isColorVariableDiscrete()) {
                        groupTile.colorValue = Math.max(summarizedColor, lowColorDataValue);
                        if (groupTile.missingColor != null) {
                            groupTile.formattedColor = ValueMap.getDefaultMissingValueLabel(groupTile.missingColor);
                        } else if (colorFormatter == null && Double.isNaN(newTile.colorValue) && Double.isInfinite(newTile.colorValue)) {
                            groupTile.formattedColor = new Double(groupTile.colorValue).toString().trim();
                        } else {
                            groupTile.formattedColor = colorFormatter.format(new Double(newTile.colorValue));
                        }
                    }
                    // Position is the plain mean of the children's x and y, not weighted by size.
                    // Example: children at x 2, 4 and 6 give 4.
                    groupTile.xValue = accumX / curGroupNode.getChildCount();
                    groupTile.yValue = accumY / curGroupNode.getChildCount();
                }

            }
        }

        // Legend limits take the data range only while they still hold their infinite starting
        // values, so limits set through the setters or an earlier attach are kept.
        if (!cellModel.isColorVariableDiscrete()) {
            if (highColorLegendValue == Double.NEGATIVE_INFINITY) {
                highColorLegendValue = highColorDataValue;
            }
            if (lowColorLegendValue == Double.POSITIVE_INFINITY) {
                lowColorLegendValue = lowColorDataValue;
            }
        }
    }

    /**
     * Builds one data-tip entry for a group node. Numeric variables sum every non-NaN value and
     * fall back to the last missing label when every value is missing. String variables give the
     * common value, or an empty string as soon as two values differ. A node with no observations
     * gives an empty string for numeric variables and null for string variables.
     */
    private String summarizeDataTip(DataTreeGroupNode n, int index) {
        String dt = "";
        double val = 0;
        boolean allMissing = true;
        String missingLabel = "";

        // Example for numeric variables: values 4, NaN and 6 give the formatted 10. If all values
        // are NaN, the result is the last formatted missing value.
        if (dataTipVariableArray[index] instanceof NumericVariable) {
            NumericVariable nv = ((NumericVariable) dataTipVariableArray[index]);
            Iterator it = n.getValueIndexIterator();
            while (it.hasNext()) {
                int valueIndex = ((Integer) it.next()).intValue();

                double doubleValue = GTKUtil.VariableAccess.getValue_as_double(nv, valueIndex);
                if (!Double.isNaN(doubleValue)) {
                    val += doubleValue;
                    allMissing = false;
                } else {
                    missingLabel = GTKUtil.VariableAccess.getFormattedValue(nv, valueIndex);
                }
            }
            dt = nv.getFormat().format(new Double(val)).trim();
            if (allMissing) {
                dt = missingLabel;
            }
        } else if (dataTipVariableArray[index] instanceof StringVariable) {
            // Example for strings: "East", "East" gives "East", and "East", "West" gives "". Other
            // variable types return "".
            StringVariable sv = ((StringVariable) dataTipVariableArray[index]);
            String same = null;

            // Values are trimmed before they are compared, so values that differ only by padding
            // count as equal.
            Iterator it = n.getValueIndexIterator();
            while (it.hasNext()) {
                int valueIndex = ((Integer) it.next()).intValue();
                try {
                    if (same == null) {
                        same = sv.formattedValue.getValue(valueIndex).trim();
                    } else if (same.equals(sv.formattedValue.getValue(valueIndex).trim())) {
                        continue;
                    } else {
                        return "";
                    }
                } catch (MissingValueException e) {
                    // A missing value replaces the candidate with its missing label, and later
                    // values are compared against that label.
                    same = ValueMap.getDefaultMissingValueLabel(e.getMissingValue());
                }
            }
            dt = same;
        }
        return dt;
    }

    /**
     * Walks the tree children-first. Under any parent with at least two flagged children, it moves
     * those children under a new group node labelled with the model's other label and appends that
     * node as the parent's last child. The new tile's size is the flagged sizes summed, and its
     * color is their size-weighted mean.
     */
    private void addOtherTiles() {
        final Enumeration depthEnum = root.depthFirstEnumeration();
        DefaultMutableTreeNode curNode;
        DataTreeGroupNode curGroupNode, childNode;
        Tile curTile, childTile;
        int validOtherTiles = 0;

        while (depthEnum.hasMoreElements()) {
            curNode = (DefaultMutableTreeNode) depthEnum.nextElement();
            if (curNode.isLeaf()) {
                continue;
            }

            curGroupNode = (DataTreeGroupNode) curNode; // curNode is a
            // group node
            curTile = (Tile) curGroupNode.getUserObject();

            // Reaching a tile already marked as other ends the whole walk, not just this node.
            if (curTile.otherTile) {
                // reached an "other" tile that was already added; done
                return;
            }

            // The count restarts for each parent. One flagged child alone is never grouped.
            validOtherTiles = 0;
            for (int ii = 0; ii < curGroupNode.getChildCount(); ii++) {
                curNode = (DefaultMutableTreeNode) curGroupNode.getChildAt(ii);
                if (!curNode.isLeaf()) {
                    childNode = (DataTreeGroupNode) curNode;
                    childTile = (Tile) childNode.getUserObject();
                    if (childTile.otherQualify) {
                        validOtherTiles++;
                    }
                }
            }
            if (validOtherTiles >= 2) {
                // set up variables to keep track of size and the last
                // node visited
                // this is needed to mark up the nodes
                double otherSize = 0;
                int childPos = 0;
                final DataTreeGroupNode otherNode = new DataTreeGroupNode();
                double summarizedOtherColor = 0.0;

                // move the qualifying children under the "other" node
                for (int ii = curGroupNode.getChildCount() - 1; ii >= 0; ii--) {
                    // The loop runs from the last child to the first.
                    // DefaultMutableTreeNode.insert detaches a node from its old parent, which
                    // shifts the later indices, and going backwards keeps the unvisited indices
                    // stable. Inserting at rising positions reverses the order, so flagged A, B, C
                    // end up as C, B, A.
                    curNode = (DefaultMutableTreeNode) curGroupNode.getChildAt(ii);
                    if (!curNode.isLeaf()) { // curNode is a group node

                        childNode = (DataTreeGroupNode) curNode;
                        childTile = (Tile) childNode.getUserObject();
                        if (childTile.otherQualify) {
                            otherSize += childTile.sizeValue;
                            childTile.inOther = true;
                            // Each moved tile keeps its size and color, and inOther records that
                            // it now sits under the other node.
                            otherNode.insert(childNode, childPos++);
                        }
                    }
                }

                // The other tile starts with the summed size and a NaN color; the loop below
                // computes its color.
                final Tile otherTile = new Tile(cellModel.getTileChartModel().getOtherLabel(), otherSize, Double.NaN);
                otherTile.otherTile = true;
                otherNode.setUserObject(otherTile);
                otherNode.setFormattedValue(otherTile.idValue);
                otherNode.setValue(otherTile.idValue);
                // The other node goes after all remaining children, so layouts that keep tree
                // order place it last.
                curGroupNode.insert(otherNode, curGroupNode.getChildCount());
                // Color is each child's color weighted by its share of the other tile's size.
                // Example: sizes 2 and 3 with colors 10 and 20 give 2*10/5 + 3*20/5 = 16.
                for (int ii = otherNode.getChildCount() - 1; ii >= 0; ii--) {
                    curNode = (DefaultMutableTreeNode) otherNode.getChildAt(ii);
                    if (!curNode.isLeaf()) { // curNode is a group node

                        childNode = (DataTreeGroupNode) curNode;
                        childTile = (Tile) childNode.getUserObject();
                        if (childTile.otherQualify) {
                            summarizedOtherColor += (childTile.sizeValue * (childTile.colorValue / ((Tile) otherNode.getUserObject()).sizeValue));
                        }
                    }
                }
                // The other tile's color is recomputed from its members every time this grouping
                // runs.
                otherTile.colorValue = summarizedOtherColor;
            }
        }
    }

    /**
     * A change of layout type since the last paint forces a new layout before the superclass paint
     * runs.
     */
    public void paint(Graphics g) {
        int curLayout = cellModel.getTileChartModel().getLayoutType();
        if (curLayout != previousLayout) {
            recreateTree = true;
            previousLayout = curLayout;
        }
        // After painting, curAction goes back to none, so a zoom or highlight request applies to
        // one paint only.
        super.paint(g);
        curAction = ACTION_NONE;
    }

    // variables for animation
    int fps = 50;

    /**
     * Number of interpolation steps between the start and end rectangles of a zoom.
     */
    int numFrames = 30;

    /**
     * Current step. doAnimate reads -1 as the final layout pass.
     */
    int frame = 0;

    /**
     * Minimum delay in milliseconds added to every frame.
     */
    int minDelay = 12; // msecs

    /**
     * Average frame delay in milliseconds: 1000/50 = 20 with the default fps. A non-positive fps
     * falls back to 100.
     */
    int aveDelay = (fps > 0) ? 1000 / fps : 100;

    /**
     * While true, hit tests, highlights and popups return early, so they never use half-animated
     * rectangles.
     */
    boolean isAnimating = false;

    /**
     * Target tile of the current zoom. zoomTo and setRootTilePath set it.
     */
    Tile drillTile;

    /**
     * Zoom mode flag copied from zoomTo's second argument. true fits the drill tile to the root
     * area's aspect ratio.
     */
    boolean aspect;

    /**
     * Destination rectangle of the zoom animation.
     */
    Rectangle2D.Double dr;

    /**
     * Rectangle that doAnimate fills for each intermediate frame and assigns to curRootTile.
     */
    Rectangle2D.Double cr;

    /**
     * Starting rectangle of the zoom animation.
     */
    Rectangle2D.Double or;

    /**
     * Zooms with the default showIt value of true.
     */
    private void animateDataZoom() {
        animateDataZoom(true);
    }

    /**
     * Makes the drill tile the new current root and lays out its subtree. Non-aspect mode lays out
     * the drill node in its remembered rectangle, or in the current root's rectangle when none is
     * remembered. Aspect mode computes a rectangle that fills the root area at the drill tile's
     * aspect ratio, remembers it under the tile's id and lays out there.
     */
    private void animateDataZoom(boolean showIt) {
        frame = 0;

        // or remembers where the current root is before the layout below changes it.
        if (!aspect) {
            or = curRootTile.rect;

            DefaultMutableTreeNode curDrillNode = drillTile.treeNode;
            // Non-aspect zooms reuse the rectangle stored for this tile id by an earlier aspect
            // zoom.
            Rectangle2D.Double newRootRect = (Rectangle2D.Double) levelName2RectHash.get(((Tile) curDrillNode.getUserObject()).idValue);
            if (newRootRect == null) {
                newRootRect = curRootTile.rect;
            }
            startCreateTree(drillTile.treeNode, newRootRect, new Point2D.Double(newRootRect.x, newRootRect.y));
            dr = curRootTile.rect;
        } else {
            // need to find the correct aspect to use before zooming
            or = drillTile.rect;
            // Fits the drill tile's aspect ratio into the original root area, centred along the
            // unused axis. Example: a 600x400 root and a 100x50 tile (ratio 0.5 < 0.667) give a
            // 600x300 rectangle moved 50 pixels into the root's height.
            dr = new Rectangle2D.Double();
            final double destAspect = drillTile.rect.height / drillTile.rect.width;
            final double origRootAspect = origRootTileRect.height / origRootTileRect.width;
            // A flatter tile uses the root's full width; a taller tile uses its full height.
            if (destAspect < origRootAspect) {
                dr.width = origRootTileRect.width;
                dr.height = dr.width / drillTile.rect.width * drillTile.rect.height;
                dr.x = origRootTileRect.x;
                dr.y = origRootTileRect.y + (origRootTileRect.height - dr.height) / 2;
            } else {
                dr.height = origRootTileRect.height;
                dr.width = dr.height / drillTile.rect.height * drillTile.rect.width;
                dr.y = origRootTileRect.y;
                dr.x = origRootTileRect.x + (origRootTileRect.width - dr.width) / 2;
            }

            // The drill tile becomes the root before its rectangle is stored, so later non-aspect
            // zooms back to this id find the fitted area.
            curRootTile = drillTile;
            levelName2RectHash.put(drillTile.idValue, (Rectangle2D.Double) dr.clone());
        }
        if (!Util.isHeadless()) {
        }
        // Non-aspect mode only switches roots, because startCreateTree has already laid out the
        // subtree. Aspect mode lays the subtree out into the fitted rectangle now.
        if (!aspect) {
            curRootTile = drillTile;
        } else {
            curRootTile.rect = dr;
            startCreateTree(curRootTile.treeNode, dr, new Point2D.Double(dr.x, dr.y));
        }
        // zoomNames lists the ids from the new root up to, but not including, the tree root,
        // innermost first. Example: root → West → Ohio with Ohio as the root gives [Ohio, West],
        // which drawStatusLine reads from the end.
        zoomNames.clear();
        DefaultMutableTreeNode curNode = curRootTile.treeNode;
        while (curNode != root) {
            zoomNames.add(((Tile) curNode.getUserObject()).idValue);
            curNode = (DefaultMutableTreeNode) curNode.getParent();
        }
        // Highlights the tile under the last stored mouse position in the next paint.
        final Tile tt = getTileAtPosition(lastMousePos);
        curTile = tt;
        curAction = ACTION_HIGHLIGHT;
        repaint();

    }

    /**
     * Schedules the frames on the Swing thread at a delay that shrinks over the zoom: minDelay
     * plus aveDelay times the square of the remaining fraction. With the defaults, frame 0 waits
     * 12+20 = 32 ms, frame 15 waits 12+5 = 17 ms and frame 30 waits 12 ms.
     */
    Runnable animate = new Runnable() {
        // This thread is the "runner" that calls for updates thru out the
        // process
        public void run() {
            // Blocks hit testing and highlighting until the last frame has been scheduled.
            isAnimating = true;
            // Deadlines are accumulated from the start time, so a late frame shortens the next
            // sleep instead of pushing every later frame back.
            long tm = System.currentTimeMillis();
            // An interrupt stops the loop early. The frame count then stays at or below numFrames,
            // so the completion steps below are skipped and isAnimating stays true.
            while (frame <= numFrames) {
                SwingUtilities.invokeLater(doAnimate);
                try {
                    // Fraction of frames still to come: 1 at the start and 0 at the last frame.
                    final double delayFactor = ((double) (numFrames - frame) / numFrames);
                    tm += (minDelay + (aveDelay * (delayFactor * delayFactor)));
                    Thread.sleep(Math.max(0, tm - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }

                frame++;
            }
            // After the last frame, stop() sets the final rectangle and queues the final layout
            // pass. zoomNames is then rebuilt for the new root.
            if (frame > numFrames) {
                this.stop();
                zoomNames.clear();
                DefaultMutableTreeNode curNode = curRootTile.treeNode;
                while (curNode != root) {
                    zoomNames.add(((Tile) curNode.getUserObject()).idValue);
                    curNode = (DefaultMutableTreeNode) curNode.getParent();
                }
                isAnimating = false;
            }
        }

        // Puts the root into its final rectangle. Non-aspect zooms use the remembered rectangle
        // for the drill tile's id when there is one; aspect zooms use the destination rectangle.
        public void stop() {
            if (!aspect) {
                curRootTile = drillTile;
                if ((Rectangle2D.Double) levelName2RectHash.get(drillTile.idValue) != null) {
                    curRootTile.rect = (Rectangle2D.Double) levelName2RectHash.get(drillTile.idValue);
                }
            } else {
                curRootTile.rect = dr;
            }
            // Marks the frame as -1 so that the queued doAnimate run does the final layout and
            // highlight instead of interpolating.
            animator = null;
            frame = -1;
            SwingUtilities.invokeLater(doAnimate);
        }
    };

    /**
     * Runs on the Swing thread, once per queued animation step.
     */
    Runnable doAnimate = new Runnable() {
        // Updates
        public void run() {
            // Final pass: lays the root out in its final rectangle and highlights the tile under
            // the last mouse position.
            if (frame == -1) {
                startCreateTree(curRootTile.treeNode, curRootTile.rect, new Point2D.Double(curRootTile.rect.x, curRootTile.rect.y));
                final Tile tt = getTileAtPosition(lastMousePos);
                curTile = tt;
                curAction = ACTION_HIGHLIGHT;
                repaint();
            } else {
                // Linear interpolation from or to dr. Example: or.x 0, dr.x 90, numFrames 30 and
                // frame 10 give x = 30.
                cr.width = or.width + frame * ((dr.width - or.width) / numFrames);
                cr.height = or.height + frame * ((dr.height - or.height) / numFrames);
                cr.x = or.x + frame * ((dr.x - or.x) / numFrames);
                cr.y = or.y + frame * ((dr.y - or.y) / numFrames);
                curRootTile.rect = cr;
                startCreateTree(curRootTile.treeNode, curRootTile.rect, new Point2D.Double(curRootTile.rect.x, curRootTile.rect.y));
                repaint();
            }
        }
    };

    // drawing

    private final static int MARKER_MARGIN = 3;

    /**
     * Opaque id set and returned by setUniqueId and getUniqueId.
     */
    private Object uniqueId;

    /**
     * One-shot action codes in curAction. paintComponent handles zoom in and zoom out, and
     * highlight triggers the data-tip highlight.
     */
    private static final int ACTION_NONE = 0;

    private static final int ACTION_HIGHLIGHT = 1;

    private static final int ACTION_ZOOM_IN = 2;

    private static final int ACTION_ZOOM_OUT = 3;

    private static final int ACTION_GUTTER = 4;

    /**
     * Draws one frame. It attaches tiles and lays them out when their flags are set, then either
     * starts a pending zoom or draws tiles, stored highlights, the data-tip highlight and the
     * status line. A zoom pass draws nothing itself; the zoom then requests a repaint.
     */
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // Antialiasing is turned off to match the constructor's setting, so tile edges are drawn
        // without blending.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        Channel channel = getChannel();
        updateChannel();
        channel.setSingleBufferGraphics(g);

        // Clears the network root's elements before anything is attached or drawn in this frame.
        getNetworkRoot().removeAllElements();
        // Covers paints that happen before construct has attached the tiles.
        if (reattachTree) {
            attachTilesToDataTree();
            reattachTree = false;
        }

        // Lays the tiles out again after a size, layout or path change, using the current root's
        // own rectangle.
        if (recreateTree) {
            startCreateTree(curRootTile.treeNode, curRootTile.rect, new Point2D.Double(curRootTile.rect.x, curRootTile.rect.y));
            recreateTree = false;
        }

        // Zoom in passes true (aspect fit), and zoom out passes false (remembered rectangle).
        switch (curAction) {
        case ACTION_ZOOM_IN:
            zoomTo(curTile, ZOOM_IN);
            break;
        case ACTION_ZOOM_OUT:
            zoomTo(curTile, ZOOM_OUT);
            break;
        default:
            // draw the tiles
            startDrawTree(curRootTile.treeNode);

            // draw any stored highlights
            TileChartHighlightModel[] highlights = cellModel.getTileChartModel().getHighlightModelList();
            // Highlights stored in the model are drawn after the tiles, so they appear above the
            // fills.
            if (highlights != null) {
                for (int ii = 0; ii < highlights.length; ii++) {
                    TileChartHighlightModel curHighlight = highlights[ii];
                    highlightTiles(curHighlight);
                }
            }

            // draws highlight tile for datatip
            if (curAction == ACTION_HIGHLIGHT && curTile != null && cellModel.getTileChartModel().getDataTipModel().isVisible()) {
                highlightTile(curTile, cellModel.getTileChartModel().getDataTipHighlightModel());
                curTile = null;
            }
            // The status line is redrawn on every plain paint, which also rebuilds its clickable
            // zones.
            drawStatusLine();
        }
    }

    /**
     * Draws a stored highlight set. Find sets match tile ids by text. Measure sets rank the
     * visible tiles by size or color and highlight those that meet the condition code. Nothing is
     * drawn during animation.
     */
    private void highlightTiles(TileChartHighlightModel highlightSet) {
        double number;
        int firstTileIndex, lastTileIndex, curIndex;
        Tile[] leafTiles;

        if (isAnimating) {
            return;
        }

        // Only tiles under the current root are considered, so highlights follow the zoom level.
        Enumeration depthEnum = curRootTile.treeNode.depthFirstEnumeration();
        DefaultMutableTreeNode curNode;
        DataTreeGroupNode curGroupNode;

        // type 2: find by text
        if (highlightSet.getType() == TileChartHighlightModel.TYPE_FIND) {
            // Case-insensitive matching uppercases both sides. Example: find "ca" with ignoreCase
            // against "California" compares the prefix "CA" with "CA" and matches.
            String compareStr = (highlightSet.isIgnoreCase()) ? highlightSet.getFindStr().toUpperCase() : highlightSet.getFindStr();

            while (depthEnum.hasMoreElements()) {
                curNode = (DefaultMutableTreeNode) depthEnum.nextElement();
                if (!curNode.isLeaf()) {
                    continue;
                }

                // Matches are tested on the group node above each response leaf, that is, on leaf
                // tiles.
                curGroupNode = (DataTreeGroupNode) curNode.getParent();
                String origStr = curGroupNode.getFormattedValue();
                // Without exact match, only a prefix as long as the find string is compared, so
                // shorter ids never match longer find strings.
                String thisStr = (highlightSet.isExactMatch()) ? origStr : origStr.substring(0, Math.min(compareStr.length(), origStr.length()));
                if (highlightSet.isIgnoreCase()) {
                    thisStr = thisStr.toUpperCase();
                }
                if (thisStr.equals(compareStr)) {
                    highlightTile((Tile) curGroupNode.getUserObject(), highlightSet);
                }
            }
        } else { // highlight by measure
            // Collects the tiles at the last visible level below the current root.
            final Vector v = new Vector();
            leafTiles = null;

            while (depthEnum.hasMoreElements()) {
                curNode = (DefaultMutableTreeNode) depthEnum.nextElement();
                // Response nodes are skipped; only group nodes carry tiles.
                if (!(curNode instanceof DataTreeGroupNode)) {
                    continue;
                }

                // check this. If numVisibleLevels == depth of tree - 1, will
                // this really return correct? Or will any node be a "leaf"?
                if (numVisibleLevels == curRootTile.treeNode.getDepth() - 1 && !isLeafTile(curNode)) {
                    continue;
                }

                // Keeps only tiles exactly numVisibleLevels below the current root.
                if (curNode.getLevel() - curRootTile.treeNode.getLevel() != numVisibleLevels) {
                    continue;
                }

                curGroupNode = (DataTreeGroupNode) curNode;

                // Highlight Color Values (response 20) => Exclude Missing Color Values from
                // Evaluation.
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    if (Double.isNaN(((Tile) curGroupNode.getUserObject()).colorValue)) {
                        continue;
                    }
                }

                // Tiles with a NaN color were left out above when ranking by color, so every
                // collected tile has a comparable value.
                v.add(curGroupNode.getUserObject());
            }

            // The conditions below treat index 0 as the smallest value, so the comparators must
            // sort in ascending order.
            leafTiles = new Tile[v.size()];
            leafTiles = (Tile[]) v.toArray(leafTiles);

            // After the color sort, tiles still marked as missing are dropped.
            if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                Arrays.sort(leafTiles, new ColorCompare());
                v.clear();
                for (int jj = 0; jj < leafTiles.length; jj++) {
                    if (leafTiles[jj].missingColor == null) {
                        v.add(leafTiles[jj]);
                    }
                }
                if (v.size() < leafTiles.length) {
                    leafTiles = new Tile[v.size()];
                    leafTiles = (Tile[]) v.toArray(leafTiles);
                }
            } else {
                // Tiles with zero or negative size come first after the size sort and are trimmed
                // off the front, so they can never be highlighted.
                Arrays.sort(leafTiles, new SizeCompare());
                int numInvalid = 0;
                while (numInvalid < leafTiles.length && leafTiles[numInvalid].sizeValue <= 0) {
                    numInvalid++;
                }

                if (numInvalid > 0) {
                    Tile[] newLT = new Tile[leafTiles.length - numInvalid];
                    System.arraycopy(leafTiles, numInvalid, newLT, 0, leafTiles.length - numInvalid);
                    leafTiles = newLT;
                }
            }

            // With nothing left to rank, nothing is highlighted.
            if (leafTiles.length <= 0) {
                return;
            }

            // The threshold or count that the condition code applies to.
            number = highlightSet.getValue();
            firstTileIndex = 0;
            lastTileIndex = 0;

            curIndex = 0;

            // The codes select index ranges of the sorted array. Any range that starts below zero
            // or ends past the array is ignored at the end.
            switch (highlightSet.getCondition()) {
            // Condition 10 highlights the last number tiles, then widens down over equal values.
            // Example: sizes [1,2,3,3,4] with number 2 start at index 3, and the tie pulls the
            // start back to index 2, giving 3, 3, 4.
            case 10:
                if (number <= 0) {
                    return;
                }

                lastTileIndex = leafTiles.length - 1;
                // When number is at least the tile count, every tile is included.
                firstTileIndex = (int) number < leafTiles.length ? leafTiles.length - (int) number : 0;

                // include ties
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    while (firstTileIndex > 0 && leafTiles[firstTileIndex].colorValue == leafTiles[firstTileIndex - 1].colorValue) {
                        firstTileIndex--;
                    }
                } else {
                    while (firstTileIndex > 0 && leafTiles[firstTileIndex].sizeValue == leafTiles[firstTileIndex - 1].sizeValue) {
                        firstTileIndex--;
                    }
                }
                break;
            // Condition 11 highlights the first number tiles and widens up over equal values.
            case 11:
                if (number <= 0) {
                    return;
                }

                lastTileIndex = (int) number < leafTiles.length ? ((int) number) - 1 : leafTiles.length - 1;

                // include ties
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    while (lastTileIndex < leafTiles.length - 1 && leafTiles[lastTileIndex].colorValue == leafTiles[lastTileIndex + 1].colorValue) {
                        lastTileIndex++;
                    }
                } else {
                    while (lastTileIndex < leafTiles.length - 1 && leafTiles[lastTileIndex].sizeValue == leafTiles[lastTileIndex + 1].sizeValue) {
                        lastTileIndex++;
                    }
                }
                break;
            // Condition 12 highlights tiles whose value equals number exactly. Values outside the
            // sorted range or with no exact match set the start to -1, so nothing is drawn.
            case 12:
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    // check in case outside Bounds
                    if (number < leafTiles[0].colorValue || number > leafTiles[leafTiles.length - 1].colorValue) {
                        curIndex = -1;
                        firstTileIndex = -1;
                    } else {
                        // Scans up to the first value not below number, then extends over all
                        // equal values.
                        while (leafTiles[curIndex].colorValue < number && curIndex < leafTiles.length - 1) {
                            curIndex++;
                        }

                        if (leafTiles[curIndex].colorValue != number) {
                            curIndex = -1;
                            firstTileIndex = -1;
                        } else {
                            firstTileIndex = curIndex++;
                            while (curIndex < leafTiles.length && leafTiles[curIndex].colorValue == number) {
                                curIndex++;
                            }
                        }
                    }
                } else {
                    // check in case outside Bounds
                    if (number < leafTiles[0].sizeValue || number > leafTiles[leafTiles.length - 1].sizeValue) {
                        curIndex = -1;
                        firstTileIndex = -1;
                    } else {
                        while (leafTiles[curIndex].sizeValue < number && curIndex < leafTiles.length - 1) {
                            curIndex++;
                        }

                        if (leafTiles[curIndex].sizeValue != number) {
                            curIndex = -1;
                            firstTileIndex = -1;
                        } else {
                            firstTileIndex = curIndex++;
                            while (curIndex < leafTiles.length && leafTiles[curIndex].sizeValue == number) {
                                curIndex++;
                            }
                        }
                    }
                }
                // The end is one before the first non-equal entry. When no match was found it
                // becomes -2, and the range check skips it.
                lastTileIndex = curIndex - 1;
                break;
            // Condition 13 highlights tiles strictly greater than number. If none are greater,
            // both ends equal the length and the range check skips them.
            case 13:
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    while (curIndex < leafTiles.length && leafTiles[curIndex].colorValue <= number) {
                        curIndex++;
                    }
                } else {
                    while (curIndex < leafTiles.length && leafTiles[curIndex].sizeValue <= number) {
                        curIndex++;
                    }
                }
                firstTileIndex = curIndex == leafTiles.length ? leafTiles.length : curIndex;
                lastTileIndex = curIndex < leafTiles.length ? leafTiles.length - 1 : leafTiles.length;
                break;
            // Condition 14 highlights from index 0 through the last tile strictly below number. -1
            // means no tile qualifies, and the loop then draws nothing.
            case 14:
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    // check in case outside Bounds
                    if (number < leafTiles[0].colorValue) {
                        curIndex = -1;
                    } else if (leafTiles[leafTiles.length - 1].colorValue < number) {
                        curIndex = leafTiles.length - 1;
                    } else {
                        curIndex = leafTiles.length - 1;
                        while (curIndex >= 0 && leafTiles[curIndex].colorValue >= number) {
                            curIndex--;
                        }
                    }
                } else {
                    // check in case outside Bounds
                    if (number < leafTiles[0].sizeValue) {
                        curIndex = -1;
                    } else if (leafTiles[leafTiles.length - 1].sizeValue < number) {
                        curIndex = leafTiles.length - 1;
                    } else {
                        curIndex = leafTiles.length - 1;
                        while (curIndex >= 0 && leafTiles[curIndex].sizeValue >= number) {
                            curIndex--;
                        }
                    }
                }
                // The start stays at 0, so the range always begins at the smallest tile.
                lastTileIndex = curIndex;
                break;
            // Condition 15 works like 13 but includes values equal to number.
            case 15:
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    while (curIndex < leafTiles.length && leafTiles[curIndex].colorValue < number) {
                        curIndex++;
                    }
                } else {
                    while (curIndex < leafTiles.length && leafTiles[curIndex].sizeValue < number) {
                        curIndex++;
                    }
                }
                firstTileIndex = curIndex == leafTiles.length ? leafTiles.length : curIndex;
                lastTileIndex = curIndex < leafTiles.length ? leafTiles.length - 1 : leafTiles.length;
                break;
            // Condition 16 works like 14 but includes values equal to number.
            case 16:
                if (highlightSet.getResponse() == TileChartHighlightModel.RESPONSE_COLOR) {
                    // check in case outside Bounds
                    if (number < leafTiles[0].colorValue) {
                        curIndex = -1;
                    } else if (leafTiles[leafTiles.length - 1].colorValue <= number) {
                        curIndex = leafTiles.length - 1;
                    } else {
                        curIndex = leafTiles.length - 1;
                        while (curIndex >= 0 && leafTiles[curIndex].colorValue > number) {
                            curIndex--;
                        }
                    }
                } else {
                    // check in case outside Bounds
                    if (number < leafTiles[0].sizeValue) {
                        curIndex = -1;
                    } else if (leafTiles[leafTiles.length - 1].sizeValue <= number) {
                        curIndex = leafTiles.length - 1;
                    } else {
                        curIndex = leafTiles.length - 1;
                        while (curIndex >= 0 && leafTiles[curIndex].sizeValue > number) {
                            curIndex--;
                        }
                    }
                }
                lastTileIndex = curIndex;
                break;
            default:
                break;
            }

            // Ranges with a negative start or an end past the array draw nothing; other ranges
            // highlight each tile in turn.
            if (firstTileIndex < 0 || lastTileIndex >= leafTiles.length) {
            } else {
                for (int ii = firstTileIndex; ii <= lastTileIndex; ii++) {
                    highlightTile(leafTiles[ii], highlightSet);
                }
            }
        }
    }

    /**
     * Highlight the indicated tile with the data tip style.
     *
     * @param tile The tile to highlight
     * @param highlightStyle not used; the data tip style is always drawn
     */
    public void highlightTile(Tile tile, final int highlightStyle) {
        // Builds a throwaway highlight model with style 31, one of the values the tool-tip branch
        // handles, and draws the tile with it.
        TileChartHighlightModel highlightModel = new TileChartHighlightModel("__DATATIP__", "");
        highlightModel.setStyle(31);
        highlightTile(tile, highlightModel);
    }

    /**
     * Highlight the indicated tile
     *
     * @param tile The tile to highlight
     * @param highlightModel The type of highlight to draw around the tile
     */
    public void highlightTile(Tile tile, TileChartHighlightModel highlightModel) {
        // Tiles with no area get no highlight, and nothing is drawn mid-animation because the
        // rectangles are interpolated.
        if (tile.sizeValue <= 0 || isAnimating) {
            return;
        }
        Channel channel = getChannel();

        // The style code picks the branch: tool tip, marker, border, text or image fill.
        final int highlightStyle = highlightModel.getStyle();
        switch (highlightStyle) {
        case 30:
        case 31:
        case 36:
        case 37:
            // tool tip styles
            if (highlightStyle != 35) {
                // The tip's text style, and its background from the model's solid fill.
                final TextStyle ts = highlightModel.getTextStyle();
                Color bg = highlightModel.getBackground().getSolidFillColor();

                // Compared with the window background, so the tip box can be shaded apart from it.
                final Color windowBG = cellModel.getTileChartModel().getBackgroundFillStyle().getSolidFillColor();

                // A tip background whose color matches the window is darkened by 15 per channel,
                // floored at 0. Example: (255,255,255) becomes (240,240,240).
                if (bg.getRed() == windowBG.getRed() && bg.getGreen() == windowBG.getGreen() && bg.getBlue() == windowBG.getBlue()) {
                    bg = new Color(Math.max(bg.getRed() - 15, 0), Math.max(bg.getGreen() - 15, 0), Math.max(bg.getBlue() - 15, 0), bg.getAlpha());
                }

                // The tip text comes from the tile, using the headings in idLabel.
                final String s = tile.toDataTip(highlightStyle, idLabel);

                channel.glSelect2DFont(ts.getFont());
                // Width and height are measured in the tip font and decide where the box fits.
                double tipWidth = channel.glGetTextWidth(s);
                final double textHeight = channel.glGetTextHeight(s);
                boolean leftOfTile = false;
                boolean arrowAtBottom = false;
                boolean supressArrow = false;
                // By default the tip starts at the tile's right edge.
                double posx = tile.rect.x + tile.rect.width;

                // put the tool tip on the side of the tile with more room
                if ((tile.rect.x - curRootTile.rect.x) > ((curRootTile.rect.x + curRootTile.rect.width) - (tile.rect.x + tile.rect.width))) {

                    // When there is more room between the root's left edge and the tile than
                    // between the tile and the root's right edge, the tip goes on the left.
                    posx = tile.rect.x;
                    leftOfTile = true;
                }

                // If the box plus pointer would cross the panel edge, the pointer is dropped and
                // the box moves to the tile's centre, shifted by ARROW_SIZE.
                if (leftOfTile && (tile.rect.x - (tipWidth + ARROW_SIZE)) < globalBounds.x) {
                    supressArrow = true;
                    posx = tile.rect.x + tile.rect.width / 2 + ARROW_SIZE;
                } else if (!leftOfTile && (tile.rect.x + tile.rect.width + (tipWidth + ARROW_SIZE) > globalBounds.x + globalBounds.width)) {
                    supressArrow = true;
                    posx = tile.rect.x + tile.rect.width / 2 - ARROW_SIZE;

                }

                // Second fallback once the pointer is dropped: a right-side tip that still
                // overruns the root goes to x 0, and a left-side tip that overruns is flipped to
                // the right of the root's left edge.
                if (!leftOfTile && supressArrow && (posx + tipWidth + ARROW_SIZE) > curRootTile.rect.x + curRootTile.rect.width) {
                    posx = 0;
                } else if (leftOfTile && supressArrow && (posx - (tipWidth + ARROW_SIZE)) < curRootTile.rect.x) {
                    posx = curRootTile.rect.x - ARROW_SIZE;
                    leftOfTile = false;
                }

                // The tip is vertically centred on the tile.
                double posy = tile.rect.y + tile.rect.height / 2;
                // A tile whose centre lies below half the root's height gets arrowAtBottom, which
                // extends the box from the pointer by +textHeight instead of -textHeight.
                if (posy < curRootTile.rect.height / 2) {
                    arrowAtBottom = true;
                }
                // Keeps the box inside the panel vertically by moving the anchor to the tile's
                // opposite edge when the box would cross globalBounds.
                if (!arrowAtBottom && posy + ARROW_THICKNESS / 2 - textHeight < globalBounds.y) {
                    posy = tile.rect.y + tile.rect.height - ARROW_THICKNESS / 2;
                } else if (arrowAtBottom && posy - ARROW_THICKNESS / 2 + textHeight > globalBounds.height) {
                    posy = tile.rect.y + ARROW_THICKNESS / 2;
                }

                // The pointer triangle is filled in the background color. With the pointer
                // dropped, the polygon is opened and closed with no vertices.
                channel.glColor(bg);
                channel.glPolygonMode(Channel.FILL);
                // Text alignment 0,0 matches the box edges computed below.
                channel.glBegin(Channel.POLYGON);
                channel.glTextAlign(0, 0);
                // Left-side tip: the pointer points right at the tile, and the box and text sit to
                // the left of the pointer.
                if (leftOfTile) {
                    if (!supressArrow) {
                        channel.glVertex(posx - ARROW_SIZE, posy + ARROW_THICKNESS / 2, 0);
                        channel.glVertex(posx - ARROW_SIZE, posy - ARROW_THICKNESS / 2, 0);
                        channel.glVertex(posx, posy, 0);
                    }
                    // Ends the triangle before the box and text are drawn.
                    channel.glEnd();
                    channel.glColor(SHADOW_COLOR);

                    // The box runs from just left of the pointer to 5 pixels past the text width.
                    if (arrowAtBottom) {
                        channel.glColor(bg);
                        channel.glRect(posx - ARROW_SIZE - 1, posy - ARROW_THICKNESS / 2, posx - ARROW_SIZE - (channel.glGetTextWidth(s) + 5),
                                posy - ARROW_THICKNESS / 2 + textHeight);
                    } else {
                        channel.glColor(bg);
                        channel.glRect(posx - ARROW_SIZE - 1, posy + ARROW_THICKNESS / 2, posx - ARROW_SIZE - (channel.glGetTextWidth(s) + 5),
                                posy + ARROW_THICKNESS / 2 - textHeight);
                    }
                    channel.glColor(ts.getColor());

                    // Text shadow is enabled only when the style has a visible shadow.
                    if (ts.getShadowStyle() != null && ts.getShadowStyle().isVisible()) {
                        channel.glEnable(Channel.TEXT_SHADOW);
                        channel.setShadowColor(ts.getShadowStyle().getColor());
                        channel.setShadowOffset((int) ts.getShadowStyle().getOffsetX().getMagnitude("px"),
                                (int) ts.getShadowStyle().getOffsetY().getMagnitude("px"));
                        channel.setShadowSoftness((float) ts.getShadowStyle().getSoftness());
                    }

                    // Text starts 2 pixels inside the box's far edge.
                    if (arrowAtBottom) {
                        channel.gl2DText(s, posx - ARROW_SIZE - (channel.glGetTextWidth(s) + 2), posy - ARROW_THICKNESS / 2 + textHeight, 0);
                    } else {
                        channel.gl2DText(s, posx - ARROW_SIZE - (channel.glGetTextWidth(s) + 2), posy + ARROW_THICKNESS / 2, 0);
                    }

                } else {
                    // Right-side tip: mirror of the left case, with the pointer pointing left at
                    // the tile.
                    if (!supressArrow) {
                        channel.glVertex(posx + ARROW_SIZE, posy + ARROW_THICKNESS / 2, 0);
                        channel.glVertex(posx + ARROW_SIZE, posy - ARROW_THICKNESS / 2, 0);
                        channel.glVertex(posx, posy, 0);
                    }
                    channel.glEnd();

                    channel.glColor(SHADOW_COLOR);

                    // The box begins at the pointer's end and extends 4 pixels past the text
                    // width.
                    if (arrowAtBottom) {
                        channel.glColor(bg);
                        channel.glRect(posx + ARROW_SIZE, posy - ARROW_THICKNESS / 2, posx + ARROW_SIZE + channel.glGetTextWidth(s) + 4, posy
                                - ARROW_THICKNESS / 2 + textHeight);
                    } else {
                        channel.glColor(bg);
                        channel.glRect(posx + ARROW_SIZE, posy + ARROW_THICKNESS / 2, posx + ARROW_SIZE + channel.glGetTextWidth(s) + 4, posy
                                + ARROW_THICKNESS / 2 - textHeight);
                    }

                    channel.glSelect2DFont(ts.getFont());

                    channel.glColor(ts.getColor());

                    if (ts.getShadowStyle() != null && ts.getShadowStyle().isVisible()) {
                        channel.glEnable(Channel.TEXT_SHADOW);
                        channel.setShadowColor(ts.getShadowStyle().getColor());
                        channel.setShadowOffset((int) ts.getShadowStyle().getOffsetX().getMagnitude("px"),
                                (int) ts.getShadowStyle().getOffsetY().getMagnitude("px"));
                        channel.setShadowSoftness((float) ts.getShadowStyle().getSoftness());
                    }
                    if (arrowAtBottom) {
                        channel.gl2DText(s, posx + ARROW_SIZE + 3, posy - ARROW_THICKNESS / 2 + textHeight, 0);
                    } else {
                        channel.gl2DText(s, posx + ARROW_SIZE + 3, posy + ARROW_THICKNESS / 2, 0);
                    }

                }
            }
            break;
        // Marker highlight: a point marker on the tile, centred by default. It is skipped when
        // there is no marker style or the symbol is -1.
        case 33:
            // marker
            if (highlightModel.getMarkerStyle() != null && highlightModel.getMarkerStyle().getSymbol() != -1) {
                // Marker size is taken in pixels from the style.
                final int markerSize = (int) highlightModel.getMarkerStyle().getSize().getMagnitude("px");
                double posx = tile.rect.x + tile.rect.width / 2;
                double posy = tile.rect.y + tile.rect.height / 2;
                // Offset that keeps the marker inside the tile: half the marker plus
                // MARKER_MARGIN. Example: a 10-pixel marker on a 40-pixel-tall tile gives an
                // offset of 8, so position 1 moves the marker 20-8 = 12 pixels from the centre.
                final double markerAdjust = markerSize / 2 + MARKER_MARGIN;

                // Positions 1, 3, 5 and 7 move the marker along one axis toward an edge midpoint;
                // 2, 4, 6 and 8 move it along both axes toward a corner. Other values keep it
                // centred.
                switch (highlightModel.getMarkerPosition()) {
                case 1:
                    posy += tile.rect.height / 2 - markerAdjust;
                    break;
                case 2:
                    posy += tile.rect.height / 2 - markerAdjust;
                    posx += tile.rect.width / 2 - markerAdjust;
                    break;
                case 3:
                    posx += tile.rect.width / 2 - markerAdjust;
                    break;
                case 4:
                    posy = posy - tile.rect.height / 2 + markerAdjust;
                    posx += tile.rect.width / 2 - markerAdjust;
                    break;
                case 5:
                    posy = posy - tile.rect.height / 2 + markerAdjust;
                    break;
                case 6:
                    posy = posy - tile.rect.height / 2 + markerAdjust;
                    posx = posx - tile.rect.width / 2 + markerAdjust;
                    break;
                case 7:
                    posx = posx - tile.rect.width / 2 + markerAdjust;
                    break;
                case 8:
                    posy += tile.rect.height / 2 - markerAdjust;
                    posx = posx - tile.rect.width / 2 + markerAdjust;
                    break;
                default:
                    break;
                }
                // The marker is drawn with a black edge and the style's fill color.
                channel.glEdgeColor(Color.black);
                channel.glColor(highlightModel.getMarkerStyle().getColor());

                channel.setMarkerType(highlightModel.getMarkerStyle().getSymbol());
                channel.setMarkerSize(markerSize);
                channel.glBegin(Channel.POINTS);
                channel.glVertex(posx, posy);
                channel.glEnd();
            }
            break;
        // Border highlight: outlines the tile with the highlight's line style.
        case 34:
            // border
            LineStyle curLS = highlightModel.getOutline();
            // The outline is skipped when there is no line style or its visibility policy is
            // 10202.
            if (curLS != null && curLS.getVisibilityPolicy() != 10202) {
                channel.glPolygonMode(Channel.LINE);
                channel.glLineWidth((int) curLS.getThickness().getMagnitude("px"));
                channel.glColor(curLS.getColor());
                channel.glRect(tile.rect.x, tile.rect.y, tile.rect.x + tile.rect.width, tile.rect.y + tile.rect.height);
            }
            break;
        // Text highlight: draws the tile's id in the highlight's text style, using the same
        // fitting rules as the normal labels.
        case 32:
            // text
            TextStyle curTS = highlightModel.getTextStyle();
            // Content code 10620 makes createTileLabel return the tile's idValue.
            final String labelText = createTileLabel(tile, 10620);
            if (labelText != "") {
                drawTileLabel(labelText, tile, curTS);
            }
            break;
        // Image-fill highlight: draws the model's image as a texture over the tile, tinted with
        // the tile's last fill color.
        case 38:
            // the highlight style is image fill
            if (highlightModel.getImage() != null) {
                // Sets the channel's texture environment before the image is bound.
                channel.glTexEnv(10, 2, 4);
                channel.glTexEnv(10, 1, 2);
                // No image, or an image without a positive height, draws nothing.
                final Image fillImage = highlightModel.getImage().getImage();
                if (fillImage != null) {

                    if (((highlightModel.getImage().getIconHeight() <= 0) || (highlightModel.getImage().getIconHeight() <= 0))) {
                        break;
                    }

                    channel.glTexImage2D(fillImage);
                    channel.glColor(tile.fillColor);
                    channel.glEnable(Channel.TEXTURE);
                    channel.glEnable(12);
                    channel.glPolygonMode(Channel.FILL);

                    // Fits the image inside the tile at its own aspect ratio, shrinks it to 85%
                    // and centres it. Example: a 100x50 image on an 80x80 tile becomes 80x40, then
                    // 68x34, offset by 6 and 23.
                    final double fillImageAspect = (double) highlightModel.getImage().getIconHeight() / highlightModel.getImage().getIconWidth();
                    final double tileAspect = tile.rect.height / tile.rect.width;
                    double destHeight, destWidth;
                    // A taller image than the tile uses the tile's full height; otherwise it uses
                    // the full width.
                    if (fillImageAspect > tileAspect) {
                        //use full height, shrink width
                        destHeight = tile.rect.height;
                        destWidth = destHeight / fillImageAspect;
                    } else {
                        //use full width, shrink height
                        destWidth = tile.rect.width;
                        destHeight = destWidth * fillImageAspect;
                    }

                    // The 85% scale leaves a margin between the image and the tile edge.
                    final double adjustFactor = 0.85;
                    destHeight *= adjustFactor;
                    destWidth *= adjustFactor;
                    // Centres the shrunken image inside the tile.
                    final double x1 = tile.rect.x + (tile.rect.width - destWidth) / 2;
                    final double y1 = tile.rect.y + (tile.rect.height - destHeight) / 2;
                    final double x2 = x1 + destWidth;
                    final double y2 = y1 + destHeight;
                    channel.glRect(x1, y1, x2, y2);
                    channel.glDisable(Channel.TEXTURE);

                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Every tile in the array is drawn in the data-tip style through the int overload.
     */
    public void highlightTiles(Tile[] tiles, int highlightStyle) {
        for (int ii = 0; ii < tiles.length; ii++) {
            highlightTile(tiles[ii], highlightStyle);
        }
    }

    /**
     * Lowest color value among the tiles that set the range, or positive infinity before any tile
     * has set it.
     */
    protected double getLowColorDataValue() {
        return lowColorDataValue;
    }

    protected double getHighColorDataValue() {
        return highColorDataValue;
    }

    /**
     * Setting the limits directly keeps attachTilesToDataTree from copying the data range over
     * them, because they are no longer infinite.
     */
    protected void setLowColorLegendValue(double l) {
        lowColorLegendValue = l;
    }

    protected double getLowColorLegendValue() {
        return lowColorLegendValue;
    }

    protected void setHighColorLegendValue(double h) {
        highColorLegendValue = h;
    }

    protected double getHighColorLegendValue() {
        return highColorLegendValue;
    }

    /**
     * Each setter reruns mapColors. mapColors does nothing while both arrays are set but differ in
     * length.
     */
    protected void setLegendColorPositions(double[] pos) {
        legendColorPositions = pos;
        mapColors();
    }

    protected double[] getLegendColorPositions() {
        return legendColorPositions;
    }

    /**
     * Stores the spectrum colors and remaps them to the current positions.
     */
    protected void setLegendColors(Color[] cols) {
        legendColors = cols;
        mapColors();
    }

    protected Color[] getLegendColors() {
        return legendColors;
    }

    /**
     * Draws the status line along the bottom edge and rebuilds its zones. Non-OLAP data gets one
     * element per id level, annotated with the zoomed value; OLAP data gets one element per
     * hierarchy. Zones that respond to clicks are added to activeStatusAL, and all zones are
     * chained into categoryLabelZoneList.
     */
    private void drawStatusLine() {
        int ii, numOtherLevels = 0;
        final TileChartModel graphModel = cellModel.getTileChartModel();
        final Channel channel = getChannel();
        double curX, oldX;
        LabelZoneList thisLZL = null;
        LabelZoneList curLZL = null;
        LabelZoneList lastLZL = null;
        // Zones in drawing order, chained together after the loop.
        final ArrayList lzlAL = new ArrayList();

        // A null or hidden status style draws nothing and leaves the active zones empty.
        final TextStyle statusTS = graphModel.getStatusLineTextStyle();
        double labelHeight = 0;

        // Old zones are dropped first, so clicks never hit labels from an earlier layout.
        activeStatusAL.clear();

        // The label height from the status font sets the height of every zone.
        if (statusTS != null && statusTS.isVisible()) {
            channel.glSelect2DFont(statusTS.getFont());
            labelHeight = channel.glGetTextHeight();

            channel.glTextAlign(0, 0);

            if (statusTS.getShadowStyle() != null && statusTS.getShadowStyle().isVisible()) {
                channel.glEnable(Channel.TEXT_SHADOW);
                channel.setShadowColor(statusTS.getShadowStyle().getColor());
                channel.setShadowOffset((int) statusTS.getShadowStyle().getOffsetX().getMagnitude("px"),
                        (int) statusTS.getShadowStyle().getOffsetY().getMagnitude("px"));
                channel.setShadowSoftness((float) statusTS.getShadowStyle().getSoftness());
            }
            // Labels start at the root margin and move right by each element's returned width.
            curX = globalBounds.x + ROOT_MARGIN;
            oldX = curX;
            // Non-OLAP example: levels Region, State, City, zoomNames [Ohio, West] and detail
            // level 1 draw "Region (West)" and "State (Ohio)" underlined, then "City" in bold.
            if (!isOLAPData()) {
                // Each other entry in zoomNames adds one element and raises numOtherLevels, so ii
                // - numOtherLevels stays on the same variable for the next pass.
                for (ii = 0; ii < idVariableArray.length + numOtherLevels; ii++) {
                    boolean bold = false;
                    boolean underline = false;
                    boolean arrowAfter = true;
                    String name = idVariableArray[ii - numOtherLevels].getLabel();

                    // zoomNames is innermost first, so index size-ii-1 gives the zoom value for
                    // status position ii.
                    if (zoomNames.size() > ii) {
                        String curZoomName = ((String) zoomNames.get(zoomNames.size() - ii - 1)).trim();
                        // A zoom into an other tile draws "<label> Level" and moves on without a
                        // zone, so the same level is drawn again with the next zoom name.
                        if (curZoomName.equals(cellModel.getTileChartModel().getOtherLabel())) {
                            String otherName = "<" + curZoomName + "> " + name;
                            channel.glColor(statusTS.getColor());
                            curX = drawStatusLineElement(statusTS.getFont(), otherName, curX, false, true, true);
                            numOtherLevels++;
                            continue;
                        }
                        // Zoomed levels show the value they are zoomed to in parentheses.
                        name = name + " (" + curZoomName + ")";
                    }

                    // The last element gets no trailing arrow.
                    if (ii == idVariableArray.length + numOtherLevels - 1) {
                        arrowAfter = false;
                    }

                    // for each zoomed level, we underline
                    if (ii <= zoomNames.size() - 1) {
                        // Levels above the current zoom are underlined. The next getDetailLevel
                        // levels are bold as the visible detail.
                        underline = true;
                    } // for detail levels below the zoom levels, label bold
                    else if (ii < zoomNames.size() + graphModel.getDetailLevel()) {
                        // Levels below the visible detail are drawn plain.
                        bold = true;
                    }

                    channel.glColor(statusTS.getColor());
                    curX = drawStatusLineElement(statusTS.getFont(), name, curX, bold, underline, arrowAfter);
                    // Each zone spans from the previous x to the new x, so clicks resolve by x
                    // position.
                    final Rectangle2D.Double labelRect = new Rectangle2D.Double(oldX, globalBounds.height - globalBounds.height, curX - oldX, labelHeight);
                    thisLZL = new LabelZoneList(labelRect, idVariableArray[ii - numOtherLevels].getColumnName(), name, null);
                    lzlAL.add(thisLZL);
                    // Only underlined (zoomed) levels and OLAP level variables are clickable.
                    if (underline || idVariableArray[ii - numOtherLevels] instanceof OLAPLevelVariable) {
                        activeStatusAL.add(thisLZL);
                    }
                    oldX = curX;
                }
            } else {
                // OLAP data shows one element per hierarchy, emitted when the next id variable
                // belongs to a different hierarchy.
                String curHier;
                String prevHier = ((OLAPLevelVariable) idVariableArray[0]).getHierachyName();
                // Starts at 1 so each variable is compared with the hierarchy of the one before
                // it.
                for (ii = 1; ii < idVariableArray.length + numOtherLevels; ii++) {
                    curHier = ((OLAPLevelVariable) idVariableArray[ii]).getHierachyName();
                    // At a hierarchy change, the previous hierarchy's label is drawn with a
                    // trailing arrow and becomes an active zone.
                    if (!curHier.equals(prevHier)) { // new hier
                        String label = ((OLAPLevelVariable) idVariableArray[ii - 1]).getHierachyLabel();
                        channel.glColor(statusTS.getColor());
                        curX = drawStatusLineElement(statusTS.getFont(), label, curX, false, false, true);
                        final Rectangle2D.Double labelRect = new Rectangle2D.Double(oldX, globalBounds.height - globalBounds.height, curX - oldX, labelHeight);
                        thisLZL = new LabelZoneList(labelRect, prevHier, label, null);
                        lzlAL.add(thisLZL);
                        activeStatusAL.add(thisLZL);
                        oldX = curX;
                        prevHier = curHier;
                    }
                }
                // The last hierarchy is drawn after the loop, without an arrow.
                String label = ((OLAPLevelVariable) idVariableArray[idVariableArray.length - 1]).getHierachyLabel();
                channel.glColor(statusTS.getColor());
                curX = drawStatusLineElement(statusTS.getFont(), label, curX, false, false, false);
                final Rectangle2D.Double labelRect = new Rectangle2D.Double(oldX, globalBounds.height - globalBounds.height, curX - oldX, labelHeight);
                thisLZL = new LabelZoneList(labelRect, prevHier, label, null);
                lzlAL.add(thisLZL);
                activeStatusAL.add(thisLZL);
            }
            // Rebuilds the zones as a linked list from the back, so the head is the first element.
            // Example: [A, B, C] becomes A → B → C.
            lastLZL = null;
            for (ii = lzlAL.size() - 1; ii >= 0; ii--) {
                thisLZL = (LabelZoneList) lzlAL.get(ii);
                curLZL = new LabelZoneList(thisLZL.getShape(), thisLZL.getName(), thisLZL.getLabel(), lastLZL);
                lastLZL = curLZL;
            }
            // Stays unchanged when the status style is hidden, because the chain is built only
            // inside the visible branch.
            categoryLabelZoneList = curLZL;
        }
        // Shadow is turned off even when the status line was not drawn, so it does not leak into
        // later drawing.
        channel.glDisable(Channel.TEXT_SHADOW);
    }

    // returns end location for x (where the next X start)
    private double drawStatusLineElement(Font f, String name, double xLoc, boolean bold, boolean underlined, boolean arrowAfter) {
        // Returns the x where the next element starts: after the text, plus the arrow and its
        // spacing when an arrow is drawn.
        double newX = xLoc;
        Font elementFont;
        final Channel channel = getChannel();
        // Bold and plain are derived from the status font, which keeps its family and size.
        if (bold) {
            elementFont = f.deriveFont(Font.BOLD);
        } else {
            elementFont = f.deriveFont(Font.PLAIN);
        }
        channel.glSelect2DFont(elementFont);

        channel.glTextAlign(0, 0);
        // Text is placed at the panel height, the line reserved below the root area by
        // sizeOrigRootTile.
        channel.gl2DText(name, xLoc, globalBounds.height, 0);
        newX += channel.glGetTextWidth(name);
        // The arrow is one "n" wide. Its gap and head size are a quarter of an "a", rounded up.
        // Example: "n" and "a" both 7 wide give a 2-pixel gap and advance x by 7 + 3*2 = 13.
        if (arrowAfter) {
            // The arrow is measured in the current element's font, so bold and plain elements get
            // arrows of their own width.
            final double ARROW_WIDTH = channel.glGetTextWidth("n");
            final double ARROW_SPACE = Math.ceil(channel.glGetTextWidth("a") * .25);
            final double arrowLineBeginX = newX + ARROW_SPACE;
            final double arrowLineEndX = arrowLineBeginX + ARROW_WIDTH;
            final double arrowHeadTopX = arrowLineEndX - ARROW_SPACE;
            final double arrowHeadBottomX = arrowHeadTopX;
            // The arrow line is drawn at half a text height from the text baseline.
            final double arrowLineY = Math.ceil((globalBounds.height - channel.glGetTextHeight() / 2));
            final double arrowHeadTopY = arrowLineY - ARROW_SPACE;
            final double arrowHeadBottomY = arrowLineY + ARROW_SPACE;

            // draw arrow
            channel.glLineWidth(1.0F);
            // draw line
            channel.glBegin(Channel.LINE_STRIP);
            channel.glVertex(arrowLineBeginX, arrowLineY, 0);
            channel.glVertex(arrowLineEndX, arrowLineY, 0);
            channel.glVertex(arrowHeadTopX, arrowHeadTopY, 0);
            channel.glEnd();
            // draw arrow head
            channel.glBegin(Channel.LINE_STRIP);
            channel.glVertex(arrowLineEndX, arrowLineY, 0);
            channel.glVertex(arrowHeadBottomX, arrowHeadBottomY, 0);
            channel.glEnd();
            // Moves past the arrow plus a gap on each side and one before the next text.
            newX += ARROW_WIDTH + ARROW_SPACE * 3;
        }

        // Underlines mark zoomed levels in blue, a little above the bottom of the text box.
        if (underlined) {
            channel.glLineWidth(1.0F);
            channel.glColor(Color.blue);
            channel.glBegin(Channel.LINE_STRIP);
            // The underline sits 20% of the text height up from the bottom.
            final double underlineAjustment = channel.glGetTextHeight() * .2;
            final double textBottom = globalBounds.height - channel.glGetTextHeight() + underlineAjustment;
            channel.glVertex(xLoc, textBottom, 0);
            channel.glVertex(xLoc + channel.glGetTextWidth(name), textBottom, 0);
            channel.glEnd();
        }
        return (newX);
    }

    /**
     * Draws with labels and edges.
     */
    private void startDrawTree(DefaultMutableTreeNode curNode) {
        startDrawTree(curNode, true);
    }

    /**
     * Draws the subtree below the given node, then the selection overlays on top.
     */
    private void startDrawTree(DefaultMutableTreeNode curNode, boolean drawLabelsAndEdges) {
        // Overlays from the previous frame are dropped before drawTree collects new ones.
        highRects.clear();
        // Starts the recursion at generation 0 relative to the given node.
        drawTree(curNode, 0, drawLabelsAndEdges);

        //
        // we want any selection highlights drawn at the end, so they
        // don't end up being over-drawn
        //

        final Channel channel = getChannel();

        // Overlays are filled and edged with their own selection and accent colors.
        channel.glPolygonMode(Channel.FILL_EDGE_2);
        final Iterator hri = highRects.iterator();
        while (hri.hasNext()) {
            final HighlightRectangle hr = (HighlightRectangle) hri.next();
            channel.glColor(hr.color);
            channel.glEdgeColor(hr.edgeColor);
            channel.glRect(hr.rect.x, hr.rect.y, hr.rect.x + hr.rect.width, hr.rect.y + hr.rect.height);
        }
    }

    /**
     * Hands the legend colors and positions to the continuous mapper, padding the positions so
     * they span 0 to 1 with the end colors repeated. Example: positions [0.2, 0.8] with [red,
     * blue] become [0, 0.2, 0.8, 1] with [red, red, blue, blue].
     */
    private void mapColors() {
        Color[] colors = getLegendColors();
        double[] values = getLegendColorPositions();
        // Arrays of different lengths leave the mapper as it is.
        if (values != null && colors.length != values.length) {
            return;
        }

        // A first position above 0 gets a leading 0 that repeats the first color.
        if ((values != null) && (values[0] > 0)) {
            double[] newVals = new double[values.length + 1];
            Color[] newCols = new Color[colors.length + 1];
            newVals[0] = 0.0;
            newCols[0] = colors[0];
            for (int ii = 0; ii < values.length; ii++) {
                newVals[ii + 1] = values[ii];
                newCols[ii + 1] = colors[ii];
            }
            values = newVals;
            colors = newCols;
        }

        // A last position below 1 gets a trailing 1 that repeats the last color.
        if ((values != null) && (values[values.length - 1] < 1)) {
            double[] newVals = new double[values.length + 1];
            Color[] newCols = new Color[colors.length + 1];
            for (int ii = 0; ii < values.length; ii++) {
                newVals[ii] = values[ii];
                newCols[ii] = colors[ii];
            }
            newVals[values.length] = 1.0;
            newCols[colors.length] = colors[colors.length - 1];
            values = newVals;
            colors = newCols;
        }

        // Only a continuous mapper takes spectrum colors and positions. Other mappers are just
        // initialized again.
        if (colorMapper instanceof ContinuousRangeToColorMapper) {
            // With colors but no positions, the colors are spread evenly from 0 to 1.
            if (colors != null) {
                ((ContinuousRangeToColorMapper) colorMapper).setColorSpectrumColors(colors);
                // Positions are spread evenly when none are given or the counts still differ.
                if ((values == null) || (values.length < 1) || colors.length != values.length) {
                    values = distributePositionsEvenly(colors.length);
                }
                ((ContinuousRangeToColorMapper) colorMapper).setColorSpectrumValues(values);
            }
            ((ContinuousRangeToColorMapper) colorMapper).input.connectFrom(missingVals);
        }
        // The mapper is initialized again after every change, so the new spectrum and input take
        // effect.
        colorMapper.init(new AInitAction());
    }

    /**
     * Returns the selected fraction of a tile. Each observation read without a missing value
     * counts. Selected observations add their percentage, or set the total to 1 when there is no
     * percentage variable, and the total is divided by the count. Example: 4 observations with two
     * selected at 0.5 and 1 give 1.5/4 = 0.375; without percentages the result is 1/4.
     */
    private double isSelected(Tile tile) {
        double d1 = 0, d2 = 0;
        double selectedPercentage = 0;
        int count = 0;

        // The tile's node must be a group node that lists the observation indices it covers.
        DataTreeGroupNode gn = (DataTreeGroupNode) tile.treeNode;

        // Each observation index under the tile is checked for selection.
        final Iterator iter = gn.getValueIndexIterator();
        while (iter.hasNext()) {
            Integer bigI = (Integer) iter.next();
            try {
                d1 = ((NumericVariable) sizeSelectionVariable).value.getValue(bigI.intValue());
                d2 = ((NumericVariable) colorSelectionVariable).value.getValue(bigI.intValue());
                count++;

                // An observation counts as selected when either selection flag is positive.
                if (d1 > 0 || d2 > 0) {
                    if (selectedPercentageVariable != null) {
                        selectedPercentage += selectedPercentageVariable.value.getValue(bigI.intValue());
                    } else {
                        selectedPercentage = 1;
                    }
                }
            } catch (MissingValueException e) {
            }
        }

        // average out selectedPercentageVariable results across the
        // different observations
        if (count != 0) {
            // With no readable observations the total stays 0 and is not divided.
            selectedPercentage /= count;
        }
        return (selectedPercentage);
    }

    /**
     * Draws the tiles of one generation below the current root, recursing first so that parents'
     * outlines and labels go on top. Leaf tiles and tiles at the last visible generation are
     * filled with a mapped color. gen counts from the current root, and numVisibleLevels caps the
     * depth.
     */
    private void drawTree(DefaultMutableTreeNode curNode, int gen, boolean drawLabelsAndEdges) {
        // Stops once the visible depth is reached, so deeper tiles are not drawn.
        if (gen >= numVisibleLevels) {
            return;
        }

        TileChartModel graphModel = cellModel.getTileChartModel();
        DefaultMutableTreeNode child;
        Tile childObs;
        int jj = 0;
        Channel channel = getChannel();

        // Children are drawn in tree order; the layout has already placed their rectangles.
        int numChildren = curNode.getChildCount();
        for (jj = 0; jj < numChildren; jj++) {
            child = (DefaultMutableTreeNode) curNode.getChildAt(jj);
            // Response nodes hold values only and have no rectangle.
            if (child instanceof DataTreeResponseNode) {
                continue;
            }

            childObs = (Tile) child.getUserObject();

            // A tile without a rectangle was not reached by the layout and is left out.
            if (childObs.rect == null) {
                // skip tiles that have not been laid out
                continue;
            }

            // Edge color and centred alignment are reset for each child, because nested calls
            // change them.
            channel.glEdgeColor(Color.black);
            channel.glTextAlign(1, 1);

            // recurse into intermediate levels above the last visible one,
            // then draw their outlines and labels
            if (!isLeafTile(child) && gen < numVisibleLevels - 1) {
                // Draws the children first, so the outline and label below go over them.
                drawTree(child, gen + 1, drawLabelsAndEdges);

                // Outlines and labels for intermediate levels use the styles for generation gen+1.
                if (drawLabelsAndEdges && childObs.sizeValue > 0) {
                    final LineStyle curLS = graphModel.getOutlineLineStyle(gen + 1);
                    final AdvancedTextStyle curTS = graphModel.getTileLabelStyle(gen + 1);

                    // The outline is skipped when the line style's visibility policy is 10202.
                    if (curLS != null && curLS.getVisibilityPolicy() != 10202) {
                        channel.glPolygonMode(Channel.LINE);
                        channel.glLineWidth((int) curLS.getThickness().getMagnitude("px"));
                        channel.glColor(curLS.getColor());

                        drawTileShape(channel, childObs.rect, null, curLS.getColor());
                    }

                    // Intermediate levels are labelled with their id.
                    if (curTS != null && curTS.isVisible()) {
                        final String labelText = createTileLabel(childObs, 10620);
                        if (labelText != "") {
                            drawTileLabel(labelText, childObs, curTS);
                        }
                    }
                }
            }

            // Fills leaf tiles at any visible generation, and non-leaf tiles at the last visible
            // generation, which stand in for their hidden detail.
            if ((isLeafTile(child) && gen < numVisibleLevels || !isLeafTile(child) && gen == numVisibleLevels - 1) && childObs.sizeValue > 0) {
                /*
                 * Draw any leaves or the intermediate level given no detail
                 */

                Color fillColor = Color.LIGHT_GRAY; // default color

                // Falls back to the default outline style (index -1) when the generation has none.
                LineStyle curLS = graphModel.getOutlineLineStyle(gen + 1);
                if (curLS == null) {
                    curLS = graphModel.getOutlineLineStyle(-1);
                }

                // Uses the data label style when the model's data label level lies below the
                // visible levels.
                AdvancedTextStyle curTS = graphModel.getTileLabelStyle(gen + 1);
                // Compares the model's data label level with the visible depth to pick the label
                // style.
                if (graphModel.getDataLabelLevel() > numVisibleLevels) {
                    curTS = graphModel.getDataLabelTextStyle();
                }

                // The missing-value fill is forced opaque, so missing tiles do not show through.
                Color missingColor = graphModel.getDataElementStyles().getMissingFillStyle().getSolidFillColor();
                // The alpha is dropped and the red, green and blue channels are kept.
                if (missingColor.getAlpha() < 255) {
                    missingColor = new Color(missingColor.getRed(), missingColor.getGreen(), missingColor.getBlue());
                }

                // Starts from the tile's own color value, before any mapping.
                double curColorValue = childObs.colorValue;
                if (cellModel.isColorVariableDiscrete()) {
                    curColorValue = Math.min(highColorLegendValue, curColorValue);
                    curColorValue = Math.max(lowColorLegendValue, curColorValue);
                }

                // Missing colors always win, whatever the color mode.
                if (childObs.missingColor != null) {
                    fillColor = missingColor;
                } else if (!cellModel.isColorVariableDiscrete()) {
                    // The model's discrete-range mapper, when it has one, maps the raw value
                    // directly.
                    ColorMapper discreteColorMapper = cellModel.getColorMapper();
                    if (discreteColorMapper != null && discreteColorMapper instanceof DiscreteRangeToColorMapper) {
                        fillColor = ((DiscreteRangeToColorMapper) discreteColorMapper).getValue(curColorValue);
                    } else {
                        // Otherwise the value is scaled to 0..1 between the legend limits.
                        // Example: limits 0 and 200 with a value of 50 give 0.25.
                        double colorInput = 0;

                        // When the limits are within 1e-7 of each other, the middle of the
                        // spectrum (0.5) is used instead of dividing by almost zero.
                        if (Math.abs(highColorLegendValue - lowColorLegendValue) < 1e-07) {
                            colorInput = 0.5;
                        } else {
                            colorInput = (curColorValue - lowColorLegendValue) / (highColorLegendValue - lowColorLegendValue);
                        }

                        // Values outside the legend limits get the out-of-range fill instead of a
                        // spectrum color.
                        if (curColorValue < lowColorLegendValue || curColorValue > highColorLegendValue) {
                            fillColor = cellModel.getTileChartModel().getDataElementStyles().getOutOfRangeFillStyle().getSolidFillColor();
                        } else {
                            fillColor = ((ContinuousRangeToColorMapper) colorMapper).getValue(colorInput);
                        }
                    }
                } else {
                    // In discrete mode, the category label is looked up in the string color map.
                    fillColor = colorMap.getValue(childObs.colorLabel);
                }

                // Used when no mapper produced a color.
                if (fillColor == null) {
                    // fallback when no color could be mapped
                    fillColor = Color.ORANGE;
                }

                // The chosen fill color and solid polygon mode apply to the tile rectangle below.
                channel.glColor(fillColor);
                channel.glPolygonMode(Channel.FILL);

                // With edges enabled, the tile is filled and edged in one pass using its outline
                // style.
                if (drawLabelsAndEdges) {
                    if (curLS != null && curLS.getVisibilityPolicy() != 10202 && childObs.sizeValue > 0) {
                        channel.glPolygonMode(Channel.FILL_EDGE);
                        channel.glLineWidth((int) curLS.getThickness().getMagnitude("px"));
                        Color edgeColor = curLS.getColor();
                        // An edge color equal to the fill is darkened, so the tile boundary stays
                        // visible.
                        if (edgeColor.equals(fillColor)) {
                            edgeColor = edgeColor.darker();
                        }
                        channel.glEdgeColor(edgeColor);
                    }
                }

                // The fill color is stored on the tile, and the image-fill highlight tints its
                // texture with it.
                childObs.fillColor = fillColor;
                // Tiles without area are not drawn.
                if (childObs.sizeValue > 0) {

                    drawTileShape(channel, childObs.rect, fillColor, curLS.getColor());
                }
                // if any selection was made in a linked chart,
                // save that info for use later

                if (sizeSelectionVariable != null && colorSelectionVariable != null) {
                    // Selection information from linked views is collected here and drawn at the
                    // end by startDrawTree.
                    double selectedPercentage = isSelected(childObs);
                    if (selectedPercentage > 0) {
                        // Tiles at the last visible generation record 100 as the selected amount;
                        // deeper tiles record the fraction from isSelected.
                        final HighlightRectangle hr = new HighlightRectangle(cellModel.getTileChartModel().getBrushModel().getSelectionColor(),
                                cellModel.getTileChartModel().getBrushModel().getSelectionAccentColor(), childObs.rect,
                                gen == (numVisibleLevels - 1) ? 100 : selectedPercentage);
                        highRects.add(hr);
                    }
                }
                // sizeValue > 0 is there so we don't label rects
                // which aren't visible
                if (drawLabelsAndEdges && curTS != null && curTS.isVisible() && childObs.sizeValue > 0) {
                    final String labelText = createTileLabel(childObs, 10620);

                    if (labelText != "") {
                        drawTileLabel(labelText, childObs, curTS);
                    }
                }
            }
        }
    }

    /**
     * Turns a content code into label text: 10620 gives the id, 10606 the formatted size and 10607
     * the formatted color. Any other code gives an empty label, which callers skip.
     */
    private String createTileLabel(Tile tt, int labelContent) {
        String thisLabel = "";
        // Only these three content codes produce text.
        switch (labelContent) {
        case 10620:
            thisLabel = tt.idValue;
            break;
        case 10606:
            thisLabel = tt.formattedSize;
            break;
        case 10607:
            thisLabel = tt.formattedColor;
            break;
        default:
            break;
        }
        return thisLabel;
    }

    /**
     * Fits a label inside the tile with a 7-pixel margin. It is tried as is, then split into
     * lines, then rotated 90 degrees in tiles taller than wide, then in a smaller font. The label
     * is drawn only if the final measured size fits.
     */
    private void drawTileLabel(String label, Tile tile, TextStyle ts) {
        // All measuring and drawing use the shared channel.
        Channel channel = getChannel();

        // this mechanism reduces font when text doesn't fit
        Font smallerFont;
        // Bold fonts of 12pt or less are not shrunk. Other fonts shrink to 70%, for example 20pt
        // to 14pt.
        if ((ts.getFont().getStyle() == Font.BOLD) && ts.getFont().getSize2D() <= 12) {
            smallerFont = ts.getFont();
        } else {
            smallerFont = ts.getFont().deriveFont((float) ((ts.getFont().getSize2D()) * .7));
        }
        // Measuring starts in the full-size font.
        channel.glSelect2DFont(ts.getFont());

        // reserve some room for the label margin
        int maxLabelWidth = (int) (tile.rect.width) - 7;
        // Example: a 60x30 tile allows 53x23 pixels of label.
        int maxLabelHeight = (int) (tile.rect.height) - 7;

        // Initial size of the label on one line in the full-size font.
        double labelWidth = channel.glGetTextWidth(label);
        double labelHeight = channel.glGetTextHeight(label);

        // Stays 0 unless the vertical layout below is chosen.
        int angle = 0;
        String newLabel;

        // A label that fits its width on one line skips all fitting steps.
        if (labelWidth > maxLabelWidth) {
            // try splitting the label
            newLabel = splitLabel(label, ts.getFont(), maxLabelWidth, channel);
            // if splitting the label solved problem, use new label
            if (channel.glGetTextWidth(newLabel) <= maxLabelWidth && channel.glGetTextHeight(newLabel) <= maxLabelHeight) {
                // A split that fits both dimensions replaces the label.
                label = newLabel;
                labelWidth = channel.glGetTextWidth(label);
                labelHeight = channel.glGetTextHeight(label);
            } // try switching layout to vertical
            else {
                // Only tiles taller than wide try rotation, and in that mode width and height swap
                // roles when measuring.
                if (tile.rect.width < tile.rect.height) {
                    // try to vertically split to fix it
                    angle = 90;

                    // Splits against the tile's height, which is the line length once rotated.
                    newLabel = splitLabel(label, ts.getFont(), maxLabelHeight, channel);

                    // use the label, only if it solves the problem
                    if (channel.glGetTextWidth(newLabel) <= maxLabelHeight && channel.glGetTextHeight(newLabel) <= maxLabelWidth) {
                        // The rotated label's width and height come from its measured height and
                        // width.
                        label = newLabel;
                        // The measured height becomes the label's horizontal extent after the
                        // 90-degree turn.
                        labelWidth = channel.glGetTextHeight(label);
                        labelHeight = channel.glGetTextWidth(label);
                    }

                    // If the rotated label is still too long, the smaller font is tried.
                    if (labelWidth > maxLabelHeight) {
                        // vertical didn't fit. Try shrinking the font
                        channel.glSelect2DFont(smallerFont);
                        // The split is measured in the smaller font, which is now selected.
                        newLabel = splitLabel(label, ts.getFont(), maxLabelHeight, channel);

                        // use the label, only if it solves the problem
                        if (channel.glGetTextWidth(newLabel) <= maxLabelHeight && channel.glGetTextHeight(newLabel) <= maxLabelWidth) {
                            // The rotated label in the smaller font is used only if it fits.
                            label = newLabel;
                            labelWidth = channel.glGetTextHeight(label);
                            labelHeight = channel.glGetTextWidth(label);
                        }
                    }
                } else {
                    // try a smaller font
                    channel.glSelect2DFont(smallerFont);

                    // Wide tiles retry the split label from the first attempt in the smaller font.
                    if (channel.glGetTextWidth(newLabel) <= maxLabelWidth && channel.glGetTextHeight(newLabel) <= maxLabelHeight) {
                        label = newLabel;
                        labelWidth = channel.glGetTextWidth(label);
                        labelHeight = channel.glGetTextHeight(label);
                    }
                }
            }
        }

        // Shadow is applied only for a visible shadow style and turned off again after drawing.
        if (ts.getShadowStyle() != null && ts.getShadowStyle().isVisible()) {
            channel.glEnable(Channel.TEXT_SHADOW);
            channel.setShadowColor(ts.getShadowStyle().getColor());
            channel.setShadowOffset((int) ts.getShadowStyle().getOffsetX().getMagnitude("px"),
                    (int) ts.getShadowStyle().getOffsetY().getMagnitude("px"));
            channel.setShadowSoftness((float) ts.getShadowStyle().getSoftness());
        }
        // Text color comes from the style after all fitting is done.
        channel.glColor(ts.getColor());
        // A label that still does not fit after every attempt is not drawn.
        if (labelWidth <= maxLabelWidth && labelHeight <= maxLabelHeight) {
            channel.gl2DText(label, tile.rect.x + tile.rect.width / 2, tile.rect.y + tile.rect.height / 2, 0, angle);
        }
        // Shadow is always turned off before returning.
        channel.glDisable(Channel.TEXT_SHADOW);
    }

    /**
     * Wraps a label onto more and more lines until it fits the limit or there are as many breaks
     * as words. Each line is filled until the text so far reaches its share of the original
     * length. Example: "New York City Area" (18 characters) with one break aims at 9 characters
     * and gives "New York\nCity Area".
     */
    private String splitLabel(String lab, Font f, int limit, Channel ch) {
        String newLab = lab;
        // A label that already fits is returned unchanged.
        if (ch.glGetTextWidth(lab) < limit) {
            return (lab); // have enough room
        }
        // Number of line breaks in the current attempt, raised by one per pass.
        int numBreaks = 0;
        int strLen = lab.length();
        // Words are split on single whitespace characters.
        String[] bits = lab.split("\\s");
        int jj;

        // A single word cannot be wrapped and is returned as is.
        if (bits.length == 1) {
            return (lab); // only one word...can't split lines at
        }

        // (it's still too long!)
        while (ch.glGetTextWidth(newLab) > limit && numBreaks < bits.length) {
            // nn is the next word to place; each pass rebuilds the label from the first word.
            int nn = 0;
            // Each pass adds one more line break.
            numBreaks++;
            newLab = "";

            // break into numBreaks pieces
            for (jj = 0; jj < numBreaks; jj++) {
                // Line jj takes words until the label so far reaches (jj+1)/(numBreaks+1) of the
                // original length.
                while (newLab.length() < (jj + 1) * (strLen / (numBreaks + 1)) && nn < bits.length) {
                    newLab += bits[nn++] + " ";
                }

                // Ends each filled line with a newline.
                newLab = newLab.trim() + "\n";
            }

            // append anything left over to the last label
            if (nn < bits.length) {
                // Words still left after the last break go on the final line.
                for (int ii = nn; ii < bits.length; ii++) {
                    newLab += bits[ii] + " ";
                }
            }
            // Trims the trailing space and newline before the width check.
            newLab = newLab.trim();
        }
        return (newLab);
    }

    /**
     * Draws the rectangle with whatever color and polygon mode the caller set on the channel.
     * Tiles that start at or past the current root's right edge are skipped.
     */
    private void drawTileShape(Channel c, Rectangle2D.Double r, Color fillColor, Color edgeColor) {
        // Rectangles that lie wholly to the right of the root area are not drawn.
        if (r.x >= curRootTile.rect.x + curRootTile.rect.width) {
            return;
        }

        // glRect takes two opposite corners, so the width and height are added to the origin.
        c.glRect(r.x, r.y, r.x + r.width, r.y + r.height);
    }

    /**
     * A leaf tile is a group node whose only child is a response node. Nodes with more children,
     * or with group children, are not leaf tiles.
     */
    private boolean isLeafTile(DefaultMutableTreeNode node) {
        boolean ilt = false;

        // Exactly one child, and that child must be a response node.
        if (node.getChildCount() == 1 && node.getChildAt(0) instanceof DataTreeResponseNode) {
            ilt = true;
        }

        return (ilt);
    }

    // distribute num position adjacent to each other from 0 to 1
    private double[] distributePositionsEvenly(int num) {
        // Spreads num positions evenly over 0..1, so 3 gives 0, 0.5 and 1.
        double[] nv = new double[num];

        // One position per color.
        for (int ii = 0; ii < num; ii++) {
            // A single position is 0, which avoids dividing by zero.
            nv[ii] = (num > 1) ? (((double) ii) / ((double) (num - 1))) : 0;
        }
        return nv;
    }

    /**
     * Makes the given node the current root, recalculates the color range if the model colors by
     * visible tiles or a zoom-out is pending, refreshes the data-tip labels and the root's stored
     * rectangle, and lays out the subtree in avail from origin.
     */
    private void startCreateTree(DefaultMutableTreeNode curNode, Rectangle2D.Double avail, Point2D.Double origin) {
        // The node's tile becomes the current root, which hit tests and drawing use from now on.
        curRootTile = (Tile) curNode.getUserObject();

        // Calibrate the local high value and low value based on the
        // local root node
        if (cellModel.getTileChartModel().isColorByVisibleTiles() || curAction == ACTION_ZOOM_OUT) {
            // Limits the color data range to tiles visible under the new root.
            calculateLocalDataRange((Tile) curNode.getUserObject());
            // The legend model decides whether the range is made symmetric.
            LegendModel lm = cellModel.getTileChartModel().getLegendModel();
            // Symmetric legends mirror the wider side around the baseline. Example: baseline 0
            // with a range of -2..10 becomes -10..10.
            if (lm.isSymmetricEnabled()) {
                double base = lm.getBaseline();
                // Whichever side is farther from the baseline sets the other side.
                if (highColorDataValue - base > base - lowColorDataValue) {
                    lowColorDataValue = base - (highColorDataValue - base);
                } else {
                    highColorDataValue = base + (base - lowColorDataValue);
                }
            }

            // Coloring by visible tiles also moves the legend limits and the model's legend to
            // this range. An infinite value, left when no tile counted, becomes 0.
            if (cellModel.getTileChartModel().isColorByVisibleTiles()) {
                // Infinite limits are replaced with 0 before they reach the legend.
                lowColorDataValue = (Double.isInfinite(lowColorDataValue)) ? 0 : lowColorDataValue;
                highColorDataValue = (Double.isInfinite(highColorDataValue)) ? 0 : highColorDataValue;
                lowColorLegendValue = lowColorDataValue;
                highColorLegendValue = highColorDataValue;
                lm.setMinimum(lowColorDataValue);
                lm.setMaximum(highColorDataValue);
            }
        }

        // Visible depth and headings must match the new root before layout and drawing.
        updateDatatipLabels(false);
        // Layout 1 starts side by side when the original root area is at least as wide as tall.
        origToggleDir = (origRootTileRect.width >= origRootTileRect.height);

        // Check to see if we have hashed the bounding rect for the root
        // yet. If so, don't do it again; if not, do it.
        if (levelName2RectHash == null) {
            // The hash is first sized to the depth of the tree below the original root.
            levelName2RectHash = new Hashtable(origRootTile.treeNode.getDepth());
        }
        // The stored root rectangle is refreshed whenever it is absent or differs in size from the
        // original root rectangle.
        Rectangle2D.Double maybeRoot = (Rectangle2D.Double) levelName2RectHash.get(rootTileName);
        // Compares width and height only; position changes alone do not refresh the entry.
        if (maybeRoot == null || maybeRoot.width != origRootTile.rect.width || maybeRoot.height != origRootTile.rect.height) {
            levelName2RectHash.put(rootTileName, (Rectangle2D.Double) origRootTileRect.clone());
        }

        // Lays out the children from generation 0 of the new root.
        createTree(curNode, avail, origin, 0);
    }

    /**
     * Sets numVisibleLevels and rebuilds idLabel when the visible depth changes. idLabel lists the
     * visible level labels, then the size label, then the color label. Example: two visible levels
     * give [Region, State, size label, color label].
     */
    private void updateDatatipLabels(boolean forceUpdate) {
    	
        // OLAP data always shows every level below the current root.
        if (isOLAPData()) {
            numVisibleLevels = curRootTile.treeNode.getDepth() - 1;
        } else {
            // Other data shows no more levels than the model's detail level, and never more than
            // exist below the root.
            numVisibleLevels = Math.min(cellModel.getTileChartModel().getDetailLevel(), curRootTile.treeNode.getDepth() - 1);
        }
        // Labels are read from idVariableArray starting one below the current root's tree level.
        final int rootLevel = curRootTile.treeNode.getLevel() - 1;

        // Rebuilds when forced, when there are no labels yet, or when the visible count changed
        // and still fits within the id variables.
        if (forceUpdate || (idLabel == null) || (numVisibleLevels != idLabel.length - 2 && numVisibleLevels <= idVariableArray.length)) {
            // Two extra slots hold the size and color headings.
            idLabel = new String[numVisibleLevels + 2];
            for (int zz = rootLevel; zz < (rootLevel + numVisibleLevels); zz++) {
                idLabel[zz - rootLevel] = idVariableArray[zz].getLabel().trim();
            }

            // The last two headings are the size and color labels, which getImageMapInfo compares
            // to decide whether to show a color value.
            idLabel[numVisibleLevels] = sizeVariable.getLabel().trim();
            idLabel[numVisibleLevels + 1] = colorVariable.getLabel().trim();
        }
    }

    /**
     * Lays out one node's children in avail and recurses into every child that has children,
     * passing its possibly guttered rectangle. Layout 0 orders children by size, largest first;
     * layouts 1 to 3 keep tree order. A child left without a rectangle ends the layout of this
     * node's remaining children.
     */
    private void createTree(DefaultMutableTreeNode curNode, Rectangle2D.Double avail, Point2D.Double origin, int gen) {
        TileChartModel graphModel = cellModel.getTileChartModel();
        DefaultMutableTreeNode child;
        Tile childObs, curObs;
        int jj = 0;

        curObs = (Tile) curNode.getUserObject();

        // One slot per child, indexed by the child's position in the tree.
        int numChildren = curNode.getChildCount();
        // Inner rectangles handed down to each child's own children.
        Rectangle2D.Double[] childRect = new Rectangle2D.Double[numChildren];
        Point2D.Double newOrigin = new Point2D.Double(origin.x, origin.y);
        // A one-element placeholder; layout 0 replaces it with a full index array.
        int[] sortedIndex = new int[1];
        // layout 0 lays children out in order of decreasing size
        if (graphModel.getLayoutType() == 0) {

            // selection sort on size
            double[] sizes = new double[numChildren];
            // Layout 0 sorts child indices by size, largest first, with a selection sort.
            sortedIndex = new int[numChildren];

            // Response children keep size 0 and index 0 in these arrays.
            for (jj = 0; jj < numChildren; jj++) {
                child = (DefaultMutableTreeNode) curNode.getChildAt(jj);
                if (child instanceof DataTreeResponseNode) {
                    continue;
                }

                sizes[jj] = ((Tile) child.getUserObject()).sizeValue;
                sortedIndex[jj] = jj;
            }

            // Each pass moves the largest remaining size to position jj together with its child
            // index.
            for (jj = 0; jj < numChildren; jj++) {
                int min = jj;
                for (int kk = jj + 1; kk < numChildren; kk++) {
                    if (sizes[kk] > sizes[min]) {
                        min = kk;
                    }
                }
                double temp = sizes[min];
                sizes[min] = sizes[jj];
                sizes[jj] = temp;
                int tempI = sortedIndex[min];
                sortedIndex[min] = sortedIndex[jj];
                sortedIndex[jj] = tempI;
            }
        }

        // Tiles in layout order. Response children are skipped, so only the first curIndex entries
        // are filled.
        Tile[] ttt = new Tile[numChildren];
        int curIndex = 0;
        int childIndex;
        DefaultMutableTreeNode child2D = null;
        // Gathers the child tiles in the order the layout will place them.
        for (jj = 0; jj < numChildren; jj++) {
            childIndex = 0;
            // Layout 0 follows the size ranking; the other layouts keep tree order.
            switch (graphModel.getLayoutType()) {
            case 0:
                childIndex = sortedIndex[jj];
                break;
            case 1:
                // FALL THROUGH
            case 2:
                // FALL THROUGH
            case 3:
                childIndex = jj;
                break;
            default:
                break;
            }
            child = (DefaultMutableTreeNode) curNode.getChildAt(childIndex);
            if (child instanceof DataTreeResponseNode) {
                continue;
            }
            // Only tiles of group children are passed to the layout routines.
            ttt[curIndex++] = (Tile) child.getUserObject();
            // Remembers the last group child, whose tree level sets layout 1's direction.
            child2D = child;
        }

        // With no group children, nothing is laid out at this node.
        if (curIndex > 0) {
            // Each layout splits the parent's size among the child tiles within avail.
            switch (graphModel.getLayoutType()) {
            case 0:
                // FALL THROUGH
            case 2:

                // Layouts 0 and 2 split the area recursively; layout 2 first orders tiles by
                // position inside divvyList.
                divvyList(avail, newOrigin, ttt, curObs.sizeValue);
                break;
            // Layout 1 slices every child in one direction, which flips on each level.
            case 1: {
                // alternate the split direction from level to level
                boolean curToggleDir = origToggleDir;
                // Children at odd tree levels flip the starting direction. Example: a
                // wider-than-tall root stacks the level-1 tiles and sets the level-2 tiles side by
                // side.
                if (child2D.getLevel() % 2 == 1) {
                    curToggleDir = !origToggleDir;
                }
                // Children are sliced in tree order along the chosen direction.
                divvyListDirectional(avail, newOrigin, ttt, curObs.sizeValue, curToggleDir);
                break;
            }
            // Layout 3 fills rows of tiles using divvyListFlow.
            case 3:
                divvyListFlow(avail, newOrigin, ttt, curObs.sizeValue);
                break;
            default:
                break;
            }
        }

        // Second pass in the same order: links each tile to its node and recurses into its
        // children.
        for (jj = 0; jj < numChildren; jj++) {

            childIndex = 0;
            switch (graphModel.getLayoutType()) {
            case 0:
                childIndex = sortedIndex[jj];
                break;
            case 1:
                // FALL THROUGH
            case 2:
                // FALL THROUGH
            case 3:
                childIndex = jj;
                break;
            default:
                break;
            }
            child = (DefaultMutableTreeNode) curNode.getChildAt(childIndex);
            if (child instanceof DataTreeResponseNode) {
                continue;
            }

            // The child's tile, whose rectangle was just set by the layout routine.
            childObs = (Tile) child.getUserObject();
            // Re-links the tile to its node, so hit tests and highlights can find the node from
            // the tile.
            childObs.treeNode = child;
            // The layout routine has just set this rectangle, unless it bailed out early.
            final Rectangle2D.Double tileRect = childObs.rect;

            // Layouts that stop early leave some rectangles null. Layout of the remaining children
            // of this node stops at the first such tile.
            if (tileRect == null) {
                // stop when a tile has not been laid out
                return;
            }

            // build subrectangle
            if (child.getChildCount() > 0) {
                // Children of a parent tile are laid out in the parent's guttered area.
                childRect[childIndex] = getGutteredRectangle(tileRect, gen);
            } else {
                // A childless node keeps its own rectangle.
                childRect[childIndex] = tileRect;
            }
            // if this is a parent, keep building the tree down to the
            // leaves
            if (child.getChildCount() > 0) {
                // Children start at the top-left of their parent's inner area.
                newOrigin.x = childRect[childIndex].x;
                newOrigin.y = childRect[childIndex].y;
                // Recurses one generation deeper into the child's inner rectangle.
                createTree(child, childRect[childIndex], newOrigin, gen + 1);
            }
        }
    }

    /**
     * Returns the first index in indices that is not yet in used and records it there. At least
     * one index must still be unused. Example: [2, 0, 1] with 2 already used returns 0.
     */
    private int getFirstUnusedIndex(int[] indices, ArrayList used) {
        int ii = 0;
        while (ii < indices.length) {
            // Wraps the index in an Integer so it can be found in the used list.
            if (!used.contains(new Integer(indices[ii]))) {
                break;
            }
            ii++;
        }
        // The chosen index is recorded, so the next call skips it.
        used.add(new Integer(indices[ii]));
        return (indices[ii]);
    }

    /**
     * Returns a copy of the rectangle. With gutterIt it is 2 pixels smaller and centred, leaving 1
     * pixel on each side.
     */
    private Rectangle2D.Double getGutteredRectangle(Rectangle2D.Double r, int gen) {
        Rectangle2D.Double newRect = (Rectangle2D.Double) r.clone();
        // When gutterIt is false, the copy is returned unchanged.
        if (gutterIt) {
            newRect.width -= 2;
            newRect.height -= 2;
            newRect.x += (r.width - newRect.width) / 2;
            newRect.y += (r.height - newRect.height) / 2;
        }
        return (newRect);
    }

    /**
     * Recursive split: takes the leading tiles until they reach a share of the total (0.5, or 0.35
     * for layout 2), carves a strip for them along the longer remaining side, and recurses into
     * that group and into the rest. Example: sizes [6, 3, 1] in a 100x50 area put tile 6 in a
     * 60x50 strip, then 3 and 1 in the remaining 40x50 as 40x37.5 and 40x12.5.
     */
    private void divvyList(Rectangle2D.Double free, Point2D.Double origin, Tile[] tiles, double total) {
        // lay out the tiles in the provided rectangle

        if (tiles.length <= 0) {
            // An empty list leaves no rectangles to assign.
            return;
        }
        // When the total is zero, every tile gets an empty rectangle so that later code finds no
        // null rectangles.
        if (total == 0) {
            for (int iii = 0; iii < tiles.length; iii++) {
                tiles[iii].rect = new Rectangle2D.Double();
            }
            return;
        }

        // Share of the total the first group must reach before the split.
        double divvyThreshold = .5; // when to change dividing
        // direction

        // sort values by XY positions - just for the layout 2 option
        if (cellModel.getTileChartModel().getLayoutType() == 2) {
            // Layout 2 orders tiles by x position when the area is wider than tall, otherwise by
            // y, so the layout follows their positions.
            boolean widerThanTall;

            // Layout 2 splits off a smaller first group than the other layouts.
            divvyThreshold = .35;
            // The longer side of the area decides whether x or y orders the tiles.
            widerThanTall = (free.width > free.height) ? true : false;
            final int len = tiles.length;

            // Each tile is taken exactly once when the order is rebuilt.
            ArrayList usedIndex = new ArrayList(len);
            double[] posX = new double[len];
            double[] posY = new double[len];
            int[] sortedIndexX = new int[len];
            int[] sortedIndexY = new int[len];
            int jj, kk;

            // Both index arrays start in input order before sorting.
            for (jj = 0; jj < len; jj++) {
                posX[jj] = tiles[jj].xValue;
                posY[jj] = tiles[jj].yValue;
                sortedIndexY[jj] = jj;
                sortedIndexX[jj] = jj;
            }
            // Selection sort of the x positions, carrying their tile indices.
            for (jj = 0; jj < len; jj++) {
                int min = jj;
                for (kk = jj + 1; kk < len; kk++) {
                    if (posX[kk] < posX[min]) {
                        min = kk;
                    }
                }
                double temp = posX[min];
                posX[min] = posX[jj];
                posX[jj] = temp;
                int tempI = sortedIndexX[min];
                sortedIndexX[min] = sortedIndexX[jj];
                sortedIndexX[jj] = tempI;
            }

            // Selection sort of the y positions, carrying their tile indices.
            for (jj = 0; jj < len; jj++) {
                int min = jj;
                for (kk = jj + 1; kk < len; kk++) {
                    if (posY[kk] < posY[min]) {
                        min = kk;
                    }
                }
                double temp = posY[min];
                posY[min] = posY[jj];
                posY[jj] = temp;
                int tempI = sortedIndexY[min];
                sortedIndexY[min] = sortedIndexY[jj];
                sortedIndexY[jj] = tempI;
            }

            // Builds the tile array in the sorted x or y order.
            final Tile[] tmpTiles = new Tile[tiles.length];
            for (jj = 0; jj < tiles.length; jj++) {
                // Each index appears once in the sorted arrays, so this yields the sort order
                // unchanged.
                int index = getFirstUnusedIndex((widerThanTall) ? sortedIndexX : sortedIndexY, usedIndex);
                tmpTiles[jj] = tiles[index];
            }
            // The rest of the layout works on the reordered array.
            tiles = tmpTiles;
        }

        // Origin copies let the first group and the rest start from positions that divvy can move.
        final Point2D.Double origOrigin = (Point2D.Double) origin.clone();
        Point2D.Double newOrigin = (Point2D.Double) origOrigin.clone();
        // Size covered by the tiles taken into the first group.
        double accumSize = 0.0;

        // Number of tiles in the first group.
        int count = 0;

        // determine how many observations will fit in the free space
        while (accumSize < total * divvyThreshold && count < tiles.length) {
            // Tiles are taken in order until their size reaches the threshold share.
            accumSize += tiles[count].sizeValue;
            count++;
        }
        // check to see if the list didn't fit into the space; if not, cut
        // the list down the middle
        if (count == tiles.length && count > 1) {
            // If the threshold was reached only by taking every tile, the list is split in half by
            // count so the recursion still makes progress.
            count = tiles.length / 2;

            accumSize = 0;
            for (int jj = 0; jj < count; jj++) {
                accumSize += tiles[jj].sizeValue;
            }
        }

        // An empty or zero-size first group leaves the remaining tiles without rectangles.
        if (count == 0 || accumSize <= 0) {
            return;
        }

        // create a new subtending free area
        final Tile[] newTiles = new Tile[count];
        for (int ii = 0; ii < count; ii++) {
            newTiles[ii] = tiles[ii];
        }

        // Carves the first group's strip. It also moves newOrigin to where the remaining area
        // begins.
        final Rectangle2D.Double newRect = divvy(free, newOrigin, accumSize, total);

        // A group of several tiles is split again inside its strip; a single tile takes the whole
        // strip.
        if (count > 1) {
            divvyList(newRect, origOrigin, newTiles, accumSize);
        } else {
            newTiles[0].rect = newRect;
        }

        // Lays out whatever tiles remain in the area the strip did not use.
        if (tiles.length - count > 0) {
            // Holds the tiles that did not go into the first group.
            Tile[] otherTiles = new Tile[tiles.length - count];
            // set up the new space, minus the area from the newRect portion
            double otherWidth = free.width;
            // The remaining area loses the strip's extent along whichever side the strip did not
            // fill completely.
            double otherHeight = free.height;
            // A strip narrower than the area reduces the remaining width by its width.
            if (newRect.width < free.width) {
                otherWidth -= newRect.width;
            }
            if (newRect.height < free.height) {
                otherHeight -= newRect.height;
            }
            // The remaining area starts where divvy moved the origin.
            final Rectangle2D.Double otherRect = new Rectangle2D.Double(newOrigin.x, newOrigin.y, otherWidth, otherHeight);

            for (int ii = count; ii < tiles.length; ii++) {
                otherTiles[ii - count] = tiles[ii];
            }

            // Several remaining tiles recurse with the rest of the total; a single one takes the
            // whole remaining area.
            if (tiles.length - count > 1) {
                divvyList(otherRect, newOrigin, otherTiles, total - accumSize);
            } else {
                otherTiles[0].rect = otherRect;
            }
        }
    }

    /**
     * Returns a strip whose area is value/total of the free rectangle. It runs along the side with
     * more remaining length from origin, and origin moves past it. Example: in 100x50 with value 6
     * of 10, the strip is 50 high and 3000/50 = 60 wide.
     */
    private Rectangle2D.Double divvy(Rectangle2D.Double free, Point2D.Double origin, double value, double total) {
        // The strip starts at the current origin.
        final Rectangle2D.Double used = new Rectangle2D.Double();
        // Target area of the strip, in proportion to its share of the total.
        final double size = (free.height * free.width * value) / total;

        // Compares the space left on each axis from the origin, not the full sides, so that strips
        // nest correctly after earlier cuts.
        if (free.width - (origin.x - free.x) >= free.height - (origin.y - free.y)) {
            // divide horizontally

            used.height = free.height - (origin.y - free.y);
            // Full remaining height, so the width follows from the target area.
            used.width = size / used.height;
            used.x = origin.x;
            used.y = origin.y;

            // The next strip starts after this one.
            origin.x += used.width;
        } else {
            // divide vertically
            used.width = free.width - (origin.x - free.x);
            // Full remaining width, so the height follows from the target area.
            used.height = size / used.width;
            used.x = origin.x;
            used.y = origin.y;

            // The next strip starts below this one.
            origin.y += used.height;
        }

        return used;
    }

    /**
     * Slices tiles one after another along a single direction, each strip proportional to its
     * size. Example: a 100x20 area side by side with sizes 1 and 3 gives widths of 25 and 75.
     */
    private void divvyListDirectional(Rectangle2D.Double free, Point2D.Double origin, Tile[] tiles, double total, boolean sideBySide) {
        // lay out the tiles one after another in the provided rectangle

        if (tiles.length <= 0) {
            return;
        }

        // When the total is zero, every tile gets an empty rectangle.
        if (total == 0) {
            for (int iii = 0; iii < tiles.length; iii++) {
                tiles[iii].rect = new Rectangle2D.Double();
            }
            return;
        }

        // Works on a copy of the origin, so the caller's origin is not moved.
        final Point2D.Double origOrigin = (Point2D.Double) origin.clone();
        Point2D.Double newOrigin = (Point2D.Double) origOrigin.clone();

        // Each tile takes the next strip, and the origin moves past it.
        for (int iii = 0; iii < tiles.length; iii++) {
            tiles[iii].rect = divvyDirectional(free, newOrigin, tiles[iii].sizeValue, total, sideBySide);
        }
    }

    /**
     * Like divvy, but the caller fixes the direction instead of comparing the remaining space.
     */
    private Rectangle2D.Double divvyDirectional(Rectangle2D.Double free, Point2D.Double origin, double value, double total, boolean sideBySide) {
        final Rectangle2D.Double used = new Rectangle2D.Double();
        // Strip area in proportion to the value's share of the total.
        final double size = (free.height * free.width * value) / total;

        // true places strips side by side across the width; false stacks them.
        if (sideBySide) {
            // divide horizontally

            used.height = free.height - (origin.y - free.y);
            used.width = size / used.height;
            used.x = origin.x;
            used.y = origin.y;

            origin.x += used.width;
        } else {
            // divide vertically
            used.width = free.width - (origin.x - free.x);
            used.height = size / used.width;
            used.x = origin.x;
            used.y = origin.y;

            origin.y += used.height;
        }

        return used;
    }

    // lays the tiles out in rows from the bottom up, each row filled side by side
    private void divvyListFlow(Rectangle2D.Double free, Point2D.Double origin, Tile[] tiles, double total) {
        // Current edge from which the next row's height is taken.
        double highRectY;
        Tile[] rowTiles;

        // With no tiles or a zero total, nothing is laid out and the rectangles keep their old
        // values.
        if (tiles.length <= 0) {
            return;
        }
        // A zero total leaves nothing to divide among rows.
        if (total == 0) {
            return;
        }

        // Number of tiles to spread over the rows.
        final int totalNumTiles = tiles.length;
        // Height over width of the area; it scales the row count.
        double aspect = free.height / free.width;
        // Row count is the rounded-up square root of the tile count, scaled by the aspect ratio
        // and rounded up again. Example: 9 tiles in 300x200 give 3 × 0.667 → 2 rows.
        int numRows = (int) Math.ceil(Math.sqrt(totalNumTiles));
        // A taller area gets more rows, a wider one fewer.
        numRows = (int) Math.ceil(numRows * aspect);
        // Each row aims for an equal share of the total size.
        double rowTotal = total / numRows;
        int curRow = 1;

        double curRowTotal = 0;
        int rowStartIndex = 0;
        int rowEndIndex = 0;

        // Rows are placed from free.y + free.height toward free.y.
        highRectY = free.y + free.height;
        // Starting row area; its height and y are recalculated for each finished row.
        Rectangle2D.Double rowFree = new Rectangle2D.Double(free.x, free.y, free.width, free.height / numRows);
        Point2D.Double rowOrigin = new Point2D.Double(origin.x, origin.y);
        int tmpIndex;

        int curIndex = 0;
        // Adds tiles to the current row until it reaches its target or the tiles run out.
        while (curIndex < totalNumTiles) {
            curRowTotal += tiles[curIndex].sizeValue;

            // A row closes when it reaches its target or takes the last tile.
            if (curRowTotal >= rowTotal || curIndex + 1 == totalNumTiles) {
                // leave the last tile for the next row if the row is closer
                // to its target without it
                if (curIndex + 1 != totalNumTiles) {
                    // If the row is closer to its target without the last tile, that tile is left
                    // for the next row, provided the row keeps at least two tiles.
                    if ((curRowTotal - rowTotal) > (rowTotal - (curRowTotal - tiles[curIndex].sizeValue))) {
                        if (curIndex > 0) {
                            // The row keeps at least two tiles when a tile is dropped back.
                            if ((curIndex - rowStartIndex) > 1) {
                                curRowTotal -= tiles[curIndex].sizeValue;
                                curIndex--;
                            }
                        }
                    }
                }

                // pull a small remaining last tile or last row into this row
                if (curIndex + 2 == totalNumTiles && tiles[curIndex + 1].sizeValue < rowTotal * .4) {
                    // A single remaining tile under 40% of the target is pulled into this row
                    // instead of making a row of its own.
                    curIndex++;
                    curRowTotal += tiles[curIndex].sizeValue;
                } else if (curRow == numRows) { /* last line lookahead */
                    // On the last planned row, whatever remains is looked ahead at.
                    double lastRowTotal = 0;
                    for (tmpIndex = curIndex + 1; tmpIndex < totalNumTiles; tmpIndex++) {
                        lastRowTotal += tiles[tmpIndex].sizeValue;
                    }

                    // On the last planned row, leftovers under 25% of the target are added to this
                    // row.
                    if (lastRowTotal < rowTotal * .25) {
                        curIndex = totalNumTiles - 1;
                        curRowTotal += lastRowTotal;
                    }
                }

                // Last tile index in this row.
                rowEndIndex = curIndex;

                // Copies the row's tiles so they can be sliced side by side.
                rowTiles = new Tile[rowEndIndex - rowStartIndex + 1];
                System.arraycopy(tiles, rowStartIndex, rowTiles, 0, rowTiles.length);
                // Row height is in proportion to the row's share of the total size.
                rowFree.height = (free.height * curRowTotal) / total;
                // Each row sits just past the previous one, measured from highRectY.
                rowFree.y = highRectY - rowFree.height;
                rowOrigin.y = rowFree.y;

                // Slices the row side by side in proportion to each tile's share of the row.
                divvyListDirectional(rowFree, rowOrigin, rowTiles, curRowTotal, true);

                // Resets the running total for the next row.
                curRowTotal = 0;
                curRow++;
                // Moves the edge past the row just placed.
                highRectY -= rowFree.height;

                // The next row starts after this row's last tile.
                rowStartIndex = rowEndIndex + 1;
            }
            // Steps to the next tile; this also moves past the last tile of a row that just
            // closed.
            curIndex++;
        }
    }

    /**
     * Selects the observations under the tiles hit by a rectangle, with y flipped against the
     * panel height. Closest mode selects only the first hit tile's first observation; otherwise
     * every observation of every hit tile is selected. Returns null in every case.
     */
    protected PickInfo[] select(int x, int y, int w, int h, boolean isControlDown, boolean isSelectClosest, boolean isModified) {
        // Requires a select root, a selection model and a non-empty rectangle.
        if (getSelectRoot() != null && getSelectionModel() != null && w > 0 && h > 0) {
            // The tile list is the shared list, so it is read before any further hit test.
            ArrayList tileList = getTileAtPosition(new Rectangle(x, globalBounds.height - y, w, h));
            if (tileList != null) {
                if (tileList.size() > 0) {
                    // Closest mode acts on the first tile in the list only.
                    if (isSelectClosest) {
                        if (tileList.size() > 0) {
                            // The tile's node lists the observation indices it covers.
                            Tile tile = (Tile) tileList.get(0);
                            DataTreeGroupNode gn = (DataTreeGroupNode) tile.treeNode;

                            // Only the tile's first observation is selected in closest mode.
                            final Iterator iter = gn.getValueIndexIterator();
                            // the tile may have no observations
                            if (iter.hasNext()) {
                                // The first observation index of the tile.
                                Integer bigI = (Integer) iter.next();
                                int valueIndex = bigI.intValue();
                                // OLAP data selects the size and color columns; other data selects
                                // only the size column.
                                if (dataSource.isOLAPData()) {
                                    isModified = select(valueIndex, sizeVariable.getColumnName(), isControlDown, isSelectClosest, isModified);
                                    isModified = select(valueIndex, colorVariable.getColumnName(), isControlDown, isSelectClosest, isModified);
                                } else {
                                    isModified = select(valueIndex, sizeVariable.getColumnName(), isControlDown, isSelectClosest, isModified);
                                }
                            }
                        }
                    } else {
                        // Rubber-band mode selects both columns for every observation under every
                        // hit tile.
                        for (int ii = 0; ii < tileList.size(); ii++) {
                            Tile tile = (Tile) tileList.get(ii);
                            DataTreeGroupNode gn = (DataTreeGroupNode) tile.treeNode;
                            final Iterator iter = gn.getValueIndexIterator();

                            while (iter.hasNext()) {
                                int valueIndex = ((Integer) iter.next()).intValue();
                                isModified = select(valueIndex, sizeVariable.getColumnName(), isControlDown, isSelectClosest, isModified);
                                isModified = select(valueIndex, colorVariable.getColumnName(), isControlDown, isSelectClosest, isModified);
                            }
                        }
                    }
                    // The whole chart is repainted after any selection change.
                    repaint(); // for now, repaint everything
                }
            }
        }

        // No pick results are returned from this selection path.
        return null;
    }
    /**
     * Builds image-map zones for the visible data tiles. It lays out first when the layout is
     * stale, then builds a zone for each drawn tile with category values, size/color responses,
     * data tips and auxiliary values, and attaches the status-line zones.
     */
    public ChartImageMapInfo2 getImageMapInfo() {
        // Makes sure the rectangles match the current state before they are exported.
        if (recreateTree == true) {
            startCreateTree(curRootTile.treeNode, curRootTile.rect, new Point2D.Double(curRootTile.rect.x, curRootTile.rect.y));
            recreateTree = false;
        }
        // Result object, built once all zones have been collected.
        ChartImageMapInfo2 tileChartImageMapInfo = null;

        // One zone per exported tile.
        ArrayList dataElementValueZonesAL = new ArrayList();
        // No current root node means no data zones.
        if (curRootTile.treeNode != null) {
            Enumeration depthEnum = curRootTile.treeNode.depthFirstEnumeration();
            while (depthEnum.hasMoreElements()) {
                DefaultMutableTreeNode curNode = (DefaultMutableTreeNode) depthEnum.nextElement();
                // Response nodes have no rectangle.
                if (curNode == null || curNode instanceof DataTreeResponseNode) {
                    continue;
                }
                Tile curTile = (Tile) curNode.getUserObject();
                // Tiles without a rectangle or with zero width or height are not exported.
                if (curTile == null || curTile.rect == null || curTile.rect.width == 0 || curTile.rect.height == 0) {
                    continue;
                }
                // Tiles with no size are skipped, the same as when drawing.
                if (curTile.sizeValue <= 0) {
                    continue;
                }
                // get Valuezone for leaves and other non-leaves at the detail level
                if ((isLeafTile(curNode) && ((curNode.getLevel() - curRootTile.treeNode.getLevel()) <= numVisibleLevels))
                        || (!isLeafTile(curNode) && ((curNode.getLevel() - curRootTile.treeNode.getLevel()) == numVisibleLevels))) {

                    // Category and response value chains for this tile's zone.
                    ValueList categoryValueList = null;
                    ValueList responseValueList = null;
                    Tile thisTile = curTile;
                    ValueList lastVL = null;
                    ValueList curVL = null;
                    // Non-OLAP data chains tile ids from the tile upward while the tile's tree
                    // level is above 1. The highest included ancestor ends up at the head.
                    if (!isOLAPData()) {
                        // Each step puts the parent's id in front of the chain built so far.
                        while (thisTile.treeNode.getLevel() > 1) {
                            curVL = new ValueList(thisTile.idValue, thisTile.idValue, lastVL);
                            lastVL = curVL;
                            thisTile = thisTile.parentTile();
                        }
                        // The head of the chain is the outermost included id.
                        categoryValueList = curVL;
                    } else {
                        // OLAP data produces one value per hierarchy, taken from the id variables
                        // at the tile's first observation.
                        String values = "";
                        String thisHier = "";
                        String nextHier = "";
                        ValueList tempValueList;
                        // The first observation supplies the id values for every level.
                        int obsIndex = ((DataTreeGroupNode) curTile.treeNode).getFirstValueIndex();
                        // Walks the id variables from the deepest to the outermost.
                        for (int ii = (idVariableArray.length - 1); ii >= 0; ii--) {
                            tempValueList = GTKUtil.toValueList(idVariableArray[ii], obsIndex, null);
							values += (GTKUtil.VariableAccess.getFormattedValueTrim(idVariableArray[ii],
									obsIndex) + ", ");
                            // The hierarchy of this variable and of the next one outward.
                            thisHier = ((OLAPLevelVariable) idVariableArray[ii]).getHierachyName();
                            nextHier = (ii - 1 >= 0) ? ((OLAPLevelVariable) idVariableArray[ii - 1]).getHierachyName() : "";
                            // When the hierarchy changes, the value of the current variable is
                            // added to the chain.
                            if (!thisHier.equals(nextHier)) { // create a valueList for this hierarchy
                                values = trimEndCommas(values, true);
                                Object unformattedValue = tempValueList.getUnformattedValue();
                                String formattedValue = tempValueList.getFormattedValue();
                                curVL = new ValueList(unformattedValue, formattedValue, lastVL);
                                lastVL = curVL;
                                values = "";
                            }
                        }
                        // Head of the per-hierarchy value chain.
                        categoryValueList = curVL;
                    }
                    // The color response is added only when the size and color headings differ.
                    ValueList colorResponseValueList = null;
                    // Compares the last two idLabel entries, the size and color headings.
                    if (!idLabel[idLabel.length - 2].equals(idLabel[idLabel.length - 1])) {
                        if (cellModel.isColorVariableDiscrete()) {
                            colorResponseValueList = new ValueList(curTile.colorLabel, curTile.formattedColor.trim(), null);
                        } else {
                            colorResponseValueList = new ValueList(new Double(curTile.colorValue), curTile.formattedColor.trim(), null);
                        }
                    }
                    // The size response heads the response chain, with the color response linked
                    // after it when present.
                    responseValueList = new ValueList(new Double(curTile.sizeValue), curTile.formattedSize.trim(), colorResponseValueList);

                    // Data-tip and auxiliary values are read at the tile's first observation.
                    int obsIndex = ((DataTreeGroupNode) curTile.treeNode).getFirstValueIndex();
                    // Data-tip values at the tile's first observation.
                    ValueList dataTipValueList = GTKUtil.toValueList(dataTipVariableArray, obsIndex);
                    ValueList auxiliaryValueList = GTKUtil.toValueList(auxiliaryVariableArray, obsIndex);

                    
                    // Zone rectangles are converted to component coordinates by flipping y against
                    // the component height and shifting x by 3 pixels.
                    ChartValueZone elementValueZone = new ChartValueZone(new Rectangle((int) curTile.rect.x + 3, this.getBounds().height - (int) curTile.rect.y
                            - (int) curTile.rect.height, (int) curTile.rect.width, (int) curTile.rect.height), null, null, categoryValueList, null,
                            responseValueList, null, dataTipValueList, auxiliaryValueList);                    
                    dataElementValueZonesAL.add(elementValueZone);
                }
            }
        }
        // Converts the collected zones to an array.
        final ChartValueZone[] dataElementValueZones = (ChartValueZone[]) dataElementValueZonesAL.toArray(new ChartValueZone[0]);
        // Only data zones and the status-line zones are filled in; every other zone slot is null.
        tileChartImageMapInfo = new ChartImageMapInfo2(null, null, null, null, dataElementValueZones, null, null, categoryLabelZoneList, null, null, null);
        tileChartImageMapInfo.source = this;
        return tileChartImageMapInfo;
    }

    /**
     * Does nothing.
     *
     * @param areaType the area type
     * @param actionType the action type
     * @param visible whether item is visible
     */
    public void setActionVisible(String areaType, String actionType, boolean visible) {}

    /**
     * Always reports actions as visible.
     *
     * @param areaType the area type
     * @param actionType the action type
     *
     * @return always true
     */
    public boolean isActionVisible(String areaType, String actionType) {
        return true;
    }

    /**
     * @return null
     */
    public Collection listAreaTypes() {
        return null;
    }

    /**
     * @param areaType the area type
     *
     * @return null
     */
    public Collection listActionTypes(String areaType) {
        return null;
    }

    /**
     * Does nothing.
     *
     * @param supportedType the supported type
     */
    public void setActionSupportType(String supportedType) {}

    /**
     * @return null
     */
    public String getActionSupportType() {
        return null;
    }
    /**
     * Get a unique Id for this cell.
     *
     * @return Object unique id
     */
    public Object getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Set a unique Id for this cell.
     *
     * @param uniqueId the uniqueId
     */
    public void setUniqueId(Object uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Descends from node into the child whose rectangle contains the point. It stops at a leaf
     * tile or after numVisibleLevels steps and returns that tile. It returns null when node misses
     * the point, during animation, when no child contains the point, or when a child has no
     * rectangle.
     */
    public Tile getTileAtPosition(Point2D point, DefaultMutableTreeNode node) {
        Tile tile = null, nodeObs, childObs;
        DefaultMutableTreeNode curNode, child, prevNode;
        // A local depth counter, separate from the curLevel field.
        int curLevel = 0;

        curNode = node;
        prevNode = null;
        nodeObs = (Tile) node.getUserObject();

        // The node itself must contain the point before any descent.
        if (nodeObs != null && nodeObs.rect != null && nodeObs.rect.contains(point.getX(), point.getY()) && !isAnimating) {
            // Each pass moves one level down. A pass that finds no child leaves curNode unchanged,
            // which the check below turns into null.
            while (!isLeafTile(curNode) && curLevel < numVisibleLevels) {

                // no child contained the point in the last pass
                if (prevNode == curNode) {
                    return null;
                }

                // Remembers the node so the next pass can tell whether a child was found.
                prevNode = curNode;
                for (int jj = 0; jj < curNode.getChildCount(); jj++) {
                    child = (DefaultMutableTreeNode) curNode.getChildAt(jj);
                    if (child instanceof DataTreeResponseNode) {
                        continue;
                    }

                    childObs = (Tile) child.getUserObject();
                    // A child without a rectangle means the layout is incomplete, so no tile is
                    // returned.
                    if (childObs.rect == null) {
                        return null;
                    }

                    // The first child that contains the point wins.
                    if (childObs.rect.contains(point.getX(), point.getY())) {
                        curNode = child;
                        curLevel++;
                        break;
                    }
                }
            }
        } else {
            // A miss at the top, or an animation in progress, returns null.
            curNode = null;
        }

        // The tile at the node where the descent stopped.
        if (curNode != null) {
            return ((Tile) curNode.getUserObject());
        }

        return tile;
    }

    /**
     * Hit-tests the rectangle against the current root's subtree.
     */
    public ArrayList getTileAtPosition(Rectangle2D rect) {
        return getTileAtPosition(rect, curRootTile.treeNode);
    }

    /**
     * A 1x1 rectangle descends like the point version and collects the tile reached at a leaf or
     * at the last visible level. Larger rectangles walk the whole subtree and collect the leaf
     * tiles, and the group nodes one level past the visible depth, that intersect the rectangle.
     * The returned list is the shared tiles field.
     */
    public ArrayList getTileAtPosition(Rectangle2D rect, DefaultMutableTreeNode node) {
        Tile tile = null;
        DefaultMutableTreeNode curNode, child;
        int curLevel = 0;
        // The shared result list is emptied on each call.
        tiles.clear();

        curNode = node;
        tile = (Tile) node.getUserObject();

        // Nothing is collected when the node misses the rectangle or an animation is running.
        if (tile != null && tile.rect != null && tile.rect.intersects(rect) && !isAnimating) {
            // A 1x1 rectangle is handled as a point click.
            if (rect.getWidth() == 1 && rect.getHeight() == 1) {
                // Descends one level for each matching child.
                while (!isLeafTile(curNode) && curLevel < numVisibleLevels) {
                    for (int jj = 0; jj < curNode.getChildCount(); jj++) {
                        child = (DefaultMutableTreeNode) curNode.getChildAt(jj);
                        tile = (Tile) child.getUserObject();
                        // A child without a rectangle ends the descent.
                        if (tile.rect == null) {
                            curLevel = numVisibleLevels;
                            break;
                        }

                        // A matching child becomes the new parent, and the loop keeps scanning the
                        // new parent's children from the next index.
                        if (tile.rect.intersects(rect)) {
                            curNode = child;
                            curLevel++;
                            // A tile is collected only where the descent ends, at a leaf tile or
                            // at the last visible level.
                            if (isLeafTile(curNode) || curLevel == numVisibleLevels) {
                                tiles.add(curNode.getUserObject());
                            }
                        }
                    }
                }
            } else {
                // must walk the tree
                Enumeration en = node.depthFirstEnumeration();
                // Set for each node to whether it is a leaf tile.
                boolean leaf;
                while (en.hasMoreElements()) {
                    curNode = (DefaultMutableTreeNode) en.nextElement();
                    // Leaf tiles are always tested; other nodes only one level past the visible
                    // depth.
                    leaf = isLeafTile(curNode);
                    // Non-leaf nodes at any other depth below the root are skipped.
                    if (!leaf && (curNode.getLevel() - curRootTile.treeNode.getLevel() != numVisibleLevels + 1)) {
                        continue;
                    }
                    // Response nodes carry no tile.
                    if (!(curNode instanceof DataTreeGroupNode)) {
                        continue;
                    }
                    // curNode should be a group node with data response
                    // information attached
                    final DataTreeGroupNode curGroupNode = (DataTreeGroupNode) curNode;
                    // The group node's tile, whose rectangle is tested.
                    final Tile curTile = (Tile) curGroupNode.getUserObject();
                    // the selection rectangle's y is at its top; shift it
                    // down to match the tile coordinates
                    Rectangle2D rect2 = new Rectangle2D.Double(rect.getX(), rect.getY() - rect.getHeight(), rect.getWidth(), rect.getHeight());
                    // The rectangle is shifted down by its height before the test, because its y
                    // is at the top.
                    if (curTile.rect.intersects(rect2)) {
                        tiles.add(curNode.getUserObject());
                    }
                }
            }
        } else {
            curNode = null;
        }

        // The shared list; the next rectangle hit test changes its contents.
        return (tiles);
    }

    /**
     * Ignores a null tile. Otherwise it stores the target and mode and starts the zoom.
     */
    public void zoomTo(Tile dt, boolean as) {
        // A null target, such as a click off the chart, starts no zoom.
        if (dt == null) {
            return;
        }
        // The zoom routine reads these fields rather than taking parameters.
        drillTile = dt;
        aspect = as;
        animateDataZoom();
    }

    /**
     * Recomputes the color data range over the tiles under a local root. It counts leaf tiles and
     * nodes whose depth is numVisibleLevels-1, where each tile has a positive size and no missing
     * color. Missing codes are recorded. The stored range changes only when at least one value was
     * found.
     */
    private void calculateLocalDataRange(Tile localRoot) {
        DefaultMutableTreeNode lrNode = localRoot.treeNode;
        DefaultMutableTreeNode curNode;
        Tile curTile;
        DataTreeGroupNode curGroupNode;

        // Start at the opposite infinities, so the first valid value sets both limits.
        double lowD = Double.POSITIVE_INFINITY;
        double highD = Double.NEGATIVE_INFINITY;

        // Visits every node under the local root.
        final Enumeration en = lrNode.depthFirstEnumeration();

        while (en.hasMoreElements()) {
            curNode = (DefaultMutableTreeNode) en.nextElement();
            // getDepth measures the levels below a node, so this keeps nodes that sit
            // numVisibleLevels-1 levels above their deepest descendant.
            if (!isLeafTile(curNode) && curNode.getDepth() != numVisibleLevels - 1) {
                continue;
            }
            // if child is actually data response node, continue
            if (!(curNode instanceof DataTreeGroupNode)) {
                continue;
            }

            // curNode should be a group node with data response
            // information attached
            curGroupNode = (DataTreeGroupNode) curNode;

            // The node's tile holds the color value to test.
            curTile = (Tile) curGroupNode.getUserObject();
            // Only tiles with area and a valid color widen the range.
            if (curTile.missingColor == null && curTile.sizeValue > 0) {
                highD = Math.max(highD, curTile.colorValue);
                lowD = Math.min(lowD, curTile.colorValue);
            } else if (curTile.missingColor != null) {
                // Missing tiles add their code for the color mapper instead.
                missingVals.addValue(curTile.missingColor);
            }
        }

        // A subtree with no valid colors keeps the previous range.
        if (lowD <= highD) {
            lowColorDataValue = lowD;
            highColorDataValue = highD;
        }
    }

    /**
     * Returns null when there is no current root or it has no size; otherwise hit-tests from the
     * current root.
     */
    public Tile getTileAtPosition(Point2D point) {
        // Guards against a missing root or a chart with zero total size.
        if (curRootTile != null && (curRootTile.treeNode != null) && !(curRootTile.sizeValue <= 0)) {
            return (getTileAtPosition(point, curRootTile.treeNode));
        } else {
            return (null);
        }
    }

    /**
     * Overrides javax.swing.JComponent.getPreferredSize().
     *
     * @return The preferredSize of this component
     */
    public Dimension getPreferredSize() {
        // Without a preferred size in the model, a 20x20 placeholder is returned.
        if (cellModel.getPreferredSize() == null) {
            return new Dimension(20, 20);
        } else {
            return (cellModel.getPreferredSize());
        }
    }

    /**
     * Returns the preferred size for this Cell if it lays itself out alone.
     *
     * @return The preferredSize of this component
     */
    public Dimension getIndividualPreferredSize() {
        // Fixed size used when the cell lays itself out alone.
        return new Dimension(640, 480);
    }

    /**
     * Returns the DataSource
     *
     * @return The DataSource of this component that has the Tilechart data
     */
    public DataSource getDataSource() {
        // The data source given at construction.
        return (dataSource);
    }

    /**
     * Builds pick info for the tile at a point, with y flipped against the component height. A
     * tile with at most one observation, when every id level is visible, reports that
     * observation's row. Other tiles report aggregated pairs: data-tip values when the tip content
     * asks for them, otherwise the id path, size and color.
     */
    public PickInfo pick(int x, int y) {
        PickInfo pickInfo = null;
        Vector lvp;
        Hashtable entry;
        int ii;

        // Converts the y coordinate before the hit test.
        Tile tile = getTileAtPosition(new Point2D.Double(x, this.getBounds().height - y));

        // A miss returns null.
        if (tile != null) {
            // A single observation at full detail can be reported straight from the data source.
            if (((DataTreeGroupNode) tile.treeNode).getValueIndexCount() <= 1 && numVisibleLevels >= idVariableArray.length) {
                // The tile's only observation index.
                int index = ((DataTreeGroupNode) tile.treeNode).getFirstValueIndex();

                // Row-level pairs for that observation.
                pickInfo = new PickInfo(getLabelValuePairs(index), index, getDataSource().getModel(), x, y, null);
            } else {
                // Stays null unless the color entry is found to duplicate the size entry.
                Vector tempVector = null;
                lvp = new Vector();
                // Walks from the picked tile toward the root to collect the id path.
                DefaultMutableTreeNode curNode = tile.treeNode;

                // use the data tip columns when the data tip content (11401) asks for them
                if (cellModel.getTileChartModel().getDataTipModel().getContent() == DataTipModel.CONTENT_DATATIP_VARIABLES && dataTipVariableArray != null
                        && dataTipVariableArray.length > 0) {
                    // One entry per data-tip variable, using the values summarized on the tile.
                    for (ii = 0; ii < dataTipVariableArray.length; ii++) {
                        entry = new Hashtable();
                        entry.put(PickInfo.VISIBLE, Boolean.TRUE);
                        // With several data-tip variables, the ID gets the variable's index
                        // appended.
                        if (dataTipVariableArray.length > 1) {
                            entry.put(PickInfo.ID, dataTipRole.toString() + ii);
                        } else {
                            entry.put(PickInfo.ID, dataTipRole);
                        }
                        entry.put(PickInfo.LABEL, dataTipVariableArray[ii].getLabel());
                        entry.put(PickInfo.VALUE, ((Tile) curNode.getUserObject()).formattedDataTip[ii]);
                        entry.put(PickInfo.FORMATTED_VALUE, ((Tile) curNode.getUserObject()).formattedDataTip[ii]);
                        lvp.add(entry);
                    }
                } else {
                    // Overwrites the shared curLevel field with the current root's tree level.
                    curLevel = curRootTile.treeNode.getLevel();
                    // Walks down from the deepest visible level. Example: root level 1 and two
                    // visible levels give ii = 2 then 1, with labels from idVariableArray[1] and
                    // [0].
                    for (ii = numVisibleLevels + curLevel - 1; ii > curLevel - 1; ii--) {
                        entry = new Hashtable();
                        entry.put(PickInfo.VISIBLE, Boolean.TRUE);
                        // With several id variables, the level number is appended to the ID.
                        if (idVariableArray.length > 1) {
                            entry.put(PickInfo.ID, idRole.toString() + ii);
                        } else {
                            entry.put(PickInfo.ID, idRole);
                        }
                        // The label comes from the id variable one below ii.
                        entry.put(PickInfo.LABEL, idVariableArray[ii - 1].getLabel());
                        entry.put(PickInfo.VALUE, ((Tile) curNode.getUserObject()).idValue);
                        entry.put(PickInfo.FORMATTED_VALUE, ((Tile) curNode.getUserObject()).idValue);
                        // Steps to the parent tile for the next level outward.
                        curNode = (DefaultMutableTreeNode) curNode.getParent();

                        // Entries are inserted at the front, so the outermost level comes first.
                        lvp.add(0, entry);
                    }
                    // Size entries come from the tile's summed size and its formatted text.
                    if (sizeVariable != null) {
                        entry = new Hashtable();
                        entry.put(PickInfo.VISIBLE, Boolean.TRUE);
                        entry.put(PickInfo.ID, sizeRole);
                        entry.put(PickInfo.LABEL, sizeVariable.getLabel().trim());
                        entry.put(PickInfo.VALUE, new Double(tile.sizeValue));
                        entry.put(PickInfo.FORMATTED_VALUE, tile.formattedSize.trim());

                        lvp.add(entry);
                    }

                    // The color entry is skipped when the color and size labels match and the
                    // values are equal, or the color is discrete.
                    if (colorVariable != null) {
                        // Compares the trimmed color and size labels.
                        if (colorVariable.getLabel().trim().equals(sizeVariable.getLabel().trim())) {
                            // Matching values, or discrete colors, mark the color entry as a
                            // duplicate.
                            if (tile.colorValue == tile.sizeValue || cellModel.isColorVariableDiscrete()) {
                                tempVector = lvp;
                            }
                        }
                        // Adds the color entry unless it was marked as a duplicate.
                        if (tempVector == null) {
                            entry = new Hashtable();
                            entry.put(PickInfo.VISIBLE, Boolean.TRUE);
                            entry.put(PickInfo.ID, colorRole);
                            entry.put(PickInfo.LABEL, colorVariable.getLabel().trim());
                            // Discrete colors report their label; continuous colors report the
                            // number.
                            if (cellModel.isColorVariableDiscrete()) {
                                entry.put(PickInfo.VALUE, tile.colorLabel.trim());
                            } else {
                                entry.put(PickInfo.VALUE, new Double(tile.colorValue));
                            }
                            entry.put(PickInfo.FORMATTED_VALUE, tile.formattedColor.trim());

                            lvp.add(entry);
                        }
                    }
                }

                // Aggregated pick info is tied to the tile's first observation.
                pickInfo = new PickInfo(new Vector[] { lvp }, ((DataTreeGroupNode) tile.treeNode).getFirstValueIndex(), getDataSource().getModel(), x, y,
                        null);
            }
        }

        return pickInfo;
    }

    /**
     * Pick info for one observation, anchored at the horizontal centre and y 0.
     */
    public PickInfo createPickInfo(int x, int y, int obsIndex) {
        Rectangle b = this.getBounds();
        // Row-level pairs at a fixed position.
        return (new PickInfo(getLabelValuePairs(obsIndex), obsIndex, getDataSource().getModel(), b.width / 2, 0, null));
    }

    /**
     * Label/value pairs for one observation: ids, size, color unless it duplicates size, then data
     * tips and auxiliary values.
     */
    private Vector[] getLabelValuePairs(int obsIndex) {
        // All pairs go into one vector.
        Vector labelValuePairs = new Vector();

        // When the data tip shows its own variables, the id, size and color pairs are hidden.
        final boolean nonTipVarsVisible = !(dataTipVariableArray != null && dataTipVariableArray.length > 0 && dataTipVariableArray[0] != null && cellModel
                .getTileChartModel().getDataTipModel().getContent() == DataTipModel.CONTENT_DATATIP_VARIABLES);
        // Id pairs are added in reverse variable order.
        GTKUtil.PickInfoAccess.addLabelValuePairs_ReverseOrder(labelValuePairs, idRole, idVariableArray, obsIndex, nonTipVarsVisible);

        // The size pair.
        GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs, sizeRole, sizeVariable, obsIndex, nonTipVarsVisible);
		// Non-numeric color values become NaN, so they never equal the size value.
		Object co = GTKUtil.VariableAccess.getValue(colorVariable, obsIndex);
		// Only a Double color value keeps its number.
		double cv = ((co instanceof Double) ? ((Double) co).doubleValue()
				: Double.NaN);
        // The size value at this observation must be a Double.
        double sv = ((Double) GTKUtil.VariableAccess.getValue(sizeVariable, obsIndex)).doubleValue();
        // Formatted color and size, used to detect a duplicate color pair.
        String fcv = GTKUtil.VariableAccess.getFormattedValueTrim(colorVariable, obsIndex);
        String fsv = GTKUtil.VariableAccess.getFormattedValueTrim(sizeVariable, obsIndex);
        // The color pair is added only for a color variable that is not the size column.
        if (colorVariable != null) {
            // A different column is still skipped when label, value and formatted text all match
            // the size pair.
            if (!colorVariable.getColumnName().equals(sizeVariable.getColumnName())) {
                // All three must match for the color pair to be treated as a duplicate.
                if (!(colorVariable.getLabel().trim().equals(sizeVariable.getLabel().trim()) && (cv == sv) && fcv.equals(fsv))) {
                    GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs, colorRole, colorVariable, obsIndex, nonTipVarsVisible);
                }
            }
        }

        // Data-tip pairs are always visible.
        GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs, dataTipRole, dataTipVariableArray, obsIndex, true);
        // Auxiliary pairs are added hidden.
        GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs, auxiliaryRole, auxiliaryVariableArray, obsIndex, false);

        return new Vector[] { labelValuePairs };
    }

    /**
     * Trims commas from both ends. With reverse, it also reverses the order of the comma-separated
     * items, dropping the spaces after the commas between them. Example: "a, b, c, " becomes
     * "c,b,a".
     */
    private String trimEndCommas(String s, boolean reverse) {
        int endComma, beginComma;
        String revS;

        // Reversal reads the items back to front by searching for commas.
        if (reverse) {
            // Both markers start at the character before the trailing space.
            endComma = s.length() - 2;
            beginComma = s.length() - 2;
            revS = "";
            // Walks backwards from one comma to the previous one.
            while (beginComma > 0) {
                // Finds the comma before the current item.
                beginComma = s.lastIndexOf(",", endComma - 1);
                if (beginComma < 0) {
                    break;
                }
                // Takes the item after the comma, up to and including its own trailing comma.
                revS += s.substring(beginComma + 2, endComma + 1);

                endComma = beginComma;
            }
            // The first item, which has no comma before it, is added last.
            if (beginComma < 0) {
                revS += s.substring(0, endComma + 1) + " ";
            }

            s = revS;
        }

        // Strips any trailing commas, trimming whitespace each time.
        while (s.trim().endsWith(",")) {
            s = s.trim();
            s = s.substring(0, s.length() - 1);
        }

        // Strips any leading commas the same way.
        while (s.trim().startsWith(",")) {
            s = s.trim();
            s = s.substring(1, s.length());
        }

        return s;

    }

    /**
     * Tile targeted by the pending action: the tip to highlight, or the node to zoom into or out
     * to.
     */
    private Tile curTile = null;

    /**
     * One-shot request that paintComponent carries out and paint resets to none.
     */
    private int curAction = ACTION_NONE;

    /**
     * Point used to re-highlight a tile after a zoom.
     */
    private Point2D.Double lastMousePos = new Point2D.Double();

    /**
     * Tile under the last popup or zoom click. The menu handler relies on it for zoom-in and web
     * links.
     */
    private Tile tt;

    /**
     * Filter for column actions; newPopupMenu sets the tuple attributes on it.
     */
    private ActionSupportFilter columnFilter;
    
    /**
     * Filter for title actions; newPopupMenu sets the level and axis attributes on it.
     */
    private ActionSupportFilter titleFilter;

    /**
     * Builds popup menus from action lists.
     */
    private ActionUIFactory actionUIFactory = new ActionUIFactory();

    /**
     * Must be set before construct. A StringToColorMapper is required in discrete mode, and
     * mapColors configures a continuous mapper.
     */
    public ColorMapper colorMapper;

    /**
     * Category-to-color map taken from the string mapper in discrete mode.
     */
    public StringToColorMap colorMap;

    /**
     * Stop handler of the animation runnable clears this reference.
     */
    Thread animator;

    /**
     * Builds the context menu for a click. OLAP tuple tiles get column actions, OLAP status-line
     * labels get title actions, and other tiles get drill-down, drill-up and web-link entries.
     * Returns null while animating or when nothing applies.
     */
    public JPopupMenu newPopupMenu(int x, int y) {

        // No menu while a zoom is animating.
        if (isAnimating) {
            return null;
        }

        // Y is flipped for the tile hit test.
        Point2D.Double p = new Point2D.Double(x, getBounds().height - y);

        // The tile is stored in tt so the menu handler can act on it later.
        tt = getTileAtPosition(p);

        // The node under the tile, or null when no tile was hit.
        DataTreeGroupNode gn = (tt != null) ? (DataTreeGroupNode) tt.treeNode : null;
        
        // Holds the filter's model attribute.
        Object object = null;
        // check for TupleElement for column selection
        if (gn != null && gn.getValue() instanceof TupleElementInterface) {
        	// Climbs to the ancestor whose level index is 0, and uses its tuple element.
        	while (gn.getLevelIndex() != 0) {
        		gn = (DataTreeGroupNode)gn.getParent();
        	}
            // The tuple element for the column filter.
            TupleElementInterface tupleElement = (TupleElementInterface) gn.getValue();
            try {
                // Tells the column actions which tuple was clicked.
                columnFilter.setAttribute("tupleElement", tupleElement);
                columnFilter.setAttribute("isMeasure", Boolean.FALSE);
                // The model attribute set in the constructor.
                object = columnFilter.getAttribute("model");
                // For a business-query adapter, the data item is looked up through reflection: the
                // adapter's query and a static findDataItem method on a class loaded by name. Any
                // reflection failure leaves the data item unset.
                if (object instanceof BusinessQueryToOLAPDataSetAdapter) {
                    try {
						// Reflective call to get the adapter's business query.
						Method getBusinessQueryMethod = object.getClass()
								.getMethod("getBusinessQuery", null);
						Object businessQuery = getBusinessQueryMethod.invoke(
								object, null);
						// The renderer manager class is loaded by name.
						Class olapCellRendererManagerClass = Class
								.forName("com.ralnoro.swing.visuals.olaptableview.OLAPCellRendererManager");
						Class[] classes = new Class[2];
						classes[0] = Class
								.forName("com.ralnoro.iquery.metadata.business.BusinessQuery");
						classes[1] = TupleElementInterface.class;
						Method findDataItemMethod = olapCellRendererManagerClass
								.getMethod("findDataItem", classes);
						// Static call, so the target object is null.
						Object dataItem = findDataItemMethod.invoke(null,
								businessQuery, tupleElement);
						// Adds the data item to the column filter.
						columnFilter.setAttribute("dataItem", dataItem);
					} catch (SecurityException e) {
					} catch (NoSuchMethodException e) {
					} catch (IllegalArgumentException e) {
					} catch (IllegalAccessException e) {
					} catch (InvocationTargetException e) {
					} catch (ClassNotFoundException e) {
					}
                }
            } catch (AttributeSetException e) {
                // Attribute failures are printed, and the menu is still built from whatever
                // attributes were set.
                e.printStackTrace();
            }
            // Without an action provider this branch falls through and returns null.
            if (actionProvider != null) {
                final ActionList actions = actionProvider.getActions(columnFilter);
                return actionUIFactory.getPopupMenu(actions);
            }
        }
        else if (isOLAPData()) {
            // Status-line hits use the unflipped y, unlike tile hits.
            LabelZoneList curLZL = getStatusLineAtPosition(new Point2D.Double(x, y));
            // Only a click on an active status-line zone builds title actions.
            if (curLZL != null) {
                // The zone's name identifies the hierarchy.
                String levelName = curLZL.getName();
                try {
                    // Uses the zone index that getStatusLineAtPosition just stored in curLevel.
                    OLAPLevelVariable olv = (OLAPLevelVariable) idVariableArray[curLevel];
                    // The level variable's factory maps the level name to an axis number.
                    int axisNum = olv.getFactory().getAxisNumber(levelName);
                    AxisInterface axis = null;
                    try {
                        // Takes the first axis for that number from the result-set metadata.
                        axis = olv.getFactory().getResultSet().getResultSetMetadata().getAxes(axisNum, 1)[0];
                        titleFilter.setAttribute("uniqueLevelName", levelName);
                        titleFilter.setAttribute("axisLabel", olv.getHierachyLabel());
                        titleFilter.setAttribute("axis", axis);
                        titleFilter.setAttribute("levelLabel", curLZL.getLabel());
                        titleFilter.setAttribute("isMeasure", Boolean.FALSE);
                        // Reads the model from the column filter, not the title filter.
                        object = columnFilter.getAttribute("model");
                        // Same reflective data-item lookup as for tuples, using the data set and
                        // level name.
                        if (object instanceof BusinessQueryToOLAPDataSetAdapter) {
                            try {
								Method getBusinessQueryMethod = object
										.getClass().getMethod(
												"getBusinessQuery", null);
								Object businessQuery = getBusinessQueryMethod
										.invoke(object, null);
								Class olapCellRendererManagerClass = Class
										.forName("com.ralnoro.swing.visuals.olaptableview.OLAPCellRendererManager");
								Class[] classes = new Class[3];
								classes[0] = Class
										.forName("com.ralnoro.iquery.metadata.business.BusinessQuery");
								classes[1] = OLAPDataSetInterface.class;
								classes[2] = String.class;
								Method findDataItemMethod = olapCellRendererManagerClass
										.getMethod("findDataItem", classes);
								Object dataItem = findDataItemMethod.invoke(
										null, businessQuery, object, levelName);
								// Adds the data item to the title filter.
								titleFilter.setAttribute("dataItem", dataItem);
							} catch (SecurityException e) {
							} catch (NoSuchMethodException e) {
							} catch (IllegalArgumentException e) {
							} catch (IllegalAccessException e) {
							} catch (InvocationTargetException e) {
							} catch (ClassNotFoundException e) {
							}
                        }
                    } catch (OLAPException e1) {
                        // A metadata failure is printed, and the title actions are requested with
                        // partial attributes.
                        e1.printStackTrace();
                    }
                    
                } catch (AttributeSetException e) {
                    e.printStackTrace();
                }
                // No action provider means no title menu.
                if (actionProvider != null) {
                    final ActionList actions = actionProvider.getActions(titleFilter);
                    return actionUIFactory.getPopupMenu(actions);
                }
            }
        } else if (tt != null) {
            // Collects the tile and its ancestors, innermost first, up to the root tile.
            Tile curTile = tt;
            // Ancestors of the clicked tile, innermost first.
            ArrayList levels = new ArrayList();

            // Stops at the tile whose id is the root name.
            while (curTile.idValue != rootTileName) {
                levels.add(curTile);
                curTile = (Tile) ((DefaultMutableTreeNode) curTile.treeNode.getParent()).getUserObject();
            }

            // Menu entries are added only for the actions that apply.
            JPopupMenu popup = new JPopupMenu();
            String zoomInTo = null;
            // The drill-down target is the ancestor one level below the current zoom. Example:
            // [City, State, Region] with no zoom names give Region; with one zoom name, State.
            if (levels.size() - zoomNames.size() - 1 >= 0) {
                zoomInTo = ((Tile) levels.get(levels.size() - zoomNames.size() - 1)).idValue;
            }
           
            // Drill down is offered only while at least two id levels remain below the zoom.
            if (zoomNames.size() + 1 < idVariableArray.length) {
                JMenuItem zoomInItem = new JMenuItem(RB.getStringResource("TileChartCell.", "DrillDownMenuEntry.txt") + " " + zoomInTo);
                zoomInItem.addActionListener(myActionHandler);
                zoomInItem.setActionCommand(ZOOM_IN_ACTION_COMMAND);
                popup.add(zoomInItem);
            }
            // Drill up appears once zoomed, labelled with the level being returned to.
            if (zoomNames.size() > 0) {
                String zoomOutTo = idVariableArray[zoomNames.size() - 1].getLabel();
                JMenuItem zoomOutItem = new JMenuItem(RB.getStringResource("TileChartCell.", "DrillUpMenuEntry.txt") + " " + zoomOutTo);
                zoomOutItem.addActionListener(myActionHandler);
                zoomOutItem.setActionCommand(ZOOM_OUT_ACTION_COMMAND);
                popup.add(zoomOutItem);
            }

            // Tiles with web-link values get one entry per template pair, after a separator.
            if (tt.webLinks != null && tt.webLinks.length > 0) {
                // Adds a separator only when zoom entries are already present.
                if (popup.getSubElements().length > 0) {
                    popup.addSeparator();
                }

                // The templates are copied because stringSubstitute writes into the array it is
                // given, which keeps the model's arrays unchanged.
                String[] preLabels = new String[cellModel.getTileChartModel().getWebLabels().length];
                System.arraycopy(cellModel.getTileChartModel().getWebLabels(), 0, preLabels, 0, cellModel.getTileChartModel().getWebLabels().length);
                String[] preLinks = new String[cellModel.getTileChartModel().getWebLinks().length];
                System.arraycopy(cellModel.getTileChartModel().getWebLinks(), 0, preLinks, 0, cellModel.getTileChartModel().getWebLinks().length);

                // Numbered placeholders in labels and links take the tile's web-link values.
                String[] labels = stringSubstitute(preLabels, tt.webLinks);
                String[] links = stringSubstitute(preLinks, tt.webLinks);
                // Extra labels or links without a partner are dropped.
                int numEntries = Math.min(labels.length, links.length);
                for (int jj = 0; jj < numEntries; jj++) {

                    // Each entry carries its link for the handler to open.
                    JMenuItem webLinkItem = new URLMenuItem(labels[jj], links[jj]);
                    webLinkItem.addActionListener(myActionHandler);
                    webLinkItem.setActionCommand(WEB_LINK_ACTION_COMMAND);
                    popup.add(webLinkItem);
                }
            }

            // An empty menu is returned as null.
            if (popup.getSubElements().length > 0) {
                return popup;
            }
        }
        // Null when no branch produced a menu.
        return null;
    }

    /**
     * Handles a zoom click. Tiles from OLAP tuples never zoom. When selection is not allowed, a
     * hit tile is drilled toward while deeper levels remain. Otherwise a status-line click zooms
     * out to the clicked level. Returns whether a zoom was requested.
     */
    public boolean zoom(int x, int y) {

        // No zoom while an animation runs.
        if (isAnimating) {
            return false;
        }

        // Y is flipped for the tile hit test.
        Point2D.Double p = new Point2D.Double(x, getBounds().height - y);
        tt = getTileAtPosition(p);

        // The hit tile's node, or null when nothing was hit.
        DataTreeGroupNode gn = (tt != null) ? (DataTreeGroupNode) tt.treeNode : null;

        // check for TupleElement for column selection
        if (gn != null && gn.getValue() instanceof TupleElementInterface) {
            // Tuple tiles do not zoom on click.
            return false;
        }
        else if (tt != null && !cellModel.getTileChartModel().getBrushModel().isSelectionAllowed()) {

            // Builds the ancestor chain of the hit tile up to the root tile.
            Tile curTile = tt;
            ArrayList levels = new ArrayList();

            while (curTile.idValue != rootTileName) {
                levels.add(curTile);
                curTile = (Tile) ((DefaultMutableTreeNode) curTile.treeNode.getParent()).getUserObject();
            }

            // Zooms only while at least two id levels remain below the current zoom.
            if (zoomNames.size() + 1 < idVariableArray.length) {
                return zoomTowardTile(tt);
            }
        } else {
            // Reached when no tile was hit or selection is allowed; status-line zones use
            // unflipped y.
            LabelZoneList curLZL = getStatusLineAtPosition(new Point2D.Double(x, y));
            if (curLZL != null) {
                // Climbs from the current root until the ancestor's level matches the clicked
                // zone. Example: a root at tree level 3 clicked on zone 0 climbs two parents to a
                // level-1 node.
                int oldLevel = curRootTile.treeNode.getLevel() - 1;
                DefaultMutableTreeNode node = curRootTile.treeNode;

                if (node != null) {
                    // Uses the zone index stored in curLevel by the status-line hit test.
                    while (oldLevel > curLevel) {
                        node = (DefaultMutableTreeNode) node.getParent();
                        oldLevel--;
                    }
                }
                // The ancestor becomes the zoom-out target for the next paint.
                this.curTile = (Tile) node.getUserObject();
                // Zoom out lays the target out in its remembered rectangle and recalculates the
                // color range.
                curAction = ACTION_ZOOM_OUT;
                repaint();
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces each {&n} placeholder with subs[n-1] in place and returns the same array. A string
     * stops being processed at its first placeholder with no closing brace, a non-numeric number
     * or an out-of-range number. Example: "Open {&2}" with ["a", "b"] becomes "Open b".
     */
    private String[] stringSubstitute(String[] strs, String[] subs) {
        // Each string is processed on its own, and a bad placeholder affects only that string.
        for (int ii = 0; ii < strs.length; ii++) {
            boolean badString = false;
            // Repeats until no placeholder is left or the string is marked bad.
            while (strs[ii].indexOf("{&") != -1 && !badString) {
                int startSub = strs[ii].indexOf("{&");
                // The closing brace is searched for after the opening marker.
                int endSub = strs[ii].indexOf("}", startSub);
                // A missing closing brace stops substitution for this string.
                if (endSub == -1) {
                    badString = true;
                    continue;
                }

                int subNumber;
                try {
                    // The text between "{&" and "}" must be an integer.
                    subNumber = Integer.parseInt(strs[ii].substring((startSub + 2), endSub));
                } catch (NumberFormatException e) {
                    badString = true;
                    continue;
                }

                // substitution numbers are 1-based
                if (subNumber >= 1 && subs.length >= subNumber) {
                    // Replaces the whole placeholder, including its braces, with the value.
                    String newStr = strs[ii].substring(0, startSub) + subs[subNumber - 1] + strs[ii].substring(endSub + 1, strs[ii].length());
                    strs[ii] = newStr;
                } else {
                    badString = true;
                }
            }
        }
        return strs;
    }

    /**
     * Handles the popup entries. Zoom in drills toward tt, zoom out targets the current root's
     * parent, and web link opens the entry's URL.
     */
    private final ActionListener myActionHandler = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // Dispatches on the command set on each menu item.
            final String actionCommand = e.getActionCommand();
            // Zoom in drills toward the tile under the popup click.
            if (ZOOM_IN_ACTION_COMMAND.equals(actionCommand)) {
                // non-null check of tt is handled earlier
                zoomTowardTile(tt);
            } else if (ZOOM_OUT_ACTION_COMMAND.equals(actionCommand)) {

                // Zoom out needs a parent of the current root; at the top nothing happens.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) curRootTile.treeNode.getParent();
                // At the tree root there is no parent, so nothing happens.
                if (node != null) {
                    curTile = (Tile) node.getUserObject();
                    curAction = ACTION_ZOOM_OUT;
                    repaint();
                }
            } else if (WEB_LINK_ACTION_COMMAND.equals(actionCommand)) {
                // non-null check of tt is handled earlier
                if (tt.webLinks != null) {
                    // The menu item that fired holds the substituted link.
                    final String url = ((URLMenuItem) e.getSource()).getUrl();
                    // Only http and https URLs are opened.
                    if (isWebUrl(url)) {
                        // The URL is passed to the rundll32 file protocol handler as a separate
                        // argument.
                        final String[] cmdLine = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
                        try {
                            Runtime.getRuntime().exec(cmdLine);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * Accepts only a parseable URL whose protocol is http or https, ignoring case. A null or
     * malformed value is rejected.
     */
    private static boolean isWebUrl(String url) {
        // Null URLs are rejected.
        if (url == null) {
            return false;
        }
        // The trimmed value must parse as a URL.
        try {
            // The scheme decides whether the link is opened.
            final String protocol = new URL(url.trim()).getProtocol();
            // Only http or https, in any letter case, passes.
            return "http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol);
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Requests a zoom into the ancestor of tt that is a direct child of the current root. With the
     * zoom-to-detail option, it moves further down through single-child group chains. Returns
     * false when tt is already a direct child or the target has no children.
     */
    private boolean zoomTowardTile(Tile tt) {
        // The model option that enables skipping single-child chains.
        boolean zoomToNewDetail = cellModel.getTileChartModel().isCustomOptionEnabled(GraphConstants.CUSTOM_OPTION_TILECHART_ZOOM_TO_DETAIL);

        // Starts from the clicked tile's node.
        DefaultMutableTreeNode node = tt.treeNode;
        // With one visible level, the tile itself is already a child of the current root and
        // becomes the target.
        if (numVisibleLevels == 1) {
            numVisibleLevels = 1;
        } else {
            // A direct child of the current root gives no deeper level to zoom into.
            if (node.getParent() == curRootTile.treeNode) {
                return false; // already a direct child of the root, bail
            }

            // Climbs until the node's parent is the current root.
            do {
                node = (DefaultMutableTreeNode) node.getParent();
            } while (node.getParent() != curRootTile.treeNode);
        }

        // A node with no children has nothing to zoom into.
        if (node.getChildCount() == 0) {
            // we're at the end
            return false;
        }

        // The ancestor's tile becomes the zoom target.
        curTile = (Tile) node.getUserObject();

        // Skips down through groups whose only child is another group, so the zoom lands where
        // detail branches out.
        while (zoomToNewDetail && curTile.treeNode.getChildCount() == 1 && !isLeafTile(((DefaultMutableTreeNode) curTile.treeNode.getChildAt(0)))) {
            curTile = (Tile) ((DefaultMutableTreeNode) curTile.treeNode.getChildAt(0)).getUserObject();
        }
        // The zoom itself runs on the next paint, in aspect mode.
        curAction = ACTION_ZOOM_IN;
        repaint();
        return true;
    }

    /**
     * Finds the active status-line zone under a point. The y-range is checked once against the
     * first zone, then zones are tested by x. The index of the zone tested last is stored in the
     * curLevel field, and equals the zone count when none matched.
     */
    private LabelZoneList getStatusLineAtPosition(Point2D pos) {
        LabelZoneList curLZL = null;
        Rectangle2D.Double rect;
        // With no active zones there is no hit.
        if (activeStatusAL.size() > 0) {
            curLZL = (LabelZoneList) activeStatusAL.get(0);
            rect = (Rectangle2D.Double) curLZL.getShape();
            // Every zone shares one row, so the first zone's y-range decides for all.
            if (pos.getY() < rect.getY() || pos.getY() > rect.getY() + rect.getHeight()) {
                return null;
            }

            // curLevel counts zones from the left as they are tested.
            curLevel = 0;
            // Tests each active zone in turn.
            while (curLevel < activeStatusAL.size()) {
                curLZL = (LabelZoneList) activeStatusAL.get(curLevel);
                rect = (Rectangle2D.Double) curLZL.getShape();
                // The first zone whose x-range contains the point is returned.
                if (pos.getX() >= rect.getX() && pos.getX() <= rect.getX() + rect.getWidth()) {
                    return curLZL;
                }
                curLevel++;
            }
        }
        return null;
    }

    /**
     * Decides OLAP mode from the first id variable, so idVariableArray must hold at least one
     * entry.
     */
    private boolean isOLAPData() {
        // The first id variable's type decides the mode.
        final Variable var = idVariableArray[0];
        return var instanceof OLAPLevelVariable;
    }
    
    /**
     * Returns the distinct ids of all leaf tiles in the whole tree, sorted. An empty array is
     * returned when there is no tree.
     */
    public String[] getTileValues() {
        if (root != null) {
            // Walks the whole tree, not just the current root's subtree.
            final Enumeration depthEnum = root.depthFirstEnumeration();
            DefaultMutableTreeNode curNode;
            final HashSet vals = new HashSet();

            while (depthEnum.hasMoreElements()) {
                curNode = (DefaultMutableTreeNode) depthEnum.nextElement();
                // Only response leaves are looked at; their parents are the leaf tiles.
                if (!curNode.isLeaf()) {
                    continue;
                }

                // The parent of each response leaf is a leaf tile.
                curNode = (DataTreeGroupNode) curNode.getParent();
                vals.add(((Tile) curNode.getUserObject()).idValue);
            }
            // Sorts the distinct ids.
            String[] sa = (String[]) vals.toArray(new String[0]);
            Arrays.sort(sa);
            return (sa);
        }
        return (new String[0]);
    }

    /**
     * The current root's path, or an empty array when there is no tree or root.
     */
    public String[] getRootTilePath() {
        // Requires both a tree and a current root.
        if (root != null && curRootTile != null)
            return (curRootTile.getPath());
        else
            return (new String[0]);
    }

    /**
     * Returns to the original root, then zooms through each path element by id at once and without
     * animation, stopping silently at the first element that matches no child. The path must have
     * fewer elements than the tree depth minus one. A full match ends with a zoom-in request on
     * the last node for the next paint.
     */
    public void setRootTilePath(String[] path) {
        // path is passed to find node in tree
        if (root != null && curRootTile != null) {
            // Matching starts at the tree root.
            DataTreeGroupNode curNode = root;

            // Lays out the original root first, so every zoom step starts from the full chart.
            startCreateTree(origRootTile.treeNode, origRootTile.rect, new Point2D.Double(origRootTile.rect.x, origRootTile.rect.y));

            // The path must be shorter than the tree depth minus one; longer paths skip straight
            // to the final zoom request on the tree root.
            if (path != null && path.length > 0 && path.length < curNode.getDepth() - 1) {
                DefaultMutableTreeNode tmpNode = null;
                // Each path element must match a child of the node found for the element before
                // it.
                for (int i = 0; i < path.length; i++) {
                    // Looks for a child whose tile id equals this path element.
                    for (int j = 0; j < curNode.getChildCount(); j++) {
                        tmpNode = (DefaultMutableTreeNode) curNode.getChildAt(j);
                        // Reaching a response node ends the whole call without a repaint.
                        if (!(tmpNode instanceof DataTreeGroupNode)) {
                            return;
                        }
                        // Ids are compared by content.
                        if (((Tile) tmpNode.getUserObject()).idValue.equals(path[i])) {
                            curNode = (DataTreeGroupNode) tmpNode;
                            break;
                        }
                    }

                    // When no child matched, curNode differs from the last child examined and the
                    // call ends.
                    if (curNode != tmpNode) {
                        return;
                    }

                    // The matched node's tile becomes the next zoom target.
                    curTile = (Tile) curNode.getUserObject();
                    // zoom to the matching tile
                    drillTile = curTile;
                    // Each step uses aspect mode, fitting the tile to the root area.
                    aspect = true;
                    // Zooms at once, updating curRootTile and zoomNames for the next path element.
                    animateDataZoom(false);
                }
            }

            // A missing tree makes the next paint attach tiles again.
            if (root == null) {
                reattachTree = true;
            }

            // The layout is rebuilt on the next paint.
            recreateTree = true;
            // The last matched node becomes the target of the final zoom request.
            curTile = (Tile) curNode.getUserObject();
            curAction = ACTION_ZOOM_IN;
            repaint();
        }
    }
}
