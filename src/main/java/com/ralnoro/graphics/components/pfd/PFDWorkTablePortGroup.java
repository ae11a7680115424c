package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDWorkTableIconInterface;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;

/**
 * A port group that, in addition to its regular ports, holds a set of
 * worktable ports. Visible worktable ports are laid out before the regular
 * ports and are drawn with the worktable icon of their node.
 */

public class PFDWorkTablePortGroup extends PFDPortGroup {
    private static Icon DEFAULT_WORKTABLE_ICON = PFDIconManager.getIcon("PortWorktable.gif");

    /**
     * Holds only PFDWorkTablePort entries, kept apart from the regular ports list. add methods
     * reject null, so no entry is null.
     */
    private Vector worktablePorts;
    private boolean worktablePortsVisible = true;
    /**
     * Must equal the number of visible entries in worktablePorts. Adds and removes adjust it, and
     * so do "visible" changes in propertyChange.
     */
    private int numVisibleWorktablePorts = 0;
    /**
     * Recomputed by loadVisiblePorts: visible worktable ports plus visible regular ports that have
     * visible links.
     */
    private int numCenteredPorts = 0;  // (note) Ports with links go in the center

    public PFDWorkTablePortGroup() {
        this(1);
    }

    public PFDWorkTablePortGroup(int type) {
        super(type);

        worktablePorts = new Vector();
    }

    public boolean isWorktablePortsVisible() {
        return worktablePortsVisible;
    }

    public void setWorktablePortsVisible(boolean visible) {
        if (visible == worktablePortsVisible) {
            return;
        }
        worktablePortsVisible = visible;
        firePropertyChange("worktablePortsVisible");
    }

    public void addWorktablePort(PFDWorkTablePort p) {
        if (p == null) {
            return;
        }
        // Visibility is counted once here; later changes arrive through the listener added below.
        // Adding the same port twice counts it twice.
        worktablePorts.add(p);
        if (p.isVisible()) {
            numVisibleWorktablePorts += 1;
        }
        p.addPropertyChangeListener(this);
        // The port stops handling its own mouse events; presses on worktable ports are handled by
        // this group in portPressed.
        p.removeMouseListener(p);
        p.removeMouseMotionListener(p);

        firePropertyChange("worktablePorts");
    }

    public void addWorktablePort(int index, PFDWorkTablePort p) {
        if (p == null) {
            return;
        }
        // Vector throws ArrayIndexOutOfBoundsException unless 0 <= index <= size.
        worktablePorts.add(index, p);
        if (p.isVisible()) {
            numVisibleWorktablePorts += 1;
        }
        p.addPropertyChangeListener(this);
        p.removeMouseListener(p);
        p.removeMouseMotionListener(p);

        firePropertyChange("worktablePorts");
    }

    public boolean removeWorktablePort(PFDWorkTablePort p) {
        boolean contained = worktablePorts.remove(p);
        if (contained) {
            if(p.isVisible()) {
                numVisibleWorktablePorts -= 1;
            }
            p.removePropertyChangeListener(this);
            firePropertyChange("ports");
        }
        return contained;
    }

    public PFDWorkTablePort removeWorktablePort(int index) {
        PFDWorkTablePort retVal = (PFDWorkTablePort) worktablePorts.remove(index);
        if (retVal != null) {
            if(retVal.isVisible()) {
                numVisibleWorktablePorts -= 1;
            }
            retVal.removePropertyChangeListener(this);
            firePropertyChange("ports");
        }
        return retVal;
    }

    /**
     * Unlike the single removes, this fires no property change.
     */
    public void removeAllWorktablePorts() {
        for (int i = 0; i < worktablePorts.size(); i++) {
            ((PFDWorkTablePort)worktablePorts.get(i)).removePropertyChangeListener(this);
        }
        numVisibleWorktablePorts = 0;
        worktablePorts.clear();
    }

