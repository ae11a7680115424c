package com.ralnoro.services.discovery;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The registry of the services deployed in this process. A deployment adds its services; clients
 * find them by the interfaces they need, the most recently deployed first.
 */
public class DiscoveryService implements DiscoveryServiceInterface {

	private static DiscoveryService _default;

	private final List<Object> _services = new ArrayList<Object>();

	/** Returns this process's discovery service, made on first use. */
	public static synchronized DiscoveryServiceInterface defaultInstance() {
		if (_default == null)
			_default = new DiscoveryService();
		return _default;
	}

	public synchronized void addService(Object service) {
		_services.add(service);
	}

	public synchronized Object findService(ServiceTemplate template) throws ServiceNotAvailableException {
		for (int i = _services.size() - 1; i >= 0; i--) {
			if (template.matches(_services.get(i)))
				return _services.get(i);
		}
		throw new ServiceNotAvailableException("No deployed service matches " + template);
	}

	/** Adds up to max services that match the template to into, and returns into. */
	public synchronized Services findServices(ServiceTemplate template, int max, Services into) {
		for (int i = _services.size() - 1; i >= 0 && into.size() < max; i--) {
			if (template.matches(_services.get(i)))
				into.add(_services.get(i));
		}
		return into;
	}

	/** Observers of the registry are not kept by this process's registry; there is nothing to drop. */
	public void removeAllServiceObservers() {
	}

	/** Ends the deployment: the registry forgets its services, and the next deployment starts anew. */
	public void destroy() throws RemoteException, ServiceException {
		synchronized (DiscoveryService.class) {
			if (_default == this)
				_default = null;
		}
		synchronized (this) {
			_services.clear();
		}
	}
}
