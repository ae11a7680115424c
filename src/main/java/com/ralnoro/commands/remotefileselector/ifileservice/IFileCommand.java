package com.ralnoro.commands.remotefileselector.ifileservice;

import com.ralnoro.commands.remotefileselector.RemoteFileCommand;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModel;

/**
 * Base of the commands that change the workspace server's files: reaches the file service of
 * the model's workspace, and lists the current folder again after a change.
 */
abstract class IFileCommand extends RemoteFileCommand {
	IFileCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	static IFileService fileService(RemoteFileServerModelInterface remoteModel) {
		return ((IFileServiceModel) remoteModel.getModel()).getWorkspace().FileService();
	}

	/**
	 * Lists the model's folder again and tells the selector to show it.
	 */
	void refreshed(RemoteFileServerModelInterface remoteModel) {
		remoteModel.refresh();
		changed(remoteModel, remoteModel.getPath());
	}
}
