/*
 * Builds chart cells on in-memory table data and shows them in one window. Each chart gets a
 * DataSource over a table model, with chosen columns bound to the chart's roles through a
 * VariableList, then a chart model and cell built on that source. main first builds a KPI, a tile
 * and a pie cell off-screen and prints the data tip that pick returns at fixed points. It then
 * builds a tabbed frame on the event thread with a fresh set of cells plus the Gantt chart. The
 * Gantt chart has three data sources, one each for tasks, break times and annotations, and all of
 * them are bound to roles of one matrix model.
 */
package com.ralnoro.examples.charts;

import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.TableAxisColumn;
import com.ralnoro.graphics.components.TableAxisModel;
import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.ganttchart.GanttChartAnnotationTableDataModel;
import com.ralnoro.graphics.components.ganttchart.GanttChartBreakTimeTableDataModel;
import com.ralnoro.graphics.components.ganttchart.GanttChartModel;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.components.tilechart.TileChartHighlightModel;
import com.ralnoro.graphics.components.tilechart.TileChartModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.ganttchart.GanttChartMatrix;
import com.ralnoro.graphics.util.cell.ganttchart.GanttChartMatrixModel;
import com.ralnoro.graphics.util.cell.ganttchart.GanttTableDataModel;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCache;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCell;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCellModel;
import com.ralnoro.graphics.util.cell.piechart.PieChartCell;
import com.ralnoro.graphics.util.cell.piechart.PieChartCellModel;
import com.ralnoro.graphics.util.cell.tilechart.TileChartCell;
import com.ralnoro.graphics.util.cell.tilechart.TileChartCellModel;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToColorMapper;
import com.ralnoro.measures.BaseLength;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the chart cells on in-memory data: the KPI charts (every type in the none, satin and
 * modern skins) from an actual value, a target and the ranges 0-50-80-100, and a tile chart of
 * sales (size) and profit (colour) by region, state and city, with a find rule marking "San".
 * Run it with a display (or under Xvfb); it prints the data tip of one KPI cell and one tile.
 * On the tile chart a click zooms in (on the status line: out), the right button opens the menu
 * (drill up and down, web links) and a pointer rests to show the data tip. The Gantt chart shows
 * a project plan as a task tree (a click on a handle expands or collapses a phase) beside its
 * bars, with slack, critical tasks, actual bars, milestones, weekends as break times of the
 * "Std" calendar, and annotations; it prints its legend.
 */
public class ChartsExample {

	/**
	 * A one-row table with Actual 72.5 and Target 85.0. getColumnClass is overridden so that both
	 * columns report Double instead of the Object class a DefaultTableModel reports by default.
	 */
	static DefaultTableModel kpiData() {
		DefaultTableModel m = new DefaultTableModel( new Object[] { "Actual", "Target" }, 0 ) {
			public Class getColumnClass( int c ) {
				return Double.class;
			}
		};
		m.addRow( new Object[] { Double.valueOf( 72.5 ), Double.valueOf( 85.0 ) } );
		return m;
	}

	/** A KPI cell the way a host builds it: model, data bound to the actual role, shared cache. */
	static KPIChartCell newKPICell( DataSource ds, int type, int skin, KPIChartCache cache ) {
		KPIChartModel model = new KPIChartModel();
		model.setKPIChartType( type );
		model.setSkin( skin );
		KPIChartCell cell = new KPIChartCell( new KPIChartCellModel( model ), ds, null, null, null );
		// kpiPanel hands the same cache to all 21 of its cells, while main gives its single cell a
		// new cache.
		cell.setImageCache( cache );
		return cell;
	}

	static DataSource newKPIDataSource() {
		DataSource ds = new DataSource( kpiData() );
		// Both numbers belong to the actual role: Actual is bound as the role's value and Target
		// through setTargetRole.
		ds.setRole( KPIChartCellModel.ACTUAL_ROLE, new VariableList( "Actual", "5.1", null, "Actual", null ) );
		ds.setTargetRole( KPIChartCellModel.ACTUAL_ROLE, new VariableList( "Target", "5.1", null, "Target", null ) );
		return ds;
	}

