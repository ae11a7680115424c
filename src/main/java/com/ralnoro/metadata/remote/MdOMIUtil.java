package com.ralnoro.metadata.remote;

import com.ralnoro.meta.SASOMI.IOMI;

import java.io.InputStream;
import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.StringHolder;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * MdOMIUtil interface specifies all remotely available methods of MdOMIUtil
 */
public interface MdOMIUtil extends Remote
{
   /** folder type for home folder */ 
	public static final String FOLDERTYPE_HOME = "Home Folder";
   /** folder type for my folder */
	public static final String FOLDERTYPE_MYFOLDER = "My Folder";
   /** folder type for application data */
	public static final String FOLDERTYPE_APPDATA = "Application Data";

   /** value for OMI_ALL flag */
   public static final int OMI_ALL = 1;
   /** value for OMI_EXPAND flag */
   public static final int OMI_EXPAND = 2;
   /** value for OMI_TEMPLATE flag */
   public static final int OMI_TEMPLATE = 4;
   /** value for OMI_ALL_SIMPLE flag */
   public static final int OMI_ALL_SIMPLE = 8;
   /** value for OMI_INCLUDE_SUBTYPES flag */ 
   public static final int OMI_INCLUDE_SUBTYPES = 16;
   /** value for OMI_DELETE flag */
   public static final int OMI_DELETE = 32;
   /** value for OMI_CI_DELETE_ALL flag */
   public static final int OMI_CI_DELETE_ALL = (1|32);
   /** value for OMI_ALL_DESCENDANTS flag */
   public static final int OMI_ALL_DESCENDANTS = 64;
   /** value for OMI_XMLSELECT flag */
   public static final int OMI_XMLSELECT = 128;
   /** value for OMI_GET_METADATA flag */
   public static final int OMI_GET_METADATA = 256;
   /** value for OMI_MATCH_CASE flag */
   public static final int OMI_MATCH_CASE = 512;
   /** value for OMI_RETURN_LIST flag */
   public static final int OMI_RETURN_LIST = 1024;
   /** value for OMI_SUCCINCT flag */
   public static final int OMI_SUCCINCT = 2048;
   /** value for OMI_GET_OBJREF flag */
   public static final int OMI_GET_OBJREF = 4096;
   /** value for OMI_DEPENDENCY_USES flag */
   public static final int OMI_DEPENDENCY_USES = 8192;
   /** value for OMI_DEPENDENCY_USEDBY flag */
   public static final int OMI_DEPENDENCY_USEDBY = 16384;
   /** value for OMI_LOCK flag */
   public static final int OMI_LOCK = 32768;
   /** value for OMI_LOCK_TEMPLATE flag */
   public static final int OMI_LOCK_TEMPLATE = 65536;
   /** value for OMI_UNLOCK flag */
   public static final int OMI_UNLOCK = 131072;
   /** value for OMI_UNLOCK_FORCE flag */
   public static final int OMI_UNLOCK_FORCE = 262144;
   /** value for OMI_CI_NODELETE flag */
   public static final int OMI_CI_NODELETE = 524288;
   /** value for OMI_NOEXPAND_DUPS flag */
   public static final int OMI_NOEXPAND_DUPS = 524288;
   /** value for OMI_PURGE flag */
   public static final int OMI_PURGE = 1048576;
   /** value for OMI_REINIT flag */
   public static final int OMI_REINIT = 2097152;
   /** value for OMI_TRUNCATE flag */
   public static final int OMI_TRUNCATE = 4194304;
   /** value for OMI_CLIENT_ID flag */
   public static final int OMI_CLIENT_ID = 8388608;
   /** value for OMI_NOFORMAT flag */
   public static final int OMI_NOFORMAT = 67108864;
   /** value for OMI_IGNORE_NOTFOUND flag */
   public static final int OMI_IGNORE_NOTFOUND = 134217728;
   /** value for OMI_TRUSTED_CLIENT flag */
   public static final int OMI_TRUSTED_CLIENT = 268435456;
   /** value for OMI_GET_ID flag */
   public static final int OMI_GET_ID = 536870912;
   /** value for OMI_MULT_REQUEST flag */
   public static final int OMI_MULT_REQUEST = 1073741824;

