/*
 * Keeps a named group's prompt definitions and subgroups together in one list in insertion order,
 * with a label and description per locale and a hidden flag. Since both kinds share the list, the
 * getters filter it by type and, when recursive, descend into each subgroup through that
 * subgroup's own getters. Localized text is found through getLocalized with a fallback chain. A
 * logger factory is also stored for host code.
 */
package com.ralnoro.prompts.groups;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.util.log.ComponentLogFactoryInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A standard prompt group: shown with a header (label, description) and a border.
 */
public class PromptGroup implements PromptGroupInterface, ComponentLogFactoryInterface
    {
    private String name;
    private Map labels = new HashMap();
    private Map descriptions = new HashMap();
    private boolean hidden;
    /**
     * Holds definitions and subgroups interleaved; getPromptDefinitions casts every entry that is
     * not a definition to PromptGroupInterface.
     */
    private List objects = new ArrayList();
    private LoggerFactoryInterface loggerFactory;

    public PromptGroup()
        {
        }

    public PromptGroup(String name)
        {
        this.name = name;
        }

    public String getDefinitionElementName()
        {
        return "PromptGroup";
        }

    public String getPromptGroupName()
        {
        return name;
        }

    public void setPromptGroupName(String name)
        {
        this.name = name;
        }

    /**
     * Falls back from the exact locale to its language alone, then to the entry stored under a
     * null locale, then to whatever entry the map yields first. With only fr and null entries,
     * fr_CA gets the fr text and de gets the null-locale text. Returns null for an empty map.
     */
    static String getLocalized(Map map, Locale locale)
        {
        String s = (String) map.get(locale);
        if (s == null && locale != null)
            s = (String) map.get(new Locale(locale.getLanguage()));
        if (s == null)
            s = (String) map.get(null);
        if (s == null && !map.isEmpty())
            s = (String) map.values().iterator().next();
        return s;
        }

    public String getPromptGroupLabel(Locale locale)
        {
        return getLocalized(labels, locale);
        }

    public void setPromptGroupLabel(String label, Locale locale)
        {
        // A null locale stores the fallback text used when no locale-specific entry matches.
        labels.put(locale, label);
        }

    public String getPromptGroupDescription(Locale locale)
        {
        return getLocalized(descriptions, locale);
        }

    public void setPromptGroupDescription(String description, Locale locale)
        {
        descriptions.put(locale, description);
        }

    public boolean isPromptGroupHidden()
        {
        return hidden;
        }

    public void setPromptGroupHidden(boolean hidden)
        {
        this.hidden = hidden;
        }

    public void addPromptDefinition(PromptDefinitionInterface definition)
        {
        objects.add(definition);
        }

    public void addPromptDefinition(int index, PromptDefinitionInterface definition)
        {
        objects.add(index, definition);
        }

    public boolean removePromptDefinition(PromptDefinitionInterface definition)
        {
        return objects.remove(definition);
        }

    public PromptDefinitionInterface getPromptDefinition(String promptName, boolean recursive)
        {
        for (Iterator iter = getPromptDefinitions(recursive).iterator(); iter.hasNext();)
            {
            PromptDefinitionInterface definition = (PromptDefinitionInterface) iter.next();
            // Returns the first match in the flattened list order; a null promptName, or a
            // definition without a name, matches nothing.
            if (definition.getPromptName() != null && definition.getPromptName().equals(promptName))
                return definition;
            }
        return null;
        }

    public List getPromptDefinitions(boolean recursive)
        {
        List result = new ArrayList();
        for (Iterator iter = objects.iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            // A subgroup's definitions are spliced in at the subgroup's position, so the recursive
            // list follows the add order depth-first.
            if (o instanceof PromptDefinitionInterface)
                result.add(o);
            else if (recursive)
                result.addAll(((PromptGroupInterface) o).getPromptDefinitions(true));
            }
        return result;
        }

    public void addPromptSubgroup(PromptGroupInterface group)
        {
        objects.add(group);
        }

    public boolean removePromptSubgroup(PromptGroupInterface group)
        {
        return objects.remove(group);
        }

    public List getPromptSubgroups(boolean recursive)
        {
        List result = new ArrayList();
        for (Iterator iter = objects.iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            if (o instanceof PromptGroupInterface)
                {
                result.add(o);
                // Each subgroup is listed just before its own subgroups.
                if (recursive)
                    result.addAll(((PromptGroupInterface) o).getPromptSubgroups(true));
                }
            }
        return result;
        }

    public List getPromptObjects()
        {
        // Returns a copy, so callers can't change the group's list through it; the elements
        // themselves are shared.
        return new ArrayList(objects);
        }

    public void setLoggerFactory(LoggerFactoryInterface factory)
        {
        loggerFactory = factory;
        }

    public LoggerFactoryInterface getLoggerFactory()
        {
        return loggerFactory;
        }

    public String toString()
        {
        // Uses the default-locale label, through the same fallback, and the group name only when
        // no label exists at all.
        String label = getPromptGroupLabel(Locale.getDefault());
        return label != null ? label : name;
        }
    }
