/*
 * Builds a vertical form of three labelled rows that edit a PFDPen in place: a style combo box, a
 * width combo box, and a color preview with a "..." button that opens a color chooser. The
 * constructor lays out the rows, then copies the pen's current values into the controls. The panel
 * listens to its own combo boxes and button, and actionPerformed writes each change straight back
 * to the pen, with no separate apply step. Style is mapped between the combo strings and the
 * integer codes 0 (no line), 1 (solid) and 2 (dashed), and width is the combo index plus one.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 *<p>
 *PFDPenCustomizerPanel is used to set properties of a PFDPen object
 *using gui components.
 *<p>
 */
public class PFDPenCustomizerPanel extends JPanel implements ActionListener {
	public static final String RB_KEY = "PFDPenCustomizerPanel."; //$NON-NLS-1$
	/**
	 * The pen being shown and edited; every user change is written to this object directly.
	 */
	PFDPen pen = null;

	JComboBox	lineStyle		= null;
	JComboBox	lineWidth		= null;

	JLabel	lineColorPreview= null;
	JButton	lineColor		= null;

	/**
	 * Constructor.
	 * 
	 * @param pen
	 *            The PFDPen used to define the line style, color and width for
	 *            this object.
	 */
	public PFDPenCustomizerPanel(PFDPen pen) {
		this.pen = pen;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// Line Style
		JPanel linePanel1 = new JPanel(new BorderLayout());
		JLabel lineStyleLabel = new JLabel(RB.getStringResource(RB_KEY, "style.txt")); //$NON-NLS-1$
		// Each row label gets a fixed width of 100 so that the three controls start at the same
		// horizontal position.
		lineStyleLabel.setPreferredSize(new Dimension(100, lineStyleLabel
				.getPreferredSize().height));
		// The item order here does not follow the style codes, because style is matched by string;
		// these exact strings must stay identical to those in setDefaultValues and
		// actionPerformed.
		String[] lineStyles = { "Solid Line", "Dashed Line", "No Line" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		lineStyle = new JComboBox(lineStyles);
		lineStyle.setRenderer(new PFDDrawableLabel());
		lineStyle.addActionListener(this);
		linePanel1.add(lineStyleLabel, BorderLayout.WEST);
		linePanel1.add(lineStyle, BorderLayout.CENTER);

		// Line Width
		JPanel linePanel2 = new JPanel(new BorderLayout());
		JLabel lineWidthLabel = new JLabel(RB.getStringResource(RB_KEY, "width.txt")); //$NON-NLS-1$
		lineWidthLabel.setPreferredSize(new Dimension(100, lineWidthLabel
				.getPreferredSize().height));
		String[] lineWidths = { "Line 1", "Line 2", "Line 3", "Line 4" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		lineWidth = new JComboBox(lineWidths);
		lineWidth.setRenderer(new PFDDrawableLabel());
		lineWidth.addActionListener(this);
		linePanel2.add(lineWidthLabel, BorderLayout.WEST);
		linePanel2.add(lineWidth, BorderLayout.CENTER);

		// Line Colour
		JPanel linePanel3 = new JPanel(new BorderLayout());
		JLabel lineColorLabel = new JLabel(RB.getStringResource(RB_KEY, "color.txt")); //$NON-NLS-1$
		lineColorLabel.setPreferredSize(new Dimension(100, lineColorLabel
				.getPreferredSize().height));

		JPanel lineColorPanel = new JPanel(new BorderLayout());
		lineColorPreview = new JLabel();
		// A JLabel is not opaque by default and would not paint the background color used as the
		// preview.
		lineColorPreview.setOpaque(true);
		lineColorPreview.setBorder(new BevelBorder(BevelBorder.LOWERED));

		lineColor = new JButton("..."); //$NON-NLS-1$
		// The button's height is used for both dimensions, which gives a square button beside the
		// preview.
		lineColor.setPreferredSize(new Dimension(lineColor.getPreferredSize().height,
				lineColor.getPreferredSize().height));
		lineColor.addActionListener(this);

		lineColorPanel.add(lineColorPreview, BorderLayout.CENTER);
		lineColorPanel.add(lineColor, BorderLayout.EAST);

		linePanel3.add(lineColorLabel, BorderLayout.WEST);
		linePanel3.add(lineColorPanel, BorderLayout.CENTER);

		add(linePanel1);
		add(Box.createRigidArea(new Dimension(0, 5)));
		add(linePanel2);
		add(Box.createRigidArea(new Dimension(0, 5)));
		add(linePanel3);

		add(Box.createRigidArea(new Dimension(0, 5)));

		setBorder(new TitledBorder(new EtchedBorder(), RB.getStringResource(RB_KEY, "line.txt"))); //$NON-NLS-1$

		// This runs after the listeners are attached, so setting the selections can trigger
		// actionPerformed, which writes the same values back to the pen.
		setDefaultValues();
	}

	private void setDefaultValues() {
		// A style code other than 0, 1 or 2 leaves the combo on its first item, "Solid Line",
		// without changing the pen.
		switch (pen.getStyle()) {
			case 0:
				lineStyle.setSelectedItem("No Line"); //$NON-NLS-1$
				break;
			case 1:
				lineStyle.setSelectedItem("Solid Line"); //$NON-NLS-1$
				break;
			case 2:
				lineStyle.setSelectedItem("Dashed Line"); //$NON-NLS-1$
				break;
			default:
				break;
		}
		lineWidth.setSelectedIndex((int) pen.getLineWidth() - 1);
		lineColorPreview.setBackground(pen.getColor());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity and checked in separate ifs, so each event updates only
		// the control that fired it.
		if (e.getSource() == lineColor) {
			Color newColor = JColorChooser.showDialog(this,
					RB.getStringResource(RB_KEY, "colorDialog.txt"), pen.getColor()); //$NON-NLS-1$
			// A cancelled dialog returns null and keeps the current color
			if (newColor != null) {
				pen.setColor(newColor);
				lineColorPreview.setBackground(newColor);
			}
		}

		if (e.getSource() == lineWidth) {
			int w = lineWidth.getSelectedIndex();
			pen.setLineWidth(w + 1);
		}
		if (e.getSource() == lineStyle) {
			// A selected string that matches none of the three leaves the pen's style unchanged.
			String s = (String) lineStyle.getSelectedItem();
			if (s.equals("Solid Line")) { //$NON-NLS-1$
				pen.setStyle(1);
			}
			if (s.equals("Dashed Line")) { //$NON-NLS-1$
				pen.setStyle(2);
			}
			if (s.equals("No Line")) { //$NON-NLS-1$
				pen.setStyle(0);
			}
		}
	}

}
