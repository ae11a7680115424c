package com.ralnoro.graphics.util.cell.piechart;

import com.ralnoro.graphics.components.MarkerStyle;
import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.util.cell.SimpleModelInterface;
import com.ralnoro.graphics.util.gtk.ColorMapper;
import com.ralnoro.graphics.util.gtk.StringToColorMapper;

import java.awt.Dimension;

/**
 * The model of a pie chart cell: the pie chart model, the roles under which the data source holds
 * the category, response, selection, subgroup, data tip and auxiliary variables, the category
 * colour mapper (shared by the cells of one chart), the column a highlight rule targets, the
 * marker of the drill icon, and font sizes and radius that all pies of the cell share when set.
 */
public class PieChartCellModel implements SimpleModelInterface {
	public static final String CATEGORY_ROLE = "category";
	public static final String RESPONSE_ROLE = "response";
	public static final String SELECTION_ROLE = "selection";
	public static final String SUBGROUP_ROLE = "subgroup";
	public static final String DATA_TIP_ROLE = "dataTip";
	public static final String AUXILIARY_ROLE = "auxiliary";

	private final PieChartModel pieChartModel;
	private ColorMapper colorMapper = new StringToColorMapper();
	private String ruleTargetIdentifier;
	private MarkerStyle titleMarker = new MarkerStyle();
	private Integer fixedResponseLabelFontSize, fixedSliceLabelFontSize, fixedSubgroupLabelFontSize, fixedSubgroupTitleFontSize;
	private Double fixedRadius;
	private Dimension preferredSize;

	public PieChartCellModel( PieChartModel pieChartModel ) {
		this.pieChartModel = pieChartModel;
	}

	public PieChartModel getGraphModel() {
		return pieChartModel;
	}

	public PieChartModel getPieChartModel() {
		return pieChartModel;
	}

	public Object getCategoryRole() {
		return CATEGORY_ROLE;
	}

	public Object getResponseRole() {
		return RESPONSE_ROLE;
	}

	public Object getSelectionRole() {
		return SELECTION_ROLE;
	}

	public Object getSubgroupRole() {
		return SUBGROUP_ROLE;
	}

	public Object getDataTipRole() {
		return DATA_TIP_ROLE;
	}

	public Object getAuxiliaryRole() {
		return AUXILIARY_ROLE;
	}

	public ColorMapper getColorMapper() {
		return colorMapper;
	}

	public void setColorMapper( ColorMapper mapper ) {
		colorMapper = mapper;
	}

	/** The column of the response that a highlight rule targets; null for every response. */
	public String getRuleTargetIdentifier() {
		return ruleTargetIdentifier;
	}

	public void setRuleTargetIdentifier( String columnName ) {
		ruleTargetIdentifier = columnName;
	}

	public MarkerStyle getTitleMarker() {
		return titleMarker;
	}

	public void setTitleMarker( MarkerStyle marker ) {
		titleMarker = marker;
	}

	public Integer getFixedResponseLabelFontSize() {
		return fixedResponseLabelFontSize;
	}

	public Integer getFixedSliceLabelFontSize() {
		return fixedSliceLabelFontSize;
	}

	public Integer getFixedSubgroupLabelFontSize() {
		return fixedSubgroupLabelFontSize;
	}

	public Integer getFixedSubgroupTitleFontSize() {
		return fixedSubgroupTitleFontSize;
	}

	public void setFixedFontSizes( Integer responseLabel, Integer sliceLabel, Integer subgroupLabel, Integer subgroupTitle ) {
		fixedResponseLabelFontSize = responseLabel;
		fixedSliceLabelFontSize = sliceLabel;
		fixedSubgroupLabelFontSize = subgroupLabel;
		fixedSubgroupTitleFontSize = subgroupTitle;
	}

	public Double getFixedRadius() {
		return fixedRadius;
	}

	public void setFixedRadius( Double radius ) {
		fixedRadius = radius;
	}

	public Dimension getPreferredSize() {
		return preferredSize;
	}

	public void setPreferredSize( Dimension d ) {
		preferredSize = d;
	}
}
