/*
 * Holds the eight ImageIcon layers of the skinnable dial chart, each loaded through
 * GraphResources.getImageIcon from a path under skin/modern/dial when an instance is built. Unlike
 * the bullet and slider models there is a single set with no horizontal or vertical variants. Each
 * getter returns its field, and each setter overwrites it without checks or events.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.resources.GraphResources;

import javax.swing.ImageIcon;

/**
 * The images of the skinnable (modern) dial. Each image may be replaced by a custom skin;
 * the defaults are the images of skin/modern/dial.
 */
public class DialSkinModel {
	/**
	 * All eight initializers run on every construction, so each new DialSkinModel loads its own
	 * default references.
	 */
	private ImageIcon borderIcon = GraphResources.getImageIcon( "skin/modern/dial/Border.png" );
	private ImageIcon indicatorIcon = GraphResources.getImageIcon( "skin/modern/dial/Indicator.png" );
	/**
	 * Indicator and target indicator each come with a separate shadow image, so the two are set
	 * independently.
	 */
	private ImageIcon indicatorShadowIcon = GraphResources.getImageIcon( "skin/modern/dial/IndicatorShadow.png" );
	private ImageIcon segmentEffectsIcon = GraphResources.getImageIcon( "skin/modern/dial/SegmentEffects.png" );
	private ImageIcon targetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/dial/TargetIndicator.png" );
	private ImageIcon targetIndicatorShadowIcon = GraphResources.getImageIcon( "skin/modern/dial/TargetIndicatorShadow.png" );
	private ImageIcon tintedLayerEffectsIcon = GraphResources.getImageIcon( "skin/modern/dial/TintedLayerEffects.png" );
	private ImageIcon tintedLayerIcon = GraphResources.getImageIcon( "skin/modern/dial/TintedLayer.png" );

	/**
	 * Returns the stored reference; changing the returned icon changes this model's border.
	 */
	public ImageIcon getBorderIcon() {
		return borderIcon;
	}

	public void setBorderIcon( ImageIcon icon ) {
		borderIcon = icon;
	}

	public ImageIcon getIndicatorIcon() {
		return indicatorIcon;
	}

	public void setIndicatorIcon( ImageIcon icon ) {
		indicatorIcon = icon;
	}

	public ImageIcon getIndicatorShadowIcon() {
		return indicatorShadowIcon;
	}

	public void setIndicatorShadowIcon( ImageIcon icon ) {
		indicatorShadowIcon = icon;
	}

	public ImageIcon getSegmentEffectsIcon() {
		return segmentEffectsIcon;
	}

	public void setSegmentEffectsIcon( ImageIcon icon ) {
		segmentEffectsIcon = icon;
	}

	public ImageIcon getTargetIndicatorIcon() {
		return targetIndicatorIcon;
	}

	public void setTargetIndicatorIcon( ImageIcon icon ) {
		targetIndicatorIcon = icon;
	}

	public ImageIcon getTargetIndicatorShadowIcon() {
		return targetIndicatorShadowIcon;
	}

	public void setTargetIndicatorShadowIcon( ImageIcon icon ) {
		targetIndicatorShadowIcon = icon;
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

	/**
	 * Stores null as readily as an icon; a later getTintedLayerIcon returns whatever was set last.
	 */
	public void setTintedLayerIcon( ImageIcon icon ) {
		tintedLayerIcon = icon;
	}
}
