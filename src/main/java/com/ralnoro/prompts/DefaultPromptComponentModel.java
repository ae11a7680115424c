/*
 * Adapts one prompt definition to the component model interface by forwarding every value read,
 * write and reset to a shared PromptValuesInterface, keyed by that definition. The model keeps no
 * value of its own, so models built over the same values object for the same definition see each
 * other's changes. A PromptValueNotFoundException from the values object becomes
 * IllegalArgumentException on reads and InvalidPromptValueException on writes and resets.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import java.util.Locale;

/**
 * A prompt of a PromptValuesInterface, as a component model: reads and writes its value there.
 */
public class DefaultPromptComponentModel implements PromptComponentModelInterface
    {
    private PromptDefinitionInterface definition;
    private PromptValuesInterface promptValues;
    private Locale locale;
    private DynamicPromptValueContextInterface context;

    public DefaultPromptComponentModel(PromptDefinitionInterface definition, PromptValuesInterface promptValues, Locale locale,
        DynamicPromptValueContextInterface context)
        {
        this.definition = definition;
        this.promptValues = promptValues;
        // A null locale falls back to the default locale here, so getLocale never returns null.
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.context = context;
        }

    public PromptDefinitionInterface getPromptDefinition()
        {
        return definition;
        }

    public Locale getLocale()
        {
        return locale;
        }

    public boolean isPromptValueAvailable()
        {
        try
            {
            return promptValues.isPromptValueAvailable(definition);
            }
        catch (PromptValueNotFoundException e)
            {
            // Reads declare no checked exception, so a definition unknown to the values object
            // surfaces unchecked, keeping only the message.
            throw new IllegalArgumentException(e.getMessage());
            }
        }

    public Object getPromptValue()
        {
        try
            {
            return promptValues.getPromptValue(definition);
            }
        catch (PromptValueNotFoundException e)
            {
            throw new IllegalArgumentException(e.getMessage());
            }
        }

    public void setPromptValue(Object value) throws InvalidPromptValueException
        {
        try
            {
            promptValues.setPromptValue(definition, value);
            }
        catch (PromptValueNotFoundException e)
            {
            // The not-found exception is kept as the cause, so callers see an unknown definition
            // through the same exception type as a rejected value.
            throw new InvalidPromptValueException(e.getMessage(), e);
            }
        }

    public void resetToDefaultValues() throws InvalidPromptValueException
        {
        try
            {
            promptValues.resetToDefaultValue(definition);
            }
        catch (PromptValueNotFoundException e)
            {
            // Resetting an unknown definition is reported like a failed write, not as the
            // unchecked exception of the reads.
            throw new InvalidPromptValueException(e.getMessage(), e);
            }
        }

    public DynamicPromptValueContextInterface getDynamicPromptValuesContext()
        {
        return context;
        }

    public String toString()
        {
        return definition.getPromptName();
        }
    }
