package com.ralnoro.report.repository;

import java.lang.reflect.Proxy;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteObjectInvocationHandler;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;

/**
 * Tells whether an object is a stub of an object in another JVM, and whether the current
 * call came in over RMI; the smart objects then hand out remote wrappers or adapters.
 */
class AdapterFactory
{
    private AdapterFactory()
    {
    }

    /**
     * @return true if obj is an RMI stub (a proxy or a stub class), not a local object
     */
    static boolean isRemote(Object obj)
    {
        if (obj == null)
            return false;
        if (Proxy.isProxyClass(obj.getClass()))
            return Proxy.getInvocationHandler(obj) instanceof RemoteObjectInvocationHandler;
        return obj instanceof RemoteObject && !(obj instanceof RemoteServer);
    }

    /**
     * @return true if the current thread serves a call that came in over RMI
     */
    static boolean isCallerRemote()
    {
        try
        {
            RemoteServer.getClientHost();
            return true;
        }
        catch (ServerNotActiveException e)
        {
            return false;
        }
    }
}
