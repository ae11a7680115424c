/*
 * Keeps a registry, shared across the process, from action support type names to support class
 * names, filled with seven entries when the class loads; BaseActionProvider reads it to choose the
 * class it creates for a type. Registration and lookup both synchronize on the class.
 */
package com.ralnoro.actionprovider;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the maps that supports fill with area values, and knows which support class serves
 * each action support type name.
 */
public class ActionProviderMapPool
{
    /**
     * Declared before the static block that writes to it, so it is already initialized when that
     * block runs.
     */
    private static final Map supportClassNames = new HashMap();

    static
    {
        registerSupportClassName("TABLEVIEW_SUPPORT",
                "com.ralnoro.actionprovider.support.tableview.SwingTableViewSupport");
        registerSupportClassName("REMOTE_INFO_SERVICES_COMPOSITE_SUPPORT",
                "com.ralnoro.actionprovider.support.remotefileselector2.SwingInformationServicesSelectorCompositeSupport");
        registerSupportClassName("REMOTE_FILE_SELECTOR_COMPOSITE_SUPPORT",
                "com.ralnoro.actionprovider.support.remotefileselector2.SwingRemoteFileSelectorCompositeSupport");
        registerSupportClassName("REMOTE_IFILE_SERVICE_SUPPORT",
                "com.ralnoro.actionprovider.support.remotefileselector.SwingIFileServiceSupport");
        registerSupportClassName("REMOTE_INFO_SERVICE_SUPPORT",
                "com.ralnoro.actionprovider.support.remotefileselector.SwingInformationServiceSupport");
        registerSupportClassName("OLAP_TABLEVIEW_SUPPORT",
                "com.ralnoro.actionprovider.support.olap.SwingOLAPTableViewSupport");
        registerSupportClassName("OLAP_DRILLSTATE_SUPPORT",
                "com.ralnoro.actionprovider.support.olap.SwingOLAPDrillStateSupport");
    }

    /**
     * Each call returns a new empty map, so callers never share one.
     */
    public static HashMap getMap()
    {
        return new HashMap();
    }

    /**
     * Registering a type a second time replaces its earlier class name.
     */
    public static synchronized void registerSupportClassName(String actionSupportType, String className)
    {
        supportClassNames.put(actionSupportType, className);
    }

    /**
     * An unregistered type gives null, and BaseActionProvider.getSupport then returns null.
     */
    public static synchronized String getSupportClassName(String actionSupportType)
    {
        return (String) supportClassNames.get(actionSupportType);
    }
}
