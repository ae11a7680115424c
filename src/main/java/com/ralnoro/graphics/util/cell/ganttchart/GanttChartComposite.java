/*
 * Lays out a task table and a drawn bar panel side by side in a split pane, and paints each row's
 * schedule from the task data. construct wires the listeners and rescales the dependent axis
 * mapper so that a day is one row height wide. It also hands shared scroll models to both sides so
 * they scroll together; painting relies on the mapper range and the layout it sets up. BarPanel
 * looks up the data source variables by role and maps dates to x through the same mapper the date
 * axis uses, so bars and axis agree. The data source's selection model is shared: a click on the
 * bars changes it and any change repaints them. dispose removes the listeners that construct
 * added.
 */
package com.ralnoro.graphics.util.cell.ganttchart;

import com.ralnoro.graphics.components.DataElementStyles;
import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.MarkerStyle;
import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.ReferenceLineModel;
import com.ralnoro.graphics.components.ganttchart.GanttChartModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.CompoundTimeAxisCell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.LegendCell;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.AInitAction;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToNumericMapper;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.swing.visuals.treetable.TreeTable;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The Gantt chart cell: the task tree table on the left and the bars on the right, under a date
 * axis, scrolled together (the rows share the task axis scroll model). Each visible row of the
 * table is a task (an observation of the data source); its row shows the break times of its
 * calendar, the early start to finish bar (critical when it has no slack), the slack up to the
 * late finish, the actual, resource and baseline bars, a milestone (duration 0), the target and
 * marker symbols and the annotations of the annotation data. Dates are SAS dates; a finish date is
 * the task's last day, so a bar ends at the end of that day. A click selects the task's row in
 * the data's selection (shared with the table); the data tip shows the task's values.
 * <p>
 * The data sources are: 0 the tasks, 1 the annotations, 2 the break times (1 and 2 may be null).
 */
public class GanttChartComposite extends Cell {
	private static final long serialVersionUID = 1L;
	/**
	 * These are the default fills for the bar parts, used by fill() when the chart has no style
	 * for that part.
	 */
	private static final Color NORMAL = new Color( 175, 193, 122 ), SLACK = new Color( 242, 229, 157 ), CRITICAL = new Color( 218, 123, 123 ),
			ACTUAL = new Color( 156, 167, 199 ), RESOURCE = new Color( 171, 145, 169 ), BASELINE = new Color( 195, 210, 213 ), BREAKTIME = new Color( 102, 102, 102 );

	/** The view state that a rebuilt cell takes over: where the table and the bars divide. */
	public static class Memento {
		private final int dividerLocation;

		/**
		 * Package-private, so only this package builds a memento, as _getMemento does from the
		 * split's current divider.
		 */
		Memento( int dividerLocation ) {
			this.dividerLocation = dividerLocation;
		}

		public int getDividerLocation() {
			return dividerLocation;
		}
	}

	/**
	 * This is the same object handed to Cell, kept with this type so the Gantt getters (roles,
	 * table, scroll models) need no casts.
	 */
	private final transient GanttChartCellModel model;
	/**
	 * Indexed by source number; the array may be null or shorter than 3, which dataSource() treats
	 * as a missing source.
	 */
	private final transient DataSource[] dataSources;
	/**
	 * Built once with the cell and reused by every construct, which puts it into a fresh scroll
	 * pane each time.
	 */
	private final BarPanel barPanel = new BarPanel();
	/**
	 * Stays null until construct gets past its table and data checks; until then _getMemento
	 * reports a divider of 0.
	 */
	private JSplitPane split;
	private CompoundTimeAxisCell dateAxis;
	private boolean validTree = false;
	/**
	 * Repaints the bars whenever the shared selection changes, including changes made from the
	 * table, so the row highlight follows.
	 */
	private final transient ListSelectionListener selectionRepaint = new ListSelectionListener() {
		public void valueChanged( ListSelectionEvent e ) {
			barPanel.repaint();
		}
	};
	/** The bars follow the table's rows when they are sorted, shown or hidden. */
	private final transient TableModelListener rowsChanged = new TableModelListener() {
		public void tableChanged( TableModelEvent e ) {
			// The panel is revalidated before the repaint because its preferred height is
			// rowCount() times the row height, so a change in rows must resize it in its scroll
			// pane.
			barPanel.revalidate();
			barPanel.repaint();
		}
	};

