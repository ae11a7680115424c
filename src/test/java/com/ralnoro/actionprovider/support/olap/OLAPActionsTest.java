/*
 * Fires the OLAP actions of a table view the way its popup menus do. Each test builds an
 * OLAPTableView over a new OLAPDataSet, asks the provider for the actions of a header, title or
 * cell filter, picks one by action type and runs it, then checks row labels, counts or column
 * names. The expected values come from the data a new OLAPDataSet holds, and each step starts from
 * the state the step before it left. The last test applies the selector and export commands
 * directly.
 */
package com.ralnoro.actionprovider.support.olap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.commands.dataselectors.AdvancedFilterSelectorCommandFacade;
import com.ralnoro.commands.dataselectors.FilterAndRankSelectorCommand;
import com.ralnoro.commands.olap.OLAPExportToExcelCommand;
import com.ralnoro.storage.olap.embedded.OLAPDataSet;
import com.ralnoro.swing.visuals.olaptableview.OLAPTableView;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.Action;

import org.junit.Test;

/**
 * The OLAP actions of the table view's popup menus, run as the menus run them.
 */
public class OLAPActionsTest
{
    private final SwingActionProvider provider = new SwingActionProvider();
    private OLAPTableView view;

    /**
     * Returns the first offered action whose type equals type, or null. A null result means the
     * action is left out of the menu, while a non-null action with isEnabled false is offered but
     * disabled.
     */
    private SwingAction find(ActionSupportFilter filter, String type)
    {
        ActionList actions = provider.getActions(filter);
        for (Iterator it = actions.getActions().iterator(); actions != null && it.hasNext();)
        {
            SwingAction action = (SwingAction)it.next();
            if (type.equals(action.getActionType()))
                return action;
        }
        return null;
    }

