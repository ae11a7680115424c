/*
 * A read-only, unfocusable, transparent JTextArea drawn with the look and feel's label font and
 * colour, so it reads as a label that can wrap. getPreferredSize measures the wrapped height at
 * the current or minimum wrap width and then lets a preferred span size override either side.
 * getMinimumSize narrows that width to the minimum wrap width. setLinkedComponent makes a click
 * focus that component and also records it as the accessible LABEL_FOR target.
 */
package com.ralnoro.swing.visuals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.View;

/**
 * A label whose text can wrap over several lines. It wraps at the width it is given, and at no
 * less than the minimum wrap width. A preferred span size with a non-negative width or height
 * fixes that side; a negative one leaves it to the text. The linked component is the one the label
 * describes: clicking the label gives it the focus.
 */
public class LabelView extends JTextArea
{
    /**
     * A side of -1 means unset; for example (200, -1) fixes the width at 200 and leaves the height
     * to the wrapped text.
     */
    private Dimension preferredSpanSize = new Dimension(-1, -1);
    private int minimumWrapWidth;
    private Component labelFor;
    private Component linkedComponent;

    public LabelView(String text)
    {
        super(text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder());
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
        addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (linkedComponent != null && linkedComponent.isEnabled())
                    linkedComponent.requestFocusInWindow();
            }
        });
    }

    public void setPreferredSpanSize(Dimension size)
    {
        // The size is copied, so the caller changing its Dimension later does not alter the
        // layout; null resets both sides to -1.
        preferredSpanSize = size != null ? new Dimension(size) : new Dimension(-1, -1);
        revalidate();
    }

    public void setMinimumWrapWidth(int width)
    {
        minimumWrapWidth = width;
        revalidate();
    }

    public void setLinkedComponent(Component component)
    {
        linkedComponent = component;
        setLabelFor(component);
    }

    public Component getLinkedComponent()
    {
        return linkedComponent;
    }

    /**
     * Names the component this label describes, for assistive technologies.
     */
    public void setLabelFor(Component component)
    {
        Component old = labelFor;
        labelFor = component;
        AccessibleContext ac = getAccessibleContext();
        if (ac != null)
        {
            // The old LABEL_FOR relation goes first so the set never names two components. Only an
            // Accessible component gets a new relation, so passing null just clears it.
            AccessibleRelation previous = ac.getAccessibleRelationSet().get(AccessibleRelation.LABEL_FOR);
            if (previous != null)
                ac.getAccessibleRelationSet().remove(previous);
        }
        if (ac != null && component instanceof javax.accessibility.Accessible)
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, component));
        firePropertyChange("labelFor", old, component);
    }

    public Component getLabelFor()
    {
        return labelFor;
    }

    public Dimension getPreferredSize()
    {
        Dimension natural = super.getPreferredSize();
        int width = natural.width;
        int height = natural.height;
        if (getLineWrap())
        {
            Insets insets = getInsets();
            // Before the first layout the width is 0, so the natural width is used. A width of 300
            // with a minimum wrap width of 400 wraps at 400.
            int wrapWidth = getWidth() > 0 ? getWidth() : natural.width;
            if (minimumWrapWidth > 0)
                wrapWidth = Math.max(wrapWidth, minimumWrapWidth);
            View view = getUI().getRootView(this);
            // Laying the root view out at the usable width with unbounded height makes its Y span
            // the height of the wrapped lines. The floor of 1 keeps the width positive when the
            // insets exceed the wrap width.
            view.setSize(Math.max(wrapWidth - insets.left - insets.right, 1), Integer.MAX_VALUE);
            width = wrapWidth;
            height = (int) Math.ceil(view.getPreferredSpan(View.Y_AXIS)) + insets.top + insets.bottom;
        }
        if (preferredSpanSize.width >= 0)
            width = preferredSpanSize.width;
        if (preferredSpanSize.height >= 0)
            height = preferredSpanSize.height;
        return new Dimension(width, height);
    }

    public Dimension getMinimumSize()
    {
        Dimension d = getPreferredSize();
        // Preferred width 500 and minimum wrap width 200 give a minimum width of 200; a negative
        // minimum wrap width counts as 0. The height stays the preferred height.
        return new Dimension(Math.min(d.width, Math.max(minimumWrapWidth, 0)), d.height);
    }
}
