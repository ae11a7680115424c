package com.ralnoro.metadata.remote;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurity;
import com.ralnoro.meta.SASOMI.ISecurityAdmin;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.IServer;
import com.ralnoro.services.connection.ConnectionResources;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;

/**
 * MdOMRConnection is the client side proxy interface to the {@link MdObjectStore}
 * server object. The {@link CMRConnection} object plays a major part in the 
 * functionality of the toolkit. It is a key part of the commands lifecycle. 
 * Therefore, this documentation has been expanded to provide information on this. 
 * <p>
 * The CMRConnection object is a unique Metadata Bridge and 
 * currently there is a 1 to 1 creation ratio between a 
 * {@link MdOMRConnection} and a {@link MdObjectStore}. This 
 * means that to connect to 2 different repositories 2 
 * MdOMRConnections will be created.
 * <p>
 * CMRConnection has two main purposes: (1) is to act as
 * the "primary key" into a registered Metadata Bridge
 * in the {@link MdRemoteComponentFactory}, and (2) 
 * to act a one-stop shop for creating and destroying
 * IOMI and IWM connections. If there are no IOMI/IWM 
 * connections already registered in the 
 * CMRConnection they will be created when needed. The
 * same code path is called to do this. The MRConnection
 * also caches the last change Id.
 * <p> 
 * Once you get a {@link MdOMRConnection} its primary purpose 
 * is to get a hold of references to both general metadata bridge 
 * functionality and IOM connections.
 * <p>The following methods can be broken into 3 functional groups:
 * <ol>
 * <li>Get/MakeIOMConnection,IServerConnection,ISecurityConnection,
 * ISecurityAdminConnection, and IOMI connections.
 * <li>Close/DisconnectIOMConnection etc...
 * <li>Status query
 * </ol>
 * </p>
 * <p>Requests for IOMI connections are always cached by a MdOMRConnection.
 * There is no open and closed functionality. Note that getIOMHandle is a
 * special case. If this is called and an IOMHandle was not created with a 
 * MakeIOMConnection, one will be created.<p>
 * 
 * <p>Connection objects are non-cached items. The assumption is that they will be
 * closed. The following table defines the methods to interact with the different
 * connections.</p>
 * 
 * <table border="1" cellpadding="0" cellspacing="0">
 * <tr><td>&nbsp;</td><td>Close</td><td>Disconnect</td>
 * </tr><tr><td>IWorkspace</td><td>closeIOMConnection</td><td>disconnectIOMConnection</td>
 * </tr><tr><td>IOMI</td><td>closeOMRConnection</td><td>disconnectOMRConnection</td>
 * </tr><tr><td>IServer</td><td>closeIServerConnection</td><td>disconnectIServerConnection</td>
 * </tr><tr><td>ISecurity</td><td>closeISecurityConnection</td><td>disconnectISecurityConnection</td>
 * </tr><tr><td>ISecurityAdmin</td><td>closeISecurityAdminConnection</td><td>disconnectISecurityAdminConnection</td>
 * </tr><tr><td>MdOMRConnection</td><td>closeOMRConnection</td><td>n/a</td>
 * </tr></table>
 */
public interface MdOMRConnection extends Remote {
  
  /**
   * Key names for connection settings. Interface fields are implicitly public static final, so
   * these values are compiled into every class that uses them. A change only takes effect once
   * those classes are rebuilt.
   */
  static final String USERNAME_KEY = "Username";
  static final String PASSWORD_KEY = "Password";
  static final String SECURITY_PACKAGE_LIST_KEY = "SecurityPackage";
  /**
   * SPN_KEY, HOST_KEY and PORT_KEY sit beside the user name, password and security package keys.
   * One settings map can therefore describe a whole connection.
   */
  static final String SPN_KEY = "SPN";
  static final String HOST_KEY = "Hostname";
  static final String PORT_KEY = "Port";
  /**
   * These three codes are the values getServerStatus documents: -1 for an error, 0 for OK and 1
   * for paused. Callers should compare against the constants rather than the literals.
   */
  static final int SERVER_STATUS_ERROR = -1;
  /**
   * A status other than SERVER_STATUS_OK does not always mean failure. SERVER_STATUS_PAUSED (1) is
   * a separate, non-error state, so a test like "status != OK" treats a paused server the same as
   * an error.
   */
  static final int SERVER_STATUS_OK = 0;
  static final int SERVER_STATUS_PAUSED = 1;

  /**
    * Overloaded method for returning the current CMRConnection
    * - use Command.isConnectionByPass() to determine which is returned.
    *
    * @return the current CMRConnection (cached or new one)
    */
  MdOMRConnection getConnection() throws RemoteException;

