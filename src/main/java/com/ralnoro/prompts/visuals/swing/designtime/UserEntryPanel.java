/*
 * Builds the design-time editor area for one prompt by choosing a single type-specific sub-panel,
 * hosting it, and passing its state changes outward. Either constructor stores a prompt type name
 * or an existing definition, together with the selection and list type strings. It then calls
 * createPromptTypePanel, which sets the layout, fetches the types provider from the communicator
 * and runs createPanel. createPanel picks the sub-panel from the definition's interface when a
 * definition exists, and otherwise from the type name, with separate choices for single and
 * multiple values and a provider lookup for names it does not know. Requests for the definition
 * and for validity go to that sub-panel, and its property events are fired again from this panel
 * under the same names.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.ColorDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;
import com.ralnoro.prompts.definitions.DateDefinitionInterface;
import com.ralnoro.prompts.definitions.DateRangeDefinitionInterface;
import com.ralnoro.prompts.definitions.DoubleDefinitionInterface;
import com.ralnoro.prompts.definitions.DoubleRangeDefinitionInterface;
import com.ralnoro.prompts.definitions.InputFileDefinitionInterface;
import com.ralnoro.prompts.definitions.IntegerDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.OutputFileDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;
import com.ralnoro.prompts.definitions.StringRangeDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.util.DateTypes;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

/**
 * Serves both as the container of the sub-panel and as the listener on it. Implementing
 * GetPromptDefinitionInterface lets callers ask this panel for the definition as if it were the
 * sub-panel.
 */
class UserEntryPanel extends BasePromptTypePanel implements GetPromptDefinitionInterface, PropertyChangeListener {
    /**
     * Type name such as "Text" or "Numeric". The first constructor supplies it; for the second,
     * createPanel derives it from the definition's interface.
     */
    private String promptType;
    /**
     * Compared with "Single value" to choose between single-value and multiple-value panels. It
     * must be non-null when no definition is given, or the equals call throws
     * NullPointerException.
     */
    private String selectionType;
    /**
     * Matched against "User enters values", "User selects values from a static list" and "User
     * selects values from a dynamic list" when choosing text panels.
     */
    private String listType;
    /**
     * The chosen sub-panel, assigned in createPanel or checkMultipleValuesSupport and listened to
     * by this panel once construction ends.
     */
    private JPanel promptTypePanel;
    /**
     * Definition from the second constructor. It is null when the panel is built from a type name,
     * which is what sends createPanel into its name-based branches.
     */
    private PromptDefinitionInterface prompt;
    /**
     * Last validity value published by setContentsValid. It only decides whether a change event
     * fires; isContentsValid asks the sub-panel instead.
     */
    private boolean contentsValid = true;
    /**
     * Source of extra prompt types beyond the built-in names. It may be null, in which case
     * unknown names fall back to the plain text panel.
     */
    private PromptTypesProviderInterface promptTypesProvider;
    /**
     * Fixed serialization id for this Serializable Swing component.
     */
    private static final long serialVersionUID = 3257563988660598326L;

    // prompt definition classes, looked up by name on first use
    static Class textDefinitionClass;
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
     * Creates a new <code>UserEntryPanel</code> object.
     *
     * @param promptType a <code>String</code> value
     * @param selectionType a <code>String</code> value
     * @param listType a <code>String</code> value
     * @param communicator a <code>PropertiesCommunicator</code> value
     */
    public UserEntryPanel(String promptType, String selectionType, String listType, PropertiesCommunicator communicator) {
        super(communicator);
        this.communicator = communicator;
        // prompt is left null here, so createPanel chooses the panel from this name rather than
        // from a definition.
        this.promptType = promptType;
        this.selectionType = selectionType;
        this.listType = listType;
        // Must run after the three strings are stored, since createPanel reads all of them.
        createPromptTypePanel();
        // Registration has to wait until createPanel has assigned promptTypePanel. Events from it
        // then reach propertyChange and are fired again from this panel.
        this.promptTypePanel.addPropertyChangeListener(this);
    }

