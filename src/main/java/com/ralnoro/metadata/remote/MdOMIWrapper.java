package com.ralnoro.metadata.remote;

import com.ralnoro.meta.SASOMI.IOMI;

import java.io.InputStream;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Wrapper allowing MdOMIUtil to be ease of use interface
 */
public interface MdOMIWrapper extends Remote
{
   /**
	 * Retrieve the objects object types and descriptions.
	 * 
	 * @param iomi			reference to IOMI object 
	 * @param objectTypes 	List object to receive object name strings.
	 * @param objectDescs 	List object to receive objects desc strings.
	 * @throws MdException 	An error occurs.
	 * @throws RemoteException   if RMI error occurs
	 */
	public void getTypes(IOMI iomi, List objectTypes, List objectDescs) 
		throws MdException, RemoteException;
	
	/**
	 * Sends the passed update XML to the Metadata Server
	 *
	 * @param xml				String containing xml to update
	 * @param flags			Flags to pass to miUpdate
	 * @return 					result of the update
	 * @throws MdException	An error occurs
	 * @throws RemoteException   if RMI error occurs
	 */
	public int updateMetadata(String xml, int flags) throws MdException, RemoteException;
	
	/**
	* Get the objects associations
	* 
	* @param parent			the object to query
	* @param assocName		the association to query
	* @param objectType		the type of object
	* @param extra			whether to put extra information in CMetadata objects
	* @return 				object containing the association results
	* @throws MdException	if error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public AssociationList getAssociatedObjects(CMetadata parent, String assocName, String objectType, boolean extra) throws MdException, RemoteException;

   /**
    * Retrieves all the associations at all depths for the 
    * object passed
    * 
	* @param store				store to use to create objects
    * @param objectID			the id of the object
    * @param objectType			the type of the object
    * @param associations		association names to query
    * @param properties			the properties that should be queried 
    * @param concreteTypes		object type names that should be
    * 	                    included in the result. To include all object types specify "Any".
    * @param levels				the depth of recursion
	* @param expand			true if expand tag should be built.
	* @param sorted			whether to sort the results
    * @return 						the object populated
    * @throws MdException		if an error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public CMetadata getMetadataAllDepths(MdStore store, String objectID, String objectType, List associations, List properties, String concreteTypes, int levels, boolean expand, boolean sorted) 
	throws MdException, RemoteException;
   
   /**
    * Retrieves all the associations at all depths for the 
    * object passed
    * 
    * @param parent			the object 
    * @param associations		association names to query
    * @param properties			the properties that should be queried 
    * @param concreteTypes		object type names that should be
    * 	                    included in the result. To include all object types specify "Any".
    * @param levels				the depth of recursion
	* @param expand			true if expand tag should be built.
    * @return 						the object populated
    * @throws MdException		if an error occurs
    * @throws RemoteException   if RMI error occurs
    */
   public CMetadata getMetadataAllDepths(CMetadata parent, List associations, List properties, String concreteTypes, int levels, boolean expand) 
	throws MdException, RemoteException;
   
   /**
	* Get list of objects based on properties
	*
	* @param iomi				root OMI object
	* @param store				store to use to cache the objects
	* @param attributes			list of attributes to match objects
	* @param objectType			search domain type for OMI seach
	* @param cacheDepth			depth of associations to find
	* @param expand				whether to do expansion
	* @param sorted				whether to sort references during output
	* @return 					list of CMetadata elements
	* @exception MdException	if an error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public List getMetadata(IOMI iomi, MdStore store, Map attributes, String objectType, int cacheDepth, boolean expand, boolean sorted) 
   throws MdException, RemoteException;
   
   /**
	* Get list of objects based on properties
    *
    * @param omiUtil				root OMI object
    * @param omiRoot				store to use to cache the objects
    * @param objectId			object id to search for
    * @param objectType			type of object to search for
    * @param level				depth of associations to find
    * @param domainType			search domain type for OMI seach
    * @param pathSearch 		if the search is to be done on path or not
    * @return 					list of CMetadata elements
    * @exception MdException		if an error occurs
    * @throws RemoteException	if RMI error occurs
    */
   public List getMetadataObjectsSubset(IOMI omiUtil, MdStore omiRoot, String objectId, String objectType, int level, String domainType, boolean pathSearch) 
   	throws MdException, RemoteException;
   
   /**
	* Sends a GetMetadata request to the metadata server and returns
	* the XML response.
    *
	* @param omiUtil		root OMI object
	* @param request		XML request string
	* @param checkErrors	whether to process errors
	* @return 					the response
	* @throws MdException	if an error occurs
	* @throws RemoteException   if RMI error occurs
	 */
   public String DoRequest(IOMI omiUtil, String request, boolean checkErrors) throws MdException, RemoteException;
      
