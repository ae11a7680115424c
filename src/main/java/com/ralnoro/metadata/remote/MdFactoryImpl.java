package com.ralnoro.metadata.remote;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/** Implementation for MdFactory methods.
 */
public class MdFactoryImpl implements MdFactory 
{
	static final long serialVersionUID = -2035013307081566056L;

    /* Lazily resolved class references used for the resource bundle and the listener lists */
    static Class factoryClass;
    /**
     * Filled on first use through classForName and reused afterwards.
     */
    static Class objectFactoryListenerClass;
    static Class factoryListenerClass;
    
    /**
     * A variable used by the internationalization framework to support different languages.
     */
    static
    {
        // The generated *_Stub classes beside the exported classes carry method hashes that the
        // exported objects do not answer to, so RMI exports through dynamic proxies instead.
        if( System.getProperty( "java.rmi.server.ignoreStubClasses" ) == null )
        {
            System.setProperty( "java.rmi.server.ignoreStubClasses", "true" );
        }
    }

    protected static MetadataResource bundle = new MetadataResource( (factoryClass == null ) ? ( factoryClass = classForName( "com.ralnoro.metadata.remote.MdFactoryImpl" ) ) : factoryClass );

    /**
     * This variable is used to provide unique IDs to objects created on the client side.
     */
	protected int newID;

    /**
     * This listenerlist object stores the list of listeners required by the MdObjectFactoryListener interface.
     *
     */
    protected EventListenerList MdObjectFactoryListenerList = new EventListenerList();
    
	 /**
     * This listenerlist object stores the list of listeners required by the MdFactoryListener interface.
     *
     */
    protected EventListenerList MdFactoryListenerList = new EventListenerList();
    
    /**
     * Maps a listener to the object types it wants. Only listeners registered with a non-empty
     * type array have an entry.
     */
    private Map _factoryListenerCache;
    
	/**
	 *This is the actual MdFactory instance that is used since this rather heavy weight object should only ever have one instance on the client.
     */
	private MdFactoryImpl m_MdFactoryInstance = null;
	
	/**
	 * The server store used to support the factory
	 */
	 protected MdServerStore m_MdServerStore = null;
	 	 
	/**
	 * The package used to find the appropriate implementation classes.
	 */
	protected String m_impl_package = "com.ralnoro.metadata.remote.impl.";
	
	/**
	 * The extension used ot find the appropriate implementation classes.
	 */
	protected String m_impl_extension = "Impl";
    
	/**
	 * Used to determine if the factory should be working with Libraries, rather than Folders.
	 */
	protected boolean m_changeManagementEnabled = false;
    
    /**
     * Set to true to get a debugging stream output
     */
    protected boolean m_bInDebug = false;
    
    /**
     * Set this variable to true, to get some performance times
     */
    protected boolean m_bInPerf = false;
    
    /**
     * Set this to true to log all interactions to a log
     */
    protected boolean m_bLoggingEnabled = true;
   
    /**
     * Shared by all factories, keyed by full class name, and never cleared.
     */
    private static Map class_map = Collections.synchronizedMap( new HashMap( 100 ) );

    /**
	 * The Connection
	 */
	protected MdOMRConnection m_connection = null;

	/**
	 * The OMI Utility class
	 */
	protected MdOMIUtil m_OMIUtil = null;
	
	/**
	 * The Utility class
	 */
	protected MdUtil m_Util = null;
    
    /**
     * This object is used to get more advanced repository information
     */
    protected MdRepositoryUtil _reposUtil;
    
    /**
     * This object is used to get security information
     */
    protected MdSecurityUtil _securityUtil;
    
	/**
	 * Parsing types are SAX (0) and DOM (1)
	 */
	protected int m_ParsingType = 0; //Default to SAX
    
    /**
    * When the delete object is called by the factory. Dependent objects are also deleted. Use this flag to turn off this weird behavior.
    */
    protected boolean _removeDependentObjects = true;
    
    /**
     * <code>_formatDates</code> toggle call for DateFormat on the server to format dates.
     * This is typically located in ObjectStore.toXML( setDateFormat) or Root.asJavaScriptObject() but will also interfere if 
     * MdUtilImpl.dateToString() is called without a locale.
     * The data is read in UTC format, but assumes the server is in the same timezone as the client (most cases). 
     * The benifit of server formating dates is DST dates which can be wrong when the client is in a different timezone.
     */
    protected boolean _formatDates = true;
    
    /**
     * Decides whether the factory and every object it creates are exported for RMI. It is fixed at
     * construction.
     */
    private boolean _remoteEnvironment = true;
    
    /**
     * Each object store gets the next value, starting at 0.
     */
    private int _storeCounter =  0;
    /**
     * Numbers the stores the factory creates itself when a caller passes none.
     */
    private int _storeAutoCreatedCount =  0;
    
	/** 
     * Default Constructor
     */
    public MdFactoryImpl() throws RemoteException, MdException
	{
        /* This call will allow RMI connections into the MDF. */
        this( true );
    }
    
    /** 
     * Constructor with flag to output if we are in a remote environment or not.
     */
    public MdFactoryImpl( boolean remoteEnvironment ) throws RemoteException, MdException
    {
        this._remoteEnvironment = remoteEnvironment;
        
    	// IDs from makeID are unique only within one factory, since every factory starts its
    	// counter at 0.
    	this.newID = 0;
        
		/** First have to set the MdFactoryInstance just in case some of the object will require the use of the factory or will also create a factory. */
        this.m_MdFactoryInstance = this;
        
        /** Setup the major items. */
		this.m_connection = new MdOMRConnectionImpl( this.m_MdFactoryInstance );

		/** Must get the utility class created to provide dispose infrastructure. */
		this.m_Util = new MdUtilImpl( this );
        
        // Built after m_Util because it takes the utility object.
        this.m_OMIUtil = new MdOMIUtilImpl(this.m_MdFactoryInstance, this.m_connection, this.m_Util);
        
        // The server store has no parent. It is the store createObjectStore falls back to when no
        // parent is given.
        this.m_MdServerStore = new MdServerStoreImpl( this.m_MdFactoryInstance, null );
		
        // The property is matched ignoring case. Only "SAX" or "DOM" change anything; any other
        // value leaves SAX (0). m_Util must already exist because the choice is printed.
        String retVal = System.getProperty( "com.ralnoro.metadata.parser" );
        if ( retVal != null )
        {
            if ( retVal.equalsIgnoreCase( "SAX" ) )
            {
                this.m_ParsingType = 0;
                this.m_Util.printOutputln( "JOMA Parsing Type: SAX" );
            }
            else if ( retVal.equalsIgnoreCase( "DOM" ) )
            {
                this.m_Util.printOutputln( "JOMA Parsing Type: DOM" );
                this.m_ParsingType = 1;
            }
        }
        
        if( this._remoteEnvironment )
        {
            this.m_Util.printOutputln( "JOMA - In Remote Environment" );
            // Exporting is the last step, so a failure earlier in the constructor leaves nothing
            // exported. Port 0 lets RMI pick an anonymous port and export through a dynamic proxy, which
            // needs no generated _Stub class.
            UnicastRemoteObject.exportObject( this, 0 );
        }
        else
        {
            this.m_Util.printOutputln( "JOMA - In Local Environment" );
        }
	}

    public boolean isRemoteEnvironment() throws RemoteException
    {
        return this._remoteEnvironment;
    }
    
    /**
     * Establish a connection to a specific repository
     *
     * @param protocol used to connect; not used by this implementation.
     * @param host machine name where repository server is located or the IP of that machine
     * @param port server connection.
     * @param username for login
     * @param password for login
     */
	public void makeConnection(String protocol, String host, String port, String username, String password) throws MdException 
	{
		try
		{
			// RMI failures are wrapped in MdException so callers handle a single exception type.
			this.m_connection.makeOMRConnection(host, username, password, port);
		}
		catch (java.rmi.RemoteException e)
		{
			throw new MdException(e);
		}
	}
	