    /**
     * Creates a new instance of <code>UserEntryPanel</code>.
     *
     * @param prompt a <code>PromptDefinitionInterface</code> value
     * @param selectionType a <code>String</code> value
     * @param listType a <code>String</code> value
     * @param communicator a <code>PropertiesCommunicator</code> value
     */
    public UserEntryPanel(PromptDefinitionInterface prompt, String selectionType, String listType, PropertiesCommunicator communicator) {
        super(communicator);
        this.communicator = communicator;
        // promptType is not set here; createPanel derives it from the definition. For example, a
        // DateRangeDefinitionInterface of date type TIME yields "Time Range".
        this.prompt = prompt;
        this.selectionType = selectionType;
        this.listType = listType;
        createPromptTypePanel();
        this.promptTypePanel.addPropertyChangeListener(this);
    }

    /**
     * Creates the panel based on the prompt type.
     */
    private void createPromptTypePanel() {
        // The layout is installed before createPanel adds the single child.
        AutoSizingGridLayout layout = new AutoSizingGridLayout(2, 1, 10, 5, true, false, true);
        setLayout(layout);
        // The provider is read before createPanel runs, because the name-based branches consult it
        // for types they do not handle by name.
        promptTypesProvider = communicator.getPromptTypesProvider();
        createPanel();
    }

