package com.ralnoro.report.repository;

/**
 * Chooses the caches and cache items that a listing returns.
 */
public interface CacheFilter
{
    boolean accept(CacheInterface cache);

    boolean accept(CacheItemInterface cacheItem);
}
