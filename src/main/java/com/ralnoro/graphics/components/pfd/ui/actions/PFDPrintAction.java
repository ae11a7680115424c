/*
 * Prints the view through the standard Java print API. It switches the view into print mode, hands
 * the view to a printer job with the view's page format, shows the print dialog, and prints only
 * if the user confirms.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDView;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterJob;

import javax.swing.Action;

/**
 * An action to print a {@link PFDView}.
 */
public class PFDPrintAction extends PFDAbstractAction {

    /**
     * Instantiates a new {@link PFDPrintAction}.
     *
     * @param view
     *            the view to print
     */
    public PFDPrintAction(PFDView view) {
        super(view);
        putValue(Action.NAME, RB.getStringResource("PFDPrintAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            PrinterJob printJob = null;

            try {
                // If no printer job can be obtained, the action returns before touching the view.
                printJob = PrinterJob.getPrinterJob();
            } catch (Exception pe) {
                return;
            }
            view.setPrintMode(1);
            printJob.setPrintable(view, view.getPageFormat());
            // printDialog returns false when the user cancels. Nothing is then printed, but the
            // repaint below still runs.
            if (printJob.printDialog()) {
                try {
                    printJob.print();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            view.repaint();
        }
    }

}
