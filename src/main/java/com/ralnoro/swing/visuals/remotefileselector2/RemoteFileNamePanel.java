/*
 * Builds the bottom strip of the remote file selector and keeps its file name field in step with
 * the selected items of one view component. The panel listens to that view's "selections"
 * property, and a non-empty selection rewrites the field through setSelectionTextInNameField. The
 * settingText flag makes such a rewrite fire only "FileNameEntryTextSet", not the typing events.
 * Choosing an entry in the file type combo box looks up the parent panel's file type action and
 * runs it with the chosen key. setRemoteFileViewComponent must be called before any selection can
 * reach the field.
 */
package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The bottom of the remote file selector: the file name field, the file type combo box and the
 * dialog's buttons. The field shows the names of the selected items; typing in it fires
 * "FileNameEntryTextInserted"/"FileNameEntryTextDeleted", setting it from a selection
 * "FileNameEntryTextSet". Choosing a file type runs the selector's file type action.
 */
public class RemoteFileNamePanel extends JPanel implements PropertyChangeListener {

	private static final String RB_KEY = "RemoteFileSelector.";

	private JTextField fileNameField;
	private JComboBox fileTypes;
	private JPanel actionButtonPanel;
	private RemoteFileComponentInterface viewComponent;
	private BaseRemoteFileSelectorPanel parentComponent;
	/**
	 * True only while setSelectionTextInNameField writes the field. JTextField.setText replaces
	 * the text by a remove and an insert, and without this flag both would be reported as the user
	 * typing.
	 */
	private boolean settingText;
	/** The text last put into the name field from the selected items. */
	private String selectionText;

