package com.ralnoro.swing.models.remotefileselector2.rmi;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The RMI variant of a TableModelListener
 */
public class RemoteTableModelListenerImpl implements RemoteTableModelListenerInterface, Serializable {

	private static final long serialVersionUID = 1L;
  /**
   * Transient while the class is Serializable, so a deserialized copy has no listener and drops
   * every event.
   */
  private transient TableModelListener listener;

  /**
   * Creates a new instance of RemoteTableModelListenerImpl
   */
  public RemoteTableModelListenerImpl(TableModelListener tableListener) throws java.rmi.RemoteException {
    listener = tableListener;
  }

  /**
   * Routes tableChanged() to the local tableChanged() tied to this
   * listener's creation.
   */
  public void tableChanged(TableModelEvent evt ) {
    // Guards against the null listener of a deserialized copy.
    if (listener != null) {
      listener.tableChanged( evt );
    }
  }
}
