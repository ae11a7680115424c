/*
 * Assembles an information services selector from two supports named by fully qualified class
 * name: the remote file toolbar and filter support, and a table view support whose data cell order
 * list starts empty.
 */
package com.ralnoro.actionprovider.support.remotefileselector2;

import com.ralnoro.actionprovider.support.BaseSwingActionProviderCompositeSupport;

public class SwingInformationServicesSelectorCompositeSupport extends BaseSwingActionProviderCompositeSupport implements RemoteFileSelectorAreaInterface {

	static final String RB_KEY = "SwingRemoteFileSelectorCompositeSupport.";
    
    public SwingInformationServicesSelectorCompositeSupport(Class actionClass) {
        super(actionClass);
    }
    
	protected void addSupportClassInstances() {
		addSupport("com.ralnoro.actionprovider.support.remotefileselector2.SwingRemoteFileSelectorSupport");
		addSupport("com.ralnoro.actionprovider.support.remotefileselector2.SwingInformationServicesSelectorTableViewSupport");
	}
}
