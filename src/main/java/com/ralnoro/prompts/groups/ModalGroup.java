/*
 * A transparent group that owns one choice prompt, created with the group's name and added as its
 * first definition, and finds the choice subgroup matching a selected value. Renaming the group
 * renames the choice prompt too, keeping the two names equal.
 */
package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.ModalGroupDefinition;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.Iterator;

/**
 * A selection group. Its first definition is the choice definition (a ModalGroupDefinition) and its
 * subgroups are ModalChoiceGroups.
 */
public class ModalGroup extends TransparentGroup implements ModalGroupInterface
    {
    private ModalGroupDefinition choiceDefinition;

    public ModalGroup()
        {
        this(null);
        }

    public ModalGroup(String name)
        {
        super(name);
        // Added in the constructor so the choice prompt comes before any definition or subgroup a
        // caller adds later.
        choiceDefinition = new ModalGroupDefinition(name);
        addPromptDefinition(choiceDefinition);
        }

    public String getDefinitionElementName()
        {
        return "ModalGroup";
        }

    public void setPromptGroupName(String name)
        {
        super.setPromptGroupName(name);
        // Without this the persisted prompt name would keep the old group name after a rename.
        choiceDefinition.setPromptName(name);
        }

    public PromptDefinitionInterface getChoiceDefinition()
        {
        return choiceDefinition;
        }

    public ModalChoiceGroupInterface getModalChoiceGroupForValue(String value)
        {
        for (Iterator iter = getPromptSubgroups(false).iterator(); iter.hasNext();)
            {
            Object group = iter.next();
            // Only direct subgroups are searched; a null value matches nothing, and when two
            // choice groups share a value the one added first wins.
            if (group instanceof ModalChoiceGroupInterface
                && value != null && value.equals(((ModalChoiceGroupInterface) group).getValue()))
                return (ModalChoiceGroupInterface) group;
            }
        return null;
        }
    }
