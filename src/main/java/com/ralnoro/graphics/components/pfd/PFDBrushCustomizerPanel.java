/*
 * A Swing panel that edits the fill color of one PFDBrush. It shows a labelled preview swatch
 * beside a "..." button that opens a color chooser, and a chosen color is written straight into
 * the brush and shown in the swatch. The constructor builds the layout and then copies the brush's
 * current color into the swatch.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A panel used to customize a PFDBrush.
 *
 * @see PFDBrush
 */
public class PFDBrushCustomizerPanel extends JPanel implements ActionListener{
    /**
     * Passed with each text suffix ("color.txt", "fill.txt", "colorDialog.txt") to look up this
     * panel's strings.
     */
    public static final String RB_KEY = "PFDBrushCustomizerPanel.";

    /**
     * The brush being edited; a confirmed color is set on it at once, with no separate apply step.
     */
    PFDBrush brush;
    JLabel fillColorPreview;
    JButton fillColor;

    public PFDBrushCustomizerPanel(PFDBrush brush) {
        this.brush = brush;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        JPanel fillPanel1 = new JPanel(new BorderLayout());                          
        JLabel fillColorLabel = new JLabel(RB.getStringResource(RB_KEY, "color.txt"));
        fillColorLabel.setPreferredSize(new Dimension( 100, fillColorLabel.getPreferredSize().height));
        JPanel fillColorPanel = new JPanel(new BorderLayout());
        fillColorPreview = new JLabel();
        fillColorPreview.setOpaque(true);
        fillColorPreview.setBorder(new BevelBorder(BevelBorder.LOWERED));
        fillColor = new JButton("...");
        // Makes the button square by setting its width to its own preferred height.
        fillColor.setPreferredSize(new Dimension( fillColor.getPreferredSize().height, fillColor.getPreferredSize().height));
        fillColor.addActionListener(this);
        fillColorPanel.add(fillColorPreview,BorderLayout.CENTER);
        fillColorPanel.add(fillColor,BorderLayout.EAST);
        fillPanel1.add(fillColorLabel,BorderLayout.WEST);
        fillPanel1.add(fillColorPanel,BorderLayout.CENTER);
        add(fillPanel1);
        add(Box.createRigidArea(new Dimension(0,5)));
        setBorder(new TitledBorder(new EtchedBorder(), RB.getStringResource(RB_KEY,"fill.txt")));
        // Must run after fillColorPreview is created, since it sets that label's background.
        setDefaultValues();
    }

    private void setDefaultValues() {
        // The preview was made opaque, so this background color is what the swatch shows.
        fillColorPreview.setBackground(brush.getColor());
    }

    public void actionPerformed (ActionEvent e) {
        // The chooser opens on the brush's current color and blocks until the user closes it.
        Color newColor = JColorChooser.showDialog(this,
            RB.getStringResource(RB_KEY, "colorDialog.txt"), brush.getColor());
        // the dialog returns null when cancelled
        if (newColor == null) {
            return;
        }
        // Brush and preview are updated together so the swatch keeps matching the brush.
        brush.setColor(newColor);
        fillColorPreview.setBackground(newColor);
    }

}
