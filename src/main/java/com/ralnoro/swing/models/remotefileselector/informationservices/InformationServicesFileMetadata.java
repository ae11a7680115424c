package com.ralnoro.swing.models.remotefileselector.informationservices;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.swing.models.remotefileselector.BaseRemoteFileMetadata;

import java.util.Date;
import java.util.List;

/**
 * One folder or item of an information services repository: besides name, icon and parent path,
 * its author, dates, keywords, description, the repository object itself and its path URL.
 */
public class InformationServicesFileMetadata extends BaseRemoteFileMetadata {
	private String author;
	private Date modifiedDateTime;
	private Date createdDateTime;
	private List keywords;
	private String description;
	private MetadataInterface serviceObject;
	private PathUrl pathUrl;

	public InformationServicesFileMetadata(String name, String icon, boolean drillable, String author,
			Date modifiedDateTime, Date createdDateTime, List keywords, String description, String path,
			MetadataInterface serviceObject, PathUrl pathUrl) {
		super(name, icon, drillable, path);
		this.author = author;
		this.modifiedDateTime = modifiedDateTime;
		this.createdDateTime = createdDateTime;
		this.keywords = keywords;
		this.description = description;
		this.serviceObject = serviceObject;
		this.pathUrl = pathUrl;
	}

	/**
	 * An entry whose path URL is read from the repository object when asked for.
	 */
	public InformationServicesFileMetadata(String name, String icon, boolean drillable, String author,
			Date modifiedDateTime, Date createdDateTime, List keywords, String description, String path,
			MetadataInterface serviceObject) {
		this(name, icon, drillable, author, modifiedDateTime, createdDateTime, keywords, description, path,
				serviceObject, null);
	}

	public String getAuthor() {
		return author;
	}

	public Date getModifiedDateTime() {
		return modifiedDateTime;
	}

	public Date getCreatedDateTime() {
		return createdDateTime;
	}

	public List getKeywords() {
		return keywords;
	}

	public String getDescription() {
		return description;
	}

	public MetadataInterface getServiceObject() {
		return serviceObject;
	}

	/**
	 * @throws IllegalStateException if the path URL cannot be read from the repository object
	 */
	public PathUrl getPathUrl() {
		if (pathUrl == null && serviceObject != null) {
			try {
				pathUrl = serviceObject.getPathUrl();
			} catch (Exception e) {
				throw new IllegalStateException(e.getMessage());
			}
		}
		return pathUrl;
	}
}
