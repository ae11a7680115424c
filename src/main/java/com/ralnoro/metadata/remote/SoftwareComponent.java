package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Basic Software component type.
 * The server does not support the creation of instances of this type.
 *
 * Provides all of the common metadata type functionality.  Applications may,
 * but should not, operate on this class or an extension.  For std apps they
 * should operate on the generic interface BaseMetadata to gain platform
 * independence.
 *
 * @see BaseMetadata
 */
public interface SoftwareComponent  extends com.ralnoro.metadata.remote.PrimaryType
{
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_SOFTWAREVERSION_NAME = "SoftwareVersion";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_MAJOR_NAME = "Major";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_MINOR_NAME = "Minor";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_VENDOR_NAME = "Vendor";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_SPECVERSION_NAME = "SpecVersion";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_SPECVENDOR_NAME = "SpecVendor";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_VENDORIDENTIFIER_NAME = "VendorIdentifier";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_CLASSIDENTIFIER_NAME = "ClassIdentifier";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_PRODUCTNAME_NAME = "ProductName";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_PLATFORM_NAME = "Platform";
	/** attribute NameOfPrimaryKey name */
    public static final String ATTRIBUTE_PRODUCTIDENTIFIER_NAME = "ProductIdentifier";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_CUSTOMIZEDPROPERTIES_NAME = "CustomizedProperties";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_CUSTOMIZEDTRANSFORMATIONS_NAME = "CustomizedTransformations";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_CUSTOMIZEDTYPES_NAME = "CustomizedTypes";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_DEPENDENTCOMPONENTS_NAME = "DependentComponents";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_EDITEDPROPERTIES_NAME = "EditedProperties";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_EDITEDTYPES_NAME = "EditedTypes";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_IMPLEMENTEDOBJECTS_NAME = "ImplementedObjects";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_SOFTWAREGROUPS_NAME = "SoftwareGroups";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_SOFTWARETREES_NAME = "SoftwareTrees";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_VALIDATEDPROPERTIES_NAME = "ValidatedProperties";
	/** Association NameOfPrimaryKey constant */
    public static final String ASSOCIATION_VALIDATEDTYPES_NAME = "ValidatedTypes";
	
    /** Association NameOfPrimaryKey constant */
	public static final String ASSOCIATION_DEPENDSONCOMPONENTS_NAME = "DependsOnComponents";
	/** Association NameOfPrimaryKey constant */
	public static final String ASSOCIATION_DEPLOYEDCOMPONENTS_NAME = "DeployedComponents";
	/** Association NameOfPrimaryKey constant */
	public static final String ASSOCIATION_PROPERTYGROUPS_NAME = "PropertyGroups";

    /**
     * This abstract method will be invoked when an object of this type is
     * created or is being resurrected.  It is  subclasses responsibility to
     * add all of the required attributes, associations to the AttributeSet.
     *
     * @exception RemoteException an unexpected exception occurred.
     */
	public void initializeRequiredObjects()  throws RemoteException;

    /**
     * This method will be invoked when an object of this type is created.
     * We do not populate any attributes/associations by default.  This is
     * primarily for performance.
     *
     * All request for population MUST be registered with the MdFactory object.
     *
     * @exception RemoteException an unexpected exception occurred.
     */
	public void initializePredObjects() throws RemoteException;

	/** attribute getter method */
	public  String  getSoftwareVersion()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getSoftwareVersionState()  throws RemoteException ;
	/** the maximum length of getSoftwareVersionMaxLength */
	public  int  getSoftwareVersionMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  int  getMajor()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getMajorState()  throws RemoteException ;

	/** attribute getter method */
	public  int  getMinor()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getMinorState()  throws RemoteException ;

	/** attribute getter method */
	public  String  getVendor()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getVendorState()  throws RemoteException ;
	/** the maximum length of getVendorMaxLength */
	public  int  getVendorMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getSpecVersion()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getSpecVersionState()  throws RemoteException ;
	/** the maximum length of getSpecVersionMaxLength */
	public  int  getSpecVersionMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getSpecVendor()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getSpecVendorState()  throws RemoteException ;
	/** the maximum length of getSpecVendorMaxLength */
	public  int  getSpecVendorMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getVendorIdentifier()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getVendorIdentifierState()  throws RemoteException ;
	/** the maximum length of getVendorIdentifierMaxLength */
	public  int  getVendorIdentifierMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getClassIdentifier()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getClassIdentifierState()  throws RemoteException ;
	/** the maximum length of getClassIdentifierMaxLength */
	public  int  getClassIdentifierMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getProductName()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getProductNameState()  throws RemoteException ;
	/** the maximum length of getProductNameMaxLength */
	public  int  getProductNameMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getPlatform()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getPlatformState()  throws RemoteException ;
	/** the maximum length of getPlatformMaxLength */
	public  int  getPlatformMaxLength()  throws RemoteException ;