  /**
   * Get a reference to the current IOMI connection.
   *
   * @return the current IOMI connection handle
   */
  IOMI getCMRHandle() throws RemoteException;

  /**
   * Set the connection handle for this entire
   * Metadata Bridge connection
   *
   *
   * @param cmrHandle IOMI connection handle
   */
  void setCMRHandle(IOMI cmrHandle) throws RemoteException;

  /**
   * Set the connection handle for the CMRConnection Object
   *
   *
   * @param iomHandle IOM Workspace Handle
   */
  void setIOMHandle(IWorkspace iomHandle) throws RemoteException;

  /**
   * Get a specific workspace handle object from the cached ones
   *
   * @param iomhandleId name of connection handle
   * @return connection handle
   */
  IWorkspace getIOMHandle(int iomhandleId) throws RemoteException;

  /**
   * Get a reference to a valid IOM Workspace Handle
   * from the CMRConnection. If one is not available the
   * CMRConnection will open a Workspace and use it.
   *
   * @return the IOM Workspace Handle
   */
  IWorkspace getIOMHandle() throws RemoteException;

  /**
   * Get a reference to a valid IDocumentBuilder which is
   * saved in the OMRBridge.
   *
   * @return the DocumentBuilder
   */
  DocumentBuilder getDocumentBuilder() throws RemoteException;

  /**
   * Set up the IDocumentBuilder for this bridge
   */
  void setupDocumentBuilder()  throws RemoteException;

  /**
   * This setter stores a workspace handle under an integer id. getIOMHandle(int) looks a handle up
   * by that same id, so set and get must use matching ids. The one-argument setIOMHandle takes no
   * id. Because this is an RMI remote interface, every method must declare RemoteException, and
   * any call can fail with a network error even when the connection logic itself would succeed.
   */
  void setIOMHandle (IWorkspace iomHandle, int iomhandleId) throws RemoteException;

  /**
   * Closes a connection the Metadata Bridge only.  Should only be used when ending
   * connection with an Object Store and only if there is an active open Object Store.
   */
  void closeIOMHandle() throws RemoteException;

  /**
   * Creates and stores a connection into the Metadata Bridge that other Objects can use as
   * needed.
   * <br>
   * This method is simply an Overloaded Method for makeOMRConnection of which adds
   * a cached cmrHandle Object into the Bridge's arraylist of CMRHandles which
   * other Objects can use as needed.
   *
   * @param name OMR namespace registered on the server or URI
   * @param username logical name of user using connection
   * @param password password for user
   * @param port port number this connection is running on
   * @throws MdException when bridge connection going down
   * @return cached IOMI implementation extension object CMRConnection_IOMI
   */
  IOMI makeOMRConnection(String name, String username,
                         String password, String port) throws RemoteException,
      MdException;

  
  /**
   * Connects using the currently configured SecurityPackageName,
   * or the given id and password if the security package does not 
   * get the credentials from somewhere else.
   *
   * <p>Creates and stores a connection into the Metadata Bridge that other Objects can use as
   * needed.
   * <br>
   * This method is simply an Overloaded Method for makeOMRConnection of which adds
   * a cached cmrHandle Object into the Bridge's arraylist of CMRHandles which
   * other Objects can use as needed.
   *
   * <p>  If the securityPackage is turned on (User Verification),
   * then the passed in OMINameSpace, username and password
   * should be null.
   *
   * @param name OMR namespace registered on the server or URI
   * @param userName logical name of user using connection
   * @param hostName host name of the connection
   * @param portNumber port number this connection is running on
   * @throws MdException when bridge connection going down
   * @return cached IOMI implementation extension object CMRConnection_IOMI
   */
  IOMI makeOMRConnectionUsingSecurityPackage(String name, String userName,
  		String hostName, 
      String portNumber) throws RemoteException, MdException;
  
  /**
   * Makes an ISecurity connection to the Metadata server if none exists
   * in the MR bridge.  This Method is also called by makeConnection.
   * <br><br>
   * Once this connection is made, the caller of this method must call
   * makeOMRConnection, which sets up the OMR Name Space.
   *
   *
   * @param portNumber goes along with all the other connect calls
   * @param hostName Host Name of Metadata Server Connection
   * @param userName Connection userId
   * @param password Connection password
   * @throws MdException when Bridge server goes down
   * @return ISecurity MrConnection
   */
  ISecurity_1_1 makeISecurityConnection (
      String hostName,
      String userName,
      String password,
      String portNumber) throws RemoteException, MdException;

  
  /**
   * Makes an ISecurity connection to the Metadata server if none exists
   * in the MR bridge.  This method is also called by makeConnection.
   *
   * @param portNumber goes along with all the other connect calls
   * @param hostName Host Name of Metadata Server Connection
   * @param userName Connection userId
   * @param password Connection password
   * @throws MdException when Bridge server goes down
   * @return ISecurity MrConnection
   */
  ISecurity_1_1 makeISecurityConnectionUsingSecurityPackage(String hostName, 
      String userName,
      String password, 
      String portNumber) throws RemoteException, MdException;
  
