package com.ralnoro.report.repository;

/**
 * A CacheFilter that accepts every cache and item; a subclass overrides the test it needs.
 */
public class CacheFilterAdapter implements CacheFilter
{
    public boolean accept(CacheInterface cache)
    {
        return true;
    }

    public boolean accept(CacheItemInterface cacheItem)
    {
        return true;
    }
}
