package com.ralnoro.prompts.visuals.swing.designtime;

/**
 * A designer panel for one kind of prompt type.
 */
public interface PromptTypePanelsInterface
    {
    /** The identifier of the prompt type the panel edits. */
    public String getPanelIdentifier();
    }
