package com.ralnoro.graphics.components;

import com.ralnoro.measures.BaseLength;
import com.ralnoro.swing.visuals.treetable.CellAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table axis of a chart (the task table of a Gantt chart): the text styles of its column
 * labels and values, the padding of its cells and its grid lines; its columns, row zones and
 * hierarchy (tree) model; how deep the tree opens and whether its root shows; whether the table,
 * single rows and single columns may be edited; the items of the cell popup menu; and the link
 * command of single tasks. Changes of the table settings are announced under the names the table
 * view listens to ("TreeExpansionDepth", "TableEditable", "TableRowsEditable",
 * "TableColumnsEditable", "TableCellPopupMenu", "TableCellPopupMenuEnabled", "taskLinks.task").
 */
public class TableAxisModel extends ModelBase {
	private TextStyle labelTextStyle = new TextStyle();
	private TextStyle valueTextStyle = new TextStyle();
	private BaseLength cellPadding = new BaseLength( 2.0, "px" );
	private LineStyle gridLineStyle = new LineStyle( java.awt.Color.lightGray );
	private TableAxisColumn[] columns;
	private TableAxisZone[] zones;
	private HierarchyModel hierarchyModel = new HierarchyModel();
	private int preferredExpansionDepth = Integer.MAX_VALUE;
	private boolean rootVisible = false;
	private Boolean tableEditable;
	private final Map rowEditable = new LinkedHashMap();
	private final Map columnEditable = new LinkedHashMap();
	private final Map taskLinks = new LinkedHashMap();
	private final List popupItems = new ArrayList();
	private boolean cellPopupMenuEnabled = true;

	public TableAxisModel() {
		setContainedModel( "labelTextStyle", labelTextStyle );
		setContainedModel( "valueTextStyle", valueTextStyle );
		setContainedModel( "gridLineStyle", gridLineStyle );
	}

	public void apply( TableAxisModel other ) {
		if ( other == null ) {
			return;
		}
		disablePropertyChange();
		labelTextStyle.apply( other.labelTextStyle );
		valueTextStyle.apply( other.valueTextStyle );
		cellPadding = other.cellPadding;
		gridLineStyle.apply( other.gridLineStyle );
		enablePropertyChange();
		firePropertyChange( "", null, this );
	}

	public TextStyle getLabelTextStyle() {
		return labelTextStyle;
	}

	public TextStyle getValueTextStyle() {
		return valueTextStyle;
	}

	public BaseLength getCellPadding() {
		return cellPadding;
	}

	public void setCellPadding( BaseLength padding ) {
		BaseLength old = cellPadding;
		cellPadding = padding;
		firePropertyChange( "cellPadding", old, padding );
	}

	public LineStyle getGridLineStyle() {
		return gridLineStyle;
	}

	/** Switches change notification off (e.g. while a view writes back what it shows). */
	public void disablePropertyChange() {
		super.disablePropertyChange();
	}

	public void enablePropertyChange() {
		super.enablePropertyChange();
	}

	/** The columns in their order (visible and hidden), or null for none. */
	public TableAxisColumn[] getColumns() {
		return columns;
	}

	public void setColumns( TableAxisColumn[] newColumns ) {
		TableAxisColumn[] old = columns;
		columns = newColumns;
		firePropertyChange( "columns", old, newColumns );
	}

	public TableAxisZone[] getZones() {
		return zones;
	}

	public void setZones( TableAxisZone[] newZones ) {
		TableAxisZone[] old = zones;
		zones = newZones;
		firePropertyChange( "zones", old, newZones );
	}

	public HierarchyModel getHierarchyModel() {
		return hierarchyModel;
	}

	/** How many levels of the tree are open at first; Integer.MAX_VALUE when not set. */
	public int getPreferredExpansionDepth() {
		return preferredExpansionDepth;
	}

	public void setPreferredExpansionDepth( int depth ) {
		int old = preferredExpansionDepth;
		preferredExpansionDepth = depth;
		firePropertyChange( "TreeExpansionDepth", old, depth );
	}

	public boolean isRootVisible() {
		return rootVisible;
	}

	public void setRootVisible( boolean b ) {
		boolean old = rootVisible;
		rootVisible = b;
		firePropertyChange( "rootVisible", old, b );
	}

	public boolean isTableEditableSet() {
		return tableEditable != null;
	}

	public boolean isTableEditable() {
		return tableEditable != null && tableEditable.booleanValue();
	}

	public void setTableEditable( boolean b ) {
		Boolean old = tableEditable;
		tableEditable = Boolean.valueOf( b );
		firePropertyChange( "TableEditable", old, tableEditable );
	}

	public Set keySetTableRowEditable() {
		return rowEditable.keySet();
	}

	/** Whether the row of a task may be edited (true unless set otherwise). */
	public boolean getTableRowEditable( String taskName ) {
		Boolean b = (Boolean) rowEditable.get( taskName );
		return b == null || b.booleanValue();
	}

	public void setTableRowEditable( String taskName, boolean b ) {
		rowEditable.put( taskName, Boolean.valueOf( b ) );
		firePropertyChange( "TableRowsEditable", null, taskName );
	}

	public Set keySetTableColumnEditable() {
		return columnEditable.keySet();
	}

	public boolean getTableColumnEditable( String columnName ) {
		Boolean b = (Boolean) columnEditable.get( columnName );
		return b == null || b.booleanValue();
	}

	public void setTableColumnEditable( String columnName, boolean b ) {
		columnEditable.put( columnName, Boolean.valueOf( b ) );
		firePropertyChange( "TableColumnsEditable", null, columnName );
	}

	/** The tasks that have a link command. */
	public Iterator getAllLinkedTasks() {
		return new ArrayList( taskLinks.keySet() ).iterator();
	}

	public String getTaskLink( String taskName ) {
		return (String) taskLinks.get( taskName );
	}

	/** Gives the task's row a link command (null removes it); the table sends it when clicked. */
	public void setTaskLink( String taskName, String link ) {
		Object old = link == null ? taskLinks.remove( taskName ) : taskLinks.put( taskName, link );
		firePropertyChange( "taskLinks." + taskName, old, link );
	}

	public int getTableCellPopupMenuItemCount() {
		return popupItems.size();
	}

	public CellAction getTableCellPopupMenuItem( int i ) {
		return (CellAction) popupItems.get( i );
	}

	public void addTableCellPopupMenuItem( CellAction a ) {
		popupItems.add( a );
		firePropertyChange( "TableCellPopupMenu", null, a.getName() );
	}

	public boolean isTableCellPopupMenuEnabled() {
		return cellPopupMenuEnabled;
	}

	public void setTableCellPopupMenuEnabled( boolean b ) {
		boolean old = cellPopupMenuEnabled;
		cellPopupMenuEnabled = b;
		firePropertyChange( "TableCellPopupMenuEnabled", old, b );
	}

	public boolean equals( Object obj ) {
		if ( !( obj instanceof TableAxisModel ) ) {
			return false;
		}
		TableAxisModel arg = (TableAxisModel) obj;
		return labelTextStyle.equals( arg.labelTextStyle ) && valueTextStyle.equals( arg.valueTextStyle ) && cellPadding.equals( arg.cellPadding )
				&& gridLineStyle.equals( arg.gridLineStyle ) && super.equals( obj );
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
