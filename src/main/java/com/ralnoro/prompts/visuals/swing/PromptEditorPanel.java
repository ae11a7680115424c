/*
 * Edits one prompt's value through either a picker or a typed editor, both taken from
 * PromptEditorFactory. createPromptPanel picks the visual, shows any value the model already holds
 * and then listens to the visual. showValue turns values into text: one line per value, or two
 * texts for a range. getPromptValue reads that text back and validates it with the prompt
 * definition, and the listener callbacks write it to the model through updatePromptValue. Both
 * directions share the ignoreEvents flag, so a value this panel puts into the visual is not taken
 * for a user edit.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DataTypeUtil;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.RangeDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.swing.visuals.EditorListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.event.ChangeEvent;

/**
 * The default prompt editor: the user types the value (one value a line when the prompt takes
 * several, two fields for a range). The text is read with the prompt's data type and written to
 * the component model when editing stops. A server-backed prompt with a user's data provider in its
 * context is chosen with the picker of its type instead.
 */
public class PromptEditorPanel extends BasePromptVisualEditor implements EditorListener
    {
    /**
     * Set while this panel itself fills the visual or writes to the model, so the editor events
     * this causes are neither counted as edits nor start another write.
     */
    private boolean ignoreEvents;
    /**
     * Set when the user has changed the text since the last write; editingStopped writes only when
     * it is set.
     */
    private boolean valueModified;
    /**
     * Fixed in createPromptPanel; it decides whether values pass to the visual as they are or as
     * text.
     */
    private boolean picker;

    public PromptEditorPanel()
        {
        }

    public EditorInterface createPromptPanel(PromptComponentModelInterface component)
        {
        init(component);
        // A picker is looked up only when the component has a dynamic values context; if the
        // factory returns null, the typed editor below is used instead.
        promptVisual = component.getDynamicPromptValuesContext() == null ? null : PromptEditorFactory.defaultInstance
            .getPicker(component.getPromptDefinition(), component.getDynamicPromptValuesContext().getDataProvider());
        picker = promptVisual != null;
        if (!picker)
            promptVisual = PromptEditorFactory.defaultInstance.getEditor(component.getPromptDefinition(), component.getLocale());
        if (component.isPromptValueAvailable())
            {
            originalValue = component.getPromptValue();
            originalSet = true;
            // The value is shown before this panel listens to the visual, and under ignoreEvents,
            // so it is not counted as an edit.
            showValue(originalValue);
            }
        promptVisual.addEditorListener(this);
        return promptVisual;
        }

    private boolean isMultiple()
        {
        PromptDefinitionInterface definition = component.getPromptDefinition();
        // Only selectable definitions whose selection type is not SINGLE_VALUE take one value per
        // line.
        return definition instanceof SelectableDefinitionInterface
            && ((SelectableDefinitionInterface) definition).getSelectionType() != PromptDefinitionInterface.SINGLE_VALUE;
        }

    private String toText(Object value)
        {
        if (value == null)
            return "";
        // Formats with the data type contained in the prompt's type, in the prompt's locale, and
        // falls back to toString when there is none.
        DataTypeInterface dataType = DataTypeUtil.getContainedDataType(component.getPromptDefinition().getPromptDataType());
        return dataType == null ? value.toString() : dataType.getValueAsString(value, component.getLocale());
        }

    /** Shows a value of the prompt in the editor. */
    private void showValue(Object value)
        {
        // The previous flag is saved and restored in finally, so a call made while the flag is
        // already set leaves it set.
        boolean ignoring = ignoreEvents;
        try
            {
            ignoreEvents = true;
            if (picker)
                promptVisual.setValue(value);
            else if (component.getPromptDefinition() instanceof RangeDefinitionInterface)
                {
                List texts = new ArrayList(2);
                // A value that is not a List, null included, shows two empty fields.
                List range = value instanceof List ? (List) value : null;
                texts.add(range == null ? "" : toText(range.get(0)));
                texts.add(range == null ? "" : toText(range.get(1)));
                promptVisual.setValue(texts);
                }
            else if (value instanceof Collection)
                {
                // The items are joined one per line, so a collection of 3 and 7 becomes "3\n7",
                // each item formatted by toText.
                StringBuffer text = new StringBuffer();
                for (Iterator iter = ((Collection) value).iterator(); iter.hasNext();)
                    {
                    if (text.length() > 0)
                        text.append('\n');
                    text.append(toText(iter.next()));
                    }
                promptVisual.setValue(text.toString());
                }
            else
                promptVisual.setValue(toText(value));
            }
        finally
            {
            ignoreEvents = ignoring;
            }
        }

    /**
     * The value typed: null when empty, else read with the prompt's data type. Text that cannot be
     * read is returned as it is, so that writing it reports the error.
     */
    public Object getPromptValue()
        {
        if (promptVisual == null)
            return null;
        Object raw = promptVisual.getValue();
        Object value;
        if (picker)
            value = PromptEditorFactory.getPromptValue(raw);

        else if (raw instanceof List)
            {
            // A List from the visual holds the two range fields, each trimmed, with a blank field
            // turned into null: [" 5 ", ""] gives ["5", null]. The whole value is null only when
            // both fields are blank.
            List texts = (List) raw;
            List range = new ArrayList(2);
            for (int i = 0; i < texts.size(); i++)
                {
                String s = (String) texts.get(i);
                range.add(s == null || s.trim().length() == 0 ? null : s.trim());
                }
            value = range.get(0) == null && range.get(1) == null ? null : range;
            }
        else
            {
            String text = raw == null ? "" : raw.toString();
            if (isMultiple())
                {
                List values = new ArrayList();
                // Lines are trimmed and blank lines dropped, so "a\n\n b " gives ["a", "b"].
                String[] lines = text.split("\n");
                for (int i = 0; i < lines.length; i++)
                    {
                    if (lines[i].trim().length() > 0)
                        values.add(lines[i].trim());
                    }
                value = values.isEmpty() ? null : values;
                }
            else
                value = text.length() == 0 ? null : text;
            }
        if (value == null)
            return null;
        try
            {
            // When the definition throws IllegalArgumentException, the unread text is returned so
            // that writing it reports the error.
            return component.getPromptDefinition().validatePromptValue(value, component.getLocale());
            }
        catch (IllegalArgumentException e)
            {
            return value;
            }
        }

    public void handlePromptValueChanged()
        {
        super.handlePromptValueChanged();
        Object value = component.isPromptValueAvailable() ? component.getPromptValue() : null;
        // The value is re-shown only when the current text does not already read as the model's
        // value, so such text the user typed stays as it is.
        if (!PromptUtil.isPromptValuesEqual(value, getPromptValue()))
            showValue(value);
        }

    private void update()
        {
        // Skipped while this panel is showing a value or writing, so a write cannot start itself
        // again through the events it causes.
        if (!ignoreEvents)
            {
            try
                {
                ignoreEvents = true;
                // Cleared before the write, so editingStopped writes again only after a new
                // modification.
                valueModified = false;
                updatePromptValue();
                }
            finally
                {
                ignoreEvents = false;
                }
            }
        }

    public void editingStarted(ChangeEvent e)
        {
        }

    public void editingStopped(ChangeEvent e)
        {
        // When editing stops with no modification since the last write, the model is left alone.
        if (valueModified)
            update();
        }

    public void valueChanged(ChangeEvent e)
        {
        // A value change is written at once, without waiting for editing to stop.
        update();
        }

    public void valueModified(ChangeEvent e)
        {
        if (!ignoreEvents)
            valueModified = true;
        }

    public void dispose()
        {
        super.dispose();
        if (promptVisual != null)
            promptVisual.removeEditorListener(this);
        }
    }
