package com.ralnoro.prompts.visuals.swing.designtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.definitions.BasePromptDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import org.junit.Test;

/**
 * Q2 and Q3: the designer tabs build prompt definitions and prompt groups.
 */
public class PromptDesignerTest
    {
    /** A prompt type that the designer does not know. */
    public static class RatingDefinition extends BasePromptDefinition
        {
        public DataTypeInterface getPromptDataType()
            {
            return StringType.DEFAULT_INSTANCE;
            }
        }

    private static void collect(Container c, Class type, List found)
        {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
            {
            if (type.isInstance(children[i]))
                found.add(children[i]);
            if (children[i] instanceof Container)
                collect((Container) children[i], type, found);
            }
        }

    private static List find(Container c, Class type)
        {
        List found = new ArrayList();
        collect(c, type, found);
        return found;
        }

    private static void select(JComboBox combo, String value)
        {
        for (int i = 0; i < combo.getItemCount(); i++)
            {
            Object item = combo.getItemAt(i);
            if (item instanceof ValueItem ? value.equals(((ValueItem) item).getValue()) : value.equals(item))
                {
                combo.setSelectedIndex(i);
                return;
                }
            }
        throw new AssertionError(value + " is not offered");
        }

    private static List values(JComboBox combo)
        {
        List values = new ArrayList();
        for (int i = 0; i < combo.getItemCount(); i++)
            values.add(((ValueItem) combo.getItemAt(i)).getValue());
        return values;
        }

    @Test
    public void typeAndValuesTabBuildsEachKindOfPrompt()
        {
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(new PromptGroup("root"));
        communicator.setPromptName("city");
        PromptTypeAndValuesPanel panel = new PromptTypeAndValuesPanel(communicator);
        List combos = find(panel, JComboBox.class);
        JComboBox typeCombo = (JComboBox) combos.get(0);
        JComboBox listCombo = (JComboBox) combos.get(1);
        JComboBox selectionCombo = (JComboBox) combos.get(2);
        assertTrue(values(typeCombo).contains("Date Range"));
        assertFalse("server-backed types need a user context", values(typeCombo).contains("Data Source"));

        // a plain text prompt with a default
        ((JTextField) find(panel, JTextField.class).get(0)).setText("Oslo");
        PromptDefinitionInterface text = panel.getPromptDefinition(false);
        assertTrue(text instanceof TextDefinition);
        assertEquals("city", text.getPromptName());
        assertEquals("Oslo", text.getDefaultValue());

        // masked text
        JComboBox textType = (JComboBox) find(panel, JComboBox.class).get(3);
        textType.setSelectedItem(TextTypePanel.MASKED_SINGLE_LINE);
        assertTrue(((TextDefinition) panel.getPromptDefinition(false)).isMasked());

        // a static list of several values, one flagged as default
        select(listCombo, "User selects values from a static list");
        select(selectionCombo, "Multiple values");
        DefaultValuesListEditor editor = (DefaultValuesListEditor) find(panel, DefaultValuesListEditor.class).get(0);
        DefaultTableModel rows = (DefaultTableModel) editor.getModel();
        rows.addRow(new Object[] {"OSL", "Oslo", Boolean.TRUE});
        rows.addRow(new Object[] {"BGO", "Bergen", Boolean.FALSE});
        TextDefinition list = (TextDefinition) panel.getPromptDefinition(false);
        assertEquals(301, list.getSelectionType());
        List items = (List) ((StaticValueProvider) list.getValueProvider()).getValues(Locale.getDefault());
        assertEquals(2, items.size());
        assertEquals("Bergen", ((ValueItem) items.get(1)).getLabel());
        assertEquals(java.util.Arrays.asList(new Object[] {"OSL"}), list.getDefaultValue());

        // a static list of numbers
        select(typeCombo, "Numeric");
        select(listCombo, "User selects values from a static list");
        select(selectionCombo, "Single value");
        DefaultValuesListEditor numbers = (DefaultValuesListEditor) find(panel, DefaultValuesListEditor.class).get(0);
        ((DefaultTableModel) numbers.getModel()).addRow(new Object[] {new Double(2.5), null, Boolean.TRUE});
        PromptDefinitionInterface numeric = panel.getPromptDefinition(false);
        assertTrue(numeric instanceof com.ralnoro.prompts.definitions.DoubleDefinition);
        assertEquals(new Double(2.5), numeric.getDefaultValue());
        assertTrue(((com.ralnoro.prompts.definitions.DoubleDefinition) numeric).getValueProvider() instanceof StaticValueProvider);

        // a host's catalogue of types limits what is offered
        PropertiesCommunicator limited = new PropertiesCommunicator();
        limited.setPromptName("amount");
        limited.setPromptTypesProvider(new PromptTypesProvider(PromptTypeInfoFactory.defaultCharNumericDateTypes(true)));
        PromptTypeAndValuesPanel catalogue = new PromptTypeAndValuesPanel(limited);
        assertEquals(java.util.Arrays.asList(new Object[] {"Text", "Numeric", "Date", "Time", "Timestamp"}),
            values((JComboBox) find(catalogue, JComboBox.class).get(0)));

        // a type the designer does not know keeps its class and default value
        RatingDefinition rating = new RatingDefinition();
        rating.setPromptName("rating");
        communicator.setOriginalPrompt(rating);
        communicator.setPromptName("rating");
        PromptTypeAndValuesPanel unknown = new PromptTypeAndValuesPanel(communicator, rating);
        assertEquals("Unknown Prompt Type", ((ValueItem) ((JComboBox) find(unknown, JComboBox.class).get(0)).getSelectedItem()).getValue());
        ((JTextField) find(unknown, JTextField.class).get(0)).setText("good");
        PromptDefinitionInterface built = unknown.getPromptDefinition(false);
        assertTrue(built instanceof RatingDefinition);
        assertEquals("good", built.getDefaultValue());
        }

    @Test
    public void selectionGroupKeepsOneDefaultChoice()
        {
        ModalGroup shipping = new ModalGroup("shipping");
        shipping.setPromptGroupLabel("Shipping", Locale.getDefault());
        ModalChoiceGroup road = new ModalChoiceGroup("road", "R");
        road.setPromptGroupLabel("Road", Locale.getDefault());
        ModalChoiceGroup air = new ModalChoiceGroup("air", "A");
        air.setPromptGroupLabel("Air", Locale.getDefault());
        shipping.addPromptSubgroup(road);
        shipping.addPromptSubgroup(air);
        ((TextDefinition) shipping.getChoiceDefinition()).setDefaultValue("R");
        PromptGroup root = new PromptGroup("root");
        root.addPromptSubgroup(shipping);
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(root);

        ModalChoiceGroupsPanel choices = new ModalChoiceGroupsPanel(shipping, communicator);
        assertSame(road, choices.getDefaultModalChoiceGroup());
        TableModel table = ((ChoiceGroupListEditor) find(choices, ChoiceGroupListEditor.class).get(0)).getModel();
        table.setValueAt(Boolean.TRUE, 1, 1);
        assertSame(air, choices.getDefaultModalChoiceGroup());
        assertEquals(Boolean.FALSE, table.getValueAt(0, 1));
        table.setValueAt(Boolean.FALSE, 1, 1);
        assertNull(choices.getDefaultModalChoiceGroup());

        // the designer applies the group tab and the choice tab to the group
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, shipping, null);
        ChoiceGroupListEditor list = (ChoiceGroupListEditor) find(designer.getTabs(), ChoiceGroupListEditor.class).get(0);
        list.getModel().setValueAt(Boolean.TRUE, 1, 1);
        assertTrue(designer.apply());
        ModalGroup result = (ModalGroup) designer.getPromptGroup();
        assertEquals("A", result.getChoiceDefinition().getDefaultValue());
        assertEquals(2, result.getPromptSubgroups(false).size());
        assertEquals("Shipping", result.getPromptGroupLabel(Locale.getDefault()));
        }
    }
