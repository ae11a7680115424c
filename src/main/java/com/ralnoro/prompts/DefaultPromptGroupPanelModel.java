/*
 * Builds the user interface model tree for a prompt group. Each prompt becomes a
 * DefaultPromptComponentModel and each subgroup a child DefaultPromptGroupPanelModel, all sharing
 * one PromptValuesInterface, locale and dynamic context. Child models are made lazily by getModel
 * and cached per prompt object, so getObjects, getModalGroups and getSelectedModalChoiceGroup hand
 * back the same instances on every call. Each child links to its parent, which isHiddenGroup walks
 * upward. Choice subgroups of a modal group are left out of getObjects and are reached instead
 * through the component model of the modal group's choice prompt.
 */
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.groups.ModalGroupInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.TransparentGroupInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The group panel model of a PromptGroupInterface whose values are kept in a PromptValuesInterface.
 * Component and subgroup models are made once and kept, so that the same prompt always has the
 * same model.
 */
public class DefaultPromptGroupPanelModel implements PromptGroupPanelModelInterface
    {
    private PromptGroupInterface promptGroup;
    private PromptValuesInterface promptValues;
    private Locale locale;
    private DynamicPromptValueContextInterface context;
    /**
     * Null only for the root model made by the public constructor; getModel sets it to the
     * creating model for every child.
     */
    private DefaultPromptGroupPanelModel parent;
    /**
     * Cache from prompt definition or subgroup object to its model, so lookups rely on the keys'
     * equals and hashCode.
     */
    private Map models = new HashMap();

    public DefaultPromptGroupPanelModel(PromptGroupInterface promptGroup, PromptValuesInterface promptValues, Locale locale,
        DynamicPromptValueContextInterface context)
        {
        this(promptGroup, promptValues, locale, context, null);
        }

    private DefaultPromptGroupPanelModel(PromptGroupInterface promptGroup, PromptValuesInterface promptValues, Locale locale,
        DynamicPromptValueContextInterface context, DefaultPromptGroupPanelModel parent)
        {
        this.promptGroup = promptGroup;
        this.promptValues = promptValues;
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.context = context;
        this.parent = parent;
        }

    public PromptGroupInterface getPromptGroup()
        {
        return promptGroup;
        }

    public PromptValuesInterface getPromptValues()
        {
        return promptValues;
        }

    public String getLabel()
        {
        return promptGroup.getPromptGroupLabel(locale);
        }

    public String getDescription()
        {
        return promptGroup.getPromptGroupDescription(locale);
        }

    public boolean isHiddenGroup()
        {
        // A group counts as hidden when it or any ancestor is, e.g. a visible group inside a
        // hidden one reports true through the parent check.
        return promptGroup.isPromptGroupHidden() || (parent != null && parent.isHiddenGroup());
        }

    public boolean isTransparentGroup()
        {
        return promptGroup instanceof TransparentGroupInterface;
        }

    private Object getModel(Object object)
        {
        Object model = models.get(object);
        if (model == null)
            {
            // Any object that is not a definition is cast to PromptGroupInterface, so prompt
            // objects must be one or the other; the new child gets this model as its parent.
            if (object instanceof PromptDefinitionInterface)
                model = new DefaultPromptComponentModel((PromptDefinitionInterface) object, promptValues, locale, context);
            else
                model = new DefaultPromptGroupPanelModel((PromptGroupInterface) object, promptValues, locale, context, this);
            models.put(object, model);
            }
        return model;
        }

    public List getObjects(int type)
        {
        List result = new ArrayList();
        for (Iterator iter = promptGroup.getPromptObjects().iterator(); iter.hasNext();)
            {
            Object o = iter.next();
            if (o instanceof PromptDefinitionInterface)
                {
                if ((type & PROMPTS) != 0)
                    result.add(getModel(o));
                }
            else if ((type & GROUPS) != 0 && !(o instanceof ModalChoiceGroupInterface && promptGroup instanceof ModalGroupInterface))
                result.add(getModel(o));
            }
        return result;
        }

    /** The modal group (this group or one of its subgroups) whose choice prompt is component's. */
    private DefaultPromptGroupPanelModel findModalGroup(PromptComponentModelInterface component)
        {
        // The choice definition is matched by identity, not equals, so component must wrap the
        // very definition object the modal group holds.
        if (promptGroup instanceof ModalGroupInterface
            && ((ModalGroupInterface) promptGroup).getChoiceDefinition() == component.getPromptDefinition())
            return this;
        // Recurses into each subgroup through its cached model and returns the first match, so an
        // earlier subgroup wins over a later one.
        for (Iterator iter = promptGroup.getPromptSubgroups(false).iterator(); iter.hasNext();)
            {
            DefaultPromptGroupPanelModel found = ((DefaultPromptGroupPanelModel) getModel(iter.next())).findModalGroup(component);
            if (found != null)
                return found;
            }
        return null;
        }

    public List getModalGroups(PromptComponentModelInterface component)
        {
        List result = new ArrayList();
        DefaultPromptGroupPanelModel modal = findModalGroup(component);
        if (modal != null)
            {
            // Choice models come from the modal group's own cache, so they are the same instances
            // that getSelectedModalChoiceGroup returns for that group.
            for (Iterator iter = modal.promptGroup.getPromptSubgroups(false).iterator(); iter.hasNext();)
                {
                Object group = iter.next();
                if (group instanceof ModalChoiceGroupInterface)
                    result.add(modal.getModel(group));
                }
            }
        return result;
        }

    public PromptGroupPanelModelInterface getSelectedModalChoiceGroup(PromptComponentModelInterface component)
        {
        DefaultPromptGroupPanelModel modal = findModalGroup(component);
        // Without a modal group, or when the prompt has no value (null or an empty collection),
        // null is returned before the value is read.
        if (modal == null || !component.isPromptValueAvailable())
            return null;
        Object value = component.getPromptValue();
        ModalChoiceGroupInterface choice =
            ((ModalGroupInterface) modal.promptGroup).getModalChoiceGroupForValue(value == null ? null : value.toString());
        return choice == null ? null : (PromptGroupPanelModelInterface) modal.getModel(choice);
        }

    public String toString()
        {
        return getLabel();
        }
    }
