package com.ralnoro.report.repository;

/**
 * Chooses the entries and directories that a directory listing returns.
 */
public interface RepositoryFilter
{
    boolean accept(EntryInterface entry);
}