	public void makeConnection2(String host, String port, String username, String password) throws MdException 
	{
		try
		{
			this.m_connection.makeOMRConnection(host, username, password, port);
		}
		catch (java.rmi.RemoteException e)
		{
			throw new MdException(e);
		}
	}

    /**
     * Disconnect from the repository.
     */
	public void closeConnection() throws RemoteException
	{
		this.m_connection.closeOMRConnection();
	}
	
	/**
     * Establish a connection to a specific repository
     * 
     * @param host machine name where repository server is located or the IP of that machine
     * @param port server connection.
     * @param username for login
     * @param password for login
     */
	public void makeOMRConnection(String host, String port, String username, String password) throws MdException 
	{
		try
		{
			this.m_connection.makeOMRConnection(host, username, password, port);
		}
		catch (java.rmi.RemoteException e)
		{
			throw new MdException(e);
		}
	}

    /**
     * Disconnect from the repository.
     */
	public void closeOMRConnection() throws RemoteException 
	{
		this.m_connection.closeOMRConnection();
	}
    
    /**
     * Returns the type of this factory.
     */
    public int getMdFactoryType() 
    {
        return 1;
    }
    
	/**
	 * Return the status of the debug output
	 */
	public boolean getDebug() throws RemoteException
	{
		return this.m_bInDebug;
	}
	
	/**
	 * Set this flag to true if you want to have debug information appear
	 */
	public void setDebug(boolean instate) throws RemoteException
	{
		this.m_bInDebug = instate;
	}
		
	/**
	 * Tell the caller if the proxy to log all information on a per entry basis
	 */
	public boolean getLoggingEnabled() throws RemoteException
    {
        return this.m_bLoggingEnabled;
    }
	
	/**
	 * Set to this true to have the proxy log all information on a per entry basis
	 */
	public void setLoggingEnabled(boolean instate) throws RemoteException 
    {
        this.m_bLoggingEnabled = instate;
    }
	
	/**
	 * Return the state of the performance mode
	 */
	public boolean getPerf() throws RemoteException
	{
		return this.m_bInPerf;
	}
	
	/**
	 * Set this flag to true if you want to have performance information appear within the console
	 */
	public void setPerf(boolean instate) throws RemoteException
	{
		this.m_bInPerf = instate;
	}
	
	/**
	 * Define a get call for the Util
	 */
	public MdUtil getUtil()
	{
		return this.m_Util;
	}
    
    /**
     * This is a convenience method used to return a MdRepositoryUtil object. The below properties will not be returned until the MdRepositoryUtil 
     * object is created which is on the first call. All following calls will not create a new MdRepositoryUtil, but rather the same cached object.
     * Calls will be remoted to the server, so make sure you handle RemoteExceptions when using this object.
     * MdRepositoryUtil Properties:   Products, Languages, Languages Installed, Roles, Default Roles, Server Roles, Local Roles, Ranks on Rank Identities, 
     *                             Subgroups, Users, Users on Group, Default UMD paths, Repository Information, Designated Repository for Group
     *                             
     * @returns MdRepositoryUtil object 
     */
    public MdRepositoryUtil getRepositoryUtil() throws RemoteException
    {
        if( this._reposUtil == null )
        {
           this._reposUtil = new MdRepositoryUtilImpl( this );
        }
           
        return this._reposUtil;
    }
    
    /**
     * This is a convenience method used to return a MdSecurityUtil object. The below properties will not be returned until the MdSecurityUtil 
     * object is created which is on the first call. All following calls will not create a new MdSecurityUtil, but rather the same cached object.
     * Calls will be remoted to the server, so make sure you handle RemoteExceptions when using this object.
     * MdSecurityUtil Properties:   Capabilities
     *                             
     * @returns MdSecurityUtil object 
     */
    public MdSecurityUtil getSecurityUtil() throws RemoteException
    {
        if( this._securityUtil == null )
        {
           this._securityUtil = new MdSecurityUtilImpl( this );
        }
           
        return this._securityUtil;
    }
    
	/**
	 * Define a get call for the MDFI.
	 */
	public MdFactory getInstance()
    {
		return this.m_MdFactoryInstance;
	}
    
    /**
     * Method will provide insight as to which parsing method is currently being used.
     * 
     * @return An integer representation of the parsing method being used. 0 is SAX and 1 is DOM.
     * @throws RemoteException Thrown for problems with RMI
     */
    public int getParsingType() throws RemoteException
    {
        return this.m_ParsingType;
    }
    
    /**
    *  Method will provide a mechanism to set the parsing type this factory will use
    *  
    *  @param parsing An integer representation of the parsing method, 0 means to use SAX, 1 means to use DOM
    *  @throws RemoteException Thrown for problems with RMI
    */
    public void setParsingType(int parsing) throws RemoteException
    {
        // Any int is stored unchecked; only 0 and 1 are documented.
        this.m_ParsingType = parsing;
    }
    
	/**
	 * Get the OMIUtil based on the implementation.
	 */
	public MdOMIUtil getOMIUtil()
	{
		return this.m_OMIUtil;
	}
	
	/**
	 * Define a get call for the connection.
	 */
	public MdOMRConnection getConnection()
	{
		return this.m_connection;
	}
    
    /**
     * Determines if the factory should be working with Libraries, rather than Folders.
     */
	public boolean getChangeManagementEnabled()
    {
		return this.m_changeManagementEnabled;
	}
    
    public void setChangeManagementEnabled( boolean enabled ) throws RemoteException
    {
        this.m_changeManagementEnabled = enabled;
    }
    
    /**
    * Set this property flag to 'true' to remove dependent objects from the server for the delete call. Currently you must set this property
    * to false to delete dependent children. The problem is that dependent checking is only done on the server, while element checks are done
    * on the client and the Authoring object model does not support delete dependent checks. Be very carfully when using the delete method on a 
    * objects with children includes associations.
    *
    */
    public void setRemoveDependentObjects( boolean remove ) throws RemoteException
    {
        this._removeDependentObjects = remove;
    }
    
    /**
    * Get the property flag for removing dependent objects for subsequent delete calls on objects with children.
    * The return defualt value is true.
    *
    */
    public boolean getRemoveDependentObjects() throws RemoteException
    {
        return this._removeDependentObjects;
    }
    
     /**
     *  <p>
     * <code>setUseServerFormattedDates</code> toggle call to have server format dates via UTC, or have client format via client timezone.
     * This is typically located in ObjectStore.toXML( setDateFormat) or Root.asJavaScriptObject() but will also interfere if 
     * MdUtilImpl.dateToString() is called without a locale.
     * The data is read in UTC format, but assumes the server is in the same timezone as the client (most cases). 
     * @param format true to have the server format dates, false to have the client format them.
     */
    public void setUseServerFormattedDates( boolean format ) throws RemoteException
    {
        this._formatDates = format;
    }
    
    /**
     * Check if server is formatting dates or not.  
     * @return true if server is formatting, false is client or server unformatted.
     */
    public boolean getUseServerFormattedDates() throws RemoteException
    {
        return this._formatDates;
    }
    
    /**
     * getSimpleObjectMap method returns the contents of the complex Object Store's simple metadata object's Map including
     * the server store.
     * @return Map Map of all simple metadata objects loaded into the store
     */
	public Map getSimpleObjectMap() throws RemoteException
	{
		return this.m_MdServerStore.getSimpleObjectMap();
	}
	
	/**
	 * getDetailObjectMap method returns the contents of the complex Object Store's detailed metadata object's Map including
     * the server store.
	 * @return Map Map of all detailed metadata objects loaded into the store
	 */
    public Map getDetailObjectMap() throws RemoteException
	{
		return this.m_MdServerStore.getDetailObjectMap();
	}
	
	/**
	 * Gets the server store
	 */
    public MdServerStore getStore()
	{
		return this.m_MdServerStore;
	}
    
