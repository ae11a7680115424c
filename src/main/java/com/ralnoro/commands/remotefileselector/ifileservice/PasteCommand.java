/*
 * Moves each buffered entry with the workspace file service's RenameFile, from its own folder and
 * name to the target folder under the same name. The target is the current path, or the drillable
 * node at the given index inside it. Afterwards the folder is listed again.
 */
package com.ralnoro.commands.remotefileselector.ifileservice;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

import java.util.List;

/**
 * Moves the cut entries of the paste buffer into the folder of the given (model) row, or into
 * the current folder when the row is no folder (or -1); the buffer is emptied.
 */
public class PasteCommand extends IFileCommand {
	public static final String RB_KEY = "PasteCommand.";

	private SortableTableModelAdapter tableModel;
	/**
	 * A model row, not a view row: it goes to getNodeAt unconverted, and -1 means no row.
	 */
	private int index = -1;

	public PasteCommand(String name, String actionClass) {
		super(name, actionClass);
	}

	public void execute(Object source) {
		contentsChanged = false;
		if (tableModel == null) {
			return;
		}
		RemoteFileServerModelInterface remoteModel = (RemoteFileServerModelInterface) tableModel.getModel();
		List pasteBuffer = remoteModel.getPasteBuffer();
		if (pasteBuffer == null || pasteBuffer.isEmpty()) {
			return;
		}
		String target = remoteModel.getPath();
		RemoteFileMetadataInterface targetNode = index >= 0 ? remoteModel.getNodeAt(index) : null;
		if (targetNode != null && targetNode.isDrillable()) {
			target = remoteModel.combineDirectoryPathAndFileName(target, targetNode.getName());
		}
		try {
			// A GenericError stops the loop, so entries before it have already moved and the rest
			// stay where they were.
			for (int i = 0; i < pasteBuffer.size(); i++) {
				RemoteFileMetadataInterface node = (RemoteFileMetadataInterface) pasteBuffer.get(i);
				fileService(remoteModel).RenameFile(remoteModel.combineDirectoryPathAndFileName(node.getPath(), node.getName()),
						remoteModel.combineDirectoryPathAndFileName(target, node.getName()));
			}
		} catch (GenericError ge) {
			throw new IllegalArgumentException(ge.getMessage());
		} finally {
			// The finally block clears the buffer and refreshes even after a failure. A contents
			// change is therefore reported before the IllegalArgumentException leaves execute.
			remoteModel.clearPasteBuffer();
			refreshed(remoteModel);
		}
	}

	public void setTableModel(SortableTableModelAdapter tableModel) {
		this.tableModel = tableModel;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
