package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.animation.AnimationPosition;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.StringVariable;
import com.ralnoro.graphics.util.gtk.Variable;

import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The data of the cells: a table whose columns are bound to the roles of a cell model. Each role
 * is bound to a list of column variables (graphics.components.Variable: column name or index,
 * format, label); getVariable turns them into gtk variables over the table column, numeric when
 * the column holds numbers. A role may also be bound to target columns (getTargetVariable). The
 * observations are the rows; their selection model is shared by all cells on this source. When
 * animation is enabled the observations start at the row of the current animation frame.
 */
public class DataSource {
	private final TableModel model;
	private final Map roles = new HashMap();
	private final Map targets = new HashMap();
	private final Map variables = new HashMap();
	private final ListSelectionModel selectionModel;
	private boolean animationEnabled = false;
	private AnimationPosition animationPosition;
	private java.util.Locale locale = java.util.Locale.getDefault();
	private int sortStrategy = 0;

	public DataSource( TableModel model ) {
		this( model, new DataSourceListSelectionModel() );
	}

	private DataSource( TableModel model, ListSelectionModel selectionModel ) {
		this.model = model;
		this.selectionModel = selectionModel;
		model.addTableModelListener( new TableModelListener() {
			public void tableChanged( TableModelEvent e ) {
				resetVariables();
			}
		} );
	}

	/**
	 * The selection of the observations of a data source; cells select in it by observation and
	 * name the variable they select through.
	 */
	public static class DataSourceListSelectionModel extends DefaultListSelectionModel {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * A data source over the rows of this one that meet the condition where, bound to the same
	 * roles and sharing its selection. Only null (every row) is taken as the condition.
	 */
	public DataSource newDataSourceWhere( String where ) {
		if ( where != null ) {
			throw new UnsupportedOperationException( where );
		}
		DataSource ds = new DataSource( model, selectionModel );
		ds.roles.putAll( roles );
		ds.targets.putAll( targets );
		ds.locale = locale;
		ds.sortStrategy = sortStrategy;
		ds.animationEnabled = animationEnabled;
		ds.animationPosition = animationPosition;
		return ds;
	}

	/** The selection of the observations (the one the cells of this data share). */
	public ListSelectionModel getSelectionModel() {
		return selectionModel;
	}

	/** The locale the data's values are formatted and sorted in. */
	public java.util.Locale getLocale() {
		return locale;
	}

	public void setLocale( java.util.Locale l ) {
		locale = l == null ? java.util.Locale.getDefault() : l;
	}

	/** How views sort the data: 10475 by the data's locale, anything else without one. */
	public int getSortStrategy() {
		return sortStrategy;
	}

	public void setSortStrategy( int strategy ) {
		sortStrategy = strategy;
	}

	/** The format of a SAS format name in the data's locale. */
	public com.ralnoro.graphics.util.gtk.GTKFormat newLocalizedGTKFormat( String formatName ) {
		java.text.Format f = com.ralnoro.text.SASFormat.getInstance( formatName, locale );
		return f != null ? new com.ralnoro.graphics.util.gtk.GTKFormat( f ) : new com.ralnoro.graphics.util.gtk.GTKFormat( formatName );
	}

	/** The number of observations (rows from the current animation frame on). */
	public int getValueCount() {
		return Math.max( 0, model.getRowCount() - firstRow() );
	}

	/** The SAS format of a name in the default locale (null for an unknown name). */
	public java.text.Format newLocalizedSASFormat( String formatName ) {
		return com.ralnoro.text.SASFormat.getInstance( formatName, java.util.Locale.getDefault() );
	}

	/** The data model (the table) behind this source. */
	public Object getModel() {
		return model;
	}

	public void setRole( Object role, VariableList columns ) {
		roles.put( role, columns == null ? null : columns.asArray() );
		variables.remove( role );
	}

	public void setTargetRole( Object role, VariableList columns ) {
		targets.put( role, columns == null ? null : columns.asArray() );
		variables.remove( "target:" + role );
	}

	public ListSelectionModel getDataSourceSelectionModel() {
		return selectionModel;
	}

	/** Whether the data is an OLAP result (the model implements OLAPDataSetInterface). */
	public boolean isOLAPData() {
		return getModel() instanceof com.ralnoro.storage.olap.OLAPDataSetInterface;
	}

