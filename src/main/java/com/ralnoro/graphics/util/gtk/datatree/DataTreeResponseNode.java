package com.ralnoro.graphics.util.gtk.datatree;

import com.ralnoro.MissingValues;
import com.ralnoro.graphics.util.gtk.MissingValueException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The leaf of a data tree: the response values of the observations of its group, one value a
 * response. Numeric responses are summed over the observations (additive) or averaged, missing
 * values skipped; a response whose every value is missing throws MissingValueException with the
 * last missing code. Character responses keep the first value.
 */
public class DataTreeResponseNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;
	private final boolean[] additive;
	private final double[] sums;
	private final int[] counts;
	private final MissingValues[] missing;
	private final String[] strings;

	public DataTreeResponseNode( boolean[] additive ) {
		this.additive = additive.clone();
		int n = additive.length;
		sums = new double[n];
		counts = new int[n];
		missing = new MissingValues[n];
		strings = new String[n];
	}

	public int getResponseCount() {
		return additive.length;
	}

	public void addValue( int response, double value ) {
		sums[response] += value;
		counts[response]++;
	}

	public void addMissing( int response, MissingValues missingCode ) {
		missing[response] = missingCode;
	}

	public void addString( int response, String value ) {
		if ( strings[response] == null ) {
			strings[response] = value;
		}
	}

	public double getDoubleValue( int response ) throws MissingValueException {
		if ( response < 0 || response >= additive.length || counts[response] == 0 ) {
			throw new MissingValueException( response < 0 || response >= additive.length || missing[response] == null ? MissingValues.Dot : missing[response] );
		}
		return additive[response] ? sums[response] : sums[response] / counts[response];
	}

	public String getStringValue( int response ) throws MissingValueException {
		if ( response < 0 || response >= additive.length || strings[response] == null ) {
			throw new MissingValueException( response < 0 || response >= additive.length || missing[response] == null ? MissingValues.Dot : missing[response] );
		}
		return strings[response];
	}
}
