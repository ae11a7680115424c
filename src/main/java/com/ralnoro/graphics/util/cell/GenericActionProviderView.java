package com.ralnoro.graphics.util.cell;

import com.ralnoro.actionprovider.ActionProviderViewInterface;

/**
 * Presents a cell to the action provider as the viewer of its actions: the cell is the unique id,
 * its support type is the one of the OLAP table view (the cell offers the same actions), and
 * every action is visible.
 */
public class GenericActionProviderView implements ActionProviderViewInterface {
	private final Object cell;

	public GenericActionProviderView( Object cell ) {
		this.cell = cell;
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
