package com.ralnoro.metadata.remote.impl;

import java.rmi.server.RemoteStub;

import com.ralnoro.metadata.remote.Transformation;

/**
 * The RMI client type of a remote TransformationImpl. The factory exports its objects with dynamic proxies
 * (UnicastRemoteObject.exportObject(object, 0)), so no instance of this class is made at run time;
 * it names the type for the callers that take it.
 */
public abstract class TransformationImpl_Stub extends RemoteStub implements Transformation
{
    static final long serialVersionUID = 2L;
}
