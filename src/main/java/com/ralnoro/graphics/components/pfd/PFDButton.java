package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.util.PropertyEvent;
import com.ralnoro.graphics.util.PropertyList;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** This class is used to used to place an active button element into
 *  the chart.  The button is comprised of 2 icons, the rollover icon and
 *  the normal icon.  When the button is clicked, an <tt>ActionEvent</tt>
 *  is fired to all the <tt>ActionListeners</tt>. 
 */
public class PFDButton extends PFDAbstractButton implements PropertyInterface
{
    /**
     * Transient: pending changes are not serialized, and readObject recreates an empty list.
     */
    protected transient PropertyList pending = null;

    private static final long serialVersionUID = 1979632578790057059L;

    public PFDButton ()
    {
        super();
        pending = new PropertyList();
    }


    /** Sets the location of the button's icon to the given x,y coordinate
     * and centers the rollover icon on the icon.
     * @param x x coordinate on the view
     * @param y y coordinate on the view
     */
    public void setLocation(int x, int y)
    {    
        // The rollover icon is centered on the normal icon. An icon at (10,10) of 20x20 has its
        // center at (20,20), so a 30x30 rollover goes to (5,5).
        icon.setLocation(x,y);
        Rectangle bounds = icon.getRBBox();
        int cx = bounds.x + bounds.width/2;
        int cy = bounds.y + bounds.height/2;
        bounds = rolloverIcon.getRBBox();
        int mox = cx - bounds.width/2;
        int moy = cy - bounds.height/2;
        rolloverIcon.setLocation(mox,moy);
        calculateBBox();
        firePropertyChange("bbox");

    }

    /**
     * The hit box is the normal icon alone, while the visual box covers both icons so whichever
     * one shows gets repainted. The old visual box must be copied before it is overwritten.
     */
    protected void calculateBBox(){    
        bbox.setBounds(icon.getRBBox());
        oldVisualBBox.setBounds(visualBBox);
        visualBBox.setBounds(icon.getVisualRBBox().union(rolloverIcon.getVisualRBBox()));
        bboxDirty = false;    
    }

    /**
     * The hit test uses whichever icon is visible; mouseEntered and mouseExited toggle them.
     */
    public boolean contains(int x, int y)
    {
        if (icon.isVisible())
            return (icon.contains(x,y));
        else
            return (rolloverIcon.contains(x,y));
    }

    public void mouseMoved(MouseEvent e)
    {
        e.consume();
        theView.setMouseOverPrimitive(this, e);
        if (enabled)
            theView.setCursor(5);
    }

    public void mouseDragged(MouseEvent e)
    {
        // Drags are handled only when the view's drag mode is 9.
        if (theView.getDragMode() != 9)
            return;

        e.consume();
        theView.setMouseOverPrimitive(this, e);
        if (enabled)
            theView.setCursor(5);
    }

    public void mousePressed (MouseEvent e)
    {

        e.consume();
        theView.setMouseOverPrimitive(this, e);
        int mouseMode = theView.getMouseExtendedMode();
        // if the chart has any selections, button press
        // will automatically clear them
        if (mouseMode == 4)
            theView.clearSelections();
        if (enabled)
            theView.setCursor(5);

    }