    /**
     * creates the panel based on the type of prompt passed in.
     */
    private void createPanel() {
        if (prompt != null) {
            // The instanceof tests form an else-if chain, so a definition implementing several of
            // these interfaces gets the panel of the first test it passes.
            if (prompt instanceof TextDefinitionInterface) {
                promptType = "Text";
                // For text, listType chooses among plain entry, static list and dynamic list. Only
                // plain entry also splits on selectionType: "Single value" gives TextTypePanel and
                // anything else gives TextMultipleValuesPanel.
                if (listType.equals("User enters values")) {
                    if (selectionType.equals("Single value")) {
                        promptTypePanel = new TextTypePanel((TextDefinitionInterface)prompt, selectionType, communicator);
                    } else {
                        promptTypePanel = new TextMultipleValuesPanel((TextDefinitionInterface)prompt, selectionType, communicator);
                    }
                } else if (listType.equals("User selects values from a static list")) {
                    promptTypePanel = new TextCustomListPanel((TextDefinitionInterface)prompt, selectionType, communicator);
                } else if (listType.equals("User selects values from a dynamic list")) {
                    promptTypePanel = new TextDynamicListPanel((TextDefinitionInterface)prompt, selectionType, communicator);
                }
            } else if (prompt instanceof DoubleDefinitionInterface || prompt instanceof IntegerDefinitionInterface) {
                promptType = "Numeric";
                // Integer and double definitions share one numeric panel, which receives the
                // selection and list types and handles them itself.
                promptTypePanel = new BaseNumericPromptPanel(prompt, selectionType, listType, communicator);
            } else if (prompt instanceof ColorDefinitionInterface) {
                promptTypePanel = new ColorPanel((ColorDefinitionInterface)prompt, communicator);
                promptType = "Color";
            } else if (prompt instanceof DoubleRangeDefinitionInterface) {
                promptTypePanel = new BaseNumericRangePanel(prompt, communicator);
                promptType = "Numeric Range";
            } else if (prompt instanceof DataSourceDefinitionInterface) {
                promptTypePanel = new DataSourcePanel((DataSourceDefinitionInterface)prompt, communicator);
                promptType = "Data Source";
            } else if (prompt instanceof DataSourceColumnDefinitionInterface) {
                promptTypePanel = new DataSourceColumnPanel((DataSourceColumnDefinitionInterface)prompt, communicator);
                promptType = "Data Source Column";
            } else if (prompt instanceof InputFileDefinitionInterface || prompt instanceof OutputFileDefinitionInterface) {
                promptTypePanel = new FileNamePanel(prompt, communicator);
                promptType = "File Name";
            } else if (prompt instanceof OLAPMemberNameDefinitionInterface) {
                promptTypePanel = new OLAPMemberNamePanel((OLAPMemberNameDefinitionInterface)prompt, selectionType, communicator);

                promptType = "OLAP member";
            } else if (prompt instanceof SASLibraryDefinitionInterface) {
                promptTypePanel = new SASLibraryPanel((SASLibraryDefinitionInterface)prompt, communicator);

                promptType = "SAS Library";
            } else if (prompt instanceof StringRangeDefinitionInterface) {
                promptTypePanel = new StringRangePanel((StringRangeDefinitionInterface)prompt, communicator);
                promptType = "Text Range";
            } else if (prompt instanceof DateDefinitionInterface) {
                // The date panel is given the definition's own date type rather than a fixed one.
                DateTypes dateType = ((DateDefinitionInterface)prompt).getDateType();
                promptTypePanel = new BaseDatePanel(prompt, selectionType, listType, communicator, dateType);
                promptType = "Date";
            } else if (prompt instanceof DateRangeDefinitionInterface) {
                DateTypes dateType = ((DateRangeDefinitionInterface)prompt).getDateType();
                // Time and timestamp ranges use RelativeDateRangePanel with that type. Any other
                // date type falls through to BaseDateRangePanel, labelled "Date Range".
                if (dateType.equals(DateTypes.TIME)) {
                    promptTypePanel = new RelativeDateRangePanel(prompt, dateType, communicator);
                    promptType = "Time Range";
                } else if (dateType.equals(DateTypes.TIMESTAMP)) {
                    promptTypePanel = new RelativeDateRangePanel(prompt, dateType, communicator);
                    promptType = "Timestamp Range";
                } else {
                    promptTypePanel = new BaseDateRangePanel(prompt, communicator);
                    promptType = "Date Range";
                }
            } else {
                // A definition matching none of the interfaces gets a single-value text panel
                // built without the definition. promptType keeps its earlier value, which is null
                // after the second constructor.
                promptTypePanel = new TextTypePanel(null, "Single value", communicator);
            }
            add(promptTypePanel);
        } else if (selectionType.equals("Single value")) { // prompt is null and we're defaulting
            if (promptType.equals("Text")) {
                if (listType.equals("User enters values")) {
                    // prompt is null throughout this branch, so these casts simply pass null to
                    // the panels.
                    promptTypePanel = new TextTypePanel((TextDefinitionInterface)prompt, selectionType, communicator);
                } else if (listType.equals("User selects values from a static list")) {
                    promptTypePanel = new TextCustomListPanel((TextDefinitionInterface)prompt, selectionType, communicator);
                } else if (listType.equals("User selects values from a dynamic list")) {
                    promptTypePanel = new TextDynamicListPanel((TextDefinitionInterface)null, selectionType, communicator);
                }
            } else if (promptType.equals("Numeric")) {
                promptTypePanel = new BaseNumericPromptPanel(selectionType, listType, communicator);
            } else if (promptType.equals("Color")) {
                promptTypePanel = new ColorPanel(null, communicator);
            } else if (promptType.equals("Numeric Range")) {
                promptTypePanel = new BaseNumericRangePanel(null, communicator);
            } else if (promptType.equals("Date")) {
                // "Date" uses the BaseDatePanel constructor without a date type, while "Time" and
                // "Timestamp" below pass DateTypes.TIME or DateTypes.TIMESTAMP explicitly.
                promptTypePanel = new BaseDatePanel(null, selectionType, listType, communicator);
            } else if (promptType.equals("Date Range")) {
                promptTypePanel = new BaseDateRangePanel(null, communicator);
            } else if (promptType.equals("Time")) {
                promptTypePanel = new BaseDatePanel(null, selectionType, listType, communicator, DateTypes.TIME);
            } else if (promptType.equals("Time Range")) {
                promptTypePanel = new RelativeDateRangePanel(null, DateTypes.TIME, communicator);
            } else if (promptType.equals("Timestamp")) {
                promptTypePanel = new BaseDatePanel(null, selectionType, listType, communicator, DateTypes.TIMESTAMP);
            } else if (promptType.equals("Timestamp Range")) {
                promptTypePanel = new RelativeDateRangePanel(null, DateTypes.TIMESTAMP, communicator);
            } else if (promptType.equals("Data Source")) {
                promptTypePanel = new DataSourcePanel(null, communicator);
            } else if (promptType.equals("Data Source Column")) {
                promptTypePanel = new DataSourceColumnPanel("Single value", communicator);
            } else if (promptType.equals("File Name")) {
                promptTypePanel = new FileNamePanel(null,communicator);
            } else if ("Text Range".equals(promptType)) {
                promptTypePanel = new StringRangePanel((StringRangeDefinitionInterface)prompt,communicator);
            } else if ("OLAP member".equals(promptType)) {
                promptTypePanel = new OLAPMemberNamePanel(null,communicator);
            } else if ("SAS Library".equals(promptType)) {
                promptTypePanel = new SASLibraryPanel("Single value",communicator);
            } else {  // check with prompt types provider here
                // Names outside the built-in set are looked up by identifier in the provider's
                // list. With no provider, the plain text panel is used.
                if (promptTypesProvider != null) {
                    List supportedTypes = promptTypesProvider.getSupportedTypes();
                    for (Iterator iter = supportedTypes.iterator(); iter.hasNext();) {
                        PromptTypeInfoInterface promptTypeInfo = (PromptTypeInfoInterface)iter.next();
                        // A null entry assigns the plain text panel when the loop reaches it. The
                        // loop does not stop, so a later matching entry replaces that panel, and a
                        // later null entry replaces an earlier match.
                        if (promptTypeInfo != null) {
                            String identifer = promptTypeInfo.getIdentifier();
                            if (identifer != null && identifer.equals(promptType)) {
                                // A provider type may supply its own panel; otherwise a stock
                                // panel is chosen from the class of its definition.
                                BasePromptTypesAndValuesPanel customPanel = promptTypeInfo.getCustomPanelForPromptType();
                                if (customPanel != null) {
                                    this.promptTypePanel = customPanel;

                                } else {

                                    promptTypePanel = getPanelForPromptTypeInfo(promptTypeInfo);
                                }
                                // If the communicator reports the number-of-values setting as
                                // disabled, the selection type control is disabled as well.
                                if (communicator.isNumberOfValuesEnabled() == false) {
                                    communicator.setDisableSelectionTypeControl(true);
                                }
                            }
                        } else {
                            promptTypePanel = new TextTypePanel(null, "Single value", communicator);
                        }
                    }
                    // When no identifier matched, the panel is still unset here and the plain text
                    // panel becomes the fallback. For example, a name "Custom" that is absent from
                    // the list ends up here.
                    if (promptTypePanel == null) {
                        promptTypePanel = new TextTypePanel(null, "Single value", communicator);
                    }
                } else {
                    promptTypePanel = new TextTypePanel(null, "Single value", communicator);
                }
            }
            add(promptTypePanel);
        } else { // defaulting to multiple values, ensure the panels handle this properly
            // Becomes true only when the provider supplies a custom panel. Otherwise the built-in
            // multiple-value choices in checkMultipleValuesSupport are tried.
            boolean createdPromptTypePanel = false;
            if (promptTypesProvider != null) {
                List supportedTypes = promptTypesProvider.getSupportedTypes();
                for (Iterator iter = supportedTypes.iterator(); iter.hasNext();) {
                    PromptTypeInfoInterface promptTypeInfo = (PromptTypeInfoInterface)iter.next();
                    if (promptTypeInfo != null) {
                        String identifer = promptTypeInfo.getIdentifier();
                        if (identifer != null && identifer.equals(promptType)) {
                            BasePromptTypesAndValuesPanel customPanel = promptTypeInfo.getCustomPanelForPromptType();
                            if (customPanel != null) {
                                this.promptTypePanel = customPanel;
                                createdPromptTypePanel = true;
                                if (communicator.isNumberOfValuesEnabled() == false) {
                                    communicator.setDisableSelectionTypeControl(true);
                                }
                            } else {
                                // A matching type without its own panel ends the search and leaves
                                // the flag false, so the built-in choice is made from promptType.
                                break;
                            }
                        }
                    }
                }


            }
        	// need to check the prompt types that don't allow multiple values
        	if (createdPromptTypePanel == false){
        		// Passes the type name because no definition exists on this path.
        		checkMultipleValuesSupport(promptType); 
        	}
            add(promptTypePanel);
        }
    }