 	/** clsid for SAS workspace */
 	public static final String CLSID_SAS_WORKSPACE           	=  "440196d4-90f0-11d0-9f41-00a024bb830c";
    /** clsid for SAS POOLED workspace */
 	public static final String CLSID_SAS_POOLED_WORKSPACE     	=  "620963ee-32bf-4128-bf5f-4b0df8ff90eb";
 	/** clsid for sas stored process server */
 	public static final String CLSID_SASSTP_STOREDPROCESSSERVER 	=  "15931e31-667f-11d5-8804-00c04f35ac8c";
 	/** clsid for sas omi */
 	public static final String CLSID_SASOMI_OMI               	=   "0217e202-b560-11db-ad91-001083ff6836";
 	/** clsid for sas mdx server */
 	public static final String CLSID_SASMDX_SERVER           	=    "f3f46472-1e31-11d5-87c2-00c04f38f9f6";
 	/** clsid for sas gms */
 	public static final String CLSID_SASGMS_GMS               	=    "9c186a64-83e4-11d2-b956-00c04f81993c";
 	/** clsid for sas mqx */
 	public static final String CLSID_SASMQX_MQX               	=    "8d9ef489-8d1e-11d2-b94f-00c04f8198c0";
 	/** clsid for http connection */
 	public static final String CLASSID_HTTP                     =    "DAC0D7F0-10DA-11D6-8816-AA0004006D06";
 	/** clsid for ftp connection */
 	public static final String CLASSID_FTP                      =    "CBA26437-1577-4FF8-93F6-9B68B4DD8D2E";
 	/** clsid for message queue Microsoft */
 	public static final String CLASSID_MESSAGEQUEUE_MS        =   "MessageQueue.MSMQ";
 	/** clsid for message queue websphere */
 	public static final String CLASSID_MESSAGEQUEUE_WEBSPHERE =   "MessageQueue.Websphere";
 	
   /**
    * Retrieves the reference to the OMI utility helper
    *
    * @return reference to MdOMIWrapper
    * @throws RemoteException	if RMI error occurs
    */
   public MdOMIWrapper getOMIUtility() throws RemoteException; 
   
   /**
    * Disposes of object
    *
    * @throws RemoteException	if RMI error occurs
    */
   public void dispose() throws RemoteException;

   /**
    * Retrieves the omi namespace
    *
    * @return 	namespace
    * @throws RemoteException	if RMI error occurs
    */
   public String getNamespace() throws RemoteException;
   
   /**
    * Sets the namespace to be used in the server
    *
    * @param namespace	namespace to set
    * @throws RemoteException	if RMI error occurs
    */
   public void setNamespace(String namespace) throws RemoteException;

   /**
	* Convenience method
	*
	* @param object 		metadata object to query
	* @return the repository ID
	* @throws RemoteException	if RMI error occurs
    */
   public String getReposIdFromMetadataObject(CMetadata object)
	  throws RemoteException;

