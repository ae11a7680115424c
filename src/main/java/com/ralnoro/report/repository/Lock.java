package com.ralnoro.report.repository;

/**
 * The base of every repository entry. The repository keeps no locks of its own (the metadata
 * server and the content store guard their objects), so it adds no members.
 */
public abstract class Lock
{
}
