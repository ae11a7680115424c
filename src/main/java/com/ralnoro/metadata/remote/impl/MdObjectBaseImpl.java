package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MapPool;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Base class for all CMetaData objects contain:
 * Name, Desription, FullyQualified ID, CreationTime, UpdatedTime.
 * 
 **/
public class MdObjectBaseImpl implements MdObjectBase, Serializable
{
	/**
	 * This is a bit set. Setters OR in 1, while setState(0) and setState(2) overwrite it.
	 */
	protected int               objectState = 0;             // Initialize the object's state to uninitialized.

	protected String	         m_strName = "";
	/**
	 * 0 means not yet loaded, and getName passes it to populateAttributes. 1 means changed
	 * locally. resetStates turns any nonzero value into 2.
	 */
	protected int	            m_strNameState = 0;

	protected String            m_strDesc = "";
	protected int	            m_strDescState = 0;

	protected String            m_strFQID = "";
	protected String            m_strType = "";

	protected String            m_strMetadataCreated = "";
	protected int               m_strMetadataCreatedState = 0;
    
	protected String            m_strMetadataUpdated = "";
	protected int               m_strMetadataUpdatedState = 0;

	/**
	 * setName does not check this limit. It is only reported through getNameMaxLength.
	 */
	protected final static int NAME_MAX_LENGTH = 60;
	/**
	 * setDesc does not check this limit. It is only reported through getDescMaxLength.
	 */
	protected final static int DESC_MAX_LENGTH = 200;

	protected Vector			requiredObjects = null;
	protected Vector			predObjects		= null;

	protected MdStore	     	m_OwningStore;

	public MdObjectBaseImpl() throws RemoteException
	{

	}

	/**
	 * Name: isNewObject
	 * Description: Identfy whether an object is newly created, i.e.
	 * an object that hasn't been created in metadata server.
	 */
	public boolean isNewObject() throws RemoteException
	{
		// A null ID counts as not new, as does the initial empty ID, since neither contains '$'.
		if(m_strFQID == null)
		    return false;
		
		// New objects carry a '$' in their ID.
		if (m_strFQID.indexOf('$') >= 0)
			return true;
		else
			return false;
	}

	/**
	 * Name: setName
	 * Description: Sets name.
	 * @param   String name
	 */
	public void setName(String strName) throws RemoteException
	{
		m_strName=strName;
		m_strNameState = 1;
		setState(1);
		// With no owning store, or a store whose type is not 1, only the local fields change and
		// nothing is queued.
		addElementToChangeList((CMetadata)this);
	}

	/**
	 * Name: setName
	 * Description: Sets name and its state '
	 * @param   String strName,int state
	 */
	public void setName(String strName,int state) throws RemoteException
	{
		m_strName=strName;
		m_strNameState = state;

		// Any odd state, such as 1 or 3, marks the object and queues it. An even state only stores
		// the value.
		if ((state & 1) > 0)
		{
			setState(1);
			addElementToChangeList((CMetadata)this);
		}
	}

	/**
	 * Name: setNameState
	 * Description: chagne state of name
	 * Parameter: The new state of name to be changed
	 */
	public void setNameState(int state) throws RemoteException
	{
		m_strNameState = state;
		// Only exactly 1 marks and queues the object here. A state of 3 is stored but queues
		// nothing, unlike setName(String, int).
		if (state == 1)
		{
			setState(1);
			addElementToChangeList((CMetadata)this);
		}
	}

	/**
	 * Name: setMetadataCreated
	 * Description: Sets creation time.
	 * @param   String CreationTime
	 */
	public void setMetadataCreated(String strCreationTime) throws RemoteException
	{
		m_strMetadataCreated=strCreationTime;
		m_strMetadataCreatedState = 1;
		setState(1);
		addElementToChangeList((CMetadata)this);
	}

	/**
	 * Name: getMetadataCreatedState
	 * Description: Return property state
	 * Return Value: int (Local change state)
	 */
	public int getMetadataCreatedState() throws RemoteException
	{
		return m_strMetadataCreatedState;
	}