   /**
    * Retrieves the foundation repository
    *
    * @return	the Foundation repository
    * @throws MdException	if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public CMetadata getFoundationRepository() throws MdException, RemoteException;
   
   /**
    * Retrieves the list of repositories from the metadata server
    *
    * @return  	list of repositories
    * @throws MdException	if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getRepositories() throws MdException, RemoteException;

   /**
    * Retrieves a specific property from the server
    * 
    * @param objectType	metadata type
    * @param objectID		id of object
    * @param property		property to retrive
    * @return					property requested
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public String getMetadataSimple(String objectType, String objectID, String property) throws MdException, RemoteException;

   /**
    * Retrieves a list of properties from the server
    * 
    * @param objectType	type of object 
    * @param objectID		ID of object
    * @param properties	list of properties
    * @return 					list of properties
    * @throws MdException		if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadataSimple(String objectType, String objectID, List properties) throws MdException, RemoteException;

   /**
    * Retrieves all the associations at all depths for the 
    * object passed
    * 
    * @param parent			the object
    * @param associations	the associations to retrieve
    * @param properties		the properties to retrieve
    * @param objectType		the object types to retrive
    * @param totalDepth		the depth of search
    * @return 						the object populated
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public CMetadata getMetadataAllDepths(CMetadata parent, List associations, List properties, String objectType, int totalDepth) throws MdException, RemoteException;

   /**
    * Retrieves all the associations at all depths for the 
    * object passed
    * 
    * @param parent			the object
    * @param associations	the associations to retrieve
    * @param properties		the properties to retrieve
    * @param objectType		the object types to retrive
    * @param totalDepth		the depth of search
    * @param expand			whether to include expansion or not
    * @return 						the object populated
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public CMetadata getMetadataAllDepths(CMetadata parent, List associations, List properties, String objectType, int totalDepth, boolean expand) throws MdException, RemoteException;

   /**
    * Retrieves all the associations at all depths for the object passed
    * 
    * @param store				store to use or create if not used
    * @param objectName		the name of the object
    * @param objectType		the object type
    * @param associations	the associations to retrieve
    * @param properties		the properties to retrieve
    * @param associatedObjectTypes	the associated object types to retrive
    * @param totalDepth		the depth of search
    * @return 						the object populated
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public CMetadata getMetadataAllDepths(MdStore store, String objectName, String objectType, List associations, List properties, String associatedObjectTypes, int totalDepth) throws MdException, RemoteException;

   /**
    * Retrieves all the associations at all depths for the object passed
    * 
    * @param store				store to use or create if not used
    * @param objectName		the name of the object
    * @param objectType		the object type
    * @param associations	the associations to retrieve
    * @param properties		the properties to retrieve
    * @param associatedObjectTypes	the associated object types to retrive
    * @param totalDepth		the depth of search
    * @param expand 			whether to do expansion
    * @return 						the object populated
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public CMetadata getMetadataAllDepths(MdStore store, String objectName, String objectType, List associations, List properties, String associatedObjectTypes, int totalDepth, boolean expand) throws MdException, RemoteException;

   /**
    * Populates the store passed with objects contained within the XML document passed.
    *  
    * @param store				store to populate
    * @param document			XML document containing objects
    * @param parseOptions		how to parse the document
    * @param clearExisting	whether to clear the store first
    * @throws MdException		if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public void populateStoreFromString(MdStore store, org.w3c.dom.Document document, int parseOptions, boolean clearExisting) throws MdException, RemoteException;
   
   /**
    * Populates the store passed with objects contained within the XML String passed.
    *  
    * @param store				store to populate
    * @param xml				XML string
    * @param parseOptions		how to parse the XML
    * @param clearExisting	whether to clear the store first
    * @throws MdException		if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public void populateStoreFromString(MdStore store, String xml, int parseOptions, boolean clearExisting) throws MdException, RemoteException;
   
   /**
    * Populates the store passed using XML from an input stream
    * 
    * @param store			store to populate
    * @param in				input stream
    * @param parseOptions	options to parse with
    * @param clearExisting	whether to clear the store first
    * @throws MdException		if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public void populateStoreFromInputStream(MdStore store, InputStream in, int parseOptions, boolean clearExisting) throws MdException, RemoteException;

   /**
    * Copies an object within the current repository to the repository specified
	* as a fully expanded object.
    * 
    * @param objStore				store to get target object from (may be null)
    * @param objectName			the name of the object to copy
    * @param objectType			the type of object to copy
    * @param targetRepositoryURI	the targeted repository
    * @param totalDepth				the depth to retrieve the objectLinks
    * @return 						List of objects, the first (index0) 
    * 								is the new root, the rest are dependent objects
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List copyMetadata(MdObjectStore objStore, String objectName, String objectType, String targetRepositoryURI, int totalDepth) throws MdException, RemoteException;

   /**
    * Copies an object within the current repository to the repository specified
	* as a fully expanded object.
    * 
    * @param iomi					IOMI interface
    * @param objStore			store to get target object from (may be null)
    * @param objectName			the name of the object to copy
    * @param objectType			the type of object to copy
    * @param targetRepositoryURI	the targeted repository
    * @param totalDepth				the depth to retrieve the objectLinks
    * @return 						List of objects, the first (index0) 
    * 							is the new root, the rest are dependent objects
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List copyMetadata(IOMI iomi, MdObjectStore objStore, String objectName, String objectType, String targetRepositoryURI, int totalDepth) throws MdException, RemoteException;

   /**
	* Populate objects passed from element and children
	* 
	* @param objParent		the object to populate
	* @param element			the DOM element with object values
	* @param children			children of object or null for none
	* @return the populated object
	* @exception MdException  if error occurs
	* @throws RemoteException	if RMI error occurs
	*/    
   public CMetadata populateObject(CMetadata objParent, NamedNodeMap element, NodeList children) throws MdException, RemoteException;
   
   /**
	* Populate objects passed from element and children
	* 
	* @param objParent				the object to populate
	* @param element				the DOM element with object values
	* @param children				children of object or null for none
	* @param includeAssociations	whether to set up assocations
	* @return the populated object
	* @exception MdException  if error occurs
	* @throws RemoteException	if RMI error occurs
	*/    
   public CMetadata populateObject(CMetadata objParent, NamedNodeMap element, NodeList children, boolean includeAssociations) throws MdException, RemoteException;
   
