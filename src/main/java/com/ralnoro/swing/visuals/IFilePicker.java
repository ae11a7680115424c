/*
 * Holds one remote file or directory chosen on a SAS server as a FileLocationInterface, and keeps
 * it in step with the picker's text through getValue, setValue and setValueText. Typed text
 * becomes a location after the validator reports whether the path exists and whether the server
 * calls it a folder. Each location is then checked against the selection mode, the extension list
 * and, when enabled, existence before it replaces the current value and a value change fires. The
 * workspace comes from a constructor or is fetched lazily from the data provider by logical server
 * name. The browse panel is built once and reused until the file types change.
 */
package com.ralnoro.swing.visuals;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.models.FileLocation;
import com.ralnoro.models.FileLocationInterface;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.visuals.remotefileselector2.BaseRemoteFileSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.IFileServiceSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileSelectorDialog;
import com.ralnoro.text.Message;
import com.ralnoro.util.FileValidatorInterface;
import com.ralnoro.util.ListFactory;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IFilePicker displays an IFile selection panel that allows for
 * choosing of files or directories on a SAS server.
 */
public class IFilePicker extends BaseRemoteObjectPicker {

	private static final long serialVersionUID = -4266846382290931710L;

	public static final String RB_KEY = "IFilePicker."; //$NON-NLS-1$

	/**
	 * Selection mode values accepted by setSelectionMode; they are mapped one by one onto the
	 * BaseRemoteFileSelectorPanel constants rather than passed through.
	 */
	public static int FILES_AND_DIRECTORIES = 0;
	public static int FILES_ONLY = 1;
	public static int DIRECTORIES_ONLY = 2;

	
	/**
	 * Used both to fetch a workspace from dataProvider and as the server recorded in each
	 * FileLocation built from typed text.
	 */
	private String logicalServerName;
	private PromptDataProviderInterface dataProvider;
	/**
	 * Either given to a constructor or fetched once by getWorkspace and then kept.
	 */
	private IWorkspace workspace;
	/**
	 * Allowed extensions, with or without a leading dot; null or empty allows every file.
	 */
	private List fileTypes;

	private int selectionMode;

	private boolean validateExistence;

	/**
	 * The accepted value; it is only replaced by validateFileLocation or cleared to null.
	 */
	private FileLocationInterface fileLocation;
	/**
	 * When set, the browse panel is initialised from this model instead of from a workspace.
	 */
	private RemoteFileModel2Interface model;

	/**
	 * Answers existence and file-type questions; when null, non-empty typed text is ignored and
	 * existence checks reject a location without an error.
	 */
	private FileValidatorInterface validator;

	/**
	 * Cached browse panel; setFileTypes resets it to null so the next browse rebuilds it with the
	 * new filter.
	 */
	private IFileServiceSelectorPanel panel;
	
	/**
	 * Creates an IFile picker that gets the workspace of the given logical
	 * server from the data provider when it is needed.
	 * 
	 * @param validator
	 *            the validator, or null to create a default one.
	 * @param logicalServerName
	 *            the logical server name.
	 * @param dataProvider
	 *            the data provider to use to get server information.
	 */
	public IFilePicker(FileValidatorInterface validator, String logicalServerName, PromptDataProviderInterface dataProvider) {
		// init() runs inside this delegated call, before dataProvider is assigned, so a null
		// validator is not built there; it is built here once dataProvider is set.
		this(validator, logicalServerName, (RemoteFileModel2Interface)null);
		this.dataProvider = dataProvider;	
		if (this.validator == null && logicalServerName != null && dataProvider != null) {
			this.validator = new IFileValidator(dataProvider, logicalServerName);
		}
	}
	
	/**
	 * Creates an IFile picker with the specified iWorkspace.
	 * 
	 * @param workspace
	 *            the connection to the SAS server.
	 */
	public IFilePicker(IWorkspace workspace) {
		this(null, workspace);
	}

	/**
	 * The validator and workspace are assigned before init() so that init can build a default
	 * validator from the workspace.
	 */
	public IFilePicker(FileValidatorInterface validator, IWorkspace workspace) {
		this.validator = validator;
		this.workspace = workspace;
		init();
	}
	
	/**
	 * Creates an IFile picker using the specified remote file model.
	 * 
	 * @param validator the validator
	 * @param logicalServerName the server name
	 * @param model the remote file model.
	 */
	public IFilePicker(FileValidatorInterface validator, String logicalServerName, RemoteFileModel2Interface model) {
		this.validator = validator;
		this.logicalServerName = logicalServerName;
		this.model = model;
		init();
	}

