package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

/**
 * The default selection validator of the selector dialog. The dialog closes when the selected
 * items suit the selection mode. Otherwise the name typed in the name field decides: a folder
 * name opens that folder (unless folders are chosen), a name that does not exist is refused when
 * the dialog does not allow it, and a save over an existing file asks first.
 */
public class FileSelectionValidator implements FileSelectionValidatorInterface {

	private static final String RB_KEY = "RemoteFileSelector.";

	public FileSelectionValidationInfo validate(FileSelectionInfo info) {
		FileSelectionValidationInfo result = new FileSelectionValidationInfo();
		BaseRemoteFileSelectorPanel panel = info.getPanel();
		int mode = panel.getSelectionMode();

		if (RemoteFileVisualsUtil.hasValidSelectionDependingOnSelectionMode(info.getSelections(), mode)) {
			result.setCloseDialog(true);
			return result;
		}

		String name = info.getNameFieldText() == null ? "" : info.getNameFieldText().trim();
		if (name.length() == 0) {
			// With nothing named, a folder chooser returns the folder shown.
			result.setCloseDialog(mode == BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY);
			return result;
		}

		String[] fileInfo = panel.getFileInfoForName(name);
		boolean exists = fileInfo[0] != null;
		boolean folder = exists && "FOLDER".equalsIgnoreCase(fileInfo[0]);
		if (folder && mode == BaseRemoteFileSelectorPanel.FILES_ONLY) {
			BaseRemoteFileModelInterface model = panel.getModel();
			model.setLocation(fileInfo[1]);
			if (panel.filePanel != null) {
				panel.filePanel.setSelectionTextInNameField(false);
			}
			return result;
		}
		if (!exists && !info.isAllowNonExistentSelections()) {
			result.setMessagesType(1);
			result.addMessage(MessageFormat.format(RB.getStringResource(RB_KEY, "fileNotFound.txt"), new Object[] {name}));
			if (panel.filePanel != null) {
				result.setFocusComponent(panel.filePanel.getFileNameField());
				result.setSelectComponent(panel.filePanel.getFileNameField());
			}
			return result;
		}
		if (exists && !folder && info.getDialogType() == 1) {
			result.setMessagesType(0);
			result.setIconType(JOptionPane.WARNING_MESSAGE);
			result.setTitle(RB.getStringResource(RB_KEY, "confirmSaveTitle.txt"));
			result.addMessage(MessageFormat.format(RB.getStringResource(RB_KEY, "replaceFile.txt"), new Object[] {name}));
			return result;
		}
		result.setCloseDialog(true);
		return result;
	}
}
