/*
 * Gives a table view popup menus on its data cells and column header. installListeners adds one
 * mouse listener to both the table and its header, and uninstallListeners removes it from the same
 * two components. On a popup trigger, showPopup works out whether the click came from the table or
 * the header. It then asks the TableView for the menu of that area at the clicked row and column,
 * and shows the menu at the mouse point.
 */
package com.ralnoro.swing.visuals.tableview;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.JTableHeader;

/**
 * The UI delegate of a table view: the basic table look and behaviour, plus the popup menus of
 * the table view's action provider on the data cells and the column header.
 */
public class BasicTableViewUI extends BasicTableUI
{
    private MouseListener popupListener;
    /**
     * Holds the header the listener was added to, so that uninstallListeners removes it from that
     * header even if the table has been given a different header since.
     */
    private JTableHeader popupHeader;

    public static ComponentUI createUI(JComponent c)
    {
        return new BasicTableViewUI();
    }

    protected void installListeners()
    {
        super.installListeners();
        popupListener = new MouseAdapter()
        {
            // Press and release both go to showPopup because isPopupTrigger is true on press on
            // some platforms and on release on others.
            public void mousePressed(MouseEvent e)
            {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                showPopup(e);
            }
        };
        table.addMouseListener(popupListener);
        // The table may have no header; then only data cell popups are installed.
        popupHeader = table.getTableHeader();
        if (popupHeader != null)
            popupHeader.addMouseListener(popupListener);
    }

    protected void uninstallListeners()
    {
        table.removeMouseListener(popupListener);
        if (popupHeader != null)
            popupHeader.removeMouseListener(popupListener);
        popupHeader = null;
        popupListener = null;
        super.uninstallListeners();
    }

    private void showPopup(MouseEvent e)
    {
        if (!e.isPopupTrigger() || e.isConsumed() || !(table instanceof TableView))
            return;
        TableView view = (TableView) table;
        if (!view.isPopupMenuEnabled())
            return;
        Point p = e.getPoint();
        JPopupMenu menu;
        if (e.getSource() == table)
        {
            int row = table.rowAtPoint(p);
            int column = table.columnAtPoint(p);
            // A popup on a row that is not selected first selects that row, so the menu's actions
            // act on the row clicked. If the point is right of the last column, columnAtPoint
            // gives -1 and the clamp selects column 0 instead. If the point is below the last row,
            // row is -1, the selection is left alone, and -1 goes to getPopupMenu.
            if (row >= 0 && !table.isRowSelected(row))
                table.changeSelection(row, Math.max(column, 0), false, false);
            menu = view.getPopupMenu(TableView.DATA_CELL_AREA, row, column);
        }
        else
        {
            // A row of -1 stands for the header. The column is a view index, which
            // getActionSupportFilter converts to a model column.
            menu = view.getPopupMenu(TableView.COLUMN_HEADER_AREA, -1, table.columnAtPoint(p));
        }
        if (menu != null)
        {
            menu.show(e.getComponent(), p.x, p.y);
            // The event is consumed only when a menu was shown, so a trigger with no actions
            // passes on to other listeners.
            e.consume();
        }
    }
}