	static JPanel kpiPanel() {
		// The type and skin codes are used as given. The grid has one row per skin and one column
		// per type (3 by 7) with 4-pixel gaps. GridLayout fills row by row, so the skin-major loop
		// puts the cell for skins[s] and types[t] at row s, column t.
		int[] types = { 21000, 21001, 21002, 21003, 21004, 21005, 21006 };
		int[] skins = { 12300, 12301, 12302 };
		JPanel p = new JPanel( new GridLayout( skins.length, types.length, 4, 4 ) );
		// All 21 cells read the same data source, so they all show the same actual and target
		// values.
		DataSource ds = newKPIDataSource();
		KPIChartCache cache = new KPIChartCache();
		for ( int s = 0; s < skins.length; s++ ) {
			for ( int t = 0; t < types.length; t++ ) {
				KPIChartCell cell = newKPICell( ds, types[t], skins[s], cache );
				cell.setBorder( BorderFactory.createLineBorder( Color.lightGray ) );
				p.add( cell );
			}
		}
		return p;
	}

	/**
	 * Each row holds region, state, city, sales and profit. Three profits are negative (Buffalo,
	 * San Antonio and San Diego), and three city names begin with "San", the text of the tile
	 * chart's find highlight.
	 */
	static final Object[][] SALES = { { "East", "New York", "New York City", 820.0, 120.0 }, { "East", "New York", "Buffalo", 160.0, -12.0 },
			{ "East", "Massachusetts", "Boston", 410.0, 64.0 }, { "East", "Massachusetts", "Springfield", 95.0, 4.0 },
			{ "South", "Texas", "Houston", 530.0, 41.0 }, { "South", "Texas", "Dallas", 470.0, 77.0 }, { "South", "Texas", "San Antonio", 240.0, -30.0 },
			{ "South", "Florida", "Miami", 380.0, 22.0 }, { "South", "Florida", "Orlando", 210.0, 35.0 },
			{ "West", "California", "Los Angeles", 900.0, 150.0 }, { "West", "California", "San Francisco", 610.0, 98.0 },
			{ "West", "California", "San Diego", 330.0, -8.0 }, { "West", "Washington", "Seattle", 450.0, 88.0 } };

	static DataSource newSalesDataSource() {
		DefaultTableModel m = new DefaultTableModel( new Object[] { "Region", "State", "City", "Sales", "Profit" }, 0 ) {
			public Class getColumnClass( int c ) {
				// Columns 0 to 2 (Region, State, City) are strings and Sales and Profit are
				// numbers; the numeric literals in SALES are already boxed as Double.
				return c < 3 ? String.class : Double.class;
			}
		};
		for ( int i = 0; i < SALES.length; i++ ) {
			m.addRow( SALES[i] );
		}
		DataSource ds = new DataSource( m );
		// The ID role takes all three text columns, in the order Region, State, City.
		ds.setRole( TileChartCellModel.ID_ROLE, new VariableList( new String[] { "Region", "State", "City" } ) );
		ds.setRole( TileChartCellModel.SIZE_ROLE, new VariableList( "Sales", "DOLLAR8.", null, "Sales", null ) );
		ds.setRole( TileChartCellModel.COLOR_ROLE, new VariableList( "Profit", "DOLLAR8.", null, "Profit", null ) );
		// City is bound twice: as the last ID column and on its own as the web-link role.
		ds.setRole( TileChartCellModel.WEB_LINK_ROLE, new VariableList( "City", null, null, "City", null ) );
		return ds;
	}

	/** A tile chart cell as a host builds it: cell model, colour mapper, mouse gestures. */
	static TileChartCell newTileChartCell( DataSource ds ) {
		TileChartModel model = new TileChartModel();
		// The web link is given as two one-element arrays, a menu label and a URL, and both
		// contain the same {&1} placeholder.
		model.setWebLinks( new String[] { "Search the web for {&1}" }, new String[] { "https://duckduckgo.com/?q={&1}" } );
		TileChartHighlightModel find = new TileChartHighlightModel( "find", "San" );
		model.setHighlightModelList( new TileChartHighlightModel[] { find } );
		final TileChartCell cell = new TileChartCell( new TileChartCellModel( model, ds ), ds, null );
		// colorMapper is a public field that is assigned directly. It is set here before
		// reconstruct builds the cell's contents.
		cell.colorMapper = new ContinuousRangeToColorMapper();
		// The cell needs a size before reconstruct. 640 by 420 is also the size of the off-screen
		// image that main paints it into.
		cell.setBounds( 0, 0, 640, 420 );
		cell.reconstruct();
		cell.addMouseListener( new MouseAdapter() {
			public void mouseClicked( MouseEvent e ) {
				if ( e.getButton() == MouseEvent.BUTTON1 ) {
					cell.zoom( e.getX(), e.getY() );
				}
			}

			public void mousePressed( MouseEvent e ) {
				// Right presses are also checked through the button number, because some platforms
				// report the popup trigger on release rather than on press. newPopupMenu can
				// return null, and in that case nothing is shown.
				if ( e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3 ) {
					JPopupMenu menu = cell.newPopupMenu( e.getX(), e.getY() );
					if ( menu != null ) {
						menu.show( cell, e.getX(), e.getY() );
					}
				}
			}
		} );
		return cell;
	}

