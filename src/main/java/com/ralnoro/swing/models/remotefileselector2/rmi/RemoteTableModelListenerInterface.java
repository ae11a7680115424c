package com.ralnoro.swing.models.remotefileselector2.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.swing.event.TableModelEvent;

/**
 * A table model listener that can be called from another JVM.
 */
public interface RemoteTableModelListenerInterface extends Remote {

  public void tableChanged(TableModelEvent evt) throws RemoteException;
}
