/*
 * Look-and-feel delegate for OLAPTableView that keeps the base table view setup and then rebinds
 * the standard table navigation keys to OLAP-aware actions. installUI records the component before
 * delegating to the base class, and installKeyboardActions reads that recorded table to reach its
 * action map.
 */
package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.swing.visuals.tableview.BasicTableViewUI;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class BasicOLAPTableViewUI extends BasicTableViewUI
{
	/**
	 * Set only by installUI, so it stays null until the delegate is installed on a component.
	 */
	protected OLAPTableView table;
	/**
	 * creates the ui
	 */
	public static ComponentUI createUI(JComponent c)
	{
		// A fresh instance is returned for each component because the delegate keeps a per-table
		// reference in its table field.
		return new BasicOLAPTableViewUI();
	}
	/**
	 * installs the ui
	 */
	public void installUI(JComponent c)
	{
		// The cast throws ClassCastException if this delegate is installed on anything other than
		// an OLAPTableView.
		table = (OLAPTableView)c;
		super.installUI(c);
	}
	/**
	 * installs the OLAP navigation actions into the action map
	 */
	protected void installKeyboardActions() 
	{
		// The base actions are installed first, so each put below replaces the entry of the same
		// key rather than being overwritten.
		super.installKeyboardActions();
		ActionMap am = table.getActionMap();
        // The first two arguments mirror the key name as column and row steps, e.g. (1, 0) for
        // next column and (0, -1) for previous row; the fourth flag is set only for the
        // ExtendSelection keys, the third and fifth only for the Cell keys.
        am.put("selectNextColumn", new OLAPNavigationalAction(1, 0, false, false, false));
        am.put("selectPreviousColumn", new OLAPNavigationalAction(-1, 0, false, false, false));
        am.put("selectNextRow", new OLAPNavigationalAction(0, 1, false, false, false));
        am.put("selectPreviousRow", new OLAPNavigationalAction(0, -1, false, false, false));
        am.put("selectNextColumnExtendSelection", new OLAPNavigationalAction(1, 0, false, true, false));
        am.put("selectPreviousColumnExtendSelection", new OLAPNavigationalAction(-1, 0, false, true, false));
        am.put("selectNextRowExtendSelection", new OLAPNavigationalAction(0, 1, false, true, false));
        am.put("selectPreviousRowExtendSelection", new OLAPNavigationalAction(0, -1, false, true, false));
        // Flags in order are set for ExtendSelection keys, for the down, last or right direction,
        // for up/down and row keys, and for first/last keys.
        am.put("scrollUpChangeSelection", new OLAPPagingAction(false, false, true, false));
        am.put("scrollDownChangeSelection", new OLAPPagingAction(false, true, true, false));
        am.put("selectFirstColumn", new OLAPPagingAction(false, false, false, true));
        am.put("selectLastColumn", new OLAPPagingAction(false, true, false, true));
        am.put("scrollUpExtendSelection", new OLAPPagingAction(true, false, true, false));
        am.put("scrollDownExtendSelection", new OLAPPagingAction(true, true, true, false));
        am.put("selectFirstColumnExtendSelection", new OLAPPagingAction(true, false, false, true));
        am.put("selectLastColumnExtendSelection", new OLAPPagingAction(true, true, false, true));
        am.put("selectFirstRow", new OLAPPagingAction(false, false, true, true));
        am.put("selectLastRow", new OLAPPagingAction(false, true, true, true));
        am.put("selectFirstRowExtendSelection", new OLAPPagingAction(true, false, true, true));
        am.put("selectLastRowExtendSelection", new OLAPPagingAction(true, true, true, true));
        am.put("selectNextColumnCell", new OLAPNavigationalAction(1, 0, true, false, true));
        am.put("selectPreviousColumnCell", new OLAPNavigationalAction(-1, 0, true, false, true));
        am.put("selectNextRowCell", new OLAPNavigationalAction(0, 1, true, false, true));
        am.put("selectPreviousRowCell", new OLAPNavigationalAction(0, -1, true, false, true));
        // Orientation is read once here, so in right-to-left layouts the left keys get the forward
        // direction flag; a later orientation change does not rebind these keys.
        if (table.getComponentOrientation().isLeftToRight())
        {
            am.put("scrollLeftChangeSelection", new OLAPPagingAction(false, false, false, false));
            am.put("scrollRightChangeSelection", new OLAPPagingAction(false, true, false, false));
            am.put("scrollLeftExtendSelection", new OLAPPagingAction(true, false, false, false));
            am.put("scrollRightExtendSelection", new OLAPPagingAction(true, true, false, false));
        } else
        {
            am.put("scrollLeftChangeSelection", new OLAPPagingAction(false, true, false, false));
            am.put("scrollRightChangeSelection", new OLAPPagingAction(false, false, false, false));
            am.put("scrollLeftExtendSelection", new OLAPPagingAction(true, true, false, false));
            am.put("scrollRightExtendSelection", new OLAPPagingAction(true, false, false, false));
        }
	}	
}