	/** A pie chart cell of sales and profit by region: one pie per response. */
	static PieChartCell newPieChartCell() {
		// The pie gets its own sales source. The tile roles that newSalesDataSource set stay on
		// it, and the category and response roles are added on top.
		DataSource ds = newSalesDataSource();
		ds.setRole( PieChartCellModel.CATEGORY_ROLE, new VariableList( "Region", null, null, "Region", null ) );
		// Two response variables means two pies, one for Sales and one for Profit.
		ds.setRole( PieChartCellModel.RESPONSE_ROLE, new VariableList( new com.ralnoro.graphics.components.Variable[] {
				new com.ralnoro.graphics.components.Variable( "Sales", "DOLLAR8.", null, "Sales" ),
				new com.ralnoro.graphics.components.Variable( "Profit", "DOLLAR8.", null, "Profit" ) } ) );
		PieChartModel model = new PieChartModel();
		model.setExplodedCategories( new String[] { "West" } );
		final PieChartCell cell = new PieChartCell( new PieChartCellModel( model ), ds, null, null, null );
		// Like the tile cell, the pie needs a size before its first reconstruct so that main can
		// pick on it before it is ever shown.
		cell.setBounds( 0, 0, 800, 420 );
		cell.reconstruct();
		// the pies are laid out for the size of the cell
		cell.addComponentListener( new java.awt.event.ComponentAdapter() {
			public void componentResized( java.awt.event.ComponentEvent e ) {
				cell.reconstruct();
			}
		} );
		return cell;
	}

	/** The texts of the Gantt chart's legend. */
	static String[] legendTexts( java.awt.Container c ) {
		// Only the direct children of c are searched, and the first LegendCell found wins. With no
		// legend cell the result is an empty array.
		for ( int i = 0; i < c.getComponentCount(); i++ ) {
			if ( c.getComponent( i ) instanceof com.ralnoro.graphics.util.cell.LegendCell ) {
				com.ralnoro.graphics.util.gtk.StringVector v = ( (com.ralnoro.graphics.util.cell.LegendCellModel) ( (com.ralnoro.graphics.util.cell.LegendCell) c.getComponent( i ) ).getModel() ).getStringVector();
				String[] s = new String[v.getValueCount()];
				for ( int k = 0; k < s.length; k++ ) {
					try {
						s[k] = v.getValue( k );
					} catch ( com.ralnoro.graphics.util.gtk.MissingValueException e ) {
						// A missing value in the legend's string vector becomes ".".
						s[k] = ".";
					}
				}
				return s;
			}
		}
		return new String[0];
	}

	/** The SAS date (days since 1 January 1960) of a day. */
	static double sasDate( int year, int month, int day ) {
		// The result is the difference of two epoch-day counts. For example, 1 January 1970 gives
		// 0 − (−3653) = 3653, because the years 1960 to 1969 hold three leap years: 3·366 + 7·365
		// = 3653.
		return java.time.LocalDate.of( year, month, day ).toEpochDay() - java.time.LocalDate.of( 1960, 1, 1 ).toEpochDay();
	}

	/**
	 * Indexes 2 to 8 (ES through Duration) are the numeric columns that ganttData's getColumnClass
	 * reports as Double.
	 */
	static final String[] GANTT_COLUMNS = { "Task", "Description", "ES", "EF", "LS", "LF", "AS", "AF", "Duration", "Calendar" };

	static TreeTableRow task( String name, String description, int es, int ef, int ls, int lf, int as, int af, String calendar ) {
		// All offsets count from 2 March 2026, which is a Monday, so offset 5 is Saturday 7 March.
		double base = sasDate( 2026, 3, 2 );
		// A negative actual offset stores null, meaning no actual date. Duration counts both end
		// days, so Requirements (0 to 4) lasts 4 − 0 + 1 = 5, and a row described as "Milestone"
		// gets 0. The row's key is the task name.
		return new TreeTableRow( name, new Object[] { name, description, Double.valueOf( base + es ), Double.valueOf( base + ef ), Double.valueOf( base + ls ),
				Double.valueOf( base + lf ), as < 0 ? null : Double.valueOf( base + as ), af < 0 ? null : Double.valueOf( base + af ), Double.valueOf( "Milestone".equals( description ) ? 0 : ef - es + 1 ),
				calendar } );
	}

