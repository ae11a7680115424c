/*
 * Static Swing helpers that keep no state between calls. Labels mark their mnemonic with '&' and
 * use "&&" for a plain ampersand. getLabelWithoutMnemonic strips the marks and getMnemonic finds
 * the marked character, and setLabelAndMnemonicOnAction puts both on an action as NAME and
 * MNEMONIC_KEY. The other helpers look up KeyEvent codes by field name, walk window owners up to a
 * JFrame, center windows, enable whole component trees and build titled group borders.
 */
package com.ralnoro.swing.visuals.util;

import com.ralnoro.actionprovider.BaseAction;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Swing helpers: key codes by name, labels with a mnemonic marked by '&amp;' ("&amp;&amp;" is a
 * plain ampersand), placing windows, finding the frame of a component.
 */
public class Util
{
    /**
     * The KeyEvent code of a key name such as "VK_R".
     *
     * @throws IllegalArgumentException if KeyEvent has no such key
     */
    public static int getKeyMapping(String keyName)
    {
        try
        {
            // The name must match a public static field of KeyEvent exactly, so "VK_R" works and
            // "R" does not.
            Field field = KeyEvent.class.getField(keyName);
            return field.getInt(null);
        }
        catch (Exception e)
        {
            // A missing field, a field that is not an int and a null name all end up here, and the
            // cause is dropped.
            throw new IllegalArgumentException("Unknown key: " + keyName);
        }
    }

    public static String getLabelWithoutMnemonic(String text)
    {
        if (text == null)
            return null;
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // A '&' keeps the character after it and drops itself, so "&File" gives "File" and
            // "A&&B" gives "A&B"; a '&' at the very end is kept.
            if (c == '&' && i + 1 < text.length())
            {
                i++;
                c = text.charAt(i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * The character after the first single '&amp;', or 0 if the text marks none.
     */
    public static char getMnemonic(String text)
    {
        if (text != null)
        {
            // The loop stops one character short, so a trailing '&' never counts as a mark.
            for (int i = 0; i < text.length() - 1; i++)
            {
                if (text.charAt(i) == '&')
                {
                    // A doubled "&&" is skipped as a pair, so "A&&B&C" gives 'C' and not '&'.
                    if (text.charAt(i + 1) != '&')
                        return text.charAt(i + 1);
                    i++;
                }
            }
        }
        return 0;
    }

    public static void setLabelAndMnemonicOnAction(BaseAction action, String text)
    {
        action.putValue(Action.NAME, getLabelWithoutMnemonic(text));
        char mnemonic = getMnemonic(text);
        // Zero means there is no mark, and then any MNEMONIC_KEY already on the action stays as it
        // was.
        if (mnemonic != 0)
            action.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.getExtendedKeyCodeForChar(mnemonic)));
    }

    public static JFrame getParentFrame(Component component)
    {
        Window window = component != null ? SwingUtilities.getWindowAncestor(component) : null;
        // Climbing the owners lets a dialog owned by a frame resolve to that frame; the result is
        // null when no owner is a JFrame.
        while (window != null && !(window instanceof JFrame))
            window = window.getOwner();
        return (JFrame) window;
    }

    /**
     * Centers the window over the component, or over the screen if there is none.
     */
    public static void centerOver(Window window, Component over)
    {
        Dimension size = window.getSize();
        Rectangle bounds;
        if (over != null && over.isShowing())
            bounds = new Rectangle(over.getLocationOnScreen(), over.getSize());
        else
            bounds = new Rectangle(new Point(0, 0), Toolkit.getDefaultToolkit().getScreenSize());
        // For example, an owner at (100, 50) of size 400x300 and a window of 200x100 give a
        // location of (200, 150).
        window.setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
    }

    public static void centerOverWindow(Window window, Component over)
    {
        // Centers over the whole window that holds the component rather than over the component
        // itself; a Window or null is passed through unchanged.
        centerOver(window, over instanceof Window || over == null ? over : SwingUtilities.getWindowAncestor(over));
    }

    public static void setEnabledOnContainer(Container container, boolean enabled)
    {
        container.setEnabled(enabled);
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            // Swing components are Containers, so most children take the recursive branch, and
            // that branch also calls setEnabled on the child itself.
            if (children[i] instanceof Container)
                setEnabledOnContainer((Container) children[i], enabled);
            else
                children[i].setEnabled(enabled);
        }
    }

    /**
     * A titled etched border with the given inner margins.
     */
    public static Border getGroupBoxBorder(String title, int top, int left, int bottom, int right)
    {
        return BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title),
                BorderFactory.createEmptyBorder(top, left, bottom, right));
    }
}
