package com.ralnoro.services.connection;

import java.io.Serializable;

/**
 * The resources that a pooled server connection was made with. A metadata connection keeps the
 * one it was given (MdOMRConnection.setConnectionResources) and hands it back to the pool owner.
 */
public class ConnectionResources implements Serializable
{
    private static final long serialVersionUID = 1L;
}
