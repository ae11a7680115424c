/*
 * Edits a static value list for a prompt. The constructor lays out the value count (except for
 * single selection), the special-value boxes, the table and the allow-user-values box. For an
 * edited prompt with a StaticValueProvider, it also fills the table. Each getPromptDefinition call
 * builds a new definition from the table and boxes, and subclasses name and configure it. It is
 * then validated, and failures go through report, which marks the panel invalid.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.datatypes.CollectionType;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.BaseValueProviderDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.ValueItem;
import com.ralnoro.visuals.AutoSizingGridLayout;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.table.DefaultTableModel;

/**
 * The panel of prompts whose values come from a static list: the table of values (value,
 * formatted value, default flag), the number of values, the special values and whether other
 * values may be typed. The prompt built is of the element name the panel is given.
 */
class StaticListPanel extends BaseMultipleValuesPanel
    {
    private static final long serialVersionUID = 1L;

    private JCheckBox allowUserValuesCheckBox;

    /**
     * @param promptType the table's value type ("Text", "Numeric", "Integer", "Date", "Time", ...)
     */
    StaticListPanel(PromptDefinitionInterface prompt, String selectionType, String promptType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        setLayout(new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true));
        createListEditor(promptType);
        // TextCustomListPanel may pass a null prompt, which leaves listPrompt null.
        ValueProviderDefinitionInterface listPrompt = prompt instanceof ValueProviderDefinitionInterface ? (ValueProviderDefinitionInterface) prompt : null;
        if (listPrompt != null && listPrompt.getValueProvider() instanceof StaticValueProvider)
            fillTable((StaticValueProvider) listPrompt.getValueProvider());
        allowUserValuesCheckBox = new JCheckBox(RB.getStringResource("allowUserValues.txt"),
            listPrompt != null ? listPrompt.isAllowUserValues() : Boolean.TRUE.equals(communicator.getPromptProperties().get("allowUserValues")));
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
        // Clears old rows so the table holds only this provider's values.
        model.setRowCount(0);
        Object defaults = prompt.isDefaultValueSet() ? prompt.getDefaultValue() : null;
        for (Iterator iter = provider.getValueList(locale).iterator(); iter.hasNext();)
            {
            ValueItem item = (ValueItem) iter.next();
            // A collection default flags each value it contains. A single default flags only an
            // equal, non-null value. For example, defaults [a, c] over values a, b, c give true,
            // false, true.
            boolean isDefault = defaults instanceof Collection ? ((Collection) defaults).contains(item.getValue())
                : item.getValue() != null && item.getValue().equals(defaults);
            model.addRow(new Object[] {item.getValue(), item.getLabel(), Boolean.valueOf(isDefault)});
            }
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
        // Reset first so a success clears an earlier failure. report sets it back to false.
        setContentsValid(true);
        BaseValueProviderDefinition listPrompt =
            (BaseValueProviderDefinition) PromptUtility.newConfiguredPrompt(communicator, getDefinitionElementName());
        configure(listPrompt);
        // Any other selection type, null included, counts as a single value.
        int selection = "Multiple values".equals(selectionType) ? PromptDefinitionInterface.MULTIPLE_VALUES : "Multiple ordered values".equals(selectionType) ? PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES : PromptDefinitionInterface.SINGLE_VALUE;
        try
            {
            DataTypeInterface dataType = listPrompt.getPromptDataType();
            // Element 0 of the result is used as the list values and element 1 as the flagged
            // defaults. Multiple selections are checked against a collection of the prompt's type.
            List staticValues = PromptUtility.createStaticValues(listEditor.getModel(),
                selection == PromptDefinitionInterface.SINGLE_VALUE ? dataType : new CollectionType(dataType), selection, locale);
            StaticValueProvider provider = new StaticValueProvider();
            provider.setDataType(dataType);
            provider.setValues((List) staticValues.get(0), locale);
            listPrompt.setValueProvider(provider);
            listPrompt.setAllowUserValues(allowUserValuesCheckBox.isSelected());
            SupportedSpecialValues ssv = new SupportedSpecialValues();
            ssv.setAllSupported(allCheckBox.isSelected());
            ssv.setOtherSupported(noneCheckBox.isSelected());
            ssv.setMissingValuesSupported(missingCheckBox.isSelected());
            listPrompt.setSupportedSpecialValues(ssv);
            List defaults = (List) staticValues.get(1);
            // With no flagged row the default is cleared. Single selection keeps only the first
            // flagged value. Otherwise the whole list becomes the default.
            if (defaults.isEmpty())
                listPrompt.clearDefaultValue();
            else
                listPrompt.setDefaultValue(selection == PromptDefinitionInterface.SINGLE_VALUE ? defaults.get(0) : (Object) defaults);
            PromptGroupUtility.setMinValueCountFromPromptValue(promptValuesValueCount, promptMinValueCount, listPrompt);
            PromptGroupUtility.setMaxValueCountFromPromptValue(promptValuesValueCount, promptMaxValueCount, listPrompt);
            }
        catch (Exception exception)
            {
            // Any exception skips the rest, including validateDefinition, and the partly filled
            // prompt is returned.
            report(exception.getMessage(), suppressErrors);
            return listPrompt;
            }
        // Reached only when the list was built. The definition's own errors are joined into one
        // message.
        Collection errors = listPrompt.validateDefinition(locale);
        if (errors.size() > 0)
            report(PromptUtil.formatErrorMessages(errors), suppressErrors);
        return listPrompt;
        }

    private void report(String message, boolean suppressErrors)
        {
        // With suppressErrors nothing happens, and the panel is not even marked invalid.
        if (suppressErrors)
            return;
        // Names the panel the host should show for the error.
        firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
        if (getGenericErrorHandler() != null)
            getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(String.valueOf(message))), null);
        setContentsValid(false);
        }
    }