   /**
	* Populate objects passed from element and children
	* 
	* @param objParent		the object to populate
	* @param element			the DOM element with object values
	* @param children			children of object or null for none
	* @param includeAssociations	whether to set up assocations
	* @param objectTypes		object types to populate
	* @return list of populated objects
	* @exception MdException  if error occurs
	* @throws RemoteException	if RMI error occurs
	*/    
   public List populateObjects(CMetadata objParent, NamedNodeMap element, NodeList children, boolean includeAssociations, List objectTypes) throws MdException, RemoteException;

   /**
    * Populates an object with simple values
    * 
    * @param objectToPopulate	the object to populate
    * @param namedNode			attributes containing metadata values
    * @return 						populated object
    * @throws MdException 		if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public CMetadata doSimple(CMetadata objectToPopulate, NamedNodeMap namedNode) throws MdException, RemoteException;

   /**
    * Populates the association between a list of objects and the
	* object passed for each association specified.
    * 
    * @param object				the object to associate with
    * @param associations		associations to set
    * @param objectList			list of objects to set for each association
    * @param replaceExisting	whether to replace existing associations
    * @throws MdException 		if error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public void setObjectAssociations(CMetadata object, List associations, List[] objectList, boolean replaceExisting) throws MdException, RemoteException;
      
   /**
	* Get the users HomeFolder Name
    *
    * @param id				user id
    * @param personBaseUri	location to search
    * @return 	pathname to the user's home folder
    * @throws RemoteException	if RMI error occurs
    */
   public String getUserHomeFolderName(String id, String personBaseUri) throws RemoteException;
   
   /**
	* Convenience method that gets the user's Folder File Structure as a Tree.
    *
    * @param store			store to use
    * @param name 			pathname to user's home folder
    * @param personBaseUri	location to search
    * @param type 			the type of folder to return (e.g. HOME)
    * @param depth 			depth to search
    * @return 					the folder structure
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public Tree getUserHomeFolder(MdObjectStore store, 
	  String name, String personBaseUri, String type, int depth) throws MdException, RemoteException;
   
   /**
	* Convenience method that gets the user's Folder File Structure as a Tree.
    *
    * @param store			store to use
    * @param name 			pathname to user's home folder
    * @param personBaseUri	location to search
    * @param type 			the type of folder to return (e.g. HOME)
    * @param depth 			depth to search
	* @param expand			whether the function should expand the copytree and/or linktree references.
    * @return 					the folder structure
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public Tree getUserHomeFolder(MdObjectStore store, 
	  String name, String personBaseUri, String type, int depth, boolean expand) throws MdException, RemoteException;

   /**
	* Get the object reference path for an object. 
	* <p>
	* The path is given in an SBO format The object reference path
	* is the sequence of objects leading from the repository 
	* to the target object, which is specified by its UUID. 
    * This sequence is known as the object's lineage. 
    * Use the UUID to uniquely identify an object.
    * 
    * @param store				store to use
    * @param obj				The object's PrimaryType
    * @param names				if true then names are used otherwise id s
    * @return 						String value containing the path.
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
   */ 
   public String getObjectPath(MdObjectStore store, PrimaryType obj, boolean names) throws MdException, RemoteException;

