package com.ralnoro.portal.persistence;

import com.ralnoro.portal.persistence.session.SessionEntry;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Builds the query text for a named query from its name, target class and metadata, and describes
 * what the query returns. Callers read the table name from getReturnTypes under TABLE_CLASS_KEY,
 * whose value is "TABLE_NAME". An empty map means no return type is described.
 */
public interface SqlTemplate  
{

	/**	The key in the Map return from the getReturnType containing the name of the table the query
	 * acts against.
	 */
	public final static String TABLE_CLASS_KEY = "TABLE_NAME";
	
	

    /**
	 * Returns a query string using the queryName information, class name and associated query metadata.
	 * 
	 * @param userContext the user context
	 * @param session SessionEntry
	 * @param queryName the query name
	 * @param className the class name
	 * @param metadata The query metadata
	 * @return The query string
	 */
	public String getQueryStr(UserContextInterface userContext, SessionEntry session, String queryName, String className, Map<Object, Object> metadata) throws RemoteException;


    /**
	 * Returns a <tt>Map</tt> describing the return type associated with the parameters.  The map will contain information related to
     * the actual type of item(s) returned from the query.  Special keys include:
     * <br><br>
     *  <tt>SqlTemplate.TABLE_CLASS_KEY</tt> - associates the table name with the item set.
     * 
     * @param queryName the query name
	 * @return <tt>Map</tt> describing the return type or empty <tt>Map</tt>.
	 */
	public Map<Object, Object> getReturnTypes(String queryName);
	

	/**
	 * Returns <tt>true</tt> if the named query is a sql query, <tt>false</tt> otherwise.
	 * 
	 * @param queryName the query name
	 * @return boolean
	 */
	public boolean isSqlQuery(String queryName);

	
}
