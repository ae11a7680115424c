package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsedPort;

/**
 * Stands in on a node for a worktable node. Link limits, fullness and tooltip come from that node
 * and its output port.
 */
public class PFDWorkTablePort extends PFDPort implements PFDCollapsedPort {
    private PFDCompositeNode wtNode = null;

    public PFDWorkTablePort(PFDCompositeNode wtNode) {
        this.wtNode = wtNode;
    }
    
    /**
     * Returns the worktable node associated with this port.
     * 
     * @return worktable node associated with this port, or <code>null</code> 
     *			if port not initialized.
     */
    public PFDCompositeNode getWorkTableNode() {
        return wtNode;
    }

    /**
     * {@inheritDoc}
     */        
    public PFDPort getExpandedPort() {
        // A null node from the constructor makes this and every delegating method below throw
        // NullPointerException.
        return wtNode.getOutputPort();
    }

    /**
     * {@inheritDoc}
     */        
    public int getMaxNumLinks() {
        return getExpandedPort().getMaxNumLinks();
    }
    
    /**
     * {@inheritDoc}
     */        
    public boolean isFull() {
        return getExpandedPort().isFull();
    }
    
    /**
     * {@inheritDoc}
     */        
    public String getToolTipText() {
        return wtNode.getToolTipText();
    }
}
