package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction;
import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.StyleElement;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

/**
 * PFDNoteWindow Class.
 * 
 * Notes Window.
 */
public class PFDNoteWindow extends PFDTextPaneWindow {
 
	/** Associated Note */
	private PFDNote note;
	
	/** Menu Button */
	private PFDButton menuButton;
	
	/** Style Context for Note */
	private String noteStyleContext = "NoteStyleYellow";
	
/**
 * PFDNoteWindow constructor.
 */
public PFDNoteWindow(PFDNote n) {
	note = n;
	// Clicking the window selects its note, not the window itself.
	selectPrimitive = note;
	initialize();
}

/**
 * Initialize note window.
 */
private void initialize() {
	// set dimensions
	minWindowSize = new Dimension(150, 81);
	// The window can be resized only between the minimum and maximum sizes.
	defaultWindowSize = new Dimension(180, 141);
	maxWindowSize = new Dimension(300, 246);
	preferredSize.setSize(defaultWindowSize);	
	
	// Create menu button
	menuButton = new PFDButton();
	menuButton.setAction(new MenuAction());
	
	// add child graphics primitive
	addPrimitive(menuButton);
}

/**
 * Closes the window.
 */
protected void closeWindow() {
	note.setCollapsed(true);
}

/**
 * Layout the primative children of this group.
 */
protected void layoutChildren() {
	super.layoutChildren();
	
	// layout menu button child
	int y = closeButton.getY()+closeButton.getHeight()/2-menuButton.getHeight()/2;
	// The menu button sits inside the left 7 pixel border and is centred vertically on the close
	// button.
	menuButton.setLocation(backgroundRect.getX()+7, y);
}

/**
 * Converts the specified Window Size to a Content Size
 */
protected Dimension getContentSize(Dimension windowSize) {
	// The content is inset 7 pixels left, right and below, and sits under the title bar. A 180x141
	// window with a 20 pixel title bar gives 166x114 of content.
	return new Dimension(windowSize.width-14, windowSize.height-getTitleBarHeight()-7);	
}

/**
 * Converts the specified Window Location to a Content Location
 */
protected Point getContentLocation(Point windowLocation) {   
	return new Point(windowLocation.x+7, windowLocation.y+getTitleBarHeight());
}

/**
 * Returns the Window Size for the specified Content Size.
 */
protected Dimension getWindowSize(Dimension contentSize) {
	// This is the inverse of getContentSize; change both together.
	return new Dimension(contentSize.width+14, contentSize.height+getTitleBarHeight()+7);	
}

/**
 * Draw note window.
 */
protected void draw(Graphics2D g, PFDView v, boolean selected) {
	// paint components
	backgroundRect.paint(g);
	closeButton.paint(g);
	menuButton.paint(g);
	drawTitleBar(g);
	drawSeperator(g);
	componentPrimitive.paint(g);
	
	// draw resize handle
	if (resizable) 
		drawResizeHandle(g);
	
	// draw selection graphics
	if (selected)
		drawSelection(g);
}

/**
 * Draw note title bar (lines).
 */
protected void drawTitleBar(Graphics2D g) {
	int numLines = 4;
	int x = titleBar.getX()+7+menuButton.getWidth()+4;
	int y = titleBar.getY()+7;
	// The width takes off both 7 pixel borders, 4 pixels of gap on each side, and both button
	// widths.
	int width = titleBar.getWidth()-14-8-menuButton.getWidth()-closeButton.getWidth();
	int height = titleBar.getHeight()-7-4;
	// Four lines are spread evenly over the height. A 20 pixel title bar gives a height of 9, dy
	// of 3, and lines at y, y+3, y+6 and y+9.
	int dy = height/(numLines-1);
	
	int strokeWidth = (int)Math.floor(seperatorStroke.getLineWidth()/2);

	if (g.hitClip(x-strokeWidth, y-strokeWidth, width-1+strokeWidth*2, height+1+strokeWidth*2)) {  		  		
		g.setColor(lineColor);
		g.setStroke(seperatorStroke);
		for (int i=0; i<numLines; ++i)
	  		g.drawLine(x, y+i*dy, x+width-1, y+i*dy);
	}
}

/**
 * Update the style for this primitive based on the
 * specified style.
 */
protected void updateStyle(Style style) {
	// update primitive's global style
	super.updateStyle(style);
	
	// update style of this object based on style context
	StyleElement se = style.getStyleElement(noteStyleContext);
	if (se != null) {
		setFillColor(se.getColorAttribute("fillColor", defaultFillColor));
		Color lineColor = se.getColorAttribute("lineColor", defaultOutlineColor);
		// "altColor" becomes the line colour for the title lines and the menu triangle, while
		// "lineColor" becomes the outline.
		Color contrastColor = se.getColorAttribute("altColor", defaultOutlineColor);
		setOutlineColor(lineColor);
		setLineColor(contrastColor);
	}
}

/**
 * Sets the style context for the note
 */
public void setNoteStyleContext(String styleContext) {
	if (styleContext != null && !styleContext.equals(noteStyleContext)) {
		noteStyleContext = styleContext;
		updateStyle();
	}
}

/**
 * Set resize end condition.
 */
public void endResize() {
	note.endResize();
}

/**
 * MouseListener methods
 */
public void mousePressed(MouseEvent e) {
	// consume the mouse event to avoid other
	// listeners to myself or parent 
	e.consume();
	
	int mouseMode = theView.getMouseExtendedMode();
	
	theView.setMouseOverPrimitive(this, e);
	// Only presses on the window body or the title bar change the selection; only a title bar
	// press can start a drag.
	if (e.getSource() == this || e.getSource() == titleBar) {   		
		if (selectable == false)
			return;

		switch(mouseMode) {
		case 4: 
			if (!theView.isSelected(note)) {
				theView.clearSelections();
				theView.selectPrimitive(note);
			}
			break;
		case 2:
			if (theView.isSelected(note)) {
				theView.deselectPrimitive(note);
			}
			else {
				theView.selectPrimitive(note);
				if (theView.isEditMode() && isDraggable() && (e.getSource() == titleBar))
					theView.setDragMode(0);
			}
			break;
		default:
			// select frame if not already selected
			if (!theView.isSelected(note)) {
				theView.clearSelections();
				theView.selectPrimitive(note);
			}
	
			if (theView.isEditMode() && isDraggable() && (e.getSource() == titleBar))
				theView.setDragMode(0);
			break;
		}
	}
	else if (e.getSource() == resizeHotSpot && isResizable() 
	&& theView.isEditMode() && mouseMode == 0) {
		// The resize target is set before the drag mode is switched.
		theView.setResizePrimitive(this, 4);
		theView.setDragMode(4);
	}
}

/**
 * Attaches the specified view to this primitive and all children.
 */
protected void attachView(PFDView v) {
	super.attachView(v);
	((PFDAbstractAction)menuButton.getAction()).setView(v);
}

/**
 * Detaches the specified view from this primitive and all children.
 */
protected void detachView(PFDView v) {
	super.detachView(v);
	((PFDAbstractAction)menuButton.getAction()).setView(null);
}


/**
 * MenuAction class.
 */
private class MenuAction extends PFDAbstractAction {    
	public MenuAction() {
		super(null);
		putValue("SmallIcon", new MenuIcon());
		putValue("ShortDescription", RB.getStringResource("PFDNoteWindow.MenuAction.action.tip"));
	}
	