	/** A project plan: phases (each spanning its tasks) with tasks; day offsets from 2 March 2026. */
	static TreeTableModel ganttData() {
		// The root row carries no values. Each phase row holds its own dates, and its tasks are
		// added as children.
		TreeTableRow root = new TreeTableRow( "Project", null );
		TreeTableRow design = task( "Design", "Phase", 0, 9, 0, 9, 0, 11, "Std" );
		design.add( task( "Requirements", "Gather needs", 0, 4, 0, 4, 0, 5, "Std" ) );
		design.add( task( "Architecture", "Plan parts", 5, 9, 5, 9, 6, 11, "Std" ) );
		// Review starts and finishes on day 9 with no actual dates, so it is a zero-length
		// milestone.
		design.add( task( "Review", "Milestone", 9, 9, 9, 9, -1, -1, "Std" ) );
		TreeTableRow build = task( "Build", "Phase", 10, 27, 10, 27, 12, -1, "Std" );
		build.add( task( "Server", "Services", 10, 23, 10, 23, 12, -1, "Std" ) );
		// Slack is late start minus early start. It is 0 for the Design tasks and Server, while
		// Client has 15 − 10 = 5 days and Docs 22 − 14 = 8. Client and Docs use the "7day"
		// calendar, which gets no break rows below.
		build.add( task( "Client", "Screens", 10, 18, 15, 23, -1, -1, "7day" ) );
		build.add( task( "Docs", "Manual", 14, 19, 22, 27, -1, -1, "7day" ) );
		TreeTableRow test = task( "Test", "Phase", 24, 34, 28, 38, -1, -1, "Std" );
		test.add( task( "System test", "All parts", 24, 31, 28, 35, -1, -1, "Std" ) );
		test.add( task( "Acceptance", "With users", 32, 34, 36, 38, -1, -1, "Std" ) );
		root.add( design );
		root.add( build );
		root.add( test );
		return new TreeTableModel( root, GANTT_COLUMNS ) {
			private static final long serialVersionUID = 1L;

			public Class getColumnClass( int c ) {
				// Task, Description and Calendar are strings; ES through Duration are Double.
				return c >= 2 && c <= 8 ? Double.class : String.class;
			}
		};
	}

	static void bind( DataSource ds, Object role, Variable v ) {
		// A null variable leaves its role unbound instead of binding a list that contains null.
		if ( v != null ) {
			ds.setRole( role, new VariableList( new Variable[] { v } ) );
		}
	}

