/*
 * Pairs a library path with its libref and exposes both read-only; toString gives the path alone,
 * not the libref.
 */
package com.ralnoro.models;

/**
 * A library: its location (path) and its libref.
 */
public class SASLibraryLocation implements SASLibraryLocationInterface
{
    private String location;
    private String libref;

    public SASLibraryLocation(String location, String libref)
    {
        this.location = location;
        this.libref = libref;
    }

    public String getSASLibraryLocation()
    {
        return location;
    }

    public String getLibref()
    {
        return libref;
    }

    public String toString()
    {
        return location;
    }
}
