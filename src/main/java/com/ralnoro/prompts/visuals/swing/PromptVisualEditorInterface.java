package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.swing.visuals.EditorInterface;
import javax.swing.event.ChangeListener;

/**
 * The editor of one prompt at run time: creates the visual, reads its value and writes it to the
 * prompt's component model, and reports validity changes to its ChangeListeners.
 */
public interface PromptVisualEditorInterface
    {
    /** Creates the visual that edits the prompt of component. */
    public EditorInterface createPromptPanel(PromptComponentModelInterface component);

    /** The value currently shown. */
    public Object getPromptValue();

    /** true when the value shown differs from the value last written. */
    public boolean isPromptValueChanged();

    /** Writes the value shown to the component model; false when it was refused. */
    public boolean updatePromptValue();

    /** The value in the component model changed from elsewhere: show it. */
    public void handlePromptValueChanged();

    /** A prompt that this one depends on changed (a cascading list). */
    public void handleDependentPromptValueChange(PromptComponentModelInterface dependentPromptDefinition, boolean populateUI,
        boolean resetToDefault);

    public boolean isContentsValid();

    public String getErrorMessage();

    public void addChangeListener(ChangeListener l);

    public void removeChangeListener(ChangeListener l);

    public void dispose();
    }