	/**
	 * The Gantt chart as a host builds it: the task data source bound to the matrix model's roles,
	 * the table's columns (GanttTableDataModel, listed in the table's column order), and the
	 * annotation and break time data sources bound through their data models.
	 */
	static GanttChartMatrix newGanttChart() {
		// mm wraps a fresh GanttChartModel. Its table axis, legend and brush models are set
		// further down through getGanttChartModel.
		GanttChartMatrixModel mm = new GanttChartMatrixModel( new GanttChartModel() );
		GanttTableDataModel tdm = new GanttTableDataModel( ganttData() );
		tdm.setTaskVariable( new Variable( "Task", null, null, "Task" ) );
		tdm.setDescriptionVariable( new Variable( "Description", null, null, "Description" ) );
		tdm.setEarlyStartVariable( new Variable( "ES", "DATE9.", null, "Early start" ) );
		tdm.setEarlyFinishVariable( new Variable( "EF", "DATE9.", null, "Early finish" ) );
		tdm.setLateStartVariable( new Variable( "LS", "DATE9.", null, "Late start" ) );
		tdm.setLateFinishVariable( new Variable( "LF", "DATE9.", null, "Late finish" ) );
		tdm.setActualStartVariable( new Variable( "AS", "DATE9.", null, "Actual start" ) );
		tdm.setActualFinishVariable( new Variable( "AF", "DATE9.", null, "Actual finish" ) );
		tdm.setDurationVariable( new Variable( "Duration", "3.", null, "Days" ) );
		tdm.setCalendarVariable( new Variable( "Calendar", null, null, "Calendar" ) );

		// The task source reads tdm's model, and each variable set on tdm is bound to the matching
		// role of mm. These same Variable objects later name the table axis columns.
		DataSource ds = new DataSource( tdm.getModel() );
		bind( ds, mm.getTaskRole(), tdm.getTaskVariable() );
		bind( ds, mm.getDescriptionRole(), tdm.getDescriptionVariable() );
		bind( ds, mm.getEarlyStartRole(), tdm.getEarlyStartVariable() );
		bind( ds, mm.getEarlyFinishRole(), tdm.getEarlyFinishVariable() );
		bind( ds, mm.getLateStartRole(), tdm.getLateStartVariable() );
		bind( ds, mm.getLateFinishRole(), tdm.getLateFinishVariable() );
		bind( ds, mm.getActualStartRole(), tdm.getActualStartVariable() );
		bind( ds, mm.getActualFinishRole(), tdm.getActualFinishVariable() );
		bind( ds, mm.getDurationRole(), tdm.getDurationVariable() );
		bind( ds, mm.getCalendarRole(), tdm.getCalendarVariable() );

		// weekends are the break times of the "Std" calendar
		DefaultTableModel breaks = new DefaultTableModel( new Object[] { "Calendar", "Start", "Finish" }, 0 ) {
			public Class getColumnClass( int c ) {
				return c == 0 ? String.class : Double.class;
			}
		};
		// Starting on Saturday 7 March and stepping a week at a time while before 30 April gives
		// eight rows (7, 14, 21 and 28 March; 4, 11, 18 and 25 April). Each row runs from a
		// Saturday to the following Sunday.
		for ( double d = sasDate( 2026, 3, 7 ); d < sasDate( 2026, 4, 30 ); d += 7 ) {
			breaks.addRow( new Object[] { "Std", Double.valueOf( d ), Double.valueOf( d + 1 ) } );
		}
		GanttChartBreakTimeTableDataModel btm = new GanttChartBreakTimeTableDataModel( breaks );
		// The calendar variable uses the one-argument constructor, with no format or label.
		btm.setCalendarVariable( new Variable( "Calendar" ) );
		btm.setStartVariable( new Variable( "Start", "DATE9.", null, "Start" ) );
		btm.setFinishVariable( new Variable( "Finish", "DATE9.", null, "Finish" ) );
		DataSource bds = new DataSource( btm.getModel() );
		bind( bds, mm.getBreaktimeCalendarRole(), btm.getCalendarVariable() );
		bind( bds, mm.getBreaktimeStartRole(), btm.getStartVariable() );
		bind( bds, mm.getBreaktimeFinishRole(), btm.getFinishVariable() );

		DefaultTableModel notes = new DefaultTableModel( new Object[] { "Task", "Date", "Symbol", "Note", "Color" }, 0 ) {
			public Class getColumnClass( int c ) {
				// Date and Symbol are numbers; Task, Note and Color are strings.
				return c == 1 || c == 2 ? Double.class : String.class;
			}
		};
		// Annotations are tied to tasks by name: "Server" and "Acceptance" match the names given
		// to rows in ganttData. 20 March is offset 18, inside Server's days 10 to 23, and 7 April
		// is offset 36, which is Acceptance's late start.
		notes.addRow( new Object[] { "Server", Double.valueOf( sasDate( 2026, 3, 20 ) ), Double.valueOf( 1 ), "Load test", "blue" } );
		notes.addRow( new Object[] { "Acceptance", Double.valueOf( sasDate( 2026, 4, 7 ) ), Double.valueOf( 2 ), "Sign-off", "red" } );
		GanttChartAnnotationTableDataModel atm = new GanttChartAnnotationTableDataModel( notes );
		atm.setTaskVariable( new Variable( "Task" ) );
		atm.setPositionVariable( new Variable( "Date", "DATE9.", null, "Date" ) );
		atm.setSymbolVariable( new Variable( "Symbol" ) );
		atm.setLabelVariable( new Variable( "Note" ) );
		atm.setSymbolColorVariable( new Variable( "Color" ) );
		DataSource ads = new DataSource( atm.getModel() );
		bind( ads, mm.getAnnoTaskRole(), atm.getTaskVariable() );
		bind( ads, mm.getAnnoPositionRole(), atm.getPositionVariable() );
		bind( ads, mm.getAnnoSymbolRole(), atm.getSymbolVariable() );
		bind( ads, mm.getAnnoTextRole(), atm.getLabelVariable() );
		bind( ads, mm.getAnnoSymbolColorRole(), atm.getSymbolColorVariable() );

		TableAxisModel tam = mm.getGanttChartModel().getTableAxisModel();
		// Only four of the ten variables become table columns: Task, ES, EF and Duration, 330
		// pixels wide in all.
		tam.setColumns( new TableAxisColumn[] { new TableAxisColumn( tdm.getTaskVariable(), new BaseLength( 130, "px" ) ),
				new TableAxisColumn( tdm.getEarlyStartVariable(), new BaseLength( 80, "px" ) ), new TableAxisColumn( tdm.getEarlyFinishVariable(), new BaseLength( 80, "px" ) ),
				new TableAxisColumn( tdm.getDurationVariable(), new BaseLength( 40, "px" ) ) } );
		mm.getGanttChartModel().getLegendModel().setLabel( "Legend" );
		mm.getGanttChartModel().getBrushModel().setSelectionAllowed( true );

		// The data sources, the table data model and the component variable names are all set
		// before setModel, which comes last.
		GanttChartMatrix gantt = new GanttChartMatrix( null );
		gantt.setDataSource( ds );
		gantt.setTableDataModel( tdm );
		// Ten names, one for each tdm variable, each added with a null value; the spelling of each
		// name is used as it stands.
		String[] order = { "TaskVariable", "DescriptionVariable", "earlyStartVariable", "earlyFinishVariable", "lateStartVariable", "lateFinishVariable",
				"actualStartVariable", "actualFinishVariable", "durationVariable", "calendarVariable" };
		for ( int i = 0; i < order.length; i++ ) {
			gantt.addToComponentVariableArrayList( order[i], null );
		}
		gantt.setAnnoDataSource( ads );
		gantt.setBreaktimeDataSource( bds );
		gantt.setModel( mm );
		return gantt;
	}