	/**
	 * Runs from every constructor and builds a validator only when none was given, preferring the
	 * workspace over the data provider; it also sets the defaults of existence checking on and
	 * FILES_ONLY mode.
	 */
	protected void init() {
		super.init();
		if (validator == null) {
			if (workspace != null) {
				validator = new IFileValidator(workspace);
			} else if (dataProvider != null && logicalServerName != null) {
				validator = new IFileValidator(dataProvider, logicalServerName);
			}
		}
		validateExistence = true;
		selectionMode = FILES_ONLY;
	}

	/**
	 * Returns the cached workspace, or fetches it once from dataProvider and builds a validator
	 * from it if none exists yet. Each failure throws IllegalStateException when no generic error
	 * handler is set; otherwise it is reported through handleError and null is returned, so
	 * callers must check for null.
	 */
	private IWorkspace getWorkspace() {
		if (workspace == null) {
			if (logicalServerName == null || dataProvider == null) {
				if (getGenericErrorHandler() == null) {
					throw new IllegalStateException(RB.getStringResource(
							RB_KEY, "errorGettingServer.ex.txt"));
				}
				handleError(new Message(Strings.padSingleQuotesForMessage(
						RB.getStringResource(RB_KEY,
								"errorGettingServer.ex.txt"))));
				return workspace;
			}

			try {
				workspace = dataProvider.getIWorkspace(logicalServerName);
				if (validator == null) {
					validator = new IFileValidator(workspace);
				}
			} catch (ServerConnectionException e) {
				if (getGenericErrorHandler() == null) {
					IllegalStateException ex = new IllegalStateException(
							RB.getStringResource(RB_KEY,
									"errorGettingServer.ex.txt"));
					ex.initCause(e);
					throw ex;
				}
				handleError(new Message(Strings.padSingleQuotesForMessage(e
								.getMessage())));
				return workspace;
			}
		}
		// Also reached when the data provider returned null for the server.
		if (workspace == null) {
			if (getGenericErrorHandler() == null) {
				throw new IllegalStateException(
						RB.getStringResource(RB_KEY, "nullWorkspace.ex.txt")); //$NON-NLS-1$
			}

			handleError(new Message(Strings.padSingleQuotesForMessage(RB
					.getStringResource(RB_KEY, "nullWorkspace.ex.txt")))); //$NON-NLS-1$
		}
		return workspace;
	}

	protected RemoteFileSelectorDialog getRemoteFileSelectorDialog(
			BaseRemoteFileSelectorPanel panel) {
		RemoteFileSelectorDialog dialog = super
				.getRemoteFileSelectorDialog(panel);
		// Mirrors validateExistence, so the dialog accepts only names that exist on the server
		// while existence is being checked.
		if (validateExistence) {
			dialog.setAllowNonExistentSelections(false);
		} else {
			dialog.setAllowNonExistentSelections(true);
		}
		return dialog;
	}

	protected BaseRemoteFileSelectorPanel getRemoteFileSelectorPanel() {
		// getValue may first parse the current text, so the panel starts from what the user typed.
		return getRemoteFileSelectorPanel((FileLocationInterface) getValue());
	}

