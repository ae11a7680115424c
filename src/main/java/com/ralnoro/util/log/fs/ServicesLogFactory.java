package com.ralnoro.util.log.fs;

import java.rmi.RemoteException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;

/**
 * The logger factory of the platform services: its loggers hand every message on to the log4j
 * logger of the same name, so the log4j configuration of the process decides what is written.
 * A factory made for a user's session puts the session's key in front of each message, so the
 * lines of one session can be told apart. Factories for the same session (or for none) are
 * equal, so the repository keeps one logger per name for each session.
 */
public class ServicesLogFactory implements LoggerFactoryInterface
{
    private final SessionContextInterface sessionContext;

    public ServicesLogFactory()
    {
        this(null);
    }

    public ServicesLogFactory(SessionContextInterface sessionContext)
    {
        this.sessionContext = sessionContext;
    }

    public CommonLoggerInterface getLogger(String name)
    {
        String prefix = "";
        if (sessionContext != null)
        {
            try
            {
                prefix = "[" + sessionContext.getEntityKey() + "] ";
            }
            catch (RemoteException e)
            {
                // the session cannot be reached: log without its key
            }
        }
        return new Log4jLogger(Logger.getLogger(name == null ? "" : name), prefix);
    }

    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass()
            && ((ServicesLogFactory)o).sessionContext == sessionContext;
    }

    public int hashCode()
    {
        return sessionContext == null ? 0 : System.identityHashCode(sessionContext);
    }

    private static final class Log4jLogger implements CommonLoggerInterface
    {
        private final Logger logger;
        private final String prefix;

        Log4jLogger(Logger logger, String prefix)
        {
            this.logger = logger;
            this.prefix = prefix;
        }

        private Object m(Object message)
        {
            return prefix.length() == 0 ? message : prefix + message;
        }

        public String getName()                          { return logger.getName(); }
        public boolean isDebugEnabled()                  { return logger.isDebugEnabled(); }
        public boolean isErrorEnabled()                  { return logger.isEnabledFor(Level.ERROR); }
        public void debug(Object message)                { logger.debug(m(message)); }
        public void debug(Object message, Throwable t)   { logger.debug(m(message), t); }
        public void debug(Object message, Object param)  { if (logger.isDebugEnabled()) logger.debug(m(message + " " + param)); }
        public void info(Object message)                 { logger.info(m(message)); }
        public void info(Object message, Throwable t)    { logger.info(m(message), t); }
        public void warn(Object message)                 { logger.warn(m(message)); }
        public void warn(Object message, Throwable t)    { logger.warn(m(message), t); }
        public void error(Object message)                { logger.error(m(message)); }
        public void error(Object message, Throwable t)   { logger.error(m(message), t); }
    }
}
