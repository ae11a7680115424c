/*
 * Builds the Swing editors that prompt panels show and turns picker values back into prompt
 * values. getEditor picks a free-entry editor from the definition's interfaces alone, and
 * getPicker also needs a DataProvider with a user context. getPromptValue unwraps what a picker
 * returns, and cleanupEditor releases a picker's value provider. The nested Listeners class is
 * shared by MaskedEditor and RangeEditor: document changes fire valueModified and focus loss fires
 * editingStopped to the EditorListeners each editor registers.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.models.FileLocationInterface;
import com.ralnoro.models.SASLibraryLocationInterface;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;
import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;
import com.ralnoro.prompts.definitions.FileDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;
import com.ralnoro.prompts.definitions.RangeDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.swing.visuals.DataSourceColumnPicker;
import com.ralnoro.swing.visuals.DataSourcePicker;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.swing.visuals.IFilePicker;
import com.ralnoro.swing.visuals.IFileValidator;
import com.ralnoro.swing.visuals.SASLibraryPicker;
import com.ralnoro.swing.visuals.EditorListener;
import com.ralnoro.swing.visuals.TextEditor;
import com.ralnoro.swing.visuals.ValuePicker;
import com.ralnoro.util.ValueItem;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.adapters.EqualSpacePartitioner;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

/**
 * Makes the free-entry editors of prompts: a text field (a password field for masked text), a
 * multi-line text for several values (one a line) or multi-line text, and two fields for a range.
 * The editors hold text; PromptEditorPanel turns it into the prompt's values. Server-backed prompts
 * (data source, column, file, library; OLAP member, whose list at run time is a
 * ValueProviderPromptPanel) get the picker of their type on the servers of the user of a data
 * provider.
 */
