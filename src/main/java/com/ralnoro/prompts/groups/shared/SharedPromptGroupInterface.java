package com.ralnoro.prompts.groups.shared;

import com.ralnoro.prompts.groups.PromptGroupInterface;

/**
 * A group defined once and used by several prompt sets; designers show it read-only.
 */
public interface SharedPromptGroupInterface extends PromptGroupInterface
    {
    }
