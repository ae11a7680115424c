/*
 * Logs a user in through JAAS, answering the name, password and domain callbacks from newUser's
 * arguments, then builds a UserContext from the authenticated Subject. Login failures become
 * LoginServiceException subtypes chosen by their cause. After login, a group identity is refused
 * unless group login is enabled, and failed connections to other servers surface as
 * UserInitializationException.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.Environment;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.security.BadHostLoginServiceException;
import com.ralnoro.services.security.ConnectRefusedLoginServiceException;
import com.ralnoro.services.security.CredentialLoginServiceException;
import com.ralnoro.services.security.LoginServiceException;
import com.ralnoro.services.security.login.OMILoginModule;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * The user service: logs a user in through the login modules of the deployment (JAAS, under the
 * name "PFS") and makes the user's context, connected to the servers of the deployment. A refused
 * login is a CredentialLoginServiceException, an unknown host a BadHostLoginServiceException,
 * nothing listening a ConnectRefusedLoginServiceException.
 */
public class UserService implements UserServiceInterface {

	/**
	 * Supplies the JAAS configuration for each LoginContext.
	 */
	private final Environment _environment;

	/**
	 * Read once per newUser call; while false, a login whose person is an IdentityGroup is logged
	 * off and refused.
	 */
	private boolean _groupLoginEnabled = false;

	public UserService() {
		this(new Environment(), new Properties());
	}

	public UserService(Environment environment, Properties settings) {
		_environment = environment;
	}

	/** Lets a login sign in with a group's shared login as well as a person's (off by default). */
	public void setGroupLoginEnabled(boolean enabled) {
		_groupLoginEnabled = enabled;
	}

	/** Logs in with the user's own (e.g. operating system) credentials: no name or password is sent. */
	public UserContextInterface newUser(String user, String password) throws RemoteException, ServiceException {
		// Delegates with a null domain, so any domain callback is answered with null.
		return newUser(user, password, null);
	}

	public UserContextInterface newUser(final String user, final String password, final String domain)
			throws RemoteException, ServiceException {
		Subject subject = new Subject();
		// Callbacks of other types are left unanswered rather than rejected.
		CallbackHandler answers = new CallbackHandler() {
			public void handle(Callback[] callbacks) {
				for (Callback c : callbacks) {
					if (c instanceof NameCallback)
						((NameCallback) c).setName(user);
					else if (c instanceof PasswordCallback)
						((PasswordCallback) c).setPassword(password == null ? null : password.toCharArray());
					else if (c instanceof OMILoginModule.DomainCallback)
						((OMILoginModule.DomainCallback) c).setDomain(domain);
				}
			}
		};
		LoginContext login;
		try {
			login = new LoginContext(Environment.LOGIN_CONFIGURATION_NAME, subject, answers,
					_environment.getLoginConfiguration());
			// On success the subject's private credentials include the server-to-factory entries
			// that UserContext turns into connected servers.
			login.login();
		} catch (LoginException e) {
			throw loginFailure(e, user);
		}
		InformationService information = (InformationService) DiscoveryService.defaultInstance().findService(
				new ServiceTemplate(new Class[] { InformationServiceInterface.class }));
		// When the information service is not isolated, the constructor also connects the
		// deployment's auto-connect servers, keeping any failures instead of throwing.
		UserContext context = new UserContext(user, password, login, subject, information);
		if (!_groupLoginEnabled) {
			// With no sign-in server the identity is null, and the group check passes.
			Object identity = context.getPerson() == null ? null : context.getPerson().getRepositoryEntity();
			if (identity instanceof com.ralnoro.metadata.remote.IdentityGroup) {
				// Closes the login and the server connections before refusing.
				context.destroy();
				throw new CredentialLoginServiceException("The login of " + user
						+ " is a group's login, and group logins are not enabled");
			}
		}
		Exception[] failures = context.getExceptions();
		// The context travels inside the exception, so the caller can still use or destroy a
		// partly connected user.
		if (failures.length > 0)
			throw new UserInitializationException("The user " + user + " logged in, but not every server could be connected",
					context, failures);
		return context;
	}

	private static ServiceException loginFailure(LoginException e, String user) {
		String message = "The login of " + user + " failed: " + e.getMessage();
		Throwable cause = e.getCause();
		LoginServiceException failure;
		// Causes are checked before the exception type, so a FailedLoginException caused by
		// UnknownHostException becomes BadHostLoginServiceException.
		if (cause instanceof java.net.UnknownHostException)
			failure = new BadHostLoginServiceException(message);
		else if (cause instanceof java.net.ConnectException)
			failure = new ConnectRefusedLoginServiceException(message);
		else if (e instanceof FailedLoginException)
			failure = new CredentialLoginServiceException(message);
		else
			failure = new LoginServiceException(message);
		// Keeps the original LoginException reachable as the cause.
		failure.initCause(e);
		return failure;
	}
}
