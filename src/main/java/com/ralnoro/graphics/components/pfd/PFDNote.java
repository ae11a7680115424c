/*
 * A note shown collapsed as an icon or expanded as an editable window; both children share the
 * note's text and style context. Three style actions, one per note color, back a color radio menu
 * and get chicklet icons from the model's style. Properties are edited through numeric ids:
 * setPropertyValue only stages values in a pending list, getPropertyValue prefers staged values,
 * and applyPropertyChanges pushes them through applyChange into the real setters. Default values
 * captured at construction let hasUserSetValue report which properties differ from a fresh note.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsableInterface;
import com.ralnoro.graphics.components.pfd.ui.PFDChickletIcon;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDActionGroup;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDCloseNoteAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDOpenNoteAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDSetNoteStyleAction;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.styles.StyleElement;
import com.ralnoro.graphics.util.PropertyList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextPane;

/**
 * A note shown as an icon that can be expanded into a note window.
 */
public class PFDNote extends PFDGroup implements PFDCollapsableInterface, PropertyInterface {

	private static final long serialVersionUID = 1L;

	// pfd styles
	private static final Color defaultFillColor = SystemColor.info;

	// resource keys
	private static final String RB_KEY = "PFDNote.";

	// text and text window
	private PFDNoteWindow noteWindow;
	/**
	 * The icon is the only primitive added to the group; the window is reached through the icon
	 * via setExpanded.
	 */
	private PFDNoteIcon noteIcon;

	// style contexts
	private String noteStyleContext = "NoteStyleYellow";

	// style actions used by the color menu radio buttons
	private transient PFDSetNoteStyleAction styleActionYellow;
	private transient PFDSetNoteStyleAction styleActionBlue;
	private transient PFDSetNoteStyleAction styleActionPink;

	private static final int menuIconSize = 12;

	/**
	 * Starts true, so a new note appears as its icon.
	 */
	private boolean isCollapsed = true;
	
	// popup menus
	private transient JMenu colorMenu;

	/**
	 * Staged property values keyed by id and source, held until applied or canceled. Being
	 * transient, it is rebuilt in readObject.
	 */
	protected transient PropertyList pending = null;


	/**
	 * Snapshots of the starting state used by hasUserSetValue. The width and height here are
	 * replaced in initialize by the window's real preferred size.
	 */
	private String DEFAULT_noteStyleContext = new String(noteStyleContext);
	private Boolean DEFAULT_isCollapsed = new Boolean(isCollapsed);
	private int DEFAULT_width = 180;
	private int DEFAULT_height = 141;
	
	
	/**
	 * Constructs an PFDNote.
	 */
	public PFDNote() {
		initialize();
	}



	private void initialize() {
		setEditable(true);
		setBreakable(false);
		setCustomSelection(true);

		// The style actions must exist before the menus or updateStyle look them up.
		initializeActions();

		noteWindow = new PFDNoteWindow(this);
		noteWindow.setNoteStyleContext(noteStyleContext);
		// Taken after the window is built, so the default size tracks whatever size the window
		// itself prefers.
		DEFAULT_width =  noteWindow.getPreferredSize().width;
		DEFAULT_height = noteWindow.getPreferredSize().height;

		noteIcon = new PFDNoteIcon(this);
		noteIcon.setNoteStyleContext(noteStyleContext);

		addPrimitive(noteIcon);

		noteIcon.setExpanded(noteWindow);

		pending = new PropertyList();

	}



