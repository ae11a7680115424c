package com.ralnoro.metadata.remote.impl;

import java.rmi.server.RemoteStub;

import com.ralnoro.metadata.remote.ClassifierMap;

/**
 * The RMI client type of a remote ClassifierMapImpl. The factory exports its objects with dynamic proxies
 * (UnicastRemoteObject.exportObject(object, 0)), so no instance of this class is made at run time;
 * it names the type for the callers that take it.
 */
public abstract class ClassifierMapImpl_Stub extends RemoteStub implements ClassifierMap
{
    static final long serialVersionUID = 2L;
}
