/*
 * Pastes into the view at the view's recorded clicked point, not at a fixed origin. The action
 * carries a paste icon and a display name.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDIconManager;
import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class PFDPasteAction extends PFDAbstractAction {

    public PFDPasteAction(PFDView view) {
        super(view);
        Icon icon = PFDIconManager.getIcon("Paste.gif");
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.NAME, RB.getStringResource("PFDPasteAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            // getClickedPoint must return a non-null point. Its x and y are used as the paste
            // position; for example, a click recorded at (120, 40) pastes at 120, 40.
            Point p = view.getClickedPoint();
            view.paste(p.x, p.y);
        }
    }

}
