package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;

import java.lang.reflect.Constructor;
import java.util.Properties;

/**
 * Deploys the services that a metadata source defines: makes each one and adds it to the
 * discovery service. A service class has a constructor taking (Environment, Properties), or none.
 */
public class ServiceLoader {

	public static void deployServices(MetadataSourceInterface source, Environment environment,
			DiscoveryServiceInterface discovery) throws ServiceException {
		for (Properties definition : source.getServiceDefinitions()) {
			String className = definition.getProperty("class");
			Object service;
			try {
				Class<?> type = Class.forName(className);
				Constructor<?> configured = null;
				try {
					configured = type.getConstructor(Environment.class, Properties.class);
				} catch (NoSuchMethodException e) {
					// the service takes no settings
				}
				service = configured != null ? configured.newInstance(environment, definition)
						: type.getConstructor().newInstance();
				discovery.addService(service);
			} catch (Exception e) {
				throw new ServiceException(e, "The service " + className + " cannot be deployed: " + e);
			}
		}
	}

	private ServiceLoader() {
	}
}
