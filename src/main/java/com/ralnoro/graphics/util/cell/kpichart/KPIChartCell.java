package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.animation.AnimationPosition;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.Format;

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

}
