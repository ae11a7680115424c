package com.ralnoro.portlet.container.common;

import com.ralnoro.portlet.container.runtime.extensions.RegistrationException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Locale;

/**
 * @deprecated
 */
@Deprecated
public interface PublicPortletRegistry
    extends Remote
{
	/**
	 * The public name of this remote registry. As a java.rmi.Remote interface, every method must
	 * declare RemoteException, and arguments must be serializable or remote.
	 */
	public static final String PUBLIC_NAME = "sas.portlet.registry";


    /**
     * Register a portlet from a WAR on disk.
     *
     * @param input String containing the URI, URL, relative path
     *                  or file system path for the WAR file containing
     *                  the portlet.
     *                  
     * @param sessionId The sessionId of the user registering the portlet.
     * @param sessionLocale The Locale of the user registering the portlet.
     *
     * @exception com.ralnoro.portlet.container.runtime.extensions.RegistrationException thrown
     *            on error to the client.
     * @exception RemoteException is a Java RMI exception thrown on
     * a network error.
     */
    public void registerAll(String input,
                            String sessionId,
                            Locale sessionLocale)
    	throws RegistrationException, RemoteException;


	/**
	 * Unregisters a portlet based on the portletId arg. 
	 * 
	 * @param portletId the portlet.
	 * @param sessionId
	 * @throws RemoteException
	 */
	public void unregister(String portletId, String sessionId)
		throws RemoteException;

    /**
     * Unregister a portlet from the portal by id.
     *
     * @param input String containing the URI, URL, relative path
     *                  or file system path for the WAR file containing
     *                  the portlet.
     *
     * @exception RemoteException is a Java RMI exception thrown on
     *            a network error.
     */
    public void unregisterAll(String input, String sessionId)
        throws RemoteException;
        
}
