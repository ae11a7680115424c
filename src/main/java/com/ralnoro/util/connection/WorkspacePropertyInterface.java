package com.ralnoro.util.connection;

import com.ralnoro.iom.SAS.IWorkspace;

/**
 * A bean that works on a workspace server session, its workspace property.
 */
public interface WorkspacePropertyInterface {

	public IWorkspace getWorkspace();

	public void setWorkspace(IWorkspace workspace);
}