	/**
	 * Creates the panel for prompt types that support multiple values.
	 *
	 * @param promptType the prompt type
	 */
	private void checkMultipleValuesSupport(String promptType) {
		// Only the Text, Numeric, Date, Time, Timestamp, Data Source Column and OLAP member names
		// are handled; for any other name this method assigns nothing.
		if ("Text".equals(promptType)) {
			// Any listType other than the static or dynamic list, including plain entry, gives
			// TextMultipleValuesPanel.
			if (listType.equals("User selects values from a static list")) {
				promptTypePanel = new TextCustomListPanel(selectionType, communicator);
			} else if (listType.equals("User selects values from a dynamic list")) {
				promptTypePanel = new TextDynamicListPanel(null, selectionType, communicator);
			} else { 
				promptTypePanel = new TextMultipleValuesPanel(selectionType, communicator);
			}
		} else if ("Numeric".equals(promptType)) {
			// prompt is always null here, since this method is only called from the branch where
			// no definition was given; the same holds for the cast below.
			promptTypePanel = new BaseNumericPromptPanel(prompt, selectionType, listType,communicator);
		} else if ("Date".equals(promptType)) {
			promptTypePanel = new BaseDatePanel(null, selectionType, listType, communicator);
		} else if ("Time".equals(promptType)) {
			promptTypePanel = new BaseDatePanel(null, selectionType, listType, communicator, DateTypes.TIME);
		} else if ("Timestamp".equals(promptType)) {
			promptTypePanel = new BaseDatePanel(null, selectionType, listType, communicator, DateTypes.TIMESTAMP);
		} else if("Data Source Column".equals(promptType)){
			promptTypePanel = new DataSourceColumnPanel(selectionType, communicator);
		} else if ("OLAP member".equals(promptType)) {
            promptTypePanel = new OLAPMemberNamePanel((OLAPMemberNameDefinitionInterface)prompt, selectionType,communicator);
        }
	}

