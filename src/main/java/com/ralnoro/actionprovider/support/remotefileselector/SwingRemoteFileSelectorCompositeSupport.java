package com.ralnoro.actionprovider.support.remotefileselector;

import com.ralnoro.actionprovider.support.BaseSwingActionProviderCompositeSupport;

/**
 *  Container for actions/commands that can be executed in the RemoteFileSelector 
 *  component.
 *
 */
public abstract class SwingRemoteFileSelectorCompositeSupport extends BaseSwingActionProviderCompositeSupport implements RemoteFileSelectorAreaInterface {
	static final String RB_KEY = "SwingRemoteFileSelectorCompositeSupport.";
	/**
	 * Constructor.
	 */
	public SwingRemoteFileSelectorCompositeSupport(Class actionClass) {
		super(actionClass);
	}

	/**
	 * Here we instantiate support class instances and add them to the
	 * vector of composite support class instances.
	 */
	protected void addSupportClassInstances() {
		// Support classes are named here by string rather than referenced as classes, so the
		// compiler does not check these package and class names.
		addSupport("com.ralnoro.actionprovider.support.remotefileselector.SwingRemoteFileSelectorSupport2");
		addSupport("com.ralnoro.actionprovider.support.tableview.SwingRemoteFileSelectorTableViewSupport");
	}

}
