/*
 * Holds constants shared across the models: the resource key prefix, the time interval units with
 * their ConstantCollection, and the custom option bits.
 */
package com.ralnoro.graphics.components;

/**
 * Constants shared by the chart models.
 */
public class GraphConstants {
	/**
	 * Joined to an element name to form a resource key, for example
	 * GraphConstants.TIME_INTERVAL_HOUR.
	 */
	public static final String RB_KEY = "GraphConstants.";

	/** Time interval units of a TimeLength (10895 marks a list of explicit values). */
	public static final int TIME_INTERVAL_SECOND = 10815;
	public static final int TIME_INTERVAL_MINUTE = 10816;
	public static final int TIME_INTERVAL_HOUR = 10817;
	public static final int TIME_INTERVAL_DAY = 10818;
	public static final int TIME_INTERVAL_WEEK = 10819;
	public static final int TIME_INTERVAL_MONTH = 10820;
	public static final int TIME_INTERVAL_QUARTER = 10821;
	public static final int TIME_INTERVAL_YEAR = 10822;

	/**
	 * Lets code validate a time interval int and turn it into a name or a label. The default
	 * labels apply when the bundle has no entry for the key.
	 */
	public static final ConstantCollection TIME_INTERVAL = new ConstantCollection( RB_KEY, new ConstantCollection.Element[] {
			new ConstantCollection.Element( TIME_INTERVAL_SECOND, "TIME_INTERVAL_SECOND", "Second" ),
			new ConstantCollection.Element( TIME_INTERVAL_MINUTE, "TIME_INTERVAL_MINUTE", "Minute" ),
			new ConstantCollection.Element( TIME_INTERVAL_HOUR, "TIME_INTERVAL_HOUR", "Hour" ),
			new ConstantCollection.Element( TIME_INTERVAL_DAY, "TIME_INTERVAL_DAY", "Day" ),
			new ConstantCollection.Element( TIME_INTERVAL_WEEK, "TIME_INTERVAL_WEEK", "Week" ),
			new ConstantCollection.Element( TIME_INTERVAL_MONTH, "TIME_INTERVAL_MONTH", "Month" ),
			new ConstantCollection.Element( TIME_INTERVAL_QUARTER, "TIME_INTERVAL_QUARTER", "Quarter" ),
			new ConstantCollection.Element( TIME_INTERVAL_YEAR, "TIME_INTERVAL_YEAR", "Year" ), } );

	/** Custom option bits of a GraphModel. */
	public static final int CUSTOM_OPTION_TABLEAXISMODEL_AUTORESIZE_ENABLED = 1;
	/**
	 * Each option has its own bit, so options combine with bitwise OR: a value of 3 turns both on.
	 */
	public static final int CUSTOM_OPTION_TILECHART_ZOOM_TO_DETAIL = 2;
}
