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
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

public class KPIChartCell extends Cell
                          implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {
    private final transient DataSource dataSource;

    boolean displayGraph = true;
    boolean show3DElements = true;
    boolean showBorder = show3DElements;
    double ratio = 1.0;
    private Rectangle[] dialRangeLabelBounds;

    boolean showMiddleRangeLabels = true;
    boolean showRangeLabels;
    boolean showValueLabel;
    double[] rangeLabelWidths;
    int rangeLabelHeight;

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

        Area backdropA = new Area(segmentCircle);
        return backdropA;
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

}
