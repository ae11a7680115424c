package com.ralnoro.graphics.components.pfd;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

class MultiLineToolTipUI extends BasicToolTipUI {

/**
 * One instance serves every tool tip because createUI always returns it, so the only per-tip state
 * is in the shared pfdtext.
 */
static MultiLineToolTipUI sharedInstance = new MultiLineToolTipUI();
private static PFDText          pfdtext;
private int                     xPadding = 3;

// constructor
public MultiLineToolTipUI() {
    
    super();
    pfdtext = new PFDText();
    pfdtext.setMultiline(true);
    pfdtext.setHorizontalAlignment(1);
    pfdtext.setVerticalAlignment(1);

} // end of constructor 

// method to allow a single instance of this UI to be shared among many components of the same type
public static ComponentUI createUI(JComponent c) {

    return sharedInstance;

} // end of createUI()

// this method will paint our multi-line tool tips
public void paint(Graphics g, JComponent c) {

    Point   loc = c.getLocation();
    Insets  insets = c.getInsets();

    // set the location of the tool tip text
    pfdtext.setLocation(loc.x + xPadding + insets.left, loc.y + insets.top);
    pfdtext.forceUpdate();
    
    // paint the text
    pfdtext.paint((Graphics2D)g);
    
} // end of paint()

/**
 * Loads the tip's text, font, colour and wrap width into pfdtext, and paint then draws whatever
 * this call left there. A null tip text gives 0x0; otherwise c must be a PFDMultiLineToolTip.
 * Example: a 100x30 text with insets of 2 on every side gives 110x34, since padding 3 is added on
 * the left and on the right.
 */
public Dimension getPreferredSize(JComponent c) {

    // get the tip text out of the parent
    String  tipText = ((JToolTip)c).getTipText();

    if (tipText == null)
        return new Dimension(0, 0);

    // retrieve the maximum width from the parent
    PFDMultiLineToolTip tip =(PFDMultiLineToolTip)c;

    pfdtext.setText(tip.getTipText());
    pfdtext.setFont(tip.getFont());
    pfdtext.setForeground(tip.getForeground());
    pfdtext.setWrapWidth(tip.getMaxWidth());
    pfdtext.forceUpdate();
    Insets  insets = ((PFDMultiLineToolTip)c).getInsets();
    Dimension dim = pfdtext.getSize();
    dim.width += insets.left + insets.right + 2 * xPadding;
    dim.height += insets.top + insets.bottom;
    return dim;

} // end of getPreferredSize

public Dimension getMinimumSize(JComponent c) {

    return getPreferredSize(c);

} // end of getMinimumSize()

public Dimension getMaximumSize(JComponent c) {

    return getPreferredSize(c);

} // end of getMaximumSize()


} // end of MultiLineToolTipUI
