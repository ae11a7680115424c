/*
 * Builds a tile chart cell over three city rows with Region and City as id levels, Sales as size,
 * Profit as colour and City as web link. It paints into a 400 by 300 image, then checks data tips,
 * tile values, popup menus with drill and web link items, zooming to a root tile path, and a find
 * rule's red outline by counting red pixels.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.tilechart.TileChartHighlightModel;
import com.ralnoro.graphics.components.tilechart.TileChartModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToColorMapper;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The tiles are sized by the sum of their sizes and coloured by their size-weighted colour
 * over the id levels; data tip, drill menu and web link, zoom path and the find rule work.
 */
public class TileChartCellTest {

	/**
	 * rules may be null for no highlight rules; every call rebuilds the same data and a new cell.
	 */
	private static TileChartCell cell( TileChartHighlightModel[] rules ) {
		DefaultTableModel m = new DefaultTableModel( new Object[] { "Region", "City", "Sales", "Profit" }, 0 ) {
			public Class getColumnClass( int c ) {
				return c < 2 ? String.class : Double.class;
			}
		};
		m.addRow( new Object[] { "West", "San Diego", 300.0, 10.0 } );
		m.addRow( new Object[] { "West", "Seattle", 100.0, 50.0 } );
		m.addRow( new Object[] { "East", "Boston", 400.0, 30.0 } );
		DataSource ds = new DataSource( m );
		ds.setRole( TileChartCellModel.ID_ROLE, new VariableList( new String[] { "Region", "City" } ) );
		ds.setRole( TileChartCellModel.SIZE_ROLE, new VariableList( "Sales", "5.", null, "Sales", null ) );
		ds.setRole( TileChartCellModel.COLOR_ROLE, new VariableList( "Profit", "5.", null, "Profit", null ) );
		ds.setRole( TileChartCellModel.WEB_LINK_ROLE, new VariableList( "City", null, null, "City", null ) );
		TileChartModel model = new TileChartModel();
		model.setDetailLevel( 1 );
		// Both the label and the URL template use {&1}, which the San Diego check below expects to
		// become the tile's City value.
		model.setWebLinks( new String[] { "Find {&1}" }, new String[] { "https://example.org/?q={&1}" } );
		model.setHighlightModelList( rules );
		TileChartCell cell = new TileChartCell( new TileChartCellModel( model, ds ), ds, null );
		// The colour mapper is set on the field directly, then the bounds, and reconstruct runs
		// last.
		cell.colorMapper = new ContinuousRangeToColorMapper();
		cell.setBounds( 0, 0, 400, 300 );
		cell.reconstruct();
		return cell;
	}

	/**
	 * Paints into a fresh image and counts exact matches of c; some tests call it only so that
	 * pick has painted tiles to hit.
	 */
	private static int paintAndCount( TileChartCell cell, Color c ) {
		BufferedImage img = new BufferedImage( 400, 300, BufferedImage.TYPE_INT_RGB );
		cell.paint( img.createGraphics() );
		int n = 0;
		for ( int x = 0; x < 400; x++ ) {
			for ( int y = 0; y < 300; y++ ) {
				n += img.getRGB( x, y ) == c.getRGB() ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void tilesSummarizeTheirGroupsAndOfferDrillAndWebLinks() {
		TileChartCell cell = cell( null );
		// The count is discarded; this paint only lays out the tiles for pick.
		paintAndCount( cell, Color.red );
		// West and East are equal in size: the left half is one of them
		String tip = cell.pick( 100, 150 ).getDataTipText();
		// West sums 300 + 100 = 400 and East is 400, so each fills half; West's size-weighted
		// Profit is (300 * 10 + 100 * 50) / 400 = 20 and East's is 30, so either value is
		// accepted.
		assertTrue( tip, tip.contains( "Sales: 400" ) );
		assertTrue( tip, tip.contains( "Profit: 20" ) || tip.contains( "Profit: 30" ) );
		// Tile values come back in name order, not in row order.
		assertArrayEquals( new String[] { "Boston", "San Diego", "Seattle" }, cell.getTileValues() );

		JPopupMenu menu = cell.newPopupMenu( 100, 150 );
		JMenuItem drill = (JMenuItem) menu.getComponent( 0 );
		assertTrue( drill.getText(), drill.getText().startsWith( "Drill down to " ) );

		// After zooming, the cell is painted again before the root path and the tiles are checked.
		cell.setRootTilePath( new String[] { "West" } );
		paintAndCount( cell, Color.red );
		assertArrayEquals( new String[] { "West" }, cell.getRootTilePath() );
		// West keeps its aspect in the middle; its city tiles show and San Diego offers its web link
		assertTrue( cell.pick( 200, 150 ).getDataTipText().startsWith( "City: San Diego" ) );
		JPopupMenu cityMenu = cell.newPopupMenu( 200, 150 );
		assertTrue( ( (JMenuItem) cityMenu.getComponent( 0 ) ).getText().startsWith( "Drill up to " ) );
		URLMenuItem link = (URLMenuItem) cityMenu.getComponent( cityMenu.getComponentCount() - 1 );
		// The City value is put into the template as it stands, space included.
		assertEquals( "https://example.org/?q=San Diego", link.getUrl() );
	}

	@Test
	public void findRuleOutlinesTheMatchingTiles() {
		TileChartHighlightModel find = new TileChartHighlightModel( "find", "san" );
		// With no rule there are no red pixels, so the more than 100 red pixels under the "san"
		// rule come from the outline drawn around the matching tile.
		assertEquals( 0, paintAndCount( cell( null ), Color.red ) );
		assertTrue( paintAndCount( cell( new TileChartHighlightModel[] { find } ), Color.red ) > 100 );
	}
}
