package com.ralnoro.metadata.remote;

import com.ralnoro.meta.SASOMI.IOMI;

import java.io.InputStream;
import java.io.Serializable;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParserFactory;

import org.omg.CORBA.StringHolder;

/**
 * Utility class to help with metadata updates and util methods.
 *
 */

public class MdOMIWrapperImpl implements MdOMIWrapper, Serializable {

    /** factory this wrapper works for **/
    protected MdFactory m_factory = null;
    /** SAX parser factory used by the handlers **/
    private SAXParserFactory m_parserFactory = null;
    /** Pattern for finding id attribute */
    public static final Pattern m_idPattern = Pattern.compile("(?:Id)=\"([0-9a-zA-Z.$]+)\"");

    /** Pattern for finding deleted objects / no deleted objects */
    protected static final Pattern m_delObjectsPattern = Pattern.compile("<DeletedObjects/>");
    
    /**
     * The private updateObjectIds uses this tag to cut the client XML at this point before
     * collecting ids.
     */
    private static final String UPDATE_METADATA_TAG = "<UpdateMetadata>";	

	
	
	
	//--------------------------------------------------------------------
	/**
		Constructor, sets handle to reference MdFactory.
		
		@param inFactory
					MdFactory to reference
  	 @throws RemoteException
  	 			 
	*/	
	
	public MdOMIWrapperImpl (MdFactory inFactory) throws RemoteException 
	{		
		m_factory = inFactory;
		m_parserFactory = SAXParserFactory.newInstance();
		m_parserFactory.setNamespaceAware(false);
		m_parserFactory.setValidating(false);
		// do not resolve external entities in the parsed XML
		try {
			// Features a parser does not recognise throw, and are ignored so the factory stays
			// usable.
			m_parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// feature not supported by this parser
		}
		// Export happens only in a remote environment. dispose() undoes it under the same test.
		if ( m_factory.isRemoteEnvironment() )
			UnicastRemoteObject.exportObject(this, 0);
	}			
		
	//------------------------------------------------------------
	/**
		Gets a list of the root level types for the Foundation Repository.
		<PRE>
		<Types>
		<Type>Account</Type>
		<Type>Attribute</Type>
		<Type>CatalogDescription</Type>
		<Type>Contact</Type>
		</Types>
		</PRE>
		@param connectionHandle
					OMI connection to the server.
		@param nameList
					List of strType entries (getType()Name)
		@param descList
					List of strDescription values (GetTypeDescription())
		@throws MdException
		@throws RemoteException
	*/

   public void getTypes(IOMI connectionHandle, List nameList, List descList) throws MdException, RemoteException {
      MdGetTypesHandler myHandler = null;
      StringHolder outXML = new StringHolder();
      StringBuffer inputXML = new StringBuffer(67);
      inputXML.append("<GetTypes><Types/>");
      // This string is only logged. The call below passes the namespace, flags 0 and empty options
      // directly.
      inputXML.append("<NS>" + m_factory.getOMIUtil().getNamespace() + "</NS>");
      inputXML.append("<Flags>0</Flags>");
      inputXML.append("<Options/></GetTypes>");
      m_factory.getUtil().printLoglnClient(inputXML.toString());

      long t0=0, t1=0;
      if (m_factory.getInstance().getPerf())
         t0 = System.currentTimeMillis();
      try {
         connectionHandle.GetTypes(outXML, m_factory.getOMIUtil().getNamespace(), 0, "");
         if (m_factory.getInstance().getPerf())
         {
            t1 = System.currentTimeMillis();
            m_factory.getUtil().printPerfln(
									Thread.currentThread().getName()
									+"," +"GetTypes"
									+"," +DecimalFormat.getInstance().format((t1-t0)/1000.0));
         }

         String strXML = outXML.value;
         m_factory.getUtil().printLoglnServer(strXML);

         // The handler receives the caller's nameList and descList, and the results come back
         // through those lists.
         myHandler = new MdGetTypesHandler(nameList, descList, m_parserFactory);
         myHandler.parseXML(strXML);

         nameList = myHandler.getObjectTypes();
         descList = myHandler.getObjectDescriptions();
      }catch (Exception e) {
         throw new MdException(e);
      }finally{
         if (myHandler != null)
            myHandler.dispose();
      }
  	}

	 public int updateMetadata(String inXML, int iFlags) throws MdException, RemoteException {      
		  
		 StringHolder outXML = new org.omg.CORBA.StringHolder();      

		 // 0x10000000 (268435456) is always present in the flags sent, whatever the caller passed.
		 if ((iFlags & 0x10000000) == 0) { // always force this flag on if the caller did not set it
			 iFlags |= 0x10000000;
		 }

		 int rc = 0;

		 m_factory.getUtil().printLoglnClient(inXML);

		 long t0=System.currentTimeMillis();
		 try{	
			 //Call the update
			 rc = m_factory.getConnection().getCMRHandle().UpdateMetadata(inXML, outXML, m_factory.getOMIUtil().getNamespace(), iFlags, "");       
			 // A non-zero rc is only printed and is returned to the caller. The reply XML is
			 // logged but not parsed, so ids and the stores are not updated here.
			 if (rc!=0)
				 m_factory.getUtil().printOutputln("Bad Update! rc = " + rc);

		 }	catch (Exception e) {
			 throw new MdException(e);	
		 }

		 long t1 = System.currentTimeMillis();
		 // Unlike the other calls, this timing line is printed whether or not perf output is
		 // enabled.
		 m_factory.getUtil().printPerfln(
				 Thread.currentThread().getName()
				 +"," +"UpdateMetadata"
				 +"," +DecimalFormat.getInstance().format((t1-t0)/1000.0));

		 String outXMLString = null;
		 outXMLString = outXML.value;
		 m_factory.getUtil().printLoglnServer(outXMLString);
		 return rc;

	}
	 
	 
	
