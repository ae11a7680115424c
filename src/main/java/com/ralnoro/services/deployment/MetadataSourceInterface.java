package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;

import java.util.List;
import java.util.Properties;

/**
 * Where a deployment reads the definitions of the services to deploy: for each service the
 * properties that configure it, "class" naming the service's class.
 */
public interface MetadataSourceInterface {

	public List<Properties> getServiceDefinitions() throws ServiceException;

	public void destroy();
}
