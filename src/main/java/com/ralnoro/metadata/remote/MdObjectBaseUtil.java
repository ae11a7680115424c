package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds map-level access to attributes and associations, listener registration and
 * change-management queries to MdObjectBase.
 */
public interface MdObjectBaseUtil extends MdObjectBase
{

   /** returns all the Attribute names for the db-side
    * @return  List
    */
   List getAttributeNames()throws RemoteException;
   /** returns all the Association names for the db-side
    * @return  List
    */
   List getAssociationNames()throws RemoteException;

   /** sets the attribute map
    * @param attrs a Map of attributes
    */
   void setAttrs(Map attrs)throws RemoteException;

   /**
    * There are three attribute maps: all attributes, only updated ones, and per-attribute states.
    * Callers must choose the one that matches what a commit should send.
    */
   Map getAttrs()throws RemoteException;

   Map getUpdatedAttrs()throws RemoteException;

   Map getAttrsStates()throws RemoteException;
   /** returns the associations map
    * @return a Map of Assocs
    */
   Map getAssocs()throws RemoteException;

   Map getPopulatedAssocs()throws RemoteException;

   Map getAssocsWA()throws RemoteException;

   void setMdObjectAssociation( AssociationList _assoc)throws RemoteException;

   /**
    * Unlike most getters here, this one also declares MdException, so callers must handle a
    * server-side failure as well as a remote one.
    */
   AssociationList getMdObjectAssociation(String assoc)throws RemoteException, MdException;

   void initializeRequiredObjects()throws RemoteException;


   /**
    * Listeners are reached through fireMdObjectModified. Removing a listener that was never added
    * is a matter for the implementation.
    */
   void addMdObjectListener(MdObjectListener l)throws RemoteException;

   void removeMdObjectListener(MdObjectListener l)throws RemoteException;

   /**
      * Method to fire our MdObjectSource that an action on a MdObject has
      * occurred.  This method accepts the mdEvent and sends it to all
      * registered listeners.
      */
   void fireMdObjectModified(MdEvent mde)throws RemoteException;
   /** returns all the defined UI ViewList (these are stored in the AttributeList of the MdObject)
    * @return ArrayList
    */
   ArrayList getViewList()throws RemoteException;

   AssociationList getAssociatedObjects(String assoc)throws MdException, RemoteException;

   AssociationList getAssociatedObjects(String assoc, String objectType, boolean recursive,
          String filterAttribute, CMetadata fromObject)throws MdException, RemoteException;

   AssociationList getAssociatedObjects(String assoc, String objectType)throws MdException, RemoteException;
   /**
    * Calls the "delete" method from the server.
    *
    * @return delete method called on server
    * @throws RemoteException
    */
   boolean delete()throws RemoteException;
   void dispose()throws RemoteException;

   void touch()throws RemoteException;
   boolean objectModified()throws RemoteException;

   /**
    * Takes the old and new id together, so references stored under oldid can be rewritten to
    * newid.
    */
   void updateAssnsIds(String oldid, String newid)throws RemoteException;

   Object getClientSideOnlyObject()throws RemoteException;
   void setClientSideOnlyObject(Object anObject)throws RemoteException;

   boolean isLocked()throws RemoteException;
   boolean isCheckedOut()throws RemoteException;
   int getChangeManagementState()throws RemoteException;

   void setChangeManagementTargetRepository(String repid)throws RemoteException;
   void setChgMgtExternalIdentityImportType(int type)throws RemoteException;
   int getChgMgtExternalIdentityImportType()throws RemoteException;
}
