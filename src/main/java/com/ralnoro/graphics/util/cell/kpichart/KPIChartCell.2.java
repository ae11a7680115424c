package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.resources.GraphResources;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.ImageIcon;

/**
 * This cell draws a KPI chart as a traffic light. An orientation of 0 selects the horizontal
 * images, and show3DElements selects the satin images over the plain ones.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {
    private final transient DataSource dataSource;
    int orientation;
    boolean show3DElements = true;
    double ratio = 1.0;
    boolean showValueLabel;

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
}
