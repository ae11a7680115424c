package com.ralnoro.report.repository;

/**
 * Identifies one report repository in one session; hands out the log of an owner object.
 */
public interface RRIDInterface
{
    RRLogInterface getRRLogInterface(Object owner) throws RepositoryException;
}
