/*
 * Runs the design-time editor where a user picks a prompt's type, how its values are populated
 * (typed in, static list or dynamic list) and its selection mode, and shows a type-specific editor
 * panel below those three combo boxes. The constructor builds the combos first, because their
 * models, labels and the prompt types provider are read by everything after. It then builds the
 * first editor from an existing definition (through the provider's custom panel or the built-in
 * mapping) or from the combos' current selections. Each later combo action goes through
 * actionPerformed, which compares the combos with three cached strings to classify the change. It
 * may ask the user to confirm, copies the old panel's definition into the communicator, then
 * replaces the editor. The communicator is shared with every editor panel and is told the list
 * type and selection type whenever they are applied, and getState turns the cached strings into a
 * Config.Element for help lookup.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.DynamicPromptValueContext;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.ColorDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;
import com.ralnoro.prompts.definitions.DateDefinitionInterface;
import com.ralnoro.prompts.definitions.DateRangeDefinitionInterface;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableValueProviderDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionEnum;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.StringRangeDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.RelationalDataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.workspace.PromptColumnValueProvider;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.storage.valueprovider.ValueProviderInterface;
import com.ralnoro.swing.visuals.ComboBox;
import com.ralnoro.swing.visuals.Config;
import com.ralnoro.swing.visuals.ConfigStateInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.util.DateTypes;
import com.ralnoro.util.ValueItem;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This panel contains the combo boxes for the prompt type, selecting values list type, and selection mode. It also
 * contains and creates the panel based upon what combo boxes are selected.
 */
public class PromptTypeAndValuesPanel extends BasePromptTypePanel implements ActionListener, PropertyChangeListener, ConfigStateInterface {
   /**
    * Last value announced as "contentsValid"; setContentsValid fires only when a new value differs
    * from this one, so it starts at true to match the initial editor.
    */
   private boolean contentsValid = true;
   private ComboBox promptTypeCombo;

   /**
    * Row holding the prompt type combo; the time or timestamp hint label is added to and removed
    * from this row next to the combo.
    */
   private JPanel promptTypePanel;
   /**
    * Hint label currently added to promptTypePanel for time and timestamp types;
    * createPanelFromSelections removes the old one before it may add a new one, so at most one
    * hint follows a rebuild.
    */
   private JLabel timeHint;
   private ComboBox listTypeCombo;
   private ComboBox selectionTypeCombo;

   /**
    * Editor currently shown; getPromptDefinition, isContentsValid, getState and isIntegersOnly all
    * read from it, so it must be replaced only through the rebuild in actionPerformed or the
    * constructor.
    */
   private JPanel customPanel;
   /**
    * Holds customPanel as its only child; actionPerformed empties it and adds the new editor.
    */
   private JPanel panelHolderPanel;
   private PromptDefinitionInterface prompt;
   /**
    * The three cached strings are the combo values last applied to the editor; selectionHasChanged
    * compares the live combo selections with them, and createPanelFromSelections refreshes them
    * during each rebuild.
    */
   private String promptTypeSelectedItem;
   private String selectionTypeSelectedItem;
   private String listTypeSelectedItem;
   /**
    * Models for the list type and selection mode combos; findValueItemInModel searches them by
    * value string.
    */
   private DefaultComboBoxModel listTypeModel;
   private DefaultComboBoxModel selectionModeModel;
   private Config config;
   /**
    * Taken from the communicator once when the combos are built; null means the built-in type list
    * from PromptUtility and the built-in mapping in initializePanelForPrompt.
    */
   private PromptTypesProviderInterface promptTypesProvider;
   private DefaultComboBoxModel promptTypeModel;
   private JLabel listTypeLabel;
   private JLabel selectionModeLabel;
   /**
    * allowUserValues saved by selectionHasChanged when the list type leaves a static or dynamic
    * list, and written back by actionPerformed when the list type combo returns to a list choice.
    */
   private boolean currentAllowUserValuesForList;

   /**
    * Kinds of change returned by selectionHasChanged; any value greater than NO_PROMPT_CHANGE
    * makes actionPerformed rebuild the editor.
    */
   public static int NO_PROMPT_CHANGE = 0;
   public static int PROMPT_TYPE_CHANGED = 1;
   public static int LIST_TYPE_CHANGED = 2;
   public static int SELECTION_TYPE_CHANGED = 3;

   private static final long serialVersionUID = 3257563988660598326L;

   /** Cache of common classes **/
   static Class textDefinitionClass;
   /**
    * Each class field stays null until getDefaultValueItemForPromptInfoTypeClass first needs it,
    * and is then reused, so Class.forName runs once per name unless loading throws.
    */
   static Class integerDefinitionClass;
   static Class doubleDefinitionClass;
   static Class integerRangeDefinitionClass;
   static Class doubleRangeDefinitionClass;
   static Class dateDefinitionClass;
   static Class dateRangeDefinitionClass;
   static Class dataSourceDefinitionClass;
   static Class dataSourceColumnDefinitionClass;
   static Class inputFileDefinitionClass;
   static Class outputFileDefinitionClass;
   static Class colorDefinitionClass;
   static Class stringRangeDefinitionClass;
   static Class olapMemberNameDefinitionClass;
   static Class sasLibraryDefinitionClass;


   /**
    * This constructor will create a new PromptTypeAndValuesPanel from a null PromptDefinition.
    */
   public PromptTypeAndValuesPanel(PropertiesCommunicator communicator) {
      // A null definition makes initializeCustomPanel build the editor from the combos' default
      // selections.
      this(communicator, null);
   }

   /**
    * This constructor will create a new PromptTypeAndValuesPanel from a valid prompt definition.
    */
   public PromptTypeAndValuesPanel(PropertiesCommunicator communicator, PromptDefinitionInterface prompt) {
      super(communicator);
      // Stored before any panel is built because initializeCustomPanel and getListType read it.
      this.prompt = prompt;

      // create top panel for prompt type combo box
      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // This panel gets exactly two children below: the combo panel first, then the holder for the
      // editor.
      AutoSizingGridLayout layout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
      setLayout(layout);

      // Must run before initializeCustomPanel, which uses the combos, their models, the labels and
      // promptTypesProvider that this call assigns.
      add(createCommonComponentsPromptTypePanel());

      // create panel holder for the custom panels which are created from user's selections
      panelHolderPanel = new JPanel();
      AutoSizingGridLayout panelHolderLayout = new AutoSizingGridLayout(1, 1, 10, 5, true, false, true);
      panelHolderPanel.setLayout(panelHolderLayout);
      // customPanel is still null here, so initializeCustomPanel skips its listener removal; the
      // returned panel becomes the first editor.
      customPanel = initializeCustomPanel();
      panelHolderPanel.add(customPanel);
      add(panelHolderPanel);

      // Add a property change listener for the valid contents property
      customPanel.addPropertyChangeListener(this);
      // Events from the communicator reach the same propertyChange as those from the editor, so
      // its "contentsValid" and relayed names are handled the same way.
      communicator.addPropertyChangeListener(this);

      // Add action listeners for the combo boxes
      promptTypeCombo.addActionListener(this);
      // Listeners are attached only after initializeCustomPanel has made its setSelectedItem
      // calls, so those programmatic selections never reach actionPerformed.
      selectionTypeCombo.addActionListener(this);
      listTypeCombo.addActionListener(this);
   }

   /**
    * This method will create a custom panel based upon the user's selections.
    * 
    * @return panel
    */
   private JPanel createCustomPanel() {
      // create panel based upon selection from combo boxes
      if (customPanel != null) {
         // createPanelFromSelections assigns the customPanel field itself, which is why
         // actionPerformed can ignore the return value; with no current editor nothing is built
         // and null is returned.
         removePropertyChangeListener(this);
         return createPanelFromSelections();
      }
      return null;
   }

