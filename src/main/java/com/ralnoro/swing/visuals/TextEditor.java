/*
 * An EditorInterface built on one inner JTextField or, in multi-line mode, a word-wrapping
 * JTextArea in a scroll pane. Document, focus and Enter listeners on that inner component drive
 * the events that EditorSupport fires. Each edit marks the editor modified and fires MODIFIED, and
 * gaining the focus fires STARTED. Losing the focus or pressing Enter fires STOPPED, and then
 * CHANGED only if something was typed since the last change. setValue holds back the MODIFIED
 * events its own setText would cause.
 */
package com.ralnoro.swing.visuals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Edits a text value in a text field, or in a text area with several lines. Typing reports the
 * value as modified; gaining the focus starts editing; Enter (in a field) or losing the focus
 * stops editing, and reports a changed value if it was modified.
 */
public class TextEditor extends JComponent implements EditorInterface
{
    private JTextComponent textComponent;
    private EditorSupport listeners = new EditorSupport(this);
    private boolean multiLine;
    private boolean modified;
    /**
     * This is true only while setValue sets the text, so the document events that produces are not
     * counted as typing.
     */
    private boolean settingValue;

    private DocumentListener documentListener = new DocumentListener()
    {
        public void insertUpdate(DocumentEvent e)
        {
            modified();
        }

        public void removeUpdate(DocumentEvent e)
        {
            modified();
        }

        public void changedUpdate(DocumentEvent e)
        {
            modified();
        }
    };

    private FocusListener focusListener = new FocusListener()
    {
        public void focusGained(FocusEvent e)
        {
            listeners.fire(EditorSupport.STARTED);
        }

        public void focusLost(FocusEvent e)
        {
            stopEditing();
        }
    };

    private ActionListener actionListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            stopEditing();
        }
    };

    public TextEditor()
    {
        setLayout(new BorderLayout());
        setMultiLine(false);
    }

    public void setMultiLine(boolean multiLine)
    {
        // The text carries over to the new component. The listeners come off the old one so it
        // fires nothing once replaced.
        String text = textComponent != null ? textComponent.getText() : "";
        if (textComponent != null)
        {
            textComponent.getDocument().removeDocumentListener(documentListener);
            textComponent.removeFocusListener(focusListener);
            if (textComponent instanceof JTextField)
                ((JTextField) textComponent).removeActionListener(actionListener);
        }
        removeAll();
        this.multiLine = multiLine;
        if (multiLine)
        {
            // The text area prefers 3 rows of 20 columns and wraps at word boundaries.
            JTextArea area = new JTextArea(3, 20);
            area.setLineWrap(true);
            area.setWrapStyleWord(true);
            textComponent = area;
            add(new JScrollPane(area), BorderLayout.CENTER);
        }
        else
        {
            JTextField field = new JTextField();
            field.addActionListener(actionListener);
            textComponent = field;
            add(field, BorderLayout.CENTER);
        }
        // The text is set before the document listener is attached, so switching modes neither
        // fires MODIFIED nor marks the editor modified.
        textComponent.setText(text);
        textComponent.getDocument().addDocumentListener(documentListener);
        textComponent.addFocusListener(focusListener);
        revalidate();
    }

    public boolean isMultiLine()
    {
        return multiLine;
    }

    public JTextComponent getTextComponent()
    {
        return textComponent;
    }

    private void modified()
    {
        if (settingValue)
            return;
        modified = true;
        listeners.fire(EditorSupport.MODIFIED);
    }

    private void stopEditing()
    {
        listeners.fire(EditorSupport.STOPPED);
        // The flag is cleared before CHANGED fires, so a second stop during a listener callback
        // does not report the same change twice.
        if (modified)
        {
            modified = false;
            listeners.fire(EditorSupport.CHANGED);
        }
    }

    public void addEditorListener(EditorListener l)
    {
        listeners.add(l);
    }

    public void removeEditorListener(EditorListener l)
    {
        listeners.remove(l);
    }

    public Component getEditorComponent()
    {
        return textComponent;
    }

    public boolean isEditing()
    {
        // Editing means the inner text component has the focus, not this wrapper.
        return textComponent.hasFocus();
    }

    public Object getValue()
    {
        return textComponent.getText();
    }

    /**
     * Shows the value's text (empty for null) and reports the value as changed.
     */
    public void setValue(Object value)
    {
        settingValue = true;
        try
        {
            // The try/finally clears the flag even if setText throws, so typing is not silently
            // ignored afterwards.
            textComponent.setText(value == null ? "" : value.toString());
        }
        finally
        {
            settingValue = false;
        }
        // Clearing modified here keeps a following focus loss from firing a second CHANGED for a
        // value that was set programmatically.
        modified = false;
        listeners.fire(EditorSupport.CHANGED);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The inner component is where the user types, so it has to follow the wrapper's enabled
        // state.
        textComponent.setEnabled(enabled);
    }
}
