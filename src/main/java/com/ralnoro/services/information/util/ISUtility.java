package com.ralnoro.services.information.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helpers of the information service's clients.
 */
public class ISUtility {

	/** Returns the name of a type for display, from ISUtility.properties of this package; else the type. */
	public static String getLocalizedTypeName(String type, Locale locale) {
		try {
			return ResourceBundle.getBundle("com.ralnoro.services.information.util.ISUtility",
					locale == null ? Locale.getDefault() : locale).getString(type);
		} catch (MissingResourceException e) {
			return type;
		}
	}

	/** Returns the SBIP path of the object of an entity key, or null when the user cannot find it. */
	public static PathUrl getPathFromEntityKey(UserContextInterface user, String entityKey)
			throws RemoteException, ServiceException {
		MetadataInterface item = Metadata.getInformationService().fetchEntityByKey(user, entityKey);
		return item == null ? null : item.getPathUrl();
	}

	private ISUtility() {
	}
}
