/*
 * Builds each KPI chart cell from a one-row table in which the actual role carries a target. Each
 * cell is painted at 200 by 200 and checked by counting pixels of one colour, or by reading the
 * data tip that pick gives at the centre. One KPIChartCache is shared by every type and skin
 * combination in the paint test.
 */
package com.ralnoro.graphics.util.cell.kpichart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.util.cell.DataSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * Every KPI chart type in every skin paints the segment that holds the actual value in its
 * colour; pick reports the actual and target values.
 */
public class KPIChartCellTest {
	/**
	 * More than 30 pixels of exactly this RGB must appear in every painting, where an actual of
	 * 72.5 against a target of 85 is expected to fall in this segment.
	 */
	private static final Color MIDDLE = new Color( 240, 200, 60 );

	private static DataSource dataSource( double actual, double target ) {
		DefaultTableModel m = new DefaultTableModel( new Object[] { "Actual", "Target" }, 0 ) {
			public Class getColumnClass( int c ) {
				return Double.class;
			}
		};
		m.addRow( new Object[] { Double.valueOf( actual ), Double.valueOf( target ) } );
		DataSource ds = new DataSource( m );
		ds.setRole( KPIChartCellModel.ACTUAL_ROLE, new VariableList( "Actual", null, null, "Actual", null ) );
		// The target is attached to the actual role instead of getting a role of its own.
		ds.setTargetRole( KPIChartCellModel.ACTUAL_ROLE, new VariableList( "Target", null, null, "Target", null ) );
		return ds;
	}

	private static KPIChartCell cell( DataSource ds, int type, int skin, KPIChartCache cache ) {
		KPIChartModel model = new KPIChartModel();
		model.setKPIChartType( type );
		model.setSkin( skin );
		KPIChartCell cell = new KPIChartCell( new KPIChartCellModel( model ), ds, null, null, null );
		cell.setImageCache( cache );
		// The size must match the 200 by 200 image the cell is painted into.
		cell.setSize( 200, 200 );
		return cell;
	}

	/**
	 * Counts only exact RGB matches, so antialiased edge pixels in other shades are not counted.
	 */
	private static int count( BufferedImage img, Color c ) {
		int n = 0;
		for ( int x = 0; x < img.getWidth(); x++ ) {
			for ( int y = 0; y < img.getHeight(); y++ ) {
				if ( img.getRGB( x, y ) == c.getRGB() ) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void everyTypeAndSkinPaintsTheSegmentOfTheActualValue() {
		DataSource ds = dataSource( 72.5, 85.0 );
		KPIChartCache cache = new KPIChartCache();
		int[] types = { 21000, 21001, 21002, 21003, 21004, 21005, 21006 };
		int[] skins = { 12300, 12301, 12302 };
		for ( int t = 0; t < types.length; t++ ) {
			for ( int s = 0; s < skins.length; s++ ) {
				BufferedImage img = new BufferedImage( 200, 200, BufferedImage.TYPE_INT_RGB );
				Graphics2D g = img.createGraphics();
				// A new cell is built for each combination, and all of them share one cache.
				cell( ds, types[t], skins[s], cache ).paint( g );
				g.dispose();
				assertTrue( "type " + types[t] + " skin " + skins[s], count( img, MIDDLE ) > 30 );
			}
		}
	}

	@Test
	public void pickReportsActualAndTarget() {
		KPIChartCell cell = cell( dataSource( 72.5, 85.0 ), 21000, 12300, new KPIChartCache() );
		assertEquals( "Actual: 72.5\nTarget: 85.0", cell.pick( 100, 100 ).getDataTipText() );
		// a missing target is left out
		KPIChartCell noTarget = cell( dataSource( 72.5, Double.NaN ), 21000, 12300, new KPIChartCache() );
		assertEquals( "Actual: 72.5", noTarget.pick( 100, 100 ).getDataTipText() );
	}
}
