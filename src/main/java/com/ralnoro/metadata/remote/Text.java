package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * This is a Text Class.
 *
 * Provides all of the common metadata type functionality.  Applications may,
 * but should not, operate on this class or an extension.  For std apps they
 * should operate on the generic interface BaseMetadata to gain platform
 * independence.
 *
 * @see BaseMetadata
 * @see ContentLocation
 */
public interface Text extends ContentLocation
{
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_TEXTROLE_NAME = "TextRole";
    /**
     * This is the attribute name string for TextType, the attribute read by getTextType and
     * written by setTextType. It pairs with ATTRIBUTE_TEXTROLE_NAME above.
     */
    public static final String ATTRIBUTE_TEXTTYPE_NAME = "TextType";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_ASSOCIATEDTYPE_NAME = "AssociatedType";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_ASSOCIATEDPROPERTY_NAME = "AssociatedProperty";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_ASSOCIATEDQUERYCLAUSE_NAME = "AssociatedQueryClause";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_ASSOCIATEDTRANSFORMATION_NAME = "AssociatedTransformation";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_TARGETS_NAME = "Targets";
	
    /**
     * This abstract method will be invoked when an object of this type is
     * created or is being resurrected.  It is  subclasses responsibility to
     * add all of the required attributes, associations to the AttributeSet.
     *
     * @exception RemoteException an unexpected exception occurred.
     */
	public void initializeRequiredObjects() throws RemoteException;

    /**
     * This method will be invoked when an object of this type is created.
     * We do not populate any attributes/associations by default.  This is
     * primarily for performance.
     *
     * All request for population MUST be registered with the MdFactory object.
     *
     * @exception RemoteException an unexpected exception occurred.
     */
	public void initializePredObjects()  throws RemoteException;

	/** attribute getter method */
	public  String  getTextRole()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getTextRoleState()  throws RemoteException ;
	/** the maximum length of getTextRoleMaxLength */
	public  int  getTextRoleMaxLength()  throws RemoteException ;
	/** attribute getter method */
	public  String  getTextType()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getTextTypeState()  throws RemoteException ;
	/** the maximum length of getTextTypeMaxLength */
	public  int  getTextTypeMaxLength()  throws RemoteException ;

	/**
	 * Association Name:  AssociatedType
	 *
	 *     Roles:
	 *         AssociatedPropertyTypes (PropertyType, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList AssociatedPropertyTypes
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedTypes () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedType
	 *
	 *     Roles:
	 *         AssociatedPropertyTypes (PropertyType, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the BaseMetadata object that implements the PropertyType role.
	 * If not populated, will return null.
	 * @return PropertyType propertyType
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public PropertyType getAssociatedType () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedProperty
	 *
	 *     Roles:
	 *         AssociatedLinks (AbstractProperty, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList AssociatedLinks
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedPropertys () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedProperty
	 *
	 *     Roles:
	 *         AssociatedLinks (AbstractProperty, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the BaseMetadata object that implements the AbstractProperty role.
	 * If not populated, will return null.
	 * @return AbstractProperty abstractProperty
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AbstractProperty getAssociatedProperty () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedQueryClause
	 *
	 *     Roles:
	 *         AssociatedClause (QueryClause, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList AssociatedClause
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedQueryClauses () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedQueryClause
	 *
	 *     Roles:
	 *         AssociatedClause (QueryClause, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the BaseMetadata object that implements the QueryClause role.
	 * If not populated, will return null.
	 * @return QueryClause queryClause
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public QueryClause getAssociatedQueryClause () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedTransformation
	 *
	 *     Roles:
	 *         AssociatedTransformations (AbstractTransformation, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList AssociatedTransformations
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedTransformations () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedTransformation
	 *
	 *     Roles:
	 *         AssociatedTransformations (AbstractTransformation, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Returned the BaseMetadata object that implements the AbstractTransformation role.
	 * If not populated, will return null.
	 * @return AbstractTransformation abstractTransformation
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AbstractTransformation getAssociatedTransformation () throws RemoteException, MdException;

	/**
	 * Association Name:  Targets
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList Targets
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getTargets () throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedType
	 *
	 *     Roles:
	 *         AssociatedPropertyTypes (PropertyType, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList AssociatedPropertyTypes
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedTypes (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedProperty
	 *
	 *     Roles:
	 *         AssociatedLinks (AbstractProperty, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList AssociatedLinks
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedPropertys (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedQueryClause
	 *
	 *     Roles:
	 *         AssociatedClause (QueryClause, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList AssociatedClause
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedQueryClauses (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  AssociatedTransformation
	 *
	 *     Roles:
	 *         AssociatedTransformations (AbstractTransformation, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList AssociatedTransformations
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getAssociatedTransformations (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  Targets
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList Targets
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getTargets (boolean forceLoad) throws RemoteException, MdException;

	/** attribute setter method */
	public  void  setTextRole(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setTextRole(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setTextRoleState(int state)  throws RemoteException ;
	/** attribute setter method */
	public  void  setTextType(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setTextType(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setTextTypeState(int state)  throws RemoteException ;
	/**
	 * Association Set Method:  AssociatedType.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedPropertyTypes (PropertyType, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedPropertyTypes
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedTypes(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  AssociatedType.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedPropertyTypes (PropertyType, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedPropertyTypes
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedTypes(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedType.
	 *
	 * Set the PropertyType object. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedPropertyTypes (PropertyType, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param PropertyType AssociatedPropertyTypes
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedType(PropertyType data) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedProperty.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedLinks (AbstractProperty, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedLinks
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedPropertys(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  AssociatedProperty.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedLinks (AbstractProperty, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedLinks
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedPropertys(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedProperty.
	 *
	 * Set the AbstractProperty object. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedLinks (AbstractProperty, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AbstractProperty AssociatedLinks
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedProperty(AbstractProperty data) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedQueryClause.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedClause (QueryClause, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedClause
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedQueryClauses(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  AssociatedQueryClause.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedClause (QueryClause, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedClause
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedQueryClauses(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedQueryClause.
	 *
	 * Set the QueryClause object. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedClause (QueryClause, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param QueryClause AssociatedClause
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedQueryClause(QueryClause data) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedTransformation.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedTransformations (AbstractTransformation, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedTransformations
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedTransformations(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  AssociatedTransformation.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedTransformations (AbstractTransformation, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AssociationList AssociatedTransformations
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedTransformations(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  AssociatedTransformation.
	 *
	 * Set the AbstractTransformation object. This completely replaces the current object(s)
	 *     Roles:
	 *         AssociatedTransformations (AbstractTransformation, CHARACTERS)
	 *         Text (Text, BACKWARDS)
	 *
	 * @param AbstractTransformation AssociatedTransformations
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setAssociatedTransformation(AbstractTransformation data) throws RemoteException;

	/**
	 * Association Set Method:  Targets.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *
	 * @param AssociationList Targets
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setTargets(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  Targets.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *
	 * @param AssociationList Targets
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setTargets(AssociationList data, int count) throws RemoteException;

}
