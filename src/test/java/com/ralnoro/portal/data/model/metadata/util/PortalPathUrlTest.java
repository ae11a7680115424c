/*
 * Checks portal-form paths against a metadata server started in this JVM from a portal seed. The
 * class setup starts the server, points the services at its port, starts them and signs one user
 * in, and every test uses that user. Teardown destroys the user before stopping the services and
 * then the server.
 */
package com.ralnoro.portal.data.model.metadata.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PortalPathUrlTest {

	private static MetadataServer server;

	private static UserContextInterface user;

	@BeforeClass
	public static void login() throws Exception {
		server = MetadataServer.start(0, new File(PortalPathUrlTest.class.getResource("portal-seed.xml").toURI()));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
	}

	@AfterClass
	public static void logoff() throws Exception {
		user.destroy();
		ServicesUtil.terminateServices();
		server.stop();
	}

	@Test
	public void portalFormPathsResolveThroughThePermissionsTree() throws Exception {
		String portal = "SBIP://Portal/Person/Portal Application Tree/sasdemo Permissions Tree/Collection(PSPortlet)";
		// A portal-form path resolves through the user's permissions tree to the portlet.
		MetadataInterface portlet = PortalPathUrl.getObjectByPath(user, portal);
		assertEquals("Collection", portlet.getName());
		PortalPathUrl converted = new PortalPathUrl(portlet);
		// Building a path from the object gives back exactly the portal-form string it was found
		// by.
		assertEquals(portal, converted.toString());
		assertTrue(converted.isPortalPath());
		assertFalse(converted.isDAVPath(user));
		// shown as the location below the Portal Application Tree; a path that is not of the converted
		// form is shown whole
		assertEquals("sasdemo Permissions Tree", converted.getLocationForDisplay());
		assertEquals("Portal/Portal Application Tree/PUBLIC Permissions Tree",
				new PortalPathUrl("SBIP://Portal/Portal Application Tree/PUBLIC Permissions Tree/Home").getLocationForDisplay());
		// The permissions tree for a location is the folder that the portal-form path names below
		// the application tree.
		assertEquals("sasdemo Permissions Tree",
				PortalPathUrl.getPermTreeForLocation(user, portal).getName());
	}

	@Test
	public void plainPathsFallBackToTheInformationService() throws Exception {
		String stp = "SBIP://METASERVER/Products/SAS Intelligence Platform/Samples/Sample: Hello World(StoredProcess)";
		// A METASERVER path is not portal form, so lookups fall back to the information service,
		// and building a path from the object found gives back the same string.
		PortalPathUrl path = new PortalPathUrl(stp);
		assertFalse(path.isPortalPath());
		assertEquals("Sample: Hello World", path.getObjectByPath(user).getName());
		assertEquals(stp, new PortalPathUrl(path.getObjectByPath(user)).toString());
	}

	@Test
	public void onlyAnObjectDirectlyInThePermissionsTreeMatchesItsChild() throws Exception {
		String tree = "SBIP://Portal/Person/Portal Application Tree/sasdemo Permissions Tree/";
		// A name that no object in the tree has, and a real name placed under a folder that does
		// not exist, both resolve to null.
		assertNull(PortalPathUrl.getObjectByPath(user, tree + "My Collection(PSPortlet)"));
		assertNull(PortalPathUrl.getObjectByPath(user, tree + "Nowhere/Collection(PSPortlet)"));
	}
}