	public void actionPerformed(ActionEvent e) {
		if (view != null) {
			view.clearSelections();
			view.selectPrimitive(note);
			Point p = titleBar.getSpotLocation(7, null);
			// The title bar spot is in model coordinates, so it is converted before placing the
			// popup.
			view.ModelToView(p);
			view.showPopupMenu(new PFDPrimitive[] {note}, p.x, p.y);
		}
	}
}

/**
 * MenuIcon class.
 */
private class MenuIcon implements Icon {
	private Polygon triangle = new Polygon();
	private int width = 8;
	/**
	 * This is the height of an equilateral triangle with side 8: sqrt(64 - 16), about 6.93,
	 * truncated to 6.
	 */
	private int height = (int)Math.sqrt(Math.pow(width, 2)-Math.pow(width/2.0, 2));
	
	public MenuIcon () {
	}

	public int getIconWidth() {
		return width;
	}
	
	public int getIconHeight() {
		return height;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D)g;
		
		// The polygon is reused on every paint, so it is cleared first or the points would pile
		// up.
		triangle.reset();
		triangle.addPoint(x, y);
		triangle.addPoint(x+width/2, y+height);
		triangle.addPoint(x+width, y);
		
		g2d.setColor(lineColor);
		g2d.fill(triangle);
	}
}
}
