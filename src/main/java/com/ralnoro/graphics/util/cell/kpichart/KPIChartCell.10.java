package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.BulletSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartCustomSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * A cell that paints a KPI bullet graph from skin icons, scaled to fit its bounds. Scaled images
 * and segment areas are kept in imageCache between paints.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

    private final transient DataSource dataSource;

    /**
     * The orientation of the bullet graph.
     */
    int orientation;

    /**
     * A flag to indicate if the cell displays a graph.
     */
    boolean displayGraph = true;

    /**
     * A cache to hold images needed by the graph. The cache improves
     * performance when the cell is painted repeatedly.
     */
    KPIChartCache imageCache;

    /**
     * A flag to indicate whether labels need to be drawn at the tickmarks.
     */
    boolean showRangeLabels;

    /**
     * A flag to indicate whether the label with the numerical value is displayed.
     */
    boolean showValueLabel;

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

}
