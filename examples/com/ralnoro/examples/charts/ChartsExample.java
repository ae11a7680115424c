package com.ralnoro.examples.charts;

import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.components.tilechart.TileChartHighlightModel;
import com.ralnoro.graphics.components.tilechart.TileChartModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCache;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCell;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCellModel;
import com.ralnoro.graphics.util.cell.piechart.PieChartCell;
import com.ralnoro.graphics.util.cell.piechart.PieChartCellModel;
import com.ralnoro.graphics.util.cell.tilechart.TileChartCell;
import com.ralnoro.graphics.util.cell.tilechart.TileChartCellModel;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToColorMapper;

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
 * (drill up and down, web links) and a pointer rests to show the data tip.
 */
public class ChartsExample {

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
		cell.setImageCache( cache );
		return cell;
	}

	static DataSource newKPIDataSource() {
		DataSource ds = new DataSource( kpiData() );
		ds.setRole( KPIChartCellModel.ACTUAL_ROLE, new VariableList( "Actual", "5.1", null, "Actual", null ) );
		ds.setTargetRole( KPIChartCellModel.ACTUAL_ROLE, new VariableList( "Target", "5.1", null, "Target", null ) );
		return ds;
	}

	static JPanel kpiPanel() {
		int[] types = { 21000, 21001, 21002, 21003, 21004, 21005, 21006 };
		int[] skins = { 12300, 12301, 12302 };
		JPanel p = new JPanel( new GridLayout( skins.length, types.length, 4, 4 ) );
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

	static final Object[][] SALES = { { "East", "New York", "New York City", 820.0, 120.0 }, { "East", "New York", "Buffalo", 160.0, -12.0 },
			{ "East", "Massachusetts", "Boston", 410.0, 64.0 }, { "East", "Massachusetts", "Springfield", 95.0, 4.0 },
			{ "South", "Texas", "Houston", 530.0, 41.0 }, { "South", "Texas", "Dallas", 470.0, 77.0 }, { "South", "Texas", "San Antonio", 240.0, -30.0 },
			{ "South", "Florida", "Miami", 380.0, 22.0 }, { "South", "Florida", "Orlando", 210.0, 35.0 },
			{ "West", "California", "Los Angeles", 900.0, 150.0 }, { "West", "California", "San Francisco", 610.0, 98.0 },
			{ "West", "California", "San Diego", 330.0, -8.0 }, { "West", "Washington", "Seattle", 450.0, 88.0 } };

	static DataSource newSalesDataSource() {
		DefaultTableModel m = new DefaultTableModel( new Object[] { "Region", "State", "City", "Sales", "Profit" }, 0 ) {
			public Class getColumnClass( int c ) {
				return c < 3 ? String.class : Double.class;
			}
		};
		for ( int i = 0; i < SALES.length; i++ ) {
			m.addRow( SALES[i] );
		}
		DataSource ds = new DataSource( m );
		ds.setRole( TileChartCellModel.ID_ROLE, new VariableList( new String[] { "Region", "State", "City" } ) );
		ds.setRole( TileChartCellModel.SIZE_ROLE, new VariableList( "Sales", "DOLLAR8.", null, "Sales", null ) );
		ds.setRole( TileChartCellModel.COLOR_ROLE, new VariableList( "Profit", "DOLLAR8.", null, "Profit", null ) );
		ds.setRole( TileChartCellModel.WEB_LINK_ROLE, new VariableList( "City", null, null, "City", null ) );
		return ds;
	}

	/** A tile chart cell as a host builds it: cell model, colour mapper, mouse gestures. */
	static TileChartCell newTileChartCell( DataSource ds ) {
		TileChartModel model = new TileChartModel();
		model.setWebLinks( new String[] { "Search the web for {&1}" }, new String[] { "https://duckduckgo.com/?q={&1}" } );
		TileChartHighlightModel find = new TileChartHighlightModel( "find", "San" );
		model.setHighlightModelList( new TileChartHighlightModel[] { find } );
		final TileChartCell cell = new TileChartCell( new TileChartCellModel( model, ds ), ds, null );
		cell.colorMapper = new ContinuousRangeToColorMapper();
		cell.setBounds( 0, 0, 640, 420 );
		cell.reconstruct();
		cell.addMouseListener( new MouseAdapter() {
			public void mouseClicked( MouseEvent e ) {
				if ( e.getButton() == MouseEvent.BUTTON1 ) {
					cell.zoom( e.getX(), e.getY() );
				}
			}

			public void mousePressed( MouseEvent e ) {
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
		DataSource ds = newSalesDataSource();
		ds.setRole( PieChartCellModel.CATEGORY_ROLE, new VariableList( "Region", null, null, "Region", null ) );
		ds.setRole( PieChartCellModel.RESPONSE_ROLE, new VariableList( new com.ralnoro.graphics.components.Variable[] {
				new com.ralnoro.graphics.components.Variable( "Sales", "DOLLAR8.", null, "Sales" ),
				new com.ralnoro.graphics.components.Variable( "Profit", "DOLLAR8.", null, "Profit" ) } ) );
		PieChartModel model = new PieChartModel();
		model.setExplodedCategories( new String[] { "West" } );
		final PieChartCell cell = new PieChartCell( new PieChartCellModel( model ), ds, null, null, null );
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

	public static void main( String[] args ) {
		PickInfo info = newKPICell( newKPIDataSource(), 21000, 12300, new KPIChartCache() ).pick( 10, 10 );
		System.out.println( "KPI data tip:\n" + info.getDataTipText() );
		TileChartCell tiles = newTileChartCell( newSalesDataSource() );
		// the tiles are laid out when the cell first paints
		tiles.paint( new java.awt.image.BufferedImage( 640, 420, java.awt.image.BufferedImage.TYPE_INT_RGB ).createGraphics() );
		System.out.println( "Tile data tip at (100, 100):\n" + tiles.pick( 100, 100 ).getDataTipText() );
		PieChartCell pie = newPieChartCell();
		System.out.println( "Pie data tip at (200, 150):\n" + pie.pick( 200, 150 ).getDataTipText() );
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
				if ( args.length > 0 ) {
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