	/**
	 * Gets the server store
	 */
    protected MdServerStore getServerStore()
	{
		return this.m_MdServerStore;
	}
    
    public MdObjectStore createObjectStore() throws RemoteException
	{
		return createObjectStore( null, null );
	}

    public MdObjectStore createObjectStore( MdStore parentStore ) throws RemoteException
	{
		return createObjectStore( parentStore, null );
	}
    
    public MdObjectStore createObjectStore( MdStore parentStore, String storeName ) throws RemoteException
	{
        /* Setup the default parent if not set */
        return new MdObjectStoreImpl( (( parentStore == null )? m_MdServerStore: parentStore), m_MdFactoryInstance, storeName, _storeCounter++ );
	}
    
	
	/**
	 * Creates a simple meta data object
	 * @param inObject CMetadata which is the base of the object being created
	 */
	public CMetadata createSimpleMetadataObject( CMetadata inObject ) throws RemoteException
	{
		return createSimpleMetadataObject( inObject.getName(), inObject.getCMetadataType(), inObject.getFQID() );		
	}
	
    public CMetadata createSimpleMetadataObject( CMetadata inObject, String lockedBy ) throws RemoteException
	{
		Root returnObject = (Root) createSimpleMetadataObject( inObject );
		if( returnObject != null )
        {
            returnObject.setLockedBy( lockedBy );
        }
		return returnObject;
	}
	
	public CMetadata createSimpleMetadataObject( String strName, String strType, String strFQID, String lockedBy ) throws RemoteException
	{
		Root returnObject = (Root)createSimpleMetadataObject( strName, strType, strFQID );
		if( returnObject != null )
        {
            returnObject.setLockedBy( lockedBy );
        }
		return returnObject;
	}
	
	/**
	 * Creates a simple meta data object for a given repository and all or none parameter
	 * @param strFQID String which is the FQID for the object
	 * @param strType String which is the name of the type of object to be created
	 * @param strName String which is the name of the object to be created
	 */
	public CMetadata createSimpleMetadataObject( String strName, String strType, String strFQID ) throws RemoteException
	{
		Map objectMap = this.m_MdServerStore.getSimpleObjectMap();
		CMetadata cMetaObject = null;
		// Lookup, creation and insert all run under the simple map's lock. For a given FQID only
		// the first caller stores its object.
		synchronized( objectMap )
		{
            // Any FQID shorter than nine characters is taken as a short prefix and replaced by a
            // new client-side ID, e.g. "A5" becomes "A5.$0000042". A null FQID throws
            // NullPointerException here.
            if( strFQID.length() < 9 )
            {
                strFQID = makeID( strFQID );
            }
    		
            try
            {
                StringBuffer objectName = new StringBuffer( this.m_impl_package );
                // The class is always RootImpl under the current package and extension. strType
                // only sets the type on that instance, so simple objects never get a type-specific
                // class.
                objectName.append( "Root" ); // just return a root
                objectName.append( this.m_impl_extension );
                String classToLoad = objectName.toString();
                
                // Loaded classes are cached by full class name in a static map shared by all
                // factories. Entries are never removed. After changeImplementationPackage or
                // changeImplementationExtension the new names just get new entries.
                Class LoadedClass = (Class) class_map.get( classToLoad );

                if ( LoadedClass == null ) 
                {       
                    LoadedClass = Class.forName( classToLoad, true, getClass().getClassLoader() );       
                    class_map.put( classToLoad, LoadedClass );    
                } 
        
                cMetaObject = (CMetadata)LoadedClass.newInstance();
                if( cMetaObject != null ) 
                {
                    if( this._remoteEnvironment )
                    {
                        // In a remote environment each created object is exported so it can be
                        // handed out as an RMI reference.
                        UnicastRemoteObject.exportObject( cMetaObject, 0 );
                    }
                    cMetaObject.setCMetadataType( strType );
                    cMetaObject.setFQID( strFQID ); // unusual order
                    cMetaObject.setName( strName, 2 );
                }
            }
            catch( Exception e ) 
            {
                // On any failure the message is printed and the object built so far, possibly
                // null, is returned without being put in the map.
                this.m_Util.printOutputln(e.toString());
                return cMetaObject;
            }
            Object tempHashObject = objectMap.get( strFQID );
            // An existing entry for this FQID is kept. The new object is still returned but is not
            // stored, so a caller can hold an object other than the one in the map.
            if( tempHashObject == null )
            {
                objectMap.put( strFQID, cMetaObject );
                List items = new ArrayList( 1 );
                items.add( strFQID );
            }
            return cMetaObject;
		}
	}
	
	/**
	 * Creates a meta data object for a given repository and all or none parameter
	 * @param oSimple CMetadata is used as the base for the object creation
	 */
	public CMetadata createComplexMetadataObject( MdObjectStore oStore, CMetadata oSimple ) throws RemoteException
	{
		return createComplexMetadataObject( oStore, null, oSimple.getName(), oSimple.getCMetadataType(), oSimple.getFQID(), null );
	}

	/**
	 * Creates a meta data object for a given repository and all or none parameter
	 * @param strFQID String which is the FQID for the object
	 * @param strType String which is the name of the type of object to be created
	 * @param strName String which is the name of the object to be created
	 */
	public CMetadata createComplexMetadataObject( MdObjectStore inStore, String strName, String strType, String strFQID ) throws RemoteException
	{
		return createComplexMetadataObject( inStore, null, strName, strType, strFQID, null );
	}
	
    /**
     * Creates a meta data object for a given repository and all or none parameter
     * @param inStore the current listener store listening for add and remove of objects
     * @param parentStore the parent owning store
     * @param oSimple detail metadata object so things like name, id are known
     *
     */
	public CMetadata createComplexMetadataObject( MdObjectStore inStore, MdStore parentStore, CMetadata oSimple ) throws RemoteException
	{
		return createComplexMetadataObject( inStore, parentStore, oSimple.getName(), oSimple.getCMetadataType(), oSimple.getFQID(), null );
	}
	
    /**
     * Creates a meta data object for a given repository and all or none parameter
     * @param inStore the current listener store listening for add and remove of objects
     * @param parentStore the parent owning store
     * @param strName name of ojbect
     * @param strType type of object
     * @param strFQID FQID
     *
     */
	public CMetadata createComplexMetadataObject( MdObjectStore inStore, MdStore parentStore, String strName, String strType, String strFQID ) throws RemoteException
	{
		return createComplexMetadataObject( inStore, parentStore, strName, strType, strFQID, null );
	}
	
    
    /**
     * Store type 1 is cast to MdObjectStore and handled as an object store. Every other type,
     * including 0, creates the object in the server store only, and parentStore is ignored. A null
     * inStore throws NullPointerException here.
     */
    public CMetadata createComplexMetadataObject( MdStore inStore, MdStore parentStore, String strName, String strType, String strFQID, String strNewObjectExternalIdentityRealRepos ) throws RemoteException
	{
        if( inStore.getStoreType() != MdStore.MDSTORETYPE_OBJECTSTORE )
        {
            return createComplexMetadataObjectServerStoreOnly( strName, strType, strFQID );
        }
        else
        {
            return createComplexMetadataObject( (MdObjectStore) inStore, parentStore, strName, strType, strFQID, strNewObjectExternalIdentityRealRepos );
        }
    }
    