	public RemoteFileNamePanel(Map fileExtensions, BaseRemoteFileSelectorPanel parent) {
		parentComponent = parent;

		// The combo box items are the map's keys in the map's own iteration order, and the first
		// one is preselected. A null or empty map gives an empty combo box.
		if (fileExtensions != null && fileExtensions.size() > 0) {
			fileTypes = new JComboBox(new Vector(fileExtensions.keySet()));
			fileTypes.setSelectedIndex(0);
		} else {
			fileTypes = new JComboBox();
		}
		fileTypes.setName("FileTypes");
		JLabel fileTypeLabel = new JLabel(RB.getStringResource(RB_KEY, "fileType.txt"));
		fileTypeLabel.setDisplayedMnemonic(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "fileTypeMnemonic.txt")));
		fileTypeLabel.setLabelFor(fileTypes);
		// The listener is added after the first item is selected, so building the panel does not
		// run the file type action.
		fileTypes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runFilterTypeAction();
			}
		});

		fileNameField = new JTextField(20);
		fileNameField.setName("FileName");
		fileNameField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				fireTextEvent("FileNameEntryTextInserted");
			}

			public void removeUpdate(DocumentEvent e) {
				fireTextEvent("FileNameEntryTextDeleted");
			}

			// Attribute changes leave the text as it is, so they fire nothing.
			public void changedUpdate(DocumentEvent e) {
			}
		});
		JLabel fileNameLabel = new JLabel(RB.getStringResource(RB_KEY, "saveFileString.txt"));
		fileNameLabel.setDisplayedMnemonic(Util.getKeyMapping("VK_" + RB.getStringResource(RB_KEY, "saveFileMnemonic.txt")));
		fileNameLabel.setLabelFor(fileNameField);

		JPanel fields = new JPanel();
		AutoSizingGridLayout fieldsLayout = new AutoSizingGridLayout(2, 2, 5, 5, true, false, true);
		fieldsLayout.setRemainderColumn(1);
		fields.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 45));
		fields.setLayout(fieldsLayout);
		fields.add(fileNameLabel);
		fields.add(fileNameField);
		fields.add(fileTypeLabel);
		fields.add(fileTypes);

		// Stays empty until addActionButtons supplies the buttons.
		actionButtonPanel = new JPanel(new AutoSizingGridLayout(2, 1, 5, 5, true, false, true));

		AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 2, 10, 10, true, true, true);
		layout.setRemainderColumn(0);
		setLayout(layout);
		add(fields);
		add(actionButtonPanel);
	}

	private void fireTextEvent(String name) {
		if (!settingText) {
			firePropertyChange(name, null, fileNameField.getText());
		}
	}

	/**
	 * Runs the file type action of the selector with the chosen file type.
	 */
	private void runFilterTypeAction() {
		ActionSupportFilter filter = parentComponent.getActionSupportFilter(BaseRemoteFileSelectorPanel.FILTER_TYPE_FILTER);
		// Without the filter or an action provider there is nothing to run, and choosing a type
		// only changes the combo box.
		if (filter == null || parentComponent.getActionProvider() == null) {
			return;
		}
		ActionList actions = parentComponent.getActionProvider().getActions(filter);
		if (actions != null) {
			// Only the first action the filter yields is run. It receives the chosen item, a key
			// of the constructor's map, as its "selectedKey" attribute, and it runs even when that
			// attribute cannot be set.
			SwingAction action = (SwingAction) actions.getActions().get(0);
			try {
				action.setAttribute("selectedKey", fileTypes.getSelectedItem());
			} catch (AttributeSetException ase) {
			}
			action.actionPerformed(new ActionEvent(this, 1, "FilterType"));
		}
	}

	public void addActionButtons(JButton action, JButton cancel) {
		// Clearing first means a second call replaces the two buttons instead of adding more.
		actionButtonPanel.removeAll();
		actionButtonPanel.add(action);
		actionButtonPanel.add(cancel);
	}

	public void setRemoteFileViewComponent(RemoteFileComponentInterface component) {
		// Detaching from the old view keeps its selection changes from rewriting this field after
		// the view is replaced.
		if (viewComponent != null) {
			viewComponent.removePropertyChangeListener(this);
		}
		viewComponent = component;
		viewComponent.addPropertyChangeListener(this);
	}

	public String getFileName() {
		return fileNameField.getText();
	}

	public JTextField getFileNameField() {
		return fileNameField;
	}

	public JComboBox getFileTypes() {
		return fileTypes;
	}

	/**
	 * Puts the names of the selected items into the name field, or (false) clears it.
	 */
	public void setSelectionTextInNameField(boolean fromSelection) {
		String text = "";
		if (fromSelection && viewComponent != null && viewComponent.getSelections() != null) {
			// Folders count only in DIRECTORIES_ONLY mode or when the parent opens selected folder
			// items, and files count only outside DIRECTORIES_ONLY. For example, in FILES_ONLY
			// mode with that option off, selecting folder "docs" and file "a.txt" gives "a.txt",
			// and two matching files give "a.txt, b.txt".
			boolean folders = parentComponent.getSelectionMode() == BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY;
			StringBuffer names = new StringBuffer();
			for (Iterator it = viewComponent.getSelections().iterator(); it.hasNext();) {
				RemoteFileMetadataInterface item = (RemoteFileMetadataInterface) it.next();
				if (item != null && (item.isFolder() ? folders || parentComponent.isOpenSelectedFolderItemOn() : !folders)) {
					if (names.length() > 0) {
						names.append(", ");
					}
					names.append(item.getName());
				}
			}
			text = names.toString();
			if (text.length() == 0) {
				// A selection of the other kind leaves what the user typed.
				return;
			}
		}
		settingText = true;
		try {
			fileNameField.setText(text);
			// Remembering the text lets propertyChange tell a selection's names from text the user
			// typed afterwards.
			selectionText = fromSelection ? text : null;
		} finally {
			settingText = false;
		}
		// Fired once per call, after the flag is reset, with the new text, including the empty
		// string when the field is cleared.
		firePropertyChange("FileNameEntryTextSet", null, text);
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Other properties of the view, such as "path", are ignored here.
		if ("selections".equals(e.getPropertyName())) {
			List selections = viewComponent != null ? viewComponent.getSelections() : null;
			if (selections != null && !selections.isEmpty()) {
				setSelectionTextInNameField(true);
			} else if (selectionText != null && selectionText.equals(fileNameField.getText())) {
				// The names of items no longer selected go; a name the user typed stays.
				setSelectionTextInNameField(false);
			}
		}
	}
}
