package com.ralnoro.prompts.groups;

/**
 * A choice group of a modal group (a selection-dependent group): shown when the modal group's
 * prompt has this group's value.
 */
public interface ModalChoiceGroupInterface extends TransparentGroupInterface
    {
    public String getValue();

    public void setValue(String value);
    }
