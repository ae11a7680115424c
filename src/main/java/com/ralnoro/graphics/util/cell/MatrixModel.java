package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.ModelBase;

/**
 * The model of a Matrix: the chart model its cells are drawn with, and whatever the matrix keeps
 * across rebuilds of its cells.
 */
public abstract class MatrixModel extends ModelBase implements SimpleModelInterface {
}