	/**
	 * Copies the extension list and derives a start directory from the given location, dropping it
	 * when it cannot be confirmed to exist. It then either creates the panel or only moves the
	 * cached panel to that directory.
	 */
	private BaseRemoteFileSelectorPanel getRemoteFileSelectorPanel(
			FileLocationInterface fli) {
		Map fileTypes = new LinkedHashMap();
		List ft = getFileTypes();
		// The list is copied so that stripping dots below does not alter the list held in the
		// field.
		if (ft != null)
			ft = ListFactory.newList(ft);
		if (ft != null) {
			// strip off any leading '.'
			Iterator iter = ft.iterator();
			while (iter.hasNext()) {
				String type = (String)iter.next();
				// For example ".sas" becomes "sas", while "csv" is kept as is.
				if (type != null && type.charAt(0) == '.') {
					ft.set(ft.indexOf(type), type.substring(1));
				}
			}
		}

		// A null filter map is passed to the panel when there are no extensions; otherwise all of
		// them sit under one localized entry.
		if (ft == null || ft.isEmpty()) {
			fileTypes = null;
		} else {
			fileTypes.put(RB.getStringResource(RB_KEY, "allTypes.txt",
					getLocale()), ft);
		}

		String startDir = ""; //$NON-NLS-1$
		boolean isDir = false;
		if (fli != null) {
			startDir = fli.getFileLocation();
			isDir = fli.isDirectory();
		}

		// For a file, only its parent and the trailing separator are kept, so "/data/in/x.csv"
		// becomes "/data/in/" and "C:\work\a.txt" becomes "C:\work\". Forward slashes are tried
		// first, and a path with neither separator is left whole.
		if (startDir != null && !isDir) {
			int index = startDir.lastIndexOf("/"); //$NON-NLS-1$
			if (index != -1) {
				startDir = new StringBuffer().append(
						startDir.substring(0, index)).append("/").toString(); //$NON-NLS-1$
			} else {
				index = startDir.lastIndexOf("\\"); //$NON-NLS-1$
				if (index != -1) {
					startDir = new StringBuffer().append(
							startDir.substring(0, index)).append("\\") //$NON-NLS-1$
							.toString();
				}
			}
		}

		if ((startDir != null) && (startDir.length() > 0)) {
			// A start directory the validator cannot confirm becomes null; with no validator, any
			// non-empty start directory is dropped.
			if (validator == null || !validator.isFileExisiting(startDir)) {
				startDir = null;
			}
		}

		if (panel == null) {
			// A supplied model takes precedence over fetching a workspace; if getWorkspace returns
			// null, no panel is made and null is returned.
			if (model != null) {
				panel = new IFileServiceSelectorPanel();
				panel.setShowDirectoriesOnly(isDirectoryOnly());
				panel.initialize(startDir, model, null, fileTypes);
			} else {
				// set default models
				IWorkspace ws = getWorkspace();
				if (ws != null) {
					panel = new IFileServiceSelectorPanel(startDir, ws,
							fileTypes, isDirectoryOnly());
				}
			}
			if (panel != null) {
				panel.setMultiSelectionEnabled(false);
				// Selection mode is applied only when the panel is created; setSelectionMode
				// updates a cached panel later.
				if (getSelectionMode() == DIRECTORIES_ONLY) {
					panel
					.setSelectionMode(BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY);
				} else if (getSelectionMode() == FILES_ONLY) {
					panel
					.setSelectionMode(BaseRemoteFileSelectorPanel.FILES_ONLY);
				} else if (getSelectionMode() == FILES_AND_DIRECTORIES) {
					panel
					.setSelectionMode(BaseRemoteFileSelectorPanel.FILES_AND_DIRECTORIES);
				}
			}
		} else {
			// A cached panel keeps its filters and mode and only moves to the new start directory.
			if ((startDir != null) && (startDir.length() > 0))
				panel.getModel().setLocation(startDir);
		}

		return panel;
	}

	private boolean isDirectoryOnly() {
		return (getSelectionMode() == DIRECTORIES_ONLY);
	}

	/**
	 * FILES_ONLY and any other value fall through to the file title.
	 */
	protected String getRemoteObjectSelectorTitle() {
		if (getSelectionMode() == FILES_AND_DIRECTORIES) {
			return RB.getStringResource(RB_KEY, "fileDirectoryTitle.txt", //$NON-NLS-1$
					getLocale());
		} else if (getSelectionMode() == DIRECTORIES_ONLY) {
			return RB.getStringResource(RB_KEY, "directoryTitle.txt", //$NON-NLS-1$
					getLocale());
		} else {
			return RB.getStringResource(RB_KEY, "fileTitle.txt", //$NON-NLS-1$
					getLocale());
		}
	}

	/**
	 * Returns the cached location while its path still matches the text field; otherwise the text
	 * is parsed through setValue, so the result is null when the text is empty or rejected.
	 */
	public Object getValue() {
		if ((fileLocation != null)
				&& Strings.equal(fileLocation.getFileLocation(), getText(),
						true, false)) {
			return fileLocation;
		}
		setValue(getText());
		return fileLocation;
	}

	private void setValueText() {
		if (fileLocation != null) {
			setText(fileLocation.getFileLocation());
		} else {
			setText(null);
		}
	}

