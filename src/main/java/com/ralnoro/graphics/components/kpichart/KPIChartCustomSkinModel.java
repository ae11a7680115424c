/*
 * Groups one optional skin model for each of six skinnable KPI chart kinds (dial, bullet, slider
 * and the full, half and quarter speedometers). Every field starts null and stays null until its
 * setter is called; nothing here creates a default model. No setter fires an event, so replacing a
 * model inside an existing custom skin is not reported from this class.
 * KPIChartModel.setCustomSkinModel fires a change only when the whole object is replaced.
 */
package com.ralnoro.graphics.components.kpichart;

/**
 * A custom skin of the KPI charts (skin 10200): one skin model a chart type. A type left
 * without a model is painted with the default images.
 */
public class KPIChartCustomSkinModel {
	/**
	 * A null field means that no skin model has been set for that chart kind.
	 */
	private DialSkinModel dialSkinModel;
	private BulletSkinModel bulletSkinModel;
	private SliderSkinModel sliderSkinModel;
	private SpeedometerFullSkinModel speedometerFullSkinModel;
	private SpeedometerHalfSkinModel speedometerHalfSkinModel;
	private SpeedometerQuarterSkinModel speedometerQuarterSkinModel;

	public DialSkinModel getDialSkinModel() {
		return dialSkinModel;
	}

	public void setDialSkinModel( DialSkinModel model ) {
		dialSkinModel = model;
	}

	public BulletSkinModel getBulletSkinModel() {
		return bulletSkinModel;
	}

	public void setBulletSkinModel( BulletSkinModel model ) {
		bulletSkinModel = model;
	}

	public SliderSkinModel getSliderSkinModel() {
		return sliderSkinModel;
	}

	public void setSliderSkinModel( SliderSkinModel model ) {
		sliderSkinModel = model;
	}

	public SpeedometerFullSkinModel getSpeedometerFullSkinModel() {
		return speedometerFullSkinModel;
	}

	public void setSpeedometerFullSkinModel( SpeedometerFullSkinModel model ) {
		speedometerFullSkinModel = model;
	}

	public SpeedometerHalfSkinModel getSpeedometerHalfSkinModel() {
		return speedometerHalfSkinModel;
	}

	public void setSpeedometerHalfSkinModel( SpeedometerHalfSkinModel model ) {
		speedometerHalfSkinModel = model;
	}

	public SpeedometerQuarterSkinModel getSpeedometerQuarterSkinModel() {
		return speedometerQuarterSkinModel;
	}

	public void setSpeedometerQuarterSkinModel( SpeedometerQuarterSkinModel model ) {
		// Replaces the reference with no check, so passing null clears the quarter speedometer
		// skin again.
		speedometerQuarterSkinModel = model;
	}
}
