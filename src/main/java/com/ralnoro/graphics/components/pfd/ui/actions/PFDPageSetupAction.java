package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.Action;

/**
 * An action to set up the page format of a {@link PFDView}.
 */
public class PFDPageSetupAction extends PFDAbstractAction {

    /**
     * Instantiates a new {@link PFDPageSetupAction}.
     *
     * @param view
     *            the view whose page format is set up
     */
    public PFDPageSetupAction(PFDView view) {
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDPageSetupAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            PrinterJob printJob = null;

            // If no printer job can be obtained, the action returns without touching the page
            // format.
            try {
                printJob = PrinterJob.getPrinterJob();
            } catch (Exception pe) {
                return;
            }
            // Bring up page setup dialog and set the newly selected page format
            PageFormat pf = printJob.pageDialog(view.getPageFormat());
            // A cancelled dialog returns the format passed in, so storing it leaves the page
            // unchanged.
            view.setPageFormat(pf);
            // Repaint so the view shows the new page format.
            view.repaint();
        }
    }

}