	/**
	 * Takes a FileLocationInterface, any other object by its trimmed string form, or null. A
	 * string is turned into a FileLocation and passed back into this method, which validates it
	 * and fires the change, so the outer call fires nothing itself. Null or empty text clears the
	 * value. The text field is then reset from the resulting value, so rejected input shows the
	 * previous value again.
	 */
	public void setValue(Object anObject) {
		if (!Util.equal(anObject, fileLocation)) {
			boolean change = false;
			if (anObject != null) {
				// set file location object so it can be non-existing or the
				// wrong type here..
				// and we will worry about validity after..
				if (anObject instanceof FileLocationInterface) {
					change = validateFileLocation((FileLocationInterface) anObject);
				} else {
					String path = anObject.toString().trim();
					if (path.length() > 0) {

						// Without a validator, non-empty text is neither parsed nor written back,
						// and the value stays as it was.
						if (validator == null) {
							return;
						}

						String type = null;
						if (validator.isFileExisiting(path))
							type = getFileType(path);

						// The folder flag comes from the server type when the path exists;
						// otherwise it comes from the selection mode, so in DIRECTORIES_ONLY mode
						// an unknown path is taken as a directory.
						if (type == null) {
							// doesn't exist on server, so just assume it is
							// what was passed in.
							if (isDirectoryOnly()) {
								setValue(new FileLocation(logicalServerName,
										path, true));
							} else {
								setValue(new FileLocation(logicalServerName,
										path, false));
							}
						} else if ("FOLDER".equalsIgnoreCase(type)) { //$NON-NLS-1$
							// we found it on server, so point to the folder on
							// server.
							setValue(new FileLocation(logicalServerName, path,
									true));
						} else {
							// we found it on server, so point to the file on
							// server.
							setValue(new FileLocation(logicalServerName, path,
									false));
						}
					} else if (fileLocation != null) {
						fileLocation = null;
						change = true;
					}
				}
			} else if (fileLocation != null) {
				fileLocation = null;
				change = true;
			}

			setValueText();

			if (change) {
				fireValueChanged();
			}
		}
	}

	private String getFileType(String path) {
		String type = null;
		if (validator != null) {
			type = validator.getFileType(path);
		} else {
			return null;
		}
		return type;
	}

	/**
	 * Returns true only after assigning fli to fileLocation. Each rejection reports through
	 * handleError and returns false, except a missing validator during existence checks, which
	 * returns false silently. A file is checked against the extension filter first; then either
	 * server existence and type are checked per mode, or, without existence checks, only the
	 * location's own file or directory flag.
	 */
	private boolean validateFileLocation(FileLocationInterface fli) {
		boolean change = false;

		if (fli.isFile() && !isFileAllowed(fli.getFileLocation())) {
			handleError(new Message(RB.getStringResource(RB_KEY,
					"illegalFileType.ex.txt", getLocale()), fli //$NON-NLS-1$
					.getFileLocation()));
		} else {
			if (isValidateExistence()) {
				String fileName = fli.getFileLocation();
				if (validator == null) {
					return false;
				}
				boolean exists = (validator.isFileExisiting(fileName));
				// In this mode any existing entry is accepted, whatever its type.
				if (getSelectionMode() == FILES_AND_DIRECTORIES) {
					if (exists) {
						fileLocation = fli;
						change = true;
					} else {
						handleError(new Message(RB.getStringResource(RB_KEY,
								"doesNotExists.ex.txt", getLocale()), fileName)); //$NON-NLS-1$
					}
				} else {
					if (exists) {
						String type = getFileType(fileName);
						boolean isAFolder = (Strings.equal(type, "FOLDER", //$NON-NLS-1$
								true, true));
						if (getSelectionMode() == DIRECTORIES_ONLY) {
							if (isAFolder) {
								fileLocation = fli;
								change = true;
							} else {
								handleError(new Message(RB.getStringResource(
										RB_KEY, "notADirectory.ex.txt", //$NON-NLS-1$
										getLocale()), fileName));
							}
						} else {
							// just make sure it is not a folder.
							if (!isAFolder) {
								fileLocation = fli;
								change = true;
							} else {
								handleError(new Message(RB.getStringResource(
										RB_KEY, "notAFile.ex.txt", //$NON-NLS-1$
										getLocale()), fileName));
							}
						}
					} else {
						if (getSelectionMode() == DIRECTORIES_ONLY) {
							handleError(new Message(RB.getStringResource(RB_KEY,
									"directoryDoesNotExist.ex.txt", //$NON-NLS-1$
									getLocale()), fileName));
						} else {
							handleError(new Message(RB.getStringResource(RB_KEY,
									"fileDoesNotExist.ex.txt", getLocale()), //$NON-NLS-1$
									fileName));
						}
					}
				}
			} else {
				if (getSelectionMode() == FILES_AND_DIRECTORIES) {
					fileLocation = fli;
					change = true;
				} else if (getSelectionMode() == FILES_ONLY) {
					if (fli.isFile()) {
						fileLocation = fli;
						change = true;
					} else {
						handleError(new Message(RB.getStringResource(RB_KEY,
								"notAFile.ex.txt", getLocale()), fli //$NON-NLS-1$
								.getFileLocation()));
					}
				} else if (getSelectionMode() == DIRECTORIES_ONLY) {
					if (fli.isDirectory()) {
						fileLocation = fli;
						change = true;
					} else {
						handleError(new Message(RB.getStringResource(RB_KEY,
								"notADirectory.ex.txt", getLocale()), fli //$NON-NLS-1$
								.getFileLocation()));
					}
				}
			}
		}
		return change;
	}

