/*
 * Builds a Gantt chart matrix over a two-level plan whose rows carry early and late start and
 * finish columns. It paints the bar component into an image and checks row counts, bar colours by
 * sampled pixels, and legend entries, also after the tree table collapses and expands. It also
 * checks that a chart with no date roles is refused, and that a task link is still applied to its
 * task when another link names a task missing from the plan.
 */
package com.ralnoro.graphics.util.cell.ganttchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.graphics.components.TableAxisColumn;
import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.ganttchart.GanttChartModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.LegendCell;
import com.ralnoro.graphics.util.cell.LegendCellModel;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GanttChartMatrixTest {
	/**
	 * Column 0 is the task name and the other four hold the early start, early finish, late start
	 * and late finish, which plan's model types as String and Double.
	 */
	private static final String[] COLUMNS = { "Task", "ES", "EF", "LS", "LF" };

	/**
	 * The name is also the value in column 0, so each row matches the COLUMNS layout.
	 */
	private static TreeTableRow task( String name, double es, double ef, double ls, double lf ) {
		return new TreeTableRow( name, new Object[] { name, Double.valueOf( es ), Double.valueOf( ef ), Double.valueOf( ls ), Double.valueOf( lf ) } );
	}

	/** Phase A (critical: no slack) with two tasks, and task B (4 days of slack), from day 0 to 19. */
	private static TreeTableModel plan() {
		// The root does not show as a bar row: with A expanded the rows are A, A1, A2 and B.
		TreeTableRow root = new TreeTableRow( "Plan", null );
		TreeTableRow a = task( "A", 0, 9, 0, 9 );
		a.add( task( "A1", 0, 4, 0, 4 ) );
		a.add( task( "A2", 5, 9, 5, 9 ) );
		root.add( a );
		// B's late dates trail its early ones by 4 (14 against 10, 19 against 15), which is its
		// slack; A and its tasks have equal early and late dates.
		root.add( task( "B", 10, 15, 14, 19 ) );
		return new TreeTableModel( root, COLUMNS ) {
			private static final long serialVersionUID = 1L;

			public Class getColumnClass( int c ) {
				return c == 0 ? String.class : Double.class;
			}
		};
	}

	private static GanttChartMatrix newMatrix( boolean withDates ) {
		return newMatrix( withDates, new GanttChartModel() );
	}

	/**
	 * Wiring order is table data model variables, then roles on a DataSource over that model, then
	 * two table axis columns, then the data source, table data model and component variable names
	 * on the matrix, with setModel last. The four date roles are bound only when withDates is
	 * true.
	 */
	private static GanttChartMatrix newMatrix( boolean withDates, GanttChartModel gcm ) {
		GanttChartMatrixModel mm = new GanttChartMatrixModel( gcm );
		GanttTableDataModel tdm = new GanttTableDataModel( plan() );
		tdm.setTaskVariable( new Variable( "Task" ) );
		tdm.setEarlyStartVariable( new Variable( "ES", "DATE9.", null, "ES" ) );
		tdm.setEarlyFinishVariable( new Variable( "EF", "DATE9.", null, "EF" ) );
		tdm.setLateStartVariable( new Variable( "LS", "DATE9.", null, "LS" ) );
		tdm.setLateFinishVariable( new Variable( "LF", "DATE9.", null, "LF" ) );
		DataSource ds = new DataSource( tdm.getModel() );
		ds.setRole( mm.getTaskRole(), new VariableList( new Variable[] { tdm.getTaskVariable() } ) );
		if ( withDates ) {
			ds.setRole( mm.getEarlyStartRole(), new VariableList( new Variable[] { tdm.getEarlyStartVariable() } ) );
			ds.setRole( mm.getEarlyFinishRole(), new VariableList( new Variable[] { tdm.getEarlyFinishVariable() } ) );
			ds.setRole( mm.getLateStartRole(), new VariableList( new Variable[] { tdm.getLateStartVariable() } ) );
			ds.setRole( mm.getLateFinishRole(), new VariableList( new Variable[] { tdm.getLateFinishVariable() } ) );
		}
		mm.getGanttChartModel().getTableAxisModel().setColumns( new TableAxisColumn[] { new TableAxisColumn( tdm.getTaskVariable() ),
				new TableAxisColumn( tdm.getEarlyStartVariable() ) } );
		GanttChartMatrix m = new GanttChartMatrix( null );
		m.setDataSource( ds );
		m.setTableDataModel( tdm );
		String[] order = { "TaskVariable", "earlyStartVariable", "earlyFinishVariable", "lateStartVariable", "lateFinishVariable" };
		for ( int i = 0; i < order.length; i++ ) {
			m.addToComponentVariableArrayList( order[i], null );
		}
		m.setModel( mm );
		return m;
	}

	/**
	 * A fresh component is 0 by 0, and BufferedImage rejects a zero size, so the component is
	 * sized to its preferred size first.
	 */
	private static BufferedImage paint( Component bars ) {
		bars.setSize( bars.getPreferredSize() );
		BufferedImage img = new BufferedImage( bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB );
		bars.paint( img.createGraphics() );
		return img;
	}

	/** One bar row per visible task, critical and slack bars by their dates; collapse and expand. */
	@Test
	public void barsFollowTheTaskTreeAsItCollapsesAndExpands() throws Exception {
		GanttChartMatrix m = newMatrix( true );
		int rh = m.treeTable.getRowHeight();
		Component bars = m.getBrushableComponent();
		// Four visible rows (A, A1, A2, B), each one row height tall.
		assertEquals( 4 * rh, bars.getPreferredSize().height );
		BufferedImage img = paint( bars );
		int day = rh; // a day is as wide as a row is high
		// A (row 0) has no slack: critical; B (row 3) runs days 10-15 as a normal task, then slack to 19
		assertEquals( new Color( 218, 123, 123 ).getRGB(), img.getRGB( 5 * day, rh / 2 ) );
		// Day 12 is inside B's run from 10 to 15, and day 18 is inside its slack from 15 to 19;
		// both are sampled in the middle of row 3.
		assertEquals( new Color( 175, 193, 122 ).getRGB(), img.getRGB( 12 * day, 3 * rh + rh / 2 ) );
		assertEquals( new Color( 242, 229, 157 ).getRGB(), img.getRGB( 18 * day, 3 * rh + rh / 2 ) );

		// Collapsing A hides A1 and A2, which leaves two rows; the bar component is fetched again
		// before it is measured.
		m.treeTable.collapsePath( m.treeTable.getPathForRow( 0 ) );
		bars = m.getBrushableComponent();
		assertEquals( 2 * rh, bars.getPreferredSize().height );
		// B moved up to row 1
		assertEquals( new Color( 175, 193, 122 ).getRGB(), paint( bars ).getRGB( 12 * day, rh + rh / 2 ) );
		m.treeTable.expandPath( m.treeTable.getPathForRow( 0 ) );
		assertEquals( 4 * rh, m.getBrushableComponent().getPreferredSize().height );

		// the legend lists the bars the data has: normal, slack and critical tasks (no actual, no milestone)
		LegendCellModel legend = null;
		// Scans the matrix's children for the LegendCell and reads its model.
		for ( int i = 0; i < m.getComponentCount(); i++ ) {
			if ( m.getComponent( i ) instanceof LegendCell ) {
				legend = (LegendCellModel) ( (LegendCell) m.getComponent( i ) ).getModel();
			}
		}
		assertEquals( 3, legend.getStringVector().getValueCount() );
		// Entry 1 has the same slack colour sampled at day 18 above.
		assertEquals( new Color( 242, 229, 157 ), legend.getColorVector().getValue( 1 ) );
	}

	@Test
	public void aChartWithoutStartAndFinishIsRefused() {
		try {
			newMatrix( false );
			fail();
		} catch ( IllegalStateException e ) {
			assertTrue( e.getMessage(), e.getMessage().contains( "start and finish" ) );
		}
	}

	@Test
	public void aLinkOfATaskNoLongerInThePlanIsPassedOver() {
		GanttChartModel gcm = new GanttChartModel();
		// The link for a task name not in the plan is set alongside B's; the build must pass over
		// it and still put B's link on row 3, column 0.
		gcm.getTableAxisModel().setTaskLink( "Dropped", "http://127.0.0.1/dropped" );
		gcm.getTableAxisModel().setTaskLink( "B", "http://127.0.0.1/b" );
		GanttChartMatrix m = newMatrix( true, gcm );
		TreeTableModel ttm = (TreeTableModel) m.treeTable.getModel();
		assertEquals( "http://127.0.0.1/b", ttm.getRowAt( 3, false ).getLinkCommand( 0 ) );
	}
}
