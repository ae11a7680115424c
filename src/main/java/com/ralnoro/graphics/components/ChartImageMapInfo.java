package com.ralnoro.graphics.components;

/**
 * The zones of a painted chart that an image map (an HTML client-side map) is made from.
 */
public class ChartImageMapInfo {

	/**
	 * A cell or chart that can describe its painted zones.
	 */
	public interface ChartImageMapInfoAuthorInterface {
		ChartImageMapInfo getChartImageMapInfo();
	}

	private final DataZone[] dataElementZones;
	private final DataZone[] labelZones;

	public ChartImageMapInfo( DataZone[] dataElementZones, DataZone[] labelZones ) {
		this.dataElementZones = dataElementZones;
		this.labelZones = labelZones;
	}

	public DataZone[] getDataElementZones() {
		return dataElementZones;
	}

	public DataZone[] getLabelZones() {
		return labelZones;
	}
}