	/**
	 * Allows everything when no filter is set. Otherwise the text after the last dot is matched,
	 * ignoring case, against each type with and without the dot, so "report.CSV" matches either
	 * "csv" or ".csv". A path with no dot is rejected when a filter exists.
	 */
	private boolean isFileAllowed(String path) {
		List ft = getFileTypes();
		if (ft == null || ft.isEmpty()) {
			return true;
		}
		final int index = path.lastIndexOf('.');
		if (index != -1) {
			String ext = path.substring(index).trim();
			String extWithDot = path.substring(index + 1).trim();
			Iterator iter = ft.iterator();
			while (iter.hasNext()) {
				String type = (String) iter.next();
				if (type.equalsIgnoreCase(ext)
						|| type.equalsIgnoreCase(extWithDot)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gets the file extensions/types.
	 * 
	 * @return a list of Strings.
	 */
	public java.util.List getFileTypes() {
		return fileTypes;
	}

	/**
	 * Sets the file extensions/types.
	 * 
	 * @param fileTypes
	 *            a list of strings.
	 */
	public void setFileTypes(java.util.List fileTypes) {
		// Compared by reference, so passing the same list instance after changing its contents
		// does nothing. A current value whose extension no longer fits is cleared.
		if (this.fileTypes != fileTypes) {
			Object oldValue = this.fileTypes;
			this.fileTypes = fileTypes;
			this.panel = null;
			if (this.fileLocation != null
					&& !isFileAllowed(fileLocation.getFileLocation())) {
				setValue(null);
			}
			firePropertyChange("fileTypes", oldValue, this.fileTypes); //$NON-NLS-1$
		}
	}

	/**
	 * Gets whether the existence of the selected file is validated on the server.
	 * 
	 * @return true if existence is validated, false otherwise.
	 */
	public boolean isValidateExistence() {
		return validateExistence;
	}

	/**
	 * Sets whether the existence of the selected file is validated on the server.
	 * 
	 * @param validateExistence
	 *            true if existence is validated, false otherwise.
	 */
	public void setValidateExistence(boolean validateExistence) {
		// The current value is not rechecked here; the new setting applies to later values and to
		// the next dialog.
		if (this.validateExistence != validateExistence) {
			boolean oldValue = this.validateExistence;
			this.validateExistence = validateExistence;
			firePropertyChange("validateExistence", oldValue, this.validateExistence); //$NON-NLS-1$
		}
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	public void setSelectionMode(int selectionMode) {
		// Any value other than the three mode constants is rejected before any state changes.
		if (selectionMode != FILES_ONLY && selectionMode != FILES_AND_DIRECTORIES && selectionMode != DIRECTORIES_ONLY) {
			throw new IllegalArgumentException(RB.getStringResource(RB_KEY,
					"invalidSelectionMode.ex.txt", getLocale())); //$NON-NLS-1$
		}
		if (this.selectionMode != selectionMode) {
			int oldValue = this.selectionMode;
			this.selectionMode = selectionMode;
			// The current value is rechecked under the new mode; if it is rejected, it is cleared
			// and a value change fires.
			if (this.fileLocation != null
					&& !validateFileLocation(this.fileLocation)) {
				setValue(null);
			}
			if (panel != null) {
				if (selectionMode == FILES_ONLY) {
					panel
							.setSelectionMode(BaseRemoteFileSelectorPanel.FILES_ONLY);
				} else if (selectionMode == DIRECTORIES_ONLY) {
					panel
							.setSelectionMode(BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY);
				} else if (selectionMode == FILES_AND_DIRECTORIES) {
					panel
							.setSelectionMode(BaseRemoteFileSelectorPanel.FILES_AND_DIRECTORIES);
				}
			}
			firePropertyChange("selectionMode", oldValue, this.selectionMode); //$NON-NLS-1$
		}
	}
}
