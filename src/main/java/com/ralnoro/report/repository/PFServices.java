package com.ralnoro.report.repository;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.ServiceNotAvailableException;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.List;

/**
 * Provides the session context, user context and logger of the user
 * that is currently connected to the report repository.
 *
 */
class PFServices
{
    private static final String PGM = "PFServices";
    private SessionServiceInterface mySessionService = null;
    private SessionContextInterface mySessionContext;
    private UserContextInterface myUserContext;
    private LoggerInterface myLogger = null;
    private SessionContextInterface myRoot;
    private DiscoveryServiceInterface myDiscoveryService;
    private String mySessionId;
    private List myUserRepoDef;
    private String myLoggingContext;
    private boolean myDebugEnabledFlag;

    static Class sessionServiceInterfaceClass;

    /**
     * Constructor - this constructor will take a sessionId and create
     * a PF services class.
     *
     * @param sessionId - A string which contains the SessionId to identify this session
     * @throws RepositoryException - If the service cannot be obtained
     * @throws RemoteException - A remote exception
     */
    public PFServices(String sessionId)
    throws RepositoryException, RemoteException
    {
        //setup root SessionContextInterface reference
        mySessionContext = null;
        myRoot = null;
		Package pkg = getClass().getPackage();
		myLoggingContext = pkg.getName();
		// A null or empty id is rejected before any service lookup.
		if ((sessionId == null) || sessionId.length() == 0)
		{
			String msg = com.ralnoro.report.repository.RepositoryResource.getStringResource("PFServicesnoSessionId.txt");
			throw new com.ralnoro.report.repository.RepositoryException(msg);
		}
		mySessionId = sessionId;
		// This call must precede getSessionContext, because checkServices is what sets
		// mySessionService.
		checkServices();
		mySessionContext = mySessionService.getSessionContext(sessionId);
		if (mySessionContext == null)
		{
			String msg = RBUtil.getStringResource("PFServicesnoSessionContext.txt");
			throw new RepositoryException(msg);
		}
        // The logger is set before the user context so that errors logged there reach the session
        // logger and the debug flag is already known.
        setLogger();
        setUserContext();
    }

    /**
     *
     * Constructor
     *
     * @param sessionContext SessionContextInterface
     * @throws RepositoryException
     * @throws java.rmi.RemoteException
     */
    public PFServices(SessionContextInterface sessionContext)
        throws RepositoryException, RemoteException
    {
        //setup root SessionContextInterface reference
        myRoot = null;
        mySessionContext = sessionContext;
    	Package pkg = getClass().getPackage();
    	myLoggingContext = pkg.getName();
        if (sessionContext == null) 
        {
            String msg = RBUtil.getStringResource("PFServicesnoSessionId.txt");
            throw new RepositoryException(msg);
        }
       	checkServices();
		setLogger();
		setUserContext();
        mySessionId = sessionContext.getEntityKey();
    }


    /**
     * Returns the member variable myLogger.
     * @return LoggerInterface
     */
    public LoggerInterface getLogger()
    {
        return myLogger;
    }

    /**
     * Sets a message to the log. Verify errors are at the appropriate place.
     * @param type - the message type (I=Information, E=Error, W=WARNING)
     * @param theMessage - a string containing the message to be logged.
     */
    public void setLogMessage(String type, String theMessage)
    {
		setMessage(type, theMessage, null);
    }


    /**
     * getSession - Access the Session Context reference.
     *
     * @return The SessionContextInterface reference.
     */
    public SessionContextInterface getSessionContext()
    {
        return mySessionContext;
    }


    /**
     * Get the sessionId for the current session
     *
     * @return sessionId as a String
     */
    public String getSessionId()
    {
        return mySessionId;
    }


    /**
     * Access the UserContext
     *
     * @return UserContextInterface
     */
    public UserContextInterface getUserContext()
    {
        return myUserContext;
    }

    /**
     * isDebugEnabled - Check if debug logging is enabled.
     *
     * @return true if debug logging is enabled for this session.
     */
    public boolean isDebugEnabled()
    {
        return myDebugEnabledFlag;
    }

