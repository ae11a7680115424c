package com.ralnoro.models;

/**
 * A library known to the metadata server: its location (path) and its libref.
 */
public interface SASLibraryLocationInterface
{
    public String getSASLibraryLocation();

    public String getLibref();
}
