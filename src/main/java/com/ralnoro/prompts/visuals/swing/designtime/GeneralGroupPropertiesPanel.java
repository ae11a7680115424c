/*
 * Builds a Swing properties panel for creating or editing one prompt group, with a group-type
 * combo, a label field, a description area with an optional name or value field, a parent-location
 * combo and an options box. Each constructor runs initializeValues, then createGroupPanel, which
 * builds the widgets, fills them from an existing group through initializeFields, and only then
 * starts listening to the type combo. A type change in actionPerformed rebuilds the description
 * and options sub-panels, keeping the description text and the hidden flag, and refills the
 * location list. onApply validates the inputs and reports errors through the generic error handler
 * and the contentsValid property. getPromptGroup then writes the fields into a group object.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableSelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.prompts.groups.shared.SharedPromptGroup;
import com.ralnoro.prompts.groups.shared.SharedPromptGroupInterface;
import com.ralnoro.swing.visuals.ComboBox;
import com.ralnoro.swing.visuals.Config;
import com.ralnoro.swing.visuals.ConfigStateInterface;
import com.ralnoro.swing.visuals.LimitedTextField;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.WideComboBox;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.text.Message;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.log.ComponentLogFactoryInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.util.xmlpersist.impl.PromptObjectFactory;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

/**
 * Properties tab for prompt groups. Which group types the combo offers depends on whether an
 * existing group was passed in, on canChangeGroupType and on the parent type string. The
 * communicator supplies the root group, the path to the edited group, the location list and the
 * name validator.
 */
