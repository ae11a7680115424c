/*
 * Lays out labels with fixed preferred sizes in a panel using AutoSizingGridLayout and checks the
 * sizes and positions that result. The cases are a stretched remainder row, hidden components with
 * an equal-share column partitioner, and an unstretched grid centred by gravity.
 */
package com.ralnoro.visuals;

import static org.junit.Assert.*;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

import com.ralnoro.visuals.adapters.EqualSpacePartitioner;

public class AutoSizingGridLayoutTest
{
    private static JLabel label(int w, int h)
    {
        JLabel l = new JLabel();
        l.setPreferredSize(new Dimension(w, h));
        return l;
    }

    @Test
    public void remainderRowIsOneBasedAndTakesTheExtraSpace()
    {
        JPanel p = new JPanel(null);
        AutoSizingGridLayout layout = new AutoSizingGridLayout(3, 1, 5, 5, true, true, true);
        layout.setRemainderRow(2);
        p.setLayout(layout);
        JLabel top = label(50, 10), middle = label(80, 20), bottom = label(60, 10);
        p.add(top);
        p.add(middle);
        p.add(bottom);
        // The width is that of the widest label, 80. The height is the three heights plus two
        // 5-pixel gaps: 10 + 20 + 10 + 10 = 50.
        assertEquals(new Dimension(80, 50), p.getPreferredSize());
        p.setSize(200, 150);
        p.doLayout();
        assertEquals(10, top.getHeight());
        // Remainder row 2 is the middle label: 150 less 10, 10 and two gaps of 5 leaves 120.
        assertEquals(120, middle.getHeight());
        assertEquals(150, bottom.getY() + bottom.getHeight());
        assertEquals(200, bottom.getWidth());
    }

    @Test
    public void hiddenComponentsTakeNoSpaceAndPartitionerSharesWidth()
    {
        JPanel p = new JPanel(null);
        AutoSizingGridLayout layout = new AutoSizingGridLayout(1, -1, 10, 0, true, true, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);
        layout.setColumnSpacePartitioner(new EqualSpacePartitioner(true));
        p.setLayout(layout);
        JLabel a = label(20, 10), hidden = label(500, 10), b = label(40, 10);
        hidden.setVisible(false);
        p.add(a);
        p.add(hidden);
        p.add(b);
        // 20 + 40 plus one 10-pixel gap gives 70; the 500-wide hidden label adds nothing.
        assertEquals(new Dimension(70, 10), p.getPreferredSize());
        p.setSize(110, 10);
        p.doLayout();
        // The 40 spare pixels of a 110 width are shared equally, so a gets 20 + 20 = 40 and b gets
        // 40 + 20 = 60, starting at 40 + 10 = 50.
        assertEquals(40, a.getWidth());
        assertEquals(60, b.getWidth());
        assertEquals(50, b.getX());
    }

    @Test
    public void unstretchedGridAndCellsFollowGravity()
    {
        JPanel p = new JPanel(null);
        AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 1, 0, 0, false, false, false);
        layout.setDefaultCellGravity(AutoSizingGridLayout.CENTER);
        layout.setGridGravity(AutoSizingGridLayout.CENTER);
        p.setLayout(layout);
        JLabel a = label(20, 10);
        p.add(a);
        p.setSize(100, 50);
        p.doLayout();
        // Centred in 100 by 50: x = (100 - 20) / 2 = 40 and y = (50 - 10) / 2 = 20.
        assertEquals(new java.awt.Rectangle(40, 20, 20, 10), a.getBounds());
    }
}
