package com.ralnoro.storage.olap;

/**
 * Thrown when an OLAP data set, its metadata or one of its axes, tuples or members cannot be read.
 */
public class OLAPException extends Exception {

    private static final long serialVersionUID = 1L;

    public OLAPException(String message) {
        super(message);
    }

    public OLAPException(String message, Throwable cause) {
        super(message, cause);
    }
}
