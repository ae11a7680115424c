package com.ralnoro.util.log;

/**
 * A logger as the components see it: one named channel with a level test and a method per level.
 * Instances come from {@link LoggerRepository#getLogger(String, LoggerFactoryInterface)}.
 */
public interface CommonLoggerInterface
{
    String getName();

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    void debug(Object message);

    void debug(Object message, Throwable t);

    /** Logs the message followed by a space and the parameter. */
    void debug(Object message, Object param);

    void info(Object message);

    void info(Object message, Throwable t);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);
}