   /**
	* Convenience method that finds the Responsible Party(s) 
	* for an object.<br>
	* The responsible party is determined by inspecting the object
	* and its ancestors for objects of type Person.       
    *
    * @param store				store to use
    * @param objectId			object id
    * @param objectType			the type of object used to retrieve the object
    * @return 						the responsible party
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public ResponsibleParty getResponsibleParty(MdObjectStore store, String objectId, String objectType) throws MdException, RemoteException;

   /**
	* Convenience method that finds the Responsible Party(s) 
	* for an object.<br>
	* The responsible party is determined by inspecting the object
	* and its ancestors for objects of type Person.     
    *
    * @param store				store to use
    * @param objectId			object id
    * @param objectType			the type of object used to retrieve the object
    * @param name				property name query
    * @param depth				search depth
    * @return 						the responsible party
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public ResponsibleParty getResponsibleParty(MdObjectStore store, String objectId, String objectType, String name, int depth) throws MdException, RemoteException;

   /**
	* Convenience method that finds if the metadata object exists on the
	* server.<br>
	* A search is executed using name as searchstring and 
	* objecttype to specify the type of metadata object 
	* to query.  The domain is reset to reposId before the query and returned
	* afterwards.      
    *
    * @param reposId			object id to use to reset domain
    * @param name				name of object to search for
    * @param objectType			type of object to search
    * @return 					0 if not found, 1 if found and only one, 2 if many
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public int doesObjectExist(String reposId, String name, String objectType) throws MdException, RemoteException;

   /**
	* Get list of objects based on properties
    *
    * @param store				store to use to cache the objects
    * @param objectId			object id to search for
    * @param objectType			type of object to search for
    * @param level				depth of associations to find
    * @param domainType			search domain type for OMI seach
    * @return 					list of MdGetObject elements
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadataObjectsSubset(MdStore store, String objectId, String objectType, int level, String domainType) throws MdException, RemoteException;

   /**
    * Get list of objects based on properties
    *
    * @param store				store to use to cache the objects
    * @param objectId			object id to search for
    * @param objectType			type of object to search for
    * @param level				depth of associations to find
    * @param domainType			search domain type for OMI seach
    * @param pathSearch			If the search is to be done on path or not
    * @return 					list of MdGetObject elements
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadataObjectsSubset(MdStore store, String objectId, String objectType, int level, String domainType, boolean pathSearch) throws MdException, RemoteException;

	/**
    * Get list of objects based on properties
    *
    * @param store				store to use to cache the objects
    * @param objectId			object id to search for
    * @param objectType			type of object to search for
    * @param level				depth of associations to find
    * @param domainType			search domain type for OMI seach
    * @param pathSearch			If the search is to be done on path or not
    * @return 					list of CMetadata elements
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadataObjectsSubsetList(MdStore store, String objectId, String objectType, int level, String domainType, boolean pathSearch) throws MdException, RemoteException;

   /**
	* Retrieves the objects as a flat list of objects
	*
    * @param objectId		object id to search for
    * @param objectType		the type of object to return
    * @param level			level to search
    * @return 				list of objects found
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjects(String objectId, String objectType, int level) throws MdException, RemoteException;

   /**
	* Retrieves the objects as a flat list of objects
	*
    * @param objectId		object id to search for
    * @param objectType		the type of object to return
    * @return 				list of objects found
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjects(String objectId, String objectType) throws MdException, RemoteException;

   /**
	* Retrieves the objects as a flat list of objects
	*
    * @param objectId		object id to search for
    * @param objectType		the type of object to return
    * @param level			level to search
    * @param name			name to search for
    * @return 				list of objects found
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjects(
		   String objectId, String objectType, int level, String name) 
	   		throws MdException, RemoteException;

   /**
    * Get list of objects based on properties
    *
    * @param store			store to use to cache the objects
    * @param attributes	list of attributes to match objects
    * @param objectType	search domain type for OMI seach
    * @param cacheDepth	depth of associations to find
    * @return 				list of CMetadata elements
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadata(MdStore store, Map attributes, String objectType, int cacheDepth) throws MdException, RemoteException;

   /**
    * Get list of objects based on properties
    *
    * @param store			store to use to cache the objects
    * @param attributes	list of attributes to match objects
    * @param objectType	search domain type for OMI seach
    * @param cacheDepth	depth of associations to find
    * @param expand		whether to do expansion
    * @param matchCase	whether to match case or not
    * @return 				list of CMetadata elements
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadata(MdStore store, Map attributes, String objectType, int cacheDepth, boolean expand, boolean matchCase) throws MdException, RemoteException;

   /**
	* Get object based on object id
	*
	* @param objectId		id of object to retrieve
	* @param level			depth to search
	* @return 				object 
	* @throws MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public org.w3c.dom.Document getMetadata(String objectId, int level) throws MdException, RemoteException;
   
   /**
	* Get object based on object id
	*
	* @param objectId		id of object to retrieve
	* @param objectType	the type of object to return
	* @param level			depth to search
	* @return 				object 
	* @throws MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public org.w3c.dom.Document getMetadata(String objectId, String objectType, int level) throws MdException, RemoteException;
   
   /**
	* Gets a hierarchical list, cached in memory, off all MetaObject objects
	* returned from the server from the specified string query.<p>
	*
    * @param store			store to use to cache the objects
    * @param objectId		object id to search for
    * @param objectType		the type of object to return
    * @param level			level to search
    * @return 				list of object search result 
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjects(MdStore store, String objectId, String objectType, int level) throws MdException, RemoteException;
   
   /**
	* Gets a hierarchical list, cached in memory, off all MetaObject objects
	* returned from the server from the specified string query.<p>
	*
    * @param store			store to use to cache the objects
    * @param objectId		object id to search for
    * @param objectType		the type of object to return
    * @param level			level to search
    * @param expand			whether the function should expand the copytree and/or linktree references	
    * @return 				list of object search result 
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjects(MdStore store, String objectId, String objectType, int level, boolean expand) throws MdException, RemoteException;
   
   /**
	* Get object without caching it
	*
	* @param objectId		id to match
	* @param objectType	search domain type for OMI seach
	* @param assocType		type of associations to find
	* @param depth			depth of associations to find
	* @return 				object found
	* @exception MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public Map getMetadataNoCache(String objectId, String objectType, String assocType, int depth)
	   throws MdException, RemoteException;   

   /**
	* Get objects without caching them
	*
	* @param attributes		list of attributes to match objects
	* @param objectType		type of object to search for
	* @param cacheDepth depth to search
	* @return 				objects found
	* @exception MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataNoCache(Map attributes, String objectType, int cacheDepth)
	   throws MdException, RemoteException;   
   
   /**
	* Gets a hierarchical list of objects populated w/ simple
	* and association values.<p>
	*
    * @param objectId		object id to search for
    * @param objectType		the type of object to return
    * @param asocType		the type of assoc to search
    * @param depthLimit		level to search
    * @return 				list of object search result 
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjectsNoCache(String objectId, String objectType, String asocType, int depthLimit)
   	throws MdException, RemoteException;
   
   /**
    * Sends a GetMetadata request to the metadata server and returns
    * a DOM document with the XML response.
    * 
    * @param request		XML string to send to server
    * @return 					the response
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public org.w3c.dom.Document DoRequest(String request)  throws MdException, RemoteException;
   
   /**
    * Sends a GetMetadata request to the metadata server and returns
    * a DOM document with the XML response.
	*
	* @param request			XML string to send to server
    * @param checkErrors	process errors
    * @return 					the response
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
	 */
   public org.w3c.dom.Document DoRequest(String request, boolean checkErrors) throws MdException, RemoteException;

