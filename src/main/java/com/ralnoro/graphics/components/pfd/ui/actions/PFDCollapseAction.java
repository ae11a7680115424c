package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsableInterface;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * An action to collapse a {@link PFDCollapsableInterface}.
 */
public class PFDCollapseAction extends PFDAbstractAction {

    /**
     * The {@link PFDCollapsableInterface} to collapse.
     */
    private PFDCollapsableInterface collapsable;

    /**
     * Instantiates a new {@link PFDCollapseAction}.
     *
     * @param collapsable
     *            the collapsable to collapse
     */
    public PFDCollapseAction(PFDCollapsableInterface collapsable) {
        // Null goes to the base constructor because this action works on its collapsable, not on a
        // view.
        super(null);
        this.collapsable = collapsable;
        putValue(Action.SMALL_ICON, PFDIconManager.getIcon("CollapseNode_silver.gif"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null collapsable makes this a no-op; an already collapsed one is simply set collapsed
        // again.
        if (collapsable != null) {
            collapsable.setCollapsed(true);
        }
    }

}
