package com.ralnoro.metadata.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * A CredentialResolver is a Remote object used to request credentials
 * to satisfy an authentication challenge.
 */ 
public interface CredentialResolver extends Remote 
{
	/**
	 * Request Credentials to satisfy an authentication challenge to allow access to the named
	 * logins. 
	 * 
	 * @param loginsString A String of comma-delimited Logins to be authenticated. The logins 
	 * must be authenticated as a group, so the same credentials may be used for all of the 
	 * specified logins.
	 * @param allowUserInput Boolean indicating if a credential prompt should allow user 
	 * interaction to obtain credentials.
	 * @return MdCredential Credential used to authenticate the names by any responding
	 * metadata server. 
	 * @throws RemoteException 
	 * @throws MdException 
	 */
	MdCredential requestCredentials(String loginsString, boolean allowUserInput, String repositoryID) throws RemoteException, MdException;
	
	/**
	 * Request Credentials to satisfy an authentication challenge to allow access to the named
	 * logins.
	 * 
	 * @param loginsString A String of comma-delimited Logins to be authenticated. The logins 
	 * must be authenticated as a group, so the same credentials may be used for all of the 
	 * specified logins.
	 * @param allowUserInput Boolean indicating if a credential prompt should allow user 
	 * interaction to obtain credentials.
	 * @return List of Credentials used to authenticate the names by any responding
	 * metadata server. 
	 * @throws RemoteException 
	 * @throws MdException 
	 */
   List requestCredentialList(String loginsString, boolean allowUserInput, String repositoryID) 
      throws  RemoteException, MdException;
}
