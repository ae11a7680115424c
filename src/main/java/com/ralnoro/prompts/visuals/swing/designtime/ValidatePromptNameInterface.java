package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import java.util.Collection;

/**
 * Checks the name of a prompt before the designer accepts it.
 */
public interface ValidatePromptNameInterface
    {
    /** Mode: a new prompt. */
    public static final int NEW_MODE = 0;
    /** Mode: a prompt being edited. */
    public static final int EDIT_MODE = 1;

    /** The errors (ValidationEntry) of the name of prompt placed in promptGroup; empty when valid. */
    public Collection validatePromptName(int mode, PromptDefinitionInterface prompt, PromptGroupInterface promptGroup);
    }
