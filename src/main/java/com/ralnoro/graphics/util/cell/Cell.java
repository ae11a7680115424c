package com.ralnoro.graphics.util.cell;

import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.gl.Composite;
import com.ralnoro.graphics.util.gtk.gl.NetworkRoot;
import com.ralnoro.graphics.util.gtk.gl.SelectResult;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;

/**
 * A chart cell: a component that paints one chart of a model from a data source through a drawing
 * channel. It gives data tips from pick, and it selects observations in the selection model that
 * it shares with the other cells of the same data. A cell that builds a scene adds its elements to
 * getComposite(); the cell then paints the scene and picks in it unless it paints itself.
 */
public abstract class Cell extends JComponent {
	private static final long serialVersionUID = 1L;

	private final SimpleModelInterface model;
	private transient Channel channel;
	private final transient NetworkRoot networkRoot = new NetworkRoot();
	private final transient Composite composite = new Composite();
	private transient ListSelectionModel selectionModel;
	private boolean antiAliasingEnabled = true;
	private boolean textAntiAliasingEnabled = true;

	public Cell( SimpleModelInterface model, Channel channel ) {
		this.model = model;
		this.channel = channel;
		ToolTipManager.sharedInstance().registerComponent( this );
		networkRoot.setChannel( getChannel() );
		networkRoot.addElement( composite );
	}

	/** The composite that holds the scene of the cell. */
	public Composite getComposite() {
		return composite;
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
	protected void updateChannel() {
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

	/** What lies under (x, y): the pick info of the frontmost scene shape there; null when nothing. */
	public PickInfo pick( int x, int y ) {
		networkRoot.build();
		SelectResult sr = networkRoot.selectClosest( x, y, 1, 1, false );
		return sr == null ? null : createPickInfo( x, y, sr );
	}

	public PickInfo createPickInfo( int x, int y, int obs ) {
		return null;
	}

	/** The pick info of a scene shape that selection found; cells with a scene override it. */
	public PickInfo createPickInfo( int x, int y, SelectResult sr ) {
		return null;
	}

	/** The pick infos of the select results in v (those that give one). */
	protected PickInfo[] selectResultsToPickInfoArray( Vector v, int x, int y ) {
		List infos = new ArrayList();
		for ( int i = 0; v != null && i < v.size(); i++ ) {
			PickInfo info = createPickInfo( x, y, (SelectResult) v.get( i ) );
			if ( info != null ) {
				infos.add( info );
			}
		}
		return (PickInfo[]) infos.toArray( new PickInfo[0] );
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

	/** Paints the background (when opaque) and the scene of the cell. */
	protected void paintComponent( Graphics g ) {
		if ( isOpaque() ) {
			g.setColor( getBackground() );
			g.fillRect( 0, 0, getWidth(), getHeight() );
		}
		if ( !composite.getElements().isEmpty() && g instanceof Graphics2D ) {
			Graphics2D g2 = (Graphics2D) g;
			if ( antiAliasingEnabled ) {
				g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			}
			if ( textAntiAliasingEnabled ) {
				g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
			}
			updateChannel();
			getChannel().setSingleBufferGraphics( g );
			networkRoot.build();
			networkRoot.render( g2 );
		}
	}
}