   /**
    * Sends a XML string to the server and doesn't process a result.
    *
    * @param request		XML string request to send to server
    * @param checkErrors	process errors
    * @throws MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public void DoRequestNoReturn(String request, boolean checkErrors) throws MdException, RemoteException;
   
   /**
    * Processes a DOM response and removes all objects being
    * deleted from the IOMI object store and repository.  
    * 
    * @param document			request to process
	* @throws RemoteException	if RMI error occurs
    */
   public void processDeletedObjects(org.w3c.dom.Document document) throws RemoteException;
   
   /** Updates object ids using a request and the server's response. */
   public void updateObjectId(org.w3c.dom.Document xmlReq, org.w3c.dom.Document response) 
	throws MdException, RemoteException;
   
   /**
    * Convenience method for external clients to send in domain names to query.
    * Creates an XML String to pass to miGet.
    *
    * @param type				type of the object
    * @param id				id of the object
    * @param addSubTags		number of levels to add low level + 1
    * @param associations		associations to include
    * @return 					the XML string
    * @throws RemoteException	if RMI error occurs
    */
   public String createGetXMLString(String type, String id, List addSubTags, List associations) 
	   throws RemoteException;
   
   /** Convenience method for external clients to send in domain names to query.*/ 
   public String createGetXMLString(Map attributes) throws RemoteException;
   
   /**
    * Creates the attributes section of an object
    *
    * @param attributes	attributes of the object
    * @return					the XML string
    * @throws RemoteException	if RMI error occurs
    */
   public String createObjectAttributeString(Map attributes) throws RemoteException;
   
   /**
    * Creates an XML String to pass to miGet.
    *
    * @param Strings 		list of properties
    * @param SubStrings 	number of levels to add low level + 1
    * @return 					the XML string
    * @throws RemoteException	if RMI error occurs
    */
   public String createXMLSubString(List Strings, List SubStrings) throws RemoteException;

