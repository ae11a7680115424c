package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * When adding a ModalGroup, this panel is displayed to edit the given modal group's ModalChoiceGroup(s).
 */
class ModalChoiceGroupsPanel extends JPanel implements PanelInterface {
	private PromptGroupInterface originalPromptGroup;
	private PropertiesCommunicator communicator;
	private ChoiceGroupListEditor listEditor;
	private int subGroupSize;
	private String dialogTitle, tabTitle;
	private String helpID;
	
	private static final long serialVersionUID = 3257563988660598326L;
	
	/** Defines the default value for the context-sensitive help key */
	public static final String DEFAULT_HELP_ID = "seldepgroupstab";
	
	/**
	 * Constructor
	 * @param promptGroup The current prompt group
	 * @param communicator The GUI communicator used for this prompt group
	 */
	public ModalChoiceGroupsPanel(PromptGroupInterface promptGroup, PropertiesCommunicator communicator) {
		this.communicator = communicator;
		this.originalPromptGroup = promptGroup;
		
		this.subGroupSize = 0;
		if (originalPromptGroup != null) {
			// A count above zero means an existing group is edited. Zero means the editor starts
			// from defaults.
			this.subGroupSize = originalPromptGroup.getPromptSubgroups(false).size();
		}
		
		AutoSizingGridLayout layout = new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true);
		setLayout(layout);
		setBorder(BorderFactory.createEmptyBorder(30, 10, 0, 0));

		JLabel choiceGroupLabel = new JLabel(RB.getStringResource("choiceGroups.txt"));

		// Edits are made on a copy of the definitions and subgroups rather than on promptGroup
		// itself.
		if (subGroupSize > 0) {

			// Make a copy of the original prompt group, for modification in this Panel 
			PromptGroupInterface copyPromptGroup = new PromptGroup();
			PromptUtil.copyDefinitionsAndSubgroups(copyPromptGroup, originalPromptGroup, false);

			// Build the subgroup information for the table rows
			Vector dataVector = new Vector();
			List choiceGroups = copyPromptGroup.getPromptSubgroups(false);

			// Determine which choice group is the default
			SelectableDefinitionInterface promptDefinition = (SelectableDefinitionInterface)((ModalGroupInterface)promptGroup).getChoiceDefinition();
			Object defaultValue = null;
			if (promptDefinition.isDefaultValueSet()) {
				defaultValue = promptDefinition.getDefaultValue();
			}

			int listSize = choiceGroups.size();
			boolean foundDefault = false;
			ModalChoiceGroupInterface modalChoiceDefaultGroup = null;
			try {
				// Column 0 holds the choice group and column 1 the default flag. Only the first
				// group whose value equals the default counts. That group is passed to the list
				// editor separately instead of getting a flag in its row.
				for (int i = 0; i < listSize; i++) {
					Vector v = new Vector();
					ModalChoiceGroupInterface modalChoiceGroup = (ModalChoiceGroupInterface)choiceGroups.get(i);
					v.add(choiceGroups.get(i));		
					if (!foundDefault && defaultValue != null && defaultValue.equals(modalChoiceGroup.getValue())) {
						// This is the default
						foundDefault = true;
						modalChoiceDefaultGroup = modalChoiceGroup;
					} else {
						// Not the default
						v.add(Boolean.FALSE);
					}
					
					dataVector.add(v);
				}
			} catch (Exception e) {
				System.out.println("got exception" + e);
			}

			// Build the column information, adding in the checkbox column to pick the default
			Vector columnNames = new Vector(1);
			columnNames.add(RB.getStringResource("modalChoiceGroup.txt"));
			columnNames.add(RB.getStringResource("modalDefault.txt"));
			listEditor = new ChoiceGroupListEditor(new ModalChoiceTableModel(dataVector, columnNames), modalChoiceDefaultGroup, communicator);
			
		} else {
			// New modal group, provide defaults...
			listEditor = new ChoiceGroupListEditor(communicator);
		}
		
		setHelpID(DEFAULT_HELP_ID);

		add(choiceGroupLabel);
		add(listEditor);
	}

	/**
	 * Returns a list of modal groups.
	 */
	public List getListOfModalChoiceGroups() {
		return updateListofModalChoiceGroups();
	}

	/**
	 * Returns column 0 of every row in table order, as a new list on each call.
	 */
	private List updateListofModalChoiceGroups() {
		// Collect the choice groups from the table rows
		DefaultTableModel tableModel = (DefaultTableModel)listEditor.getModel();
		int rowCount = tableModel.getRowCount();
		ArrayList modalChoiceGroupsList = new ArrayList();
		for (int i = 0; i < rowCount; i++) {
			modalChoiceGroupsList.add(tableModel.getValueAt(i, 0));
		}
		return modalChoiceGroupsList;
	}

	/**
	 * Returns the first row whose column 1 is TRUE, or null when no row is checked. Every row must
	 * hold a Boolean in column 1, or the cast fails.
	 */
	public ModalChoiceGroupInterface getDefaultModalChoiceGroup() {

		// Process the table to find the default
		DefaultTableModel tableModel = (DefaultTableModel)listEditor.getModel();
		int rowCount = tableModel.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			if (((Boolean)tableModel.getValueAt(i, 1)).booleanValue()) {
				return (ModalChoiceGroupInterface)tableModel.getValueAt(i, 0);
			}
		}

		return null;		
	}

	//---- PanelInterface implementation ------------------------------------
	/**
	 * PanelInterface.onApply()
	 */
	public void onApply() {
		// The result is discarded, so applying changes no state here.
		updateListofModalChoiceGroups();
	}

	/**
	 * PanelInterface.onCancel()
	 */
	public void onCancel() {
	}

	/**
	 * PanelInterface.onClose()
	 */
	public void onClose() {
	}

	/**
	 * PanelInterface.getDialogTitle()
	 */
	public String getDialogTitle() {
		return this.dialogTitle == null ? "" : this.dialogTitle;
	}
	
	/**
	 * PanelInterface.getTabTitle()
	 */
	public String getTabTitle() {
		return this.tabTitle == null ? "" : this.tabTitle;
	}
	
	/**
	 * PanelInterface.getPanel()
	 */
	public JComponent getPanel() {
		return this;
	}
	
	/**
	 * PanelInterface.getHelpID()
	 */
	public String getHelpID() {
		return this.helpID;
	}
	
	/**
	 * PanelInterface.setHelpID()
	 */
	public void setHelpID(String helpID) {
		this.helpID = helpID;
	}
	
	/**
	 * PanelInterface.isYesNo()
	 */
	public boolean isYesNo() {
		return false;
	}
	
	/**
	 * PanelInterface.isContentsValid()
	 */
	public boolean isContentsValid() {
		// No validation needed
		return true;
	}
	
	/**
	 * PanelInterface.setContentsValid()
	 */
	public void setContentsValid(boolean newValue) {
	}
	
}
