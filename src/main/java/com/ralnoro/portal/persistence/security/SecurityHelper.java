/*
 * Declares security operations that take a user context: producing a string from a query name plus
 * either one id or a list of ids, and building an Identity from an object and a metadata identity.
 */
package com.ralnoro.portal.persistence.security;

import com.ralnoro.portal.persistence.PersistenceException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.util.List;

public interface SecurityHelper {

	public String updateFetchById(UserContextInterface pm, String queryName, Serializable id) throws SecurityException;


	public String updateFetchById(UserContextInterface pm, String queryName, List<Object> id) throws SecurityException;


	public Identity registerIdentity(UserContextInterface identity, Object obj, IdentityInterface mdIdentity)  throws PersistenceException;
	
}