  /**
   * Makes an IServer connection to the Metadata server if none exists
   * in the MR bridge.  This Method is also called by makeConnection.
   * <br><br>
   * Once this connection is made, the caller of this method must call
   * makeOMRConnection, which sets up the OMR Name Space.
   *
   *
   * @param portNumber goes along with all the other connect calls
   * @param hostName Host Name of Metadata Server Connection
   * @param userName Connection userId
   * @param password Connection password
   * @throws MdException when Bridge server goes down
   * @return IServer MrConnection
   */
  IServer makeIServerConnection (
      String hostName,
      String userName,
      String password,
      String portNumber) throws RemoteException, MdException;
  
  
  /**
   * Makes an IServer connection to the Metadata server if none exists
   * in the MR bridge.  This Method is also called by makeConnection.
   * <br><br>
   * Once this connection is made, the caller of this method must call
   * makeOMRConnection, which sets up the OMR Name Space.
   *
   * @param portNumber goes along with all the other connect calls
   * @param hostName Host Name of Metadata Server Connection
   * @param verificationGiven Connection userId
   * @param password Connection password
   * @throws MdException when Bridge server goes down
   * @return IServer MrConnection
   */
  IServer makeIServerConnectionUsingSecurityPackage(
      String hostName,
      String verificationGiven,
      String password,
      String portNumber) throws RemoteException, MdException;

  /**
   * Method to create an iServer connection if one has not been
   * cached.  If one has been cached, it returns that instead.
   * It assumes the omrConnection has an iomiHandle.
   *
   * @return cached IServer
   * @exception MdException thrown by server
   */
  IServer MakeIServerConnection() throws RemoteException, MdException;

  /**
   * Method to create an iServer connection if one has not been
   * cached.  If one has been cached, it returns that instead.
   *
   * @param cmrHandle client connection connections to use
   * @return cached IServer
   * @exception MdException thrown by server
   */
  IServer MakeIServerConnection(IOMI cmrHandle) throws RemoteException, MdException;


  /**
    * Closes the IOM connection that was provided to the connection server.  This 
    * method should only be called by an IServer object that was created as a local
    * IOM and not as a connected IOM.
    *
    * @param iomsrv iom server object
    * @throws MdException
    */
  void closeIServerConnection(IServer iomsrv) throws RemoteException, MdException;

  /**
   * Disconnects the connection of an IServer Object.
   * This method takes an IServer object which will be
   * sent to the ConnectionServer afterwhich the User
   * will not be removed from the Metadata Server but
   * whether it is going to return the User into the
   * Connection pool is at the discretion of the
   * ConnectionServer objects.
   * <br><br>
   * Use disconnectOMRConnection instead.
   *
   * @param iomsrv - iom server connection
   */
  void disconnectIServerConnection(IServer iomsrv) throws RemoteException, MdException;
  
   
  /**
   * Function to create an connection to an security object if one has not been
   * cached.  If one has been cached, it returns that instead.
   * It assumes the CMRConnection has an iomiHandle.
   *
   * @return cached ISecurity
   * @exception MdException thrown by server
   */
  ISecurity_1_1 MakeISecurityConnection() throws RemoteException, MdException;

  /**
    * Closes the IOM connection not being used to a connection server.
    * @param security the ISecurity object to close
    * @throws MdException
    */
  void closeISecurityConnection(ISecurity security) throws RemoteException, MdException;


  /**
   * Function to create an connection to an security object if one has not been
   * cached.  If one has been cached, it returns that instead.
   * It assumes the CMRConnection has an iomiHandle.
   *
   * @param iomi connection iom connection
   * @return cached ISecurity
   * @exception MdException thrown by server
   */
  ISecurity_1_1 MakeISecurityConnection(IOMI iomi) throws RemoteException, MdException;


