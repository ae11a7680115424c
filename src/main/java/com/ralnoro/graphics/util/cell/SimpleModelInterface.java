package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.GraphModel;

/**
 * The model of a cell: the chart model (options) that the cell paints with. The roles that bind
 * the cell to its data are named by each cell model's own getters.
 */
public interface SimpleModelInterface {
	GraphModel getGraphModel();
}
