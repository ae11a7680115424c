/*
 * Declares the state one session carries, as getter and setter pairs: the current Identity, three
 * String-keyed Identity maps, a restart flag, a PermissionCache, the session id, and sets of
 * visible groups and locations. MetadataHelper methods take a SessionEntry next to the user
 * context, so these fields are the session state those methods can reach.
 */
package com.ralnoro.portal.persistence.session;

import com.ralnoro.portal.persistence.PermissionCache;
import com.ralnoro.portal.persistence.security.Identity;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.util.Map;
import java.util.Set;

public interface SessionEntry {
	public Identity getIdentity();
	public void setIdentity(Identity identity);
	public Map<String, Identity> getIdentityCacheByEntityKey();
	public void setIdentityCacheByEntityKey(Map<String, Identity> identityCacheByEntityKey);
	public Map<String, Identity> getIdentityCacheByLocation();
	public void setIdentityCacheByLocation(Map<String, Identity> identityCacheByLocation);
	public Map<String, Identity> getIdentityCacheByName();
	public void setIdentityCacheByName(Map<String, Identity> identityCacheByName);
	public boolean isInRestart();
	public void setInRestart(boolean inRestart);
	public PermissionCache getPermCache();
	public void setPermCache(PermissionCache permCache);
	public String getSessionId();
	public void setSessionId(String sessionId);
	/**
	 * Both visible collections are Sets, so a List copied in from MetadataHelper loses its
	 * duplicates.
	 */
	public Set<MetadataInterface> getVisibleGroups();
	public void setVisibleGroups(Set<MetadataInterface> visibleGroups);
	public Set<String> getVisibleLocations();
	public void setVisibleLocations(Set<String> visibleLocations);
}
