package com.ralnoro.report.repository;

/**
 * Passes plain (already formatted) texts of a repository to its log, by level.
 */
public abstract class RepositoryMessager
{
    public abstract void debug(String textIn);

    public abstract void debug(String textIn, Throwable exception);

    public abstract void info(String textIn);

    public abstract void warn(String textIn);

    public abstract void warn(String textIn, Throwable exception);

    public abstract void error(String textIn);

    public abstract void error(String textIn, Throwable exception);

    public abstract void fatal(String textIn);

    public abstract void fatal(String textIn, Throwable exception);
}
