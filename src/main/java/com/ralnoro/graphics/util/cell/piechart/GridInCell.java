package com.ralnoro.graphics.util.cell.piechart;

import java.awt.geom.Point2D;

/**
 * Lays n charts out in a grid inside a cell: across columns and down rows when given (0 chooses
 * a near-square grid), filled row by row. getTranslate is the centre of the current grid place in
 * pixels; increment moves to the next place.
 */
public class GridInCell {
	private final int cols;
	private final int rows;
	private int current = 0;

	public GridInCell( int n, int across, int down ) {
		n = Math.max( 1, n );
		if ( across > 0 ) {
			cols = across;
			rows = down > 0 ? down : (int) Math.ceil( (double) n / across );
		} else if ( down > 0 ) {
			rows = down;
			cols = (int) Math.ceil( (double) n / down );
		} else {
			cols = (int) Math.ceil( Math.sqrt( n ) );
			rows = (int) Math.ceil( (double) n / cols );
		}
	}

	public int getCols() {
		return cols;
	}

	public int getRows() {
		return rows;
	}

	/** The scale of a chart in its place (charts are laid out in pixels). */
	public Point2D.Double getScale() {
		return new Point2D.Double( 1.0, 1.0 );
	}

	/** The centre of the current place in a cell of width by height pixels. */
	public Point2D.Double getTranslate( double width, double height ) {
		int col = current % cols;
		int row = ( current / cols ) % rows;
		return new Point2D.Double( ( col + 0.5 ) * width / cols, ( row + 0.5 ) * height / rows );
	}

	public void increment() {
		current++;
	}
}
