package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartCustomSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.components.kpichart.SpeedometerFullSkinModel;
import com.ralnoro.graphics.components.kpichart.SpeedometerHalfSkinModel;
import com.ralnoro.graphics.components.kpichart.SpeedometerQuarterSkinModel;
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
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Cell that renders KPI charts, including the image-skinned full, half and quarter speedometers.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

	/**
	 * Not serialized. After default deserialization this field is null.
	 */
	private final transient DataSource dataSource;
	double factor = 1;
	boolean showRangeLabels;
	boolean showValueLabel;
	/**
	 * Cache of scaled images and segment areas.
	 */
	KPIChartCache imageCache;
	
	/**
	 * Paints the skinnable speedometer back layers and indicators. 
	 * @param gc the Graphics2D context used for rendering
	 * @param componentBounds the area designated to draw
	 * @param kpiType the type of speedometer
	 */
	private void paintSkinnableSpeedometer(Graphics2D gc, Rectangle componentBounds, int kpiType) {
		// Skinned speedometer painting: it reads the actual and target values, lays out, draws
		// cached back layers, then draws indicators and labels.
		KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
		KPIChartModel kpiModel = ((KPIChartCellModel) this.getModel()).getGraphModel();
		
		double[] segmentVals = getSegmentValues();
	
    	Object actualRole = cellModel.getActualRole();    	
    	// Nothing is drawn when there is no actual variable or its first value cannot be read.
    	NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
    	if (actualVariable == null)
    		return;
		double rvValue = 0;
    	actualVariable.init();
    	try{
			rvValue = actualVariable.value.getValue(0);
		}catch (Exception e){
			return;
		}
    	// if there is target value, store it
    	double targetValue = Double.NaN;
    	// The target is optional. NaN marks "do not draw", including when the value is unreadable
    	// or outside the segment range.
    	NumericVariable targetVariable = dataSource.getTargetVariable(actualRole, 0);
    	if (targetVariable != null){
    		targetVariable.init();
    		try{
    			targetValue = targetVariable.value.getValue(0);
    		} catch(Exception e){
    			targetValue = Double.NaN;
    		}
    		// if it is out of bounds, don't draw it. Do that by setting it to NaN
    		if (isTargetOutOfBounds(targetValue, segmentVals))
    			targetValue = Double.NaN;
    	}
    	
    	// compute layout insets of the display area, accounting for room to draw labels
    	Insets textInsets = calculateSpeedometerLabelInsets(gc, componentBounds);
    	// The caller's Rectangle is shrunk in place by the label insets, so it no longer describes
    	// the full cell after this call. The insets are computed from the unshrunk bounds first.
    	componentBounds.width = componentBounds.width - textInsets.left - textInsets.right;
    	componentBounds.height = componentBounds.height - textInsets.top - textInsets.bottom;
    	componentBounds.x += textInsets.left;
    	componentBounds.y += textInsets.top;

		
		// KPI values
		ImageIcon colorBandMaskIcon = null;
		ImageIcon majorTickmarkIcon = null;
		ImageIcon minorTickmarkIcon = null;
		ImageIcon borderIcon = null;
		ImageIcon tintedIndicatorHubIcon = null;     // for icons that must be tinted
		ImageIcon tintedIndicatorHubEffectsIcon = null;
		
		ImageIcon indicatorShadowIcon = null;
		ImageIcon indicatorIcon = null;
		ImageIcon targetIndicatorShadowIcon = null;
		ImageIcon targetIndicatorIcon = null;
		ImageIcon valueHubIcon = null;
		ImageIcon valueHubPlacementIcon = null;
		
		double startAngle = 0;
		double sweep = 0;
		int numMajorTicks = 0;
		int numMinorTicksPerSegment = 0;
		
		Rectangle colorBandSize = new Rectangle();
		Rectangle2D.Double ellipseBounds = new Rectangle2D.Double();
		Rectangle borderSize = new Rectangle();
		Rectangle2D.Double tickmarkEllipseBounds = new Rectangle2D.Double();
		
		// 10200: custom skin
		KPIChartCustomSkinModel customModel = (cellModel.getGraphModel().getSkin() == 10200)?cellModel.getGraphModel().getCustomSkinModel():null;
		
		// sizes are computed even when the components come from the theme
		// so the scale factor can be calculated.
		if (kpiType == 21004){ // full speedometer
			// Falls back to the default skin when the custom skin does not define this dial type.
			SpeedometerFullSkinModel skinModel = null;
			if (customModel != null)
				skinModel = customModel.getSpeedometerFullSkinModel();
			if (skinModel == null) // default theme
				skinModel = new SpeedometerFullSkinModel();
			tintedIndicatorHubEffectsIcon = skinModel.getTintedLayerEffectsIcon();
			indicatorIcon = skinModel.getIndicatorIcon();
			indicatorShadowIcon = skinModel.getIndicatorShadowIcon();
			
			targetIndicatorIcon = skinModel.getTargetIndicatorIcon();
			targetIndicatorShadowIcon = skinModel.getTargetIndicatorShadowIcon();
			
			borderIcon = skinModel.getBorderIcon();
			majorTickmarkIcon = skinModel.getMajorTickmarkIcon();
			minorTickmarkIcon = skinModel.getMinorTickmarkIcon();
			tintedIndicatorHubIcon = skinModel.getTintedLayerIcon();
			if(showValueLabel){
				colorBandMaskIcon = skinModel.getColorBandMaskValueIcon();
				valueHubIcon = skinModel.getValueHubIcon();
				valueHubPlacementIcon = skinModel.getValueHubPlacementIcon();
			}else
				colorBandMaskIcon = skinModel.getColorBandMaskNoValueIcon();
			// The full dial uses a different arc depending on whether the value label is shown.
			// The mask icon is chosen to match.
			startAngle = (showValueLabel)?225:253.64;
			sweep = (showValueLabel)?270:327.28;
			numMajorTicks = 11;
			numMinorTicksPerSegment = 3;
			// The chosen skin model must supply the mask, border and tick icons, because they are
			// dereferenced directly.
			colorBandSize = new Rectangle(colorBandMaskIcon.getIconWidth(),colorBandMaskIcon.getIconHeight());
			borderSize = new Rectangle(borderIcon.getIconWidth(),borderIcon.getIconHeight());
			// Centers the color band inside the border. For example, a 200x200 border and a
			// 160x160 band give (20,20,160,160).
			ellipseBounds = new Rectangle2D.Double((borderSize.getWidth()-colorBandSize.getWidth())/2,
										(borderSize.getHeight()-colorBandSize.getHeight())/2,
										colorBandSize.getWidth(),
										colorBandSize.getHeight());
			// A square of side twice the major tick height, centered on the border. For example, a
			// 200 border and 30 tick height give (70,70,60,60).
			tickmarkEllipseBounds = new Rectangle2D.Double(((borderSize.getWidth()/2)-majorTickmarkIcon.getIconHeight()),
														   ((borderSize.getHeight()/2)-majorTickmarkIcon.getIconHeight()),
														   majorTickmarkIcon.getIconHeight()*2, 
														   majorTickmarkIcon.getIconHeight()*2);
		}else if (kpiType == 21005){ // half speedometer
			SpeedometerHalfSkinModel skinModel = null;
			if (customModel != null)
				skinModel = customModel.getSpeedometerHalfSkinModel();
			if (skinModel == null)
				skinModel = new SpeedometerHalfSkinModel();
			tintedIndicatorHubEffectsIcon = skinModel.getTintedLayerEffectsIcon();
			indicatorIcon = skinModel.getIndicatorIcon();
			indicatorShadowIcon = skinModel.getIndicatorShadowIcon();
			
			targetIndicatorIcon = skinModel.getTargetIndicatorIcon();
			targetIndicatorShadowIcon = skinModel.getTargetIndicatorShadowIcon();
			
			borderIcon = skinModel.getBorderIcon();
			majorTickmarkIcon = skinModel.getMajorTickmarkIcon();
			minorTickmarkIcon = skinModel.getMinorTickmarkIcon();
			tintedIndicatorHubIcon = skinModel.getTintedLayerIcon();
			
			colorBandMaskIcon = skinModel.getColorBandMaskIcon();
			startAngle = 180;
			sweep = 180;
			numMajorTicks = 6;
			numMinorTicksPerSegment = 3;
			// Both sides take the mask width, so the band ellipse is a circle whose diameter is
			// the mask width.
			colorBandSize = new Rectangle(colorBandMaskIcon.getIconWidth(),colorBandMaskIcon.getIconWidth());
			borderSize = new Rectangle(borderIcon.getIconWidth(),borderIcon.getIconHeight());
			// The top edge is major tick height minus the radius, which puts the circle's center
			// at y = major tick height. For example, tick height 20 and width 160 give y = -60.
			ellipseBounds = new Rectangle2D.Double((borderSize.getWidth()-colorBandSize.getWidth())/2,
										(majorTickmarkIcon.getIconHeight() - (colorBandSize.getHeight()/2)),
										colorBandSize.getWidth(),
										colorBandSize.getWidth());
			// A square of side twice the minor tick height, centered at half the border width and
			// at major tick height.
			tickmarkEllipseBounds = new Rectangle2D.Double(((borderSize.getWidth()/2)-minorTickmarkIcon.getIconHeight()),
					   (majorTickmarkIcon.getIconHeight() - minorTickmarkIcon.getIconHeight()),
					   minorTickmarkIcon.getIconHeight()*2, 
					   minorTickmarkIcon.getIconHeight()*2);
		} else if (kpiType == 21006){ // quarter speedometer
			SpeedometerQuarterSkinModel skinModel = null;
			if (customModel != null)
				skinModel = customModel.getSpeedometerQuarterSkinModel();
			if (skinModel == null)
				skinModel = new SpeedometerQuarterSkinModel();
			tintedIndicatorHubEffectsIcon = skinModel.getTintedLayerEffectsIcon();
			indicatorIcon = skinModel.getIndicatorIcon();
			indicatorShadowIcon = skinModel.getIndicatorShadowIcon();
			
			targetIndicatorIcon = skinModel.getTargetIndicatorIcon();
			targetIndicatorShadowIcon = skinModel.getTargetIndicatorShadowIcon();
			
			borderIcon = skinModel.getBorderIcon();
			majorTickmarkIcon = skinModel.getMajorTickmarkIcon();
			minorTickmarkIcon = skinModel.getMinorTickmarkIcon();
			tintedIndicatorHubIcon = skinModel.getTintedLayerIcon();
			
			colorBandMaskIcon = skinModel.getColorBandMaskIcon();
			startAngle = 135;
			sweep = 90;
			numMajorTicks = 4;
			numMinorTicksPerSegment = 2;
			colorBandSize = new Rectangle(colorBandMaskIcon.getIconWidth(),colorBandMaskIcon.getIconWidth());
			borderSize = new Rectangle(borderIcon.getIconWidth(),borderIcon.getIconHeight());
			ellipseBounds = new Rectangle2D.Double((borderSize.getWidth()-colorBandSize.getWidth())/2,
										(majorTickmarkIcon.getIconHeight() - (colorBandSize.getHeight()/2)),
										colorBandSize.getWidth(),
										colorBandSize.getWidth());
			tickmarkEllipseBounds = new Rectangle2D.Double(((borderSize.getWidth()/2)-minorTickmarkIcon.getIconHeight()),
					   (majorTickmarkIcon.getIconHeight() - minorTickmarkIcon.getIconHeight()),
					   minorTickmarkIcon.getIconHeight()*2, 
					   minorTickmarkIcon.getIconHeight()*2);
		}
		
		double scaleFactor = calculateSkinnableKPIChartScaleFactor(componentBounds,borderSize);
		imageCache.setScaleFactor(scaleFactor);
		KPIChartSegmentedRangeColorModel rangeModel = kpiModel.getSegmentedRangeColorModel();
		// Segment arcs are in unscaled border coordinates, so one cached entry per range model
		// serves every scale factor.
		Arc2D.Double[] segmentsArea = (Arc2D.Double[])imageCache.getSegmentsArea(rangeModel);
		
		if (segmentsArea == null){
			segmentsArea = calculateSpeedometerSegmentArea(segmentVals,borderSize,startAngle,sweep,ellipseBounds);
			imageCache.addSegmentsArea(segmentsArea, rangeModel);
		}
		
		// The selected segment index is part of the back-layer cache key, so the tinted hub is
		// rebuilt when the value moves into another range segment.
		int selectedIndex = Util.getRangeSegmentIndex(rangeModel,getCurrentValue());
		
		// Stays null when the back layers come from the cache. Range labels then recompute the
		// angles below.
		double[] tickmarkAngles = null;
		
		// This is the top-left corner that centers the scaled border image, not its center. For
		// example, x=10, width=300, border width 200 and scale 1.2 give 10+(300-240)/2 = 40.
		int componentCenterX = (int)(componentBounds.x + (componentBounds.getWidth()-(borderIcon.getIconWidth()*scaleFactor))/2);
		int componentCenterY = (int)(componentBounds.y + (componentBounds.getHeight()-(borderIcon.getIconHeight()*scaleFactor))/2);
    	
		BufferedImage cachedBackLayers = (BufferedImage)imageCache.getScaledImage("backLayer_", scaleFactor, rangeModel, selectedIndex);
		if (cachedBackLayers == null){
	
			// Back layers are drawn at the icons' native size, scaled once and then cached. Each
			// layer paints over the earlier ones: pie, mask, ticks, border, tint, effects.
			cachedBackLayers = newBufferedImage(borderIcon.getIconWidth(), borderIcon.getIconHeight());
	    	Graphics2D  cachedBackLayersGraphics = cachedBackLayers.createGraphics();
	    	applyRenderingHints(cachedBackLayersGraphics);
			renderSpeedometerPie(cachedBackLayersGraphics, borderSize, segmentsArea);
			renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, colorBandMaskIcon.getImage(), borderSize);
			tickmarkAngles = renderSkinnableSpeedometerFullTickmarksLayer (cachedBackLayersGraphics, majorTickmarkIcon, minorTickmarkIcon, borderSize, numMajorTicks, numMinorTicksPerSegment, startAngle, sweep, kpiType);
			renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, borderIcon.getImage(), borderSize);
			
			Color tintColor = Util.getRangeSegmentColor(cellModel.getGraphModel().getSegmentedRangeColorModel(), rvValue, true);
			ImageIcon tintImageIcon = null;
			if (tintedIndicatorHubIcon != null){
				Image tintImage = null;
				// Tinting works on a copy drawn into a new buffered image.
				BufferedImage newTintImage = newBufferedImage(tintedIndicatorHubIcon.getIconWidth(), tintedIndicatorHubIcon.getIconHeight());
				newTintImage.getGraphics().drawImage(tintedIndicatorHubIcon.getImage(), 0, 0, null);
				tintImage = changeColor(newTintImage, tintColor);
				tintImageIcon = new ImageIcon (tintImage);
			}
			if (tintImageIcon != null)
				renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, tintImageIcon.getImage(),borderSize);
			// The effects icon is drawn even when there is no tinted icon, so every skin must
			// provide it.
			renderSkinnableSpeedometerFullCenteredImageLayer(cachedBackLayersGraphics, tintedIndicatorHubEffectsIcon.getImage(), borderSize);
			cachedBackLayersGraphics.dispose();
			
			cachedBackLayers = getFastScaledImage(cachedBackLayers, (int)(borderIcon.getIconWidth()*scaleFactor),(int)(borderIcon.getIconHeight()*scaleFactor));
			imageCache.addScaledImage(cachedBackLayers, "backLayer_", scaleFactor, rangeModel, selectedIndex);
	
		}
		// The indicators depend on the current value, so they are drawn directly each paint
		// instead of into the cached back layer.
		gc.drawImage(cachedBackLayers,componentCenterX, componentCenterY, null);
		
		BufferedImage indicatorImage = getScaledImage(indicatorIcon, "indicator_", rangeModel, scaleFactor);
		BufferedImage targetImage = getScaledImage(targetIndicatorIcon, "target_", rangeModel, scaleFactor);
		BufferedImage shadowImage = getScaledImage(indicatorShadowIcon, "indicatorShadow_", rangeModel, scaleFactor);
		BufferedImage targetShadowImage = getScaledImage(targetIndicatorShadowIcon, "targetShadow_", rangeModel, scaleFactor);
		// valueHubIcon is set only for the full dial with a value label. The null check below
		// skips the hub otherwise.
		BufferedImage valueHubImage = getScaledImage(valueHubIcon, "valueHub_", rangeModel, scaleFactor);
		
		/*draw indicator (shadow is drawn here as well) */
		renderSkinnableSpeedometerFullIndicatorLayer(gc, indicatorImage, shadowImage, (majorTickmarkIcon == null ? null : majorTickmarkIcon.getImage()), borderSize, segmentVals, 
				rvValue, startAngle, sweep, kpiType, scaleFactor, componentCenterX, componentCenterY);
		
		/*draw target iff not na */
		if(!Double.isNaN(targetValue))
			renderSkinnableSpeedometerFullIndicatorLayer(gc, targetImage, targetShadowImage, (majorTickmarkIcon == null ? null : majorTickmarkIcon.getImage()), borderSize, segmentVals, 
					targetValue, startAngle, sweep, kpiType, scaleFactor, componentCenterX, componentCenterY);
		
		if (valueHubImage != null){
			renderSkinnableSpeedometerFullValueHub(gc, valueHubImage, valueHubPlacementIcon, borderSize, scaleFactor, componentCenterX, componentCenterY);
		}

		// Maps unscaled border-image coordinates to device space by translating first and then
		// scaling. For example, with scale 0.5 and origin (40,20), the point (100,50) maps to
		// (90,45).
		AffineTransform scaleTransform = AffineTransform.getTranslateInstance(componentCenterX, componentCenterY);
		scaleTransform.scale(scaleFactor, scaleFactor);	
		
		/*draw range labels */
		if(showRangeLabels){
			
			if (tickmarkAngles == null)
				tickmarkAngles = calculateSkinnableSpeedometerTickmarkAngles(numMajorTicks, numMinorTicksPerSegment, startAngle, sweep);
			
			Point2D.Double[] labelCenterPositions = calculateSkinnableSpeedometerFullLabelPositions(borderSize, colorBandSize, majorTickmarkIcon, minorTickmarkIcon, scaleTransform, numMajorTicks, startAngle, sweep, tickmarkAngles, kpiType);
			
			Font labelsFont = cellModel.getGraphModel().getRangeValueTextStyle().getFont();
			// Returns the font to use, or null, in which case no range labels are drawn.
			labelsFont = checkSkinnableSpeedometerFullRangeLabelCollisions(gc, borderSize, ellipseBounds, tickmarkEllipseBounds, labelsFont, scaleTransform, labelCenterPositions);
			if (labelsFont != null){
				renderSkinnableSpeedometerFullRangeLabels(gc, labelCenterPositions, labelsFont, cellModel.getGraphModel().getRangeValueTextStyle().getColor());
			}

		}
		/*draw actual value label */
		if(showValueLabel){
			Font valueFont = cellModel.getGraphModel().getActualValueTextStyle().getFont();
			if (kpiType == 21004){
				Rectangle2D availableValueLabelSpace = determineAvailableValueLabelSpace(valueHubIcon, scaleTransform);
				String valueString = getValueLabel(false);
				valueFont = checkSkinnableSpeedometerFullValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				// If the formatted value cannot fit, "*" is tried with the original font. If even
				// that fails, no label is drawn.
				if (valueFont == null){
					valueString = "*";
					valueFont = cellModel.getGraphModel().getActualValueTextStyle().getFont();
					valueFont = checkSkinnableSpeedometerFullValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				}
				if (valueFont != null){
					renderSkinnableSpeedometerFullValueLabel(gc, valueString, valueFont, valueHubIcon, valueHubPlacementIcon, scaleTransform, borderSize, (factor != 1));
				}
				
			}else{
				// Half and quarter dials measure label room against the border icon rather than a
				// value hub.
				Rectangle2D availableValueLabelSpace = determineAvailableValueLabelSpace(borderIcon, scaleTransform);
				boolean valueLabelFits = true;
				// Tries getValueLabel(true), then getValueLabel(false), then "*". It draws the
				// first one that fits.
				String valueString = getValueLabel(true);
				valueLabelFits = checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				if (!valueLabelFits){
					valueString = getValueLabel(false);
					valueLabelFits = checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);

				}
				if (!valueLabelFits){
					valueString = "*";
					valueLabelFits = checkSkinnableSpeedometerValueLabelCollisions(gc, valueString, valueFont, availableValueLabelSpace);
				}
				if (valueLabelFits){
					renderSkinnableSpeedometerHalfValueLabel(gc, valueString, valueFont, cellModel.getGraphModel().getActualValueTextStyle().getColor(), borderSize, scaleTransform);
				}
			}
			
		}		
	
	}
	
	private Rectangle2D determineAvailableValueLabelSpace (ImageIcon valueHubIcon, AffineTransform scaleTransform){
		// Shrinks the icon by 6 pixels in each dimension, then maps it through the transform. For
		// example, a 60x40 hub at scale 0.5 with origin (40,20) gives (40,20,27,17).
		Rectangle2D availableValueLabelSpace = new Rectangle2D.Double(0,0,valueHubIcon.getIconWidth()-6,valueHubIcon.getIconHeight()-6);
		availableValueLabelSpace = scaleTransform.createTransformedShape(availableValueLabelSpace).getBounds2D();
		return availableValueLabelSpace;
	}
	
	private void renderSkinnableSpeedometerHalfValueLabel (Graphics2D gc, String valueString, Font valueFont, Color valueColor, Rectangle borderSize, AffineTransform transform){
		gc.setFont(valueFont);
		gc.setColor(valueColor);
		// Anchored 3 pixels below the border's bottom edge, horizontally centered.
		Point2D.Double magnitudeTopCenter = new Point2D.Double(((borderSize.getWidth()-1)/2),(borderSize.getHeight()+3));
		transform.transform(magnitudeTopCenter, magnitudeTopCenter);
		
		FontMetrics fm = gc.getFontMetrics();
	    // Height minus descent is ascent plus leading, so the text's top lands on the anchor
	    // point.
	    double height = (fm.getHeight() - fm.getDescent());
	    FontRenderContext frc = gc.getFontRenderContext();
		TextLayout textLayout = new TextLayout(valueString, valueFont, frc);
		// The x position is clamped at 0 so a wide label is not drawn left of the cell.
		gc.drawString(valueString, Math.max(0f, (float)(magnitudeTopCenter.x - textLayout.getBounds().getWidth()/2)), (float)(magnitudeTopCenter.y + height));
	}

}
