/*
 * Builds a browse view of a smart metadata object. The constructor copies the name, description,
 * key, both types, attributes, dates and keywords from the item and its CMetadata entity. Later
 * getters return only those copies. getMembers and getSubfolders go back to the item and wrap each
 * child in a new BrowseMetadata. Items that are not folders give empty lists.
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The read-only view of a metadata object that a browse returns: its values are read once from
 * the metadata object itself, when the view is made; a folder's members are read when asked for.
 */
class BrowseMetadata implements BrowseMetadataInterface {

	private final MetadataInterface _item;

	private final String _name;

	private final String _description;

	private final String _key;

	private final String _nativeType;

	private final String _smartType;

	/**
	 * This is a copy of the entity's attribute map, so later changes to that map do not show in
	 * get.
	 */
	private final Map _attributes;

	/**
	 * Holds milliseconds since the epoch, or 0 when parseDate returned null.
	 */
	private final long _created;

	private final long _modified;

	private final List _keywords;

	BrowseMetadata(MetadataInterface item) throws RemoteException, ServiceException {
		_item = item;
		// The item's repository entity must be a CMetadata; any other entity throws
		// ClassCastException here.
		CMetadata entity = (CMetadata) item.getRepositoryEntity();
		_name = entity.getName();
		_description = entity.getDesc();
		_key = item.getEntityKey();
		_nativeType = entity.getCMetadataType();
		_smartType = item.getType();
		_attributes = new HashMap(entity.getAttrs());
		_created = millis(Metadata.parseDate(entity.getMetadataCreated()));
		_modified = millis(Metadata.parseDate(entity.getMetadataUpdated()));
		// The keywords list is kept as the item returned it, without a copy.
		_keywords = item.getKeywords();
	}

	private static long millis(Date date) {
		return date == null ? 0 : date.getTime();
	}

	public String getName() {
		return _name;
	}

	public String getDescription() {
		return _description;
	}

	public String getISEntityKey() {
		return _key;
	}

	public String getNativeType() {
		return _nativeType;
	}

	public String getSmartType() {
		return _smartType;
	}

	/**
	 * Whether the view is a folder depends on the smart object's class, not on the entity's
	 * metadata type.
	 */
	public boolean isAFolder() {
		return _item instanceof FolderInterface;
	}

	public Object get(String attribute) {
		return _attributes.get(attribute);
	}

	public long getCreateDate() {
		return _created;
	}

	public long getModifyDate() {
		return _modified;
	}

	public List getKeywords() {
		return _keywords;
	}

	public List getMembers() throws RemoteException, ServiceException {
		// Each call reads the folder again and wraps every child anew, so the list is never
		// cached.
		return views(isAFolder() ? ((FolderInterface) _item).getItems() : new ArrayList());
	}

	public List getSubfolders() throws RemoteException, ServiceException {
		return views(isAFolder() ? ((FolderInterface) _item).getSubfolders() : new ArrayList());
	}

	/**
	 * Every item must be a MetadataInterface. Making each child's view reads that child's entity,
	 * so one failing child stops the whole list.
	 */
	private static List views(List items) throws RemoteException, ServiceException {
		List<BrowseMetadataInterface> views = new ArrayList<BrowseMetadataInterface>();
		for (Object o : items)
			views.add(new BrowseMetadata((MetadataInterface) o));
		return views;
	}
}
