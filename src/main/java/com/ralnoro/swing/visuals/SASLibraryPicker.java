/*
 * Lets the user pick a SAS library registered on the metadata server, showing its location in the
 * text field and its libref in a read-only field beside it. Values are resolved to a
 * SASLibraryLocationInterface through DataSourceUtil using the user context. The browse panel
 * lists only library objects, starting in the current library's parent folder. getValue, setValue
 * and setValueText keep the stored library, the location text and the libref display in step.
 */
package com.ralnoro.swing.visuals;

import com.ralnoro.models.SASLibraryLocationInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.util.ISUtility;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModel2Interface;
import com.ralnoro.swing.visuals.remotefileselector2.BaseRemoteFileSelectorPanel;
import com.ralnoro.swing.visuals.remotefileselector2.InformationServicesSelectorPanel;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.fs.ServicesLogFactory;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.adapters.ProportionalSpacePartitioner;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SASLibraryPicker extends BaseRemoteObjectPicker {
	public static final String RB_KEY = "SASLibraryPicker."; //$NON-NLS-1$
	
	private static final long serialVersionUID = -4266846382290931710L;

	private UserContextInterface userContext;
	private RemoteFileModel2Interface model;
	private SASLibraryLocationInterface library;
	private InformationServicesSelectorPanel panel;
	/**
	 * Read-only display of the current library's libref; getValue also compares it with the stored
	 * library.
	 */
	private TextEditor librefValueLabel;

	public SASLibraryPicker(UserContextInterface userContext) {
		this(userContext, (RemoteFileModel2Interface) null);
	}

	public SASLibraryPicker(UserContextInterface userContext,
			RemoteFileModel2Interface model) {
		init(userContext, model);
	}

	private void init(UserContextInterface userContext, RemoteFileModel2Interface model) {
		this.userContext = userContext;
		this.model = model;
		init();
	}

	/**
	 * Logs with the user's session context; if fetching that context throws RemoteException, a
	 * factory without a session is used instead.
	 */
	protected LoggerFactoryInterface createLogFactory() {
		try {
			return new ServicesLogFactory(userContext.getSessionContext());
		} catch (RemoteException ex) {
			return new ServicesLogFactory();
		}
	}

	protected void createUI() {
		// Components are added row by row: a header row of two labels and an empty cell, then the
		// location editor, libref field and browse button beneath them.
		AutoSizingGridLayout layout = new AutoSizingGridLayout(2, 3, 5, 5, true, false,
				true);
		layout.setRemainderColumn(1);
		setLayout(layout);

		JLabel locationLabel = new JLabel(RB.getStringResource(RB_KEY,
				"locationLabel.txt", getLocale()));
		JLabel librefLabel = new JLabel(RB.getStringResource(RB_KEY,
				"librefLabel.txt", getLocale()));

		add(locationLabel);
		add(librefLabel);
		add(new JLabel()); // empty space for the file selection button.

		locationComponent = createLocationComponent();
		rfsButton = createFileSelectorButton();

		addListeners();

		librefValueLabel = new TextEditor();
		if (librefValueLabel.getTextComponent() instanceof JTextField) {
			((JTextField) librefValueLabel.getTextComponent()).setColumns(10);
		}
		librefValueLabel.getTextComponent().setEditable(false);
		librefValueLabel.getTextComponent().setOpaque(false);

		add(locationComponent);
		add(librefValueLabel);
		add(rfsButton);

		// The location and libref columns use their preferred widths as minimums with weights 0.8
		// and 0.2; the button column has a minimum of 0.
		final int minimumSizes[] = new int[] { locationComponent
				.getPreferredSize().width,
				librefValueLabel.getPreferredSize().width, 0 };
		final double weights[] = new double[] { 0.8, 0.2, -2.0 };

		layout.setColumnSpacePartitioner(new ProportionalSpacePartitioner(
				weights, minimumSizes, null, true));
	}

	protected BaseRemoteFileSelectorPanel getRemoteFileSelectorPanel() {
		Map fileTypes = new LinkedHashMap();
		List types = new ArrayList();
		// The filter map holds one entry, the localized "Library" name mapped to the "Library"
		// type, so only libraries can be chosen.
		fileTypes.put(ISUtility.getLocalizedTypeName(
				"Library", getLocale()),
				"Library");
		types.add("Library");
		String startDir = ""; //$NON-NLS-1$
		SASLibraryLocationInterface slli = (SASLibraryLocationInterface) getValue();
		if (slli != null) {
			startDir = slli.getSASLibraryLocation();
		}
		// The stored location is normalised to a path URL. It is read first as an existing URL; if
		// that throws IllegalArgumentException, it is built from an absolute path. A service or
		// remote failure leaves no start directory.
		if ((startDir != null) && (startDir.length() > 0)) {
			try {
				try {
					startDir = PathUrl.newPathUrlFromExistingUrl(
							userContext.getAuthServer(), new PathUrl(startDir))
							.toString();
				} catch (IllegalArgumentException ex) {
					startDir = PathUrl.newPathUrlFromAbsolutePath(
							userContext.getAuthServer(), startDir).toString();
				}
			} catch (ServiceException e) {
				startDir = null;
			} catch (RemoteException e) {
				startDir = null;
			}

			// The last segment is replaced by "(Folder)" so browsing starts at the parent; for
			// example "A/B/C" becomes "A/B(Folder)".
			if (startDir != null) {
				int index = startDir.lastIndexOf("/");
				if (index != -1) {
					startDir = new StringBuffer().append(
							startDir.substring(0, index)).append("(Folder)")
							.toString();
				}
			}
		}
		if (panel == null) {
			try {
				// With a model, a default panel is built first to obtain its action support type
				// and column renderers, then emptied and reinitialised on the model. Creation
				// errors go to handleError and leave the panel null, so null may be returned.
				if (model == null) {
					panel = new InformationServicesSelectorPanel(startDir,
							userContext.getAuthServer(), fileTypes, false);
				} else {
					panel = new InformationServicesSelectorPanel(startDir,
							userContext.getAuthServer(), fileTypes, false);

					panel.removeAll();
					panel.initialize(startDir, model, panel
							.getActionSupportType(), fileTypes, panel
							.getViewComponent().getColumnRenderers());
				}
			} catch (ServiceException e) {
				handleError(e);
			} catch (RemoteException e) {
				handleError(e);
			}
			// These settings apply only when the panel is first made; later calls reuse it without
			// moving it to the new start directory.
			if (panel != null) {
				panel.setShowSystemFolders(false);
				panel
						.setSelectionMode(InformationServicesSelectorPanel.FILES_ONLY);
				panel.setMultiSelectionEnabled(false);
			}
		}

		return panel;
	}

	protected String getRemoteObjectSelectorTitle() {
		return RB.getStringResource(RB_KEY, "title.txt", getLocale());
	}

	/**
	 * Returns the stored library only while its location matches the text and its libref matches
	 * the libref field; otherwise the text is resolved again through setValue.
	 */
	public Object getValue() {
		if (library != null
				&& Strings.equal(library.getSASLibraryLocation(), getText(),
						true, false)
				&& Strings.equal(library.getLibref(), (String) librefValueLabel
						.getValue(), true, false)) {
			return library;
		}
		setValue(getText());
		return library;
	}

	private void setValueText() {
		if (library != null) {
			setText(library.getSASLibraryLocation());
			librefValueLabel.setValue(library.getLibref());
		} else {
			setText(null);
			librefValueLabel.setValue(null);
		}
	}

	/**
	 * A library object is looked up again by its location, and whatever the lookup returns is
	 * stored. A string is stored only when the lookup finds a library; otherwise an error is
	 * shown. Null or empty text clears the value. Lookup exceptions go to handleError and leave
	 * the value as it was. Both fields are then redrawn from the stored library.
	 */
	public void setValue(Object anObject) {
		if (!Util.equal(anObject, library)) {
			boolean change = false;
			if (anObject != null) {
				try {
					if (anObject instanceof SASLibraryLocationInterface) {
						this.library = DataSourceUtil.getSASLibrary(
								userContext,
								((SASLibraryLocationInterface) anObject)
										.getSASLibraryLocation());
						change = true;
					} else {
						String path = anObject.toString().trim();
						if (path.length() > 0) {
							final SASLibraryLocationInterface lib = DataSourceUtil
									.getSASLibrary(userContext, path);
							if (lib != null) {
								this.library = lib;
								change = true;
							} else {
								handleError(RB.getStringResource(RB_KEY,
										"illegalPath.ex.txt", getLocale()));

							}
						} else if (library != null) {
							this.library = null;
							change = true;
						}
					}
				} catch (ServiceException ex) {
					handleError(ex);
				} catch (RemoteException ex) {
					handleError(ex);
				} catch (IllegalArgumentException ex) {
					handleError(ex);
				}
			} else if (library != null) {
				this.library = null;
				change = true;
			}

			setValueText();
			if (change) {
				fireValueChanged();
			}
		}
	}
}
