package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.gtk.NumericVariable;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.ImageIcon;

/**
 * This data specific cell is a KPI graph graphics composition
 * cell. 
 */
public class KPIChartCell
    extends Cell
    implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface
{
  /** Source of the variables shown by the chart */
  private final transient DataSource dataSource;

  /**
   * Each entry is indexed the same way as the segment values and must have at least as many
   * entries as the range list being drawn.
   */
  String[] formattedSegmentValues;

  /** Orientation of the graph: 0 is vertical */
  int orientation;

  /** Used to indicate that graph is too small to be drawn */
  boolean displayGraph = true;

  // used by bulletgraph condensed mode
  /** Used to indicate that 3D elements like the drop shadow should not be drawn */
  boolean show3DElements = true;

  /** Used to indicate that the border should not be drawn */
  boolean showBorder = show3DElements;

  /** The ratio scaling slider gauges must be proportionate to */
  double ratio = 1.0;

  /** The coordinates of the range side labels for dial graphs */
  private Rectangle[] dialRangeLabelBounds;

  /** Cached Images for more efficient rendering */
  KPIChartCache imageCache;

  /** Used by render* methods to determine if middle range values should be rendered */
  boolean showMiddleRangeLabels = true;

  /** Used by render* methods to determine if range values should be rendered */
  boolean showRangeLabels = false;

  /** Used by render* methods to determine if value label should be rendered */
  boolean showValueLabel = false;
  
  
  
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
    double heightAdjustment = Math.max(0, (double) (totalHeight - graphHeight) / 2.0);
    double widthAdjustment = Math.max(0, (double) (totalWidth - graphWidth) / 2.0);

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

}
