/*
 * Holds the twelve ImageIcon layers of the skinnable slider chart: six for the horizontal
 * orientation and six for the vertical one. Each is loaded through GraphResources.getImageIcon
 * from a path under skin/modern/slider when the object is constructed. Getters return the stored
 * reference and setters overwrite it, with no validation and no property change event, so null is
 * stored and returned like any icon. A KPIChartCustomSkinModel keeps one of these for the slider
 * chart.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.resources.GraphResources;

import javax.swing.ImageIcon;

/**
 * The images of the skinnable (modern) slider. Each image may be replaced by a custom skin;
 * the defaults are the images of skin/modern/slider.
 */
public class SliderSkinModel {
	/**
	 * Every instance runs all twelve initializers on construction, so the default images are
	 * requested again for each new model.
	 */
	private ImageIcon horizontalBorderIcon = GraphResources.getImageIcon( "skin/modern/slider/HorizontalBorder.png" );
	private ImageIcon horizontalEffectsIcon = GraphResources.getImageIcon( "skin/modern/slider/HorizontalEffects.png" );
	private ImageIcon horizontalIndicatorIcon = GraphResources.getImageIcon( "skin/modern/slider/HorizontalIndicator.png" );
	private ImageIcon horizontalShadowIcon = GraphResources.getImageIcon( "skin/modern/slider/HorizontalShadow.png" );
	private ImageIcon horizontalTargetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/slider/HorizontalTargetIndicator.png" );
	/**
	 * The slider has a tinted indicator image for each orientation and no indicator cap; its layer
	 * set is not the bullet's.
	 */
	private ImageIcon horizontalTintedIndicatorIcon = GraphResources.getImageIcon( "skin/modern/slider/HorizontalTintedIndicator.png" );
	/**
	 * The vertical fields repeat the horizontal names. A custom skin must set both sets to replace
	 * the images in both orientations.
	 */
	private ImageIcon verticalBorderIcon = GraphResources.getImageIcon( "skin/modern/slider/VerticalBorder.png" );
	private ImageIcon verticalEffectsIcon = GraphResources.getImageIcon( "skin/modern/slider/VerticalEffects.png" );
	private ImageIcon verticalIndicatorIcon = GraphResources.getImageIcon( "skin/modern/slider/VerticalIndicator.png" );
	private ImageIcon verticalShadowIcon = GraphResources.getImageIcon( "skin/modern/slider/VerticalShadow.png" );
	private ImageIcon verticalTargetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/slider/VerticalTargetIndicator.png" );
	private ImageIcon verticalTintedIndicatorIcon = GraphResources.getImageIcon( "skin/modern/slider/VerticalTintedIndicator.png" );

	/**
	 * Hands out the stored icon, not a copy; changing it changes this skin for every chart that
	 * uses the model.
	 */
	public ImageIcon getHorizontalBorderIcon() {
		return horizontalBorderIcon;
	}

	/**
	 * Swaps the reference only. Nothing is reloaded and no listener is told.
	 */
	public void setHorizontalBorderIcon( ImageIcon icon ) {
		horizontalBorderIcon = icon;
	}

	public ImageIcon getHorizontalEffectsIcon() {
		return horizontalEffectsIcon;
	}

	public void setHorizontalEffectsIcon( ImageIcon icon ) {
		horizontalEffectsIcon = icon;
	}

	public ImageIcon getHorizontalIndicatorIcon() {
		return horizontalIndicatorIcon;
	}

	public void setHorizontalIndicatorIcon( ImageIcon icon ) {
		horizontalIndicatorIcon = icon;
	}

	public ImageIcon getHorizontalShadowIcon() {
		return horizontalShadowIcon;
	}

	public void setHorizontalShadowIcon( ImageIcon icon ) {
		horizontalShadowIcon = icon;
	}

	public ImageIcon getHorizontalTargetIndicatorIcon() {
		return horizontalTargetIndicatorIcon;
	}

	public void setHorizontalTargetIndicatorIcon( ImageIcon icon ) {
		horizontalTargetIndicatorIcon = icon;
	}

	public ImageIcon getHorizontalTintedIndicatorIcon() {
		return horizontalTintedIndicatorIcon;
	}

	public void setHorizontalTintedIndicatorIcon( ImageIcon icon ) {
		horizontalTintedIndicatorIcon = icon;
	}

	public ImageIcon getVerticalBorderIcon() {
		return verticalBorderIcon;
	}

	public void setVerticalBorderIcon( ImageIcon icon ) {
		verticalBorderIcon = icon;
	}

	public ImageIcon getVerticalEffectsIcon() {
		return verticalEffectsIcon;
	}

	public void setVerticalEffectsIcon( ImageIcon icon ) {
		verticalEffectsIcon = icon;
	}

	public ImageIcon getVerticalIndicatorIcon() {
		return verticalIndicatorIcon;
	}

	public void setVerticalIndicatorIcon( ImageIcon icon ) {
		verticalIndicatorIcon = icon;
	}

	public ImageIcon getVerticalShadowIcon() {
		return verticalShadowIcon;
	}

	public void setVerticalShadowIcon( ImageIcon icon ) {
		verticalShadowIcon = icon;
	}

	public ImageIcon getVerticalTargetIndicatorIcon() {
		return verticalTargetIndicatorIcon;
	}

	public void setVerticalTargetIndicatorIcon( ImageIcon icon ) {
		verticalTargetIndicatorIcon = icon;
	}

	/**
	 * Independent of the horizontal tinted indicator; setting one never changes the other.
	 */
	public ImageIcon getVerticalTintedIndicatorIcon() {
		return verticalTintedIndicatorIcon;
	}

	public void setVerticalTintedIndicatorIcon( ImageIcon icon ) {
		// Accepts null without complaint, so getVerticalTintedIndicatorIcon then returns null.
		verticalTintedIndicatorIcon = icon;
	}
}
