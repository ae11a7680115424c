package com.ralnoro.swing.models.remotefileselector.ifileservice;

import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.swing.models.remotefileselector.BaseRemoteFileMetadata;

import java.util.Date;

/**
 * One entry of a workspace server's file listing: besides name, icon and folder path, its type
 * (extension), type category, size in bytes, modification time and engine.
 */
public class IFileServiceFileMetadata extends BaseRemoteFileMetadata {
	private String extension;
	private TypeCategory typeCategory;
	private int size;
	private Date modtime;
	private String engine;

	public IFileServiceFileMetadata(String name, String icon, boolean drillable, String extension,
			TypeCategory typeCategory, int size, Date modtime, String engine) {
		super(name, icon, drillable, null);
		this.extension = extension;
		this.typeCategory = typeCategory;
		this.size = size;
		this.modtime = modtime;
		this.engine = engine;
	}

	public String getExtension() {
		return extension;
	}

	public TypeCategory getTypeCategory() {
		return typeCategory;
	}

	public int getSize() {
		return size;
	}

	public Date getModtime() {
		return modtime;
	}

	public String getEngine() {
		return engine;
	}
}
