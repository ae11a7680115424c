package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.Format;

/**
 * Renders a KPI chart cell as a dial or as a horizontal or vertical bullet graph. It reads the
 * actual value from the data source for the actual role.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

   private final transient DataSource dataSource;

   /** The ratio of width to height of the color band associated with the visual pointer */

   double ratio = 1.0;

   /**
    * Filled by calculateDialLabelInsets with one measured width per segment value.
    */
   double[] rangeLabelWidths;

   /** Formatted String representations of XXXsegmentValues array. */
   String[] formattedSegmentValues;

   /** The orientation of the (vertical) DIAL or (horizontal) BULLET GRAPH chart image: 0 horizontal, 1 vertical.*/
   int orientation;

   /** Indicates If range labels should be shown for the Dial. */
   boolean showRangeLabels;

   /** Indicates If actual value label should be shown for the Dial. */
   boolean showValueLabel;

   /** The height of the range label text for the Dial. */
   int rangeLabelHeight;

   /** Indicates If 3D elements should be used for the bullet graph. */
   boolean show3DElements = true;

   /** Indicates If a border should be used for the border of the bullet graph. */
   boolean showBorder = show3DElements;

   /** Indicates if middle range labels for the bullet graph should be shown. */
   boolean showMiddleRangeLabels = true;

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
   }
}