   /**
    * Creates an XML String to pass to miRefresh.
    *
    * @param parent					the object to refresh
    * @param includeAssociations	include the associations
    * @param includeProperties	process the properties
    * @return 							the XML string
    * @throws RemoteException  	if RMI error occurs
    */
   public String createRefreshXML(CMetadata parent, boolean includeAssociations, boolean includeProperties) 
	   throws RemoteException;
   
   /**
    * Converts special characters in a string to HTML equivalents
    * to be passed to the xml server.
    * 
    * This is specific to the var values in a Get string request.
    *     
    * @param s 						string to process
    * @return 						HTML formated string
    * @throws RemoteException  	if RMI error occurs
    */
   public String cleanStringForXML(String s) throws RemoteException;

   /**
    * Creates XML that will update the specified object's property value
    *
    * @param objectType		type of object to update
    * @param objectID			id of object to update
    * @param properties 		properties to change
    * @param values 			properties values
    * @return 						XML string to update property
	* @throws RemoteException   if RMI error occurs
    */
   public String createUpdateXMLSimple(String objectType, String objectID, List properties, List values) throws RemoteException;

   /**
    * Convenience method that updates the property of one object
    *
    * @param objectType		type of object to be updated
    * @param objectID			id of object to be updated
    * @param properties		property to set
    * @param values			value of property to set
	* @throws MdException	   if error occurs
	* @throws RemoteException   if RMI error occurs
    */  
   public void updateMetadataSimple(String objectType, String objectID, List properties, List values) 
	   throws MdException, RemoteException;

   /**
    * Sends the passed update XML to the Metadata Server
    *
    * @param xml	xml string sent to metadata server
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public void updateMetadataSimple(String xml) 
	   throws MdException, RemoteException;

   /**
    * Sends the passed update XML to the Metadata Server
    * 
    * @param xml	xml string sent to metadata server
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public void updateMetadata(String xml) throws MdException, RemoteException;

   /**
    * Sends the passed update XML to the Metadata Server
    * 
    * @param xml				string containing xml to update
    * @param pChangeCount 	change count holder
    * @param pOMIFlags		flags to pass to miUpdate
    * @return 					result of the update
    * @throws MdException		if an error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public int updateMetadata(String xml, StringHolder pChangeCount, int pOMIFlags) 
	   throws MdException, RemoteException;
   
   /**
    * Sends the passed add XML to the Metadata Server
    *
    * @param objectType			The type of object to add
    * @param xml				The XML string
    * @param pChangeCount		change count holder
    * @param pOMIFlags			flag to pass to miUpdate
    * @return						result of the add
    * @throws MdException			if an error occurs
    * @throws RemoteException   if RMI error occurs
    *
    */
   public int addMetadata(String objectType, String xml, StringHolder pChangeCount, int pOMIFlags) 
   	throws MdException, RemoteException;
   
   /**
	 * Retrieve the objects object types and descriptions.
	 * 
	 * @param objectTypes 	List object to receive object name strings.
	 * @param objectDescs 	List object to receive objects desc strings.
	 * @throws MdException 	An error occurs.
	 * @throws RemoteException   if RMI error occurs
	 */
	public void getTypes(List objectTypes, List objectDescs) 
		throws MdException, RemoteException;

   /**
    * Gets the properties assigned to an object
    *
    * @param objectType	the type of object to get properties for
    * @param properties	a map that receives the property store strings
    * @param propTypes		a map that receives the property type strings
    * @throws MdException 	An error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public void getTypeProperties(String objectType, Map properties, Map propTypes) 
	   throws MdException, RemoteException;
     
   /**
	 * Get a list of the sub types of an object, using name only.
    *
    * @param objectType	the type to query
    * @param getHierarchy	whether to retrieve the hierarchy
    * @return 					list of subtypes
    * @throws MdException	if an error occurs
    * @throws RemoteException   if RMI error occurs
	 */
   public List getSubTypes(String objectType, boolean getHierarchy)
	throws MdException, RemoteException;

   /**
    * Returns an CMetadata object containing the object
    * type and id of the object
    * 
    * @param parent	the object to query
    * @param assocName the association to query
    * @param objectType the type of object
    * @return 				associated object
    * @throws MdException 	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public CMetadata getAssociatedObject(CMetadata parent, String assocName, String objectType) 
   throws MdException, RemoteException;

   /**
    * Returns an CMetadata object containing the object
    * type and id of the object
    * 
    * @param parent	the object to query
    * @param assocName the association to query
    * @param objectType the type of object
	* @param expansion true to include expansion tags
    * @return 				associated object
    * @throws MdException 	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public CMetadata getAssociatedObject(CMetadata parent, String assocName, String objectType, boolean expansion) 
   throws MdException, RemoteException;

   /**
    * Returns the objects in an association
    * 
    * @param parent	the object to query
    * @param assocName the association to query
    * @param objectType the type of object
    * @return 				association list
    * @throws MdException	if error occurs 
    * @throws RemoteException   if RMI error occurs
    */
   public AssociationList getAssociatedObjects(CMetadata parent, String assocName, String objectType) 
   throws MdException, RemoteException;

