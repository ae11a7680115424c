/*
 * Exercises the prompt model without any UI. Covers PromptValues holding and checking each
 * definition's value in a group, the change events it fires, list-valued definitions, and how
 * DefaultPromptGroupPanelModel exposes a ModalGroup's choice groups and follows the chosen value.
 * Each test builds its own PromptGroup tree and PromptValues, so no state passes between tests.
 */
package com.ralnoro.prompts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/**
 * The rules of the prompt model that the run-time panels and the designer rest on.
 */
public class PromptModelTest
    {
    @Test
    public void valuesStartAtDefaultAreCheckedAndReported() throws Exception
        {
        PromptGroup group = new PromptGroup("root");
        // These limits drive the cases below: a maximum of 10, a default given as the text "3",
        // and required, so null is refused.
        IntegerDefinition count = new IntegerDefinition("count");
        count.setMaximumValue(new Integer(10));
        count.setDefaultValue("3");
        count.setRequired(true);
        group.addPromptDefinition(count);
        // A new PromptValues starts each definition at its default, converted to the definition's
        // type. The text "3" reads back as Integer 3.
        PromptValues values = new PromptValues(group, Locale.US);
        assertEquals(new Integer(3), values.getPromptValue(count));

        // The listener records each new value. The final list [7, 3] shows that the refused sets
        // of 11 and null fire no event, while the accepted set and the reset each fire one.
        final List events = new ArrayList();
        values.addPromptValueChangeListener(new PromptValueChangeListener()
            {
            public void promptValueChanged(PromptValueChangeEventInterface event)
                {
                events.add(event.getNewValue());
                }
            });
        values.setPromptValue(count, "7");
        assertEquals(new Integer(7), values.getPromptValue(count));
        try
            {
            // 11 is above the maximum of 10, so setPromptValue throws instead of storing it.
            values.setPromptValue(count, "11");
            fail("out of range");
            }
        catch (InvalidPromptValueException expected)
            {
            }
        try
            {
            values.setPromptValue(count, null);
            fail("required");
            }
        catch (InvalidPromptValueException expected)
            {
            }
        values.resetToDefaultValue(count);
        assertEquals(Arrays.asList(new Object[] {new Integer(7), new Integer(3)}), events);
        try
            {
            // A definition that was never added to the group throws rather than being answered
            // with null.
            values.getPromptValue(new TextDefinition("elsewhere"));
            fail("not in the group");
            }
        catch (PromptValueNotFoundException expected)
            {
            }
        }

    @Test
    public void multipleValuesAreListsWithinTheirCounts()
        {
        TextDefinition colors = new TextDefinition("colors");
        // Selection type 301 with a maximum count of 2 makes the definition take a list. A
        // two-item list validates to an equal list, and three items are refused.
        colors.setSelectionType(301);
        colors.setMaximumValueCount(2);
        assertEquals(Arrays.asList(new String[] {"red", "blue"}), colors.validatePromptValue(Arrays.asList(new String[] {"red", "blue"}), Locale.US));
        assertFalse(colors.isPromptValueValid(Arrays.asList(new String[] {"a", "b", "c"})));
        // isPromptValuesEqual treats null and an empty list as equal but compares lists in order,
        // so [a, b] and [b, a] differ.
        assertTrue(PromptUtil.isPromptValuesEqual(null, new ArrayList()));
        assertFalse(PromptUtil.isPromptValuesEqual(Arrays.asList(new String[] {"a", "b"}), Arrays.asList(new String[] {"b", "a"})));
        }

    @Test
    public void modalPromptSelectsItsChoiceGroup() throws Exception
        {
        PromptGroup root = new PromptGroup("root");
        ModalGroup modal = new ModalGroup("shipping");
        ModalChoiceGroup road = new ModalChoiceGroup("road", "R");
        road.addPromptDefinition(new TextDefinition("truck"));
        ModalChoiceGroup air = new ModalChoiceGroup("air", "A");
        air.addPromptDefinition(new TextDefinition("airport"));
        modal.addPromptSubgroup(road);
        modal.addPromptSubgroup(air);
        root.addPromptSubgroup(modal);
        PromptValues values = new PromptValues(root, Locale.US);
        // The panel model is built over the same values, so setting the choice prompt's value
        // below changes which choice group it reports.
        DefaultPromptGroupPanelModel model = new DefaultPromptGroupPanelModel(root, values, Locale.US, null);
        PromptGroupPanelModelInterface modalModel = (PromptGroupPanelModelInterface) model.getObjects(PromptGroupPanelModelInterface.GROUPS).get(0);
        // the choice groups are not subgroups of the form; the modal prompt is its only object
        List objects = modalModel.getObjects(PromptGroupPanelModelInterface.ALL);
        assertEquals(1, objects.size());
        PromptComponentModelInterface choice = (PromptComponentModelInterface) objects.get(0);
        assertEquals(2, model.getModalGroups(choice).size());
        // No choice group is selected until the modal prompt has a value. Setting it to A, the
        // value given to air, then selects air's group.
        assertNull(model.getSelectedModalChoiceGroup(choice));
        choice.setPromptValue("A");
        assertSame(air, ((DefaultPromptGroupPanelModel) model.getSelectedModalChoiceGroup(choice)).getPromptGroup());

        assertTrue(PromptUtil.validatePromptGroup(root, Locale.US).isEmpty());
        // Giving air the value R, which road already has, makes validatePromptGroup report exactly
        // one problem for the tree.
        air.setValue("R");
        assertEquals(1, PromptUtil.validatePromptGroup(root, Locale.US).size());
        }
    }