    //-----------------------------------------------------------------    
    /**
    		Gets the instances of an objects asscociation, forcing a trip to the server.  If the server
    		 returns nothing for the association, an empty association list is created and set on the object.
 		 */
    public AssociationList getAssociatedObjects(CMetadata object, String strAssociation, String strTemplate, boolean doNotOverrideAssocs) throws MdException, RemoteException {
        List inXMLComplex = new ArrayList(1);
        inXMLComplex.add(strAssociation);
        // The base options are 2056. When a template is given, OR-ing in 4 gives 2060. An empty
        // template string leaves 2056.
        int options = 2056;
        if ( strTemplate != null && strTemplate.length() > 0 )
            options = options | 4;
        List attributes = null;
        if ( m_factory.getDebug() && object != null ) {
            m_factory.getUtil().printOutputln("DEBUG NOTE: GetAssociatedObjects going to the server for association "   + strAssociation + " (Object Type: " + object.getCMetadataType() + ")");
        }

        // new objects (temporary '$' ids) or objects whose store does not go to the server are answered locally
        if ( ( object == null || object.getFQID().indexOf('$') > -1 ) ||
           ( object.getObjectStore() != null && !object.getObjectStore().isGoToServerForMetadata() ) ) {
            // Temporary '$' ids and local-only stores are answered from the object itself, without
            // a server call.
            m_factory.getUtil().printOutputln(m_factory.getBundle().getString("MetadataUtil.getMetadataAllDepthsNotToServer.txt"));
            return object == null ? null : object.getMdObjectAssociation(strAssociation);
        }

        // otherwise go to the server and get the information
        String inXML = m_factory.getOMIUtil().createGetXMLString(object.getCMetadataType(), object.getFQID(), attributes, inXMLComplex);
        String outXMLString = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), inXML, options, strTemplate);
        // need to have an object to place this information into, if it is missing create a temporary object....
        // for the object store it will not be flagged as inserted!
        if ( object.getObjectStore() == null ) {
            object = m_factory.createComplexMetadataObjectServerStoreOnly(object.getName(), object.getCMetadataType(), object.getFQID());
        }
        // process the returned XML  String
        MdGetObjectHandler myHandler = null;
        AssociationList associatedObjectList = null;
        try {
            myHandler = new MdGetObjectHandler(object.getObjectStore(), m_parserFactory);
            if ( !doNotOverrideAssocs ) {
                myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
            }
            myHandler.parseXML(outXMLString);
            // After parsing, getRootLevelCreatedObjects must hold at least one object. An empty
            // result makes get(0) throw IndexOutOfBoundsException, which reaches the caller as an
            // MdException.
            if ( object.getObjectStore().getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE ) {
                object.resetObject(); // this should not be touched....
            }
            // this should be the same object that is passed in because resetObject() reuses the current object, but in case it changes
            object = (CMetadata)(myHandler.getRootLevelCreatedObjects().get(0));
            // if association had something retured then it will be set as metadata by the parser, it if has nothing then we
            // need to create a new instance....
            Pattern assocPattern = Pattern.compile("<" + strAssociation + ">");
            // This is a plain text search for the opening tag. A self-closing <Notes/> does not
            // match "<Notes>", so that case falls to the else branch and gets a new empty list.
            Matcher m = assocPattern.matcher(outXMLString);
            if ( m.find() ) {
                associatedObjectList = object.getMdObjectAssociation(strAssociation);
                // The list is marked with state 1 only when the store reads from the server. The
                // empty list built below is always marked.
                if ( object.getObjectStore().isGoToServerForMetadata() ) {
                    associatedObjectList.setState(1);
                }
            }
            else {  // OK, nothing was returned but no error either so we need to create an empty association instance to pass back                    
                // The new empty list replaces whatever association was on the object, so later
                // reads of this association find an empty list rather than nothing.
                associatedObjectList = new AssociationList(strAssociation, m_factory.isRemoteEnvironment());
                associatedObjectList.setState(1);
                object.setMdObjectAssociation(associatedObjectList);
            }
        }catch (MdException me) {
            throw me;
        }catch (RemoteException re) {
            throw re;
        }catch (Exception e) {
            throw new MdException(e);
        }finally{
            if (myHandler != null)
                myHandler.dispose();
        }
        return associatedObjectList;
    }
    
   
    
    //-----------------------------------------------------------------    
    /**
    		Gets the all the depths of an object from the server forcing a trip to the server, takes the information returned 
    		 and places it into the specified store.  If no store is given, the factory's store is used.
    */
    public CMetadata getMetadataAllDepths(MdStore inStore, String strType, String strFQID, List inSimpleAttr, List inComplexObject, String strTemplate, int iOptions, boolean doNotOverrideAssocs, boolean doNotOverrideAttrs) throws MdException, RemoteException {
        if ( inStore == null )
            inStore = m_factory.getStore();
        MdGetObjectHandler myHandler = null;
        CMetadata object = null; // return value from store
        try {
            String inXML;
            inXML = m_factory.getOMIUtil().createGetXMLString(strType, strFQID, inSimpleAttr, inComplexObject);
            String returnXML = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), inXML, iOptions, strTemplate);
            myHandler = new MdGetObjectHandler(inStore, m_parserFactory);
            // Each override flag is set when its doNot argument is false. With both arguments
            // true, locally set values survive the parse.
            if ( !doNotOverrideAssocs ) {
                myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
            }
            if ( !doNotOverrideAttrs ) {
                myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES); // override local attributes when dealing with the server
            }
            myHandler.parseXML(returnXML);

            // now get pointer to the object we want
            if ( inStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE ) {
                object = inStore.getObject(strFQID);
            }
            else {
                // Any store type other than 1 is cast to MdServerStoreImpl. Any other
                // implementation fails with ClassCastException, which is rethrown as an
                // MdException.
                object = ((MdServerStoreImpl)inStore).getObjectFromServerStoreOnly(strFQID);
            }
            // need to refresh the state of the object for nice operation....
            if ( inStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE ) {
                // Store type 0 is reset after parsing, the same as in getAssociatedObjects.
                object.resetObject(); // this should not be touched....
            }
        }catch (MdException me) {
            throw me;
        }catch (RemoteException re) {
            throw re;
        }catch (Exception e) {
            throw new MdException(e);
        }finally{
            if (myHandler != null)
                myHandler.dispose();
        }
        return object;
    }
    
    
    //-----------------------------------------------------------------    
    /**
    		Gets the all the depths of an object from the server forcing a trip to the server, takes the information returned 
    		 and places it into the object's store.
 		*/
    public CMetadata getMetadataAllDepths(CMetadata object, List inSimpleAttr, List inComplexObject, String strTemplate, int iOptions, boolean doNotOverrideAssocs) throws MdException, RemoteException {
        // new objects (temporary '$' ids) or objects whose store does not go to the server are returned unchanged
        if ( ( object == null || object.getFQID().indexOf('$') > -1 ) || !object.getObjectStore().isGoToServerForMetadata() ) {
            // Null, '$' ids and local-only stores return the argument unchanged, without a server
            // call.
            m_factory.getUtil().printOutputln(m_factory.getBundle().getString("MdOMIUtil.getMetadataAllDepthsNotToServer.txt"));
            return object;
        }
        MdGetObjectHandler myHandler = null;
        try {
            String inXML;
            inXML = m_factory.getOMIUtil().createGetXMLString(object.getCMetadataType(), object.getFQID(), inSimpleAttr, inComplexObject);
            String returnXML = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), inXML, iOptions, strTemplate);
            // Only the association override is ever set here. Locally set attributes on the object
            // are never overwritten by this call.
            myHandler = new MdGetObjectHandler(object.getObjectStore(), m_parserFactory);
            if ( !doNotOverrideAssocs ) {
                myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
            }
            myHandler.parseXML(returnXML);
        }catch (MdException me) {
            throw me;
        }catch (RemoteException re) {
            throw re;
        }catch (Exception e) {
            throw new MdException(e);
        }finally{
            if (myHandler != null)
                myHandler.dispose();
        }
        // The same reference that was passed in is returned. The parse updates objects inside the
        // object's store.
        return object;
    }

   //-----------------------------------------------------------------    
    /**
     		Gets the information for a Map of Map including
     		<UL>Type, FQID or Uri and Attribute/Association names</UL> 
     		<P>A trip is made to the server.</P>
			@param connectionHandle
						omi connection
			@param store
						the store
			@param objectMap
						map of map to get
			@param template
						template information, may be null
			@param flags
						OMI GetMetadata flags
			@param doNotOverrideAssocs
						true to not override setting of an association
			@param doNotOverrideAttrs
						true to not override setting of an attribute
			@throws MdException

	*/
	  	
	public List getMetadata(IOMI connectionHandle, MdStore store, Map objectMap, String template, int flags, boolean doNotOverrideAssocs, boolean doNotOverrideAttrs) throws MdException, RemoteException {
   		
	  	MdGetObjectHandler	myHandler = null;

	  	try {			
				
				if (store == null)
					store = m_factory.getStore();

	    		// need to see if anything from this GetObject should be done or whether we have all the information needed in the store...
	    		if ( objectMap == null  ||
	    				objectMap.size() == 0 ||
			          !store.isGoToServerForMetadata() ) {
	    			// A null or empty map, or a store that does not go to the server, gives a new
	    			// empty list and no server call.
	    			m_factory.getUtil().printOutputln("Debug Note: getMetadata not going to server...");
	    			return new ArrayList();
	    	}

			String inXML;
			inXML = m_factory.getOMIUtil().createGetXMLString(objectMap);
			StringBuffer returnXML = new StringBuffer();
			returnXML.append("<Metadata>");
			returnXML.append(getMetadataFromServer(connectionHandle, inXML, flags, template));
			returnXML.append("</Metadata>");
			
			myHandler = new MdGetObjectHandler(store, m_parserFactory);
			if ( !doNotOverrideAssocs ) {
				myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
			}
			if ( !doNotOverrideAttrs ) {
				myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES); // override local attributes when dealing with the server
			}
			myHandler.parseXML(returnXML.toString());
	   	   	// A new list is returned, so the caller may modify it without touching the handler's
	   	   	// list, which dispose() releases.
	   	   	return new ArrayList(myHandler.getRootLevelCreatedObjects());
					
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}

	   	
	}	  	

	
	//------------------------------------------------------------
	/** 
		Gets a list of all objects that are a specific type based on the passed in type string (strType).  Uses the reposId passed in to limit a list of objects that are
		returned from a search.
		@param connectionHandle
				omi connection
		@param inStore
				null to use the factory's store
		@param strReposID
					repository to use in search for the list of ID values to use as starting point for request
		@param strType
					object type the search is based on			
		@param flags
					flag values that effect the search				
		@param options
					XML template information
		@param doOverrideAssocs
					false to override locally set associations
		@return List
					contains the objects retrieved
		@throws MdException
	*/
	public List getMetadataObjectsSubset(IOMI connectionHandle, MdStore inStore, String strReposID, String strType, int flags, String options, boolean doOverrideAssocs) throws MdException, RemoteException {
				
		MdStore store = inStore;
		
		MdGetObjectHandler	myHandler = null;
		List retList = null;
		
		try {
			if ( store == null )
				store = m_factory.getStore();

   		// need to see if anything from this GetObject should be done or whether we have all the information needed in the store...
			if ( !store.isGoToServerForMetadata() ) {
				m_factory.getUtil().printOutputln("Debug Note: getMetadataObjectsSubset Not going to server...");
				return new Vector();
			}
			
			String outXMLString = getMetadataObjectsFromServer(connectionHandle, strReposID, strType, flags, options);
			
			myHandler = new MdGetObjectHandler(store, m_parserFactory);
			// The flag is set when doOverrideAssocs is false, the opposite of what the name
			// suggests. The Javadoc states the same rule.
			if ( !doOverrideAssocs ) {
				myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
			}
		    myHandler.parseXML(outXMLString);
	   	   	 retList = new Vector(myHandler.getRootLevelCreatedObjects());
					
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}
	  	
	  	return retList;
	}

	
	/**
		----------------------------------------------------------------------
		Simplified version of OMI's DoRequest method

		@param connectionHandle
					omi handle to use
		@param inXML
					XML string
		@param fUpdateIds
					flag to control parsing of ids from returned XML
		@return The XML result
		@throws MdException
	*/
	
	public String DoRequest(IOMI connectionHandle, String inXML, boolean fUpdateIds) throws MdException, RemoteException {
		   			   	
			m_factory.getUtil().printLoglnClient(inXML);
		   
		   StringHolder outXML = new org.omg.CORBA.StringHolder();

		   long t0=0, t1=0;		   
		   if (m_factory.getPerf())
			   t0=System.currentTimeMillis();
		   MdUpdateHandler	myHandler = null;
		   try{		   		   								
		   								
				if (connectionHandle == null) {
					throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
				}
				
				//Call the update
				connectionHandle.DoRequest(inXML, outXML);       
				
				if (m_factory.getPerf()) {
					t1 = System.currentTimeMillis();
					m_factory.getUtil().printPerfln(
										Thread.currentThread().getName()
										+"," +"DoRequest"
										+"," +DecimalFormat.getInstance().format((t1-t0)/1000.0));
				}
				
				String outXMLString = null;
				outXMLString = outXML.value;
				m_factory.getUtil().printLoglnServer(outXMLString);
				
				myHandler = new MdUpdateHandler(m_parserFactory);
				myHandler.parseXML(outXMLString);
					
				//get the map with delete metadata information and refresh our metadata objects w/the same information that
				//resides on the server....
				Map deleteMap = myHandler.getDeleteMetadataMap();
				// The steps run in a fixed order: deletions from the delete map first, then id
				// renames from the updated list, then the deleted-objects list.
				if (deleteMap != null) {
					// this will delete items from the store directly
					m_factory.deleteObjectsFromStores(deleteMap);
				}
											
				//get the list with updated objects and update the ids of our metadata objects
				List updateList = myHandler.getUpdatedObjectsList();
				// Renaming needs both a non-null updated list and fUpdateIds. In that case inXML
				// must contain the UpdateMetadata tag.
				if ((updateList != null) && (fUpdateIds)) {
					updateObjectIds(inXML, updateList);
				}                  

				// get the list of objects to delete
				List deletedObjectsList = myHandler.getDeletedObjectsList();
				if ( deletedObjectsList != null ) {
					// delete the objects from the store
					processDeletedObjects(deletedObjectsList);
				}
				
				// The raw server reply is returned after the stores have been updated. The handler
				// is still disposed in finally.
				return outXMLString;

		   	}catch (Exception e){
				throw new MdException(e);
		   	}finally{
		   		if (myHandler != null)
		   			myHandler.dispose();
		   		
		   	}
	}   
	
	
	/**
		Reads through the xml string specifying deleted objects and removes them from the stores.
		@param inXML
					XML string to be parsed
		@throws MdException
		@throws RemoteException
	*/

	public void processDeletedObjects(String inXML) throws MdException, RemoteException {
		// first look for an empty list - this is a quick operation
		Matcher matcher = m_delObjectsPattern.matcher(inXML);
		// Any occurrence of the empty element <DeletedObjects/> ends the method without parsing,
		// even if other parts of the string would list deletions.
		if ( matcher.find() )
			return;
		// not empty so process the xml...
		MdDeletedObjectsHandler myHandler = null;
		try {
			myHandler = new MdDeletedObjectsHandler(m_parserFactory);
		    myHandler.parseXML(inXML);
			List deletedObjects = myHandler.getDeletedObjects();
			int size = deletedObjects.size();
			String toDelete;
			for ( int i = 0; i < size; i++ ) {
				toDelete = (String)deletedObjects.get(i);
				this.m_factory.deleteDetailMetadataObject(toDelete);
			}
		}
	  	catch (Exception e) {
			throw new MdException(e);
	    }
	    finally {
	    	if (myHandler != null)
	       		myHandler.dispose();
	    }
	}

											 	
	// -----------------------------------------------------------------
    /**
	  Returns an object without the SAS metadata cache in the stub
		<br>
		@param strType
			Identity, UserDefinedFormat, Column,...
		@param strFQID
			Fully qualified metadata ID
		@param strOptions
			template information
		@param iFlags
			OMI GetMetadata flags
		@return Map
			the first returned object, or an empty map
		@throws MdException
   */
	
	public Map getMetadataNoCache(String strType, String strFQID, String strOptions, int iFlags) throws MdException, RemoteException {

		MdGetObjectNoCacheHandler	myHandler = null;
		Map objectMap = new HashMap();
		StringBuffer inXML;
		inXML = new StringBuffer(40);
		// For strType "Column" and strFQID "A5.B2", the request is <Column Id="A5.B2"/>. A single
		// element needs no extra root.
		inXML.append("<");
		inXML.append(strType);
		inXML.append(" Id=\"");
		inXML.append(strFQID);
		inXML.append("\"/>");
		
		try {

			String outXMLString = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), inXML.toString(), iFlags, strOptions);
			
			myHandler = new MdGetObjectNoCacheHandler(m_parserFactory);    			
			myHandler.parseXML(outXMLString);

			// Only the first root-level object is returned. With none, the empty HashMap created
			// above comes back.
			if ( myHandler.getRootLevelCreatedObjects().size() > 0 ) {
				objectMap =(Map)(myHandler.getRootLevelCreatedObjects().get(0));
			}
			
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  		
	  	}
	         
	    return objectMap;
		
	}

	// -----------------------------------------------------------------
    /**
	Returns a list of metadata objects without updating a store in the stub
	  @param objectMap The Map of Map to be retrieved
	  @param strOptions The XML template information
	  @param iFlags OMI GetMetadata flags
   */
	
	public List getMetadataNoCache(Map objectMap, String strOptions, int iFlags) throws MdException, RemoteException {

		MdGetObjectNoCacheHandler	myHandler = null;
		List objectList = null;
		String inXML = m_factory.getOMIUtil().createGetXMLString(objectMap);
		String xml = null;

		try {

			xml = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), inXML, iFlags, strOptions);
			
			// Same 21-character <Metadata> wrapper as in getMetadataObjects, sized for the server
			// reply.
			StringBuffer sb = new StringBuffer(21 + xml.length());
			sb.append("<Metadata>");
			sb.append(xml);
			sb.append("</Metadata>");
			
			myHandler = new MdGetObjectNoCacheHandler(m_parserFactory);	  		
			// now parse the returned XML  String
			myHandler.parseXML(sb.toString());
	        objectList = new ArrayList(myHandler.getRootLevelCreatedObjects());
			
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}
	         
	    return objectList;
		
	}

	// -----------------------------------------------------------------
    /**
	  Returns a list of metadata objects without updating a store or Map of Map in the stub
	  @param strType
	  					strType
	  @param strReposId
	  					strReposId
	  @param strOptions
	  					strOptions
	  @param iFlags
	  					iFlags
	
  */
	
	public List getMetadataObjectsNoCache(String strType, String strReposId, String strOptions, int iFlags) throws MdException, RemoteException {

		MdGetObjectNoCacheHandler	myHandler = null;
		
		List objectList = null;

		try {

			String outXMLString = getMetadataObjectsFromServer(m_factory.getConnection().getCMRHandle(), strReposId, strType, iFlags, strOptions);
			// now process the returned XML  String
			myHandler = new MdGetObjectNoCacheHandler(m_parserFactory);	  		
			// now parse the returned XML  String
			myHandler.parseXML(outXMLString);
	        objectList = new ArrayList(myHandler.getRootLevelCreatedObjects());
			
			
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}
	         
	    return objectList;
		
	}

	
	// -----------------------------------------------------------------
	  /**
	  Returns a list of metadata objects, created as simple objects in the factory's store.
		@param connectionHandle
					omi connection
		@param strReposID
		  			strReposID
		@param strType
		  			strType
		@param flags
		  			OMI GetMetadataObjects flags
		@param strOptions
		  			strOptions
		@return List
					metadata objects
		@throws MdException
		@throws RemoteException
   */
	
	public List getMetadataObjects(IOMI connectionHandle, String strReposID, String strType, int flags, String strOptions) throws MdException, RemoteException {

		MdGetObjectHandler	myHandler = null;
		
		List retList = null;
		
		try {

			String outXMLString = getMetadataObjectsFromServer(connectionHandle, strReposID, strType, flags, strOptions);
			
			myHandler = new MdGetObjectHandler(m_factory.getStore(), m_parserFactory);
			// override locally set attributes and create simple objects only
			myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES);
			// Attributes from the server replace local values, and only simple objects are
			// created. Objects always go into the factory's store, not a caller-chosen one.
			myHandler.setFlag(MdGetObjectHandler.CREATE_SIMPLE_OBJECTS_ONLY);
			myHandler.parseXML(outXMLString);
	
	        // now create a vector of the returned objects to pass back to the caller
	        retList = new Vector(myHandler.getRootLevelCreatedObjects());
			
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}


	  	return retList;

	}
	
	// --------------------------------------------------------------------
	/**
	  Populates the passed in mdStore with the specified xml as a string using the MDF
	  
	  @param inStore
	               the store to populate
	  @param inXML
	               the xml equivalent of the information in the store
	  @param state
	  				What state to set the objects in the store to.
	  @param useReposForNewObjects
						true/false to use the same type of id for new objects then is used by the repository.
	  @throws MdException, RemoteException
	  
	*/
	public void populateStoreFromString(MdStore inStore, String inXML, int state, boolean useReposForNewObjects) throws MdException, RemoteException {
	   	
		MdGetObjectHandler		myHandler = null;

		try{
			
    		MdStore store = inStore;
    		if ( inStore == null )
    			store = m_factory.getStore();
    		myHandler = new MdGetObjectHandler(store, m_parserFactory);
    		myHandler.setFlag(MdGetObjectHandler.MDSTORE_XML);
    		// Only state 1 sets LOCAL_STATE_ON. Any other value leaves the handler's default.
    		if ( state == 1 )
    			myHandler.setFlag(MdGetObjectHandler.LOCAL_STATE_ON);
    		// Both override flags are combined with bitwise OR, so one setFlag call sets both.
    		myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS | MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES);
    		myHandler.parseXML(inXML);
    		List createdObjects = myHandler.getObjectCreatedList();
    		if ( useReposForNewObjects ) {
	    		// need to correct id values if we changed that way of creating IDs....
	    		// go through previously created objects and change their hashmap keys
	    		Iterator listIter = createdObjects.iterator();
	    		CMetadata listObject;
	    		while ( listIter.hasNext()) {
	    			listObject = (CMetadata)listIter.next();
	    			if ( listObject.isNewObject() ) {
	    				// The first 8 characters of the current FQID are passed to makeID. An FQID
	    				// shorter than 8 characters throws StringIndexOutOfBoundsException, which
	    				// arrives as an MdException. For an FQID of "ABCDEFGH.XYZ", makeID
	    				// receives "ABCDEFGH".
	    				String newId = listObject.getObjectStore().makeID(listObject.getFQID().substring(0, 8));
	    				m_factory.changeHashKey(listObject.getId(), newId);
	    			}
	    		}
    		}
	         
		}catch (Exception e) {
	                throw new MdException(e);
		}finally{
			if (myHandler != null)
				myHandler.dispose();
			
		}
	
	}
	
	// --------------------------------------------------------------------
	/**
	  Populates the passed in mdStore with the specified xml file using the MDF
	  
	  @param inStore
	               the store to populate
	  @param stream
	               the file stream equivalent of the information in the store
	  @param state
	  				What state to set the objects in the store to.
	  @param useReposForNewObjects
						true/false to use the same type of id for new objects then is used by the repository.
	  @throws MdException, RemoteException
	  
	*/
	public void populateStoreFromInputStream(MdStore inStore, InputStream stream, int state, boolean useReposForNewObjects) throws MdException, RemoteException {
		
		MdStore store = inStore;
		if ( inStore == null )
			store = m_factory.getStore();
		MdGetObjectHandler myHandler = null;
		try{
			myHandler = new MdGetObjectHandler(store, m_parserFactory);
			myHandler.setFlag(MdGetObjectHandler.MDSTORE_XML);
    		
    		if ( state == 1 )
    			myHandler.setFlag(MdGetObjectHandler.LOCAL_STATE_ON);
    		myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS | MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES);
    		
    		myHandler.parseXML(stream);
    		List createdObjects = myHandler.getObjectCreatedList();
    		if ( useReposForNewObjects ) {
	    		// need to correct id values if we changed that way of creating IDs....
	    		// go through previously created objects and change their hashmap keys
	    		Iterator listIter = createdObjects.iterator();
	    		CMetadata listObject;
	    		while ( listIter.hasNext()) {
	    			listObject = (CMetadata)listIter.next();
	    			if ( listObject.isNewObject() ) {
	    				// Same id rewrite as populateStoreFromString. Only objects still flagged
	    				// new are re-keyed, and each FQID needs at least 8 characters.
	    				String newId = listObject.getObjectStore().makeID(listObject.getFQID().substring(0, 8));
	    				m_factory.changeHashKey(listObject.getId(), newId);
	    			}
	    		}
    		}
	         
		}catch (Exception e) {
			throw new MdException(e);
		}finally{
			if (myHandler != null)
				myHandler.dispose();
		}
	
	}
        
	// ------------------------------------------------------------------------
	/**
	Gets a list of SAS metadata objects that are a specific type based on the passed in type string (strType).  
	Uses the reposId passed in to limit a list of objects that are returned from a search.  
	@param connectionHandle
					omi connection
	@param inStore
					use null to get the default store
	@param strReposID
					repository to use in search for the list of ID values to use as starting point for request
	@param strType
					object type the search is based on
	@param flags
					controls return information
	@param options
					controls return information
	@param doOverrideAssocs
					false to override locally set associations
	@return List
					all objects created while parsing the result
	@throws MdException
	@throws RemoteException
	*/
	
	public List getMetadataObjectsSubsetList(IOMI connectionHandle, MdStore inStore, String strReposID, String strType, int flags, String options, boolean doOverrideAssocs) throws MdException, RemoteException {

		MdGetObjectHandler	myHandler = null;
			
		List retList = null;
		
		try {

			MdStore store = inStore;
			if ( store == null )
				store = m_factory.getStore();

    		// need to see if anything from this GetObject should be done or whether we have all the information needed in the store...
			if ( store != null &&
				  !store.isDisposed() &&
			      !store.isGoToServerForMetadata() ) {
				// A disposed store never takes this shortcut and always goes to the server. A null
				// store also skips the shortcut and is handed to the handler.
				m_factory.getUtil().printOutputln("Debug Note: getMetadataObjectsSubsetList() Not going to server...");
				return new ArrayList();
			}

			String outXMLString = getMetadataObjectsFromServer(connectionHandle, strReposID, strType, flags, options);
			// now process the returned XML  String
			myHandler = new MdGetObjectHandler(store, m_parserFactory);
			// Same inverted test as getMetadataObjectsSubset: false means locally set associations
			// are overridden.
			if ( !doOverrideAssocs ) {
				 myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
			}
	                                                                                                                                                                                                                                                                                                                    
			myHandler.parseXML(outXMLString);
	        // now create a list of the returned objects to pass back to the caller
	        retList = new ArrayList(myHandler.getObjectCreatedList());
			
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}
	         
	    return retList;
		
	}
	
	
	// ------------------------------------------------------------------------
	/**
	Gets a list of SAS metadata objects for the passed in GetMetadata XML from the metadata server
	@param connectionHandle
					omi connection		
	@param inStore
					use null to get the default store
	@param inXML
					objects to get
	@param strTemplate
					template information
	@param iFlags
					iFlags
	@param doNotOverrideAssocs
					doNotOverrideAssocs
	@throws MdException
	 
	*/

	public List getMetadataObjects(IOMI connectionHandle, MdStore inStore, String inXML, String strTemplate, int iFlags, boolean doNotOverrideAssocs) throws MdException, RemoteException {

		MdGetObjectHandler	myHandler = null;
		
		List retList = null;
		
		try {

			MdStore store = inStore;
			if ( store == null )
				store = m_factory.getStore();
	
    		// need to see if anything from this GetObject should be done or whether we have all the information needed in the store...
			if ( store != null &&
				  !store.isDisposed() &&
	 		      !store.isGoToServerForMetadata() ) {
				// Same shortcut rule as getMetadataObjectsSubsetList: a disposed or null store
				// falls through to the server call.
				m_factory.getUtil().printOutputln("Debug Note: getMetadataObjects Not going to server...");
				return new Vector();
			}
                                                                                                                                                                                                                    
			String xml = getMetadataFromServer(connectionHandle, inXML, iFlags, strTemplate);
			// The initial capacity is 21 plus the payload, because "<Metadata>" is 10 characters
			// and "</Metadata>" is 11. The wrapper gives the parser a single root even when the
			// server returns several top-level elements.
			StringBuffer sb = new StringBuffer(21 + xml.length());
			sb.append("<Metadata>");
			sb.append(xml);
			sb.append("</Metadata>");
			
			myHandler = new MdGetObjectHandler(store, m_parserFactory);
			if ( !doNotOverrideAssocs ) {
				myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS); // override local associations when dealing with the server
			}
			myHandler.parseXML(sb.toString());
	        // now create a vector of the returned objects to pass back to the caller
	        retList = new Vector(myHandler.getRootLevelCreatedObjects());
			
	  	}
	  	catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
	  		throw new MdException(e);
	  	}finally{
	  		if (myHandler != null)
	  			myHandler.dispose();
	  	}
	         
	    return retList;
		
	}
		
	
	// --------------------------------------------------------------------
	/**
	  Refreshes and entire store from the server
	  
	  @param inStore
	               the store to refresh
	  @param includeLocallyChangedItems
	  					include locally changed items in the refresh request
	  @param getFullObjectUpdate
	  					get all depths of the objects
	                     
		
	*/
	public void refreshStoreFromServer(MdStore inStore, boolean includeLocallyChangedItems, boolean getFullObjectUpdate) throws MdException, RemoteException {

        MdGetObjectHandler	myHandler = null;
		
		try {
    		String updateXML = inStore.createRefreshXMLforStore(includeLocallyChangedItems, getFullObjectUpdate);
    		// The base flags are 2304. A full object update ORs in 1, giving 2305.
    		int flags = 2304;
    		if ( getFullObjectUpdate )
        		flags = flags | 1; // get ALL tree information
    		String retXML = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), updateXML, flags, "");
    		// The 19 extra characters cover "<Objects>" (9) and "</Objects>" (10). The <Objects>
    		// root is wrapped around the reply because the handler is put in MDSTORE_XML mode.
    		StringBuffer outXMLBuffer = new StringBuffer(retXML.length() + 19);
    		outXMLBuffer.append("<Objects>");
    		outXMLBuffer.append(retXML);
    		outXMLBuffer.append("</Objects>");
    		
    		// Process the returned String
    		myHandler = new MdGetObjectHandler(inStore, m_parserFactory);
    		myHandler.setFlag(MdGetObjectHandler.MDSTORE_XML);
    		myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS | MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES);
    		// Actual parsing of returned information....
			myHandler.parseXML(outXMLBuffer.toString());
			
		}catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
            throw new MdException(e);
		}finally{
			if (myHandler != null)
				myHandler.dispose();
		}
	
	}
	
	// --------------------------------------------------------------------
	/**
 	Refreshes an object from the server depending on the options passed.

	@param inObject
	               the object to refresh
	@param includeLocallyChangedItems
	  					include locally changed items in the refresh request
	  @param getFullObjectUpdate
	  					get all depths of the object
	  @param refreshAssocsSetByServerOnly
	  					Only associations that have been set in the past with the Server's information should be refreshed
	*/

	public void refreshObjectFromServer(CMetadata inObject, boolean includeLocallyChangedItems, boolean getFullObjectUpdate, boolean refreshAssocsSetByServerOnly) throws MdException, RemoteException {
		
		MdGetObjectHandler	myHandler = null;
						
		try {
			MdStore inStore = inObject.getObjectStore();
    		// The base flags are 264. Only a full update that is not limited to server-set
    		// associations adds 1, giving 265.
    		int flags = 264; 
    		if ( getFullObjectUpdate && !refreshAssocsSetByServerOnly )
        		flags = flags | 1; // get ALL tree information
    		// The refresh request uses both booleans, while the flag choice above ignores
    		// includeLocallyChangedItems.
    		String refreshXML = m_factory.getOMIUtil().createRefreshXML(inObject, refreshAssocsSetByServerOnly, getFullObjectUpdate);
    		String retXML = getMetadataFromServer(m_factory.getConnection().getCMRHandle(), refreshXML, flags, "");
    		// Same 19-character <Objects> wrapper as refreshStoreFromServer.
    		StringBuffer outXMLBuffer = new StringBuffer(retXML.length() + 19);
    		outXMLBuffer.append("<Objects>");
    		outXMLBuffer.append(retXML);
    		outXMLBuffer.append("</Objects>");
    		
    		// Process the returned String
    		myHandler = new MdGetObjectHandler(inStore, m_parserFactory);
    		myHandler.setFlag(MdGetObjectHandler.MDSTORE_XML);
    		// always override local associations and attributes
    		myHandler.setFlag(MdGetObjectHandler.OVERRIDE_LOCALLYSET_ASSOCIATIONS | MdGetObjectHandler.OVERRIDE_LOCALLYSET_ATTRIBUTES);
    		// Actual parsing of returned information....
			myHandler.parseXML(outXMLBuffer.toString());
			
		}catch (MdException me) {
	  		throw me;	
	  	}catch (RemoteException re) {
	  		throw re;	
	  	}catch (Exception e) {
            throw new MdException(e);
		}finally{
			if (myHandler != null)
				myHandler.dispose();
		}
		
		
	}

	
	  //--------------------------------------------------------------------
	/**
		This method will update all ObjectIds for objects which were sent to the 
		Metadata server and subsequently had the ID updated.  This method should be 
		called whenever an xml string is passed to the MetadataServer that may contain
		new objects with local IDs.  The parameter clientXML is the xml string that was
		sent to the server.  The parameter serverIDList is an List of Strings which 
		contain the Object Ids returned from the server.
		
		@param clientXML:		The xml string sent to the Metadata Server
		@param serverIDList:	A List of IDs returned from the Metadata Server
		@exception						Passes through other exceptions
	*/	
  private void updateObjectIds (String clientXML, List serverIDList)
  																						throws RemoteException
  {
    // we are only interested in the UpdateMetadata tag
    int index = clientXML.indexOf(UPDATE_METADATA_TAG);
    // The client XML must contain the UpdateMetadata tag. If it does not, indexOf returns -1 and
    // substring(-1, ...) throws StringIndexOutOfBoundsException, which DoRequest passes on as an
    // MdException. Ids that appear before the tag are never paired.
    clientXML = clientXML.substring(index, clientXML.length());
		List clientIDList = getListOfIdMatchesInString(clientXML);
    int clientSize = clientIDList.size();
    if (clientSize > serverIDList.size()) {
      clientSize = serverIDList.size();
    }
    
    String clientID = null;
    String serverID = null;
    List idsFound = new ArrayList();

		// Ids are paired by position: the i-th Id found in the client XML is taken to become the
		// i-th id in serverIDList. For example, client ids [$1, $2] with server ids [A5.B1, A5.B2]
		// rename $1 to A5.B1 and $2 to A5.B2. If either list is longer, the extra entries are
		// ignored.
		for (int i = 0; i < clientSize; i++)
		{
			clientID = (String)clientIDList.get(i);
			
			// skip if we found this one already
      if (idsFound.contains(clientID)) {
        continue;
      }
	
			serverID = (String)serverIDList.get(i);
			// if the client and server ids are the same there is nothing to change
			if (clientID.equals(serverID))
				continue;
			
			// A client id is recorded only after it has been renamed. A repeated occurrence of
			// that id later in the XML is then skipped, so changeHashKey runs once per id. An id
			// that matched its server id is not recorded and is compared again if it reappears.
			idsFound.add(clientID);
			m_factory.changeHashKey(clientID, serverID);
				
    }
	}    
    
  //--------------------------------------------------------------------
  /**
		This method will update all ObjectIds for objects which were sent to the 
		Metadata server and subsequently had the ID updated.  The parameter clientXML 
    is the XML that was sent to the server.  
    The parameter serverXML is the xml string that was returned from the server.
		
		@param clientXML:		The XML sent to the server.
		@param serverXML:	The response containing the new ids
		@exception						Passes through other exceptions
	*/	

  public void updateObjectIds(String clientXML, String serverXML)
                 throws RemoteException {

      // Unlike the private overload, this scans both strings from the start, with no
      // UpdateMetadata trimming. Pairing is positional, so both documents must list their Id
      // attributes in the same order.
      List idsFound = new ArrayList();
      List oldids = getListOfIdMatchesInString(clientXML);
      List newids = getListOfIdMatchesInString(serverXML);
      int oldsize = oldids.size();
      if (oldsize > newids.size()) {
        oldsize = newids.size();
      }
      String oldID, newID;
      for (int i=0; i < oldsize; i++)
      {
        oldID = (String)oldids.get(i);
        // skip if we found this one already
        if (idsFound.contains(oldID)) {
          continue;
        }

        newID = (String)newids.get(i);
        // The server may send the ID value back unchanged.  
        if (oldID.equals(newID)) {
          continue;
        }

        idsFound.add(oldID);
        m_factory.changeHashKey(oldID, newID);

      }
  }


  //--------------------------------------------------------------------
  /**
     This method will return all String id matches in a particulay string.
     
     @param inString:		The string to be scanned
     @return all id matches in the string
   */
	  private List getListOfIdMatchesInString (String inString)
	  {  
      // The pattern has no word boundary before Id, so it also matches attributes whose name ends
      // in Id, such as ObjectId="...". For example, <Column Id="$1" Name="x"/> yields "$1".
      // Pattern is immutable and may be shared; each call makes its own Matcher.
      Matcher matcher = m_idPattern.matcher(inString);

      List ids = new ArrayList();
      String matchvalue = null;
      while (matcher.find())
      {
        // The pattern has exactly one capturing group, so this test and the null check below
        // always pass for a match.
        if (matcher.groupCount() == 1)
        {
          matchvalue = matcher.group(1);
          if (matchvalue != null)
          {
            // Matches are kept in document order and duplicates are kept, because callers pair
            // these ids by index.
            ids.add(matchvalue);
          }
        }
      }
	    return ids;
	  }
	
	  // ---------------------------------------------------------------------
    /**
		  Processes a list of objects that have been deleted on the server
		  
		  @param deletedObjects
		  					A list of id values of the objects deleted from the server.
		  @throws MdException
    */

	private void processDeletedObjects(List deletedObjects) throws MdException, RemoteException {

		// delete the objects in the list from the java cache
		int size = deletedObjects.size();
		String toDelete;
		// Each id is removed from the stores in list order. An empty list does nothing.
		for ( int i = 0; i < size; i++ ) {
			toDelete = (String)deletedObjects.get(i);
			this.m_factory.deleteDetailMetadataObject(toDelete);
		}
			
	}
	
	//--------------------------------------------------------------------
    /**
  	  Deletes the objects described by the XML in the repository.
  	  
  	  @param inXML
  	          XML for the objects
  	  @return list of objects that were deleted
  	  @throws MdException

      */

	  public List deleteObjectsFromServer(String inXML) throws MdException, RemoteException {
		  return deleteObjectsFromServer(inXML, null);
	  }
	    
	  public List deleteObjectsFromServer(String inXML, String templates) throws MdException, RemoteException {
	  	
		StringHolder outXML = new StringHolder();
		// The delete flags are 402654208. Given templates, OR-ing in 4 gives 402654212. A null
		// templates becomes "" before the server call.
		int flags = 402654208;

		if ( templates != null )
			flags = flags | 4;
		else
			templates = "";

		if ( m_factory.getLoggingEnabled() ) {
			// this should only be the subset if we are logging, so not a big problem
			StringBuffer inputXML = new StringBuffer(105 + inXML.length());
			inputXML.append("<DeleteMetadata><Metadata>");
			inputXML.append(inXML);
			inputXML.append("</Metadata>");
			inputXML.append("<NS>" + m_factory.getOMIUtil().getNamespace() + "</NS>");
			inputXML.append("<Flags>" + flags + "</Flags>");
			if ( templates == null )
				inputXML.append("<Options/>");
			else {
				inputXML.append("<Options>");
				inputXML.append(templates);
				inputXML.append("</Options>");
			}
			inputXML.append("</DeleteMetadata>");
			m_factory.getUtil().printLoglnClient(inputXML.toString());
		}
		
        long t0=0, t1=0;
		if (m_factory.getPerf())
			t0=System.currentTimeMillis();

		try{
			IOMI handle = m_factory.getConnection().getCMRHandle();  		
			if (handle == null) {
				throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
			}
			handle.DeleteMetadata(inXML, outXML, m_factory.getOMIUtil().getNamespace(), flags, templates);		
		}
		catch (Exception e){
			throw new MdException(e);
		}
		
		if ( m_factory.getPerf() ) {
			t1 = System.currentTimeMillis();
			m_factory.getUtil().printPerfln(
						Thread.currentThread().getName()
						+"," + "DeleteMetadata"
						+"," +DecimalFormat.getInstance().format((t1-t0)/1000.0));
		}
		
		// wrap the returned xml so the handler can parse it
		StringBuffer outStrings = new StringBuffer(33 + outXML.value.length());
		// The initial capacity of 33 covers "<DeleteMetadata>" (16) and "</DeleteMetadata>" (17)
		// around the reply.
		outStrings.append("<DeleteMetadata>");
		outStrings.append(outXML.value);
		outStrings.append("</DeleteMetadata>");
		String xml = outStrings.toString();
		m_factory.getUtil().printLoglnServer(xml);
		MdUpdateHandler		myHandler = null;
		
		// put the returned values into the handler to parse and a list with the information for the object
		try {
			myHandler = new MdUpdateHandler(m_parserFactory);
			myHandler.parseXML(xml);
			// Only the keys of the delete map are returned, as a new list. The map values are not
			// passed back.
			Map deletedObjects = myHandler.getDeleteMetadataMap();
				// now create a list of the returned objects to pass back to the caller
			return new ArrayList(deletedObjects.keySet());
		}
		catch (Exception e) {
			throw new MdException(e);
		}finally{
			if (myHandler != null)
				myHandler.dispose();
		}
	    
	}

	
	//---------------------------------------------------------------------------
	 /**
     Unexports this wrapper when running remotely and releases the factory.
     @throws RemoteException Passes through other exceptions
     */
		public void dispose() throws RemoteException {  
			    
		    if ( m_factory.isRemoteEnvironment()) {
		    	try {
			    	// true unexports even while calls are in progress. NoSuchObjectException means
			    	// nothing is exported, so it is ignored.
			    	UnicastRemoteObject.unexportObject(this, true); // force the unexport
		    	}catch (NoSuchObjectException nsoe) {
		    		// don't do anything...
		    	}
		    }
		    // After this, every method that uses m_factory, including a second dispose(), throws
		    // NullPointerException.
		    m_factory = null;
		    
		}
				
		
	/**
	Handles getting information from the server, every time a place in the MDF needs to send a request to the 
	metadata server it should call this.
	@param connectionHandle
					connection handle to use to get information
	@param inXML
					objects to get
	@param flags
					OMI GetMetadata flags
	@param options
					XML template information
	@return String
				the resulting XML String
	@throws MdException
	@throws RemoteException
	*/
	private String getMetadataFromServer(IOMI connectionHandle, String inXML, int flags, String options) throws MdException, RemoteException {

		// A null handle falls back to the factory's CMR handle. If that is also null, the check
		// inside the try throws IllegalStateException, which is wrapped as an MdException.
		if ( connectionHandle == null )
		connectionHandle = m_factory.getConnection().getCMRHandle();  		
		StringHolder outXML = new StringHolder();
		if ( options == null )
			options = "";
		// When server-formatted dates are off, 0x4000000 (67108864) is OR-ed into the caller's
		// flags on every request. That includes the flags shown in the log.
		if ( !m_factory.getUseServerFormattedDates() )
			flags = flags | 0x4000000;
		
		// This XML exists only for the client log. The server call below receives inXML,
		// namespace, flags and options as separate arguments.
		if ( m_factory.getLoggingEnabled() ) {
			// this should only be the subset if we are logging, so not a big problem
			StringBuffer inputXML = new StringBuffer(100 + inXML.length() + options.length());
			inputXML.append("<GetMetadata><Metadata>");
			inputXML.append(inXML);
			inputXML.append("</Metadata>");
			inputXML.append("<NS>" + m_factory.getOMIUtil().getNamespace() + "</NS>");
			inputXML.append("<Flags>" + flags + "</Flags>");
			inputXML.append("<Options>");
			inputXML.append(options);
			inputXML.append("</Options></GetMetadata>");

			m_factory.getUtil().printLoglnClient(inputXML.toString());
		}
		
        long t0=0, t1=0;
		if (m_factory.getPerf())
			t0=System.currentTimeMillis();

		try{
			// Every failure, including this null handle and RemoteException from the call, leaves
			// as an MdException.
			if ( connectionHandle == null )
				throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
			connectionHandle.GetMetadata(inXML, outXML, m_factory.getOMIUtil().getNamespace(), flags, options);		
		}
		catch (Exception e){
			throw new MdException(e);
		}

		if (m_factory.getPerf()) {
			t1 = System.currentTimeMillis();
			StringBuffer sb = new StringBuffer();
			sb.append(Thread.currentThread().getName());
			sb.append(",GetMetadata,");
			sb.append(DecimalFormat.getInstance().format((t1-t0)/1000.0));
			m_factory.getUtil().printPerfln(sb.toString());
		}
		
		// The raw reply is logged and returned as is. Callers add any root wrapper they need.
		m_factory.getUtil().printLoglnServer(outXML.value);

		 return outXML.value;

	}

	/**
	Sends a GetMetadataObjects request to the metadata server.
	@param connectionHandle
					connectionHandle
	@param reposID
	  				reposID
	@param type
	  				type
	@param flags
	  				flags
	@param options
					XML template information
	@return String
	  			the XML resulting String
	@throws MdException
	@throws RemoteException
	 
	*/
	private String getMetadataObjectsFromServer(IOMI connectionHandle, String reposID, String type, int flags, String options) throws MdException, RemoteException {

		// Same handle fallback, null-options and date-flag rules as getMetadataFromServer.
		if ( connectionHandle == null )
			connectionHandle = m_factory.getConnection().getCMRHandle();  		
	    	StringHolder outXML = new StringHolder();
			if ( options == null )
				options = "";
			if ( !m_factory.getUseServerFormattedDates() )
				flags = flags | 0x4000000;

			// This is a log-only reconstruction. reposID and type go to GetMetadataObjects as
			// separate arguments.
			if ( m_factory.getLoggingEnabled() ) {
				// this should only be the subset if we are logging, so not a big problem
				StringBuffer inputXML = new StringBuffer(155 + options.length());
				inputXML.append("<GetMetadataObjects><Reposid>");
				inputXML.append(reposID);
				inputXML.append("</Reposid>");
				inputXML.append("<Type>" + type + "</Type>");
				inputXML.append("<NS>" + m_factory.getOMIUtil().getNamespace() + "</NS>");
				inputXML.append("<Flags>" + flags + "</Flags>");
				inputXML.append("<Options>");
				inputXML.append(options);
				inputXML.append("</Options>");
				inputXML.append("</GetMetadataObjects>");
				m_factory.getUtil().printLoglnClient(inputXML.toString());
			}

	        long t0=0, t1=0;
			if (m_factory.getPerf())
				t0=System.currentTimeMillis();

			try{
				if ( connectionHandle == null )
					throw new IllegalStateException(m_factory.getBundle().getString("MdOMIUtil.NoServerConnection.txt"));
				connectionHandle.GetMetadataObjects(reposID, type, outXML, m_factory.getOMIUtil().getNamespace(), flags, options);		
			}
			catch (Exception e){
				throw new MdException(e);
			}

			if (m_factory.getPerf()) {
				t1 = System.currentTimeMillis();
				StringBuffer sb = new StringBuffer();
				sb.append(Thread.currentThread().getName());
				sb.append(",GetMetadataObjects,");
				sb.append(DecimalFormat.getInstance().format((t1-t0)/1000.0));
				m_factory.getUtil().printPerfln(sb.toString());
			}
 
			m_factory.getUtil().printLoglnServer(outXML.value);

		 return outXML.value;

	}

	
}
