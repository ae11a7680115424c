package com.ralnoro.util.log;

/**
 * Implemented by components that log through a factory their host hands them.
 */
public interface ComponentLogFactoryInterface
{
    void setLoggerFactory(LoggerFactoryInterface factory);

    LoggerFactoryInterface getLoggerFactory();
}
