/*
 * Declares logging at five levels (debug, info, warn, error, fatal) and message lookup that
 * returns the text instead of logging it. Each level offers overloads for no arguments, one or two
 * separate arguments, an Object array, and a Throwable.
 */
package com.ralnoro.report.repository;

/**
 * Logging and message lookup for the repository classes. Each resource entry is looked up
 * relative to the owner of the log (the owner's class name is the key prefix).
 */
public interface RRLogInterface
{
    /**
     * The only level with such a test; the other levels have none.
     */
    boolean isDebug();
    void debug(String resourceEntry);
    void debug(String resourceEntry, Object arg0);
    /**
     * Passing a String[] or other object array selects this overload rather than the single-Object
     * one, because an array of references is an Object[] and Java picks the more specific
     * signature.
     */
    void debug(String resourceEntry, Object[] args);
    void debug(String resourceEntry, Throwable t);
    void debug(String resourceEntry, Object arg0, Object arg1);
    /**
     * Overload choice is made at compile time: debug(entry, value, ex) with ex declared as an
     * Exception binds here, not to the two-Object form. Casting ex to Object makes it a plain
     * message argument instead.
     */
    void debug(String resourceEntry, Object arg0, Throwable t);
    void debug(String resourceEntry, Object[] args, Throwable t);
    /**
     * Debug is the only level with a three-separate-argument form; at the other levels three or
     * more arguments must go in an Object array.
     */
    void debug(String resourceEntry, Object arg0, Object arg1, Object arg2);
    void debug(String resourceEntry, Object arg0, Object arg1, Throwable t);
    void info(String resourceEntry);
    void info(String resourceEntry, Object arg0);
    void info(String resourceEntry, Object[] args);
    void info(String resourceEntry, Throwable t);
    void info(String resourceEntry, Object arg0, Object arg1);
    void info(String resourceEntry, Object arg0, Throwable t);
    void info(String resourceEntry, Object[] args, Throwable t);
    void info(String resourceEntry, Object arg0, Object arg1, Throwable t);
    void warn(String resourceEntry);
    void warn(String resourceEntry, Object arg0);
    void warn(String resourceEntry, Object[] args);
    void warn(String resourceEntry, Throwable t);
    void warn(String resourceEntry, Object arg0, Object arg1);
    void warn(String resourceEntry, Object arg0, Throwable t);
    void warn(String resourceEntry, Object[] args, Throwable t);
    void warn(String resourceEntry, Object arg0, Object arg1, Throwable t);
    void error(String resourceEntry);
    void error(String resourceEntry, Object arg0);
    void error(String resourceEntry, Object[] args);
    void error(String resourceEntry, Throwable t);
    void error(String resourceEntry, Object arg0, Object arg1);
    void error(String resourceEntry, Object arg0, Throwable t);
    void error(String resourceEntry, Object[] args, Throwable t);
    void error(String resourceEntry, Object arg0, Object arg1, Throwable t);
    void fatal(String resourceEntry);
    void fatal(String resourceEntry, Object arg0);
    void fatal(String resourceEntry, Object[] args);
    void fatal(String resourceEntry, Throwable t);
    void fatal(String resourceEntry, Object arg0, Object arg1);
    void fatal(String resourceEntry, Object arg0, Throwable t);
    void fatal(String resourceEntry, Object[] args, Throwable t);
    void fatal(String resourceEntry, Object arg0, Object arg1, Throwable t);

    /**
     * Up to three separate arguments are accepted here, with the array form for more.
     */
    String getMessage(String resEntry);
    String getMessage(String resEntry, Object arg);
    String getMessage(String resEntry, Object arg1, Object arg2);
    String getMessage(String resEntry, Object arg1, Object arg2, Object arg3);
    String getMessage(String resEntry, Object[] paramArray);
}
