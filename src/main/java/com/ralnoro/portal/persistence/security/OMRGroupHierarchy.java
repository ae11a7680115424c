package com.ralnoro.portal.persistence.security;

/**
 * One entry in a user's group ranking: level 0 is the user itself, 998 the sasusers group and 999
 * public.
 */
public class OMRGroupHierarchy {
	
	private String _omrid = null;
	private String _name = null;
	/**
	 * Stays -1 until setIdentityId is called.
	 */
	private long _identityId = -1;
	/**
	 * Defaults to the user rank, so an instance made with no arguments counts as a user until
	 * setLevel.
	 */
	private int _level = USER_LEVEL;
	/**
	 * Level identifying rank of a user
	 */
	public static final int USER_LEVEL = 0;
	/**
	 * Level identifying rank of a public user
	 */
	public static final int PUBLIC_LEVEL = 999;
	/**
	 * Level identifying rank of a sasusers group
	 */
	public static final int SASUSERS_LEVEL = 998;
	
	
	public OMRGroupHierarchy() {
	}
	
	public OMRGroupHierarchy(String omrid, String name, int level) {
		this._omrid = omrid;
		this._name = name;
		this._level = level;
	}
	
	/**
	 * Returns the level for a group
	 */
	public int getLevel() {
		return _level;
	}
	
	/**
	 * Sets level for a group
	 * @param level     Integer for a Group
	 */
	public void setLevel(int level) {
		_level = level;
	}
	
	/**
	 * Returns the Group omr id 
	 */
	public String getOmrid() {
		return _omrid;
	}
	/**
	 * Sets the omr id for a group
	 * @param omrid
	 */
	public void setOmrid(String omrid) {
		this._omrid = omrid;
	}
	/**
	 * Sets the identity id for a group
	 * @param identityId
	 */
	public void setIdentityId(long identityId) {
		this._identityId = identityId;
	}
	/**
	 * Returns the identity id for a group
	 */
	public long getIdentityId() {
		return _identityId;
	}
	/**
	 * Sets the group name
	 * @param name
	 */
	public void setName(String name) {
		this._name = name;
	}
	
	/**
	 * Returns the group name
	 */
	public String getName() {
		return _name;
	}


	public String toString () {
		// A default instance prints as "null:0:null:-1".
		return _name + ":" +  _level + ":" + _omrid + ":" + _identityId;
	}

}
