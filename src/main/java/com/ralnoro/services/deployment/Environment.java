package com.ralnoro.services.deployment;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/**
 * What a deployment hands to its services: the login modules (JAAS entries) that log users in.
 * Until a deployer sets them, the entries come from the process's JAAS configuration under the
 * name "PFS".
 */
public class Environment {

	public static final String LOGIN_CONFIGURATION_NAME = "PFS";

	private AppConfigurationEntry[] _entries;

	public void setAppConfigurationEntry(AppConfigurationEntry[] entries) {
		_entries = entries;
	}

	/** Returns the JAAS configuration that the user service logs in with. */
	public Configuration getLoginConfiguration() {
		if (_entries == null)
			return Configuration.getConfiguration();
		final AppConfigurationEntry[] entries = _entries;
		return new Configuration() {
			public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
				return entries;
			}
		};
	}
}