    public void mouseReleased(MouseEvent e)
    {
        e.consume();

        theView.setMouseOverPrimitive(this, e);
        int mouseMode = theView.getMouseExtendedMode();

        // The action fires on release rather than press, and never in extended mode 4, the mode in
        // which a press clears the selections. The command and modifiers come from the release
        // event.
        if (enabled && (mouseMode != 4)) {
            theView.setCursor(5);
            ActionEvent ae = new ActionEvent(this,ActionEvent.ACTION_PERFORMED,actionCommand,e.getModifiers());
            fireActionPerformed(ae);
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        // The icons are swapped only when rollover is enabled and a rollover image exists;
        // otherwise the normal icon stays.
        if(rolloverEnabled && rolloverIcon.getIcon() != null) {
            icon.setVisible(false);
             rolloverIcon.setVisible(true);
        }

    }

    public void mouseExited(MouseEvent e)
    {
        // restore the normal icon if the rollover icon is showing
        if (!icon.isVisible()) {
            icon.setVisible(true);
            rolloverIcon.setVisible(false);
        }
    }

    public Object cloneObject (Hashtable table)
    {
        PFDButton clone = new PFDButton ();
        // The clone is entered in the table before copyObject runs, so the mapping from this
        // button already exists during the copy.
        table.put(this,clone);
        copyObject (clone);
        return clone;
    }

    /**
     * Forces all pending changes to the object properties to be placed into effect.
     * Note - this method must be called after one or more calls are made to
     * setPropertyValue().  Updates will not occur unless this
     * method is called; conversely, calling this method with no
     * pending changes is pointless (though harmless).
     * @return true if the changes were applied successfully, false otherwise.
     */
    public boolean applyPropertyChanges()
    {
        return applyPropertyChanges(null);
    }

    /**
     * Forces the specified pending changes to the object properties to be placed into effect.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges() method.
     * @param source The source specifying particular pending changes.
     * @return true if the changes were applied successfully, false otherwise.
     */
    public boolean applyPropertyChanges(Object source)
    {

        // Always true, even when nothing is pending.
        boolean rc = true;

        // Changes are applied in stored order, and the source's changes are then removed.
        Vector changes = pending.getChangesBySource(source);

        if (changes.size() > 0)
        {
            rc =  true;
            for (int i=0; i<changes.size(); i++) {
                PropertyEvent event = (PropertyEvent)changes.elementAt(i);
                int key = event.id;
                Object value = event.value;

                applyChange(key, value);

            }
        }
        pending.removeChangesBySource(source);

        return rc;

    }

    /**
     * Cancels the pending changes to the object that have a null source.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges method.
     */
    public void cancelPropertyChanges()
    {
        cancelPropertyChanges(null);
    }

    /**
     * Cancels pending changes to the object that match the specified source.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges method.
     * @param source The source specifying particular pending changes.
     */
    public void cancelPropertyChanges(Object source)
    {

        pending.removeChangesBySource(source);

    }

    /**
     * Gets the number of attributes that have pending changes.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges() method.  Note, though, that a 
     * pending change to one attribute may result in a pending change to 
     * another attribute.
     * @return The number of attributes for which there are pending changes.
     */
    public int getNumberPendingProperties()
    {
        return pending.getNumberPending(null);
    }

    /**
     * Gets the ids of the attributes that have pending changes.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges() method.  Note, though, that a 
     * pending change to one attribute may result in a pending change to 
     * another attribute.
     * @return An array containing the ids of pending attributes.
     */
    public int [] getPendingChanges()
    {
        return getPendingChanges(null);
    }

    /**
     * Gets the ids of the attributes that have pending changes.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges(source) method.  Note, though, 
     * that a pending change to one attribute may result in a pending change 
     * to another attribute.
     * @param source The source indicating the owner of the pending changes.
     * @return An array containing the ids of pending attributes.
     */
    public int [] getPendingChanges(Object source)
    {
        return pending.getPending(source);
    }

    /**
     * Gets the current value of the attribute with the specified id.
     * @param id The id of the specified property
     * @return The current value of the specified property
     * if any pending values exist for this property, return the pending value
     */
    public Object getPropertyValue(int id)
    {

        // A stored but unapplied value takes priority over the current one.
        if (pending.isPending(id)) {
            return pending.getValueById(id);
        }

        // Ids 800, 801 and 802 read the icon location, the rollover location and the tooltip.
        switch (id) {

        case 800:
            return icon.getResourceLocation();
        case 801:
            return rolloverIcon.getResourceLocation();
        case 802:
            return getToolTipText();
        default:
            return null;

        }

    }

    /**
     * Indicates whether the user has set the value of the specified property
     * @param id The id of the specified property
     * @return true if the user has explicitly set a value, otherwise false
     */
    public boolean hasUserSetValue(int id)
    {
        boolean userSet = false;

        // Reports true for every supported id, whether or not a value was ever set.
        switch (id) {
        case 800:
        case 801:
        case 802:
            userSet = true;
            break;

        default:
            break;
        } 

        return userSet;     
    }

    /**
     * Indicates whether there are pending property changes for the specified property.
     * To get a list of the objects for which there are pending
     * changes, use the getPendingChanges(source) method.
     * @return true if there are outstanding property changes
     */
    public boolean isPropertyPending(int id)
    {
        return pending.isPending(id);
    }

    /**
     * Indicates whether or not the specified property is supported by this object.
     * @param id The id of the specified property
     * @return true if the specified property is supported, otherwise false
     */
    public boolean isPropertySupported(int id)
    {
        switch (id) {

        case 800:
        case 801:
        case 802:
            return true;

        default:
            return false;

        }

    }

    /**
     * Sets the value for the specified property.  This property will not go
     * into affect until applyPropertyChanges is called.
     * @param id The id of the specified property
     * @param value The new value of the property
     * @return true if the property is supported and the change was stored otherwise false
     */
    public boolean setPropertyValue(int id, Object value)
    {

        // Unsupported ids are rejected before anything is stored.
        if (isPropertySupported(id))
            return pending.store(id,value);
        else
            return false;

    }


    protected void applyChange(int key, Object value)
    {
        switch (key) {
        case 800:

            // An Icon is used directly. A String is resolved as a resource relative to this class,
            // and is ignored when not found. Only the String form records the resource location
            // that getPropertyValue later returns.
            if (value instanceof javax.swing.Icon) {
                setIcon((Icon)value);
            } else if (value instanceof String) {
                URL imgURL = this.getClass().getResource((String)value);
                if (imgURL != null) {
                    ImageIcon newIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(imgURL));
                    icon.setResourceLocation((String)value);
                    setIcon((Icon)newIcon);
                }

            }

            break;


        case 801:
            // Either form of the rollover icon also turns rollover on.
            if (value instanceof javax.swing.Icon) {
                setRolloverIcon((Icon)value);
                setRolloverEnabled(true);
            } else if (value instanceof String) {
                URL imgURL = this.getClass().getResource((String)value);
                if (imgURL != null) {
                    ImageIcon newIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(imgURL));
                    rolloverIcon.setResourceLocation((String)value);
                    setRolloverIcon((Icon)newIcon);
                    setRolloverEnabled(true);
                }

            }

            break;
        case 802:

            if (value instanceof String) {
                setToolTipText((String)value);
            }

            break;

        default:
            break;
        } // end switch
    }

    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Default deserialization leaves the transient list null, so an empty one is restored.
        pending = new com.ralnoro.graphics.util.PropertyList();
    }

}
