/*
 * Runs a recursive name search through InformationServicesSearchModel against a metadata server
 * started in this JVM from a seed file. login starts the server, points the login configuration at
 * its port, starts the local services and creates a user with a session context. logoff tears
 * these down in the reverse order, so every test in the class shares one server and one user. The
 * test collects the names of all result rows and compares them after sorting.
 */
package com.ralnoro.swing.models.remotefileselector2.informationservices;

import static org.junit.Assert.assertEquals;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Searching a metadata folder and its sub-folders by name on the metadata server
 * stand-in.
 */
public class InformationServicesSearchModelTest {

	private static MetadataServer server;
	private static UserContextInterface user;

	@BeforeClass
	public static void login() throws Exception {
		// Port 0 is passed rather than a fixed port, so getPort supplies the port that the login
		// configuration must use next.
		server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
	}

	@AfterClass
	public static void logoff() throws Exception {
		// User first, then services, then server: the reverse of the order login set them up.
		user.destroy();
		ServicesUtil.terminateServices();
		server.stop();
	}

	@Test
	public void findsTheItemsWhoseNameStartsWithTheText() throws Exception {
		InformationServicesSearchModel model = new InformationServicesSearchModel(user.getAuthServer());
		RemoteFileSearchAttributes search = new RemoteFileSearchAttributes();
		// The trailing asterisk makes this a prefix match, so Sales, Sales Cube and Sales Library
		// all qualify.
		search.setSearchText("Sales*");
		search.setSearchContext("Name");
		search.setStartingPath("SBIP://METASERVER/Shared Data(Folder)");
		// Recursive means folders below the starting path are searched too, not just the starting
		// folder itself.
		search.setRecursive(true);
		model.loadFileInfo(search);
		List names = new ArrayList();
		for (int i = 0; i < model.getRowCount(); i++) {
			names.add(model.getNodeAt(i).getName());
		}
		// Sorting makes the assertion independent of the order in which the model returns its
		// rows.
		Collections.sort(names);
		assertEquals("[Sales, Sales Cube, Sales Library]", names.toString());
	}
}
