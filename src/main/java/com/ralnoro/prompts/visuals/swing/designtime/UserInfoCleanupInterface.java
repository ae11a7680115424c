package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;

/**
 * Lets a host drop the data it attached to a prompt (its user info) when the prompt changes.
 */
public interface UserInfoCleanupInterface
    {
    /** Reason: the prompt type changed. */
    public static final int PROMPT_TYPE_CHANGED = 1;

    public void cleanupUserInfo(MutablePromptDefinitionInterface prompt, int reason);
    }
