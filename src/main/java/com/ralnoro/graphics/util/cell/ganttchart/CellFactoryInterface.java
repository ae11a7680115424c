package com.ralnoro.graphics.util.cell.ganttchart;

import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.SimpleModelInterface;
import com.ralnoro.graphics.util.gl.Channel;

import javax.swing.JComponent;

/**
 * Makes the cells of a Matrix: one component for a cell model, the data sources of the cell (may
 * be null) and the drawing channel of the matrix.
 */
public interface CellFactoryInterface {
	JComponent newCellComponent( SimpleModelInterface cellModel, DataSource[] dataSources, Channel channel );
}
