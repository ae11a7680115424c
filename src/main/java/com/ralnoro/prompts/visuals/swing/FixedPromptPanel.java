/*
 * Builds a read-only view of a prompt's current value: a selectable prompt with multiple or
 * ordered multiple values gets a list in a scroll pane, and every other prompt gets a non-editable
 * text editor. Each value is turned into a display string by its contained data type and stored in
 * originalValue, which the base class compares with getPromptValue when checking for changes.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DataTypeUtil;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.SelectableDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.swing.visuals.EditorListener;
import com.ralnoro.swing.visuals.TextEditor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * This class is the default implementation of a prompt panel when {@code PromptComponentFactory.getPromptVisualEditor} 
 * is called for a prompt that is fixed, hidden, or is in a hidden group.
 */
public class FixedPromptPanel extends BasePromptVisualEditor {

    public EditorInterface createPromptPanel(PromptComponentModelInterface component) {
        // init must run first, because it stores the component, caches lastValue and marks the
        // contents valid before the visual is built.
        init(component);
        JComponent visual = null;
        PromptDefinitionInterface promptDefinition = component.getPromptDefinition();
        // The contained data type formats each element of a multi-value prompt as well as a single
        // value.
        DataTypeInterface dataType = DataTypeUtil.getContainedDataType(promptDefinition.getPromptDataType());
        if (promptDefinition instanceof SelectableDefinitionInterface) {
            SelectableDefinitionInterface selectableDef = (SelectableDefinitionInterface)promptDefinition;
            // Only the two multiple-value selection types build a list; any other selection type
            // leaves visual null and falls through to the text editor below.
            switch (selectableDef.getSelectionType()) {
            case PromptDefinitionInterface.MULTIPLE_VALUES:
            case PromptDefinitionInterface.MULTIPLE_ORDERED_VALUES: {
                JList list = new JList();
                if (component.isPromptValueAvailable()) {
                    // The value is cast to a Collection, and each element becomes one display
                    // string, so a value of two items gives a list of two strings.
                    Collection collection = (Collection) component.getPromptValue();
                    List copyOfCollection = new ArrayList();
                    Iterator iter = collection.iterator();
                    while (iter.hasNext()) {
                        Object element = iter.next();
                        copyOfCollection.add(dataType.getDisplayString(element, component.getLocale()));
                    }
                    // originalValue holds the display strings rather than the raw elements.
                    originalValue = copyOfCollection;
                    list.setListData(copyOfCollection.toArray());
                }
                EditorScrollPane scrollPane = new EditorScrollPane(list);
                scrollPane.setOpaque(false);
                // Giving the list the pane's background keeps it looking like a read-only label
                // inside the transparent pane.
                list.setBackground(scrollPane.getBackground());
                visual = scrollPane;
                break;
            }
            }
        }
        if (visual == null) {
            TextEditor text = new TextEditor();
            if (promptDefinition instanceof TextDefinitionInterface) {
                if (((TextDefinitionInterface)promptDefinition).isAllowMultipleLines()) {
                    text.setMultiLine(true);
                }
            }
            // Making the text non-editable and transparent, with no border, shows the value as
            // plain text.
            text.getTextComponent().setEditable(false);
            text.getTextComponent().setOpaque(false);
            text.getTextComponent().setBorder(null);
            if (component.isPromptValueAvailable()) {
                originalValue = dataType.getDisplayString(component.getPromptValue(), component.getLocale());
                text.setValue(originalValue);
            }       
            visual = text;
        }
        // The base class uses promptVisual to report errors and to ask isEditing during
        // updatePromptValue.
        promptVisual = (EditorInterface)visual;
        this.component = component;
        return (EditorInterface)visual;
    }
    
    /**
     * Returns the live model value, or null when the component has none.
     */
    public Object getPromptValue() {
        if (component.isPromptValueAvailable())
            return component.getPromptValue();
        return null;
    }
    
    /**
     * Because isEditing returns false, updatePromptValue in the base class resets invalid contents
     * to valid whenever this pane is the visual.
     */
    private class EditorScrollPane extends JScrollPane implements EditorInterface {
        public EditorScrollPane() {
            super();
        }

        public EditorScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
            super(view, vsbPolicy, hsbPolicy);
        }

        public EditorScrollPane(Component view) {
            super(view);
        }

        public EditorScrollPane(int vsbPolicy, int hsbPolicy) {
            super(vsbPolicy, hsbPolicy);
        }

        public void addEditorListener(EditorListener listener) {
        }

        public Component getEditorComponent() {
            return this;
        }

        public boolean isEditing() {
            return false;
        }

        public void removeEditorListener(EditorListener listener) {
        }

        /**
         * The list's contents are set only through setListData in createPromptPanel, so getValue
         * returns null and setValue has no effect.
         */
        public Object getValue() {
            return null;
        }

        public void setValue(Object anObject) {
        }
        
    }

}
