package com.ralnoro.prompts.groups.shared;

import com.ralnoro.prompts.groups.PromptGroup;

/**
 * A group defined once and used by several prompt sets.
 */
public class SharedPromptGroup extends PromptGroup implements SharedPromptGroupInterface
    {
    public SharedPromptGroup()
        {
        }

    public SharedPromptGroup(String name)
        {
        super(name);
        }

    public String getDefinitionElementName()
        {
        return "SharedPromptGroup";
        }
    }
