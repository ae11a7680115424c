package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DataTable;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.services.information.metadata.Identity;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibrary;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Makes the smart object for a metadata object. The class of the smart object is chosen by the
 * object's public type (PublicType attribute) from Factory.properties of this package, e.g.
 * Report=com.ralnoro.report.repository.OMRReportEntry; an object without an entry there (or whose
 * class is not in this program) becomes a Folder (a tree), an Identity (a person or group), a
 * SASLibrary (a library), a DataTable (a table) or a Metadata. The class needs a public constructor taking the metadata object.
 */
public class Factory {

	private static Factory _instance;

	private final Properties _classes = new Properties();

	private Factory() {
		InputStream in = Factory.class.getResourceAsStream("Factory.properties");
		if (in != null) {
			try {
				try {
					_classes.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new IllegalStateException("Factory.properties cannot be read", e);
			}
		}
	}

	public static synchronized Factory getInstance() {
		if (_instance == null)
			_instance = new Factory();
		return _instance;
	}

	/** Returns the smart object of the metadata object, joined to the repository it came from. */
	public MetadataInterface processWithRepository(CMetadata entity, RepositoryInterface repository)
			throws RemoteException, ServiceException {
		String type = Metadata.getSmartType(entity);
		String publicType = Metadata.getPublicType(entity);
		String className = publicType == null ? null : _classes.getProperty(publicType);
		Metadata smart = className == null ? null : newSmartObject(className, entity);
		if (smart == null) {
			String metadataType = entity.getCMetadataType();
			if ("Folder".equals(type))
				smart = new Folder(entity);
			else if ("Person".equals(metadataType) || "IdentityGroup".equals(metadataType))
				smart = new Identity(entity);
			else if ("SASLibrary".equals(metadataType))
				smart = new SASLibrary(entity);
			else if ("PhysicalTable".equals(metadataType))
				smart = new DataTable(entity);
			else
				smart = new Metadata(entity);
		}
		smart.setRepository(repository);
		return smart;
	}

	private static Metadata newSmartObject(String className, CMetadata entity) throws ServiceException {
		Class<?> type;
		try {
			type = Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
		try {
			for (Constructor<?> c : type.getConstructors()) {
				Class<?>[] parameters = c.getParameterTypes();
				if (parameters.length == 1 && parameters[0].isInstance(entity))
					return (Metadata) c.newInstance(entity);
			}
		} catch (Exception e) {
			throw new ServiceException(e, "The smart object " + className + " cannot be made: " + e);
		}
		throw new ServiceException("The smart object " + className + " takes no " + entity.getClass().getName());
	}
}
