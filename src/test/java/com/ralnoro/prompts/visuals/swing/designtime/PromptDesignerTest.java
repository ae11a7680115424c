/*
 * Tests the prompt designer by building its Swing panels and dialogs in code, typing into their
 * fields, calling apply and checking the prompt definitions, groups and error messages that come
 * back. Fields, combos and editors are found by walking each component tree with find, and then
 * picked by type and position, so the tests depend on the order in which the panels add their
 * components. The handled helper swaps in an error handler that records message texts in the order
 * they are reported. open and ok drive modal dialogs from the test thread by handing the work to
 * the Swing event thread and polling until the dialog shows or closes.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;
import com.ralnoro.prompts.definitions.BasePromptDefinition;
import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.swing.visuals.OptionsDialog;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;
import com.ralnoro.util.ValueItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import org.junit.Test;

/**
 * The designer tabs build prompt definitions and prompt groups.
 */
public class PromptDesignerTest
    {
    /** A prompt type that the designer does not know. */
    public static class RatingDefinition extends BasePromptDefinition
        {
        /**
         * Declares string data, which is the only thing this otherwise unknown prompt type adds;
         * the unknown-type test later gives it a plain text default.
         */
        public DataTypeInterface getPromptDataType()
            {
            return StringType.DEFAULT_INSTANCE;
            }
        }

    /**
     * Depth-first, pre-order walk: a match is added before anything inside it, and siblings keep
     * their getComponents order, so positions in the result stay stable for a given layout.
     */
    private static void collect(Container c, Class type, List found)
        {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++)
            {
            // isInstance also matches subclasses, so asking for AbstractButton collects JButtons
            // and check boxes, and asking for JTextField collects its subclasses too.
            if (type.isInstance(children[i]))
                found.add(children[i]);
            // A match that is itself a container is still searched, so components nested inside it
            // are listed right after it.
            if (children[i] instanceof Container)
                collect((Container) children[i], type, found);
            }
        }

    /**
     * Each call returns a new list, so indexes into it are counted over the whole subtree of c.
     */
    private static List find(Container c, Class type)
        {
        List found = new ArrayList();
        collect(c, type, found);
        return found;
        }

    /**
     * Matches a ValueItem by its value and any other item by equals, and selects the first match
     * by index.
     */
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
        // Fails the test with the missing value named, instead of leaving the previous selection
        // in place.
        throw new AssertionError(value + " is not offered");
        }

    /**
     * Every item is cast to ValueItem, so a combo holding any other kind of item fails here with a
     * ClassCastException.
     */
    private static List values(JComboBox combo)
        {
        List values = new ArrayList();
        for (int i = 0; i < combo.getItemCount(); i++)
            values.add(((ValueItem) combo.getItemAt(i)).getValue());
        return values;
        }

    /** The messages of the errors reported to the designer's panels. */
    private static List handled(PropertiesCommunicator communicator)
        {
        // final so the anonymous handler can add to the list; the caller keeps the same list, and
        // it fills as errors happen.
        final List messages = new ArrayList();
        // Replaces whatever handler the communicator had, so errors reach the list instead of
        // being shown to a user.
        communicator.setGenericErrorHandler(new GenericErrorHandlerInterface()
            {
            public void handleError(Object source, com.ralnoro.text.Message message, Throwable cause)
                {
                // Only the text is kept; the source and cause are dropped, so tests compare
                // messages by index and wording.
                messages.add(message.getText());
                }
            });
        return messages;
        }

    @Test
    public void designerRefusesAnEmptyNameOrLabelWithItsMessage()
        {
        TextDefinition region = new TextDefinition("region");
        region.setPromptLabel("Region", Locale.getDefault());
        PromptGroup root = new PromptGroup("root");
        root.addPromptDefinition(region);
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(root);
        communicator.setParentPromptGroup(root);
        List messages = handled(communicator);
        // Edits an existing prompt; on tab 0, text field 0 is the name and field 1 is the
        // displayed label, as the assertions below show.
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, region);
        List fields = find((Container) designer.getTabs().getComponentAt(0), JTextField.class);
        ((JTextField) fields.get(0)).setText("");
        assertFalse(designer.apply());
        assertEquals("The name cannot be blank.", messages.get(0));
        ((JTextField) fields.get(0)).setText("area");
        ((JTextField) fields.get(1)).setText(" ");
        assertFalse(designer.apply());
        assertEquals("The displayed text cannot be blank.", messages.get(1));
        // Still null because no apply has succeeded yet; the refused attempts built nothing.
        assertNull(designer.getPromptDefinition());
        ((JTextField) fields.get(1)).setText("Area");
        assertTrue(designer.apply());
        assertEquals("area", designer.getPromptDefinition().getPromptName());

        // a group's empty label too
        PromptDesignerDialog groupDesigner = new PromptDesignerDialog(null, communicator, new PromptGroup("sub"), null);
        ((JTextField) find(groupDesigner.getTabs(), JTextField.class).get(0)).setText("");
        assertFalse(groupDesigner.apply());
        // Three messages means the group's blank label added exactly one, after the two from the
        // prompt.
        assertEquals(3, messages.size());
        }

    @Test
    public void numberPromptKeepsItsBoundsWhenItsDefaultIsEdited()
        {
        DoubleDefinition price = new DoubleDefinition("price");
        price.setPromptLabel("Price", Locale.getDefault());
        price.setMinimumValue(new Double(0));
        price.setMaximumValue(new Double(1000));
        price.setMaximumDecimalPlaces(2);
        price.setDefaultValue(new Double(9.5));
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(new PromptGroup("root"));
        List messages = handled(communicator);
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, price);
        // The first text field on tab 1 holds the default value.
        JTextField defaultField = (JTextField) find((Container) designer.getTabs().getComponentAt(1), JTextField.class).get(0);
        defaultField.setText("12.25");
        assertTrue(designer.apply());
        DoubleDefinition built = (DoubleDefinition) designer.getPromptDefinition();
        assertEquals(new Double(12.25), built.getDefaultValue());
        // Min, max and decimal places were never touched in the dialog, yet each survives the
        // rebuild unchanged.
        assertEquals(new Double(0), built.getMinimumValue());
        assertEquals(new Double(1000), built.getMaximumValue());
        assertEquals(2, built.getMaximumDecimalPlaces());

        // the bounds still hold for the default
        defaultField.setText("2000");
        assertFalse(designer.apply());
        assertTrue(((String) messages.get(messages.size() - 1)).contains("out of range"));
        }

    @Test
    public void typeAndValuesTabBuildsEachKindOfPrompt()
        {
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(new PromptGroup("root"));
        communicator.setPromptName("city");
        // Built without a dialog; combos 0, 1 and 2 are the type, the list source and the
        // selection mode, in layout order.
        PromptTypeAndValuesPanel panel = new PromptTypeAndValuesPanel(communicator);
        List combos = find(panel, JComboBox.class);
        JComboBox typeCombo = (JComboBox) combos.get(0);
        JComboBox listCombo = (JComboBox) combos.get(1);
        JComboBox selectionCombo = (JComboBox) combos.get(2);
        assertTrue(values(typeCombo).contains("Date Range"));
        // No user context was set on the communicator, so this type is absent from the list.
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
        // The default is a list holding only the flagged row's value, not its label.
        assertEquals(java.util.Arrays.asList(new Object[] {"OSL"}), list.getDefaultValue());

        // a static list of numbers
        select(typeCombo, "Numeric");
        select(listCombo, "User selects values from a static list");
        select(selectionCombo, "Single value");
        // Looked up again after the type change, instead of reusing the editor found for the text
        // type.
        DefaultValuesListEditor numbers = (DefaultValuesListEditor) find(panel, DefaultValuesListEditor.class).get(0);
        ((DefaultTableModel) numbers.getModel()).addRow(new Object[] {new Double(2.5), null, Boolean.TRUE});
        PromptDefinitionInterface numeric = panel.getPromptDefinition(false);
        assertTrue(numeric instanceof com.ralnoro.prompts.definitions.DoubleDefinition);
        assertEquals(new Double(2.5), numeric.getDefaultValue());
        assertTrue(((com.ralnoro.prompts.definitions.DoubleDefinition) numeric).getValueProvider() instanceof StaticValueProvider);

        // a host's catalogue of types limits what is offered
        PropertiesCommunicator limited = new PropertiesCommunicator();
        limited.setPromptName("amount");
        // Passing true gives types that accept several values, as the shared-types test below
        // checks.
        limited.setPromptTypesProvider(new PromptTypesProvider(PromptTypeInfoFactory.defaultCharNumericDateTypes(true)));
        PromptTypeAndValuesPanel catalogue = new PromptTypeAndValuesPanel(limited);
        // The catalogue's five types replace the default list, in this order.
        assertEquals(java.util.Arrays.asList(new Object[] {"Text", "Numeric", "Date", "Time", "Timestamp"}),
            values((JComboBox) find(catalogue, JComboBox.class).get(0)));

        // a type the designer does not know keeps its class and default value
        RatingDefinition rating = new RatingDefinition();
        rating.setPromptName("rating");
        communicator.setOriginalPrompt(rating);
        communicator.setPromptName("rating");
        // The original prompt is passed in, so the panel shows it as an unknown type instead of a
        // known kind.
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
        // Column 1 holds the default flag; row 1 is air.
        table.setValueAt(Boolean.TRUE, 1, 1);
        assertSame(air, choices.getDefaultModalChoiceGroup());
        // Flagging air cleared road's flag, so at most one row is flagged at a time.
        assertEquals(Boolean.FALSE, table.getValueAt(0, 1));
        table.setValueAt(Boolean.FALSE, 1, 1);
        // Unflagging the only flagged row leaves no default choice at all.
        assertNull(choices.getDefaultModalChoiceGroup());

        // the designer applies the group tab and the choice tab to the group
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, shipping, null);
        ChoiceGroupListEditor list = (ChoiceGroupListEditor) find(designer.getTabs(), ChoiceGroupListEditor.class).get(0);
        // The designer's own table, not the one above, so its change must reach the group through
        // apply.
        list.getModel().setValueAt(Boolean.TRUE, 1, 1);
        assertTrue(designer.apply());
        ModalGroup result = (ModalGroup) designer.getPromptGroup();
        // The choice prompt's default now holds air's value "A".
        assertEquals("A", result.getChoiceDefinition().getDefaultValue());
        assertEquals(2, result.getPromptSubgroups(false).size());
        assertEquals("Shipping", result.getPromptGroupLabel(Locale.getDefault()));
        }
    
    @Test
    public void selectionGroupIsCreatedAndItsNameCheckedInTheDesigner()
        {
        PromptGroup root = new PromptGroup("root");
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(root);
        List messages = handled(communicator);
        // A new group: no group is passed in, with "PromptGroup" as the fourth argument.
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, null, "PromptGroup");
        select((JComboBox) find(designer.getTabs(), JComboBox.class).get(0), "ModalGroup");
        List fields = find(designer.getTabs(), JTextField.class);
        ((JTextField) fields.get(0)).setText("Shipping");
        ((JTextField) fields.get(1)).setText("ship");
        assertTrue(designer.apply());
        ModalGroup shipping = (ModalGroup) designer.getPromptGroup();
        assertEquals("ship", shipping.getChoiceDefinition().getPromptName());

        // the name typed when editing it is checked, not the one it had
        root.addPromptSubgroup(shipping);
        PromptDesignerDialog editor = new PromptDesignerDialog(null, communicator, shipping, null);
        ((JTextField) find(editor.getTabs(), JTextField.class).get(1)).setText(" ");
        assertFalse(editor.apply());
        // Exactly one message: the blank name typed in the dialog, not the name the group already
        // had.
        assertEquals(Arrays.asList(new String[] {"The name cannot be blank."}), messages);
        }

    @Test
    public void singleValueTypeListsLeaveTheSharedTypesAsTheyWere()
        {
        // The returned list is dropped; the test only checks that the call did not change the
        // lists returned later.
        PromptTypeInfoFactory.defaultSupportedTypesSingleValue();
        // The first default type still accepts several values, and the false and true variants
        // differ only in this flag.
        assertTrue(((PromptTypeInfoInterface) PromptTypeInfoFactory.defaultSupportedTypes().get(0)).supportMultipleValues());
        assertFalse(((PromptTypeInfoInterface) PromptTypeInfoFactory.defaultCharNumericDateTypes(false).get(0)).supportMultipleValues());
        assertTrue(((PromptTypeInfoInterface) PromptTypeInfoFactory.defaultCharNumericDateTypes(true).get(0)).supportMultipleValues());
        }

    @Test
    public void promptTypePanelNamesTheChosenType()
        {
        PromptTypePanel panel = new PromptTypePanel();
        javax.swing.JList list = (javax.swing.JList) find(panel, javax.swing.JList.class).get(0);
        list.setSelectedIndex(1);
        // onApply is called before reading the identifier, and each time the selection changes.
        panel.onApply();
        assertEquals("Numeric", panel.getPanelIdentifier());
        list.setSelectedIndex(2);
        panel.onApply();
        assertEquals("Date", panel.getPanelIdentifier());
        }

    @Test
    public void aNewGroupWithoutAParentTypeOffersTheGroupTypes()
        {
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(new PromptGroup("root"));
        // With neither a group nor a parent type, the first combo offers exactly these three group
        // types.
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, null, null);
        assertEquals(Arrays.asList(new Object[] {"PromptGroup", "TransparentGroup", "ModalGroup"}),
            values((JComboBox) find(designer.getTabs(), JComboBox.class).get(0)));
        }

    @Test
    public void anEditedChoiceGroupStaysInItsSelectionGroup()
        {
        ModalGroup shipping = new ModalGroup("shipping");
        ModalChoiceGroup road = new ModalChoiceGroup("road", "R");
        road.setPromptGroupLabel("Road", Locale.getDefault());
        shipping.addPromptSubgroup(road);
        PromptGroup root = new PromptGroup("root");
        root.addPromptSubgroup(new PromptGroup("other"));
        root.addPromptSubgroup(shipping);
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(root);
        // The path runs from root through shipping to road; root also holds an unrelated group
        // "other".
        communicator.setPathToPrompt(Arrays.asList(new Object[] {root, shipping, road}));
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, road, null);
        assertTrue(designer.apply());
        // The location is the selection group holding road, not root and not the other subgroup.
        assertSame(shipping, designer.getLocationForObject());
        }

    /** Starts an action of a list editor that opens a modal dialog; the dialog once shown. */
    private static OptionsDialog open(final javax.swing.Action action) throws Exception
        {
        // invokeLater, because the action opens a modal dialog whose call does not return until it
        // closes; running it directly or with invokeAndWait would block this thread.
        SwingUtilities.invokeLater(() -> action.actionPerformed(null));
        // Polls up to 100 times, 100 ms apart, so about ten seconds pass before giving up.
        for (int i = 0; i < 100; i++)
            {
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++)
                {
                // getWindows also returns windows that have been closed, so only one that is
                // showing counts.
                if (windows[w] instanceof OptionsDialog && windows[w].isShowing())
                    return (OptionsDialog) windows[w];
                }
            Thread.sleep(100);
            }
        throw new AssertionError("no dialog opened");
        }

    /** Types a label and a value (null: left as they are) in a choice group's dialog and presses OK. */
    private static void ok(final OptionsDialog dialog, final String label, final String value) throws Exception
        {
        // Runs on the event thread, which the modal dialog keeps serving while it is open.
        SwingUtilities.invokeAndWait(() ->
            {
            List fields = find(dialog.getContentPane(), JTextField.class);
            if (label != null)
                ((JTextField) fields.get(0)).setText(label);
            if (value != null)
                ((JTextField) fields.get(1)).setText(value);
            List buttons = find(dialog.getContentPane(), AbstractButton.class);
            for (int i = 0; i < buttons.size(); i++)
                {
                // Clicks every button whose text is OK, ignoring case.
                if ("OK".equalsIgnoreCase(((AbstractButton) buttons.get(i)).getText()))
                    ((AbstractButton) buttons.get(i)).doClick();
                }
            });
        // Waits up to about five seconds for the dialog to close; a refused entry keeps it open
        // for the full wait.
        for (int i = 0; i < 50 && dialog.isShowing(); i++)
            Thread.sleep(100);
        // An empty task waits until the events queued before it, such as closing the dialog, have
        // been handled.
        SwingUtilities.invokeAndWait(() -> { });
        }

    @Test
    public void choiceGroupsAreAddedRenamedMovedAndRemovedInTheListEditor() throws Exception
        {
        ModalGroup shipping = new ModalGroup("shipping");
        shipping.setPromptGroupLabel("Shipping", Locale.getDefault());
        ModalChoiceGroup road = new ModalChoiceGroup("road", "R");
        road.setPromptGroupLabel("Road", Locale.getDefault());
        ModalChoiceGroup air = new ModalChoiceGroup("air", "A");
        air.setPromptGroupLabel("Air", Locale.getDefault());
        TextDefinition airport = new TextDefinition("airport");
        air.addPromptDefinition(airport);
        shipping.addPromptSubgroup(road);
        shipping.addPromptSubgroup(air);
        ((TextDefinition) shipping.getChoiceDefinition()).setDefaultValue("R");
        PromptGroup root = new PromptGroup("root");
        root.addPromptSubgroup(shipping);
        PropertiesCommunicator communicator = new PropertiesCommunicator();
        communicator.setRootPromptGroup(root);
        List messages = handled(communicator);
        PromptDesignerDialog designer = new PromptDesignerDialog(null, communicator, shipping, null);
        final ChoiceGroupListEditor list = (ChoiceGroupListEditor) find(designer.getTabs(), ChoiceGroupListEditor.class).get(0);

        // new: a value that another choice group has is refused, the dialog stays open
        OptionsDialog dialog = open(list.getAddAction());
        // "A" is already air's value, so the new group is refused and its dialog stays open.
        ok(dialog, "Rail", "A");
        assertTrue(dialog.isShowing());
        assertEquals(RB.getStringResource("duplicateModalChoiceValuesValidate.txt"), messages.get(0));
        // A null label leaves "Rail" in place and only changes the value to one no other group
        // uses.
        ok(dialog, null, "T");
        assertFalse(dialog.isShowing());
        // Road, air and the new rail group.
        assertEquals(3, list.getModel().getRowCount());

        // edit shows the group and renames it; it keeps its prompts and its own value
        SwingUtilities.invokeAndWait(() -> list.getTable().changeSelection(1, 0, false, false));
        dialog = open(list.getEditAction());
        // The edit dialog opens with air's current label filled in.
        assertEquals("Air", ((JTextField) find(dialog.getContentPane(), JTextField.class).get(0)).getText());
        ok(dialog, "Air freight", null);
        // Still one message, so the rename raised no error.
        assertEquals(1, messages.size());

        // up and delete
        SwingUtilities.invokeAndWait(() ->
            {
            // Rail, in row 2, moves above air; then road, in row 0, is deleted, leaving rail and
            // air freight.
            list.getTable().changeSelection(2, 0, false, false);
            list.getMoveUpAction().actionPerformed(null);
            list.getTable().changeSelection(0, 0, false, false);
            list.getDeleteAction().actionPerformed(null);
            });
        assertTrue(designer.apply());
        List choices = ((ModalGroup) designer.getPromptGroup()).getPromptSubgroups(false);
        assertEquals(2, choices.size());
        ModalChoiceGroup rail = (ModalChoiceGroup) choices.get(0);
        ModalChoiceGroup airFreight = (ModalChoiceGroup) choices.get(1);
        assertEquals("T", rail.getValue());
        assertEquals("Rail", rail.getPromptGroupLabel(Locale.getDefault()));
        assertEquals("A", airFreight.getValue());
        assertEquals("Air freight", airFreight.getPromptGroupLabel(Locale.getDefault()));
        // The renamed group still holds the airport prompt it had before.
        assertTrue(airFreight.getPromptDefinitions(false).contains(airport));
        // Road carried the default and was deleted, so no default choice is left.
        assertFalse("the default choice was removed", designer.getPromptGroup() instanceof ModalGroup
            && ((ModalGroup) designer.getPromptGroup()).getChoiceDefinition().isDefaultValueSet());
        }
    }
