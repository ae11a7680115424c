package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.gl.NetworkRoot;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;

/**
 * A chart cell: a component that paints one chart of a model from a data source through a drawing
 * channel. It gives data tips from pick, and it selects observations in the selection model that
 * it shares with the other cells of the same data.
 */
public abstract class Cell extends JComponent {
	private static final long serialVersionUID = 1L;

	private final SimpleModelInterface model;
	private transient Channel channel;
	private final transient NetworkRoot networkRoot = new NetworkRoot();
	private transient ListSelectionModel selectionModel;
	private boolean antiAliasingEnabled = true;
	private boolean textAntiAliasingEnabled = true;

	public Cell( SimpleModelInterface model, Channel channel ) {
		this.model = model;
		this.channel = channel;
		ToolTipManager.sharedInstance().registerComponent( this );
	}

	public SimpleModelInterface getModel() {
		return model;
	}

	/** Builds what the cell paints from its model and data. */
	protected abstract void construct();

	public abstract DataSource getDataSource();

	/** Builds the cell again (after its model or data changed) and repaints it. */
	public void reconstruct() {
		construct();
		repaint();
	}

	public Channel getChannel() {
		if ( channel == null ) {
			channel = new Channel( this, 0 );
		}
		return channel;
	}

	/** Fits the channel to the current size of the cell. */
	public void updateChannel() {
		getChannel().glViewport( 0, 0, getWidth(), getHeight() );
	}

	public NetworkRoot getNetworkRoot() {
		return networkRoot;
	}

	/** The scene that selection by area searches; the network root of the cell. */
	public NetworkRoot getSelectRoot() {
		return networkRoot;
	}

	public void setSelectionModel( ListSelectionModel newModel ) {
		selectionModel = newModel;
	}

	public ListSelectionModel getSelectionModel() {
		return selectionModel;
	}

	public void setAntiAliasingEnabled( boolean b ) {
		antiAliasingEnabled = b;
	}

	public boolean isAntiAliasingEnabled() {
		return antiAliasingEnabled;
	}

	public void setTextAntiAliasingEnabled( boolean b ) {
		textAntiAliasingEnabled = b;
	}

	public boolean isTextAntiAliasingEnabled() {
		return textAntiAliasingEnabled;
	}

	/**
	 * Selects observation obs. Without control (add to the selection) and with nothing selected
	 * yet in this gesture (isModified false) the old selection is cleared first. Returns whether
	 * the selection was changed in this gesture.
	 */
	public boolean select( int obs, String columnName, boolean isControlDown, boolean isSelectClosest, boolean isModified ) {
		return select( obs, isControlDown, isSelectClosest, isModified );
	}

	public boolean select( int obs, boolean isControlDown, boolean isSelectClosest, boolean isModified ) {
		if ( selectionModel == null || obs < 0 ) {
			return isModified;
		}
		if ( !isControlDown && !isModified ) {
			selectionModel.clearSelection();
		}
		if ( isControlDown && selectionModel.isSelectedIndex( obs ) ) {
			selectionModel.removeSelectionInterval( obs, obs );
		} else {
			selectionModel.addSelectionInterval( obs, obs );
		}
		return true;
	}

	/**
	 * Selects what lies in the rectangle (x, y, w, h). Cells that support selection by area
	 * override this.
	 */
	protected PickInfo[] select( int x, int y, int w, int h, boolean isControlDown, boolean isSelectClosest, boolean isModified ) {
		return null;
	}

	/** Public entry of selection by area (e.g. for a rubber band of the host). */
	public PickInfo[] selectArea( int x, int y, int w, int h, boolean isControlDown, boolean isSelectClosest ) {
		return select( x, y, w, h, isControlDown, isSelectClosest, false );
	}

	/** What lies under (x, y); null when nothing. */
	public PickInfo pick( int x, int y ) {
		return null;
	}

	public PickInfo createPickInfo( int x, int y, int obs ) {
		return null;
	}

	public java.awt.Dimension getIndividualPreferredSize() {
		return getPreferredSize();
	}

	public String getToolTipText( MouseEvent e ) {
		PickInfo info = pick( e.getX(), e.getY() );
		if ( info == null ) {
			return null;
		}
		String tip = info.getDataTipText();
		return tip.length() == 0 ? null : "<html>" + tip.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( "\n", "<br>" ) + "</html>";
	}

	protected void paintComponent( Graphics g ) {
		if ( isOpaque() ) {
			g.setColor( getBackground() );
			g.fillRect( 0, 0, getWidth(), getHeight() );
		}
	}
}