    /* (non-Javadoc)
     * @see com.ralnoro.prompts.visuals.swing.designtime.GetPromptDefinitionInterface#getPromptDefinition()
     */
    public PromptDefinitionInterface getPromptDefinition() {
        // Delegates to the first child component. If that child does not implement
        // GetPromptDefinitionInterface, this cast throws ClassCastException.
        return ((GetPromptDefinitionInterface)getComponent(0)).getPromptDefinition();
    }
    // suppress errors
    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors) {
    	if (getComponent(0) instanceof GetPromptDefinitionWithErrorSuppressionOptionInterface){
    		return ((GetPromptDefinitionWithErrorSuppressionOptionInterface)getComponent(0)).getPromptDefinition(suppressErrors);
    	}
        return ((GetPromptDefinitionInterface)getComponent(0)).getPromptDefinition();
    }

    public boolean isContentsValid() {
        // Validity comes from the sub-panel when it implements PanelInterface, not from the
        // contentsValid field. Any other panel, or none, counts as valid.
        if (promptTypePanel != null && promptTypePanel instanceof PanelInterface) {
            return ((PanelInterface)promptTypePanel).isContentsValid();
        }
        return true;
    }

    public void setContentsValid(boolean newValue) {
        // Fires only on a real change, so repeated equal values reported by the sub-panel produce
        // no event.
        if (newValue != contentsValid) {
            contentsValid = newValue;
            // After the assignment, !contentsValid is the previous value. For example, going from
            // true to false fires old true and new false.
            firePropertyChange("contentsValid", !contentsValid, contentsValid);
        }
    }

    /** listening for state transitions in subpanels and pass that along to screen containers.
     *
     * @param evt the property change event from a subpanel
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // contentsValid is stored and fired again through setContentsValid, so its new value must
        // be a Boolean or the cast fails. The other listed names are forwarded with the
        // sub-panel's old and new values unchanged, and unlisted names are dropped.
        if ("contentsValid".equals(evt.getPropertyName())) {
            setContentsValid(((Boolean)evt.getNewValue()).booleanValue());
        } else if ("dataSourceValid".equals(evt.getPropertyName())) {
            firePropertyChange("dataSourceValid", evt.getOldValue(), evt.getNewValue());
        } else if ("dataSourceChanged".equals(evt.getPropertyName())) {
            firePropertyChange("dataSourceChanged", evt.getOldValue(), evt.getNewValue());
        } else if ("valueProviderUpdateNeeded".equals(evt.getPropertyName())) {
            firePropertyChange("valueProviderUpdateNeeded", evt.getOldValue(), evt.getNewValue());
        } else if ("dataItemChanged".equals(evt.getPropertyName())) {
            firePropertyChange("dataItemChanged", evt.getOldValue(), evt.getNewValue());
        }  else if ("errorPanel".equals(evt.getPropertyName())) {
			firePropertyChange("errorPanel", evt.getOldValue(), evt.getNewValue());
		} 
    }
	/**
	 * @return Returns the promptTypePanel.
	 */
	public JPanel getPromptTypePanel() {
		// The sub-panel chosen during construction; nothing in this class replaces it afterwards.
		return promptTypePanel;
	}
	/**
	 * Creates a default panel matching the prompt definition type of a prompt type.
	 *
	 * @param promptTypeInfo the prompt type information
	 * @return the panel for the prompt definition type
	 */
	private JPanel getPanelForPromptTypeInfo(PromptTypeInfoInterface promptTypeInfo) {
		// Compares the definition class by identity against each known class. A subclass of, say,
		// TextDefinition therefore matches none of them and reaches the final branch.
		Class promptDefinitionType = promptTypeInfo.getPromptDefinitionType();
		// Each static Class field is filled the first time a comparison reaches it and is reused
		// by every instance after that. Because of the else-if chain and ||, later classes are
		// looked up only when earlier comparisons fail.
		if (promptDefinitionType == (textDefinitionClass == null ? (textDefinitionClass = classForName("com.ralnoro.prompts.definitions.TextDefinition")) : textDefinitionClass)) {
			return new StandardSingleLineTextPanel(null, communicator);
		} else if (promptDefinitionType == (integerDefinitionClass == null ? (integerDefinitionClass = classForName("com.ralnoro.prompts.definitions.IntegerDefinition")) : integerDefinitionClass) || promptDefinitionType == (doubleDefinitionClass == null ? (doubleDefinitionClass = classForName("com.ralnoro.prompts.definitions.DoubleDefinition")) : doubleDefinitionClass)) {
			// The stock numeric, date, data source column and SAS library panels are fixed to
			// "Single value". The numeric and date panels are also fixed to "User enters values".
			return new  BaseNumericPromptPanel("Single value", "User enters values",communicator);
		} else if (promptDefinitionType == (integerRangeDefinitionClass == null ? (integerRangeDefinitionClass = classForName("com.ralnoro.prompts.definitions.IntegerRangeDefinition")) : integerRangeDefinitionClass) || promptDefinitionType == (doubleRangeDefinitionClass == null ? (doubleRangeDefinitionClass = classForName("com.ralnoro.prompts.definitions.DoubleRangeDefinition")) : doubleRangeDefinitionClass)) {
			return new  BaseNumericRangePanel(null, communicator);
		} else if (promptDefinitionType == (dateDefinitionClass == null ? (dateDefinitionClass = classForName("com.ralnoro.prompts.definitions.DateDefinition")) : dateDefinitionClass)) {
			return new BaseDatePanel(null, "Single value","User enters values", communicator);
		} else if (promptDefinitionType == (dateRangeDefinitionClass == null ? (dateRangeDefinitionClass = classForName("com.ralnoro.prompts.definitions.DateRangeDefinition")) : dateRangeDefinitionClass)) {
			return new  BaseDateRangePanel(null,communicator);
		} else if (promptDefinitionType == (dataSourceDefinitionClass == null ? (dataSourceDefinitionClass = classForName("com.ralnoro.prompts.definitions.DataSourceDefinition")) : dataSourceDefinitionClass)) {
			return new  DataSourcePanel(null,communicator);
		} else if (promptDefinitionType == (dataSourceColumnDefinitionClass == null ? (dataSourceColumnDefinitionClass = classForName("com.ralnoro.prompts.definitions.DataSourceColumnDefinition")) : dataSourceColumnDefinitionClass)) {
			return new DataSourceColumnPanel("Single value",communicator);
		} else if (promptDefinitionType == (inputFileDefinitionClass == null ? (inputFileDefinitionClass = classForName("com.ralnoro.prompts.definitions.InputFileDefinition")) : inputFileDefinitionClass) || promptDefinitionType == (outputFileDefinitionClass == null ? (outputFileDefinitionClass = classForName("com.ralnoro.prompts.definitions.OutputFileDefinition")) : outputFileDefinitionClass)) {
			return new FileNamePanel(null,communicator);
		} else if (promptDefinitionType == (colorDefinitionClass == null ? (colorDefinitionClass = classForName("com.ralnoro.prompts.definitions.ColorDefinition")) : colorDefinitionClass)) {
			return new ColorPanel(null,communicator);
		} else if (promptDefinitionType == (stringRangeDefinitionClass == null ? (stringRangeDefinitionClass = classForName("com.ralnoro.prompts.definitions.StringRangeDefinition")) : stringRangeDefinitionClass)) {
			return new StringRangePanel(null,communicator);
		} else if (promptDefinitionType == (olapMemberNameDefinitionClass == null ? (olapMemberNameDefinitionClass = classForName("com.ralnoro.prompts.definitions.remote.OLAPMemberNameDefinition")) : olapMemberNameDefinitionClass)) {
			return new OLAPMemberNamePanel(null, communicator);
		} else if (promptDefinitionType == (sasLibraryDefinitionClass == null ? (sasLibraryDefinitionClass = classForName("com.ralnoro.prompts.definitions.SASLibraryDefinition")) : sasLibraryDefinitionClass)) {
			return new SASLibraryPanel("Single value",communicator);
		} else {
			// Any unrecognised definition class, including a null one, gets the single-line text
			// panel. A null class can never equal a loaded Class, so it always ends here.
			return new StandardSingleLineTextPanel(null, communicator);
		}
	}

	// looks up a class by name, reporting a missing class as NoClassDefFoundError
	 static   Class classForName(String className) {
	 try {
		 return Class.forName(className);
	 }
	 catch (ClassNotFoundException e) {
		 // initCause returns Throwable, hence the cast back to NoClassDefFoundError before
		 // throwing.
		 throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		 }

	 }

}
