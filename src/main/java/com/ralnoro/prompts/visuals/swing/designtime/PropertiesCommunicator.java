package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.shared.SharedPromptGroupInterface;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.util.SASJavaHelp;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The hub that the tabs of the prompt designer share: what the host tells them (the prompt groups,
 * validators, the user context, help, error handler, options) and what one tab tells the others
 * (prompt name, required, selection and list type, edited properties). Tabs listen to it as
 * PropertyChangeListeners: "name", "requiredState", "selectionType", "listType",
 * "disableSelectionTypeControl".
 */
public class PropertiesCommunicator
    {
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private PromptGroupInterface rootPromptGroup;
    private PromptGroupInterface parentPromptGroup;
    private PromptDefinitionInterface originalPrompt;
    private Object selectedObjectOnMainPanel;
    private List pathToPrompt;
    private ValidatePromptNameInterface nameValidator;
    private ValidatePromptInterface promptValidator;
    private PromptTypesProviderInterface promptTypesProvider;
    private UserInfoCleanupInterface userInfoCleanup;
    private UserContextInterface userContext;
    private PromptDataProviderInterface dataProvider;
    private SASJavaHelp javaHelp;
    private Map defaultHelpKeys = new HashMap();
    private Map configStateElements = new HashMap();
    private LoggerFactoryInterface loggerFactory;
    private GenericErrorHandlerInterface genericErrorHandler;
    private int promptNameCasingStyle;
    private boolean appendPasswordToPromptName;
    private boolean currentMapSelectorEnabled;
    private boolean locationSelectorEnabled = true;
    private boolean numberOfValuesEnabled = true;
    private boolean promptRequired;

    private String promptName;
    private boolean required;
    private String selectionType;
    private String listType;
    private Map promptProperties = new HashMap();
    private Map dependentPrompts;

    public PropertiesCommunicator()
        {
        }

    public void addPropertyChangeListener(PropertyChangeListener listener)
        {
        changeSupport.addPropertyChangeListener(listener);
        }

    public void removePropertyChangeListener(PropertyChangeListener listener)
        {
        changeSupport.removePropertyChangeListener(listener);
        }

    // ---- what the tabs tell each other

    public String getPromptName()
        {
        return promptName;
        }

    public void setPromptName(String name)
        {
        String old = promptName;
        promptName = name;
        changeSupport.firePropertyChange("name", old, name);
        }

    public boolean isRequired()
        {
        return required;
        }

    public void setRequired(boolean required)
        {
        boolean old = this.required;
        this.required = required;
        changeSupport.firePropertyChange("requiredState", old, required);
        }

    public String getSelectionType()
        {
        return selectionType;
        }

    public void setSelectionType(String selectionType)
        {
        String old = this.selectionType;
        this.selectionType = selectionType;
        changeSupport.firePropertyChange("selectionType", old, selectionType);
        }

    public String getListType()
        {
        return listType;
        }

    public void setListType(String listType)
        {
        String old = this.listType;
        this.listType = listType;
        changeSupport.firePropertyChange("listType", old, listType);
        }

    /** Asks the Prompt Type and Values tab to enable or disable its selection mode control. */
    public void setDisableSelectionTypeControl(boolean disable)
        {
        changeSupport.firePropertyChange("disableSelectionTypeControl", !disable, disable);
        }

    /** Settings of the prompt being edited kept across type panels (e.g. "allowUserValues"). */
    public Map getPromptProperties()
        {
        return promptProperties;
        }

    public void clearPromptProperties()
        {
        promptProperties.clear();
        }

    /** Prompts (name -> definition) whose values depend on the prompt edited, to update when it turns multi-valued. */
    public Map getDependentPrompts()
        {
        return dependentPrompts;
        }

    public void setDependentPrompts(Map dependentPrompts)
        {
        this.dependentPrompts = dependentPrompts;
        }

    public void clearDependentPrompts()
        {
        dependentPrompts = null;
        }

    // ---- what the host sets

    public PromptGroupInterface getRootPromptGroup()
        {
        return rootPromptGroup;
        }

    public void setRootPromptGroup(PromptGroupInterface group)
        {
        rootPromptGroup = group;
        }

    public PromptGroupInterface getParentPromptGroup()
        {
        return parentPromptGroup;
        }

    public void setParentPromptGroup(PromptGroupInterface group)
        {
        parentPromptGroup = group;
        }

    /** The prompt as it was before this edit, or null for a new prompt. */
    public PromptDefinitionInterface getOriginalPrompt()
        {
        return originalPrompt;
        }

    public void setOriginalPrompt(PromptDefinitionInterface prompt)
        {
        originalPrompt = prompt;
        }

    public Object getSelectedObjectOnMainPanel()
        {
        return selectedObjectOnMainPanel;
        }

    public void setSelectedObjectOnMainPanel(Object selected)
        {
        selectedObjectOnMainPanel = selected;
        }

    /** The groups from the root down to the object edited (which comes last). */
    public List getPathToPrompt()
        {
        return pathToPrompt == null ? new ArrayList() : pathToPrompt;
        }

    public void setPathToPrompt(List path)
        {
        pathToPrompt = path;
        }

    /** true when a group on the path to the object edited is shared (then its location is fixed). */
    public boolean hasAncestorSharedGroup()
        {
        for (Iterator iter = getPathToPrompt().iterator(); iter.hasNext();)
            {
            if (iter.next() instanceof SharedPromptGroupInterface)
                return true;
            }
        return false;
        }

    /** true when the parent group or one of its ancestors is hidden. */
    public boolean isParentGroupHidden()
        {
        if (parentPromptGroup != null && parentPromptGroup.isPromptGroupHidden())
            return true;
        for (Iterator iter = getPathToPrompt().iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            if (!iter.hasNext())
                break;
            if (o instanceof PromptGroupInterface && ((PromptGroupInterface) o).isPromptGroupHidden())
                return true;
            }
        return false;
        }

    /** ValueItems (label, group) of the groups a prompt or group may be placed in: the root and its subgroups. */
    public List getGroupListModel()
        {
        if (rootPromptGroup == null)
            return null;
        List groups = new ArrayList();
        groups.add(rootPromptGroup);
        groups.addAll(rootPromptGroup.getPromptSubgroups(true));
        List items = new ArrayList();
        for (Iterator iter = groups.iterator(); iter.hasNext();)
            {
            PromptGroupInterface group = (PromptGroupInterface) iter.next();
            String label = group.getPromptGroupLabel(java.util.Locale.getDefault());
            items.add(new com.ralnoro.util.ValueItem(label == null ? group.getPromptGroupName() : label, group));
            }
        return items;
        }

    public ValidatePromptNameInterface getNameValidator()
        {
        return nameValidator;
        }

    public void setNameValidator(ValidatePromptNameInterface validator)
        {
        nameValidator = validator;
        }

    public ValidatePromptInterface getPromptValidator()
        {
        return promptValidator;
        }

    public void setPromptValidator(ValidatePromptInterface validator)
        {
        promptValidator = validator;
        }

    public PromptTypesProviderInterface getPromptTypesProvider()
        {
        return promptTypesProvider;
        }

    public void setPromptTypesProvider(PromptTypesProviderInterface provider)
        {
        promptTypesProvider = provider;
        }

    public UserInfoCleanupInterface getUserInfoCleanup()
        {
        return userInfoCleanup;
        }

    public void setUserInfoCleanup(UserInfoCleanupInterface cleanup)
        {
        userInfoCleanup = cleanup;
        }

    /** The logged-in user, or null: without one the server-backed prompt types are not offered. */
    public UserContextInterface getUserContext()
        {
        return userContext;
        }

    public void setUserContext(UserContextInterface userContext)
        {
        this.userContext = userContext;
        }

    public PromptDataProviderInterface getDataProvider()
        {
        return dataProvider;
        }

    public void setDataProvider(PromptDataProviderInterface dataProvider)
        {
        this.dataProvider = dataProvider;
        }

    public SASJavaHelp getJavaHelp()
        {
        return javaHelp;
        }

    public void setJavaHelp(SASJavaHelp javaHelp)
        {
        this.javaHelp = javaHelp;
        }

    /** Help ids by configuration state element, for states without a default help key. */
    public Map getDefaultHelpKeys()
        {
        return defaultHelpKeys;
        }

    /** Configuration state elements by prompt type identifier, for types the config helper does not name. */
    public Map getConfigStateElements()
        {
        return configStateElements;
        }

    public LoggerFactoryInterface getLoggerFactory()
        {
        return loggerFactory;
        }

    public void setLoggerFactory(LoggerFactoryInterface loggerFactory)
        {
        this.loggerFactory = loggerFactory;
        }

    public GenericErrorHandlerInterface getGenericErrorHandler()
        {
        return genericErrorHandler;
        }

    public void setGenericErrorHandler(GenericErrorHandlerInterface handler)
        {
        genericErrorHandler = handler;
        }

    /** 0: names as typed, 1: lower case, 2: upper case. */
    public int getPromptNameCasingStyle()
        {
        return promptNameCasingStyle;
        }

    public void setPromptNameCasingStyle(int style)
        {
        promptNameCasingStyle = style;
        }

    public boolean isAppendPasswordToPromptName()
        {
        return appendPasswordToPromptName;
        }

    public void setAppendPasswordToPromptName(boolean append)
        {
        appendPasswordToPromptName = append;
        }

    public boolean isCurrentMapSelectorEnabled()
        {
        return currentMapSelectorEnabled;
        }

    public void setCurrentMapSelectorEnabled(boolean enabled)
        {
        currentMapSelectorEnabled = enabled;
        }

    public boolean isLocationSelectorEnabled()
        {
        return locationSelectorEnabled;
        }

    public void setLocationSelectorEnabled(boolean enabled)
        {
        locationSelectorEnabled = enabled;
        }

    public boolean isNumberOfValuesEnabled()
        {
        return numberOfValuesEnabled;
        }

    public void setNumberOfValuesEnabled(boolean enabled)
        {
        numberOfValuesEnabled = enabled;
        }

    /** true when the host requires the prompt (the required box is then fixed). */
    public boolean isPromptRequired()
        {
        return promptRequired;
        }

    public void setPromptRequired(boolean required)
        {
        promptRequired = required;
        }
    }
