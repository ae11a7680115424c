/*
 * Table view support that keeps all behaviour of the remote file table view except the data cell
 * action order, which it replaces with an empty list.
 */
package com.ralnoro.actionprovider.support.remotefileselector2;

import com.ralnoro.actionprovider.ActionOrderList;
import com.ralnoro.actionprovider.util.remotefile2.SwingRemoteFileActionUtil;

public class SwingInformationServicesSelectorTableViewSupport extends SwingRemoteFileSelectorTableViewSupport implements SwingRemoteFileTableActionTypeKeysInterface, RemoteFileSelectorAreaInterface {
    
    private static SwingRemoteFileActionUtil util = null;

	static {
    		util = new SwingRemoteFileActionUtil();
    }


	static final String RB_KEY = "SwingRemoteFileSelectorTableViewSupport.";

    public SwingInformationServicesSelectorTableViewSupport(Class actionClass) {
        super(actionClass);
    }

    /*
     * Get the (empty) action order list for the data cell areas.
     */
    protected ActionOrderList getDataCellOrderList() {        
        // Replaces the parent's seven-entry list, so the parent's createDefaultActions still
        // registers the data cell actions but puts none of them in this area's order list.
        return new ActionOrderList("ROOT_NAME", 0);
    }
  
}