   /**
	* Processes a response and removes all objects being
	* deleted from the IOMI object store and repository.
	* 
	* @param xml				request to process
	* @throws MdException	if an error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public void processDeletedObjects(String xml) throws MdException, RemoteException;
      
   /**
	* Convenience method for external clients to send in domain names to query.
	*
	* @param type				object type to search for 
	* @param id					search string to search for
	* @param returnTypes: 		A list of object types that should be returned.
	* 							To return all object types specify "Any", 
	* 							To return only objects of a certain type, specify
	* 							only that object type in the list.
	* @param cacheDepth depth to search
	* @return 					object found
	* @exception MdException	if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public Map getMetadataNoCache(
		   String type, 
		   String id, 
		   String returnTypes, 
		   int cacheDepth)
	   throws MdException, RemoteException;
   
   /**
	* Get list of objects based on properties
	*
	* @param attributes			list of attributes to match objects
	* @param objectType			search domain type for OMI seach
	* @param cacheDepth			depth of associations to find
	* @return 					list of objects
	* @exception MdException	if an error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public List getMetadataNoCache(Map attributes, String objectType, int cacheDepth) throws MdException, RemoteException;
   
   /*
	* Gets a hierarchical list of all objects of type passed
	* populated with simple and association values.
	* @param objectId		search string to search for
	* @param objectType		the type of object to return
	* @param domain: One could pass in 'Orbix Channel' metamodel packages to limit 
	* 			 the search results to the following types:				
	* 			BOMobjectLoader 
	* 			BOMtypeTranslator 
	* 			BOMTransport 			
	*
	* 			One could pass in 'Database Resource' metamodel packages to limit
	* 			the search results to the following types:
	* 			SQLconcreteTable 
	* 			SQLconcreteColumn 
	* 			SQLdataConstraint 
	* 			SQLuniqueKey 
	* 			SQLcheckConstraint
	* 					
	* @param depthLimit				level to search
	* @return 					list of object search result 
	* @throws MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjectsNoCache(String objectId, String objectType, 	String domain, int depthLimit) throws MdException, RemoteException;
   
   /*
	* Gets a list of objects of the specific object type passed
	* that meet the query criterion
	* @param omiUtil			root OMI object
	* @param objectType			type of object to search for
	* @param objectId			objectID of the object to search for
	* @param cacheDepth			level to search
	* @param returnTypes: A list of object types that should be returned.
	* 					  To return all object types specify "Any", 
	* 				      To return only objects of a certain type, specify only that object type in the list.
	* @return 					list of object search result 
	* @throws MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjects(IOMI omiUtil, 
   	String objectType,
	String objectId, 
	int cacheDepth, 
	String returnTypes) throws MdException, RemoteException;
   
   /**
	* Populates the store passed with objects contained within the XML String passed.
	*  
	* @param store				store to populate
	* @param xml				XML String to populate objects from
	* @param parseOptions		options to use during parsing
	* @param clearExisting		whether to populate the store from scratch
	* @throws MdException		if an error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public void populateStoreFromString(MdStore store, String xml, int parseOptions, boolean clearExisting) 
	   throws MdException, RemoteException;
   
   /**
	* Populates the store passed using XML from an input stream
	* 
	* @param store				store to populate
	* @param in					input stream to use		
	* @param parseOptions		options to use during parsing
	* @param clearExisting		whether to clear existing structure
	* @throws MdException		if error occurs
	* @throws RemoteException	if RMI error occurs
	*/
   public void populateStoreFromInputStream(MdStore store, InputStream in, int parseOptions, boolean clearExisting) 
	   throws MdException, RemoteException;
   
   /**
	* Gets a list of CMetadata objects of the specific object type
	* passed that meet the query criterion
    *
    * @param omi				root OMI object
    * @param store				the store to use to create objects
    * @param searchType			object type to search for 
    * @param searchName			search string to search for
    * @param level				level to search 
    * @param association		The association name to filter results by (may be NULL).
    * @param pathSearch			if the search is to be done on path or not
    * @return 					list of object search result 
    * @throws MdException		if an error occurs 
    * @throws RemoteException	if RMI error occurs
	*/
   public List getMetadataObjectsSubsetList(IOMI omi, MdStore store, String searchType, String searchName, 
	int level, String association, boolean pathSearch) throws MdException, RemoteException;
   
   /**
	* Gets a list of objects of the specific object type passed
	* that meet the query criterion
    *
    * @param omiUtil					root OMI object
    * @param store					store to use to create objects
    * @param objectId					search string to search for 
    * @param objectType				object type to search for 
    * @param protectionDepthLimit 	protection depth level
    * @param expand 					whether to do expansion
    * @return 						list of object search result
    * @throws MdException			if an error occurs 
    * @throws RemoteException   	if RMI error occurs
	*/
   public List getMetadataObjects(IOMI omiUtil, MdStore store, String objectId, String objectType, int protectionDepthLimit, boolean expand) 
       throws MdException, RemoteException;
   
   /**
	* Refreshes all objects in a store populated from the server
	* 
	* @param store			the store containing the objects to refresh
	* @param recursive		whether recursion will descend on the associations
	* @param all			whether to refresh all objects
	* @throws MdException		if an error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public void refreshStoreFromServer(MdStore store, 
		boolean recursive, boolean all) throws MdException, RemoteException;

   /**
	* Refreshes an object already populated from the server
	* 
	* @param object					the object to refresh
	* @param recursive					whether recursion will descend on the associations
	* @param all						whether to refresh all properties
	* @param refresh_assoc			whether to refresh associations or not.
	* @throws MdException		if an error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public void refreshObjectFromServer(CMetadata object, 
		boolean recursive, boolean all, boolean refresh_assoc) throws MdException, RemoteException;
   
    /**
	* Update native ID for MdObject reference objects
	* 
	* @param xmlReq	the request XML
	* @param xmlResp	the response XML from the server
	* @throws RemoteException   if RMI error occurs
	*/
   public void updateObjectIds(String xmlReq, String xmlResp) throws RemoteException;

   /**
	* Deletes objects from the metadata server
	* 
	* @param objectID			the objects to be deleted
	* @return 					list of deleted objects
	* @throws MdException		if error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public List deleteObjectsFromServer(String objectID) throws MdException, RemoteException;

   /**
	* Deletes objects from the repository
	* 
	* @param objectID			the objects to be deleted
	* @param reposId			the repository id
	* @return 					list of deleted objects
	* @throws MdException		if error occurs
	* @throws RemoteException   if RMI error occurs
	*/
   public List deleteObjectsFromServer(String objectID, String reposId) throws MdException, RemoteException;

   /**
    * Disposes of object
    * 
    * @throws RemoteException   if RMI error occurs
    */
   public void dispose() throws RemoteException;
}