    public int getNumWorktablePorts() {
        return worktablePorts.size();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Only visibility changes of this group's own worktable ports adjust the counter. All
        // other events go to the superclass, including those from ports of other groups.
        if ("visible".equals(evt.getPropertyName()) && evt.getSource() instanceof PFDWorkTablePort) {
            PFDWorkTablePort port = (PFDWorkTablePort) evt.getSource();

            if (worktablePorts.contains(port)) {
                if (port.isVisible()) {
                    numVisibleWorktablePorts += 1;
                } else {
                    numVisibleWorktablePorts -= 1;
                }
                layoutChildren();
            }
            else {
                super.propertyChange(evt);
            }
        } else {
            super.propertyChange(evt);
        }

    }

    /**
     * Returns true if this group can be rendered. A group can be rendered if
     * it is visible and has at least one visible port.
     */
    public boolean canShowPorts() {
        // Worktable ports count only while worktablePortsVisible is true.
        return getNumVisibleWorktablePorts() > 0 || super.canShowPorts();
    }

    /**
     * Builds the layout list in order: visible worktable ports first, then linked regular ports,
     * both centered. In render mode 2, free regular ports that are not full follow. Example: 2
     * visible worktable ports and 3 visible regular ports, one linked and one free and not full.
     * That gives 4 layout ports, 3 centered and numVisiblePorts 3.
     */
    protected void loadVisiblePorts() {
        if (worktablePortsVisible) {
            // Asks the superclass because this class's getComputedRenderMode returns 2 whenever
            // worktable ports are visible. That would pull in every free port.
            int superRenderMode = getSuperRenderMode();

            // Take care of the worktable ports first
            visiblePorts.clear();
            numCenteredPorts = 0;

            for (int i = 0; i < worktablePorts.size(); i++) {
                PFDPort p = (PFDPort) worktablePorts.get(i);
                if (p.isVisible()) {
                    visiblePorts.add(p);
                    numCenteredPorts += 1;
                }
            }

            // Counts all visible regular ports, including those left out of visiblePorts.
            numVisiblePorts = 0;
            for (int i = 0; i < ports.size(); i++) {
                PFDPort p = (PFDPort) ports.get(i);
                if (p.isVisible()) {
                    numVisiblePorts += 1;
                    if (!p.hasNoVisibleLinks()) { // Port has connections
                        visiblePorts.add(p);
                        numCenteredPorts += 1;
                    } else if (superRenderMode == 2 && !p.isFull()) {
                        visiblePorts.add(p);
                    }
                }
            }
        } else {
            super.loadVisiblePorts();
            // With worktable ports hidden, every visible port is centered.
            numCenteredPorts = numVisiblePorts;
        }
    }
    
    /**
     * May be smaller than numVisiblePorts, since unlinked ports can be left out.
     */
    protected int getNumLayoutPorts() {
        return visiblePorts.size();
    }

    protected int getNumCenteredPorts() {
        return numCenteredPorts;
    }

    protected Iterator getPortIterator() {
        return new PortIterator();
    }

    /**
     * Gets the icon to be rendered for the worktable port if the node supports
     * <code>PFDWorkTableIconInterface</code>. If the node doesn't define the
     * icon, or if the node doesn't support custom icons, default is returned.
     */
    private Icon getWTIcon(PFDCompositeNode wtNode) {
        Icon wtIcon = null;
        if (wtNode instanceof PFDWorkTableIconInterface) {
            wtIcon = ((PFDWorkTableIconInterface) wtNode).getWorkTableIcon();
        }
        if (wtIcon == null) {
            wtIcon = DEFAULT_WORKTABLE_ICON;
        }
        return wtIcon;
    }

