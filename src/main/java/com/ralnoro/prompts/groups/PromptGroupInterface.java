package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.List;
import java.util.Locale;

/**
 * A group of prompt definitions and subgroups, with a label and description per locale.
 */
public interface PromptGroupInterface
    {
    public String getPromptGroupName();

    public void setPromptGroupName(String name);

    public String getPromptGroupLabel(Locale locale);

    public void setPromptGroupLabel(String label, Locale locale);

    public String getPromptGroupDescription(Locale locale);

    public void setPromptGroupDescription(String description, Locale locale);

    public boolean isPromptGroupHidden();

    public void setPromptGroupHidden(boolean hidden);

    public void addPromptDefinition(PromptDefinitionInterface definition);

    public void addPromptDefinition(int index, PromptDefinitionInterface definition);

    public boolean removePromptDefinition(PromptDefinitionInterface definition);

    /** The definition of that name in this group (and its subgroups when recursive), or null. */
    public PromptDefinitionInterface getPromptDefinition(String promptName, boolean recursive);

    /** The definitions of this group, and of all subgroups when recursive. */
    public List getPromptDefinitions(boolean recursive);

    public void addPromptSubgroup(PromptGroupInterface group);

    public boolean removePromptSubgroup(PromptGroupInterface group);

    /** The subgroups of this group, and their subgroups when recursive. */
    public List getPromptSubgroups(boolean recursive);

    /** Definitions and subgroups in the order in which they were added. */
    public List getPromptObjects();

    /** The name under which the group is persisted, e.g. "PromptGroup", "ModalGroup". */
    public String getDefinitionElementName();
    }