	private void initializeActions() {
		// Yellow starts selected to match the initial noteStyleContext.
		styleActionYellow = new PFDSetNoteStyleAction(this, "NoteStyleYellow");
		styleActionYellow.putValue(Action.SHORT_DESCRIPTION, RB.getStringResource(RB_KEY, "styleActionYellow.tip"));
		styleActionYellow.setSelected(true);

		styleActionBlue = new PFDSetNoteStyleAction(this, "NoteStyleBlue");
		styleActionBlue.putValue(Action.SHORT_DESCRIPTION, RB.getStringResource(RB_KEY, "styleActionBlue.tip"));
		
		styleActionPink = new PFDSetNoteStyleAction(this, "NoteStylePink");
		styleActionPink.putValue(Action.SHORT_DESCRIPTION, RB.getStringResource(RB_KEY, "styleActionPink.tip"));

		PFDActionGroup group = new PFDActionGroup();
		group.addAction(styleActionYellow);
		group.addAction(styleActionBlue);
		group.addAction(styleActionPink);
	}



	/**
	 * Layout the primitive and the text.
	 */
	protected void layoutChildren() {
		// Icon and window share the bbox's top-left corner; the bbox is then recomputed from the
		// children.
		noteIcon.setLocation(bbox.x, bbox.y);
		noteWindow.setLocation(bbox.x, bbox.y);

		calculateBBox();
	}



	/*
	 * PUBLIC METHODS
	 */
	/**
	 * Sets the text in the note.
	 */
	public void setText(String text) {
		// Both children get the text so the collapsed icon shows the same text as the window.
		noteWindow.setText(text);
		noteIcon.setText(text);
	}



	/**
	 * Returns the text in the note.
	 */
	public String getText() {
		// The window holds the text that counts; the icon only mirrors it.
		return noteWindow.getText();
	}



	/**
	 * Returns the JTextPane object associated with this note
	 */
	public JTextPane getTextPane() {
		return noteWindow.getTextPane();
	}



	/**
	 * Sets the note style context.
	 */
	public void setNoteStyleContext(String styleContext) {
		// Null or unchanged contexts are ignored and fire no "noteStyle" event.
		if (styleContext == null) return;
		if (styleContext.equals(noteStyleContext)) return;

		this.noteStyleContext = styleContext;

		noteWindow.setNoteStyleContext(noteStyleContext);
		noteIcon.setNoteStyleContext(noteStyleContext);

		firePropertyChange("noteStyle");
	}



	/**
	 * Returns the note style context.
	 */
	public String getNoteStyleContext() {
		return noteStyleContext;
	}



	/**
	 * Returns the abstract action associated with a specific style context.
	 */
	public com.ralnoro.graphics.components.pfd.ui.actions.PFDAbstractAction getStyleAction(String styleContext) {
		// Any name outside the three known contexts returns null; a null name throws
		// NullPointerException.
		if (styleContext.equals("NoteStyleYellow")) {
			return styleActionYellow;
		} else if (styleContext.equals("NoteStyleBlue")) {
			return styleActionBlue;
		} else if (styleContext.equals("NoteStylePink")) {
			return styleActionPink;
		} else {
			return null;
		}
	}



	/*
	 * PRIVATE METHODS
	 */
	private void setStyleColor(String styleName, Color color) {
		// Only called with the three known names, so the action is never null here. The icon is a
		// 12 by 12 chicklet filled with the style color and outlined in its darker shade.
		getStyleAction(styleName).putValue(javax.swing.Action.SMALL_ICON, 
										   new PFDChickletIcon(color, color.darker(), menuIconSize, menuIconSize));
	}



	/**
	 * Updates the note when the styles are changed.
	 */
	protected void updateStyle() {
		// Without a model or a style nothing changes. A missing style element leaves that color's
		// menu icon as it was.
		if (model == null) return;
		com.ralnoro.graphics.styles.Style style = model.getStyle();
		if (style == null) return;

		// get the NoteStyle
		StyleElement se = style.getStyleElement("NoteStyleYellow");
		if (se != null) {
			setStyleColor("NoteStyleYellow", se.getColorAttribute("fillColor", defaultFillColor));
		}
		se = style.getStyleElement("NoteStyleBlue");
		if (se != null) {
			setStyleColor("NoteStyleBlue", se.getColorAttribute("fillColor", defaultFillColor));
		}
		
		se = style.getStyleElement("NoteStylePink");
		if (se != null) {
			setStyleColor("NoteStylePink", se.getColorAttribute("fillColor", defaultFillColor));
		}
	}