	public GanttChartComposite( GanttChartCellModel model, DataSource[] dataSources, Channel channel ) {
		super( model, channel );
		this.model = model;
		this.dataSources = dataSources;
		setLayout( new BorderLayout() );
		construct();
	}

	public DataSource getDataSource() {
		return dataSource( 0 );
	}

	private DataSource dataSource( int i ) {
		// An index past the end is a missing source rather than an error, so sources 1 and 2 can
		// simply be left off.
		return dataSources != null && dataSources.length > i ? dataSources[i] : null;
	}

	private Variable var( int source, Object role ) {
		DataSource ds = dataSource( source );
		// Takes the first variable bound to the role (index 0). A missing source or a null role
		// gives null, and every drawing step checks for null.
		return ds == null || role == null ? null : ds.getVariable( role, 0 );
	}

	private ContinuousRangeToNumericMapper mapper() {
		// This mapper turns dates into x pixels. The date axis and the bars share it, so their
		// positions line up.
		return model.getDependentAxisCellModel().getMapper();
	}

	private double unit() {
		// This is the number of mapper input units per day; each "end of day" in this class adds
		// one of these to a finish date.
		return CompoundTimeAxisCell.unitsPerDay( mapper() );
	}

	protected void construct() {
		// Clears the previous build so that a repeated construct does not stack a second split
		// pane.
		removeAll();
		TreeTable table = model.getTable();
		DataSource ds = getDataSource();
		if ( table == null || ds == null ) {
			// Without a table or task data the cell stays empty: no listeners are added and
			// validTree is not set here.
			return;
		}
		setSelectionModel( ds.getSelectionModel() );
		// Each listener is removed before it is added, so it is registered only once however often
		// construct runs.
		ds.getSelectionModel().removeListSelectionListener( selectionRepaint );
		ds.getSelectionModel().addListSelectionListener( selectionRepaint );
		table.getModel().removeTableModelListener( rowsChanged );
		table.getModel().addTableModelListener( rowsChanged );

		// The axis runs to the end of the last finish day; a day is as wide as a row is high.
		ContinuousRangeToNumericMapper m = mapper();
		m.setInputMax( m.getInputMax() + unit() );
		double days = ( m.getInputMax() - m.getInputMin() ) / unit();
		m.setOutputMin( 0 );
		// Example with one input unit per day: an input of 100..130 becomes 100..131, so days =
		// 31; with rows 20 pixels high the output runs 0..620 and each day is 20 pixels wide. A
		// result that rounds to 0 is held at 1.
		m.setOutputMax( Math.max( 1, Math.round( days * table.getRowHeight() ) ) );

		dateAxis = new CompoundTimeAxisCell( model.getDependentAxisCellModel(), getChannel() );
		JScrollPane chartScroll = new JScrollPane( barPanel );
		// The axis is shown unless the flag is exactly FALSE; null counts as visible.
		if ( !Boolean.FALSE.equals( model.getDepAxisVisible() ) ) {
			chartScroll.setColumnHeaderView( dateAxis );
		}
		JScrollPane tableScroll = new JScrollPane( table );
		// The table gets no vertical bar of its own; it scrolls through the task axis model on the
		// chart side.
		tableScroll.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
		// Both sides always show a horizontal bar, so their viewports are equally tall and the
		// last rows stay level.
		chartScroll.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
		tableScroll.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
		// the table header is as high as the date axis, so that the rows of both sides line up
		table.getTableHeader().setPreferredSize( new Dimension( table.getTableHeader().getPreferredSize().width,
				Boolean.FALSE.equals( model.getDepAxisVisible() ) ? 0 : dateAxis.getPreferredSize().height ) );
		// With one model behind both vertical bars, scrolling either side moves the rows of both;
		// without a model each side scrolls on its own.
		if ( model.getTaskAxisScrollModel() != null ) {
			chartScroll.getVerticalScrollBar().setModel( model.getTaskAxisScrollModel() );
			tableScroll.getVerticalScrollBar().setModel( model.getTaskAxisScrollModel() );
		}
		if ( model.getDateAxisScrollModel() != null ) {
			chartScroll.getHorizontalScrollBar().setModel( model.getDateAxisScrollModel() );
		}
		if ( model.getTableColumnScrollModel() != null ) {
			tableScroll.getHorizontalScrollBar().setModel( model.getTableColumnScrollModel() );
		}
		if ( model.getOuterMargin() != null ) {
			// The outer margin's top is set to the axis height, measured even when the axis is
			// hidden.
			model.getOuterMargin().top = dateAxis.getPreferredSize().height;
		}
		split = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, tableScroll, chartScroll );
		// A stored memento restores the divider; otherwise the table gets its preferred width plus
		// 3 pixels.
		split.setDividerLocation( model.getMemento() != null ? model.getMemento().getDividerLocation() : table.getPreferredSize().width + 3 );
		add( split, BorderLayout.CENTER );
		validTree = true;