   /**
    * This method will create a custom panel for a valid PromptDefinition.
    * 
    * @return panel
    */
   private JPanel initializeCustomPanel() {
      // Takes one of three routes: no definition builds from the combos; a provider that
      // recognises the definition and supplies a panel uses that panel and syncs the combos to it;
      // anything else goes to the built-in mapping in initializePanelForPrompt.
      JPanel promptPanel = null;
      if (customPanel != null) {
         removePropertyChangeListener(this);
      }
      if (prompt == null) {
         promptPanel = createPanelFromSelections();
      } else if (promptTypesProvider != null) {
         // The provider may return info for a type it does not list in getSupportedTypes; such a
         // definition is treated as unknown here and goes to the built-in mapping.
         PromptTypeInfoInterface promptInfo = promptTypesProvider.getPromptType(prompt);
         if (promptInfo != null && promptTypesProvider.getSupportedTypes().contains(promptInfo)) {
            // This local shadows the field, which is still null while the constructor runs; the
            // panel is handed back and assigned by the caller.
            BasePromptTypesAndValuesPanel customPanel = promptInfo.getCustomPanelForPromptType(prompt);
            if (customPanel != null) {
               String identifier = promptInfo.getIdentifier();
               // The cached type is set even when the identifier has no entry in the combo model
               // (for instance a type dropped for lack of user context); the combo then keeps its
               // earlier selection.
               promptTypeSelectedItem = identifier;
               ValueItem promptSelectedItem = findValueItem(identifier);
               if (promptSelectedItem != null) {
                  promptTypeCombo.setSelectedItem(promptSelectedItem);
               }
               promptPanel = customPanel;
               // Selectable definitions show their own selection mode, which is also pushed to the
               // communicator; if the communicator disables the number of values, the selection
               // combo and its label are locked.
               if (prompt instanceof SelectableDefinitionInterface) {
                  selectionTypeSelectedItem = PromptUtility.getSelectionTypeForPrompt((SelectableDefinitionInterface) prompt);
                  selectionTypeCombo.setSelectedItem(findValueItemInModel(selectionTypeSelectedItem, selectionModeModel));
                  communicator.setSelectionType(selectionTypeSelectedItem);
                  if (!communicator.isNumberOfValuesEnabled()) {
                     enableSelectionTypeControl(false);
                  }
               } else {
                  // Definitions that are not selectable are shown as single valued.
                  selectionTypeCombo.setSelectedItem(findValueItemInModel("Single value", selectionModeModel));
                  communicator.setSelectionType("Single value");

                  if (!communicator.isNumberOfValuesEnabled()) {
                     enableSelectionTypeControl(false);
                  }
               }
               // Only definitions with a mutable value provider show their real list type, and the
               // list combo stays editable only if PromptUtility says the definition supports
               // dynamic values.
               if (prompt instanceof MutableValueProviderDefinitionInterface) {
                  listTypeSelectedItem = getListType();
                  listTypeCombo.setSelectedItem(findValueItemInModel(listTypeSelectedItem, listTypeModel));
                  communicator.setListType(listTypeSelectedItem);
                  boolean supportsDynamicValues = PromptUtility.promptSupportsDynamicValues(prompt);
                  listTypeCombo.setEnabled(supportsDynamicValues);
                  listTypeLabel.setEnabled(supportsDynamicValues);
               } else {
                  // Other definitions are fixed to typed-in values with the list controls
                  // disabled; unlike the built-in route, this route never calls
                  // validateListAndSelectionCombos, so these enable states hold until a combo
                  // changes.
                  listTypeCombo.setSelectedItem(findValueItemInModel("User enters values", listTypeModel));
                  communicator.setListType("User enters values");

                  listTypeCombo.setEnabled(false);
                  listTypeLabel.setEnabled(false);
               }
            } else { // if null panel we can not show the type.
               promptPanel = initializePanelForPrompt();
            }
         } else { // if not null info but list of providers doesn't contain this type or info instance then it is unknown
            promptPanel = initializePanelForPrompt();
         }
      } else { // no prompt types provider, use the built-in panels
         promptPanel = initializePanelForPrompt();
      }

      return promptPanel;
   }

   /**
    * Maps the definition's enum name to a combo entry and an editor in two families.
    * Value-provider definitions (numeric, date/time/timestamp, text, OLAP member) all get a
    * UserEntryPanel, with list type and selection mode read from the definition. The other
    * definitions are fixed to typed-in single values and get a dedicated panel. Anything
    * unrecognised gets a temporary "Unknown Prompt Type" entry and an UnknownPromptTypePanel.
    */
   private JPanel initializePanelForPrompt() {
      JPanel promptPanel = null;
      // A null result means the definition matches no known enum constant and goes to the unknown
      // branch at the end.
      PromptDefinitionEnum pdEnum = PromptDefinitionEnum.valueOf(prompt);
      if (pdEnum != null) {
         if (prompt instanceof ValueProviderDefinitionInterface) {
            // Each label is reached from both the plain and the Shared enum name, compared through
            // toString.
            if ("DoubleDefinition".equals(pdEnum.toString())
                  || "IntegerDefinition".equals(pdEnum.toString())
                  || "SharedDoubleDefinition".equals(pdEnum.toString())
                  || "SharedIntegerDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "Numeric";
               promptTypeCombo.setSelectedItem(findValueItem("Numeric"));
            } else if ("DateDefinition".equals(pdEnum.toString())
                  || "SharedDateDefinition".equals(pdEnum.toString())) {
               // The definition's date type picks the label. For example, a DateDefinition whose
               // type is TIME selects "Time" and appends the time hint beside the combo; any type
               // other than TIME or TIMESTAMP selects "Date" with no hint.
               DateTypes dateType = ((DateDefinitionInterface) prompt).getDateType();
               if (dateType.equals(DateTypes.TIME)) {
                  promptTypeSelectedItem = "Time";
                  promptTypeCombo.setSelectedItem(findValueItem("Time"));
                  timeHint = new JLabel(BaseDatePanel.TIME_HINT);
                  promptTypePanel.add(timeHint);
               } else if (dateType.equals(DateTypes.TIMESTAMP)) {
                  promptTypeSelectedItem = "Timestamp";
                  promptTypeCombo.setSelectedItem(findValueItem("Timestamp"));
                  timeHint = new JLabel(BaseDatePanel.TIMESTAMP_HINT);
                  promptTypePanel.add(timeHint);
               } else {
                  promptTypeSelectedItem = "Date";
                  promptTypeCombo.setSelectedItem(findValueItem("Date"));
               }
            } else if ("TextDefinition".equals(pdEnum.toString())
                  || "SharedTextDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "Text";
               promptTypeCombo.setSelectedItem(findValueItem("Text"));
            } else if ("OLAPMemberNameDefinition".equals(pdEnum.toString())
                  || "SharedOLAPMemberNameDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "OLAP member";
               promptTypeCombo.setSelectedItem(findValueItem("OLAP member"));
            }
            // A value-provider definition whose name matched none of the branches above leaves
            // promptTypeSelectedItem unchanged (null during construction), so the combo check at
            // the end is skipped, but a UserEntryPanel is still built from the definition.
            String listType = getListType();
            listTypeSelectedItem = listType;
            communicator.setListType(listTypeSelectedItem);
            listTypeCombo.setSelectedItem(findValueItemInModel(listType, listTypeModel));
            // Casts the definition to SelectableDefinitionInterface, so a value-provider
            // definition that is not also selectable throws ClassCastException here.
            int selectionMode = ((SelectableDefinitionInterface) prompt).getSelectionType();
            String selectionType = getSelectionType(selectionMode);
            selectionTypeSelectedItem = selectionType;
            communicator.setSelectionType(selectionTypeSelectedItem);
            selectionTypeCombo.setSelectedItem(findValueItemInModel(selectionType, selectionModeModel));
            promptPanel = new UserEntryPanel(prompt, selectionType, listType, communicator);
         } else {
            // Every non-value-provider type starts as typed-in and single valued, and the
            // communicator is told before the panel is built.
            listTypeSelectedItem = "User enters values";
            communicator.setListType(listTypeSelectedItem);
            selectionTypeSelectedItem = "Single value";
            communicator.setSelectionType(selectionTypeSelectedItem);
            if ("ColorDefinition".equals(pdEnum.toString())
                  || "SharedColorDefinition".equals(pdEnum.toString())) {
               promptPanel = new ColorPanel((ColorDefinitionInterface) prompt, communicator);
               promptTypeSelectedItem = "Color";
               promptTypeCombo.setSelectedItem(findValueItem("Color"));
            } else if ("DoubleRangeDefinition".equals(pdEnum.toString())
                  || "IntegerRangeDefinition".equals(pdEnum.toString())
                  || "SharedDoubleRangeDefinition".equals(pdEnum.toString())
                  || "SharedIntegerRangeDefinition".equals(pdEnum.toString())) {
               // One range panel serves integer and double ranges, plain and shared.
               promptPanel = new BaseNumericRangePanel(prompt, communicator);
               promptTypeSelectedItem = "Numeric Range";
               promptTypeCombo.setSelectedItem(findValueItem("Numeric Range"));
            } else if ("DateRangeDefinition".equals(pdEnum.toString())
                  || "SharedDateRangeDefinition".equals(pdEnum.toString())) {
               // Time and timestamp ranges use RelativeDateRangePanel with the date type passed
               // through and get the matching hint; plain date ranges use BaseDateRangePanel and
               // get no hint.
               DateTypes dateType = ((DateRangeDefinitionInterface) prompt).getDateType();
               if (dateType.equals(DateTypes.TIME)) {
                  promptTypeSelectedItem = "Time Range";
                  promptTypeCombo.setSelectedItem(findValueItem("Time Range"));
                  promptPanel = new RelativeDateRangePanel(prompt, dateType, communicator);
                  timeHint = new JLabel(BaseDatePanel.TIME_HINT);
                  promptTypePanel.add(timeHint);
               } else if (dateType.equals(DateTypes.TIMESTAMP)) {
                  promptTypeSelectedItem = "Timestamp Range";
                  promptTypeCombo.setSelectedItem(findValueItem("Timestamp Range"));
                  promptPanel = new RelativeDateRangePanel(prompt, dateType, communicator);
                  timeHint = new JLabel(BaseDatePanel.TIMESTAMP_HINT);
                  promptTypePanel.add(timeHint);
               } else {
                  promptTypeSelectedItem = "Date Range";
                  promptTypeCombo.setSelectedItem(findValueItem("Date Range"));
                  promptPanel = new BaseDateRangePanel(prompt, communicator);
               }
            } else if ("DataSourceDefinition".equals(pdEnum.toString())
                  || "SharedDataSourceDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "Data Source";
               promptTypeCombo.setSelectedItem(findValueItem("Data Source"));
               promptPanel = new DataSourcePanel((DataSourceDefinitionInterface) prompt, communicator);
            } else if ("DataSourceColumnDefinition".equals(pdEnum.toString())
                  || "SharedDataSourceColumnDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "Data Source Column";
               promptTypeCombo.setSelectedItem(findValueItem("Data Source Column"));
               // The only type in this family whose selection mode comes from the definition; it
               // overrides the "Single value" set above.
               int selectionMode = ((SelectableDefinitionInterface) prompt).getSelectionType();
               String selectionType = getSelectionType(selectionMode);
               selectionTypeSelectedItem = selectionType;
               communicator.setSelectionType(selectionTypeSelectedItem);
               selectionTypeCombo.setSelectedItem(findValueItemInModel(selectionType, selectionModeModel));
               promptPanel = new DataSourceColumnPanel((DataSourceColumnDefinitionInterface) prompt, communicator);
            } else if ("InputFileDefinition".equals(pdEnum.toString())
                  || "OutputFileDefinition".equals(pdEnum.toString())
                  || "SharedInputFileDefinition".equals(pdEnum.toString())
                  || "SharedOutputFileDefinition".equals(pdEnum.toString())) {

               // Input and output file definitions share the single "File Name" entry.
               promptTypeSelectedItem = "File Name";
               promptTypeCombo.setSelectedItem(findValueItem("File Name"));
               promptPanel = new FileNamePanel(prompt, communicator);
            } else if ("StringRangeDefinition".equals(pdEnum.toString())
                  || "SharedStringRangeDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "Text Range";
               promptTypeCombo.setSelectedItem(findValueItem("Text Range"));
               promptPanel = new StringRangePanel((StringRangeDefinitionInterface) prompt, communicator);
            } else if ("SASLibraryDefinition".equals(pdEnum.toString())
                  || "SharedSASLibraryDefinition".equals(pdEnum.toString())) {
               promptTypeSelectedItem = "SAS Library";
               promptTypeCombo.setSelectedItem(findValueItem("SAS Library"));
               promptPanel = new SASLibraryPanel((SASLibraryDefinitionInterface) prompt, communicator);
            } else {
               // The unknown entry is added to the model only when needed, so it is normally
               // absent from the list; removeUnknownPromptType takes it out again once the user
               // picks another type.
               promptTypeModel.addElement(PromptUtility.newUnknownPromptValueItem());
               promptTypeSelectedItem = "Unknown Prompt Type";
               promptTypeCombo.setSelectedItem(findValueItem("Unknown Prompt Type"));
               promptPanel = new UnknownPromptTypePanel((MutablePromptDefinitionInterface) prompt, communicator);
            }
         }
      } else {
         // Same handling as the unknown case above, for definitions that have no enum constant at
         // all; the cast requires a MutablePromptDefinitionInterface.
         promptTypeModel.addElement(PromptUtility.newUnknownPromptValueItem());
         promptTypeSelectedItem = "Unknown Prompt Type";
         promptTypeCombo.setSelectedItem(findValueItem("Unknown Prompt Type"));
         promptPanel = new UnknownPromptTypePanel((MutablePromptDefinitionInterface) prompt, communicator);
      }

      // Brings the enable state and forced values of the list and selection combos into line with
      // the type just chosen.
      if (promptTypeSelectedItem != null) {
         validateListAndSelectionCombos(promptTypeSelectedItem);
      }

      return promptPanel;
   }

