/*
 * Holds the zones of one painted chart cell, sorted by kind, for building an image map; the
 * constructor takes every zone at once, the fields are fixed from then on, and each getter returns
 * the stored reference as it was given.
 */
package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.ChartValueZone;
import com.ralnoro.graphics.components.DataZone;
import com.ralnoro.graphics.components.LabelZoneList;

/**
 * The zones of a painted cell for an image map: the zones of the column and row axis labels, the
 * value zones of the groups, subgroups, data elements and legend entries, the title zone, and the
 * label zones of the categories, subgroups, responses and groups. source is the cell that made it.
 */
public class ChartImageMapInfo2 extends ChartImageMapInfo {
	/**
	 * The constructor does not set this, so it stays null until a caller assigns it; unlike the
	 * zone fields, it is public and not final.
	 */
	public Object source;

	/**
	 * The constructor stores whatever label zone lists it is given, null included, without
	 * checking them.
	 */
	private final LabelZoneList columnLabelZones;
	private final LabelZoneList rowLabelZones;
	/**
	 * The value zone arrays are kept by reference, not copied, so changes the caller makes, or
	 * makes through the getters, show up in this object.
	 */
	private final ChartValueZone[] groupValueZones;
	private final ChartValueZone[] subgroupValueZones;
	private final ChartValueZone[] dataElementValueZones;
	private final ChartValueZone[] legendValueZones;
	private final DataZone titleZone;
	private final LabelZoneList categoryLabelZones;
	private final LabelZoneList subgroupLabelZones;
	private final LabelZoneList responseLabelZones;
	private final LabelZoneList groupLabelZones;

	public ChartImageMapInfo2( LabelZoneList columnLabelZones, LabelZoneList rowLabelZones, ChartValueZone[] groupValueZones,
			ChartValueZone[] subgroupValueZones, ChartValueZone[] dataElementValueZones, ChartValueZone[] legendValueZones, DataZone titleZone,
			LabelZoneList categoryLabelZones, LabelZoneList subgroupLabelZones, LabelZoneList responseLabelZones, LabelZoneList groupLabelZones ) {
		// The data element zones also go to the superclass constructor, with null as its second
		// argument, and are kept again in dataElementValueZones so that a getter can return them.
		super( dataElementValueZones, null );
		this.columnLabelZones = columnLabelZones;
		this.rowLabelZones = rowLabelZones;
		this.groupValueZones = groupValueZones;
		this.subgroupValueZones = subgroupValueZones;
		this.dataElementValueZones = dataElementValueZones;
		this.legendValueZones = legendValueZones;
		this.titleZone = titleZone;
		this.categoryLabelZones = categoryLabelZones;
		this.subgroupLabelZones = subgroupLabelZones;
		this.responseLabelZones = responseLabelZones;
		this.groupLabelZones = groupLabelZones;
	}

	public LabelZoneList getColumnLabelZones() {
		return columnLabelZones;
	}

	public LabelZoneList getRowLabelZones() {
		return rowLabelZones;
	}

	public ChartValueZone[] getGroupValueZones() {
		return groupValueZones;
	}

	public ChartValueZone[] getSubgroupValueZones() {
		return subgroupValueZones;
	}

	/**
	 * Returns the same array that was passed to the superclass constructor.
	 */
	public ChartValueZone[] getDataElementValueZones() {
		return dataElementValueZones;
	}

	public ChartValueZone[] getLegendValueZones() {
		return legendValueZones;
	}

	public DataZone getTitleZone() {
		return titleZone;
	}

	public LabelZoneList getCategoryLabelZones() {
		return categoryLabelZones;
	}

	public LabelZoneList getSubgroupLabelZones() {
		return subgroupLabelZones;
	}

	public LabelZoneList getResponseLabelZones() {
		return responseLabelZones;
	}

	public LabelZoneList getGroupLabelZones() {
		return groupLabelZones;
	}
}
