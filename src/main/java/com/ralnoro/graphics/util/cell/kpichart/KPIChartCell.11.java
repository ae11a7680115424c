package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartCustomSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.components.kpichart.SliderSkinModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.ImageIcon;

/**
 * Draws one KPI chart cell. The graph is built from stacked skin images: shadow, colored segments,
 * effects, target, border and indicator. It implements the image map author interface.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {
	private final transient DataSource dataSource;
	String[] formattedSegmentValues;
	int orientation;

	boolean displayGraph = true;
	KPIChartCache imageCache;

	boolean showMiddleRangeLabels = true;
	boolean showRangeLabels;
	boolean showValueLabel;

	/**
	 * Tints an image to one flat color while keeping each pixel's own alpha, so the shape and soft
	 * edges survive the recolor.
	 */
	public class KPIChartColorFilter extends RGBImageFilter {

		private int filterColor; // RGB color

		public KPIChartColorFilter(final int newFilterColor) {
			// In the default sRGB colorspace,
			// the alpha value is the high byte of an
			// integer pixel, and red, green, and blue
			// are higher to lower bytes, respectively.
			// Set alpha to 0x00******
			this.filterColor = newFilterColor & 0x00ffffff;
		}

		/**
		 * A simple argb color mask filter.
		 */
		@Override public int filterRGB(final int x, final int y, final int rgb) {
			// Keep the alpha byte of the pixel and
			// replace its RGB values with the
			// filterColor value
			return (rgb & 0xff000000) | filterColor;
		}
	}

	/**
	 * Returns a copy of originalImage with every pixel's RGB replaced by newColor and its alpha
	 * kept. newColor must not be null.
	 */
	private Image changeColor(final Image originalImage, final Color newColor) {
		Image newImage;
		Color color = newColor;
		final KPIChartColorFilter colorFilter = new KPIChartColorFilter(color.getRGB());
		final ImageProducer filteredImgProd = new FilteredImageSource(originalImage.getSource(), colorFilter);
		newImage = this.createImage(filteredImgProd);
		return newImage;
	}

	/**
	 * 
	 * This paints the skinnable slider graph.
	 * 
	 * @param gc
	 *            the Graphics2D context to use for rendering the layers and calculating the bounding boxes.
	 * 
	 * @param componentBounds
	 *            the Rectangle representing the bounds of the component to paint.
	 */
	private void paintSkinnableSlider(final Graphics2D gc, final Rectangle componentBounds) {
		KPIChartCellModel cellModel = (KPIChartCellModel) getModel();
		KPIChartModel kpiModel = cellModel.getGraphModel();
		int skin = kpiModel.getSkin();
		Object actualRole = cellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
		actualVariable.init();

		// Get the correct prerendered images from the current KPI Chart model...
		ImageIcon borderIcon = null;
		ImageIcon effectsIcon = null;
		ImageIcon indicatorIcon = null;
		ImageIcon indicatorTintIcon = null;
		ImageIcon targetIcon = null;
		ImageIcon shadowIcon = null;

		// Use the slider skin model of the custom skin model when the custom skin is selected.
		SliderSkinModel sliderSkinModel = null;
		// Only this skin value looks at the custom skin model. Any other skin, or a missing custom
		// or slider model, falls back to a default SliderSkinModel.
		if (skin == 10200) {
			KPIChartCustomSkinModel customSkinModel = kpiModel.getCustomSkinModel();

			if (customSkinModel != null) {
				sliderSkinModel = customSkinModel.getSliderSkinModel();
			}
		}

		if (sliderSkinModel == null) {
			sliderSkinModel = new SliderSkinModel(); // Use defaults only if no custom model
		}

		// Orientation 0 takes the horizontal icons; every other value takes the vertical ones.
		if (orientation == 0) {
			borderIcon = sliderSkinModel.getHorizontalBorderIcon();
			effectsIcon = sliderSkinModel.getHorizontalEffectsIcon();
			indicatorIcon = sliderSkinModel.getHorizontalIndicatorIcon();
			indicatorTintIcon = sliderSkinModel.getHorizontalTintedIndicatorIcon();
			targetIcon = sliderSkinModel.getHorizontalTargetIndicatorIcon();
			shadowIcon = sliderSkinModel.getHorizontalShadowIcon();
		} else {
			borderIcon = sliderSkinModel.getVerticalBorderIcon();
			effectsIcon = sliderSkinModel.getVerticalEffectsIcon();
			indicatorIcon = sliderSkinModel.getVerticalIndicatorIcon();
			indicatorTintIcon = sliderSkinModel.getVerticalTintedIndicatorIcon();
			targetIcon = sliderSkinModel.getVerticalTargetIndicatorIcon();
			shadowIcon = sliderSkinModel.getVerticalShadowIcon();
		}

		Rectangle drawSpace = componentBounds.getBounds();
		double[] segmentValues = getSegmentValues();

		Rectangle2D.Double shadowSize = new Rectangle2D.Double(0, 0,
				shadowIcon
						.getIconWidth(),
				shadowIcon
						.getIconHeight());
		// Calculate buffered image size
		Rectangle2D.Double bufferedImageSize = new Rectangle2D.Double(0, 0,
				Math.max(indicatorIcon
						.getIconWidth(),
						shadowSize.width),
				Math.max(indicatorIcon
						.getIconHeight(),
						shadowSize.height));

		// Pads the long axis so half the indicator can hang past the color band. Example: shadow
		// width 200, effects width 180 and indicator width 30 give borderSize 10, half indicator
		// 15 and padding 5, so the width grows by 10 and x becomes 5. The cross offset is how much
		// taller (or wider) the indicator is than the shadow.
		if (orientation == 0) {
			// Allow the indictor icon to overhang the color area, making room for it
			// if necessary.
			double borderSize = (shadowSize.width - effectsIcon
					.getIconWidth()) / 2.0;
			double halfIndicatorWidth = indicatorIcon
					.getIconWidth() / 2.0;
			// Padding is zero when the border margin already covers half the indicator.
			int padding = (int) Math.ceil(Math.max(0, (halfIndicatorWidth) -
					borderSize));
			// increase the width to the accommodated padding choosen
			bufferedImageSize.width = bufferedImageSize.width + (2.0 * padding);
			bufferedImageSize.x = padding;
			bufferedImageSize.y = (indicatorIcon
					.getIconHeight() - shadowSize.height);
		}

		else {
			// Allow the indictor icon to overhang the color area, making room for it
			// if necessary.
			double borderSize = (shadowSize.height - effectsIcon
					.getIconHeight()) / 2.0;
			double halfIndicatorHeight = indicatorIcon
					.getIconHeight() / 2.0;
			int padding = (int) Math.ceil(Math.max(0, (halfIndicatorHeight) -
					borderSize));
			bufferedImageSize.height = bufferedImageSize.height + (2.0 * padding);
			bufferedImageSize.y = padding;
			bufferedImageSize.x = (indicatorIcon
					.getIconWidth() - shadowSize.width);
		}

		// This first scale factor is only a guess used to size the label insets. It is recomputed
		// once the insets are taken out.
		double scaleFactor = calculateSkinnableKPIChartScaleFactor(drawSpace, bufferedImageSize);

		// The names follow the vertical layout. Horizontally the width must reach minGraphHeight
		// and the height minGraphWidth.
		int minGraphWidth = 21;
		int minGraphHeight = 50;

		Insets textInsets = calculateSkinnableBulletGraphLabelInsets(gc, drawSpace, segmentValues, shadowIcon, effectsIcon,
				scaleFactor, minGraphWidth, minGraphHeight);

		// Modify the drawSpace based on textInsets which were calculated
		// in calculateSkinnableBulletGraphLabelInsets method.
		//
		drawSpace.width = drawSpace.width -
				textInsets.left - textInsets.right;
		drawSpace.height = drawSpace.height -
				textInsets.top - textInsets.bottom;
		drawSpace.x += textInsets.left;
		drawSpace.y += textInsets.top;

		// Do not display the graph if the remaining space is smaller than the minimal graph size.
		//
		if (orientation == 0) {
			// This method only ever clears displayGraph. Nothing below runs when the graph does
			// not fit.
			if ((drawSpace.width < minGraphHeight) || (drawSpace
					.height < minGraphWidth)) {
				displayGraph = false;
				return;
			}
		}

		else if ((drawSpace.height < minGraphHeight) || (drawSpace
				.width < minGraphWidth)) {
			displayGraph = false;
			return;
		}

		// Recalculate the scale factor for the reduced draw space.
		scaleFactor = calculateSkinnableKPIChartScaleFactor(drawSpace, bufferedImageSize);

		// The final scale factor goes into the cache before any cached image is looked up. In the
		// rectangles below, x and y hold the layer offset, while width and height hold the
		// centering margins rather than sizes.
		imageCache.setScaleFactor(scaleFactor);

		// Calculate scaled buffered image size.
		Rectangle2D.Double scaledBufferedImageSize = new Rectangle2D.Double(
				(bufferedImageSize.x) * scaleFactor,
				(bufferedImageSize.y) * scaleFactor,
				(bufferedImageSize.width) * scaleFactor,
				(bufferedImageSize.height) * scaleFactor);

		// Calculate scaled image layers position.
		Rectangle2D.Double scaledImageLayersPosition = new Rectangle2D.Double(
				scaledBufferedImageSize.x,
				scaledBufferedImageSize.y,
				(drawSpace.getWidth() - scaledBufferedImageSize.width) / 2.0,
				(drawSpace.getHeight() - scaledBufferedImageSize.height) / 2.0);

		// Calculate image layers position.
		Rectangle2D.Double imageLayersPosition = new Rectangle2D.Double(
				bufferedImageSize.x,
				bufferedImageSize.y,
				scaledImageLayersPosition.width / scaleFactor,
				scaledImageLayersPosition.height / scaleFactor);

		// Calculate color band size.
		Rectangle2D.Double colorBandSize = new Rectangle2D.Double(
				((shadowSize.getWidth() - effectsIcon
						.getIconWidth()) / 2.0) + imageLayersPosition.x,
				imageLayersPosition.y + ((shadowSize.getHeight() - effectsIcon
						.getIconHeight()) / 2.0),
				effectsIcon
						.getIconWidth(),
				effectsIcon
						.getIconHeight());

		KPIChartSegmentedRangeColorModel rangeModel = kpiModel.getSegmentedRangeColorModel();

		// Segment areas are cached per range model only and stay unscaled. The scale transform is
		// applied to them on every paint.
		Area[] origColorSegmentsArea = (Area[]) imageCache.getSegmentsArea(rangeModel);
		if (origColorSegmentsArea == null) {
			origColorSegmentsArea = calculateSkinnableBulletGraphColorSegments(
					colorBandSize,
					segmentValues);

			// Cache these for later use.
			imageCache.addSegmentsArea(origColorSegmentsArea, rangeModel);
		}

		// The transform translates to the centered draw position and scales the layers.
		double x = drawSpace.x + scaledImageLayersPosition.width;
		double y = drawSpace.y + scaledImageLayersPosition.height;
		// The transform scales first and then translates. With scale 0.5, an unscaled point (100,
		// 40) lands at (x + 50, y + 20).
		AffineTransform scaleTransform =
				AffineTransform.getTranslateInstance(x, y);
		scaleTransform.scale(scaleFactor, scaleFactor);

		Area[] scaledColorSegmentsArea = new Area[origColorSegmentsArea.length];
		for (int i = 0; i < scaledColorSegmentsArea.length; i++) {
			scaledColorSegmentsArea[i] =
					origColorSegmentsArea[i].createTransformedArea(scaleTransform);
		}

		// Now we can do the same stuff to the color band area as well....
		Area scaledColorBandSize =
				(new Area(colorBandSize)).createTransformedArea(scaleTransform);

		// Look up the cached segments image.
		int selectedIndex = Util.getRangeSegmentIndex(rangeModel, getCurrentValue());
		// This cached image is keyed by scale factor, range model and selected segment, so a value
		// moving into another segment gets its own image.
		Image savedSegmentsImage = imageCache.getScaledImage("coloredSegmentsImage_", scaleFactor, rangeModel, selectedIndex);

		BufferedImage effectsImage = getScaledImage(effectsIcon, "effects_", rangeModel, scaleFactor);

		// Calculate and render the tickmarks layer.
		//
		Line2D.Double[] tickmarkLines = calculateSkinnableBulletGraphTickmarks(
				gc, shadowSize.width *
						scaleFactor, shadowSize.height * scaleFactor,
				scaledColorSegmentsArea, segmentValues, scaledColorBandSize
						.getBounds2D());

		// Tickmarks are drawn first so every later layer paints over them.
		renderSkinnableBulletGraphTickmarksLayer(gc, tickmarkLines);

		// On a cache miss, the shadow and segments are rendered at unscaled size, scaled once, and
		// cached for later paints.
		if (savedSegmentsImage == null) {
			//
			// Draw the image. This uses the scaling rendering hints to good.
			//
			savedSegmentsImage = newBufferedImage((int) bufferedImageSize.width, (int) bufferedImageSize.height);
			Graphics2D savedSegmentsGraphics = ((BufferedImage) savedSegmentsImage).createGraphics();
			applyRenderingHints(savedSegmentsGraphics);

			renderSkinnableBulletGraphImageLayer(
					savedSegmentsGraphics,
					shadowSize,
					shadowIcon,
					imageLayersPosition);
			renderBulletGraphColorSegments(
					savedSegmentsGraphics,
					origColorSegmentsArea,
					false, // showOutlines
					false);// showBevels)

			// Scale the rendered image to its final size.
			savedSegmentsImage = getFastScaledImage((BufferedImage) savedSegmentsImage, (int) scaledBufferedImageSize.width,
					(int) scaledBufferedImageSize.height);

			imageCache.addScaledImage(savedSegmentsImage, "coloredSegmentsImage_", scaleFactor, rangeModel, selectedIndex);
		}

		// Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel.
		gc.drawImage(savedSegmentsImage, (int) (x + 0.5), (int) (y + 0.5), null);
		// Segment boundaries go above the segment image but below the effects layer.
		renderSkinnableBulletGraphColorSegmentBoundaries(gc, scaledColorSegmentsArea);
		// Render the effects over the segments
		double effectsX = x + scaledImageLayersPosition.x + ((shadowSize.width *
				scaleFactor) - effectsImage.getWidth()) / 2.0;
		double effectsY = y + scaledImageLayersPosition.y + ((shadowSize.height *
				scaleFactor) - effectsImage.getHeight()) / 2.0;
		gc.drawImage(effectsImage, (int) (effectsX + 0.5), (int) (effectsY + 0.5), null);

		// Now can render the target highlight image layer.
		BufferedImage targetImage = getScaledImage(targetIcon, "target_", rangeModel, scaleFactor);

		// Takes the unscaled band plus the same translation and scale, so the target lines up with
		// the segments.
		renderSkinnableBulletGraphTargetIndicatorImageLayer(gc, colorBandSize, targetImage, segmentValues,
				x, y, scaleFactor);
		// The border does not depend on the current value, so its cache key has no segment index.
		BufferedImage borderImage = (BufferedImage) imageCache.getScaledImage("border_", scaleFactor, rangeModel);

		// Draw the border layer.
		if (borderImage == null) {
			//
			// Draw the border image. This uses the scaling rendering hints to good to use.
			//
			borderImage = newBufferedImage((int) bufferedImageSize.width, (int) bufferedImageSize
					.height);
			Graphics2D borderGraphics = borderImage.createGraphics();
			applyRenderingHints(borderGraphics);

			renderSkinnableBulletGraphImageLayer(
					borderGraphics,
					shadowSize,
					borderIcon,
					imageLayersPosition);
			borderGraphics.dispose();

			// Scale the rendered border image to its final size.
			//
			borderImage = getFastScaledImage(borderImage, (int) scaledBufferedImageSize.width, (int) scaledBufferedImageSize.height);
			imageCache.addScaledImage(borderImage, "border_", scaleFactor, rangeModel);
		}

		gc.drawImage(borderImage, (int) (x + 0.5), (int) (y + 0.5), null);

		// Render the slider indicator on top of the band and border images.
		//
		renderSkinnableSliderIndicatorImageLayer(
				gc,
				colorBandSize,
				indicatorIcon,
				indicatorTintIcon,
				segmentValues,
				x,
				y,
				scaleFactor,
				selectedIndex);

		if (showRangeLabels) {
			renderSkinnableBulletGraphRangeLabelsLayer(gc, tickmarkLines, segmentValues);
		}

		// Get the main bulletSize
		double borderSizeHeightDifference = ((borderIcon
				.getIconHeight() - effectsIcon
				.getIconHeight()) / 2.0) * scaleFactor;
		double borderSizeWidthDifference = ((borderIcon
				.getIconWidth() - effectsIcon
				.getIconWidth()) / 2.0) * scaleFactor;
		double borderSizeHeight = borderIcon
				.getIconHeight() * scaleFactor;
		double borderSizeWidth = borderIcon
				.getIconWidth() * scaleFactor;

		Rectangle2D.Double bulletSize = null;
		// Horizontally the top edge is raised by the extra indicator height, so the value label
		// clears the indicator. Vertically the height follows the scaled color band.
		if (orientation == 0) {
			borderSizeHeightDifference = borderSizeHeightDifference +
					(scaleFactor * (indicatorIcon
							.getIconHeight() - borderIcon
							.getIconHeight()));
			bulletSize = new Rectangle2D.Double(scaledColorBandSize.getBounds().getX() - borderSizeWidthDifference,
					scaledColorBandSize.getBounds().getY() - borderSizeHeightDifference,
					borderSizeWidth,
					borderSizeHeight);
		} else {
			bulletSize = new Rectangle2D.Double(scaledColorBandSize.getBounds().getX() - borderSizeWidthDifference,
					scaledColorBandSize.getBounds().getY() + borderSizeHeightDifference,
					borderSizeWidth,
					scaledColorBandSize.getBounds().getHeight());
		}

		// Display the actual value label centered on the bullet.
		if (showValueLabel) {
			renderSkinnableBulletGraphValueLabelLayer(gc, bulletSize);
		}
	}

	/**
	 * Display the actual value label horizontally centered on the bullet, above it for the
	 * horizontal orientation and below it otherwise.
	 * 
	 * @param gc
	 *            the Graphics2D context to use for rendering the layers and calculating the bounding boxes.
	 * @param bulletSize
	 *            the bounds of the bullet.
	 */
	private void renderSkinnableBulletGraphValueLabelLayer(final Graphics2D gc, final Rectangle2D bulletSize) {
		// The label falls back in this order: full label, then the label without magnitude (only
		// when magnitude adjustment is enabled), then "*". The fallbacks apply only when the
		// centered label would start left of 0 and is wider than the cell. A label that fits is
		// just moved to x = 0.
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

		// Get actual value label
		String valueLabel = getValueLabel(true); // Show Magnitude if needed
		Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
		gc.setFont(valueFont);
		FontRenderContext frc = gc.getFontRenderContext();
		Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);

		FontMetrics fm = gc.getFontMetrics();
		// Line height without leading, used for the gap below a vertical bullet.
		double fontHeight = fm.getHeight() - fm.getLeading();

		// In case the label is wider than the cell, try the label without magnitude and
		// finally replace it with a "*".
		//
		int xValue = (int) Math.round(bulletSize.getCenterX() - (valueLabelBounds.getWidth() / 2.0));
		if (xValue < 0) {
			if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
				// Adjust value magnitude only if the user chose that option
				// If false, don't change the value label at all
				if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
					valueLabel = getValueLabel(false);
					valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
					xValue = Math.max(0, (int) Math.round(bulletSize.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
				}

				if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
					// Still too big a label, we use "*"
					valueLabel = "*";
					valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
					xValue = Math.max(0, (int) Math.round(bulletSize.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
				}
			} else {
				xValue = 0;
			}
		}

		int yValue;
		int valueSpace = 2;
		if (orientation == 0) {
			// Horizontally the baseline sits descent + 2 px above the bullet, so descenders clear
			// it. Vertically it sits one text height + 2 px below the bullet.
			yValue = (int) Math.round(bulletSize.getY() - (fm.getDescent()) - valueSpace);
		} else {
			yValue = (int) Math.round(bulletSize.getY() + bulletSize.getHeight() + fontHeight + valueSpace);
		}

		gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
		gc.drawString(valueLabel, xValue, yValue);
	}

	/**
	 * This draws the formatted range values as labels at the tickmarks.
	 * 
	 * @param gc
	 *            the Graphics2D context to use for rendering the layers and calculating the bounding boxes.
	 * @param tickmarkLines
	 *            the list of Line2D.Double objects representing the lines to use for displaying the tickmarks.
	 */
	private void renderSkinnableBulletGraphRangeLabelsLayer(final Graphics2D gc, final Line2D.Double[] tickmarkLines, final double[] segmentValues) {
		// Range labels come from formattedSegmentValues, indexed like tickmarkLines. That array
		// must have at least as many entries as the tickmarks and segmentValues.
		KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
		Object actualRole = kpiCellModel.getActualRole();
		NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);

		actualVariable.init();
		Format formatter = actualVariable.getJavaFormat();

		// Fallback format, for example 1234.5678 becomes "1234.57" and 3 becomes "3".
		if (formatter == null) {
			formatter = new DecimalFormat(new String("#0.##"));
		}

		Font labelsFont = kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
		gc.setFont(labelsFont);
		FontRenderContext frc = gc.getFontRenderContext();

		FontMetrics fontMetrics = gc.getFontMetrics();
		double labelHeight = fontMetrics.getHeight() - fontMetrics.getLeading();

		gc.setColor(new Color(0x99, 0x99, 0x99)); // RGB

		int tickmarkSpace = 2;
		gc.setColor(kpiCellModel.getGraphModel().getRangeValueTextStyle().getColor());

		if (orientation == 0) {
			// With the descent removed, labelHeight is the ascent. Baselines then sit so glyph
			// tops start 2 px below the tick end.
			labelHeight -= fontMetrics.getDescent();

			if (showMiddleRangeLabels) {
				// yes we are displaying all the labels.
				for (int i = 0; i < tickmarkLines.length; i++) {

					String label = formattedSegmentValues[i];
					TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

					Rectangle2D labelBounds = labelsFont.createGlyphVector(frc, label).getVisualBounds();

					double labelWidth = labelBounds.getWidth();

					Line2D.Double tickmark = tickmarkLines[i];
					// Centers the label on the tick using its visual glyph bounds. The half width
					// is truncated before subtracting.
					int xValue = (int) (tickmark.getX1() - (int) (labelWidth / 2.0));
					int yValue = (int) (tickmark.getY2() + tickmarkSpace + labelHeight);

					labelLayout.draw(gc, xValue, yValue);
				}
			} else {
				// Displaying just the first and last labels
				String label = formattedSegmentValues[0];
				TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

				Rectangle2D labelBounds = labelsFont.createGlyphVector(frc, label).getVisualBounds();

				double labelWidth = labelBounds.getWidth();

				Line2D.Double tickmark = tickmarkLines[0];
				int xValue = (int) (tickmark.getX1() - (int) (labelWidth / 2.0));
				int yValue = (int) (tickmark.getY2() + tickmarkSpace + labelHeight);

				labelLayout.draw(gc, xValue, yValue);

				// The last label is taken at segmentValues.length - 1 in both arrays.
				label = formattedSegmentValues[segmentValues.length - 1];
				labelLayout = new TextLayout(label, labelsFont, frc);

				labelBounds = labelsFont.createGlyphVector(frc, label).getVisualBounds();

				labelWidth = labelBounds.getWidth();

				tickmark = tickmarkLines[segmentValues.length - 1];
				xValue = (int) (tickmark.getX1() - (int) (labelWidth / 2.0));
				yValue = (int) (tickmark.getY2() + tickmarkSpace + labelHeight);

				labelLayout.draw(gc, xValue, yValue);
			}

		}

		else if (showMiddleRangeLabels) {
			for (int i = 0; i < tickmarkLines.length; i++) {

				String label = formattedSegmentValues[i];
				TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

				Line2D.Double tickmark = tickmarkLines[i];
				// Vertical labels start 2 px right of the tick's end point and are centered on its
				// y.
				Point2D point = calculateVerticalCenterTextOrigin(labelLayout, new Point2D.Double(tickmark
								.x2, tickmark.y2),
						tickmarkSpace);

				labelLayout.draw(gc, (int) point.getX(), (int) point.getY());

			}

		}

		else {
			// just first and last
			String label = formattedSegmentValues[0];
			TextLayout labelLayout = new TextLayout(label, labelsFont, frc);

			Line2D.Double tickmark = tickmarkLines[0];
			Point2D point = calculateVerticalCenterTextOrigin(labelLayout, new Point2D.Double(tickmark
							.x2, tickmark.y2),
					tickmarkSpace);

			labelLayout.draw(gc, (int) point.getX(), (int) point.getY());

			label = formattedSegmentValues[segmentValues.length - 1];
			labelLayout = new TextLayout(label, labelsFont, frc);

			tickmark = tickmarkLines[segmentValues.length - 1];
			point = calculateVerticalCenterTextOrigin(labelLayout, new Point2D.Double(tickmark
							.x2, tickmark.y2),
					tickmarkSpace);

			labelLayout.draw(gc, (int) point.getX(), (int) point.getY());
		}

	}

	/**
	 * This calculates the text origin in center of the text passed to it.
	 * 
	 * @param textLayout
	 *            The textLayout object to use for calculating the text origin.
	 * @param point
	 *            The Point2D object representing the point around which the text should be centered.
	 */
	private Point2D.Double calculateCenterTextOrigin(final TextLayout textLayout, final Point2D point) {
		// getBounds is relative to the baseline, so minY is negative for text above it. Example:
		// minY -10 and height 12 centered at y 50 give baseline 50 + 10 - 6 = 54.
		Rectangle2D textBounds = textLayout.getBounds();

		double y = point.getY() - textBounds.getMinY() - (0.5 * textBounds.getHeight());
		double x = point.getX() - textBounds.getMinX() - (0.5 * textBounds.getWidth());

		return new Point2D.Double(x, y);
	}

	/**
	 * Calculate the text origin, whose y will center the text vertically on the point and x will be
	 * at right of the tickmark.
	 * 
	 * @param textLayout
	 *            The textLayout object to use for calculating the text origin.
	 * @param point
	 *            The Point2D object representing the point to which the text's y should be aligned to.
	 * @param spacing
	 *            The number of pixels to offset right from the tickmark.
	 * 
	 */
	private Point2D calculateVerticalCenterTextOrigin(final TextLayout textLayout, final Point2D point, final int spacing) {
		Rectangle2D textBounds = textLayout.getBounds();

		// The same vertical centering as calculateCenterTextOrigin, with x placed spacing pixels
		// to the right of the point.
		double y = point.getY() - textBounds.getMinY() - (0.5 * textBounds.getHeight());
		double x = point.getX() + spacing;

		return new Point2D.Double(x, y);
	}

}
