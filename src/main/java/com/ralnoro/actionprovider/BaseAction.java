/*
 * Holds an action's attributes as a value map in insertion order, plus one descriptor per
 * attribute created on first put or lookup, and fires a property change on each put, removal and
 * enabled change. executeCommand uses reflection to copy matching values into the command's
 * writable bean properties, runs the command, and, when the command reports changed contents,
 * fires an ActionProviderEvent through the provider set on this action. clone gives a copy whose
 * values and descriptors can change without touching the original.
 */
package com.ralnoro.actionprovider;

import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.commands.ContentsChangedInterface;
import com.ralnoro.entities.AttributeDescriptorInterface;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.AttributeType;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An action of the action provider: named attribute values (each with a descriptor), an action
 * type, the strategy that set it up and the command it runs. Performing it copies the attribute
 * values into the command's bean properties of the same names, runs the command and, when the
 * command changed contents, lets the provider tell its listeners.
 */
public abstract class BaseAction implements Cloneable
{
    /**
     * Supplemental descriptor key; only the value Boolean.FALSE makes an attribute non-dynamic.
     */
    public static final String DYNAMIC = "DYNAMIC";

    /**
     * Attributes read back in the order they were first put; null values are stored as well.
     */
    private Map values = new LinkedHashMap();
    /**
     * Holds only Descriptor instances, since getAttributeDescriptor and clone are the only code
     * that puts here; the cast in clone relies on that.
     */
    private Map descriptors = new HashMap();
    private boolean enabled = true;
    private String actionType;
    private ActionStrategyInterface actionStrategy;
    private CommandInterface command;
    private int returnStatus;
    /**
     * When null, executeCommand still runs the command but reports no change.
     */
    private BaseActionProvider actionProvider;
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public Object getValue(String key)
    {
        return values.get(key);
    }

    /**
     * PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so
     * putting "a" under "path" twice fires only once.
     */
    public void putValue(String key, Object newValue)
    {
        Object oldValue = values.get(key);
        values.put(key, newValue);
        // Called for its side effect: every attribute that is put gets a descriptor and so counts
        // as dynamic by default.
        getAttributeDescriptor(key);
        changeSupport.firePropertyChange(key, oldValue, newValue);
    }

    public boolean containsAttributeNamed(String name)
    {
        return values.containsKey(name);
    }

    /**
     * A null name is refused here, although LinkedHashMap would accept it as a key.
     */
    public void setAttribute(String name, Object value) throws AttributeSetException
    {
        if (name == null)
            throw new AttributeSetException("null attribute name");
        putValue(name, value);
    }

    public Object getAttribute(String name)
    {
        return getValue(name);
    }

    public void removeAttribute(String name) throws AttributeSetException
    {
        if (name == null)
            throw new AttributeSetException("null attribute name");
        // Removing a name that is absent still fires an event, because old and new are both null
        // and only equal non-null values are suppressed.
        Object oldValue = values.remove(name);
        // The descriptor is dropped too, so putting the name again starts from a fresh descriptor
        // with no DYNAMIC setting.
        descriptors.remove(name);
        changeSupport.firePropertyChange(name, oldValue, null);
    }

    /**
     * Returns the descriptor of the named attribute, creating it (dynamic and visible) if the
     * attribute has none yet.
     */
    public AttributeDescriptorInterface getAttributeDescriptor(String name)
    {
        // A descriptor is created even for a name that has no value, so containsAttributeNamed can
        // be false while a descriptor exists.
        AttributeDescriptorInterface descriptor = (AttributeDescriptorInterface) descriptors.get(name);
        if (descriptor == null)
        {
            descriptor = new Descriptor(name);
            descriptors.put(name, descriptor);
        }
        return descriptor;
    }

    /**
     * An attribute takes values from the filter unless its descriptor says DYNAMIC is false.
     */
    public boolean isDynamicAttribute(String name)
    {
        AttributeDescriptorInterface descriptor = (AttributeDescriptorInterface) descriptors.get(name);
        // No descriptor gives false. A descriptor without DYNAMIC, or with Boolean.TRUE, or even
        // with the string "false", gives true.
        return descriptor != null && !Boolean.FALSE.equals(descriptor.getSupplementalProperty(DYNAMIC));
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        boolean old = this.enabled;
        this.enabled = enabled;
        changeSupport.firePropertyChange("enabled", old, enabled);
    }

    public String getActionType()
    {
        return actionType;
    }

    public void setActionType(String actionType)
    {
        this.actionType = actionType;
    }

    public ActionStrategyInterface getActionStrategy()
    {
        return actionStrategy;
    }

    public void setActionStrategy(ActionStrategyInterface actionStrategy)
    {
        this.actionStrategy = actionStrategy;
    }

    public CommandInterface getCommand()
    {
        return command;
    }

    public void setCommand(CommandInterface command)
    {
        this.command = command;
    }

    /**
     * What the viewer has to refresh after the command ran (bits set by the strategy).
     */
    public int getReturnStatus()
    {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus)
    {
        this.returnStatus = returnStatus;
    }

    public BaseActionProvider getActionProvider()
    {
        return actionProvider;
    }