   /**
    * Returns the objects in an association
    * 
    * @param parent	the object to query
    * @param assocName the association to query
    * @param objectType the type of object
    * @param includeExpansion true to include expansion tags
    * @return 				association list
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs 
    */
   public AssociationList getAssociatedObjects(CMetadata parent, String assocName, String objectType, boolean includeExpansion) 
   throws MdException, RemoteException;
   
   /**
    * Extracts an attribute out of a Named node map of an element
    * 
    * @param attName 	attribute name to extract
    * @param attributes	list of attributes
    * @return 				the attribute value or null if none 
    * @throws RemoteException   if RMI error occurs
    */
   public String getAttribute(String attName, NamedNodeMap attributes) throws RemoteException;
   
   /**
	* Parses XML to a DOM document from a string XML
	* 
	* @param xml		XML string
	* @return 			DOM document 
	* @throws MdException	if error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public org.w3c.dom.Document parseXML(String xml) throws MdException, RemoteException;
   
   /**
	* Parses XML to a DOM document from a URL
	* 
	* @param url			url of the XML
	* @return 					DOM document 
	* @throws MdException	if error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public org.w3c.dom.Document parseXML(URL url) throws MdException, RemoteException;

   /**
	* Converts a XML (without a parser) to a indented XML string 
	*
	* @param xml		XML to export
	* @return 			indented XML
	* @throws RemoteException	if RMI error occurs
	*/
   public String formatXML(String xml) throws RemoteException;

   /**
    * Deletes a metadata object from the repository.
    * 
    * @param object			the object to be deleted
    * @param id				id of the object
    * @return 				list of deleted objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List deleteMetadataObject(CMetadata object, String id)
    throws MdException, RemoteException;

   /**
    * Deletes a metadata object from the repository.
    * 
    * @param object			the object to be deleted
    * @return 				list of deleted objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List deleteMetadataObject(CMetadata object)
    throws MdException, RemoteException;

   /**
    * Deletes a metadata object from the repository.
    * 
    * @param type				type of the object to be deleted
    * @param id				id of the object to be deleted
    * @return 				list of deleted objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List deleteMetadataObject(String type, String id)
    throws MdException, RemoteException;

   /**
    * Deletes a metadata object from the repository.
    * 
    * @param type				type of the object to be deleted
    * @param id				id of the object to be deleted
    * @param reposId			id of the repository
    * @return 				list of deleted objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List deleteMetadataObject(String type, String id, String reposId)
    throws MdException, RemoteException;

   /**
    * Deletes metadata objects from the repository.
    * 
    * @param xml				the metadata objects to be deleted
    * @return 				list of deleted objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List deleteMetadataObjects(List xml)
    throws MdException, RemoteException;

   /**
    * Deletes metadata objects from the repository.
    * 
    * @param ids				the metadata objects to be deleted
    * @return 				list of deleted objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List deleteMetadataObjects(Map ids)
    throws MdException, RemoteException;

   /**
    * Unlocks metadata objects in the repository.
    * 
    * @param xml				the metadata objects to be unlocked
    * @return 				list of unlocked objects
    * @throws MdException	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public List unlockMetadataObjects(List xml)
    throws MdException, RemoteException;

   /**
    * DoRequest APIs to Metadata Server and returns
    * Response document
    * 
    * @param xml			string containing request
    * @param reposId		the reposId used
    * @return 				response document
    * @throws MdException 	if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public org.w3c.dom.Document ApplyXML(String xml, String reposId) throws MdException, RemoteException;

   /**
	* Returns the identity
    * 
    * @param store			store to use
    * @return 				identity
    * @throws MdException if error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public Identity getIdentity(MdObjectStore store) throws MdException, RemoteException;
   
   /**
	* Returns the foundation repository id and sets it
    * 
    * @return foundation repository
    * @throws MdException	if an error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public String getFoundationReposID() throws MdException, RemoteException;   
}
