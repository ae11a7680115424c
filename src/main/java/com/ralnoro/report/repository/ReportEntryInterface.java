package com.ralnoro.report.repository;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

/**
 * The metadata (smart) object of a report: its repository view is an EntryInterface, made by
 * the given instantiator when it knows the type.
 */
public interface ReportEntryInterface extends MetadataInterface
{
    Object newServiceObject(EntryInstantiatorInterface ei) throws ServiceException, RemoteException;
}
