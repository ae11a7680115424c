package com.ralnoro.metadata.remote;

/**
 * Marks the holders of metadata objects: the server store and the object stores.
 */
public interface MetadataObjects
{
}
