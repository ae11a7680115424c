package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.ImageIcon;

/**
 * KPI chart cell. The members below cover the drawing of speedometer-style gauges: the needle,
 * the tick marks, the range labels, the colored segment pie and the background layer.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

  private final transient DataSource dataSource;

  /**
   * The array of formatted segment values.
   */
  String[] formattedSegmentValues;
  /**
   * The ratio of the current size of the dial compared to where the dial is drawn at original size.
   */
  double ratio = 1;
  /**
   * The temporary base level font for range label text.
   */
  Font tempRangeLabelFont;
  /**
   * The bounds of each gauge dial range label.
   */
  private Rectangle[] dialRangeLabelBounds;
  /**
   * A flag specifying whether or not the range labels should be drawn.
   */
  boolean showRangeLabels;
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
              (int) rangeLabelHeight);
        }
        dialRangeLabelBounds[i + 1] = new Rectangle(
            (int) ((Math.round(ellipseArc.getEndPoint().getX()) - (rangeLabelWidths[i + 1] / 2.0))),
            (int) (Math.round(ellipseArc.getEndPoint().getY() + (rangeLabelHeight / 2))), (int) rangeLabelWidths[i + 1],
            (int) rangeLabelHeight);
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

}
