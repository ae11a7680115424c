/*
 * Pairs a painted shape, which is kept by DataZone, with the value lists of the element it shows.
 * All fields are final and set only in the constructors. The shorter constructor hands its
 * arguments on to the longer one.
 */
package com.ralnoro.graphics.components;

import java.awt.Shape;

/**
 * The zone of one painted data element and the values behind it: column and row of the cell, the
 * category, subgroup, response and group values, the data tip and auxiliary values. This class
 * is immutable.
 */
public class ChartValueZone extends DataZone {
	private final ValueList columnValues;
	private final ValueList rowValues;
	private final ValueList categoryValues;
	private final ValueList subgroupValues;
	private final ValueList responseValues;
	private final ValueList groupValues;
	private final ValueList dataTipValues;
	private final ValueList auxiliaryValues;

	public ChartValueZone( Shape shape, ValueList columnValues, ValueList rowValues, ValueList categoryValues, ValueList subgroupValues,
			ValueList responseValues, ValueList groupValues ) {
		// Passes null for the data tip and auxiliary values, so zones built this way return null
		// from getDataTipValues and getAuxiliaryValues.
		this( shape, columnValues, rowValues, categoryValues, subgroupValues, responseValues, groupValues, null, null );
	}

	public ChartValueZone( Shape shape, ValueList columnValues, ValueList rowValues, ValueList categoryValues, ValueList subgroupValues,
			ValueList responseValues, ValueList groupValues, ValueList dataTipValues, ValueList auxiliaryValues ) {
		// The shape is stored by DataZone and read back through getShape.
		super( shape );
		this.columnValues = columnValues;
		this.rowValues = rowValues;
		this.categoryValues = categoryValues;
		this.subgroupValues = subgroupValues;
		this.responseValues = responseValues;
		this.groupValues = groupValues;
		this.dataTipValues = dataTipValues;
		this.auxiliaryValues = auxiliaryValues;
	}

	public ValueList getColumnValues() {
		return columnValues;
	}

	public ValueList getRowValues() {
		return rowValues;
	}

	public ValueList getCategoryValues() {
		return categoryValues;
	}

	public ValueList getSubgroupValues() {
		return subgroupValues;
	}

	public ValueList getResponseValues() {
		return responseValues;
	}

	public ValueList getGroupValues() {
		return groupValues;
	}

	public ValueList getDataTipValues() {
		return dataTipValues;
	}

	public ValueList getAuxiliaryValues() {
		return auxiliaryValues;
	}
}
