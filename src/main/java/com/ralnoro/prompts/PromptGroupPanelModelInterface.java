package com.ralnoro.prompts;

import java.util.List;

/**
 * A prompt group as the user interface sees it: its label, its prompts (component models) and its
 * subgroups (group panel models). The choice groups of a modal group are not among its subgroups:
 * the one that the modal prompt selects is shown after that prompt.
 */
public interface PromptGroupPanelModelInterface
    {
    /** getObjects: the subgroups. */
    public static final int GROUPS = 1;
    /** getObjects: the prompts. */
    public static final int PROMPTS = 2;
    /** getObjects: prompts and subgroups in their order. */
    public static final int ALL = 3;

    public String getLabel();

    public String getDescription();

    /** true when the group or a group containing it is hidden. */
    public boolean isHiddenGroup();

    /** true for a group shown without header or border. */
    public boolean isTransparentGroup();

    /** PromptComponentModelInterfaces and/or PromptGroupPanelModelInterfaces, by GROUPS, PROMPTS or ALL. */
    public List getObjects(int type);

    /** The models of the choice groups of the modal group whose prompt is component. */
    public List getModalGroups(PromptComponentModelInterface component);

    /** The model of the choice group that the value of component selects, or null. */
    public PromptGroupPanelModelInterface getSelectedModalChoiceGroup(PromptComponentModelInterface component);

    public PromptValuesInterface getPromptValues();
    }