class GeneralGroupPropertiesPanel extends BasePanel
  implements PromptGroupPanelsInterface, ActionListener, PanelInterface, ValidatePromptNameInterface, DocumentListener, GetLocationForPromptInterface, ConfigStateInterface
{
  /**
   * True when an existing group was passed in. It is set once in initializeValues from promptGroup
   * != null.
   */
  private boolean isEditing;
  /**
   * When false for an existing group, the combo lists only the group's own type, and
   * getPromptGroup takes the type from the group's element name instead of the combo.
   */
  private boolean canChangeGroupType;
  protected boolean contentsValid = true;
  /**
   * Items of the group-type combo. findValueItem searches them to select an existing group's type.
   */
  protected DefaultComboBoxModel model;
  /**
   * Created on first use and then cleared and reused, so the location combo always keeps the same
   * model instance.
   */
  protected DefaultComboBoxModel locationModel;
  protected LimitedTextField labelTextField; 
  private JTextField parameterTextField;
  private JTextArea descriptionTextArea;
  protected PromptGroupInterface promptGroup;
  private PromptGroupInterface parentPromptGroup;
  private PromptGroupInterface rootPromptGroup;
  protected ComboBox groupTypeCombo;
  private WideComboBox locationCombo;
  private JCheckBox hiddenCheckBox;
  private JCheckBox requiredCheckBox;
  /**
   * The type the sub-panels were last built for. actionPerformed compares against it to detect a
   * real change, and getState and shouldValidateName read it.
   */
  private String groupTypeSelectedItem;
  /**
   * The choice prompt name of a modal group as loaded. It stays null for new groups, which makes
   * onApply validate in NEW_MODE.
   */
  private String originalParameterLabel;
  private JPanel optionsPanel;
  private JPanel descriptionPanel;
  private Config config;
  /**
   * Type name of the parent for a new group. createGroupTypeComboBox uses it to choose which types
   * may be created.
   */
  private String parentPromptGroupString;
  /**
   * Table whose column 0 holds sibling choice groups. When it is set, onApply checks a new choice
   * value against their values.
   */
  protected DefaultTableModel tableModel;
  private ValueItem modalChoiceGroupValueItem;
  private static final long serialVersionUID = 3257563988660598326L;
  protected static final String RB_KEY = "General Group Properties.";
  /**
   * Cached lazily on first logging in getPromptGroup and used only to name the logger there.
   */
  static Class promptGroupUtilityClass;
  
  /**
   * Edits an existing group with a fixed type. The focus request is queued with invokeLater so it
   * runs on the event thread after construction, once labelTextField exists and the panel is
   * assembled.
   */
  public GeneralGroupPropertiesPanel(PromptGroupInterface promptGroup, PropertiesCommunicator communicator)
  {
    super(communicator);
    this.promptGroup = promptGroup;
    // Must be set before initializeValues, because createGroupTypeComboBox reads it while filling
    // the combo.
    canChangeGroupType = false;

    initializeValues();
       SwingUtilities.invokeLater( new Runnable()
        {
            public void run() 
            {
              labelTextField.requestFocus();
            }
        });
  }
  
  /**
   * Like the first constructor, but the caller decides whether a standard group may become
   * transparent or the reverse.
   */
  public GeneralGroupPropertiesPanel(PromptGroupInterface promptGroup, PropertiesCommunicator communicator, boolean canChangeGroupType)
  {
    super(communicator); 
    this.promptGroup = promptGroup;
    this.canChangeGroupType = canChangeGroupType;
    initializeValues();
       SwingUtilities.invokeLater( new Runnable()
        {
            public void run() 
            {
              labelTextField.requestFocus();
            }
        });
  }
  
  /**
   * Creates a new group under a parent whose type is named by the string. promptGroup stays null,
   * so isEditing is false and the combo entries follow parentPromptGroupString.
   */
  public GeneralGroupPropertiesPanel(String parentPromptGroupString, PropertiesCommunicator communicator)
  {
    super(communicator);
    this.parentPromptGroupString = parentPromptGroupString;
    // Group type cannot be changed for groups inside a ModalGroup
    if(("ModalGroup").equals(parentPromptGroupString)){
      canChangeGroupType = false;
    }
    // default case is that group type combo can be changed
    else{
      canChangeGroupType = true; 
    }
    initializeValues();
    SwingUtilities.invokeLater( new Runnable()
        {
            public void run() 
            {
              labelTextField.requestFocus();
            }
        });
   // Checks for group type disabling in Modal Choice Group property panel
    if(isEditing && (promptGroup instanceof ModalChoiceGroupInterface || promptGroup instanceof ModalGroupInterface)){
      groupTypeCombo.setEnabled(false);
    }
  }
  
  /**
   * New group with no parent type. promptGroup and parentPromptGroupString stay null, so the combo
   * takes the default branch offering standard, transparent and modal groups.
   */
  public GeneralGroupPropertiesPanel(boolean isModalChoiceGroup, PropertiesCommunicator communicator)
  {
      super(communicator);
      
      
      initializeValues();
  }
  
  /**
   * New group with the default combo entries. canChangeGroupType is false both before and after
   * initializeValues, so the later assignment leaves the combo unchanged.
   */
  GeneralGroupPropertiesPanel(PropertiesCommunicator communicator)
  {
    super(communicator);
    initializeValues();
    canChangeGroupType = false;
  }
  
  /**
   * New group in the add-choice-group dialog. onApply reads the table of existing choice groups to
   * reject duplicate values.
   */
  GeneralGroupPropertiesPanel(PropertiesCommunicator communicator, DefaultTableModel tableModel)
  {
    super(communicator);
    this.tableModel = tableModel;
    initializeValues();
    canChangeGroupType = false;
  }
  
  /**
   * Order matters: isEditing and rootPromptGroup must be set before createGroupPanel, which reads
   * both.
   */
  private void initializeValues()
  {
    contentsValid = true;
    setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    isEditing = (promptGroup != null);
    rootPromptGroup = communicator.getRootPromptGroup();
    createGroupPanel();
    
    setPreferredSize(new Dimension(500, 400));
  }
  
  
  /**
   * Builds every widget in a fixed order: type combo, label, description, location, options. The
   * type combo must come first, since the description and options panels of a new group follow its
   * initial selection.
   */
  protected void createGroupPanel()
  {
    boolean enableLocationSelector = communicator.isLocationSelectorEnabled();
    AutoSizingGridLayout mainLayout = new AutoSizingGridLayout(-1, 1, 5, 10, true, false, true);
    setLayout(mainLayout);
    
    // --- Group type combo
    createGroupTypeComboBox();
    JLabel groupTypeLabel = new JLabel(RB.getStringResource("groupType.txt"));
    // Provisional value taken from the first combo entry. It is read again after initializeFields,
    // which may select an existing group's type.
    groupTypeSelectedItem = (String)((ValueItem)groupTypeCombo.getSelectedItem()).getValue();
    groupTypeLabel.setLabelFor(groupTypeCombo);
    
    // --- User Label (prompt label)
    JLabel userLabel = new JLabel(RB.getStringResource("userLabel.txt"));
    labelTextField = new LimitedTextField();
    // The group label is capped at 60 characters.
    labelTextField.setMaxCharacters(60);
    userLabel.setLabelFor(labelTextField);
    
    // -- Panel to hold the description and additional group-specific fields, dynamically swapped out as needed
    descriptionPanel = new JPanel();
    // An existing group picks its sub-panel from its interface. A new group uses the combo's
    // current selection, which is the first item added, because DefaultComboBoxModel selects the
    // first element added to an empty model.
    if(promptGroup != null){
      if(promptGroup instanceof ModalGroupInterface){
        makeDescriptionPanel("ModalGroup");
      }
      else if(promptGroup instanceof ModalChoiceGroupInterface){
        makeDescriptionPanel("ModalChoiceGroup");
      }
      else{
        makeDescriptionPanel("PromptGroup");
      }
    }
    // case to handle the creation of new groups
    else
    {
      if(getGroupType().equals("ModalGroup")){
        makeDescriptionPanel("ModalGroup");
      }
      else if (getGroupType().equals("ModalChoiceGroup")){
        makeDescriptionPanel("ModalChoiceGroup");
      }
      else{
        makeDescriptionPanel("PromptGroup");
      }
    }
    
    // -- Location selector
    JLabel locationLabel = new JLabel(RB.getStringResource("location.txt"));
    locationCombo = new WideComboBox();
    locationCombo.setPopupStyle(5);
    locationLabel.setLabelFor(locationCombo);
    // Remains null unless an existing non-root group with a group parent is edited with the
    // location selector on. The location logic here and the choice-group checks in onApply depend
    // on it.
    parentPromptGroup = null;
    Object parentObject = null;
    if (isEditing && (rootPromptGroup != null) && (promptGroup != rootPromptGroup))
    {
    	// The path runs from the root to the edited group. For example, with [root, A, B] and B
    	// edited, size is 3 and index 1 yields the parent A.
    	List ancestors = communicator.getPathToPrompt();
    	int ancestorsSize = ancestors.size();

    	if (ancestorsSize >= 2)
    	{
    		// The penultimate object on this path (ancestors list) is the
    		// object's parent; the ultimate object is the object itself.
    		parentObject = ancestors.get(ancestorsSize - 2);
    	}
    	
        if (enableLocationSelector && (parentObject != null) && 
                     (parentObject instanceof PromptGroupInterface))
        {
            PromptObjectComboBoxRenderer renderer = new PromptObjectComboBoxRenderer(rootPromptGroup, 
                                                                                     promptGroup, 
                                                                                     locale);
            locationCombo.setRenderer(renderer);
            parentPromptGroup = (PromptGroupInterface)parentObject;
            // A null type prunes the list relative to the edited group rather than to a group
            // type.
            initializeLocationCombo(null);
            
            locationLabel.setLabelFor(locationCombo);
        }
    }
    
    // -- Options panel
    optionsPanel = new JPanel();
    
    if(promptGroup != null){
      if(promptGroup instanceof ModalGroupInterface){
        makeOptionsPanel(true);      
      }
      else{
        makeOptionsPanel(false);
      }
    }
    // case to handle the creation of new groups
    else {
      if(("ModalGroup").equals(getGroupType())){
        makeOptionsPanel(true);
      }
      else{
        makeOptionsPanel(false);
      }
      
    }
    
    // -- Add the generated components to the panel
    add(groupTypeLabel);
    add(groupTypeCombo);
    add(userLabel);
    add(labelTextField);
    add(descriptionPanel);
    add(locationLabel);
    // Both start disabled and are enabled only when the parent appears in the pruned list.
    locationLabel.setEnabled(false);
    add(locationCombo);
    locationCombo.setEnabled(false);
    
    // Skipped when any ancestor is shared, since initializeLocationCombo then lists just the
    // parent and disables the combo.
    if (enableLocationSelector && (rootPromptGroup != null) && (parentPromptGroup != null) && 
        !communicator.hasAncestorSharedGroup())
    {
        if (setLocationComboSelectedItem())
        {
            locationLabel.setEnabled(true);
            locationCombo.setEnabled(true);
        }
        else
        {
            // the parent is not listed: it stays the location, as the only (disabled) choice
            ValueItem parentItem = new ValueItem(parentPromptGroup.getPromptGroupLabel(locale), parentPromptGroup);
            locationModel.addElement(parentItem);
            locationCombo.setSelectedItem(parentItem);
        }
    }

    add(optionsPanel);
    
    // Initialize the panel fields
    initializeFields();
    
    groupTypeSelectedItem = (String)((ValueItem)groupTypeCombo.getSelectedItem()).getValue();
    
    groupTypeCombo.addActionListener(this);
  }
  
  /**
   * Refills the location list. It prunes by groupType when one is given, or otherwise relative to
   * promptGroup. Under a shared ancestor the only entry is the current parent, and the combo is
   * disabled.
   */
  private void initializeLocationCombo(String groupType)
  {
      if (locationModel == null)
      {
          locationModel = new DefaultComboBoxModel();
      }
      else
      {
          locationModel.removeAllElements();
      }
      locationCombo.setModel(locationModel);

      
      if (!communicator.hasAncestorSharedGroup())
      {
    	List prunedList = null;
        List things = communicator.getGroupListModel();
        if (null != things)
        {
            if (null != groupType)
                prunedList = PromptUtility.pruneListForGroupType(things, groupType);
            else
                prunedList = PromptUtility.pruneList(things, promptGroup);

            // The pruned entries are added unchanged. setLocationComboSelectedItem casts each one
            // to ValueItem, so the list must hold ValueItems.
            for(int i=0; i<prunedList.size(); i++)
            {
                locationModel.addElement(prunedList.get(i));
            }
        }
      }
      else
      {
          // parentPromptGroup is non-null here, because both callers assign it or check it first.
          locationModel.addElement(new ValueItem(parentPromptGroup.getPromptGroupLabel(locale), parentPromptGroup));
          locationCombo.setEnabled(false);
      }
  }
  
  /**
   * Unlike initializeLocationCombo, builds the candidate list from the root group instead of
   * taking the communicator's list model. A null type prunes relative to promptGroup.
   */
  List getPrunedList(String groupType) {
    List things = PromptUtility.createListModel(rootPromptGroup, promptGroup, locale);
    List prunedList = null;
    if (null != groupType) // if specific groupType passed in
      prunedList = PromptUtility.pruneListForGroupType(things, groupType);
    else
      prunedList = PromptUtility.pruneList(things, promptGroup);
    return prunedList;
  }
  
    /**
     * Linear search that selects the first entry whose value equals the parent group. It returns
     * false when there is no match or the model is empty, in which case the selection is left
     * unchanged. It needs locationModel and parentPromptGroup to be non-null.
     */
    private boolean setLocationComboSelectedItem()
    {
        int modelSize = locationModel.getSize();
        boolean found = false;
        for(int i=0; i<modelSize; i++)
        {
            Object currentObject = ((ValueItem)locationCombo.getItemAt(i)).getValue();
            
            if(parentPromptGroup.equals(currentObject))
            {
                locationCombo.setSelectedIndex(i);
                found = true;
                break; // end search for match
            }
        }
        return found;
    }
 
  /**
   * Every branch adds at least one item, so the combo always has a selection. For example, an
   * existing transparent group gives [standard, transparent] when its type may change and
   * [transparent] otherwise. Modal and modal choice groups list only their own type.
   */
  protected void createGroupTypeComboBox(){
    groupTypeCombo = new ComboBox();
    model = new DefaultComboBoxModel();
    modalChoiceGroupValueItem = PromptUtility.newModalChoiceGroupValueItem();
    if(promptGroup != null){
      if(promptGroup instanceof ModalChoiceGroupInterface){
        model.addElement(modalChoiceGroupValueItem);
      }
      else if(promptGroup instanceof ModalGroupInterface){
        model.addElement(PromptUtility.newModalGroupValueItem());
      }
      else{
        // Standard is added before transparent in both branches, so the list order stays the same
        // whether or not switching is allowed.
        if(promptGroup instanceof TransparentGroupInterface){
          if(canChangeGroupType){
            model.addElement(PromptUtility.newStandardGroupValueItem());
          }
          model.addElement(PromptUtility.newTransparentGroupValueItem());
        }
        else{
          model.addElement(PromptUtility.newStandardGroupValueItem());
          if(canChangeGroupType){
            model.addElement(PromptUtility.newTransparentGroupValueItem());
          }
        }
      }
    }
    else{
      // A new group under a transparent group may be transparent or modal. Under a modal group
      // only a modal choice group may be created.
      if("TransparentGroup".equals(parentPromptGroupString)){
        model.addElement(PromptUtility.newTransparentGroupValueItem());
        model.addElement(PromptUtility.newModalGroupValueItem());
      }
      else if(("ModalGroup").equals(parentPromptGroupString)){
        model.addElement(modalChoiceGroupValueItem);
      }
      else if(isEditing)
      {
        model.addElement(PromptUtility.newStandardGroupValueItem());
        model.addElement(PromptUtility.newTransparentGroupValueItem());
        model.addElement(PromptUtility.newModalGroupValueItem());
      }
      else{
        if("ModalChoiceGroup".equals(parentPromptGroupString)){
          model.addElement(PromptUtility.newTransparentGroupValueItem());
          model.addElement(PromptUtility.newModalGroupValueItem());
        }
        // default case for new groups
        else{
          model.addElement(PromptUtility.newStandardGroupValueItem());
          model.addElement(PromptUtility.newTransparentGroupValueItem());
          model.addElement(PromptUtility.newModalGroupValueItem());
        }
      }
    }
    groupTypeCombo.setModel(model);
    // Shared groups keep their type: the combo is shown but disabled.
    if(promptGroup instanceof SharedPromptGroupInterface){
      groupTypeCombo.setEnabled(false);
    }
  }
  
  /**
   * Rebuilds the description sub-panel for a type. The old description text is copied into the new
   * text area. The name or value field is recreated empty, and only modal and modal choice types
   * add it. For other types parameterTextField keeps its previous reference.
   */
  private void makeDescriptionPanel(String groupType) {
    boolean preserveText = descriptionTextArea != null;
    String previousDescription = null;
    if (preserveText) {
      previousDescription = descriptionTextArea.getText();
    }

    descriptionPanel.removeAll();
    AutoSizingGridLayout descriptionLayout = new AutoSizingGridLayout(-1, 1, 5, 10, true, false, true);
    descriptionPanel.setLayout(descriptionLayout);
    
    // Description Panel Configuration
    JLabel descriptionLabel = new JLabel(RB.getStringResource("description.txt"));
    descriptionTextArea = new JTextArea();
    descriptionTextArea.setRows(5);
    descriptionTextArea.setFont(UIManager.getFont("TextField.font"));
    JScrollPane scrollPane = new JScrollPane(descriptionTextArea);
    descriptionLabel.setLabelFor(scrollPane);
    if (preserveText) {
      descriptionTextArea.setText(previousDescription);
    }
    
    if ("ModalGroup".equals(groupType)) {
      JLabel parameterLabel = new JLabel(RB.getStringResource("name.txt"));
      parameterTextField = new JTextField();
      parameterLabel.setLabelFor(parameterTextField);
      descriptionPanel.add(parameterLabel);
      descriptionPanel.add(parameterTextField);
    } 
    else if ("ModalChoiceGroup".equals(groupType)) {
      JLabel parameterLabel = new JLabel(RB.getStringResource("value.txt"));
      parameterTextField = new JTextField();
      parameterLabel.setLabelFor(parameterTextField);
      descriptionPanel.add(parameterLabel);
      descriptionPanel.add(parameterTextField);
    }
    descriptionPanel.add(descriptionLabel);
    descriptionPanel.add(scrollPane);
    
    // Recomputes layout after the children were replaced.
    revalidate();
  }

  /**
   * Rebuilds the options box, carrying over the hidden flag. The required box is created unchecked
   * whenever showRequired is true. Otherwise the previous requiredCheckBox reference stays, and
   * getPromptGroup reads it only for modal groups.
   */
  private void makeOptionsPanel(boolean showRequired)
  {
    boolean preserveHidden = hiddenCheckBox != null;
    boolean hiddenValue = false;
    if (preserveHidden) {
      hiddenValue = hiddenCheckBox.isSelected();
    }

    optionsPanel.removeAll();
    AutoSizingGridLayout optionsLayout = new AutoSizingGridLayout(1, -1, 5, 10, true, false, false);
    optionsPanel.setLayout(optionsLayout);
    optionsPanel.setBorder(BorderFactory.createTitledBorder(RB.getStringResource("options.txt")));
    
    hiddenCheckBox = new JCheckBox(RB.getStringResource("hidden.txt"));
    optionsPanel.add(hiddenCheckBox);
    if (preserveHidden) {
      hiddenCheckBox.setSelected(hiddenValue);
    }
    
    if (showRequired) {
      requiredCheckBox = new JCheckBox(RB.getStringResource("required.txt"));
      optionsPanel.add(requiredCheckBox);
    }
    
    // Options of shared groups are shown but not editable.
    if (promptGroup instanceof SharedPromptGroupInterface) {
      enableOptionsPanel(false);
    }
  }
  
  /**
   * Casts the current combo selection to ValueItem and returns its value as a String. It relies on
   * the model always having a selected item.
   */
  private String getGroupType(){
    return (String)((ValueItem)groupTypeCombo.getSelectedItem()).getValue();
  }
  
  /**
   * findValueItem may pass null here when no combo item matches the id.
   */
  private void setGroupType(ValueItem groupType){
    groupTypeCombo.setSelectedItem(groupType);
  }
  
  /**
   * Returns the group with the panel's values applied. Unless promptGroup is a SharedPromptGroup,
   * a fresh object of the chosen type replaces it, and only the fields set below are written into
   * it. A shared group is updated in place. If creation fails, the error is logged and the
   * previous promptGroup is used.
   */
  public PromptGroupInterface getPromptGroup(){
    PromptObjectFactory factory = PromptObjectFactory.getInstance();
    LoggerFactoryInterface logFactory = communicator.getLoggerFactory();
    String type = null;
    if(!canChangeGroupType && null != promptGroup)
      type = promptGroup.getDefinitionElementName();
    else
      type = getGroupType();
    
    // Checks the concrete SharedPromptGroup class, not SharedPromptGroupInterface.
    if (!(promptGroup instanceof SharedPromptGroup))
    {
		try
		{
		  promptGroup = (PromptGroupInterface)factory.newObject(type);
		}
		catch (ClassNotFoundException cnfe)
		{
		   // The ternary loads the logger class on first use and reuses the cached one afterwards.
		   LoggerRepository.getLogger((promptGroupUtilityClass == null ? 
	                                       (promptGroupUtilityClass = 
	                                               classForName("com.ralnoro.prompts.visuals.swing.designtime.PromptGroupUtility")) : 
	                                            promptGroupUtilityClass).getName(),
		       logFactory).error(cnfe.getMessage(),cnfe);
		}
		catch (InstantiationException ie)
		{
		  LoggerRepository.getLogger((promptGroupUtilityClass == null ? 
                       (promptGroupUtilityClass = 
                               classForName("com.ralnoro.prompts.visuals.swing.designtime.PromptGroupUtility")) : 
                            promptGroupUtilityClass).getName(),
			      logFactory).error(ie.getMessage(),ie);
		}
		catch (IllegalAccessException iae)
		{
		  LoggerRepository.getLogger((promptGroupUtilityClass == null ? 
                  (promptGroupUtilityClass = 
                          classForName("com.ralnoro.prompts.visuals.swing.designtime.PromptGroupUtility")) : 
                       promptGroupUtilityClass).getName(),
			    logFactory).error(iae.getMessage(),iae);
		}
    }
    
    ((ComponentLogFactoryInterface)promptGroup).setLoggerFactory(logFactory);
    
    if(promptGroup.getDefinitionElementName().equals("ModalGroup"))
    {
    	MutableSelectableDefinitionInterface promptDefinition = 
            (MutableSelectableDefinitionInterface)((ModalGroupInterface)promptGroup).getChoiceDefinition();
        // Checked stores minimum count 1 and unchecked stores -1. initializeFields treats any
        // count above 0 as required, so the flag reloads unchanged.
        promptDefinition.setMinimumValueCount(requiredCheckBox.isSelected() ? 1 : -1);
        promptDefinition.setPromptName(parameterTextField.getText());
    }
    else if(promptGroup.getDefinitionElementName().equals("ModalChoiceGroup")){
      ((ModalChoiceGroup)promptGroup).setValue(parameterTextField.getText());
    }
    // Label and description are stored for the panel's locale only.
    promptGroup.setPromptGroupLabel(labelTextField.getText(), locale);
    promptGroup.setPromptGroupDescription(descriptionTextArea.getText(), locale);
    promptGroup.setPromptGroupHidden(hiddenCheckBox.isSelected());
    return promptGroup;
  }
  
  /**
   * Does nothing for new groups. For existing ones it selects the type, copies label, description
   * and hidden flag, and loads the value or choice prompt name. It relies on makeDescriptionPanel
   * and makeOptionsPanel having already created those widgets.
   */
  public void initializeFields(){
    if(promptGroup != null){
      setGroupType(findValueItem(PromptUtility.getGroupTypeID(promptGroup)));
      labelTextField.setText(promptGroup.getPromptGroupLabel(locale));
      descriptionTextArea.setText(promptGroup.getPromptGroupDescription(locale));
      hiddenCheckBox.setSelected(promptGroup.isPromptGroupHidden());   
      if(promptGroup instanceof ModalChoiceGroupInterface){
        parameterTextField.setText(((ModalChoiceGroupInterface)promptGroup).getValue());
        if(promptGroup instanceof SharedPromptGroup){
          parameterTextField.setEnabled(false);
        }
      }
      else if(promptGroup instanceof ModalGroupInterface){
        SelectableDefinitionInterface promptDefinition = 
            (SelectableDefinitionInterface)((ModalGroupInterface)promptGroup).getChoiceDefinition();
        // Only ever sets the box. It was just created unchecked, so a count of 0 or below leaves
        // it clear.
        if(promptDefinition.getMinimumValueCount() > 0)
            requiredCheckBox.setSelected(true);
        parameterTextField.setText(promptDefinition.getPromptName());
        // Kept so shouldValidateName can tell whether the user renamed the choice prompt.
        originalParameterLabel = promptDefinition.getPromptName();
        if(promptGroup instanceof SharedPromptGroup){
          parameterTextField.setEnabled(false);
        }
      }
    }
  }
  
  /**
   * Toggles the hidden and, if present, required boxes. For a disabled shared group their text is
   * wrapped as HTML and given the system text colour.
   */
  private void enableOptionsPanel(boolean enable)
  {
	hiddenCheckBox.setEnabled(enable);
    if (requiredCheckBox != null)
    {
    	requiredCheckBox.setEnabled(enable);
    }
    if (!enable && promptGroup instanceof SharedPromptGroupInterface)
    {
    	if (requiredCheckBox != null)
    	{
    		requiredCheckBox.setText("<html>" + RB.getStringResource("required.txt") + "<html>");
    		requiredCheckBox.setForeground(SystemColor.textText);
    	}

    	hiddenCheckBox.setText("<html>" + RB.getStringResource("hidden.txt") + "<html>");
    	hiddenCheckBox.setForeground(SystemColor.textText);
    }
  }
  
  /**
   * Runs for every combo action, including reselecting the same item, but acts only when the
   * selected value differs from groupTypeSelectedItem. The property change is fired before the
   * field is updated, so listeners calling getState still see the old type.
   */
  public void actionPerformed(ActionEvent e) {
    String currentGroupType = (String)((ValueItem)groupTypeCombo.getSelectedItem()).getValue();
    // First check to see if the group type has been changed
    if(!groupTypeSelectedItem.equals(currentGroupType)){
      // If it has been changed then remove previous options and make everything the way it should be
      optionsPanel.removeAll();
      if(("ModalGroup").equals(currentGroupType)){
        makeDescriptionPanel("ModalGroup");
        makeOptionsPanel(true);
      }
      else if ("ModalChoiceGroup".equals(currentGroupType)){
        makeDescriptionPanel("ModalChoiceGroup");
        makeOptionsPanel(false);
      }
      else{
        makeDescriptionPanel("PromptGroup");
        makeOptionsPanel(false);
      }
      
      // Only an edited group with a known parent has a location list. It is pruned for the new
      // type, and the parent is selected again if it remains listed.
      if (isEditing && (rootPromptGroup != null) && (parentPromptGroup != null))
      {
        initializeLocationCombo(currentGroupType);
        setLocationComboSelectedItem();
      }

      firePropertyChange("groupType", groupTypeSelectedItem, currentGroupType);
      groupTypeSelectedItem = currentGroupType;
      updateUI();
    }
  }

  /**
   * Returns the group stored in the selected location item. The result is null when the combo has
   * no selection or holds something other than a ValueItem.
   */
  public Object getLocationForPrompt()
  {
      if (locationCombo != null)
      {
          Object selectedItem = locationCombo.getSelectedItem();
          
          if(selectedItem != null && selectedItem instanceof ValueItem)
          {
            return ((ValueItem)selectedItem).getValue();
          }
          else
              return null;
      }
      else
          return null;
  }
    
 /**
  * Finds the group type item in the model whose value matches the given id.
  */
  private ValueItem findValueItem(String id){
    // Returns null for a null id or when no item's value equals the id.
    if(id != null){
      int listSize = model.getSize();
      for(int i = 0; i < listSize; i++){
        ValueItem valueItem = (ValueItem)model.getElementAt(i);
        if(valueItem.getValue().equals(id))
            return valueItem;
      }
      
    }
    return null;  
  }
  
  /**
   * This panel reports nothing through its own validator methods. onApply calls the communicator's
   * validator instead.
   */
  public Collection validatePromptName(int mode, PromptDefinitionInterface prompt, PromptGroupInterface promptGroup)
  {
      return null;
  }
  
  public Collection validatePromptName(String promptName, boolean editMode) 
  {
      return new ArrayList();
  }

  /**
   * The result depends only on the label: a label of only spaces, such as "   ", trims to length 0
   * and gives false.
   */
  boolean hasValidFields()
  {
      boolean value = false;
      
      String labelValue = labelTextField.getText();
      // check for blank prompt text
      if ((labelValue != null) &&
          (labelValue.trim().length() != 0))
      {
          value = true;

          if (shouldValidateName())
          {
              communicator.getNameValidator();
              MutablePromptDefinitionInterface newPrompt = new TextDefinition();
              newPrompt.setPromptName(parameterTextField.getText());
          } 
      }
      return value;      
  }
  
  public void enableListener(boolean enable) 
  {
        // Removing first keeps repeated enable calls from registering the listener twice.
        labelTextField.getDocument().removeDocumentListener(this);
        if (enable)
        {
            labelTextField.getDocument().addDocumentListener(this); 
        } 
  }
  
    /**
     * Any edit to the label clears an earlier invalid state. setContentsValid fires only when the
     * value actually changes.
     */
    public void insertUpdate(DocumentEvent e) 
    {
        if (!isContentsValid()) 
        {
            setContentsValid(true); 
        } 
    }
    
    public void removeUpdate(DocumentEvent e) 
    {
        if (!isContentsValid())
        {        
            setContentsValid(true); 
        } 
    }
    
    public void changedUpdate(DocumentEvent e) 
    {
        if (!isContentsValid()) 
        {
            setContentsValid(true); 
        } 
    }

  /**
   * True only for a modal group with a name field and a communicator validator, when the group is
   * new or its choice name changed. For example, an original "size" left as "size" gives false,
   * and changing it to "width" gives true.
   */
  private boolean shouldValidateName()
  {
	  if (parameterTextField == null)
	  {
		  return(false);
	  }
	  
	  // if it's not a modal group don't bother
	  if(groupTypeSelectedItem != "ModalGroup")
	  {
		  return(false);
	  }
	  
	  ValidatePromptNameInterface nameValidator = communicator.getNameValidator();
	  if (nameValidator != null)
	  {
		  // if we're adding the variable label has to be validated
		  if (!isEditing)
			  return(true);
		  // if we're editing check the label to see if it's changed
		  else
		  {
			  String currentParameterLabel = parameterTextField.getText();
			  // if they're both null don't bother
			  if (originalParameterLabel == null &&
				  currentParameterLabel == null)
			  {
				  return(false);
			  }
			  // if one is null check the other
			  else if (originalParameterLabel == null ||
					   currentParameterLabel == null)
				  return(true);
			  // they're both not null, ok the old fashion way
			  else if (originalParameterLabel.equals(currentParameterLabel))
			  {
				  return(false);
			  }
			  else
				  return(true);
		  }
	  }
	  return(false);
  }
  
  /**
   * Runs the checks in order: non-blank label, choice-prompt name, duplicate choice value, then
   * hidden group with required prompts. Each failure goes to the generic error handler and sets
   * contentsValid to false. Only the duplicate-value check is skipped after an earlier failure,
   * because continueValidating is false then.
   */
  public void onApply()
  {
      setContentsValid(true);
      boolean continueValidating = true;
      
      String labelValue = labelTextField.getText();
      
      // check for blank prompt text
      if ((labelValue != null) &&
          (labelValue.trim().length() != 0))
      {
          // now check prompt name
          if (shouldValidateName())
          {
        	  ValidatePromptNameInterface nameValidator = communicator.getNameValidator();
        	  TextDefinition promptForValidation = new TextDefinition();
        	  promptForValidation.setPromptName(parameterTextField.getText());
        	  // No loaded name means the choice prompt is being created, so it is checked as new.
        	  int mode = originalParameterLabel == null ? NEW_MODE : EDIT_MODE;
        	  Collection errors = nameValidator.validatePromptName(mode, promptForValidation, promptGroup);
        	  
        	  // The validator must return a collection, never null, for this size check.
        	  if (errors.size() > 0)
        	  {
        		  continueValidating = false;
        		  
        		  firePropertyChange("errorPanel", null, "GeneralPromptPropertiesPanel");

                  String errorMessage = PromptUtil.formatErrorMessages(errors);

                  if (getGenericErrorHandler() != null)
                  {
                      getGenericErrorHandler().handleError(this, new Message(errorMessage), null);
                  }
                  parameterTextField.requestFocus();
                  setContentsValid(false);
              } 
          }
      }
      else
      {
          continueValidating = false;

          String errMsg = Message.format(RB.getStringResource("noBlankPromptText.fmt.txt"), 
                                         RB.getStringResource("promptTextNoColon.txt"));

          if (getGenericErrorHandler() != null)
          {
            getGenericErrorHandler().handleError(this, new Message(errMsg), null);
          }
          labelTextField.requestFocus();
          setContentsValid(false);
      }
      
      // Duplicate choice values are checked only for modal choice groups and only when the label
      // and name checks passed.
      Object comboValue = ((ValueItem)groupTypeCombo.getSelectedItem()).getValue();
      // Check the new choice value against the values of its sibling choice groups
      if(continueValidating && ("ModalChoiceGroup" == comboValue))
      {
    	  // is this the add modal choice group dialog?
    	  if(tableModel != null)
    	  {
    		  // Collects the values of the choice groups in column 0 and compares them with
    		  // equals. For example, rows "A" and "B" with "B" entered give an error. The flag is
    		  // cleared only if an error handler exists.
    		  int tableSize = tableModel.getRowCount();
    		  String currentValue = parameterTextField.getText();
    		  ArrayList valuesMap = new ArrayList();
    		  for(int i = 0; i < tableSize; i++)
    		  {
    			  Object choiceGroup = tableModel.getValueAt(i, 0);
    			  if(choiceGroup instanceof ModalChoiceGroupInterface)
    			  {
    				  String value = ((ModalChoiceGroupInterface)choiceGroup).getValue();
    				  valuesMap.add(value);
    			  }
    		  }
    		  if(valuesMap.contains(currentValue))
    		  { 
    			  firePropertyChange("errorPanel", null, "GeneralPromptPropertiesPanel");
    			  String errorMessage = RB.getStringResource("duplicateModalChoiceValuesValidate.txt");
    			  if (getGenericErrorHandler() != null)
    			  {
    				  getGenericErrorHandler().handleError(this, new Message(errorMessage), null);
    				  setContentsValid(false);
    			  }
    		  }    		  
    	  }
    	  // an existing choice group inside a modal group: validate the parent group
    	  else if(promptGroup != null && parentPromptGroup != null && (parentPromptGroup instanceof ModalGroupInterface))
    	  {
    	  		String errorMessage = RB.getStringResource("duplicateModalChoiceValuesValidate.txt");
    	  		// For an existing choice group, any entry returned for the parent modal group
    	  		// counts as a duplicate-value error.
    	  		Collection badValues = PromptUtil.validatePromptGroup(parentPromptGroup, locale); 
    	  		if(badValues.size() > 0)
    	  		{
    	  			if (getGenericErrorHandler() != null)
    	  			{
    	  				getGenericErrorHandler().handleError(this, new Message(errorMessage), null);
    	  				setContentsValid(false);
    	  			}
    	  		}
    	  }
    	  // otherwise look up the modal group from the selection on the main panel
    	  else
    	  {
    		  String errorMessage = RB.getStringResource("duplicateModalChoiceValuesValidate.txt");
    		  // The main-panel selection may be the modal group itself or a tree row wrapping it.
    		  // Any other selection skips this check.
    		  Object communicatorObject = communicator.getSelectedObjectOnMainPanel();
    		  ModalGroupInterface modalParent = null;
    		  // the selection itself is the ModalGroup
    		  if(communicatorObject instanceof ModalGroupInterface)
    		  {
    			  modalParent = (ModalGroupInterface)communicatorObject;
    		  }
    		  // if it's a tree selection drill in and grab the modal parent
    		  else if(communicatorObject instanceof TreeTableRow && ((TreeTableRow)communicatorObject).getUserObject() instanceof ModalGroupInterface)
    		  {
    			  modalParent = (ModalGroupInterface)((TreeTableRow)communicatorObject).getUserObject();
    		  }
    		  // A non-null lookup means a sibling choice group already uses the entered value.
    		  if (modalParent != null && 
    	          modalParent.getModalChoiceGroupForValue(parameterTextField.getText()) != null && 
    	          getGenericErrorHandler() != null) 
    		  {
	      	      getGenericErrorHandler().handleError(this, new Message(errorMessage), null);
	      	      setContentsValid(false);
      	      }
    	  }
      }
      
      // check for situation where a hidden group has required prompts that have no default value
      if(promptGroup != null && hiddenCheckBox.isSelected()){
    	  Object selectedObject = communicator.getSelectedObjectOnMainPanel();
    	  PromptGroupInterface selectedGroup = null;
    	  if(selectedObject instanceof PromptGroupInterface)
    	  {
    		  selectedGroup = (PromptGroupInterface)selectedObject;
    	  }
    	  else if(selectedObject instanceof TreeTableRow && ((TreeTableRow)selectedObject).getUserObject() instanceof PromptGroupInterface)
    	  {
    		  selectedGroup = (PromptGroupInterface)((TreeTableRow)selectedObject).getUserObject();
    	  }
    	  if(selectedGroup != null){
    		  List promptsInGroup = selectedGroup.getPromptDefinitions(true);
    		  
    		  Iterator iter = promptsInGroup.iterator();
    		  while (iter.hasNext())
    		  {
    			  Object nextItem = iter.next();
    			  if (nextItem instanceof PromptDefinitionInterface)
    			  {
    				  PromptDefinitionInterface nextPrompt = (PromptDefinitionInterface)nextItem;
    				  if (nextPrompt.isRequired() && 
    					  !nextPrompt.isDefaultValueSet() && 
    					  getGenericErrorHandler() != null) 
    				  {
    					  getGenericErrorHandler().handleError(
    					  this, 
    					  new Message(Message.format(RB.getStringResource("hiddenRequiredEmptyPrompt.fmt.txt"), nextPrompt.getPromptLabel(locale))), 
    					  		  null);
    					  setContentsValid(false);
    				  }
    			  } 
    		  }
    	  }
      }
  }
  
  public void onCancel(){}
  
  public void onClose(){}
  
  public String getDialogTitle(){
    return "";
  }
  
  public String getTabTitle(){
    return "";
  }
  
  public JComponent getPanel(){
    return this;
  }
  
  public boolean isYesNo(){
    return false;
  }
  
  public boolean isContentsValid()
  {
    return contentsValid;
  }
  
  /**
   * Fires only on a real change. After the assignment, !contentsValid is the previous value, so
   * listeners get old and new correctly.
   */
  public void setContentsValid(boolean newValue)
  { 
    if (newValue != contentsValid)
    {
      contentsValid = newValue;
      firePropertyChange("contentsValid", !contentsValid, contentsValid);
    }
  }
  
  /**
   * The helper's default topic for the current state is used unless a Config is set, in which case
   * that Config picks the topic.
   */
  public String getHelpID() {
    String defaultHelpTopicId = GeneralGroupPropertiesConfigHelper.getDefaultHelpKey(getState());
    if(config == null){
      return defaultHelpTopicId;
    }
    return config.getHelpID(getState(), defaultHelpTopicId);
  }
  
  /**
   * Maps the current type to a config state: standard, transparent and modal groups get their own
   * states. Any other value, including the modal choice type, maps to SELECTION_DEPENDENT.
   */
  public Config.Element getState() {
    if(groupTypeSelectedItem == "PromptGroup"){
      return GeneralGroupPropertiesConfigHelper.STANDARD;
    }
    if(groupTypeSelectedItem == "TransparentGroup"){
      return GeneralGroupPropertiesConfigHelper.TRANSPARENT;
    }
    if(groupTypeSelectedItem == "ModalGroup"){
      return GeneralGroupPropertiesConfigHelper.SELECTION;
    }
    return GeneralGroupPropertiesConfigHelper.SELECTION_DEPENDENT;
  }
  
  public Config getConfig() {
    return config;
  }
  
  public void setConfig(Config config) {
    this.config = config;
  }

  /**
   * Disables the combo for an edited modal or modal choice group, whenever the type is fixed, or
   * when the modal choice type is selected.
   */
  void checkForGroupTypeDisabling(){
    // Checks for group type disabling in Modal Choice Group property panel
    if(isEditing && (promptGroup instanceof ModalChoiceGroupInterface || promptGroup instanceof ModalGroupInterface)){
      groupTypeCombo.setEnabled(false);
    }
    else if(!canChangeGroupType){
      groupTypeCombo.setEnabled(false);
    }
    else{
      Object comboValue = ((ValueItem)groupTypeCombo.getSelectedItem()).getValue();
      if("ModalChoiceGroup" == comboValue){
        groupTypeCombo.setEnabled(false);
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps it
   * as the cause. This lets the call sit inside the logger expressions in getPromptGroup's catch
   * blocks.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cnfe);
    }
  }
  
}
