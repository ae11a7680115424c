/*
 * Holds the ten ImageIcon layers of the skinnable half speedometer, each loaded through
 * GraphResources.getImageIcon from a path under skin/modern/speedometerhalf when an instance is
 * built. It has a single colour band mask, with no value or no-value variant and no value hub
 * images. Getters return the stored reference and setters replace it, with no validation and no
 * property change, so null is kept like any icon. A KPIChartCustomSkinModel keeps one of these for
 * the half speedometer.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.resources.GraphResources;

import javax.swing.ImageIcon;

/**
 * The images of the skinnable (modern) speedometer half. Each image may be replaced by a custom skin;
 * the defaults are the images of skin/modern/speedometerhalf.
 */
public class SpeedometerHalfSkinModel {
	/**
	 * Each new instance runs all ten initializers, so every model requests its own default
	 * references on construction.
	 */
	private ImageIcon borderIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/Border.png" );
	/**
	 * A single mask here, whereas the full speedometer model keeps one mask for value and one for
	 * no value.
	 */
	private ImageIcon colorBandMaskIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/ColorBandMask.png" );
	private ImageIcon indicatorShadowIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/IndicatorShadow.png" );
	private ImageIcon indicatorIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/Indicator.png" );
	/**
	 * Major and minor tick marks are separate fields, each replaced on its own.
	 */
	private ImageIcon majorTickmarkIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/MajorTickmark.png" );
	private ImageIcon minorTickmarkIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/MinorTickmark.png" );
	private ImageIcon targetIndicatorShadowIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/TargetIndicatorShadow.png" );
	private ImageIcon targetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/TargetIndicator.png" );
	private ImageIcon tintedLayerEffectsIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/TintedLayerEffects.png" );
	private ImageIcon tintedLayerIcon = GraphResources.getImageIcon( "skin/modern/speedometerhalf/TintedLayer.png" );

	/**
	 * Hands out the stored icon itself; changing it changes this skin for every user of the model.
	 */
	public ImageIcon getBorderIcon() {
		return borderIcon;
	}

	/**
	 * Swaps the reference only, without reloading the image or notifying anyone.
	 */
	public void setBorderIcon( ImageIcon icon ) {
		borderIcon = icon;
	}

	public ImageIcon getColorBandMaskIcon() {
		return colorBandMaskIcon;
	}

	public void setColorBandMaskIcon( ImageIcon icon ) {
		colorBandMaskIcon = icon;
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

	/**
	 * The target indicator and its shadow are separate images, so replacing one keeps the default
	 * of the other.
	 */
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
		// Stores null as readily as an icon, and getTintedLayerIcon then returns null.
		tintedLayerIcon = icon;
	}
}
