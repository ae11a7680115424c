package com.ralnoro.metadata.logical;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.deployment.Environment;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.ServerDef;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.user.UserService;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.login.AppConfigurationEntry;

/**
 * Runs the core platform services in this process, without a deployment file: users log in to the
 * one metadata server named by setLoginConfiguration, known to the services as METASERVER.
 */
public class ServicesUtil {

	public static final String SERVER_NAME = "METASERVER";

	private static String _host;

	private static String _port;

	/** Names the metadata server that users log in to. */
	public static void setLoginConfiguration(String host, String port) {
		_host = host;
		_port = port;
	}

	/** Deploys the information, user and session services in this process. */
	public static void startLocalServices() throws ServiceException, RemoteException {
		if (_host == null)
			throw new ServiceException("No login configuration: call setLoginConfiguration(host, port) first");
		Map<String, String> options = new HashMap<String, String>();
		options.put("host", _host);
		options.put("port", _port);
		options.put("name", SERVER_NAME);
		Environment environment = new Environment();
		environment.setAppConfigurationEntry(new AppConfigurationEntry[] { new AppConfigurationEntry(
				"com.ralnoro.services.security.login.OMILoginModule",
				AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, options) });
		InformationService information = new InformationService();
		information.addServerDef(new ServerDef(SERVER_NAME, "omi", _host, _port));
		DiscoveryServiceInterface discovery = DiscoveryService.defaultInstance();
		discovery.addService(information);
		discovery.addService(new UserService(environment, new Properties()));
		discovery.addService(new SessionService());
	}

	/** Checks that every core service is deployed; throws ServiceNotAvailableException if not. */
	public static void validateServices() throws ServiceException, RemoteException {
		CorePlatformServices.getInformationService();
		CorePlatformServices.getUserService();
		CorePlatformServices.getSessionService();
	}

	/** Ends the services started in this process. */
	public static void terminateServices() throws ServiceException, RemoteException {
		DiscoveryService.defaultInstance().destroy();
	}

	private ServicesUtil() {
	}
}
