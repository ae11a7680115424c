/*
 * Looks up the user, session and information services in the process's default discovery registry.
 * Each getter goes through find, which builds a template naming that one interface, and casts the
 * result. When several deployed services implement an interface, the one added last is returned;
 * when none does, ServiceNotAvailableException is thrown.
 */
package com.ralnoro.services.deployment;

import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceNotAvailableException;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserServiceInterface;

import java.rmi.RemoteException;

/**
 * The core platform services of the current deployment, found through the discovery service.
 */
public class CorePlatformServices {

	public static UserServiceInterface getUserService() throws ServiceNotAvailableException, RemoteException {
		return (UserServiceInterface) find(UserServiceInterface.class);
	}

	public static SessionServiceInterface getSessionService() throws ServiceNotAvailableException, RemoteException {
		return (SessionServiceInterface) find(SessionServiceInterface.class);
	}

	public static InformationServiceInterface getInformationService() throws ServiceNotAvailableException,
			RemoteException {
		return (InformationServiceInterface) find(InformationServiceInterface.class);
	}

	/**
	 * The cast in each getter holds for any match, because the template matches only objects that
	 * are instances of type.
	 */
	private static Object find(Class<?> type) throws ServiceNotAvailableException, RemoteException {
		return DiscoveryService.defaultInstance().findService(new ServiceTemplate(new Class[] { type }));
	}

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private CorePlatformServices() {
	}
}
