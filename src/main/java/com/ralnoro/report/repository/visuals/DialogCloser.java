/*
 * Routes both a window-close request and a button action to the dialog's onCancel, so closing the
 * window behaves like pressing cancel.
 */
package com.ralnoro.report.repository.visuals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloser extends WindowAdapter implements ActionListener {
    GenericDialog genericDialog;

    DialogCloser(GenericDialog aGenericDialog) {
        genericDialog = aGenericDialog;
    }

    public void windowClosing(WindowEvent e) {
        genericDialog.onCancel();
    }

    public void actionPerformed(ActionEvent event) {
        genericDialog.onCancel();
    }
}
