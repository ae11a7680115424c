/*
 * Holds the current value of each prompt definition in a group tree, in a map keyed by definition
 * and seeded with each definition's default, or null, at construction. Every read and write first
 * passes check, which admits definitions added to the group later and rejects unknown ones. Writes
 * go through the definition's validatePromptValue in this object's locale, turn an empty
 * collection into null and enforce required prompts. Listeners are notified only when the stored
 * value differs by PromptUtil.isPromptValuesEqual.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import javax.swing.event.EventListenerList;

/**
 * The values of the prompts of a group and its subgroups, starting from their defaults.
 */
public class PromptValues implements PromptValuesInterface
    {
    private PromptGroupInterface promptGroup;
    private Locale locale;
    /**
     * A key with a null value means the prompt has no value, unlike an absent key, which check
     * must still resolve against the group.
     */
    private Map values = new HashMap();
    private EventListenerList listenerList = new EventListenerList();

    public PromptValues(PromptGroupInterface promptGroup)
        {
        this(promptGroup, null);
        }

    /**
     * @param locale the locale in which entered values are read; null: the default locale
     */
    public PromptValues(PromptGroupInterface promptGroup, Locale locale)
        {
        this.promptGroup = promptGroup;
        this.locale = locale == null ? Locale.getDefault() : locale;
        for (Iterator iter = promptGroup.getPromptDefinitions(true).iterator(); iter.hasNext();)
            {
            PromptDefinitionInterface definition = (PromptDefinitionInterface) iter.next();
            // Definitions without a default go in as null rather than being left out, so check
            // accepts them without searching the group.
            values.put(definition, definition.isDefaultValueSet() ? definition.getDefaultValue() : null);
            }
        }

    public PromptGroupInterface getPromptGroup()
        {
        return promptGroup;
        }

    public Locale getLocale()
        {
        return locale;
        }

    private void check(PromptDefinitionInterface definition) throws PromptValueNotFoundException
        {
        if (!values.containsKey(definition))
            {
            // definitions added to the group later start with their default value
            if (definition != null && promptGroup.getPromptDefinitions(true).contains(definition))
                values.put(definition, definition.isDefaultValueSet() ? definition.getDefaultValue() : null);
            else
                throw new PromptValueNotFoundException("No prompt "
                    + (definition == null ? null : definition.getPromptName()) + " in these prompt values");
            }
        }

    public boolean isPromptValueAvailable(PromptDefinitionInterface definition) throws PromptValueNotFoundException
        {
        check(definition);
        Object value = values.get(definition);
        // Defaults are stored without turning an empty collection into null, so an empty default
        // can sit in the map; it still reports false here.
        return value != null && !(value instanceof Collection && ((Collection) value).isEmpty());
        }

    public Object getPromptValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException
        {
        check(definition);
        return values.get(definition);
        }

    public void setPromptValue(PromptDefinitionInterface definition, Object value)
        throws PromptValueNotFoundException, InvalidPromptValueException
        {
        check(definition);
        Object newValue;
        try
            {
            // What gets stored is the value the definition returns, not the raw value; an
            // IllegalArgumentException from it becomes InvalidPromptValueException.
            newValue = definition.validatePromptValue(value, locale);
            }
        catch (IllegalArgumentException e)
            {
            throw new InvalidPromptValueException(e.getMessage(), e);
            }
        // Normalising before the required check means an empty list for a required prompt is
        // rejected just as null is.
        if (newValue instanceof Collection && ((Collection) newValue).isEmpty())
            newValue = null;
        // Throwing here leaves the old value in place and fires no event.
        if (newValue == null && definition.isRequired())
            throw new InvalidPromptValueException(definition.getPromptLabel(locale) + ": a value is required");
        // Map.put returns the previous value for the change test, so setting an equal value, or an
        // empty list over null, fires nothing.
        Object oldValue = values.put(definition, newValue);
        if (!PromptUtil.isPromptValuesEqual(oldValue, newValue))
            firePromptValueChanged(definition, oldValue, newValue);
        }

    public void resetToDefaultValue(PromptDefinitionInterface definition) throws PromptValueNotFoundException
        {
        check(definition);
        // Unlike setPromptValue, the default is neither validated nor checked against isRequired
        // before it is stored.
        Object newValue = definition.isDefaultValueSet() ? definition.getDefaultValue() : null;
        Object oldValue = values.put(definition, newValue);
        if (!PromptUtil.isPromptValuesEqual(oldValue, newValue))
            firePromptValueChanged(definition, oldValue, newValue);
        }

    public void addPromptValueChangeListener(PromptValueChangeListener listener)
        {
        listenerList.add(PromptValueChangeListener.class, listener);
        }

    public void removePromptValueChangeListener(PromptValueChangeListener listener)
        {
        listenerList.remove(PromptValueChangeListener.class, listener);
        }

    /**
     * Runs only after the new value is stored, so a listener reading the values object sees the
     * new value.
     */
    protected void firePromptValueChanged(PromptDefinitionInterface definition, Object oldValue, Object newValue)
        {
        PromptValueChangeEvent event = null;
        Object[] listeners = listenerList.getListenerList();
        // Listeners are stored as class and instance pairs and walked from the end, so the most
        // recently added hears first; the event is built only once a matching listener is found.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            {
            if (listeners[i] == PromptValueChangeListener.class)
                {
                if (event == null)
                    event = new PromptValueChangeEvent(this, definition, oldValue, newValue);
                ((PromptValueChangeListener) listeners[i + 1]).promptValueChanged(event);
                }
            }
        }
    }