   /**
    * This method will create a custom panel based upon what combo box values the user selects.
    * 
    * @return panel
    */
   private JPanel createPanelFromSelections() {
      // create panel based upon selection from combo boxes
      promptTypeSelectedItem = (String) ((ValueItem) promptTypeCombo.getSelectedItem()).getValue();
      // Reading the three combos here is what refreshes the cached strings after a change, and
      // each one is pushed to the communicator. Every type goes through a UserEntryPanel, given
      // one of three list-type literals, and any list value other than the two list choices falls
      // back to "User enters values". Each combo must hold a selected ValueItem, or the casts and
      // getValue calls throw.
      selectionTypeSelectedItem = (String) ((ValueItem) selectionTypeCombo.getSelectedItem()).getValue();
      communicator.setSelectionType(selectionTypeSelectedItem);
      listTypeSelectedItem = (String) ((ValueItem) listTypeCombo.getSelectedItem()).getValue();
      communicator.setListType(listTypeSelectedItem);

      // The list type string passed to UserEntryPanel is one of three fixed literals, so an entry
      // added to the list model beyond these three would be built as typed-in values.
      if (listTypeSelectedItem.equals("User selects values from a static list")) {
         customPanel =
               new UserEntryPanel(promptTypeSelectedItem, (String) ((ValueItem) selectionTypeCombo.getSelectedItem()).getValue(),
                     "User selects values from a static list", communicator);
      } else if (listTypeSelectedItem.equals("User selects values from a dynamic list")) {
         customPanel =
               new UserEntryPanel(promptTypeSelectedItem, (String) ((ValueItem) selectionTypeCombo.getSelectedItem()).getValue(),
                     "User selects values from a dynamic list", communicator);
      } else {
         customPanel =
               new UserEntryPanel(promptTypeSelectedItem, (String) ((ValueItem) selectionTypeCombo.getSelectedItem()).getValue(),
                     "User enters values", communicator);
      }

      // The previous hint is removed first, so switching from "Time" to "Text" removes the hint
      // and adds none; Container.remove does nothing if the label is no longer a child.
      if (timeHint != null && promptTypePanel != null) {
         promptTypePanel.remove(timeHint);
      }
      // Both the single and the range variants of time and timestamp types get their hint label.
      if (promptTypeSelectedItem.equals("Time") || promptTypeSelectedItem.equals("Time Range")) {
         timeHint = new JLabel(BaseDatePanel.TIME_HINT);
         promptTypePanel.add(timeHint);
      } else if (promptTypeSelectedItem.equals("Timestamp") || promptTypeSelectedItem.equals("Timestamp Range")) {
         timeHint = new JLabel(BaseDatePanel.TIMESTAMP_HINT);
         promptTypePanel.add(timeHint);
      }

      // The field has already been set, so callers may use either the field or this return value.
      return customPanel;
   }

   private void removeUnknownPromptType() {
      // Does nothing when the entry is absent; called on every prompt type change, so the
      // placeholder disappears once another type is picked.
      ValueItem unknownPromptValueItem = findValueItem("Unknown Prompt Type");
      if (unknownPromptValueItem != null) {
         promptTypeModel.removeElement(unknownPromptValueItem);
      }
   }

   /**
    * This method will search for the ValueItem matching the id.
    * 
    * @param id
    * @return ValueItem
    */
   private ValueItem findValueItem(String id) {
      // Linear search of the prompt type model by each entry's getValue, returning the first
      // match; a null id or no match returns null, and every element must be a ValueItem or the
      // cast throws.
      if (id != null) {
         int listSize = promptTypeModel.getSize();
         for (int i = 0; i < listSize; i++) {
            ValueItem valueItem = (ValueItem) promptTypeModel.getElementAt(i);
            if (valueItem.getValue().equals(id)) {
               return valueItem;
            }
         }
      }
      return null;
   }

   /**
    * This method will search for the ValueItem matching the id.
    * 
    * @param id
    * @return ValueItem
    */
   private ValueItem findValueItemInModel(String id, DefaultComboBoxModel model) {
      // Same search as findValueItem but over any combo model, used for the list type and
      // selection mode models.
      if (id != null) {
         int listSize = model.getSize();
         for (int i = 0; i < listSize; i++) {
            ValueItem valueItem = (ValueItem) model.getElementAt(i);
            if (valueItem.getValue().equals(id)) {
               return valueItem;
            }
         }
      }
      return null;
   }

   /**
    * This convenience method translates the selection type constant to a string.
    * 
    * @param selectionMode
    */
   private String getSelectionType(int selectionMode) {
      // 301: multiple values, 302: multiple ordered values
      if (selectionMode == PromptDefinitionInterface.MULTIPLE_VALUES) {
         return "Multiple values";
      } else if (selectionMode == PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES) {
         return "Multiple ordered values";
      }

      // Every other mode, including unrecognised constants, is shown as single valued.
      return "Single value";
   }

   /**
    * This method will set the selection mode of the PromptDefinitionInterface.
    * 
    * @param selectionMode
    */
   public void setSelectionMode(int selectionMode) {
      // No listener is detached here, so while this panel is listening the resulting combo event
      // can reach actionPerformed and rebuild the editor.
      if (selectionMode == PromptDefinitionInterface.MULTIPLE_VALUES) {
         selectionTypeCombo.setSelectedItem(findValueItemInModel("Multiple values", selectionModeModel));
      } else if (selectionMode == PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES) {
         selectionTypeCombo.setSelectedItem(findValueItemInModel("Multiple ordered values", selectionModeModel));
      }
      // Everything else defaults to single value
      else {
         selectionTypeCombo.setSelectedItem(findValueItemInModel("Single value", selectionModeModel));
      }
   }

   /**
    * This convenience method will find the value list type for the PromptDefinitionInterface.
    * 
    * @return listType
    */
   private String getListType() {
      // With no definition, or with no value provider, the list type is typed-in values.
      if (prompt == null) {
         return "User enters values";
      }

      // Requires the definition to be a ValueProviderDefinitionInterface, or the cast throws.
      ValueProviderInterface valueProvider = ((ValueProviderDefinitionInterface) prompt).getValueProvider();
      if (valueProvider == null) {
         return "User enters values";
      } else if (valueProvider instanceof StaticValueProvider) {
         return "User selects values from a static list";
      } else if ((valueProvider instanceof RelationalDataItemValueProvider) || (valueProvider instanceof OLAPDataItemValueProvider)
                || (valueProvider instanceof PromptColumnValueProvider)) {
         return "User selects values from a dynamic list";
      }
      return "User enters values";
   }