		// A new date axis scroll model starts at the chart model's view start (when it has one).
		if ( Boolean.TRUE.equals( model.getInitializeDateAxisScrollBar() ) && model.getDateAxisScrollModel() != null ) {
			// The flag is cleared first, so only this build moves the bar and later rebuilds keep
			// the current scroll position.
			model.setInitializeDateAxisScrollBar( Boolean.FALSE );
			final double viewStart = model.getGanttChartModel().getViewStart();
			// NaN means the chart model has no view start, and the bar is left where it is.
			if ( !Double.isNaN( viewStart ) ) {
				final BoundedRangeModel brm = model.getDateAxisScrollModel();
				// invokeLater runs this after the events already queued, such as the layout that
				// gives the bar its range; a value set earlier could be clamped to the model's old
				// maximum. Example: a view start that maps to x = 412.6 sets the value 413.
				SwingUtilities.invokeLater( new Runnable() {
					public void run() {
						brm.setValue( (int) Math.round( mapper().map( viewStart ) ) );
					}
				} );
			}
		}
	}

	/** Whether the cell was built on a task table (so that its view state may be kept). */
	public boolean isValidateTree() {
		return validTree;
	}

	/**
	 * The memento holds only the divider location; construct reads it back through
	 * model.getMemento().
	 */
	public Object _getMemento() {
		return new Memento( split == null ? 0 : split.getDividerLocation() );
	}

	/** Lets go of the table and the data's selection (the matrix makes a new cell). */
	public void dispose() {
		DataSource ds = getDataSource();
		if ( ds != null ) {
			// Without this step, the selection and table models would keep calling this cell's
			// listeners and keep holding the cell.
			ds.getSelectionModel().removeListSelectionListener( selectionRepaint );
		}
		if ( model.getTable() != null ) {
			model.getTable().getModel().removeTableModelListener( rowsChanged );
		}
		removeAll();
		validTree = false;
	}

	/** The component that shows the selection of the data (the bars). */
	public Component getBrushableComponent() {
		return barPanel;
	}

	/** The rows whose tasks the bars stand for. */
	private int rowCount() {
		DataSource ds = getDataSource();
		// Counts the data's observations, not the table's rows; row i of the bars is always drawn
		// from observation i.
		return ds == null ? 0 : ds.getValueCount();
	}

	/** The data tip of task obs: its task, dates, duration and data tip values. */
	public PickInfo createPickInfo( int x, int y, int obs ) {
		// An out-of-range obs, such as the space below the last row, gives null, which
		// getToolTipText turns into no tip.
		if ( obs < 0 || obs >= rowCount() ) {
			return null;
		}
		Vector pairs = new Vector();
		// The fixed roles are listed first, in this order. An unbound role gives a null variable,
		// which is passed to addLabelValuePairs as it is.
		Object[] roles = { model.getTaskRole(), model.getDescriptionRole(), model.getEarlyStartRole(), model.getEarlyFinishRole(), model.getLateStartRole(),
				model.getLateFinishRole(), model.getActualStartRole(), model.getActualFinishRole(), model.getDurationRole(), model.getTargetRole() };
		for ( int i = 0; i < roles.length; i++ ) {
			GTKUtil.PickInfoAccess.addLabelValuePairs( pairs, roles[i], var( 0, roles[i] ), obs, true );
		}
		// getDataSource() is non-null here because rowCount() exceeded obs, and that requires a
		// data source.
		GTKUtil.PickInfoAccess.addLabelValuePairs( pairs, model.getDataTipRole(), getDataSource().getVariable( model.getDataTipRole() ), obs, true );
		return new PickInfo( new Vector[] { pairs }, obs, model, x, y, null );
	}

	/**
	 * A null style falls back to dflt. An invisible style gives null, which bar() treats as
	 * nothing to draw.
	 */
	private static Color fill( FillStyle style, Color dflt ) {
		if ( style == null ) {
			return dflt;
		}
		return style.isVisible() ? style.getSolidFillColor() : null;
	}

	/** A colour from its name ("red") or its code ("#FF0000"); null for neither. */
	private static Color colorOf( String s ) {
		if ( s == null || s.trim().length() == 0 ) {
			return null;
		}
		s = s.trim();
		try {
			// Hex is tried first, with "#" added unless the string already starts with "#" or
			// "0x", so "FF0000" decodes as #FF0000. A name such as "red" fails to decode and falls
			// through to the name lookup.
			return Color.decode( s.startsWith( "#" ) || s.startsWith( "0x" ) ? s : "#" + s );
		} catch ( NumberFormatException e ) {
			try {
				// Reads the public static field of Color with the lowercased name, for example
				// Color.red; any failure, including an unknown name, gives null.
				return (Color) Color.class.getField( s.toLowerCase() ).get( null );
			} catch ( Exception x ) {
				return null;
			}
		}
	}

	/** The bars, drawn row by row in step with the table. */
	private class BarPanel extends JComponent {
		private static final long serialVersionUID = 1L;

		BarPanel() {
			// The panel is opaque because paintComponent fills its whole area with the background.
			setOpaque( true );
			setBackground( Color.white );
			// A non-null tip registers the panel with the tooltip manager, so
			// getToolTipText(MouseEvent) is asked at each position.
			setToolTipText( "" );
			addMouseListener( new MouseAdapter() {
				public void mouseClicked( MouseEvent e ) {
					int row = rowAt( e.getY() );
					// Clicks below the last row, or while the brush model forbids selection, do
					// nothing; select is told whether Ctrl is held.
					if ( row >= 0 && row < rowCount() && model.getGanttChartModel().getBrushModel().isSelectionAllowed() ) {
						select( row, e.isControlDown(), false, false );
					}
				}
			} );
		}

		private int rowHeight() {
			return model.getTable().getRowHeight();
		}

		int rowAt( int y ) {
			// This is integer division: with rows 20 pixels high, y = 45 falls in row 2.
			return y / rowHeight();
		}

		public Dimension getPreferredSize() {
			// The width comes from the output range that construct set on the mapper; the height
			// is one row per observation.
			return new Dimension( (int) Math.ceil( mapper().getOutputMax() ), rowCount() * rowHeight() );
		}

		public String getToolTipText( MouseEvent e ) {
			PickInfo info = createPickInfo( e.getX(), e.getY(), rowAt( e.getY() ) );
			// Ampersands are escaped before "<", so the "&" of "&lt;" is not escaped a second
			// time; newlines become line breaks in the HTML tip.
			return info == null || info.getDataTipText().length() == 0 ? null
					: "<html>" + info.getDataTipText().replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( "\n", "<br>" ) + "</html>";
		}

		private double x( double date ) {
			return mapper().map( date );
		}

		private double value( Variable v, int i ) {
			return GTKUtil.VariableAccess.getValue_as_double( v, i );
		}

		private void bar( Graphics2D g2, double start, double finish, double y, double h, Color c, Color outline ) {
			// Nothing is drawn when the colour is null, a date is NaN, or finish comes before
			// start. A finish equal to start still draws one full day.
			if ( c == null || Double.isNaN( start ) || Double.isNaN( finish ) || finish < start ) {
				return;
			}
			// The right edge is the end of the finish day. Example at 20 pixels per day with input
			// starting at 0: start 10 and finish 12 give x0 = 200 and x1 = 260, a 60-pixel bar
			// covering days 10, 11 and 12.
			int x0 = (int) Math.round( x( start ) ), x1 = (int) Math.round( x( finish + unit() ) );
			g2.setColor( c );
			g2.fillRect( x0, (int) Math.round( y ), Math.max( 1, x1 - x0 ), (int) Math.round( h ) );
			if ( outline != null ) {
				g2.setColor( outline );
				g2.drawRect( x0, (int) Math.round( y ), Math.max( 1, x1 - x0 ), (int) Math.round( h ) );
			}
		}

		protected void paintComponent( Graphics g ) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor( getBackground() );
			// Later steps draw over earlier ones in this order: selection, reference lines, row
			// lines, break times, bars and symbols, annotations, the time-now line and the frame.
			g2.fillRect( 0, 0, getWidth(), getHeight() );
			if ( !Boolean.FALSE.equals( model.getAntialiasedGraphics() ) ) {
				g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			}
			if ( !Boolean.FALSE.equals( model.getAntialiasedText() ) ) {
				g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
			}
			GanttChartModel gcm = model.getGanttChartModel();
			DataElementStyles styles = gcm.getDataElementStyles();
			int rh = rowHeight(), n = rowCount();
			double u = unit();

			// selected rows, reference lines and row lines
			for ( int i = 0; i < n; i++ ) {
				if ( getSelectionModel() != null && getSelectionModel().isSelectedIndex( i ) ) {
					g2.setColor( gcm.getBrushModel().getSelectionColor() );
					g2.fillRect( 0, i * rh, getWidth(), rh );
				}
			}
			if ( Boolean.TRUE.equals( model.getDependentAxisCellModel().getReferenceLinesVisible() ) ) {
				g2.setColor( new Color( 230, 230, 230 ) );
				// The lines fall on the minor ticks that CompoundTimeAxisCell gives for a minimum
				// spacing of the width of "00" plus 6 pixels.
				double[] ticks = CompoundTimeAxisCell.getMinorTicks( mapper(), g2.getFontMetrics().stringWidth( "00" ) + 6 );
				for ( int t = 0; t < ticks.length; t++ ) {
					g2.drawLine( (int) Math.round( ticks[t] ), 0, (int) Math.round( ticks[t] ), getHeight() );
				}
			}
			g2.setColor( model.getTableAxisModel() != null ? model.getTableAxisModel().getGridLineStyle().getColor() : Color.lightGray );
			for ( int i = 1; i <= n; i++ ) {
				// Each row line is that row's bottom pixel, which paintBreakTimes leaves
				// uncovered.
				g2.drawLine( 0, i * rh - 1, getWidth(), i * rh - 1 );
			}

			paintBreakTimes( g2, styles, n, rh );

			Variable task = var( 0, model.getTaskRole() );
			Variable es = var( 0, model.getEarlyStartRole() ), ef = var( 0, model.getEarlyFinishRole() );
			Variable ls = var( 0, model.getLateStartRole() ), lf = var( 0, model.getLateFinishRole() );
			Variable as = var( 0, model.getActualStartRole() ), af = var( 0, model.getActualFinishRole() );
			Variable rs = var( 0, model.getResourceStartRole() ), rf = var( 0, model.getResourceFinishRole() );
			Variable bs = var( 0, model.getBaselineStartRole() ), bf = var( 0, model.getBaselineFinishRole() );
			// Each role gives null when it is unbound; without a task variable the row loop below
			// draws nothing.
			Variable dur = var( 0, model.getDurationRole() ), target = var( 0, model.getTargetRole() ), drawBar = var( 0, model.getDrawBarRole() );
			Color outline = styles.getOutlineLineStyle() != null ? styles.getOutlineLineStyle().getColor() : Color.gray;
			MarkerStyle milestone = styles.getMilestoneMarkerStyle() != null ? styles.getMilestoneMarkerStyle() : new MarkerStyle( 118 );
			MarkerStyle targetStyle = styles.getTargetMarkerStyle() != null ? styles.getTargetMarkerStyle() : new MarkerStyle();
			// The actual bar needs both of its dates bound and the chart option on; overlaid
			// decides whether it sits inside the main bar or below it.
			boolean actualShown = as != null && af != null && gcm.isActualBarEnabled();
			boolean overlaid = gcm.isActualBarOverlaid();
			if ( model.getColorMapper() != null ) {
				// The colour mapper is initialised once per paint, before any row asks it for a
				// colour.
				model.getColorMapper().value.init( new AInitAction( getChannel() ) );
			}
			for ( int i = 0; i < n && task != null; i++ ) {
				double y = i * rh;
				// A draw-bar value of 0 leaves the whole row empty, markers included.
				if ( drawBar != null && value( drawBar, i ) == 0 ) {
					continue;
				}
				// Without early dates the late dates stand in, both for the main bar and for the
				// milestone position.
				double start = es != null ? value( es, i ) : value( ls, i );
				double finish = ef != null ? value( ef, i ) : value( lf, i );
				if ( rs != null && rf != null && gcm.isResourceBarEnabled() ) {
					// Vertical layout as fractions of the row height: resource bar 0.08 to 0.20;
					// main bar from 0.22, 0.55 high, or 0.4 high when the actual bar sits below it
					// at 0.62 to 0.82; baseline bar 0.84 to 0.94.
					bar( g2, value( rs, i ), value( rf, i ), y + rh * 0.08, rh * 0.12, fill( styles.getResourceFillStyle(), RESOURCE ), null );
				}
				// A duration of exactly 0 makes a milestone: no main bar or slack bar is drawn,
				// but a marker goes at the start.
				boolean isMilestone = dur != null && value( dur, i ) == 0;
				double barHeight = actualShown && !overlaid ? rh * 0.4 : rh * 0.55;
				if ( !isMilestone && gcm.isGanttBarEnabled() ) {
					// A task is critical when its late start is not after its early start, meaning
					// it has no slack. A colour mapper, if set, overrides both fills.
					boolean critical = ls != null && es != null && value( ls, i ) - value( es, i ) <= 0;
					Color c = model.getColorMapper() != null ? model.getColorMapper().value.getValue( i )
							: critical ? fill( styles.getCriticalFillStyle(), CRITICAL ) : fill( styles.getNormalFillStyle(), NORMAL );
					bar( g2, start, finish, y + rh * 0.22, barHeight, c, outline );
					if ( gcm.isSlackTimeEnabled() && lf != null && ef != null && value( lf, i ) > value( ef, i ) ) {
						// Slack runs from the day after the early finish through the late finish:
						// early finish 12 and late finish 15 give days 13 to 15.
						bar( g2, value( ef, i ) + u, value( lf, i ), y + rh * 0.22, barHeight, fill( styles.getSlackFillStyle(), SLACK ), outline );
					}
				}
				if ( actualShown ) {
					// When overlaid, the actual bar is centred in the main bar at half its height.
					// With rh = 20 and a bar height of 11, it starts at y + 7.15 and is 5.5 high.
					double ay = overlaid ? y + rh * 0.22 + barHeight / 4 : y + rh * 0.62;
					bar( g2, value( as, i ), value( af, i ), ay, overlaid ? barHeight / 2 : rh * 0.2, fill( styles.getActualFillStyle(), ACTUAL ), outline );
				}
				if ( bs != null && bf != null && gcm.isBaselineBarEnabled() ) {
					bar( g2, value( bs, i ), value( bf, i ), y + rh * 0.84, rh * 0.1, fill( styles.getBaselineFillStyle(), BASELINE ), null );
				}
				if ( isMilestone && milestone.isVisible() && !Double.isNaN( start ) ) {
					// The milestone symbol is centred on the start date and the row middle, 0.6 of
					// a row tall.
					LegendCell.paintMarker( g2, milestone.getSymbol(), x( start ), y + rh / 2.0, rh * 0.6, milestone.getColor(), null );
				}
				if ( target != null && targetStyle.isVisible() && !Double.isNaN( value( target, i ) ) ) {
					LegendCell.paintMarker( g2, targetStyle.getSymbol(), x( value( target, i ) ), y + rh / 2.0, targetStyle.getSize().getMagnitude( "px" ),
							targetStyle.getColor(), null );
				}
				// Row markers come from the task data itself, observation i in row i.
				paintMarkers( g2, 0, i, i, model.getMarkerPositionRole(), model.getMarkerSymbolRole(), model.getMarkerSymbolColorRole(), model.getMarkerTextRole(),
						model.getMarkerTextColorRole() );
			}
			// Annotations and the time-now line are drawn after every row, so they lie on top of
			// the bars.
			paintAnnotations( g2, task, n );
			paintTimeNow( g2, gcm.getTimeNowReferenceLineModel() );
			if ( Boolean.TRUE.equals( model.getFrameVisible() ) ) {
				g2.setColor( gcm.getFrameLineStyle().getColor() != null ? gcm.getFrameLineStyle().getColor() : Color.gray );
				g2.drawRect( 0, 0, getWidth() - 1, getHeight() - 1 );
			}
		}

		/** Shades each row's break times: those of the break time data whose calendar is the row's. */
		private void paintBreakTimes( Graphics2D g2, DataElementStyles styles, int n, int rh ) {
			Variable calendar = var( 0, model.getCalendarRole() );
			Variable bcal = var( 2, model.getBreaktimeCalendarRole() ), bstart = var( 2, model.getBreaktimeStartRole() ), bfinish = var( 2, model.getBreaktimeFinishRole() );
			Color c = fill( styles.getBreakTimeFillStyle(), BREAKTIME );
			if ( calendar == null || bcal == null || bstart == null || bfinish == null || c == null ) {
				return;
			}
			// An alpha of 90 out of 255 keeps the shading translucent over the selection and
			// reference lines drawn before it.
			c = new Color( c.getRed(), c.getGreen(), c.getBlue(), 90 );
			for ( int i = 0; i < n; i++ ) {
				String cal = GTKUtil.VariableAccess.getFormattedValueTrim( calendar, i );
				// Every break time is compared with every row, so the cost grows with rows times
				// break times. Calendars match by trimmed formatted value.
				for ( int j = 0; j < bcal.getValueCount(); j++ ) {
					if ( cal.equals( GTKUtil.VariableAccess.getFormattedValueTrim( bcal, j ) ) ) {
						// The shading starts at the row top and is rh - 1 high, so the row line
						// below it stays visible.
						bar( g2, value( bstart, j ), value( bfinish, j ), i * rh, rh - 1, c, null );
					}
				}
			}
		}

		/** The annotations: each at its position in the row of its task. */
		private void paintAnnotations( Graphics2D g2, Variable task, int n ) {
			Variable annoTask = var( 1, model.getAnnoTaskRole() );
			if ( task == null || annoTask == null ) {
				return;
			}
			for ( int j = 0; j < annoTask.getValueCount(); j++ ) {
				// Each annotation goes to the first row whose trimmed formatted task equals its
				// own; an annotation with no matching task is not drawn.
				String t = GTKUtil.VariableAccess.getFormattedValueTrim( annoTask, j );
				for ( int i = 0; i < n; i++ ) {
					if ( t.equals( GTKUtil.VariableAccess.getFormattedValueTrim( task, i ) ) ) {
						paintMarkers( g2, 1, j, i, model.getAnnoPositionRole(), model.getAnnoSymbolRole(), model.getAnnoSymbolColorRole(), model.getAnnoTextRole(),
								model.getAnnoTextColorRole() );
						break;
					}
				}
			}
		}

		/** The symbol and text of observation obs of data source source, at its position in row. */
		private void paintMarkers( Graphics2D g2, int source, int obs, int row, Object posRole, Object symbolRole, Object symbolColorRole, Object textRole,
				Object textColorRole ) {
			Variable pos = var( source, posRole );
			// With no position variable, or a NaN position, nothing is drawn for this observation.
			if ( pos == null || Double.isNaN( value( pos, obs ) ) ) {
				return;
			}
			GanttChartModel gcm = model.getGanttChartModel();
			int rh = rowHeight();
			double px = x( value( pos, obs ) ), py = row * rh + rh / 2.0;
			Variable symbol = var( source, symbolRole ), symbolColor = var( source, symbolColorRole ), text = var( source, textRole ),
					textColor = var( source, textColorRole );
			// The symbol defaults to 1 without a symbol variable or for NaN; a fractional number
			// is truncated by the int cast below.
			double sym = symbol == null ? 1 : value( symbol, obs );
			// A colour that colorOf cannot read falls back to black.
			Color sc = symbolColor == null ? null : colorOf( GTKUtil.VariableAccess.getFormattedValueTrim( symbolColor, obs ) );
			// a size of 0 (the model's default) is the chart's own: half a row
			double size = gcm.getAnnotationSymbolSize() == null || gcm.getAnnotationSymbolSize().getMagnitude( "px" ) <= 0 ? rh * 0.5
					: gcm.getAnnotationSymbolSize().getMagnitude( "px" );
			LegendCell.paintMarker( g2, Double.isNaN( sym ) ? 1 : (int) sym, px, py, size, sc == null ? Color.black : sc, null );
			if ( text != null ) {
				Color tc = textColor == null ? null : colorOf( GTKUtil.VariableAccess.getFormattedValueTrim( textColor, obs ) );
				Font f = gcm.getAnnotationLabelTextStyle() != null ? gcm.getAnnotationLabelTextStyle().getFont() : null;
				if ( f != null ) {
					// The font set here stays on g2 for everything drawn after it.
					g2.setFont( f );
				}
				FontMetrics fm = g2.getFontMetrics();
				g2.setColor( tc == null ? Color.black : tc );
				// The text starts size/2 + 3 pixels right of the symbol centre. Its baseline is
				// lowered by half of ascent minus descent, which centres the glyphs on the row
				// middle.
				g2.drawString( GTKUtil.VariableAccess.getFormattedValueTrim( text, obs ), (int) Math.round( px + size / 2 + 3 ),
						(int) Math.round( py + ( fm.getAscent() - fm.getDescent() ) / 2.0 ) );
			}
		}

		private void paintTimeNow( Graphics2D g2, ReferenceLineModel line ) {
			// With no line model, or a NaN value, no time-now line is drawn.
			if ( line == null || Double.isNaN( line.getValue() ) ) {
				return;
			}
			int x = (int) Math.round( x( line.getValue() ) );
			g2.setColor( line.getLineStyle().getColor() != null ? line.getLineStyle().getColor() : Color.red );
			// The 1.5-pixel stroke stays set on g2 after this call.
			g2.setStroke( new BasicStroke( 1.5f ) );
			g2.drawLine( x, 0, x, getHeight() );
			if ( line.getLabel() != null ) {
				// The label sits 3 pixels right of the line, with its baseline one ascent plus 2
				// pixels below the top.
				g2.drawString( line.getLabel(), x + 3, g2.getFontMetrics().getAscent() + 2 );
			}
		}
	}
}