    /**
     * setLogger - Calls into the session context to get the logger object.
     *
     */
    private void setLogger()
        throws RemoteException
    {
        // Without a session context, or if getLogger throws IllegalStateException, myLogger stays
        // null. setMessage then prints to System.out, and the debug flag stays false.
        if (mySessionContext != null)
        {
            try
            {
                // the following call can fail on getLogger() (!!!)
                myLogger = mySessionContext.getLogger();
            }
            catch (IllegalStateException exc)
            {
                System.out.println(RBUtil.getStringResource("PFServicesillegalLogger.txt"));
                System.out.println(exc.getMessage());
                myLogger = null;
            }
        }
        if(myLogger != null)
        {
            // Debug is checked per package context, for example "com.ralnoro.report.repository.debug".
            myDebugEnabledFlag = myLogger.isDebugEnabled(myLoggingContext+".debug");
        }
    }
    
	/**
	 * setUserContext - Sets our user context reference.  This properly access the UserService.
	 *
	 */
	private void setUserContext()
		throws RepositoryException, RemoteException
	{
		try
		{
			// An IllegalStateException is logged and rethrown as a RepositoryException with it as
			// cause.
			myUserContext = mySessionContext.getUserContext();
		}
		catch (IllegalStateException exc)
		{
			setLogMessage("E", RBUtil.getStringResource("PFServicesillegalContext.txt"));
			setLogMessage("E", exc.getMessage());
			throw new RepositoryException(exc, exc.getMessage());
		}
		// Past this check the user context is non-null, so the repository list is always saved
		// before the debug-only user lookup, and getUserContextRepositories works with debug off.
		if (myUserContext == null)
		{
			String msg = RBUtil.getStringResource("userContextNull.txt");
			setLogMessage("E", msg);
			throw new RepositoryException(msg);
		}
		else  // made it here, went OK
		{
			if (isDebugEnabled())
			{
				setLogMessage("I", RBUtil.getStringResource("PFServicesgoodUserID.txt"));
			}
		}
		// Save the user's repositories list
		myUserRepoDef = myUserContext.getRepositories();

		/**
		 * Warning, the following check can have 1 of 3 results.
		 * I. "userName is valid"
		 * II. "userName is not valid"
		 * III. An exception occurred.
		 * Prevent unnecessary executions of the following code.
		 */
		if (!isDebugEnabled())
			return;

		// Get the user name from the user context and check if it exists in any of his repositories.
		String _nameOfUser = getUserName();
		// Everything from here on runs only with debug enabled and only logs. A user missing from
		// a repository is reported at info level.
		Filter filter = new Filter();
		FilterComponent nameComponent = new FilterComponent("Name", FilterComponent.EQUALS, _nameOfUser);
		filter.setFilterComponent(nameComponent);
		filter.setType("Person");
		// The filter is built once and reused for every repository; only setOMRRepository changes
		// per iteration.
		filter.setOMRFlags(8192);
		// Iterate through repository list looking for that user
		Iterator reposIter = myUserRepoDef.iterator();

		while (reposIter.hasNext())
		{
			Object item = reposIter.next();
			// Entries that are not OMIRepositoryInterface are skipped silently.
			if (item instanceof OMIRepositoryInterface) // deal directly with all repositories
			{
				// Found a Repository make sure there's a user
				OMIRepositoryInterface reposDef = (OMIRepositoryInterface)item;
				boolean _checkForUser = true;
				String _name = null;
				RepositoryInterface ri = null;
				try
				{
					_name = reposDef.getDefaultRepositoryName();
				}
				catch (RemoteException e)
				{
					setLogMessage("E", RBUtil.getStringResource("PFServicesillegalBaseNameFilter.txt"));
					e.printStackTrace();
					_name = null;
				}
				// If the default repository name cannot be read, this repository is skipped.
				if (_name != null)
				{
					try
					{
						ri = myUserContext.getRepository(_name);
						filter.setOMRRepository(_name);
					}
					catch (RemoteException e)
					{
						setLogMessage("E", RBUtil.getStringResource("PFServicesremoteErrorFilter.txt"));
						e.printStackTrace();
						System.out.println(filter.getFilterString());
						_checkForUser = false;
					}
					catch (ServiceException e)
					{
						setLogMessage("E", RBUtil.getStringResource("PFServicesserviceErrorFilter.txt"));
						e.printStackTrace();
						System.out.println(filter.getFilterString());
						_checkForUser = false;
					}
					// ri is still null after either exception above, so those cases also skip to
					// the next repository.
					if (ri == null)
					{
						setLogMessage("E", RBUtil.getStringResource("PFServicesnullRepositoryFilter.txt"));
						setLogMessage("E", filter.getFilterString());
						_checkForUser = false;
						continue;
					}
					List results = null;
					try
					{
						results = ri.search(filter);
					}
					catch (RemoteException e)
					{
						setLogMessage("E", RBUtil.getStringResource("PFServicesremoteErrFilter.txt"));
						setLogMessage("E", filter.getFilterString());
						_checkForUser = false;
					}
					catch (ServiceException e)
					{
						setLogMessage("E", RBUtil.getStringResource("PFServicesserviceErrFilter.txt"));
						setLogMessage("E", filter.getFilterString());
						_checkForUser = false;
					}
					// A failed or null search ends the whole check, not just this repository.
					// results is still null when search threw.
					if (results == null)
					{
						setLogMessage("E", RBUtil.getStringResource("PFServicesnullFilter.txt"));
						setLogMessage("E", filter.getFilterString());
						return;
					}
					else
					{
						Iterator resultsOfFilter = results.iterator();
						if (_checkForUser)
						{
							if (!resultsOfFilter.hasNext())
							{
								// No match is only informational here, while verifyRepository
								// reports the same case as a warning.
								setLogMessage("I", RBUtil.getStringResource("PFServicesnameNotInRepos.txt", _nameOfUser, _name));
							}
						}
					}
				}
			}
		}
	}

