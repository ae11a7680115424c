/*
 * Base for type panels whose setting is a default value. A subclass constructor calls
 * createListFields or createDefaultValueFields once. createListFields either embeds a static or
 * dynamic list panel, which then builds the definition, or falls back to text fields.
 * getPromptDefinition turns the typed text into a definition: it copies the edited prompt when its
 * element name matches, otherwise makes a new one, applies configure, sets or clears the default
 * and validates. Errors go to the generic error handler and mark the panel invalid until the next
 * edit in a field.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableValueProviderDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.RangeDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.Strings;
import com.ralnoro.visuals.AutoSizingGridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * The type panels whose setting is the default value: one field (a text area with one value a line
 * for several values, two fields for a range), read with the prompt's data type when the
 * definition is built; or, for prompts whose values come from a list, the static list's table or
 * the dynamic list's data item.
 */
abstract class DefaultValueTypePanel extends BasePromptTypesAndValuesPanel implements DocumentListener
    {
    private static final long serialVersionUID = 1L;

    /**
     * Null for a new prompt; when set, its data type formats the default shown in the fields.
     */
    protected PromptDefinitionInterface prompt;
    /**
     * Never null after construction, because null becomes "Single value"; any other value means
     * several values.
     */
    protected String selectionType;
    /**
     * A JTextField for one value, or a JTextArea with one value a line for several; null until the
     * fields are created.
     */
    private JTextComponent defaultValue;
    /**
     * Set only for a range; when present, reading and showing the default use two-element lists.
     */
    private JTextField upperDefaultValue;
    /**
     * createListFields sets at most one of staticList and dynamicList, and the one that is set
     * takes over getPromptDefinition.
     */
    private StaticListPanel staticList;
    private TextDynamicListPanel dynamicList;

    protected DefaultValueTypePanel(PromptDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(communicator);
        this.prompt = prompt;
        this.selectionType = selectionType == null ? "Single value" : selectionType;
        }

    /** Adds the default value fields; subclasses call it once their own fields are added. */
    protected void createDefaultValueFields(boolean range)
        {
        setLayout(new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true));
        // Any selection type other than exactly "Single value" gets the four-row text area in a
        // scroll pane.
        boolean multiple = !"Single value".equals(selectionType);
        JLabel label = new JLabel(RB.getStringResource(multiple ? "defaultValuesColon.txt" : "defaultValue.txt"));
        add(label);
        if (multiple)
            {
            JTextArea area = new JTextArea(4, 20);
            defaultValue = area;
            add(new JScrollPane(area));
            }
        else
            {
            defaultValue = new JTextField();
            add(defaultValue);
            }
        label.setLabelFor(defaultValue);
        if (range)
            {
            upperDefaultValue = new JTextField();
            JLabel upperLabel = new JLabel(RB.getStringResource("upperDefaultValue.txt"));
            upperLabel.setLabelFor(upperDefaultValue);
            // In range mode the first field holds the lower bound, so its label text is replaced.
            label.setText(RB.getStringResource("lowerDefaultValue.txt"));
            add(upperLabel);
            add(upperDefaultValue);
            }
        // Only an existing default fills the fields; a new prompt leaves them empty.
        if (prompt != null && prompt.isDefaultValueSet())
            showDefaultValue(prompt.getDefaultValue());
        }

    /**
     * Adds the fields for a list type: the table of a static list, the data item of a dynamic list,
     * or (the user enters values) the default value fields.
     *
     * @param promptType the value type of a static list's table ("Numeric", "Date", ...)
     */
    protected void createListFields(String listType, String promptType)
        {
        // Matches the exact list type strings; any other value, null included, falls through to
        // plain default fields.
        if ("User selects values from a static list".equals(listType))
            {
            setLayout(new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true));
            // The anonymous subclass routes the element name and configure back to this panel, so
            // subclass choices such as the date type or integers-only also apply to list-based
            // definitions.
            staticList = new StaticListPanel(prompt, selectionType, promptType, communicator)
                {
                private static final long serialVersionUID = 1L;

                protected String getDefinitionElementName()
                    {
                    return DefaultValueTypePanel.this.getDefinitionElementName();
                    }

                protected void configure(com.ralnoro.prompts.definitions.BaseValueProviderDefinition definition)
                    {
                    DefaultValueTypePanel.this.configure(definition);
                    }
                };
            // Registering this panel lets the list's contentsValid and errorPanel changes pass
            // through propertyChange.
            staticList.addPropertyChangeListener(this);
            add(staticList);
            }
        else if ("User selects values from a dynamic list".equals(listType))
            {
            setLayout(new AutoSizingGridLayout(-1, 1, 0, 5, true, false, true));
            // A prompt that is not a value provider, or a null prompt, is passed on as null.
            dynamicList = new TextDynamicListPanel(prompt instanceof ValueProviderDefinitionInterface
                ? (ValueProviderDefinitionInterface) prompt : null, selectionType, communicator)
                {
                private static final long serialVersionUID = 1L;

                protected String getDefinitionElementName()
                    {
                    return DefaultValueTypePanel.this.getDefinitionElementName();
                    }

                protected void configure(com.ralnoro.prompts.definitions.BaseValueProviderDefinition definition)
                    {
                    DefaultValueTypePanel.this.configure(definition);
                    }
                };
            dynamicList.addPropertyChangeListener(this);
            add(dynamicList);
            }
        else
            createDefaultValueFields(false);
        }

    private String toText(Object value)
        {
        // Needs prompt to be non-null for a non-null value; showDefaultValue is reached only from
        // createDefaultValueFields, and only when prompt is set.
        return value == null ? "" : prompt.getPromptDataType().getValueAsString(value, getLocale());
        }

    private void showDefaultValue(Object value)
        {
        // A range default of exactly two values fills both bounds, e.g. [1, 9] gives "1" and "9".
        if (upperDefaultValue != null && value instanceof List && ((List) value).size() == 2)
            {
            defaultValue.setText(toText(((List) value).get(0)));
            upperDefaultValue.setText(toText(((List) value).get(1)));
            }
        else if (value instanceof Collection)
            {
            // Any other collection is written one value a line with no trailing newline, e.g. [a,
            // b, c] becomes three lines; a range default of another length also lands here, in the
            // lower field.
            StringBuffer text = new StringBuffer();
            for (Iterator iter = ((Collection) value).iterator(); iter.hasNext();)
                text.append(toText(iter.next())).append(iter.hasNext() ? "\n" : "");
            defaultValue.setText(text.toString());
            }
        else
            defaultValue.setText(toText(value));
        }

    /** The element name of the definition that the panel builds. */
    protected abstract String getDefinitionElementName();

    /** Settings of the panel's own on the new definition (e.g. the date type). */
    protected void configure(MutablePromptDefinitionInterface definition)
        {
        }

    /** The default value as typed: null, a text, a list of texts (several values) or a two-element list (range). */
    protected Object getDefaultValueText()
        {
        String text = defaultValue.getText();
        if (upperDefaultValue != null)
            {
            String upper = upperDefaultValue.getText();
            // Both bounds blank means no default; one blank side becomes null in its slot, e.g. "
            // 5 " and "" give ["5", null].
            if (text.trim().length() == 0 && upper.trim().length() == 0)
                return null;
            List range = new ArrayList(2);
            range.add(text.trim().length() == 0 ? null : text.trim());
            range.add(upper.trim().length() == 0 ? null : upper.trim());
            return range;
            }
        if (!"Single value".equals(selectionType))
            {
            List values = new ArrayList();
            // Lines are trimmed and blank ones dropped, e.g. "a", "", " b " give [a, b]; if every
            // line is blank the result is null.
            String[] lines = text.split("\n");
            for (int i = 0; i < lines.length; i++)
                {
                if (lines[i].trim().length() > 0)
                    values.add(lines[i].trim());
                }
            return values.isEmpty() ? null : values;
            }
        // A single value is trimmed; blank text gives null, which clears the default.
        return text.trim().length() == 0 ? null : text.trim();
        }

    private void reportError(String message)
        {
        // With a null old value the event fires on every error, naming "PromptTypeAndValuesPanel"
        // as the error panel.
        firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
        if (getGenericErrorHandler() != null)
            getGenericErrorHandler().handleError(this, new Message(Strings.padSingleQuotesForMessage(message)), null);
        // The panel stays invalid until a document event in either field sets it valid again.
        setContentsValid(false);
        if (defaultValue != null)
            {
            // Removing before adding keeps exactly one registration of the listener when errors
            // repeat.
            defaultValue.getDocument().removeDocumentListener(this);
            defaultValue.getDocument().addDocumentListener(this);
            }
        if (upperDefaultValue != null)
            {
            upperDefaultValue.getDocument().removeDocumentListener(this);
            upperDefaultValue.getDocument().addDocumentListener(this);
            }
        }

    public PromptDefinitionInterface getPromptDefinition()
        {
        return getPromptDefinition(false);
        }

    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors)
        {
        // The list panels build their own definitions, and the steps below are skipped.
        if (staticList != null)
            return staticList.getPromptDefinition(suppressErrors);
        if (dynamicList != null)
            return dynamicList.getPromptDefinition(suppressErrors);
        MutablePromptDefinitionInterface definition = newDefinition();
        // configure runs before the default is set, so the panel's own settings, such as a date
        // type, are on the definition when the value is applied.
        configure(definition);
        try
            {
            Object value = getDefaultValueText();
            if (value == null)
                definition.clearDefaultValue();
            else
                definition.setDefaultValue(value);
            }
        catch (IllegalArgumentException exception)
            {
            // Text that the definition rejects with IllegalArgumentException is reported unless
            // suppressed, and the definition comes back without validation.
            if (!suppressErrors)
                reportError(exception.getMessage());
            return definition;
            }
        // Validation runs only after the value was accepted; its errors are joined into one
        // message and reported unless suppressed, and the definition is returned either way.
        Collection errors = definition.validateDefinition(getLocale());
        if (errors.size() > 0 && !suppressErrors)
            reportError(PromptUtil.formatErrorMessages(errors));
        return definition;
        }

    /**
     * The definition to build: a copy of the edited prompt when it is of the panel's type, so that
     * it keeps its other settings (e.g. a number's bounds), else a new one.
     */
    private MutablePromptDefinitionInterface newDefinition()
        {
        // Cloning only on matching element names keeps settings of the same kind. For example, an
        // IntegerDefinition is copied while integers-only is checked, but unchecking the box asks
        // for "DoubleDefinition", which yields a new prompt.
        if (prompt instanceof MutablePromptDefinitionInterface && getDefinitionElementName().equals(prompt.getDefinitionElementName()))
            {
            try
                {
                MutablePromptDefinitionInterface copy = (MutablePromptDefinitionInterface) prompt.clone();
                // The copy's value provider is cleared, so the definition carries no list from the
                // edited prompt.
                if (copy instanceof MutableValueProviderDefinitionInterface)
                    ((MutableValueProviderDefinitionInterface) copy).setValueProvider(null);
                return PromptUtility.configurePrompt(communicator, copy);
                }
            catch (CloneNotSupportedException e)
                {
                // a new definition then
                }
            }
        return (MutablePromptDefinitionInterface) PromptUtility.newConfiguredPrompt(communicator, getDefinitionElementName());
        }

    /** true when prompt takes several values. */
    protected static String selectionTypeOf(PromptDefinitionInterface prompt, String fallback)
        {
        // A range prompt, a non-selectable prompt or null gets the fallback; other prompts get the
        // selection type string from PromptUtility.
        if (prompt instanceof SelectableDefinitionInterface && !(prompt instanceof RangeDefinitionInterface))
            return PromptUtility.getSelectionTypeForPrompt((SelectableDefinitionInterface) prompt);
        return fallback;
        }

    public void insertUpdate(DocumentEvent e)
        {
        // Any edit clears the invalid state set by reportError; this listener is attached only
        // there.
        setContentsValid(true);
        }

    public void removeUpdate(DocumentEvent e)
        {
        setContentsValid(true);
        }

    public void changedUpdate(DocumentEvent e)
        {
        setContentsValid(true);
        }
    }
