/*
 * Records one prompt value change, carrying the definition with its old and new value;
 * PromptValues builds one per notification and passes it to each of its listeners.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.EventObject;

/**
 * The value of a prompt changed; the source is the PromptValuesInterface holding it.
 */
public class PromptValueChangeEvent extends EventObject implements PromptValueChangeEventInterface
    {
    private static final long serialVersionUID = 1L;
    private PromptDefinitionInterface definition;
    private Object oldValue;
    private Object newValue;

    public PromptValueChangeEvent(Object source, PromptDefinitionInterface definition, Object oldValue, Object newValue)
        {
        // EventObject rejects a null source with IllegalArgumentException, so the values object
        // given as source must not be null.
        super(source);
        this.definition = definition;
        this.oldValue = oldValue;
        this.newValue = newValue;
        }

    public PromptDefinitionInterface getPromptDefinition()
        {
        return definition;
        }

    public Object getOldValue()
        {
        return oldValue;
        }

    public Object getNewValue()
        {
        return newValue;
        }
    }
