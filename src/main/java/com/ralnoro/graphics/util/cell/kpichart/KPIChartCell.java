package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.DataTipModel;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.SegmentedRangeModel;
import com.ralnoro.graphics.components.animation.AnimationPosition;
import com.ralnoro.graphics.components.kpichart.BulletSkinModel;
import com.ralnoro.graphics.components.kpichart.DialSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartCustomSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.components.kpichart.SliderSkinModel;
import com.ralnoro.graphics.components.kpichart.SpeedometerFullSkinModel;
import com.ralnoro.graphics.components.kpichart.SpeedometerHalfSkinModel;
import com.ralnoro.graphics.components.kpichart.SpeedometerQuarterSkinModel;
import com.ralnoro.graphics.resources.GraphResources;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.RB;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.text.Message;
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Transparency;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.Kernel;
import java.awt.image.RGBImageFilter;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Vector;
import javax.swing.ImageIcon;


/**
 * The Cell Renderer for the KPIChart
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

	/**
	 * Shadow Kernel Elements
	 */
	float[] shadowElements;

	private static final long serialVersionUID = 1L;
	private final transient DataSource dataSource;
	public static final String RB_KEY = "KPIChartCell."; //$NON-NLS-1$
	/**
	 * Creates a new KPIChartCell.
	 * 
	 * @param cellModel
	 *            cells data model
	 * @param dataSource
	 *            The DataSource that contains the data to be rendered on this chart
	 * @param columnOrdinal
	 *            The column location of the cell
	 * @param rowOrdinal
	 *            The row location of the cell
	 */
	public KPIChartCell(KPIChartCellModel cellModel, DataSource dataSource, Object columnOrdinal, Object rowOrdinal, Channel channel) {
		super(cellModel, channel);
		this.dataSource = dataSource;
		shadowElements = getShadowKernel(4);
		GraphModel graphModel = cellModel.getGraphModel();
		setAntiAliasingEnabled(graphModel.isAntialiasedGraphics());
		setTextAntiAliasingEnabled(graphModel.isAntialiasedText());
	}

	@Override
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setAnimationFrame(AnimationPosition animationPosition) {
		// A repaint happens only when animation is on and the position was accepted. When
		// animation is off, the position is not passed on at all.
		if (dataSource.isAnimationEnabled() && dataSource.setAnimationPosition(animationPosition)) {
			repaint();
		}
	}

	@Override
	protected synchronized void construct() {
	}

	/**
	 * Applies the Rendering Hints desired by this GMA Chart Renderer, which are different from normal GMA Cell renderer, and the standard Java RenderingHints
	 * defaults.
	 * 
	 * @param g
	 *            the Graphics2D object to apply rendering hints to
	 */
	protected void applyRenderingHints(Graphics2D g) {
		// Starting from an empty map and calling setRenderingHints replaces every hint on the
		// Graphics2D. That is why paintComponent saves the old hints first and restores them.
		RenderingHints hints = new RenderingHints(null);
		hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHints(hints);
	}

	double factor = 1d ;
	boolean adjustMagnitude = false; 
	
	/**
	 * This is called to paint the KPI Gauge widget.
	 * 
	 * @param gc
	 *            the Graphics object to paint on.
	 */
	@Override
	public void paintComponent(Graphics gc) {
		Graphics2D g = (Graphics2D) gc;
		if (g != null) {
			super.paintComponent(g);
			RenderingHints oldHints = g.getRenderingHints();
			applyRenderingHints(g);
			KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
			KPIChartModel kpiModel = cellModel.getGraphModel();

			showRangeLabels = kpiModel.getRangeValueTextStyle().isVisible();
			showValueLabel = kpiModel.getActualValueTextStyle().isVisible();
			// Middle range labels always follow the visibility of the range labels.
			showMiddleRangeLabels = showRangeLabels;

			displayGraph = true;
			// Need to determine if this is even a legal cell to draw...
			Object actualRole = cellModel.getActualRole();
			NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
			if (actualVariable == null) {
				return;
			}
			actualVariable.init();
			if (actualVariable.getValueCount() < 1)
				return;
			// Also check to see if the first Actual Value is Missing. Then we
			// should not render the
			// chart because it's underlying value is also missing.
			try {
				actualVariable.value.getValue(0);
			} catch (MissingValueException e) {
				return;
			}

			orientation = kpiModel.getOrientation();
			int kpiType = kpiModel.getKPIChartType();

			double[] segmentVals = getSegmentValues();
			
			adjustMagnitude = kpiModel.isAdjustValueMagnitudeEnabled();

			// Speedometer types get evenly spaced tick values
			if (kpiType == 21004) {
				// The segment values are replaced by tick values here, so the formatted labels and
				// the magnitude factor describe the ticks.
				segmentVals = calculateSpeedometerTickValues(segmentVals, 10);
			} else if (kpiType == 21005) {
				segmentVals = calculateSpeedometerTickValues(segmentVals, 5);
			} else if (kpiType == 21006) {
				segmentVals = calculateSpeedometerTickValues(segmentVals, 3);
			}
			// This is the same array as segmentVals, not a copy. The division below rescales
			// segmentVals in place.
			double[] magnitudeVals = segmentVals;
			
			// factor starts as NaN so the loop can tell "no nonzero value seen yet" apart from a
			// real factor. It is also read later by getValueLabel, so it must be settled before
			// any label is built.
			factor = Double.NaN;

			if (adjustMagnitude) {
				// Now we need to find the magnitude factor to use based on the
				// segment value.
				for (int i = 0; i < magnitudeVals.length; i++) {
					if (magnitudeVals[i] != 0) {
						double tempFactor = Util.findFactor(Math.abs(magnitudeVals[i]));
						if (Double.isNaN(tempFactor)) {
							tempFactor = 1d;
						}

						if (Double.isNaN(factor)) {
							factor = tempFactor;
						} else {
							factor = Math.min(factor, tempFactor);
						}
					}
				}

				// If every segment value is zero, no factor was found, so no scaling is done.
				if (Double.isNaN(factor)) {
					factor = 1d;
				}

			} else {
				factor = 1d;
			}

			if (factor != 1) {
				for (int i = 0; i < magnitudeVals.length; i++) {
					magnitudeVals[i] = magnitudeVals[i] / factor;
				}
			}

			formattedSegmentValues = getFormattedSegmentValues(magnitudeVals);

			setupImageCache();

			// Resolve the default orientation from the chart type
			if (orientation == 10200) {
				if (kpiType == 21002 || kpiType == 21003) {
					orientation = 0;
				} else if (kpiType == 21001) {
					orientation = 1;
				}
			}

			// Now that everything else has been setup, let's actually paint the
			// KPI Chart!
			Rectangle componentBounds = this.getBounds();
			Insets insets = this.getInsets();
			if (componentBounds != null) {
				if (insets != null) {
					// getBounds is in parent coordinates, while painting happens in this
					// component's own space. So the origin is reset to the insets rather than kept
					// from the bounds.
					componentBounds.x = insets.left;
					componentBounds.y = insets.top;

					componentBounds.width -= insets.left;
					componentBounds.width -= insets.right;
					componentBounds.width -= 1; // We need to take off one px
												// here because the KPI needs to
												// leave a blank spot on the
												// left and right. But by
												// setting this to INSETS +
												// Border, we're taking away an
												// additional pixel on the right
												// side.

					componentBounds.height -= insets.top;
					componentBounds.height -= insets.bottom;
					componentBounds.height -= 1; // Explained above, need to
													// take off an additional px
													// here, and pretend we
													// drew
													// a border there, but we
													// really don't.
				} else {
					componentBounds.x = 0;
					componentBounds.y = 0;

					componentBounds.width -= 1; // Explained above, this
												// acccounts for the Top px we
												// couldn't draw into.
					componentBounds.height -= 1; // Same as above.
				}

				if (componentBounds.width <= 0 || componentBounds.height <= 0) {
					// Well not unpainted, but lets at least not throw an
					// exception!
					return;
				}

				try {
					// Types 21002 and 21003 share the bullet-graph painter. Orientation tells them
					// apart.
					if (kpiType == 21002) {
						paintBulletGraphKPIChart(g, componentBounds);
					} else if (kpiType == 21000) {
						paintDialKPIChart(g, componentBounds);
					} else if (kpiType == 21004
							|| kpiType == 21005
							|| kpiType == 21006) {
						paintSpeedometerKPIChart(g, componentBounds);
					} else if (kpiType == 21001) {
						paintTrafficLightKPIChart(g, componentBounds);
					} else if (kpiType == 21003) {
						paintBulletGraphKPIChart(g, componentBounds);
					}

					g.setRenderingHints(oldHints);
				} catch (Exception e) {
					// A failure while painting is printed and swallowed. The hints are still
					// restored below.
					e.printStackTrace();
				}
			}
			g.setRenderingHints(oldHints);
		}

	}

	boolean displayGraph = true;
	boolean show3DElements = true;
	boolean showBorder = show3DElements;
	boolean showRangeLabels;
	boolean showMiddleRangeLabels = true;
	boolean showValueLabel;
	int orientation;
	double ratio = 1;
	Font tempRangeLabelFont;
	private Rectangle[] dialRangeLabelBounds;

	String[] formattedSegmentValues;

	private String[] getFormattedSegmentValues(double[] segmentVals) {
		String[] formattedVals = new String[segmentVals.length];

		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

		Object actualRole = kpiCellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
		actualVariable.init();
		Format formatter = actualVariable.getJavaFormat();
		if (formatter == null) {
			// This pattern prints at most two decimals and at least one integer digit.
			formatter = new DecimalFormat(new String("#0.##")); //$NON-NLS-1$ // Just default to 2 decimals
		}

		for (int i = 0; i < segmentVals.length; i++) {
			// The result is trimmed so padded formats don't push labels off-centre.
			formattedVals[i] = formatter.format(new Double(segmentVals[i])).trim();
		}

		return formattedVals;
	}

	/**
	 * This will paint the traffic-light KPI style chart
	 * 
	 * @param gc
	 *            The Graphics2D object to paint on
	 * @param componentBounds
	 *            The bounds of the component we can paint into
	 */
	protected void paintTrafficLightKPIChart(Graphics2D gc, Rectangle componentBounds) {
		// Create a Traffic Light.
		double idealHeight = 0;
		double idealWidth = 0;
		Rectangle drawSpace = new Rectangle(componentBounds);

		KPIChartCellModel cellModel = (KPIChartCellModel) getModel();

		// Prepare data for painting.
		Object actualRole = cellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
		actualVariable.init();
		showValueLabel = cellModel.getGraphModel().getActualValueTextStyle().isVisible();
		int skin = cellModel.getGraphModel().getSkin();
		show3DElements = skin == 12301;
		showBorder = true;
		displayGraph = true;

		Insets textInsets = calculateTrafficLightLabelInsets(gc, cellModel.getGraphModel());

		// Now we may get in a situation where this component can fit in the
		// horizontal direction, but not the vertical direction when considering
		// a
		// 3d graphic. Let's pre-emptively see if we can fit the GRAPH in the
		// allotted
		// drawing space. If not, lets just remove the Value label, so that the
		// majority
		// of the shape is visible.
		drawSpace.height = drawSpace.height - textInsets.bottom - textInsets.top;
		// If the label insets use up all the height, the label is dropped and its space is given
		// back.
		if (drawSpace.height <= 0) {
			// To save space, lets not attempt to draw this if we're running
			// this small anyhow...
			showValueLabel = false;
			drawSpace.height = drawSpace.height + textInsets.bottom + textInsets.top;
		}

		double[] segmentVals = getSegmentValues();
		// Segment values are range boundaries, so n values give n - 1 lights.
		int numRanges = segmentVals.length - 1;
		// Ideal size of the light housing, based on the number of lights
		if (orientation == 1) {
			// This is the housing height in ideal units: a fixed frame, 64 per light and 11
			// between lights. For 3 ranges (4 segment values) the vertical case gives 38 + 192 +
			// 22 = 252 against a width of 94.
			idealHeight = 38 + 64 * numRanges + 11 * (numRanges - 1);
			idealWidth = 94.0;
		} else {
			idealHeight = 34 + 64 * numRanges + 11 * (numRanges - 1);
			idealWidth = 94.0;
		}
		// Pretend that the TL is as small as it can get before it's not even
		// worth painting the shadow information.
		ratio = idealHeight / idealWidth;
		// This is the minimum long-side length for a 15 px short side. With ratio 252 / 94 ≈ 2.68,
		// the result is ceil(40.2) = 41.
		int smallestHeight = (int) Math.ceil(ratio * 15.0);

		int shadowSpace = show3DElements ? 4 : 0;
		// Remove 3D elements from the space to draw into.
		drawSpace.height -= shadowSpace;
		drawSpace.width -= shadowSpace;

		// There isn't enough space to draw 3D stuff at all...
		if (drawSpace.height <= 0) {
			drawSpace.width += shadowSpace;
			drawSpace.height += shadowSpace;
			show3DElements = false;
		}

		// Calculate TL size based on orientation.
		if (orientation == 0) {
			showBorder = true;
			int origWidth = drawSpace.width;
			int origHeight = drawSpace.height;
			// Fit the drawing space to the ideal aspect ratio.
			if (!((double) drawSpace.width / drawSpace.height <= ratio)) {
				drawSpace.width = (int) Math.floor(drawSpace.height * ratio);
			} else {
				drawSpace.height = (int) Math.floor(drawSpace.width / ratio);
			}
			if (show3DElements) {
				if (drawSpace.height < 17 || drawSpace.width < smallestHeight) {
					// In this case, it's just the 3d elements that don't fit.
					// Lets shut those off and see what that buys us.
					show3DElements = false;
					// origWidth and origHeight were taken after the shadow was removed, so adding
					// shadowSpace back gives the full space to the flat version.
					drawSpace.width = origWidth + shadowSpace;
					drawSpace.height = origHeight + shadowSpace;
					if (!((double) drawSpace.width / drawSpace.height <= ratio)) {
						drawSpace.width = (int) Math.floor(drawSpace.height * ratio);
					} else {
						drawSpace.height = (int) Math.floor(drawSpace.width / ratio);
					}
				}
			}
			if (drawSpace.height < 15 || drawSpace.width < smallestHeight) {
				// ***************************************************
				// Now there isn't enough space to render!
				// Our Options, in decreasing order of importance are:
				// 1) Remove Value String
				// 2) Do Nothing.
				// ***************************************************
				if (!showValueLabel) {
					// Don't try and draw at all....
					displayGraph = false;
				} else {
					// Kill the label and see if that buys us anything
					drawSpace.height = origHeight + (textInsets.bottom + textInsets.top);
					drawSpace.width = origWidth;
					if (!((double) drawSpace.width / drawSpace.height <= ratio)) {
						drawSpace.width = (int) Math.floor(drawSpace.height * ratio);
					} else {
						drawSpace.height = (int) Math.floor(drawSpace.width / ratio);
					}
					// Kill the label, not worth drawing!
					showValueLabel = false;
					if (drawSpace.width < smallestHeight || drawSpace.height < 15) {
						// If it *still* wont' fit, then don't draw at all!
						displayGraph = false;
					}
				}
			}
			if (drawSpace.width < smallestHeight || drawSpace.width < smallestHeight) {
				displayGraph = false;
			}
			if (!displayGraph) {
				return;
			}
		} else {
			// Draw the following vertically:
			int origHeight = drawSpace.height;
			int origWidth = drawSpace.width;

			// In the vertical layout the ratio is height over width, so the same fit is applied
			// with the axes swapped.
			if (!((double) drawSpace.height / drawSpace.width <= ratio)) {
				drawSpace.height = (int) Math.floor(drawSpace.width * ratio);
			} else {
				drawSpace.width = (int) Math.floor(drawSpace.height / ratio);
			}

			if (show3DElements) {
				// Check the minimum bounds at a smallest rendered box, it's
				// possible
				// that the bounds still have too much space to draw all 3D
				// elements.if so, don't draw it.
				if (drawSpace.height < smallestHeight || drawSpace.width < 17) {
					show3DElements = false;
					drawSpace.width = origWidth + shadowSpace;
					drawSpace.height = origHeight + shadowSpace;
					if (!((double) drawSpace.height / drawSpace.width <= ratio)) {
						drawSpace.height = (int) Math.floor(drawSpace.width * ratio);
					} else {
						drawSpace.width = (int) Math.floor(drawSpace.height / ratio);
					}
				}
			}

			if (drawSpace.width < 15 || drawSpace.height < smallestHeight) {
				// There isn't enough space to render!
				// Options, in decreasing order of importance are:
				// 1) Remove Value String
				// 2) Do nothing.
				if (!showValueLabel) {
					// Don't try and draw at all....
					displayGraph = false;
				} else {
					// Kill the label and see if that buys us anything
					drawSpace.height = origHeight;
					drawSpace.height += (textInsets.bottom + textInsets.top);
					drawSpace.width = origWidth;
					if (!((double) drawSpace.height / drawSpace.width <= ratio)) {
						drawSpace.height = (int) Math.floor(drawSpace.width * ratio);
					} else {
						drawSpace.width = (int) Math.floor(drawSpace.height / ratio);
					}
					// Kill the label, not worth drawing!
					showValueLabel = false;
					if (drawSpace.width < 15 || drawSpace.height < smallestHeight) {
						// If it *still* wont' fit, then don't draw at all!
						displayGraph = false;
					}
				}
			}
			if (!displayGraph) {
				return;
			}
		}
		// Build the traffic-light backdrop area from the drawing space, then
		// the individual light areas inside it.
		Area backdropArea = calculateTrafficLightBackdrop(drawSpace, idealHeight, idealWidth);
		Area[] segmentsArea = calculateTrafficLightLights(backdropArea, idealWidth, idealHeight, segmentVals);
		// Account for the difference between height/width of total space and
		// now
		double graphHeight = backdropArea.getBounds().getHeight() + textInsets.top + textInsets.bottom;
		double totalHeight = componentBounds.getHeight() - shadowSpace;

		double graphWidth = backdropArea.getBounds().getWidth() + textInsets.left + textInsets.right;
		double totalWidth = componentBounds.getWidth() - shadowSpace;

		// The offset centres the graph in the cell. It is truncated to whole pixels and is never
		// negative, so an oversized graph stays pinned to the top-left.
		double heightAdjustment = (int) Math.max(0, (totalHeight - graphHeight) / 2);
		double widthAdjustment = (int) Math.max(0, (totalWidth - graphWidth) / 2);

		AffineTransform transform = AffineTransform.getTranslateInstance(widthAdjustment, heightAdjustment);

		backdropArea.transform(transform);
		renderTrafficLightBackdrop(gc, drawSpace, backdropArea);
		renderTrafficLights(gc, segmentsArea, backdropArea, segmentVals);
		if (showValueLabel) {
			renderTrafficLightValueLabel(gc, backdropArea);
		}
	}

	private double getCurrentValue() {
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

		Object actualRole = kpiCellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
		actualVariable.init();

		// Any failure to read the first value, a missing value included, yields 0.
		Double rvValue = new Double(0);
		try {
			rvValue = new Double(actualVariable.value.getValue(0));
		} catch (Exception e) {
			// Just return the default value instead
		}
		return rvValue;
	}

	private String getValueLabel(boolean showMagnitudeLabel) {
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

		Object actualRole = kpiCellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
		Format formatter = actualVariable.getJavaFormat();
		if (formatter == null) {
			formatter = new DecimalFormat(new String("#0.##")); //$NON-NLS-1$ // Just default to 2 decimals
		}

		Double rvValue = new Double(0);
		try {
			// This uses the same factor as the segment labels, so the value and the ranges show
			// the same magnitude. It falls back to 0 when the value can't be read.
			rvValue = new Double(actualVariable.value.getValue(0) / factor);
		} catch (Exception e) {
			// Just return the default value instead
		}
		String valueLabel = formatter.format(rvValue).trim();
		// The suffix is added only when values were actually rescaled.
		if (showMagnitudeLabel && adjustMagnitude && factor != 1) {
			valueLabel = valueLabel.concat(" " + getMagnitudeLabel());//$NON-NLS-1$
		}
		return valueLabel;
	}

	private String getMagnitudeLabel() {
		return Util.getFactorLabel(factor);
	}

	private void renderTrafficLightValueLabel(Graphics2D gc, Area backdropArea) {
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

		String valueLabel = getValueLabel(true);
		Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
		gc.setFont(valueFont);
		FontRenderContext frc = gc.getFontRenderContext();
		Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);

		FontMetrics fm = gc.getFontMetrics();

		Rectangle segmentBounds = backdropArea.getBounds();
		// The label is centred under the backdrop. If it would start left of zero, it is tried
		// without the magnitude suffix, then replaced by "*". A label narrower than the cell is
		// just pinned to x = 0.
		int xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth() / 2));
		if (xValue < 0) {
			// Well, then the width of the label is too wide for the widget.
			// In this case, let's check if we can
			// try the abbreviated label without the magnitude
			// (only if the adjust magnitude is on!), to
			// see if that can cut this value in half...
			if (valueLabelBounds.getWidth() > this.getBounds().getWidth()) {
				if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
					valueLabel = getValueLabel(false);
					valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
					xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth() / 2));
				}

				if (valueLabelBounds.getWidth() > this.getBounds().getWidth()) {
					// Well that still didn't work, so now lets just give them
					// a '*'.
					valueLabel = "*";
					valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
					xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth() / 2));
				}
			} else {
				xValue = 0;
			}
		}

		int valueLabelSpace = 7;

		// The baseline sits 7 px below the backdrop plus the font ascent (height minus leading
		// minus descent), so the tops of the glyphs start 7 px under the shape.
		int yValue = valueLabelSpace + (int) Math.round(segmentBounds.getY() + segmentBounds.getHeight() + fm.getHeight() - fm.getLeading() - fm.getDescent());
		gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
		gc.drawString(valueLabel, xValue, yValue);
	}

	KPIChartCache imageCache;

    /*
 * This cell draws a KPI chart as a traffic light. An orientation of 0 selects the horizontal
 * images, and show3DElements selects the satin images over the plain ones.
 */

    private void renderTrafficLights(Graphics2D gc, Area[] colorSegments, Area trafficLightBackdropArea, double[] segmentVals) {
        KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
        // The variable is initialised before its first value is read.
        actualVariable.init();
        KPIChartSegmentedRangeColorModel rangeModel = kpiCellModel.getGraphModel().getSegmentedRangeColorModel();

        double rvValue = 0.0;
    
        // A missing actual value leaves rvValue at 0.0, so the light that 0.0 falls in is lit.
        try{
         rvValue = actualVariable.value.getValue(0);
        }catch(MissingValueException e){
        }
        

        ImageIcon topLightIcon = null;
        ImageIcon bottomLightIcon = null;
        ImageIcon middleLightIcon = null;
        ImageIcon singleLightIcon = null;

        if (orientation == 0){
            if (show3DElements) {
                topLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/horizontal/LeftLight.png");
                bottomLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/horizontal/RightLight.png");
                middleLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/horizontal/MiddleLight.png");
                if (colorSegments.length == 1){
                    singleLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/horizontal/SingleLight.png");
                }
            } else {
                topLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/horizontal/LeftLight.png");
                bottomLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/horizontal/RightLight.png");
                middleLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/horizontal/MiddleLight.png");
                if (colorSegments.length == 1) {
                    singleLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/horizontal/SingleLight.png");
                }
            }
        } else {
            if (show3DElements) {
                topLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/vertical/TopLight.png");
                bottomLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/vertical/BottomLight.png");
                middleLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/vertical/MiddleLight.png");
                if (colorSegments.length == 1){
                    singleLightIcon = GraphResources.getImageIcon("skin/satin/trafficlight/vertical/SingleLight.png");
                }

            } else {
                topLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/vertical/TopLight.png");
                bottomLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/vertical/BottomLight.png");
                middleLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/vertical/MiddleLight.png");
                if (colorSegments.length == 1){
                    singleLightIcon = GraphResources.getImageIcon("skin/none/trafficlight/vertical/SingleLight.png");
                }
            }
        }

        double tempImageWidth;
        double tempImageHeight;
        // segmentVals holds range boundaries, so n+1 values give n lights. For example, 4
        // boundaries give 3 ranges, and the vertical strip is then top + bottom + one middle image
        // tall.
        int numRanges = segmentVals.length - 1;

        if (orientation == 1){
            tempImageWidth = middleLightIcon.getIconWidth();
            tempImageHeight = (topLightIcon.getIconHeight() + bottomLightIcon.getIconHeight())
                    + ((middleLightIcon.getIconHeight()) * Math.max(0, (numRanges - 2)));
            // singleLightIcon is loaded only when there is exactly one segment, so it is non-null
            // only in that case.
            if (colorSegments.length == 1){
                tempImageHeight = singleLightIcon.getIconHeight();
            }
        } else {
            tempImageHeight = middleLightIcon.getIconHeight();
            tempImageWidth = (topLightIcon.getIconWidth() + bottomLightIcon.getIconWidth())
                    + (middleLightIcon.getIconWidth() * Math.max(0, (numRanges - 2)));
            if (colorSegments.length == 1){
                tempImageWidth = singleLightIcon.getIconWidth();
            }
        }
        
        // The lights are drawn at the images' natural pixel size and only scaled to the backdrop
        // afterwards. The circle areas must therefore be in these same unscaled coordinates.
        BufferedImage tempLightsImage = new BufferedImage((int) Math.round(tempImageWidth), (int) Math.round(tempImageHeight), BufferedImage.TYPE_INT_ARGB);
        Graphics2D lightsG = tempLightsImage.createGraphics();
        applyRenderingHints(lightsG);

        for(int i = 0; i < colorSegments.length; i++){
            // Only the segment whose index matches the actual value is filled with its range
            // colour. Every other segment is filled white.
            if (Util.getRangeSegmentIndex(rangeModel, rvValue) == i){
                lightsG.setColor(Util.getRangeSegmentColor(rangeModel, rvValue, true));
                lightsG.fill(colorSegments[i]);
                lightsG.draw(colorSegments[i]);
            } else {
                lightsG.setColor(Color.white);
                lightsG.fill(colorSegments[i]);
                lightsG.draw(colorSegments[i]);
            }
        }

        // The colour fills above are painted first, and the light images are drawn over them.
        lightsG.setColor(new Color(75, 75, 75));
        Rectangle2D backdropBounds = trafficLightBackdropArea.getBounds2D();

        // Vertical lights stack upward from the bottom edge: segment 0 gets the bottom image and
        // the last segment gets the top image. Horizontally, segment 0 gets the left image at x =
        // 0, and x advances after every image except the last.
        double yValue = tempImageHeight;
        double xValue = 0.0;
        if (singleLightIcon != null){
            lightsG.drawImage(singleLightIcon.getImage(), 0, 0, null);
        } else {
            for (int i = 0; i < colorSegments.length; i++){
                if (orientation == 1){
                    if (i == colorSegments.length - 1){
                        yValue -= topLightIcon.getIconHeight();
                        lightsG.drawImage(topLightIcon.getImage(), 0, (int) Math.round(yValue), null);
                    } else if (i == 0){
                        yValue -= bottomLightIcon.getIconHeight();
                        lightsG.drawImage(bottomLightIcon.getImage(), 0, (int) Math.round(yValue), null);
                    } else {
                        yValue -= middleLightIcon.getIconHeight();
                        lightsG.drawImage(middleLightIcon.getImage(), 0, (int) Math.round(yValue), null);
                    }
                } else {
                    if (i == 0){
                        lightsG.drawImage(topLightIcon.getImage(), (int) xValue, 0, null);
                        xValue += topLightIcon.getIconWidth();
                    } else if (i == colorSegments.length - 1){
                        lightsG.drawImage(bottomLightIcon.getImage(), (int) xValue, 0, null);
                    } else {
                        lightsG.drawImage(middleLightIcon.getImage(), (int) xValue, 0, null);
                        xValue += middleLightIcon.getIconWidth();
                    }
                }
            }
        }

        lightsG.dispose();
        Image scaleImage;
        if (orientation == 0){
            // The image is one pixel smaller than the backdrop bounds and offset by one pixel at
            // line 171. This keeps it inside the backdrop's outline stroke.
            scaleImage = tempLightsImage.getScaledInstance((int) backdropBounds.getWidth() - 1, (int) backdropBounds.getHeight() - 1, Image.SCALE_AREA_AVERAGING);
        } else {
            scaleImage = tempLightsImage.getScaledInstance((int) backdropBounds.getWidth() - 1, (int) backdropBounds.getHeight() - 1, Image.SCALE_AREA_AVERAGING);
        }

        gc.drawImage(scaleImage, (int) backdropBounds.getX() + 1, (int) backdropBounds.getY() + 1, null);
    }

    // Builds one circular area per range segment, laid out along the backdrop
    // according to the orientation.
    private Area[] calculateTrafficLightLights(Area trafficLightBackdropArea, double idealWidth, double idealHeight, double segmentVals[]) {

        // Swap the backdrop dimensions for the horizontal orientation
        double backdropHeight = idealHeight;
        double backdropWidth = idealWidth;
        // In the horizontal orientation, the ideal dimensions describe the long side as height, so
        // they are swapped here.
        if (orientation == 0){
            backdropHeight = idealWidth;
            backdropWidth = idealHeight;
        }

        // The sizes are fixed in image pixels: lights are 64 across with 11 between them, so each
        // step is 75. Horizontally, light i starts at x = 16 + 75 * i. Vertically, it starts at y
        // = backdropHeight - 85 - 75 * i.
        double idealDiameter = 64.0;
        double lightDiameter = idealDiameter;
        int numSegments = segmentVals.length - 1;
        Area[] colorSegments = new Area[numSegments];
        Ellipse2D[] circles = new Ellipse2D.Double[numSegments];
        double idealSpaceBetweenLights = 11.0;
        double spaceBetweenLights = idealSpaceBetweenLights;
        double bufferSpaceLeft = (backdropWidth - lightDiameter) / 2.0;

        if (orientation == 1){
            double cirX = bufferSpaceLeft;
            // Start at the bottom of the backdrop minus the buffer, minus one diameter
            double cirY = backdropHeight - 21.0 - lightDiameter;
            for (int i = 0; i < numSegments; i++){
                // Inset by half a pixel and shrunk by one, so the 1-pixel outline drawn around
                // each circle stays inside its 64-pixel box.
                circles[i] = new Ellipse2D.Double(cirX + .5, cirY + .5, lightDiameter - 1.0, lightDiameter - 1.0);
                cirY = cirY - spaceBetweenLights - lightDiameter;
                colorSegments[i] = new Area(circles[i]);
            }
        } else {

            // Start at the left of the backdrop and move right one light at a time
            double cirX = 16.0;
            double cirY = 15.0;
            for (int i = 0; i < numSegments; i++){
                circles[i] = new Ellipse2D.Double(cirX + .5, cirY + .5, lightDiameter - 1.0, lightDiameter - 1.0);
                cirX += (spaceBetweenLights + lightDiameter);
                colorSegments[i] = new Area(circles[i]);
            }
        }

        return colorSegments;
    }

    private void renderTrafficLightBackdrop(Graphics2D gc, Rectangle drawSpace, Area trafficLightBackdropArea) {

        // Render the shadow for the chart
        renderShadow(gc, drawSpace, trafficLightBackdropArea);
        Rectangle2D backdropBounds = trafficLightBackdropArea.getBounds2D();

       // Draw the area of the background
        if (show3DElements) {
            // Both gradients run along the vertical centre line from top to bottom, so the colour
            // changes only with height. The 3D variant is darker than the flat one.
            gc.setPaint(new GradientPaint((float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY()), new Color(231, 231, 231),
                    (float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY() + backdropBounds.getHeight()), new Color(183, 183, 183)));
        } else {
            gc.setPaint(new GradientPaint((float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY()), new Color(249, 249, 249),
                    (float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY() + backdropBounds.getHeight()), new Color(212, 212, 212)));
        }
        gc.fill(trafficLightBackdropArea);

        // Draw the  edge around the filled area
        if (show3DElements) {
            // The outline uses a darker gradient than the fill so the edge stays visible against
            // it.
            gc.setPaint(new GradientPaint((float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY()), new Color(224, 224, 224),
                    (float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY() + backdropBounds.getHeight()), new Color(112, 112, 112)));
        } else {
            gc.setPaint(new GradientPaint((float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY()), new Color(178, 178, 178),
                    (float) (backdropBounds.getX() + (backdropBounds.getWidth() / 2.0)),
                    (float) (backdropBounds.getY() + backdropBounds.getHeight()), new Color(86, 86, 86)));
        }
        gc.draw(trafficLightBackdropArea);
    }

    // Builds the rounded backdrop shape from a rectangle and two end ellipses,
    // sized to the draw space and the ideal height.
    private Area calculateTrafficLightBackdrop(Rectangle drawSpace, double idealHeight, double idealWidth){

        // This placeholder is replaced in both branches below.
        Rectangle2D colorRect = new Rectangle();
        double bandWidth;
        double bandHeight;
        if (orientation == 0){
            // The band is capped at the ideal size or the available space less one pixel. The
            // cross dimension is band / ratio truncated to a whole number, so with ratio 1.0 the
            // band is square.
            bandWidth = Math.min(idealHeight, drawSpace.width-1);
            bandHeight = (int) (bandWidth / ratio);
        } else {
            bandHeight = Math.min(idealHeight, drawSpace.height-1);
            bandWidth = (int) (bandHeight / ratio);
        }
        Ellipse2D ellipseTop;
        Ellipse2D ellipseBottom;
        if (orientation == 1){
            // The end-cap radius scales with the band. When the band equals idealHeight, the
            // radius is 45.5 and each cap is 91 long. The straight middle part is band * (1 - 91 /
            // idealHeight) long, which is negative when idealHeight is below 91.
            double radius = (bandHeight * (45.5 / idealHeight));
            colorRect = new Rectangle2D.Double(drawSpace.getX(), drawSpace.getY() + radius, bandWidth, bandHeight - (radius * 2.0));
            ellipseTop = new Ellipse2D.Double(drawSpace.getX(), drawSpace.getY(), bandWidth, radius * 2.0);
            ellipseBottom = new Ellipse2D.Double(drawSpace.getX(), drawSpace.getY() + (bandHeight - (radius * 2.0)), bandWidth, radius * 2.0);
        } else {
            // The horizontal case also scales by idealHeight, because idealHeight is passed as the
            // long side in both orientations.
            double radius = (bandWidth * (45.5 / idealHeight));
            colorRect = new Rectangle2D.Double(drawSpace.getX() + radius, drawSpace.getY(), bandWidth - (radius * 2.0), bandHeight);
            ellipseTop = new Ellipse2D.Double(drawSpace.getX(), drawSpace.getY(), radius * 2.0, bandHeight);
            ellipseBottom = new Ellipse2D.Double(drawSpace.getX() + bandWidth - (radius * 2.0), drawSpace.getY(), radius * 2.0, bandHeight);
        }

        Area backdropA = new Area(colorRect);
        backdropA.add(new Area(ellipseTop));
        backdropA.add(new Area(ellipseBottom));
        return backdropA;
    }

    private Insets calculateTrafficLightLabelInsets(Graphics2D gc, KPIChartModel kpiModel) {
        // This records label visibility in a field as a side effect, so it reflects the last call
        // to this method.
        showValueLabel = kpiModel.getActualValueTextStyle().isVisible();

        // Only the bottom inset is ever set. All zeros are returned when the value label is
        // hidden.
        Insets maxTextInsets = new Insets(0,0,0,0);
        if (!showValueLabel){
            return maxTextInsets;
        }
        
        KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        Object actualRole = kpiCellModel.getActualRole();
        
        NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();
        if (formatter == null) {
            formatter = new DecimalFormat((new String("#0.##")));
        }

        Font valueFont = kpiModel.getActualValueTextStyle().getFont();
        // This leaves the value font set on the caller's graphics context.
        gc.setFont(valueFont);

        FontMetrics fontMetrics = gc.getFontMetrics();
        // The label height leaves out leading and a quarter of the descent. For example, height
        // 16, leading 0 and descent 4 give 15, plus the 7-pixel gap, making a bottom inset of 22.
        int valueHeight = (fontMetrics.getHeight() - fontMetrics.getLeading()) - (int) (fontMetrics.getDescent() * .25);
        int valueLabelSpace = 7;

        maxTextInsets.bottom =  valueHeight + valueLabelSpace;
        return maxTextInsets;
    }

	/**
	 * paints a speedometer style KPI chart
	 *
	 * @param gc graphics object
	 * @param componentBounds clip rectangle bounds 
	 */
    protected void paintSpeedometerKPIChart(Graphics2D gc, Rectangle componentBounds)
    {
    	KPIChartCellModel cellModel = (KPIChartCellModel)getModel();
        KPIChartModel kpiModel = cellModel.getGraphModel();
        displayGraph = true;
        int kpiType = ((KPIChartCellModel)getModel()).getGraphModel().getKPIChartType();
        int skin = kpiModel.getSkin();
        
        // Skin 12302 uses the skinnable painter in all cases. Skin 10200 does so only with a
        // custom skin model, and otherwise falls back to skin 12300 with the image-based painting
        // below.
        if (skin == 12302) {
            paintSkinnableSpeedometer(gc, componentBounds, kpiType);
            return;
        } else if (skin == 10200) {
        	if (kpiModel.getCustomSkinModel() != null) {
   				paintSkinnableSpeedometer(gc, componentBounds, kpiType);
   	            return;
        	}
        	else skin = 12300;
        }
        
        // skin backgrounds
        ImageIcon borderIcon = null;
        ImageIcon backplateIcon = null;
        ImageIcon glassIcon = null;
        ImageIcon needleIcon = null;
        ImageIcon targetIcon = null;
        ImageIcon knobIcon = null;
        ImageIcon valueAreaIcon = null;
        ImageIcon backplateIcon2 = null;
        
        // get role of the actual value
        Object actualRole = cellModel.getActualRole();
        // Only the first value of the actual variable is used, and it is initialised before any
        // value is read.
        NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
        actualVariable.init();
        
        // get the font whose size get changed if labels do not fit
        tempRangeLabelFont = kpiModel.getRangeValueTextStyle().getFont();
        
        // sets flags for 3D
		show3DElements = skin == 12301;
		showBorder = true;
		
        displayGraph = true;
        // Works on a copy so the caller's bounds are left unchanged while the dial is resized and
        // moved.
        Rectangle drawSpace = new Rectangle(componentBounds.getBounds());

        // set the ideal size
        double idealWidth = 0.0;
        double idealHeight = 0.0;

        // ideal border edge 
        double skinImageWidth = 203.0;
        double lowerBorderEdge = 203.0;

        // Minimum sizes: 21004 needs 79x79, and 21005 and 21006 need 79 wide by 53 tall. Any type
        // below 28 in either dimension is skipped, and nothing is painted when displayGraph is
        // false.
        if (kpiType == 21004)
        {
            idealWidth = 203.0;
            idealHeight = 203.0;
            
            if (drawSpace.width < 79) displayGraph = false;
            
            if (drawSpace.height < 79) displayGraph = false;     
        }

        else if (kpiType == 21005)
        {
            idealHeight = 134.0;
			idealWidth = 203.0;
			lowerBorderEdge = 129.0;
			
			if (drawSpace.width < 79) displayGraph = false;
			
			if (drawSpace.height < 53) displayGraph = false;           
        }

        else if (kpiType == 21006)
        {
        	idealHeight = 134.0;
			idealWidth = 203.0;
			lowerBorderEdge = 129.0;
			
			if (drawSpace.width < 79) displayGraph = false;
			
			if (drawSpace.height < 53) displayGraph = false;
        }
        
		if (drawSpace.width < 28) displayGraph = false;
		
		if (drawSpace.height < 28) displayGraph = false;
		
        if (!displayGraph) return;

        // values
        double[] segmentVals = getSegmentValues();

        showRangeLabels = kpiModel.getRangeValueTextStyle().isVisible();

        showValueLabel = kpiModel.getActualValueTextStyle().isVisible();

        showMiddleRangeLabels = showRangeLabels;

        if (!displayGraph) return;
        
        // The icon set follows the dial shape in the resource names (Full, Half, Quarter) and the
        // skin. Only the full dial has a value hub image and value-dependent tick masks.
        if (show3DElements && kpiType == 21004)
        {
            borderIcon = GraphResources.getImageIcon("skin/satin/speedometer/BorderFull.png");
            glassIcon = GraphResources.getImageIcon("skin/satin/speedometer/EffectsFull.png");
            if (showValueLabel) 
            {
            	backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskFullValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskFullValue.png");
            }
            else
            {
            	backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskFullNoValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskFullNoValue.png");
            }    
            needleIcon = GraphResources.getImageIcon("skin/satin/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/satin/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/satin/speedometer/HubFull.png");
            valueAreaIcon = GraphResources.getImageIcon("skin/satin/speedometer/ValueHubFull.png");
        }
        else if (!show3DElements && kpiType == 21004)
        {
        	borderIcon = GraphResources.getImageIcon("skin/none/speedometer/BorderFull.png");
        	glassIcon = null;
            if (showValueLabel) 
            {
            	backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskFullValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskFullValue.png");	
            }
            else
            {
            	backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskFullNoValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskFullNoValue.png");
            }    
            needleIcon = GraphResources.getImageIcon("skin/none/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/none/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/none/speedometer/HubNotQuarter.png");
            valueAreaIcon = GraphResources.getImageIcon("skin/none/speedometer/ValueHubFull.png");
        }
        else if (show3DElements && kpiType == 21005)
        {
            borderIcon = GraphResources.getImageIcon("skin/satin/speedometer/BorderHalf.png");
            glassIcon = GraphResources.getImageIcon("skin/satin/speedometer/EffectsHalf.png");
            backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskHalf.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskHalf.png");
            needleIcon = GraphResources.getImageIcon("skin/satin/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/satin/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/satin/speedometer/HubHalf.png");
            valueAreaIcon = null;
        }
        else if (!show3DElements && kpiType == 21005)
        {
        	borderIcon = GraphResources.getImageIcon("skin/none/speedometer/BorderHalf.png");        
        	glassIcon = null;
            backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskHalf.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskHalf.png");  
            needleIcon = GraphResources.getImageIcon("skin/none/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/none/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/none/speedometer/HubNotQuarter.png");
            valueAreaIcon = null; 
        }
        else if (show3DElements && kpiType == 21006)
        {
            borderIcon = GraphResources.getImageIcon("skin/satin/speedometer/BorderQuarter.png");
            glassIcon = GraphResources.getImageIcon("skin/satin/speedometer/EffectsQuarter.png");
            backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskQuarter.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskQuarter.png");
            needleIcon = GraphResources.getImageIcon("skin/satin/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/satin/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/satin/speedometer/HubQuarter.png");
            valueAreaIcon = null;
        }
        
        else if (!show3DElements && kpiType == 21006)
        {
        	borderIcon = GraphResources.getImageIcon("skin/none/speedometer/BorderQuarter.png");
        	glassIcon = null;
            backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskQuarter.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskQuarter.png");
            needleIcon = GraphResources.getImageIcon("skin/none/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/none/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/none/speedometer/HubQuarter.png");
            valueAreaIcon = null;
        }
        
        showBorder = true;
        int origWidth = drawSpace.width;
        int origHeight = drawSpace.height;
                
        // insets to place the label correctly
        Insets textInsets = calculateSpeedometerLabelInsets(gc, drawSpace);
        
        // The space for labels below the dial is taken out before the dial is fitted.
        drawSpace.height -= textInsets.bottom;
        

        // Adjust the size of the KPI with images.
        if (kpiType == 21004)
        {
            // The full dial is square, no larger than its 203 px image and no larger than the
            // smaller side.
            drawSpace.width = (int) Math.round(Math.min(skinImageWidth,
                                                        Math.min(drawSpace.width, drawSpace.height)));
            drawSpace.height = drawSpace.width;
            
            // place it in the center of the cell in the X direction
            drawSpace.x += (int) Math.round((origWidth - drawSpace.width) / 2.0);
            
            // place it near the top in the Y direction using the ratio to figure out distance from the bottom edge
            // move it up by the amount when drawSpace actual size shrinks (so the labels scale correctly
            // so when width is the same as height and the size if KPI was making it bigger in Y than X because the 
            // the numbers were bigger we do not go off the cell but move it up an appropriate amount) 
            drawSpace.y = (int) Math
                                .round(drawSpace.y + ((origHeight - (drawSpace.width * (idealHeight / idealWidth))) - Math.max(0.0,
                                                                                                                                 textInsets.bottom
                                                                                                                                     - ((idealHeight - lowerBorderEdge) * (drawSpace.getWidth() / idealWidth))))
                                       / 2.0);
        }

        else
        if (kpiType == 21005)
        {
            // Width is capped by the available width, by the height stretched to the 203:134
            // aspect, and by the image width. For a 300x130 space this gives min(300, 196.9, 203),
            // which rounds to 197. The height is set square, but only the 134/203 part of it is
            // used for placement.
            drawSpace.width = (int) Math
                                .round(Math.min(Math.min(drawSpace.width,
                                                         drawSpace.height * (idealWidth / idealHeight)),
                                                idealWidth));
            drawSpace.height = drawSpace.width;
            
            drawSpace.x += (int) Math.round((origWidth - drawSpace.width) / 2.0);
                 
            // Same placement as the full dial, but only the part of the inset below
            // lowerBorderEdge counts. With origHeight 150, width 197 and inset 20 the result is
            // round((19.96 - 15.15) / 2) = 2.
            drawSpace.y = (int) Math
                                .round(drawSpace.y + ((origHeight - (drawSpace.width * (idealHeight / idealWidth)))
                                        - Math.max(0.0,
                                                   textInsets.bottom
                                                     - ((idealHeight - lowerBorderEdge) * (drawSpace.getWidth() / idealWidth))))
                                       / 2.0);           
        }

        else
        if (kpiType == 21006)
        {
            drawSpace.width = (int) Math
                                .round(Math.min(Math.min(drawSpace.width,
                                                         drawSpace.height * (idealWidth / idealHeight)),
                                                idealWidth));
            drawSpace.height = drawSpace.width;

            drawSpace.x += (int) Math.round((origWidth - drawSpace.width) / 2.0);
            
            
            drawSpace.y = (int) Math
                                .round(drawSpace.y + ((origHeight - (drawSpace.width * (idealHeight / idealWidth)))
                                        - Math.max(0.0,
                                                   textInsets.bottom
                                                     - ((idealHeight - lowerBorderEdge) * (drawSpace.getWidth() / idealWidth))))
                                       / 2.0);
      
        }
        
        // determine scaling ratio and do not let aspect ratio change
        ratio = drawSpace.getWidth() / idealWidth;

        int numMajorSegments = 0;
        int numMinorMarks = 0;
        double startAngle = 0.0;
        double sweep = 0.0;
        if (kpiType == 21004) {
            numMajorSegments = 10;
            numMinorMarks = 3;
            // The value and no-value angle pairs must match the MinorTickMask/MajorTickMask
            // images, which are also picked by showValueLabel.
            startAngle = showValueLabel ? 225.0 : 253.64;
            sweep = showValueLabel ? 270.0 : 327.28;
        } else if (kpiType == 21005) {
            numMajorSegments = 5;
            numMinorMarks = 3;
            startAngle = 180.0;
            sweep = 180.0;
        } else if (kpiType == 21006) {
            numMajorSegments = 3;
            numMinorMarks = 2;
            startAngle = 135.0;
            sweep = 90.0;
        }

        // get the major tick label values
        double[] majorTickValues = calculateSpeedometerTickValues(segmentVals, numMajorSegments);

        // calculate the widths of range labels
        calculateSpeedometerLabelWidths(gc, kpiModel, majorTickValues);

        // Segment arcs are computed once, before any label font shrinking, so they do not change
        // with the label size.
        Arc2D.Double segmentsArea[] = calculateSpeedometerSegmentArea(segmentVals, drawSpace, startAngle, sweep, null);

        // calculate segment area and major ticks areas for labels
        boolean tempShowRangeLabels = showRangeLabels;
        Arc2D.Double majorTicks[] = calculateSpeedometerMajorTicks(majorTickValues, drawSpace, startAngle, sweep);

        // try to keep labels until the label value self fails showing the labels, 
        // the showing labels have not been turned back on before
        if (showRangeLabels != tempShowRangeLabels)
        {
            // The loop relies on calculateSpeedometerMajorTicks clearing showRangeLabels when the
            // labels do not fit. Each pass sets the flag back to true, drops the range font by one
            // point (capped at 30) and measures again. It stops once the labels fit or the size
            // falls below 8, so the last try can be 7 points.
            while (!showRangeLabels
                   && tempRangeLabelFont.getSize() >= 8)
            {  
                showRangeLabels = true;
                               
                // keep lowering it until all labels work out
                tempRangeLabelFont = new Font(tempRangeLabelFont.getName(), tempRangeLabelFont.getStyle(), 
                											Math.min(tempRangeLabelFont.getSize()-1,30));
                
                calculateSpeedometerLabelWidths(gc, kpiModel, majorTickValues);

                // recalculate labels if necessary
                majorTicks = calculateSpeedometerMajorTicks(majorTickValues, drawSpace, startAngle, sweep);
            }
            
        }

        // Layers are painted back to front: border, segments, minor ticks, minor mask, major
        // ticks, major mask, range labels, glass, needle, target, knob, value label, value hub.
        // Reordering them hides earlier layers.
        renderSpeedometerLayer(gc, drawSpace, borderIcon);

        // draw the segments over the background
        renderSpeedometerPie(gc, drawSpace, segmentsArea);

        // draw the minor ticks over the background
        renderSpeedometerMinorTicks(gc, segmentVals, drawSpace, startAngle, sweep, numMajorSegments, numMinorMarks);
        renderSpeedometerLayer(gc, drawSpace, backplateIcon);


        // draw the major ticks over the background
        renderSpeedometerMajorTicks(gc, majorTicks);
        renderSpeedometerLayer(gc, drawSpace, backplateIcon2);

        // draw the labels over the segments and a mask
        if (showRangeLabels) 
        {
            renderSpeedometerRangeLabels(gc, majorTickValues, majorTicks);
        }
        
        if (glassIcon != null)
        {
        	renderSpeedometerLayer(gc, drawSpace, glassIcon);
        }
        
        // The needle and target use the same routine, and the last argument selects the target.
        renderSpeedometerIndicator(gc, drawSpace, needleIcon, segmentVals, startAngle, sweep, false);
        renderSpeedometerIndicator(gc, drawSpace, targetIcon, segmentVals, startAngle, sweep, true);
        renderSpeedometerLayer(gc, drawSpace, knobIcon);
        
        if (showValueLabel)
        {
            renderSpeedometerValueLabel(gc, drawSpace, lowerBorderEdge);
            if (valueAreaIcon != null)
            {
            	renderSpeedometerLayer(gc, drawSpace, valueAreaIcon);
            }
        }
	}

    private void renderSpeedometerValueLabel(Graphics2D gc, Rectangle drawSpace, double lowerBorderEdge) {
        KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        // Half and quarter dials pass true. The full dial passes false and draws its magnitude
        // label separately at the end of this method.
        String valueLabel = getValueLabel(kpiCellModel.getGraphModel().getKPIChartType() != 21004);
        Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
        gc.setFont(valueFont);
        FontRenderContext frc = gc.getFontRenderContext();
        String allNumbers = "0123456789-,$%+-=()";
        Rectangle2D valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
        FontMetrics fm = gc.getFontMetrics();
        // Height is measured on a fixed sample of digits and symbols, so the vertical position
        // does not shift with the particular digits in the label.
        int valueHeight = (int) Math.round(valueFont.createGlyphVector(frc, allNumbers).getVisualBounds().getHeight());
        boolean showLabel = true;
        int kpiType = kpiCellModel.getGraphModel().getKPIChartType();
        int xValue = 0;
        int yValue = 0;
        if (kpiType == 21004) {
            // This is the value window of the full dial image, scaled by ratio. At ratio 1 it sits
            // at offset (76, 152) and is 52 by 15 px.
            Rectangle bounds = new Rectangle((int) (drawSpace.getX() + (76.0 * ratio)),
                (int) (drawSpace.getY() + ((151.0 * ratio)) + 1),
                (int) ((52.0 * ratio)),
                (int) ((16.0 * ratio)) - 1);
            
                
            xValue = (int) Math.round((bounds.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
            yValue = (int) Math.round((bounds.getCenterY() + (valueHeight / 2.0) - fm.getDescent()));

            showLabel = ((valueLabelBounds.getWidth() < bounds.getWidth()) && (valueHeight < bounds.getHeight()));

            while (!showLabel) {
                // Shrinks one point per pass, capped at 50, until the label fits both ways. It
                // gives up once the size reaches 8.
                valueFont = new Font(valueFont.getName(), valueFont.getStyle(), Math.min(valueFont.getSize() - 1, 50));
                gc.setFont(valueFont);
                frc = gc.getFontRenderContext();
                fm = gc.getFontMetrics();
                valueHeight = (int) Math.round(valueFont.createGlyphVector(frc, allNumbers).getVisualBounds().getHeight());
                valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
                xValue = (int) Math.round((bounds.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
                yValue = (int) Math.round((bounds.getCenterY() + (valueHeight / 2.0) - fm.getDescent()));

                // keep shrinking while either dimension is too big
                showLabel = ((valueLabelBounds.getWidth() < bounds.getWidth()) && (valueHeight < bounds.getHeight()));
                if (valueFont.getSize() <= 8) break;
            }

            if (!showLabel) {
                valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
                valueLabel = "*";
                
                //try one larger, just because at large sizes and small numbers the '*' might fit
                valueFont = new Font(valueFont.getName(), valueFont.getStyle(), Math.min((valueFont.getSize() + 1), 50));
                
                while (!showLabel) {
                    valueFont = new Font(valueFont.getName(), valueFont.getStyle(), valueFont.getSize() - 1);
                    gc.setFont(valueFont);
                    frc = gc.getFontRenderContext();
                    fm = gc.getFontMetrics();
                    // This fallback measures with string bounds and font metrics instead of glyph
                    // visual bounds, and places the baseline without subtracting the descent.
                    valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
                    valueHeight = fm.getHeight() - fm.getDescent();
                    xValue = (int) Math.round((bounds.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
                    yValue = (int) Math.round((bounds.getCenterY() + (valueHeight / 2.0)));
                    showLabel = ((valueLabelBounds.getWidth() < bounds.getWidth()) && (valueHeight < bounds.getHeight()));
                    if (valueFont.getSize() <= 8) break;
                }
            }
        } else if (kpiType == 21005 || kpiType == 21006) {
            // lowerBorderEdge is a magic number

            double valueLabelSpace = 5.0;
            // Half and quarter dials draw the label below the dial: a 5 px gap past
            // lowerBorderEdge*ratio, with the baseline at the sample height minus the descent.
            // This branch never shrinks the font, so showLabel stays true and the label is always
            // drawn.
            yValue = (int) Math.round(drawSpace.getY() + (lowerBorderEdge * ratio) + valueLabelSpace+ valueHeight - fm.getDescent());

            xValue = (int) Math.round((drawSpace.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
            
            //we are over the edge of the cell so there is presumably tight space, try a few things
            if( xValue < 0 ){
            	//the width won't fit, try turning off magnitude labels
            	if( ((KPIChartCellModel)getModel()).getGraphModel().isAdjustValueMagnitudeEnabled() ){
            		valueLabel = getValueLabel(false);
                    valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
            		xValue = (int) Math.round( (drawSpace.getCenterX()-(valueLabelBounds.getWidth()/2.0)));
            	}
            	
            	if( xValue < 0 ){
            		//the width still won't fit, show an asterisk instead
                	valueLabel = "*";
                    valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
            		xValue = (int) Math.round( (drawSpace.getCenterX()-(valueLabelBounds.getWidth()/2.0)));
            	}
            }
        }
        if( showLabel ) {
	        gc.setColor((kpiCellModel.getGraphModel().getActualValueTextStyle()).getColor());
	        
	        gc.setFont(valueFont);
	        gc.drawString(valueLabel, xValue, yValue);
        }

        // value magnitude for the full speedometer
        if (kpiCellModel.getGraphModel().getActualValueTextStyle().isVisible() && kpiType == 21004) 
        {
            // The magnitude label is drawn only when magnitude adjustment is on and a factor other
            // than 1.0 is in effect. It uses the model font, not the shrunk one.
            if (((KPIChartCellModel)getModel()).getGraphModel().isAdjustValueMagnitudeEnabled() && factor != 1.0) 
            {
                // the below code is for drawing units at bottom of graph
                valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
                gc.setFont(valueFont);
            
                gc.setColor((kpiCellModel.getGraphModel().getActualValueTextStyle()).getColor());
                valueLabel = getMagnitudeLabel().trim();
                valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
                double valueLabelSpace = -3.0;
                // It sits 3 px above lowerBorderEdge*ratio plus its own height. For the full dial
                // lowerBorderEdge is 203, the bottom of the image.
                yValue = (int) Math.round(drawSpace.getY() + (lowerBorderEdge * ratio) + valueLabelSpace+ valueLabelBounds.getHeight());
                xValue = (int) Math.round((drawSpace.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
                gc.drawString(valueLabel, xValue, yValue);
            }
        }
    }

    /*
 * KPI chart cell. The members below cover the drawing of speedometer-style gauges: the needle,
 * the tick marks, the range labels, the colored segment pie and the background layer.
 */
  /**
   * The integer widths of each of the range labels for the gauge dial representation.
   */
  double[] rangeLabelWidths;
  /**
   * The height of all range labels.
   */
  int rangeLabelHeight;

  /**
   * Renders the indicator for the speedometer (in particular, the needle).
   * @param gc
   * The graphics context to be used to render the chart.
   * @param drawSpace
   * Region where the chart may draw.
   * @param needleIcon
   * The image icon used for the needle image.
   * @param segmentVals
   * The array of segment values. Each element of the array specifies a threshold value for one segment.
   * @param startAngle
   * The starting angle of the degrees sweep corresponding to the overall chart. (The graphics axis is assumed)..
   * @param sweep
   * The angular span (in degrees) of the pie or ring (i.e. donut).
   * @param target
   * A boolean specifying whether the target value should be used when rendering the speedometer indicator meter instead
   * of the actual value.
   */
  private void renderSpeedometerIndicator(Graphics2D gc, Rectangle drawSpace, ImageIcon needleIcon, double[] segmentVals,
      double startAngle, double sweep, boolean target) {
    //Compute the difference in range values.
    int numRange = segmentVals.length - 1;
    double value0 = segmentVals[0];
    double valueN = segmentVals[numRange];
    double delta = valueN - value0;
    //Obtain the actual value
    KPIChartCellModel kpiCellModel = (KPIChartCellModel) this.getModel();
    double rvValue = 0;
    if (!target) {
      //Use the regular actual value
      Object actualRole = kpiCellModel.getActualRole();
      NumericVariable actualVariable;
      actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
      // The variable is initialized before its first value is read.
      actualVariable.init();
      try {
        // A missing actual value leaves rvValue at 0, so the needle still appears at the clamped
        // position for 0.
        rvValue = actualVariable.value.getValue(0);
      } catch (final MissingValueException e) {
      }
    } else {
      //Use the target value
      Object actualRole = kpiCellModel.getActualRole();
      //No data provided for the target value.
      NumericVariable targetVariable = this.dataSource.getTargetVariable(actualRole, 0);
      if (targetVariable == null) {
        // Without a target variable, a missing target value or a target outside the range, no
        // target needle is drawn.
        return;
      }
      targetVariable.init();
      try {
        rvValue = targetVariable.value.getValue(0);
      } catch (final MissingValueException e) {
        return;
      }
      //Do not draw the needle if the target is out of bounds
      if (isTargetOutOfBounds(rvValue, segmentVals)) {
        return;
      }
    }
    // The needle position is clamped to [0, 1], so a value below the first segment pins the needle
    // at the start and one above the last pins it at the end. Example: range 0..200 with a value
    // of 50 gives 0.25.
    double relativePosition = Math.min(Math.max(((rvValue - value0) / delta), 0.0), 1.0);
    // Worked example: startAngle 225, sweep 270 and relativePosition 0.25 give 67.5 - 135 = -67.5
    // degrees. Java2D rotation turns clockwise on screen, while arc angles count counterclockwise,
    // so the start angle enters with its sign flipped and offset from the straight-up position at
    // 90.
    double theta = (relativePosition * sweep) - (startAngle - 90);
    theta *= Math.PI / 180.0;//convert- degrees To radians
    //Translate to the center of the needle and then rotate the needle the appropriate rotation from there.
    //Save a copy of the transform, so the rotation will only be applied within this method.
    AffineTransform oldTransform = gc.getTransform();
    // The pivot lies 101.5 units from the draw space corner and scales with ratio, so at ratio 0.5
    // it sits 50.75 pixels in on each axis.
    AffineTransform rotate = AffineTransform.getRotateInstance(theta, drawSpace.getX() + (101.5 * ratio),
        drawSpace.getY() + (101.5 * ratio));
    gc.transform(rotate);
    gc.drawImage(needleIcon.getImage(), (int) Math.round(drawSpace.getX()), (int) Math.round(drawSpace.getY()),
        (int) (needleIcon.getIconWidth() * ratio), (int) Math.round(needleIcon.getIconHeight() * ratio), null);
    //Restore the original transform
    gc.setTransform(oldTransform);
  }

  /**
   * This method calculates the label widths for the different tickmark numbers.
   *
   * @param gc
   * The Graphics2D object used for rendering the tickmark area.
   * @param kpiModel
   * The KPIChartModel for the KPI chart.
   * @param tickValues
   * The double array of tickmark values.
   */
  private void calculateSpeedometerLabelWidths(Graphics2D gc, KPIChartModel kpiModel, double[] tickValues) {
    rangeLabelWidths = new double[tickValues.length];
    Font labelsFont = this.tempRangeLabelFont;
    //Get the format for the values
    KPIChartCellModel kpiCellModel = (KPIChartCellModel) this.getModel();
    Object actualRole = kpiCellModel.getActualRole();
    NumericVariable actualVariable;
    actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
    actualVariable.init();
    Format formatter = actualVariable.getJavaFormat();
    if (formatter == null) {
      formatter = new DecimalFormat(new String("#0.##"));
    }
    gc.setFont(labelsFont);
    //Measure the first and last labels, then each label in between, keeping track of the widest one.
    String firstRangeLabel = formattedSegmentValues[0];
    // formattedSegmentValues is indexed by tick position, so it needs at least tickValues.length
    // entries.
    String lastRangeLabel = formattedSegmentValues[tickValues.length - 1];
    FontMetrics fontMetrics = gc.getFontMetrics();
    rangeLabelHeight = Math
        .round((float) (fontMetrics.getHeight() - fontMetrics.getLeading() - fontMetrics.getDescent()));
    double firstLabelWidth = fontMetrics.stringWidth(firstRangeLabel);
    double lastLabelWidth = fontMetrics.stringWidth(lastRangeLabel);
    double maxLabelWidth = Math.max(firstLabelWidth, lastLabelWidth);
    FontRenderContext frc = gc.getFontRenderContext();
    // The label height is the visual glyph height of the last label.
    rangeLabelHeight = (int) (labelsFont.createGlyphVector(frc, lastRangeLabel).getVisualBounds().getHeight());
    rangeLabelWidths[0] = firstLabelWidth;
    rangeLabelWidths[rangeLabelWidths.length - 1] = lastLabelWidth;
    // The end entries are set above, so only the interior labels are measured here.
    for (int i = 1; i < (tickValues.length - 1); i++) {
      String rangeLabel = formattedSegmentValues[i];
      rangeLabelWidths[i] = fontMetrics.stringWidth(rangeLabel);
      maxLabelWidth = Math.max(maxLabelWidth, rangeLabelWidths[i]);
    }
  }

  /**
   * This method obtains the major tickmark values based on the user input for the number of major tickmarks. The
   * range value minimum and maximum are always included as part of the range segment, even if the numMajorSegments
   * is set at 1.
   *
   * @param segmentVals
   * The segment values for the KPI Chart.
   * @param numMajorSegments
   * The number of major segments specified by the user.
   * @return
   * An array of series values where the range minimum, maximum and any in between non-user specified intervals. These values
   * are the values for which major tickmarks should be made.
   */
  private double[] calculateSpeedometerTickValues(double[] segmentVals, int numMajorSegments) {
    //Compute the difference in range values.
    double maxVal = segmentVals[segmentVals.length - 1];
    double minVal = segmentVals[0];
    double delta = maxVal - minVal;
    double currentVal = minVal;
    // With min 0, max 100 and 4 major segments the ticks are 0, 25, 50, 75 and 100. A single
    // segment yields just the minimum and maximum.
    double[] tickValues = new double[1 + numMajorSegments];//Add one in order to store the values that will be used to determine the
    //major tickmark arcs.  This is required since we need both the upper and lower interval values.
    double segmentDelta = delta / numMajorSegments;
    for (int i = 0; i < tickValues.length; i++) {
      tickValues[i] = currentVal;
      currentVal = minVal + (((i + 1) * segmentDelta));
      //Accommodate and extra floating point error.  Using (i+1)*segmentDelta instead of adding the delta is used to
      //prevent cumulative errors.
      final double epsilon = Math.abs(currentVal) < 1 ? (currentVal / 100000000000000d) : 0;
      currentVal += epsilon;
    }
    return tickValues;
  }

  /**
   * Renders the range labels of the dial at their calculated bounds.
   * @param gc
   * The graphics context to be used to render the chart.
   * @param tickmarkValues
   * The array of tickmark values for defining major tick-off areas.
   * @param majorTicks
   * A parallel array to tickmarkValues that defines the selectable image map areas for the range categories.
   */
  private void renderSpeedometerRangeLabels(Graphics2D gc, double[] tickmarkValues, Arc2D.Double[] majorTicks) {
    KPIChartCellModel kpiCellModel = (KPIChartCellModel) this.getModel();
    Object actualRole = kpiCellModel.getActualRole();
    NumericVariable actualVariable;
    actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
    actualVariable.init();
    Format formatter = actualVariable.getJavaFormat();
    if (formatter == null) {
      formatter = new DecimalFormat(new String("#0.##"));
    }
    gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());
    gc.setFont(this.tempRangeLabelFont);
    // Each label is drawn at its stored baseline point. formattedSegmentValues must have an entry
    // for every bounds rectangle.
    for (int i = 0; i < (dialRangeLabelBounds.length); i++) {
      String rangeLabel = formattedSegmentValues[i];
      int xPos = (int) dialRangeLabelBounds[i].getX();
      int yPos = (int) dialRangeLabelBounds[i].getY();
      gc.drawString(rangeLabel, xPos, yPos);
    }
  }

  /**
   * Obtains the Area corresponding to each segment of the speedometer.
   * @param segmentVals
   * The segment values for the KPI Chart.
   * @param drawSpace
   * The bounding box that the speedometer arc is drawn within
   * @param startAngle
   * The angular measurement in degrees for where speedometer region starts
   * @param sweep
   * The angular measurement for which the specedometer region spans
   * @param ellipseBounds
   * The optional, calculated ellipse border for the case of the major tickmark
   * calculation.
   * @return
   * The array of the individual segment areas where the area stored at index i corresponds to the ith segment where the first
   * segment is at index 0.
   */

  private Arc2D.Double[] calculateSpeedometerSegmentArea(double[] segmentVals, Rectangle drawSpace, double startAngle,
      double sweep, final Rectangle2D.Double ellipseBounds) {
    // segmentVals needs at least two values. N values give N - 1 arcs.
    Arc2D.Double[] colorSegments = new Arc2D.Double[segmentVals.length - 1];
    double origStartAngle = startAngle;
    //Compute the difference in range values.
    double maxVal = segmentVals[segmentVals.length - 1];
    double minVal = segmentVals[0];
    double delta = maxVal - minVal;
    Rectangle2D.Double ellipseBoundsInner = ellipseBounds;
    if (ellipseBounds == null) {
      // The segment pie uses a 41-unit inset, the minor ticks 40 and the major ticks 36, so major
      // tick edges reach farthest out past the colored pie.
      int buffer = (int) (41.0 * ratio);//Inset of the segment arcs from the draw space.
      ellipseBoundsInner = new Rectangle2D.Double(drawSpace.x + buffer, drawSpace.y + buffer,
          drawSpace.width - buffer - buffer, drawSpace.height - buffer - buffer);
    }
    for (int i = 0; i < colorSegments.length; i++) {
      // Each end angle is measured from origStartAngle instead of the previous end, so rounding
      // does not accumulate. Example: start 225, sweep 270 and segments 0, 50, 100 give a first
      // end angle of 225 - 0.5 * 270 = 90.
      double endAngle = origStartAngle - (((segmentVals[i + 1] - segmentVals[0]) / delta) * (sweep));
      // The extent is negative, so each arc runs clockwise from its start angle.
      double currentPercentage = endAngle - startAngle;
      Arc2D.Double ellipseArc = new Arc2D.Double(ellipseBoundsInner, startAngle, currentPercentage, Arc2D.PIE);
      colorSegments[i] = ellipseArc;
      //Setup for next iteration.
      startAngle = endAngle;
    }
    return colorSegments;
  }

  /**
   * Renders the speedometer minor tickmarks for the speedometer chart
   * @param gc
   * The Graphics2D object used for drawing the speedometer chart
   * @param segmentVals
   * The array of segment values.
   * @param drawSpace
   * The bounding box that the speedometer arc is drawn within
   * @param startAngle
   * The angular measurement in degrees for where speedometer region starts
   * @param sweep
   * The angular measurement for which the specedometer region spans
   * @param numMajorSegments
   * The number of major segments for the major tickmarks
   * @param numMinorMarks
   * The number of minor marks desired between major tick marks
   */
  private void renderSpeedometerMinorTicks(Graphics2D gc, double[] segmentVals, Rectangle drawSpace, double startAngle,
      double sweep, int numMajorSegments, int numMinorMarks) {
    double origStartAngle = startAngle;
    //Compute the difference in range values.
    double maxVal = segmentVals[segmentVals.length - 1];
    double minVal = segmentVals[0];
    double delta = maxVal - minVal;
    // Example: 4 major segments with 3 minor marks each give 4 * 3 + 4 + 1 = 17 positions, and so
    // 16 tick arcs.
    int numMinorTicks = (numMajorSegments * numMinorMarks) + numMajorSegments + 1;
    double[] tickPositions = new double[numMinorTicks];
    double currentVal = minVal;
    /**
     * Calculate the tick-off values
     */
    for (int i = 0; i < tickPositions.length; i++) {
      tickPositions[i] = currentVal;
      currentVal = minVal + (((i + 1) * (delta / (numMinorTicks - 1))));
    }

    Area[] colorSegments = new Area[tickPositions.length - 1];
    int buffer = (int) (40.0 * ratio);
    Rectangle ellipseBounds = new Rectangle(drawSpace.x + buffer, drawSpace.y + buffer, drawSpace.width - buffer - buffer,
        drawSpace.height - buffer - buffer);
    // Alpha 100 of 255 makes the minor ticks translucent.
    gc.setColor(new Color(97, 97, 97, 100));
    //Note:  The draw method is being used here since it treats the boundaries of the area drawn similar to the stroking of other
    //shapes.
    for (int i = 0; i < colorSegments.length; i++) {
      double endAngle = origStartAngle - (((tickPositions[i + 1] - tickPositions[0]) / delta) * (sweep));
      double currentPercentage = endAngle - startAngle;
      Arc2D.Double ellipseArc = new Arc2D.Double(ellipseBounds, startAngle, currentPercentage, Arc2D.PIE);
      colorSegments[i] = new Area(ellipseArc);
      //Setup for next iteration.
      startAngle = endAngle;
      // Only the outline of each pie slice is stroked. Its radial edges form the tick lines.
      gc.draw(colorSegments[i]);
    }
  }

  /**
   * Obtains the Area corresponding to each major tickmark of the speedometer.
   * @param tickmarkValues
   * The values for each tick mark line.
   * @param drawSpace
   * The bounding box that the speedometer arc is drawn within
   * @param startAngle
   * The angular measurement in degrees for where speedometer region starts
   * @param sweep
   * The angular measurement for which the specedometer region spans
   * @return
   * The array of the individual tickmark areas where the area stored at index i corresponds to the ith tickmark arc where the first
   * tickmark is at index 0.
   */
  private Arc2D.Double[] calculateSpeedometerMajorTicks(double[] tickmarkValues, Rectangle drawSpace, double startAngle,
      double sweep) {
    // There is one label rectangle per tick value, one more than the number of arcs.
    dialRangeLabelBounds = new Rectangle[tickmarkValues.length];
    double origStartAngle = startAngle;
    //Compute the difference in tick values.
    double maxVal = tickmarkValues[tickmarkValues.length - 1];
    double minVal = tickmarkValues[0];
    double delta = maxVal - minVal;
    Arc2D.Double[] colorSegments = new Arc2D.Double[tickmarkValues.length - 1];
    int buffer = (int) (36.0 * ratio);
    Rectangle ellipseBounds = new Rectangle(drawSpace.x + buffer, drawSpace.y + buffer, drawSpace.width - buffer - buffer,
        drawSpace.height - buffer - buffer);
    for (int i = 0; i < colorSegments.length; i++) {
      double endAngle = origStartAngle - (((tickmarkValues[i + 1] - tickmarkValues[0]) / delta) * (sweep));
      double currentPercentage = endAngle - startAngle;
      Arc2D.Double ellipseArc = new Arc2D.Double(ellipseBounds, startAngle, currentPercentage, Arc2D.PIE);
      colorSegments[i] = ellipseArc;
      //Setup for next iteration.
      startAngle = endAngle;
      if (showRangeLabels) {
        if (i == 0) {
          // The first label is centered horizontally on the start point of the first arc. Every
          // other label is centered on the end point of its arc.
          dialRangeLabelBounds[0] = new Rectangle(
              (int) ((Math.round(ellipseArc.getStartPoint().getX()) - (rangeLabelWidths[0] / 2.0))),
              (int) (Math.round(ellipseArc.getStartPoint().getY()) + (rangeLabelHeight / 2)), (int) rangeLabelWidths[0],
              rangeLabelHeight);
        }
        dialRangeLabelBounds[i + 1] = new Rectangle(
            (int) ((Math.round(ellipseArc.getEndPoint().getX()) - (rangeLabelWidths[i + 1] / 2.0))),
            (int) (Math.round(ellipseArc.getEndPoint().getY() + (rangeLabelHeight / 2))), (int) rangeLabelWidths[i + 1],
            rangeLabelHeight);
        //Determine if there is a collision between consecutive labels; any collision hides all range labels.
        Rectangle tempRect = new Rectangle(dialRangeLabelBounds[i]);
        Rectangle tempRect2 = new Rectangle(dialRangeLabelBounds[i + 1]);
        // drawString places text at the baseline, so the rectangles store the baseline as y.
        // Moving each copy up by its height gives the box actually covered by the text before the
        // overlap test.
        tempRect.y = tempRect.y - tempRect.height;
        tempRect2.y = tempRect2.y - tempRect2.height;
        // Once this is false, later iterations skip the label code and the remaining bounds
        // entries stay null, so the range labels may only be rendered while showRangeLabels is
        // still true.
        if (tempRect.intersects(tempRect2)) {
          showRangeLabels = false;
        }
        // Labels must fit inside an ellipse inset by 22 units, scaled by ratio, from the draw
        // space.
        int border = (int) (22.0 * ratio);//Labels must lie completely inside the ellipse inset by this border.
        Rectangle borderBounds = new Rectangle(drawSpace.x + border, drawSpace.y + border, drawSpace.width - border - border,
            drawSpace.height - border - border);
        Ellipse2D.Double ellipse = new Ellipse2D.Double(borderBounds.getX(), borderBounds.getY(), borderBounds.getWidth(),
            borderBounds.getHeight());
        // Intersecting the label box with the ellipse changes the area only when part of the box
        // lies outside the ellipse. Any such label turns off all range labels.
        Area ea = new Area(tempRect);
        Area ec = new Area(tempRect);
        ea.intersect(new Area(ellipse));
        if (!(ea.equals(ec))) {
          showRangeLabels = false;
        }
      }
    }
    return colorSegments;
  }

  /**
   * Renders the speedometer major tickmarks.
   * @param gc
   * The graphics context to be used to render the chart.
   * @param majorTicksArea
   * The area for the major tickmarks to be rendered.
   */
  private void renderSpeedometerMajorTicks(Graphics2D gc, Arc2D.Double[] majorTicksArea) {
    gc.setColor(new Color(97, 97, 97));
    //Note:  The draw method is being used here since it treats the boundaries of the area drawn similar to the stroking of other
    //shapes.

    //The stroke width scales with the ratio and is kept between 1 and 3.
    Stroke oldStroke = gc.getStroke();
    // Example: ratio 0.4 rounds to 1, and ratio 2 gives 6, which is capped at 3.
    int stroke = (int) Math.round(3.0 * ratio);
    if (stroke > 3) {
      stroke = 3;
    } else if (stroke < 1) {
      stroke = 1;
    }
    gc.setStroke(new BasicStroke(stroke));
    for (int i = 0; i < majorTicksArea.length; i++) {
      gc.draw(majorTicksArea[i]);
    }
    gc.setStroke(oldStroke);
  }

  /**
   * Renders the pie part of the speedometer. The segment that holds the actual value gets its highlighted color.
   * @param gc
   * The graphics context to be used to render the chart.
   * @param drawSpace
   * The bounding box that the speedometer arc is drawn within
   * @param colorSegments
   * The individual segments that will be drawn to form the pie
   */
  private void renderSpeedometerPie(Graphics2D gc, Rectangle drawSpace, Arc2D.Double[] colorSegments) {
    KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
    KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();
    Color[] rangeColors = rangeModel.getSegmentColors();
    Object actualRole = cellModel.getActualRole();
    NumericVariable actualVariable;
    actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
    actualVariable.init();
    Double rvValue;
    rvValue = new Double(0);
    try {
      rvValue = new Double(actualVariable.value.getValue(0));
    } catch (MissingValueException me) {
      // A missing actual value is treated as 0 when choosing the highlighted segment.
      rvValue = new Double(0);
    }
    int selectedIndex = Util.getRangeSegmentIndex(rangeModel, rvValue);
    for (int i = 0; i < colorSegments.length; i++) {
      Color segmentColor;
      if (selectedIndex == i) {
        segmentColor = Util.getRangeSegmentColor(rangeModel, rvValue, true);
      } else {
        // rangeColors needs at least one entry per segment arc.
        segmentColor = rangeColors[i];
      }
      gc.setColor(segmentColor);
      Arc2D.Double colorSegment = colorSegments[i];
      gc.fill(colorSegment);
      // Stroking the outline in the fill color widens each slice by half the stroke width, so
      // neighbouring slices meet without a visible seam.
      gc.draw(colorSegment);
    }
  }

  /**
   * Renders the speedometer layer image over the whole draw space.
   * @param gc
   * The graphics context to be used to render the chart.
   * @param drawSpace
   * The bounding box that the speedometer arc is drawn within
   * @param layerIcon
   * The image icon used for the layer image.
   */
  private void renderSpeedometerLayer(Graphics2D gc, Rectangle drawSpace, ImageIcon layerIcon) {
    int overlayX = drawSpace.x;
    int overlayY = drawSpace.y;
    int overlayWidth = drawSpace.width;
    int overlayHeight = drawSpace.height;
    // The layer image is stretched to the full draw space whatever its own size.
    gc.drawImage(layerIcon.getImage(), overlayX, overlayY, overlayWidth, overlayHeight, null);
  }

    protected void paintDialKPIChart(Graphics2D gc, Rectangle componentBounds) {
        KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
        KPIChartModel kpiModel = cellModel.getGraphModel();
        int skin = kpiModel.getSkin();

        if (skin == 12302) {
            paintSkinnableDial(gc, componentBounds);
            return;
        }

        // Skin 10200 uses the skinnable path only when a custom skin model is present. Otherwise
        // it is drawn as skin 12300.
        if (skin == 10200) {
            if (kpiModel.getCustomSkinModel() != null) {
                paintSkinnableDial(gc, componentBounds);
                return;
            }
            skin = 12300;
        }

        ImageIcon overlayIcon1 = null;
        ImageIcon overlayIcon2 = null;

        Object actualRole = cellModel.getActualRole();
        NumericVariable actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
        actualVariable.init();

        // Only skin 12301 starts with 3D elements, and they can still be turned off later for
        // small sizes.
        this.show3DElements = skin == 12301;
        this.showBorder = true;

        Rectangle drawSpace = new Rectangle(componentBounds.getBounds());
        double idealWidth = 163.0;
        double idealHeight = 144.0;

        // The minimum size is 28 px wide. The height limit is scaled by 144/163, which is about
        // 24.7 px.
        if (drawSpace.width < 28) {
            this.displayGraph = false;
        }

        if (drawSpace.height < 28.0 * (idealHeight / idealWidth)) {
            this.displayGraph = false;
        }

        if (!displayGraph) {
            return;
        }

        double[] segmentVals = getSegmentValues();
        int shadowSpace = 4;
        // Reserves 4 px on the right and bottom for the 3D shadow.
        drawSpace.width -= (this.show3DElements) ? shadowSpace : 0;
        drawSpace.height -= (this.show3DElements) ? shadowSpace : 0;
        this.showRangeLabels = kpiModel.getRangeValueTextStyle().isVisible();
        this.showValueLabel = kpiModel.getActualValueTextStyle().isVisible();
        this.showMiddleRangeLabels = showRangeLabels;
        Insets textInsets = calculateDialLabelInsets(gc, drawSpace, kpiModel, segmentVals, idealWidth, idealHeight);

        if (!displayGraph) {
            return;
        }

        // Range labels are dropped when fewer than 28 px would remain for the dial after the text
        // insets.
        if (drawSpace.width - textInsets.left - textInsets.right < 28) {
            this.showRangeLabels = false;
        }

        if (drawSpace.height - textInsets.top - textInsets.bottom < 28.0 * (idealHeight / idealWidth)) {
            this.showRangeLabels = false;
        }

        // The insets are computed again because showRangeLabels may have been cleared just above.
        textInsets = calculateDialLabelInsets(gc, drawSpace, kpiModel, segmentVals, idealWidth, idealHeight);
        drawSpace.width = drawSpace.width - textInsets.left - textInsets.right;
        drawSpace.height = drawSpace.height - textInsets.top - textInsets.bottom;
        drawSpace.x += textInsets.left;
        drawSpace.y += textInsets.top;


        // Check to see if 3D Elements should be shown.
        if (drawSpace.height < 57.0 * (idealHeight / idealWidth)){
            // 3D effects need about 57 px of width, or 57*144/163 ≈ 50.4 px of height, after the
            // label insets.
            this.show3DElements = false;
        }
        else if (drawSpace.width < 57) {
            this.show3DElements = false;
        }

        if (this.show3DElements) {
            overlayIcon1 = GraphResources.getImageIcon("skin/satin/dial/PieEffects.png");
            overlayIcon2 = GraphResources.getImageIcon("skin/satin/dial/HubEffects.png");
        }
        else {
            overlayIcon1 = GraphResources.getImageIcon("skin/none/dial/HubEffects.png");
            overlayIcon2 = null;
        }


        this.showBorder = true;

        // Fits a square box to the ideal 163:144 aspect, capped at 164 px. ratio maps design units
        // to pixels; for example, a width of 164 gives (164-1)/163 = 1.0.
        drawSpace.width = (int) Math.min(Math.min(drawSpace.width, drawSpace.height * (idealWidth / idealHeight)), 164.0);
        drawSpace.height = drawSpace.width;
        this.ratio = (drawSpace.getWidth() - 1.0) / idealWidth;

        // Calculate components that make up the Dial
        Area backdropArea = calculateDialBackdrop(drawSpace);
        Area colorBandArea = calculateDialColorBandArea(drawSpace);
        // The segment arcs take their bounds from the full color band circle, so this must run
        // before the lower wedge is cut out of colorBandArea.
        Arc2D.Double[] segmentsArea = calculateDialSegmentArea(backdropArea, colorBandArea.getBounds(), segmentVals);

        // showMiddleRangeLabels starts equal to showRangeLabels, so this branch runs only when the
        // segment pass found overlapping labels. The whole layout is then redone from the original
        // bounds with the middle labels hidden.
        if (this.showMiddleRangeLabels == false && showRangeLabels) {
            // recalc
            drawSpace = new Rectangle(componentBounds.getBounds());
            drawSpace.width -= (this.show3DElements) ? shadowSpace : 0;
            drawSpace.height -= (this.show3DElements) ? shadowSpace : 0;
            textInsets = calculateDialLabelInsets(gc, drawSpace, kpiModel, segmentVals, idealWidth, idealHeight);
            drawSpace.width = drawSpace.width - textInsets.left - textInsets.right;
            drawSpace.height = drawSpace.height - textInsets.top - textInsets.bottom;
            drawSpace.x += textInsets.left;
            drawSpace.y += textInsets.top;
            drawSpace.width = (int) Math.min(Math.min(drawSpace.width, drawSpace.height * (idealWidth / idealHeight)), 164.0);
            drawSpace.height = drawSpace.width;
            this.ratio = (drawSpace.getWidth() - 1.0) / idealWidth;
            backdropArea = calculateDialBackdrop(drawSpace);
            colorBandArea = calculateDialColorBandArea(drawSpace);
            segmentsArea = calculateDialSegmentArea(backdropArea, colorBandArea.getBounds(), segmentVals);
        }

        // Subtract the lower wedge from the colorBand area
        colorBandArea = calculateDialColorBandAreaMinusWedge(drawSpace, colorBandArea);

        // Calculate the inner outline circle, the inner circle, and the indicators
        Area innerOutlineCircleArea = calculateDialInnerOutlineCircle(drawSpace);
        Area innerCircleArea = calculateDialInnerCircle(drawSpace);
        Area indicatorArea = calculateDialIndicator(backdropArea, colorBandArea, segmentVals, false);
        Area targetIndicatorArea = calculateDialIndicator(backdropArea, colorBandArea, segmentVals, true);

        // Render all the pieces of the Dial
        // Use an affine transform to center the drawing when the component is larger than the graph
        double graphHeight = backdropArea.getBounds().getHeight() + textInsets.top + textInsets.bottom;
        double totalHeight = componentBounds.getHeight();
        double graphWidth = backdropArea.getBounds().getWidth() + textInsets.left + textInsets.right;
        double totalWidth = componentBounds.getWidth();

        // Offsets are whole pixels and never negative, so a graph larger than the component stays
        // at the origin. The early returns above all happen before the transform is changed, so
        // they need no restore.
        double heightAdjustment = (int) Math.max(0, (totalHeight - graphHeight) / 2);
        double widthAdjustment =  (int) Math.max(0, (totalWidth - graphWidth) / 2);
        AffineTransform transform = AffineTransform.getTranslateInstance(widthAdjustment, heightAdjustment);
        // Saved here and restored after the last render call. Everything in between is drawn
        // translated.
        AffineTransform oldTransform = gc.getTransform();
        gc.transform(transform);

        // Paint order is back to front: backdrop, segments, needle and target, hub ring, hub, then
        // overlays and labels.
        renderDialBackdrop(gc, drawSpace, backdropArea);
        renderDialColorSegments(gc, segmentsArea);

        if (this.show3DElements) {
            renderDialOverlay1(gc, colorBandArea, overlayIcon1);
        }

        if (targetIndicatorArea != null)
            renderDialIndicator(gc, drawSpace, targetIndicatorArea, true);

        renderDialIndicator(gc, drawSpace, indicatorArea, false);
        renderDialInnerOutlineCircle(gc, drawSpace, innerOutlineCircleArea);
        renderDialInnerCircle(gc, backdropArea, innerCircleArea, segmentVals);

        // show3DElements does not change after the icons are chosen, so overlayIcon2 is non-null
        // whenever this branch runs.
        if (this.show3DElements) {
            renderDialOverlay2(gc, backdropArea, innerOutlineCircleArea, overlayIcon2);
        }
        else {
            // In flat mode overlayIcon1 holds the hub effect, so it is drawn over the hub. In 3D
            // mode it holds the pie effect and is drawn beneath the needles.
            renderDialOverlay1(gc, colorBandArea, overlayIcon1);
        }

        if (this.showValueLabel)
            renderDialValueLabel(gc, backdropArea, widthAdjustment);

        if (this.showRangeLabels)
            renderDialRangeLabels(gc, segmentVals);

        gc.setTransform(oldTransform);
        
    }

    /**
     * Only the main needle gets a shadow and an outline. The target is filled in black with no
     * outline.
     */
    private void renderDialIndicator(Graphics2D gc, Rectangle drawSpace, Area indicatorArea, boolean target) {
        if (!target && this.show3DElements) {
            renderShadow(gc, drawSpace, indicatorArea);
        }
        
        gc.setColor((target) ? Color.black : Color.white);
        gc.fill(indicatorArea);

        if (!target) {
            if (this.show3DElements) {
                gc.setColor(new Color(0x53, 0x53, 0x53));
            }
            else {
                gc.setColor(new Color(0x31, 0x31, 0x31));
            }
            gc.draw(indicatorArea);
        }
    }

    /**
     * Builds the needle as a triangle in the 163-unit design space, with its apex at (81,12) and
     * its base on y=81, then turns it about the pivot (81,81). The fraction along the range is
     * clamped to 0..1 and mapped onto a 270° sweep. For example, a fraction of 0 gives -135°
     * (lower left), 0.5 gives 0° (straight up) and 1 gives +135°. When the actual value is
     * missing, the needle is placed as if the value were 0. For the target, this returns null when
     * there is no target variable, its value is missing, or it lies out of bounds. Callers must
     * skip drawing in that case.
     */
    private Area calculateDialIndicator(Area backdropArea, Area segmentsArea, double[] segmentVals, boolean target) {
        Polygon indicator = new Polygon();
        Rectangle2D backdropBounds = backdropArea.getBounds2D();

        indicator.addPoint((int) Math.round(backdropBounds.getX() + 81*ratio), (int) Math.round(backdropBounds.getY() + 12*ratio));
        indicator.addPoint((int) Math.round(backdropBounds.getX() + 55*ratio), (int) Math.round(backdropBounds.getY() + 81*ratio));
        indicator.addPoint((int) Math.round(backdropBounds.getX() + 107*ratio), (int) Math.round(backdropBounds.getY() + 81*ratio));
        Area indicatorArea = new Area(indicator);

        int numRange = segmentVals.length - 1;
        double t1 = segmentVals[0];
        double t2 = segmentVals[numRange];
        double delta = t2 - t1;

        KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        double rvValue = 0;


        if (!target) {
            Object actualRole = kpiCellModel.getActualRole();
            NumericVariable actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
            actualVariable.init();

            try {
                rvValue = actualVariable.value.getValue(0);
            } catch (MissingValueException e) {
                // ignore
            }
        }
        else {
            Object actualRole = kpiCellModel.getActualRole();
            NumericVariable targetVariable = this.dataSource.getTargetVariable(actualRole, 0);

            if (targetVariable == null)
                return null;

            targetVariable.init();
            try {
                rvValue = targetVariable.value.getValue(0);
            } catch (MissingValueException e) {
                return null;
            }

            if (isTargetOutOfBounds(rvValue, segmentVals))
                return null;
        }

        // Get percentage of final needle location
        double value = Math.min(Math.max((rvValue - t1) / delta, 0), 1);

        //Calculate the angle
        double theta = value * 270 - 135;

        //Convert to radians
        theta = theta * 0.017453292519943295;

        // The target marker is flipped 180° about its own bounds and lifted by its height less
        // 6*ratio, so it points inward from the top of the dial. At ratio 1 the tip lands near
        // y=18, just inside the band top at y=6. The intersect below then trims it to the part
        // that lies inside the band.
        if (target) {
            AffineTransform targetTransform = AffineTransform.getRotateInstance(Math.PI, indicatorArea.getBounds().getCenterX(), indicatorArea.getBounds().getCenterY());
            indicatorArea.transform(targetTransform);
            targetTransform.setToTranslation(0, (int) (-indicatorArea.getBounds().getHeight() + 6 * ratio));
            indicatorArea.transform(targetTransform);
        }

        // Rotate the indicator
        AffineTransform rotate = AffineTransform.getRotateInstance(theta,  backdropBounds.getX() + 81*ratio,  backdropBounds.getY() + 81*ratio);

        indicatorArea.transform(rotate);

        if (target) {
            indicatorArea.intersect(segmentsArea);
        }

        return indicatorArea;
    }

    private void renderDialOverlay2(Graphics2D gc, Area backdropArea, Area outerCircleArea, ImageIcon overlayIcon2) {
        int overlayX = (int) (backdropArea.getBounds().getX() + 33 * ratio);
        int overlayY = (int) (backdropArea.getBounds().getY() + 37 * ratio);
        int overlayWidth = (int) outerCircleArea.getBounds().getWidth();
        int overlayHeight = (int) (0.9587628865979382 * overlayWidth);

        gc.drawImage(overlayIcon2.getImage(), overlayX, overlayY, overlayWidth, overlayHeight, null);
    }

    private void renderDialOverlay1(Graphics2D gc, Area segmentsArea, ImageIcon overlayIcon1) {
        int overlayX = (int) segmentsArea.getBounds().getX();
        int overlayY = (int) (segmentsArea.getBounds().getY());
        int overlayWidth = (int) segmentsArea.getBounds().getWidth();
        // The height follows the width at 140:151; for example, a width of 151 gives a height of
        // 140.
        int overlayHeight = (int) (140.0/151 * overlayWidth);
        gc.drawImage(overlayIcon1.getImage(), overlayX, overlayY, overlayWidth, overlayHeight, null);
    }

    private void renderDialInnerCircle(Graphics2D gc, Area backdropArea, Area innerCircleArea, double[] segmentValues) {
        KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        Object actualRole = kpiCellModel.getActualRole();
        NumericVariable actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
        actualVariable.init();
        double rvValue = 0;

        try {
            rvValue = actualVariable.value.getValue(0);
        } catch (MissingValueException e) {
            // ignore
        }

        // The hub takes the range color for the actual value, and a missing value counts as 0.
        Color arrowHubColor = Util.getRangeSegmentColor(kpiCellModel.getGraphModel().getSegmentedRangeColorModel(), rvValue, true);
        gc.setColor(arrowHubColor);
        gc.fill(innerCircleArea);

        if (this.show3DElements) {
            gc.setColor(new Color(0x91, 0x91, 0x91));
        }
        else {
            gc.setColor(new Color(0xA5, 0xA5, 0xA5));
        }
        gc.draw(innerCircleArea);
    }

    private Area calculateDialInnerCircle(Rectangle drawSpace) {
        // Offset 39 plus a radius of 42.5 puts the hub centre at 81.5, concentric with the band.
        double innerDiameter = 85 * ratio;
        Ellipse2D innerCircle = new Ellipse2D.Double(drawSpace.getX() + 39*ratio, drawSpace.getY() + 39*ratio, innerDiameter, innerDiameter);
        return new Area(innerCircle);
    }

    private void renderDialInnerOutlineCircle(Graphics2D gc, Rectangle drawSpace, Area innerOutlineCircleArea) {
        renderShadow(gc, drawSpace, innerOutlineCircleArea);
        
        if (this.show3DElements) {
            gc.setColor(new Color(0xDA, 0xDA, 0xDA));
        }
        else {
            gc.setColor(new Color(0xEC, 0xEC, 0xEC));
        }
        gc.fill(innerOutlineCircleArea);

        if (this.show3DElements) {
            gc.setColor(new Color(0x7F, 0x7F, 0x7F));
        }
        else {
            gc.setColor(new Color(0x69, 0x69, 0x69));
        }
        gc.draw(innerOutlineCircleArea);
    }

    private Area calculateDialInnerOutlineCircle(Rectangle drawSpace) {
        // Offset 33 plus a radius of 48.5 also centres at 81.5.
        double innerOutlineDiameter = 97 * ratio;
        Ellipse2D innerOutlineCircle = new Ellipse2D.Double(drawSpace.getX() + 33*ratio,
                drawSpace.getY() + 33*ratio,
                innerOutlineDiameter, innerOutlineDiameter);
        return new Area(innerOutlineCircle);
    }

    private void renderDialColorSegments(Graphics2D gc, Arc2D.Double[] colorSegments) {
        KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
        KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();
        Color[] rangeColors = rangeModel.getSegmentColors();
        Object actualRole = cellModel.getActualRole();
        NumericVariable actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
        actualVariable.init();
        Double rvValue = new Double(0);

        try {
            rvValue = new Double(actualVariable.value.getValue(0));
        } catch (MissingValueException e) {
            // ignore
        }

        // The segment holding the actual value takes the color Util returns with the flag set. The
        // others index rangeColors directly, so it needs at least one color per segment.
        int selectedIndex = Util.getRangeSegmentIndex(rangeModel, rvValue);

        for (int i=0; i < colorSegments.length; i++) {
            Color segmentColor;
            if (selectedIndex == i)
                segmentColor = Util.getRangeSegmentColor(rangeModel, rvValue, true);
            else
                segmentColor = rangeColors[i];
            gc.setColor(segmentColor);
            gc.fill(colorSegments[i]);
            gc.setColor(new Color(0x66, 0x66, 0x66));
            gc.draw(colorSegments[i]);
        }

    }

    /**
     * In design units the band circle is inset 6 on each side: 6+151+6=163. Its centre is at 81.5.
     */
    private Area calculateDialColorBandArea(Rectangle drawSpace) {
        // Add a segmented color band around the dial
        double segmentDiameter = 151 * ratio;
        Ellipse2D segmentCircle = new Ellipse2D.Double(drawSpace.getX() + 6*ratio,
                drawSpace.getY() + 6*ratio,
                segmentDiameter, segmentDiameter);

        return new Area(segmentCircle);
    }

    /**
     * The polygon runs from the centre to both lower corners of the 162-unit box, so it removes
     * the 90° sector between 225° and 315°. That is the gap left by the 270° sweep. The extra 10
     * px reach below the box so that no sliver of the band remains at the bottom.
     */
    private Area calculateDialColorBandAreaMinusWedge(Rectangle drawSpace, Area backdropA) {
        // Trim out the wedge below the center of backdropA
        Polygon removeWedge = new Polygon();
        int xVal = (int) drawSpace.getX();
        int yVal = (int) drawSpace.getY();

        removeWedge.addPoint(xVal + (int) Math.round(81*ratio), yVal + (int) Math.round(81*ratio));                  //center
        removeWedge.addPoint(xVal + (int) Math.round(0*ratio), yVal + (int) Math.round(162*ratio));                  //left
        removeWedge.addPoint(xVal + (int) Math.round(0*ratio), yVal + (int) Math.round(162*ratio) + 10);             //down-left
        removeWedge.addPoint(xVal + (int) Math.round(162*ratio), yVal + (int) Math.round(162*ratio) + 10);           //down-right
        removeWedge.addPoint(xVal + (int) Math.round(162*ratio), yVal + (int) Math.round(162*ratio));                //right
        backdropA.subtract(new Area(removeWedge));
        return backdropA;
    }

    /**
     * Builds one pie arc per pair of neighbouring segment values, so at least two values are
     * needed. Arcs start at 225° and run clockwise (negative extent) over 270° in total. For
     * example, {0,50,100} gives 225°→90° and 90°→-45°. This also fills one label box per value,
     * and needs rangeLabelWidths to hold one width per value. When showRangeLabels is false, every
     * entry of dialRangeLabelBounds stays null.
     */
    private Arc2D.Double[] calculateDialSegmentArea(Area backdropArea, Rectangle ellipseBounds, double[] segmentVals) {
        Arc2D.Double[] colorSegments = new Arc2D.Double[segmentVals.length - 1];
        this.dialRangeLabelBounds = new Rectangle[segmentVals.length];
        double startAngle = 225.0;
        double origStartAngle = startAngle;

        double maxVal = segmentVals[segmentVals.length - 1];
        double minVal = segmentVals[0];
        double delta = maxVal - minVal;

        int labelSpace = 3;
        // The label ring lies 3 px outside the backdrop and uses the width for both sides, so it
        // is always square.
        Rectangle labelEllipseBounds = new Rectangle((int) (backdropArea.getBounds().getX() - labelSpace),
                                                     (int) backdropArea.getBounds().getY() - labelSpace,
                                                     (int) (backdropArea.getBounds().getWidth() + labelSpace * 2),
                                                     (int) (backdropArea.getBounds().getWidth() + labelSpace * 2));

        for (int i=0; i < colorSegments.length; i++) {
            double endAngle = origStartAngle - ((segmentVals[i + 1] - segmentVals[0]) / (delta)) * 270;
            double currentPercentage = endAngle - startAngle;
            Arc2D.Double arc = new Arc2D.Double(ellipseBounds, startAngle, currentPercentage, Arc2D.PIE);
            Arc2D.Double labelArc = new Arc2D.Double(labelEllipseBounds, startAngle, currentPercentage, Arc2D.PIE);
            colorSegments[i] = arc;
            startAngle = endAngle;

            if (this.showRangeLabels) {
                if (i == 0) {
                    this.dialRangeLabelBounds[0] = new Rectangle((int)(Math.round(labelArc.getStartPoint().getX()) - this.rangeLabelWidths[0]),
                                                  (int) (Math.round(labelArc.getStartPoint().getY()) + this.rangeLabelHeight), (int) this.rangeLabelWidths[0], this.rangeLabelHeight);
                }

                this.dialRangeLabelBounds[i + 1] = new Rectangle((int) Math.round(labelArc.getEndPoint().getX()), (int) Math.round(labelArc.getEndPoint().getY()), (int) this.rangeLabelWidths[i + 1], this.rangeLabelHeight);

                // Rounded to three decimals before the position tests below. A fraction of 0.5
                // ends at 90° (12 o'clock) and about 0.833 ends at 0° (3 o'clock).
                double relativePercentage = (Math.round(1000.0 * ((segmentVals[i + 1] - minVal) / delta))) / 1000.00;

                //If the arc ends near the 12 o'clock position, center the text horizontally instead of justifying
                if (relativePercentage < .52 && relativePercentage > .48 ) {
                    this.dialRangeLabelBounds[i+1].x = this.dialRangeLabelBounds[i+1].x - (int)(this.rangeLabelWidths[i+1]/2.0);
                }
                //If the arc ends near the 9 o'clock position, justify the text and move it above the arc
                else if (relativePercentage < .22 && relativePercentage > .17) {
                    this.dialRangeLabelBounds[i+1].y = (int)(this.dialRangeLabelBounds[i+1].y + this.rangeLabelHeight/2.0);
                    this.dialRangeLabelBounds[i+1].x = (int)(this.dialRangeLabelBounds[i+1].x - this.rangeLabelWidths[i+1]);
                }
                //If the arc ends near the 3 o'clock position, justify the text and move it above the arc
                else if (relativePercentage < .83 && relativePercentage > .78) {
                    this.dialRangeLabelBounds[i+1].y = (int)(this.dialRangeLabelBounds[i+1].y + this.rangeLabelHeight/2.0);
                }
                //If the arc ends between the 8 o'clock and 9 o'clock positions, shift the text below the arc
                else if (relativePercentage < .2) {
                    this.dialRangeLabelBounds[i+1].y += this.rangeLabelHeight;
                    this.dialRangeLabelBounds[i+1].x = (int)(this.dialRangeLabelBounds[i+1].x - this.rangeLabelWidths[i+1]);
                }
                //If the arc ends between the 10 o'clock and 12 o'clock positions, shift the text left
                else if (relativePercentage < .5) {
                    this.dialRangeLabelBounds[i+1].x = (int)(this.dialRangeLabelBounds[i+1].x - this.rangeLabelWidths[i+1]);

                }
                //If the arc ends past the 2 o'clock position, shift the text below the arc
                else if (!(relativePercentage < .8)) {
                    this.dialRangeLabelBounds[i+1].y += this.rangeLabelHeight;
                }
                // Label boxes store their bottom edge in y, so each copy is moved up by its height
                // before the overlap test. Only neighbouring labels are compared. Any overlap
                // hides the middle labels for the whole dial, which triggers the relayout in
                // paintDialKPIChart.
                Rectangle tempRect = new Rectangle(this.dialRangeLabelBounds[i]);
                Rectangle tempRect2 = new Rectangle(this.dialRangeLabelBounds[i+1]);
                tempRect.y -= tempRect.height;
                tempRect2.y -= tempRect2.height;

                if (tempRect.intersects(tempRect2)) {
                    this.showMiddleRangeLabels = false;
                }
            }
        }
        return colorSegments;
    }
    
    private void renderShadow(Graphics2D gc, Rectangle drawSpace, Area shape) {
        Color shadowColor = new Color(0, 0, 0, 100);
        renderShadow(gc, drawSpace, shape, shadowColor);
    }

    
    /**
     * Draws a blurred copy of shape, only when show3DElements is set. The blur radius is
     * (int)sqrt(shadowElements.length) / 2, with the cast applied before the division. For
     * example, 49 elements give 7, so radius 3 and a 7x7 kernel. The count must be an odd square:
     * 36 elements also give radius 3, and Kernel rejects an array shorter than the 49 a 7x7 kernel
     * needs.
     */
    private void renderShadow(Graphics2D gc, Rectangle drawSpace, Area shape, Color shadowColor) {
        //padding in pixels we want around the shadow image to make the shadow nice and blurry
        int radius = (int) Math.sqrt(shadowElements.length) / 2;
        
        Area shadowShape = new Area(shape);

        Rectangle shadowBounds = shape.getBounds();
        //adjust the area into an image we can manipulate
        AffineTransform transform = AffineTransform.getTranslateInstance(-shadowBounds.getX(), -shadowBounds.getY());
        shadowShape.transform(transform);
        
        if (show3DElements) {

            //portion of the image that will be replaced by the shadow filter
            BufferedImage tempShadowImage = new BufferedImage((int)(shadowShape.getBounds().getWidth() + radius*4.0), (int)(shadowShape.getBounds().getHeight() + radius*4.0), BufferedImage.TYPE_INT_ARGB_PRE);
            
            //center all of our drawings, so we actually have space around the shadow image to blur
            Graphics2D shadowG = tempShadowImage.createGraphics();
            applyRenderingHints(shadowG);

            // The image is radius*4 larger than the shape, and the shape is drawn radius*2 in from
            // each edge so the blur has room to spread. ConvolveOp with EDGE_NO_OP copies a border
            // radius pixels wide without filtering, and this padding keeps the shape out of that
            // border.
            shadowG.translate(radius*2, radius*2);
            shadowG.setColor(shadowColor);
            shadowG.fill(shadowShape);
            shadowG.dispose();

            //Blur the shadow image and draw it on the background
            Kernel myKernel = new Kernel(radius*2 + 1, radius*2 +1, shadowElements);
            ConvolveOp simpleBlur = new ConvolveOp(myKernel, ConvolveOp.EDGE_NO_OP, null);
            BufferedImage shadowImage = simpleBlur.filter(tempShadowImage, null);
            // The shape sits radius*2 into the image, and the image is drawn 5 pixels up and left.
            // With radius 3 the shadow lands 1 pixel right of and below the shape.
            gc.drawImage(shadowImage, (int)shadowBounds.getX() - 5, (int)shadowBounds.getY() - 5, null);
        }
    }
    
    /**
     * The shadow is painted first so the filled backdrop covers it except for the blurred, offset
     * fringe.
     */
    private void renderDialBackdrop(Graphics2D gc, Rectangle drawSpace, Area backdropArea) {
        if (show3DElements) {
            renderShadow(gc, drawSpace, backdropArea);
        }
        Rectangle2D backdropBounds = backdropArea.getBounds2D();
        if (show3DElements) {
            gc.setPaint(new GradientPaint((float)backdropBounds.getX(), (float)backdropBounds.getY(), new Color(231, 231, 231), (float)(backdropBounds.getX() + backdropBounds.getWidth()), (float)(backdropBounds.getY() + backdropBounds.getHeight()), new Color(183, 183, 183)));
        } else {
            gc.setColor(new Color(236, 236, 236));
        }
        gc.fill(backdropArea);
        //draw outline
        gc.setPaint(new GradientPaint((float)(backdropBounds.getX() + backdropBounds.getWidth()/2),((float)(backdropBounds.getY())), new Color(224, 224, 224), (float)(backdropBounds.getX() + backdropBounds.getWidth()/2), (float)(backdropBounds.getY() + backdropBounds.getHeight()), new Color(112, 112, 112)));
        gc.draw(backdropArea);
    }
        
    private Area calculateDialBackdrop(Rectangle drawSpace) {
        // Keeps the circle's bottom edge at y + height - 1, the last pixel row of drawSpace; the
        // width of drawSpace is not used.
        double bandDiameter = drawSpace.height - 1;
        Ellipse2D backdropCircle = new Ellipse2D.Double(drawSpace.getX(), drawSpace.getY(), bandDiameter, bandDiameter);
        
        Polygon removeWedge = new Polygon();
        int xVal = (int) drawSpace.getX();
        int yVal = (int) drawSpace.getY();
        // Wedge points scale with ratio. At ratio 1 the apex is (81, 90) and the base runs from x
        // 9 to 153 at y 162; the extra 10 pixels below the base are added unscaled.
        removeWedge.addPoint(xVal + (int) Math.round(81 * ratio), yVal + (int) Math.round(90 * ratio)); // top
        removeWedge.addPoint(xVal + (int) Math.round(9 * ratio), yVal + (int) Math.round(162 * ratio)); // bottom left
        removeWedge.addPoint(xVal + (int) Math.round(9 * ratio), yVal + (int) Math.round(162 * ratio) + 10); // bottom left
        removeWedge.addPoint(xVal + (int) Math.round(153 * ratio), yVal + (int) Math.round(162 * ratio) + 10); // bottom right
        removeWedge.addPoint(xVal + (int) Math.round(153 * ratio), yVal + (int) Math.round(162 * ratio)); // bottom right
        
        Area backdropA = new Area(backdropCircle);
        backdropA.subtract(new Area(removeWedge));  
                
        return backdropA;
    }
    
    /*
     * Caching
     */
    
    public void setImageCache(KPIChartCache map) {
        imageCache = map;
    }
    
    /**
     * Update the KPIChartCache with the current KPIChart configuration
     * information to enable caching of data specific to given configuration.
     */
    private void setupImageCache() {
        KPIChartCellModel cellModel = (KPIChartCellModel)this.getModel();
        // Skin 10200 with no custom skin model is keyed as 12302. When a custom model exists, it
        // is handed to the cache and the skin number stays.
        int skin = cellModel.getGraphModel().getSkin();
        // custom skin
        if (skin == 10200)
        {
            KPIChartCustomSkinModel customModel = 
                cellModel.getGraphModel().getCustomSkinModel();
            if (customModel != null) {
                // specify custom skin model to the cache
                imageCache.setCustomSkinModel(customModel);
            } else {
                // no custom skin model, cache under skin 12302 instead
                skin = 12302;
            }
        }
        imageCache.setSkinType(skin);

        KPIChartModel kpiModel =
            ((KPIChartCellModel)this.getModel()).getGraphModel();
        
        KPIChartSegmentedRangeColorModel rangeModel = 
            kpiModel.getSegmentedRangeColorModel();
 
        imageCache.setKPIChartType(kpiModel.getKPIChartType(), 
            kpiModel.getActualValueTextStyle().isVisible());
        imageCache.setRangeModel(rangeModel);
        imageCache.setOrientation(kpiModel.getOrientation());
        
    }
    
    /**
     * Paints the dial from the skin images. When the labels do not fit, this
     * turns off showRangeLabels, showMiddleRangeLabels and showValueLabel.
     */
    private void paintSkinnableDial(Graphics2D gc, Rectangle componentBounds){
        KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
        KPIChartModel kpiModel =
            ((KPIChartCellModel) this.getModel()).getGraphModel();
        double[] segmentVals = getSegmentValues();
        
        //only the first value of the actual variable is used
        Object actualRole = cellModel.getActualRole();
        NumericVariable actualVariable =
            (NumericVariable)dataSource.getVariable(actualRole,0);
        // With no actual variable, or no readable value at index 0, the cell is left unpainted.
        if(actualVariable==null) {
            return;
        }
        double rvValue = 0.0;
        actualVariable.init();
        try {
            rvValue = actualVariable.value.getValue(0);
        } catch (Exception e){
            //if data is not found don't paint anything
            return;
        }
        Format formatter = actualVariable.getJavaFormat();
        
        //only the first value of the target variable is used
        double targetValue = Double.NaN;
        // The target stays NaN when there is no target variable, its value cannot be read, or it
        // lies outside the segment values. NaN later skips the target indicator.
        NumericVariable targetVariable = dataSource.getTargetVariable(actualRole,0);
        if (targetVariable != null) {
            targetVariable.init();
            try {
                targetValue = targetVariable.value.getValue(0);
            } catch (Exception e){
                //if data is not found target value does not exist
                targetValue = Double.NaN;
            }
            
            //check if target value is out of bounds.
            if (isTargetOutOfBounds(targetValue, segmentVals)){
                targetValue = Double.NaN;
            }                
        }
        
        // get the custom colors/skins
        DialSkinModel dialSkinModel = null;
        // A custom skin model is used only for skin 10200; every other case falls back to a new
        // default DialSkinModel.
        if (cellModel.getGraphModel().getSkin() == 10200)
        {
            KPIChartCustomSkinModel customModel =
            cellModel.getGraphModel().getCustomSkinModel();
            if (customModel != null) {
                dialSkinModel = customModel.getDialSkinModel();
            } 
        }
        // default to the dial skin model
        if (dialSkinModel == null) {
            dialSkinModel = new DialSkinModel();
        }
                
        //load all the skin images
        ImageIcon borderIcon = dialSkinModel.getBorderIcon();
        ImageIcon segmentEffectsIcon = dialSkinModel.getSegmentEffectsIcon();
        ImageIcon tintedHubIcon = dialSkinModel.getTintedLayerIcon();
        ImageIcon hubEffectsIcon = dialSkinModel.getTintedLayerEffectsIcon();
        ImageIcon indicatorShadowIcon = dialSkinModel.getIndicatorShadowIcon();
        ImageIcon indicatorIcon = dialSkinModel.getIndicatorIcon();
        ImageIcon targetIndicatorShadowIcon = 
        dialSkinModel.getTargetIndicatorShadowIcon();
        ImageIcon targetIndicatorIcon = dialSkinModel.getTargetIndicatorIcon();

        Rectangle borderSize =
            new Rectangle(borderIcon.getIconWidth(), borderIcon.getIconHeight());
        
        //compute size taken by labels and the drawable space for the actual meter        
        Font labelsFont = kpiModel.getRangeValueTextStyle().getFont();
        Font valueFont = kpiModel.getActualValueTextStyle().getFont();

        // The dial spans 270 degrees starting at 225, leaving a 90-degree opening.
        double startAngle = 225;
        double sweep = 270;
 
        Rectangle2D.Double[] rangeLabelPositions =
            calculateSkinnableRangeLabelDimensions(gc, labelsFont, segmentVals, formatter);
        //measure the height of the value label
        gc.setFont(valueFont);
        FontMetrics fm = gc.getFontMetrics();
        // Ascent plus descent: the line height without the inter-line leading.
        double valueLabelHeight = fm.getHeight() - fm.getLeading();
        double[] tickmarkAngles = 
                 calculateSkinnableDialTickmarkAngles(startAngle, sweep,
                                                          segmentVals);
        // hide range labels if the labels would not fit on a single line
        if (showRangeLabels && (rangeLabelPositions[0].getWidth() + rangeLabelPositions[rangeLabelPositions.length-1].getWidth() + 2) > componentBounds.width) {
            // These flags are fields, so once cleared here they stay cleared for later paints of
            // this cell unless something resets them.
            showRangeLabels = false;
        }
        // Below a radius of 14 (28 / 2 in integer division), labels are dropped, and the dial
        // itself is not drawn.
        int smallestGraphDiameter = 28;
        // hide value and range labels if they would not fit in the available
        // height with a small dial
        if ((componentBounds.height - smallestGraphDiameter) < valueLabelHeight) {
            // Requires the value label height plus 28 pixels; a 40-pixel height with a 14-pixel
            // label gives 12 < 14, which hides both label kinds.
            showValueLabel = false;
            showRangeLabels = false;
        }
        
        // Calculate solution for actual radius
        double actualRadius =
            calculateSkinnableDialRadius(
            componentBounds, tickmarkAngles, rangeLabelPositions,
            borderSize.getHeight() / 2, valueLabelHeight);
            
        // The radius is first computed with all labels. Below 14, the middle labels go and the
        // radius is recomputed with the same arguments; only the cleared field differs between the
        // calls. If it is still below 14, all range labels go. When middle labels were already off
        // on entry, none of this block runs and no collision pass is made.
        if (showRangeLabels && showMiddleRangeLabels) {
            // if the chart is too small to display all range labels, then hide all but 
            // the extreme labels.  Check again to see if chart is too small for
            // any labels.
            if (actualRadius < (smallestGraphDiameter/2)) {
                // remove all but the minimum and maximum labels
                showMiddleRangeLabels = false;
                // Calculate solution for actual radius without the middle labels
                actualRadius =
                    calculateSkinnableDialRadius(
                    componentBounds, tickmarkAngles, rangeLabelPositions,
                    borderSize.getHeight() / 2, valueLabelHeight);
                // if the chart is still too small then remove all labels.
                if (actualRadius < (smallestGraphDiameter/2)) {
                    showRangeLabels = false;
                }

            }
            // avoid overlaps of extremes
            if (showRangeLabels) {
                calculateSkinnableDialRangeLabelCollisions(rangeLabelPositions, tickmarkAngles, actualRadius);
            }
            // Recalculate the graph radius and recalculate range label positions
            if (!showMiddleRangeLabels) {
                // Reached only when the middle labels were cleared just above. The labels are
                // measured again so the second collision pass starts from fresh measurements, not
                // from those the first pass worked on.
                actualRadius =
                    calculateSkinnableDialRadius(
                    componentBounds, tickmarkAngles, rangeLabelPositions,
                    borderSize.getHeight() / 2, valueLabelHeight);
                // recalculate the label dimensions
                rangeLabelPositions = 
                    calculateSkinnableRangeLabelDimensions(gc, labelsFont, segmentVals, formatter);
                calculateSkinnableDialRangeLabelCollisions(rangeLabelPositions, tickmarkAngles, actualRadius);
            }
        }
        
        // don't render anything if the graph would be too small
        if (actualRadius < (smallestGraphDiameter/2)) {
            return;
        }
        // The ratio of the computed radius to half the skin border width. A 200-pixel border with
        // radius 50 gives 0.5, so the skin image is drawn at 100x100.
        double scaleFactor= actualRadius / (borderSize.getWidth() / 2);
        imageCache.setScaleFactor(scaleFactor);        

        Insets textInsets =
            calculateSkinnableDialTextInsets(actualRadius, tickmarkAngles,  
                                                 rangeLabelPositions, 
                                                 valueLabelHeight);

        Rectangle drawSpace = new Rectangle(componentBounds);
        drawSpace.width = componentBounds.width - textInsets.left - textInsets.right;
        drawSpace.height = componentBounds.height - textInsets.top - textInsets.bottom;
        drawSpace.x = componentBounds.x + textInsets.left;
        drawSpace.y = componentBounds.y + textInsets.top;

        // Centers the segment effects icon inside the border image in skin pixels; a 200-pixel
        // border and a 160-pixel icon give an offset of 20.
        Rectangle2D.Double segmentBounds =
            new Rectangle2D.Double((borderSize.getWidth() -
                                   segmentEffectsIcon.getIconWidth()) / 2,
                                   (borderSize.getHeight() -
                                    segmentEffectsIcon.getIconHeight()) / 2,
                                   segmentEffectsIcon.getIconWidth(),
                                   segmentEffectsIcon.getIconHeight());

        KPIChartSegmentedRangeColorModel rangeModel =
            kpiModel.getSegmentedRangeColorModel();
        Arc2D.Double[] segmentsArea =
            (Arc2D.Double[]) imageCache.getSegmentsArea(rangeModel);
        
        // Segment arcs are in unscaled skin coordinates and cached per range model, so one
        // computation serves every scale.
        if (segmentsArea == null){
            //set the area for the colored segments
            segmentsArea =
                calculateSpeedometerSegmentArea(segmentVals, drawSpace,
                    startAngle, sweep, segmentBounds); 
            imageCache.addSegmentsArea(segmentsArea, rangeModel);
        }
        //make image representing the colored segments and tinted effects.
        //the image is built at the skin's own size, cached, scaled and
        //then drawn at the component position, so text is not scaled.
        
        float componentCenterX = (float)(drawSpace.x + (componentBounds.getWidth() -
                (textInsets.left + textInsets.right + borderSize.width * scaleFactor)) / 2);

        // Together with the x value above, this is the top-left corner of the scaled dial image,
        // which centers it in drawSpace. On x, width 300, insets 10 and 10, and a 200-pixel border
        // at 0.5 give x + 10 + (300 - 120) / 2 = x + 100.
        float componentCenterY = (float)(drawSpace.y + (componentBounds.getHeight() -
                (textInsets.bottom + textInsets.top + borderSize.width * scaleFactor)) / 2);
        
        // The pie image depends on which segment holds the current value, so this index is part of
        // its cache key along with the scale factor and range model.
        int selectedIndex =
            Util.getRangeSegmentIndex(rangeModel,
                              getCurrentValue());
        
        Image savedPieImage =
            imageCache.getScaledImage(
                "coloredSegmentsImage_",
                scaleFactor, rangeModel, selectedIndex);
        // On a cache miss the pie is composed at full skin size, then scaled once and cached.
        // Later layers paint over earlier ones, so the order below is the stacking order.
        if (savedPieImage == null) {
            savedPieImage = KPIChartCell.newBufferedImage((int)borderSize.getWidth(),(int)borderSize.getHeight());
            Graphics2D savedPieGraphics = ((BufferedImage)savedPieImage).createGraphics();
            applyRenderingHints(savedPieGraphics);
            if (showRangeLabels) {
                Point2D.Double[] tickmarkEndPoints = 
                         calculateSkinnableDialTickmarkEndpoints(borderSize, startAngle, 
                                                     sweep, tickmarkAngles);
                //tickmarks are drawn under the pie
                renderSkinnableDialTickmarks(savedPieGraphics, borderSize, tickmarkEndPoints);
            }
            
            renderSpeedometerPie(savedPieGraphics, drawSpace, segmentsArea);
            //paint in the rest of the parts that don't change
            renderSkinnableSpeedometerFullCenteredImageLayer(savedPieGraphics, borderIcon.getImage(), borderSize);
            renderSkinnableSpeedometerFullCenteredImageLayer(savedPieGraphics, segmentEffectsIcon.getImage(), borderSize);
            if (tintedHubIcon != null) {
                //tints the center hub with the color of the current range segment.
                ImageIcon tintedImageIcon = null;
                Color tintedColor = Util.getRangeSegmentColor(
                    cellModel.getGraphModel().getSegmentedRangeColorModel(),
                    rvValue, true);

                // Tinted hub images are cached by color only for skin 12302. Other skins recolor
                // the hub each time the pie image is built.
                if (cellModel.getGraphModel().getSkin() == 12302)
                {
                    tintedImageIcon = 
                        imageCache.getImageIcon("tintedImage_", tintedColor);
                }
                if (tintedImageIcon == null)
                {
                    BufferedImage newTintImage =
                        KPIChartCell.newBufferedImage(tintedHubIcon.getIconWidth(),
                            tintedHubIcon.getIconHeight());
                    newTintImage.getGraphics().drawImage(tintedHubIcon.getImage(),0,0,null);
                    Image tintedImage = changeColor(newTintImage, tintedColor);

                    tintedImageIcon =
                        new ImageIcon(tintedImage);
                    // wrap the image in an icon prior to caching for later reuse
                    if (cellModel.getGraphModel().getSkin() == 12302)
                    {
                        imageCache.addImageIcon(tintedImageIcon, 
                            "tintedImage_", tintedColor);
                    }
                }
                renderSkinnableSpeedometerFullCenteredImageLayer(savedPieGraphics, tintedImageIcon.getImage(), borderSize);
            }
            renderSkinnableSpeedometerFullCenteredImageLayer(savedPieGraphics, hubEffectsIcon.getImage(), borderSize);
            savedPieImage = getFastScaledImage((BufferedImage)savedPieImage,(int)(borderSize.getWidth() * scaleFactor),(int)(borderSize.getHeight() * scaleFactor));
            imageCache.addScaledImage(savedPieImage,
                "coloredSegmentsImage_", scaleFactor, rangeModel, selectedIndex);
        }
        
        gc.drawImage(savedPieImage,(int)componentCenterX,(int)componentCenterY, null);
    
        BufferedImage indicatorImage =
                getScaledImage(indicatorIcon, "indicator_", rangeModel, scaleFactor);
        BufferedImage targetImage =
                getScaledImage(targetIndicatorIcon, "target_", rangeModel, scaleFactor);
        BufferedImage shadowImage =
                getScaledImage(indicatorShadowIcon, "indicatorShadow_", rangeModel, scaleFactor);
        BufferedImage targetShadowImage =
                getScaledImage(targetIndicatorShadowIcon, "targetShadow_", rangeModel, scaleFactor);

        
        // The actual indicator is drawn before the target, so the target lies on top where they
        // overlap.
        if (indicatorImage != null){
            renderSkinnableSpeedometerFullIndicatorLayer(gc, indicatorImage, shadowImage, null,
                                     borderSize, segmentVals, rvValue, 
                                     startAngle, sweep, kpiModel.getKPIChartType(), scaleFactor, (int)componentCenterX, (int)componentCenterY);
        }
        if (!Double.isNaN(targetValue) && targetImage != null){
            renderSkinnableSpeedometerFullIndicatorLayer(gc, targetImage, targetShadowImage, null,
                                     borderSize, segmentVals, targetValue, 
                                     startAngle, sweep, kpiModel.getKPIChartType(), scaleFactor, (int)componentCenterX, (int)componentCenterY);
        }
        
        if (showRangeLabels) {
            gc.setColor(kpiModel.getRangeValueTextStyle().getColor());
            gc.setFont(labelsFont);
            for (int i=0; i<rangeLabelPositions.length; i++) {
                // hide all labels but the start and end of the range
                if (!showMiddleRangeLabels && !(i == 0 || i == rangeLabelPositions.length-1)) {
                    continue;
                }
                // Label positions are offsets from the dial center in screen pixels, found by
                // adding the scaled half border to the image's top-left corner.
                // formattedSegmentValues must run parallel to rangeLabelPositions.
                gc.drawString(formattedSegmentValues[i], 
                    (float)(rangeLabelPositions[i].x + componentCenterX + 
                        (borderSize.getWidth() * scaleFactor / 2)), 
                    (float)(rangeLabelPositions[i].y + componentCenterY + 
                        (borderSize.getHeight() * scaleFactor / 2)));
            }
        }
        
        if (showValueLabel == true)
        {
            //calculate segments using a separate transform, not the pie image's.
            AffineTransform scaleTransform = AffineTransform.getTranslateInstance(componentCenterX, componentCenterY);
            // Maps skin coordinates to the screen: points are scaled first, then moved to the
            // image's top-left, matching where the pie image was drawn.
            scaleTransform.scale(scaleFactor, scaleFactor);

            Area scaledSegmentsArea[] = new Area[segmentsArea.length];
            gc.setColor(new Color(102, 102, 102)); // hex 666666
            for (int i = 0; i < segmentsArea.length; i++) {
                scaledSegmentsArea[i] = new Area(segmentsArea[i]);
                scaledSegmentsArea[i].transform(scaleTransform);
            }
            
            //try the full label, then the label without magnitude, then "*"
            String valueString = getValueLabel(true);
            boolean valueLabelFits = true;
            valueLabelFits = 
                checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, componentBounds);
            if (!valueLabelFits) {
                valueString = getValueLabel(false);
                valueLabelFits = 
                    checkSkinnableSpeedometerValueLabelCollisions(gc,valueString, valueFont, componentBounds);
            }
            if (!valueLabelFits) {
                valueString = "*";
                valueLabelFits = 
                    checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, componentBounds);
            }
            // The area is in skin units because scaleTransform scales it back. Its height adds the
            // bottom inset and removes the value label height, both divided by the scale: border
            // 200, inset 30 and label 14 at scale 0.5 give 200 + 60 - 28 = 232. If even "*" does
            // not fit, no value label is drawn.
            if (valueLabelFits){
                
                // determine the available space for the value label
                Rectangle borderSizePlusRangeLabels =
                    new Rectangle(0, 0, (int)borderSize.getWidth(), 
                                  (int)(borderSize.getHeight() + (textInsets.bottom / scaleFactor) -
                                          Math.ceil(valueLabelHeight) / scaleFactor));
                renderSkinnableSpeedometerHalfValueLabel(gc, valueString, 
                             valueFont, kpiModel.getActualValueTextStyle().getColor(), borderSizePlusRangeLabels, scaleTransform);
            }
            
            
        }
       
    }
    
    /**
     * Turns the amount range labels spill past the dial edge into insets, and adds room at the
     * bottom for the value label. Angles are radians measured from straight up: 0 is the top,
     * positive lies to the right, and beyond ±90 degrees lies below the center.
     */
    private Insets calculateSkinnableDialTextInsets(double radius, 
                                          double[] tickmarkAngles, 
                                          Rectangle2D.Double[] labelPositions, 
                                          double valueHeight) {
        Insets textInsets = new Insets(0, 0, 0, 0);
        // With no labels the insets are all zero; with range labels on, every side gets at least 1
        // pixel.
        if (!showRangeLabels && !showValueLabel) {
            return textInsets;
        }
        if (showRangeLabels) {
            double maxLeftMargin = 0;
            double maxRightMargin = 0;
            // cycle through tickmark angles to determine if the text will be within the 
            // bounds of the graphic for each label
            for (int i=0; i<tickmarkAngles.length; i++) {
                // if we only want end-points, cancel iteration at non-end labels
                if (!showMiddleRangeLabels && !(i == 0 || i == tickmarkAngles.length-1)
                    ) {                  
                    continue;
                }
                /*
                 * if this tick mark has no change in the x-axis then the text for 
                 * its label will already be centered within the graphic bounds
                 */
                if (tickmarkAngles[i] == 0) {
                    continue;
                }
                /*
                 * the part of the label width that spills over the horizontal
                 * edge of the dial, in pixels
                 */
                double labelMargin = labelPositions[i].width - (radius +2 - Math.abs(Math.sin(tickmarkAngles[i])) * 
                    (radius +2 ));
                
                // labelMargin is the label width minus the horizontal room between tick and edge,
                // (radius + 2)(1 - |sin|). With radius 50 at 30 degrees the room is 52 * 0.5 = 26,
                // so a 40-pixel label spills 14. A label that fits gives a negative value, which
                // the max with 0 discards.
                if (tickmarkAngles[i] > 0) {
                    maxRightMargin = Math.max(labelMargin, maxRightMargin);
                } else if (tickmarkAngles[i] < 0) {
                    maxLeftMargin = Math.max(labelMargin, maxLeftMargin);
                }
            }
            textInsets.left = (int) Math.ceil(maxLeftMargin)+1;
            textInsets.right = (int) Math.ceil(maxRightMargin)+1;
            // repeat the process for the top and bottom margins
            double maxTopMargin = 0;
            double maxBottomMargin = 0;
            for (int i=0; i<tickmarkAngles.length; i++) {
                // if we only want end-points, cancel iteration at non-end labels
                if (!showMiddleRangeLabels 
                    && !(i == 0 || i == tickmarkAngles.length-1)) {                  
                    continue;
                }
                /*
                 * if this tick mark has no change in the y-axis then the text for 
                 * its label will already be centered within the graphic bounds
                 */
                if (Math.abs(tickmarkAngles[i]) == Math.toRadians(90)) {
                    continue;
                }
                /*
                 * the part of the label height that spills over the vertical
                 * edge of the dial, in pixels
                 */
                double labelMargin = labelPositions[i].height - (radius + 2 - 
                        Math.abs(Math.cos(tickmarkAngles[i])) * (radius + 2));

                // The same for height with |cos|: at 60 degrees and radius 50, a 16-pixel label
                // has 26 pixels of room and spills nothing. Labels exactly at ±90 degrees were
                // skipped and add to neither side.
                if (Math.abs(tickmarkAngles[i]) > Math.toRadians(90)) {
                    maxBottomMargin = Math.max(labelMargin, maxBottomMargin);
                } else if (Math.abs(tickmarkAngles[i]) < Math.toRadians(90)) {
                    maxTopMargin = Math.max(labelMargin, maxTopMargin);
                }
            }
            textInsets.top = (int) Math.ceil(maxTopMargin)+1;
            textInsets.bottom = (int) Math.ceil(maxBottomMargin)+1;
        }
        // bottom insets includes room for value label
        if (showValueLabel) {
            // reserve enough space for the value label
            textInsets.bottom += (int) Math.ceil(valueHeight);
        }
        return textInsets;
    }

    /*
 * Cell for a KPI chart. The sizing helpers write to the shared flags displayGraph and
 * showMiddleRangeLabels, so later steps see what earlier ones decided.
 */
   /**
    * Calculate Range Label Collisions
    *
    * <p>
    * If the positioning of the range labels causes a collision between
    * neighboring range labels it removes the range labels in the middle and
    * only shows the range labels at the smallest and the biggest value.
    * </p>
    * <p>
    * <b>Approach: </b> 
    * Use coordinate system Y+ from top to bottom, x+ from left to
    * right, all elements are still centered around zero, before following
    * coordinates are centered around (0,0) Top-Left corner (0,0) top-right
    * corner (1,0) bottom-left corner (0,1) bottom-right corner (1,1)
    * </p>
    * 
    * @param rangeLabelPositions
    *           Positions (x, y) of the range labels
    * @param tickmarkAngles
    *           Angles of the tickmarks (radians)
    * @param radius
    *           Radius of the skinnable dial
    */
   private void calculateSkinnableDialRangeLabelCollisions(Rectangle2D.Double[] rangeLabelPositions, double[] tickmarkAngles, double radius) {

      // Each rectangle comes in holding the text bounds' offsets from the baseline origin.
      // Subtracting them from the tick point, pushed 2 past the radius, puts the text's top-left
      // on that point.
      for (int i = 0; i < rangeLabelPositions.length; i++) {

         // Set x and y to new corner of range label
         rangeLabelPositions[i].x = ((radius + 2) * Math.sin(tickmarkAngles[i])) - rangeLabelPositions[i].x;
         // The y term is negated because Y+ runs downward, so angle 0 points straight up.
         rangeLabelPositions[i].y = -((radius + 2) * Math.cos(tickmarkAngles[i])) - rangeLabelPositions[i].y;

         // The branches go by quadrant: negative angles are on the left and angles below -90 are
         // lower-left. Only an exact match picks a centre branch. Angles of 180 or more fall
         // through unchanged.
         if (tickmarkAngles[i] < Math.toRadians(-90)) {
            // set bottom-right to new bottom-right

            // Calculate current lower right corner
            rangeLabelPositions[i].x = rangeLabelPositions[i].x - rangeLabelPositions[i].width;

         } else if (tickmarkAngles[i] == Math.toRadians(-90)) {
            // set to right-center

            // Set x to new right
            rangeLabelPositions[i].x = rangeLabelPositions[i].x - rangeLabelPositions[i].width;

            // set y to new center
            rangeLabelPositions[i].y = rangeLabelPositions[i].y - (0.5 * rangeLabelPositions[i].height);

         } else if (tickmarkAngles[i] < Math.toRadians(0)) {
            // set top-right to new top-right

            // Set x to new right
            rangeLabelPositions[i].x = rangeLabelPositions[i].x - rangeLabelPositions[i].width;

            // Set y to new top
            rangeLabelPositions[i].y = rangeLabelPositions[i].y - rangeLabelPositions[i].height;

         } else if (tickmarkAngles[i] == Math.toRadians(0)) {
            // set to top-center

            // Set x to new center
            rangeLabelPositions[i].x = rangeLabelPositions[i].x - (0.5 * rangeLabelPositions[i].width);

            // Set y to new top
            rangeLabelPositions[i].y = rangeLabelPositions[i].y - rangeLabelPositions[i].height;

         } else if (tickmarkAngles[i] < Math.toRadians(90)) {
            // set top-left to new top left, x stays

            // Set y to new top
            rangeLabelPositions[i].y = rangeLabelPositions[i].y - rangeLabelPositions[i].height;

         } else if (tickmarkAngles[i] == Math.toRadians(90)) {
            // set to left-center, x stays

            // Set y to new center
            rangeLabelPositions[i].y = rangeLabelPositions[i].y - (0.5 * rangeLabelPositions[i].height);

         } else if (tickmarkAngles[i] < Math.toRadians(180)) {
            // Leave them on the original position

         }

      } // For

      // Now we have the positions, now we only have to check for collisions
      for (int i = 1; i < rangeLabelPositions.length; i++) {

         // Check bounding boxes if they intersect
         if (rangeLabelPositions[i].intersects(rangeLabelPositions[i - 1])) {

            // Set Flag to only display the biggest and smallest values
            showMiddleRangeLabels = false;

            // One overlapping pair is enough, so the rest are not checked. After this only the
            // first and last labels count.
            return;

         } // If intersect

      } // For

      // No overlaps were found, so the flag is left as it was.
      return;

   } // End of Method

   /**
    * Determine Radius of Skinnable Dial
    *
    * @param componentBounds
    *           Bounding rectangle for the Component
    * @param tickmarkAngles
    *           Angles of the tickmarks (radians)
    * @param rangeLabelDimensions
    *           Dimensions of the boxes where the range labels will be drawn
    * @param maxRadius
    *           Maximum Radius
    * @param valueHeight
    *           Height of the count and name labels
    * @return the Radius of the Skinnable Dial
    */
   private double calculateSkinnableDialRadius(Rectangle componentBounds, double[] tickmarkAngles, Rectangle2D.Double[] rangeLabelDimensions, double maxRadius,
         double valueHeight) {
      /*
       * Determine the maximum estimate initial radius by taking the
       * component's width or height (less the count label's height if
       * displaying), whichever is smaller.
       */
      double maximumRadius = Math.min(maxRadius, Math.min(
            componentBounds.getWidth() / 2d, (componentBounds.getHeight() - (showValueLabel ? valueHeight : 0)) / 2d));

      // If not displaying range labels, initial radius determines final
      // radius
      if (showRangeLabels == false)
         return (maximumRadius);

      // The radius can only fall below zero when the height is less than the value label height.
      double minimumRadius = 0;

      // Check that there is enough room to display the component
      if (maximumRadius < minimumRadius) {
         // There is no room for the dial, so it is not drawn.
         displayGraph = false;
         return (maximumRadius);
      }

      /*
       * Because of (possible) rotation, determine the % of the component
       * width/height a range label could occupy.
       */
      double[] fractionOfWidth = new double[tickmarkAngles.length];
      double[] fractionOfHeight = new double[tickmarkAngles.length];
      for (int i = 0; i < tickmarkAngles.length; i++) {
         // This is how far a label's anchor sits sideways (sin) and upward or downward (cos) as a
         // fraction of the radius. For example, at 30 degrees with radius 100 it sits 50 across
         // and about 86.6 up.
         fractionOfWidth[i] = Math.abs(Math.sin(tickmarkAngles[i]));
         fractionOfHeight[i] = Math.abs(Math.cos(tickmarkAngles[i]));
      }

      /*
       * Treat individual ranges as a set of intervals and figure out how
       * long do we keep dividing each interval. This number will be used
       * later to iterate over the set of intervals looking for the correct
       * radius.
       */
      int numberOfSteps = (int) Math.ceil(Math.log(maximumRadius) / Math.log(2.0));

      /*
       * Determine the X-intercepts for each range and see if they flow off
       * the component. The width of the component less the max radius + the
       * range label's width is used to determine if X intercepts will flow
       * off the component. If it does, the max radius is reduced, else it
       * is increased.
       */
      double currentRadius = maximumRadius;
      double lowRadius = minimumRadius;
      double highRadius = maximumRadius;

      // Bisection between 0 and the maximum, run ceil(log2(maximumRadius)) times. A maximum of 100
      // gives 7 steps. A maximum of 1 or less gives no steps, so the maximum is kept.
      for (int i = 0; i < numberOfSteps; i++) {
         double maximumWidthLeftside = currentRadius;
         double maximumWidthRightside = currentRadius;

         // A label at angle 0 is centred on top and is left out of the side widths.
         for (int j = 0; j < tickmarkAngles.length; j++)
            if (tickmarkAngles[j] != 0) {
               double currentWidth = (rangeLabelDimensions[j].getWidth() + (currentRadius * fractionOfWidth[j]));

               // Only range labels that are displayed are considered
               if (showMiddleRangeLabels == true || j == 0 || j == tickmarkAngles.length - 1) {

                  if (tickmarkAngles[j] < 0) {
                     maximumWidthLeftside = Math.max(maximumWidthLeftside, currentWidth);

                  } else {
                     maximumWidthRightside = Math.max(maximumWidthRightside, currentWidth);
                  }
               }
            }

         // If the labels are too wide, shrink toward the low bound. Otherwise grow toward the high
         // bound.
         if ((maximumWidthLeftside + maximumWidthRightside) > componentBounds.getWidth()) {
            highRadius = currentRadius;
            currentRadius = lowRadius + ((currentRadius - lowRadius) / 2d);
         } else {
            // The first try at the full radius fits, so there is nothing larger to search.
            if (currentRadius == maximumRadius)
               // Break because we're trying to increase above the maximum
               break;
            lowRadius = currentRadius;
            currentRadius = currentRadius + ((highRadius - currentRadius) / 2d);
         }
      }

      double bestRadiusForWidth = currentRadius;

      /*
       * Determine the Y-Intercepts for each range and see if they flow off
       * the component. The height of the component (less the value labels
       * height) less the max radius + the range label's height is used to
       * determine if Y intercepts will flow off the component. If it does,
       * the max radius is reduced, else it is increased.
       */
      currentRadius = maximumRadius;
      lowRadius = minimumRadius;
      highRadius = maximumRadius;

      for (int i = 0; i < numberOfSteps; i++) {
         double maximumHeightTop = currentRadius;
         double maximumHeightBottom = currentRadius;

         for (int j = 0; j < tickmarkAngles.length; j++) {

            // Labels at exactly plus or minus 90 degrees are centred vertically and add no height.
            if (Math.abs(tickmarkAngles[j]) != Math.toRadians(90)) {
               double currentHeight = (rangeLabelDimensions[j].getHeight() + (currentRadius * fractionOfHeight[j]));

               // Only range labels that are displayed are considered
               if (showMiddleRangeLabels == true || j == 0 || j == tickmarkAngles.length - 1) {

                  // Labels within 90 degrees of the top count toward the top; the rest count
                  // toward the bottom.
                  if (Math.abs(tickmarkAngles[j]) < Math.toRadians(90)) {
                     maximumHeightTop = Math.max(maximumHeightTop, currentHeight);

                  } else {
                     maximumHeightBottom = Math.max(maximumHeightBottom, currentHeight);
                  }

               }
            }
         }

         // The value label's height is counted here as well, to match the starting estimate.
         if (((maximumHeightTop + maximumHeightBottom + (showValueLabel ? valueHeight : 0)) > componentBounds.getHeight())) {
            highRadius = currentRadius;
            currentRadius = lowRadius + ((currentRadius - lowRadius) / 2d);
         } else {
            if (currentRadius == maximumRadius)
               break;
            lowRadius = currentRadius;
            currentRadius = currentRadius + ((highRadius - currentRadius) / 2d);
         }
      }

      double bestRadiusForHeight = currentRadius;

      // Both axes must fit, so the smaller radius is used, less a fixed 3.
      return (Math.min(bestRadiusForHeight, bestRadiusForWidth) - 3);
   }

   /**
    * Calculate Skinnable Dial Range Label Dimensions
    *
    * @param gc
    *           Graphics Context in which to draw the component
    * @param labelsFont
    *           Font for the range labels on the skinnable dial
    * @param segmentVals
    *           Array of ranges as a % of the total
    * @param formatter
    *           Formatter for the data value labels
    * @return an array of Rectangle2Ds containing the dimension of a box for
    *         each of the range labels
    */
   private Rectangle2D.Double[] calculateSkinnableRangeLabelDimensions(Graphics2D gc, Font labelsFont, double[] segmentVals, Format formatter) {

      // This changes the font on the caller's graphics context. The render context is read after
      // that.
      gc.setFont(labelsFont);
      FontRenderContext frc = gc.getFontRenderContext();

      // bounds of the text
      Rectangle2D.Double[] rangeLabelDimensions = new Rectangle2D.Double[segmentVals.length];

      for (int i = 0; i < segmentVals.length; i++) {
         // formattedSegmentValues must have at least segmentVals.length entries.
         TextLayout textLayout = new TextLayout(formattedSegmentValues[i], labelsFont, frc);
         Rectangle2D textBounds = textLayout.getBounds();
         // minX and minY are kept as offsets from the baseline origin, which the collision
         // calculation takes in.
         rangeLabelDimensions[i] = new Rectangle2D.Double(textBounds.getMinX(), textBounds.getMinY(), textBounds.getWidth(), textBounds.getHeight());
      }
      return (rangeLabelDimensions);
   }

    /*
 * Cell that renders KPI charts, including the image-skinned full, half and quarter speedometers.
 */
	
	/**
	 * Paints the skinnable speedometer back layers and indicators. 
	 * @param gc the Graphics2D context used for rendering
	 * @param componentBounds the area designated to draw
	 * @param kpiType the type of speedometer
	 */
	private void paintSkinnableSpeedometer(Graphics2D gc, Rectangle componentBounds, int kpiType) {
		// Skinned speedometer painting: it reads the actual and target values, lays out, draws
		// cached back layers, then draws indicators and labels.
		KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
		KPIChartModel kpiModel = ((KPIChartCellModel) this.getModel()).getGraphModel();
		
		double[] segmentVals = getSegmentValues();
	
    	Object actualRole = cellModel.getActualRole();    	
    	// Nothing is drawn when there is no actual variable or its first value cannot be read.
    	NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
    	if (actualVariable == null)
    		return;
		double rvValue = 0;
    	actualVariable.init();
    	try{
			rvValue = actualVariable.value.getValue(0);
		}catch (Exception e){
			return;
		}
    	// if there is target value, store it
    	double targetValue = Double.NaN;
    	// The target is optional. NaN marks "do not draw", including when the value is unreadable
    	// or outside the segment range.
    	NumericVariable targetVariable = dataSource.getTargetVariable(actualRole, 0);
    	if (targetVariable != null){
    		targetVariable.init();
    		try{
    			targetValue = targetVariable.value.getValue(0);
    		} catch(Exception e){
    			targetValue = Double.NaN;
    		}
    		// if it is out of bounds, don't draw it. Do that by setting it to NaN
    		if (isTargetOutOfBounds(targetValue, segmentVals))
    			targetValue = Double.NaN;
    	}
    	
    	// compute layout insets of the display area, accounting for room to draw labels
    	Insets textInsets = calculateSpeedometerLabelInsets(gc, componentBounds);
    	// The caller's Rectangle is shrunk in place by the label insets, so it no longer describes
    	// the full cell after this call. The insets are computed from the unshrunk bounds first.
    	componentBounds.width = componentBounds.width - textInsets.left - textInsets.right;
    	componentBounds.height = componentBounds.height - textInsets.top - textInsets.bottom;
    	componentBounds.x += textInsets.left;
    	componentBounds.y += textInsets.top;

		
		// KPI values
		ImageIcon colorBandMaskIcon = null;
		ImageIcon majorTickmarkIcon = null;
		ImageIcon minorTickmarkIcon = null;
		ImageIcon borderIcon = null;
		ImageIcon tintedIndicatorHubIcon = null;     // for icons that must be tinted
		ImageIcon tintedIndicatorHubEffectsIcon = null;
		
		ImageIcon indicatorShadowIcon = null;
		ImageIcon indicatorIcon = null;
		ImageIcon targetIndicatorShadowIcon = null;
		ImageIcon targetIndicatorIcon = null;
		ImageIcon valueHubIcon = null;
		ImageIcon valueHubPlacementIcon = null;
		
		double startAngle = 0;
		double sweep = 0;
		int numMajorTicks = 0;
		int numMinorTicksPerSegment = 0;
		
		Rectangle colorBandSize = new Rectangle();
		Rectangle2D.Double ellipseBounds = new Rectangle2D.Double();
		Rectangle borderSize = new Rectangle();
		Rectangle2D.Double tickmarkEllipseBounds = new Rectangle2D.Double();
		
		// 10200: custom skin
		KPIChartCustomSkinModel customModel = (cellModel.getGraphModel().getSkin() == 10200)?cellModel.getGraphModel().getCustomSkinModel():null;
		
		// sizes are computed even when the components come from the theme
		// so the scale factor can be calculated.
		if (kpiType == 21004){ // full speedometer
			// Falls back to the default skin when the custom skin does not define this dial type.
			SpeedometerFullSkinModel skinModel = null;
			if (customModel != null)
				skinModel = customModel.getSpeedometerFullSkinModel();
			if (skinModel == null) // default theme
				skinModel = new SpeedometerFullSkinModel();
			tintedIndicatorHubEffectsIcon = skinModel.getTintedLayerEffectsIcon();
			indicatorIcon = skinModel.getIndicatorIcon();
			indicatorShadowIcon = skinModel.getIndicatorShadowIcon();
			
			targetIndicatorIcon = skinModel.getTargetIndicatorIcon();
			targetIndicatorShadowIcon = skinModel.getTargetIndicatorShadowIcon();
			
			borderIcon = skinModel.getBorderIcon();
			majorTickmarkIcon = skinModel.getMajorTickmarkIcon();
			minorTickmarkIcon = skinModel.getMinorTickmarkIcon();
			tintedIndicatorHubIcon = skinModel.getTintedLayerIcon();
			if(showValueLabel){
				colorBandMaskIcon = skinModel.getColorBandMaskValueIcon();
				valueHubIcon = skinModel.getValueHubIcon();
				valueHubPlacementIcon = skinModel.getValueHubPlacementIcon();
			}else
				colorBandMaskIcon = skinModel.getColorBandMaskNoValueIcon();
			// The full dial uses a different arc depending on whether the value label is shown.
			// The mask icon is chosen to match.
			startAngle = (showValueLabel)?225:253.64;
			sweep = (showValueLabel)?270:327.28;
			numMajorTicks = 11;
			numMinorTicksPerSegment = 3;
			// The chosen skin model must supply the mask, border and tick icons, because they are
			// dereferenced directly.
			colorBandSize = new Rectangle(colorBandMaskIcon.getIconWidth(),colorBandMaskIcon.getIconHeight());
			borderSize = new Rectangle(borderIcon.getIconWidth(),borderIcon.getIconHeight());
			// Centers the color band inside the border. For example, a 200x200 border and a
			// 160x160 band give (20,20,160,160).
			ellipseBounds = new Rectangle2D.Double((borderSize.getWidth()-colorBandSize.getWidth())/2,
										(borderSize.getHeight()-colorBandSize.getHeight())/2,
										colorBandSize.getWidth(),
										colorBandSize.getHeight());
			// A square of side twice the major tick height, centered on the border. For example, a
			// 200 border and 30 tick height give (70,70,60,60).
			tickmarkEllipseBounds = new Rectangle2D.Double(((borderSize.getWidth()/2)-majorTickmarkIcon.getIconHeight()),
														   ((borderSize.getHeight()/2)-majorTickmarkIcon.getIconHeight()),
														   majorTickmarkIcon.getIconHeight()*2, 
														   majorTickmarkIcon.getIconHeight()*2);
		}else if (kpiType == 21005){ // half speedometer
			SpeedometerHalfSkinModel skinModel = null;
			if (customModel != null)
				skinModel = customModel.getSpeedometerHalfSkinModel();
			if (skinModel == null)
				skinModel = new SpeedometerHalfSkinModel();
			tintedIndicatorHubEffectsIcon = skinModel.getTintedLayerEffectsIcon();
			indicatorIcon = skinModel.getIndicatorIcon();
			indicatorShadowIcon = skinModel.getIndicatorShadowIcon();
			
			targetIndicatorIcon = skinModel.getTargetIndicatorIcon();
			targetIndicatorShadowIcon = skinModel.getTargetIndicatorShadowIcon();
			
			borderIcon = skinModel.getBorderIcon();
			majorTickmarkIcon = skinModel.getMajorTickmarkIcon();
			minorTickmarkIcon = skinModel.getMinorTickmarkIcon();
			tintedIndicatorHubIcon = skinModel.getTintedLayerIcon();
			
			colorBandMaskIcon = skinModel.getColorBandMaskIcon();
			startAngle = 180;
			sweep = 180;
			numMajorTicks = 6;
			numMinorTicksPerSegment = 3;
			// Both sides take the mask width, so the band ellipse is a circle whose diameter is
			// the mask width.
			colorBandSize = new Rectangle(colorBandMaskIcon.getIconWidth(),colorBandMaskIcon.getIconWidth());
			borderSize = new Rectangle(borderIcon.getIconWidth(),borderIcon.getIconHeight());
			// The top edge is major tick height minus the radius, which puts the circle's center
			// at y = major tick height. For example, tick height 20 and width 160 give y = -60.
			ellipseBounds = new Rectangle2D.Double((borderSize.getWidth()-colorBandSize.getWidth())/2,
										(majorTickmarkIcon.getIconHeight() - (colorBandSize.getHeight()/2)),
										colorBandSize.getWidth(),
										colorBandSize.getWidth());
			// A square of side twice the minor tick height, centered at half the border width and
			// at major tick height.
			tickmarkEllipseBounds = new Rectangle2D.Double(((borderSize.getWidth()/2)-minorTickmarkIcon.getIconHeight()),
					   (majorTickmarkIcon.getIconHeight() - minorTickmarkIcon.getIconHeight()),
					   minorTickmarkIcon.getIconHeight()*2, 
					   minorTickmarkIcon.getIconHeight()*2);
		} else if (kpiType == 21006){ // quarter speedometer
			SpeedometerQuarterSkinModel skinModel = null;
			if (customModel != null)
				skinModel = customModel.getSpeedometerQuarterSkinModel();
			if (skinModel == null)
				skinModel = new SpeedometerQuarterSkinModel();
			tintedIndicatorHubEffectsIcon = skinModel.getTintedLayerEffectsIcon();
			indicatorIcon = skinModel.getIndicatorIcon();
			indicatorShadowIcon = skinModel.getIndicatorShadowIcon();
			
			targetIndicatorIcon = skinModel.getTargetIndicatorIcon();
			targetIndicatorShadowIcon = skinModel.getTargetIndicatorShadowIcon();
			
			borderIcon = skinModel.getBorderIcon();
			majorTickmarkIcon = skinModel.getMajorTickmarkIcon();
			minorTickmarkIcon = skinModel.getMinorTickmarkIcon();
			tintedIndicatorHubIcon = skinModel.getTintedLayerIcon();
			
			colorBandMaskIcon = skinModel.getColorBandMaskIcon();
			startAngle = 135;
			sweep = 90;
			numMajorTicks = 4;
			numMinorTicksPerSegment = 2;
			colorBandSize = new Rectangle(colorBandMaskIcon.getIconWidth(),colorBandMaskIcon.getIconWidth());
			borderSize = new Rectangle(borderIcon.getIconWidth(),borderIcon.getIconHeight());
			ellipseBounds = new Rectangle2D.Double((borderSize.getWidth()-colorBandSize.getWidth())/2,
										(majorTickmarkIcon.getIconHeight() - (colorBandSize.getHeight()/2)),
										colorBandSize.getWidth(),
										colorBandSize.getWidth());
			tickmarkEllipseBounds = new Rectangle2D.Double(((borderSize.getWidth()/2)-minorTickmarkIcon.getIconHeight()),
					   (majorTickmarkIcon.getIconHeight() - minorTickmarkIcon.getIconHeight()),
					   minorTickmarkIcon.getIconHeight()*2, 
					   minorTickmarkIcon.getIconHeight()*2);
		}
		
		double scaleFactor = calculateSkinnableKPIChartScaleFactor(componentBounds,borderSize);
		imageCache.setScaleFactor(scaleFactor);
		KPIChartSegmentedRangeColorModel rangeModel = kpiModel.getSegmentedRangeColorModel();
		// Segment arcs are in unscaled border coordinates, so one cached entry per range model
		// serves every scale factor.
		Arc2D.Double[] segmentsArea = (Arc2D.Double[])imageCache.getSegmentsArea(rangeModel);
		
		if (segmentsArea == null){
			segmentsArea = calculateSpeedometerSegmentArea(segmentVals,borderSize,startAngle,sweep,ellipseBounds);
			imageCache.addSegmentsArea(segmentsArea, rangeModel);
		}
		
		// The selected segment index is part of the back-layer cache key, so the tinted hub is
		// rebuilt when the value moves into another range segment.
		int selectedIndex = Util.getRangeSegmentIndex(rangeModel,getCurrentValue());
		
		// Stays null when the back layers come from the cache. Range labels then recompute the
		// angles below.
		double[] tickmarkAngles = null;
		
		// This is the top-left corner that centers the scaled border image, not its center. For
		// example, x=10, width=300, border width 200 and scale 1.2 give 10+(300-240)/2 = 40.
		int componentCenterX = (int)(componentBounds.x + (componentBounds.getWidth()-(borderIcon.getIconWidth()*scaleFactor))/2);
		int componentCenterY = (int)(componentBounds.y + (componentBounds.getHeight()-(borderIcon.getIconHeight()*scaleFactor))/2);
    	
		BufferedImage cachedBackLayers = (BufferedImage)imageCache.getScaledImage("backLayer_", scaleFactor, rangeModel, selectedIndex);
		if (cachedBackLayers == null){
	
			// Back layers are drawn at the icons' native size, scaled once and then cached. Each
			// layer paints over the earlier ones: pie, mask, ticks, border, tint, effects.
			cachedBackLayers = newBufferedImage(borderIcon.getIconWidth(), borderIcon.getIconHeight());
	    	Graphics2D  cachedBackLayersGraphics = cachedBackLayers.createGraphics();
	    	applyRenderingHints(cachedBackLayersGraphics);
			renderSpeedometerPie(cachedBackLayersGraphics, borderSize, segmentsArea);
			renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, colorBandMaskIcon.getImage(), borderSize);
			tickmarkAngles = renderSkinnableSpeedometerFullTickmarksLayer (cachedBackLayersGraphics, majorTickmarkIcon, minorTickmarkIcon, borderSize, numMajorTicks, numMinorTicksPerSegment, startAngle, sweep, kpiType);
			renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, borderIcon.getImage(), borderSize);
			
			Color tintColor = Util.getRangeSegmentColor(cellModel.getGraphModel().getSegmentedRangeColorModel(), rvValue, true);
			ImageIcon tintImageIcon = null;
			if (tintedIndicatorHubIcon != null){
				Image tintImage = null;
				// Tinting works on a copy drawn into a new buffered image.
				BufferedImage newTintImage = newBufferedImage(tintedIndicatorHubIcon.getIconWidth(), tintedIndicatorHubIcon.getIconHeight());
				newTintImage.getGraphics().drawImage(tintedIndicatorHubIcon.getImage(), 0, 0, null);
				tintImage = changeColor(newTintImage, tintColor);
				tintImageIcon = new ImageIcon (tintImage);
			}
			if (tintImageIcon != null)
				renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, tintImageIcon.getImage(),borderSize);
			// The effects icon is drawn even when there is no tinted icon, so every skin must
			// provide it.
			renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, tintedIndicatorHubEffectsIcon.getImage(), borderSize);
			cachedBackLayersGraphics.dispose();
			
			cachedBackLayers = getFastScaledImage(cachedBackLayers, (int)(borderIcon.getIconWidth()*scaleFactor),(int)(borderIcon.getIconHeight()*scaleFactor));
			imageCache.addScaledImage(cachedBackLayers, "backLayer_", scaleFactor, rangeModel, selectedIndex);
	
		}
		// The indicators depend on the current value, so they are drawn directly each paint
		// instead of into the cached back layer.
		gc.drawImage(cachedBackLayers,componentCenterX, componentCenterY, null);
		
		BufferedImage indicatorImage = getScaledImage(indicatorIcon, "indicator_", rangeModel, scaleFactor);
		BufferedImage targetImage = getScaledImage(targetIndicatorIcon, "target_", rangeModel, scaleFactor);
		BufferedImage shadowImage = getScaledImage(indicatorShadowIcon, "indicatorShadow_", rangeModel, scaleFactor);
		BufferedImage targetShadowImage = getScaledImage(targetIndicatorShadowIcon, "targetShadow_", rangeModel, scaleFactor);
		// valueHubIcon is set only for the full dial with a value label. The null check below
		// skips the hub otherwise.
		BufferedImage valueHubImage = getScaledImage(valueHubIcon, "valueHub_", rangeModel, scaleFactor);
		
		/*draw indicator (shadow is drawn here as well) */
		renderSkinnableSpeedometerFullIndicatorLayer(gc, indicatorImage, shadowImage, (majorTickmarkIcon == null ? null : majorTickmarkIcon.getImage()), borderSize, segmentVals, 
				rvValue, startAngle, sweep, kpiType, scaleFactor, componentCenterX, componentCenterY);
		
		/*draw target iff not na */
		if(!Double.isNaN(targetValue))
			renderSkinnableSpeedometerFullIndicatorLayer(gc, targetImage, targetShadowImage, (majorTickmarkIcon == null ? null : majorTickmarkIcon.getImage()), borderSize, segmentVals, 
					targetValue, startAngle, sweep, kpiType, scaleFactor, componentCenterX, componentCenterY);
		
		if (valueHubImage != null){
			renderSkinnableSpeedometerFullValueHub(gc, valueHubImage, valueHubPlacementIcon, borderSize, scaleFactor, componentCenterX, componentCenterY);
		}

		// Maps unscaled border-image coordinates to device space by translating first and then
		// scaling. For example, with scale 0.5 and origin (40,20), the point (100,50) maps to
		// (90,45).
		AffineTransform scaleTransform = AffineTransform.getTranslateInstance(componentCenterX, componentCenterY);
		scaleTransform.scale(scaleFactor, scaleFactor);	
		
		/*draw range labels */
		if(showRangeLabels){
			
			if (tickmarkAngles == null)
				tickmarkAngles = calculateSkinnableSpeedometerTickmarkAngles(numMajorTicks, numMinorTicksPerSegment, startAngle, sweep);
			
			Point2D.Double[] labelCenterPositions = calculateSkinnableSpeedometerFullLabelPositions(borderSize, colorBandSize, majorTickmarkIcon, minorTickmarkIcon, scaleTransform, numMajorTicks, startAngle, sweep, tickmarkAngles, kpiType);
			
			Font labelsFont = cellModel.getGraphModel().getRangeValueTextStyle().getFont();
			// Returns the font to use, or null, in which case no range labels are drawn.
			labelsFont = checkSkinnableSpeedometerFullRangeLabelCollisions(gc, borderSize, ellipseBounds, tickmarkEllipseBounds, labelsFont, scaleTransform, labelCenterPositions);
			if (labelsFont != null){
				renderSkinnableSpeedometerFullRangeLabels(gc, labelCenterPositions, labelsFont, cellModel.getGraphModel().getRangeValueTextStyle().getColor());
			}

		}
		/*draw actual value label */
		if(showValueLabel){
			Font valueFont = cellModel.getGraphModel().getActualValueTextStyle().getFont();
			if (kpiType == 21004){
				Rectangle2D availableValueLabelSpace = determineAvailableValueLabelSpace(valueHubIcon, scaleTransform);
				String valueString = getValueLabel(false);
				valueFont = checkSkinnableSpeedometerFullValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				// If the formatted value cannot fit, "*" is tried with the original font. If even
				// that fails, no label is drawn.
				if (valueFont == null){
					valueString = "*";
					valueFont = cellModel.getGraphModel().getActualValueTextStyle().getFont();
					valueFont = checkSkinnableSpeedometerFullValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				}
				if (valueFont != null){
					renderSkinnableSpeedometerFullValueLabel(gc, valueString, valueFont, valueHubIcon, valueHubPlacementIcon, scaleTransform, borderSize, (factor != 1));
				}
				
			}else{
				// Half and quarter dials measure label room against the border icon rather than a
				// value hub.
				Rectangle2D availableValueLabelSpace = determineAvailableValueLabelSpace(borderIcon, scaleTransform);
				boolean valueLabelFits = true;
				// Tries getValueLabel(true), then getValueLabel(false), then "*". It draws the
				// first one that fits.
				String valueString = getValueLabel(true);
				valueLabelFits = checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				if (!valueLabelFits){
					valueString = getValueLabel(false);
					valueLabelFits = checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);

				}
				if (!valueLabelFits){
					valueString = "*";
					valueLabelFits = checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				}
				if (valueLabelFits){
					renderSkinnableSpeedometerHalfValueLabel(gc, valueString, valueFont, cellModel.getGraphModel().getActualValueTextStyle().getColor(), borderSize, scaleTransform);
				}
			}
			
		}		
	
	}
	
	private Rectangle2D determineAvailableValueLabelSpace (ImageIcon valueHubIcon, AffineTransform scaleTransform){
		// Shrinks the icon by 6 pixels in each dimension, then maps it through the transform. For
		// example, a 60x40 hub at scale 0.5 with origin (40,20) gives (40,20,27,17).
		Rectangle2D availableValueLabelSpace = new Rectangle2D.Double(0,0,valueHubIcon.getIconWidth()-6,valueHubIcon.getIconHeight()-6);
		availableValueLabelSpace = scaleTransform.createTransformedShape(availableValueLabelSpace).getBounds2D();
		return availableValueLabelSpace;
	}
	
	private void renderSkinnableSpeedometerHalfValueLabel (Graphics2D gc, String valueString, Font valueFont, Color valueColor, Rectangle borderSize, AffineTransform transform){
		gc.setFont(valueFont);
		gc.setColor(valueColor);
		// Anchored 3 pixels below the border's bottom edge, horizontally centered.
		Point2D.Double magnitudeTopCenter = new Point2D.Double(((borderSize.getWidth()-1)/2),(borderSize.getHeight()+3));
		transform.transform(magnitudeTopCenter, magnitudeTopCenter);
		
		FontMetrics fm = gc.getFontMetrics();
	    // Height minus descent is ascent plus leading, so the text's top lands on the anchor
	    // point.
	    double height = (fm.getHeight() - fm.getDescent());
	    FontRenderContext frc = gc.getFontRenderContext();
		TextLayout textLayout = new TextLayout(valueString, valueFont, frc);
		// The x position is clamped at 0 so a wide label is not drawn left of the cell.
		gc.drawString(valueString, Math.max(0f, (float)(magnitudeTopCenter.x - textLayout.getBounds().getWidth()/2)), (float)(magnitudeTopCenter.y + height));
	}
	
	private void renderSkinnableSpeedometerFullValueLabel(Graphics2D g, String valueString, Font valueFont, ImageIcon valueHubIcon, ImageIcon indicatorHubEffectsIcon, AffineTransform t, Rectangle borderSize, boolean showMagnitudeString) {
		// The hub center sits below the indicator hub effects icon, half the hub height down, in
		// unscaled coordinates before t is applied.
		Point2D.Double valueHubCenterPoint = new Point2D.Double((borderSize.getWidth() - 1) / 2.0, indicatorHubEffectsIcon.getIconHeight() + valueHubIcon.getIconHeight() / 2.0);
		t.transform(valueHubCenterPoint, valueHubCenterPoint);
		g.setFont(valueFont);
		Color fontColor = ((KPIChartCellModel) getModel()).getGraphModel().getActualValueTextStyle().getColor();
		g.setColor(fontColor);
		FontRenderContext frc = g.getFontRenderContext();
		TextLayout textLayout = new TextLayout(valueString, valueFont, frc);

		// Get center text mPoint.x and y
		valueHubCenterPoint = calculateCenterTextOrigin(textLayout, valueHubCenterPoint);

		g.drawString(valueString, (float)valueHubCenterPoint.x, (float)valueHubCenterPoint.y);

		if(showMagnitudeString) {
			valueFont = ((KPIChartCellModel) getModel()).getGraphModel().getActualValueTextStyle().getFont();
			g.setFont(valueFont);
			frc = g.getFontRenderContext();
			valueString = getMagnitudeLabel().trim();
			textLayout = new TextLayout(valueString, valueFont, frc);
			// The magnitude label's top center is 3 pixels below the unscaled border bottom.
			Point2D.Double magnitudeTopCenter = new Point2D.Double((borderSize.getWidth() - 1) / 2.0, borderSize.getHeight() + 3.0);
			t.transform(magnitudeTopCenter, magnitudeTopCenter);

			// get top left point for drawString to get it to print in the correct position.
			FontMetrics fm = g.getFontMetrics();
			// Height minus descent is the distance from the text top to the baseline. For example,
			// height 15 and descent 3 put the baseline 12 pixels below the top.
			double height =  fm.getHeight() -   fm.getDescent();      
			g.drawString(valueString, (float)(magnitudeTopCenter.x - (textLayout.getBounds().getWidth() / 2.0)), (float)(magnitudeTopCenter.y + height));
		}

	}

	/**
	 * Checks for "simple" value label collisions (obvious too large - small label problem).
	 * returns true for no collisions (fits)
	 */
	private boolean checkSkinnableSpeedometerValueLabelCollisions(Graphics2D g, String valueString, Font valueFont, Rectangle2D availableValueLabelSpace) {
		g.setFont(valueFont);
		FontRenderContext frc = g.getFontRenderContext();
		TextLayout textLayout = new TextLayout(valueString, valueFont, frc);

		Rectangle2D valueLabelBounds = textLayout.getBounds();
		boolean valueLabelTooLarge = valueLabelBounds.getWidth() > availableValueLabelSpace.getWidth() || valueLabelBounds.getHeight() > availableValueLabelSpace.getHeight();

		// True means the label fits the space in both width and height.
		if(valueLabelTooLarge) {
			return false;
		} else {
			return true;
		}
	}
		
	/**
	 * checkSkinnableSpeedometerFullValueLabelCollisions Checks for all value label
	 * collisions (obvious too large - small label problem).
	 * Returns null for unsuccessful fit, else returns fitting font.
	 */
	private Font checkSkinnableSpeedometerFullValueLabelCollisions(Graphics2D g, String valueString, Font valueFont, Rectangle2D availableValueLabelSpace) {
		g.setFont(valueFont);
		FontRenderContext frc = g.getFontRenderContext();
		TextLayout textLayout = new TextLayout(valueString, valueFont, frc);

		Rectangle2D valueLabelBounds = textLayout.getBounds();
		boolean valueLabelTooLarge = valueLabelBounds.getWidth() > availableValueLabelSpace.getWidth() || valueLabelBounds.getHeight() > availableValueLabelSpace.getHeight();

		if(valueLabelTooLarge) {
	      // Shrinks one point per recursive call until the label fits or the size reaches 8 or
	      // less, which returns null.
	      if(valueFont.getSize() <= 8) {
	      	return null;
	      } else {
		    	valueFont = valueFont.deriveFont(valueFont.getSize2D() - 1); // update font into smaller
	  	  	return checkSkinnableSpeedometerFullValueLabelCollisions(g, valueString, valueFont, availableValueLabelSpace); // and retry
	      }
		} else {
			return valueFont;
		}
	}
	
    /**
     * Checks for range label collisions
     * returns null for unsuccessful fit, else returns fitting font
     */
	private Font checkSkinnableSpeedometerFullRangeLabelCollisions(Graphics2D g, Rectangle borderSize, Rectangle2D.Double colorBandEllipseBounds, Rectangle2D.Double tickmarkEllipseBounds, Font labelsFont, AffineTransform t, Point2D.Double[] labelCenterPositions) {
		Ellipse2D.Double colorBandMaskE = new Ellipse2D.Double(colorBandEllipseBounds.getX(), colorBandEllipseBounds.getY(), colorBandEllipseBounds.getWidth(), colorBandEllipseBounds.getHeight());
		Ellipse2D.Double tickmarkE = new Ellipse2D.Double(tickmarkEllipseBounds.getX(), tickmarkEllipseBounds.getY(), tickmarkEllipseBounds.getWidth(), tickmarkEllipseBounds.getHeight());
		
		Shape colorBandMaskEllipse = t.createTransformedShape(colorBandMaskE);
		Shape tickmarkEllipse = t.createTransformedShape(tickmarkE);

		Rectangle2D.Double previousRectangle = null;
		Rectangle2D.Double currentRectangle = null;

		g.setFont(labelsFont);
		FontRenderContext frc = g.getFontRenderContext();

		for(int i = 0; i < labelCenterPositions.length; i++) {
			// formattedSegmentValues needs at least as many entries as there are label positions.
			String currentLabel = formattedSegmentValues[i];
			TextLayout textLayout = new TextLayout(currentLabel, labelsFont, frc);

			Point2D.Double point = calculateCenterTextOrigin(textLayout, labelCenterPositions[i]);

			currentRectangle = new Rectangle2D.Double(point.x, point.y,
					textLayout.getBounds().getWidth(), textLayout.getBounds()
							.getHeight());
		
			// check against ticks, color band and the previous label
			if (tickmarkEllipse.intersects(currentRectangle)
					|| !colorBandMaskEllipse.contains(currentRectangle)
					|| (previousRectangle != null && previousRectangle
							.intersects(currentRectangle))) {
				// collision path
				 if(labelsFont.getSize() <= 8) {
				    	return null;
				 } else {
				    	labelsFont = labelsFont.deriveFont(labelsFont.getSize2D() - 1); // update font into smaller
				    	// and retry
				    	return checkSkinnableSpeedometerFullRangeLabelCollisions(g, borderSize, colorBandEllipseBounds, tickmarkEllipseBounds, labelsFont, t, labelCenterPositions);
				}
			} else {
				previousRectangle = currentRectangle;
				continue;
			}
		} // for
		return labelsFont;
	}
    
    /**
     * Paint Range labels<br> 
     * This paints range labels on the Speedometer Full Dial.
     */
	private void renderSkinnableSpeedometerFullRangeLabels(Graphics2D g, Point2D.Double[] labelCenterPositions, Font labelsFont, Color labelsColor) {
		FontRenderContext frc = g.getFontRenderContext();

		g.setFont(labelsFont);
		g.setColor(labelsColor);

		for(int i = 0; i < labelCenterPositions.length; i++) {
			String label = formattedSegmentValues[i];
			TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

			Point2D.Double point = calculateCenterTextOrigin(labelLayout, labelCenterPositions[i]);
			g.drawString(label, (float)point.x, (float)point.y);
		}		 
	}
  
    /**
     * Calculate positions of Full Dial tick marks.<br>
     * This calculates the end points of the tick mark lines on a dial.
     */
	private Point2D.Double[] calculateSkinnableDialTickmarkEndpoints(Rectangle borderSize, double startAngle, double sweep, double[] tickmarkAngles) {
		double centerX = 0d;
	    double centerY = 0d;
	    double radius = 0d;
		centerX = (borderSize.getWidth() - 1) / 2.0;
		centerY = (borderSize.getHeight() - 1) / 2.0;
		// The radius uses half the full width while the center uses half of width minus one, so
		// end points reach the border edge.
		radius = borderSize.getWidth() / 2.0; 
		
		Point2D.Double[] endPoints = new Point2D.Double[tickmarkAngles.length];
		// Calculate end points of tick marks
		for(int i = 0; i < endPoints.length; i++) {
		  endPoints[i] = new Point2D.Double(centerX + radius * Math.sin(tickmarkAngles[i]), centerY - radius * Math.cos(tickmarkAngles[i]));
		}
		
		return endPoints;
	}

    /**
     * Renders tick mark lines.<br> 
     * This renders simple tickmark lines from the center to the given endpoints.
     * Only the first and last lines are drawn when middle range labels are hidden.
     */
    private void renderSkinnableDialTickmarks(Graphics2D g, Rectangle borderSize, Point2D.Double[] endPoints) {
        double centerX = 0d;
        double centerY = 0d;
		centerX = (borderSize.getWidth() - 1) / 2.0;
		centerY = (borderSize.getHeight() - 1) / 2.0;
		Point2D.Double centerPoint = new Point2D.Double(centerX, centerY);
		
		
		g.setColor(new Color(102,102,102));
		// Draw the ticks of the screen
        if (!showMiddleRangeLabels && endPoints.length > 0) {
        	g.drawLine((int) centerPoint.x, (int) centerPoint.y, (int) endPoints[0].x, (int) endPoints[0].y);
        	g.drawLine((int) centerPoint.x, (int) centerPoint.y, (int) endPoints[endPoints.length - 1].x,(int) endPoints[endPoints.length - 1].y);
        }	else {
        	for(int i = 0; i < endPoints.length; i++) {
		  	  g.drawLine((int) centerPoint.x, (int) centerPoint.y, (int) endPoints[i].x, (int) endPoints[i].y);
        	}
        }
	}
    
    /**
     * Calculate label positions.<br> 
     * This calculates the positions on a dial on which the labels should be placed.
     */
	private Point2D.Double[] calculateSkinnableSpeedometerFullLabelPositions(Rectangle borderSize, Rectangle colorBandSize, ImageIcon majorTickmarkIcon, ImageIcon minorTickmarkIcon, AffineTransform scaleTransform, int numTickMarks, double startAngle, double sweep, double[] tickmarkAngles, int kpiType) {
		Point2D.Double[] labelPositions = new Point2D.Double[numTickMarks];
		
		double centerX = 0d;
	    double centerY = 0d;
	    double radius = 0d;
		if (kpiType == 21004) {
			centerX = (borderSize.getWidth() - 1) / 2.0;
			centerY = (borderSize.getHeight() - 1) / 2.0;
			// The label radius lies midway between the tick length and half the color band height.
			// For example, tick 20 and band 200 give 20 + (100 - 20) / 2 = 60.
			radius = majorTickmarkIcon.getIconHeight() + ((colorBandSize.getHeight() / 2.0) - majorTickmarkIcon.getIconHeight()) / 2.0;
		} else {
			centerX = (borderSize.getWidth() - 1) / 2.0;
			centerY = majorTickmarkIcon.getIconHeight() - 1;
			radius = minorTickmarkIcon.getIconHeight() + ((colorBandSize.getHeight() / 2.0) - minorTickmarkIcon.getIconHeight()) / 2.0;			
		}
		// Calculate positions of labels
		for(int i = 0; i < labelPositions.length; i++) {
		  // sin for x and minus cos for y put angle 0 at 12 o'clock and positive angles clockwise
		  // in screen coordinates.
		  labelPositions[i] = new Point2D.Double(centerX + radius * Math.sin(tickmarkAngles[i]), centerY - radius * Math.cos(tickmarkAngles[i]));
		}
		
		// And use scale transformation
		for(int i = 0; i < labelPositions.length; i++) {
			// Positions are built unscaled, then each point is scaled in place by the given
			// transform.
			scaleTransform.transform(labelPositions[i], labelPositions[i]);
		}
		return labelPositions;
	}

    /**
     * This draws the Speedometer Hub Skin on the dial.
     */
    private void renderSkinnableSpeedometerFullValueHub(Graphics2D g, BufferedImage valueHubImage, ImageIcon tintedIndicatorHubEffectsIcon, Rectangle borderSize, double scaleFactor, int x, int y) {
		double valueHubWidth = valueHubImage.getWidth();
		// The hub is centered horizontally in the scaled border, then shifted by the x and y
		// offsets.
		double centerX = ((borderSize.getWidth() * scaleFactor) - 1) / 2.0;
		double valueHubX = centerX - ((valueHubWidth - 1) / 2.0) + x;
		double valueHubY = (tintedIndicatorHubEffectsIcon.getIconHeight() * scaleFactor) + y;
		g.drawImage(valueHubImage, (int)valueHubX, (int)valueHubY, null);
	}

    /**
     * This draws the indicator layer (needle with shadow).
     */
	private void renderSkinnableSpeedometerFullIndicatorLayer(Graphics2D g, Image image, Image shadowImage, Image majorTickmarkImage, Rectangle borderSize, double[] segmentValues, double rvValue, double startAngle, double sweep, int kpiType, double scaleFactor, int x, int y) {
		if (image == null)
			return;
		
		// Saved so the rotation and translation below do not leak to later drawing. It is restored
		// at the end.
		AffineTransform oldTransform = g.getTransform();
		int w2 = 0;
		int h2 = 0;
		if(shadowImage != null){
			w2 = shadowImage.getWidth(null);
			h2 = shadowImage.getHeight(null);
		}
		// scale rectangle of borderSize
		Rectangle newRect = new Rectangle(borderSize.x, borderSize.y, (int) (borderSize.width * scaleFactor), (int) (borderSize.height * scaleFactor)); 
		
		double centerX = 0d;
		double centerY = 0d;
		double topImageX = 0d;
		double topImageY = 0d;
		double topShadowImageX = 0d;
		double topShadowImageY = 0d;
		
		// For 21004 and 21000 the needle turns about the border center. Other types turn about a
		// point near the top at major-tick height.
		if (kpiType == 21004 || kpiType == 21000) {
			centerX = ((newRect.getWidth() - 1) / 2.0) + x;
			centerY = ((newRect.getHeight() - 1) / 2.0) + y;
			topImageX = centerX - (image.getWidth(null) - 1) / 2.0;
			topImageY = centerY - (image.getHeight(null) - 1) / 2.0;
			topShadowImageX = (centerX - (w2 - 1) / 2.0) - topImageX;
			topShadowImageY = (centerY - (h2 - 1) / 2.0) - topImageY;
			// The pivot is recomputed after the image offsets are fixed. getCenterX includes the
			// rectangle's x and uses half the width, not half of width minus one.
			centerX = newRect.getCenterX() + x;
			centerY = newRect.getCenterY() + y;
		} else {
			centerX = ((newRect.getWidth() - 1) / 2.0) + x;
			centerY = (majorTickmarkImage.getHeight(null) - 1) * scaleFactor + y;
			topImageX = centerX - (image.getWidth(null) - 1) / 2.0;
			topImageY = centerY - (image.getHeight(null) - 1) / 2.0;
			topShadowImageX = (centerX - (w2 - 1) / 2.0) - topImageX;
			topShadowImageY = (centerY - (h2 - 1) / 2.0) - topImageY;		
			centerX = newRect.getCenterX() + x;
			// The pivot sits half a pixel above the bottom of the scaled major tick, matching the
			// tick layer's pivot.
			centerY = (majorTickmarkImage.getHeight(null) - 0.5) * scaleFactor + y;
		}
		
		// Calculate position and starting angle of indicator
		double delta = segmentValues[segmentValues.length-1] - segmentValues[0];
		// The needle position is the value's share of the span from the first to the last segment
		// value, clamped to 0..1 so out-of-range values pin the needle to an end stop. For
		// example, segments 0..200 and value 50 give 0.25.
		double relativePosition = Math.min(Math.max((rvValue - segmentValues[0]) / delta, 0.0), 1.0); 
		// startAngle is counterclockwise from 3 o'clock, and the result is clockwise from 12
		// o'clock. For example, startAngle 225, sweep 270 and position 0.25 give 67.5 - 135 =
		// -67.5 degrees.
		double tickAngle =  relativePosition * sweep - (startAngle - 90.0);
		double theta = (tickAngle * (Math.PI / 180));		
		g.rotate(theta, centerX, centerY);
		
		g.translate(topImageX, topImageY);
		
		// The shadow offset is relative to the needle's top-left, because the graphics was already
		// translated there.
		g.drawImage(shadowImage, (int) topShadowImageX, (int) topShadowImageY, null); 
		
		g.drawImage(image, 0, 0, null);

		g.setTransform(oldTransform);
	}
    
    
    /**
     * Calculates Angles of Tickmarks
     */
    private double[] calculateSkinnableDialTickmarkAngles(double startAngle, double sweep, double[] segmentVals) {
		double delta = segmentVals[segmentVals.length-1] - segmentVals[0];
		
		double[] tickmarkAngles = new double[segmentVals.length];
		
		for(int i = 0; i < tickmarkAngles.length; i++) {
		        // (the Math expression restricts allocation range to 0..1)
			    double relativePosition = Math.min(Math.max((segmentVals[i] - segmentVals[0]) / delta, 0.0), 1.0); 
				double tickAngle =  relativePosition * sweep - (startAngle - 90.0);
				double theta = (tickAngle * (Math.PI / 180));
				tickmarkAngles[i] = theta;
		}
		return tickmarkAngles;
	}

    /**
     * This draws the tickmarks layer.
     */
	private double[] renderSkinnableSpeedometerFullTickmarksLayer(Graphics2D g, ImageIcon majorTickmarkIcon, ImageIcon minorTickmarkIcon, Rectangle borderSize, int numMajorTicks, int numMinorTicks, double startAngle, double sweep, int kpiType) {		
		AffineTransform oldTransform = g.getTransform();
		
		// Icons are copied into buffered images once and reused for every rotated draw.
		BufferedImage majorTickImage = newBufferedImage(majorTickmarkIcon.getIconWidth(), majorTickmarkIcon.getIconHeight());
		majorTickImage.getGraphics().drawImage(majorTickmarkIcon.getImage(), 0, 0, null); 

		BufferedImage minorTickImage = newBufferedImage(minorTickmarkIcon.getIconWidth(), minorTickmarkIcon.getIconHeight());
		minorTickImage.getGraphics().drawImage(minorTickmarkIcon.getImage(), 0, 0, null); 
		
		
		AffineTransform t;  
		// Center x y are at unscaled position (the caller must handle scaling)
		double centerX = 0.0;
		double centerY = 0.0;
		double topMajorTickY = 0.0;
		double topMajorTickX = 0.0;
		double topMinorTickY = 0.0;
		double topMinorTickX = 0.0;
		
		
		if (kpiType == 21004) {
			centerX = (borderSize.getWidth() - 1) / 2.0;
			centerY = (borderSize.getHeight() - 1) / 2.0;
		
			// Places the tick's bottom pixel row on the center row, so the rotation swings its
			// inner end about the center.
			topMajorTickY = centerY - majorTickmarkIcon.getIconHeight() + 1.0;
			topMajorTickX = (borderSize.getWidth() - majorTickmarkIcon.getIconWidth()) / 2.0;
			topMinorTickY = centerY - minorTickmarkIcon.getIconHeight() + 1.0;
			topMinorTickX = (borderSize.getWidth() - minorTickmarkIcon.getIconWidth()) / 2.0;
			
			centerX = borderSize.getCenterX();
			centerY = borderSize.getCenterY();
		} else {
			topMajorTickY = 0;
			topMajorTickX = (borderSize.getWidth() - majorTickmarkIcon.getIconWidth()) / 2.0;
			// we may need to subtract one extra here, since we are centering
			topMinorTickY =  majorTickmarkIcon.getIconHeight() - minorTickmarkIcon.getIconHeight() ;
			topMinorTickX = (borderSize.getWidth() - minorTickmarkIcon.getIconWidth()) / 2.0;
			
			centerX = borderSize.getCenterX();
			// Same pivot as the needle layer: half a pixel above the bottom of the major tick.
			centerY = majorTickmarkIcon.getIconHeight() - 0.5;
		}
		
		double previousAngle = Double.NaN;
		double[] tickmarkAngles = new double[numMajorTicks];		
		for(int i = 0; i < numMajorTicks; i++) {
			// (the Math expression restricts allocation range to 0..1)
			double relativePosition = Math.min(Math.max((double)i / (numMajorTicks - 1), 0.0), 1.0); 
			double tickAngle =  relativePosition * sweep - (startAngle - 90.0);
			double theta = (tickAngle * (Math.PI / 180));
			tickmarkAngles[i] = theta;
			t = AffineTransform.getRotateInstance(theta, centerX, centerY); // from java.awt.geom
			t.translate(topMajorTickX, topMajorTickY);
			// setTransform replaces the transform in effect on entry rather than composing with
			// it. The entry transform is put back after the loop.
			g.setTransform(t);
			g.drawImage(majorTickImage, 0, 0, null); 
			// The first major tick has no previous angle, so minor ticks are drawn only between
			// consecutive major ticks.
			if(!Double.isNaN(previousAngle)) {
				// Draw minor ticks between major ticks
				for(int j = 0; j < numMinorTicks; j++) {
					// (distribute minor ticks evenly between the two tick angles)
					double minorTickAngle = (previousAngle - tickAngle) * (((double)(j + 1)) / (numMinorTicks + 1)) + tickAngle;
					theta = (minorTickAngle * (Math.PI / 180));
					t = AffineTransform.getRotateInstance(theta, centerX, centerY);
					t.translate(topMinorTickX, topMinorTickY);
					g.setTransform(t);
					g.drawImage(minorTickImage, 0, 0, null);	
				}
			}
			previousAngle = tickAngle;			
		}
		g.setTransform(oldTransform);
		return tickmarkAngles;
	}
	
    /**
     * Calculates Angles of Tickmarks
     */
    private double[] calculateSkinnableSpeedometerTickmarkAngles(int numMajorTicks, int numMinorTicks, double startAngle, double sweep) {
		double[] tickmarkAngles = new double[numMajorTicks];
		for(int i = 0; i < numMajorTicks; i++) {
			// (the Math expression restricts allocation range to 0..1)
			double relativePosition = Math.min(Math.max((double)i / (numMajorTicks - 1), 0.0), 1.0); 			
			double tickAngle =  relativePosition * sweep - (startAngle - 90.0);
			tickmarkAngles[i] = (tickAngle * (Math.PI / 180));
		}		
		return tickmarkAngles;
	}
	
    
    /**
     * Renders image in center
     */
    private void renderSkinnableSpeedometerFullCenteredImageLayer(Graphics2D g, Image image, Rectangle borderSize) {
		int imageWidth = image.getWidth(null);
		int imageHeight = image.getHeight(null);
		// The cast truncates the offset toward zero. An image larger than the border gets a
		// negative offset and overhangs equally on both sides, give or take a pixel.
		g.drawImage(image, (int) ((borderSize.width - imageWidth) / 2.0), (int) ((borderSize.height - imageHeight) / 2.0), null); 
	}

    /*
 * A cell that paints a KPI bullet graph from skin icons, scaled to fit its bounds. Scaled images
 * and segment areas are kept in imageCache between paints.
 */

    /**
     * This method is responsible for painting the bullet graph when the skins
     * are being used.
     *
     * @param gc              A Graphics2D instance.
     * @param componentBounds A Rectangle instance.
     */
    private void paintSkinnableBulletGraph(Graphics2D gc,
                                           Rectangle componentBounds) {
        // Paints the skinned bullet graph in layers, each over the previous one: tickmarks, the
        // cached colored segments, segment boundaries, effects, indicator, target, border, then
        // the range and value labels. If too little space is left after the label insets, it sets
        // displayGraph to false and paints nothing; this method never sets it back to true.
        KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
        KPIChartModel kpiModel = cellModel.getGraphModel();
        int skin = kpiModel.getSkin();
        Object actualRole = cellModel.getActualRole();
        NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(
                actualRole, 0);
        actualVariable.init();

        ImageIcon borderIcon = null;
        ImageIcon effectsIcon = null;
        ImageIcon indicatorIcon = null;
        ImageIcon targetIcon = null;
        ImageIcon shadowIcon = null;
        ImageIcon indicatorCapIcon = null;

        BulletSkinModel bulletSkinModel = null;
        // 10200 is the custom skin
        if (skin == 10200) {
            KPIChartCustomSkinModel customModel = kpiModel.getCustomSkinModel();
            if (customModel != null) {
                bulletSkinModel = customModel.getBulletSkinModel();
            }
        }

        // bulletSkinModel is null if either a non-custom skin was specified or
        // if the custom skin specified did not have the correct information.
        if (bulletSkinModel == null) {
            bulletSkinModel = new BulletSkinModel();
        }

        // 0 is the horizontal orientation
        if (orientation == 0) {
            borderIcon = bulletSkinModel.getHorizontalBorderIcon();
            effectsIcon = bulletSkinModel.getHorizontalEffectsIcon();
            indicatorIcon = bulletSkinModel.getHorizontalIndicatorIcon();
            indicatorCapIcon = bulletSkinModel.getHorizontalIndicatorCapIcon();
            targetIcon = bulletSkinModel.getHorizontalTargetIndicatorIcon();
            shadowIcon = bulletSkinModel.getHorizontalShadowIcon();
        } else {
            borderIcon = bulletSkinModel.getVerticalBorderIcon();
            effectsIcon = bulletSkinModel.getVerticalEffectsIcon();
            indicatorIcon = bulletSkinModel.getVerticalIndicatorIcon();
            indicatorCapIcon = bulletSkinModel.getVerticalIndicatorCapIcon();
            targetIcon = bulletSkinModel.getVerticalTargetIndicatorIcon();
            shadowIcon = bulletSkinModel.getVerticalShadowIcon();
        }

        // need to get bounds of the component we are trying to draw within
        Rectangle drawSpace = componentBounds.getBounds();

        // collect the range labels
        double[] segmentValues = getSegmentValues();

        //  capture size of actual graph image
        Rectangle2D.Double shadowSize = new Rectangle2D.Double(0, 0,
                shadowIcon.getIconWidth(), shadowIcon.getIconHeight());

        // Minimum sizes needed to draw the graph and labels
        int minGraphWidth = 21;
        int minGraphHeight = 50;
        double scaleFactor = calculateSkinnableKPIChartScaleFactor(drawSpace,
                shadowSize);
        Insets textInsets = calculateSkinnableBulletGraphLabelInsets(gc, drawSpace,
                segmentValues, shadowIcon, effectsIcon, scaleFactor,
                minGraphWidth, minGraphHeight);

        // Grab the new dimensions given the label insets
        drawSpace.width = drawSpace.width - textInsets.left - textInsets.right;
        drawSpace.height = drawSpace.height - textInsets.top
                - textInsets.bottom;

        // Move the draw area past the label insets
        drawSpace.x += textInsets.left;
        drawSpace.y += textInsets.top;

        //bullet graph requires minimum graph dimensions and labels would be
        //overlapping if we don't have that. So do not show graph.
        if (orientation == 0) {
            // The minimums are given for the long and short sides of the graph. Horizontally, the
            // long side is the width, so the width must be at least 50 and the height at least 21.
            if (drawSpace.width < minGraphHeight ||
                    drawSpace.height < minGraphWidth) {
                displayGraph = false;
                return;
            }
        } else {
            if (drawSpace.height < minGraphHeight ||
                    drawSpace.width < minGraphWidth) {
                displayGraph = false;
                return;
            }
        }

        // The first scale factor only sized the label insets. It is recomputed for the draw space
        // left after the insets.
        scaleFactor =
                calculateSkinnableKPIChartScaleFactor(drawSpace, shadowSize);
        // Save the scale factor in the cache
        imageCache.setScaleFactor(scaleFactor);

        // Only width and height carry data: half the space left after the scaled shadow, which
        // centers it. For example, a width of 200, a shadow width of 100 and a scale of 1.5 give
        // (200 - 150) / 2 = 25. x and y stay 0.
        Rectangle2D.Double imageLayersPosition =
                new Rectangle2D.Double(0, 0,
                        (drawSpace.getWidth() -
                                shadowSize.width * scaleFactor) / 2,
                        (drawSpace.getHeight() -
                                shadowSize.height * scaleFactor) / 2);

        // The color band is the effects icon centered in the unscaled shadow icon. For example, a
        // shadow 100 wide and an effects icon 80 wide give an x offset of 10.
        Rectangle2D.Double colorBandSize =
                new Rectangle2D.Double((shadowSize.getWidth() -
                        effectsIcon.getIconWidth()) / 2,
                        (shadowSize.getHeight() -
                                effectsIcon.getIconHeight()) / 2,
                        effectsIcon.getIconWidth(),
                        effectsIcon.getIconHeight());

        // create the graph colored segments area
        KPIChartSegmentedRangeColorModel rangeModel = kpiModel.getSegmentedRangeColorModel();
        // x,y are the offset for the shadow image and is calculated such that
        // the shadow image is displayed in the middle of the draw space.
        double x = drawSpace.x + imageLayersPosition.width;
        double y = drawSpace.y + imageLayersPosition.height;

        // The cached segment areas are keyed by rangeModel alone and kept in unscaled icon
        // coordinates, so one cache entry serves every scale factor. They are scaled again on each
        // paint below.
        Area[] origColorSegmentsArea = (Area[]) imageCache
                .getSegmentsArea(rangeModel);
        if (origColorSegmentsArea == null) {
            origColorSegmentsArea = calculateSkinnableBulletGraphColorSegments(
                    colorBandSize, segmentValues);
            imageCache.addSegmentsArea(origColorSegmentsArea, rangeModel);
        }

        // The origColorSegmentsArea is created based on the original image size.
        // Need to translate the origColorSegmentsArea to account for the scale factor.
        AffineTransform scaleTransform =
                AffineTransform.getTranslateInstance(x, y);
        scaleTransform.scale(scaleFactor, scaleFactor);
        Area[] scaledColorSegmentsArea =
                new Area[origColorSegmentsArea.length];
        for (int i = 0; i < scaledColorSegmentsArea.length; i++) {
            scaledColorSegmentsArea[i] =
                    origColorSegmentsArea[i].createTransformedArea(scaleTransform);
        }

        Area scaledColorBandSize =
                new Area(colorBandSize).createTransformedArea(scaleTransform);

        // Find the color segment index for the value we wish to highlight
        int selectedIndex = Util.getRangeSegmentIndex(rangeModel,
                getCurrentValue());
        Line2D.Double[] tickmarkLines = null;
        if (showRangeLabels) {
            tickmarkLines = calculateSkinnableBulletGraphTickmarks(gc,
                    new Dimension(
                            (int) (shadowSize.width *
                                    scaleFactor),
                            (int) (shadowSize.height *
                                    scaleFactor)),
                    scaledColorSegmentsArea,
                    segmentValues, scaledColorBandSize);
            // Tickmarks are painted first, so the image layers drawn afterwards cover any part of
            // them that overlaps.
            renderSkinnableBulletGraphTickmarksLayer(gc, tickmarkLines);
        }

        // Render the colored segments image. Creating an image for this layer
        // to speed up subsequent painting.
        BufferedImage savedSegmentsImage =
                (BufferedImage) imageCache
                        .getScaledImage("coloredSegmentsImage_", scaleFactor,
                                rangeModel, selectedIndex);
        BufferedImage effectsImage =
                getScaledImage(effectsIcon, "effects_", rangeModel,
                        scaleFactor);
        if (savedSegmentsImage == null) {
            // The layer is rendered at the unscaled shadow size, then scaled once and cached under
            // this scale factor.
            savedSegmentsImage = newBufferedImage((int) (shadowSize.width),
                    (int) (shadowSize.height));
            Graphics2D savedSegmentsGraphics =
                    savedSegmentsImage.createGraphics();
            applyRenderingHints(savedSegmentsGraphics);
            renderSkinnableBulletGraphImageLayer(savedSegmentsGraphics,
                    shadowSize, shadowIcon, imageLayersPosition);
            renderBulletGraphColorSegments(savedSegmentsGraphics,
                    origColorSegmentsArea, false, false);
            savedSegmentsImage =
                    getFastScaledImage(savedSegmentsImage,
                            (int) (savedSegmentsImage.getWidth() *
                                    scaleFactor),
                            (int) (savedSegmentsImage.getHeight() *
                                    scaleFactor));
            imageCache.addScaledImage(savedSegmentsImage,
                    "coloredSegmentsImage_", scaleFactor, rangeModel,
                    selectedIndex);
        }
        // (x, y) is the top-left corner of the scaled shadow, centered in the draw space.
        gc.drawImage(savedSegmentsImage, (int) x, (int) y, null);
        renderSkinnableBulletGraphColorSegmentBoundaries(gc, scaledColorSegmentsArea);
        // imageLayersPosition.x and y are 0, so this centers the effects image in the scaled
        // shadow. For example, 100 * 1.5 = 150 wide with a 120-wide image gives an offset of 15.
        gc.drawImage(effectsImage, (int) (x + imageLayersPosition.x +
                        (shadowSize.width * scaleFactor - effectsImage
                                .getWidth()) / 2),
                (int) (y + imageLayersPosition.y +
                        (shadowSize.height * scaleFactor -
                                effectsImage.getHeight()) / 2), null);

        // Render the indicator image
        BufferedImage indicatorCapImage =
                getScaledImage(indicatorCapIcon, "indicatorCap_",
                        rangeModel, scaleFactor);

        BufferedImage targetImage =
                getScaledImage(targetIcon, "target_", rangeModel, scaleFactor);
        renderSkinnableBulletGraphIndicatorImageLayer(gc, colorBandSize,
                indicatorIcon.getImage(), indicatorCapImage,
                segmentValues, x, y, scaleFactor);
        renderSkinnableBulletGraphTargetIndicatorImageLayer(gc,
                colorBandSize, targetImage, segmentValues, x, y, scaleFactor);

        BufferedImage borderImage =
                getScaledImage(borderIcon, "border_",
                        rangeModel, scaleFactor);

        // The border is centered on the whole draw space. That is the same center as the shadow,
        // which was centered there above.
        gc.drawImage(borderImage, (int) (drawSpace.x +
                        drawSpace.getWidth() / 2.0 -
                        borderImage.getWidth() / 2.0),
                (int) (drawSpace.y + drawSpace.height /
                        2.0 -
                        borderImage.getHeight() / 2.0), null);

        if (showRangeLabels) {
            gc.setColor(gc.getColor());
            gc.setFont(gc.getFont());
            renderSkinnableBulletGraphRangeLabelsLayer(gc,
                    tickmarkLines, segmentValues);
        }

        // This is half the size difference between the border and effects icons, scaled. For
        // example, heights of 120 and 100 at scale 2 give 20.
        double borderSizeHeightDifference =
                ((double) (borderIcon.getIconHeight() -
                        effectsIcon.getIconHeight()) / 2) * scaleFactor;
        double borderSizeWidthDifference =
                ((double) (borderIcon.getIconWidth() -
                        effectsIcon.getIconWidth()) / 2) * scaleFactor;
        double borderSizeHeight =
                (double) (borderIcon.getIconHeight()) * scaleFactor;
        double borderSizeWidth =
                (double) (borderIcon.getIconWidth()) * scaleFactor;

        Rectangle2D.Double bulletSize = null;
        // Horizontally, the value label box takes the full border size. Vertically, it keeps the
        // color band height and is shifted down by the height difference.
        if (orientation == 0) {
            bulletSize =
                    new Rectangle2D.Double(scaledColorBandSize.getBounds()
                            .getX() - borderSizeWidthDifference,
                            scaledColorBandSize.getBounds()
                                    .getY() - borderSizeHeightDifference,
                            borderSizeWidth, borderSizeHeight);
        } else {
            bulletSize =
                    new Rectangle2D.Double(scaledColorBandSize.getBounds()
                            .getX() - borderSizeWidthDifference,
                            scaledColorBandSize.getBounds()
                                    .getY() + borderSizeHeightDifference,
                            borderSizeWidth,
                            scaledColorBandSize.getBounds().getHeight());
        }

        if (showValueLabel) {
            renderSkinnableBulletGraphValueLabelLayer(gc, bulletSize);
        }
    }

    /**
     * Draws a gray line at the far edge of each non-empty segment. The last segment is skipped
     * because its far edge is the end of the band. This leaves gray as the current color of gc.
     */
    private void renderSkinnableBulletGraphColorSegmentBoundaries(Graphics2D gc, Area[] colorSegmentsArea) {
        final Color lineColor = new Color(102, 102, 102);
        gc.setColor(lineColor);

        // draw color segment boundaries
        Rectangle2D segmentBounds = null;
        // Horizontal bands get a vertical line at the right edge (maxX). Vertical bands get a
        // horizontal line at the top edge (minY).
        if (orientation == 0) {
            for (int i = 0; i < colorSegmentsArea.length - 1; i++) {
                if (!colorSegmentsArea[i].isEmpty()) {
                    segmentBounds = colorSegmentsArea[i].getBounds2D();
                    Line2D.Double boundaryLine =
                            new Line2D.Double(segmentBounds.getMaxX(), segmentBounds.getMinY(),
                                    segmentBounds.getMaxX(), segmentBounds.getMaxY());
                    gc.draw(boundaryLine);
                }
            }
        } else {
            for (int i = 0; i < colorSegmentsArea.length - 1; i++) {
                if (!colorSegmentsArea[i].isEmpty()) {
                    segmentBounds = colorSegmentsArea[i].getBounds2D();
                    Line2D.Double boundaryLine =
                            new Line2D.Double(segmentBounds.getMinX(), segmentBounds.getMinY(),
                                    segmentBounds.getMaxX(), segmentBounds.getMinY());
                    gc.draw(boundaryLine);
                }
            }
        }
    }

    /*
 * Draws one KPI chart cell. The graph is built from stacked skin images: shadow, colored segments,
 * effects, target, border and indicator. It implements the image map author interface.
 */

	/**
	 * Tints an image to one flat color while keeping each pixel's own alpha, so the shape and soft
	 * edges survive the recolor.
	 */
	public class KPIChartColorFilter extends RGBImageFilter {

		private int filterColor; // RGB color

		public KPIChartColorFilter(final int newFilterColor) {
			// In the default sRGB colorspace,
			// the alpha value is the high byte of an
			// integer pixel, and red, green, and blue
			// are higher to lower bytes, respectively.
			// Set alpha to 0x00******
			this.filterColor = newFilterColor & 0x00ffffff;
		}

		/**
		 * A simple argb color mask filter.
		 */
		@Override public int filterRGB(final int x, final int y, final int rgb) {
			// Keep the alpha byte of the pixel and
			// replace its RGB values with the
			// filterColor value
			return (rgb & 0xff000000) | filterColor;
		}
	}

	/**
	 * Returns a copy of originalImage with every pixel's RGB replaced by newColor and its alpha
	 * kept. newColor must not be null.
	 */
	private Image changeColor(final Image originalImage, final Color newColor) {
		Image newImage;
		Color color = newColor;
		final KPIChartColorFilter colorFilter = new KPIChartColorFilter(color.getRGB());
		final ImageProducer filteredImgProd = new FilteredImageSource(originalImage.getSource(), colorFilter);
		newImage = this.createImage(filteredImgProd);
		return newImage;
	}

	/**
	 * 
	 * This paints the skinnable slider graph.
	 * 
	 * @param gc
	 *            the Graphics2D context to use for rendering the layers and calculating the bounding boxes.
	 * 
	 * @param componentBounds
	 *            the Rectangle representing the bounds of the component to paint.
	 */
	private void paintSkinnableSlider(final Graphics2D gc, final Rectangle componentBounds) {
		KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
		KPIChartModel kpiModel = cellModel.getGraphModel();
		int skin = kpiModel.getSkin();
		Object actualRole = cellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
		actualVariable.init();

		// Get the correct prerendered images from the current KPI Chart model...
		ImageIcon borderIcon = null;
		ImageIcon effectsIcon = null;
		ImageIcon indicatorIcon = null;
		ImageIcon indicatorTintIcon = null;
		ImageIcon targetIcon = null;
		ImageIcon shadowIcon = null;

		// Use the slider skin model of the custom skin model when the custom skin is selected.
		SliderSkinModel sliderSkinModel = null;
		// Only this skin value looks at the custom skin model. Any other skin, or a missing custom
		// or slider model, falls back to a default SliderSkinModel.
		if (skin == 10200) {
			KPIChartCustomSkinModel customSkinModel = kpiModel.getCustomSkinModel();

			if (customSkinModel != null) {
				sliderSkinModel = customSkinModel.getSliderSkinModel();
			}
		}

		if (sliderSkinModel == null) {
			sliderSkinModel = new SliderSkinModel(); // Use defaults only if no custom model
		}

		// Orientation 0 takes the horizontal icons; every other value takes the vertical ones.
		if (orientation == 0) {
			borderIcon = sliderSkinModel.getHorizontalBorderIcon();
			effectsIcon = sliderSkinModel.getHorizontalEffectsIcon();
			indicatorIcon = sliderSkinModel.getHorizontalIndicatorIcon();
			indicatorTintIcon = sliderSkinModel.getHorizontalTintedIndicatorIcon();
			targetIcon = sliderSkinModel.getHorizontalTargetIndicatorIcon();
			shadowIcon = sliderSkinModel.getHorizontalShadowIcon();
		} else {
			borderIcon = sliderSkinModel.getVerticalBorderIcon();
			effectsIcon = sliderSkinModel.getVerticalEffectsIcon();
			indicatorIcon = sliderSkinModel.getVerticalIndicatorIcon();
			indicatorTintIcon = sliderSkinModel.getVerticalTintedIndicatorIcon();
			targetIcon = sliderSkinModel.getVerticalTargetIndicatorIcon();
			shadowIcon = sliderSkinModel.getVerticalShadowIcon();
		}

		Rectangle drawSpace = componentBounds.getBounds();
		double[] segmentValues = getSegmentValues();

		Rectangle2D.Double shadowSize = new Rectangle2D.Double(0, 0,
				shadowIcon
						.getIconWidth(),
				shadowIcon
						.getIconHeight());
		// Calculate buffered image size
		Rectangle2D.Double bufferedImageSize = new Rectangle2D.Double(0, 0,
				Math.max(indicatorIcon
						.getIconWidth(),
						shadowSize.width),
				Math.max(indicatorIcon
						.getIconHeight(),
						shadowSize.height));

		// Pads the long axis so half the indicator can hang past the color band. Example: shadow
		// width 200, effects width 180 and indicator width 30 give borderSize 10, half indicator
		// 15 and padding 5, so the width grows by 10 and x becomes 5. The cross offset is how much
		// taller (or wider) the indicator is than the shadow.
		if (orientation == 0) {
			// Allow the indictor icon to overhang the color area, making room for it
			// if necessary.
			double borderSize = (shadowSize.width - effectsIcon
					.getIconWidth()) / 2.0;
			double halfIndicatorWidth = indicatorIcon
					.getIconWidth() / 2.0;
			// Padding is zero when the border margin already covers half the indicator.
			int padding = (int) Math.ceil(Math.max(0, (halfIndicatorWidth) -
					borderSize));
			// increase the width to the accommodated padding choosen
			bufferedImageSize.width = bufferedImageSize.width + (2.0 * padding);
			bufferedImageSize.x = padding;
			bufferedImageSize.y = (indicatorIcon
					.getIconHeight() - shadowSize.height);
		}

		else {
			// Allow the indictor icon to overhang the color area, making room for it
			// if necessary.
			double borderSize = (shadowSize.height - effectsIcon
					.getIconHeight()) / 2.0;
			double halfIndicatorHeight = indicatorIcon
					.getIconHeight() / 2.0;
			int padding = (int) Math.ceil(Math.max(0, (halfIndicatorHeight) -
					borderSize));
			bufferedImageSize.height = bufferedImageSize.height + (2.0 * padding);
			bufferedImageSize.y = padding;
			bufferedImageSize.x = (indicatorIcon
					.getIconWidth() - shadowSize.width);
		}

		// This first scale factor is only a guess used to size the label insets. It is recomputed
		// once the insets are taken out.
		double scaleFactor = calculateSkinnableKPIChartScaleFactor(drawSpace, bufferedImageSize);

		// The names follow the vertical layout. Horizontally the width must reach minGraphHeight
		// and the height minGraphWidth.
		int minGraphWidth = 21;
		int minGraphHeight = 50;

		Insets textInsets = calculateSkinnableBulletGraphLabelInsets(gc, drawSpace, segmentValues, shadowIcon, effectsIcon,
				scaleFactor, minGraphWidth, minGraphHeight);

		// Modify the drawSpace based on textInsets which were calculated
		// in calculateSkinnableBulletGraphLabelInsets method.
		//
		drawSpace.width = drawSpace.width -
				textInsets.left - textInsets.right;
		drawSpace.height = drawSpace.height -
				textInsets.top - textInsets.bottom;
		drawSpace.x += textInsets.left;
		drawSpace.y += textInsets.top;

		// Do not display the graph if the remaining space is smaller than the minimal graph size.
		//
		if (orientation == 0) {
			// This method only ever clears displayGraph. Nothing below runs when the graph does
			// not fit.
			if ((drawSpace.width < minGraphHeight) || (drawSpace
					.height < minGraphWidth)) {
				displayGraph = false;
				return;
			}
		}

		else if ((drawSpace.height < minGraphHeight) || (drawSpace
				.width < minGraphWidth)) {
			displayGraph = false;
			return;
		}

		// Recalculate the scale factor for the reduced draw space.
		scaleFactor = calculateSkinnableKPIChartScaleFactor(drawSpace, bufferedImageSize);

		// The final scale factor goes into the cache before any cached image is looked up. In the
		// rectangles below, x and y hold the layer offset, while width and height hold the
		// centering margins rather than sizes.
		imageCache.setScaleFactor(scaleFactor);

		// Calculate scaled buffered image size.
		Rectangle2D.Double scaledBufferedImageSize = new Rectangle2D.Double(
				(bufferedImageSize.x) * scaleFactor,
				(bufferedImageSize.y) * scaleFactor,
				(bufferedImageSize.width) * scaleFactor,
				(bufferedImageSize.height) * scaleFactor);

		// Calculate scaled image layers position.
		Rectangle2D.Double scaledImageLayersPosition = new Rectangle2D.Double(
				scaledBufferedImageSize.x,
				scaledBufferedImageSize.y,
				(drawSpace.getWidth() - scaledBufferedImageSize.width) / 2.0,
				(drawSpace.getHeight() - scaledBufferedImageSize.height) / 2.0);

		// Calculate image layers position.
		Rectangle2D.Double imageLayersPosition = new Rectangle2D.Double(
				bufferedImageSize.x,
				bufferedImageSize.y,
				scaledImageLayersPosition.width / scaleFactor,
				scaledImageLayersPosition.height / scaleFactor);

		// Calculate color band size.
		Rectangle2D.Double colorBandSize = new Rectangle2D.Double(
				((shadowSize.getWidth() - effectsIcon
						.getIconWidth()) / 2.0) + imageLayersPosition.x,
				imageLayersPosition.y + ((shadowSize.getHeight() - effectsIcon
						.getIconHeight()) / 2.0),
				effectsIcon
						.getIconWidth(),
				effectsIcon
						.getIconHeight());

		KPIChartSegmentedRangeColorModel rangeModel = kpiModel.getSegmentedRangeColorModel();

		// Segment areas are cached per range model only and stay unscaled. The scale transform is
		// applied to them on every paint.
		Area[] origColorSegmentsArea = (Area[]) imageCache.getSegmentsArea(rangeModel);
		if (origColorSegmentsArea == null) {
			origColorSegmentsArea = calculateSkinnableBulletGraphColorSegments(
					colorBandSize,
					segmentValues);

			// Cache these for later use.
			imageCache.addSegmentsArea(origColorSegmentsArea, rangeModel);
		}

		// The transform translates to the centered draw position and scales the layers.
		double x = drawSpace.x + scaledImageLayersPosition.width;
		double y = drawSpace.y + scaledImageLayersPosition.height;
		// The transform scales first and then translates. With scale 0.5, an unscaled point (100,
		// 40) lands at (x + 50, y + 20).
		AffineTransform scaleTransform =
				AffineTransform.getTranslateInstance(x, y);
		scaleTransform.scale(scaleFactor, scaleFactor);

		Area[] scaledColorSegmentsArea = new Area[origColorSegmentsArea.length];
		for (int i = 0; i < scaledColorSegmentsArea.length; i++) {
			scaledColorSegmentsArea[i] =
					origColorSegmentsArea[i].createTransformedArea(scaleTransform);
		}

		// Now we can do the same stuff to the color band area as well....
		Area scaledColorBandSize =
				(new Area(colorBandSize)).createTransformedArea(scaleTransform);

		// Look up the cached segments image.
		int selectedIndex = Util.getRangeSegmentIndex(rangeModel, getCurrentValue());
		// This cached image is keyed by scale factor, range model and selected segment, so a value
		// moving into another segment gets its own image.
		Image savedSegmentsImage = imageCache.getScaledImage("coloredSegmentsImage_", scaleFactor, rangeModel, selectedIndex);

		BufferedImage effectsImage = getScaledImage(effectsIcon, "effects_", rangeModel, scaleFactor);

		// Calculate and render the tickmarks layer.
		//
		Line2D.Double[] tickmarkLines = calculateSkinnableBulletGraphTickmarks(
				gc, shadowSize.width *
						scaleFactor, shadowSize.height * scaleFactor,
				scaledColorSegmentsArea, segmentValues, scaledColorBandSize
						.getBounds2D());

		// Tickmarks are drawn first so every later layer paints over them.
		renderSkinnableBulletGraphTickmarksLayer(gc, tickmarkLines);

		// On a cache miss, the shadow and segments are rendered at unscaled size, scaled once, and
		// cached for later paints.
		if (savedSegmentsImage == null) {
			//
			// Draw the image. This uses the scaling rendering hints to good.
			//
			savedSegmentsImage = newBufferedImage((int) bufferedImageSize.width, (int) bufferedImageSize.height);
			Graphics2D savedSegmentsGraphics = ((BufferedImage) savedSegmentsImage).createGraphics();
			applyRenderingHints(savedSegmentsGraphics);

			renderSkinnableBulletGraphImageLayer(
					savedSegmentsGraphics,
					shadowSize,
					shadowIcon,
					imageLayersPosition);
			renderBulletGraphColorSegments(
					savedSegmentsGraphics,
					origColorSegmentsArea,
					false, // showOutlines
					false);// showBevels)

			// Scale the rendered image to its final size.
			savedSegmentsImage = getFastScaledImage((BufferedImage) savedSegmentsImage, (int) scaledBufferedImageSize.width,
					(int) scaledBufferedImageSize.height);

			imageCache.addScaledImage(savedSegmentsImage, "coloredSegmentsImage_", scaleFactor, rangeModel, selectedIndex);
		}

		// Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel.
		gc.drawImage(savedSegmentsImage, (int) (x + 0.5), (int) (y + 0.5), null);
		// Segment boundaries go above the segment image but below the effects layer.
		renderSkinnableBulletGraphColorSegmentBoundaries(gc, scaledColorSegmentsArea);
		// Render the effects over the segments
		double effectsX = x + scaledImageLayersPosition.x + ((shadowSize.width *
				scaleFactor) - effectsImage.getWidth()) / 2.0;
		double effectsY = y + scaledImageLayersPosition.y + ((shadowSize.height *
				scaleFactor) - effectsImage.getHeight()) / 2.0;
		gc.drawImage(effectsImage, (int) (effectsX + 0.5), (int) (effectsY + 0.5), null);

		// Now can render the target highlight image layer.
		BufferedImage targetImage = getScaledImage(targetIcon, "target_", rangeModel, scaleFactor);

		// Takes the unscaled band plus the same translation and scale, so the target lines up with
		// the segments.
		renderSkinnableBulletGraphTargetIndicatorImageLayer(gc, colorBandSize, targetImage, segmentValues,
				x, y, scaleFactor);
		// The border does not depend on the current value, so its cache key has no segment index.
		BufferedImage borderImage = (BufferedImage) imageCache.getScaledImage("border_", scaleFactor, rangeModel);

		// Draw the border layer.
		if (borderImage == null) {
			//
			// Draw the border image. This uses the scaling rendering hints to good to use.
			//
			borderImage = newBufferedImage((int) bufferedImageSize.width, (int) bufferedImageSize
					.height);
			Graphics2D borderGraphics = borderImage.createGraphics();
			applyRenderingHints(borderGraphics);

			renderSkinnableBulletGraphImageLayer(
					borderGraphics,
					shadowSize,
					borderIcon,
					imageLayersPosition);
			borderGraphics.dispose();

			// Scale the rendered border image to its final size.
			//
			borderImage = getFastScaledImage(borderImage, (int) scaledBufferedImageSize.width, (int) scaledBufferedImageSize.height);
			imageCache.addScaledImage(borderImage, "border_", scaleFactor, rangeModel);
		}

		gc.drawImage(borderImage, (int) (x + 0.5), (int) (y + 0.5), null);

		// Render the slider indicator on top of the band and border images.
		//
		renderSkinnableSliderIndicatorImageLayer(
				gc,
				colorBandSize,
				indicatorIcon,
				indicatorTintIcon,
				segmentValues,
				x,
				y,
				scaleFactor,
				selectedIndex);

		if (showRangeLabels) {
			renderSkinnableBulletGraphRangeLabelsLayer(gc, tickmarkLines, segmentValues);
		}

		// Get the main bulletSize
		double borderSizeHeightDifference = ((borderIcon
				.getIconHeight() - effectsIcon
				.getIconHeight()) / 2.0) * scaleFactor;
		double borderSizeWidthDifference = ((borderIcon
				.getIconWidth() - effectsIcon
				.getIconWidth()) / 2.0) * scaleFactor;
		double borderSizeHeight = borderIcon
				.getIconHeight() * scaleFactor;
		double borderSizeWidth = borderIcon
				.getIconWidth() * scaleFactor;

		Rectangle2D.Double bulletSize = null;
		// Horizontally the top edge is raised by the extra indicator height, so the value label
		// clears the indicator. Vertically the height follows the scaled color band.
		if (orientation == 0) {
			borderSizeHeightDifference = borderSizeHeightDifference +
					(scaleFactor * (indicatorIcon
							.getIconHeight() - borderIcon
							.getIconHeight()));
			bulletSize = new Rectangle2D.Double(scaledColorBandSize.getBounds().getX() - borderSizeWidthDifference,
					scaledColorBandSize.getBounds().getY() - borderSizeHeightDifference,
					borderSizeWidth,
					borderSizeHeight);
		} else {
			bulletSize = new Rectangle2D.Double(scaledColorBandSize.getBounds().getX() - borderSizeWidthDifference,
					scaledColorBandSize.getBounds().getY() + borderSizeHeightDifference,
					borderSizeWidth,
					scaledColorBandSize.getBounds().getHeight());
		}

		// Display the actual value label centered on the bullet.
		if (showValueLabel) {
			renderSkinnableBulletGraphValueLabelLayer(gc, bulletSize);
		}
	}

	/**
	 * Display the actual value label horizontally centered on the bullet, above it for the
	 * horizontal orientation and below it otherwise.
	 * 
	 * @param gc
	 *            the Graphics2D context to use for rendering the layers and calculating the bounding boxes.
	 * @param bulletSize
	 *            the bounds of the bullet.
	 */
	private void renderSkinnableBulletGraphValueLabelLayer(final Graphics2D gc, final Rectangle2D bulletSize) {
		// The label falls back in this order: full label, then the label without magnitude (only
		// when magnitude adjustment is enabled), then "*". The fallbacks apply only when the
		// centered label would start left of 0 and is wider than the cell. A label that fits is
		// just moved to x = 0.
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

		// Get actual value label
		String valueLabel = getValueLabel(true); // Show Magnitude if needed
		Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
		gc.setFont(valueFont);
		FontRenderContext frc = gc.getFontRenderContext();
		Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);

		FontMetrics fm = gc.getFontMetrics();
		// Line height without leading, used for the gap below a vertical bullet.
		double fontHeight = fm.getHeight() - fm.getLeading();

		// In case the label is wider than the cell, try the label without magnitude and
		// finally replace it with a "*".
		//
		int xValue = (int) Math.round(bulletSize.getCenterX() - (valueLabelBounds.getWidth() / 2.0));
		if (xValue < 0) {
			if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
				// Adjust value magnitude only if the user chose that option
				// If false, don't change the value label at all
				if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
					valueLabel = getValueLabel(false);
					valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
					xValue = Math.max(0, (int) Math.round(bulletSize.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
				}

				if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
					// Still too big a label, we use "*"
					valueLabel = "*";
					valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
					xValue = Math.max(0, (int) Math.round(bulletSize.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
				}
			} else {
				xValue = 0;
			}
		}

		int yValue;
		int valueSpace = 2;
		if (orientation == 0) {
			// Horizontally the baseline sits descent + 2 px above the bullet, so descenders clear
			// it. Vertically it sits one text height + 2 px below the bullet.
			yValue = (int) Math.round(bulletSize.getY() - (fm.getDescent()) - valueSpace);
		} else {
			yValue = (int) Math.round(bulletSize.getY() + bulletSize.getHeight() + fontHeight + valueSpace);
		}

		gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
		gc.drawString(valueLabel, xValue, yValue);
	}

	/**
	 * This draws the formatted range values as labels at the tickmarks.
	 * 
	 * @param gc
	 *            the Graphics2D context to use for rendering the layers and calculating the bounding boxes.
	 * @param tickmarkLines
	 *            the list of Line2D.Double objects representing the lines to use for displaying the tickmarks.
	 */
	private void renderSkinnableBulletGraphRangeLabelsLayer(final Graphics2D gc, final Line2D.Double[] tickmarkLines, final double[] segmentValues) {
		// Range labels come from formattedSegmentValues, indexed like tickmarkLines. That array
		// must have at least as many entries as the tickmarks and segmentValues.
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
		Object actualRole = kpiCellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);

		actualVariable.init();
		Format formatter = actualVariable.getJavaFormat();

		// Fallback format, for example 1234.5678 becomes "1234.57" and 3 becomes "3".
		if (formatter == null) {
			formatter = new DecimalFormat(new String("#0.##"));
		}

		Font labelsFont = kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
		gc.setFont(labelsFont);
		FontRenderContext frc = gc.getFontRenderContext();

		FontMetrics fontMetrics = gc.getFontMetrics();
		double labelHeight = fontMetrics.getHeight() - fontMetrics.getLeading();

		gc.setColor(new Color(0x99, 0x99, 0x99)); // RGB

		int tickmarkSpace = 2;
		gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());

		if (orientation == 0) {
			// With the descent removed, labelHeight is the ascent. Baselines then sit so glyph
			// tops start 2 px below the tick end.
			labelHeight -= fontMetrics.getDescent();

			if (showMiddleRangeLabels) {
				// yes we are displaying all the labels.
				for (int i = 0; i < tickmarkLines.length; i++) {

					String label = formattedSegmentValues[i];
					TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

					Rectangle2D labelBounds = labelsFont.createGlyphVector(frc, label).getVisualBounds();

					double labelWidth = labelBounds.getWidth();

					Line2D.Double tickmark = tickmarkLines[i];
					// Centers the label on the tick using its visual glyph bounds. The half width
					// is truncated before subtracting.
					int xValue = (int) (tickmark.getX1() - (int) (labelWidth / 2.0));
					int yValue = (int) (tickmark.getY2() + tickmarkSpace + labelHeight);

					labelLayout.draw(gc, xValue, yValue);
				}
			} else {
				// Displaying just the first and last labels
				String label = formattedSegmentValues[0];
				TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

				Rectangle2D labelBounds = labelsFont.createGlyphVector(frc, label).getVisualBounds();

				double labelWidth = labelBounds.getWidth();

				Line2D.Double tickmark = tickmarkLines[0];
				int xValue = (int) (tickmark.getX1() - (int) (labelWidth / 2.0));
				int yValue = (int) (tickmark.getY2() + tickmarkSpace + labelHeight);

				labelLayout.draw(gc, xValue, yValue);

				// The last label is taken at segmentValues.length - 1 in both arrays.
				label = formattedSegmentValues[segmentValues.length - 1];
				labelLayout = new TextLayout(label, labelsFont, frc);

				labelBounds = labelsFont.createGlyphVector(frc, label).getVisualBounds();

				labelWidth = labelBounds.getWidth();

				tickmark = tickmarkLines[segmentValues.length - 1];
				xValue = (int) (tickmark.getX1() - (int) (labelWidth / 2.0));
				yValue = (int) (tickmark.getY2() + tickmarkSpace + labelHeight);

				labelLayout.draw(gc, xValue, yValue);
			}

		}

		else if (showMiddleRangeLabels) {
			for (int i = 0; i < tickmarkLines.length; i++) {

				String label = formattedSegmentValues[i];
				TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

				Line2D.Double tickmark = tickmarkLines[i];
				// Vertical labels start 2 px right of the tick's end point and are centered on its
				// y.
				Point2D point = calculateVerticalCenterTextOrigin(labelLayout, new Point2D.Double(tickmark
								.x2, tickmark.y2),
						tickmarkSpace);

				labelLayout.draw(gc, (int) point.getX(), (int) point.getY());

			}

		}

		else {
			// just first and last
			String label = formattedSegmentValues[0];
			TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

			Line2D.Double tickmark = tickmarkLines[0];
			Point2D point = calculateVerticalCenterTextOrigin(labelLayout, new Point2D.Double(tickmark
							.x2, tickmark.y2),
					tickmarkSpace);

			labelLayout.draw(gc, (int) point.getX(), (int) point.getY());

			label = formattedSegmentValues[segmentValues.length - 1];
			labelLayout = new TextLayout(label, labelsFont, frc);

			tickmark = tickmarkLines[segmentValues.length - 1];
			point = calculateVerticalCenterTextOrigin(labelLayout, new Point2D.Double(tickmark
							.x2, tickmark.y2),
					tickmarkSpace);

			labelLayout.draw(gc, (int) point.getX(), (int) point.getY());
		}

	}

	/**
	 * This calculates the text origin in center of the text passed to it.
	 * 
	 * @param textLayout
	 *            The textLayout object to use for calculating the text origin.
	 * @param point
	 *            The Point2D object representing the point around which the text should be centered.
	 */
	private Point2D.Double calculateCenterTextOrigin(final TextLayout textLayout, final Point2D point) {
		// getBounds is relative to the baseline, so minY is negative for text above it. Example:
		// minY -10 and height 12 centered at y 50 give baseline 50 + 10 - 6 = 54.
		Rectangle2D textBounds = textLayout.getBounds();

		double y = point.getY() - textBounds.getMinY() - (0.5 * textBounds.getHeight());
		double x = point.getX() - textBounds.getMinX() - (0.5 * textBounds.getWidth());

		return new Point2D.Double(x, y);
	}

	/**
	 * Calculate the text origin, whose y will center the text vertically on the point and x will be
	 * at right of the tickmark.
	 * 
	 * @param textLayout
	 *            The textLayout object to use for calculating the text origin.
	 * @param point
	 *            The Point2D object representing the point to which the text's y should be aligned to.
	 * @param spacing
	 *            The number of pixels to offset right from the tickmark.
	 * 
	 */
	private Point2D calculateVerticalCenterTextOrigin(final TextLayout textLayout, final Point2D point, final int spacing) {
		Rectangle2D textBounds = textLayout.getBounds();

		// The same vertical centering as calculateCenterTextOrigin, with x placed spacing pixels
		// to the right of the point.
		double y = point.getY() - textBounds.getMinY() - (0.5 * textBounds.getHeight());
		double x = point.getX() + spacing;

		return new Point2D.Double(x, y);
	}
    
    /**
     * Draws the slider indicator, tinted by the range that holds the first actual value and
     * centred on that value's position along the band. Nothing is drawn when there is no actual
     * variable or the value cannot be read.
     */
    private void renderSkinnableSliderIndicatorImageLayer(Graphics2D gc, Rectangle2D.Double colorBandSize, ImageIcon indicatorIcon, ImageIcon indicatorTintIcon, double segmentValues[], double x, double y,double scaleFactor, int selectedIndex)
    {
		//calculate the ColorBand dimensions.
		//they are scaled to fit the available drawing space
		double colorBandWidth=colorBandSize.getWidth()*scaleFactor;
		double colorBandHeight=colorBandSize.getHeight()*scaleFactor;
		//get the indicator image
		KPIChartCellModel cellModel = (KPIChartCellModel)getModel();	
		Object actualRole = cellModel.getActualRole();
			KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();
		    NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    if(actualVariable == null)
		    {
		    	return;
		    }
		    double rvValue=0;
		    actualVariable.init();
		    try
		    {
		    	rvValue =actualVariable.value.getValue(0);
		    }
		    catch(Exception e)
		    {
		    	return;
		    }
		    
		    Color tintColor = Util.getRangeSegmentColor(rangeModel, rvValue, true);
			BufferedImage indicatorImage = createIndicatorImage(indicatorIcon, indicatorTintIcon,tintColor, segmentValues, rangeModel, scaleFactor,selectedIndex);

	    //get the index of the last segment (it is the same as the number of ranges).
	    int numRange = segmentValues.length-1;
	    
	    //calculate the minimum and maximum values.
	    double value0=segmentValues[0];
	    double valueN=segmentValues[numRange];
	    double delta=valueN-value0;
	    
	    //calculate the indicator value's relative position within the ranges.
	    double relativePosition=Math.min(Math.max((rvValue-value0)/delta,0D),1D);

		// The relative position above is clamped to [0,1]. With segments from 0 to 100, a value of
		// 25 gives 0.25 and a value of 150 gives 1.
		double targetPosition;
		//draw the indicator image.
		if(orientation == 0) {
			// Subtracting half the image width centres it on the value. A 200-wide band, position
			// 0.25 and a 20-wide image give 40. The +.5 rounds to the nearest pixel.
			targetPosition=colorBandWidth*relativePosition - indicatorImage.getWidth()/2d;
			gc.drawImage(indicatorImage, (int)( colorBandSize.getMinX()*scaleFactor +targetPosition+x + .5), (int)(y+.5), null);
		} else {
			// Screen y grows downward, so the offset is measured up from the band bottom. Adding
			// half the height before subtracting centres the image on the value.
			targetPosition=colorBandHeight*relativePosition + indicatorImage.getHeight()/2d;
			gc.drawImage(indicatorImage, (int) (x+.5), (int)(colorBandSize.getMaxY()*scaleFactor -targetPosition+y+.5), null);
		}		
    }
    private BufferedImage createIndicatorImage(ImageIcon indicatorIcon, ImageIcon indicatorTintIcon, Color tintColor, double[] segmentValues, KPIChartSegmentedRangeColorModel rangeModel,	double scaleFactor, int selectedIndex)
	{
		// Composites are cached by prefix, scale factor, range model and selected index.
		BufferedImage image = (BufferedImage)imageCache.getScaledImage("indicatorComposite_", scaleFactor, rangeModel,selectedIndex);
		if( image == null)
		{
			int indicatorWidth = indicatorIcon.getIconWidth();
			int indicatorHeight = indicatorIcon.getIconHeight();
			image = newBufferedImage(indicatorWidth,indicatorHeight);
			Graphics2D graphics =  image.createGraphics();
			// The tinted layer is drawn first, so the indicator artwork lies over it. Both are
			// composed at icon size and scaled once afterwards.
			if(indicatorTintIcon != null)
			{
				BufferedImage newTintImage = newBufferedImage(indicatorWidth,indicatorHeight);
				newTintImage.getGraphics().drawImage(indicatorTintIcon.getImage(), 0,0,null);
				Image tintImage = changeColor(newTintImage,tintColor);
				graphics.drawImage(tintImage ,0,0,null);
			}
			graphics.drawImage(indicatorIcon.getImage() ,0,0,null);
			graphics.dispose();
			image = getFastScaledImage(image,(int)(indicatorWidth * scaleFactor),(int)(indicatorHeight * scaleFactor));
			imageCache.addScaledImage(image,"indicatorComposite_", scaleFactor, rangeModel, selectedIndex);
		}
		return image;
	}
    /**
     * Draws the target marker centred on the target value. This variant truncates positions
     * instead of rounding them.
     */
    private void renderSkinnableBulletGraphTargetIndicatorImageLayer(Graphics2D gc, Rectangle2D.Double colorBandSize, BufferedImage targetImage, double[] segmentValues, double x, double y, double scaleFactor)
    {
	//calculate the ColorBand dimensions.
	//they are scaled to fit the available drawing space
	double colorBandWidth=colorBandSize.getWidth()*scaleFactor;
	double colorBandHeight=colorBandSize.getHeight()*scaleFactor;
	double colorBandX=colorBandSize.getMinX()*scaleFactor;
	double colorBandY=colorBandSize.getMaxY()*scaleFactor;
	double indicatorWidth = targetImage.getWidth();
	double indicatorHeight = targetImage.getHeight();
	
	//get the index of the last segment (it is the same as the number of ranges).
	int numRange=segmentValues.length-1;
	    
	//calculate the minimum and maximum values.
	double value0=segmentValues[0];
	double valueN=segmentValues[numRange];
	double delta=valueN-value0;
	    
	KPIChartCellModel cellModel = (KPIChartCellModel)getModel();	
	Object actualRole = cellModel.getActualRole();

	NumericVariable targetVariable = dataSource.getTargetVariable(actualRole, 0);
	if(targetVariable == null)
	{ 
		return;
	}
	double rvValue=0;
	targetVariable.init();
	try
	{
		rvValue =targetVariable.value.getValue(0);
	}
	catch(Exception e)
	{
		return;
	}
	// A target outside the segment range draws nothing rather than being pinned to a band end.
	if(isTargetOutOfBounds(rvValue, segmentValues))
	{
		return;
	}
	//calculate the indicator value's relative position within the ranges.
	double relativePosition = Math.min(Math.max((rvValue-value0)/delta,0D),1D);
	double targetPosition;
	//draw the indicator image.
	if(orientation == 0) {
		targetPosition=colorBandWidth*relativePosition - indicatorWidth/2;
		gc.drawImage(targetImage, (int) (colorBandX +targetPosition+x), (int)y, null);
	} else {
		targetPosition=colorBandHeight*relativePosition + indicatorHeight/2;
		gc.drawImage(targetImage, (int) (x), (int)(colorBandY-targetPosition+y), null);
	}
    }
	
	/**
	 * Draws the bar from the band start to the actual value. With a cap image, the body is
	 * shortened by the cap width and the cap is placed after it, so the total length stays the
	 * same. For example, a 200-wide band at 0.5 gives 100; an 8-wide cap leaves a 92-wide body
	 * with the cap at 92. If the value cannot be read it stays 0, which is then clamped like any
	 * other value.
	 */
	private void renderSkinnableBulletGraphIndicatorImageLayer(Graphics2D gc, Rectangle2D.Double colorBandSize, Image indicatorImage, BufferedImage scaledIndicatorCapImage, double segmentValues[], double x, double y,double scaleFactor)
	{
				//get the index of the last segment (it is the same as the number of ranges).
		int numRange = segmentValues.length-1;
		
		//calculate the minimum and maximum values.
		double value0 = segmentValues[0];
		double valueN = segmentValues[numRange];
		double delta = valueN-value0;
		double rvValue=0;
		KPIChartCellModel cellModel = (KPIChartCellModel)getModel();	
		Object actualRole = cellModel.getActualRole();
			NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    actualVariable.init();
		    try
		    {
				rvValue =actualVariable.value.getValue(0);
		    }
		    catch(Exception e)
		    {}
		    
		double relativePosition=Math.min(Math.max((rvValue-value0)/delta,0D),1D);
		if(orientation == 0) {
			double colorBandWidth=colorBandSize.getWidth()*scaleFactor;
			int indicatorWidth;
			int indicatorWithoutCapWidth;
			int indicatorHeight= (int)(indicatorImage.getHeight(null)*scaleFactor);
			indicatorWidth=(int)(colorBandWidth*relativePosition);
			indicatorWithoutCapWidth = indicatorWidth;
			int indicatorCapWidth = 0;
			if(scaledIndicatorCapImage != null)
			{
				indicatorCapWidth = scaledIndicatorCapImage.getWidth();
				indicatorWithoutCapWidth = Math.max(0,indicatorWidth-indicatorCapWidth);
			}
			// A bar with no length draws nothing, cap included.
			if(Math.ceil(indicatorWidth) <= 0)
			{
					return;
			}
			// Copies the source at its natural size, then stretches it to the bar length.
			BufferedImage scaledIndicatorImage =newBufferedImage(indicatorImage.getWidth(null) ,indicatorImage.getHeight(null) );
			
			scaledIndicatorImage.createGraphics().drawImage(indicatorImage,0,0,null);
			scaledIndicatorImage = getFastScaledImage(scaledIndicatorImage,indicatorWithoutCapWidth,indicatorHeight);
			gc.drawImage(scaledIndicatorImage,(int)(colorBandSize.x*scaleFactor+x),(int )y,null);
			if(scaledIndicatorCapImage != null)
			{
				gc.drawImage(scaledIndicatorCapImage,(int)(colorBandSize.x*scaleFactor+indicatorWithoutCapWidth+x),(int )y,null);
			}
		} 
		else
		{
			
			double colorBandHeight=colorBandSize.getHeight()*scaleFactor;
			int indicatorHeight;
			int indicatorWithoutCapHeight;
			int indicatorWidth = (int)(indicatorImage.getWidth(null)*scaleFactor);
			indicatorHeight=(int)(colorBandHeight*relativePosition);
			indicatorWithoutCapHeight = indicatorHeight;
			int indicatorCapHeight = 0;
			if(scaledIndicatorCapImage != null)
			{
				indicatorCapHeight = scaledIndicatorCapImage.getHeight();
				indicatorWithoutCapHeight = Math.max(0,indicatorHeight-indicatorCapHeight);
			}
			if(Math.ceil(indicatorHeight) <= 0)
			{
					return;
			}
			BufferedImage scaledIndicatorImage =newBufferedImage(indicatorImage.getWidth(null) ,indicatorImage.getHeight(null) );
			
			scaledIndicatorImage.createGraphics().drawImage(indicatorImage,0,0,null);
			scaledIndicatorImage = getFastScaledImage(scaledIndicatorImage,indicatorWidth,indicatorWithoutCapHeight);
			// Vertical bars grow upward from the band bottom, which is startY.
			int startY = (int)( (colorBandSize.y+(colorBandSize.height))*scaleFactor +y);
			gc.drawImage(scaledIndicatorImage,(int) (x ),startY-indicatorWithoutCapHeight,null);
			if(scaledIndicatorCapImage != null)
			{
				// The cap sits above the body, at the full bar height.
				gc.drawImage(scaledIndicatorCapImage,(int) (x ),startY-indicatorHeight,null);
			}
		}

	}
	/**
	 * Returns 1 when the image fits strictly in both directions. Otherwise it fits the height
	 * first, then shrinks further if the width still overflows, so with positive sizes the result
	 * never exceeds 1. For example, an image of 200x100 gives 0.5 in a space of 100x50 and 0.4 in
	 * a space of 80x50.
	 */
	private double calculateSkinnableKPIChartScaleFactor(java.awt.Rectangle drawSpace, Rectangle imageSize)
	{
	
		double scaleFactor=1D;
		//if there's enough space don't scale.
		if((drawSpace.height > imageSize.height)&&(drawSpace.width > imageSize.width))
		{	
			return scaleFactor;
		}
	    if( drawSpace.height < imageSize.height)
	    {
	    	scaleFactor=(double)drawSpace.height/(double)imageSize.height;
	    }
	    if(drawSpace.width < (double)imageSize.width*scaleFactor)
	    {
	    	scaleFactor=(double)drawSpace.width/(double)imageSize.width;
	    }
	    return scaleFactor;
	}
    /**
     * Same rule as above, for an image size held in doubles.
     */
    private double calculateSkinnableKPIChartScaleFactor(java.awt.Rectangle drawSpace, Rectangle2D.Double imageSize)
    {
    
		double scaleFactor=1D;
		//if there's enough space don't scale.
		if((drawSpace.height > imageSize.height)&&(drawSpace.width > imageSize.width))
		{	
			return scaleFactor;
		}
	    if( drawSpace.height < imageSize.height)
	    {
	    	scaleFactor=(double)drawSpace.height/imageSize.height;
	    }
	    if(drawSpace.width < imageSize.width*scaleFactor)
	    {
	    	scaleFactor=(double)drawSpace.width/imageSize.width;
	    }
	    return scaleFactor;
	
    }
    /**
     * Draws every tick when middle labels fit; otherwise only the outer two, which are always set
     * in that case. The test on an empty array keeps the else branch from indexing position 0.
     */
    private void renderSkinnableBulletGraphTickmarksLayer(Graphics2D gc, Line2D.Double[] tickmarkLines )
	{
		    gc.setColor( new Color( 153, 153, 153 ) );
		    if(showMiddleRangeLabels ||(tickmarkLines.length <= 0))
		    {
	
		    	for(int i=0;i<tickmarkLines.length;i++)
		    	{
		    	    gc.draw(tickmarkLines[i]);
		    	}
		    }
		    else //if not showmiddlerangelabels,draw only first and last small tickmarks.
		    {
		    	gc.draw(tickmarkLines[0]);
		    	gc.draw(tickmarkLines[tickmarkLines.length-1]);
		    }
	}
    /**
     * Resets showMiddleRangeLabels to true and leaves it as a result, so this must run before
     * renderSkinnableBulletGraphTickmarksLayer. It returns one tick per segment start plus one at
     * the band end, so the array has segments+1 entries. formattedSegmentValues must have at least
     * that many entries, because index i+1 is read.
     */
    private Line2D.Double[] calculateSkinnableBulletGraphTickmarks(Graphics2D gc, double shadowWidth,double shadowHeight, Area colorSegmentsArea[], double segmentValues[], Rectangle2D colorBandSize )
	{
		//showMiddleRangeLabels variable is set to indicate if the middle range labels are drawn when drawing skinnable ranges.
	    showMiddleRangeLabels= true;

	    Line2D.Double tickmarks[] =new Line2D.Double[colorSegmentsArea.length+1];
		//get the attributes needed for formatting the value.
	    KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();	
	    Object actualRole = kpiCellModel.getActualRole();
		    NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    actualVariable.init();
		    java.text.Format formatter = actualVariable.getJavaFormat();
		    if(formatter==null)
		    {
				 // Fallback when the variable has no format; 3.14159 prints as "3.14".
				 formatter=new DecimalFormat(new String("#0.##"));
		    }
		    Font labelsFont= kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
		    gc.setFont(labelsFont);
		    FontRenderContext frc = gc.getFontRenderContext();

		    if(orientation == 0) {
		    	
		    
		    	// Half of the space by which the shadow exceeds the band. For example, a shadow
		    	// height of 30 and a band height of 20 give ticks 5 long.
		    	double tickmarkLength=(shadowHeight-colorBandSize.getHeight())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
		    	for(int i=0;i<colorSegmentsArea.length;i++)
		    	{
		    		colorSegment = colorSegmentsArea[i];
		    		// An empty segment gets no tick and its slot stays null. Middle labels are
		    		// then turned off, which makes the layer draw only the first and last entries;
		    		// slot 0 is refilled below from the band start.
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		//create a line at the color segment's left below the color band.
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMinX(), segmentBounds.getMaxY(),segmentBounds.getMinX(), segmentBounds.getMaxY()+tickmarkLength);
			    		//if the current segment is narrower than half of its two labels together
			    		//then only the first and last tickmarks are drawn.
		    				showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getWidth()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getWidth())/2.0+(labelsFont.createGlyphVector(frc, formattedSegmentValues[i+1]).getVisualBounds().getWidth())/2.0));
		    		}
		    	}
		    	if(!showMiddleRangeLabels)
		    	{
		    		tickmarks[0]=new Line2D.Double(colorBandSize.getMinX(), colorBandSize.getMaxY(),colorBandSize.getMinX(), colorBandSize.getMaxY()+tickmarkLength);
		    	}
		    	tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX(), colorBandSize.getMaxY()+tickmarkLength);

		    }
		    else {
		    	double tickmarkLength=(shadowWidth-colorBandSize.getWidth())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
			    for(int i=0;i<colorSegmentsArea.length;i++)
			    {
		    		colorSegment = colorSegmentsArea[i];
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMaxX(), segmentBounds.getMaxY(),segmentBounds.getMaxX()+tickmarkLength, segmentBounds.getMaxY());
				   		// Vertical ticks sit at the segment's bottom edge and extend to the right.
				   		// This fit test measures heights, and it formats the upper value from
				   		// segmentValues/factor instead of reading the cached string.
				   		showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getHeight()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getHeight())/2.0+(labelsFont.createGlyphVector(frc, formatter.format(new Double(segmentValues[i+1]/factor)).trim()).getVisualBounds().getHeight())/2.0));
		    		}		
	    		}
			    if(!showMiddleRangeLabels)
			    {
			    	tickmarks[0]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMaxY());
			    }
			    // In the vertical layout the band end is its top edge, getMinY.
			    tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMinY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMinY());
	
		    }
		    return tickmarks;
	}
    /**
     * Uses the bounds of the scaled band area as the band rectangle.
     */
    private Line2D.Double[] calculateSkinnableBulletGraphTickmarks(Graphics2D gc, Dimension shadowSize,Area colorSegmentsArea[], double segmentValues[], Area scaledColorBandSize )
    {
    	return calculateSkinnableBulletGraphTickmarks(gc, shadowSize, colorSegmentsArea, segmentValues, scaledColorBandSize.getBounds2D());
    }
	/**
	 * Same as the width/height variant, but with the shadow size given as a Dimension.
	 */
	private Line2D.Double[] calculateSkinnableBulletGraphTickmarks(Graphics2D gc, Dimension shadowSize,Area colorSegmentsArea[], double segmentValues[], Rectangle2D colorBandSize )
	{
		//showMiddleRangeLabels variable is set to indicate if the middle range labels are drawn when drawing skinnable ranges.
	    showMiddleRangeLabels= true;

	    Line2D.Double tickmarks[] =new Line2D.Double[colorSegmentsArea.length+1];
		//get the attributes needed for formatting the value.
	    KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();	
	    Object actualRole = kpiCellModel.getActualRole();
		    NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    actualVariable.init();
		    java.text.Format formatter = actualVariable.getJavaFormat();
		    if(formatter==null)
		    {
				 formatter=new DecimalFormat(new String("#0.##"));
		    }
		    Font labelsFont= kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
		    gc.setFont(labelsFont);
		    FontRenderContext frc = gc.getFontRenderContext();

		    if(orientation == 0) {
		    	
		    
		    	double tickmarkLength=(shadowSize.getHeight()-colorBandSize.getHeight())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
		    	for(int i=0;i<colorSegmentsArea.length;i++)
		    	{
		    		colorSegment = colorSegmentsArea[i];
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		//create a line at the color segment's left below the color band.
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMinX(), segmentBounds.getMaxY(),segmentBounds.getMinX(), segmentBounds.getMaxY()+tickmarkLength);
			    		//if the current segment is narrower than half of its two labels together
			    		//then only the first and last tickmarks are drawn.
			    			showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getWidth()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getWidth())/2.0+(labelsFont.createGlyphVector(frc, formattedSegmentValues[i+1]).getVisualBounds().getWidth())/2.0));
		    		}
		    	}
		    	if(!showMiddleRangeLabels)
		    	{
		    		tickmarks[0]=new Line2D.Double(colorBandSize.getMinX(), colorBandSize.getMaxY(),colorBandSize.getMinX(), colorBandSize.getMaxY()+tickmarkLength);
		    	}
		    	tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX(), colorBandSize.getMaxY()+tickmarkLength);

		    }
		    else {
		    	double tickmarkLength=(shadowSize.getWidth()-colorBandSize.getWidth())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
			    for(int i=0;i<colorSegmentsArea.length;i++)
			    {
		    		colorSegment = colorSegmentsArea[i];
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMaxX(), segmentBounds.getMaxY(),segmentBounds.getMaxX()+tickmarkLength, segmentBounds.getMaxY());
				   		showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getHeight()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getHeight())/2.0+(labelsFont.createGlyphVector(frc, formatter.format(new Double(segmentValues[i+1]/factor)).trim()).getVisualBounds().getHeight())/2.0));
		    		}		
	    		}
			    if(!showMiddleRangeLabels)
			    {
			    	tickmarks[0]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMaxY());
			    }
			    tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMinY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMinY());
	
		    }
		    return tickmarks;
	}
	/**
	 * Splits the band into one rectangle per range, each running from the previous end to its
	 * value's fraction of the band. Horizontal runs left to right; vertical runs bottom to top.
	 * For example, values {0,50,100} on a band at x=10 that is 200 wide give [10,110] and
	 * [110,210]. A value that does not advance gives a zero-size, empty Area.
	 */
	private Area[] calculateSkinnableBulletGraphColorSegments(Rectangle2D.Double colorBandSize, double segmentValues[]) {
		int numSegments= segmentValues.length-1;
		Area colorSegmentsArea[]=new Area[numSegments];
		double colorBandWidth=colorBandSize.getWidth();
		double colorBandHeight=colorBandSize.getHeight();

		double value0=segmentValues[0];
		double valueN=segmentValues[numSegments];
		double delta=valueN-value0;
		double relativeWidth;
		double relativeHeight;

		double xStart = colorBandSize.getX();
		double yStart = colorBandSize.getY();
		double xEnd = colorBandSize.getMaxX();
		double yEnd = colorBandSize.getMaxY();

		Rectangle2D.Double currentSegment;
		if(orientation == 0) {
			for(int i = 0; i < numSegments; i++) {
				valueN=segmentValues[i+1];
				relativeWidth=(valueN-value0)/delta;
				// Clamped so a value above the last segment value cannot extend past the band's
				// right edge.
				xEnd = Math.min(colorBandSize.getMinX()+relativeWidth*colorBandWidth, colorBandSize.getMaxX());
				currentSegment= new Rectangle2D.Double(xStart, yStart,xEnd-xStart,yEnd-yStart);
				colorSegmentsArea[i]= new Area(currentSegment);
				xStart = xEnd;
			}
		}
		else
		{
			for(int i = 0; i < numSegments; i++) {
				valueN=segmentValues[i+1];
				relativeHeight=(valueN-value0)/delta;
				// Clamped so a value cannot rise above the band's top edge.
				yStart = Math.max(colorBandSize.getMaxY()-relativeHeight*colorBandHeight, colorBandSize.getMinY());
				currentSegment= new Rectangle2D.Double(xStart, yStart,xEnd-xStart,yEnd-yStart);
				colorSegmentsArea[i]= new Area(currentSegment);
				yEnd = yStart;
			}
		}
		return colorSegmentsArea;
	}

    /*
 * This data specific cell is a KPI graph graphics composition
 * cell. 
 */
  
  
  
  /** Draws one image layer of a skinnable bullet graph, centered in the given area.
   * @param gc The graphics context to draw to
   * @param areaSize The size of the chart drawing area
   * @param imageIcon The image to be drawn
   * @param imageLayersPosition The position of the image layers
   **/ 
  private void renderSkinnableBulletGraphImageLayer(Graphics2D gc, Rectangle2D.Double areaSize, ImageIcon imageIcon, Rectangle2D.Double imageLayersPosition) {
      Rectangle imageSize = new Rectangle( imageIcon.getIconWidth(), imageIcon.getIconHeight());
      // The layer is centered by truncating the offset to int. An image larger than the area gets
      // a negative offset and overflows equally on both sides.
      gc.drawImage( imageIcon.getImage(), 
          (int)( imageLayersPosition.x + (areaSize.width - imageSize.width)/ 2.0 ), 
          (int)( imageLayersPosition.y + (areaSize.height - imageSize.height)/ 2.0 ), null);
  }// renderSkinnableBulletGraphImageLayer
  
  
  /**
   * Create a scaled image from a cached scaled image
   * 
   * @param imageIcon
   *            image to scale
   * @param name
   *            the key to cache this image under
   * @param rangeModel
   *            the range model used with this scaled image
   * @param scaleFactor
   *            factor to scale the image by
   * @return cached scaled image or new scaled image
   */
  private BufferedImage getScaledImage(ImageIcon imageIcon, String name,
      KPIChartSegmentedRangeColorModel rangeModel, double scaleFactor )
  {
    BufferedImage newImage = (BufferedImage) (imageCache.getScaledImage(name, scaleFactor , rangeModel));
    if (newImage == null && imageIcon != null && imageIcon.getIconHeight() > 0 && imageIcon.getIconWidth() > 0)
    {
      // The icon is copied into a BufferedImage because getFastScaledImage works on BufferedImage.
      // A missing or zero-sized icon that is not cached yields null.
      newImage = newBufferedImage(imageIcon.getIconWidth(),imageIcon.getIconHeight());
      Graphics2D graphics = newImage.createGraphics();
      applyRenderingHints(graphics);
      graphics.drawImage(imageIcon.getImage(), 0, 0, null);

      graphics.dispose();
      // Scaled sides are truncated, so a 101 pixel side at factor 0.5 becomes 50.
      newImage = getFastScaledImage(newImage, 
          (int) ( newImage.getWidth() * scaleFactor ), 
          (int) ( newImage.getHeight() * scaleFactor ) );
      imageCache.addScaledImage(newImage, name, scaleFactor , rangeModel);

    }
    return newImage;
  }


  /**
   * Scales an image to specificed width and height as fast as possible for a
   * reasonably high quality results
   * 
   * @param img
   *            image to scales
   * @param targetWidth
   *            width to scale image to
   * @param targetHeight
   *            height to scale image to
   * @return new image scaled to specificed width and height
   */
  public static BufferedImage getFastScaledImage(BufferedImage img, int targetWidth, int targetHeight) {
    // A target side of zero or less makes this return null without touching img.
    if (targetWidth > 0 && targetHeight > 0) {
      BufferedImage ret = img;
      int w = img.getWidth();
      int h = img.getHeight();
      int prevW = w;
      int prevH = h;

      BufferedImage oldScratchImage = null;
      BufferedImage newScratchImage = null;

      Graphics2D oldScratchGraphics = null;
      Graphics2D newScratchGraphics = null;

      // Image was too small to partially scale
      if (w < targetWidth) {
        w = targetWidth;
      }
      if (h < targetHeight) {
        h = targetHeight;
      }

      // Each pass halves any side still above its target and clamps it there, so 400x100 scaled to
      // 90x100 goes 400, 200, 100, 90 for the width while the height is copied unchanged. A side
      // below its target is set to the target before the loop, so upscaling takes one pass.
      do {

        if (w > targetWidth) {
          w /= 2;
          if (w < targetWidth) {
            w = targetWidth;
          }
        }

        if (h > targetHeight) {
          h /= 2;
          if (h < targetHeight) {
            h = targetHeight;
          }
        }

        // Both scratch images are allocated at the first pass size, the largest of all passes.
        // Later passes only use their top-left w by h region.
        if (oldScratchImage == null) {
          // The oldScratchImage contains the most recent
          // partially scaled image.
          oldScratchImage = newBufferedImage(w, h);
          // The newScratchImage is used to store down sampled
          // intermediate results from the oldScratchImage
          newScratchImage = newBufferedImage(w, h);

          // Only allocate these graphics object once for performance
          oldScratchGraphics = oldScratchImage.createGraphics();
          oldScratchGraphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
              RenderingHints.VALUE_INTERPOLATION_BILINEAR);
          newScratchGraphics = newScratchImage.createGraphics();
          newScratchGraphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
              RenderingHints.VALUE_INTERPOLATION_BILINEAR);
          newScratchGraphics.drawImage(img, 0, 0, w, h, 0, 0, prevW, prevH, null);
        } else {
          // clear the new scratch image
          Composite oldComposite = newScratchGraphics.getComposite();
          // The scratch image still holds an older, larger pass, so the w by h region is cleared
          // to transparent before drawing. Otherwise translucent pixels would blend with stale
          // content.
          newScratchGraphics.setComposite(AlphaComposite.Clear);
          newScratchGraphics.fillRect(0, 0, w, h);
          newScratchGraphics.setComposite(oldComposite);
          // down sample oldScratchImage into newScratchImage
          newScratchGraphics.drawImage(oldScratchImage, 0, 0, w, h, 0, 0, prevW, prevH, null);
        }

        ret = newScratchImage;
        prevW = w;
        prevH = h;

        // swap holders for the two scratch images
        BufferedImage tempImage = oldScratchImage;
        oldScratchImage = newScratchImage;
        newScratchImage = tempImage;

        Graphics2D tempGraphics = oldScratchGraphics;
        oldScratchGraphics = newScratchGraphics;
        newScratchGraphics = tempGraphics;

      } while (w != targetWidth || h != targetHeight);

      if (oldScratchGraphics != null) {
        oldScratchGraphics.dispose();
      }
      if (newScratchGraphics != null) {
        newScratchGraphics.dispose();
      }

      // Because the scratch images keep the first pass size, ret can be larger than the target. It
      // is cropped by copying its top-left corner into an image of exactly the target size.
      if (targetWidth != ret.getWidth() || targetHeight != ret.getHeight()) {
        BufferedImage buffer = newBufferedImage(targetWidth, targetHeight);
        Graphics2D bufferGraphics = buffer.createGraphics();
        bufferGraphics.drawImage(ret, 0, 0, null);
        bufferGraphics.dispose();
        ret = buffer;
      }

      return ret;
    }// if
    return null;
  }// getFastScaledImage(java.awt.image.BufferedImage,int,int)

  /**
   * Paint bullet graph which consists of a percentage of a band, as well as a
   * brief range of the band (ex. [0-15][15-30]) and a goal which may or may not
   * intersect with this band.
   * 
   * @param gc
   *            the Java AWT Graphics object
   * @param componentBounds
   *            the LRTB coordinates of the enclosing rectangle of the bullet
   *            graph component
   */
  protected void paintBulletGraphKPIChart(Graphics2D gc, Rectangle componentBounds) {
    KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
    KPIChartModel kpiModel = cellModel.getGraphModel();
    int skin = kpiModel.getSkin();

    if ( skin == 12302 ) {
        // chart type 21002 is the bullet graph, anything else a slider
        if ( kpiModel.getKPIChartType() == 21002 ) {
            paintSkinnableBulletGraph( gc, componentBounds );
        }else {
            paintSkinnableSlider( gc, componentBounds);
        }// else
        return;
    }else if( skin == 10200 ){
        // without a custom skin model fall back to the plain rendering
        if ( kpiModel.getCustomSkinModel() != null ) {
            if ( kpiModel.getKPIChartType() == 21002 ) {
                paintSkinnableBulletGraph( gc, componentBounds );
            }else {
                paintSkinnableSlider( gc, componentBounds);
            }// else
            return;
        }// if
        // Skin 10200 without a custom skin model is drawn exactly like skin 12300.
        skin = 12300;
    }// else if( skin == 10200 ) 
    
    Rectangle drawSpace = componentBounds.getBounds();
    Area backdropArea;
    Area[] segmentsArea;
    int i;

    double rangeValues[] = getSegmentValues();

    Object actualRole = cellModel.getActualRole();
    NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
    actualVariable.init();

    // determine if gauge drop shadow, border, or gauge needs
    // alteration to fit into the components bound.
    ratio = 9.62;
    
    Insets textInsets = calculateBulletGraphLabelInsets(gc, drawSpace, kpiModel, rangeValues);

    // assume everything fits, then turn parts off for small components
    displayGraph = true;
    // This reads the model's skin again rather than the local copy, so a skin 10200 that fell back
    // to plain rendering never shows 3D elements.
    show3DElements = (kpiModel.getSkin() == 12301);
    showBorder = true;

    if (orientation == 0) {
      // too short to display the graph
      if ((drawSpace.height - Math.max(textInsets.top, 0) - Math.max(textInsets.bottom, 0)) < 7) {
        displayGraph = false;
      }
      // small components: drop the border and 3D elements
      if ((drawSpace.height - Math.max(textInsets.top - 3, 0) - Math.max(textInsets.bottom
          - 3, 0)) <= 14) {
        show3DElements = false;
        showBorder = false;
      } else if ((drawSpace.height - Math.max(textInsets.top - 3, 0) - Math.max(textInsets.bottom
          - 3, 0)) < 21) {
        show3DElements = false;
      }

      // too narrow to display the graph
      if (drawSpace.width < 50) {
        displayGraph = false;
      }
      // small components: drop the border and 3D elements
      if ((drawSpace.width - Math.max(textInsets.left - 3, 0) - Math.max(textInsets.right
          - 3, 0)) <= 69) {
        show3DElements = false;
        showBorder = false;
      } else if ((drawSpace.width - Math.max(textInsets.left - 3, 0) - Math.max(textInsets.right
          - 3 - 4, 0)) < 99) {
        show3DElements = false;
      }

      // get out now if graph is not going to display anyways
      if (!displayGraph) {
        return;
      }

      // handle insets correctly now
      textInsets.left = Math.max(textInsets.left - (showBorder ? 3 : 0), 0);
      textInsets.right = Math.max(textInsets.right - (showBorder ? 3 : 0)
          - (show3DElements ? 4 : 0), 0);
      textInsets.bottom = Math.max(textInsets.bottom - (showBorder ? 3 : 0)
          - (show3DElements ? 4 : 0), 0);
      textInsets.top = Math.max(textInsets.top - (showBorder ? 3 : 0), 0);

      drawSpace.width = drawSpace.width - textInsets.left - textInsets.right;
      drawSpace.height = drawSpace.height - textInsets.top - textInsets.bottom;

      drawSpace.x += textInsets.left;
      drawSpace.y += textInsets.top;

      // assume anti-alias bleeding on each side
      int adjustment = 2 + (showBorder ? (3 * 2) : 0) + (show3DElements ? 4 : 0);

      // Both operands are ints, so the quotient is truncated before it is compared with 9.62. With
      // an inner height of 18, the width is capped only once the inner width reaches 180. When
      // capped it becomes floor(18 * 9.62) + adjustment, which is 173 + adjustment.
      if (!((drawSpace.width - adjustment) / (drawSpace.height - adjustment) <= ratio)) {
        drawSpace.width = (int) Math.floor((drawSpace.height - adjustment) * ratio) + adjustment;
      }

    } else {
      // too narrow to display the graph
      if ((drawSpace.width - textInsets.left - textInsets.right) < 7) {
        displayGraph = false;
      }
      // small components: drop the border and 3D elements
      if ((drawSpace.width - textInsets.left - textInsets.right) <= 14) {
        show3DElements = false;
        showBorder = false;
      } else if ((drawSpace.width - textInsets.left - textInsets.right) < 21) {
        show3DElements = false;
      }

      // too short to display the graph
      if (drawSpace.height < 50) {
        displayGraph = false;
      }
      // small components: drop the border and 3D elements
      if ((drawSpace.height - Math.max(textInsets.top - 3, 0) - Math.max(textInsets.bottom
          - 3, 0)) <= 69) {
        show3DElements = false;
        showBorder = false;
      } else if ((drawSpace.height - Math.max(textInsets.top - 3, 0) - Math.max(textInsets.bottom
          - 3 - 4, 0)) < 99) {
        show3DElements = false;
      }

      // get out now if graph is not going to display anyways
      if (!displayGraph) {
        return;
      }

      // This copy is taken before drawSpace is shrunk, and the centering step measures the graph
      // against it.
      componentBounds = new Rectangle(drawSpace.getBounds());

      // handle insets correctly now
      // (note, the left and top border are going to flush with the
      // corners)
      textInsets.right = Math.max(textInsets.right - (show3DElements ? 4 : 0), 0);
      textInsets.bottom = Math.max(textInsets.bottom - (show3DElements ? 4 : 0), 0);
      textInsets.top = Math.max(textInsets.top - (showBorder ? 3 : 0), 0);

      drawSpace.width = drawSpace.width - textInsets.left - textInsets.right;
      drawSpace.height = drawSpace.height - textInsets.top - textInsets.bottom;

      drawSpace.x += textInsets.left;
      drawSpace.y += textInsets.top;

      // assume anti-alias bleeding on each side
      int adjustment = 2 + (showBorder ? (3 * 2) : 0) + (show3DElements ? 4
          : 0);

      if (!((drawSpace.height - adjustment) / (drawSpace.width - adjustment) <= ratio)) {
        drawSpace.height = (int) Math.floor((drawSpace.width - adjustment) * ratio) + adjustment;
      }

    }// else

    Area colorBandArea = calculateBulletGraphColorBandArea(drawSpace);

    backdropArea = calculateBulletGraphBackdropArea(colorBandArea);
    segmentsArea = calculateBulletGraphSegmentsArea(gc, rangeValues, colorBandArea);
    // Calculate bounds for indicator
    Area indicatorArea = calculateBulletGraphIndicatorArea(colorBandArea, rangeValues);

    Area targetIndicatorArea = null;

    // Calculate bounds for target
    if (kpiModel.getKPIChartType() == 21002) {
      targetIndicatorArea = calculateBulletGraphTargetIndicatorArea(indicatorArea, colorBandArea, rangeValues);
    } else {
      targetIndicatorArea = calculateSliderTargetIndicatorArea(colorBandArea, rangeValues);
    }

    // now that the areas have been determined, center the graph
    // within the component bounds
    double graphHeight = backdropArea.getBounds().getHeight() + (show3DElements ? 4 : 0) + textInsets.top
        + textInsets.bottom;
    double totalHeight = componentBounds.getHeight();
    double graphWidth = backdropArea.getBounds().getWidth() + (show3DElements ? 4 : 0) + textInsets.left
        + textInsets.right;
    double totalWidth = componentBounds.getWidth();

    // Half of the leftover space goes on each side. The offset is floored at 0, so a graph larger
    // than its bounds is never shifted up or left. Example: 300 wide with a 200 wide graph gives
    // an offset of 50.
    double heightAdjustment = Math.max(0, (totalHeight - graphHeight) / 2.0);
    double widthAdjustment = Math.max(0, (totalWidth - graphWidth) / 2.0);

    // translate each area to be drawn by the centering offsets
    AffineTransform transform = AffineTransform.getTranslateInstance(widthAdjustment, heightAdjustment);

    // Every area, including the color band used for label placement, must be moved by the same
    // offset before anything is rendered.
    backdropArea.transform(transform);
    for (i = 0; i < segmentsArea.length; i++) {
      segmentsArea[i].transform(transform);
    }// for
    colorBandArea.transform(transform);

    indicatorArea.transform(transform);
    if (targetIndicatorArea != null)
      targetIndicatorArea.transform(transform);

    // render different parts of graph
    if (showBorder)
      renderBulletGraphBackdrop(gc, drawSpace, backdropArea);
    renderBulletGraphColorSegments(gc, segmentsArea, true, show3DElements);
    renderBulletGraphIndicator(gc, indicatorArea, false);
    if (targetIndicatorArea != null)
      renderBulletGraphIndicator(gc, targetIndicatorArea, true);

    if (showValueLabel)
      renderBulletGraphValueLabel(gc, colorBandArea);
    if (showRangeLabels)
      renderBulletGraphRangeLabels(gc, colorBandArea, segmentsArea, rangeValues);
  }

  /**
   * Paint gauge rangeLabels around the circle
   * 
   * @param gc
   *            the Java AWT Graphics object
   * @param rangeSegmentList
   *            the specified ranges
   */
  private void renderDialRangeLabels(Graphics2D gc, double[] rangeSegmentList) {
    KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
    int i;

    Object actualRole = kpiCellModel.getActualRole();
    NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
    actualVariable.init();
    Format formatter = actualVariable.getJavaFormat();
    if (formatter == null)
      formatter = new DecimalFormat(new String("#0.##"));

    String rangeLabel = null;

    Rectangle position;
    int xPos, yPos;

    gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());
    gc.setFont(kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont());

    for (i = 0; i < rangeSegmentList.length; i++) {

      // The bounds and label are read before the skip test, so both arrays must cover every index,
      // even for skipped middle labels.
      position = dialRangeLabelBounds[i];
      rangeLabel = formattedSegmentValues[i];
      xPos = (int) position.getX();
      yPos = (int) position.getY();
      // The first and last labels are always drawn. Middle labels are drawn only when
      // showMiddleRangeLabels is set.
      if (!(i == 0 || i == rangeSegmentList.length - 1 || showMiddleRangeLabels)) {
        continue;
      }
      gc.drawString(rangeLabel, xPos, yPos);
    }
  }

  /**
   * Paint the range labels
   * 
   * @param gc
   *            the Java AWT Graphics object
   * @param colorBandArea
   *            the Area of the color band
   * @param colorSegmentsArea
   *            The arrary of segments within the color band
   * @param rangeSegmentList
   *            the specified ranges
   */
  private void renderBulletGraphRangeLabels(Graphics2D gc, Area colorBandArea, Area[] colorSegmentsArea,
      double[] rangeSegmentList) {
    KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

    int i;

    Object actualRole = kpiCellModel.getActualRole();
    NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
    actualVariable.init();
    Format formatter = actualVariable.getJavaFormat();
    if (formatter == null)
      formatter = new DecimalFormat(new String("#0.##"));

    String rangeLabel = null;

    // will measure the start and end of range labels since they appear on ends
    // of tick marks
    String firstRangeLabel = formattedSegmentValues[0];

    Font labelsFont = kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
    gc.setFont(labelsFont);
    FontRenderContext frc = gc.getFontRenderContext();
    Rectangle2D firstLabelBounds = labelsFont.createGlyphVector(frc, firstRangeLabel).getVisualBounds();

    String lastRangeLabel = formattedSegmentValues[rangeSegmentList.length - 1];
    Rectangle2D lastLabelBounds = labelsFont.createGlyphVector(frc, lastRangeLabel).getVisualBounds();
    
    gc.setColor(new Color(153, 153, 153));

    // These metrics come after setFont, so middle label widths are measured in the range label
    // font.
    FontMetrics fontMetrics = gc.getFontMetrics();
    // The first label's visual height is used to place every label, including the last and the
    // middle ones.
    int labelHeight = (int) Math.round(firstLabelBounds.getHeight());
    int firstLabelWidth = (int) Math.round(firstLabelBounds.getWidth());
    int lastLabelWidth = (int) Math.round(lastLabelBounds.getWidth());

    // tick mark length
    int tickMarkLength = 6;

    // space between the tick mark and its label
    int tickMarkGap = 2;

    int xValue, yValue;

    Rectangle segmentBounds = colorBandArea.getBounds();
    if (orientation == 0) {
      xValue = (int) (segmentBounds.getX() - (int) (firstLabelWidth / 2.0));
      yValue = (int) (segmentBounds.getY() + segmentBounds.getHeight() + tickMarkLength + tickMarkGap + labelHeight
          + (showBorder ? 4 : 0));

      gc.drawLine((int) segmentBounds.getX(), (showBorder ? 3 : 0)
          + ((int) (segmentBounds.getY() + segmentBounds.getHeight())), (int) segmentBounds.getX(),
          (showBorder ? 3 : 0)
              + ((int) (segmentBounds.getY() + segmentBounds.getHeight() + tickMarkLength)));
    } else {
      xValue = (showBorder ? 3 : 0)
          + ((int) (segmentBounds.getX() + segmentBounds.getWidth() + tickMarkLength + tickMarkGap));
      // This places the first label's baseline half a label height below the bottom edge of the
      // band, so it is vertically centered on the bottom tick.
      yValue = (int) (segmentBounds.getY() + segmentBounds.getHeight() + (labelHeight / 2.0)) - 1;

      gc.drawLine(xValue - tickMarkLength - tickMarkGap - 1, (int) (segmentBounds.getY() + segmentBounds
          .getHeight()) - 1, xValue - tickMarkGap - 1, (int) (segmentBounds.getY() + segmentBounds.getHeight() - 1.0));
    }

    gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());
    gc.drawString(firstRangeLabel, xValue, yValue);

    gc.setColor(new Color(153, 153, 153));

    if (orientation == 0) {
      xValue = (int) (segmentBounds.getX() + segmentBounds.getWidth() - (int) (lastLabelWidth / 2.0));

      gc.drawLine(((int) (segmentBounds.getX() + segmentBounds.getWidth())) - 1, (showBorder ? 3 : 0)
          + ((int) (segmentBounds.getY() + segmentBounds.getHeight())), ((int) (segmentBounds.getX() + segmentBounds
          .getWidth())) - 1, (showBorder ? 3 : 0)
          + ((int) (segmentBounds.getY() + segmentBounds.getHeight() + tickMarkLength)));
    } else {
      // The last label goes at the top edge of the band, centered on the top tick the same way.
      yValue = (int) (segmentBounds.getY() + (int) (labelHeight / 2.0)) - 1;

      gc.drawLine(xValue - tickMarkLength - tickMarkGap - 1,
          ((int) segmentBounds.getY()),
          xValue - tickMarkGap - 1, ((int) segmentBounds.getY()));
    }

    gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());

    gc.drawString(lastRangeLabel, xValue, yValue);

    gc.setColor(new Color(153, 153, 153));

    // Middle labels exist only when there are more than two range values.
    if (showMiddleRangeLabels && rangeSegmentList.length > 2) {

      if (orientation == 0) {

        // Label i is centered on the left edge of segment i. Segment 0 is skipped because the
        // first label already marks that edge.
        for (i = 1; i < colorSegmentsArea.length; i++) {
          Rectangle colorRect = colorSegmentsArea[i].getBounds();
          rangeLabel = formattedSegmentValues[i];

          double middleLabelWidth = fontMetrics.stringWidth(rangeLabel);

          xValue = (int) (colorRect.getX() - (int) (middleLabelWidth / 2.0));
          yValue = (int) (colorRect.getY() + colorRect.getHeight() + tickMarkLength + tickMarkGap + labelHeight + (showBorder ? 4
              : 0));

          gc.drawLine(((int) (colorRect.getX())) - 1, (showBorder ? 3 : 0)
              + ((int) (colorRect.getY() + colorRect.getHeight())), ((int) (colorRect.getX())) - 1,
              (showBorder ? 3 : 0)
                  + ((int) (colorRect.getY() + colorRect.getHeight() + tickMarkLength)));

          gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());
          gc.drawString(rangeLabel, xValue, yValue);

          gc.setColor(new Color(153, 153, 153));
        }

      } else {
        // Label i + 1 goes on the top edge of segment i, matching the first label at the bottom of
        // the band and the last label at the top.
        for (i = 0; i < colorSegmentsArea.length - 1; i++) {
          Rectangle colorRect = colorSegmentsArea[i].getBounds();
          rangeLabel = formattedSegmentValues[i + 1];

          xValue = (showBorder ? 2 : 0)
              + ((int) (colorRect.getX() + colorRect.getWidth() + tickMarkLength + tickMarkGap));
          yValue = (int) (colorRect.getY());

          gc.drawLine(xValue - tickMarkLength - tickMarkGap, yValue - 1, xValue - tickMarkGap, yValue - 1);

          gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());
          gc.drawString(rangeLabel, xValue, yValue + (int) (labelHeight / 2.0) - 1);

          gc.setColor(new Color(153, 153, 153));
        }
      }
    }

  }

    /*
 * This cell draws the KPI chart's value labels, the indicators inside the color band, and target
 * markers. Every geometry method takes positions from the first and last entries of segmentValues.
 */

/**
 * Draws the actual value centered below the dial backdrop, shortening it when the cell is too
 * narrow.
 */
private void renderDialValueLabel(Graphics2D gc, Area backdropArea, double widthAdjustment)
{
  KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
  String valueLabel = getValueLabel(true);
  Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
  gc.setFont(valueFont);
  FontRenderContext frc = gc.getFontRenderContext();
  Rectangle segmentBounds = backdropArea.getBounds();
  Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
  FontMetrics fm = gc.getFontMetrics();
  double fontHeight = fm.getHeight() - fm.getLeading();
  int  xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2));
  // The label may start up to widthAdjustment left of the cell. Only when the cell is narrower
  // than the label does it fall back to the shortened value (if magnitude adjustment is on) and
  // then to "*". Otherwise it is shifted right to -widthAdjustment.
  if (xValue < -widthAdjustment) {
	  if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
		  if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
			  valueLabel = getValueLabel(false); // shortened string of value labels
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue = (int) Math.max(-widthAdjustment, Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
		  if (getBounds().getWidth() < valueLabelBounds.getWidth()) { // try again, still too big
			  valueLabel = "*";
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue = (int) Math.max(-widthAdjustment, Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
	  }
	  else {
		  xValue = (int) -widthAdjustment;
	  }
  }
  // The baseline goes below the backdrop with a gap of at least 5 with borders (2 without), or
  // more when range labels need rangeLabelHeight + 2, so the value label does not overlap them.
  int yValue = (int) Math.round(segmentBounds.getY() + segmentBounds.getHeight() + fontHeight - fm.getDescent() +
		  Math.max((this.showBorder?5:2),  (this.showRangeLabels ? rangeLabelHeight + 2 : 0)));
  
  // render the actual value label (e.g. value of the segment)
  gc.setFont(valueFont);
  gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
  gc.drawString(valueLabel, xValue, yValue);
}

/**
 * Draws the actual value for a bullet graph: above the band when horizontal, below it when
 * vertical.
 */
private void renderBulletGraphValueLabel(Graphics2D gc, Area backdropArea)
{
  KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
  String valueLabel = getValueLabel(true);
  Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
  gc.setFont(valueFont);
  FontRenderContext frc = gc.getFontRenderContext();
  Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
  FontMetrics fm = gc.getFontMetrics();
  double fontHeight = fm.getHeight() - fm.getLeading();
  Rectangle segmentBounds = backdropArea.getBounds();
  int  xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2));
  // Same fallback as the dial label, but the left edge is floored at 0 instead of
  // -widthAdjustment.
  if (xValue < 0) { 
	  if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
		  if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
			  valueLabel = getValueLabel(false); // shortened string of value labels
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue =  Math.max(0, (int)Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
		  if (getBounds().getWidth() < valueLabelBounds.getWidth()) { // try again, still too big
			  valueLabel = "*";
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue =  Math.max(0, (int)Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
	  }
	  else {
		  xValue = 0; 
	  }
  }
   // The gap between band and label is 7 pixels, plus 3 when borders are drawn so the label clears
   // the border.
   int valueSpace = 7 + (this.showBorder ? 3 : 0);
   int yValue;
   if( orientation == 0 ) { // horizontal bullet graph: label above the band
       yValue = (int) Math.round(segmentBounds.getY() 
         - fm.getDescent() - valueSpace); 
   } else  {   // vertical bullet graph: label below the band
      yValue = (int) Math.round(segmentBounds.getY() + segmentBounds.getHeight() + fontHeight - fm.getDescent() + valueSpace);
  }
  
  // render the actual value label (e.g. value of the segment)
  gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
  gc.drawString(valueLabel, xValue, yValue);
}

private void renderBulletGraphIndicator(Graphics2D gc, Area indicatorArea, boolean target)
{
  KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
  
  int type = kpiCellModel.getGraphModel().getKPIChartType();
  
  // Chart type 21002 fills only the indicator's bounding rectangle, while other types fill the
  // exact shape.
  if( type == 21002) { // simple bar indicator
     gc.setColor(Color.black);
     Rectangle indicatorBounds = indicatorArea.getBounds();
     gc.fill(indicatorBounds);
  } else if (target) {  
     // target indicator is drawn solid black
     gc.setColor(Color.black);
     gc.fill(indicatorArea);
  } else {
      Object actualRole = kpiCellModel.getActualRole();
      NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole,0);
      actualVariable.init();
  
      // get the number for position
      double rvValue=0.0d;
      // A missing actual value leaves rvValue at 0, so the hub takes the range color for 0.
      try {rvValue = actualVariable.value.getValue(0); } catch(MissingValueException mve) {}
	  // Get the color to use for the arrow hub from the segmented range color model.
	  Color arrowHubColor = Util.getRangeSegmentColor(kpiCellModel.getGraphModel().getSegmentedRangeColorModel(), rvValue, true);	 
	  gc.setColor(arrowHubColor);
      gc.fill(indicatorArea);
      gc.setColor(Color.black);
      gc.draw(indicatorArea);
    }
}

/**
 * Builds a triangular target marker on the band's far edge, pointing into the band at the target's
 * position.
 */
private Area calculateSliderTargetIndicatorArea(Area colorBandArea, double[] segmentValues)
{
  KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
  
  Object actualRole = cellModel.getActualRole();
  NumericVariable targetVariable = dataSource.getTargetVariable(actualRole,0);
  // This returns null, so no target is drawn, when there is no target variable, its value cannot
  // be read, or it lies outside the segment range.
  if( targetVariable == null ) return null;
  double rvValue=0.0d;
  targetVariable.init();
  try {
      rvValue = targetVariable.value.getValue(0);
  } catch(Exception e) {
  	   return null;
  	}
  
  if( isTargetOutOfBounds(rvValue, segmentValues) ) return null;
   
  Rectangle colorSegmentsBounds = colorBandArea.getBounds();
  // resize the indicator according to the size of the color band
  double  targetIndicatorWidth  = Math.min(7, Math.max(3, (colorSegmentsBounds.width/(orientation == 0 ? 205.0d : 23.0d)) * 7.0d));
  double  targetIndicatorHeight = Math.min(8, Math.max(4, (colorSegmentsBounds.width/(orientation == 0 ? 205.0d : 23.0d)) * 8.0d));
  
  int numRange = segmentValues.length - 1;
  double value0 = segmentValues[0];
  double valueN = segmentValues[numRange];
  double delta = valueN - value0;
  // Position along the band, clamped to [0, 1]. A reversed range also works because delta goes
  // negative. For example, segments 0..100 with value 25 give 0.25, and segments 100..0 with value
  // 25 give (25 - 100) / -100 = 0.75.
  double relativePosition = Math.min(Math.max((rvValue - value0)/delta, 0.0d), 1.0d);  //  0<position<1
  
  double yValue = colorSegmentsBounds.getY();
  double rectWidth = colorSegmentsBounds.getWidth();
  double rectHeight = colorSegmentsBounds.getHeight();
  double xValue = colorSegmentsBounds.getX();
  
  Area targetIndicatorArea = new Area();
  
	      double pointerX, pointerY, triangleLeftSideX, triangleRightSideX, triangleLeftSideY, triangleRightSideY; 
	      if( orientation == 0 ) {              // horizontal slider-box and whisker
	         pointerX = Math.max(colorSegmentsBounds.getX(), Math.min(rectWidth*relativePosition + xValue, (colorSegmentsBounds.getX() + colorSegmentsBounds.getWidth())));
	         pointerY = yValue + rectHeight - targetIndicatorHeight;
	         triangleRightSideY = triangleLeftSideY = (yValue + rectHeight);
	         triangleLeftSideX  = pointerX - Math.round(targetIndicatorWidth/2.0d); 
	         triangleRightSideX = pointerX + Math.round(targetIndicatorWidth/2.0d);
	      } else {                                             // vertical
	         pointerX = xValue + rectWidth - targetIndicatorHeight;
	         pointerY = Math.min(yValue + rectHeight, Math.max(yValue + rectHeight - (relativePosition)*rectHeight, yValue));
	         triangleRightSideX = triangleLeftSideX = xValue + rectWidth;
	         triangleRightSideY = pointerY +  Math.round(targetIndicatorWidth/2.0d);
	         triangleLeftSideY =  pointerY -  Math.round(targetIndicatorWidth/2.0d);
	      }
	   
	  Polygon triangle = new Polygon();
	  triangle.addPoint((int)triangleLeftSideX, (int)triangleLeftSideY);
	  triangle.addPoint((int)triangleRightSideX, (int)triangleRightSideY);
	  triangle.addPoint((int)pointerX, (int)pointerY);
	  targetIndicatorArea = new Area(triangle);
  
  return targetIndicatorArea;
}

private boolean isTargetOutOfBounds(double rvValue, double[] segmentValues)
{
  // The last segment value being smaller than the first marks a range that decreases along the
  // axis, so the bounds test swaps ends. An out-of-range target is reported on System.err, and
  // both callers then draw no target.
  boolean reverseRange = segmentValues[segmentValues.length - 1]  <  segmentValues[0];
  boolean outOfBounds  = false;
        if( !reverseRange ) { // normal increasing left to right
            if(rvValue > segmentValues[segmentValues.length - 1] || rvValue < segmentValues[0] )
                outOfBounds = true;
        } else {      // reversed range, decreasing left to right
            if(rvValue > segmentValues[0] || rvValue < segmentValues[segmentValues.length - 1] )
                outOfBounds = true;
        }
        
        if( outOfBounds ) {
            String message = Message.format(RB.getStringResource("KPIChartCell.", "targetOutOfRange.fmt.txt"), new String[]{""+rvValue});
            System.err.println(message);
        }
        return outOfBounds;
}


/**
 * Builds a rectangular target marker centered across the band at the target's position.
 */
private Area calculateBulletGraphTargetIndicatorArea(Area indicatorArea, Area colorBandArea, double[] segmentValues)
{
  KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
  
  Object actualRole = cellModel.getActualRole();
  NumericVariable targetVariable = dataSource.getTargetVariable(actualRole, 0);
  if( targetVariable == null ) return null;
  double rvValue=0.0d;
  targetVariable.init();
  try {
      rvValue = targetVariable.value.getValue(0);
  } catch(Exception e) {
  	   return null;
  	}
  
  if( isTargetOutOfBounds(rvValue, segmentValues) ) return null;
  
  double  targetIndicatorWidthRatio  = 0.6d;
  double  targetIndicatorHeightRatio = 0.71d;
  double  indicatorRatio             = 0.238d;
  
  // Band thickness is taken from the width when orientation is 1 and from the height otherwise,
  // with a floor of 2. For example, a thickness of 21 gives an indicatorWidth of 5 and a target
  // length of round(0.6 * 5) = 3.
  double rectWidth   = (orientation == 1) ? (colorBandArea.getBounds2D().getWidth()) : (colorBandArea.getBounds2D().getHeight());
  double indicatorWidth = Math.round(indicatorRatio * rectWidth);
         indicatorWidth = Math.max(2.0d, indicatorWidth);
  
  int targetIndicatorWidth  = Math.max((int)Math.round(targetIndicatorWidthRatio * indicatorWidth), 2);
  
  Rectangle colorSegmentsBounds = colorBandArea.getBounds();
  int targetIndicatorHeight = (int) Math.round(targetIndicatorHeightRatio * 
		  (orientation == 0 ? 
	      (colorSegmentsBounds.getHeight()) : (colorSegmentsBounds.getWidth()) ));
  
  int numRange = segmentValues.length - 1;
  double value0 = segmentValues[0];
  double valueN = segmentValues[numRange];
  double delta = valueN - value0;
  double relativePosition = Math.min(Math.max((rvValue - value0)/delta, 0.0d), 1.0d);  //  0<position<1
  
  double yValue = colorSegmentsBounds.getY();
  
  rectWidth = colorSegmentsBounds.getWidth() ;
  double rectHeight = colorSegmentsBounds.getHeight() ;
  
  double xValue = colorSegmentsBounds.getX();
  double pointerX, pointerY, pointerWidth, pointerHeight;
  pointerHeight = rectHeight;
  pointerWidth  = rectWidth;

  Area targetIndicatorArea = new Area();
  
  if( orientation == 0 ) { // horizontal bullet graph
	  // note: pointerHeight must match the parity of the color segment's height
	  //       so that it stays centered on the segment.
	  pointerHeight = targetIndicatorHeight;
	  pointerHeight = Math.max(2.0d, pointerHeight);  
	  // The target's thickness must have the same parity as the band's height so that (rectHeight
	  // - pointerHeight) / 2 is a whole number and the rectangle sits exactly centered. For
	  // example, a band 17 high gives round(0.71 * 17) = 12, which is even, so it drops to 11 and
	  // the offset is 3.
	  if( Math.round(pointerHeight % 2.0d) != Math.round(rectHeight % 2.0d) )
		  pointerHeight = pointerHeight - 1.0d;
	  if( pointerHeight < 1.0d )
		  pointerHeight = 2.0d;
      // The target is centered on its position and then clamped so the whole rectangle stays
      // inside the band, even at 0 or 1.
      pointerX = Math.max(colorSegmentsBounds.getX(), Math.min(rectWidth*relativePosition + xValue - targetIndicatorWidth/2.0d, 
    		  (colorSegmentsBounds.getX() + colorSegmentsBounds.getWidth() - targetIndicatorWidth)));
      pointerWidth  = targetIndicatorWidth;
      pointerY = yValue + (int)((rectHeight/2.0d)-(pointerHeight/2.0d));
  } else { // vertical bullet graph
	  pointerWidth = targetIndicatorHeight;
	  pointerWidth = Math.max(2.0d, pointerWidth);  
	  // Same parity rule as the horizontal case, applied across the band's width so the target
	  // stays centered left to right.
	  if( Math.round(pointerWidth % 2.0d) != Math.round(rectWidth % 2.0d) )
		  pointerWidth = pointerWidth - 1.0d;
	  if( pointerWidth < 1.0d )
		  pointerWidth = 2.0d;
	  pointerHeight = targetIndicatorWidth;
      // Screen y grows downward, so position is measured up from the band's bottom. The clamp
      // keeps the target's full length within the band.
      pointerY = Math.min(yValue + rectHeight - targetIndicatorWidth, Math.max(yValue + rectHeight - (relativePosition)*rectHeight -
    		  targetIndicatorWidth/2.0d, yValue));
      pointerX = xValue + (int)((rectWidth/2.0d)-(pointerWidth/2.0d));
  }
  
  Rectangle indicator = new Rectangle((int)pointerX, (int)pointerY, (int)pointerWidth, (int)pointerHeight);
  
  targetIndicatorArea = new Area(indicator);
  
  return targetIndicatorArea;
}

/**
 * Builds either a clipped bar or an arrow for the actual value, depending on the chart type.
 */
private Area calculateBulletGraphIndicatorArea(Area colorSegmentsArea, double[] segmentValues) 
{
  double indicatorRatio = 0.238d;
  

  int numRange = segmentValues.length - 1;
  double value0 = segmentValues[0];
  double valueN = segmentValues[numRange];
  double delta = valueN - value0;
  
  double rvValue = 0.0d;
  KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
  Object actualRole = kpiCellModel.getActualRole();
  NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole,0);
  actualVariable.init();
  try {
      // Any failure to read the value leaves it at 0, which places the indicator at the clamped
      // position for 0.
      rvValue = actualVariable.value.getValue(0);
  } catch(Exception e) {
  	}
  
  double relativePosition = Math.min(Math.max((rvValue - value0)/delta, 0.0d), 1.0d);  //  0<position<1
  
  Rectangle2D colorSegmentsBounds = colorSegmentsArea.getBounds2D();
  
  double yValue = colorSegmentsBounds.getY();
  double rectWidth = colorSegmentsBounds.getWidth();
  double rectHeight = colorSegmentsBounds.getHeight();
  double xValue = colorSegmentsBounds.getX();
  double pointerX, pointerY, pointerWidth, pointerHeight;
  pointerHeight = rectHeight;
  pointerWidth  = rectWidth;
  int kpiType = kpiCellModel.getGraphModel().getKPIChartType();
  
  Area indicatorArea = new Area();
  
  if(kpiType==21002) { // bar indicator
	  
  if( orientation == 0 ) {
	  pointerHeight = Math.round(indicatorRatio * rectHeight);
	  pointerHeight = Math.max(2.0d, pointerHeight);  
      // The bar's thickness is kept at the band height's parity so the bar centers without a
      // half-pixel shift. For example, a band 21 high gives round(0.238 * 21) = 5, which is
      // already odd, so it is kept and the offset is 8.
      if( Math.round(pointerHeight % 2.0d) != Math.round(rectHeight % 2.0d) )
    	  pointerHeight = pointerHeight - 1.0d;
      if( pointerHeight < 1.0d )
    	  pointerHeight = 2.0d;
      pointerX = xValue;
      // The bar grows from the band's left edge. A value at or below the first segment gives zero
      // width.
      pointerWidth = Math.round(rectWidth*relativePosition);
      pointerY = yValue + (int)((rectHeight/2.0d)-(pointerHeight/2.0d));
  } else {
	  pointerWidth = Math.round(indicatorRatio * rectWidth);
	  pointerWidth = Math.max(2.0d, pointerWidth);  
	  if( Math.round(pointerWidth % 2.0d) != Math.round(rectWidth % 2.0d) )
		  pointerWidth = pointerWidth - 1.0d;
	  if( pointerWidth < 1.0d )
		  pointerWidth = 2.0d;
      // The vertical bar grows upward from the band's bottom edge.
      pointerHeight =  Math.round(rectHeight*relativePosition);
      pointerY = yValue + rectHeight - pointerHeight;
      pointerX = xValue + (int)((rectWidth/2.0d)-(pointerWidth/2.0d));
  }
  
  Rectangle indicator = new Rectangle((int)pointerX, (int)pointerY, (int)pointerWidth, (int)pointerHeight);
  
  indicatorArea = new Area(indicator);
  // Clipping to the color band keeps the bar inside the band's actual shape, not just its bounding
  // box.
  indicatorArea.intersect(colorSegmentsArea);
  
  } else { // arrow indicator
	  
      if( orientation == 0 ) { // horizontal
	      Polygon triangle = new Polygon();
	      // The arrow's tip sits 3 pixels inside the band's near edge and its base 11 pixels back
	      // from the tip, 12 pixels across. Its position comes from the clamped relativePosition,
	      // so the tip never leaves the band's span.
	      int pointY   =  (int) yValue + 3;
	      int topY     =  pointY - 11;
	      int pointX   =  (int)(relativePosition*(rectWidth)+xValue);
          triangle.addPoint(pointX - 6, topY);                     // 6 half size of arrow
          triangle.addPoint(pointX + 6, topY);
          triangle.addPoint(pointX, pointY);
          indicatorArea = new Area(triangle); 
      } else { // vertical
    	  Polygon triangle = new Polygon();
          int pointX   =  (int) xValue + 3;
          int topX     =  pointX - 11;
          int pointY   =  (int)(yValue + rectHeight - relativePosition*rectHeight);
          triangle.addPoint(topX, pointY - 6);                     // 6 half size of arrow
          triangle.addPoint(topX, pointY + 6);
          triangle.addPoint(pointX, pointY);
          indicatorArea = new Area(triangle); 
      }
  }
  
  return indicatorArea;
}

    /*
 * Renders a KPI chart cell as a dial or as a horizontal or vertical bullet graph. It reads the
 * actual value from the data source for the actual role.
 */

   /****************************************************************************
   *
   * This method renders color band
   *
   * @param gc the graphics target of the draw process
   * @param colorSegmentsArea the areas for the color segments
   * @param showOutlines <code>TRUE</code> to draw segment boundaries
   * @param showBevels <code>TRUE</code> to draw pushbutton effect
   *
   ***************************************************************************/
   private void renderBulletGraphColorSegments(Graphics2D gc,
                                               Area[] colorSegmentsArea,
                                               boolean showOutlines,
                                               boolean showBevels) {
      KPIChartCellModel cellModel = (KPIChartCellModel)getModel();
      KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();

      // find range segment color:
      Object actualRole = cellModel.getActualRole();
      NumericVariable actualVariable = (NumericVariable)dataSource.getVariable(actualRole, 0);
      actualVariable.init();
      // A missing actual value is treated as 0.0 when choosing the selected segment.
      Double rvValue = new Double(0.0);
      try {
         rvValue = new Double(actualVariable.value.getValue(0));
      } catch (MissingValueException e) {
         // do nothing - value is already set to zero.
      }

      int selectedIndex = Util.getRangeSegmentIndex(rangeModel, rvValue);
      Color[] segmentColors = rangeModel.getSegmentColors();

      for (int i = 0; i < colorSegmentsArea.length; i++) {

         Color segmentColor;
         if (orientation == 0) {
            // Only the segment holding the actual value gets the derived selected color; all the
            // others take their color from the segment color array.
            if (selectedIndex == i)
               segmentColor = Util.getRangeSegmentColor(rangeModel, rvValue, true); // note that selected color is derived from default
            else
               segmentColor = segmentColors[i];
         }
         else { // vertical orientation
            // Vertical drawing walks the areas in reverse, top segment first, because area 0 is
            // the lowest. The color index and the area index are reversed the same way, so each
            // area still gets its own segment color.
            if (selectedIndex == colorSegmentsArea.length - 1 - i)
               segmentColor = Util.getRangeSegmentColor(rangeModel, rvValue, true); // note that selected color is derived from default
            else
               segmentColor = segmentColors[colorSegmentsArea.length - 1 - i];
         }                

         gc.setColor(segmentColor);             
         // This must use the same reversed index as the color choice above, or colors would land
         // on the wrong areas.
         Area colorSegment = colorSegmentsArea[(orientation == 0 ? i : (colorSegmentsArea.length - 1 - i))];
         gc.fill(colorSegment);

         Rectangle segmentBounds = colorSegment.getBounds();
         // For every segment after the first, borders and bevels start one pixel earlier so they
         // overlap the previous segment's edge. Example: the previous segment spans x=20..49 and
         // its outline ends at column 49. This segment starts at x=50 with width 30, so its
         // outline covers 49..79 and the two segments share a single-pixel divider.
         int horizAdjustment = ((i == 0 || orientation != 0) ? 0 : 1);  // adjusting horizontal lines  for borders in between segments
         int vertAdjustment =  ((i == 0 || orientation != 1) ? 0 : 1);    // adjusting vertical lines for borders in between segments

         // The bevels are four 1 px strips per edge, inset one more pixel each time with alpha
         // falling 120, 90, 60, 30. White strips on the top and left give a highlight.
         if (showBevels) {
           Rectangle2D tempRect;

            // Create a bevel-like look
            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 1 - horizAdjustment,
                             segmentBounds.getY() + 1 - vertAdjustment,
                             segmentBounds.getWidth() - 1 + horizAdjustment, 1);
            gc.setColor(new Color(255, 255, 255, 120));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 2 - horizAdjustment,
                             segmentBounds.getY() + 2 - vertAdjustment,
                             segmentBounds.getWidth() - 2 + horizAdjustment, 1);
            gc.setColor(new Color(255, 255, 255, 90));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 3 - horizAdjustment,
                             segmentBounds.getY() + 3 - vertAdjustment,
                             segmentBounds.getWidth() - 3 + horizAdjustment, 1);
            gc.setColor(new Color(255, 255, 255, 60));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 4 - horizAdjustment,
                             segmentBounds.getY() + 4 - vertAdjustment,
                             segmentBounds.getWidth() - 4 + horizAdjustment, 1);
            gc.setColor(new Color(255, 255, 255, 30));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 1 - horizAdjustment, segmentBounds.getY() + 1 - vertAdjustment, 1, segmentBounds.getHeight() - 1 + vertAdjustment);
            gc.setColor(new Color(255, 255, 255, 120));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 2 - horizAdjustment, segmentBounds.getY() + 2 - vertAdjustment, 1, segmentBounds.getHeight() - 2 + vertAdjustment);
            gc.setColor(new Color(255, 255, 255, 90));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 3 - horizAdjustment, segmentBounds.getY() + 3 - vertAdjustment, 1, segmentBounds.getHeight() - 3 + vertAdjustment);
            gc.setColor(new Color(255, 255, 255, 60));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 4 - horizAdjustment, segmentBounds.getY() + 4 - vertAdjustment, 1, segmentBounds.getHeight() - 4 + vertAdjustment);
            gc.setColor(new Color(255, 255, 255, 30));
            gc.fill(tempRect);

            // Dark gray strips on the bottom and right give the matching shadow edge.
            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 1 - horizAdjustment,
                             segmentBounds.getY() + segmentBounds.getHeight() - 1,
                             segmentBounds.getWidth() - 1 + horizAdjustment, 1);
            gc.setColor(new Color(102, 102, 102, 120));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 2 - horizAdjustment,
                             segmentBounds.getY() + segmentBounds.getHeight() - 2,
                             segmentBounds.getWidth() - 2 + horizAdjustment, 1);
            gc.setColor(new Color(102, 102, 102, 90));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 3 - horizAdjustment,
                             segmentBounds.getY() + segmentBounds.getHeight() - 3,
                             segmentBounds.getWidth() - 3 + horizAdjustment, 1);
            gc.setColor(new Color(102, 102, 102, 60));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + 4 - horizAdjustment,
                             segmentBounds.getY() + segmentBounds.getHeight() - 4,
                             segmentBounds.getWidth() - 4 + horizAdjustment, 1);
            gc.setColor(new Color(102, 102, 102, 30));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + segmentBounds.getWidth() - 1,
                             segmentBounds.getY() + 1 - vertAdjustment,
                             1, segmentBounds.getHeight() - 1 + vertAdjustment);
            gc.setColor(new Color(102, 102, 102, 120));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + segmentBounds.getWidth() - 2,
                             segmentBounds.getY() + 2 - vertAdjustment,
                             1, segmentBounds.getHeight() - 2 + vertAdjustment);
            gc.setColor(new Color(102, 102, 102, 90));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + segmentBounds.getWidth() - 3,
                             segmentBounds.getY() + 3 - vertAdjustment,
                            1, segmentBounds.getHeight() - 3 + vertAdjustment);
            gc.setColor(new Color(102, 102, 102, 60));
            gc.fill(tempRect);

            tempRect = new Rectangle2D.Double(segmentBounds.getX() + segmentBounds.getWidth() - 4,
                             segmentBounds.getY() + 4 - vertAdjustment,
                            1, segmentBounds.getHeight() - 4 + vertAdjustment);
            gc.setColor(new Color(102, 102, 102, 30));
            gc.fill(tempRect);
         }

         if (showOutlines) {
            gc.setColor(new Color(102, 102, 102)); // Outlines darkbackground 
            Rectangle colorSegmentBounds = colorSegment.getBounds();
            gc.drawRect((int)colorSegmentBounds.getX() - horizAdjustment, (int)colorSegmentBounds.getY() - vertAdjustment,
                        (int)colorSegmentBounds.getWidth() + horizAdjustment - 1, (int)colorSegmentBounds.getHeight() - 1 + vertAdjustment);
         }
      }
   }

   /****************************************************************************
   *
   * Calculate bullet graph segment bounds for range segments.
   * Note that the returned area at index 0 is lowest (lowerbound) and the last one is highest.
   * Also note that for horizontal orientation, the scale is drawn from value0 at left to valueN at right.
   *             for vertical orientation, the scale is drawn from value0 at bottom to valueN at top.
   *
   * segmentValues[j] = begin value of segment j (0 <= j < segmentValues.length) in measure space
   *
   * @param gc            - graphics used to measure the range labels
   * @param segmentValues - array of segment values.
   * @param colorBandArea - area of the whole color band
   *
   ***************************************************************************/
   private Area[] calculateBulletGraphSegmentsArea(Graphics2D gc, double[] segmentValues, Area colorBandArea) {
      KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
      Font labelsFont = kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
      gc.setFont(labelsFont);
      FontMetrics fontMetrics = gc.getFontMetrics();
      double labelHeight = fontMetrics.getHeight() - fontMetrics.getLeading() - fontMetrics.getDescent();
      FontRenderContext frc = gc.getFontRenderContext();
      Rectangle colorRect = colorBandArea.getBounds();

      // if we have n growth segments, we have n+1 data values
      int numRange = segmentValues.length - 1;
      Area[] colorSegmentsArea = new Area[numRange];
      double colorBandWidth = colorRect.getWidth();
      double xValue = colorRect.getX();
      // In vertical orientation the scale grows upward, so the first segment starts at the bottom
      // of the band.
      double yValue = ((orientation == 0) ? colorRect.getY() : (colorRect.getY() + colorRect.getHeight())); // all segments are always drawn from x , y
      double colorBandHeight = colorRect.getHeight();
      double xStart = xValue;
      double yStart = colorRect.getY();
      double yEnd = colorRect.getY() + colorBandHeight;

      // obtain delta between first and last value
      double value0 = segmentValues[0];
      double valueN = segmentValues[numRange];
      String formattedValueN = formattedSegmentValues[numRange];
      double delta = valueN - value0;

      // This flag is reset on every call. One segment too small for its labels turns off middle
      // labels for the whole graph. calculateDialLabelInsets also reads it to decide the top
      // inset.
      showMiddleRangeLabels = true;   // we will check below if the middle range label values fit into rect for color band
      for (int i = 0; i < numRange; i++) {
         valueN = segmentValues[i+1];
         formattedValueN = formattedSegmentValues[i+1];
         String formattedValueMin = formattedSegmentValues[i];
         // This is the fraction of the scale from value0 to the segment's upper bound. Example:
         // values {0, 40, 100} on a 200 px band put the first boundary at xStart+80, and the last
         // segment ends at the band edge.
         double relativeWidth = (valueN - value0) / delta;

         // Both positions are computed on every pass, but only the one for the current orientation
         // is used. They are rounded to whole pixels.
         double xMax = (xStart + Math.round(relativeWidth * colorBandWidth));
         double yMin = yEnd - Math.round(relativeWidth * colorBandHeight);
         // next, add clipping shape
         Rectangle leftRect = new Rectangle();
         Rectangle rightRect = new Rectangle();
         if (orientation == 0) {
            // Subtracting everything before the segment start and everything from xMax onward
            // leaves this segment's slice. The rectangles are padded 2 px beyond the band on each
            // side so the band's edges are fully cut.
            leftRect.setRect(xStart, yValue-2, (xValue-xStart), colorBandHeight+4);
            // for last box, span all of the available space instead of just the integerized position.
            if (i == numRange - 1) xMax = colorBandArea.getBounds2D().getX() + colorBandArea.getBounds2D().getWidth();
            rightRect.setRect(xMax, yValue-2, colorBandWidth+4, colorBandHeight+4);
         }
         else {
            leftRect.setRect(xStart-2, yStart, colorBandWidth+4, (yMin - yStart));
            // for last box, span all of the available space instead of just the integerized position.
            if (i == numRange - 1) yValue = colorBandArea.getBounds().getY() + colorBandArea.getBounds().getHeight();
            rightRect.setRect(xStart-2, yValue, colorBandWidth+4, colorBandHeight+4);
         }
         // set color segment shape
         Area segmentArea = new Area(colorBandArea);
         segmentArea.subtract(new Area(leftRect));
         segmentArea.subtract(new Area(rightRect));

         //for labels
         Object actualRole = kpiCellModel.getActualRole();
         NumericVariable actualVariable = (NumericVariable)dataSource.getVariable(actualRole, 0);
         actualVariable.init();
         Format formatter = actualVariable.getJavaFormat();
         if (formatter == null) formatter = new DecimalFormat(new String("#0.##"));
                                                       
         if (orientation == 0) {
             // update horizontal segmentArea by range label width (width spanning two middle segments is not allowed to overlap shape width)
             double labelWidth = fontMetrics.stringWidth(formattedValueN)/2.0 + fontMetrics.stringWidth(formattedValueMin)/2.0;
             if (labelWidth > segmentArea.getBounds().getWidth()) showMiddleRangeLabels = false;
             xValue = xMax; // reset next start for horizontal
             colorSegmentsArea[i] = segmentArea;
         }
         else {
             // update vertical segmentArea by range label height
             double labelHeightForward  = labelsFont.createGlyphVector(frc, formattedValueN).getVisualBounds().getHeight();
             double labelHeightReverse = labelsFont.createGlyphVector(frc, formattedValueMin).getVisualBounds().getHeight();
             // Both labels at a boundary plus a 2 px gap. Only half of this must fit inside the
             // segment height, matching the centered-label rule for horizontal.
             labelHeight = labelHeightForward + labelHeightReverse + 2;  // total height is height of both labels at a boundary plus 2 pixels between labels
             yValue = yMin; // reset next start for vertical
             if ((labelHeight / 2.0) > segmentArea.getBounds().getHeight()) showMiddleRangeLabels = false;
             colorSegmentsArea[i] = segmentArea;
         }
      }

      return colorSegmentsArea;
   }

   /**
    * This values are used to blur the shadow.
    */
   private static float[] getShadowKernel(int radius) {
      // Builds a (2r+1) x (2r+1) Gaussian kernel stored row by row, with sigma = r/3. Example: r=3
      // gives 49 weights with sigma 1.
      float[] kernel = new float[(radius * 2 + 1) * (radius * 2 + 1)];
      double sum = 0;
      final int w = 2 * radius + 1;
      final double deviation = radius / 3.0;
      final double devSqr2 = 2 * Math.pow(deviation, 2);
      final double piDevSqr2 = Math.PI * devSqr2;
      for (int i = 0; i < w; i++) {
         for (int j = 0; j < w; j++) {
            kernel[i * w + j] =
                (float) (Math.pow(Math.E, -((j - radius) * (j - radius) + (i - radius) * (i - radius)) / devSqr2) / piDevSqr2);
            sum += kernel[i * w + j];
         }
      }

      // normalize the kernel so that its values sum up to 1
      for (int i = 0; i < w; i++) {
         for (int j = 0; j < w; j++) {
            kernel[i * w + j] = (float)(kernel[i * w + j] / sum);
         }
      }
      return kernel;
   }

   /****************************************************************************
   * Render bullet graph backdrop
   ****************************************************************************/
   private void renderBulletGraphBackdrop(Graphics2D gc, Rectangle drawSpace, Area backdropArea) {
      Rectangle backdropBounds = backdropArea.getBounds();
      Rectangle2D tempRect;

      // Render shadow first
      if (show3DElements) {
         renderShadow(gc, drawSpace, new Area(backdropBounds), Color.LIGHT_GRAY);
      }

      // Draw all else on top
      gc.setColor(new Color(153, 153, 153));
      // Width and height are reduced by 1 because drawRect strokes to x+width, so the outline
      // stays inside the bounds.
      gc.drawRect((int)backdropBounds.getX(), (int)backdropBounds.getY(), (int)backdropBounds.getWidth()-1, (int)backdropBounds.getHeight()-1);

      tempRect = backdropArea.getBounds();
      // Each inner frame is inset 1 px on each side and drawn lighter (153, then 191, then 228).
      // Because draw() also strokes to x+width, the width shrinks by 3 here and by 2 for the next
      // frame.
      tempRect = new Rectangle2D.Double(tempRect.getX()+1, tempRect.getY()+1,
          tempRect.getWidth()-3, tempRect.getHeight()-3);
      gc.setColor(new Color(191, 191, 191));
      gc.draw(tempRect);

      tempRect = new Rectangle2D.Double(tempRect.getX()+1, tempRect.getY()+1,
          tempRect.getWidth()-2, tempRect.getHeight()-2);
      gc.setColor(new Color(228, 228, 228));
      gc.draw(tempRect);
   }

   /****************************************************************************
   * Calculate bullet graph backdrop area.
   ****************************************************************************/  
   private Area calculateBulletGraphBackdropArea(Area colorSegmentsArea) {
      Rectangle segmentBounds = colorSegmentsArea.getBounds();
      Rectangle backdropRect = new Rectangle();
      // The 3 px pad matches backdropSize and the 3 px offset applied to the band in
      // calculateBulletGraphColorBandArea. Without a border, the backdrop is just the band bounds.
      backdropRect.setRect(segmentBounds.getX()-3, segmentBounds.getY()-3, segmentBounds.getWidth()+6, segmentBounds.getHeight()+6);
      Area backdropArea = new Area(backdropRect);
      if (!showBorder) backdropArea = new Area(segmentBounds);
      return backdropArea;
   }

   /****************************************************************************
   * Calculate bullet graph color band area.
   ****************************************************************************/  
   private Area calculateBulletGraphColorBandArea(Rectangle drawSpace) {
      Rectangle colorRect = new Rectangle();
      // Adjust drawing by 10 pixels for shadows if necessary
      double bandWidth, bandHeight;
      // With 3D elements, 5 px per side is reserved for the shadow. Otherwise 3 px per side is
      // reserved for the border, or nothing.
      int shadowSize = 5;
      int backdropSize = 3;
      if (orientation == 0) {
          bandWidth = (show3DElements ? (drawSpace.width - 2*shadowSize) : (showBorder ? (drawSpace.width - 2*backdropSize) : drawSpace.width));
          // The thickness follows the length through ratio, with 2 px kept out of the ratio.
          // Example: length 202 with ratio 10 gives a thickness of 22.
          bandHeight = (int)Math.round((bandWidth-2)/ratio+2);
      }
      else {
         bandHeight = (show3DElements ? (drawSpace.height - 2*shadowSize) : (showBorder ? (drawSpace.height - 2*backdropSize) : drawSpace.height));
         bandWidth = (int)Math.round((bandHeight-2)/ratio+2);
      }
      if (showBorder) {
         // This offset leaves room for the 3 px backdrop frame drawn around the band.
         colorRect = new Rectangle((int)(3+drawSpace.getX()), (int)(3+drawSpace.getY()), (int)bandWidth, (int)bandHeight);
      }
      else {
         colorRect = new Rectangle((int)drawSpace.getX(), (int)drawSpace.getY(), (int)bandWidth, (int)bandHeight);
      }
      return new Area(colorRect);
   }

   /****************************************************************************
   *
   * @param kpiModel the chart model
   * @param segmentValues the segment values
   * @return Calculate space allocated for the labels.
   ****************************************************************************/
   private Insets calculateDialLabelInsets(Graphics2D gc, Rectangle drawSpace, 
                                           KPIChartModel kpiModel, double[] segmentValues, 
                                           double idealWidth, double idealHeight) {

      // This overload always passes true for determineVisibleText, so label visibility may be
      // switched off.
      return calculateDialLabelInsets(gc, drawSpace, kpiModel, segmentValues, 
                                      idealWidth, idealHeight, true);
   }

   /****************************************************************************
   *
   * @param kpiModel the chart model
   * @param segmentValues the segment values
   * @return Calculate space allocated for the labels.
   ****************************************************************************/
   private Insets calculateDialLabelInsets(Graphics2D gc, Rectangle drawSpace,
                                           KPIChartModel kpiModel,
                                           double[] segmentValues,
                                           double idealWidth, double idealHeight,
                                           boolean determineVisibleText) {

      Insets maxTextInsets = new Insets(0,0,0,0);

      // if there is no need for labels, we will set to zero the values in the insets.
      if (! (showRangeLabels || showValueLabel) ) return maxTextInsets;

      Font labelsFont = kpiModel.getRangeValueTextStyle().getFont();
      KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
      Object actualRole = kpiCellModel.getActualRole();
      NumericVariable actualVariable = (NumericVariable)dataSource.getVariable(actualRole, 0);
      actualVariable.init();
      Format formatter = actualVariable.getJavaFormat();
      if (formatter == null) formatter = new DecimalFormat(new String("#0.##"));

      gc.setFont(labelsFont);
      String firstRangeLabel = formattedSegmentValues[0];
      String lastRangeLabel = formattedSegmentValues[segmentValues.length-1];

      FontMetrics fontMetrics = gc.getFontMetrics();
      rangeLabelHeight = Math.round(fontMetrics.getHeight() - fontMetrics.getLeading() - fontMetrics.getDescent());
      int firstLabelWidth = fontMetrics.stringWidth(firstRangeLabel);
      int lastLabelWidth = fontMetrics.stringWidth(lastRangeLabel);
      double maxLabelWidth = Math.max(firstLabelWidth, lastLabelWidth);

      // This stores one measured width per segment value for later label placement. The ends are
      // set first and the loop fills only the middle entries.
      rangeLabelWidths = new double[segmentValues.length];
      int rangeLabelSpacing = 3;   // a few pixels between label and dial to make it stand out a bit
      rangeLabelWidths[0] = firstLabelWidth;
      rangeLabelWidths[rangeLabelWidths.length - 1] = lastLabelWidth;

      for (int i=1; i < segmentValues.length-1; i++) {
         String rangeLabel = formattedSegmentValues[i];
         rangeLabelWidths[i] = fontMetrics.stringWidth(rangeLabel);
         maxLabelWidth = Math.max(maxLabelWidth, rangeLabelWidths[i]);
      }

      // reset labels font and height if kpi value label also present.
      Font valueFont = kpiModel.getActualValueTextStyle().getFont();
      gc.setFont(valueFont);
      fontMetrics = gc.getFontMetrics();
      // height of the actual value label
      int valueHeight = fontMetrics.getHeight() - fontMetrics.getLeading() - (int)(0.25 * fontMetrics.getDescent());
      int valueLabelSpace = 5; // a few pixels between label and dial to make it stand out a bit

      // Need at least the space between minimum and maximum values to display range labels.
      if (determineVisibleText == true && drawSpace.width < firstLabelWidth + lastLabelWidth + 2) {
         showRangeLabels = false;
      }

      // determine if our graph graph space if smaller than range labels + value label
      int smallestGraphWidth = 28; // minimum size in pixels for KPI without labels
      // Scale the minimum height by the ideal aspect ratio so that the check also works
      // when the graph is TALLER than it is wide.
      int smallestGraphHeight = (int)(smallestGraphWidth * (idealHeight/idealWidth));

      // If the dial and the value label cannot both fit, every label is hidden and zero insets are
      // returned.
      if (determineVisibleText == true && (drawSpace.height - smallestGraphHeight) < (valueHeight + valueLabelSpace) ) {
          showRangeLabels = false;
          showValueLabel = false;
          return maxTextInsets; // return zero margins - no labels will be displayed.
      }

      if (showRangeLabels) {
         maxTextInsets.left = (int)(maxLabelWidth + rangeLabelSpacing);
         maxTextInsets.right = (int)(maxLabelWidth + rangeLabelSpacing);
         maxTextInsets.bottom = (int)Math.ceil(rangeLabelHeight + rangeLabelSpacing);
         if (showMiddleRangeLabels) maxTextInsets.top = (int)Math.ceil(rangeLabelHeight + rangeLabelSpacing);
      } else {
         maxTextInsets.left = 0;
         maxTextInsets.right = 0;
         maxTextInsets.bottom = 0;
      }
      if (showValueLabel) {
         // add the value label below range labels if both are required
         valueLabelSpace = Math.max(maxTextInsets.bottom, valueLabelSpace);
         maxTextInsets.bottom = valueHeight + valueLabelSpace;
      }

      return maxTextInsets;
   }

   /****************************************************************************
   *
   * @param kpiModel the chart model
   * @param segmentValues the segment values
   * @return Calculate space allocated for the labels.
   ****************************************************************************/
   private Insets calculateBulletGraphLabelInsets(Graphics2D gc, Rectangle drawSpace, KPIChartModel kpiModel, double[] segmentValues){
      // This overload passes true as the final argument.
      return calculateBulletGraphLabelInsets(gc, drawSpace, kpiModel, segmentValues, true);
   } // get this from model

    // Returns the Insets around a bullet graph where the labels exist and need
    // to be drawn
    private Insets calculateBulletGraphLabelInsets(Graphics2D gc, Rectangle drawSpace, KPIChartModel kpiModel, double[] segmentValues, boolean determineLabelVisibility) {
        Insets textInsets = new Insets(0, 0, 0, 0);
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        int kpiType = kpiCellModel.getGraphModel().getKPIChartType();

        // add padding on all edges for bullet graphs
        if (kpiType == 21003) {
            if (orientation == 0) {
                textInsets = new Insets(5, 6, 0, 6);
            } else {
                if (showRangeLabels || showValueLabel) {
                    textInsets = new Insets(6, 5, 0, 6);
                } else {
                    textInsets = new Insets(6, 5, 4, 6); // no labels, pad the bottom
                }
            }
        }
        // With neither label shown, only the padding above is returned and no fonts are measured.
        if (!showRangeLabels && !showValueLabel) {
            return textInsets;
        }

        Font labelsFont = kpiModel.getRangeValueTextStyle().getFont();
        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource
                .getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();

        if (formatter == null) {
            formatter = new DecimalFormat(new String("#0.##"));
        }

        gc.setFont(labelsFont);
        // measure the range labels
        String firstRangeLabel = formattedSegmentValues[0];
        // formattedSegmentValues must be non-null and at least as long as segmentValues whenever
        // this line is reached.
        String lastRangeLabel = formattedSegmentValues[segmentValues.length - 1];
        FontMetrics fontMetrics = gc.getFontMetrics();
        // Height minus leading gives ascent plus descent, the space one line of label text needs.
        int labelHeight = showRangeLabels ? fontMetrics.getHeight() - fontMetrics.getLeading() : 0;
        int firstLabelWidth = showRangeLabels ? fontMetrics.stringWidth(firstRangeLabel) : 0;
        int lastLabelWidth = showRangeLabels ? fontMetrics.stringWidth(lastRangeLabel) : 0;

        // measure the value label
        Font valueFont = kpiModel.getActualValueTextStyle().getFont();
        gc.setFont(valueFont);
        fontMetrics = gc.getFontMetrics();
        // A quarter of the descent is also trimmed; e.g. descent 4 removes 1 px.
        int valueHeight = showValueLabel ? fontMetrics.getHeight() - fontMetrics.getLeading()
                - (int) (0.25 * fontMetrics.getDescent()) : 0;
        String valueLabel = getValueLabel(true);
        int valueWidth = showValueLabel ? fontMetrics.stringWidth(valueLabel) : 0;
        int tickMarkLength = 6;
        int tickMarkSpace = 2;
        int valueLabelSpace = showValueLabel ? 7 : 0;

        if (orientation == 0) {
            if (determineLabelVisibility) {
                // if first and last labels don't fit, disable them
                if (drawSpace.width + 2 < firstLabelWidth + lastLabelWidth) {
                    showRangeLabels = false;
                }
                // if range labels + gap + value label + gap don't fit, disable range labels
                if (drawSpace.height - 17 < labelHeight + tickMarkLength + tickMarkSpace + valueHeight + valueLabelSpace) {
                    showRangeLabels = false;
                }
                // if the value label doesn't fit, disable it and the range labels
                if (drawSpace.height - 7 < valueHeight + valueLabelSpace) {
                    showValueLabel = false;
                    showRangeLabels = false;
                }
            }
            if (showRangeLabels) {
                // keep the first and last labels, centred on the end ticks, inside the drawing area
                int indicatorSpace = 4 + (showBorder ? 3 : 0);
                // End labels are centred on the end ticks, so half their width hangs outside; e.g.
                // a 30 px label needs 15 px, but never less than 4 px, or 7 px with a border.
                textInsets.left = Math.max(indicatorSpace, (int) Math.ceil(firstLabelWidth / 2.0));
                textInsets.right = Math.max(indicatorSpace, (int) Math.ceil(lastLabelWidth / 2.0));
                // Room for the label plus a 6 px tick and a 2 px gap.
                textInsets.bottom = (int) Math.ceil(labelHeight + tickMarkLength + tickMarkSpace);
            }
            if (showValueLabel) {
                textInsets.top = valueHeight + valueLabelSpace;
            } else {
                // leave room on top for the selection thumb indicator
                textInsets.top = (kpiType == 21003) ? 8 : 0;
            }
        } else {
            // vertical orientation
            // find the max length of range labels if they are to be drawn, to be used below as needed.
            int rightRangeLabelBuffer = 0;
            if (showRangeLabels) {
                rightRangeLabelBuffer = Math.max(firstLabelWidth, lastLabelWidth);
                // range labels on the right
                gc.setFont(labelsFont);
                fontMetrics = gc.getFontMetrics();
                // Stops before the last value because lastLabelWidth already covers it.
                for (int i = 0; i < segmentValues.length - 1; i++) {
                    String rangeLabel = formattedSegmentValues[i];
                    int thisLabelWidth = fontMetrics.stringWidth(rangeLabel);
                    rightRangeLabelBuffer = (int) Math.ceil(Math.max(rightRangeLabelBuffer, thisLabelWidth));
                }
                rightRangeLabelBuffer = rightRangeLabelBuffer + tickMarkLength + tickMarkSpace;
            }
            if (determineLabelVisibility) {
                // if first and last labels don't fit, disable them
                if (drawSpace.height + 2 < labelHeight * 2.0) {
                    showRangeLabels = false;
                }
                // if range labels (right side) don't fit, disable range labels
                if (drawSpace.width - 17 < rightRangeLabelBuffer) {
                    showRangeLabels = false;
                }
                // if range values height + gap + value label + gap don't fit, disable range values
                if (drawSpace.height - valueHeight - valueLabelSpace - labelHeight < 69) {
                    showRangeLabels = false;
                }
                if (drawSpace.width < valueWidth) {
                }
                // if the value label doesn't fit, disable it and the range labels
                if (drawSpace.height - 50 < valueHeight + valueLabelSpace) {
                    showValueLabel = false;
                    showRangeLabels = false;
                }
            }
            // Chart type 21002 gets no left padding; every other type gets 8 px.
            textInsets.left = kpiType == 21002 ? 0 : 8;
            if (showRangeLabels) {
                // range labels on the right
                textInsets.right = rightRangeLabelBuffer;
                // centre the first and last labels on the end ticks
                textInsets.top = (int) Math.ceil(labelHeight / 2.0);
                textInsets.bottom = (int) Math.ceil(labelHeight / 2.0);
            } else if (kpiCellModel.getGraphModel().getKPIChartType() == 21003) {
                textInsets.right = 8;
                textInsets.top = 6;
                textInsets.bottom = 6;
            } else {
                textInsets.right = 0;
                textInsets.top = 0;
                textInsets.bottom = 0;
            }
            if (showValueLabel) { // extra padding that goes around the value label
                // The value label sits below, taking at least 7 px of padding; e.g. with bottom 6
                // from the range labels this gives 7 + valueHeight.
                textInsets.bottom = Math.max(textInsets.bottom, valueLabelSpace) + valueHeight;
            }
        }
        return textInsets;
    }

    // Returns the label insets for skinnable bullet graphs
    private Insets calculateSkinnableBulletGraphLabelInsets(Graphics2D gc, Rectangle drawSpace,
            double[] segmentValues, ImageIcon shadowIcon, ImageIcon effectsIcon, double scaleFactor,
            int minGraphWidth, int minGraphHeight) {
        Insets textInsets = new Insets(0, 0, 0, 0);
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource
                .getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();

        if (formatter == null) {
            formatter = new DecimalFormat(new String("#0.##"));
        }

        if (showRangeLabels) {
            Font labelsFont = kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
            gc.setFont(labelsFont);
            // measure the range labels
            FontMetrics fontMetrics = gc.getFontMetrics();
            String firstRangeLabel = formattedSegmentValues[0];
            String lastRangeLabel = formattedSegmentValues[segmentValues.length - 1];
            int firstLabelWidth = fontMetrics.stringWidth(firstRangeLabel);
            int lastLabelWidth = fontMetrics.stringWidth(lastRangeLabel);
            int labelHeight = fontMetrics.getHeight() - fontMetrics.getLeading();

            if (orientation == 0) {
                //padding on the bottom for ticks and labels
                textInsets.bottom = labelHeight + 2;
                // let the first and last labels extend past the gauge edges only as far as the shadow does not cover them
                double horizontalOverhang = scaleFactor * ((shadowIcon.getIconWidth() - effectsIcon.getIconWidth()) / 2.0);
                textInsets.left = 1 + (int) Math.round(Math.max(0, -(horizontalOverhang - firstLabelWidth / 2.0)));
                textInsets.right = 1 + (int) Math.round(Math.max(0, -(horizontalOverhang - lastLabelWidth / 2.0)));
                // check for size
                if (drawSpace.height - textInsets.bottom < minGraphWidth) {
                    showRangeLabels = false;
                    textInsets.bottom = 0;
                    textInsets.left = 0;
                    textInsets.right = 0;
                } else if (drawSpace.width - textInsets.left - textInsets.right < minGraphHeight) {
                    showRangeLabels = false;
                    textInsets.bottom = 0;
                    textInsets.left = 0;
                    textInsets.right = 0;
                }
            } else {
                // vertical orientation
                // find the max length of range labels if they are to be drawn, to be used below as needed.
                int rightRangeLabelBuffer = Math.max(firstLabelWidth, lastLabelWidth);
                // range labels on the right
                gc.setFont(labelsFont);
                fontMetrics = gc.getFontMetrics();
                for (int i = 0; i < segmentValues.length - 1; i++) {
                    String rangeLabel = formattedSegmentValues[i];
                    int thisLabelWidth = fontMetrics.stringWidth(rangeLabel);
                    rightRangeLabelBuffer = (int) Math.ceil(Math.max(rightRangeLabelBuffer, thisLabelWidth));
                }
                textInsets.right = rightRangeLabelBuffer + 2;
                // let the first and last labels extend past the gauge edges only as far as the shadow does not cover them
                FontRenderContext frc = gc.getFontRenderContext();
                Rectangle2D firstLabelBounds = labelsFont.createGlyphVector(frc, firstRangeLabel).getVisualBounds();
                Rectangle2D lastLabelBounds = labelsFont.createGlyphVector(frc, lastRangeLabel).getVisualBounds();
                double verticalOverhang = scaleFactor * ((shadowIcon.getIconHeight() - effectsIcon.getIconHeight()) / 2.0);
                // Glyph visual bounds give the inked height of the label, which is tighter than
                // the font metrics used for horizontal layout.
                textInsets.top = textInsets.top + 2 + (int) Math.round(Math.max(0, -(verticalOverhang - firstLabelBounds.getHeight() / 2.0)));
                textInsets.bottom = textInsets.bottom + 2 + (int) Math.round(Math.max(0, -(verticalOverhang - lastLabelBounds.getHeight() / 2.0)));
                // check for sizes
                if (drawSpace.width - textInsets.right < minGraphWidth) {
                    showRangeLabels = false;
                    textInsets.bottom = 0;
                    textInsets.right = 0;
                    textInsets.top = 0;
                } else if (drawSpace.height - textInsets.top - textInsets.bottom < minGraphHeight) {
                    showRangeLabels = false;
                    textInsets.top = 0;
                    textInsets.bottom = 0;
                    textInsets.right = 0;
                }
            }
        }
        if (showValueLabel) {
            int valuePadding = 2;
            Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
            gc.setFont(valueFont);
            FontMetrics fontMetrics = gc.getFontMetrics();
            int valueHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
            // If the value label leaves too little room, range labels are dropped first and the
            // value label is tried alone; it is dropped only if it still does not fit by itself.
            if (orientation == 0) {
                textInsets.top = textInsets.top + valueHeight + valuePadding;
                if (drawSpace.height - textInsets.top - textInsets.bottom < minGraphWidth) {
                    if (showRangeLabels) {
                        showRangeLabels = false;
                        textInsets.bottom = 0;
                        textInsets.left = 0;
                        textInsets.right = 0;
                        // The top inset is rebuilt from the value label alone, discarding any room
                        // that the range labels had added.
                        textInsets.top = valueHeight + valuePadding;
                        if (drawSpace.height - textInsets.top < minGraphWidth) { // no label fits
                            showValueLabel = false;
                            textInsets.top = 0;
                        }
                    } else {
                        showValueLabel = false;
                        textInsets.top = 0;
                    }
                }
            } else //vertical
            {
                // Vertical layout places the value label below the gauge with wider padding.
                valuePadding = 5;
                textInsets.bottom = textInsets.bottom + valueHeight + valuePadding;
                if (drawSpace.height - textInsets.top - textInsets.bottom < minGraphHeight) {
                    if (showRangeLabels) {
                        showRangeLabels = false;
                        textInsets.top = 0;
                        textInsets.left = 0;
                        textInsets.right = 0;
                        textInsets.bottom = valueHeight + valuePadding;
                        if (drawSpace.height - textInsets.bottom < minGraphHeight) { // no label fits
                            showValueLabel = false;
                            textInsets.bottom = 0;
                        }
                    } else {
                        showValueLabel = false;
                        textInsets.bottom = 0;
                    }
                }
            }
        }
        return textInsets;
    }

    private Insets calculateSpeedometerLabelInsets(Graphics2D gc, Rectangle drawSpace) {

        Insets textInsets = new Insets(0, 0, 0, 0);
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        int kpiType = kpiCellModel.getGraphModel().getKPIChartType();

        if (!showValueLabel) {
            return textInsets;
        }
        // Chart type 21004 reserves room for the value label only when magnitude adjustment is on
        // and factor is not 1; otherwise no insets are reserved even though showValueLabel stays
        // true.
        if ((kpiType == 21004) && !(kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled() && factor != 1.0)) {
            return textInsets;
        }

        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource
                .getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();

        if (formatter == null) {
            formatter = new DecimalFormat(new String("#0.##"));
        }

        Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
        gc.setFont(valueFont);
        FontMetrics fontMetrics = gc.getFontMetrics();
        int valueHeight = fontMetrics.getHeight() - fontMetrics.getLeading()
                - (int) (0.25 * fontMetrics.getDescent());
        int valueLabelSpace = 4;
        // Type 21004 keeps 79 px for the gauge and other types 53 px; if the value label does not
        // fit as well, it is switched off and empty insets are returned.
        if (drawSpace.height - (kpiType == 21004 ? 79 : 53) < valueHeight + valueLabelSpace) {
            showValueLabel = false;
            return textInsets;
        }
        textInsets.bottom = valueHeight + valueLabelSpace;
        return textInsets;
    }

    /**
     * returns the segmented values as needed by the various gauge drawing routines 
     * @return
     */
    protected double[] getSegmentValues() {
        final KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
        final KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();
        SegmentedRangeModel segmentModel = rangeModel.getSegmentedRangeModel();
        double[] rangeSegmentValues = segmentModel.getSegmentedRange();
        int numRange = rangeSegmentValues.length;
        // A new array of the same length is returned, so callers never write into the model's
        // segment array. An empty range array throws at index 0; with one value, the first and
        // last slots are the same entry.
        double[] labelValue = new double[numRange];
        double value0 = rangeSegmentValues[0];
        double valueN = rangeSegmentValues[numRange - 1];
        labelValue[0] = value0;
        labelValue[labelValue.length - 1] = valueN;
        // copy
        for (int i = 1; i < numRange - 1; i++) {
            labelValue[i] = rangeSegmentValues[i];
        }
        return labelValue;
    }

    /**
     * return preferred dimensions for the chart type
     */
    @Override
    public Dimension getPreferredSize() {
        final KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
        int type = cellModel.getGraphModel().getKPIChartType();
        int chartWidth = 200;
        int chartHeight = 200;
        double[] values = getSegmentValues();
        int orientation = cellModel.getGraphModel().getOrientation();
        boolean show3Delements = cellModel.getGraphModel().getSkin() == 12301;

        // A 2x2 image supplies a Graphics2D only for font measurement.
        Graphics2D gc = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB).createGraphics();

        //reset instance variables for showing labels
        showRangeLabels = cellModel.getGraphModel().getRangeValueTextStyle().isVisible();
        showValueLabel = cellModel.getGraphModel().getActualValueTextStyle().isVisible();

        // Formatted labels are built once and reused while the field stays non-null.
        if (this.formattedSegmentValues == null) {
            // reformat
            this.formattedSegmentValues = getFormattedSegmentValues(getSegmentValues());
        }

        if ((type == 21002) || (type == 21003)) {
            // A 500x500 space with visibility checks off measures the labels at full size, so the
            // preferred size never hides them.
            Insets labelInsets = calculateBulletGraphLabelInsets(gc, new Rectangle(500, 500), cellModel.getGraphModel(), values, false);
            chartWidth = 160;
            chartHeight = 35;
            // Orientation 1 swaps the defaults, giving 35 x 160.
            if (orientation == 1) {
                //swap:
                int tempWidth = chartWidth;
                chartWidth = chartHeight;
                chartHeight = tempWidth;
            }
            // When the skin is 12301, at least 4 px is added on the right and bottom.
            chartWidth += labelInsets.left + Math.max(show3Delements ? 4 : 0, labelInsets.right);
            chartHeight += labelInsets.top + Math.max(show3Delements ? 4 : 0, labelInsets.bottom);
        } else if (type == 21004) {
            chartWidth = 181;
            chartHeight = 181;
        } else if ((type == 21005) || (type == 21006)) {
            chartWidth = 181;
            chartHeight = 137;
        } else if (type == 21000) {
            Insets labelInsets = calculateDialLabelInsets(gc, new Rectangle(500, 500), cellModel.getGraphModel(), values, 85.0, 85.0, false);
            chartWidth = 90;
            chartHeight = 90;
            chartWidth += labelInsets.left + Math.max(show3Delements ? 4 : 0, labelInsets.right);
            chartHeight += labelInsets.top + Math.max(show3Delements ? 4 : 0, labelInsets.bottom);
        } else if (type == 21001) {
            Insets labelInsets = calculateTrafficLightLabelInsets(gc, cellModel.getGraphModel());
            int numRanges = values.length - 1;
            int trafficlightReservedDiameterHorizontal = 64;
            int trafficlightSeperatorHorizontal = 11;
            int trafficlightStartendPaddingHorizontal = 19;
            double trafficlightReservedDiameterVertical = 47.0;
            double gaugeHScalingFactor = 0.5;
            chartHeight = (int) Math.round(trafficlightReservedDiameterVertical) + (show3Delements ? 10 : 5);
            // E.g. 3 ranges: (2*19 + 64*3 + 11*2) * 0.5 = 126 px wide; height is 47 plus 5, or
            // plus 10 when the skin is 12301.
            chartWidth = (int) Math.round((2 * trafficlightStartendPaddingHorizontal + trafficlightReservedDiameterHorizontal * numRanges + trafficlightSeperatorHorizontal * (numRanges - 1)) * gaugeHScalingFactor);
            // Orientation 1 or 10200 turns the lights into a column by swapping width and height.
            if ((orientation == 1) || (orientation == 10200)) {
                //swap:
                int tempWidth = chartWidth;
                chartWidth = chartHeight;
                chartHeight = tempWidth;
            }
            chartWidth += labelInsets.left + Math.max(show3Delements ? 4 : 0, labelInsets.right);
            chartHeight += labelInsets.top + Math.max(show3Delements ? 4 : 0, labelInsets.bottom);
        }
        return new Dimension(chartWidth, chartHeight);

    }

    /**
     * return minimum size
     */
    @Override
    public Dimension getMinimumSize() {
        return new Dimension(10, 10);
    }

    // returns PickInfo for this Cell (tooltips)
    @Override
    public PickInfo pick(final int xPosition, final int yPosition) {
        // -1 is passed as the observation; createPickInfo does not read it.
        return createPickInfo(xPosition, yPosition, -1);
    }

    @Override
    public PickInfo createPickInfo(final int xPosition, final int yPosition,
            final int unusedObservation) {
        Vector[] labelValuePairs = null;
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) this.getModel();
        final Object actualRole = kpiCellModel.getActualRole();
        final NumericVariable actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
        final NumericVariable targetVariable = this.dataSource.getTargetVariable(actualRole, 0);
        Variable[] dataTipVariableArray = null; // not supported on this
        // dataTipVariableArray is null here, so this evaluates to true.
        final boolean graphDataIsVisible = dataTipVariableArray == null
                || dataTipVariableArray.length <= 0
                || dataTipVariableArray[0] == null
                || kpiCellModel.getGraphModel().getDataTipModel().getContent() != DataTipModel.CONTENT_DATATIP_VARIABLES;

        final Vector labelValuePairs0 = new Vector();
        // we want to return actual and target

        GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs0, actualRole, actualVariable, 0, graphDataIsVisible);
        // Actual and target go into the same single level-0 list; the target goes through the
        // IgnoreMissing variant.
        GTKUtil.PickInfoAccess.addLabelValuePairs_IgnoreMissing(labelValuePairs0, actualRole, targetVariable, 0, graphDataIsVisible);
        labelValuePairs = new Vector[]{labelValuePairs0};
        // attributes are always at level 0 here.

        return new PickInfo(labelValuePairs, 0, this.dataSource.getModel(), xPosition,
                yPosition, null);
    }

    /**
     * This cell returns no image map info.
     */
    public ChartImageMapInfo getChartImageMapInfo() {
        return null;
    }

    /**
     * In headless mode a plain premultiplied ARGB image is returned. Otherwise the image is
     * created by the graphics device configuration.
     */
    public static BufferedImage newBufferedImage(int width, int height) {
        final boolean isHeadless = Util.isHeadless();
        if (isHeadless) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        } else {
            BufferedImage dummyImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            // The temporary image serves only to reach a device configuration; the returned image
            // is a new one from that configuration.
            return dummyImage.createGraphics().getDeviceConfiguration().createCompatibleImage(width, height, Transparency.TRANSLUCENT);
        }
    }
}