	/**
	 * Name: setMetadataCreated
	 * Description: Sets creation time and its state.
	 * @param   String CreationTime, int state
	 *            If bit 1 of state is set, the object is added to the change list
	 */
	public void setMetadataCreated(String strCreationTime,int state) throws RemoteException
	{
		m_strMetadataCreated = strCreationTime;
		m_strMetadataCreatedState = state;

		if ((state & 1) > 0)
		{
			setState(1);
			addElementToChangeList((CMetadata)this);
		}
	}

	/**
	 * Name: setMetadataCreatedState
	 * Description: Sets property state
	 * @param   int CreationTimeState
	 */
	public void setMetadataCreatedState(int state) throws RemoteException
	{
		// This stores the state only. It never marks the object or touches the change list.
		m_strMetadataCreatedState = state;
	}

	/**
	 * Name: getMetadataUpdatedState
	 * Description: Return property state
	 * Return Value: int (Local change state)
	 */
	public int getMetadataUpdatedState()throws RemoteException
	{
		return m_strMetadataUpdatedState;
	}

	/**
	 * Name: setMetadataUpdated
	 * Description: Sets update time.
	 * @param   String   UpdateTime
	 */
	public void setMetadataUpdated(String strUpdateTime) throws RemoteException
	{
		m_strMetadataUpdated = strUpdateTime;
		m_strMetadataUpdatedState = 1;
		setState(1);
		addElementToChangeList((CMetadata)this);
	}

	/**
	 * Name: setMetadataUpdated
	 * Description: Sets update time and its state
	 * @param  String   UpdateTime
	 * @param   int   UpdateTimeState
	 *           If bit 1 of state is set, the object is added to the change list
	 */
	public void setMetadataUpdated(String strUpdateTime,int state) throws RemoteException
	{
		m_strMetadataUpdated = strUpdateTime;
		m_strMetadataUpdatedState = state;

		if ((state & 1) > 0)
		{
			setState(1);
			addElementToChangeList((CMetadata)this);
		}
	}

	/**
	 * Name: setMetadataUpdatedState
	 * Description: Sets property state
	 * @param   int UpdateTimeState
	 */
	public void setMetadataUpdatedState(int state) throws RemoteException
	{
		m_strMetadataUpdatedState = state;
	}

	/**
	 * Name: getMetadataCreated
	 * Description: Return property's value
	 */
	public String getMetadataCreated()throws RemoteException 
	{
		// If state is uninitialized, populate the property from Metadata Server
		populateAttributes(m_strMetadataCreatedState);
        return m_strMetadataCreated;
	}

	/**
	 * Name: getMetadataUpdated
	 * Description: return metadata UpdateTimeString
	 */
	public String getMetadataUpdated()throws RemoteException 
	{
		// If state is uninitialized, populate the property from Metadata Server
		populateAttributes(m_strMetadataUpdatedState);
		return m_strMetadataUpdated;
	}

	/**
	 * Name: getName
	 * Description: return metadata name
	 */
	public String getName() throws RemoteException 
	{
		// If state is uninitialized, populate the property from Metadata Server
		populateAttributes(m_strNameState);
        return m_strName;
	}

	/**
	 * Name: getNameMaxLength
	 * Description: return maximum length of name property
	 * Return Value: int (Maximum length of name property)
	 */
	public int getNameMaxLength()  throws RemoteException
	{
		return NAME_MAX_LENGTH;
	}

	/**
	 * Name: setDesc
	 * Description: Sets description.
	 * @param   String Desc
	 */
	public void setDesc(String strDesc)throws RemoteException 
	{
		m_strDesc = strDesc;
		m_strDescState = 1;
		setState(1);
		addElementToChangeList((CMetadata)this);

	}

	/**
	 * Name: setDesc
	 * Description: Sets description and its state. 
	 * @param   String Desc, int state
	 *            If bit 1 of state is set, the object is added to the change list
	 */
	public void setDesc(String strDesc,  int state) throws RemoteException
	{
		m_strDesc = strDesc;
		m_strDescState = state;

		if ((state & 1) > 0)
		{
			setState(1);
			addElementToChangeList((CMetadata)this);
		}
	}

