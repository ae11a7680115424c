/*
 * Builds an OLAP table view over an embedded sample data set inside a packed frame, then checks in
 * one pass on the event dispatch thread: its headers, formatted cells, per-member cell renderers,
 * keyboard actions, and a drill state panel linked to the same data set. check runs every step in
 * order and shares the data set, view and drill state through fields, because later steps start
 * from the selection and drill position that earlier ones leave. perform fires an action from the
 * view's action map directly, and findButton searches the drill state's component tree for a link
 * by its text.
 */
package com.ralnoro.swing.visuals.olaptableview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.storage.olap.embedded.OLAPDataSet;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;

/**
 * An OLAP data set shown in the table view: headers, cells, keyboard navigation and paging,
 * and the drill state with its links.
 */
public class OLAPTableViewTest
{
    /**
     * Set by check, which builds a fresh data set, view and drill state each time it runs.
     */
    private OLAPDataSet dataSet;
    private OLAPTableView view;
    private OLAPDrillState drillState;

    @Test
    public void showsTheDataSetNavigatesAndDrillsBackUpFromTheDrillState() throws Exception
    {
        // invokeAndWait runs the Swing work on the event dispatch thread and blocks the test until
        // it ends; an exception thrown there reaches the test wrapped in an
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run()
            {
                try
                {
                    check();
                }
                catch (Exception e)
                {
                    // Runnable.run cannot throw checked exceptions, so they are wrapped in an
                    // unchecked one to leave the event thread.
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private void check() throws Exception
    {
        dataSet = new OLAPDataSet();
        SwingActionProvider provider = new SwingActionProvider();
        view = new OLAPTableView(dataSet);
        view.setActionProvider(provider);
        // Once the view sits in a scroll pane inside a packed frame, the OLAP column and row
        // headers are expected in the scroll pane's header viewports.
        JScrollPane scrollPane = new JScrollPane(view);
        JFrame frame = new JFrame();
        frame.getContentPane().add(scrollPane);
        frame.pack();
        assertTrue(scrollPane.getColumnHeader().getView() instanceof OLAPColumnHeader);
        assertTrue(scrollPane.getRowHeader().getView() instanceof OLAPRowHeader);

        // columns: 2004/2005 x Sales/Units; rows: Hardware, Software
        assertEquals(4, view.getColumnCount());
        // Four columns come from two years times two measures, and the column header has two
        // levels: years above measures.
        assertEquals(2, view.getRowCount());
        assertEquals(2, view.getOLAPColumnHeader().getMaxLevelCount());
        assertEquals("2005", view.getOLAPColumnHeader().getElementAt(0, 2).getLabel());
        // For the level-0 element above column 1, the span is reported as 0 and 1, the two columns
        // under the first year.
        assertEquals(0, view.getOLAPColumnHeader().getSpan(0, 1)[0]);
        assertEquals(1, view.getOLAPColumnHeader().getSpan(0, 1)[1]);
        assertEquals("Units", view.getOLAPColumnHeader().getElementAt(1, 3).getLabel());
        assertEquals("Software", view.getOLAPRowHeader().getElementAt(0, 1).getLabel());
        // Cells come back already formatted: currency for Sales, a plain number for Units.
        assertEquals("$1,326", view.getValueAt(0, 0));
        assertEquals("306", view.getValueAt(1, 3));

        // a renderer set for the sales of the product categories paints only those cells
        TableCellRenderer salesOfCategories = new DefaultTableCellRenderer();
        // Column 2 is a 2005 Sales column and column 3 a Units column, so only column 2 gets this
        // renderer.
        view.getCellRendererManager().setCellRenderer(new String[][] { { "Product", "Product", "Category" } }, "Sales",
            salesOfCategories);
        assertSame(salesOfCategories, view.getCellRenderer(1, 2));
        assertNotSame(salesOfCategories, view.getCellRenderer(1, 3));

        // keyboard navigation and paging through the OLAP actions of the UI
        view.changeSelection(0, 0, false, false);
        // Starting from cell 0,0, each action moves from wherever the previous one left the
        // selection.
        perform("selectNextColumn");
        assertEquals(1, view.getSelectedColumn());
        perform("selectNextRow");
        assertEquals(1, view.getSelectedRow());
        perform("selectFirstRow");
        assertEquals(0, view.getSelectedRow());
        perform("selectLastColumn");
        assertEquals(3, view.getSelectedColumn());
        // From the last column of row 0, next column cell wraps to column 0 of the next row.
        perform("selectNextColumnCell");
        assertEquals(1, view.getSelectedRow());
        assertEquals(0, view.getSelectedColumn());

        // the drill state follows a drill down and drills back up from its link
        drillState = new OLAPDrillState();
        // The drill state shares the view's action provider and data set.
        drillState.setActionProvider(provider);
        drillState.setIncludeAllMember(true);
        drillState.setModel(dataSet);
        dataSet.drillDown(view.getOLAPRowHeader().getElementAt(0, 0));
        // contentsChanged is called directly so the drill state picks up the drill down before its
        // links are searched.
        drillState.contentsChanged(null);
        assertEquals("Laptop", view.getOLAPRowHeader().getElementAt(0, 0).getLabel());
        // Clicking the All Products link drills back up, which restores Hardware as the first row
        // and the row count of two.
        AbstractButton allProducts = findButton(drillState, "All Products");
        allProducts.doClick();
        assertEquals("Hardware", view.getOLAPRowHeader().getElementAt(0, 0).getLabel());
        assertEquals(2, view.getRowCount());

        // null installs a new default provider and rebuilds one panel per hierarchy
        drillState.setLabelType(1);
        drillState.setActionProvider(null);
        assertEquals(2, drillState.getComponentCount());
        // Disposing the frame releases its native window resources.
        frame.dispose();
    }

    private void perform(String key)
    {
        // Calls the bound action directly instead of sending keystrokes, so focus and input maps
        // play no part.
        view.getActionMap().get(key).actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, key));
    }

    /**
     * Depth-first search that returns the first button whose text matches exactly, or null if no
     * button matches.
     */
    private static AbstractButton findButton(Container container, String text)
    {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton)children[i]).getText()))
                return (AbstractButton)children[i];
            // A container that does not match is searched recursively; a nested match returns at
            // once, otherwise the loop goes on to the next sibling.
            if (children[i] instanceof Container)
            {
                AbstractButton found = findButton((Container)children[i], text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
