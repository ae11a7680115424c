package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/** 
* <p>The MdObjectBase Interface contains a base set of methods that are support by all of the MdObjects.</p>
* <ul><li>Each MdObject points back to a MdStore from which it was retrieved.</li>
* <li>Constants shared between all MdObjects (attribute names).</li>
* <li>Gets and sets for the State values. States are used to gage when to send updates (attributes or associations)
* to the server. It is important to be able to set or get any MdObject state.</li>
* <li>Functions to get the ChangeList and to add and remove MdObjects from it.</li>
* <li>Functions to get max_length of MdObject for its name and description.</li>
* </ul>
* <p>Note that setXxxx methods called from the client-side have an
    * overloaded version with a "state" value on them.  The base
    * setXxxx sets the value locally and then flips a bit in the
    * associated state variable to indicate State.NEW.  Then on
    * "commit", the value is pushed to the server in the commit
    * packet.  The additional parameter can be used to set the value
    * AND the state, which is what MdBridge does when it sets the
    * values of an MdObject from an input document.</p>
 */

public interface MdObjectBase extends Remote
{
   /** name on a MdObject   */
   static final String ATTRIBUTE_NAME_NAME = "Name";
   /** description on a MdObject   */
   static final String ATTRIBUTE_DESC_NAME = "Desc";
   /** FQID: name assigned by the M.Object server that becomes the server PK  */
   static final String ATTRIBUTE_ID_NAME = "Id";
   /** Time Metadata Object Created: applies to a MdObject from a Datastore   */
   static final String ATTRIBUTE_METADATACREATED_NAME = "MetadataCreated";
   /** Time Metadata Object Last Updated: applies to a MdObject from a Datastore   */
   static final String ATTRIBUTE_METADATAUPDATED_NAME = "MetadataUpdated";

   /**
      * Sets a Name on the MdObject. Wrapper that
      * calls MdObjectBase.setAttribute(ATTRIBUTE_NAME_NAME,name)
      * @param name name to set.
      */
   void setName(String name) throws RemoteException;

   /**
      * Sets a Name on the MdObject and its state. Wrapper that
      * calls MdObjectBase.setAttribute(ATTRIBUTE_NAME_NAME,name,state)
      * @param name name to set.
      * @param state state to set.
      */
   void setName(String name, int state) throws RemoteException;

   /**
    * The Name, MetadataCreated, MetadataUpdated, Desc and Id properties follow the pattern in the
    * interface doc. setX sets the value, setX(value, state) sets the value and the state together,
    * setXState sets only the state, and getXState reads it.
    */
   void setNameState(int state) throws RemoteException;
   void setMetadataCreated(String created) throws RemoteException;
   int getMetadataCreatedState() throws RemoteException;
   /**
    * This is the state-carrying overload used when values are loaded from an input document, as
    * the interface doc describes for MdBridge.
    */
   void setMetadataCreated(String created, int state) throws RemoteException;

   void setMetadataCreatedState(int state) throws RemoteException;
   int getMetadataUpdatedState() throws RemoteException;
   /**
    * The parameter is named created, but it carries the MetadataUpdated value.
    */
   void setMetadataUpdated(String created) throws RemoteException;
   void setMetadataUpdated(String created, int state) throws RemoteException;

   void setMetadataUpdatedState(int state) throws RemoteException;

   String getMetadataCreated()throws RemoteException;
   String getMetadataUpdated()throws RemoteException;

   /**
      * Gets a Name from the MdObject. Wrapper
       * for getAttribute(ATTRIBUTE_NAME_NAME)
      * @return name on the MdObject
      */
   String getName() throws RemoteException;

   /**
      * Gets the Name's max length on the MdObject
      * @return name max length on the MdObject
      */
   int getNameMaxLength() throws RemoteException;

   /**
      * Sets a Description on the MdObject. Wrapper
       * calls MdObjectBase.setAttribute(ATTRIBUTE_DESC_NAME,desc)
      * @param desc description value to set.
      */
   void setDesc(String desc) throws RemoteException;

   /**
      * Sets a Description on the MdObject  and its state. Wrapper
       * calls MdObjectBase.setAttribute(ATTRIBUTE_DESC_NAME,desc,state)
      * @param desc description value to set.
      * @param state state to set.
      */
   void setDesc(String desc, int state) throws RemoteException;

   /**
    * Per the interface doc, the state is what decides whether Desc is sent in the commit packet.
    */
   void setDescState(int state) throws RemoteException;

