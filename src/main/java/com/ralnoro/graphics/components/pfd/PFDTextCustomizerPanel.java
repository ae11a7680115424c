/*
 * Edits one PFDText primitive through a titled panel with two rows: a text field, and a colour
 * swatch beside a "..." button. The panel is the action listener of both controls. Enter in the
 * field writes the field's text into the primitive. The button opens a colour chooser, and its
 * choice becomes the primitive's foreground and the swatch's background. Detaching the panel runs
 * removeNotify, which writes any text that still differs from the primitive's, so typing never
 * confirmed with Enter is kept.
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
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Edits a text primitive: its text (applied on Enter and when the dialog closes) and its colour. */
public class PFDTextCustomizerPanel extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;

    public static final String RB_KEY = "PFDTextCustomizerPanel.";

    PFDText text;
    JTextField textField;
    JLabel colorPreview;
    JButton colorButton;

    public PFDTextCustomizerPanel(PFDText text) {
        this.text = text;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        JPanel textPanel = new JPanel(new BorderLayout());
        JLabel textLabel = new JLabel(RB.getStringResource(RB_KEY, "text.txt"));
        // Both row labels get the same fixed width of 100 pixels, so the field and the swatch
        // start at the same x and the two rows line up.
        textLabel.setPreferredSize(new Dimension(100, textLabel.getPreferredSize().height));
        textField = new JTextField(text.getText(), 16);
        textField.addActionListener(this);
        textPanel.add(textLabel, BorderLayout.WEST);
        textPanel.add(textField, BorderLayout.CENTER);
        JPanel colorPanel = new JPanel(new BorderLayout());
        JLabel colorLabel = new JLabel(RB.getStringResource(RB_KEY, "color.txt"));
        colorLabel.setPreferredSize(new Dimension(100, colorLabel.getPreferredSize().height));
        colorPreview = new JLabel();
        // A JLabel paints its background only when opaque, so without this line the swatch would
        // never show the colour.
        colorPreview.setOpaque(true);
        colorPreview.setBorder(new BevelBorder(BevelBorder.LOWERED));
        colorPreview.setBackground(text.getForeground());
        colorButton = new JButton("...");
        // The width is set to the button's own preferred height, which keeps the "..." button
        // square whatever the look and feel makes its height.
        colorButton.setPreferredSize(new Dimension(colorButton.getPreferredSize().height,
                colorButton.getPreferredSize().height));
        colorButton.addActionListener(this);
        JPanel preview = new JPanel(new BorderLayout());
        preview.add(colorPreview, BorderLayout.CENTER);
        preview.add(colorButton, BorderLayout.EAST);
        colorPanel.add(colorLabel, BorderLayout.WEST);
        colorPanel.add(preview, BorderLayout.CENTER);
        add(textPanel);
        add(Box.createRigidArea(new Dimension(0, 5)));
        add(colorPanel);
        setBorder(new TitledBorder(new EtchedBorder(), RB.getStringResource(RB_KEY, "label.txt")));
    }

    /** The text typed and not applied with Enter is applied when the dialog closes. */
    public void removeNotify() {
        // The text is written only when it differs, so closing after Enter, or without any edit,
        // does not set the same text on the primitive again.
        if (!textField.getText().equals(text.getText())) {
            text.setText(textField.getText());
        }
        // The parent's removeNotify runs last, after the text is saved, while the field still
        // holds what the user typed.
        super.removeNotify();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == textField) {
            text.setText(textField.getText());
        } else if (e.getSource() == colorButton) {
            Color c = JColorChooser.showDialog(this, RB.getStringResource(RB_KEY, "color.txt"), text.getForeground());
            // showDialog returns null when the chooser is cancelled; the primitive and the swatch
            // then keep their old colour.
            if (c != null) {
                text.setForeground(c);
                colorPreview.setBackground(c);
            }
        }
    }
}
