package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.util.cell.ganttchart.CellFactoryInterface;
import com.ralnoro.graphics.util.gl.Channel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A container of chart cells made from one data source: the cells of the matrix in its centre,
 * the column tablets (e.g. an axis shared by the cells) above them, and legends beside them
 * (placement 1 north, 3 east, 5 south, 7 west). Subclasses build the cells in construct through
 * cell factories; a new model or data source empties the container (cleanMatrixContainer) and
 * builds it again (reconstruct). Data sources that are replaced go to the trash bin, which is
 * emptied when the container is cleaned.
 */
public abstract class Matrix extends JComponent {
	private static final long serialVersionUID = 1L;

	protected DataSource dataSource;
	protected final List dataSourceTrashBin = new ArrayList();
	private final transient Channel channel;
	private final JPanel cellPanel = new JPanel( new BorderLayout() );
	private final List legends = new ArrayList();

	public Matrix( Channel channel ) {
		this.channel = channel;
		setLayout( new BorderLayout() );
		add( cellPanel, BorderLayout.CENTER );
	}

	public Channel getChannel() {
		return channel;
	}

	/** The model of the matrix (the subclass's own). */
	protected abstract MatrixModel getMatrixModel();

	/** Builds the cells, tablets and legends from the model and the data source. */
	protected abstract void construct();

	/** The cells the matrix made. */
	protected abstract List getCells();

	public GraphModel getGraphModel() {
		MatrixModel m = getMatrixModel();
		return m == null ? null : m.getGraphModel();
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	/** Sets the data of the cells and builds them again (only when it changes). */
	public void setDataSource( DataSource ds ) {
		if ( dataSource != ds ) {
			if ( dataSource != null ) {
				synchronized ( dataSourceTrashBin ) {
					dataSourceTrashBin.add( dataSource );
				}
			}
			dataSource = ds;
			reconstruct();
		}
	}

	/** Empties the container and builds it again. */
	public void reconstruct() {
		cleanMatrixContainer();
		construct();
		revalidate();
		repaint();
	}

	/** Removes the cells, tablets and legends, and drops the data sources in the trash bin. */
	protected void cleanMatrixContainer() {
		cellPanel.removeAll();
		for ( int i = 0; i < legends.size(); i++ ) {
			remove( (Component) legends.get( i ) );
		}
		legends.clear();
		synchronized ( dataSourceTrashBin ) {
			dataSourceTrashBin.clear();
		}
	}

	/**
	 * Makes the cell of the matrix with factory from cellModel and the data sources, and puts it in
	 * the centre. Returns the cells made (none when the factory makes none).
	 */
	protected ArrayList addMatrixCellComponents( CellFactoryInterface factory, SimpleModelInterface cellModel, DataSource[] dataSources ) {
		ArrayList cells = new ArrayList();
		JComponent c = factory.newCellComponent( cellModel, dataSources, channel );
		if ( c != null ) {
			cellPanel.add( c, BorderLayout.CENTER );
			cells.add( c );
		}
		return cells;
	}

	/**
	 * Makes a column tablet (a cell over the whole width of the matrix, e.g. a shared axis) and
	 * puts it above the cells, or below them when atBottom.
	 */
	protected ArrayList addColumnTabletCellComponents( CellFactoryInterface factory, SimpleModelInterface cellModel, DataSource[] dataSources, boolean atBottom ) {
		ArrayList cells = new ArrayList();
		JComponent c = factory.newCellComponent( cellModel, dataSources, channel );
		if ( c != null ) {
			cellPanel.add( c, atBottom ? BorderLayout.SOUTH : BorderLayout.NORTH );
			cells.add( c );
		}
		return cells;
	}

	/** Puts a legend beside the cells: placement 1 north, 3 east, 7 west, anything else south. */
	protected void addLegend( Component legend, Integer placement ) {
		int p = placement == null ? 5 : placement.intValue();
		String where = p == 1 ? BorderLayout.NORTH : p == 3 ? BorderLayout.EAST : p == 7 ? BorderLayout.WEST : BorderLayout.SOUTH;
		add( legend, where );
		legends.add( legend );
	}
}
