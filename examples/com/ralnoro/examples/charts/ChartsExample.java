package com.ralnoro.examples.charts;

import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.VariableList;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCache;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCell;
import com.ralnoro.graphics.util.cell.kpichart.KPIChartCellModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the chart cells on in-memory data: the KPI charts (every type in the none, satin and
 * modern skins) from an actual value, a target and the ranges 0-50-80-100. Run it with a display
 * (or under Xvfb); it prints the data tip of one KPI cell.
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

	public static void main( String[] args ) {
		PickInfo info = newKPICell( newKPIDataSource(), 21000, 12300, new KPIChartCache() ).pick( 10, 10 );
		System.out.println( "KPI data tip:\n" + info.getDataTipText() );
		SwingUtilities.invokeLater( new Runnable() {
			public void run() {
				JFrame f = new JFrame( "Charts" );
				JTabbedPane tabs = new JTabbedPane();
				JPanel kpi = new JPanel( new BorderLayout() );
				kpi.add( new JLabel( "Dial, traffic light, bullet, slider, speedometer full/half/quarter; skins none, satin, modern" ), BorderLayout.NORTH );
				kpi.add( kpiPanel(), BorderLayout.CENTER );
				tabs.add( "KPI", kpi );
				f.getContentPane().add( tabs );
				f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
				f.setSize( 1200, 620 );
				f.setVisible( true );
			}
		} );
	}
}
