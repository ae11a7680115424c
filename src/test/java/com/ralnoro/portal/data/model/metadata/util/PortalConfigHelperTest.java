/*
 * Checks the portal config helper against a metadata server started in this JVM from a portal
 * seed. The setup must go in this order: start the server, give its port to the login
 * configuration, then start and validate the local services; teardown stops the services before
 * the server. Each test turns a path into an entity key through the information service and hands
 * that key to the helper.
 */
package com.ralnoro.portal.data.model.metadata.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.security.CredentialLoginServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PortalConfigHelperTest {

	private static MetadataServer server;

	@BeforeClass
	public static void startServices() throws Exception {
		// The seed is a resource next to this class; toURI turns its URL into the File the server
		// reads.
		server = MetadataServer.start(0, new File(PortalConfigHelperTest.class.getResource("portal-seed.xml").toURI()));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		ServicesUtil.validateServices();
	}

	@AfterClass
	public static void stopServices() throws Exception {
		ServicesUtil.terminateServices();
		server.stop();
	}

	private static String keyOf(UserContextInterface user, String sbip) throws Exception {
		InformationServiceInterface info = CorePlatformServices.getInformationService();
		// Puts the METASERVER prefix in front of the given path, resolves it for the user and
		// returns the object's entity key.
		return info.getObjectByPath(user, new PathUrl("SBIP://METASERVER/" + sbip)).getEntityKey();
	}

	@Test
	public void helperFindsLinkPagesAndPathsOfTheLoggedInUser() throws Exception {
		UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		// The helper's lookups run inside a session for this user, and the user is destroyed at
		// the end.
		CorePlatformServices.getSessionService().newSessionContext(user);
		PortalConfigHelper helper = PortalConfigHelper.newInstance();
		String tree = "Portal Application Tree/";
		assertEquals("http://127.0.0.1/portal/links/sas.html",
				helper.getLinkURL(user, keyOf(user, tree + "PUBLIC Permissions Tree/SAS (Document)")));
		String home = "SBIP://Portal/Person/Portal Application Tree/sasdemo Permissions Tree/Home(PSPortalPage)";
		assertEquals(home, helper.getPageForPortlet(user, keyOf(user, tree + "sasdemo Permissions Tree/Collection (PSPortlet)")));
		// This portlet sits in the public tree and no page holds it, so there is no page to
		// return.
		assertNull(helper.getPageForPortlet(user, keyOf(user, tree + "PUBLIC Permissions Tree/Diag (PSPortlet)")));
		// The entity key is found with "Home (PSPortalPage)", but the helper answers in portal
		// form, under the Person segment with no space before the parenthesis.
		assertEquals(home, helper.getSBIPFromEntityKey(user, keyOf(user, tree + "sasdemo Permissions Tree/Home (PSPortalPage)")));
		String stp = "Products/SAS Intelligence Platform/Samples/Sample: Hello World";
		assertEquals("SBIP://METASERVER/" + stp + "(StoredProcess)",
				helper.getSBIPFromEntityKey(user, keyOf(user, stp + " (StoredProcess)")));
		user.destroy();
	}

	@Test(expected = CredentialLoginServiceException.class)
	public void wrongPasswordIsRefused() throws Exception {
		// A bad password makes newUser throw, which is all this test expects.
		CorePlatformServices.getUserService().newUser("sasdemo", "wrong", "DefaultAuth");
	}
}
