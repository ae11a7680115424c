/*
 * Behaves as a PromptGroup in every respect except the element name, "TransparentGroup", under
 * which it is persisted.
 */
package com.ralnoro.prompts.groups;

/**
 * A group shown without header or border.
 */
public class TransparentGroup extends PromptGroup implements TransparentGroupInterface
    {
    public TransparentGroup()
        {
        }

    public TransparentGroup(String name)
        {
        super(name);
        }

    public String getDefinitionElementName()
        {
        return "TransparentGroup";
        }
    }
