package com.ralnoro.graphics.components.pfd;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

/**
 * PFDNoteIcon Class.
 * 
 * Notes Icon.
 */
public class PFDNoteIcon extends PFDGroup {
 
	/** Note Icon */
	private PFDIcon icon;
	
	/** Note Text */
	private PFDText text;
	
	/** Style Context for Note */
	private String noteStyleContext = "NoteStyleYellow";
	
	/** Note */
	private PFDNote note;
	
	// text extent beyond each side of the icon
	private static final int textExtent = 20;
	
/**
 * PFDNoteIcon constructor.
 */
public PFDNoteIcon(PFDNote _note) {
	note = _note;
	initialize();
}

/**
 * Initialize note icon.
 */
private void initialize() {
	// setup this group
	setBreakable(false);
	setEditable(false);    
	setCustomSelection(true);
	
	// create fields and configure default values
	icon = new PFDIcon();
	icon.setIcon(getIconForStyle(noteStyleContext));
	text = new PFDText();
	text.setFontSize(11);
	text.setSelectable(false);
	text.setVerticalAlignment(1);
	text.setHorizontalAlignment(0);
	text.setMultiline(true);
	text.setWrapWidth(0);
	text.setClipping(true);
	text.setMaxLines(2);

	// add graphical primitives
	addPrimitive(icon);
	addPrimitive(text);
}

/**
 * Layout the primative children of this group.
 */
protected void layoutChildren() {
	Rectangle bounds = icon.getRBBox();
	
	// set text attributes and position
	text.setWrapWidth(bounds.width + textExtent*2);
	// The text gets only an anchor point, the middle of the icon's bottom edge, with zero width
	// and height.
	text.setBBox(bounds.x + bounds.width/2, bounds.y + bounds.height, 0, 0);
	// The text is refreshed before calculateBBox so the group bounds come from the re-wrapped
	// caption and not the old one.
	text.forceUpdate();

	// compute new local bounds based off the text
	calculateBBox();
}

/**
 * Render primitive with no selection graphics.
 */
protected synchronized void render(Graphics2D g2d, PFDView v) {
	draw(g2d, v, false);      
}

/**
 * Render primitive with selection graphics.
 */
protected synchronized void renderSelected(Graphics2D g2d, PFDView v) {
	draw(g2d, v, true); 
}

/**
 * Render primitive with focus graphics.
 */
protected synchronized void renderFocused(Graphics2D g2d, PFDView v) {
	renderSelected(g2d, v); 
}

/**
 * Render in Overview window
 */
protected synchronized void renderOverview(Graphics2D g2d, PFDView v) {
}

/**
 * Render primitive.
 */
protected void draw(Graphics2D g, PFDView v, boolean selected) {
	icon.paint(g);
	text.paint(g);
	if (selected)
		drawSelection(g);
}

/**
 * Draws icon selection.
 */
protected void drawSelection(Graphics2D g) {
	Rectangle bounds = icon.getRBBox();
	
	// This is half the selection pen width, rounded down; a 3 pixel pen gives 1.
	int strokeWidth = (int)Math.floor(selectionPen.getLineWidth()/2);

	// The clip test covers the outline plus half the stroke on each side, so an outline that is
	// only partly visible still gets drawn.
	if (g.hitClip(bounds.x-2-strokeWidth, bounds.y-strokeWidth, bounds.width+4+strokeWidth*2, bounds.height-1+strokeWidth*2)) {    
		selectionPen.apply(g);
		g.drawRect(bounds.x-2, bounds.y, bounds.width+3, bounds.height-2);
	}
}

/**
 * Returns the local bounds for selection of this primitive.
 */
protected Rectangle getCustomSelectionBBox() {
	// This uses the same padding as the clip test in drawSelection, so the selectable area matches
	// the drawn outline; keep the two in step.
	Rectangle bounds = icon.getBBox();
	int strokeWidth = (int)Math.floor(selectionPen.getLineWidth()/2);
	bounds.x = bounds.x-2-strokeWidth;
	bounds.y = bounds.y-strokeWidth;
	bounds.width = bounds.width+4+strokeWidth*2;
	bounds.height = bounds.height-1+strokeWidth*2;
	return bounds;
}

/**
 * Returns the icon associated with the style context for this
 * primitive.
 */
private Icon getIconForStyle(String styleContext) {
	if (styleContext.equals("NoteStyleYellow"))
		return PFDIconManager.getIcon("StickyNote_yellow.gif");
	else if (styleContext.equals("NoteStyleBlue"))
		return PFDIconManager.getIcon("StickyNote_blue.gif");
	else if (styleContext.equals("NoteStylePink"))
		return PFDIconManager.getIcon("StickyNote_pink.gif");
	// An unknown style context leaves the icon with no image.
	return null;
}

/**
 * Sets the style context for the note
 */
public void setNoteStyleContext(String styleContext) {
	// A null style is ignored, and setting the current style again does nothing.
	if (styleContext != null && !styleContext.equals(noteStyleContext)) {
		noteStyleContext = styleContext;
		updateNoteStyle();
	}
}

/**
 * Sets the note text
 */
public void setText(String s) {
	// A "text" change is fired only when the text really changes, including null to null.
	if (s == null) {
		if (text.getText() == null)
			return;    
	}
	else if (s.equals(text.getText()))
		return;

	text.setText(s);
	firePropertyChange("text");
}

/**
 * Returns the associated note text.
 */
public String getText() {
	return text.getText();
}

/**
 * Update the icon of this primitive based on the current style context.
 */
private void updateNoteStyle() {
	icon.setIcon(getIconForStyle(noteStyleContext));
}

/**
 * Update primitive graphics.
 */
protected void update(String property, PFDView v) {
	// Only these properties change the caption layout, and it must be redone before the superclass
	// update.
	if (property.equals("children") || property.equals("text") || property.equals("all"))
		layoutChildren();
	
	super.update(property, v);
}

/**
 * MouseListener methods
 */
public void mousePressed(MouseEvent e) {
	// consume the mouse event to avoid other
	// listeners to myself or parent 
	e.consume();

	PFDView v = theView;
	int mouseMode = v.getMouseExtendedMode();
	v.setMouseOverPrimitive(this, e);    
	
	if (selectable) {
		// Selection always acts on the note, not on this icon. In mode 4, a note that is already
		// selected keeps the rest of the selection.
		if (mouseMode == 4) {
			if (!v.isSelected(note)) {
				v.clearSelections();
				v.selectPrimitive(note);
			}            
		}
		else if (mouseMode == 2) {
			if (v.isSelected(note)) {
				v.deselectPrimitive(note);
			}
			else {
				v.selectPrimitive(note);    		
				// Dragging starts only from a press on the icon image, not on the caption.
				if (theView.isEditMode() && draggable && icon.contains(e.getX(), e.getY()))
					v.setDragMode(0);
			}            
		}
		else {
			// select frame if not already selected
			if (!v.isSelected(note)) {
				v.clearSelections();
				v.selectPrimitive(note);
			}
	
			if (theView.isEditMode() && draggable && icon.contains(e.getX(), e.getY()))
				v.setDragMode(0);
		}
    }
}

public void mouseReleased(MouseEvent e) {
	// consume the mouse event to avoid other
	// listeners to myself or parent
	e.consume();
	PFDView v = theView; 
	v.setMouseOverPrimitive(this, e);
}

public void mouseMoved(MouseEvent e) {
	// consume the mouse event to avoid other
	// listeners to myself or parent 
	e.consume();
	PFDView v = theView; 
	v.setMouseOverPrimitive(this, e);

	// set drag cursor mode
	if (theView.isEditMode() && selectable && draggable && icon.contains(e.getX(), e.getY()))
		v.setCursor(1);
}

public void mouseDragged(MouseEvent e) {
	// consume the mouse event to avoid other
	// listeners to myself or parent 
	e.consume();
    PFDView v = theView;
    v.setMouseOverPrimitive(this, e);
}

public void mouseClicked(MouseEvent e) {
	// consume the mouse event to avoid other
	// listeners to myself or parent 
	e.consume();
	PFDView v = theView; 
	v.setMouseOverPrimitive(this, e);
	
	// A double-click expands the note window again.
	if (e.getClickCount() == 2)
	{
		// reopen the window	
		note.setCollapsed(false);
	}
}
}
