package com.ralnoro.services.publish.metadata;

import java.rmi.RemoteException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * The smart object of a published package; its service object is the package itself.
 */
public interface PackageInterface extends MetadataInterface {

	public Object newServiceObject() throws RemoteException, ServiceException;
}
