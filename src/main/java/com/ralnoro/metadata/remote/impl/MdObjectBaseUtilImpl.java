package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Converter;
import com.ralnoro.metadata.remote.ExternalIdentity;
import com.ralnoro.metadata.remote.MapPool;
import com.ralnoro.metadata.remote.MdEvent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectAttribute;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectListener;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdServerStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Root;

import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

import org.w3c.dom.NamedNodeMap;

/**
* Base class for SAS-derived implementations of the MdObjectBaseUtil interface.
*
* This class provides the base attributes and associations for the SAS Metadata
* Model. The SAS Metadata Model base types define an Object having a set of common attributes:
* Id, Name, Description, etc.
*
* Methods that are not defined by the Root interface are defined here
* in the MdObjectBaseUtil interface.
*
* @see MdFactory
* @see MdObjectBaseUtil
* @see Root
*/

public class MdObjectBaseUtilImpl extends MdObjectBaseImpl
                                  implements MdObjectBaseUtil
{
   protected ArrayList viewList = null;

   /** Handles the list of listeners */
   protected EventListenerList MdObjectlistenerList = new EventListenerList();

   /** This field is for data that is relevant to the local environment only */
   protected Object m_oClientSideOnlyObject;

   /**
    * Import type for change management external identities; 0 unless set.
    */
   protected int m_ChgMgtExtIdtyImportType = 0;

/**
* Define an MdObjectBaseUtilImpl object.
*/
public MdObjectBaseUtilImpl() throws RemoteException
  {
    // Objects built without a type default to "Group".
    this( null, (String)null, "Group");
  }

public MdObjectBaseUtilImpl (String strName) throws RemoteException
  {
    this( strName, (String)null, "Group");
  }

public MdObjectBaseUtilImpl (String strName, String strFQID) throws RemoteException
  {
    this( strName, strFQID, "Group");
  }

/**
* Create a MdObjectBaseUtilImpl object with the given name, ID, and type.
*/
public MdObjectBaseUtilImpl (String strName, String strFQID, String strType) throws RemoteException
  {
    m_strName   = strName;
    m_strFQID    = strFQID;
    m_strType = strType;
  }

  /**
  * Create a MdObjectBaseUtilImpl object with the given attributes.
  *
  * @param strType Object type
  * @param childNodeMap attributes
  */
  public MdObjectBaseUtilImpl( String strType, NamedNodeMap childNodeMap) throws RemoteException
  {

     m_strType = strType;

     // Without an owning store, attributes are read straight from the node map, and a null map
     // leaves name, ID and description unset; with a store, reading goes through the factory's OMI
     // utility.
     if ( m_OwningStore == null )
     {
        if ( childNodeMap == null )
           return;

        if ( childNodeMap.getNamedItem( "Name" ) != null )
        {
          m_strName  = childNodeMap.getNamedItem( "Name" ).getNodeValue();
        }

        if ( childNodeMap.getNamedItem( "Id" ) != null )
        {
          m_strFQID  = childNodeMap.getNamedItem( "Id" ).getNodeValue();
        }

        if ( childNodeMap.getNamedItem( "Desc" ) != null )
        {
          m_strDesc  = childNodeMap.getNamedItem( "Desc" ).getNodeValue();
        }

        if ( childNodeMap.getNamedItem( "MetadataCreated" ) != null )
        {
          m_strMetadataCreated  = childNodeMap.getNamedItem( "MetadataCreated" ).getNodeValue();
        }

        if ( childNodeMap.getNamedItem( "MetadataUpdated" ) != null )
        {
          m_strMetadataUpdated  = childNodeMap.getNamedItem( "MetadataUpdated" ).getNodeValue();
        }

     }
     else
     {
        MdFactory factory = getObjectStore().getFactory();
        MdOMIUtil m_OMIUtil = factory.getOMIUtil();

        m_strName = m_OMIUtil.getAttribute("Name", childNodeMap);
        m_strFQID = m_OMIUtil.getAttribute("Id", childNodeMap);
        m_strDesc = m_OMIUtil.getAttribute("Desc", childNodeMap);
        m_strMetadataCreated = m_OMIUtil.getAttribute("MetadataCreated", childNodeMap);
        m_strMetadataUpdated = m_OMIUtil.getAttribute("MetadataUpdated", childNodeMap);

     }

  }

/**
 * Get the list of attribute names.
 */
public List getAttributeNames() throws RemoteException
{
   // The pooled map may be handed out again once returned, so the key names are copied into a new
   // list first.
   Map attrs = getAttrs();

   // Create a list of key set.
   List names = new ArrayList( attrs.keySet() );

   MapPool.instance();
   MapPool.returnMap( attrs );

   //----------------------------------
   // Return the list of names.
   //----------------------------------
   return names;
}

/**
 * Get the list of association names.
 */
public List getAssociationNames() throws RemoteException
{
   Map assocs = this.getAssocs();

   List names = new ArrayList( assocs.keySet() );

   MapPool.instance();
   MapPool.returnMap( assocs );

   //----------------------------------
   // Return the list of names.
   //----------------------------------
   return names;
}

/**
 * Get the attribute values.
 *
 * @return containing the attribute values
 */
public Map getAttrs() throws RemoteException
{
   // Every map taken from the pool here is handed to the caller, who is expected to give it back
   // through returnMap when done.
   MapPool.instance();
   Map attribute_map = MapPool.getMap();

   //----------------------------------
   //add all the base object attrs to
   //  the attribute list
   //----------------------------------
   attribute_map.put ("Name", m_strName);
   attribute_map.put( "Desc", m_strDesc);
   attribute_map.put( "Id",   m_strFQID);
   attribute_map.put( "MetadataCreated", m_strMetadataCreated );
   attribute_map.put( "MetadataUpdated", m_strMetadataUpdated );

   // Return the map of attributes.
   return attribute_map;
}

/**
 * Set the attribute values from a map of attribute names to MdObjectAttribute.
 */
public void setAttrs(Map attrMap) throws RemoteException
{
 // Only keys present with a non-null value are applied, each with its own state; values must be
 // MdObjectAttribute or the cast fails.
 MdObjectAttribute name = (MdObjectAttribute) attrMap.get("Name");
 if (name != null)
 setName( name.getAttributeValue() , name.getAttributeState());
 
 MdObjectAttribute desc = (MdObjectAttribute)attrMap.get( "Desc" );
 if (desc != null)
 setDesc( desc.getAttributeValue() , desc.getAttributeState());
 
 MdObjectAttribute id = (MdObjectAttribute)attrMap.get( "Id" );
 if (id != null)
 setId( id.getAttributeValue() , id.getAttributeState());
 
 MdObjectAttribute created = (MdObjectAttribute)attrMap.get( "MetadataCreated" );
 if (created != null)
 setMetadataCreated( created.getAttributeValue() , created.getAttributeState());
 
 MdObjectAttribute updated = (MdObjectAttribute)attrMap.get( "MetadataUpdated" );
 if (updated != null)
 setMetadataUpdated( updated.getAttributeValue() , updated.getAttributeState());


}

/**
 * Get the attribute values whose state has been modified.
 *
 * @return containing the attribute values
 */
public Map getUpdatedAttrs() throws RemoteException
{
        MapPool.instance();
        Map attribute_map = MapPool.getMap();

        //----------------------------------
        //add the modified base object attrs
        //  to the attribute list
        //----------------------------------
        if ( m_strNameState == 1 )
          attribute_map.put ("Name", m_strName);

        if (m_strDescState == 1 )
          attribute_map.put( "Desc", m_strDesc);

        // Return the map of attributes.
        return attribute_map;
}

/** getAttrsStates()
*   Returns a Map of String & Integers;
*    where ATTRIBUTE NAME is the key and the STATE for that
*  attribute is the value.
*/
public Map getAttrsStates() throws RemoteException
{
        MapPool.instance();
        Map attribute_map = MapPool.getMap();

        //----------------------------------
        //add all the base object attrs to
        //  the attribute list
        //----------------------------------
        attribute_map.put("Name",   Converter.toInteger(m_strNameState));
        attribute_map.put("Desc",   Converter.toInteger(m_strDescState));
        // Id always reports state 2, so its low bit is clear and it never counts as modified in
        // attributesModified or attributeModified (2 & 1 = 0, while 1 & 1 = 1 and 3 & 1 = 1).
        attribute_map.put("Id",   Converter.toInteger(2));
        attribute_map.put("MetadataCreated",  Converter.toInteger(m_strMetadataCreatedState));
        attribute_map.put("MetadataUpdated",  Converter.toInteger(m_strMetadataUpdatedState));

        // Return the map of attributes.
        return attribute_map;
}

/**
* Set the association list.
*/
public void setMdObjectAssociation (AssociationList inList) throws RemoteException
{
  // Does nothing in the base class
}

/**
* Get the association list for the given name.
*/
public AssociationList getMdObjectAssociation (String associationName) throws RemoteException, MdException
{
  // The base class has no associations
  return null;
}

/**
 * Get the association values
 *
 * @return the association values
 */
public Map getAssocs() throws RemoteException
{
   MapPool.instance();
   return MapPool.getMap();
}

/**
 * Get the populated association values
 *
 * @return the populated association values
 */
public Map getPopulatedAssocs() throws RemoteException
{
   MapPool.instance();
   return MapPool.getMap();
}


/**
 * Get the association values that are checked for modifications
 *
 * @return the association values
 */
public Map getAssocsWA() throws RemoteException
{
   MapPool.instance();
   return MapPool.getMap();
}

/**
* Question whether the object was fetched from the metadata server
*
* @return true if fetched, false otherwise
*/
public boolean isFetched() throws RemoteException
{
  // Get the change state of the object
  String strChangeState = ((Root) this).getChangeState();

  // If it contains the word Fetch in it,
  //   then it has been fetched
  if (strChangeState.indexOf("Fetch") > -1)
    return true;
  else
    return false;
}

/**
* Question whether the object is a change management new object
*
* @return true if it is a new object, false otherwise
*/
public boolean isChgMgtNewObject() throws RemoteException
{
  // Get the change state of the object
  String strChangeState = ((Root) this).getChangeState();

  // If it contains the word New in it,
  //   then it is a new object
  if (strChangeState.indexOf("New") > -1)
    return true;
  else
    return false;
}

/**
* Set the import type for change management external identities.
*
* @param type the import type; 0 by default
*/
public void setChgMgtExternalIdentityImportType(int type) throws RemoteException
{
  m_ChgMgtExtIdtyImportType = type;
}

/**
* Accessor method for change management external identities.
*
* @see #setChgMgtExternalIdentityImportType
* @return m_ChgMgtExtIdtyImportType
*/
public int getChgMgtExternalIdentityImportType() throws RemoteException
{
  return this.m_ChgMgtExtIdtyImportType;
}

public void addMdObjectListener( MdObjectListener l ) throws RemoteException
  {
    // The listener list is set to null by dispose, so add, remove and fire must not be called
    // after dispose.
    MdObjectlistenerList.add( MdObjectListener.class, l );
  }

public void removeMdObjectListener( MdObjectListener l ) throws RemoteException
  {
    MdObjectlistenerList.remove( MdObjectListener.class, l );
  }

public void fireMdObjectModified( MdEvent e ) throws RemoteException
  {
    Object[] listeners = MdObjectlistenerList.getListenerList();
    // EventListenerList keeps [class, listener] pairs in one flat array, so the loop steps by 2
    // from the last pair and notifies the most recently added listener first.
    for ( int i=listeners.length-2; i>=0; i-=2 )
    {
      if ( listeners[i]==MdObjectListener.class )
      {
        ( (MdObjectListener)listeners[i+1] ).MdObjectModified( e );
      }
    }
  }

/**
* Get the change management state of the object.
*
* @return 0 if Normal, 1 if Checked out, 2 if Fetched and 3 if New Object
*/
public int getChangeManagementState() throws RemoteException
{
  // Get the change state of the object
  String strChangeState = ((Root) this).getChangeState();

  // If it contains the word New in it,
  //   then it is a new object
  if (strChangeState.indexOf("New") > -1)
    return 3;
  else if ((strChangeState.length() == 0 && ((Root) this).getLockedBy().indexOf(".") > -1) ||
            strChangeState.indexOf("Checkout") > -1)
    return 1;
  else if (strChangeState.indexOf("Fetch") > -1)
    return 2;
  else
    return 0;
}




public ArrayList getViewList() throws RemoteException
{
    // With no owning store a new empty list is returned on each call, so anything added to it is
    // not kept.
    if ( m_OwningStore == null )
    {
        return new ArrayList();
    }
    else if ( m_OwningStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE )
    {
        // A store of type 1 whose own owning store is also type 1 hands back the view list of the
        // object with the same FQID there, so both copies share one list; if that object is
        // missing, the local list is used.
        MdStore store = m_OwningStore.getOwningStore();
        if ( store != null && store.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE )
        {
            CMetadata mainObject = store.getObject( getFQID());
            if ( mainObject != null )
              return mainObject.getViewList();
        }
    }

    // Created lazily so objects that never use views carry no list.
    if ( viewList == null )
       viewList = new ArrayList();
    return viewList;
}

/**
* Function to perform a lookup on the associated objects for a given association.
*
* @param strAssociation - name of the association
* @return an AssociationList of objects
*/
public AssociationList getAssociatedObjects( String strAssociation )
    throws MdException, RemoteException
{
      AssociationList returnValue = null;
      // The owning store is dereferenced here, before the null check further down, so this
      // overload needs a store; an FQID containing '$' is treated as a temporary ID and is
      // answered only from the locally populated associations, never from the server.
      boolean goToServer = m_OwningStore.isGoToServerForMetadata();

      if ( m_strFQID.indexOf('$') != -1 )
      {
         Map assns = getPopulatedAssocs();
         AssociationList assn = ( (AssociationList)assns.get( strAssociation ) );
         if ( assn == null )
         {
            returnValue = new AssociationList( strAssociation, m_OwningStore.getFactory().isRemoteEnvironment() );
         }
         else
            returnValue = assn;

         // Only the map goes back to the pool; the AssociationList taken from it is still returned
         // to the caller.
         MapPool.instance();
         MapPool.returnMap( assns );
         assns = null;
      }
      else
      {
         // When the store is not set to go to the server and this association is not populated
         // locally, the flag is switched on for this one lookup so the OMI call fetches it; the
         // original false value is put back afterwards, and a flag that was already true is left
         // untouched.
         if ( goToServer == false )
         {
             Map assns = getPopulatedAssocs();
             AssociationList assn = ( (AssociationList)assns.get( strAssociation ) );
             if ( assn == null )
             {
                m_OwningStore.getFactory().getUtil().printOutputln("DEBUG NOTE: Unsetting Flag for GoToServer for Association: " + strAssociation);
                m_OwningStore.setGoToServerForMetadata( true );
             }
             MapPool.instance();
             MapPool.returnMap( assns );
             assns = null;
         }
         if ( m_OwningStore != null )
         {
            MdFactory myFactory = m_OwningStore.getFactory();
            MdOMIUtil myOMIUtil = myFactory.getOMIUtil();
            returnValue = myOMIUtil.getAssociatedObjects( (CMetadata)this, strAssociation, "" );
         }
         if ( goToServer == false )
             m_OwningStore.setGoToServerForMetadata( goToServer );

      }

      return returnValue;

}

/**
* Function to perform a lookup on the associated objects on a given association.
* The extra parameters are only used to build an empty list for objects with a temporary ID.
*
* @param associationType - Association type
* @param strAssociation - name of the association
* @param isPredAssoc - is a predefined association
* @param properties - properties for the filter
* @param parentObj - parent object
* @return an AssociationList of objects
*/
public AssociationList getAssociatedObjects( String associationType, String strAssociation, boolean isPredAssoc, String properties, CMetadata parentObj )
    throws MdException, RemoteException
{
      AssociationList returnValue = null;

      // The extra arguments are used only to build the empty list for a temporary ID; the server
      // path ignores them and passes an empty template.
      if ( m_strFQID.indexOf('$') != -1 )
      {
         Map assns = getPopulatedAssocs();
         AssociationList assn = ( (AssociationList)assns.get( strAssociation ) );
         if ( assn == null )
         {
            returnValue = new AssociationList( associationType, strAssociation, isPredAssoc, properties, parentObj );
         }
         else
            returnValue = assn;

         MapPool.instance();
         MapPool.returnMap( assns );
         assns = null;
      }
      else
      {
         boolean goToServer = m_OwningStore.isGoToServerForMetadata();
         if ( goToServer == false )
         {
             Map assns = getPopulatedAssocs();
             AssociationList assn = ( (AssociationList)assns.get( strAssociation ) );
             if ( assn == null )
             {
                m_OwningStore.getFactory().getUtil().printOutputln("DEBUG NOTE: Unsetting Flag for GoToServer for Association: " + strAssociation);
                m_OwningStore.setGoToServerForMetadata( true );
             }
             MapPool.instance();
             MapPool.returnMap( assns );
             assns = null;
         }

         if ( m_OwningStore != null )
         {
            MdFactory myFactory = m_OwningStore.getFactory();
            MdOMIUtil myOMIUtil = myFactory.getOMIUtil();
            returnValue = myOMIUtil.getAssociatedObjects( (CMetadata)this, strAssociation, "" );
         }

         if ( goToServer == false )
         {
             m_OwningStore.setGoToServerForMetadata( goToServer );
         }
      }

      return returnValue;

}

/**
* Function to perform a lookup on the associated objects for a given association using a given template.
*
* @param strAssociation - name of the association
* @param strTemplate - metadata template passed to the OMI lookup
* @return an AssociationList of objects
*/
public AssociationList getAssociatedObjects( String strAssociation, String strTemplate )
    throws MdException, RemoteException
{
        AssociationList returnValue = null;

        // Same flow as the single-argument lookup, with the template passed through to the OMI
        // call.
        if ( m_strFQID.indexOf('$') != -1 )
        {
           Map assns = getPopulatedAssocs();
           AssociationList assn = ( (AssociationList)assns.get( strAssociation ) );
           if ( assn == null )
           {
              returnValue = new AssociationList( strAssociation, m_OwningStore.getFactory().isRemoteEnvironment() );
           }
           else
              returnValue = assn;

           MapPool.instance();
           MapPool.returnMap( assns );
           assns = null;
        }
        else
        {
             boolean goToServer = m_OwningStore.isGoToServerForMetadata();
             if ( goToServer == false )
             {
                 Map assns = getPopulatedAssocs();
                 AssociationList assn = ( (AssociationList)assns.get( strAssociation ) );
                 if ( assn == null )
                 {
                    m_OwningStore.getFactory().getUtil().printOutputln("DEBUG NOTE: Unsetting Flag for GoToServer for Association: " + strAssociation);
                     m_OwningStore.setGoToServerForMetadata( true );
                 }
                 MapPool.instance();
                 MapPool.returnMap( assns );
                 assns = null;
             }
             if ( m_OwningStore != null )
             {
                MdFactory myFactory = m_OwningStore.getFactory();
                MdOMIUtil myOMIUtil = myFactory.getOMIUtil();
                returnValue =
                  myOMIUtil.getAssociatedObjects( (CMetadata)this, strAssociation, strTemplate );
             }
             if ( goToServer == false )
             {
                 m_OwningStore.setGoToServerForMetadata( goToServer );
             }
        }
        return returnValue;
}

/**
* Delete this object from the store in which it was instantiated.
*
* @return true if the object was deleted
*/
public boolean delete() throws RemoteException
    {
      if (m_OwningStore != null)
      {
         // Store type 1 removes the object locally and reports false if that fails; store type 0
         // leaves the result to the server store; any other type, or no store, gives false.
         if (m_OwningStore.getStoreType() ==  MdStore.MDSTORETYPE_OBJECTSTORE)
         {
            try
            {
              ((MdObjectStore)m_OwningStore).removeObjectFromStore( (CMetadata)this, null );
              return true;
            }
            catch( MdException mex )
            {
              // If an error occurs, then it cannot be deleted
              return false;
            }
         }
         else if (m_OwningStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE)
         {
            return ((MdServerStore)m_OwningStore).deleteObject((CMetadata)this);
         }
      }

      return false;
    }

/**
* Clean up the resources used by the object.
*/
public void dispose() throws RemoteException
    {
        // After dispose the object's fields are null, so it must not be used again.
        MdObjectlistenerList = null;

        if (requiredObjects != null && requiredObjects.size() > 0)
        {
           requiredObjects.clear();
        }
        requiredObjects = null;

        if (predObjects != null && predObjects.size() > 0)
        {
           predObjects.clear();
        }
        predObjects = null;

        if (viewList != null && viewList.size() > 0)
        {
           viewList.clear();
        }
        viewList = null;

        m_strName = null;
        m_strFQID = null;
        m_strDesc = null;
        m_strType = null;
        m_oClientSideOnlyObject = null;

        // unbind the object from the RMI layer.
        if ( ( m_OwningStore != null )
          && ( m_OwningStore.getFactory() != null )
          && ( m_OwningStore.getFactory().isRemoteEnvironment() ) )

        {
           try
           {
              // Forced unexport goes ahead even if remote calls are still in progress.
              UnicastRemoteObject.unexportObject(this, true);
           }
           catch ( NoSuchObjectException nsoe )
           {
              // Do Nothing: not exported.
           }
        }
        m_OwningStore = null;
    }

/**
 * Touches the metadata object and marks it as new.
 * If the name attribute is in the fetched state and no attribute
 * has been modified, the name is marked as new and the object is
 * added to the change list. Otherwise this function does nothing.
 */
public void touch() throws RemoteException
{
     // Runs only while Name is in state 2 and no attribute has its low bit set; after this Name is
     // in state 1, so a second touch does nothing until the state is reset.
     if ( ( m_strNameState == 2 ) && !attributesModified() )
     {
         m_strNameState = 1;
         addElementToChangeList((CMetadata)this);
     }
}

/**
 * Indicates whether the metadata object has any updated/new attributes.
 */
public boolean objectModified() throws RemoteException
{
   //-----------------------------
   //Check any attribute values
   //-----------------------------
   Iterator iter = getAttrs().keySet().iterator();
   while ( iter.hasNext() )
   {
      if (attributeModified( (String)iter.next() ))
         return true;
   }

   //-----------------------------
   //Check any association values
   //-----------------------------
   Map assns = getAssocsWA();

   Iterator iter2 = assns.keySet().iterator();
   String assnName = null;
   AssociationList iterlist = null;
   int listState;

   while ( iter2.hasNext() )
   {
      assnName = (String)iter2.next();
      iterlist = (AssociationList)assns.get( assnName );

      // iterlist can be null if the association is populated but not built.
      if (iterlist != null)
      {
        // States 0 and 1 count as unchanged for an association list; any other state marks the
        // object as modified.
        listState = iterlist.getState();
        if ( listState != 0 && listState != 1 )
          return true;
      }
    }

   MapPool.instance();
   MapPool.returnMap( assns );

   return false;
}

/**
 * Indicates whether any attributes have been modified.
 * This is used by the MdObjectBaseUtilImpl.touch() method.
 */
protected boolean attributesModified() throws RemoteException
{
   boolean modified = false;

   Map attributeStates = getAttrsStates();

   Iterator iter = attributeStates.entrySet().iterator();
   while ( iter.hasNext() )
   {
      Map.Entry entry = (Map.Entry)iter.next();
      Integer state = (Integer)entry.getValue();
      if ( state != null )
      {
         // Only the low bit of a state marks a change, so states 1 and 3 count and 0 and 2 do not;
         // null states are skipped.
         if ( ( state.intValue() & 1 ) > 0 )
         {
            modified = true;
            break;
         }
      }
   }

   MapPool.instance();
   MapPool.returnMap( attributeStates );

   return modified;
}

/**
 * Indicates whether the named attribute has been modified.
 */
protected boolean attributeModified( String attributeName )
    throws RemoteException
{
   int state = 0;
   Map attributeStates = getAttrsStates();

   Integer statevar = (Integer)attributeStates.get( attributeName );
   if ( statevar != null )
     state = statevar.intValue();

   MapPool.instance();
   MapPool.returnMap( attributeStates );

   if ( ( state & 1 ) > 0 )
      return true;
   else
      return false;
}

/**
 * Changes the attribute state to fetched by calling the
 * matching set...State method through reflection.
 */
protected void setAttributeState( String attributeName )
    throws RemoteException
{
   try
   {
      // Build the name of the state setter.
      StringBuffer strTemp =  null;

      // Builds the setter name, e.g. "Name" gives "setNameState", which is looked up among public
      // methods taking an int.
      strTemp = new StringBuffer("set");
      strTemp.append( attributeName );
      strTemp.append( "State" );

      // The state passed is 2, the value this class treats as fetched; reflection unboxes the
      // Integer to the int parameter.
      Object[] args =
           {
              Converter.toInteger( 2 )
           };

      // Get the set attribute state method.
      Class[] classes = { int.class };

      Class theClass = this.getClass();
      Method method  = null;

      method = theClass.getMethod( strTemp.toString(), classes );

      //it could be that the object does not have the state setter...
      //don't throw an error.. catch and move on.
      method.invoke( this, args );

   }
   catch(Exception e)
   {
       // A missing setter or a failed call is printed and ignored, leaving the attribute state as
       // it was.
       e.printStackTrace();
   }
}

/**
 * Updates all associations to this object to change the ID
 * @param oldID the current id of this object
 * @param newID the new value to use in place of oldID for the IDs
 */
public void updateAssnsIds( String oldID, String newID )
    throws RemoteException
{
    // Only associations that are already populated are rewritten; unpopulated ones are not loaded
    // for this.
    Map assns = getPopulatedAssocs();
    Iterator iter = assns.entrySet().iterator();
    while ( iter.hasNext() )
    {
        Map.Entry entry = (Map.Entry)iter.next();
        AssociationList list = (AssociationList)entry.getValue();
        if ( list != null )
        {
            list.updateObjectID( oldID, newID );
        }
    }
    MapPool.instance();
    MapPool.returnMap( assns );
}

    /**
    * getter method
    *
    * @return the object handle containing all local-server-only data
    */
    public Object getClientSideOnlyObject() throws RemoteException
    {
      return m_oClientSideOnlyObject;
    }

    /**
    * setter method
    */
    public void setClientSideOnlyObject(Object oObject) throws RemoteException
    {
      m_oClientSideOnlyObject = oObject;
    }


/**
* Question whether the object is locked
*
* @return true if locked, false otherwise
*/
public boolean isLocked() throws RemoteException
{
  // Get the locked by value of the object
  String strChangeState = ((Root) this).getLockedBy();

  // If it contains a period, then the object is locked, otherwise it is not locked.
  if (strChangeState.indexOf(".") > -1)
    return true;
  else
    return false;
}

/**
* Question whether the object is checked out
*
* @return true if checked out, false otherwise
*/
public boolean isCheckedOut() throws RemoteException
{
  // Get the change state of the object
  String strChangeState = ((Root) this).getChangeState();

  // If the object has a change state and is locked,
  // or if the object is in a checked state,
  // then this object is CheckedOut
  if ( (strChangeState.length() > 0 && ((Root) this).getLockedBy().indexOf(".") > -1) ||
        strChangeState.indexOf("Check") > -1)
    return true;
  else
    return false;
}

/**
* Set the identifier of the change management external identities with a
* temporary ID to the given target repository.
*/
public void setChangeManagementTargetRepository(String targetRepos) throws RemoteException
{
    // A null target repository leaves every identity unchanged.
    if (targetRepos == null)
    {
        return;
    }

    if ( this instanceof Root)
    {
        // Update the identifier of the external identities.
        try
        {
            AssociationList externals = ((Root)this).getExternalIdentities(false);
            for (int i = 0; i < externals.size(); i++)
            {
                ExternalIdentity ident = (ExternalIdentity)externals.get(i);
                if (ident != null)
                {
                    // Only identities with a temporary ID (containing '$') in the "OMR Change
                    // Management" context get the new identifier.
                    if ( ident.getFQID().indexOf('$') > -1 && ident.getContext().equals("OMR Change Management"))
                    {
                        ident.setIdentifier(targetRepos);
                    }
                }
            }
        }
        catch (MdException e)
        {
            // An MdException stops the loop, so identities after the failing one are not updated.
            e.printStackTrace();
        }
    }
}
}
