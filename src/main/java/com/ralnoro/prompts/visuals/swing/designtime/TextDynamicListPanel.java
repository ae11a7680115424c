package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.models.datasources.BaseDataSource;
import com.ralnoro.models.datasources.BaseDataSourceColumn;
import com.ralnoro.models.datasources.DataSourceColumnInterface;
import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.definitions.BaseValueProviderDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.prompts.valueprovider.dynamic.iq.RelationalDataItemValueProvider;
import com.ralnoro.swing.visuals.DataSourceColumnPicker;
import com.ralnoro.swing.visuals.EditorListener;
import com.ralnoro.text.Message;
import com.ralnoro.util.ValueItem;
import com.ralnoro.visuals.AutoSizingGridLayout;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;

/**
 * The panel of text prompts whose values come from a dynamic list: the distinct values of a data
 * item of a relational information map, chosen with the column picker on the user's servers. A
 * prompt being edited shows the source of its list (another kind of dynamic list is kept as it
 * is). Without a server connection (a user context or data provider) the panel says so and builds
 * no prompt. The prompt built is a text prompt; panels embedding the list (numbers, dates) decide
 * its element name and settings, as with StaticListPanel.
 */
class TextDynamicListPanel extends BasePromptTypesAndValuesPanel implements EditorListener
    {
    private static final long serialVersionUID = 1L;

    private ValueProviderDefinitionInterface prompt;
    private DataSourceColumnPicker source;
    private JLabel infoMap = new JLabel();

    TextDynamicListPanel(ValueProviderDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(communicator);
        this.prompt = prompt;
        setLayout(new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true));
        boolean otherList = prompt != null && prompt.getValueProvider() instanceof DynamicValueProviderInterface
            && !(prompt.getValueProvider() instanceof RelationalDataItemValueProvider);
        PromptDataProviderInterface dataProvider = communicator.getDataProvider();
        if (dataProvider == null && PromptUtility.isUserContextAvailable(communicator))
            dataProvider = new DataProvider(communicator.getUserContext());
        add(new JLabel(RB.getStringResource(otherList ? "dynamicListKept.txt" : dataProvider != null ? "dynamicListChoose.txt" : "dynamicListNoServer.txt")));
        if (otherList || dataProvider == null)
            return;
        source = new DataSourceColumnPicker(communicator.getUserContext(), dataProvider, 4L, -1L);
        add(source);
        add(infoMap);
        if (prompt != null && prompt.getValueProvider() instanceof RelationalDataItemValueProvider)
            {
            RelationalDataItemValueProvider list = (RelationalDataItemValueProvider) prompt.getValueProvider();
            source.setValue(new BaseDataSourceColumn(new BaseDataSource(4L, list.getInfoMapLocation()), list.getDataItemID(),
                list.getDataItemLabel(), 0L));
            valueChanged(null);
            }
        source.addEditorListener(this);
        }

    /** The data item chosen, or null. */
    private DataSourceColumnInterface getDataItem()
        {
        Object column = source == null ? null : source.getValue();
        if (column instanceof ValueItem)
            column = ((ValueItem) column).getValue();
        return column instanceof DataSourceColumnInterface ? (DataSourceColumnInterface) column : null;
        }

    /** Shows the information map of the data item chosen. */
    public void valueChanged(ChangeEvent e)
        {
        DataSourceColumnInterface item = getDataItem();
        infoMap.setText(item == null ? "" : item.getDataSource().getDataSourceLocation());
        }

    public void editingStarted(ChangeEvent e)
        {
        }

    public void editingStopped(ChangeEvent e)
        {
        }

    public void valueModified(ChangeEvent e)
        {
        }

    /** The element name of the prompt built ("TextDefinition" here; panels embedding the list decide it). */
    protected String getDefinitionElementName()
        {
        return "TextDefinition";
        }

    /** Settings of the embedding panel's own on the new prompt. */
    protected void configure(BaseValueProviderDefinition definition)
        {
        }

    public PromptDefinitionInterface getPromptDefinition()
        {
        return getPromptDefinition(false);
        }

    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors)
        {
        BaseValueProviderDefinition listPrompt =
            (BaseValueProviderDefinition) PromptUtility.newConfiguredPrompt(communicator, getDefinitionElementName());
        configure(listPrompt);
        DataSourceColumnInterface item = getDataItem();
        if (item != null)
            {
            listPrompt.setValueProvider(new RelationalDataItemValueProvider(item.getDataSource().getDataSourceLocation(),
                item.getColumnName(), item.getColumnLabel()));
            }
        else if (source == null && prompt != null && prompt.getValueProvider() instanceof DynamicValueProviderInterface)
            listPrompt.setValueProvider(prompt.getValueProvider());
        else
            {
            if (!suppressErrors)
                {
                firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
                if (getGenericErrorHandler() != null)
                    getGenericErrorHandler().handleError(this,
                        new Message(RB.getStringResource(source == null ? "dynamicListNoServer.txt" : "dynamicListNoItem.txt")), null);
                setContentsValid(false);
                }
            return listPrompt;
            }
        if (prompt != null)
            listPrompt.setAllowUserValues(prompt.isAllowUserValues());
        setContentsValid(true);
        return listPrompt;
        }
    }