	/**
	 * Gets called when the model updates.
	 */
	protected void update(String key, PFDView view) {
		// re-layout the text
		if (key.equals("children")) {
			// "all" runs the style update before the layout.
			layoutChildren();
		} else if (key.equals("style")) {
			updateStyle();
		} else if (key.equals("all")) {
			updateStyle();
			layoutChildren();
		}
		// propogate the update up the class hierarchy
		super.update(key, view);
	}



	/**
	 * Render the note in the overview mode.
	 */
	protected synchronized void renderOverview(java.awt.Graphics2D g2d, PFDView v) {
		// Overview mode ignores the note's style and always draws a SystemColor.info rectangle
		// with a black border.
		if (!visible) {
			return;
		}
		g2d.setColor(defaultFillColor);
		g2d.fillRect(bbox.x, bbox.y, bbox.width, bbox.height);

		g2d.setColor(Color.black);
		g2d.drawRect(bbox.x, bbox.y, bbox.width, bbox.height);
	}



	/**
	 * Clones the object, unbroken.
	 */
	public Object cloneObject(Hashtable history) {
		PFDNote clone = new PFDNote();

		// The mapping is recorded before copying so other cloned items can resolve references to
		// this note.
		history.put(this, clone);

		copyObject(clone);

		return clone;
	}



	/**
	 * Copies all characteristics of this object to the given object.
	 */
	public void copyObject(PFDNote toObject) {
		super.copyObject(toObject);

		// On top of the group's copy, only the text, style context and location are copied.
		toObject.setText(getText());
		toObject.setNoteStyleContext(getNoteStyleContext());
		toObject.setLocation(getLocation());
	}



	/**
	 * PFDCollapsableInterface methods
	 */
	public void setCollapsed(boolean collapsed) {
		// An unchanged state returns early and fires no "isCollapsed" event.
		if( collapsed == isCollapsed) return;
		isCollapsed = collapsed;
		
		if( isCollapsed == true ){
			noteWindow.collapse();
			// The icon's text is refreshed from the window so edits made while expanded show on
			// the collapsed icon.
			noteIcon.setText(noteWindow.getText());
		}else{
			noteIcon.expand();
			noteWindow.getTextPane().requestFocusInWindow();
		}
		
		firePropertyChange("isCollapsed");
		
	}
	
	public boolean isCollapsed() {
		return isCollapsed;
	}
	
	/**
	 * Does nothing for notes.
	 */
	public void updateCollapsed() {
	}
	
	/*
	 * ACTIONS
	 */
	/**
	 * Returns the list of menu items for this note.
	 */
	public java.util.List getMenuItems() {
		java.util.List items = new java.util.Vector();
		
		// A collapsed note lists "open" first; an expanded note lists "close" last, after the
		// color menu.
		if( isCollapsed ){
			// Add open
			javax.swing.Action open = getAction("ACTION_OPEN_NOTE");
			items.add(new javax.swing.JMenuItem(open));
			items.add(new javax.swing.JPopupMenu.Separator());
		}
		
		items.addAll(super.getMenuItems());
		items.add( new javax.swing.JPopupMenu.Separator());
		
		// The color menu is built once and reused; each call only re-marks the current style as
		// selected.
		if (colorMenu == null) {
			colorMenu = createColorMenu();
		}
		updateColorMenu();
		items.add(colorMenu);
		
		if( isCollapsed == false ){
			items.add(new javax.swing.JPopupMenu.Separator());
			// Add close
			javax.swing.Action close = getAction("ACTION_CLOSE_NOTE");
			items.add(new javax.swing.JMenuItem(close));
		}
		
		return items;
	}



