package com.ralnoro.swing.visuals.remotefileselector2;

import java.util.List;

/**
 * The state of the selector dialog when the user accepts: the panel, the selected items, the
 * text of the name field, whether items that do not exist may be chosen, and the dialog type
 * (0 open, 1 save, 2 OK).
 */
public class FileSelectionInfo {

	private BaseRemoteFileSelectorPanel panel;
	private List selections;
	private String nameFieldText;
	private boolean allowNonExistentSelections;
	private int dialogType;

	public BaseRemoteFileSelectorPanel getPanel() {
		return panel;
	}

	public void setPanel(BaseRemoteFileSelectorPanel panel) {
		this.panel = panel;
	}

	public List getSelections() {
		return selections;
	}

	public void setSelections(List selections) {
		this.selections = selections;
	}

	public String getNameFieldText() {
		return nameFieldText;
	}

	public void setNameFieldText(String nameFieldText) {
		this.nameFieldText = nameFieldText;
	}

	public boolean isAllowNonExistentSelections() {
		return allowNonExistentSelections;
	}

	public void setAllowNonExistentSelections(boolean allowNonExistentSelections) {
		this.allowNonExistentSelections = allowNonExistentSelections;
	}

	public int getDialogType() {
		return dialogType;
	}

	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}
}
