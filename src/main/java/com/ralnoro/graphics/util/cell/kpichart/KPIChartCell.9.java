package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.util.cell.Cell;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

	String[] formattedSegmentValues;
	
	boolean showMiddleRangeLabels = true;
	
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
	

}
