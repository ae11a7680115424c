package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;
import java.util.List;

/**
 * Extends both EventListener and Remote, so a listener can live in another JVM. Each callback
 * declares RemoteException, and a failing remote listener surfaces as that exception at the
 * caller.
 */
public interface MdObjectFactoryListener extends EventListener,Remote 
{
   /**
      * Event listeners that want to be notified when an MdObject is created
      * within the MdObjectFactory must register with the MdObjectFactory.
      *
      * @param mdeo the MdObject taht the MdObjectCreated
      * @param factoryClassName the resource that holds the
      * definition of how the MdObject was created
      * MdObjectFactory was sought out on. <i>null</i> for
      * object created because of an association
      */
   void MdObjectCreated(MdEvent mdeo, String factoryClassName)throws RemoteException;
   /**
      * Event listeners that want to be notified when an MdObject is destroyed
      * within the MdObjectFactory must register with the MdObjectFactory
      *
      * @param mdeo the MdObject that the MdObjectDeleted
      * @param factoryClassName the resource that holds the
      * definition of how the MdObject was created
      * MdObjectFactory was sought out on. <i>null</i> for
      * object created because of an association
      */
   void MdObjectDeleted(MdEvent mdeo, String factoryClassName)throws RemoteException;

   /**
      *  Event listeners that want to be notified when a List of objects
      *  is created in the MdObjectFactory
      *
      * @param mde the MdEvent containing the collection of MdObjects created
      * @param al the list of objects created
      */

   void MdObjectsCreated(MdEvent mde,List al)throws RemoteException;
}
