package com.ralnoro.graphics.components.pfd;

public class PFDImageFileFilter extends javax.swing.filechooser.FileFilter {
}
