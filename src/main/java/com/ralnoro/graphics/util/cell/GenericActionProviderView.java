package com.ralnoro.graphics.util.cell;

import com.ralnoro.actionprovider.ActionProviderViewInterface;

/**
 * Presents a cell to the action provider as the viewer of its actions: the cell is the unique id,
 * its support type is the one of the OLAP table view (the cell offers the same actions), and
 * every action is visible. The action strategies place their dialogs over the viewer (a
 * Component), so the view stands in the cell: the cell is its parent.
 */
public class GenericActionProviderView extends java.awt.Component implements ActionProviderViewInterface {
	private static final long serialVersionUID = 1L;
	private final transient Object cell;

	public GenericActionProviderView( Object cell ) {
		this.cell = cell;
	}

	public java.awt.Container getParent() {
		return cell instanceof java.awt.Container ? (java.awt.Container) cell : null;
	}

	public Object getUniqueId() {
		return cell;
	}

	public String getActionSupportType() {
		return "OLAP_TABLEVIEW_SUPPORT";
	}

	public boolean isActionVisible( String actionType, String areaType ) {
		return true;
	}
}
