package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.util.cell.Cell;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.Format;

/**
 * Cell for a KPI chart. The sizing helpers write to the shared flags displayGraph and
 * showMiddleRangeLabels, so later steps see what earlier ones decided.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

   // Stores formatted data values for the segments
   String[] formattedSegmentValues;

   // Flags to indicate which elements to display
   boolean displayGraph = true;
   /**
    * Both default to false, so range and value labels are left out of the sizing until they are
    * set.
    */
   boolean showRangeLabels;
   boolean showValueLabel;

   /**
    * Starts true. Only the collision check clears it, and nothing here sets it back to true.
    */
   boolean showMiddleRangeLabels = true;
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
}
