package com.ralnoro.swing.visuals.remotefileselector2;

/**
 * Decides whether the selector dialog may close with the current selection, and what to tell the
 * user.
 */
public interface FileSelectionValidatorInterface {

	public FileSelectionValidationInfo validate(FileSelectionInfo info);
}