	/**
	 * Name: setDescState
	 * Description: Sets description state
	 * @param   int DescState
	 *            If state is 1, the object is added to the change list
	 */
	public void setDescState(int state) throws RemoteException
	{
		m_strDescState = state;
		// Only exactly 1 queues the object here. The object state is left unchanged.
		if (state == 1)
		{
			addElementToChangeList((CMetadata)this);
		}
	}

	/**
	 * Name: getDesc
	 * Description: Return description
	 */
	public String getDesc() throws RemoteException
	{
		populateAttributes(m_strDescState);
    	return m_strDesc;
	}

	/**
	 * Name: getDescMaxLength
	 * Description: Return maximum length of description property
	 * Return Value: int (Maximum length of description property)
	 */
	public int getDescMaxLength() throws RemoteException
	{
		return DESC_MAX_LENGTH;
	}

	/**
	 * Name: getDescState
	 * Description: Return desrciption property's state
	 * Return Value: int (Description property's state)
	 */
	public int getDescState()  throws RemoteException
	{
		return m_strDescState;
	}

	/**
	 * Name: getNameState
	 * Description: Return property state of metadata name
	 * Return Value: int (Local change state)
	 */
	public int getNameState()  throws RemoteException
	{
		return m_strNameState;
	}

	/**
	 * Name: getRepositoryID
	 * Description: Return repository ID from full qualified ID
	 * Return Value: String (Repository ID)
	 */
	public String getRepositoryID() throws RemoteException
	{
		// The first 8 characters of the ID are taken. An ID shorter than 8, including the initial
		// empty one, throws StringIndexOutOfBoundsException, and a null ID throws
		// NullPointerException.
		return m_strFQID.substring(0, 8);
	}

	public void setId(String Id) throws RemoteException
	{
		setFQID(Id);
	}

	public String getId() throws RemoteException
	{
		return m_strFQID;
	}

	public int  getIdState() throws RemoteException
	{
		// This always reports 2, whatever was passed to setId or setIdState.
		return 2;
	}

	public void setId(String Id, int state) throws RemoteException
	{
		setFQID(Id,state);
	}

	public void setIdState(int state) throws RemoteException
	{
	}

	/**
	 * Name: setFQID
	 * Description: setter method for Full Qualified ID
	 * Parameter:  The value of Full Qualified ID should be set
	 */
	public void setFQID(String FQID) throws RemoteException
	{
		m_strFQID = FQID;
	}

	/**
	 * Name: setFQID
	 * Description: setter method for Full Qualified ID
	 * Parameter:  The value of Full Qualified ID should be set; the state is ignored
	 */
	public void setFQID(String FQID, int state) throws RemoteException
	{
		m_strFQID = FQID;
	}

	/**
	 * Name: setFQIDState
	 * Description: setter method for state Full Qualified ID
	 * Parameter:  The state of Full Qualified should be set
	 */
	public void setFQIDState(int state) throws RemoteException
	{
	}

	/**
	 * Name: getFQID
	 * Description: getter method for Full Qualified ID
	 * Return Value: String (Full Qualified ID)
	 */
	public String getFQID() throws RemoteException
	{
		return m_strFQID;
	}

	/**
	 * Name: getFQIDState
	 * Description: getter method for state of Full Qualified ID
	 * Return Value: int (State of Full Qualified ID)
	 */
	public int getFQIDState() throws RemoteException
	{
		// This always reports 2, whatever was passed to setFQID or setFQIDState.
		return 2;
	}

	/**
	 * Name: setCMetadataType
	 * Description: set the type of CMetadata:
	 */
	public void setCMetadataType(String strCMType) throws RemoteException
	{
		m_strType = strCMType;
	}

	/**
	 * Name: getCMetadataType
	 * Description: get the type of CMetadata:
	 */

	public String getCMetadataType() throws RemoteException
	{
		return m_strType;
	}

	 /**
	  * Name: toString
	  * Description: It will return the name of the CMetadata.
	  * If there is any RemoteException occurs, it will return null.
	  */

	public String toString()
	{
		try
		{
			// getName may call populateAttributes first, which can throw RemoteException.
			return getName();
		}
		catch (RemoteException re)
		{
			re.printStackTrace();
		}

		// On a RemoteException the stack trace is printed and null is returned, so callers of
		// toString must allow for null.
		return null;
	}

