package com.ralnoro.util.log;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.Map;

import com.ralnoro.util.log.fs.ServicesLogFactory;

/**
 * Hands out loggers by name. Each factory keeps its own loggers, so asking again for the same
 * name and factory returns the same logger. A null factory means the default one, which writes
 * through log4j. The loggers of a factory that nobody holds any more are dropped.
 */
public final class LoggerRepository
{
    private static final LoggerFactoryInterface DEFAULT_FACTORY = new ServicesLogFactory();

    private static final Map<LoggerFactoryInterface, Map<String, CommonLoggerInterface>> loggers =
        new WeakHashMap<LoggerFactoryInterface, Map<String, CommonLoggerInterface>>();

    private LoggerRepository()
    {
    }

    public static synchronized CommonLoggerInterface getLogger(String name, LoggerFactoryInterface factory)
    {
        if (factory == null)
            factory = DEFAULT_FACTORY;
        Map<String, CommonLoggerInterface> byName = loggers.get(factory);
        if (byName == null)
        {
            byName = new HashMap<String, CommonLoggerInterface>();
            loggers.put(factory, byName);
        }
        CommonLoggerInterface logger = byName.get(name);
        if (logger == null)
        {
            logger = factory.getLogger(name);
            byName.put(name, logger);
        }
        return logger;
    }
}
