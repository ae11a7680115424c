package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.ValueItem;
import com.ralnoro.visuals.AutoSizingGridLayout;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.table.DefaultTableModel;

/**
 * The panel of text prompts whose values come from a static list: the table of values (value,
 * formatted value, default flag), the special values and whether other values may be typed.
 */
class TextCustomListPanel extends BaseMultipleValuesPanel
    {
    private static final long serialVersionUID = 1L;

    private JCheckBox allowUserValuesCheckBox;

    TextCustomListPanel(String selectionType, PropertiesCommunicator communicator)
        {
        this(null, selectionType, communicator);
        }

    TextCustomListPanel(TextDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        setLayout(new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true));
        createListEditor("Text");
        if (prompt != null && prompt.getValueProvider() instanceof StaticValueProvider)
            fillTable((StaticValueProvider) prompt.getValueProvider());
        allowUserValuesCheckBox = new JCheckBox(RB.getStringResource("allowUserValues.txt"),
            prompt != null ? prompt.isAllowUserValues() : Boolean.TRUE.equals(communicator.getPromptProperties().get("allowUserValues")));
        if (!"Single value".equals(selectionType))
            add(promptPropertiesPanelValueCount);
        add(createSpecialValuesFields());
        add(listEditor);
        add(allowUserValuesCheckBox);
        setSpecialValuesOnListEditor();
        addSpecialValuesListeners();
        }

    /** Puts the values of the list in the table; the default values get their flag. */
    private void fillTable(StaticValueProvider provider)
        {
        DefaultTableModel model = (DefaultTableModel) listEditor.getModel();
        model.setRowCount(0);
        Object defaults = prompt.isDefaultValueSet() ? prompt.getDefaultValue() : null;
        for (Iterator iter = provider.getValueList(locale).iterator(); iter.hasNext();)
            {
            ValueItem item = (ValueItem) iter.next();
            boolean isDefault = defaults instanceof Collection ? ((Collection) defaults).contains(item.getValue())
                : item.getValue() != null && item.getValue().equals(defaults);
            model.addRow(new Object[] {item.getValue(), item.getLabel(), Boolean.valueOf(isDefault)});
            }
        }

    public PromptDefinitionInterface getPromptDefinition()
        {
        return getPromptDefinition(false);
        }

    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors)
        {
        setContentsValid(true);
        TextDefinition textPrompt = (TextDefinition) PromptUtility.newConfiguredPrompt(communicator, "TextDefinition");
        int selection = "Multiple values".equals(selectionType) ? 301 : "Multiple ordered values".equals(selectionType) ? 302 : 300;
        try
            {
            List staticValues = PromptUtility.createStaticValues(listEditor.getModel(),
                selection == 300 ? (com.ralnoro.datatypes.DataTypeInterface) StringType.DEFAULT_INSTANCE
                    : PromptUtility.getCollectionDataType("Text"), selection, locale);
            StaticValueProvider provider = new StaticValueProvider();
            provider.setDataType(StringType.DEFAULT_INSTANCE);
            provider.setValues((List) staticValues.get(0), locale);
            textPrompt.setValueProvider(provider);
            textPrompt.setAllowUserValues(allowUserValuesCheckBox.isSelected());
            com.ralnoro.util.SupportedSpecialValues ssv = new com.ralnoro.util.SupportedSpecialValues();
            ssv.setAllSupported(allCheckBox.isSelected());
            ssv.setOtherSupported(noneCheckBox.isSelected());
            ssv.setMissingValuesSupported(missingCheckBox.isSelected());
            textPrompt.setSupportedSpecialValues(ssv);
            List defaults = (List) staticValues.get(1);
            if (defaults.isEmpty())
                textPrompt.clearDefaultValue();
            else
                textPrompt.setDefaultValue(selection == 300 ? defaults.get(0) : (Object) defaults);
            PromptGroupUtility.setMinValueCountFromPromptValue(promptValuesValueCount, promptMinValueCount, textPrompt);
            PromptGroupUtility.setMaxValueCountFromPromptValue(promptValuesValueCount, promptMaxValueCount, textPrompt);
            }
        catch (Exception exception)
            {
            report(exception.getMessage(), suppressErrors);
            return textPrompt;
            }
        Collection errors = textPrompt.validateDefinition(locale);
        if (errors.size() > 0)
            report(PromptUtil.formatErrorMessages(errors), suppressErrors);
        return textPrompt;
        }

    private void report(String message, boolean suppressErrors)
        {
        if (suppressErrors)
            return;
        firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
        if (getGenericErrorHandler() != null)
            getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(message)), null);
        setContentsValid(false);
        }
    }
