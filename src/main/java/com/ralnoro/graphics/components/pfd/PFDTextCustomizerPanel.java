package com.ralnoro.graphics.components.pfd;

public class PFDTextCustomizerPanel extends javax.swing.JPanel {
}