  /**
   * Disconnects the connection of an ISecurity Object.
   * This method takes an ISecurity object which will be
   * sent to the ConnectionServer afterwhich the User
   * will not be removed from the Metadata Server but
   * whether it is going to return the User into the
   * Connection pool is at the discretion of the
   * ConnectionServer objects.
   *
   * @param security the ISecurity object returned when
   * IServer.GetRepositories(true) was called.
   * @throws MdException
   */
  void disconnectISecurityConnection(ISecurity security) throws RemoteException, MdException;

  /**
    * Method to fully close a connection to an IOM Repository.  It removes
    * the element from the arraylist it is stored on if the query was cached.
    *
    * @throws RemoteException
    */
  void closeOMRConnection() throws RemoteException;

  /**
   * Removes the metadata bridge that was registered by an object.  This
   * implies that the user will be disconnected from the Metadata Server
   * but may remain in the Connection Pool.  The Local IOM Bridge will
   * still be open if one exists.
   * <br>
   * This method is to be used exclusively for when the user is no
   * longer using the Metadata Server at all as it is no longer going
   * to be removed from the Connection Pool on the Metadata Server
   * to be used by other Users.  This simply removes their connection
   * to the Metadata Server ensuring the User to be disconnected.
   * <br><br>
   * You should ALWAYS use this method to disconnect a connection opened
   * by a User User or when all connections opened by a User User need
   * to be disconnected.
   *
   * @param cmrHandle IOMI to use to get IServer Bridge
   * @throws MdException
   */
  void disconnectOMRConnection(IOMI cmrHandle) throws RemoteException, MdException;

  /**
    * Creates and stores a connection into the Metadata Bridge that other Objects can use as
    * needed.
    * <br>
    * This method is simply an Overloaded Method for makeOMRConnection of which adds
    * a cached cmrHandle Object into the Bridge's arraylist of CMRHandles which
    * other Objects can use as needed.
    *
    * @param name OMR namespace registered on the server or URI
    * @param username logical name of user using connection
    * @param password password for user
    * @param portname port number this connection is running on
    * @throws MdException when bridge connection going down
    * @return IWorkspace connection
    */
   public IWorkspace makeIOMConnection(String name,
                        String username,
                        String password,
                        String portname)throws RemoteException, MdException;

   
   
 /**
  * Creates and stores a connection into the Metadata Bridge that other Objects can use as
  * needed. Connects using the currently configured security package.
  * <br>
  * This method is simply an Overloaded Method for makeOMRConnection of which adds
  * a cached cmrHandle Object into the Bridge's arraylist of CMRHandles which
  * other Objects can use as needed.
  *
  * @param workspaceUri repository URL or name
  * @param userId the user to be connected (programmatic bind)
  * @param userCredential the password to be used (programmatic bind)
  * @param token0 unused
  * @return the IWorkspace in case that's necessary
  * @throws RemoteException
  * @throws MdException
  */
   public IWorkspace makeIOMConnectionUsingSecurityPackage(
      String workspaceUri, String userId,
      String userCredential, String token0) throws RemoteException,
    MdException;

   /**
    * Close the IWorkspace connection.
    * @param iomhandle the handle to close
    * @throws RemoteException
    * @throws MdException
    */
   public void closeIOMConnection(IWorkspace iomhandle)throws RemoteException,
    MdException;

   /**
    * Disconnect the IWorkspace connection.
    * @param iomhandle the handle to disconnect
    * @throws RemoteException
    * @throws MdException
    */
   public void disconnectIOMConnection(IWorkspace iomhandle)throws RemoteException,
    MdException;

   /**
    * Method  to get the ISecurityAdmin from this bridge
    * @param iomi IOM connection to use
    * @return the ISecurityAdmin to use
    * @throws MdException
    */
   ISecurityAdmin MakeISecurityAdminConnection(IOMI iomi) throws RemoteException, MdException;
   
   /**
    * For simple bind via id and password
    * @param name connection name
    * @param userName name of user
    * @param password password of user
    * @param port not used
    * @return an ISecurityAdmin
    * @throws RemoteException
    * @throws MdException
    */
   ISecurityAdmin makeISecurityAdminConnection(
      String name,
      String userName,
      String password,
      String port) throws RemoteException, MdException;
   
   /**
    * For bind via security package
    * @param name connection name
    * @param userName name of user
    * @param password password of user
    * @param securityPackageName the security package
    * @return an ISecurityAdmin
    * @throws RemoteException
    * @throws MdException
    */
   ISecurityAdmin makeISecurityAdminConnectionUsingSecurityPackage(
      String name,
      String userName,
      String password,
      String securityPackageName) throws RemoteException, MdException;

