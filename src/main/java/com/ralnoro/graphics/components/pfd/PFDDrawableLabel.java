/*
 * Paints a line-style sample for use as a Swing list cell renderer: the stored string selects a
 * label and a stroke, the label is drawn at the left, and a horizontal line runs from just past it
 * to the right edge. getListCellRendererComponent stores the cell's text and the list's colors on
 * this one instance, and paintComponent reads only that stored state.
 */
package com.ralnoro.graphics.components.pfd;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Line2D;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class PFDDrawableLabel extends JComponent implements ListCellRenderer 
{
    public static final String RB_KEY = "PFDDrawableLabel."; 

    String drawable;
    Line2D line;
    String label;
    
    public PFDDrawableLabel()
    {
        // Opaque is correct because paintComponent fills the whole area with the background color
        // before drawing.
        setOpaque(true);            // We will paint background
        setDoubleBuffered(true);
    }
    
    public String getDrawable() 
    {
	    return this.drawable;
    }
    
    public void setDrawable(String drawable)
    {
	    this.drawable = drawable;
    }
    
    public Dimension getPreferredSize()
    {
	    return new Dimension(80, 20);
    }
    
    /**
     * A single-entry dash array repeats, so 5-pixel dashes alternate with 5-pixel gaps.
     */
    static final float dash[] = { 5.0f };
    
    public void paintComponent(Graphics g)
    {
        Graphics2D g2d = (Graphics2D) g;
    
        super.paintComponent(g2d);
        g2d.setColor(getBackground());
        g2d.fillRect(0, 0, getWidth(), getHeight());
        g2d.setColor(getForeground());

        
	    // Each branch sets label, line and stroke together; "No Line" sets no stroke and clears
	    // line, so only the text is drawn.
	    if (this.drawable.equals("Solid Line")) {
	        this.label = RB.getStringResource(RB_KEY, "solid.txt");
	        this.line = new Line2D.Double();
            g2d.setStroke(new BasicStroke(1.0f));
	    }
	    else if (this.drawable.equals("Dashed Line")) {
	        this.label = RB.getStringResource(RB_KEY, "dashed.txt");
	        this.line = new Line2D.Double();
	        BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, 
	                                    			BasicStroke.JOIN_MITER, 
	                                    			1.0f, dash, 0.0f);  
	        g2d.setStroke(dashed);
	    }
	    else if (this.drawable.equals("No Line")) {
	        this.label = RB.getStringResource(RB_KEY, "none.txt");
	        this.line = null;
	    }
	    else if (this.drawable.equals("Line 1")) {
	        this.label = "1";
	        this.line = new Line2D.Double();
            g2d.setStroke(new BasicStroke(1.0f));
	    }
	    else if (this.drawable.equals("Line 2")) {
	        this.label = "2";
	        this.line = new Line2D.Double();
            g2d.setStroke(new BasicStroke(2.0f));
	    }
	    else if (this.drawable.equals("Line 3")) {
	        this.label = "3";
	        this.line = new Line2D.Double();
            g2d.setStroke(new BasicStroke(3.0f));
	    }
	    else if (this.drawable.equals("Line 4")) {
	        this.label = "4";
	        this.line = new Line2D.Double();
            g2d.setStroke(new BasicStroke(4.0f));
	    }
	    TextLayout layout = new TextLayout(this.label, getFont(), new FontRenderContext(null, false, false));

		// Centers the text vertically; for example, height 20, ascent 11 and descent 3 give offset
		// 3, so the baseline lands at 14.
		float offset = (getHeight() - layout.getAscent() - layout.getDescent()) / 2;
		double labelWidth = layout.getBounds().getWidth();
		layout.draw(g2d, 5, offset + layout.getAscent());
		if (this.line != null) {
   			// The line starts 5 pixels past the label's right end; a label drawn at x 5 with width
   			// 10 starts it at 20, and it ends at 75 for the preferred width 80, at height 10.
   			line.setLine(5 + labelWidth + 5, getHeight() / 2, getWidth() - 5, getHeight() / 2);  	
   			g2d.draw(line);
		}
    }
        
   
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        String s = value.toString();
        setDrawable(s);
        
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        // The same component is returned for every cell, so the text and colors set just above
        // decide what the next paint shows.
        return this;
    }


}