	private JMenu createColorMenu() {
		JMenu colorMenu = new JMenu(RB.getStringResource(RB_KEY, "colorMenu.name.txt"));
		PFDAbstractAction yellowAction = getStyleAction("NoteStyleYellow");
		PFDAbstractAction blueAction = getStyleAction("NoteStyleBlue");
		PFDAbstractAction pinkAction = getStyleAction("NoteStylePink");

		JRadioButtonMenuItem yellowButton = new JRadioButtonMenuItem(yellowAction);
		// Each radio item is registered with its action so the action can update the item's state.
		yellowAction.addButton(yellowButton);
		JRadioButtonMenuItem blueButton = new JRadioButtonMenuItem(blueAction);
		blueAction.addButton(blueButton);
		JRadioButtonMenuItem pinkButton = new JRadioButtonMenuItem(pinkAction);
		pinkAction.addButton(pinkButton);
		

		colorMenu.add(yellowButton);
		colorMenu.add(blueButton);
		colorMenu.add(pinkButton);
		
		return colorMenu;
	}



	private void updateColorMenu() {
		// An unknown context yields no action and leaves the menu unmarked.
		PFDAbstractAction styleAction = getStyleAction(noteStyleContext);
		if (styleAction != null) {
			styleAction.putValue("pfdAbstractAction.selected", Boolean.TRUE);
		}
	}



	/**
	 * Handle create action if the action name matches
	 */
	protected javax.swing.Action createAction(String actionKey) {

		// A null key returns null; keys other than the two note actions go to the superclass.
		if (actionKey == null) {
			return null;
		}

		if (actionKey.equals("ACTION_OPEN_NOTE")) {
			return new PFDOpenNoteAction(this);
		} else if (actionKey.equals("ACTION_CLOSE_NOTE")) {
			return new PFDCloseNoteAction(this);
		}	
		
		return super.createAction(actionKey);
	}

	/**
	 * Returns the note's windows size
	 */
	public Dimension getWindowSize(){
		return noteWindow.getPreferredSize();
	}
	
	/**
	 * Sets the note's window the given size
	 */
	public void setWindowSize( Dimension size){
		noteWindow.setPreferredSize(size);
	}
	
	/**
	 * After defaultReadObject the transient actions and pending list are null, so both are
	 * rebuilt; colorMenu stays null until getMenuItems builds it again.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
																																				 ClassNotFoundException {
		in.defaultReadObject();
		initializeActions();
		pending = new PropertyList();

	}

	public boolean applyPropertyChanges() {
		return applyPropertyChanges(null);
	}
	/**
	 * Applies each change staged for the source in list order, then drops that source's entries;
	 * returns true on every path. The no-argument overloads pass a null source.
	 */
	public boolean applyPropertyChanges(Object source) {
	

		boolean rc = true;
		
		java.util.Vector changes = pending.getChangesBySource(source);

		if (changes.size() > 0) {

			rc = true;

			for (int i=0; i<changes.size(); i++) {
			
				com.ralnoro.graphics.util.PropertyEvent event = (com.ralnoro.graphics.util.PropertyEvent)changes.elementAt(i);
				int key = event.id;
				Object value = event.value;

				applyChange(key, value);
			}

		}

		// clean up the source
		pending.removeChangesBySource(source);

		return rc;
	}	

	public void cancelPropertyChanges() {
		cancelPropertyChanges(null);
	}

	public void cancelPropertyChanges(Object source) {
		pending.removeChangesBySource(source);
	}

	public int getNumberPendingProperties() {
		return pending.getNumberPending(null);
	}

	public int[] getPendingChanges() {
		return getPendingChanges(null);
	}

	public int[] getPendingChanges(Object source) {
		return pending.getPending(source);
	}

