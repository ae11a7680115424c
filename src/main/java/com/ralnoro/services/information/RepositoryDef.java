package com.ralnoro.services.information;

import java.io.Serializable;

/**
 * A repository of the deployment: the server it lives on (protocol, host, port, domain), its base repository, and whether a login connects it automatically.
 */
public class RepositoryDef implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _name;

	private String _protocol;

	private String _host;

	private String _port;

	private String _domain;

	private String _base;

	private String _description;

	private boolean _auto;

	public RepositoryDef(String host, String port, String domain, String base, String protocol) {
		_host = host;
		_port = port;
		_domain = domain;
		_base = base;
		_protocol = protocol;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getProtocol() {
		return _protocol;
	}

	public String getHost() {
		return _host;
	}

	public String getPort() {
		return _port;
	}

	/** Returns the name of the repository on its server that this definition names. */
	public String getBase() {
		return _base;
	}

	public String getDomain() {
		return _domain;
	}

	public void setDomain(String domain) {
		_domain = domain;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public boolean getAuto() {
		return _auto;
	}

	public void setAuto(boolean auto) {
		_auto = auto;
	}

	public String toString() {
		return "RepositoryDef[name=" + _name + ", protocol=" + _protocol + ", host=" + _host + ", port=" + _port + ", domain=" + _domain
				+ ", auto=" + _auto + "]";
	}
}
