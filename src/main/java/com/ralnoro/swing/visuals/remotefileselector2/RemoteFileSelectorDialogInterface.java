package com.ralnoro.swing.visuals.remotefileselector2;

/**
 * The dialog that shows a remote file selector panel.
 */
public interface RemoteFileSelectorDialogInterface {

	/**
	 * @return 0 open, 1 save, 2 OK
	 */
	public int getDialogType();

	public boolean isAllowNonExistentSelections();

	public void setAllowNonExistentSelections(boolean allowNonExistentSelections);

	public void setSelectionValidator(FileSelectionValidatorInterface selectionValidator);
}
