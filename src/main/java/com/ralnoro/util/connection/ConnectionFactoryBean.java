package com.ralnoro.util.connection;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.server.WorkspaceServer;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;

/**
 * Connects to a workspace server with the user name and password requested: each
 * requestConnection signs in anew; requestWorkspace gives the connection's workspace session.
 * A refused login is a LoginException, a server that cannot be reached a
 * FatalConnectionFactoryException.
 */
public class ConnectionFactoryBean {

	private String _host = "127.0.0.1";

	private int _port;

	private String _requestUsername;

	private String _requestPassword;

	/** A signed-in connection to the workspace server, holding its workspace session. */
	private static class WorkspaceConnection implements ConnectionInterface {

		private IWorkspace _workspace;

		WorkspaceConnection(IWorkspace workspace) {
			_workspace = workspace;
		}

		public void close() {
			_workspace = null;
		}
	}

	public ConnectionFactoryBean() {
	}

	public ConnectionFactoryBean(String host, int port) {
		_host = host;
		_port = port;
	}

	public String getRequestUsername() {
		return _requestUsername;
	}

	public void setRequestUsername(String username) {
		_requestUsername = username;
	}

	public String getRequestPassword() {
		return _requestPassword;
	}

	public void setRequestPassword(String password) {
		_requestPassword = password;
	}

	/** Signs in to the workspace server as the user requested. */
	public ConnectionInterface requestConnection() throws ConnectionFactoryException {
		return new WorkspaceConnection(WorkspaceServer.connect(_host, _port, _requestUsername, _requestPassword));
	}

	/** Returns the workspace session of a connection; a closed connection has none. */
	public IWorkspace requestWorkspace(ConnectionInterface connection) throws ConnectionFactoryException {
		IWorkspace workspace = ((WorkspaceConnection) connection)._workspace;
		if (workspace == null)
			throw new ConnectionFactoryException("The connection is closed");
		return workspace;
	}
}