    /**
     * Creates a meta data object for a given repository and all or none parameter
     * @param inStore the current listener store listening for add and remove of objects
     * @param parentStore the parent owning store
     * @param strName name of ojbect
     * @param strType type of object
     * @param strFQID FQID
     *
     */
	public CMetadata createComplexMetadataObject( MdObjectStore inStore, MdStore parentStore, String strName, String strType, String strFQID, String strNewObjectExternalIdentityRealRepos ) throws RemoteException
	{
        boolean objectInParent = false;
        // With no parent given, inStore's owning store is used, so the parent-copy checks below
        // compare against the store that owns inStore.
        if( parentStore == null )
        {
            if( inStore != null )
            {
                MdStore pStore = inStore.getOwningStore();
                if( pStore != null )
                {
                    parentStore = pStore;
                }
            }
        }
        
        // This is a feature that will check if the object is in a parent store.
        // If found, and the current inStore is not the same as the parent store, 
        // copy the object to the inStore.
        if( parentStore != null )
        {
            // Type 0 is the server store and is asked directly whether it holds the FQID; other
            // stores are asked through getObject. objectInParent can only become true inside this
            // block, so wherever it is tested below parentStore is non-null.
            if( parentStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE )
            {
                objectInParent = ((MdServerStore) parentStore).isObjectInServerStore( strFQID );
            }
            else
            {
                objectInParent = ( parentStore.getObject( strFQID ) != null );
            }
        }
        
		// Short IDs skip every lookup, since the generated ID cannot exist yet, and go straight to
		// creation.
		if( strFQID.length() < 9 )
		{
			strFQID = makeID( strFQID );
		}
		else
		{
            CMetadata tempHashObject = null;

            if( inStore != null )
            {
                tempHashObject = inStore.getObject( strFQID, true );
                if( tempHashObject != null )
                {
                    return tempHashObject;
                }
                // An FQID this store has marked deleted yields null instead of a new object, so
                // the factory does not recreate deleted objects.
                if( inStore.isDeletedObject( strFQID ) )
                {
                    return null;
                }
                tempHashObject = inStore.getObject( strFQID );

                if( objectInParent && ! parentStore.equals( inStore.getOwningStore() ) )
                {
                    MdStoreUtil.copyMetaObject( parentStore, inStore, strFQID );
                }

                tempHashObject = inStore.getObject( strFQID, true );
                if( tempHashObject != null )
                {
                    return tempHashObject;
                }
            }

            // An entry is used only when the object's own FQID equals the requested one. An object
            // filed under this key for another FQID is not returned.
            if( tempHashObject != null && tempHashObject.getFQID().compareTo( strFQID ) == 0 )
            {
                if( inStore == null )
                {
                    String storeName = new StringBuffer().append( "AutoCreated").append( _storeAutoCreatedCount++ ).toString();
                    if( parentStore != null )
                    {
                        inStore = createObjectStore( parentStore, storeName );
                    }
                    else
                    {
                        inStore = createObjectStore( m_MdServerStore, storeName );
                    }
                }
                
                // Only the load is wanted here; the object is fetched again below, after any
                // parent copy.
                inStore.getObject( strFQID ); // force complete load
                
                if( objectInParent && ! parentStore.equals( inStore.getOwningStore() ) )
                {
                    MdStoreUtil.copyMetaObject( parentStore, inStore, strFQID );
                }
                
                CMetadata returnObject = inStore.getObject( strFQID, true );
                // Objects that are still new get name state 1 before being returned; loaded
                // objects keep their state.
                if( returnObject.isNewObject() )
                {
                    returnObject.setNameState( 1 );
                }
                
                if( this.getChangeManagementEnabled())        
                {
                    // With change management on, the change state becomes ":" followed by the
                    // repository value, e.g. "R1" gives ":R1". Without a value it is set to the
                    // empty string.
                    if( strNewObjectExternalIdentityRealRepos != null )
                    {   // There allways has to be a value since it's a single set call, but it's done only for new objects. So a blank value means a new item.
                        ( (Root) returnObject).setChangeState( new StringBuffer().append( ":" ).append( strNewObjectExternalIdentityRealRepos ).toString() );  
                    }
                    else
                    {   // Otherwise just set it to a blank state to get over the lazy load problem.
                        ( (Root) returnObject).setChangeState( "" );  
                    }
                }
                
                return returnObject;
            }
		}

        if( inStore == null )
        {
            // Each auto-created store gets a distinct name from its own counter, e.g.
            // "AutoCreated0", then "AutoCreated1". It is attached under parentStore, or the server
            // store when there is none. Nothing in this method disposes it.
            String storeName = new StringBuffer().append( "AutoCreated").append( _storeAutoCreatedCount++ ).toString();
            if( parentStore != null )
            {
                inStore = createObjectStore( parentStore, storeName );
            }
            else
            {
                inStore = createObjectStore( m_MdServerStore, storeName );
            }
        }
        
        CMetadata returnObject = null;
        // The check walks inStore and every object store above it, so an object present in any of
        // them is reused rather than created a second time.
        boolean exists = objectExists( inStore, strFQID );
        if( !exists )
        {   /* Will fire the store's objects added event */
           returnObject = createObjectInParentObjectStores( inStore, strName, strType, strFQID );
        }
        else
        {
            returnObject = inStore.getObject( strFQID );
            
        }
        
        // Null when creation failed in this store or in any store above it. Nothing is copied or
        // flagged then.
        if( returnObject == null )
        {
            return returnObject;
        }
        
        if( objectInParent && ! parentStore.equals( inStore.getOwningStore() ) )
        {
            MdStoreUtil.copyMetaObject( parentStore, inStore, strFQID );
        }
        
        if( returnObject != null && returnObject.isNewObject() )
        {
            returnObject.setNameState( 1 );        
            if( this.getChangeManagementEnabled())        
            {
                if( strNewObjectExternalIdentityRealRepos != null )
                {   // There allways has to be a value since it's a single set call, but it's done only for new objects. So a blank value means a new item.
                    ( (Root) returnObject).setChangeState( new StringBuffer().append( ":" ).append( strNewObjectExternalIdentityRealRepos ).toString() );  
                }
                else
                {   // Otherwise just set it to a blank state to get over the lazy load problem.
                    ( (Root) returnObject).setChangeState( "" );  
                }
            }
        }
        return returnObject;
	}
	
    /** 
     * Method is used to create a complex object, by storing the object in the server store.
     */
    public CMetadata createComplexMetadataObjectServerStoreOnly( String strName, String strType, String strFQID ) throws RemoteException
    {
        CMetadata cMetaObject = null;
        boolean createdNew = false;
        // createdNew selects name state 1 below instead of 2.
        if( strFQID.length() < 9 )
		{
			strFQID = makeID( strFQID );
            createdNew = true;
		}
		else
		{
            // An existing server-store object with a matching FQID is returned after its store is
            // reset to the server store, since a lazily loaded object may carry another store.
            CMetadata tempHashObject = (CMetadata) this.m_MdServerStore.getDetailObjectMap().get( strFQID );
            if( tempHashObject != null && tempHashObject.getFQID().compareTo( strFQID ) == 0 )
            {
                tempHashObject.setObjectStore( this.m_MdServerStore ); /* Have to override this thanks to lazy loading */
                return tempHashObject;
            }
        }
		try
		{
            // The class name is package + type + extension. For example
            // "com.ralnoro.metadata.remote.impl." + "Table" + "Impl" gives
            // "com.ralnoro.metadata.remote.impl.TableImpl", so the package must end with a dot.
            StringBuffer objectName = new StringBuffer( this.m_impl_package );
            objectName.append( strType );
            objectName.append( this.m_impl_extension );
            String classToLoad = objectName.toString();
            
            Class LoadedClass = (Class) class_map.get( classToLoad );

            if ( LoadedClass == null ) 
            {       
                LoadedClass = Class.forName( classToLoad, true, getClass().getClassLoader() );       
                class_map.put( classToLoad, LoadedClass );    
            } 
    
            cMetaObject = (CMetadata)LoadedClass.newInstance();

        }
        catch(Exception e)
        {
            // A missing class or failed instantiation is printed and leaves cMetaObject null. The
            // method then returns null without touching the store.
            e.printStackTrace();
        }
        
        if( cMetaObject != null )
        {
            if( this._remoteEnvironment )
            {
                UnicastRemoteObject.exportObject( cMetaObject, 0 );
            }
            if( createdNew )
            {
                cMetaObject.setName( strName, 1 );
                cMetaObject.setFQID( strFQID, 1 );
            }
            else
            {
                cMetaObject.setName( strName, 2 );
                cMetaObject.setFQID( strFQID, 1 );
            }
            
            cMetaObject.setCMetadataType( strType );
            Map serverStoreMap = m_MdServerStore.getDetailObjectMap();
            // The put replaces any entry under this key, including one whose FQID did not match
            // above.
            serverStoreMap.put( strFQID, cMetaObject );
            List items = new ArrayList( 1 );
            items.add( strFQID );
            // Listeners of the added event are notified before the object has its store set and
            // before the server store is registered as its listener.
            m_MdServerStore.fireMdObjectsAdded( new MdEvent( cMetaObject, (MdStore) m_MdServerStore ), items );

            cMetaObject.setObjectStore( this.m_MdServerStore );
            cMetaObject.addMdObjectListener( this.m_MdServerStore );
        }
        
        return cMetaObject;
    }
    