	public MdStore getObjectStore() throws RemoteException
	{
		return m_OwningStore;
	}

	/**
	 * Name: setObjectStore
	 * Description: setter method to set Object Store
	 */
	public void setObjectStore(MdStore OwningStore) throws RemoteException
	{
		m_OwningStore = OwningStore;
	}
	/**
	 * Check an object's state, return an integer that represents its state
	 *
	 * @return  int value that defines object's state
	 */
	public int getState() throws RemoteException                                    // Get object state.
	{
		return objectState;
	}

	/**
	 * Sets object's state.
	 *
	 * @param  int object's state to be set.
	 * @return void
	 */
	public void setState(int iValue) throws RemoteException                   // Set object state.
	{
		// Values 0 and 2 replace the whole state. Value 1 and any other value are OR-ed into the
		// current bits, so a state of 2 followed by setState(1) becomes 3.
		switch (iValue)
		{
			case 0:
			case 2:
				objectState = iValue;
				break;

			case 1:
				objectState |= iValue;
				break;

			default:
				objectState |= iValue;
				break;
		}
	}

	/**
	 * Clear the bits given by iValue from the object's state
	 *
	 * @param   int iValue   State that needed to be reset.
	 * @return  void
	 */
	public void resetState(int iValue) throws RemoteException                            // Reset object state.
	{
		// Only the given bits are cleared. For example, a state of 3 with resetState(1) leaves 2.
		objectState &= ~iValue;
	}

	/**
	 * Reset all properties' states
	 *
	 * @return  void
	 */
	public void resetStates() throws RemoteException                // Reset states
	{

		// A property still at 0 stays 0, so its getter keeps asking populateAttributes. A nonzero
		// property becomes 2, and since 2 is not 1 the object is not added to the change list
		// again.
		if (m_strNameState != 0)
			setNameState(2);

		if (m_strDescState != 0)
			setDescState(2);

		if (m_strMetadataCreatedState != 0)
			setMetadataCreatedState(2);

		if (m_strMetadataUpdatedState != 0)
			setMetadataUpdatedState(2);

		// This runs after the property resets and replaces the whole object state with 0.
		setState(0);
	}

	public void resetObject() throws RemoteException
	{
		// Initialize the object's state to uninitialized
		objectState = 0;

		// Reset the states of the object's properties
		resetStates();
	}

	/**
	 * Add an element to cache's change list
	 *
	 * @param   CMetadata object
	 * @return  void
	 */
	public void addElementToChangeList(CMetadata object) throws RemoteException
	{
		MdStore oStore = getObjectStore();
		// A missing store is a silent no-op, so changes made before setObjectStore are not
		// recorded in any change list.
		if (oStore == null) return;

		// Only an owning store of type 1 keeps a change list.
		if (oStore.getStoreType() != MdStore.MDSTORETYPE_OBJECTSTORE)
			return;

		((MdObjectStore) oStore).addElementToChangeList(object);
	}

	/**
	 * Remove an element from cache's change list
	 *
	 * @param   CMetadata object
	 * @return  void
	 */
	public void removeElementFromChangeList(CMetadata object) throws RemoteException
	{
		MdStore oStore = getObjectStore();

		if (oStore == null) return;

		// Only an owning store of type 1 keeps a change list.
		if (oStore.getStoreType() != MdStore.MDSTORETYPE_OBJECTSTORE)
			return;

		((MdObjectStore) oStore).removeElementFromChangeList(object);
	}

	/**
	 * Clear cache's change list
	 *
	 * @return  void
	 */
	public void clearChangeList() throws RemoteException                                        // Clear change list.
	{
		MdStore oStore = getObjectStore();

		if (oStore == null) return;

		// clear changelist only when owning store is of type 1.
		if (oStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE)
			((MdObjectStore) oStore).clearChangeList();
	}

