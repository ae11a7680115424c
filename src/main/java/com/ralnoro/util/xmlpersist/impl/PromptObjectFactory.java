/*
 * Maps the element names of persisted prompt objects to class names, and creates a new object for
 * an element by loading its class and calling its no-argument constructor. The shared instance is
 * made on the first call of getInstance and starts with the built-in group and definition classes.
 * Callers can add names with register or replace existing ones, and newObject only knows the names
 * registered before it runs.
 */
package com.ralnoro.util.xmlpersist.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates prompt objects (groups and definitions) from the element names under which they are
 * persisted, e.g. "ModalGroup" or "TextDefinition".
 */
public class PromptObjectFactory
    {
    private static PromptObjectFactory instance;

    /**
     * Maps each element name to a fully qualified class name; registering the same name again
     * replaces the earlier class.
     */
    private Map classNames = new HashMap();

    protected PromptObjectFactory()
        {
        String groups = "com.ralnoro.prompts.groups.";
        register("PromptGroup", groups + "PromptGroup");
        register("TransparentGroup", groups + "TransparentGroup");
        register("ModalGroup", groups + "ModalGroup");
        register("ModalChoiceGroup", groups + "ModalChoiceGroup");
        register("SharedPromptGroup", groups + "shared.SharedPromptGroup");
        String definitions = "com.ralnoro.prompts.definitions.";
        // Each of these definitions sits directly in the definitions package under its own element
        // name. SharedPromptGroup and OLAPMemberNameDefinition sit in sub-packages, so they are
        // registered separately.
        String[] names = {"TextDefinition", "IntegerDefinition", "DoubleDefinition", "DateDefinition", "ColorDefinition",
            "DoubleRangeDefinition", "IntegerRangeDefinition", "DateRangeDefinition", "StringRangeDefinition",
            "DataSourceDefinition", "DataSourceColumnDefinition", "InputFileDefinition", "OutputFileDefinition",
            "SASLibraryDefinition", "ModalGroupDefinition"};
        for (int i = 0; i < names.length; i++)
            register(names[i], definitions + names[i]);
        register("OLAPMemberNameDefinition", definitions + "remote.OLAPMemberNameDefinition");
        }

    public static synchronized PromptObjectFactory getInstance()
        {
        if (instance == null)
            instance = new PromptObjectFactory();
        return instance;
        }

    /** Makes elementName create objects of className (e.g. a host's own prompt types). */
    public void register(String elementName, String className)
        {
        classNames.put(elementName, className);
        }

    /** A new object for an element name. */
    public Object newObject(String elementName) throws ClassNotFoundException, InstantiationException, IllegalAccessException
        {
        String className = (String) classNames.get(elementName);
        if (className == null)
            throw new ClassNotFoundException("No prompt object class for " + elementName);
        // An unknown element and a class that cannot be loaded both fail with
        // ClassNotFoundException. A class without a no-argument constructor fails with
        // InstantiationException, and so does a constructor that throws, with the thrown exception
        // named in the message.
        Class c = Class.forName(className);
        try
            {
            return c.getDeclaredConstructor().newInstance();
            }
        catch (NoSuchMethodException e)
            {
            throw new InstantiationException(className + " has no public constructor without arguments");
            }
        catch (java.lang.reflect.InvocationTargetException e)
            {
            throw new InstantiationException(className + ": " + e.getTargetException());
            }
        }
    }
