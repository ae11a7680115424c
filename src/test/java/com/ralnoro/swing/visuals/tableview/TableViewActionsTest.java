/*
 * Checks the sort actions a TableView gets from its action provider for a model implementing
 * SortableInterface. The tests cover which actions a cell area offers, how their enabled state
 * follows the model's sort state, and how an action order list and hidden actions narrow what the
 * column header area offers. Each test builds its own view. The list is fetched again after
 * sorting before the changed enabled states are checked.
 */
package com.ralnoro.swing.visuals.tableview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionOrderList;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.table.SortableInterface;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The sort actions a table view offers through its action provider (TABLEVIEW_SUPPORT), as the
 * column pickers and chart tables use them.
 */
public class TableViewActionsTest
{
    /** A table model sorting its rows by one column. */
    static class SortableModel extends DefaultTableModel implements SortableInterface
    {
        /**
         * The last sort request; empty arrays mean unsorted, and the clear action is disabled in
         * that state.
         */
        String[] columns = new String[0];
        int[] directions = new int[0];
        /**
         * A copy of the initial row vectors, kept so each sort can start from the order b, a, c.
         */
        Vector original;

        SortableModel()
        {
            super(new Object[][] { { "b" }, { "a" }, { "c" } }, new Object[] { "name" });
            original = new Vector(dataVector);
        }

        /**
         * Restores the original rows first, then sorts by the first column only. Direction 0 keeps
         * sign 1 (ascending) and any other value flips it, so a descending request gives cba.
         * Empty arrays leave the original order, which is how clearing gives bac.
         */
        public void sort(String[] c, int[] d)
        {
            columns = c;
            directions = d;
            dataVector.clear();
            dataVector.addAll(original);
            if (c.length > 0)
            {
                final int sign = d[0] == 0 ? 1 : -1;
                Collections.sort(dataVector, new Comparator()
                {
                    public int compare(Object x, Object y)
                    {
                        return sign * ((String) ((Vector) x).get(0)).compareTo((String) ((Vector) y).get(0));
                    }
                });
            }
            // Notifies listeners such as the view that all rows changed.
            fireTableDataChanged();
        }

        public String[] getSortedColumns() { return columns; }
        public int[] getSortedDirections() { return directions; }
        public boolean isSortAllowed() { return true; }
        public boolean isColumnSortable(String column) { return true; }
    }

    /**
     * Returns null when the type is not offered.
     */
    private static SwingAction find(ActionList list, String type)
    {
        for (int i = 0; i < list.size(); i++)
        {
            SwingAction a = (SwingAction) list.getActions().get(i);
            if (type.equals(a.getActionType()))
                return a;
        }
        return null;
    }

    private static String rows(SortableModel m)
    {
        return "" + m.getValueAt(0, 0) + m.getValueAt(1, 0) + m.getValueAt(2, 0);
    }

    @Test
    public void sortActionsSortAndFollowTheSortState()
    {
        SortableModel model = new SortableModel();
        TableView view = new TableView(model);
        ActionList actions = view.getActionProvider().getActions(view.getActionSupportFilter("DATA_CELL_AREA", 0, 0));

        // The cell area offers the ascending, descending and clear actions.
        assertEquals(3, actions.size());
        assertTrue(find(actions, "SORT_COLUMN_ASCENDING_ACTION").isEnabled());
        assertFalse("nothing to clear yet", find(actions, "CLEAR_SORT_ACTION").isEnabled());

        find(actions, "SORT_COLUMN_DESCENDING_ACTION").actionPerformed(new ActionEvent(view, 0, "sort"));
        assertEquals("cba", rows(model));

        actions = view.getActionProvider().getActions(view.getActionSupportFilter("DATA_CELL_AREA", 0, 0));
        assertFalse("already sorted descending", find(actions, "SORT_COLUMN_DESCENDING_ACTION").isEnabled());
        find(actions, "CLEAR_SORT_ACTION").actionPerformed(new ActionEvent(view, 0, "clear"));
        // The cleared model is back in its original order.
        assertEquals("bac", rows(model));
    }

    @Test
    public void orderListAndHiddenActionsChooseWhatIsOffered()
    {
        TableView view = new TableView(new SortableModel());
        ActionOrderList order = new ActionOrderList("ROOT_NAME", 2);
        order.add("CLEAR_SORT_ACTION");
        order.add("SORT_COLUMN_ASCENDING_ACTION");
        order.setEnabledIfEmpty(false);
        // The order list is applied to the header area only; with setEnabledIfEmpty(false) it
        // offers the two listed actions, in list order.
        view.getActionProvider().setActionOrderList("TABLEVIEW_SUPPORT", order, view, "COLUMN_HEADER_AREA");

        List offered = view.getActionProvider().getActions(view.getActionSupportFilter("COLUMN_HEADER_AREA", -1, 0)).getActions();
        assertEquals(2, offered.size());
        assertEquals("CLEAR_SORT_ACTION", ((SwingAction) offered.get(0)).getActionType());

        view.setActionVisible("CLEAR_SORT_ACTION", "COLUMN_HEADER_AREA", false);
        view.setActionVisible("SORT_COLUMN_ASCENDING_ACTION", "COLUMN_HEADER_AREA", false);
        // Once every action is hidden the provider returns null, not an empty list; an unknown
        // area returns null as well.
        assertNull("an empty area offers no list", view.getActionProvider().getActions(view.getActionSupportFilter("COLUMN_HEADER_AREA", -1, 0)));
        assertNull("unknown area", view.getActionProvider().getActions(view.getActionSupportFilter("TOOLBAR_AREA", -1, 0)));
    }
}
