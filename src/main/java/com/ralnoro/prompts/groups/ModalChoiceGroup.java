/*
 * A transparent group that also carries the value selecting it within a modal group;
 * ModalGroup.getModalChoiceGroupForValue matches that value with equals. The no-argument
 * constructor leaves name and value null.
 */
package com.ralnoro.prompts.groups;

/**
 * A choice group of a modal group.
 */
public class ModalChoiceGroup extends TransparentGroup implements ModalChoiceGroupInterface
    {
    private String value;

    public ModalChoiceGroup()
        {
        }

    public ModalChoiceGroup(String name, String value)
        {
        super(name);
        this.value = value;
        }

    public String getDefinitionElementName()
        {
        return "ModalChoiceGroup";
        }

    public String getValue()
        {
        return value;
        }

    public void setValue(String value)
        {
        this.value = value;
        }
    }
