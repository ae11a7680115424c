/*
 * Builds an abstract window out of child primitives: a rounded background with shadow, an optional
 * icon, wrapped title text, a close button, and two invisible hit areas for the title bar and the
 * bottom-right resize corner. Property setters store a value and fire a named change only when it
 * differs. update() answers "preferredSize", "children" and "all" by rerunning layoutChildren(),
 * which places every child relative to the background rectangle. Mouse events from the window, its
 * title bar and its resize corner come back to this object's listener methods, which set
 * selection, drag mode or resize mode on theView. Subclasses supply draw(), which every render
 * path calls with a selected flag.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;

public abstract class PFDWindow extends PFDGroup
{	
    /**
     * Used as the arc width and height of the background; the selection outline doubles it.
     */
    private static final int cornerRadius = 8;
	
	protected static final int innerPadding = 4; //horizontal padding between the window title and icon
	protected static final int outerPadding = 7; //padding between window border and content

	protected static final int defaultIconSize = 12;
	
	protected static final BasicStroke seperatorStroke =
						new BasicStroke(1.0f);
	protected static final Color defaultFillColor = new Color(255, 255, 225);
	protected static final Color defaultOutlineColor = new Color(150, 150, 150);
	protected static final Color defaultCloseIconColor = new Color(132,132,132);
	
	protected PFDIcon windowIcon;
	protected PFDButton closeButton;
	protected PFDRoundRectangle backgroundRect; //background
	protected PFDText titleText;
	protected PFDEmptyPrimitive titleBar;
	
	/**
	 * Total window size, title bar and padding included. It is always clamped to the min/max sizes
	 * by setPreferredSize and copied onto the background in layoutChildren().
	 */
	protected Dimension preferredSize; //desired total size
	
	protected Color outlineColor = defaultOutlineColor;
	protected Color lineColor = defaultOutlineColor;

	protected Polygon resizeHandle;
	/**
	 * Handle index passed to theView.setResizePrimitive when a press on the resize corner starts a
	 * resize.
	 */
	protected static final int resizeHandleIndex = 4;
	protected PFDEmptyPrimitive resizeHotSpot;
	
	protected Dimension minWindowSize =  new Dimension(100, 100);
	protected Dimension maxWindowSize = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	/**
	 * This is the same Dimension object as minWindowSize, so initialize() copies it rather than
	 * sharing it with preferredSize.
	 */
	protected Dimension defaultWindowSize = minWindowSize;
	
	public PFDWindow()
	{
		// Field initializers have already run at this point, so defaultWindowSize is set before
		// initialize() copies it.
		initialize();
	}
	
	
	private void initialize()
	{
		setEditable(false);
		// drawSelection and getCustomSelectionBBox below supply the rounded selection outline and
		// its bounds.
		setCustomSelection(true);
		
		// One polygon is reused by drawResizeHandle, which resets it before each paint.
		resizeHandle = new Polygon();
		
		windowIcon = new PFDIcon();
		
		closeButton = new PFDButton();
		// createWindowCloseAction is overridable and runs during this constructor, so an override
		// runs before the subclass's own field initializers.
		closeButton.setAction(createWindowCloseAction());
		titleText = new PFDText();
		titleText.setFontSize(11);
		titleText.setSelectable(false);
		
		//set size
		preferredSize =new Dimension(defaultWindowSize);
		//backgroundRect
			
		backgroundRect = new PFDRoundRectangle();
		backgroundRect.setArcHeight(cornerRadius);
		backgroundRect.setArcWidth(cornerRadius);
		backgroundRect.setSize(preferredSize);
		backgroundRect.getBrush().setColor(defaultFillColor);
		backgroundRect.getPen().setColor(defaultOutlineColor);
		backgroundRect.setShadowOn(true);
		
		titleBar =  new PFDEmptyPrimitive();
		// The title bar and resize corner are invisible hit areas; their mouse events go to this
		// window, and setDraggable/setResizable later add or remove these registrations.
		titleBar.addMouseListener(this);
		titleBar.addMouseMotionListener(this);
		
		resizeHotSpot = new PFDEmptyPrimitive();
		resizeHotSpot.addMouseListener(this);
		resizeHotSpot.addMouseMotionListener(this);
		
		addPrimitive(backgroundRect);
		addPrimitive(resizeHotSpot);
		addPrimitive(titleBar);
		addPrimitive(titleText);
		addPrimitive(closeButton);
		addPrimitive(windowIcon);
	}
	
	/**
	 * Only hides the window; WindowCloseAction calls this, so subclasses can override it to change
	 * what the close button does.
	 */
	protected void closeWindow()
	{
		setVisible(false);
	}
	
	public void setResizable(boolean enabled)
	{
		// The early return stops the same listener from being registered twice on the hot spot.
		if (resizable == enabled)
			return;
		
		//add or remove the mouse listeners from the resize hot spot
		if (enabled)
		{
			resizeHotSpot.addMouseListener(this);
			resizeHotSpot.addMouseMotionListener(this);
		}
		else
		{
			resizeHotSpot.removeMouseListener(this);
			resizeHotSpot.removeMouseMotionListener(this);
		}
		super.setResizable(enabled);
	}
	
	public void setDraggable(boolean enabled)
	{
		if (draggable == enabled)
			return;
		
		if (enabled)
		{
			titleBar.addMouseListener(this);
			titleBar.addMouseMotionListener(this);
		}
		else
		{
			titleBar.removeMouseListener(this);
			titleBar.removeMouseMotionListener(this);
		}
		super.setDraggable(enabled);
	}
	
	protected Action createWindowCloseAction()
	{
		return new WindowCloseAction(this);
	}
	
	protected void layoutChildren()
	{
		// Example with no icon, window 100 wide, close button 8 wide: the title bar is 12+7+4 = 23
		// high, and the title text starts 7 in and gets 100-7-7-4-8 = 74 pixels of wrap width.
		Point point = new Point();
		
		//set backgroundRect size
		backgroundRect.setSize(preferredSize);
		
		int iconWidth = 0;
		int iconHeight = 0;
		
		windowIcon.setLocation(backgroundRect.getX()+outerPadding, backgroundRect.getY()+outerPadding);
		
		// The floor of defaultIconSize keeps the title bar and close button row the same height
		// when there is no icon.
		iconHeight =  Math.max(defaultIconSize, windowIcon.getHeight());
		iconWidth = windowIcon.getWidth();
		
		//compute the title bar bounds
		titleBar.setBBox(backgroundRect.getX(), backgroundRect.getY(), backgroundRect.getWidth(), iconHeight + outerPadding + innerPadding);
		
		//close button location (spot 3 is the NE corner)
		backgroundRect.getSpotLocation(3, point);
		point.x -= closeButton.getWidth() + outerPadding;
		// Centers the button on the icon row. With iconHeight 12 and button height 8 it sits 7+6-4
		// = 9 pixels below the top edge.
		point.y += outerPadding + iconHeight/2 - closeButton.getHeight()/2;
		
		closeButton.setLocation(point);
		
		//title text
		int titleOffset = outerPadding;
		// The text is shifted past the icon only when the icon has a width.
		if (iconWidth > 0)
			titleOffset += iconWidth + innerPadding; //window icon and inner padding shift the title text box
		int titleWidth = titleBar.getWidth() - titleOffset - outerPadding - innerPadding - closeButton.getWidth();
		Rectangle titleRect = new Rectangle(
										titleBar.getX() + titleOffset,
										titleBar.getY() + outerPadding + iconHeight/2,
										titleWidth,
										iconHeight + 8);
		
		layoutTitle(titleRect);
		
		//calculate the resize handle
		resizeHotSpot.setBBox(backgroundRect.getX() + backgroundRect.getWidth() -outerPadding -1,
							backgroundRect.getY() + backgroundRect.getHeight() -outerPadding -1, 8, 8);
		
		// Runs last so the group bounds reflect the final child positions.
		calculateBBox();
	}
	
	//returns the titlebar height by calculating it from the window icon and padding
	protected int getTitleBarHeight()
	{
		// Must match the height that layoutChildren gives titleBar; content size, content location
		// and window size all depend on it.
		return Math.max(defaultIconSize, windowIcon.getHeight()) + outerPadding + innerPadding;
	}
	
	//returns the container rectangle space in the background rect
	protected Rectangle getContentBounds()
	{
		return new Rectangle(getContentLocation(backgroundRect.getLocation()), getContentSize(backgroundRect.getSize()));
	}
	
	//return a size less than the window size
	protected Dimension getContentSize(Dimension windowSize)
	{
		// Inverse of getWindowSize. A 100x100 window with no icon gives 86 x (100-23-1-4-7) = 65.
		return new Dimension(windowSize.width-(outerPadding * 2),
						windowSize.height - getTitleBarHeight() -1 - innerPadding - outerPadding);
	}
	
	//returns a point offset from the windows location (NW corner)
	protected Point getContentLocation(Point windowLocation)
	{
		// The extra 1 skips the separator line drawn at the title bar's bottom edge. With no icon,
		// content starts 23+4+1 = 28 pixels down.
		return new Point(windowLocation.x + outerPadding,
						windowLocation.y + getTitleBarHeight() + innerPadding + 1);
	}
	
	protected Dimension getWindowSize(Dimension contentSize)
	{
		// Adds back exactly what getContentSize removes, so 86x65 content gives a 100x100 window.
		return new Dimension(contentSize.width + (outerPadding * 2),
				contentSize.height + getTitleBarHeight() + 1 + innerPadding + outerPadding);
	}
	
	protected void layoutTitle(Rectangle rect)
	{
		//vertical alignment 0 (middle), horizontal alignment 1 (left)
		titleText.setVerticalAlignment(0);
		titleText.setHorizontalAlignment(1);
		titleText.setMultiline(true);
		titleText.setWrapWidth(rect.width);
		titleText.setClipHeight(rect.height);
		titleText.setClipping(true);
		// The zero-size box fixes only the anchor point; the wrap width and clip height set above
		// limit how far the text extends.
		titleText.setBBox(rect.x, rect.y, 0, 0);
		titleText.forceUpdate();
	}
	
	protected abstract void draw(Graphics2D g, PFDView v, boolean selected);

	
	protected void drawSelection(Graphics2D g)
	{
		//draws a custom selection "shape" instead of the selection handles
		Rectangle bounds = backgroundRect.getRBBox();
		// Example: a selection pen 3 wide gives floor(1.5) = 1, so the clip test area grows by 4+1
		// on each side.
		int halfStrokeWidth = (int)Math.floor(selectionPen.getLineWidth()/2.);
		
		// Painting is skipped when the grown area around the background misses the clip.
		if (g.hitClip(bounds.x - innerPadding-halfStrokeWidth, bounds.y - innerPadding-halfStrokeWidth,
				bounds.width + (innerPadding*2) + (halfStrokeWidth*2), bounds.height + (innerPadding*2) + (halfStrokeWidth*2)))
		{
			selectionPen.apply(g);
			g.drawRoundRect(bounds.x - innerPadding, bounds.y - innerPadding,
					bounds.width + (outerPadding) , bounds.height + (outerPadding),
					cornerRadius*2, cornerRadius*2);
		}
		
	}
	
	protected Rectangle getCustomSelectionBBox()
	{
		// Returns the same growth that drawSelection tests against the clip: innerPadding plus
		// half the pen width on every side.
		Rectangle bounds = backgroundRect.getBBox();
		int halfStrokeWidth = (int)Math.floor(selectionPen.getLineWidth()/2.);
		bounds.x -= innerPadding + halfStrokeWidth;
		bounds.y -= innerPadding + halfStrokeWidth;
		bounds.width += (innerPadding*2) + (halfStrokeWidth*2);
		bounds.height += (innerPadding*2) + (halfStrokeWidth*2);
		
		return bounds;
	}
	
	protected void drawSeperator(Graphics2D g)
	{
    	// The line runs along the title bar's bottom edge, inset by outerPadding on both ends. x2
    	// is inclusive, so the clip width is x2-x1+1.
    	int x1 = titleBar.getX() + outerPadding;
    	int y = titleBar.getY() + titleBar.getHeight();
    	int x2 = titleBar.getX() + titleBar.getWidth() -outerPadding -1;
    	
    	//bounds check
    	if (!g.hitClip(x1, y, x2-x1+1, 1))
    		return;
    	
    	g.setColor(lineColor);
    	g.setStroke(seperatorStroke);
    	g.drawLine(x1, y, x2, y);
	}
	
	protected void drawResizeHandle(Graphics2D g)
	{
		// Uses the group's bbox, not the background's, to place a right triangle with 7-pixel legs
		// in the bottom-right corner.
		int xMin = bbox.x + bbox.width-1 - outerPadding;
    	int yMin = bbox.y + bbox.height-1 - outerPadding;
    	int xMax = bbox.x + bbox.width-1;
    	int yMax = bbox.y + bbox.height-1;
	
    	//bounds check
    	if (!g.hitClip(xMin, yMin, xMax-xMin+1, yMax-yMin+1))
    		return;
    	
		resizeHandle.reset();
		resizeHandle.addPoint(bbox.x + bbox.width-1, bbox.y + bbox.height-1);
		resizeHandle.addPoint(bbox.x + bbox.width-1, bbox.y + bbox.height-1 - outerPadding);
		resizeHandle.addPoint(bbox.x + bbox.width-1 - outerPadding, bbox.y + bbox.height-1);
		
		g.setColor(outlineColor);
		g.fill(resizeHandle);
	}
	
	//--  render method -------------------------------------------------------------
	
	protected synchronized void render(Graphics2D g2d,PFDView v)
	{
		// Unselected paint; renderSelected passes true, and renderFocused reuses the selected
		// paint.
		draw(g2d,v, false);
	}

	//--  renderSelected method -----------------------------------------------------
	
	protected synchronized void renderSelected(Graphics2D g2d,PFDView v)
	{
		draw(g2d,v, true);
	}
	
	//--  renderFocused method ------------------------------------------------------
	
	protected synchronized void renderFocused(Graphics2D g2d,PFDView v)
	{
		renderSelected(g2d, v);
	}
	
	//--  renderOverview method -----------------------------------------------------
	
	protected synchronized void renderOverview(Graphics2D g2d,PFDView v)
	{
	}	
	
	
	public void setPreferredSize(Dimension d)
	{
		if (d == null)
			return;
		
		// Clamped to max first, then raised to min. With min 100, a request of (50, 300) becomes
		// (100, 300).
		int w = Math.max(Math.min(d.width, maxWindowSize.width), minWindowSize.width);
		int h = Math.max(Math.min(d.height, maxWindowSize.height), minWindowSize.height);
		
		// A size that is unchanged after clamping fires nothing, so no relayout follows.
		if (preferredSize.width == w && preferredSize.height == h)
			return;
		
		preferredSize.setSize(w, h);
		
		// update() reacts to this name by rerunning layoutChildren().
		firePropertyChange("preferredSize");
	}
	
	public void setIcon(Icon icon)
	{
		// Compares by reference, so setting the same Icon instance again fires no event.
		if (icon == windowIcon.getIcon())
			return;
		
		windowIcon.setIcon(icon);
		firePropertyChange("icon");
	}
	
	public Icon getIcon()
	{
		return windowIcon.getIcon();
	}
	
	public void setTitleText(String text)
	{
		// A null title fires a change only if a title is currently set.
		if (text == null)
		{
			if (titleText.getText() ==null)
				return;
		}
		else if (text.equals(titleText.getText()))
			return;
			
		titleText.setText(text);
		firePropertyChange("title");
	}
	
	public String getTitleText()
	{
		return titleText.getText();
	}
	
	public Dimension getPreferredSize()
	{
		// Returns a copy so callers cannot change the window size without going through the
		// clamping setter.
		return new Dimension(preferredSize);
	}
	
	//allows dervived messages windows to call this methods
	protected void setFillColor(Color clr)
	{
		if (clr == null || clr.equals(backgroundRect.getBrush().getColor()))
			return;
			
		backgroundRect.getBrush().setColor(clr);
		firePropertyChange("fillColor");
	}
	
	protected void setOutlineColor(Color clr)
	{
		if (clr == null || clr.equals(outlineColor))
			return;
			
		outlineColor = clr;
		// outlineColor also fills the resize triangle, so one setter colors both the border and
		// the handle.
		backgroundRect.getPen().setColor(outlineColor);
		
		firePropertyChange("outlineColor");
	}
	
	protected void setLineColor(Color clr)
	{
		if (clr == null || clr.equals(lineColor))
			return;
			
		// Read only by drawSeperator when it paints.
		lineColor = clr;
		
		firePropertyChange("lineColor");
	}
	
	public void setForcedBBox(int x, int y, int w, int h)
	{
		// Has no effect unless the window is resizable; negative x and y are clamped to 0.
		if (!resizable)
			return;
		x = Math.max(0, x);
		y = Math.max(0, y);
		// Change updates are suspended around the move, so relayout is left to the size step
		// below.
		backgroundRect.disableChangeUpdate();
		backgroundRect.setLocation(x, y); 
		backgroundRect.enableChangeUpdate();
		
		Dimension oldSize = getPreferredSize();
		setPreferredSize(new Dimension(w,h));
		// A move that keeps the clamped size fires no "preferredSize", so the layout runs here.
		if (oldSize.equals(preferredSize))
			layoutChildren();
	}
	
	
	protected void update(String property, PFDView v)
    {
		
		// These properties change child geometry, so layout runs before the superclass handles the
		// update.
		if (property.equals("children") || property.equals("preferredSize") || property.equals("all"))
			layoutChildren();
		
		super.update(property, v);
		
    }
	
	//-- MouseListener interface methods -------------------------------------------
	
	//-- mousePressed method ------------------------------------------------------
	
	public void mousePressed(MouseEvent e)
	{
		// Consumed so the press is handled only by this window.
		e.consume();
		
		// Modes as used here: 2 is shift-click, 4 is the right button, and only 0 may start a
		// resize.
		int mouseMode = theView.getMouseExtendedMode();
		
		theView.setMouseOverPrimitive(this,e);
			
		// Presses on the body and on the title bar both select the window, but only title-bar
		// presses can start a drag.
		if(e.getSource() == PFDWindow.this || e.getSource() == titleBar)
		{
			if (!selectable)
			{
				// An unselectable window clears the view's selection on a plain press but leaves
				// it alone on a shift press.
				if (mouseMode != 2) // shift
					theView.clearSelections();
				return;
			}
			switch(mouseMode)
			{
				case 2:
					// Handle shift + click mouse events.
					// If this primitive is already selected, deselect it.
					if(theView.isSelected(this))
					{
						theView.deselectPrimitive(this);
					}
					else
					{	// This primitive is not selected - but want to add it to
						// the current selected list.
						theView.selectPrimitive(this);
						
						//if draggable/title bar only.	Don't drag on background
						if (theView.isEditMode() && isDraggable() && e.getSource() == titleBar)
							theView.setDragMode(0);
					}
					break;
					
				case 4:
					// right mouse button
					if(!theView.isSelected(this))
					{	// This primitive is not already selected so we need
						// to make it the only selection.
						theView.clearSelections();
						theView.selectPrimitive(this);
					}
					break;
					
					
				default:
					// Handle mouse press within primitive.
					if(!theView.isSelected(this))
					{	// This primitive is not already selected so we need
						// to make it the only selection.
						theView.clearSelections();
						theView.selectPrimitive(this);
					}
					//if draggable/title bar only.	Don't drag on background
					if (theView.isEditMode() && isDraggable() && e.getSource() == titleBar)
						theView.setDragMode(0);
					break;
			}
		}
		else if (e.getSource() == resizeHotSpot)
		{
			// A resize starts only on a plain press in edit mode on a resizable window. It uses
			// drag mode 4 with resizeHandleIndex.
			if (isResizable() && theView.isEditMode() && mouseMode == 0)
			{
				theView.setResizePrimitive(this, resizeHandleIndex);
				theView.setDragMode(4);
			}
		}
	}
	
	//-- mouseReleased method ------------------------------------------------------
	
	public void mouseReleased(MouseEvent e)
	{
		e.consume();
		theView.setMouseOverPrimitive(this,e);
	}
	
	//-- MouseMotionListener interface methods -------------------------------------
	
	//-- mouseMoved method ---------------------------------------------------------
	
	public void mouseMoved(MouseEvent e)
	{
		e.consume();
		theView.setMouseOverPrimitive(this,e);
		
		// The resize cursor takes precedence; the title-bar cursor is set only when the pointer is
		// not over the resize corner.
		if (e.getSource() == resizeHotSpot && isResizable() && theView.isEditMode())
		{
			theView.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
		}
		else if (e.getSource() == titleBar && isDraggable() && theView.isEditMode())
		{
			theView.setCursor(1);
		}
	}
	
	//-- mouseDragged method -------------------------------------------------------
	
	public void mouseDragged(MouseEvent e)
	{
		e.consume();
		theView.setMouseOverPrimitive(this,e);
	}
	
	//--  CloseAction class ---------------------------------------------------
	
	private class WindowCloseAction extends PFDAbstractAction
	{
		private PFDWindow window;
		
		//--  CloseAction constructor -----------------------------------------------------
		
		public WindowCloseAction(PFDWindow messageWindow)
		{
			// No name is passed to the superclass; the action shows only the icon and the tooltip
			// set below.
			super(null);
			window = messageWindow;
			
			putValue(SMALL_ICON, new CloseIcon());
			putValue(SHORT_DESCRIPTION,RB.getStringResource("PFDWindow.WindowCloseAction.tip"));
		}
		
		//--  actionPerformed method ------------------------------------------------------
		
		public void actionPerformed(ActionEvent e)
		{
			window.closeWindow();
		}
	}
	
	public class CloseIcon implements Icon
	{
		private int size = 8;

	    /**
	     * Fixed at 8x8 pixels.
	     */
	    public int getIconWidth()
	    {
	        return size;
	    }

	    public int getIconHeight()
	    {
	        return size;
	    }

	    public void paintIcon(Component c, Graphics g, int x, int y)
	    {
	        Graphics2D g2d = (Graphics2D)g;
	        g2d.setColor(defaultCloseIconColor);
	        g2d.setStroke(new BasicStroke(1.0f));
	        
	        // The two diagonals run corner to corner with inclusive end points, so each stroke
	        // covers exactly size pixels.
	        g2d.drawLine(x, y, x+size-1, y+size-1);
	        g2d.drawLine(x, y+size-1, x+size-1, y);
	        
	    }
	}

}
