package com.ralnoro.services.connection;

/**
 * A server connection handed out by a connection factory; close gives it back.
 */
public interface ConnectionInterface
{
    void close();
}