    public CMetadata createComplexMetadataObjectStoreOnly( MdStore inStore, String strName, String strType, String strFQID ) throws RemoteException
    {
        // A null or empty FQID, a null store, or the server store (type 0) all give null. This
        // method only fills object stores.
        if( strFQID == null || strFQID.length() == 0 )
        {
            return null;
        }
        
        if( inStore == null )
        {
            return null;
        }
        
        if( inStore.getStoreType() == MdStore.MDSTORETYPE_SERVERSTORE )
        {
            return null;
        }
        
        CMetadata cMetaObject = null;
        
        if( strFQID.length() < 9 )
		{
			strFQID = makeID( strFQID );
		}
		else
		{
            // An FQID this store has marked deleted is never recreated in it.
            if( ((MdObjectStore) inStore).isDeletedObject( strFQID ) )
                return null;
            
            CMetadata tempHashObject = (CMetadata) inStore.getDetailObjectMap().get( strFQID );
            if( tempHashObject != null && tempHashObject.getFQID().compareTo( strFQID ) == 0 )
            {
                tempHashObject.setObjectStore( inStore ); /* Have to override this thanks to lazy loading */
                return tempHashObject;
            }
        }
        
		try
		{
            StringBuffer objectName = new StringBuffer( this.m_impl_package );
            objectName.append( strType );
            objectName.append( this.m_impl_extension );
            String classToLoad = objectName.toString();
            
            Class LoadedClass = (Class) class_map.get( classToLoad );

            if ( LoadedClass == null ) 
            {       
                LoadedClass = Class.forName( classToLoad, true, getClass().getClassLoader() );       
                class_map.put( classToLoad, LoadedClass );    
            } 
    
            cMetaObject = (CMetadata)LoadedClass.newInstance();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        if( cMetaObject != null )
        {
            if( this._remoteEnvironment )
            {
                UnicastRemoteObject.exportObject( cMetaObject, 0 );
            }
            
            // Every ID from makeID contains '$', so short IDs always take this branch and get
            // state 1 for both name and FQID. Server IDs get state 2.
            if( strFQID.indexOf( '$' ) > -1 )
            {   // Event was already fired and the details must be set but as a new object.
                cMetaObject.setName( strName, 1 );
                cMetaObject.setFQID( strFQID, 1 );
            }
            else
            {
                cMetaObject.setName( strName, 2 );
                cMetaObject.setFQID( strFQID, 2 );
            }
            
            cMetaObject.setCMetadataType( strType );
            ( (MdObjectStore) inStore ).addObjectToMap( strFQID, cMetaObject );
            
            List items = new ArrayList( 1 );
            items.add( strFQID );
            // The event goes out after the object is in the store's map, so listeners can look it
            // up by FQID.
            inStore.fireMdObjectsAdded( new MdEvent( cMetaObject, inStore ), items );

            cMetaObject.addMdObjectListener( (MdObjectStore) inStore );
            cMetaObject.setObjectStore( inStore );
        }
        return cMetaObject;
    }
    
    /** Recurisvely checks the current store and any parent stores to see if the object is already instanced */
    private boolean objectExists( MdObjectStore inStore, String objectID ) throws RemoteException
    {
        // Stops at the first object store holding the ID, or at a store whose owner has type 0.
        // Every object store on the way must have an owning store, because a null owner throws
        // NullPointerException here.
        boolean exists = false;
        CMetadata meta = inStore.getObject( objectID, true );
        if( meta != null )
        {
            exists = true;
        }
        else
        {
            if( ! exists )
            {
                /* Since event created events should appear along with changes to the contained objects, we want the object to be singular in all stores. */
                if( inStore.getOwningStore().getStoreType() != MdStore.MDSTORETYPE_SERVERSTORE )
                {
                    exists = objectExists( (MdObjectStore) inStore.getOwningStore(), objectID );
                }
            }
        }
        return exists;
    }
    
    /** Recurisvely creates objects in the current and parent stores */
    private CMetadata createObjectInParentObjectStores( MdObjectStore inStore, String strName, String strType, String strFQID ) throws RemoteException
    {
        // Creation starts in inStore and climbs through each owning object store, stopping below
        // any type 0 store. If a higher store returns null, null is returned even though the
        // object was already added to the lower stores.
        CMetadata meta = createComplexMetadataObjectStoreOnly( inStore, strName, strType, strFQID );
        if( inStore.getOwningStore() != null && inStore.getOwningStore().getStoreType() != MdStore.MDSTORETYPE_SERVERSTORE )
        {
            CMetadata parentObject = createObjectInParentObjectStores( (MdObjectStore) inStore.getOwningStore(), strName, strType, strFQID );
            if( parentObject == null ) // the object could not be created in a parent store
                return null;
        }
        return meta;
    }
    
	/**
	 * Deletes the object with the given FQID from the stores and fires the removed event.
	 */
	public void deleteDetailMetadataObject( String strFQID ) throws RemoteException
	{
        // The object is looked up in the child stores. An unknown FQID does nothing and fires no
        // event.
        CMetadata meta = this.m_MdServerStore.getObjectInChildStore( strFQID );
        if( meta != null )
        {   
            if( getDebug() )
            {
                this.m_Util.printOutputln( new StringBuffer().append( "Deleting object: " ).append( meta.getName() ).append( ", Id=\"" ).append( meta.getId() ).append( "\"" ).toString() );
            }
            
            List items = new ArrayList( 1 );
            items.add( strFQID );
            // Removal from the stores comes before the event, so listeners no longer find the
            // object there.
            this.m_MdServerStore.deleteObjectFromStores( strFQID );
            this.m_MdServerStore.fireMdObjectsRemoved( new MdEvent( meta, (MdStore) this.m_MdServerStore ), items );
        }
	}
    
    /** Used to fire either the old or new delete event */
    private void createDeleteEvent( Map objectMap ) throws RemoteException
    {
        // A null or empty map does nothing and fires no event.
        int size = ( ( objectMap == null )? 0 : objectMap.size() );
        if( size > 0 )
        {
            boolean hasOldListeners = hasMdObjectFactoryListeners();
            boolean hasNewListeners = hasMdFactoryListeners();
            // The incoming order is kept, so listeners see IDs in the order callers supplied them,
            // e.g. the deleted object first in deletePublicObject.
            Map eventMap = new LinkedHashMap();
    			
            Iterator iter = objectMap.keySet().iterator();
            while( iter.hasNext() )
            {
                String objectID = (String) iter.next();
                // don't add new objects that are new to the delete event, since they might not have a Map type
                if( ! isNewObject( objectID ) )
                {
                    eventMap.put( objectID, objectMap.get( objectID ) );
                }
                // New objects are still removed from the stores and still reported to old-style
                // listeners; only the map event leaves them out.
                this.m_MdServerStore.deleteObjectFromStores( objectID );
                
                /* Old style list event. */
                if( hasOldListeners )
                {
                    // Old-style listeners get one event per ID. New-style listeners get a single
                    // event after the loop with all non-new IDs, and none when every ID was new.
                    MdEvent deletedEvent = new MdEvent( this.m_MdFactoryInstance, this.m_MdServerStore );
                    fireMdObjectDeleted( deletedEvent, objectID );
                    deletedEvent = null;
                }
            }
            
            /* New style map event. */
            if( hasNewListeners && eventMap.size() > 0 )
            {
                MdFactoryEvent event = new MdFactoryEvent( this.m_MdFactoryInstance, eventMap );
                fireMdObjectsDeleted( event );
                event = null;
            }
        }
    }
    
    /**
     * True only for IDs containing '$', which every ID built by makeID has. Null counts as not
     * new.
     */
    private boolean isNewObject( String objectID )
    {
        if( objectID == null )
        {
            return false;
        }
        if( objectID.indexOf( '$' ) >= 0  )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * IDs the server reported are added with a null type. Entries already present keep their known
     * type. A null type passes every listener filter in isInterestedObjectType.
     */
    private void addDeletedItemsToMap( List objectIDList, Map objectMap )
    {
        Iterator iter = objectIDList.iterator();
        while( iter.hasNext() )
        {
            String id = (String) iter.next();
            if( ! objectMap.containsKey( id ) )
            {
                objectMap.put( id, null );
            }
        }
    }
	
	/** The list of objects is suppose to be objects that still exist in the repository. */
    public void deleteObjectsFromStores( List objectList ) throws RemoteException
    {
        // All types are null, so filtered MdFactoryListeners receive every ID here. Duplicate IDs
        // collapse to one entry, and the HashMap gives no fixed order.
        Map objectMap = new HashMap();
        Iterator iter = objectList.iterator();
        while( iter.hasNext() )
        {
            String id = (String) iter.next();
            objectMap.put( id, null );
        }
        createDeleteEvent( objectMap );         
    }
    
    public void deleteObjectsFromStores( Map objectMap ) throws RemoteException
    {
        createDeleteEvent( objectMap );  
    }
    
    /** Deletes a publicly held complex metadata object. */
    public void deletePublicObject( CMetadata publicObject ) throws MdException, RemoteException
    {
        deletePublicObject( publicObject, null );
    }
    
    /** Deletes a publicly held complex metadata object, with an optional template of delete guidelines. */
    public void deletePublicObject( CMetadata publicObject, String template ) throws MdException, RemoteException
    {
        // A null object does nothing.
        if( publicObject != null )
        {
            List deleteList;
            Map objectMap;

            // New objects never reached the server, so only the local stores are cleared and no
            // server call is made.
            if( publicObject.isNewObject() )
            {
                deleteList = new ArrayList(1);
                deleteList.add( publicObject.getId() );
                objectMap = new HashMap(1);
                objectMap.put( publicObject.getId(), publicObject.getCMetadataType() );
            }
            else
            {   
                if( template == null )
                {
                    deleteList = this.m_OMIUtil.deleteMetadataObject( publicObject );
                }
                else
                {
                    deleteList = this.m_OMIUtil.deleteMetadataObject( publicObject, template );
                }
                // The deleted object is entered first with its type. Dependents the server reports
                // follow with null types.
                objectMap = new LinkedHashMap( deleteList.size() );
                objectMap.put( publicObject.getId(), publicObject.getCMetadataType() );
                addDeletedItemsToMap( deleteList, objectMap );
            }
            
            createDeleteEvent( objectMap ); 
            
            /* Old style list event. */
            this.m_MdServerStore.fireMdObjectsRemoved( new MdEvent( this.m_MdFactoryInstance, this.m_MdServerStore ), new ArrayList( deleteList ) );
        }
    }

	/**
	 * deleteMetadataObject function allows deleting a meta data object
	 * @param delobject the object to delete
	 */
	public void deleteMetadataObject( CMetadata delobject ) throws MdException, RemoteException
	{
		deletePublicObject( delobject, null );
	}

	/**
	 * deleteMetadataObjects function allows deleting a set of meta data objects
	 * @param objectList List of the objects to delete
	 */
	public void deleteMetadataObjects( List objectList ) throws MdException, RemoteException
	{
        Map objectMap = new LinkedHashMap();
        List deleteFromServerList = new ArrayList();
        int size = objectList.size();
        /* Only delete objects from the server that have IDs */
        for( int i = 0; i < size; i++ )
        {
            CMetadata meta = (CMetadata) objectList.get( i );
            // New objects are only removed locally, and all others go to the server in one call.
            // Every object is entered with its type before the server's extra IDs are merged in.
            if( ! meta.isNewObject() )
            {
                deleteFromServerList.add( meta );
            }
            objectMap.put( meta.getId(), meta.getCMetadataType() );
        }
        
        if( deleteFromServerList.size() > 0 )
        {
            List deletedObjects = this.m_OMIUtil.deleteMetadataObjects( deleteFromServerList );
            addDeletedItemsToMap( deletedObjects, objectMap );
        }
        createDeleteEvent( objectMap );
    }
	
    /** Deletes a set of metadata objects that are dependents of the deleteObject, with a template of matched search queries. */
	public void deleteMetadataObjects( CMetadata deleteObject, String template ) throws MdException, RemoteException
	{
		deleteMetadataObjects( deleteObject.getName(), deleteObject.getCMetadataType(), deleteObject.getFQID(), template);
	}
	
    /** Deletes a set of metadata objects that are dependents of the deleteObject, with a template of matched search queries. */
	public void deleteMetadataObjects( String objectName, String objectType, String objectFQID, String template ) throws MdException, RemoteException
	{
		// A temporary store loads the object and its dependents, and it is disposed once only IDs
		// and types have been collected. If the object cannot be created, the method returns
		// before any server call.
		MdObjectStore deleteStore = createObjectStore( null, "MdFactoryImpl::deleteMetadataObjects" );
		Map deleteMap;
		try
		{
		CMetadata deleteObject = createComplexMetadataObject( deleteStore, null, objectName, objectType, objectFQID, null );
		if( deleteObject == null )
        {
            return;
        }
		
		if( template == null )
        {
            template = "";
        }
		
		/* Lets populate our template with the proper SELECT statement to get all the deletable objects */
		StringBuffer SELECT = new StringBuffer( objectFQID.length() + template.length() + 26 );
		// For FQID "A5.B6" and an empty template this builds <XMLSelect search="@Id='A5.B6'"/>.
		// The template text is appended unchanged after it.
		SELECT.append( "<XMLSelect search=\"@Id='" );
		SELECT.append( objectFQID );
		SELECT.append( "'\"/>" );
		SELECT.append( template );
        
        List toDeleteListServer = this.m_OMIUtil.getMetadataObjectsSubsetList( deleteStore, "A0000001." + deleteObject.getRepositoryID(), objectType, 2436, SELECT.toString(), true );
		deleteMap = new LinkedHashMap( toDeleteListServer.size() );
		Iterator iter = toDeleteListServer.iterator();
		while( iter.hasNext() )
		{
			CMetadata lDetailed = (CMetadata) iter.next();
			// Null entries in the server's result are skipped.
			if( lDetailed != null )
            {
                deleteMap.put( lDetailed.getId(), lDetailed.getCMetadataType() );
            }
		}
		
		}
		finally
		{
        /* Dispose the local object store */
        deleteStore.dispose();
		}
        
		// The server's list of deleted IDs is merged in with null types, so dependents the query
		// did not return are still reported.
		List deletedObjects = this.m_OMIUtil.deleteMetadataObjects( deleteMap );
		addDeletedItemsToMap( deletedObjects, deleteMap );
		createDeleteEvent( deleteMap );
        
        deleteMap = null;
	}
	
    /** UnLocks a set of metadata objects that are dependents of the unlockObject, with a template of matched search queries. */
	public void unlockMetadataObjects( CMetadata unlockObject, String template ) throws MdException, RemoteException
	{
		unlockMetadataObjects( unlockObject.getName(), unlockObject.getCMetadataType(), unlockObject.getFQID(), template);
	}

    /** UnLocks a set of metadata objects that are dependents of the unlockObject, with a basic repository subset query using the template as a search query. */
	public void unlockMetadataObjects( String objectName, String objectType, String objectFQID, String template ) throws MdException, RemoteException
	{
		MdObjectStore unlockStore = createObjectStore( null, "MdObjectFactory::unlockMetadataObjects" );
		CMetadata unlockObject = createComplexMetadataObject( unlockStore, null, objectName, objectType, objectFQID, null );
		if( unlockObject == null ) return;
		
		if( template == null ) template = "";
		
		/* Lets populate our template with the proper SELECT statement to get all the unlockable objects */
		StringBuffer SELECT = new StringBuffer( objectFQID.length() + template.length() + 26 );
		SELECT.append( "<XMLSelect search=\"@Id='" );
		SELECT.append( objectFQID );
		SELECT.append( "'\"/>" );
		SELECT.append( template );

		List toUnlockListServer = this.m_OMIUtil.getMetadataObjectsSubsetList( unlockStore, "A0000001." + unlockObject.getRepositoryID(), 
																							objectType, 388, SELECT.toString(), true );
		
		List toUnlockList = new Vector( toUnlockListServer.size() );
		Iterator iter = toUnlockListServer.iterator();
		while( iter.hasNext() )
		{
			CMetadata lDetailed = (CMetadata) iter.next();
			// Each result becomes a simple object held in the server store's simple map before the
			// temporary store is disposed, so the unlock list does not depend on that store.
			CMetadata lSimple = createSimpleMetadataObject( lDetailed );
			toUnlockList.add( lSimple );
		}
		
        /* Dispose the local object store */
        unlockStore.dispose();
        
		this.m_OMIUtil.unlockMetadataObjects( toUnlockList );
	}

    /** Append the current shortID and use it as the prefix to a "new" ID */
	public synchronized String makeID( String shortID ) throws RemoteException
	{
        final char zero = '0';
        
        StringBuffer id = new StringBuffer( String.valueOf( this.newID ) );

		int iLength = id.length(); // Don't use the length in the loop, because we are changing the capacity every time we add the '0' char.
		// Inserts 7 - iLength zeros: five for 42, six for 0, none for 9999999.
		for( int i = 7; i > iLength; i-- )
		{
			id.insert( 0, zero );
		}
		id.insert( 0, ".$" );
		id.insert( 0, shortID );
        
		this.newID++;
		// After 9999999 the counter restarts at 0, so the numeric part always has exactly seven
		// digits. Values repeat once ten million IDs have been issued.
		if( this.newID > 9999999 )
        {
           this.newID = 0; 
        }
			
		return id.toString();
	} 
    
	/**
	 * Method used to dump all the existing XMLObjects in the factory
	 */
	public void dumpDetailHashMap() throws RemoteException
	{
		this.m_MdServerStore.dumpDetailAllHashMaps();
	}
	
	/**
	 * dispose Method must be called so all streams can be closed, the GC will have an easier time, and notify 
     * all stores that a dispose has occured and hence places them in a disposed state.
	 */
	public void dispose() throws RemoteException
	{	
        /* Turn off the debug output if it's turned on */
        this.setDebug( false );
        
        /* Lets get rid of the extra stores created */
        this.m_MdServerStore.disposeAllStoresAndExit();

		/* Dispose all members */
		this.m_connection.dispose();
		this.m_OMIUtil.dispose();
		this.m_Util.dispose();
        
        if( _reposUtil != null )
        {
            this._reposUtil.dispose();
        }
        
        if( _securityUtil != null )
        {
            this._securityUtil.dispose();
        }
        
		this.m_impl_extension = null;
		this.m_impl_package = null;
		// After dispose the store, the instance and the listener lists are null, so most methods
		// here then throw NullPointerException. A disposed factory cannot be reused.
		this.m_MdServerStore = null;
        
        this.MdFactoryListenerList = null;
        this.MdObjectFactoryListenerList = null;
		this.m_MdFactoryInstance = null;

        if( this._remoteEnvironment )
        {
            try
            {
                // forced=true unexports even while remote calls are in progress. A factory that
                // was never exported raises NoSuchObjectException, which is ignored.
                UnicastRemoteObject.unexportObject( this, /* forced= */ true );
            }
            catch( NoSuchObjectException nsoe )
            {
                // The factory is not exported
            }
        }
	}

	/**
	 * Get a copy of the resources required by this application.
	 */
	public MetadataResource getBundle() throws RemoteException
	{
		return this.bundle;
	}
	
	/** Get an object, either with the string FQID or even an alias ID.
	 *  @return the object or null
	 */
	public CMetadata getObject( String strFQID ) throws RemoteException
	{
		return this.m_MdServerStore.getObject( strFQID );
	}
	
	/**
	 * Changes the key under which an object is held in the server store
	 * @param strOldId the current ID
	 * @param strNewId the new ID
	 */
	public void changeHashKey(String strOldId, String strNewId) throws RemoteException
	{
		this.m_MdServerStore.changeHashKey( strOldId, strNewId );
	}

	/**
	 * @param newPackage is the name of the new class package used to find classes to create
	 */
	public void changeImplementationPackage( String newPackage ) throws RemoteException
	{
		// A null package throws NullPointerException. Classes already cached stay cached under
		// their old names.
		this.m_impl_package = new String( newPackage );
	}
	
	/**
	 * @param newExtension is the name of the extension used to tag onto class names to create
	 */
	public void changeImplementationExtension( String newExtension ) throws RemoteException
	{
		this.m_impl_extension = new String( newExtension );
	}

    /** A store method - used to remove a child store */
    public void removeStore( MdStore childStore ) throws RemoteException
    {
        this.m_MdServerStore.removeStore( childStore );
    }
    
    /** A store method - used to add an object listener */
    public void addMdObjectListener( MdObjectListener l ) throws RemoteException
    {
        this.m_MdServerStore.addMdObjectListener( l );
    }
    
    /** A store method - used to remove an object listener */
    public void removeMdObjectListener( MdObjectListener l ) throws RemoteException
    {
        this.m_MdServerStore.removeMdObjectListener( l );
    }
    
    // Event support
    
    /**
     * This object is responsible for supporting the propertyensemble listeners and the behavior required to manage the listener events.
     */
    public void addMdObjectFactoryListener( MdObjectFactoryListener l ) throws RemoteException
    {
        this.MdObjectFactoryListenerList.add( (objectFactoryListenerClass == null ) ? ( objectFactoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdObjectFactoryListener" ) ) : objectFactoryListenerClass, l );
    }
    
    /**
     * This object is responsible for supporting the propertyensemble listeners and the behavior required to manage the listener events.
     */
    public void removeMdObjectFactoryListener( MdObjectFactoryListener l ) throws RemoteException
    {
        this.MdObjectFactoryListenerList.remove( (objectFactoryListenerClass == null ) ? ( objectFactoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdObjectFactoryListener" ) ) : objectFactoryListenerClass, l );
    }
    
    /**
     * This object is responsible for supporting the property listeners and the behavior required to manage the listener events.
     */
    public void addMdFactoryListener( MdFactoryListener l ) throws RemoteException
    {
        addMdFactoryListener( l, null );
    }
    
    /**   The MdFactory object has the ability to filter events by object type. This is a mechanism to tighten up performance by
     *   removing unneccessary events and object events. The objectTypes array can be null or contain a set of MetaObject names.
     *   Only the first filter registered for a listener is kept.
     */
    public void addMdFactoryListener( MdFactoryListener listener, String[] objectTypes ) throws RemoteException
    {       
        // EventListenerList keeps every add, so a listener added twice is notified twice.
        this.MdFactoryListenerList.add( (factoryListenerClass == null ) ? ( factoryListenerClass = classForName("com.ralnoro.metadata.remote.MdFactoryListener" ) ) : factoryListenerClass, listener );
        if( objectTypes != null && objectTypes.length > 0 )
        {
            if( this._factoryListenerCache == null )
            {
                this._factoryListenerCache = new HashMap();
            }
            // A later registration of the same listener neither replaces nor clears its first
            // filter.
            if( ! this._factoryListenerCache.containsKey( listener ) )
            {   // Only add the first time!
                this._factoryListenerCache.put( listener, objectTypes );
            }
        }
    }
    
    /**
     * This object is responsible for supporting the property listeners and the behavior required to manage the listener events.
     */
    public void removeMdFactoryListener( MdFactoryListener l ) throws RemoteException
    {
        this.MdFactoryListenerList.remove( (factoryListenerClass == null ) ? ( factoryListenerClass = classForName("com.ralnoro.metadata.remote.MdFactoryListener" ) ) : factoryListenerClass, l );
        // The filter is dropped on the first remove even if the listener was added more than than
        // once and is still registered. From then on it receives unfiltered events.
        if( this._factoryListenerCache != null && this._factoryListenerCache.containsKey( l ) )
        {
            this._factoryListenerCache.remove( l );
        }
    }
        
    /**
     * This method fires the objectCreated event.
     */
    public void fireMdObjectCreated( MdEvent e, String id ) throws RemoteException
    {
        Object[] listeners = this.MdObjectFactoryListenerList.getListenerList();
        // The listener array holds class/listener pairs, hence the step of 2. Walking from the end
        // notifies the most recently added listener first.
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) 
        {
            if( listeners[i] == ( (objectFactoryListenerClass == null ) ? ( objectFactoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdObjectFactoryListener" ) ) : objectFactoryListenerClass ) )
            {
                ((MdObjectFactoryListener)listeners[i+1]).MdObjectCreated( e, id );
            }
        }     
    }
    
    /**
     * This method fires the objectCreated event.
     */
    public void fireMdObjectsCreated( MdEvent e, List id ) throws RemoteException
    {
        Object[] listeners = this.MdObjectFactoryListenerList.getListenerList();
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) 
        {
            if( listeners[i] == ( (objectFactoryListenerClass == null ) ? ( objectFactoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdObjectFactoryListener" ) ) : objectFactoryListenerClass ) )
            {
                ((MdObjectFactoryListener)listeners[i+1]).MdObjectsCreated( e, id );
            }
        }     
    }
    
    /**
     * This method fires the objectDeleted event.
     */
    public void fireMdObjectDeleted( MdEvent e, String id ) throws RemoteException
    {
        Object[] listeners = this.MdObjectFactoryListenerList.getListenerList();
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) 
        {
            if( listeners[i] == ( (objectFactoryListenerClass == null ) ? ( objectFactoryListenerClass = classForName("com.ralnoro.metadata.remote.MdObjectFactoryListener") ) : objectFactoryListenerClass ) )
            {
                ((MdObjectFactoryListener)listeners[i+1]).MdObjectDeleted( e, id );
            }
        }     
    }
    
    /**
     * This method fires the objectCreated event.
     */
    public void fireMdObjectsCreated( MdFactoryEvent e ) throws RemoteException
    {
        // Created IDs go to the server store before any listener runs, even when there are no
        // listeners. A null map skips that step.
        Map map = e.getObjectMap();
        if( map != null )
        {   /* New objects now have IDs */
            List idList = new ArrayList( map.keySet() );
            this.m_MdServerStore.updateCreatedItemsList( idList );
        }
        
        Object[] listeners = this.MdFactoryListenerList.getListenerList();
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) 
        {
            if( listeners[i] == ( ( factoryListenerClass == null ) ? ( factoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdFactoryListener" ) ) : factoryListenerClass ) )
            {
                MdFactoryListener listener = (MdFactoryListener) listeners[i + 1];
                MdFactoryEvent event = filterObjectsInEvent( listener, e );
                // A listener whose filter leaves no objects is not called.
                if(( event != null ) && ( event.getObjectCount() > 0 ))
                {
                    listener.MdObjectsCreated( event );
                }
            }
        } 
    }
   
    /**
     * This method fires the objectModified event.
     */
    public void fireMdObjectsModified( MdFactoryEvent e ) throws RemoteException
    {
        Object[] listeners = this.MdFactoryListenerList.getListenerList();
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) 
        {
            if( listeners[i] == ( ( factoryListenerClass == null ) ? ( factoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdFactoryListener" ) ) : factoryListenerClass ) )
            {
                MdFactoryListener listener = (MdFactoryListener) listeners[i + 1];
                MdFactoryEvent event = filterObjectsInEvent( listener, e );
                if(( event != null ) && ( event.getObjectCount() > 0 ))
                {
                    listener.MdObjectsModified( event );
                }
            }
        }     
    }
    
    /**
     * This method fires the objectDeleted event.
     */
    public void fireMdObjectsDeleted( MdFactoryEvent e ) throws RemoteException
    {
        Object[] listeners = this.MdFactoryListenerList.getListenerList();
        for( int i = listeners.length - 2; i >= 0; i -= 2 ) 
        {
            if( listeners[i] == ( ( factoryListenerClass == null ) ? ( factoryListenerClass = classForName( "com.ralnoro.metadata.remote.MdFactoryListener" ) ) : factoryListenerClass ) )
            {
                MdFactoryListener listener = (MdFactoryListener) listeners[i + 1];
                MdFactoryEvent event = filterObjectsInEvent( listener, e );
                if(( event != null ) && ( event.getObjectCount() > 0 ))
                {
                    listener.MdObjectsDeleted( event );
                }
            }
        }     
    }
    
    /* This method filters the MdFactoryEvent for a particular listener */
    private MdFactoryEvent filterObjectsInEvent( MdFactoryListener listener, MdFactoryEvent originalEvent )
    {
        // Listeners without a filter receive the original event object.
        if(( this._factoryListenerCache != null ) && ( this._factoryListenerCache.containsKey( listener )))
        {
            String[] objectTypes = (String[]) this._factoryListenerCache.get( listener );
            if(( objectTypes != null ) && ( objectTypes.length > 0 ))
            {
                MdFactoryEvent newEvent = (MdFactoryEvent) originalEvent.clone();
                Map objectMap = newEvent.getObjectMap();
                // Keys are copied to an array first so entries can be removed from the map while
                // looping.
                Object[] keys = objectMap.keySet().toArray();
                int length = keys.length;
                for( int i = 0; i < length; i++ )
                {
                    String key = (String) keys[i];
                    String objectType = (String) objectMap.get( key );
                    if( ! isInterestedObjectType( objectType, objectTypes ) )
                    {
                        objectMap.remove( key );
                    }
                }
                if( newEvent != null )
                {
                    return newEvent;
                }
            }
        }
        return originalEvent;
    }
    
    /* Method validates if the objectType is part of the interestedType array */
    private boolean isInterestedObjectType( String objectType, String[] interestedTypes )
    {
        // Entries with a null type, such as server-reported dependents of a delete, pass every
        // filter.
        if( objectType == null )
        {   
            return true;
        }
        int length = interestedTypes.length;
        for( int i = 0; i < length; i++ )
        {
            String type = interestedTypes[i];
            // Type matching ignores case.
            if( objectType.equalsIgnoreCase( type ) )
            {
                return true;
            }
        }
        return false;
    }
    
    private boolean hasMdFactoryListeners()
    {
        return ( this.MdFactoryListenerList.getListenerCount() > 0 );
    }
    
    private boolean hasMdObjectFactoryListeners()
    {
        return ( this.MdObjectFactoryListenerList.getListenerCount() > 0);
    }

	/* Loads a class by name, turning a missing class into a NoClassDefFoundError */
	private static Class classForName( String className ) 
    {
		// Turns ClassNotFoundException into NoClassDefFoundError with the original as cause, so
		// static initializers and listener methods need not handle a checked exception.
		try 
		{
			return Class.forName( className );
		} 
		catch( ClassNotFoundException t )
		{
	        NoClassDefFoundError e = new NoClassDefFoundError();
            e.initCause( t );
            throw e;
		}
	}
	
}
