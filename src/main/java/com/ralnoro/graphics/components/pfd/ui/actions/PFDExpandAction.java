package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.interfaces.PFDCollapsableInterface;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * An action to expand a {@link PFDCollapsableInterface}.
 */
public class PFDExpandAction extends PFDAbstractAction {

    /**
     * The {@link PFDCollapsableInterface} to expand.
     */
    private PFDCollapsableInterface collapsable;

    /**
     * Instantiates a new {@link PFDExpandAction}.
     *
     * @param collapsable
     *            the collapsable to expand
     */
    public PFDExpandAction(PFDCollapsableInterface collapsable) {
        // Null goes to the base constructor because this action works on its collapsable, not on a
        // view.
        super(null);
        this.collapsable = collapsable;
        putValue(Action.SMALL_ICON, PFDIconManager.getIcon("ExpandNode_silver.gif"));
    }

    public void actionPerformed(ActionEvent e) {
        // A null collapsable makes this a no-op; an already expanded one is simply set expanded
        // again.
        if (collapsable != null) {
            collapsable.setCollapsed(false);
        }
    }

}
