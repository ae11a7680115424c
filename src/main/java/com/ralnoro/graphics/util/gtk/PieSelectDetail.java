package com.ralnoro.graphics.util.gtk;

/**
 * What part of a pie a selection hit: type 0 a slice (its index among the processed slices and
 * the indices of the observations it sums), 2 the subgroup title, 3 the response label, 4 the
 * label of a subgroup ring.
 */
public class PieSelectDetail {
	public static final int SLICE = 0;
	public static final int SUBGROUP_TITLE = 2;
	public static final int RESPONSE_LABEL = 3;
	public static final int SUBGROUP_LABEL = 4;

	private final int type;
	private final int processedIndex;
	private final int[] originalValueIndices;
	private final String responseLabel;
	private final String subgroupLabel;

	public PieSelectDetail( int type, int processedIndex, int[] originalValueIndices, String responseLabel, String subgroupLabel ) {
		this.type = type;
		this.processedIndex = processedIndex;
		this.originalValueIndices = originalValueIndices;
		this.responseLabel = responseLabel;
		this.subgroupLabel = subgroupLabel;
	}

	public int getType() {
		return type;
	}

	public int getProcessedIndex() {
		return processedIndex;
	}

	public int[] getOriginalValueIndices() {
		return originalValueIndices == null ? new int[0] : originalValueIndices.clone();
	}

	public String getResponseLabel() {
		return responseLabel;
	}

	public String getSubgroupLabel() {
		return subgroupLabel;
	}
}
