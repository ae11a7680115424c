package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.groups.PromptGroupInterface;

/**
 * A designer tab that edits a prompt group.
 */
public interface PromptGroupPanelsInterface
    {
    /** The group as the tab's fields describe it. */
    public PromptGroupInterface getPromptGroup();
    }
