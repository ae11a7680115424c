package com.ralnoro.services.deployment;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.util.SasPasswordString;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

/**
 * Reads the service definitions from the metadata server: the software component named by the
 * application deployment holds, in its property named by the service deployment group, the
 * deployment document (the same form as a deployment file, see URLMetadataSource). The password
 * may come in its stored, encoded form (StartPFS encodes it); it is decoded to sign in.
 */
public class OMRMetadataSource implements MetadataSourceInterface {

	private static final int FLAGS = 0x100 | 0x80 | 0x4 | 0x1;

	private final String _host;

	private final String _port;

	private final String _user;

	private final String _password;

	private final String _repository;

	private final String _application;

	private final String _group;

	private MdFactory _factory;

	public OMRMetadataSource(String host, String port, String user, String password, String repository,
			String application, String group) {
		_host = host;
		_port = port;
		_user = user;
		_password = password;
		_repository = repository;
		_application = application;
		_group = group;
	}

	public List<Properties> getServiceDefinitions() throws ServiceException {
		try {
			_factory = new MdFactoryImpl(false);
			_factory.makeOMRConnection(_host, _port, _user, SasPasswordString.decode(_password));
			String reposId = null;
			for (Object o : _factory.getOMIUtil().getRepositories()) {
				CMetadata repository = (CMetadata) o;
				if (_repository == null || _repository.equals(repository.getName()))
					reposId = repository.getId();
			}
			String options = "<XMLSelect Search=\"SoftwareComponent[@Name='" + _application.replace("'", "''")
					+ "']\"/><Templates><SoftwareComponent><Properties/></SoftwareComponent></Templates>";
			for (Object component : _factory.getOMIUtil().getMetadataObjectsSubset(_factory.createObjectStore(),
					reposId, "SoftwareComponent", FLAGS, options)) {
				for (Object p : ((CMetadata) component).getMdObjectAssociation("Properties")) {
					CMetadata property = (CMetadata) p;
					if (_group.equals(property.getName())) {
						Object document = property.getAttrs().get("DefaultValue");
						return URLMetadataSource.readDefinitions(new ByteArrayInputStream(String.valueOf(document).getBytes("UTF-8")));
					}
				}
			}
			throw new ServiceException("The metadata server holds no deployment " + _group + " for " + _application);
		} catch (ServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException(e, "The deployment cannot be read from the metadata server: " + e.getMessage());
		}
	}

	/** Closes the connection to the metadata server. */
	public void destroy() {
		if (_factory != null) {
			try {
				_factory.closeOMRConnection();
			} catch (RemoteException e) {
				// the connection is gone either way
			}
			_factory = null;
		}
	}
}