	/**
	 * The share of the selected observations (0 to 1) as a one-value variable, for charts that
	 * show how much of the data is selected.
	 */
	public NumericVariable getSelectedPercentageVariable() {
		return new NumericVariable( "selectedPercentage", "selectedPercentage", null, new Variable.ValueSource() {
			public int getRowCount() {
				return 1;
			}

			public Object getValueAt( int row ) {
				int n = getValueCount();
				int selected = 0;
				for ( int i = 0; i < n; i++ ) {
					if ( selectionModel.isSelectedIndex( i ) ) {
						selected++;
					}
				}
				return Double.valueOf( n == 0 ? 0.0 : (double) selected / n );
			}
		} );
	}

	public void setAnimationEnabled( boolean b ) {
		animationEnabled = b;
		resetVariables();
	}

	public boolean isAnimationEnabled() {
		return animationEnabled;
	}

	/** Moves the animation to position; returns whether the position changed. */
	public boolean setAnimationPosition( AnimationPosition position ) {
		if ( position == null || position.equals( animationPosition ) ) {
			return false;
		}
		animationPosition = position;
		resetVariables();
		return true;
	}

	private int firstRow() {
		return animationEnabled && animationPosition != null ? animationPosition.getFrame() : 0;
	}

	private void resetVariables() {
		for ( java.util.Iterator it = variables.values().iterator(); it.hasNext(); ) {
			Variable[] vs = (Variable[]) it.next();
			for ( int i = 0; i < vs.length; i++ ) {
				if ( vs[i] != null ) {
					vs[i].reset();
				}
			}
		}
	}

	/** The variables bound to role, or null when the role is not bound. */
	public Variable[] getVariable( Object role ) {
		return getVariables( role, roles, role );
	}

	public Variable getVariable( Object role, int index ) {
		Variable[] vs = getVariable( role );
		return vs == null || index < 0 || index >= vs.length ? null : vs[index];
	}

	public NumericVariable getTargetVariable( Object role, int index ) {
		Variable[] vs = getVariables( role, targets, "target:" + role );
		return vs == null || index < 0 || index >= vs.length || !( vs[index] instanceof NumericVariable ) ? null : (NumericVariable) vs[index];
	}

	private Variable[] getVariables( Object role, Map bindings, Object key ) {
		if ( role == null ) {
			return null;
		}
		Variable[] vs = (Variable[]) variables.get( key );
		if ( vs == null ) {
			com.ralnoro.graphics.components.Variable[] cols = (com.ralnoro.graphics.components.Variable[]) bindings.get( role );
			if ( cols == null ) {
				return null;
			}
			vs = new Variable[cols.length];
			for ( int i = 0; i < cols.length; i++ ) {
				vs[i] = newVariable( cols[i] );
			}
			variables.put( key, vs );
		}
		return vs;
	}

	private int findColumn( com.ralnoro.graphics.components.Variable v ) {
		if ( v.getColumnName() == null ) {
			return v.getColumnIndex();
		}
		for ( int i = 0; i < model.getColumnCount(); i++ ) {
			if ( v.getColumnName().equalsIgnoreCase( model.getColumnName( i ) ) ) {
				return i;
			}
		}
		return -1;
	}

	private Variable newVariable( com.ralnoro.graphics.components.Variable v ) {
		final int col = findColumn( v );
		if ( col < 0 || col >= model.getColumnCount() ) {
			throw new IllegalArgumentException( RB.getStringResource( "DataSource.", "columnNotFound.ex.txt" ) + " " + v.getColumnName() );
		}
		String name = model.getColumnName( col );
		Variable.ValueSource source = new Variable.ValueSource() {
			public int getRowCount() {
				return Math.max( 0, model.getRowCount() - firstRow() );
			}

			public Object getValueAt( int row ) {
				return model.getValueAt( row + firstRow(), col );
			}
		};
		if ( Number.class.isAssignableFrom( model.getColumnClass( col ) ) ) {
			return new NumericVariable( name, v.getLabel(), v.getFormat(), source );
		}
		return new StringVariable( name, v.getLabel(), v.getFormat(), source );
	}
}
