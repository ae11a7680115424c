package com.ralnoro.swing.models.remotefileselector2.rmi;

import java.beans.PropertyChangeEvent;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A property change listener that can be called from another JVM.
 */
public interface RemotePropertyChangeListenerInterface extends Remote {

  public void propertyChange(PropertyChangeEvent evt) throws RemoteException;
}
