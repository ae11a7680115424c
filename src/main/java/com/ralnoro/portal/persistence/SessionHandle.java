package com.ralnoro.portal.persistence;

import java.io.Serializable;

public class SessionHandle extends Handle implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The key to lookup this session handle in an http session
	 */
	public static final String HTTP_SESSION_KEY = "com.ralnoro.portal.persistence.SessionHandle";


	/**
	 * Constructor
	 * @param id  The session id for this handle
	 */
	public SessionHandle(String id)
	{
		super(id);
    }


    /** Returns the type of handle. */
	protected String getType()
	{
		// This name is the prefix in toString, so a handle with id "abc" prints as "Session:abc".
		return "Session";
	}
	
	/** 
	 * equals() for the SessionHandle.  Two session handles are equal when their ids are equal.
	 */
	public boolean equals(Object obj)
	{
		boolean retval = false;
		if ( obj instanceof SessionHandle )
		{
			SessionHandle other = (SessionHandle) obj;
			retval = other.getId().equals(_id);
		}
		return retval;
    }
    
       
	/** 
	 * hashCode() for the SessionHandle.  Based on the id only.
	 */
    public int hashCode()
    {
		// Overrides the type-mixing hash in Handle so it matches equals, which compares ids only.
		return _id.hashCode();
    }
        
}
