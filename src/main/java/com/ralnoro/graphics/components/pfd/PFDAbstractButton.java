package com.ralnoro.graphics.components.pfd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.event.EventListenerList;

/** This is the base class of all buttons in the PFD component. The Abstract Button class is a 
 * Primitive acting as a container for the Primitives making up a button.
 * This includes Primitive components for the icon and 
 * rollover icon of the button. The action and actionCommand of this button
 * are used to configure its behavior. Actions define what the button does.
 * The button class defines how the button is drawn when a mouse rolls over it.
 * This button controls the rollover property of the button.
 *
 * @param Action - the action for when the button is pressed.
 * @param ActionCommand - the actionCommand for when the button is pressed.
 * @param RolloverEnabled - determines whether the button is rolloverEnabled.
 *
 * @see PFDGroup
 * @see PFDComponent
 */  
public abstract class PFDAbstractButton extends PFDGroup implements PropertyChangeListener {

////////////////////
// Class Variables
////////////////////

protected Action                action;
protected String                actionCommand;
protected boolean               enabled = true;
protected boolean               rolloverEnabled = false;
protected EventListenerList     listenerList = new EventListenerList();
protected PFDIcon               icon = new PFDIcon();
protected PFDIcon               rolloverIcon;


////////////////////
// Constructor
////////////////////

/** The constructor creates a button and adds references to the icon and rolloverIcon
 * primitives to the button. It also makes the rolloverIcon initially invisible since
 * the initial state of the button should be that the mouse is not over the button.
 */  
public PFDAbstractButton() {

	// add reference to abstract button icon
    addPrimitive(icon);
    
	// create the rollover icon
	rolloverIcon = new PFDIcon();
    
	// set rollover icon as invisible as it only becomes visible when mouse is over it
	rolloverIcon.setVisible(false);
    	addPrimitive(rolloverIcon);
    	
} // end of constructor


////////////////////
// Action Methods
////////////////////

/** This method sets the Action for the button.
 *
 * @param newAction The new action of the button.
 *
 * @see getAction()
 */
public void setAction(Action newAction) {

// If the action is already the current action need to just return
if (action == newAction) {

    // Returning on the same instance keeps the action from being registered twice in listenerList.
    return;

}
    // If a previous action existed then remove this PFDAbstractButton
    // as a listener for that action
    if (action != null) {

    	// The action is held in listenerList as an ActionListener as well as being a property
    	// source. Both registrations must be dropped, or the old action would still fire and still
    	// reconfigure this button.
    	listenerList.remove(actionListenerClass != null? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")), action);
        action.removePropertyChangeListener(this);

} // end of if block

    // Set the new action for this PFDAbstractButton
    action = newAction;
    
    if (action != null) {

    	// Registering the action as an ActionListener makes fireActionPerformed invoke it along
    	// with added listeners, and getActionListeners include it.
    	listenerList.add(actionListenerClass != null? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")), action);
        action.addPropertyChangeListener(this);

} // end of if block

    // Update the PFDAbstractButton with properties from the action.
    configurePropertiesFromAction();

} // end of setAction()

/** This method gets the Action object associated with the button.
 *
 * @return Action - the Action object associated with the button.
 *
 * @see setAction()
 */
public Action getAction() {

    return action;

} // end of getAction()


/** This method configures the properties of the button from the action object.
 */
protected void configurePropertiesFromAction() {

// Only values of the expected type are copied. A missing or mistyped value leaves the current
// icon, command or tooltip unchanged.
if (action != null) {

    Object  actionIcon, actionActionCommand, actionTooltip;

    // Set the icon for the PFDAbstractButton to be the same icon as the
    // action.
    if ((actionIcon = action.getValue("SmallIcon")) instanceof javax.swing.Icon) {

        icon.setIcon((javax.swing.Icon)actionIcon);

} // end of if block

    // Set the actionCommand for the PFDAbstractButton to be the same action command as the
    // action.
    if ((actionActionCommand = action.getValue("ActionCommandKey")) instanceof java.lang.String) {

        actionCommand = (String)actionActionCommand;

} // end of if block

    // Set the action description for the PFDAbstractButton to be the same description as the
    // action.
    if ((actionTooltip = action.getValue("ShortDescription")) instanceof java.lang.String) {

        setToolTipText((String)actionTooltip);

} // end of if block

// Enabled state is copied only from AbstractAction instances; any other action leaves it as it is.
if (action instanceof AbstractAction) {

	setEnabled(action.isEnabled());

} // end of if block

} else {

    icon.setIcon(null);
    actionCommand = null;
    setToolTipText(null);
    // Assigned directly, so unlike setEnabled this fires no "enabled" property change.
    enabled = true;
    
} // end of if/else

}   // end of configurePropertiesFromAction()

/** This method sets the actionCommand for the button. The actionCommand property is
 * another way of specifying that a button action should be performed when the button is
 * pressed.
 *
 * @param command - The new actionCommand for the button.
 *
 * @see getActionCommand()
 */
public void setActionCommand(String command) {

    actionCommand = command;

} // end of setActionCommand()

/** This method gets the actionCommand attribute of the button.
 *
 * @return String - the actionCommand attribute of the button.
 *
 * @see setActionCommand()
 */
public String getActionCommand() {

    return actionCommand;

} // end of getActionCommand()


/////////////////////////////////////////
// Property Change and Action Listeners
/////////////////////////////////////////

/** This method adds an ActionListener to the button.
 *
 * @param l - the listener to be added.
 * @see removeActionListener()
 * @see getActionListeners()
 */
public void addActionListener(ActionListener l) {

    // No duplicate check: adding a listener twice makes it fire twice, and each remove drops one
    // entry.
    listenerList.add(actionListenerClass != null? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")), l);
        
} // end of addActionListener()

/** This method removes an ActionListener from the button.
 *
 * @param l - the listener to be removed.
 * @see addActionListener()
 * @see getActionListeners()
 */
public void removeActionListener(ActionListener l) {

    // Removing the action by this path clears it through setAction(null), which also resets the
    // icon, command, tooltip and enabled state.
    if (action == l) {

        // This listener is the actual action for the PFDAbstractButton.
        // The only way to remove this action listener
        // from the PFDAbstractButton is to make the reference to the
        // action null.
        setAction(null);

} else {

    listenerList.remove(actionListenerClass != null? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")), l);
    
            
} // end of if/else
                
} // end of removeActionListener()

/** This method gets the ActionListeners associated with the button.
 *
 * @return ActionListener[] - The ActionListeners associated with the button.
 * @see addActionListener()
 * @see removeActionListener()
 */
public ActionListener[] getActionListeners() {

    // Returns a new array, which includes the action while one is set.
    return (ActionListener[])listenerList.getListeners(actionListenerClass != null? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")));

} // end of getActionListeners()

/** This method sends the notification to each listener of type ActionListener
 * that a button action has just been performed.
 *
 * @param e - the actionEvent that just occurred.
 * @see addActionListener()
 * @see removeActionListener()
 */
protected void fireActionPerformed(ActionEvent e) {

// The listener list holds alternating class and listener entries. So the loop steps by two and
// matches the class by identity at the even index.
Object[]    listeners;
int         i;
        
    // Get the current state of the listener list
    listeners = listenerList.getListenerList();
    
    // Process the listeners first to last, notifying
    // those that are interested in this event
    for (i = 0; i < listeners.length; i += 2) {
        
        if (listeners[i] == (actionListenerClass != null? actionListenerClass : (actionListenerClass = classForName("java.awt.event.ActionListener")))) {
            
            ((ActionListener)listeners[i + 1]).actionPerformed(e);
            
} // end of if block

} // end of for loop

} // end of fireActionPerformed()


/////////////////////////////
// Accessors and Mutators
/////////////////////////////

/** This method gets the icon attribute of the button.
 *
 * @return Icon - the icon attribute of the button.
 *
 * @see setIcon()
 */
public Icon getIcon() {

    return icon.getIcon();

} // end of getIcon()
   
/** This method sets the icon attribute of the button.
 *
 * @param icon - the new icon for the button.
 *
 * @see getIcon()
 */
public void setIcon(Icon icon) {

    // Identity comparison: passing the same Icon instance fires no "icon" change.
    if (icon == this.icon.getIcon()) {
        
        return;

} // end of if block

    this.icon.setIcon(icon);
    firePropertyChange("icon");

} // end of setIcon()

/** This method sets the rolloverIcon attribute of the button.
 *
 * @param icon - the new rolloverIcon for the button.
 *
 * @see getRolloverIcon()
 */
public void setRolloverIcon(Icon icon) {

    if (icon == this.rolloverIcon.getIcon()) {
        
        return;

} // end of if block

    this.rolloverIcon.setIcon(icon);
    
    firePropertyChange("rolloverIcon");

} // end of setRolloverIcon()

/** This method gets the rolloverIcon attribute of the button.
 *
 * @return Icon - the rolloverIcon attribute of the button.
 *
 * @see setRolloverIcon()
 */
public Icon getRolloverIcon() {

    return this.rolloverIcon.getIcon();

} // end of getRolloverIcon()

/** This method sets the enabled attribute of the button.
 *
 * @param enabled - (true) button can be pressed or (false) button cannot be pressed.
 *
 * @see isEnabled()
 */
public void setEnabled(boolean enabled) {

    // Returns early when the value is unchanged, so "enabled" fires only on a real change.
    if (this.enabled == enabled) {
        
        return;

} // end of if block

this.enabled = enabled;

// Notify listeners that this property has changed.
firePropertyChange("enabled");
      
} // end of setEnabled()

/**  This method gets the enabled attribute of the button.
 *
 * @return boolean (true) button is enabled or (false) button is not enabled.
 *
 * @see setEnabled()
 */
public boolean isEnabled() {

    return enabled;

} // end of isEnabled()

/** This method sets the RolloverEnabled attribute of the button. This attribute determines
 * if the button is in rollover mode or if the button uses the normal button mode.
 *
 * @param rolloverEnabled - (true) enables rollover mode for the button or (false)
 * means the button is in normal button mode.
 *
 * @see isRolloveEnabled()
 */
public void setRolloverEnabled(boolean rolloverEnabled) {

    if (this.rolloverEnabled == rolloverEnabled) {

        return;

} // end of if block

this.rolloverEnabled =  rolloverEnabled;

// Notify listeners that this property has changed.
firePropertyChange("rolloverEnabled");

} // end of setRolloverEnabled()

/** This method gets the RolloverEnabled attribute of the button. This attribute determines
 * if the button is in rollover mode or if the button uses the normal button mode.
 *
 * @return boolean (true) button is in rollover mode or (false) button
 * is using normal button mode.
 *
 * @see setRolloverEnabled()
 */
public boolean isRolloveEnabled() {

    return rolloverEnabled;

} // end of isRolloveEnabled()


////////////////////
// Listeners
/////////////////////

/** This method is the listener interface to receive event notices
 * when a property of the button's action has changed. The button is then
 * reconfigured from the properties of the action.
 *
 * @param evt - the property change event that has occurred.
 */
public void propertyChange(PropertyChangeEvent evt) {

    // If the change came from our action configure the button from the action
    if (evt.getSource() == action) {

        // Events from any source other than the current action are ignored.
        configurePropertiesFromAction();

} // end of if block

} // end of propertyChange()


/////////////////////////////
// Copy Object
/////////////////////////////

/** This method copies data values from the calling button object
 * to the new button object specified.
 *
 * @param toObject - new button object to copy data values to
 *
 * @see PFDComponent.copyObject()
 */ 
public void copyObject(PFDAbstractButton toObject) {

    super.copyObject(toObject);

    // setAction registers the target with the same action object, so both buttons share it.
    // Enabled is copied afterward and overrides whatever the action set.
    toObject.setAction(action);
    toObject.setEnabled(enabled);
    toObject.setRolloverEnabled(rolloverEnabled);
    toObject.setActionCommand(actionCommand);
    toObject.setIcon(icon.getIcon());
    toObject.setRolloverIcon(rolloverIcon.getIcon());

} //end of copyObject()

/**
 * Resolves a class by name for the cached Class field. A failed lookup is rethrown as
 * NoClassDefFoundError, with the original exception as its cause.
 */
static Class classForName(String className) {

    try {
        return Class.forName(className);
    } 
    catch (ClassNotFoundException notFound) {

        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(notFound);

} // end of catch block

} // end of classForName()



/**
 * Filled on first use by the conditional expressions above and reused after that.
 */
static Class actionListenerClass;

} // end of PFDAbstractButton