	/**
	 * A staged value wins over the live one. For example, after setPropertyValue(600,
	 * "NoteStyleBlue") this returns "NoteStyleBlue" until the change is applied or canceled.
	 */
	public Object getPropertyValue(int id) {
		if (pending.isPending(id))
			return pending.getValueById(id);

		Object value = null;

		switch (id) {

			case 408: // x position
				value = Integer.valueOf(getX());
				break;


			case 409: // y position
				value = Integer.valueOf(getY());
				break;


			case 410: // item id
				value = getPFDItemId();
				break;

			case 600: // note style
				value = noteStyleContext;
				break;
				
			case 601: // collapsed
				// Autoboxed to a Boolean; cases 602 and 603 likewise box to Integer.
				value = isCollapsed;
				break;
				
			case 602: // window width
				value = noteWindow.getPreferredSize().width;
				break;
			
			case 603: // window height
				value = noteWindow.getPreferredSize().height;
				break;
				
			case 604: // note text
				value = getText();
				break;
				
			default:
				value = null;
				break;
		}

		return value;

	}

	/**
	 * Position and item id always count as user set. The others compare against the construction
	 * defaults; the style is compared ignoring case, and the text counts once it is non-empty.
	 */
	public boolean hasUserSetValue(int id) {
		boolean userSet = false; 
		
		switch (id) {

			case 408:
				userSet = true;
				break;


			case 409:
				userSet = true;
				break;


			case 410:
				userSet = true;
				break;

			case 600:
				userSet = !noteStyleContext.equalsIgnoreCase(DEFAULT_noteStyleContext);
				break;
				
			case 601:
				userSet = (isCollapsed != DEFAULT_isCollapsed.booleanValue());
				break;
			
			case 602:
				userSet = (noteWindow.getPreferredSize().width != DEFAULT_width);
				break;
			
			case 603:
				userSet = (noteWindow.getPreferredSize().height != DEFAULT_height);
				break;
				
			case 604:
				userSet = (!getText().equals(""));
				break;
				
			default:
				userSet = false;
				break;
		}

		return userSet;
	}
	public boolean isPropertyPending(int id) {

		return pending.isPending(id);
	}

	/**
	 * The supported ids are 408 to 410 and 600 to 604.
	 */
	public boolean isPropertySupported(int id) {
		switch (id) {

			case 408:
			case 409:
			case 410:
			case 600:
			case 601:
			case 602:
			case 603:
			case 604:
				return true;
		}

		// default to not supported
		return false;
	}

	/**
	 * Unsupported ids are rejected without staging anything; otherwise the store result is
	 * returned.
	 */
	public boolean setPropertyValue(int id, Object value) {
		if (!isPropertySupported(id))
			return false;
		return pending.store(id, value);
	}

	/**
	 * Each case checks the value's type and silently ignores a mismatch.
	 */
	protected void applyChange(int key, Object value) {
		
		switch (key) {

			case 408: // x position
				if (value instanceof Integer)
					setLocation(((Integer)value).intValue(), getY());
				break;


			case 409: // y position
				if (value instanceof Integer)
					setLocation(getX(), ((Integer)value).intValue());
				break;


			case 410: // item id
				if (value instanceof String)
					setPFDItemId((String)value);
				break;

			case 600: // note style
				if (value instanceof String)
					setNoteStyleContext((String)value);
				break;
				
			case 601: // collapsed
				if (value instanceof Boolean) {
					setCollapsed(((Boolean)value).booleanValue());
				}

				break;
			
			case 602: // window width
				// Any Number is accepted and truncated by intValue. Only the width changes; the
				// window's current height is kept, and case 603 mirrors this for the height.
				if (value instanceof Number) {
					noteWindow.setPreferredSize( new Dimension( 
							((Number)value).intValue(), noteWindow.getPreferredSize().height ));
				}
				
				break;
				
			case 603: // window height
				if (value instanceof Number) {
					noteWindow.setPreferredSize( new Dimension(
							noteWindow.getPreferredSize().width, ((Number)value).intValue() ));
				}
				
				break;
				
			case 604: // note text
				if (value instanceof String)
					setText(((String)value));
				
				break;
				
			default:
				// not supported
				break;
		}

	}

	

}