   /**
      * Gets a Desc from the MdObject.  Wrapper for
       * getAttribute(ATTRIBUTE_DESC_NAME)
      * @return desc on the MdObject
      */
   String getDesc() throws RemoteException;

   /**
      * Gets the description's max length  from the MdObject.
      * @return desc max length on the MdObject
      */
   int getDescMaxLength() throws RemoteException;

   int getDescState() throws RemoteException;

   int getNameState() throws RemoteException;

   String getRepositoryID() throws RemoteException;

   /**
    * The parameter name fullAssocName is kept as declared. The value passed is what getFQID
    * returns.
    */
   void setFQID(String fullAssocName) throws RemoteException;

   void setFQID(String fullAssocName, int state) throws RemoteException;

   String getId() throws RemoteException;
   void setId(String id) throws RemoteException;

   /**
    * This is the state-carrying counterpart of setId(String). Its parameter is also named
    * fullAssocName.
    */
   void setId(String fullAssocName, int state) throws RemoteException;

   void setIdState(int state) throws RemoteException;
   int getIdState()throws RemoteException;


   /**
    * The Id attribute doc above describes the FQID as the server-assigned primary key.
    */
   String getFQID() throws RemoteException;

   /**
    * The parameter is named metadataobjsubtypename. getCMetadataType returns what was set here.
    */
   void setCMetadataType(String metadataobjsubtypename) throws RemoteException;

   String getCMetadataType() throws RemoteException;
   /**
      * Method to tell if an MdObject is a new one or not.
      * True if the object is new (never been to server) else false
      * @return state of object if new or not
      */
   boolean isNewObject()  throws RemoteException;

   /**
      * Returns the state of the MdObject.  States are used to gager
      * if you need to push updates to the Metadata Server or not.
      *
      * @return state of the object
      */
   int getState() throws RemoteException;

   /**
      * Alters the state of the MdObject.  States are used to gager
      * if you need to push updates to the Metadata Server or not.
      *
      * @param newState new state to set on object
      */
   void setState(int newState) throws RemoteException;

   /**
      * Resets the state in the databaseState, it should not be changed in the State
      */
   void resetState(int newState) throws RemoteException;
   /**
    * resetObject, resetStates and resetState are separate from setState. The resetState doc states
    * that it changes the database state and not the State value.
    */
   void resetObject() throws RemoteException;
   void resetStates() throws RemoteException;


  /**
    * Gets the MetadataStore object out of the object
    *
    * @return the MdStore Object
    */
   MdStore getObjectStore() throws RemoteException;

   /**
    * Sets the MdStore on the object.  This method is
    * used when an MdObject is added to a ChangeList and is created
    * in a different instance of an MdOMRConnection Object (server side).
    *
    * @param store the MdStore to gain a connect to the object
    */
   void setObjectStore(MdStore store) throws RemoteException;


   /**
      * Adds an MdObject to a ChangeList so its changes will be updated
       * to the Metadata Server when a call to "commit" is sent
      * @param obj MdObject to add to the list
      */
   void addElementToChangeList(CMetadata obj) throws RemoteException;

   /**
      * Removes an MdObject from a ChangeList
      * @param obj MdObject to remove from the list
      */
   void removeElementFromChangeList(CMetadata obj) throws RemoteException;

   /**
      * Clears the ChangeList of all MdObjects
      */
   void clearChangeList() throws RemoteException;

   /**
      * Returns the Vector of MdObjects added as needing updating to the Metadata Server
      * @return Vector
      */
   Vector getChangeList() throws RemoteException;

   /**
      * get all the required assns objects of a MdObject
      * @return the required association objects
      */
   Vector getRequiredAssociations() throws RemoteException;

   /**
    * Takes an association name as a String. Spelling must match the association names the object
    * uses.
    */
   boolean isAssociationRequired(String assn)throws RemoteException;

   /**
    * Runs through the full list of Associations performing
    * whatever copy operations are necessary so as to ensure
    * completion
       *
    */
   void initializePredObjects() throws RemoteException;

   /**
    * get all the pred assns objects of a MdObject
    * @return the pred association objects
    */
   Vector getPredAssociations() throws RemoteException;
   /**
    * This is the pred-association counterpart of isAssociationRequired, and it pairs with
    * getPredAssociations.
    */
   boolean isPredAssociation(String assn)throws RemoteException;
}
