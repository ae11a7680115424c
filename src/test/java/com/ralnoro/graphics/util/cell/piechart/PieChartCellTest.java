package com.ralnoro.graphics.util.cell.piechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.util.cell.DataSource;

import java.awt.image.BufferedImage;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * Pies per response (or per subgroup value) sum their categories into slices; pick gives the
 * slice's data tip and a rubber band selects the observations behind the slices it meets.
 */
public class PieChartCellTest {

	private static DataSource data() {
		return data( 5.0, 5.0, 5.0, 5.0 );
	}

	private static DataSource data( double... kept ) {
		DefaultTableModel m = new DefaultTableModel( new Object[] { "Fruit", "Year", "Sold", "Kept", "Selected" }, 0 ) {
			public Class getColumnClass( int c ) {
				return c < 2 ? String.class : Double.class;
			}
		};
		m.addRow( new Object[] { "Apple", "2001", 30.0, kept[0], 0.0 } );
		m.addRow( new Object[] { "Pear", "2001", 10.0, kept[1], 0.0 } );
		m.addRow( new Object[] { "Apple", "2002", 30.0, kept[2], 0.0 } );
		m.addRow( new Object[] { "Plum", "2002", 20.0, kept[3], 0.0 } );
		DataSource ds = new DataSource( m );
		ds.setRole( PieChartCellModel.CATEGORY_ROLE, new VariableList( "Fruit", null, null, "Fruit", null ) );
		ds.setRole( PieChartCellModel.RESPONSE_ROLE, new VariableList( new Variable[] { new Variable( "Sold", "5.", null, "Sold" ),
				new Variable( "Kept", "5.", null, "Kept" ) } ) );
		return ds;
	}

	private static PieChartCell cell( DataSource ds, PieChartModel model ) {
		PieChartCell cell = new PieChartCell( new PieChartCellModel( model ), ds, null, null, null );
		cell.setBounds( 0, 0, 400, 200 );
		cell.reconstruct();
		cell.paint( new BufferedImage( 400, 200, BufferedImage.TYPE_INT_RGB ).createGraphics() );
		return cell;
	}

	@Test
	public void onePiePerResponseSumsItsCategoriesAndSelects() {
		DataSource ds = data();
		PieChartCell cell = cell( ds, new PieChartModel() );
		// the left pie is Sold; Apple (60 of 90) covers its first two thirds, clockwise from the top
		String tip = cell.pick( 120, 100 ).getDataTipText();
		assertEquals( "Sold: 60\nFruit: Apple", tip );
		assertEquals( "[Apple, Pear, Plum]", cell.getVisibleCategories().toString() );

		ListSelectionModel selection = ds.getDataSourceSelectionModel();
		cell.selectArea( 118, 98, 5, 5, false, false );
		assertTrue( selection.isSelectedIndex( 0 ) && selection.isSelectedIndex( 2 ) );
		assertFalse( selection.isSelectedIndex( 1 ) || selection.isSelectedIndex( 3 ) );
	}

	@Test
	public void aSliceSumsItsRowsAndIsLeftOutWhenNotPositive() {
		DataSource ds = data( 5.0, -5.0, -2.0, 5.0 );
		ds.setRole( PieChartCellModel.RESPONSE_ROLE, new VariableList( "Kept", "5.", null, "Kept", null ) );
		PieChartCell cell = cell( ds, new PieChartModel() );
		// Apple is 5 - 2 = 3 of 8 (Pear sums to -5): its slice begins at the top and ends before three o'clock
		assertEquals( "Kept: 3\nFruit: Apple", cell.pick( 215, 70 ).getDataTipText() );
		assertEquals( "[Apple, Plum]", cell.getVisibleCategories().toString() );
	}

	@Test
	public void onePiePerSubgroupValueInAGrid() {
		DataSource ds = data();
		ds.setRole( PieChartCellModel.SUBGROUP_ROLE, new VariableList( "Year", null, null, "Year", null ) );
		ds.setRole( PieChartCellModel.RESPONSE_ROLE, new VariableList( "Sold", "5.", null, "Sold", null ) );
		// the pies of the subgroups read the selection column that the host binds
		ds.setRole( PieChartCellModel.SELECTION_ROLE, new VariableList( "Selected", null, null, "Selected", null ) );
		PieChartModel model = new PieChartModel();
		model.setStackRole( 1 );
		PieChartCell cell = cell( ds, model );
		// the right pie is 2002: Apple 30 and Plum 20
		String tip = cell.pick( 300, 70 ).getDataTipText();
		assertTrue( tip, tip.equals( "Sold: 30\nFruit: Apple\nYear: Sold" ) || tip.equals( "Sold: 20\nFruit: Plum\nYear: Sold" ) );
	}
}
