package com.ralnoro.services.information.publicobject;

import java.rmi.RemoteException;
import java.util.Locale;
import com.ralnoro.services.ServiceException;

/**
 * Describes a public object type: its name for display.
 */
public interface TypeDescriptorInterface {

	public String getType() throws RemoteException;

	public String getType(Locale locale) throws RemoteException;
}