	/** attribute getter method */
	public  String  getProductIdentifier()  throws RemoteException ;
	/** attribute getter method state */
	public  int  getProductIdentifierState()  throws RemoteException ;
	/** the maximum length of getProductIdentifierMaxLength */
	public  int  getProductIdentifierMaxLength()  throws RemoteException ;

	/**
	 * Association Name:  CustomizedProperties
	 *
	 *     Roles:
	 *         CustomizedBy (AbstractProperty, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList CustomizedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getCustomizedProperties () throws RemoteException, MdException;

	/**
	 * Association Name:  CustomizedTransformations
	 *
	 *     Roles:
	 *         CustomizedByTransformations (AbstractTransformation, CHARACTERS)
	 *         CustomizesObjectsTransformations (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList CustomizedByTransformations
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getCustomizedTransformations () throws RemoteException, MdException;

	/**
	 * Association Name:  CustomizedTypes
	 *
	 *     Roles:
	 *         CustomizedBy (PropertyType, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList CustomizedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getCustomizedTypes () throws RemoteException, MdException;

	/**
	 * Association Name:  DependentComponents
	 *
	 *     Roles:
	 *         DependsOn (Dependent, CHARACTERS)
	 *         DependencyOf (SoftwareComponent, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList DependsOn
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getDependentComponents () throws RemoteException, MdException;

	/**
	 * Association Name:  EditedProperties
	 *
	 *     Roles:
	 *         EditedBy (AbstractProperty, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList EditedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getEditedProperties () throws RemoteException, MdException;

	/**
	 * Association Name:  EditedTypes
	 *
	 *     Roles:
	 *         EditedBy (PropertyType, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList EditedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getEditedTypes () throws RemoteException, MdException;

	/**
	 * Association Name:  ImplementedObjects
	 *
	 *     Roles:
	 *         ImplementedBy (BaseConcept, CHARACTERS)
	 *         ImplementedComponent (SoftwareComponent, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList ImplementedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getImplementedObjects () throws RemoteException, MdException;

	/**
	 * Association Name:  SoftwareGroups
	 *
	 *     Roles:
	 *         SubordinateGroups (SoftwareGroup, CHARACTERS)
	 *         Parent (SoftwareGroup, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList SubordinateGroups
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getSoftwareGroups () throws RemoteException, MdException;

	/**
	 * Association Name:  SoftwareTrees
	 *
	 *     Roles:
	 *         TreesWithin (SoftwareTree, CHARACTERS)
	 *         GroupMemberOf (SoftwareGroup, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList TreesWithin
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getSoftwareTrees () throws RemoteException, MdException;

	/**
	 * Association Name:  ValidatedProperties
	 *
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList ValidatedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getValidatedProperties () throws RemoteException, MdException;

	/**
	 * Association Name:  ValidatedTypes
	 *
	 *     Roles:
	 *         ValidatedBy (PropertyType, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList ValidatedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getValidatedTypes () throws RemoteException, MdException;

	/**
	 * Association Name:  DependsOnComponents
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList DependsOnComponents
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getDependsOnComponents () throws RemoteException, MdException;

	/**
	 * Association Name:  DeployedComponents
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList DeployedComponents
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getDeployedComponents () throws RemoteException, MdException;

	/**
	 * Association Name:  PropertyGroups
	 *
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *         CategoryMember (PropertyCategory, BACKWARDS)
	 *
	 * Returned the AssociationList stored in the Metadata object.
	 * If not populated, will return null.
	 * @return AssociationList ValidatedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getPropertyGroups () throws RemoteException, MdException;

	/**
	 * Association Name:  CustomizedProperties
	 *
	 *     Roles:
	 *         CustomizedBy (AbstractProperty, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList CustomizedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getCustomizedProperties (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  CustomizedTransformations
	 *
	 *     Roles:
	 *         CustomizedByTransformations (AbstractTransformation, CHARACTERS)
	 *         CustomizesObjectsTransformations (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList CustomizedByTransformations
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getCustomizedTransformations (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  CustomizedTypes
	 *
	 *     Roles:
	 *         CustomizedBy (PropertyType, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList CustomizedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getCustomizedTypes (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  DependentComponents
	 *
	 *     Roles:
	 *         DependsOn (Dependent, CHARACTERS)
	 *         DependencyOf (SoftwareComponent, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList DependsOn
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getDependentComponents (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  EditedProperties
	 *
	 *     Roles:
	 *         EditedBy (AbstractProperty, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList EditedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getEditedProperties (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  EditedTypes
	 *
	 *     Roles:
	 *         EditedBy (PropertyType, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList EditedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getEditedTypes (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  ImplementedObjects
	 *
	 *     Roles:
	 *         ImplementedBy (BaseConcept, CHARACTERS)
	 *         ImplementedComponent (SoftwareComponent, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList ImplementedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getImplementedObjects (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  SoftwareGroups
	 *
	 *     Roles:
	 *         SubordinateGroups (SoftwareGroup, CHARACTERS)
	 *         Parent (SoftwareGroup, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList SubordinateGroups
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getSoftwareGroups (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  SoftwareTrees
	 *
	 *     Roles:
	 *         TreesWithin (SoftwareTree, CHARACTERS)
	 *         GroupMemberOf (SoftwareGroup, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList TreesWithin
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getSoftwareTrees (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  ValidatedProperties
	 *
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList ValidatedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getValidatedProperties (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  ValidatedTypes
	 *
	 *     Roles:
	 *         ValidatedBy (PropertyType, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList ValidatedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getValidatedTypes (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  DependsOnComponents
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList DependsOnComponents
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getDependsOnComponents (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  DeployedComponents
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList DeployedComponents
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getDeployedComponents (boolean forceLoad) throws RemoteException, MdException;

	/**
	 * Association Name:  PropertyGroups
	 *
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *         CategoryMember (PropertyCategory, BACKWARDS)
	 *
	 * Force a load from the server.
	 * If this object cannot be loaded a null will be returned.
	 * Loads the objects, sets the values, caches and returns the
	 * value.
	 * @return AssociationList ValidatedBy
	 * @see MdFactory#registerPopulate
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public AssociationList getPropertyGroups (boolean forceLoad) throws RemoteException, MdException;

	/** attribute setter method */
	public  void  setSoftwareVersion(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setSoftwareVersion(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setSoftwareVersionState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setMajor(int data) throws RemoteException;
	/** attribute setter method */
	public  void  setMajor(int data, int count) throws RemoteException; 
	/** attribute setter method */
	public  void  setMajor(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setMajor(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setMajorState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setMinor(int data) throws RemoteException;
	/** attribute setter method */
	public  void  setMinor(int data, int count) throws RemoteException; 
	/** attribute setter method */
	public  void  setMinor(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setMinor(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setMinorState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setVendor(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setVendor(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setVendorState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setSpecVersion(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setSpecVersion(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setSpecVersionState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setSpecVendor(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setSpecVendor(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setSpecVendorState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setVendorIdentifier(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setVendorIdentifier(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setVendorIdentifierState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setClassIdentifier(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setClassIdentifier(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setClassIdentifierState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setProductName(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setProductName(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setProductNameState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setPlatform(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setPlatform(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setPlatformState(int state)  throws RemoteException ;

	/** attribute setter method */
	public  void  setProductIdentifier(String data) throws RemoteException;
	/** attribute setter method */
	public  void  setProductIdentifier(String data, int count) throws RemoteException; 
	/** attribute setter method state */
	public  void  setProductIdentifierState(int state)  throws RemoteException ;

	/**
	 * Association Set Method:  CustomizedProperties.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         CustomizedBy (AbstractProperty, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList CustomizedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setCustomizedProperties(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  CustomizedProperties.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         CustomizedBy (AbstractProperty, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList CustomizedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setCustomizedProperties(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  CustomizedTransformations.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         CustomizedByTransformations (AbstractTransformation, CHARACTERS)
	 *         CustomizesObjectsTransformations (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList CustomizedByTransformations
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setCustomizedTransformations(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  CustomizedTransformations.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         CustomizedByTransformations (AbstractTransformation, CHARACTERS)
	 *         CustomizesObjectsTransformations (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList CustomizedByTransformations
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setCustomizedTransformations(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  CustomizedTypes.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         CustomizedBy (PropertyType, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList CustomizedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setCustomizedTypes(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  CustomizedTypes.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         CustomizedBy (PropertyType, CHARACTERS)
	 *         CustomizesObjects (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList CustomizedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setCustomizedTypes(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  DependentComponents.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         DependsOn (Dependent, CHARACTERS)
	 *         DependencyOf (SoftwareComponent, BOTHDIR)
	 *
	 * @param AssociationList DependsOn
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setDependentComponents(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  DependentComponents.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         DependsOn (Dependent, CHARACTERS)
	 *         DependencyOf (SoftwareComponent, BOTHDIR)
	 *
	 * @param AssociationList DependsOn
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setDependentComponents(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  EditedProperties.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         EditedBy (AbstractProperty, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList EditedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setEditedProperties(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  EditedProperties.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         EditedBy (AbstractProperty, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList EditedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setEditedProperties(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  EditedTypes.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         EditedBy (PropertyType, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList EditedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setEditedTypes(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  EditedTypes.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         EditedBy (PropertyType, CHARACTERS)
	 *         EditedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList EditedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setEditedTypes(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  ImplementedObjects.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ImplementedBy (BaseConcept, CHARACTERS)
	 *         ImplementedComponent (SoftwareComponent, BOTHDIR)
	 *
	 * @param AssociationList ImplementedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setImplementedObjects(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  ImplementedObjects.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ImplementedBy (BaseConcept, CHARACTERS)
	 *         ImplementedComponent (SoftwareComponent, BOTHDIR)
	 *
	 * @param AssociationList ImplementedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setImplementedObjects(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  SoftwareGroups.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         SubordinateGroups (SoftwareGroup, CHARACTERS)
	 *         Parent (SoftwareGroup, BACKWARDS)
	 *
	 * @param AssociationList SubordinateGroups
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setSoftwareGroups(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  SoftwareGroups.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         SubordinateGroups (SoftwareGroup, CHARACTERS)
	 *         Parent (SoftwareGroup, BACKWARDS)
	 *
	 * @param AssociationList SubordinateGroups
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setSoftwareGroups(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  SoftwareTrees.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         TreesWithin (SoftwareTree, CHARACTERS)
	 *         GroupMemberOf (SoftwareGroup, BACKWARDS)
	 *
	 * @param AssociationList TreesWithin
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setSoftwareTrees(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  SoftwareTrees.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         TreesWithin (SoftwareTree, CHARACTERS)
	 *         GroupMemberOf (SoftwareGroup, BACKWARDS)
	 *
	 * @param AssociationList TreesWithin
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setSoftwareTrees(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  ValidatedProperties.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList ValidatedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setValidatedProperties(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  ValidatedProperties.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList ValidatedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setValidatedProperties(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  ValidatedTypes.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ValidatedBy (PropertyType, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList ValidatedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setValidatedTypes(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  ValidatedTypes.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ValidatedBy (PropertyType, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *
	 * @param AssociationList ValidatedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setValidatedTypes(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  DependsOnComponents.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *
	 * @param AssociationList DependsOnComponents
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setDependsOnComponents(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  DependsOnComponents.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *
	 * @param AssociationList DependsOnComponents
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setDependsOnComponents(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  DeployedComponents.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *
	 * @param AssociationList DeployedComponents
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setDeployedComponents(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  DeployedComponents.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *
	 * @param AssociationList DeployedComponents
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setDeployedComponents(AssociationList data, int count) throws RemoteException;

	/**
	 * Association Set Method:  PropertyGroups.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *         CategoryMember (PropertyCategory, BACKWARDS)
	 *
	 * @param AssociationList ValidatedBy
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setPropertyGroups(AssociationList data) throws RemoteException;
	/**
	 * Association Set Method:  PropertyGroups.
	 *
	 * Set the AssociationList. This completely replaces the current object(s)
	 *     Roles:
	 *         ValidatedBy (AbstractProperty, CHARACTERS)
	 *         DefinedComponent (AssociatedObject, BOTHDIR)
	 *         CategoryMember (PropertyCategory, BACKWARDS)
	 *
	 * @param AssociationList ValidatedBy
	 * @param count the count of times this should be cloned. Used when dealing with MdWriter objects
	 * @exception RemoteException an unexpected exception occurred.
	 */ 
	public void setPropertyGroups(AssociationList data, int count) throws RemoteException;

}
