package com.ralnoro.services.information;

import java.io.Serializable;

/**
 * A server of the deployment: the protocol, host and port to connect to, the authentication domain of its logins, and whether a login connects it automatically.
 */
public class ServerDef implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _name;

	private String _protocol;

	private String _host;

	private String _port;

	private String _domain;

	private String _description;

	private boolean _auto;

	public ServerDef(String name, String protocol, String host, String port) {
		_name = name;
		_protocol = protocol;
		_host = host;
		_port = port;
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
		return "ServerDef[name=" + _name + ", protocol=" + _protocol + ", host=" + _host + ", port=" + _port + ", domain=" + _domain
				+ ", auto=" + _auto + "]";
	}
}
