package com.ralnoro.portal.persistence;

import java.io.Serializable;

/**
 * Base for typed string ids; subclasses supply the type and equality. The id must be non-null,
 * since hashCode dereferences it.
 */
public abstract class Handle implements Serializable
{
	// Serial ID 
	private static final long serialVersionUID = 2479165948354041643L;

	/**
	 * Constructor.
	 * @param id  The handle id.
	 */
	public Handle(String id)
	{
		_id = id;

		return;
	}

	
	/** Returns the ID string. */
	public String getId()
	{
		return _id;
	}
	
	/** Returns the type of handle. */
	protected abstract String getType();


	/** Returns a string containing of this handle parsed to 'type:id' format. */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append(getType()).append(':').append(_id);

		return buf.toString();
	}
	
	
	/**
	 * Returns a hash identifier of this Handle.
	 * The resulting hashcode contains the type of handle this is.
	 * 
	 * @return  The hashcode based on _id and type of handle.
	 */
	public int hashCode()
	{
		int hash = 11;
		
		// The type is mixed in so equal ids of different handle kinds hash apart.
		hash = (37 *(hash +_id.hashCode()));
		hash = (37 *(hash +getType().hashCode()));
		
		return hash;
	}


	public abstract boolean equals(Object obj);
	
	protected String _id;	
}