   /**
    * unused
    * @param istadmin the ISecurityAdmin (not really used for anything)
    * @throws RemoteException
    * @throws MdException
    */
   void closeISecurityAdminConnection(ISecurityAdmin istadmin) throws RemoteException, MdException;

   /**
    * unused
    * @param istadmin the ISecurityAdmin (not really used for anything)
    * @throws RemoteException
    * @throws MdException
    */
   void disconnectISecurityAdminConnection(ISecurityAdmin istadmin) throws RemoteException, MdException;

   /**
    * Releases this connection.
    * @throws RemoteException
    */
   void dispose()throws RemoteException;

   /**
    * unused
    * @return the properties
    * @throws RemoteException
    * @throws MdException
    */
   public Properties getCMRProperties() throws RemoteException,MdException;

   /**
    * checks the following PLUS bridgeserver status
    * @return -1 if status = IServerBridge.serverINOK;
    *          0 if latter is = IServerBridge.ServerOK;
    *          1 if latter is = IServedrBridge.serverPaused;
    */
   int getServerStatus()throws MdException, RemoteException;

   /**
    * returns current server status
    * @return -1 if status = IServerBridge.serverINOK;
    *          0 if latter is = IServerBridge.ServerOK;
    *          1 if latter is = IServedrBridge.serverPaused;
    */
   int getServerStatus(IServer iserver)throws MdException, RemoteException;

   /**
    * calls getCurrentServerVersion
    * @return major version of the server or -1 if error
    * @throws MdException
    */
   int getVersionCompatibility(IServer iserver)throws MdException, RemoteException;

   /**
    * calls getCurrentServerVersion
    * @return major version of the server or -1 if error
    * @throws MdException
    */
   int getVersionCompatibility()throws MdException, RemoteException;

   /**
    * calls getServerVersion
    * @return the model version of the server or -1 if error
    * @throws MdException
    */
   String getServerModelVersion()throws MdException, RemoteException;

   /**
    * calls getServerVersion
    * @return the model version of the server or -1 if error
    * @throws MdException
    */
   String getServerModelVersion(IServer iserver)throws MdException, RemoteException;

   /**
    * calls getServerVersion
    * @return the version of the server or -1 if error
    * @throws MdException
    */
   String getServerVersion(IServer iserver)throws MdException, RemoteException;


   /**
    * Gets the version of the server this connection is attached to.
    * @return the server version
    * @throws MdException would be thrown if IServer unavailable?
    * @throws RemoteException
    */
   String getCurrentServerVerion()throws MdException,RemoteException;

   /**
    * gets ServerPlatform of this bridge
    * @return the server platform
    */
   int getPlatformVersion()throws MdException, RemoteException;

   /**
    * gets ServerPlatform of this bridge
    * @return the server platform
    */
   int getPlatformVersion(IServer iserver)throws MdException, RemoteException;


   /**
    * This method will return the identity metadata object of the person who
    * is logged on to the SAS session that is connected on the particular MdOMRConnection.
    *
    * @param store the MdStore containing the user's Identity
    * @param userId the id of the user
    * @return the Identity Metadata Object of User logged on to the object store
    */
   Identity getIdentityOfUserConnected(MdStore store, String userId) throws MdException, RemoteException;
   
   /**
    * gets the current message level of the connection. By default, this is
    * "FINE", which sends a pile of useful messages of type INFO to the 
    * client's java logger. Connections can set this value to a different 
    * lebel in order to shut off some or all of these messages.
    * @return the Level of message to print
    * @throws RemoteException
    */
   java.util.logging.Level getMessageLevel()throws RemoteException;
   
   /**
    * Sets the current message level of the connection. By default, this is
    * "FINE", which sends a pile of useful messsages of type INFO to the
    * client's java logger. To shut off these messages, set the level to
    * "OFF", or some other level; turning on all messages means setting the
    * level to "ALL".
    * @param level
    * @throws RemoteException
    */
   void setMessageLevel(java.util.logging.Level level)throws RemoteException;

   /**
    * return the connection's credential map - exists so that the MRPool can 
    * use the same credentials as the connection to replenish the pool.
    * @return the credential map
    * @throws RemoteException
    */
   Map getCredentialMap()throws RemoteException;

   /**
    * set the ConnectionPool SB SubScheme
    * @param connectionResources
    * @throws RemoteException
    */
   void setConnectionResources(ConnectionResources connectionResources)throws RemoteException;

   /**
    * returns the ConnectionPool SB SubScheme
    * @return the connection resources
    * @throws RemoteException
    */
   ConnectionResources getConnectionResources()throws RemoteException;


}