    public void setActionProvider(BaseActionProvider actionProvider)
    {
        this.actionProvider = actionProvider;
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.addPropertyChangeListener(listener);
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Copies the attribute values into the command, runs it and reports a change of contents to
     * the provider that handed out this action.
     */
    protected void executeCommand(Object source)
    {
        // Without a command nothing runs and no event is fired.
        CommandInterface cmd = getCommand();
        if (cmd == null)
            return;
        copyValuesToCommand(cmd);
        cmd.execute(source);
        if (cmd instanceof ContentsChangedInterface)
        {
            ContentsChangedInterface changed = (ContentsChangedInterface) cmd;
            if (changed.isContentsChanged() && actionProvider != null)
            {
                // The command's own event source is used first, and the provider is the fallback.
                Object eventSource = changed.getEventSource();
                actionProvider.fireContentsChanged(new ActionProviderEvent(
                        eventSource != null ? eventSource : actionProvider, changed.getEventInfo()));
            }
        }
    }

    /**
     * Sets each writable bean property of the command whose name is an attribute name and whose
     * type takes the attribute value.
     */
    protected void copyValuesToCommand(Object cmd)
    {
        PropertyDescriptor[] properties;
        try
        {
            // If introspection fails, nothing is copied and the command runs with the properties
            // it already had.
            BeanInfo info = Introspector.getBeanInfo(cmd.getClass());
            properties = info.getPropertyDescriptors();
        }
        catch (IntrospectionException e)
        {
            return;
        }
        for (int i = 0; i < properties.length; i++)
        {
            String name = properties[i].getName();
            Method setter = properties[i].getWriteMethod();
            // Read-only properties such as class are skipped, as are properties with no attribute
            // of the same name.
            if (setter == null || !values.containsKey(name))
                continue;
            Object value = values.get(name);
            // A value whose type does not fit is skipped instead of failing the whole copy, for
            // example a Long offered to an int setter.
            if (!accepts(setter.getParameterTypes()[0], value))
                continue;
            try
            {
                setter.invoke(cmd, new Object[] { value });
            }
            catch (IllegalAccessException e)
            {
                // a property that cannot be set keeps its value
            }
            catch (InvocationTargetException e)
            {
                // Exceptions thrown by the setter itself propagate: unchecked ones unchanged,
                // checked ones and errors wrapped in IllegalStateException.
                Throwable t = e.getTargetException();
                if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                throw new IllegalStateException(t);
            }
        }
    }

    /**
     * A reference type takes null or an instance of it. A primitive type needs exactly its own
     * wrapper, so null is refused and there is no widening: a Short offered to an int setter gives
     * false.
     */
    private static boolean accepts(Class type, Object value)
    {
        if (!type.isPrimitive())
            return value == null || type.isInstance(value);
        if (value == null)
            return false;
        if (type == Integer.TYPE) return value instanceof Integer;
        if (type == Boolean.TYPE) return value instanceof Boolean;
        if (type == Long.TYPE) return value instanceof Long;
        if (type == Double.TYPE) return value instanceof Double;
        if (type == Float.TYPE) return value instanceof Float;
        if (type == Short.TYPE) return value instanceof Short;
        if (type == Byte.TYPE) return value instanceof Byte;
        if (type == Character.TYPE) return value instanceof Character;
        return false;
    }

    /**
     * A copy with its own values and descriptors, sharing strategy and command, without listeners.
     */
    public Object clone()
    {
        try
        {
            // The shallow copy shares strategy, command, provider, return status and the enabled
            // flag.
            BaseAction copy = (BaseAction) super.clone();
            // The map is new but its values are shared with the original.
            copy.values = new LinkedHashMap(values);
            copy.descriptors = new HashMap();
            for (Iterator it = descriptors.values().iterator(); it.hasNext();)
            {
                Descriptor d = (Descriptor) it.next();
                copy.descriptors.put(d.getName(), d.copy());
            }
            // Without its own support object the copy would share the original's listeners and
            // fire events with the original as their source.
            copy.changeSupport = new PropertyChangeSupport(copy);
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Describes one attribute of an action.
     */
    private static class Descriptor implements AttributeDescriptorInterface
    {
        private final String name;
        private boolean visible = true;
        private AttributeType type;
        private Map supplemental = new HashMap();

        Descriptor(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        public void setSupplementalProperty(String key, Object value)
        {
            supplemental.put(key, value);
        }

        public Object getSupplementalProperty(String key)
        {
            return supplemental.get(key);
        }

        public void setVisible(boolean visible)
        {
            this.visible = visible;
        }

        public boolean isVisible()
        {
            return visible;
        }

        public void setType(AttributeType type)
        {
            this.type = type;
        }

        public AttributeType getType()
        {
            return type;
        }

        /**
         * The supplemental map is copied so each descriptor keeps its own keys; the type and the
         * supplemental values stay shared references.
         */
        Descriptor copy()
        {
            Descriptor d = new Descriptor(name);
            d.visible = visible;
            d.type = type;
            d.supplemental = new HashMap(supplemental);
            return d;
        }
    }
}