    protected void drawPortAt(Graphics2D g2d, PFDPort port, int x, int y) {
        if (port instanceof PFDWorkTablePort) {
            PFDCompositeNode wtNode = ((PFDWorkTablePort) port).getWorkTableNode();
            Icon wtIcon = getWTIcon(wtNode);

            // The icon paints at its own size, but the highlight and selection outlines use
            // portSize. They line up only when the two match.
            wtIcon.paintIcon(null, g2d, x, y);

            if (port == highlightPort) {
                // Alpha 3 * 0.025 = 0.075, a faint dark wash over the icon.
                Color color = new Color(0.0f, 0.0f, 0.0f, 3 * 0.025f);
                g2d.setColor(color);
                g2d.fillRoundRect(x + 1, y + 1, (portSize.width - 2), (portSize.height - 2), portCornerRadius, portCornerRadius);
            }

            // Selection belongs to the worktable node, not to the port.
            if(theView != null && theView.isSelected(wtNode)) {
                selectionPen.apply(g2d);
                g2d.drawRoundRect(x, y, portSize.width - 1, portSize.height - 1, portCornerRadius, portCornerRadius);
            }
        } else {
            super.drawPortAt(g2d, port, x, y);
        }
    }

    /**
     * Only worktable ports react, and the worktable node is what gets selected. Mode 4 and the
     * default replace the selection unless the node is already selected; mode 2 toggles it.
     */
    protected void portPressed(PFDPort port, MouseEvent e) {
        if (port == null || !(port instanceof PFDWorkTablePort)) {
            return;
        }
        PFDWorkTablePort wtPort = (PFDWorkTablePort) port;
        // Unlike drawPortAt, this requires theView to be set.
        int mouseMode = theView.getMouseExtendedMode();
        PFDCompositeNode wtNode = wtPort.getWorkTableNode();

        if (wtNode == null) {
            return;
        }

        if (wtNode.isSelectable()) {
            if (mouseMode == 4) {
            // If the new node is not selected, it will become selected. Otherwise, nothing happens here.
                if (!theView.isSelected(wtNode)) {
                theView.clearSelections();
                theView.selectPrimitive(wtNode);
            }
            } else if (mouseMode == 2) {
            // If the new node is not selected, it will become selected. If it is selected, it will be deselected.
                if (theView.isSelected(wtNode)) {
                    theView.deselectPrimitive(wtNode);
                } else {
                    theView.selectPrimitive(wtNode);
                }
            } else {
            // If there is already selected node -- that isn't the node pressed -- then deselect all objects and select the pressed node.
                // If the new node is not selected, it will become the only selected object.
                // Otherwise, nothing happens here.
            if (!theView.isSelected(wtNode)) {
                theView.clearSelections();
                theView.selectPrimitive(wtNode);
            }
        }
    }
    }

    /**
     * Any visible worktable port forces render mode 2.
     */
    protected int getComputedRenderMode() {
        if (getNumVisibleWorktablePorts() > 0) {
            return 2;
        } else {
            return super.getComputedRenderMode();
        }
    }

    private int getSuperRenderMode() {
        return super.getComputedRenderMode();
    }

    private int getNumVisibleWorktablePorts() {
        if(worktablePortsVisible) {
            return numVisibleWorktablePorts;
        }
        else {
            return 0;
        }
    }

    /**
     * Returns true if at least one of the ports can be interactively
     * connected to
     */
    public boolean hasValidInteractivePort() {
        if (worktablePortsVisible) {
            for(int i = 0; i < worktablePorts.size(); i++) {
                PFDPort port = (PFDPort) worktablePorts.elementAt(i);
                if(port.isVisible())
                    if(portType == 0) {
                        if(port.isValidInteractiveToPort()) {
                            return true;
                        }
                    } else {
                        if(port.isValidInteractiveFromPort()) {
                            return true;
                        }
                    }
                }
        }
        return super.hasValidInteractivePort();
    }


    /**
     * Yields every worktable port, then every regular port, regardless of visibility. Sizes are
     * read on each call, so changing either list while iterating shifts positions.
     */
    private class PortIterator implements Iterator {
        private int index = 0;

        public PortIterator() {
        }

        public boolean hasNext() {
            return index < ports.size() + worktablePorts.size();
        }

        public Object next() {
            int i = index;
            index++;

            // Example: with 2 worktable ports and 3 regular ports, indices 0-1 give worktable
            // ports and indices 2-4 give ports.get(0) to ports.get(2).
            if(i < worktablePorts.size())
                return worktablePorts.get(i);
            else
                return ports.get(i - worktablePorts.size());
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    };
}
