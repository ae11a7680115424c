/*
 * A general group properties panel for modal choice groups, whose group type combo offers only the
 * modal choice type and is disabled.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.ComboBox;

import javax.swing.DefaultComboBoxModel;
import javax.swing.table.DefaultTableModel;

class ModalChoiceGroupPropertiesPanel extends GeneralGroupPropertiesPanel {

	private static final long serialVersionUID = 3257563988660598326L;

	// constructors

	ModalChoiceGroupPropertiesPanel(PropertiesCommunicator communicator) {
		super(communicator);
	}
	
	ModalChoiceGroupPropertiesPanel(PropertiesCommunicator communicator, DefaultTableModel tableModel) {
		super(communicator);
		// Set after the superclass constructor has run, so any setup done there still sees the
		// inherited tableModel unassigned.
		this.tableModel = tableModel;
	}

	/**
	 * Creates a disabled combo box holding only the modal choice group type.
	 */
	protected void createGroupTypeComboBox() {
		// Overrides the inherited combo with one holding a single modal choice item.
		groupTypeCombo = new ComboBox();
		model = new DefaultComboBoxModel();
		model.addElement(PromptUtility.newModalChoiceGroupValueItem());

		groupTypeCombo.setModel(model);
		groupTypeCombo.setEnabled(false);
	}
	
}