	public static void main( String[] args ) {
		// This cell is never added to a container. The pick at (10, 10) runs on the cell as
		// newKPICell builds it.
		PickInfo info = newKPICell( newKPIDataSource(), 21000, 12300, new KPIChartCache() ).pick( 10, 10 );
		System.out.println( "KPI data tip:\n" + info.getDataTipText() );
		TileChartCell tiles = newTileChartCell( newSalesDataSource() );
		// the tiles are laid out when the cell first paints
		tiles.paint( new java.awt.image.BufferedImage( 640, 420, java.awt.image.BufferedImage.TYPE_INT_RGB ).createGraphics() );
		System.out.println( "Tile data tip at (100, 100):\n" + tiles.pick( 100, 100 ).getDataTipText() );
		PieChartCell pie = newPieChartCell();
		System.out.println( "Pie data tip at (200, 150):\n" + pie.pick( 200, 150 ).getDataTipText() );
		// The window gets new cells with their own data sources, not the ones picked above.
		SwingUtilities.invokeLater( new Runnable() {
			public void run() {
				JFrame f = new JFrame( "Charts" );
				JTabbedPane tabs = new JTabbedPane();
				JPanel kpi = new JPanel( new BorderLayout() );
				kpi.add( new JLabel( "Dial, traffic light, bullet, slider, speedometer full/half/quarter; skins none, satin, modern" ), BorderLayout.NORTH );
				kpi.add( kpiPanel(), BorderLayout.CENTER );
				tabs.add( "KPI", kpi );
				JPanel tile = new JPanel( new BorderLayout() );
				tile.add( newTileChartCell( newSalesDataSource() ), BorderLayout.CENTER );
				tabs.add( "Tile chart", tile );
				JPanel pie = new JPanel( new BorderLayout() );
				pie.add( newPieChartCell(), BorderLayout.CENTER );
				tabs.add( "Pie chart", pie );
				GanttChartMatrix gantt = newGanttChart();
				// The legend is read before the chart is added to the frame or shown, so it holds
				// whatever LegendCell the chart has as a direct child at this point.
				System.out.println( "Gantt legend: " + java.util.Arrays.asList( legendTexts( gantt ) ) );
				tabs.add( "Gantt chart", gantt );
				if ( args.length > 0 ) {
					// args[0] picks the tab: 0 KPI, 1 tile, 2 pie, 3 Gantt. Integer.parseInt
					// throws on text that is not a number, and setSelectedIndex throws for an
					// index outside 0 to 3.
					tabs.setSelectedIndex( Integer.parseInt( args[0] ) );
				}
				f.getContentPane().add( tabs );
				f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
				f.setSize( 1200, 620 );
				f.setVisible( true );
			}
		} );
	}
}