    /**
     * The assertion names the action type and fails both when the action is not offered and when
     * it is disabled, so actionPerformed runs only on an enabled action. The event takes the view
     * as its source and the type as its command.
     */
    private void run(ActionSupportFilter filter, String type)
    {
        SwingAction action = find(filter, type);
        assertTrue(type + " offered and enabled", action != null && action.isEnabled());
        action.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, type));
    }

    private ActionSupportFilter row(int level, int row)
    {
        return view.getHeaderFilter(OLAPTableView.ROW_HEADER_AREA, view.getOLAPRowHeader().getElementAt(level, row));
    }

    private ActionSupportFilter column(int level, int column)
    {
        return view.getHeaderFilter(OLAPTableView.COLUMN_HEADER_AREA, view.getOLAPColumnHeader().getElementAt(level, column));
    }

    private String rowLabel(int row)
    {
        return view.getOLAPModel().getRowLabel(row).toString();
    }

    @Test
    public void headerAndTitleActionsChangeTheView() throws Exception
    {
        view = new OLAPTableView(new OLAPDataSet());
        view.setActionProvider(provider);

        // Drilling down on the first row header puts a child member in the first row. Drilling up
        // from the level-1 title brings the parent back.
        run(row(0, 0), "DRILL_DOWN_ACTION");
        assertEquals("Laptop", rowLabel(0));
        run(view.getTitleFilter(1, 0), "DRILL_UP_ACTION");
        assertEquals("Hardware", rowLabel(0));

        // Expanding the second row header raises the row count from 2 to 4, and collapsing it
        // brings the count back to 2. The title's expand-all and collapse-all then give 6 rows and
        // 2 rows.
        run(row(0, 1), "EXPAND_ACTION");
        assertEquals(4, view.getRowCount());
        assertEquals("Office", rowLabel(2));
        run(row(0, 1), "COLLAPSE_ACTION");
        assertEquals(2, view.getRowCount());
        run(view.getTitleFilter(1, 0), "EXPAND_ALL_ACTION");
        assertEquals(6, view.getRowCount());
        run(view.getTitleFilter(1, 0), "COLLAPSE_ALL_ACTION");
        assertEquals(2, view.getRowCount());

        run(view.getTitleFilter(1, 0), "SORT_DESCENDING_ACTION");
        assertEquals("Software", rowLabel(0));
        run(view.getTitleFilter(1, 0), "SORT_ASCENDING_ACTION");
        assertEquals("Hardware", rowLabel(0));

        // Isolating the third column member leaves 2 columns. The steps after this one work on
        // that narrower layout.
        run(column(0, 2), "ISOLATE_MEMBER_ACTION");
        assertEquals(2, view.getColumnCount());
        assertEquals("2005.Sales", view.getColumnName(0));

        // Column names join the outer and the inner member with a dot, so moving the measure in
        // and out turns 2005.Units into Units.2005. MOVE_ACTION on the outer column hierarchy then
        // leaves one column and row labels such as Hardware.Units.
        run(column(1, 0), "MOVE_MEASURE_IN_ACTION");
        assertEquals("2005.Units", view.getColumnName(0));
        run(column(1, 0), "MOVE_OUT_ACTION");
        assertEquals("Units.2005", view.getColumnName(0));
        run(column(0, 0), "MOVE_ACTION");
        assertEquals(1, view.getColumnCount());
        assertEquals("Hardware.Units", rowLabel(0));
    }

    @Test
    public void actionsThatDoNotApplyAreLeftOutOrDisabled() throws Exception
    {
        view = new OLAPTableView(new OLAPDataSet());
        view.setActionProvider(provider);
        // a measure neither drills nor isolates; the top level does not drill up
        assertNull(find(column(1, 0), "DRILL_DOWN_ACTION"));
        assertFalse(find(column(1, 0), "ISOLATE_MEMBER_ACTION").isEnabled());
        assertNull(find(view.getTitleFilter(0, 0), "DRILL_UP_ACTION"));
        // the only hierarchy of the rows does not move away, the outer one of the columns does not move out
        assertFalse(find(row(0, 0), "MOVE_ACTION").isEnabled());
        assertNull(find(column(0, 0), "MOVE_OUT_ACTION"));
        // the copy of a cell needs the cell
        assertFalse(find(view.getActionSupportFilter(OLAPTableView.DATA_CELL_AREA, -1, 0), "COPY_ACTION").isEnabled());
        assertTrue(find(view.getActionSupportFilter(OLAPTableView.DATA_CELL_AREA, 0, 0), "COPY_ACTION").isEnabled());
        // the cell menu shows its items' names as words
        assertEquals("Export to Excel",
            find(view.getActionSupportFilter(OLAPTableView.DATA_CELL_AREA, 0, 0), "EXPORT_TO_EXCEL_ACTION").getValue(Action.NAME));
    }

    @Test
    public void selectorActionsAreNamedInTheLocaleOfTheSupport()
    {
        // Only the support object is needed here, because its locale decides the names that
        // newActionInstance gives the selector actions.
        SwingOLAPTableViewSupport support = new SwingOLAPTableViewSupport(SwingAction.class);
        support.setLocale(Locale.GERMAN);
        assertEquals("Filtern...", support.newActionInstance(SwingOLAPTableViewSupport.ROW_HEADER_AREA,
            "FILTER_SELECTOR_ACTION").getValue(Action.NAME));
        assertEquals("Filtern und Rangfolge...", support.newActionInstance(SwingOLAPTableViewSupport.ROW_HEADER_AREA,
            "FILTER_AND_RANK_SELECTOR_ACTION").getValue(Action.NAME));
    }

    @Test
    public void selectorsAndExportWorkOnTheDataSet() throws Exception
    {
        OLAPDataSet dataSet = new OLAPDataSet();
        view = new OLAPTableView(dataSet);

        // Ranks the first row header level by the Sales measure and keeps the top 1. The view is
        // built on the same data set, so its rows show the result.
        FilterAndRankSelectorCommand rank = new FilterAndRankSelectorCommand();
        rank.setModel(dataSet);
        rank.setTupleElement(view.getOLAPRowHeader().getElementAt(0, 0));
        rank.setCount(1);
        rank.setMeasureUniqueName("[Measures].[Sales]");
        rank.apply(dataSet);
        assertEquals("Software", rowLabel(0));
        assertEquals(1, view.getRowCount());

        // Filters the same level down to the two named members, which then show in the order
        // given.
        AdvancedFilterSelectorCommandFacade filter = new AdvancedFilterSelectorCommandFacade("Filter", "SwingAction");
        filter.setModel(dataSet);
        filter.setTupleElement(view.getOLAPRowHeader().getElementAt(0, 0));
        filter.setMemberUniqueNames(new String[] { "[Product].[Hardware].[Laptop]", "[Product].[Software]" });
        filter.apply(dataSet);
        assertEquals("Laptop", rowLabel(0));
        assertEquals("Software", rowLabel(1));

        // The export writes to a temporary file that is deleted when the JVM exits. The test reads
        // the file back as UTF-8 and checks it for HTML table cells.
        File file = File.createTempFile("olap", ".xls");
        file.deleteOnExit();
        OLAPExportToExcelCommand export = new OLAPExportToExcelCommand("Export", "SwingAction");
        export.setTable(view);
        export.setFile(file);
        export.execute(view);
        String html = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(html, html.contains("<th>2004.Sales</th>") && html.contains("<tr><th>Laptop</th><td>$460</td>"));
    }
}
