package com.ralnoro.services.logging;

import java.io.Serializable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The logger of a session, over log4j: the levels are log4j's (10000 debug, 20000 info, 30000
 * warn, 40000 error) and a logging context names a log4j logger.
 */
public class SessionLogger implements LoggerInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private final String _name;

	public SessionLogger(String name) {
		_name = name;
	}

	public boolean isDebugEnabled(String context) {
		return Logger.getLogger(context).isDebugEnabled();
	}

	public void log(int level, String message, String context) {
		Logger.getLogger(context).log(Level.toLevel(level), message);
	}

	public void log(int level, String message, Throwable exception) {
		Logger.getLogger(_name).log(Level.toLevel(level), message, exception);
	}
}
