package com.ralnoro.prompts.groups;

/**
 * A group shown without header or border: its prompts appear as part of the enclosing group.
 */
public interface TransparentGroupInterface extends PromptGroupInterface
    {
    }
