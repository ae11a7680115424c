package com.ralnoro.util.log;

/**
 * Creates the logger for a name. A component that is handed a factory logs through the loggers
 * it makes, so the host decides where the messages go.
 */
public interface LoggerFactoryInterface
{
    CommonLoggerInterface getLogger(String name);
}
