package com.ralnoro.graphics.util.cell.tilechart;

import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.graphics.components.tilechart.TileChartModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.SimpleModelInterface;
import com.ralnoro.graphics.util.gtk.ColorMapper;
import com.ralnoro.graphics.util.gtk.GTKFormat;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.StringVariable;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.graphics.util.gtk.datatree.DataTreeGroupNode;
import com.ralnoro.graphics.util.gtk.datatree.DataTreeResponseNode;

import java.awt.Dimension;

/**
 * The model of a tile chart cell: the tile chart model, the roles under which the data source
 * holds the id (grouping levels), size, colour, x, y, web link, selection, data tip and auxiliary
 * variables, and the data tree of the observations grouped by the id variables. The leaves of the
 * tree hold the responses colour and size (one response when both are the same column), then x
 * and y. Sizes are summed over the observations of a leaf, the others averaged.
 */
public class TileChartCellModel implements SimpleModelInterface {
	public static final String ID_ROLE = "id";
	public static final String SIZE_ROLE = "size";
	public static final String COLOR_ROLE = "color";
	public static final String X_ROLE = "x";
	public static final String Y_ROLE = "y";
	public static final String WEB_LINK_ROLE = "webLink";
	public static final String SIZE_SELECTION_ROLE = "sizeSelection";
	public static final String COLOR_SELECTION_ROLE = "colorSelection";
	public static final String DATA_TIP_ROLE = "dataTip";
	public static final String AUXILIARY_ROLE = "auxiliary";

	private final TileChartModel tileChartModel;
	private final DataSource dataSource;
	private SwingActionProvider actionProvider;
	private ColorMapper colorMapper;
	private Dimension preferredSize;

	public TileChartCellModel( TileChartModel tileChartModel, DataSource dataSource ) {
		this.tileChartModel = tileChartModel;
		this.dataSource = dataSource;
	}

	public TileChartModel getGraphModel() {
		return tileChartModel;
	}

	public TileChartModel getTileChartModel() {
		return tileChartModel;
	}

	public Object getIdRole() {
		return ID_ROLE;
	}

	public Object getSizeRole() {
		return SIZE_ROLE;
	}

	public Object getColorRole() {
		return COLOR_ROLE;
	}

	public Object getXRole() {
		return X_ROLE;
	}

	public Object getYRole() {
		return Y_ROLE;
	}

	public Object getWebLinkRole() {
		return WEB_LINK_ROLE;
	}

	public Object getSizeSelectionRole() {
		return SIZE_SELECTION_ROLE;
	}

	public Object getColorSelectionRole() {
		return COLOR_SELECTION_ROLE;
	}

	public Object getDataTipRole() {
		return DATA_TIP_ROLE;
	}

	public Object getAuxiliaryRole() {
		return AUXILIARY_ROLE;
	}

	public SwingActionProvider getActionProvider() {
		return actionProvider;
	}

	public void setActionProvider( SwingActionProvider provider ) {
		actionProvider = provider;
	}

	/** The mapper of colour ranges for a numeric colour variable (DiscreteRangeToColorMapper), or null. */
	public ColorMapper getColorMapper() {
		return colorMapper;
	}

	public void setColorMapper( ColorMapper mapper ) {
		colorMapper = mapper;
	}

	public Dimension getPreferredSize() {
		return preferredSize;
	}

	public void setPreferredSize( Dimension d ) {
		preferredSize = d;
	}

	/** A character colour variable colours the tiles by its distinct values. */
	public boolean isColorVariableDiscrete() {
		return dataSource.getVariable( COLOR_ROLE, 0 ) instanceof StringVariable;
	}

	/**
	 * Groups the observations by the id variables: the root (level -1) holds a group for each
	 * value of the first id variable, and so on; each group of the last level has one response
	 * node. The root hangs under a node of the whole data, so the root is at tree level 1 and the
	 * groups of the id variable i at level i + 2. Returns null when no id variable is bound.
	 */
	public DataTreeGroupNode getDataTree() {
		Variable[] ids = dataSource.getVariable( ID_ROLE );
		if ( ids == null || ids.length == 0 ) {
			return null;
		}
		Variable size = dataSource.getVariable( SIZE_ROLE, 0 );
		Variable color = dataSource.getVariable( COLOR_ROLE, 0 );
		Variable x = dataSource.getVariable( X_ROLE, 0 );
		Variable y = dataSource.getVariable( Y_ROLE, 0 );
		boolean sameColumn = color == null || size == null || color.getColumnName().equals( size.getColumnName() );
		Variable[] responses = sameColumn ? new Variable[] { size != null ? size : color } : new Variable[] { color, size };
		if ( x != null ) {
			responses = append( responses, x );
		}
		if ( y != null ) {
			responses = append( responses, y );
		}
		boolean[] additive = new boolean[responses.length];
		for ( int r = 0; r < responses.length; r++ ) {
			additive[r] = responses[r] == size;
		}
		DataTreeGroupNode root = new DataTreeGroupNode( null, "", -1 );
		new javax.swing.tree.DefaultMutableTreeNode( "data" ).add( root );
		int n = ids[0].getValueCount();
		for ( int obs = 0; obs < n; obs++ ) {
			root.addValueIndex( obs );
			DataTreeGroupNode node = root;
			for ( int level = 0; level < ids.length; level++ ) {
				ids[level].init();
				String f = GTKUtil.VariableAccess.getFormattedValueTrim( ids[level], obs );
				DataTreeGroupNode child = node.getChildGroup( f );
				if ( child == null ) {
					Object v = ids[level] instanceof StringVariable ? GTKUtil.VariableAccess.getValue( ids[level], obs ) : f;
					child = new DataTreeGroupNode( v, f, level );
					node.add( child );
				}
				child.addValueIndex( obs );
				node = child;
			}
			DataTreeResponseNode leaf = node.getChildCount() > 0 ? (DataTreeResponseNode) node.getChildAt( 0 ) : null;
			if ( leaf == null ) {
				leaf = new DataTreeResponseNode( additive );
				node.add( leaf );
			}
			for ( int r = 0; r < responses.length; r++ ) {
				if ( responses[r] != null ) {
					addResponse( leaf, r, responses[r], obs );
				}
			}
		}
		return root;
	}

	private static Variable[] append( Variable[] a, Variable v ) {
		Variable[] b = new Variable[a.length + 1];
		System.arraycopy( a, 0, b, 0, a.length );
		b[a.length] = v;
		return b;
	}

	private static void addResponse( DataTreeResponseNode leaf, int r, Variable v, int obs ) {
		v.init();
		if ( v instanceof NumericVariable ) {
			try {
				leaf.addValue( r, ( (NumericVariable) v ).value.getValue( obs ) );
			} catch ( MissingValueException e ) {
				leaf.addMissing( r, e.getMissingValue() );
			}
		}
		try {
			leaf.addString( r, v.formattedValue.getValue( obs ).trim() );
		} catch ( MissingValueException e ) {
			leaf.addMissing( r, e.getMissingValue() );
		}
	}

	/** The format of a variable for tile labels; a variable without one prints its values plain. */
	static GTKFormat formatOf( Variable v ) {
		return v.getFormat() != null ? v.getFormat() : new GTKFormat( "" );
	}
}
