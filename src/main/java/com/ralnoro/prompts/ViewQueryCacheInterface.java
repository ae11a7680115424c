package com.ralnoro.prompts;

/**
 * A data provider that keeps the results of the queries behind dynamic lists, so that value pickers
 * sharing it do not query twice. Value pickers are handed it as is.
 */
public interface ViewQueryCacheInterface
    {
    }