public class PromptEditorFactory
    {
    /**
     * Shared instance; the constructor is protected, so other instances come only from subclasses
     * or this package.
     */
    public static PromptEditorFactory defaultInstance = new PromptEditorFactory();

    protected PromptEditorFactory()
        {
        }

    /** A free-entry editor for definition. */
    public EditorInterface getEditor(PromptDefinitionInterface definition, Locale locale)
        {
        // The order of checks decides overlaps: a range definition gets a RangeEditor even if it
        // is also masked text, and masked text gets a MaskedEditor even if it allows several
        // lines.
        if (definition instanceof RangeDefinitionInterface)
            return new RangeEditor();
        if (definition instanceof TextDefinitionInterface && ((TextDefinitionInterface) definition).isMasked())
            return new MaskedEditor();
        TextEditor editor = new TextEditor();
        // Any selection type other than SINGLE_VALUE counts as several values, so a
        // multiple-choice prompt gets a multi-line field just as multi-line text does.
        boolean multiple = definition instanceof SelectableDefinitionInterface
            && ((SelectableDefinitionInterface) definition).getSelectionType() != PromptDefinitionInterface.SINGLE_VALUE;
        boolean multiLine = definition instanceof TextDefinitionInterface && ((TextDefinitionInterface) definition).isAllowMultipleLines();
        if (multiple || multiLine)
            editor.setMultiLine(true);
        return editor;
        }

    /**
     * The picker of a server-backed prompt on the servers of the user of dataProvider, or null for
     * other prompts, without a user, or when no workspace server serves a file prompt.
     */
    public EditorInterface getPicker(PromptDefinitionInterface definition, DataProviderInterface dataProvider)
        {
        // Only the concrete DataProvider qualifies; any other DataProviderInterface, or a
        // DataProvider whose close() has cleared the user context, yields no picker.
        if (!(dataProvider instanceof DataProvider) || ((DataProvider) dataProvider).getUserContext() == null)
            return null;
        DataProvider provider = (DataProvider) dataProvider;
        if (definition instanceof DataSourceDefinitionInterface)
            return new DataSourcePicker(provider.getUserContext());
        if (definition instanceof SASLibraryDefinitionInterface)
            return new SASLibraryPicker(provider.getUserContext());
        if (definition instanceof DataSourceColumnDefinitionInterface)
            {
            // The column picker gets the provider as well as the user context. The cast to
            // SelectableDefinitionInterface presumes column definitions are selectable, and the
            // picker's selection mode copies the definition's selection type.
            DataSourceColumnPicker picker = new DataSourceColumnPicker(provider.getUserContext(), provider);
            picker.setSelectionMode(((SelectableDefinitionInterface) definition).getSelectionType());
            return picker;
            }
        if (definition instanceof OLAPMemberNameDefinitionInterface
            && ((OLAPMemberNameDefinitionInterface) definition).getValueProvider() != null)
            {
            // A definition without a value provider falls through to the checks below and ends at
            // null.
            int selectionType = ((SelectableDefinitionInterface) definition).getSelectionType();
            // getValueProvider connects the list first: an OLAPDataItemValueProvider comes back as
            // a StaticValueProvider of the item's distinct values, read in the user's session.
            // SINGLE_VALUE is passed on as 303, and other selection types are passed unchanged.
            return new ValuePicker(provider.getValueProvider(((OLAPMemberNameDefinitionInterface) definition).getValueProvider()), 402,
                selectionType == PromptDefinitionInterface.SINGLE_VALUE ? 303 : selectionType, false, null);
            }
        if (definition instanceof FileDefinitionInterface)
            {
            try
                {
                // Takes the first logical server in the user's repository with a workspace server.
                // No such server, or a failed repository search, leaves the file prompt without a
                // picker.
                String server = provider.getWorkspaceServerName();
                return server == null ? null : new IFilePicker(new IFileValidator(provider, server), server, provider);
                }
            catch (ServerConnectionException e)
                {
                return null;
                }
            }
        return null;
        }

    /**
     * The value of a prompt for the value of a picker: a file or library by its location, a column
     * out of its ValueItem, each of a list so; null for nothing chosen.
     */
    public static Object getPromptValue(Object pickerValue)
        {
        // Lists are mapped element by element through this same method, so nested lists keep their
        // shape. An empty list becomes null, but a list whose elements all map to null stays a
        // non-empty list of nulls.
        if (pickerValue instanceof List)
            {
            List values = new ArrayList();
            for (int i = 0; i < ((List) pickerValue).size(); i++)
                values.add(getPromptValue(((List) pickerValue).get(i)));
            return values.isEmpty() ? null : values;
            }
        // ValueItem is checked first, so a column chosen as ValueItem("Age", column) yields the
        // column object, not its label.
        if (pickerValue instanceof ValueItem)
            return ((ValueItem) pickerValue).getValue();
        if (pickerValue instanceof FileLocationInterface)
            return ((FileLocationInterface) pickerValue).getFileLocation();
        if (pickerValue instanceof SASLibraryLocationInterface)
            return ((SASLibraryLocationInterface) pickerValue).getSASLibraryLocation();
        // Anything else, such as a String or null, is returned as it is.
        return pickerValue;
        }

    /** Lets go of what an editor holds when its prompt panel is disposed. */
    public void cleanupEditor(EditorInterface editor)
        {
        // Clearing the value provider releases the list the picker was built on; other editors
        // need no cleanup.
        if (editor instanceof ValuePicker)
            ((ValuePicker) editor).setValueProvider(null);
        }

    /** Fires the EditorListener events of the small editors below. */
    private static class Listeners implements DocumentListener
        {
        /**
         * EventListenerList keeps a flat array of (class, listener) pairs, so listeners sit at the
         * odd indexes.
         */
        private EventListenerList listenerList = new EventListenerList();
        private Object source;

        Listeners(Object source)
            {
            this.source = source;
            }

        /**
         * kind 0 means the text changed and any other kind means editing stopped. Each call builds
         * one ChangeEvent whose source is the owning editor.
         */
        void fire(int kind)
            {
            ChangeEvent event = new ChangeEvent(source);
            Object[] listeners = listenerList.getListenerList();
            // Walking from the end in steps of two notifies the most recently added listener
            // first. For example, with two listeners the array length is 4, and i takes the values
            // 2 and then 0.
            for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                EditorListener l = (EditorListener) listeners[i + 1];
                if (kind == 0)
                    l.valueModified(event);
                else
                    l.editingStopped(event);
                }
            }

        public void insertUpdate(DocumentEvent e)
            {
            fire(0);
            }

        public void removeUpdate(DocumentEvent e)
            {
            fire(0);
            }

        public void changedUpdate(DocumentEvent e)
            {
            fire(0);
            }

        /**
         * Each call makes a new adapter, so RangeEditor can give each of its two fields its own,
         * both firing through this one list.
         */
        FocusAdapter focusListener()
            {
            return new FocusAdapter()
                {
                public void focusLost(FocusEvent e)
                    {
                    fire(1);
                    }
                };
            }
        }

    /** A password field as an editor. */
    static class MaskedEditor extends JPasswordField implements EditorInterface
        {
        private static final long serialVersionUID = 1L;
        private Listeners listeners = new Listeners(this);

        MaskedEditor()
            {
            getDocument().addDocumentListener(listeners);
            // Losing focus ends editing.
            addFocusListener(listeners.focusListener());
            // Pressing Enter also ends editing, even though focus stays in the field.
            addActionListener(e -> listeners.fire(1));
            }

        public void addEditorListener(EditorListener l)
            {
            listeners.listenerList.add(EditorListener.class, l);
            }

        public void removeEditorListener(EditorListener l)
            {
            listeners.listenerList.remove(EditorListener.class, l);
            }

        public Component getEditorComponent()
            {
            return this;
            }

        public boolean isEditing()
            {
            // The editor counts as editing exactly while it holds keyboard focus.
            return hasFocus();
            }

        public Object getValue()
            {
            // The password characters are turned into an ordinary String, because prompt values
            // are text.
            return new String(getPassword());
            }

        public void setValue(Object value)
            {
            // setText on the document fires insert and remove updates, so setting a value
            // programmatically also reaches listeners as valueModified.
            setText(value == null ? "" : value.toString());
            }
        }

    /** Two text fields, lower and upper bound; the value is a List of their two texts. */
    static class RangeEditor extends JPanel implements EditorInterface
        {
        private static final long serialVersionUID = 1L;
        private TextEditor low = new TextEditor();
        private TextEditor high = new TextEditor();
        /**
         * A single Listeners object serves both fields, so every event carries the whole panel as
         * its source.
         */
        private Listeners listeners = new Listeners(this);

        RangeEditor()
            {
            setOpaque(false);
            AutoSizingGridLayout layout = new AutoSizingGridLayout(1, 3, 5, 0, true, false, true);
            layout.setColumnSpacePartitioner(new EqualSpacePartitioner(true));
            setLayout(layout);
            add(low);
            add(new JLabel("-"));
            add(high);
            // Edits in either field report the range as modified.
            low.getTextComponent().getDocument().addDocumentListener(listeners);
            high.getTextComponent().getDocument().addDocumentListener(listeners);
            low.getTextComponent().addFocusListener(listeners.focusListener());
            high.getTextComponent().addFocusListener(listeners.focusListener());
            }

        public void addEditorListener(EditorListener l)
            {
            listeners.listenerList.add(EditorListener.class, l);
            }

        public void removeEditorListener(EditorListener l)
            {
            listeners.listenerList.remove(EditorListener.class, l);
            }

        public Component getEditorComponent()
            {
            return this;
            }

        public boolean isEditing()
            {
            // The range is editing while either bound field has focus. Moving focus from low to
            // high still fires editingStopped through low's focus listener.
            return low.getTextComponent().hasFocus() || high.getTextComponent().hasFocus();
            }

        public Object getValue()
            {
            // The value is always a two-element list, with empty strings for blank bounds; for
            // example, "1" and "" give ["1", ""].
            List range = new ArrayList(2);
            range.add(low.getTextComponent().getText());
            range.add(high.getTextComponent().getText());
            return range;
            }

        public void setValue(Object value)
            {
            // Any non-list value clears both fields. A list must hold at least two entries, and a
            // null entry clears only its own field.
            List range = value instanceof List ? (List) value : null;
            low.getTextComponent().setText(range == null || range.get(0) == null ? "" : range.get(0).toString());
            high.getTextComponent().setText(range == null || range.get(1) == null ? "" : range.get(1).toString());
            }
        }
    }
