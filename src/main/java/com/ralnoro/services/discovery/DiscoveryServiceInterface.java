/*
 * A registry that takes services as plain objects and returns them by ServiceTemplate, either one
 * at a time or up to a count into a collection the caller supplies.
 */
package com.ralnoro.services.discovery;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;

/**
 * Finds the deployed services by the interfaces they implement.
 */
public interface DiscoveryServiceInterface {

	/**
	 * Declares ServiceNotAvailableException for the case where no service matches.
	 */
	public Object findService(ServiceTemplate template) throws ServiceNotAvailableException, RemoteException;

	public Services findServices(ServiceTemplate template, int max, Services into) throws RemoteException;

	public void addService(Object service) throws RemoteException;

	public void removeAllServiceObservers() throws RemoteException;

	public void destroy() throws RemoteException, ServiceException;
}
