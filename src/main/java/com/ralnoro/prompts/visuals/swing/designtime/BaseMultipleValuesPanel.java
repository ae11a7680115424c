/*
 * Base for type panels of prompts that take several values. createListEditor builds a transparent
 * group with minimum and maximum count prompts, shown in a properties panel. It also builds a
 * DefaultValuesListEditor whose table is filled from the prompt's defaults, while
 * createSpecialValuesFields builds the all, other and missing check boxes. Table edits re-run
 * verifyContentsValid, which takes the validity of the count form, and check box changes push the
 * chosen special values into the list editor. Subclasses must call both create methods before
 * addSpecialValuesListeners, which works on the boxes they make.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptValueChangeEventInterface;
import com.ralnoro.prompts.PromptValueChangeListener;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import com.ralnoro.prompts.visuals.swing.PromptPropertiesPanel;
import com.ralnoro.util.SupportedSpecialValues;
import com.ralnoro.util.SupportedSpecialValuesInterface;
import com.ralnoro.util.log.LoggerRepository;
import com.ralnoro.visuals.AutoSizingGridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A type panel for prompts that take several values: a form for the minimum and maximum number of
 * values, check boxes for the special values (all, other, missing) and the table of default values.
 */
abstract class BaseMultipleValuesPanel extends BasePromptTypesAndValuesPanel
    implements PromptValueChangeListener, TableModelListener, ItemListener
    {
    private static final long serialVersionUID = 1L;

    /**
     * The edited prompt, or null for a new one; its counts, defaults and special values seed the
     * fields.
     */
    protected PromptDefinitionInterface prompt;
    protected String selectionType;
    protected DefaultValuesListEditor listEditor;
    protected PromptValues promptValuesValueCount;
    /**
     * Null until createListEditor runs; verifyContentsValid treats null as valid.
     */
    protected PromptPropertiesPanel promptPropertiesPanelValueCount;
    protected IntegerDefinition promptMinValueCount;
    protected IntegerDefinition promptMaxValueCount;
    protected JCheckBox allCheckBox;
    protected JCheckBox noneCheckBox;
    protected JCheckBox missingCheckBox;

    protected BaseMultipleValuesPanel(PromptDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(communicator);
        this.prompt = prompt;
        this.selectionType = selectionType;
        }

    /** Makes the value count form and the default values table for a prompt type ("Text", "Numeric", ...). */
    protected void createListEditor(String promptType)
        {
        // The group's count prompts are cast to IntegerDefinition, so the group must define both
        // as integer prompts.
        TransparentGroupInterface group = PromptGroupUtility.newGroupForValueCount(locale, getLoggerFactory());
        promptMinValueCount = (IntegerDefinition) group.getPromptDefinition(PromptGroupUtility.MIN_VALUE_COUNT, true);
        promptMaxValueCount = (IntegerDefinition) group.getPromptDefinition(PromptGroupUtility.MAX_VALUE_COUNT, true);
        promptValuesValueCount = new PromptValues(group, locale);
        if (prompt instanceof SelectableDefinitionInterface)
            {
            SelectableDefinitionInterface selectable = (SelectableDefinitionInterface) prompt;
            try
                {
                // Zero or less leaves the minimum field empty, e.g. a minimum of 0 shows as blank.
                if (selectable.getMinimumValueCount() > 0)
                    promptValuesValueCount.setPromptValue(promptMinValueCount, new Integer(selectable.getMinimumValueCount()));
                // Integer.MAX_VALUE, like zero, leaves the maximum field empty; a maximum of 5
                // shows as 5.
                if (selectable.getMaximumValueCount() > 0 && selectable.getMaximumValueCount() < Integer.MAX_VALUE)
                    promptValuesValueCount.setPromptValue(promptMaxValueCount, new Integer(selectable.getMaximumValueCount()));
                }
            catch (Exception e)
                {
                // A value the count prompts reject is only logged with its message, and building
                // the panel goes on with whatever was set.
                LoggerRepository.getLogger(getClass().getName(), getLoggerFactory()).error(e.getMessage());
                }
            }
        promptPropertiesPanelValueCount = new PromptPropertiesPanel(promptValuesValueCount, locale);
        PromptUtility.configurePropertiesPanel(promptPropertiesPanelValueCount);
        listEditor = new DefaultValuesListEditor(selectionType, promptType, communicator);
        if (prompt != null && prompt.isDefaultValueSet())
            {
            Object defaults = prompt.getDefaultValue();
            // A single default is wrapped in a one-element list, so both shapes fill the table the
            // same way.
            java.util.List values = defaults instanceof java.util.List ? (java.util.List) defaults : java.util.Collections.singletonList(defaults);
            for (int i = 0; i < values.size(); i++)
                {
                Object value = values.get(i);
                // A null default gets an empty label instead of going through the data type's
                // display string; each row holds the value, its label and Boolean.TRUE.
                String label = value == null ? "" : prompt.getPromptDataType().getDisplayString(value, locale);
                ((javax.swing.table.DefaultTableModel) listEditor.getModel()).addRow(new Object[] {value, label, Boolean.TRUE});
                }
            }
        // Registered after the rows are added, so filling the table fires no tableChanged.
        listEditor.getModel().addTableModelListener(this);
        }

    /** The check boxes of the special values, set from the prompt. */
    protected JPanel createSpecialValuesFields()
        {
        JPanel panel = new JPanel();
        panel.setLayout(new AutoSizingGridLayout(1, -1, 10, 0, false, false, false));
        panel.add(new JLabel(RB.getStringResource("specialValues.txt")));
        allCheckBox = new JCheckBox(RB.getStringResource("allValues.txt"));
        noneCheckBox = new JCheckBox(RB.getStringResource("otherValues.txt"));
        missingCheckBox = new JCheckBox(RB.getStringResource("missingValues.txt"));
        // The boxes stay unchecked when the prompt reports no special values or reports null.
        if (prompt instanceof SupportedSpecialValuesInterface)
            {
            SupportedSpecialValues ssv = ((SupportedSpecialValuesInterface) prompt).getSupportedSpecialValues();
            if (ssv != null)
                {
                allCheckBox.setSelected(ssv.isAllSupported());
                noneCheckBox.setSelected(ssv.isOtherSupported());
                missingCheckBox.setSelected(ssv.isMissingValuesSupported());
                }
            }
        panel.add(allCheckBox);
        panel.add(noneCheckBox);
        panel.add(missingCheckBox);
        return panel;
        }

    /**
     * Kept apart from createSpecialValuesFields so that setting the boxes from the prompt fires no
     * itemStateChanged; the boxes are null until that method has run.
     */
    protected void addSpecialValuesListeners()
        {
        allCheckBox.addItemListener(this);
        noneCheckBox.addItemListener(this);
        missingCheckBox.addItemListener(this);
        }

    /** Tells the list editor which special values the prompt accepts. */
    protected void setSpecialValuesOnListEditor()
        {
        // Built afresh from all three boxes, so the list editor gets the full current set and not
        // just the box that changed.
        SupportedSpecialValues ssv = new SupportedSpecialValues();
        ssv.setAllSupported(allCheckBox.isSelected());
        ssv.setOtherSupported(noneCheckBox.isSelected());
        ssv.setMissingValuesSupported(missingCheckBox.isSelected());
        listEditor.setSpecialValues(ssv);
        }

    /** Stops following edits (once the definition was built without errors). */
    protected void removeAllListeners()
        {
        // Detaches this panel so later edits no longer change contentsValid.
        listEditor.getModel().removeTableModelListener(this);
        if (promptValuesValueCount != null)
            promptValuesValueCount.removePromptValueChangeListener(this);
        }

    /** Checks the forms of the panel again and sets contentsValid. */
    protected void verifyContentsValid()
        {
        // Only the count form decides; the table contents do not enter the result.
        setContentsValid(promptPropertiesPanelValueCount == null || promptPropertiesPanelValueCount.isContentsValid());
        }

    public void itemStateChanged(ItemEvent e)
        {
        setSpecialValuesOnListEditor();
        }

    public void tableChanged(TableModelEvent e)
        {
        verifyContentsValid();
        }

    public void promptValueChanged(PromptValueChangeEventInterface event)
        {
        // Re-checks only while invalid, so only a change that may clear an error triggers the
        // check.
        if (!isContentsValid())
            verifyContentsValid();
        }
    }