    /**
     * Verify this user can access this repository using the driver.
     * If not, throw an exception letting the caller know it will not work
     *
     * @param repositoryName - a String containing the name of the repository or server.
     * @throws RepositoryException at the slightest hint of trouble.
     */
    public void verifyRepository(String repositoryName)
       throws RepositoryException
    {
        // Check to make sure we have a myUserContext value
        if (myUserContext == null)
        {
            String msg = RBUtil.getStringResource("PFServicesuserContextNull.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(msg);
        }

        ServerInterface si = null;
        OMIRepositoryInterface ri = null;

	    // decides whether the repository name is a server or a repository
        try
        {
			// The name is tried as a server first, and it is looked up as a repository only if no
			// server has that name.
			si = myUserContext.getServer(repositoryName);
            if (si == null) // repositoryName is a repository
            {
                ri = (OMIRepositoryInterface) myUserContext.getRepository(repositoryName);
                if (ri == null) //then
                {
                    String msg = RBUtil.getStringResource("PFServicesinfoServicesReposNotFound.txt", repositoryName);
                    setLogMessage("E", msg);
                    throw new RepositoryException(msg);
                }
            }
            else // repositoryName is a Server
            {
                // For a server, its foundation repository is checked.
                ri = (OMIRepositoryInterface) si.getFoundationRepository();
            }
        }
        catch (RemoteException e)
        {
            String msg = RBUtil.getStringResource("PFServicesremoteErrorFilter.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(e, msg);
        }
        catch (ServiceException e)
        {
            String msg = RBUtil.getStringResource("PFServicesserviceErrorFilter.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(e, msg);
        }

        // Find out if this user lives in this repository or server
        String _nameOfUser = null;
        try
        {
             // myUserContext was checked above, so only the remote-failure and null-name cases of
             // getUserName can reach this catch.
             _nameOfUser  = getUserName();
        }
        catch (RepositoryException e)
        {
            String msg = RBUtil.getStringResource("PFServicescannotGetUser.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(e, msg);
        }
        // Warning, the following check can have 1 of 3 results.
        // I. "userName is valid"   -- this can be avoided with debugging turned off
        // II. "userName is not valid" - this is important, so, don't check this in the above condition
        // III. An exception occurred.

        // Prevent unnecessary executions of the following code.
        if (!isDebugEnabled())
            return;

        // Only reached with debug enabled. Without debug, verification only resolves the
        // repository and the user name, and a user missing from the repository goes unreported.
        Filter filter = new Filter();
        FilterComponent nameComponent = new FilterComponent("Name", FilterComponent.EQUALS, _nameOfUser);
        filter.setFilterComponent(nameComponent);
        filter.setType("Person");
        filter.setOMRFlags(8192);
        List results = null;

        try
        {
          // Here the filter is scoped by repository id, while setUserContext scopes it by
          // repository name.
          filter.setOMRRepository(ri.getDefaultRepositoryId());
          results = ri.search(filter);
        }
        catch (RemoteException e)
        {
            String msg = RBUtil.getStringResource("PFServicesremoteErrFilter.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(e, msg);
        }
        catch (ServiceException e)
        {
            String msg = RBUtil.getStringResource("PFServicesserviceErrFilter.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(e, msg);
        }

        // A null result is an error, but an empty one is only a warning, and the method then
        // returns normally.
        if (results == null)
        {
            String msg = RBUtil.getStringResource("PFServicesnullFilter.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(msg);
        }
        else
        {
            Iterator resultsOfFilter = results.iterator();
            if (!resultsOfFilter.hasNext())
            {
                String msg = com.ralnoro.report.repository.RepositoryResource.getMessageString("PFServicesrepositoryInvalidUser.txt",
                                                                                              new String[] {_nameOfUser});
                setLogMessage("W", msg);
            }
        }
    }
    
    /**
     * getUserContextRepositories
     *
     * Return a list of repositories that this user can access
     *
     * @return A list of repositories (List)
     */
    public List getUserContextRepositories()
    	throws RepositoryException, RemoteException
    {
        // Returns the list saved by setUserContext as is.
        return myUserRepoDef;
    }


    /**
     * Gets the name of the user.
     * @return java.lang.String
     * @throws SecurityException - If there is no user.
     * @throws RepositoryException - the caller needs to know if it cannot get a valid user name
     */
    public String getUserName()
        throws SecurityException, RepositoryException
    {
        String _userName = null;
        // Check to make sure we have a user
        if (myUserContext == null) // then
        {
            String msg = RBUtil.getStringResource("PFServicesuserNamenoUserContext.txt");
            setLogMessage("E", msg);
            // The SecurityException carries no message; the reason appears only in the log.
            throw new java.lang.SecurityException();
        }
        try
        {
            _userName = myUserContext.getName();
        }
        catch (RemoteException e)
        {
            String msg = RBUtil.getStringResource("PFServicesnoBaseUser.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(e, msg);
        }
        // At this point, the user is valid.  But, just in case...
        if (_userName == null) // then
        {
            String msg = RBUtil.getStringResource("PFServicesuserNameNull.txt");
            setLogMessage("E", msg);
            throw new RepositoryException(msg);
        }
        return _userName;
    }
    
    /**
     * Gets the logger
     * @return the logger object
     */
    public LoggerInterface getSessionLogger()
    {
        return myLogger;
    }


    /**
     * Sets a message to the log. Verify errors are at the appropriate place.
     * @param type - the message type (I=Information, E=Error, W=WARNING)
     * @param theMessage - the String object containing the message.  This needs to be already
     *                     properly formated.
     * @param exception - a Throwable to attach to the log.
     */
    public void setLogMessage(String type, String theMessage, Throwable exception)
    {
		setMessage(type, theMessage, exception);
	}

    /**
     * Identify the providers of the services that we need. Resolve the services and
     * get the root session contexts.
     */
    private void checkServices()
        throws RepositoryException, RemoteException
    {
        myDiscoveryService = DiscoveryService.defaultInstance();

        // The class is loaded by name on first use and cached in the static field. Concurrent
        // first calls may each load it.
        Class[] desiredServiceCapabilities = new Class[] { sessionServiceInterfaceClass == null
													   ? (sessionServiceInterfaceClass = loadClass("com.ralnoro.services.session.SessionServiceInterface"))
													   : sessionServiceInterfaceClass };

		Object obj = null;
		try
		{
			obj = myDiscoveryService.findService(new ServiceTemplate(desiredServiceCapabilities));
		}
		catch (ServiceNotAvailableException e)
		{
			if (myDebugEnabledFlag)
			{
				e.printStackTrace();
			}
			throw new RepositoryException(e, e.getMessage());
		}
		catch (ServiceException e)
		{
			if (myDebugEnabledFlag)
			{
				e.printStackTrace();
			}
			throw new RepositoryException(e, e.getMessage());
		}
		if (obj == null)
		{
			String msg = RBUtil.getStringResource("PFServicesserviceNull.txt");
			throw new RepositoryException(msg);
		}
        mySessionService = (SessionServiceInterface)obj;

        //get root session context for the stub onto the Application defined session service
		PrivilegedExceptionAction action = new PrivilegedExceptionAction()
		{
		    public Object run() throws Exception
		    {
				// This runs as a privileged action, so under a security manager the lookup uses
				// this code's own permissions rather than those of its callers.
				return SessionService.getRootSessionContext(); 
		    }
		};

		try
		{
	    	myRoot = (SessionContextInterface)AccessController.doPrivileged( action);
		}
		catch (PrivilegedActionException pae)
		{
			pae.printStackTrace();
			// Checked exceptions thrown by run arrive wrapped in PrivilegedActionException and are
			// rewrapped as RepositoryException.
			throw new RepositoryException(pae, pae.getMessage());
		}
    }
    private void setMessage(String type, String theMessage, Throwable exception)
    {
    	// Only the first letter counts, case-insensitively, so "error" acts as "E". Unknown
    	// letters are dropped silently, and a null type throws NullPointerException.
    	String _upType = type.toUpperCase();
    	if (myLogger == null)
    	{
			// Without a logger, every message goes to System.out, including debug ones regardless
			// of the debug flag.
			System.out.println(theMessage);
		}
		else
		{
			// Levels rise from D 10000, I 20000, W 30000 and E 40000 to F 50000. When an exception
			// is given, the Throwable is passed instead of the logging context.
			if ( _upType.startsWith("E"))
			{
				if (exception == null)
				{					
					myLogger.log(40000, theMessage, myLoggingContext+".error");
				}
				else
				{
					myLogger.log(40000, theMessage, exception);
				}
			}
			else if ( _upType.startsWith("W") )
			{
				if (exception == null)
				{
					myLogger.log(30000, theMessage, myLoggingContext+".warn");
				}
				else
				{
					myLogger.log(30000, theMessage, exception);
				}
			}
			else if ( _upType.startsWith("D") )
			{
				// are we debugging?
				if (myDebugEnabledFlag)
				{
					if (exception == null)
					{
						myLogger.log(10000, theMessage, myLoggingContext+".debug");
					}
					else
					{
						myLogger.log(10000, theMessage, exception);
					}
				}
			}
			else if ( _upType.startsWith("I") )
			{
				if (exception == null)
				{
					myLogger.log(20000, theMessage, myLoggingContext+".info");
				}
				else
				{
					myLogger.log(20000, theMessage, exception);
				}
			}
			else if ( _upType.startsWith("F") )
			{
				if (exception == null)
				{
					// F logs under the .error context, like E.
					myLogger.log(50000, theMessage, myLoggingContext+".error");
				}
				else
				{
					myLogger.log(50000, theMessage, exception);
				}
			}
		}
    }

	/**
	 * A missing class becomes an unchecked NoClassDefFoundError with the ClassNotFoundException as
	 * cause.
	 */
	static Class loadClass(String className)
	{
	    try
	    {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
	  	    // initCause returns Throwable, hence the cast back.
	  	    throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}	    
}
