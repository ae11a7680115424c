/*
 * Holds one ImageIcon for each image layer of the skinnable bullet chart: six for the horizontal
 * orientation and six for the vertical one. Each is loaded through GraphResources.getImageIcon
 * from a path under skin/modern/bullet when the object is constructed. Every field has a getter
 * that returns it and a setter that replaces it, with no other logic. The setters fire no property
 * change and check nothing, so a null argument is stored and later returned as it is. A
 * KPIChartCustomSkinModel holds one of these for the bullet chart.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.resources.GraphResources;

import javax.swing.ImageIcon;

/**
 * The images of the skinnable (modern) bullet. Each image may be replaced by a custom skin;
 * the defaults are the images of skin/modern/bullet.
 */
public class BulletSkinModel {
	/**
	 * Field initializers run for each new instance, so constructing a BulletSkinModel calls
	 * getImageIcon twelve times, including for images a caller replaces straight afterwards.
	 */
	private ImageIcon horizontalBorderIcon = GraphResources.getImageIcon( "skin/modern/bullet/HorizontalBorder.png" );
	private ImageIcon horizontalEffectsIcon = GraphResources.getImageIcon( "skin/modern/bullet/HorizontalEffects.png" );
	private ImageIcon horizontalIndicatorCapIcon = GraphResources.getImageIcon( "skin/modern/bullet/HorizontalIndicatorCap.png" );
	private ImageIcon horizontalIndicatorIcon = GraphResources.getImageIcon( "skin/modern/bullet/HorizontalIndicator.png" );
	private ImageIcon horizontalShadowIcon = GraphResources.getImageIcon( "skin/modern/bullet/HorizontalShadow.png" );
	private ImageIcon horizontalTargetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/bullet/HorizontalTargetIndicator.png" );
	/**
	 * The vertical fields match the horizontal ones name for name. Replacing the images of one
	 * orientation leaves the other orientation on its default images.
	 */
	private ImageIcon verticalBorderIcon = GraphResources.getImageIcon( "skin/modern/bullet/VerticalBorder.png" );
	private ImageIcon verticalEffectsIcon = GraphResources.getImageIcon( "skin/modern/bullet/VerticalEffects.png" );
	private ImageIcon verticalIndicatorCapIcon = GraphResources.getImageIcon( "skin/modern/bullet/VerticalIndicatorCap.png" );
	private ImageIcon verticalIndicatorIcon = GraphResources.getImageIcon( "skin/modern/bullet/VerticalIndicator.png" );
	private ImageIcon verticalShadowIcon = GraphResources.getImageIcon( "skin/modern/bullet/VerticalShadow.png" );
	private ImageIcon verticalTargetIndicatorIcon = GraphResources.getImageIcon( "skin/modern/bullet/VerticalTargetIndicator.png" );

	/**
	 * Returns the stored icon itself, not a copy, so a change made to it shows in every user of
	 * this model.
	 */
	public ImageIcon getHorizontalBorderIcon() {
		return horizontalBorderIcon;
	}

	/**
	 * Only the reference is swapped. Nothing is loaded or copied, and no listener is told.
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

	public ImageIcon getHorizontalIndicatorCapIcon() {
		return horizontalIndicatorCapIcon;
	}

	public void setHorizontalIndicatorCapIcon( ImageIcon icon ) {
		horizontalIndicatorCapIcon = icon;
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

	/**
	 * Reads the vertical set, which is separate from the horizontal one; setting a horizontal icon
	 * never changes this value.
	 */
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

	public ImageIcon getVerticalIndicatorCapIcon() {
		return verticalIndicatorCapIcon;
	}

	public void setVerticalIndicatorCapIcon( ImageIcon icon ) {
		verticalIndicatorCapIcon = icon;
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

	/**
	 * Like every setter here, this one accepts null and keeps it, so
	 * getVerticalTargetIndicatorIcon then returns null.
	 */
	public void setVerticalTargetIndicatorIcon( ImageIcon icon ) {
		verticalTargetIndicatorIcon = icon;
	}
}
