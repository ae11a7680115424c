package com.ralnoro.services.security.login;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.services.information.ServerDef;

import java.io.IOException;
import java.security.Principal;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * The JAAS login module that signs a user in to a metadata server: its options name the server's
 * host and port and the authentication domain it serves (a module without a domain serves every
 * domain). A successful login leaves the server's definition with the signed-in metadata client
 * connection (an MdFactory) among the subject's private credentials, as a Map.Entry.
 */
public class OMILoginModule implements LoginModule {

	/** The callback that asks which authentication domain the user logs in to. */
	public static class DomainCallback implements Callback {

		private String _domain;

		public void setDomain(String domain) {
			_domain = domain;
		}

		public String getDomain() {
			return _domain;
		}
	}

	/** The principal of a user signed in to a metadata server. */
	public static class OMIPrincipal implements Principal, java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final String _name;

		public OMIPrincipal(String name) {
			_name = name;
		}

		public String getName() {
			return _name;
		}

		public boolean equals(Object o) {
			return o instanceof OMIPrincipal && _name.equals(((OMIPrincipal) o)._name);
		}

		public int hashCode() {
			return _name.hashCode();
		}
	}

	private Subject _subject;

	private CallbackHandler _handler;

	private Map<String, ?> _options;

	private String _user;

	private MdFactory _factory;

	public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState, Map<String, ?> options) {
		_subject = subject;
		_handler = handler;
		_options = options;
	}

	/** Signs in to the server; returns false when the server does not serve the domain asked for. */
	public boolean login() throws LoginException {
		NameCallback name = new NameCallback("user");
		PasswordCallback password = new PasswordCallback("password", false);
		DomainCallback domain = new DomainCallback();
		try {
			_handler.handle(new Callback[] { name, password, domain });
		} catch (IOException e) {
			throw (LoginException) new LoginException(e.getMessage()).initCause(e);
		} catch (UnsupportedCallbackException e) {
			throw (LoginException) new LoginException(e.getMessage()).initCause(e);
		}
		String served = (String) _options.get("domain");
		if (served != null && domain.getDomain() != null && !served.equalsIgnoreCase(domain.getDomain()))
			return false;
		_user = name.getName();
		String secret = password.getPassword() == null ? null : new String(password.getPassword());
		try {
			MdFactory factory = new MdFactoryImpl(false);
			factory.makeOMRConnection((String) _options.get("host"), (String) _options.get("port"), _user, secret);
			_factory = factory;
		} catch (MdException e) {
			throw failure(e);
		} catch (java.rmi.RemoteException e) {
			throw failure(e);
		}
		return true;
	}

	/**
	 * Tells a refused sign-in (FailedLoginException) from a server that cannot be reached: the
	 * latter keeps the network error (unknown host, connection refused) as its cause.
	 */
	private static LoginException failure(Exception e) {
		for (Throwable t = e; t != null; t = t.getCause()) {
			String text = String.valueOf(t.getMessage()) + " " + t.getClass().getName();
			if (t instanceof java.net.UnknownHostException || text.contains("UnknownHostException"))
				return (LoginException) new LoginException(text).initCause(new java.net.UnknownHostException(text));
			if (t instanceof java.net.ConnectException || text.contains("ConnectException"))
				return (LoginException) new LoginException(text).initCause(new java.net.ConnectException(text));
		}
		return (LoginException) new FailedLoginException(e.getMessage()).initCause(e);
	}

	public boolean commit() {
		if (_factory == null)
			return false;
		_subject.getPrincipals().add(new OMIPrincipal(_user));
		ServerDef server = new ServerDef((String) (_options.get("name") != null ? _options.get("name") : "METASERVER"),
				"omi", (String) _options.get("host"), (String) _options.get("port"));
		server.setDomain((String) _options.get("domain"));
		_subject.getPrivateCredentials().add(new java.util.AbstractMap.SimpleImmutableEntry<ServerDef, MdFactory>(server, _factory));
		return true;
	}

	public boolean abort() throws LoginException {
		logout();
		return true;
	}

	public boolean logout() throws LoginException {
		if (_factory != null) {
			try {
				_factory.closeOMRConnection();
			} catch (java.rmi.RemoteException e) {
				throw (LoginException) new LoginException(e.getMessage()).initCause(e);
			}
			_factory = null;
		}
		return true;
	}
}
