package com.ralnoro.swing.models.remotefileselector2.rmi;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

/**
 * The RMI variant of the PropertyChangeListener
 */
public class RemotePropertyChangeListenerImpl implements RemotePropertyChangeListenerInterface {

  /**
   * Transient, so a copy made by serialization has a null listener and silently ignores events.
   */
  private transient PropertyChangeListener listener;

  /**
   * Creates a new instance of RemotePropertyChangeListenerImpl
   */
  public RemotePropertyChangeListenerImpl(PropertyChangeListener propertyListener) throws java.rmi.RemoteException {
    listener = propertyListener;
  }

  /**
   * Routes propertyChange() to the local propertyChange() tied to this
   * listener's creation.
   */
  public void propertyChange(PropertyChangeEvent evt ) throws java.rmi.RemoteException {
    // Null after deserialization, since the field is transient; the event is then dropped.
    if (listener != null) {
      listener.propertyChange( evt );
    }
  }

}
