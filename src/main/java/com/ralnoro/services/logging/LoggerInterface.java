package com.ralnoro.services.logging;

import java.rmi.RemoteException;

/**
 * The logger of a session: messages at a level (10000 debug, 20000 info, 30000 warn, 40000 error) under a logging context.
 */
public interface LoggerInterface {

	public boolean isDebugEnabled(String context) throws RemoteException;

	public void log(int level, String message, String context);

	public void log(int level, String message, Throwable exception);
}
