/*
 * Assembles the remote file selector from two supports named by fully qualified class name: one
 * for the toolbar and filter areas, and one for the table's column header, data cell and drill
 * down areas.
 */
package com.ralnoro.actionprovider.support.remotefileselector2;

import com.ralnoro.actionprovider.support.BaseSwingActionProviderCompositeSupport;

public class SwingRemoteFileSelectorCompositeSupport extends BaseSwingActionProviderCompositeSupport implements RemoteFileSelectorAreaInterface {

	static final String RB_KEY = "SwingRemoteFileSelectorCompositeSupport.";
    
    public SwingRemoteFileSelectorCompositeSupport(Class actionClass) {
        super(actionClass);
    }
    
	protected void addSupportClassInstances() {
		addSupport("com.ralnoro.actionprovider.support.remotefileselector2.SwingRemoteFileSelectorSupport");
		addSupport("com.ralnoro.actionprovider.support.remotefileselector2.SwingRemoteFileSelectorTableViewSupport");
	}
}
