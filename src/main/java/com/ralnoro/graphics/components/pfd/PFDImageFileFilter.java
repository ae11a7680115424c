package com.ralnoro.graphics.components.pfd;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter for images: kind 0 the images a node can show (gif, jpg, jpeg, png), kind 1 the formats a
 * diagram is saved as (bmp, gif).
 */
public class PFDImageFileFilter extends FileFilter {

    private final int kind;

    public PFDImageFileFilter(int kind) {
        this.kind = kind;
    }

    private String[] extensions() {
        return kind == 1 ? new String[] { "bmp", "gif" } : new String[] { "gif", "jpg", "jpeg", "png" };
    }

    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String ext = getExtension(f);
        if (ext == null) {
            return false;
        }
        String[] all = extensions();
        for (int i = 0; i < all.length; i++) {
            if (all[i].equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        return RB.getStringResource(kind == 1 ? "PFDImageFileFilter.save.txt" : "PFDImageFileFilter.open.txt");
    }

    /** The file's extension in lower case, or null when it has none. */
    public static String getExtension(File f) {
        String name = f.getName();
        int i = name.lastIndexOf('.');
        if (i > 0 && i < name.length() - 1) {
            return name.substring(i + 1).toLowerCase();
        }
        return null;
    }

    /** The file with the extension added to its name. */
    public static File addFileExtention(File f, String extension) {
        return new File(f.getPath() + "." + extension);
    }
}