   /**
    * This method is to enable and disable the list type control.
    * 
    * @param enable
    */
   public void enableListTypeControl(boolean enable) {
      // The label's enabled state is kept in step with its combo in this method and in
      // enableSelectionTypeControl.
      listTypeCombo.setEnabled(enable);
      listTypeLabel.setEnabled(enable);
   }

   /**
    * This method is to enable and disable the selection type control.
    * 
    * @param enable
    */
   public void enableSelectionTypeControl(boolean enable) {
      selectionTypeCombo.setEnabled(enable);
      selectionModeLabel.setEnabled(enable);
   }

   /**
    * This method creates the common panel containing the three combo boxes.
    * 
    * @return JPanel of combo boxes
    */
   private JPanel createCommonComponentsPromptTypePanel() {
      // Builds the top area: the prompt type row plus the list type and selection mode combos. It
      // assigns promptTypeModel, promptTypesProvider, the three combos and the two labels that the
      // rest of the class depends on.
      JPanel commonComponentsPanel = new JPanel();
      AutoSizingGridLayout layout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
      commonComponentsPanel.setLayout(layout);

      // add combo box of prompt types
      // panel for prompt type combo
      JPanel comboPanel = new JPanel();
      AutoSizingGridLayout comboLayout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
      comboPanel.setLayout(comboLayout);
      promptTypePanel = new JPanel();
      AutoSizingGridLayout promptTypeLayout = new AutoSizingGridLayout(1, 2, 10, 5, true, false, true);
      promptTypeLayout.setRemainderColumn(1);
      promptTypePanel.setLayout(promptTypeLayout);

      // combo box for prompt type choices
      JLabel promptTypeLabel = new JLabel(RB.getStringResource("promptType.txt"));
      promptTypeCombo = new ComboBox();

      promptTypeModel = null;

      // Fetched once here; every later check uses this field rather than asking the communicator
      // again.
      promptTypesProvider = communicator.getPromptTypesProvider();
      if (promptTypesProvider == null) {
         // Without a provider the whole type list comes from PromptUtility.
         promptTypeModel = PromptUtility.newComboModel(communicator);
         promptTypeCombo.setModel(promptTypeModel);
         promptTypeLabel.setLabelFor(promptTypeCombo);
      } else {
         // The field is assigned before the loop, so findValueItem inside the loop sees the
         // entries added so far and can prevent duplicates.
         promptTypeModel = new DefaultComboBoxModel();
         List supportedTypes = promptTypesProvider.getSupportedTypes();
         Iterator iter = supportedTypes.iterator();
         while (iter.hasNext()) {
            PromptTypeInfoInterface promptTypeInfo = (PromptTypeInfoInterface) iter.next();

            // Each known identifier maps to a fixed entry whose value string is normalised; for
            // example, a provider listing both "Numeric" and "Integer" produces one "Numeric"
            // entry, because the second finds the first through findValueItem.
            if (promptTypeInfo != null) { // null entries are skipped
               String identifier = promptTypeInfo.getIdentifier();
               String customLabel = promptTypeInfo.getLabel(getLocale());
               if ("Text".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(TEXT_PROMPT, "Text"));
                  continue;
               } else if ("Numeric".equals(identifier) || "Integer".equals(identifier)) {
                  // Checks the model built so far; only the first of "Numeric" or "Integer"
                  // creates an entry.
                  if (findValueItem("Numeric") == null) { // Only one of the numeric type is added
                     promptTypeModel.addElement(new ValueItem(NUMERIC_PROMPT, "Numeric"));
                  }
                  continue;
               } else if ("Numeric Range".equals(identifier) || "Integer Range".equals(identifier)) {
                  if (findValueItem("Numeric Range") == null) { // Only one of the numeric range type is added
                     promptTypeModel.addElement(new ValueItem(NUMERIC_RANGE_PROMPT, "Numeric Range"));
                  }
                  continue;
               } else if ("Date".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(DATE_PROMPT, "Date"));
                  continue;
               } else if ("Date Range".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(DATE_RANGE_PROMPT, "Date Range"));
                  continue;
               } else if ("Time".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(TIME_PROMPT, "Time"));
                  continue;
               } else if ("Time Range".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(TIME_RANGE_PROMPT, "Time Range"));
                  continue;
               } else if ("Timestamp".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(TIMESTAMP_PROMPT, "Timestamp"));
                  continue;
               } else if ("Timestamp Range".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(TIMESTAMP_RANGE_PROMPT, "Timestamp Range"));
                  continue;
               } else if ("Color".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(COLOR_PROMPT, "Color"));
                  continue;
               } else if ("Data Source".equals(identifier)) {
                  // Data source, column, file, OLAP member and library types are added only when
                  // PromptUtility reports a user context, even if the provider lists them.
                  if (PromptUtility.isUserContextAvailable(communicator)) {
                     promptTypeModel.addElement(new ValueItem(DATASOURCE_PROMPT, "Data Source"));
                  }
                  continue;
               } else if ("Data Source Column".equals(identifier)) {
                  if (PromptUtility.isUserContextAvailable(communicator)) {
                     promptTypeModel.addElement(new ValueItem(DATASOURCE_COLUMN_PROMPT,
                                                              "Data Source Column"));
                  }
                  continue;
               } else if ("File Name".equals(identifier) || "File Name".equals(identifier)) {
                  if (PromptUtility.isUserContextAvailable(communicator)) {
                     // Several provider entries can map to "File Name", and only the first adds
                     // it.
                     if (findValueItem("File Name") == null) { // Only one file name type is added
                        promptTypeModel.addElement(new ValueItem(FILENAME_PROMPT,
                                                                 "File Name"));
                     }
                  }
                  continue;
               } else if ("OLAP member".equals(identifier)) {
                  if (PromptUtility.isUserContextAvailable(communicator)) {
                     if (findValueItem("OLAP member") == null) {
                        promptTypeModel.addElement(new ValueItem(OLAP_MEMBER_NAME_PROMPT,
                                                                 "OLAP member"));
                     }
                  }
                  continue;
               } else if ("SAS Library".equals(identifier)) {
                  if (PromptUtility.isUserContextAvailable(communicator)) {
                     if (findValueItem("SAS Library") == null) {
                        promptTypeModel.addElement(new ValueItem(SAS_LIBRARY_PROMPT,
                                                                 "SAS Library"));
                     }
                  }
                  continue;
               } else if ("Text Range".equals(identifier)) {
                  promptTypeModel.addElement(new ValueItem(TEXT_RANGE_PROMPT, "Text Range"));
                  continue;
               } else if (identifier != null && customLabel != null) {
                  promptTypeModel.addElement(new ValueItem(customLabel, identifier));
               } else {
                  promptTypeModel.addElement(getDefaultValueItemForPromptInfoTypeClass(promptTypeInfo));
               }
            }
         }
      }

      // Both branches end with promptTypeModel filled, and it is installed on the combo here.
      promptTypeCombo.setModel(promptTypeModel);
      promptTypeLabel.setLabelFor(promptTypeCombo);
      comboPanel.add(promptTypeLabel);
      promptTypePanel.add(promptTypeCombo);
      comboPanel.add(promptTypePanel);

      // right panel for value list type and selection mode combo boxes
      JPanel outerValuesPanel = new JPanel();
      AutoSizingGridLayout outerValuesLayout = new AutoSizingGridLayout(1, 2, 10, 5, true, false, true);
      outerValuesPanel.setLayout(outerValuesLayout);

      // panel for value list type
      JPanel listTypePanel = new JPanel();
      AutoSizingGridLayout listTypeLayout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
      listTypePanel.setLayout(listTypeLayout);
      listTypeLabel = new JLabel(RB.getStringResource("populatingPromptMethod.txt"));
      listTypeCombo = new ComboBox();
      listTypeModel = new DefaultComboBoxModel();
      // The list model always holds the typed-in and static choices; the dynamic choice is added
      // only with a user context, so lookups for it return null without one.
      listTypeModel.addElement(new ValueItem(NO_LIST, "User enters values"));
      listTypeModel.addElement(new ValueItem(STATIC_LIST, "User selects values from a static list"));

      if (PromptUtility.isUserContextAvailable(communicator)) {
         listTypeModel.addElement(new ValueItem(DYNAMIC_LIST, "User selects values from a dynamic list"));
      }
      listTypeCombo.setModel(listTypeModel);
      listTypeLabel.setLabelFor(listTypeCombo);
      listTypePanel.add(listTypeLabel);
      listTypePanel.add(listTypeCombo);

      // panel for selection mode
      JPanel selectionModePanel = new JPanel();
      AutoSizingGridLayout selectionModeLayout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
      selectionModePanel.setLayout(selectionModeLayout);
      selectionModeLabel = new JLabel(RB.getStringResource("selectionMode.txt"));
      selectionTypeCombo = new ComboBox();
      selectionModeModel = new DefaultComboBoxModel();
      // All three selection modes are always offered; validateListAndSelectionCombos later forces
      // "Single value" for types that cannot hold several values.
      selectionModeModel.addElement(new ValueItem(SINGLE_VALUE, "Single value"));
      selectionModeModel.addElement(new ValueItem(MULTIPLE_VALUES, "Multiple values"));
      selectionModeModel.addElement(new ValueItem(MULTIPLE_ORDERED_VALUES, "Multiple ordered values"));
      selectionTypeCombo.setModel(selectionModeModel);
      // Enabled state follows whatever the prompt type combo selects now, which for a freshly
      // filled DefaultComboBoxModel is its first entry; an empty model would throw here.
      selectionTypeCombo.setEnabled(promptTypeSupportsMultipleValues((String) ((ValueItem) promptTypeCombo.getSelectedItem()).getValue()));
      selectionModeLabel.setEnabled(selectionTypeCombo.isEnabled());
      selectionModeLabel.setLabelFor(selectionTypeCombo);
      selectionModePanel.add(selectionModeLabel);
      selectionModePanel.add(selectionTypeCombo);

      // add list type and selection mode panels to outerValuesPanel
      outerValuesPanel.add(listTypePanel);
      outerValuesPanel.add(selectionModePanel);

      // add outerPanel to prompt property panel
      commonComponentsPanel.add(comboPanel);
      commonComponentsPanel.add(outerValuesPanel);

      return commonComponentsPanel;
   }

   /**
    * This method will remove the old custom panel and create a new one based upon what combo box values the user
    * selects.
    */
   public void actionPerformed(ActionEvent e) {
      // Detaches this listener from all three combos so that the programmatic selections made
      // while handling the change do not re-enter this method, then classifies the change. Only a
      // real change leads to the dependent-prompt check, the copy of the old panel's definition to
      // the communicator, and the rebuild. The listeners are reattached at the end.
      promptTypeCombo.removeActionListener(this);
      listTypeCombo.removeActionListener(this);
      selectionTypeCombo.removeActionListener(this);
      // selectionHasChanged reports only the first difference it finds, checking prompt type, then
      // selection mode, then list type, and may already have fired events and reset the other
      // combos.
      int selectionChange = selectionHasChanged();
      if (selectionChange > NO_PROMPT_CHANGE) {
         // The dependent-prompt check runs only with the current map selector disabled, an
         // existing definition, and a definition type PromptUtility accepts as a prompt value
         // operand.
         if (!communicator.isCurrentMapSelectorEnabled() && prompt != null && PromptUtility.isPromptTypeValidForPromptValueOperand(prompt)) {
            // Collect the dependent prompts so the multi valued prompts can be updated.
            if (selectionChange == SELECTION_TYPE_CHANGED) {
               String currentSelType = (String) ((ValueItem) selectionTypeCombo.getSelectedItem()).getValue();
               // Only a switch to a multi-valued mode asks about dependent prompts; switching back
               // to single clears them in the else branch below.
               if (!"Single value".equals(currentSelType)) {
                  // A data provider supplied through the communicator is preferred; otherwise one
                  // is created from the user context; with neither, the context is built with a
                  // null provider.
                  PromptDataProviderInterface userDataProvider = communicator.getDataProvider();
                  PromptDataProviderInterface dataProvider = null;

                  boolean userDefinedDataProvider = false;
                  UserContextInterface userContext = communicator.getUserContext();
                  if (userDataProvider != null) {
                     dataProvider = userDataProvider;
                     userDefinedDataProvider = true;
                  } else if (userContext != null) {
                     dataProvider = new DataProvider(userContext);
                  }

                  PromptGroupInterface rootPromptGroup = communicator.getRootPromptGroup();
                  // Without a root prompt group no dependents are looked up and the change goes
                  // ahead without confirmation.
                  if (rootPromptGroup != null) {
                     PromptValues promptValues = new PromptValues(rootPromptGroup, null);
                     DynamicPromptValueContext dynamicValueContext = new DynamicPromptValueContext(promptValues, rootPromptGroup, null, dataProvider);

                     PromptDefinitionInterface originalPrompt = communicator.getOriginalPrompt();
                     if (originalPrompt != null) {
                        // Dependents are found for the communicator's original definition, not for
                        // the prompt field.
                        Map dependentPrompts = PromptUtility.getListOfDependentPrompts(originalPrompt, dynamicValueContext, communicator, getLocale());
                        if (dependentPrompts != null && dependentPrompts.size() > 0) {
                           JFrame frame = Util.getParentFrame(this);
                           // Ask for confirmation before changing the number of values.
                           int option = JOptionPane.showOptionDialog(frame, RB.getStringResource("multiValuedPromptChange.txt"),
                                                                     RB.getStringResource("changeNumberOfValues.txt"),
                                                                     JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                                                                     CONFIRM_MESSAGE_DIALOG_OPTIONS, CONFIRM_MESSAGE_DIALOG_OPTIONS[0]);
                           // showOptionDialog returns the index of the chosen option, so picking
                           // the first option gives 0, which equals YES_OPTION; any other choice,
                           // or closing the dialog (-1), reverts the change.
                           if (option == JOptionPane.YES_OPTION) {
                              communicator.setDependentPrompts(dependentPrompts);
                           } else {
                              // Reverts the combo to single value and updates the cached string to
                              // match, so the rebuild below builds a single-valued editor.
                              selectionTypeCombo.removeActionListener(this);
                              selectionTypeCombo.setSelectedItem(findValueItemInModel("Single value", selectionModeModel));
                              selectionTypeSelectedItem = "Single value";
                              selectionTypeCombo.addActionListener(this);
                           }
                        }
                     }
                  }

                  // Only a DataProvider created in this method is closed; one supplied through the
                  // communicator is left open, and a ServerConnectionException from close is
                  // ignored.
                  try {
                     // Only close if we created it.
                     if (dataProvider != null && !userDefinedDataProvider) {
                        ((DataProvider) dataProvider).close();
                     }
                  } catch (ServerConnectionException sce) {
                     // Ignore.
                  }

               } else {
                  communicator.clearDependentPrompts();
               }
            }
         }

         // get the definition from the current panel
         PromptDefinitionInterface promptFromPanel = getPromptDefinition(true);
         // The definition is read from the old editor with errors suppressed, so half-finished
         // input does not block the change, before that editor is discarded below.
         UserInfoCleanupInterface userInfoValidator = communicator.getUserInfoCleanup();
         // On a prompt type change, the communicator's cleanup may strip user info from the
         // definition, and a default value is cleared if user info remains and a default is set.
         if (selectionChange == PROMPT_TYPE_CHANGED && userInfoValidator != null
             && promptFromPanel instanceof MutablePromptDefinitionInterface) {
            userInfoValidator.cleanupUserInfo((MutablePromptDefinitionInterface) promptFromPanel, UserInfoCleanupInterface.PROMPT_TYPE_CHANGED);
            if (promptFromPanel != null
                && promptFromPanel.getUserInfo() != null
                && promptFromPanel.isDefaultValueSet()) {
               promptFromPanel.clearDefaultValue();
            }
         }
         // Stores the old editor's properties in the communicator before the editor is replaced.
         PromptUtility.copyPropertiesToCommunicator(communicator, promptFromPanel);

         // Restores allowUserValues only when the list type combo itself caused the event and now
         // shows a list choice; for example, moving directly from a static list to a dynamic list
         // carries over the value saved when leaving the static list.
         Object listType = ((ValueItem) listTypeCombo.getSelectedItem()).getValue();
         if (e.getSource() == listTypeCombo && (listType == "User selects values from a static list" || listType == "User selects values from a dynamic list")) {
            // restore the saved allowUserValues value
            Map map = communicator.getPromptProperties();
            map.put("allowUserValues", (currentAllowUserValuesForList) ? Boolean.TRUE : Boolean.FALSE);
         }

         // Order of the rebuild: empty the holder, build the new editor, listen to it, add it,
         // revalidate, then report valid.
         panelHolderPanel.removeAll();
         createCustomPanel();
         customPanel.addPropertyChangeListener(this); // listen to the new panel
         panelHolderPanel.add(customPanel);
         customPanel.revalidate();
         // Fires "contentsValid" only if the panel was previously marked invalid.
         setContentsValid(true);
      }

      // Each combo is removed before being added, so even where a branch above already re-added
      // this listener, exactly one registration remains.
      promptTypeCombo.removeActionListener(this);
      promptTypeCombo.addActionListener(this);
      listTypeCombo.removeActionListener(this);
      listTypeCombo.addActionListener(this);
      selectionTypeCombo.removeActionListener(this);
      selectionTypeCombo.addActionListener(this);
   }

   /**
    * This method will return a new PromptDefinitionInterface.
    */
   public PromptDefinitionInterface getPromptDefinition() {
      // The current editor must implement GetPromptDefinitionInterface, or the cast throws.
      return ((GetPromptDefinitionInterface) customPanel).getPromptDefinition();
   }

   /**
    * This method will return a new PromptDefinitionInterface.
    */
   public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors) {
      // Editors that support error suppression receive the flag; for any other editor the flag is
      // ignored and the plain call is made.
      if (customPanel instanceof GetPromptDefinitionWithErrorSuppressionOptionInterface) {
         return ((GetPromptDefinitionWithErrorSuppressionOptionInterface) customPanel).getPromptDefinition(suppressErrors);
      } else {
         return ((GetPromptDefinitionInterface) customPanel).getPromptDefinition();
      }
   }

   /**
    * This method will detect if the prompt type, selection or list type combo changes.
    * 
    * @return the kind of change that occurred, or NO_PROMPT_CHANGE
    */
   private int selectionHasChanged() {

      // detect if prompt type changed
      String currentPromptType = (String) ((ValueItem) promptTypeCombo.getSelectedItem()).getValue();
      // The cached strings must be set before any event arrives, which the constructor ensures. On
      // a prompt type change, the unknown entry is dropped, "selectedItem" is fired with the old
      // and new type, and the list and selection combos are forced to fit the new type. The cached
      // strings themselves are not updated here; createPanelFromSelections does that during the
      // rebuild.
      if (!promptTypeSelectedItem.equals(currentPromptType)) {
         removeUnknownPromptType();
         firePropertyChange("selectedItem", promptTypeSelectedItem, currentPromptType);
         validateListAndSelectionCombos(currentPromptType);

         return PROMPT_TYPE_CHANGED;
      }
      // detect if selection type changed
      if (!selectionTypeSelectedItem.equals(((ValueItem) selectionTypeCombo.getSelectedItem()).getValue())) {
         // Turns the selection controls back on, since they may have been locked from the
         // definition at start-up.
         enableSelectionTypeControl(true);
         return SELECTION_TYPE_CHANGED;
      }
      // detect if list type changed
      if (!listTypeSelectedItem.equals(((ValueItem) listTypeCombo.getSelectedItem()).getValue())) {
         // When leaving a static or dynamic list, the old editor's properties are copied to the
         // communicator so allowUserValues can be saved; the unboxing throws if the property map
         // holds no Boolean under that key.
         if (listTypeSelectedItem.equals("User selects values from a static list") || listTypeSelectedItem.equals("User selects values from a dynamic list")) {
            // save off value of allowUserValues before switching panels
            PromptUtility.copyPropertiesToCommunicator(communicator, getPromptDefinition(true));
            Map map = communicator.getPromptProperties();
            currentAllowUserValuesForList = ((Boolean) map.get("allowUserValues")).booleanValue();
         }

         // Announces the list type change with the cached old value and the combo's new value.
         firePropertyChange("listType", listTypeSelectedItem, ((ValueItem) listTypeCombo.getSelectedItem()).getValue());
         return LIST_TYPE_CHANGED;
      }
      return NO_PROMPT_CHANGE;
   }

   /**
    * Performs validation on the list and selection combos when the prompt type changes
    * 
    * @param currentPromptType -
    *           The new prompt type.
    */
   private void validateListAndSelectionCombos(String currentPromptType) {
      // Types without dynamic values have the list combo forced to "User enters values" and
      // disabled, with this listener detached so the forced selection raises no event. The
      // selection combo is forced to "Single value" and disabled when the type cannot hold several
      // values. For example, choosing "Color" with a provider makes
      // promptTypeSupportsMultipleValues return false, so the mode drops to single and is locked.
      boolean supportsDynamicValues = PromptUtility.promptTypeSupportsDynamicValues(currentPromptType);
      if (!supportsDynamicValues) {
         listTypeCombo.removeActionListener(this);
         listTypeCombo.setSelectedItem(findValueItemInModel("User enters values", listTypeModel));
         listTypeCombo.setEnabled(false);
         listTypeLabel.setEnabled(false);
         listTypeCombo.addActionListener(this);
      } else {
         listTypeCombo.setEnabled(true);
         listTypeLabel.setEnabled(true);
      }
      // Without a provider, PromptUtility decides multi-value support; with one,
      // promptTypeSupportsMultipleValues consults the provider's list.
      if (promptTypesProvider == null) {
         boolean supportsMutipleValuesOptions = PromptUtility.promptSupportsMultipleValues(currentPromptType);

         if (!supportsMutipleValuesOptions) {
            selectionTypeCombo.removeActionListener(this);
            selectionTypeCombo.setSelectedItem(findValueItemInModel("Single value", selectionModeModel));
            selectionTypeCombo.addActionListener(this);
         }
         listTypeCombo.setEnabled(supportsDynamicValues);
         listTypeLabel.setEnabled(supportsDynamicValues);
         enableSelectionTypeControl(supportsMutipleValuesOptions);
      } else {
         if (!promptTypeSupportsMultipleValues(currentPromptType)) {
            selectionTypeCombo.removeActionListener(this);
            selectionTypeCombo.setSelectedItem(findValueItemInModel("Single value", selectionModeModel));
            selectionTypeCombo.addActionListener(this);
            enableSelectionTypeControl(false);
         } else {
            enableSelectionTypeControl(true);
         }
      }
   }

   /**
    * @param currentPromptType
    * @return false if the selected prompt type doesn't support multiple values.
    */
   private boolean promptTypeSupportsMultipleValues(String currentPromptType) {
      // With a provider, range, time, timestamp, color, data source and file types are fixed at
      // false. Text, numeric, date, data source column and OLAP member types are looked up by
      // their factory info object in the supported list, and any other identifier is matched
      // against the provider's entries. Without a provider every type counts as multi-valued.
      if (promptTypesProvider != null) {
         List supportedTypes = promptTypesProvider.getSupportedTypes();
         boolean supportsMultipleValues = true;
         int promptTypeInfoIndex = -1;
         if ("Text".equals(currentPromptType)) {
            // indexOf locates the factory's info object through equals; if it is absent the result
            // is -1 and the type is treated as single valued below.
            promptTypeInfoIndex = supportedTypes.indexOf(PromptTypeInfoFactory.TEXT_PROMPT_TYPE_INFO);
         } else if ("Text Range".equals(currentPromptType)) {
            return false;
         } else if ("Numeric".equals(currentPromptType)) {
            promptTypeInfoIndex = supportedTypes.indexOf(PromptTypeInfoFactory.DOUBLE_PROMPT_TYPE_INFO);
         } else if ("Numeric Range".equals(currentPromptType)) {
            return false;
         } else if ("Date".equals(currentPromptType)) {
            promptTypeInfoIndex = supportedTypes.indexOf(PromptTypeInfoFactory.DATE_PROMPT_TYPE_INFO);
         } else if ("Date Range".equals(currentPromptType)) {
            return false;
         } else if ("Time".equals(currentPromptType)) {
            return false;
         } else if ("Time Range".equals(currentPromptType)) {
            return false;
         } else if ("Timestamp".equals(currentPromptType)) {
            return false;
         } else if ("Timestamp Range".equals(currentPromptType)) {
            return false;
         } else if ("Color".equals(currentPromptType)) {
            return false;
         } else if ("Data Source".equals(currentPromptType)) {
            return false;
         } else if ("Data Source Column".equals(currentPromptType)) {
            promptTypeInfoIndex = supportedTypes.indexOf(PromptTypeInfoFactory.DATASOURCE_COLUMN_PROMPT_TYPE_INFO);
         } else if ("File Name".equals(currentPromptType)) {
            return false;
         } else if ("Text Range".equals(currentPromptType)) {
            return false;
         } else if ("OLAP member".equals(currentPromptType)) {
            promptTypeInfoIndex = supportedTypes.indexOf(PromptTypeInfoFactory.OLAP_MEMBER_NAME_PROMPT_INFO);
         } else {
            // Custom identifiers are matched against the provider's entries; the first entry with
            // an equal identifier decides, and an identifier matching none is treated as
            // multi-valued.
            Iterator iter = supportedTypes.iterator();
            while (iter.hasNext()) {
               PromptTypeInfoInterface promptTypeInfo = (PromptTypeInfoInterface) iter.next();

               if (promptTypeInfo != null) {
                  String id = promptTypeInfo.getIdentifier();
                  if (id != null && id.equals(currentPromptType)) {
                     return supportsMultipleValues = promptTypeInfo.supportMultipleValues();
                  }
               }
            }
            return true; // If the type is not known default to true.
         }
         if (promptTypeInfoIndex != -1) {
            // For example, "Date" with the date info absent from the provider's list yields index
            // -1, and so false.
            supportsMultipleValues = ((PromptTypeInfoInterface) supportedTypes.get(promptTypeInfoIndex)).supportMultipleValues();
         } else { // if -1 then not supported
            supportsMultipleValues = false;
         }

         return supportsMultipleValues;
      } else {
         return true; // without a prompt types provider all types are treated as supporting multiple values
      }
   }

   /**
    * <p>
    * This method will perform actions for the property change.
    * </p>
    */
   public void propertyChange(PropertyChangeEvent evt) {
      // Receives events from the editor and from the communicator. "contentsValid" updates this
      // panel's own state, five event names are re-fired from this panel with the same values, and
      // "disableSelectionTypeControl" toggles only the combo, not its label. Boolean new values
      // are unboxed, so a non-Boolean value throws.
      if ("contentsValid".equals(evt.getPropertyName())) {
         setContentsValid(((Boolean) evt.getNewValue()).booleanValue());
      } else if ("dataSourceValid".equals(evt.getPropertyName())) {
         // firePropertyChange drops events whose old and new values are equal and non-null, so
         // such relayed events do not reach this panel's listeners.
         firePropertyChange("dataSourceValid", evt.getOldValue(), evt.getNewValue());
      } else if ("dataSourceChanged".equals(evt.getPropertyName())) {
         firePropertyChange("dataSourceChanged", evt.getOldValue(), evt.getNewValue());
      } else if ("valueProviderUpdateNeeded".equals(evt.getPropertyName())) {
         firePropertyChange("valueProviderUpdateNeeded", evt.getOldValue(), evt.getNewValue());
      } else if ("dataItemChanged".equals(evt.getPropertyName())) {
         firePropertyChange("dataItemChanged", evt.getOldValue(), evt.getNewValue());
      } else if ("disableSelectionTypeControl".equals(evt.getPropertyName())) {
         selectionTypeCombo.removeActionListener(this);
         // A new value of true disables the combo and false enables it; the listener is detached
         // while the state changes.
         selectionTypeCombo.setEnabled(!((Boolean) evt.getNewValue()).booleanValue());
         selectionTypeCombo.addActionListener(this);
      } else if ("errorPanel".equals(evt.getPropertyName())) {
         firePropertyChange("errorPanel", evt.getOldValue(), evt.getNewValue());
      }
   }

   /**
    * Gets the customPanel.
    * 
    * @return customPanel
    */
   JPanel getCustomPanel() {
      // Package-level access to the current editor.
      return customPanel;
   }

   /**
    * <p>
    * Returns whether this panel has contents acceptable for entry into the wizard.
    * <p>
    * This method delegates to the sub-panel if it implements <code>PanelInterface</code>. If it doesn't implement <code>PanelInterface</code>,
    * this method returns <strong>true</strong>.
    * 
    * @return <strong>true</strong> if this panel has acceptable data for the wizard; <strong>false</strong> otherwise
    * @see PanelInterface#isContentsValid()
    */
   public boolean isContentsValid() {
      // Asks the current editor each time rather than using the contentsValid field, so the result
      // follows the editor even between events.
      if (customPanel != null && customPanel instanceof PanelInterface) {
         return ((PanelInterface) customPanel).isContentsValid();
      }
      return true;
   }

   /**
    * <p>
    * Sets whether this panel's contents are valid.
    * <p>
    * The default implementation fires the "contentsValid" property change event. If you override this, you should call <code>super</code>.
    *
    * @param newValue The new "contentsValid" state.
    */
   public void setContentsValid(boolean newValue) {
      // For example, going from valid to invalid fires "contentsValid" with old true and new
      // false; setting the same value again fires nothing.
      if (newValue != contentsValid) {
         contentsValid = newValue;
         firePropertyChange("contentsValid", !contentsValid, contentsValid);
      }
   }

   /**
    * Retrieve the help key for this panel
    */
   public String getHelpID() {
      // Resolution order: no state element gives the superclass's help ID. No default key for the
      // element gives the communicator's help-key map entry for it, which may be null. With no
      // config the default key is used. Otherwise the config resolves the element with the default
      // as fallback.
      Config.Element stateElement = this.getState();
      if (stateElement == null) {
         return super.getHelpID();
      }
      String defaultHelpTopicId = PromptTypeAndValuesConfigHelper.getDefaultHelpKey(stateElement);
      if (defaultHelpTopicId == null) {
         Map defaultHelpKeys = communicator.getDefaultHelpKeys();
         return (String) defaultHelpKeys.get(stateElement);
      }
      if (config == null) {
         return defaultHelpTopicId;
      }

      return config.getHelpID(stateElement, defaultHelpTopicId);
   }

   /**
    * Get the help product. First, look in the Config object, if it exists. If that fails, return super.getHelpProduct().
    */
   public String getHelpProduct() {
      // The config is consulted only when both a state element and a config exist, with the
      // superclass's product as fallback.
      Config.Element stateElement = this.getState();
      if (stateElement == null) {
         return super.getHelpProduct();
      }
      if (config == null) {
         return super.getHelpProduct();
      }
      return config.getHelpProduct(stateElement, super.getHelpProduct());
   }

   /**
    * This method returns the Config.Element associated with the prompt type currently associated with this panel.
    * 
    * @return state the state element for this panel, or NULL if none applies.
    */
   public Config.Element getState() {
      // Text, numeric and date types are split by cached list type and selection mode, the numeric
      // ones also by integers-only. Data source column and OLAP member types depend only on
      // selection mode, and the other built-in types map one to one. Anything not matched falls
      // through to the communicator's state element map, keyed by the prompt type string.
      if (promptTypeSelectedItem.equals(TEXT_PROMPT)) {
         if (listTypeSelectedItem == "User selects values from a static list") {
            if (selectionTypeSelectedItem == "Single value") {
               return PromptTypeAndValuesConfigHelper.TEXT_STATIC_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               return PromptTypeAndValuesConfigHelper.TEXT_STATIC_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               return PromptTypeAndValuesConfigHelper.TEXT_STATIC_MULTIORDERED;
            }
         } else if (listTypeSelectedItem == "User selects values from a dynamic list") {
            if (selectionTypeSelectedItem == "Single value") {
               return PromptTypeAndValuesConfigHelper.TEXT_DYNAMIC_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               return PromptTypeAndValuesConfigHelper.TEXT_DYNAMIC_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               return PromptTypeAndValuesConfigHelper.TEXT_DYNAMIC_MULTIORDERED;
            }
         } else { // user provides value
            if (selectionTypeSelectedItem == "Single value") {
               // Single typed-in text depends on the text type chosen in the editor, which must be
               // a UserEntryPanel holding a TextTypePanel for these casts to hold.
               Object selectedTextType = ((TextTypePanel) ((UserEntryPanel) customPanel).getPromptTypePanel()).getTextTypeCombo().getSelectedItem();
               if (selectedTextType == TextTypePanel.MULTI_LINE) {
                  return PromptTypeAndValuesConfigHelper.TEXT_ENTER_SINGLE_MULTILINE;
               } else if (selectedTextType == TextTypePanel.MASKED_SINGLE_LINE) {
                  return PromptTypeAndValuesConfigHelper.TEXT_ENTER_SINGLE_MASKED;
               } else { // single line
                  return PromptTypeAndValuesConfigHelper.TEXT_ENTER_SINGLE_SINGLELINE;
               }
            } else if (selectionTypeSelectedItem == "Multiple values") {
               return PromptTypeAndValuesConfigHelper.TEXT_ENTER_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               return PromptTypeAndValuesConfigHelper.TEXT_ENTER_MULTIORDERED;
            }
         }
      } else if (promptTypeSelectedItem.equals("Numeric")) {

         if (listTypeSelectedItem == "User selects values from a static list") {
            if (selectionTypeSelectedItem == "Single value") {
               // Each numeric case picks the integer-only element when the editor's integers-only
               // check box is selected.
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_STATIC_SINGLE_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_STATIC_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_STATIC_MULTI_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_STATIC_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_STATIC_MULTIORDERED_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_STATIC_MULTIORDERED;
            }
         } else if (listTypeSelectedItem == "User selects values from a dynamic list") {
            if (selectionTypeSelectedItem == "Single value") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_DYNAMIC_SINGLE_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_DYNAMIC_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_DYNAMIC_MULTI_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_DYNAMIC_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_DYNAMIC_MULTIORDERED_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_DYNAMIC_MULTIORDERED;
            }
         } else { // user provides value
            if (selectionTypeSelectedItem == "Single value") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_ENTER_SINGLE_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_ENTER_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_ENTER_MULTI_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_ENTER_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               if (isIntegersOnly()) {
                  return PromptTypeAndValuesConfigHelper.NUMERIC_ENTER_MULTI_INTEGERONLY;
               }
               return PromptTypeAndValuesConfigHelper.NUMERIC_ENTER_MULTIORDERED;
            }
         }
      } else if (promptTypeSelectedItem.equals("Numeric Range")) {
         // Numeric ranges have one element each for integer-only and for any number, whatever the
         // list type or mode.
         if (isIntegersOnly()) {
            return PromptTypeAndValuesConfigHelper.NUMERICRANGE_INTEGERONLY;
         } else {
            return PromptTypeAndValuesConfigHelper.NUMERICRANGE;
         }
      } else if (promptTypeSelectedItem.equals("Date")) {
         if (listTypeSelectedItem == "User selects values from a static list") {
            if (selectionTypeSelectedItem == "Single value") {
               return PromptTypeAndValuesConfigHelper.DATE_STATIC_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               return PromptTypeAndValuesConfigHelper.DATE_STATIC_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               return PromptTypeAndValuesConfigHelper.DATE_STATIC_MULTIORDERED;
            }
         } else if (listTypeSelectedItem == "User selects values from a dynamic list") {
            if (selectionTypeSelectedItem == "Single value") {
               return PromptTypeAndValuesConfigHelper.DATE_DYNAMIC_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               return PromptTypeAndValuesConfigHelper.DATE_DYNAMIC_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               return PromptTypeAndValuesConfigHelper.DATE_DYNAMIC_MULTIORDERED;
            }
         } else { // user provides value
            if (selectionTypeSelectedItem == "Single value") {
               return PromptTypeAndValuesConfigHelper.DATE_ENTER_SINGLE;
            } else if (selectionTypeSelectedItem == "Multiple values") {
               return PromptTypeAndValuesConfigHelper.DATE_ENTER_MULTI;
            } else if (selectionTypeSelectedItem == "Multiple ordered values") {
               return PromptTypeAndValuesConfigHelper.DATE_ENTER_MULTIORDERED;
            }
         }
      } else if (promptTypeSelectedItem.equals("Data Source Column")) {
         if (selectionTypeSelectedItem == "Single value") {
            return PromptTypeAndValuesConfigHelper.DATASOURCEITEM;
         } else if (selectionTypeSelectedItem == "Multiple values") {
            return PromptTypeAndValuesConfigHelper.DATASOURCEITEM_MULTI;
         } else if (selectionTypeSelectedItem == "Multiple ordered values") {
            return PromptTypeAndValuesConfigHelper.DATASOURCEITEM_MULTIORDERED;
         }
      } else if (promptTypeSelectedItem.equals("OLAP member")) {
         // Any mode other than single value counts as multi for OLAP members.
         if (selectionTypeSelectedItem == "Single value") {
            return PromptTypeAndValuesConfigHelper.OLAP_MEMBER_STANDARD;
         } else {

            return PromptTypeAndValuesConfigHelper.OLAP_MEMBER_MULTI;
         }
      } else if (promptTypeSelectedItem.equals("Date Range")) {
         return PromptTypeAndValuesConfigHelper.DATERANGE;
      } else if (promptTypeSelectedItem.equals("Time")) {
         return PromptTypeAndValuesConfigHelper.TIME;
      } else if (promptTypeSelectedItem.equals("Time Range")) {
         return PromptTypeAndValuesConfigHelper.TIMERANGE;
      } else if (promptTypeSelectedItem.equals("Timestamp")) {
         return PromptTypeAndValuesConfigHelper.TIMESTAMP;
      } else if (promptTypeSelectedItem.equals("Timestamp Range")) {
         return PromptTypeAndValuesConfigHelper.TIMESTAMPRANGE;
      } else if (promptTypeSelectedItem.equals("Color")) {
         return PromptTypeAndValuesConfigHelper.COLOR;
      } else if (promptTypeSelectedItem.equals("Data Source")) {
         return PromptTypeAndValuesConfigHelper.DATASOURCE;
      } else if (promptTypeSelectedItem.equals("Text Range")) {
         return PromptTypeAndValuesConfigHelper.TEXTRANGE;
      } else if (promptTypeSelectedItem.equals("File Name")) {
         return PromptTypeAndValuesConfigHelper.INPUT_FILENAME;
      } else if (promptTypeSelectedItem.equals("File Name")) {
         return PromptTypeAndValuesConfigHelper.OUTPUT_FILENAME;
      } else if (promptTypeSelectedItem.equals("SAS Library")) {
         return PromptTypeAndValuesConfigHelper.DATA_LIBRARY;
      } else if (promptTypeSelectedItem.equals("Unknown Prompt Type")) {
         return PromptTypeAndValuesConfigHelper.UNKNOWN_PROMPT;
      }

      // Also reached when a nested branch above matches no selection string; a type with no entry
      // in the communicator's map gives null.
      Map stateElements = communicator.getConfigStateElements();
      return (Config.Element) stateElements.get(promptTypeSelectedItem);
   }

   private boolean isIntegersOnly() {
      // Reads the integers-only check box from a range editor directly, or from the numeric or
      // range panel inside a UserEntryPanel; any other editor gives false.
      if (customPanel instanceof BaseNumericRangePanel) {
         BaseNumericRangePanel userEntrycustomPanel = (BaseNumericRangePanel) customPanel;
         return userEntrycustomPanel.getIntegersOnlyCheckBox().isSelected();
      } else if (customPanel instanceof UserEntryPanel) {
         UserEntryPanel userEntrycustomPanel = (UserEntryPanel) customPanel;
         Object numericPromptPanel = userEntrycustomPanel.getPromptTypePanel();
         if (numericPromptPanel instanceof BaseNumericPromptPanel) {
            return ((BaseNumericPromptPanel) userEntrycustomPanel.getPromptTypePanel()).getIntegersOnlyCheckBox().isSelected();
         } else if (numericPromptPanel instanceof BaseNumericRangePanel) {
            return ((BaseNumericRangePanel) userEntrycustomPanel.getPromptTypePanel()).getIntegersOnlyCheckBox().isSelected();
         }
      }
      return false;
   }

   /**
    * Compares the definition class by identity with each known class, loading each one on first
    * use through the inline ternaries. Evaluation stops at the first match, so a class checked
    * later may stay unloaded. For example, on a first call with a data source column class, the
    * text, integer, double, both range, date, date range and data source classes are loaded before
    * the match. A missing class throws NoClassDefFoundError from loadClass, and a subclass never
    * matches.
    */
   private ValueItem getDefaultValueItemForPromptInfoTypeClass(PromptTypeInfoInterface promptTypeInfo) {
      // If no proper info or label, just use the known classes for prompt definition
      Class c = promptTypeInfo.getPromptDefinitionType();

      if (c == (textDefinitionClass != null ? textDefinitionClass : (textDefinitionClass = loadClass("com.ralnoro.prompts.definitions.TextDefinition")))) {
         return new ValueItem(TEXT_PROMPT, "Text");
      } else if (c == (integerDefinitionClass != null ? integerDefinitionClass : (integerDefinitionClass = loadClass("com.ralnoro.prompts.definitions.IntegerDefinition")))
                 || c == (doubleDefinitionClass != null ? doubleDefinitionClass : (doubleDefinitionClass = loadClass("com.ralnoro.prompts.definitions.DoubleDefinition")))) {
         return new ValueItem(NUMERIC_PROMPT, "Numeric");
      } else if (c == (integerRangeDefinitionClass != null ? integerRangeDefinitionClass : (integerRangeDefinitionClass = loadClass("com.ralnoro.prompts.definitions.IntegerRangeDefinition")))
                 || c == (doubleRangeDefinitionClass != null ? doubleRangeDefinitionClass : (doubleRangeDefinitionClass = loadClass("com.ralnoro.prompts.definitions.DoubleRangeDefinition")))) {
         return new ValueItem(NUMERIC_RANGE_PROMPT, "Numeric Range");
      } else if (c == (dateDefinitionClass != null ? dateDefinitionClass : (dateDefinitionClass = loadClass("com.ralnoro.prompts.definitions.DateDefinition")))) {
         return new ValueItem(DATE_PROMPT, "Date");
      } else if (c == (dateRangeDefinitionClass != null ? dateRangeDefinitionClass : (dateRangeDefinitionClass = loadClass("com.ralnoro.prompts.definitions.DateRangeDefinition")))) {
         return new ValueItem(DATE_RANGE_PROMPT, "Date Range");
      } else if (c == (dataSourceDefinitionClass != null ? dataSourceDefinitionClass : (dataSourceDefinitionClass = loadClass("com.ralnoro.prompts.definitions.DataSourceDefinition")))) {
         return new ValueItem(DATASOURCE_PROMPT, "Data Source");
      } else if (c == (dataSourceColumnDefinitionClass != null ? dataSourceColumnDefinitionClass : (dataSourceColumnDefinitionClass = loadClass("com.ralnoro.prompts.definitions.DataSourceColumnDefinition")))) {
         return new ValueItem(DATASOURCE_COLUMN_PROMPT, "Data Source Column");
      } else if (c == (inputFileDefinitionClass != null ? inputFileDefinitionClass : (inputFileDefinitionClass = loadClass("com.ralnoro.prompts.definitions.InputFileDefinition")))
                 || c == (outputFileDefinitionClass != null ? outputFileDefinitionClass : (outputFileDefinitionClass = loadClass("com.ralnoro.prompts.definitions.OutputFileDefinition")))) {
         return new ValueItem(FILENAME_PROMPT, "File Name");
      } else if (c == (colorDefinitionClass != null ? colorDefinitionClass : (colorDefinitionClass = loadClass("com.ralnoro.prompts.definitions.ColorDefinition")))) {
         return new ValueItem(COLOR_PROMPT, "Color");
      } else if (c == (stringRangeDefinitionClass != null ? stringRangeDefinitionClass : (stringRangeDefinitionClass = loadClass("com.ralnoro.prompts.definitions.StringRangeDefinition")))) {
         return new ValueItem(TEXT_RANGE_PROMPT, "Text Range");
      } else if (c == (olapMemberNameDefinitionClass != null ? olapMemberNameDefinitionClass : (olapMemberNameDefinitionClass = loadClass("com.ralnoro.prompts.definitions.remote.OLAPMemberNameDefinition")))) {
         return new ValueItem(OLAP_MEMBER_NAME_PROMPT, "OLAP member");
      } else if (c == (sasLibraryDefinitionClass != null ? sasLibraryDefinitionClass : (sasLibraryDefinitionClass = loadClass("com.ralnoro.prompts.definitions.SASLibraryDefinition")))) {
         return new ValueItem(SAS_LIBRARY_PROMPT, "SAS Library");
      } else {
         // Default to text prompt rather than unknown prompt.
         return new ValueItem(TEXT_PROMPT, "Text");
      }
   }

   /**
    * Gets the config.
    */
   public Config getConfig() {
      // The config consulted by getHelpID and getHelpProduct; null means the default help keys are
      // used.
      return config;
   }
   
   /**
    * Sets the config.
    * 
    * @param config
    */
   public void setConfig(Config config) {
      // Takes effect on the next help lookup; nothing is rebuilt.
      this.config = config;
   }
   
   /**
    * This method converts the checked exception from forName into a NoClassDefFoundError.
    * 
    * @param name
    */
   static Class loadClass(String name) {
      try {
         // Class.forName loads and initialises the class with this class's loader; a missing class
         // becomes an unchecked NoClassDefFoundError carrying the original exception as its cause,
         // which lets the call sit inside the ternary expressions above.
         return Class.forName(name);
      } catch (ClassNotFoundException notFound) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(notFound);
      }
   }
}
