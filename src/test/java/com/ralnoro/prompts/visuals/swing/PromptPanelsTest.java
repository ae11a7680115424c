/*
 * Builds a prompt tree with a plain text prompt, an integer with a default, a prompt backed by a
 * StaticValueProvider, a fixed prompt and a modal group. Checks which editor PromptPropertiesPanel
 * gives each one. It then drives the editors through their promptVisual fields and the values
 * through PromptValues: edits flow into the values, refused input is reported beside its prompt,
 * and changes made to the values flow back into the editors.
 */
package com.ralnoro.prompts.visuals.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.ModalChoiceGroup;
import com.ralnoro.prompts.groups.ModalGroup;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;

/**
 * Prompts shown at run time, each in the editor that fits it, writing its value back.
 */
public class PromptPanelsTest
    {
    @Test
    public void editorsFitThePromptsAndWriteTheirValues() throws Exception
        {
        PromptGroup root = new PromptGroup("root");
        TextDefinition city = new TextDefinition("city");
        city.setPromptLabel("City", Locale.US);
        IntegerDefinition year = new IntegerDefinition("year");
        year.setDefaultValue("2020");
        TextDefinition region = new TextDefinition("region");
        StaticValueProvider regions = new StaticValueProvider();
        // Attaching a value provider is what gives region a ValueProviderPromptPanel below instead
        // of a PromptEditorPanel.
        regions.setValues(Arrays.asList(new ValueItem[] {new ValueItem("North", "N"), new ValueItem("South", "S")}), Locale.US);
        region.setValueProvider(regions);
        TextDefinition fixed = new TextDefinition("fixed");
        fixed.setFixed(true);
        fixed.setDefaultValue("constant");
        ModalGroup shipping = new ModalGroup("shipping");
        ModalChoiceGroup road = new ModalChoiceGroup("road", "R");
        road.setPromptGroupLabel("By road", Locale.US);
        road.addPromptDefinition(new TextDefinition("truck"));
        shipping.addPromptSubgroup(road);
        root.addPromptDefinition(city);
        root.addPromptDefinition(year);
        root.addPromptDefinition(region);
        root.addPromptDefinition(fixed);
        root.addPromptSubgroup(shipping);

        PromptValues values = new PromptValues(root, Locale.US);
        PromptPropertiesPanel form = new PromptPropertiesPanel(values, Locale.US);
        assertTrue(form.getPromptContainer("city").getPromptVisualEditor() instanceof PromptEditorPanel);
        assertTrue(form.getPromptContainer("region").getPromptVisualEditor() instanceof ValueProviderPromptPanel);
        assertTrue(form.getPromptContainer("fixed").getPromptVisualEditor() instanceof FixedPromptPanel);
        assertTrue(form.getPromptContainer("shipping").getPromptVisualEditor() instanceof ValueProviderPromptPanel);
        assertNull("the choice group shows once chosen", form.getPromptContainer("truck"));

        // typed text is written to the values; a value the prompt refuses is not
        PromptEditorPanel cityEditor = (PromptEditorPanel) form.getPromptContainer("city").getPromptVisualEditor();
        cityEditor.promptVisual.setValue("Oslo");
        // updatePromptValue returns true once the typed text has been accepted and stored.
        assertTrue(cityEditor.updatePromptValue());
        assertEquals("Oslo", values.getPromptValue(city));
        PromptEditorPanel yearEditor = (PromptEditorPanel) form.getPromptContainer("year").getPromptVisualEditor();
        // The editor starts with the default shown as text, not as the Integer the values hold.
        assertEquals("2020", yearEditor.promptVisual.getValue());
        yearEditor.promptVisual.setValue("twenty");
        // twenty is refused, so updatePromptValue leaves the stored value at its default of 2020.
        yearEditor.updatePromptValue();
        assertEquals(new Integer(2020), values.getPromptValue(year));
        // the refusal is shown beside the prompt until a good value is typed
        PromptContainer yearBox = form.getPromptContainer("year");
        assertTrue(yearBox.errorLabel.isVisible());
        assertTrue(yearBox.errorLabel.getToolTipText().contains("twenty is not a number"));
        yearEditor.promptVisual.setValue("2021");
        assertTrue(yearEditor.updatePromptValue());
        assertFalse(yearBox.errorLabel.isVisible());

        // the reset link gives the default back
        values.setPromptValue(year, new Integer(1999));
        PromptContainer yearContainer = form.getPromptContainer("year");
        // Holding a value other than the default is what enables the reset button.
        assertTrue(yearContainer.resetPromptButton.isEnabled());
        yearContainer.resetPromptButton.doClick();
        assertEquals(new Integer(2020), values.getPromptValue(year));

        // a list of values is written as the user leaves the editor; a refused one is taken back
        IntegerDefinition sizes = new IntegerDefinition("sizes");
        // Selection type 301 makes sizes a list prompt, and its editor takes one value per line.
        sizes.setSelectionType(301);
        PromptGroup other = new PromptGroup("other");
        other.addPromptDefinition(sizes);
        PromptValues otherValues = new PromptValues(other, Locale.US);
        PromptPropertiesPanel otherForm = new PromptPropertiesPanel(otherValues, Locale.US);
        PromptEditorPanel sizesEditor = (PromptEditorPanel) otherForm.getPromptContainer("sizes").getPromptVisualEditor();
        // One line, big, is not an integer, so the whole text is taken back: the editor empties
        // and no value is stored.
        sizesEditor.promptVisual.setValue("3\nbig");
        assertEquals("", sizesEditor.promptVisual.getValue());
        assertNull(otherValues.getPromptValue(sizes));
        // The good list is written with no updatePromptValue call, and the form then reports all
        // its contents valid.
        sizesEditor.promptVisual.setValue("3\n5");
        assertEquals(Arrays.asList(new Integer[] {new Integer(3), new Integer(5)}), otherValues.getPromptValue(sizes));
        assertTrue(otherForm.isContentsValid());

        // a value set elsewhere (here: choosing the modal choice) is shown, with its choice group
        values.setPromptValue(shipping.getChoiceDefinition(), "R");
        // Choosing R through the values, not through an editor, is enough for the form to add the
        // road group's truck prompt.
        assertNotNull(form.getPromptContainer("truck"));
        values.setPromptValue(city, "Bergen");
        assertEquals("Bergen", cityEditor.promptVisual.getValue());
        // city has no default, so resetting it clears the editor's text and leaves no value
        // available.
        values.resetToDefaultValue(city);
        assertEquals("", cityEditor.promptVisual.getValue());
        assertFalse(values.isPromptValueAvailable(city));
        }
    }
