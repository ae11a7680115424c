package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDNoteInterface;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDAddQuickNoteAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDOpenQuickNoteAction;
import com.ralnoro.graphics.components.pfd.ui.actions.PFDRemoveQuickNoteAction;
import com.ralnoro.graphics.interfaces.NodeLayoutInterface;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JTextPane;

/////////////////////////////
// PFDAbstractNode
/////////////////////////////

/** PFDAbstractNode class.
 *
 * @see PFDComponent
 */
public abstract class PFDAbstractNode extends PFDGroup implements NodeLayoutInterface, PFDNoteInterface {

////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////  Class Variables  //////////////////////
////////////////////////////////////////////////////////////////////////////////////

    // The resource key prefix for this class.
    public static final String RB_KEY = "PFDAbstractNode.";
    
	private  String  nodeType;
    private String nodeTypeDescription;
    private Icon nodeTypeIcon;
    private static final int nodeTypeIconSize = 16;
    private boolean nodePlaced = false;
    
    // Designates from which node types a shape will permit link connectivity. For instance, we
    // may only want the end shape to be linked to from a start shape. In other nodes we may
    // want to allow the link to come from any node.
	private String[] supportedFromNodeTypes;		// if set to null all node types are supported.
	
    protected PFDQuickNoteWindow note;

////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////////// Links /////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////
/** 
 * @see NodeLayoutInterface#getCenterLocation()
 */
abstract public Point getCenterLocation();

/**
 * @see NodeLayoutInterface#setCenterLocation(Point)
 */
abstract public void setCenterLocation(Point newLocation);

/**
 * @see NodeLayoutInterface#getInputPort()
 */
abstract public PFDPort getInputPort();

/**
 * @see NodeLayoutInterface#getOutputPort()
 */
abstract public PFDPort getOutputPort();

/**
 * @see NodeLayoutInterface#isForceShowPorts()
 */
abstract public boolean isForceShowPorts();

/**
 * @see NodeLayoutInterface#setForceShowPorts(boolean)
 */
abstract public void setForceShowPorts(boolean on);

/**
 * @see NodeLayoutInterface#getPort(String)
 */
abstract public PFDPort getPort(String id);

/**
* @see NodeLayoutInterface#addPort(String, int)
*/
abstract public void addPort(String id, int side);

/**
 * @see NodeLayoutInterface#removePort(String)
 */
abstract public void removePort(String id);

public Vector getInputLinks()
{
	// Returns a new Vector filled from the input port's to-links, so callers may change it without
	// touching the port. It is empty when there is no input port.
	Vector inputLinks = new Vector();
	PFDPort p = getInputPort();
	if(p != null)
	{
		inputLinks.addAll(p.getToLinks());
	}
	return inputLinks;
	
}

public Vector getOutputLinks()
{
	// Filled from the output port's from-links; empty when there is no output port.
	Vector outputLinks = new Vector();
	PFDPort p = getOutputPort();
	if(p != null)
	{
		outputLinks.addAll(p.getFromLinks());
	}
	return outputLinks;
}

public int getOutputEndSegmentLength(){
PFDPort       port = getOutputPort();
              if (port == null){
                  // Without an output port the length is 0.
                  return 0;
}
    return port.getEndSegmentLength();
}

public int getInputEndSegmentLength(){
PFDPort       port = getInputPort();
              if (port == null){
                  return 0;    
}
    return port.getEndSegmentLength();
}

public double getOutputLinkDirection(){
PFDPort port = getOutputPort();
              if (port == null){
                  // NaN means there is no output port. Test it with Double.isNaN, since NaN
                  // compares unequal even to itself.
                  return Double.NaN;    
}
    return port.getFromLinkDirection();
}

public double getInputLinkDirection(){
PFDPort port = getInputPort();
              // NaN means there is no input port.
              if (port == null){
                  return Double.NaN;    
}
    return port.getToLinkDirection();
}

///////////////////////////////////////////////////////////////////////////////////
////////////////////////////////  Property Change  ////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////

public String getNodeType() {
	return this.nodeType;
}

public void setNodeType(String type) {
	this.nodeType = type;
}

public String getNodeTypeDescription() {
    return nodeTypeDescription;
}

public void setNodeTypeDescription(String nodeTypeDescription) {
    this.nodeTypeDescription = nodeTypeDescription;
}

public Icon getNodeTypeIcon() {
    return nodeTypeIcon;
}

public void setNodeTypeIcon(Icon nodeTypeIcon) throws IllegalArgumentException {
    
    // The nodeTypeIcon must be a specific size.
    checkIconSize(nodeTypeIcon);
    
    this.nodeTypeIcon = nodeTypeIcon;
    
}

// Make sure the icon passed in is the correct size.
private void checkIconSize(Icon icon) throws IllegalArgumentException {
    
    // Only icons of exactly 16x16 pass, and null is accepted and clears the icon.
    if ((icon != null) && ((icon.getIconWidth() != nodeTypeIconSize) || (icon.getIconHeight() != nodeTypeIconSize))) {
        
        throw new IllegalArgumentException("The nodeTypeIcon is the incorrect size.");
        
    }

}

public String[] getSupportedFromNodeTypes() {
    return supportedFromNodeTypes;
}

public void setSupportedFromNodeTypes(String[] supportedFromNodeTypes) {
    this.supportedFromNodeTypes = supportedFromNodeTypes;
}

// Determines if a from type is supported by this node type source shape.
public boolean isFromNodeTypeSupported(String fromNodeType) {

    // If we aren't flagging anything then we support all node types.
    if ((supportedFromNodeTypes == null) || (fromNodeType == null)) {
        // A null list or a null type accepts everything. An empty array, by contrast, rejects
        // every non-null type.
        return true;
    }
    
    // Loop through the list of node types to determine whether we have a match.
    for (int index = 0; index < supportedFromNodeTypes.length; index++) {

        if (fromNodeType.equals(supportedFromNodeTypes[index])) {
            
            return true;
            
        }
        
    }

    return false;

}

// Method to support DefaultMutableTreeNode, returns the type of children vector used to link the nodes ("Links" for this graphics layer).
protected abstract Vector getChildren();
protected abstract Vector getParents();

// Method to support DefaultMutableTreeNode.
public Enumeration children() {

    return getChildren().elements();
    
}

// Method to support DefaultMutableTreeNode.
public int getChildCount() {
    
    return getChildren().size();
    
}

// Method to support DefaultMutableTreeNode.
// We should probably make this method return base class type(PFDComponent?)
public PFDAbstractNode getChildAt(int childIndex) {
    
    // Throws ClassCastException if a child is not a PFDAbstractNode, and elementAt throws for an
    // index out of range.
    return  (PFDAbstractNode)getChildren().elementAt(childIndex);

}

// Method to support DefaultMutableTreeNode.
public int getChildIndex(PFDAbstractNode childNode) {
    
    // Returns -1 when childNode is not a child.
    return getChildren().indexOf(childNode);
    
}

// Method to support DefaultMutableTreeNode.
// We should probably capture this method in a tree Interface
public Enumeration parents() {

    return getParents().elements();
    
}

// Method to support DefaultMutableTreeNode.
// We should probably capture this method in a tree Interface
public int getParentCount() {
    
    return getParents().size();
    
}

// Method to support DefaultMutableTreeNode.
// We should probably capture this method in a tree Interface
public PFDAbstractNode getParentAt(int parentIndex) {
    
    return  (PFDAbstractNode)getParents().elementAt(parentIndex);

}

// Method to support DefaultMutableTreeNode.
// We should probably capture this method in a tree Interface
public int getParentIndex(PFDAbstractNode parentNode) {
    
    return getParents().indexOf(parentNode);
    
}

public boolean isLeaf() {
    
    // A leaf has no children; parents are not considered.
    return getChildCount() == 0;
    
}

// Method to support NodeLayoutInterface, provides the height of the object used during layout.
public int getLayoutHeight() {
    
    return getHeight();
    
}

// Method to support NodeLayoutInterface, provides the width of the object used during layout.
public int getLayoutWidth() {
                                                             
    return getWidth();
    
}

// Provides a simple layout flag that can be used to control layout algorithms.
public void setNodePlaced(boolean nodePlaced) {
    
    this.nodePlaced = nodePlaced;
    
}

// Provides a simple layout flag that can be used to control layout algorithms.
public boolean isNodePlaced() {
    
    return nodePlaced;
    
}

// Hook for laying out links that connect the node to itself; does nothing by default.
public void layoutSelfLinks() { }

////////////////////////////////////////////////////
/******************** Note Methods.******************/
////////////////////////////////////////////////////
public PFDPrimitive pickTopPrimitive(int x, int y, Class pickClass) 
{
	return pickPrimitive(x,y,pickClass);
}

/**
* addNote - adds a new note to itself.
*
*/
public void addNote() {
    // A note is created at most once, so a second call does nothing. The note is not yet a
    // primitive of this group and stays hidden until setNoteVisible(true). getAction must return
    // non-null actions for the three quick-note keys, which createAction supplies.
    if (note == null) {
        note = new PFDQuickNoteWindow(this);
        this.getAction("ACTION_ADD_QUICK_NOTE").setEnabled(false);
        this.getAction("ACTION_OPEN_QUICK_NOTE").setEnabled(true);
        this.getAction("ACTION_REMOVE_QUICK_NOTE").setEnabled(true);
        firePropertyChange("note");

} // end of if block

     // *****************************************************************
     // *          At this time the note is created, but NOT added
     // *          to the group.  We need to do this when the user 
//*          actually wants to view the comment.
//*             (i.e. setNoteVisible = true)
//*****************************************************************


}

/**
* removeNote - removes this note from itself.  This will also
*   set the visibility to false.
*
*/
public void removeNote() {
    if (note != null) {
        // The note is taken out of the group before the reference is dropped. Afterward only the
        // add action stays enabled.
        removePrimitive(note);
        note = null;
        this.getAction("ACTION_ADD_QUICK_NOTE").setEnabled(true);
        this.getAction("ACTION_OPEN_QUICK_NOTE").setEnabled(false);
        this.getAction("ACTION_REMOVE_QUICK_NOTE").setEnabled(false);
        firePropertyChange("note");

}

}

/**
* hasNote - determines if a note already exists on the node.
*
* @return boolean 
*/

public boolean hasNote() {
    return note != null;

}

/**
* setNoteVisible - allows the user to view the comment.
*
* @param visible true or false value
*      true = comment box is added to node and viewed on canvas or view.
*      false = comment box is removed from node and hidden on canvas or view.
*
*/
public void setNoteVisible(boolean visible) {
    if (visible) {
        if (note == null) {
            addNote();

} // end of if block

// Check to see if the note is in the group.  If it is then
// do nothing otherwise add it.
if (!this.containsPrimitive(note)) {
    // reset the location of the note.
    this.setNoteLocation();

    // enableUpdate is cleared only around addPrimitive. The resulting bounding-box change is
    // announced once, by the explicit "bbox" event.
    this.enableUpdate = false;
    this.addPrimitive(note);
    this.enableUpdate = true;
    firePropertyChange("bbox");
    // Focus moves to the text pane so typing goes into the note at once.
    note.getTextPane().requestFocusInWindow();
    
    // Disable menu item to open a previously closed note, now that it is opened.
    this.getAction("ACTION_OPEN_QUICK_NOTE").setEnabled(false);
    
} // end of if block
    
} else {
    if (note != null) {
        if (this.containsPrimitive(note)) {

            // Hiding keeps the note and its text and only removes it from the group. The open
            // action is re-enabled so the note can be shown again.
            this.removePrimitive(note);
            
            // A note exists, but is not visible, enable the menu item that allows the user to view it at a later time.
            this.getAction("ACTION_OPEN_QUICK_NOTE").setEnabled(true);
                
        } // end of if block
    
} // end of if block
    
} // end of if/else block
    
    
}

/**
* isNoteVisible - check the visibility for the note.
*
* @return boolean 
*/
public boolean isNoteVisible() {

if (note == null) {

    return false;

} // end of if block

    // Visible means the note is currently a primitive of this group.
    return this.containsPrimitive(note);

} // end of isNoteVisible()

/**
* setNoteText - sets the note text; a null text removes the note.
*
* @param text the new note text
*
*/
public void setNoteText(String text) {
    if (text == null) {
        // A null text deletes the whole note, not just its text. A non-null text creates a note if
        // needed but does not show it.
        this.removeNote();
    } else {
        if (note == null) {
            this.addNote();
        }
        note.setText(text);

}
}
/**
* getNoteText - gets the note text.
*
* @return String the note text, or null if there is no note
*/
public String getNoteText() {
    if (note == null) {
        return null;
} else {
    return note.getText();

}

}
/**
*   getNoteTextPane - method for getting a handle to the note's text pane.
*/

public JTextPane getNoteTextPane() {
if (note == null) {
    return null;
} else {
    return note.getTextPane();

}

}

/**
* setNoteLocation - places the note at the center of the node's bounding box.
*
*/
protected void setNoteLocation() {
    if (note != null) {
        // Integer division centres the note: bbox x=10 and width=41 give x=30.
        note.setLocation(bbox.x + bbox.width / 2,
                bbox.y + bbox.height / 2);

}
}

protected void drawNote(Graphics2D g) {
    // The note is drawn only while it is in the group.
    if ((note != null) && (this.containsPrimitive(note))) {
        note.paint(g);

} // end of if block

} // end of drawNote()

protected void detachView(PFDView v) {
    // Detaching a view discards the note together with its text.
    super.detachView(v);
    // Remove comment primitive for the note graphic.
    removeNote();

}

/**
 * This method creates actions used by node types, including the quick note actions.
 * @param actionKey -- name/key of the action to create.
 * @return javax.swing.Action, the action that was created. 
 *
*/
protected Action createAction(String actionKey) {
// A null key gives null. Keys other than the three quick-note keys fall through to the superclass.
if (actionKey == null) {
    return null;
} else if (actionKey.equals("ACTION_ADD_QUICK_NOTE")) {
    return new PFDAddQuickNoteAction(this);
} else if (actionKey.equals("ACTION_REMOVE_QUICK_NOTE")) {
    return new PFDRemoveQuickNoteAction(this);		
} else if (actionKey.equals("ACTION_OPEN_QUICK_NOTE")) {
    return new PFDOpenQuickNoteAction(this);
}
    return super.createAction(actionKey);	

}

/**
 * This method creates the note menu.
 * @return javax.swing.JMenu, the note menu. 
 *
*/
protected JMenu createNoteMenu() {
		// The title is looked up under RB_KEY with "noteMenu.name.txt". Items appear in add, open,
		// remove order.
		JMenu noteMenu = new JMenu(PFDAbstractNode.RB.getStringResource( RB_KEY, "noteMenu.name.txt"));
    Action action = getAction("ACTION_ADD_QUICK_NOTE");
		noteMenu.add(action);
    action = getAction("ACTION_OPEN_QUICK_NOTE");
		noteMenu.add(action);
    action = getAction("ACTION_REMOVE_QUICK_NOTE");
		noteMenu.add(action);
        return noteMenu;
    }


}
