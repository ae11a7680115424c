/*
 * Stores painted chart images, segment areas and icons in three maps whose string keys join the
 * caller's name, scale or colour with the cache's current configuration. The setters only record
 * that configuration, and each add or get rebuilds the key from it at call time. A cell must
 * therefore set skin, type, orientation and ranges before it looks anything up. A range model
 * passed to a call overrides the stored one in the key, and entries leave only through clear.
 */
package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.kpichart.KPIChartCustomSkinModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;

import java.awt.Color;
import java.awt.Image;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Keeps the images and segment areas that a KPI chart cell builds while painting, so that cells
 * of the same configuration (skin, chart type, orientation, value label, ranges and colours) and
 * the same scale reuse them. A host hands one cache to its KPI cells (KPIChartCell.setImageCache);
 * each cell describes its configuration before it asks.
 */
public class KPIChartCache {
	private final Map images = new HashMap();
	private final Map segmentAreas = new HashMap();
	private final Map icons = new HashMap();

	private int skinType;
	private int kpiChartType;
	private boolean valueLabelVisible;
	private int orientation;
	private double scaleFactor = 1.0;
	private KPIChartCustomSkinModel customSkinModel;
	private KPIChartSegmentedRangeColorModel rangeModel;

	public void setSkinType( int skin ) {
		this.skinType = skin;
	}

	public void setCustomSkinModel( KPIChartCustomSkinModel model ) {
		this.customSkinModel = model;
	}

	public void setKPIChartType( int type, boolean isValueLabelVisible ) {
		this.kpiChartType = type;
		this.valueLabelVisible = isValueLabelVisible;
	}

	public void setRangeModel( KPIChartSegmentedRangeColorModel model ) {
		this.rangeModel = model;
	}

	public void setOrientation( int newOrientation ) {
		this.orientation = newOrientation;
	}

	public void setScaleFactor( double factor ) {
		this.scaleFactor = factor;
	}

	public double getScaleFactor() {
		return scaleFactor;
	}

	/** The configuration part of every key; the custom skin counts by identity. */
	private String configKey( KPIChartSegmentedRangeColorModel model ) {
		KPIChartSegmentedRangeColorModel m = model != null ? model : rangeModel;
		// With neither model set, the range part is empty; otherwise the range bounds and then the
		// segment colours are printed with Arrays.toString, so models with equal printed values
		// share entries.
		String ranges = m == null ? "" : Arrays.toString( m.getSegmentedRangeModel().getSegmentedRange() ) + Arrays.toString( m.getSegmentColors() );
		return skinType + "/" + System.identityHashCode( customSkinModel ) + "/" + kpiChartType + "/" + valueLabelVisible + "/" + orientation + "/"
				+ ranges;
	}

	private String imageKey( String name, double scale, KPIChartSegmentedRangeColorModel model, String index ) {
		// Name and scale are joined with no separator, so name "bar" at scale 1.5 with index 2
		// gives "bar1.5/2/" and then the configuration. The plain variants pass an empty index,
		// giving "bar1.5//...", which no indexed entry matches.
		return name + scale + "/" + index + "/" + configKey( model );
	}

	public void addScaledImage( Image image, String name, double scale, KPIChartSegmentedRangeColorModel model ) {
		images.put( imageKey( name, scale, model, "" ), image );
	}

	public void addScaledImage( Image image, String name, double scale, KPIChartSegmentedRangeColorModel model, int index ) {
		images.put( imageKey( name, scale, model, String.valueOf( index ) ), image );
	}

	public Image getScaledImage( String name, double scale, KPIChartSegmentedRangeColorModel model ) {
		return (Image) images.get( imageKey( name, scale, model, "" ) );
	}

	public Image getScaledImage( String name, double scale, KPIChartSegmentedRangeColorModel model, int index ) {
		return (Image) images.get( imageKey( name, scale, model, String.valueOf( index ) ) );
	}

	public void addSegmentsArea( Object areas, KPIChartSegmentedRangeColorModel model ) {
		// The key has no name or scale, so each configuration holds one entry and a later add
		// replaces it.
		segmentAreas.put( configKey( model ), areas );
	}

	public Object getSegmentsArea( KPIChartSegmentedRangeColorModel model ) {
		return segmentAreas.get( configKey( model ) );
	}

	public void addImageIcon( ImageIcon icon, String name, Color color ) {
		// The null argument makes the key use the stored range model; the colour enters through
		// its toString, so a null colour keys as "null".
		icons.put( name + color + "/" + configKey( null ), icon );
	}

	public ImageIcon getImageIcon( String name, Color color ) {
		return (ImageIcon) icons.get( name + color + "/" + configKey( null ) );
	}

	public void clear() {
		// Only the stored entries go; the configuration set through the setters stays.
		images.clear();
		segmentAreas.clear();
		icons.clear();
	}
}
