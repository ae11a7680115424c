/*
 * Holds the thirteen ImageIcon layers of the skinnable full speedometer, each loaded through
 * GraphResources.getImageIcon from a path under skin/modern/speedometerfull when an instance is
 * built. There are no orientation variants. Besides border, indicator, target indicator, tick mark
 * and tinted layer images, it has two colour band masks (value and no value) and two value hub
 * images. Each getter returns its field and each setter overwrites it, with no checks and no
 * events, so null is stored like any icon. A KPIChartCustomSkinModel keeps one of these for the
 * full speedometer.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.resources.GraphResources;

import javax.swing.ImageIcon;

/**
 * The images of the skinnable (modern) speedometer full. Each image may be replaced by a custom skin;
 * the defaults are the images of skin/modern/speedometerfull.
 */
public class SpeedometerFullSkinModel {
	/**
	 * All thirteen initializers run for each new instance, so every model requests its own default
	 * references on construction.
	 */
	private ImageIcon borderIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/Border.png" );
	private ImageIcon indicatorShadowIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/IndicatorShadow.png" );
	private ImageIcon indicatorIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/Indicator.png" );
	/**
	 * Major and minor tick marks are separate images, so replacing one leaves the other on its
	 * default.
	 */
	private ImageIcon majorTickmarkIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/MajorTickmark.png" );
	private ImageIcon minorTickmarkIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/MinorTickmark.png" );
	private ImageIcon targetIndicatorShadowIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/TargetIndicatorShadow.png" );
	private ImageIcon targetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/TargetIndicator.png" );
	private ImageIcon tintedLayerEffectsIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/TintedLayerEffects.png" );
	private ImageIcon tintedLayerIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/TintedLayer.png" );
	/**
	 * Unlike the half and quarter models, which have a single colour band mask, this model keeps
	 * two masks, selected by value and no value.
	 */
	private ImageIcon colorBandMaskNoValueIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/ColorBandMaskNoValue.png" );
	private ImageIcon colorBandMaskValueIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/ColorBandMaskValue.png" );
	/**
	 * The hub comes as two images, the hub and its placement, and each one is replaced separately.
	 */
	private ImageIcon valueHubIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/ValueHub.png" );
	private ImageIcon valueHubPlacementIcon = GraphResources.getImageIcon( "skin/modern/speedometerfull/ValueHubPlacement.png" );

	/**
	 * Returns the stored reference, not a copy; changes made to it show wherever this model is
	 * used.
	 */
	public ImageIcon getBorderIcon() {
		return borderIcon;
	}

	/**
	 * Only the field changes. The image is not reloaded and nothing is notified.
	 */
	public void setBorderIcon( ImageIcon icon ) {
		borderIcon = icon;
	}

	public ImageIcon getIndicatorShadowIcon() {
		return indicatorShadowIcon;
	}

	public void setIndicatorShadowIcon( ImageIcon icon ) {
		indicatorShadowIcon = icon;
	}

	public ImageIcon getIndicatorIcon() {
		return indicatorIcon;
	}

	public void setIndicatorIcon( ImageIcon icon ) {
		indicatorIcon = icon;
	}

	public ImageIcon getMajorTickmarkIcon() {
		return majorTickmarkIcon;
	}

	public void setMajorTickmarkIcon( ImageIcon icon ) {
		majorTickmarkIcon = icon;
	}

	public ImageIcon getMinorTickmarkIcon() {
		return minorTickmarkIcon;
	}

	public void setMinorTickmarkIcon( ImageIcon icon ) {
		minorTickmarkIcon = icon;
	}

	public ImageIcon getTargetIndicatorShadowIcon() {
		return targetIndicatorShadowIcon;
	}

	public void setTargetIndicatorShadowIcon( ImageIcon icon ) {
		targetIndicatorShadowIcon = icon;
	}

	public ImageIcon getTargetIndicatorIcon() {
		return targetIndicatorIcon;
	}

	public void setTargetIndicatorIcon( ImageIcon icon ) {
		targetIndicatorIcon = icon;
	}

	public ImageIcon getTintedLayerEffectsIcon() {
		return tintedLayerEffectsIcon;
	}

	public void setTintedLayerEffectsIcon( ImageIcon icon ) {
		tintedLayerEffectsIcon = icon;
	}

	public ImageIcon getTintedLayerIcon() {
		return tintedLayerIcon;
	}

	public void setTintedLayerIcon( ImageIcon icon ) {
		tintedLayerIcon = icon;
	}

	public ImageIcon getColorBandMaskNoValueIcon() {
		return colorBandMaskNoValueIcon;
	}

	/**
	 * The two masks are set independently; setting the no-value mask leaves the value mask as it
	 * was.
	 */
	public void setColorBandMaskNoValueIcon( ImageIcon icon ) {
		colorBandMaskNoValueIcon = icon;
	}

	public ImageIcon getColorBandMaskValueIcon() {
		return colorBandMaskValueIcon;
	}

	public void setColorBandMaskValueIcon( ImageIcon icon ) {
		colorBandMaskValueIcon = icon;
	}

	public ImageIcon getValueHubIcon() {
		return valueHubIcon;
	}

	public void setValueHubIcon( ImageIcon icon ) {
		valueHubIcon = icon;
	}

	/**
	 * Returns whatever was set last, including null.
	 */
	public ImageIcon getValueHubPlacementIcon() {
		return valueHubPlacementIcon;
	}

	/**
	 * Accepts null and stores it, like every setter in this class.
	 */
	public void setValueHubPlacementIcon( ImageIcon icon ) {
		valueHubPlacementIcon = icon;
	}
}
