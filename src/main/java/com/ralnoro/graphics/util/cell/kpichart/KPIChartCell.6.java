package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.DialSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartCustomSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.text.Format;

import javax.swing.ImageIcon;

public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface{
    private final transient DataSource dataSource;
    /**
     * Blur kernel weights for the shadow; the length sets the kernel size and must be an odd
     * square.
     */
    float [] shadowElements;

    /**
     * One formatted string per range label, indexed like the label positions.
     */
    String [] formattedSegmentValues;

    boolean show3DElements = true;
    /**
     * Scale applied to the fixed wedge coordinates of the dial backdrop.
     */
    double ratio = 1.0; 
    KPIChartCache imageCache;
    
    boolean showMiddleRangeLabels = true;
    boolean showRangeLabels;
    boolean showValueLabel;
    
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
            new Rectangle(borderIcon.getIconHeight(), borderIcon.getIconWidth());
        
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
}
