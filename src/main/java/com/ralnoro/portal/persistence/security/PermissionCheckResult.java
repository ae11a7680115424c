package com.ralnoro.portal.persistence.security;

/**
 * The multi-state return type from a permission check.  Permission check methods must return one of the three choices.
 */
public class PermissionCheckResult
{
	/**
	 * Private, so YES, NO and UNKNOWN are the only instances.
	 */
	private PermissionCheckResult(int result)
	{
        _result = result;
    }
    
    
    
    /** Constant identifying a permitted result. */
    public final static PermissionCheckResult YES = new PermissionCheckResult(1);


    /** Constant identifying a denied result. */
    public final static PermissionCheckResult NO = new PermissionCheckResult(0);


    /** Constant identifying an unknown permission state.  It's up to the caller to determine whether the unknown state is permitted or denied. */
    public final static PermissionCheckResult UNKNOWN = new PermissionCheckResult(-1);


    
	private int _result;


    /**
     * Returns true if this result equals the other.
     */
    public boolean equals(Object obj)
    {
        PermissionCheckResult other = (PermissionCheckResult)obj;
        
        if ( other == null )
            return false;

        // Compares the numeric strings, so results with the same value are equal even when they
        // are not the same object.
        return other.toString().equals(toString());
    }


    /** Returns a hash value. */
    public int hashCode()
    {
        // Matches equals because both rely on toString; for example, YES hashes to "1".hashCode()
        // + 17 = 49 + 17 = 66.
        return toString().hashCode() + 17;
    }


	/** Returns the string value. */
    public String toString()
    {
		return String.valueOf(_result);
    }
}
