package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDAnnotateInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDUniqueItemInterface;
import com.ralnoro.graphics.components.pfd.ui.PFDControlToolBar;
import com.ralnoro.graphics.data.TemporarySourceInterface;
import com.ralnoro.graphics.interfaces.LayoutStrategyInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.silk.interfaces.SourceInterface;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.OverlayLayout;

/**
 * A scrollable graphics viewing component. It attaches scrollbars and a
 * toolbar to a PFDView component, as well as an overview panel.
 */
public class PFDScrollView extends JComponent implements
		AdjustmentListener, PFDViewListener, PFDModelListener,
		PropertyChangeListener, MouseWheelListener, SourceInterface,
		TemporarySourceInterface, PropertyInterface, PFDUniqueItemInterface {

	private static final long serialVersionUID = -4385990488732994534L;

	/*
	 * ------------------- Instance variables --------------------
	 */

	protected PFDView view;
	/**
	 * Both scroll bars are built here, before the constructor runs, so the constructor can read
	 * their preferred sizes for the corner padding.
	 */
	protected JScrollBar vScrollBar = new JScrollBar(JScrollBar.VERTICAL);
	protected JScrollBar hScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
	protected boolean autoScrollOn = false;

	protected PFDControlToolBar pfdControls;
	protected JPanel hScrollPadding;
	protected JPanel cornerPadding;
	protected boolean doViewUpdate = true;

	// layers to display the annotating and overview components
	private static final Integer ANNOTATE_LAYER = new Integer(
			JLayeredPane.DEFAULT_LAYER.intValue() + 10);
	private static final Integer OVERVIEW_LAYER = new Integer(
			JLayeredPane.DEFAULT_LAYER.intValue() + 20);

	/*
	 * ------------------- Constructors --------------------
	 */

	/**
	 * Default constructor. Creates a PFDScrollView that contains a new PFDView.
	 */
	public PFDScrollView() {
		this(new PFDView());
	}

	/**
	 * Constructor
	 * 
	 * @param v
	 *            Specifies the PFDView to place in scroller
	 */
	public PFDScrollView(PFDView v) {
		view = v;
		// viewChanged only honours autoscroll on and off events from a PFDView whose autoscrolls
		// flag is set, so this must be true for autoscrolling to work.
		view.setAutoscrolls(true);
		view.addPFDViewListener(this);
		view.addPropertyChangeListener(this);
		// The listener is registered on the current model instance only; propertyChange registers
		// again when the view's "model" property changes.
		view.getModel().addPFDModelListener(this);

		pfdControls = view.getToolBar();
		hScrollPadding = new JPanel();
		cornerPadding = new JPanel();
		// The corner is as wide as the vertical bar and as tall as the horizontal bar, so the
		// bottom row lines up under the vertical bar.
		cornerPadding.setPreferredSize(new Dimension(vScrollBar
				.getPreferredSize().width, hScrollBar.getPreferredSize().height));

		JPanel bottom = new JPanel(new BorderLayout());
		
		JPanel hscrollPanel = new JPanel(new BorderLayout());
		hscrollPanel.add(hScrollBar, BorderLayout.NORTH);
		hscrollPanel.add(hScrollPadding, BorderLayout.CENTER);
		
		JPanel bottomEast = new JPanel(new BorderLayout());
		bottomEast.add(pfdControls, BorderLayout.CENTER);
		bottomEast.add(cornerPadding, BorderLayout.EAST);

		bottom.add(hscrollPanel, BorderLayout.CENTER);
		bottom.add(bottomEast, BorderLayout.EAST);

		// layer to hold view, overview panel and annotating
		final JLayeredPane layeredPane = new JLayeredPane();
		// OverlayLayout stacks every layer over the same area; the layer numbers draw the overview
		// above annotation, and annotation above the view.
		layeredPane.setLayout(new OverlayLayout(layeredPane));
		layeredPane.add(view, JLayeredPane.DEFAULT_LAYER);
		layeredPane.add(view.getOverviewPanel(), OVERVIEW_LAYER);
		// place annotate interface on its own layer
		PFDAnnotateComponent annotate = view.getAnnotateComponent();
		if (annotate != null) {
			layeredPane.add(annotate, ANNOTATE_LAYER);
			annotate.setAutoscrolls(true);
			annotate.getPFDAnnotate().addPropertyChangeListener(this);
		}
		
		setLayout(new BorderLayout());
		add(layeredPane, BorderLayout.CENTER);
		add(vScrollBar, BorderLayout.EAST);
		add(bottom, BorderLayout.SOUTH);
		hScrollBar.addAdjustmentListener(this);
		vScrollBar.addAdjustmentListener(this);

		// allow scrolling with the mouse wheel
		addMouseWheelListener(this);
	}

	/**
	 * Sets bounds of component. Hides the toolbar when there is not enough
	 * width for both the toolbar and the horizontal scrollbar.
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);

		// For example, a toolbar 200 wide and a scroll bar 50 wide do not fit in 240, so the
		// toolbar is hidden and its toggle action disabled.
		Dimension controlSize = pfdControls.getPreferredSize();
		Dimension scrollSize = hScrollBar.getPreferredSize();
		Action toolBarAction = view.getAction("ACTION_TOGGLE_TOOLBAR");
		if (controlSize.width + scrollSize.width > width) {
			toolBarAction.setEnabled(false);
			setToolbarVisible(false);
		} else {
			toolBarAction.setEnabled(true);
			// The action's selected value holds the user's toolbar choice; a shortage of width
			// hides the toolbar without changing that choice.
			Boolean b = (Boolean) toolBarAction
					.getValue("pfdAbstractAction.selected");
			// A missing selected value counts as hidden.
			setToolbarVisible(b == null ? false : b.booleanValue());
		}
		// This runs after setToolbarVisible so it reads the visibility just applied.
		hScrollPadding.setVisible(pfdControls.isVisible());
	}
	
	/**
	 * Sets visibility of toolbar, if not headless
	 * @param b
	 */
	protected void setToolbarVisible(boolean b) {
		// in a headless environment the toolbar is always hidden
		if (GraphicsEnvironment.isHeadless()) {
			pfdControls.setVisible(false);
		} else {
			pfdControls.setVisible(b);
		}
	}

	public LayoutStrategyInterface getPFDLayout() {
		return view.getPFDLayout();
	}

	public void setPFDLayout(LayoutStrategyInterface layout) {
		view.setPFDLayout(layout);
	}

	public void doPFDLayout(boolean doLayout) {
		view.doPFDLayout(doLayout);
	}

	/*
	 * ------------------- Adjustment listener method --------------------
	 */

	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Both scroll bars share this listener, and the orientation picks which axis to update.
		JScrollBar sb = (JScrollBar) e.getAdjustable();
		// Starting from the current position leaves the other axis unchanged.
		Point p = view.getViewPosition();
		// only thing adjusted is position
		if (sb.getOrientation() == JScrollBar.VERTICAL) {
			p.y = sb.getValue();
		} else {
			p.x = sb.getValue();
		}
		view.setViewPosition(p);
	}

	/*
	 * ------------------- PFDModelListener method --------------------
	 */

	/**
	 * PFDModel listener method. On autoscroll, scroll contents to autoscrolled
	 * location.
	 * 
	 * @param e
	 */
	public void modelChanged(PFDModelEvent e) {
		// updates the scroll bars any time bbox is recalculated
		if (autoScrollOn && e.getType() == 7) {
			// Autoscrolling must first be switched on by a view event of type 1; only a model
			// event of type 7 for "bbox" triggers it.
			if ("bbox".equals(e.getProperty())) {
				autoscroll();
			}
		}
	}

	/*
	 * ------------------- PFDViewListener method --------------------
	 */

	/**
	 * PFDView listener method. Updates scroll bars based on view change
	 * (zooming, translating, model changes). Either scrolls contents of window
	 * to new view if autoscrolling is on, or sets view size and max.
	 * 
	 * @param e
	 */
	public void viewChanged(PFDViewEvent e) {
		int type = e.getType();
		Object source = e.getSource();

		// don't do anything while doing update
		if (!doViewUpdate) {
			// initScrollBars clears this flag around its own setViewPosition calls, so the events
			// those calls raise do not enter this method again.
			return;
		}

		// if this is the view alone, has autoscroll on
		if (source instanceof PFDView) {
			// Types 1 and 2 only toggle autoScrollOn when they come from an autoscrolling PFDView.
			// Otherwise they reach the switch and hit the default case.
			if (((PFDView) source).getAutoscrolls()) {
				if (type == 1) {
					autoScrollOn = true;
					return;
				}
				if (type == 2) {
					autoScrollOn = false;
					return;
				}
			}
		}

		switch (type) {
		case 0:
		case 3:
		case 4:
		case 6:
		case 7:
		case 8:
			// Without a current transform the scroll sizes cannot be computed, so the bars are
			// left as they are.
			if (view.getCurrentXfm() == null) {
				return;
			}
			initScrollBars();
			break;

		case 11:
			autoscroll();
			break;

		default:
			break;
		}
	}

	/*
	 * Autoscrolls view
	 */
	private void autoscroll() {
		// determine new view location
		Rectangle vr = view.getViewRect();
		// Work happens only when the requested position differs from the current view rectangle.
		// That stops the view events raised below from repeating the scroll.
		Point position = view.getViewScrollPosition();
		// update scroll bars, if necessary
		if (vr.x != position.x || vr.y != position.y) {
			initScrollBars();

			// reset position and disable fast rendering
			hScrollBar.setValue(position.x);
			vScrollBar.setValue(position.y);

			view.setFastRenderEnabled(false);
			view.resetRenderMode();
			// Listeners are attached again by now, so each setValue above already moved one axis.
			// This call applies both axes together with fast rendering off.
			view.setViewPosition(position);
		}
	}

	/*
	 * ------------------- PropertyChangeListener method --------------------
	 */

	/**
	 * PropertyChangeListener for PFD components. Listens to a new model when
	 * the view's model changes and updates the scroll bars when the annotate
	 * bounds change.
	 * 
	 * @param e
	 */

	public void propertyChange(PropertyChangeEvent e) {
		if (e.getSource() instanceof PFDView) {
			if (e.getPropertyName().equals("model")) {
				view.getModel().addPFDModelListener(this);
			}
		} else if (e.getSource() instanceof PFDAnnotateInterface
				&& e.getPropertyName().equals("annotateBounds")) {
			// A change in annotation bounds can change the document size, so the bar ranges are
			// recomputed.
			initScrollBars();
		}
	}

	/*
	 * Helper method for determining scroll bars.
	 */
	private void initScrollBars() {
		boolean needsValidate = false;

		// remove listeners while adjusting the scroll bars, then restore
		hScrollBar.removeAdjustmentListener(this);
		// The setMaximum and setValue calls below would otherwise go through
		// adjustmentValueChanged and move the view mid-update. Both listeners are added back at
		// the end.
		vScrollBar.removeAdjustmentListener(this);

		Dimension docSize = view.getDocumentSize();
		Point p = view.getViewPosition();
		Dimension vs = view.getViewSize();

		// For example, a view 800 wide on a document 1200 wide gets range 0..1200, a thumb of 800
		// and values 0..400.
		if (vs.width >= docSize.width) {
			// document fits horizontally, so move the view back to the left edge
			if (hScrollBar.isEnabled()) {
				// Only a bar that was enabled, meaning the view could be scrolled, moves the view
				// back. A view already at the edge is left alone.
				p.x = 0;
				// suppress view updates while repositioning
				doViewUpdate = false;
				view.setViewPosition(p);
				doViewUpdate = true;
			}
			setHorizontalFull();
			hScrollBar.setEnabled(false);
		} else {
			hScrollBar.setEnabled(true);
			hScrollBar.setMinimum(0);
			hScrollBar.setMaximum(docSize.width);
			hScrollBar.setVisibleAmount(vs.width);
			// One block scroll moves a full page of the view.
			hScrollBar.setBlockIncrement(vs.width);
			// Arrow steps follow the grid spacing.
			hScrollBar.setUnitIncrement(view.getGridSpaceX());
			// JScrollBar clamps the value into minimum..maximum minus visible amount.
			hScrollBar.setValue(p.x);

		}

		if (vs.height >= docSize.height) {
			// document fits vertically, so move the view back to the top edge
			if (vScrollBar.isEnabled()) {
				p.y = 0;
				doViewUpdate = false;
				view.setViewPosition(p);
				doViewUpdate = true;
			}
			setVerticalFull();
			vScrollBar.setEnabled(false);
		} else {
			vScrollBar.setEnabled(true);
			vScrollBar.setMinimum(0);
			vScrollBar.setMaximum(docSize.height);
			vScrollBar.setVisibleAmount(vs.height);
			vScrollBar.setBlockIncrement(vs.height);
			vScrollBar.setUnitIncrement(view.getGridSpaceY());
			vScrollBar.setValue(p.y);
		}

		hScrollBar.addAdjustmentListener(this);
		vScrollBar.addAdjustmentListener(this);

		if (needsValidate) {
			invalidate();
			validate();
		}

	}

	private void setHorizontalFull() {
		// With the thumb covering the whole range, the bar shows there is nothing to scroll.
		hScrollBar.setValue(hScrollBar.getMinimum());
		hScrollBar
				.setVisibleAmount(hScrollBar.getMaximum() - hScrollBar.getMinimum());
	}

	private void setVerticalFull() {
		vScrollBar.setValue(vScrollBar.getMinimum());
		vScrollBar.setVisibleAmount(vScrollBar.getMaximum() - vScrollBar.getMinimum());
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		int scrollAmmount = 0;
		if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
			// The wheel scrolls vertically only. For example, 3 units at an increment of 10 moves
			// 30, and setValue clamps the result to the bar's range.
			scrollAmmount = e.getUnitsToScroll() * vScrollBar.getUnitIncrement();
		} else {
			// For block scrolling, each wheel notch moves one page.
			scrollAmmount = e.getWheelRotation() * vScrollBar.getBlockIncrement();
		}
		vScrollBar.setValue(vScrollBar.getValue() + scrollAmmount);

	}

	/*
	 * --------------- Code for the OverviewLayer ---------------
	 */

	/** Class that layers the overview panel over the primary viewing component. */
	public class OverviewLayeredPane extends JLayeredPane implements
			PropertyChangeListener {
		JComponent primary;
		JComponent secondary;
		/**
		 * The secondary component is pinned to the bottom right corner with this gap. For example,
		 * a width of 500 and a secondary width of 100 give x = 399.
		 */
		private int padding = 1;

		public OverviewLayeredPane(JComponent primary, JComponent secondary) {

			this.primary = primary;
			this.secondary = secondary;
			secondary.addPropertyChangeListener(this);
			add(primary, JLayeredPane.DEFAULT_LAYER);
			add(secondary, JLayeredPane.PALETTE_LAYER);
		}

		public void setBounds(int x, int y, int width, int height) {
			super.setBounds(x, y, width, height);
			// The primary component always fills the whole pane.
			primary.setBounds(0, 0, getWidth(), getHeight());
			secondary.setLocation(getWidth() - secondary.getWidth() - padding,
					getHeight() - secondary.getHeight() - padding);
		}

		public void propertyChange(PropertyChangeEvent e) {
			// Resizing the secondary keeps it anchored to the corner.
			if (e.getPropertyName().equals("size")) {
				secondary.setLocation(getWidth() - secondary.getWidth() - padding,
						getHeight() - secondary.getHeight() - padding);
			}
		}
	}

	/** Component that keeps the overview panel in its bottom right corner. */
	public class OverviewLayer extends JComponent implements
			PropertyChangeListener {

		private JComponent overview;
		/**
		 * The overview keeps this gap from the bottom right corner, both when this component is
		 * resized and when the overview's "size" changes.
		 */
		private int padding = 1;

		public OverviewLayer(JComponent overview) {

			this.overview = overview;
			overview.addPropertyChangeListener(this);
			add(overview);
		}

		public void setBounds(int x, int y, int width, int height) {
			super.setBounds(x, y, width, height);
			overview.setLocation(getWidth() - overview.getWidth() - padding,
					getHeight() - overview.getHeight() - padding);
		}

		public void propertyChange(PropertyChangeEvent e) {
			if (e.getPropertyName().equals("size")) {
				overview.setLocation(getWidth() - overview.getWidth() - padding,
						getHeight() - overview.getHeight() - padding);
			}
		}
	}

	// ---------------- PropertyInterface Implementation -------------------

	public boolean applyPropertyChanges() {
		// A null source is passed through to the view for these no-argument forms.
		return applyPropertyChanges(null);
	}

	public boolean applyPropertyChanges(Object source) {
		return view.applyPropertyChanges(source);
	}

	public void cancelPropertyChanges() {
		cancelPropertyChanges(null);
	}

	public void cancelPropertyChanges(Object source) {
		view.cancelPropertyChanges(source);
	}

	public int getNumberPendingProperties() {
		return view.getNumberPendingProperties();
	}

	public int[] getPendingChanges() {
		return getPendingChanges(null);
	}

	public int[] getPendingChanges(Object source) {
		return view.getPendingChanges(source);
	}

	public Object getPropertyValue(int id) {

		switch (id) {
		case 2:
			// Ids 2 and 3 are answered from the live state of the toolbar and overview; every
			// other id goes to the view.
			return Boolean.valueOf(view.controlToolBar.isVisible());
		case 3:
			return Boolean.valueOf(view.isOverviewVisible());
		default:
			return view.getPropertyValue(id);
		}
	}

	public boolean hasUserSetValue(int id) {
		return view.hasUserSetValue(id);
	}

	public boolean isPropertyPending(int id) {
		return view.isPropertyPending(id);
	}

	public boolean isPropertySupported(int id) {
		return view.isPropertySupported(id);
	}

	public boolean setPropertyValue(int id, Object value) {
		return view.setPropertyValue(id, value);
	}

	protected void applyChange(int key, Object value) {
		view.applyChange(key, value);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// /////////////////////// SourceInterface Implementation /////////////////////
	// /////////////////////////////////////////////////////////////////////////////
	public Object[] getDataIds() {
		return view.getDataIds();
	}

	public Object getDataSource() {
		return view.getDataSource();
	}

	public Object getDataSource(Object id) {
		return view.getDataSource(id);
	}

	public boolean setDataSource(Object source) {
		return view.setDataSource(source);
	}

	public boolean setDataSource(Object source, Object id) {
		return view.setDataSource(source, id);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// ////////////// TemporarySourceInterface Implementation /////////////////////
	// ////////////////////////////////////////////////////////////////////////////
	public Object getObsoleteDataSource() {
		return view.getObsoleteDataSource();
	}

	public boolean dataSourceIsObsolete() {
		return view.dataSourceIsObsolete();
	}

	public void destroyObsoleteDataSource() {
		view.destroyObsoleteDataSource();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// ////////////// PFDUniqueItemInterface Implementation ///////////////////////
	// ////////////////////////////////////////////////////////////////////////////
	public String getPFDItemId() {
		return view.getPFDItemId();
	}

	public void setPFDItemId(String id) {
		view.setPFDItemId(id);
	}

}
