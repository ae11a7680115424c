/*
 * Answers existence and file-type questions about server paths for the pickers. It uses a
 * workspace given directly, or one fetched on first use from a data provider by logical server
 * name.
 */
package com.ralnoro.swing.visuals;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceAdapterSupport;
import com.ralnoro.util.FileValidatorInterface;

public class IFileValidator implements FileValidatorInterface {
	private static final String RB_KEY = "IFilePicker."; //$NON-NLS-1$
	protected PromptDataProviderInterface dataProvider;
	protected String logicalServerName;
	private IWorkspace workspace;
	/**
	 * Set before the first fetch, so a fetch that fails or yields null is never retried.
	 */
	private boolean attemptedWorkspaceFetch;

	public IFileValidator(PromptDataProviderInterface dp, String logicalServerName) {
		this.dataProvider = dp;
		this.logicalServerName = logicalServerName;
	}
	
	public IFileValidator(IWorkspace ws) {
		this.workspace = ws;
	}
	
	/**
	 * Returns the type reported by the file service; when the service has none but the path is a
	 * folder, returns "Folder". Returns null when no workspace is available.
	 */
	public String getFileType(String path) {
		if (getWorkspace() != null) {
			String fileType = IFileServiceAdapterSupport.getFileType(this.workspace, null, null, path);
			if (fileType == null) {
				if (RemoteFileModelsUtil.isAFolder(this.workspace, path)) {
					fileType = "Folder";
				}
			}
			return fileType;
		}
		return null;
	}

	public boolean isFileExisiting(String fileName) {
		if (getWorkspace() != null) {
			return (DataSourceUtil.isExistingFile(this.workspace,fileName));
		}
		return false;
	}
	
	/**
	 * On the first call without a workspace, a missing server name or provider, a connection error
	 * or a null result throws IllegalStateException. Later calls then return null, which the
	 * callers here treat as an unknown type or a missing file.
	 */
	private IWorkspace getWorkspace() {
		if (workspace != null) {
			return workspace;
		}
		
		//Avoid attempting fetch workspace again if we already tried.
		if (attemptedWorkspaceFetch) {
			return workspace;
		}
	
		if (workspace == null) {
			attemptedWorkspaceFetch = true; //Tried to fetch
			if (logicalServerName == null || dataProvider == null) {
				throw new IllegalStateException(RB.getStringResource(
						RB_KEY, "errorGettingServer.ex.txt")); //$NON-NLS-1$
			}
			try {
				workspace = dataProvider.getIWorkspace(logicalServerName);
			} catch (ServerConnectionException e) {
				IllegalStateException ex = new IllegalStateException(RB
						.getStringResource(RB_KEY,
								"errorGettingServer.ex.txt")); //$NON-NLS-1$
				ex.initCause(e);
				throw ex;
			} 
		}
		if (workspace == null) {
			throw new IllegalStateException(RB.getStringResource(RB_KEY,
					"nullWorkspace.ex.txt")); //$NON-NLS-1$
		}
		return workspace;
	}
}
