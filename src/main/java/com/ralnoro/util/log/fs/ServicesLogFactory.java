package com.ralnoro.util.log.fs;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;

/**
 * The logger factory of the platform services: its loggers hand every message on to the log4j
 * logger of the same name, so the log4j configuration of the process decides what is written.
 * Two factories are equal, so the repository keeps one logger per name for all of them.
 */
public class ServicesLogFactory implements LoggerFactoryInterface
{
    public ServicesLogFactory()
    {
    }

    public CommonLoggerInterface getLogger(String name)
    {
        return new Log4jLogger(Logger.getLogger(name == null ? "" : name));
    }

    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass();
    }

    public int hashCode()
    {
        return getClass().hashCode();
    }

    private static final class Log4jLogger implements CommonLoggerInterface
    {
        private final Logger logger;

        Log4jLogger(Logger logger)
        {
            this.logger = logger;
        }

        public String getName()                          { return logger.getName(); }
        public boolean isDebugEnabled()                  { return logger.isDebugEnabled(); }
        public boolean isErrorEnabled()                  { return logger.isEnabledFor(Level.ERROR); }
        public void debug(Object message)                { logger.debug(message); }
        public void debug(Object message, Throwable t)   { logger.debug(message, t); }
        public void info(Object message)                 { logger.info(message); }
        public void info(Object message, Throwable t)    { logger.info(message, t); }
        public void warn(Object message)                 { logger.warn(message); }
        public void warn(Object message, Throwable t)    { logger.warn(message, t); }
        public void error(Object message)                { logger.error(message); }
        public void error(Object message, Throwable t)   { logger.error(message, t); }
    }
}