	/**
	 * Get cache's change list
	 *
	 * @return  Vector cache's change list vector
	 */
	public Vector getChangeList() throws RemoteException
	{
		MdStore oStore = getObjectStore();

		// If objectStore is null, return new object.
		if (oStore == null) return new Vector();

		// Return changelist only when owning store is of type 1.
		if (oStore.getStoreType() == MdStore.MDSTORETYPE_OBJECTSTORE)
			return ((MdObjectStore) oStore).getChangeList();
		else 
		  	return new Vector();
	}

	 /**
	  * Determines if we should go to server for object properties.
	  *
	  * @param   int attributeState
	  * @return  boolean - if need to go to server
	  */
	 private boolean isGoToServerForAttributes(int attributeState) throws RemoteException
	 {
		 // Only do normal GET when attribute state is 0, i.e. uninitialized.
		 if (attributeState == 0)
		 {
			 // Only objects with assigned ID, non "$" and non null, go to server for attributes data.
			 if (!(isNewObject()) && getObjectStore()  != null)
				 return true;
			 else
				 return false;
		 }

		 // Any nonzero state, including the locally changed 1, never leads to a server fetch.
		 return false;
	 }

	 /**
	  * Everytime before getting a property in get method, this method should be called first.
	  *
	  * @param   int attributeState
	  * @return  void
	  */
	protected void populateAttributes(int attributeState) throws RemoteException
	{
		// This method should be replaced by subclass
	}

	 /**
	  * Get all the unset attributes
	  *
	  * @return  List - attribute name list
	  */
	 private List getUnsetAttributes() throws RemoteException
	 {
		 List attrList = new ArrayList();
		 Map attrStates = ((CMetadata)this).getAttrsStates();

		 Iterator iter = attrStates.entrySet().iterator();
		 while(iter.hasNext())
		 {
			 Map.Entry entry = (Map.Entry)iter.next();
			 // Each value must be an Integer, or the cast throws ClassCastException. Only
			 // attributes at 0 are collected.
			 if (((Integer)entry.getValue()).intValue() == 0)
				 attrList.add(entry.getKey());
		 }

		 // The map goes back to the pool only after the loop. The returned list holds the keys,
		 // not the map.
		 MapPool.instance().returnMap(attrStates);

		 return attrList;
	 }


	 //---------------------------  Functions implemented for CMetadata Interface ------------------------------

	 public void initializeRequiredObjects() throws RemoteException
	 {
		if (requiredObjects == null)
		{
		    requiredObjects = new Vector();
		}
	 }

	 public Vector getRequiredAssociations() throws RemoteException
	 {

		 if (requiredObjects == null)
		 {
			 // The empty Vector is assigned before initializeRequiredObjects runs. The base
			 // version then does nothing, and an override can fill this same Vector. A nested call
			 // back into this method returns it instead of recursing.
			 requiredObjects = new Vector();
			 ((CMetadata)this).initializeRequiredObjects();
		 }

		 return requiredObjects;

	 }

	 public boolean isAssociationRequired(String associationName) throws RemoteException
	 {
		 if (requiredObjects == null)
			 getRequiredAssociations();

		 // An empty required list means no association is required, whatever the ID.
		 if (requiredObjects.size() == 0)
			 return false;	// This object is not required

		 // An object whose ID has no '$' always answers false, even for a listed association.
		 if (isNewObject()) //only check for new objects
		 	return requiredObjects.contains(associationName);
		 else							
			return false;
	 }

	 public void initializePredObjects() throws RemoteException
	 {
		if (predObjects == null)
		 {
		 	predObjects = new Vector();
		 }
	 }


	 public Vector getPredAssociations() throws RemoteException
	 {
		 if (predObjects == null)
		 {
		 	// The empty Vector is assigned before initializePredObjects runs, for the same reason
		 	// as in getRequiredAssociations.
		 	predObjects = new Vector();
			((CMetadata)this).initializePredObjects();
		 }
		 return predObjects;
	 }

	 public boolean isPredAssociation(String associationName) throws RemoteException
	 {
		 if (predObjects == null)
			 getPredAssociations();

		 if (predObjects.size() == 0)
			 return false;	// This obeject doesn't need it's pred object to be existing.

		 // Unlike isAssociationRequired, this check does not depend on whether the object is new.
		 return predObjects.contains(associationName);
	 }
	
}
