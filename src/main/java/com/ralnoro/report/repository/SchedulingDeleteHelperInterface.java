/*
 * Contract for marking an object's scheduling metadata for deletion; ImplementationClass holds
 * SchedulingDeleteHelper's qualified name.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;

public interface SchedulingDeleteHelperInterface
{
    public static final String ImplementationClass = "com.ralnoro.report.repository.SchedulingDeleteHelper";

    void markForDeletion( Object jomaObject )
    throws RemoteException, MdException;

}
