package com.ralnoro.common.util;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the metadata server with a full search expression and a template of the associations
 * to read with each object found.
 */
public class FullSearchFilter {

	/** GetMetadataObjects flags: all simple attributes, XMLSelect, templates. */
	private static final int FLAGS = 0x100 | 0x80 | 0x4 | 0x1;

	/**
	 * Returns the smart objects of the type that meet the search, the conditions inside the type's
	 * brackets (e.g. @Name='x'][UsingPrototype/Person): in every repository of the user, or only in
	 * the foundation repository of the user's servers when allRepositories is false.
	 */
	public static List<MetadataInterface> doSearchWithFullTemplate(UserContextInterface user, String search,
			String template, String type, boolean allRepositories) throws RemoteException {
		String options = "<XMLSelect Search=\"" + (type + "[" + search + "]").replace("&", "&amp;").replace("\"", "&quot;")
				.replace("<", "&lt;") + "\"/><Templates>" + template + "</Templates>";
		List<MetadataInterface> results = new ArrayList<MetadataInterface>();
		try {
			List<RepositoryInterface> repositories = new ArrayList<RepositoryInterface>();
			if (allRepositories) {
				repositories.addAll(user.getRepositories());
			} else {
				for (Object server : user.getServers())
					repositories.add(((ServerInterface) server).getFoundationRepository());
			}
			for (RepositoryInterface r : repositories) {
				OMIRepository repository = (OMIRepository) r;
				for (Object o : repository.getFactory().getOMIUtil().getMetadataObjectsSubset(
						repository.getFactory().createObjectStore(), repository.getDefaultRepositoryId(), type, FLAGS, options))
					results.add(Factory.getInstance().processWithRepository((CMetadata) o, repository));
			}
		} catch (MdException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
		return results;
	}

	private FullSearchFilter() {
	}
}
