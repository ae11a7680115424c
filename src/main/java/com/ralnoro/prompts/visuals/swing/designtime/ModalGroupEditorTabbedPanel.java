package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.swing.visuals.Config;
import com.ralnoro.swing.visuals.ConfigStateInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.PanelInterfaceV2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

/**
 * This class represents a tabbed pane that is used when editing modal groups.
 */
class ModalGroupEditorTabbedPanel extends JTabbedPane
	implements PanelInterfaceV2, PromptPanelConstantsInterface, PromptGroupPanelsInterface, ConfigStateInterface, PropertyChangeListener {
	
	private boolean contentsValid=true;
	private ModalChoiceGroupPropertiesPanel modalChoiceGroupsPropertiesPanel;
	private PropertiesCommunicator communicator;

	private Config config;
	private String helpProduct;
	private DefaultTableModel tableModel;

	
	private static final long serialVersionUID = 3257563988660598326L;

	public ModalGroupEditorTabbedPanel(PropertiesCommunicator communicator) {
		this(null, communicator);
	}
	
	public ModalGroupEditorTabbedPanel(PropertiesCommunicator communicator, DefaultTableModel tableModel) {
		this(null, communicator, tableModel);
	}
	
	public ModalGroupEditorTabbedPanel(ModalGroupInterface promptGroup, PropertiesCommunicator communicator) {
		this(promptGroup, communicator, null);
	}
	
	public ModalGroupEditorTabbedPanel(ModalGroupInterface promptGroup, PropertiesCommunicator communicator, DefaultTableModel tableModel) {
		this.communicator = communicator;
		this.tableModel = tableModel;
		
		// Adds the General tab; a later setPromptGroup with a choice group replaces it with one
		// showing that group.
		setPromptGroup(promptGroup);
		revalidate();
	}

	public PromptGroupInterface getPromptGroup() {
		// Returns the properties panel's group, not the one passed to the constructor.
		return modalChoiceGroupsPropertiesPanel.getPromptGroup();
	}
	
	public void setPromptGroup(PromptGroupInterface promptGroupObject) {
		/* add the general tab, showing the choice group given */
		if (modalChoiceGroupsPropertiesPanel != null)
			remove(modalChoiceGroupsPropertiesPanel);
		modalChoiceGroupsPropertiesPanel = new ModalChoiceGroupPropertiesPanel(communicator, this.tableModel);
		if (promptGroupObject instanceof ModalChoiceGroupInterface) {
			modalChoiceGroupsPropertiesPanel.promptGroup = promptGroupObject;
			modalChoiceGroupsPropertiesPanel.initializeFields();
		}
		super.addTab(RB.getStringResource("general.txt"), modalChoiceGroupsPropertiesPanel);
		modalChoiceGroupsPropertiesPanel.addPropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Only "contentsValid" events from the General panel are mirrored, and their new value
		// must be a Boolean.
		if ("contentsValid".equals(evt.getPropertyName()))
			setContentsValid(((Boolean)evt.getNewValue()).booleanValue());
	}
	
	public void onApply() {
		// Switch to the tab where the validation is done, if it's not already selected.
		if (!this.modalChoiceGroupsPropertiesPanel.hasValidFields()) {
			setSelectedComponent(this.modalChoiceGroupsPropertiesPanel);	
		}
		
		// Apply the values on this panel after the tab has been selected
		this.modalChoiceGroupsPropertiesPanel.onApply();        
	}

	public void onCancel() {
		// Nothing to do.
	}
	
	public void onClose() {
		// Nothing to do.
	}

	public String getDialogTitle() {
		return "";
	}
	
	public String getTabTitle() {
		return "";
	}
	
	public javax.swing.JComponent getPanel() {
		return this;
	}

	public String getHelpID() {
		// The help ID follows the selected tab. It is null when that tab is not a PanelInterface.
		if (getSelectedComponent() instanceof PanelInterface)
			return ((PanelInterface)getSelectedComponent()).getHelpID();
		else
			return null;
	}

	public boolean isYesNo() {
		return false;
	}
	
	/**
	 * Get the current contents validity state.
	 * @return true if valid; false if not
	 */
	public boolean isContentsValid() {
		return contentsValid;
	}
	
	/**
	 * Set the current contents validity state.
	 * @param newValue true if contents are valid; false if not
	 */
	public void setContentsValid(boolean newValue) {
		// Only the field changes and no property change event is fired, so listeners are not told.
		if (newValue != this.contentsValid) {
			this.contentsValid = newValue;
		}
	}

	//---- ConfigStateInterface implementation ------------------------------------
	/**
	 * ConfigStateInterface.getConfig()
	 */
	public Config getConfig() {
		return this.config;
	}
	
	/**
	 * ConfigStateInterface.setConfig()
	 */
	public void setConfig(Config config) {
		this.config = config;
	}
	
	/**
	 * ConfigStateInterface.getState()
	 */
	public Config.Element getState() {
		Config.Element state = null;
		Object selectedComponent = getSelectedComponent();
		// State comes only from the selected tab. It is null when that tab does not implement
		// ConfigStateInterface.
		if (selectedComponent instanceof ConfigStateInterface) {
			state = ((ConfigStateInterface)selectedComponent).getState();
		}
		return state;
	}

	/**
	 * Get product name for this property sheet
	 * @return product name
	 */
	public String getHelpProduct() {
        
        if (helpProduct != null) {
            return helpProduct;
        } else {
            // Default help product used until setHelpDocProduct supplies one.
            return "dtpgrp";
        }
	}
	
	/**
	 * Set the product name for this property sheet
	 * @param helpProduct product name
	 */
	public void setHelpDocProduct(String helpProduct) {
		this.helpProduct = helpProduct;
	}
	
}
