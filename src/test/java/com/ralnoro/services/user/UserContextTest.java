/*
 * Tests how the user service resolves repositories and servers for user contexts, against
 * MetadataServer instances started from the portal seed. Each test points the login configuration
 * at a server's port, starts the local services and creates users through CorePlatformServices.
 * Its finally block terminates the services and stops each server it started, so neither carries
 * into the next test.
 */
package com.ralnoro.services.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMRServer;
import com.ralnoro.services.information.RepositoryDef;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerDef;

import java.io.File;

import org.junit.Test;

public class UserContextTest {

	/**
	 * Joins the information-service name of each repository, each followed by ';'. With one
	 * repository this gives "Foundation;".
	 */
	private static String names(UserContextInterface user) throws Exception {
		StringBuffer names = new StringBuffer();
		for (Object r : user.getRepositories())
			names.append(((RepositoryInterface) r).getISName()).append(';');
		return names.toString();
	}

	/** StartPFS.openConnection adds such definitions while earlier sessions are still in use (ReportExample). */
	@Test
	public void aRepositoryGoesByItsDefinitionsNameOnlyForLoginsThroughThatDefinition() throws Exception {
		MetadataServer server = MetadataServer.start(0, new File(getClass().getResource(
				"/com/ralnoro/portal/data/model/metadata/util/portal-seed.xml").toURI()));
		try {
			String port = Integer.toString(server.getPort());
			ServicesUtil.setLoginConfiguration("127.0.0.1", port);
			ServicesUtil.startLocalServices();
			// This user is created before the extra definitions are added, so it keeps the plain
			// "Foundation" name checked below.
			UserContextInterface before = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
			InformationServiceInterface info = CorePlatformServices.getInformationService();
			String defName = "Foundation@127.0.0.1@" + port + "@DefaultAuth";
			RepositoryDef repository = new RepositoryDef("127.0.0.1", port, "DefaultAuth", "Foundation", "omi");
			repository.setName(defName);
			info.addRepositoryDef(repository);
			info.addServerDef(new ServerDef("127.0.0.1@" + port + "@DefaultAuth", "omi", "127.0.0.1", port));
			UserContextInterface through = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");

			assertEquals("Foundation;", names(before));
			assertEquals("Foundation", before.getRepository("Foundation").getISName());
			// A user created after the definitions sees the definition's name, both directly and
			// through the root folder of the matching server.
			assertEquals(defName + ";", names(through));
			assertEquals(defName, through.getRepository("Foundation").getISName());
			assertEquals(defName, through.getServer("127.0.0.1@" + port + "@DefaultAuth").getRootFolder().getRepository().getISName());
			// Both contexts are destroyed before the services terminate in the finally block.
			before.destroy();
			through.destroy();
		} finally {
			ServicesUtil.terminateServices();
			server.stop();
		}
	}

	@Test
	public void destroyClosesTheConnectionsOfTheServersThatConnectedAutomatically() throws Exception {
		File seed = new File(getClass().getResource("/com/ralnoro/portal/data/model/metadata/util/portal-seed.xml").toURI());
		MetadataServer server = MetadataServer.start(0, seed);
		// A second server from the same seed on another free port serves as the automatic server
		// "Other".
		MetadataServer other = MetadataServer.start(0, seed);
		try {
			ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
			ServicesUtil.startLocalServices();
			ServerDef def = new ServerDef("Other", "omi", "127.0.0.1", Integer.toString(other.getPort()));
			def.setAuto(true);
			CorePlatformServices.getInformationService().addServerDef(def);
			UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
			// The user reaches "Other" only through its definition, which is marked auto. Its
			// connection handle is set at this point, and destroy must clear it.
			OMRServer auto = (OMRServer) user.getServer("Other");
			assertNotNull(auto.getFactory().getConnection().getCMRHandle());
			user.destroy();
			assertNull(auto.getFactory().getConnection().getCMRHandle());
		} finally {
			ServicesUtil.terminateServices();
			server.stop();
			other.stop();
		}
	}
}
