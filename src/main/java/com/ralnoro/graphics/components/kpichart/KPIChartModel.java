/*
 * Keeps the settings of one KPI chart on top of GraphModel: int and boolean options, two text
 * styles, the segmented ranges with their colours, and an optional custom skin. The constructor
 * registers the text styles and the range colour model with setContainedModel under fixed names.
 * Each setter saves the old value, assigns the new one and then calls firePropertyChange with the
 * property name, the old value and the new value. The text styles have no setters, so the objects
 * registered at construction stay for the life of the model.
 */
package com.ralnoro.graphics.components.kpichart;

import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.TextStyle;

/**
 * Options of a KPI chart: its type (21000 dial, 21001 traffic light, 21002 bullet graph, 21003
 * slider, 21004 to 21006 full, half and quarter speedometer), orientation (0 horizontal, 1
 * vertical, 10200 chosen by type), skin, ranges and colours, the text styles of the actual value
 * and the range labels, and whether values are shown scaled by a magnitude (K, M, ...).
 */
public class KPIChartModel extends GraphModel {
	private int kpiChartType = 21000;
	private int orientation = 10200;
	private boolean adjustValueMagnitudeEnabled = false;
	private TextStyle actualValueTextStyle = new TextStyle();
	private TextStyle rangeValueTextStyle = new TextStyle();
	private KPIChartSegmentedRangeColorModel segmentedRangeColorModel = new KPIChartSegmentedRangeColorModel();
	/**
	 * Starts as null and is never passed to setContainedModel, unlike the three models registered
	 * in the constructor.
	 */
	private KPIChartCustomSkinModel customSkinModel = null;

	/**
	 * The key strings here must match the ones the setters use; setSegmentedRangeColorModel
	 * re-registers under the same key.
	 */
	public KPIChartModel() {
		setContainedModel( "actualValueTextStyle", actualValueTextStyle );
		setContainedModel( "rangeValueTextStyle", rangeValueTextStyle );
		setContainedModel( "segmentedRangeColorModel", segmentedRangeColorModel );
	}

	public int getKPIChartType() {
		return kpiChartType;
	}

	/**
	 * Stores any int as given; this setter does not check the value against the chart types.
	 */
	public void setKPIChartType( int type ) {
		int old = kpiChartType;
		kpiChartType = type;
		firePropertyChange( "KPIChartType", old, type );
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation( int newOrientation ) {
		int old = orientation;
		orientation = newOrientation;
		firePropertyChange( "orientation", old, newOrientation );
	}

	public boolean isAdjustValueMagnitudeEnabled() {
		return adjustValueMagnitudeEnabled;
	}

	public void setAdjustValueMagnitudeEnabled( boolean b ) {
		boolean old = adjustValueMagnitudeEnabled;
		adjustValueMagnitudeEnabled = b;
		firePropertyChange( "adjustValueMagnitudeEnabled", old, b );
	}

	/**
	 * Returns the registered instance itself. Callers change the style in place, because no setter
	 * exists to replace it.
	 */
	public TextStyle getActualValueTextStyle() {
		return actualValueTextStyle;
	}

	public TextStyle getRangeValueTextStyle() {
		return rangeValueTextStyle;
	}

	public KPIChartSegmentedRangeColorModel getSegmentedRangeColorModel() {
		return segmentedRangeColorModel;
	}

	public void setSegmentedRangeColorModel( KPIChartSegmentedRangeColorModel model ) {
		KPIChartSegmentedRangeColorModel old = segmentedRangeColorModel;
		segmentedRangeColorModel = model;
		// Registration comes before the event, so the new model is already contained by the time
		// listeners run.
		setContainedModel( "segmentedRangeColorModel", model );
		firePropertyChange( "segmentedRangeColorModel", old, model );
	}

	public KPIChartCustomSkinModel getCustomSkinModel() {
		return customSkinModel;
	}

	public void setCustomSkinModel( KPIChartCustomSkinModel model ) {
		KPIChartCustomSkinModel old = customSkinModel;
		customSkinModel = model;
		// Fires with the old and new skin objects. Changes made inside the skin object fire
		// nothing here.
		firePropertyChange( "customSkinModel", old, model );
	}
}
