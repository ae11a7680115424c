/*
 * Saves the view as an image file picked in a save dialog, writing a bitmap or a GIF according to
 * the file's extension. The last saved path is kept in a static field, so every instance reopens
 * the chooser where the previous save happened.
 */
package com.ralnoro.graphics.components.pfd.ui.actions;

import com.ralnoro.graphics.components.pfd.PFDImageFileFilter;
import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.ui.PFDPlaceholderIcon;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Action;
import javax.swing.JFileChooser;

public class PFDSaveAsImageAction extends PFDAbstractAction {

    /**
     * Shared by all instances. It stays null until the first approved save and holds a file path,
     * not a folder.
     */
    private static String lastFileIOPath;

    public PFDSaveAsImageAction(PFDView view) {
        super(view);
        putValue(Action.SMALL_ICON, new PFDPlaceholderIcon());
        putValue(Action.NAME, RB.getStringResource("PFDSaveAsImageAction.name.txt"));
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            JFileChooser fc = new JFileChooser();
            fc.addChoosableFileFilter(new PFDImageFileFilter(1));
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            if (lastFileIOPath != null) {
                // Given a file rather than a directory, JFileChooser opens in that file's parent
                // folder.
                fc.setCurrentDirectory(new File(lastFileIOPath));
            }
            // The view is the dialog's parent. Cancelling skips the save and leaves the remembered
            // path unchanged.
            int returnVal = fc.showSaveDialog(view);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = fc.getSelectedFile();
                String fileExtension = PFDImageFileFilter.getExtension(file);
                // For example, typing "plan" with no extension yields null here, so the image is
                // saved as a bitmap with bmp appended to the name.
                if (fileExtension == null) {
                    // specify an extension, if one was not explicitly chosen
                    fileExtension = "bmp";
                    file = PFDImageFileFilter.addFileExtention(file, fileExtension);
                }
                // The extension comes in lower case, so "x.BMP" is a bitmap too; only bmp and gif
                // are written, yet the path is still remembered.
                if (fileExtension.equals("bmp")) {
                    view.saveToBitmap(file);
                } else if (fileExtension.equals("gif")) {
                    view.saveToGif(file);
                }
                lastFileIOPath = file.getAbsolutePath();
            }
            // The view is repainted whether or not anything was saved.
            view.repaint();
        }
    }

}
