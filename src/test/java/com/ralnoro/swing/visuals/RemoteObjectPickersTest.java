/*
 * Checks that the metadata-object pickers resolve a typed path on a metadata server, started in
 * this JVM from a seed file, to the object stored there. login and logoff bring the server, the
 * local services and a user session up once for the whole class and take them down in reverse
 * order. DataSourcePicker accepts only the data-source types in its mask, and SASLibraryPicker
 * only libraries. Refused or unknown paths are reported to the error handler, and the previous
 * value is kept.
 */
package com.ralnoro.swing.visuals;

import static org.junit.Assert.assertEquals;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.models.SASLibraryLocationInterface;
import com.ralnoro.models.datasources.DataSourceInterface;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pickers of metadata objects on the metadata server stand-in: a typed path resolves to the
 * data source or library there; other objects and unknown paths are refused.
 */
public class RemoteObjectPickersTest {

	private static MetadataServer server;
	private static UserContextInterface user;

	@BeforeClass
	public static void login() throws Exception {
		server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
	}

	@AfterClass
	public static void logoff() throws Exception {
		user.destroy();
		ServicesUtil.terminateServices();
		server.stop();
	}

	/**
	 * Installs a handler that records each reported message and returns the list, so each test can
	 * count the refusals of its own picker.
	 */
	private static List collectErrors(BaseRemoteObjectPicker picker) {
		final List errors = new ArrayList();
		picker.setGenericErrorHandler(new GenericErrorHandlerInterface() {
			public void handleError(Object source, Message message, Throwable cause) {
				errors.add(message);
			}
		});
		return errors;
	}

	@Test
	public void dataSourcePickerTakesAllowedDataSourcesOnly() {
		// The mask 1L | 8L is 9; the test shows it admits type 1, reported by the CLASS table, and
		// type 8, reported by the Sales Cube.
		DataSourcePicker picker = new DataSourcePicker(user, 1L | 8L);
		List errors = collectErrors(picker);
		picker.setValue("/Shared Data/Data/CLASS");
		DataSourceInterface table = (DataSourceInterface) picker.getValue();
		assertEquals(1L, table.getDataSourceType());
		assertEquals("/Shared Data/Data/CLASS", table.getDataSourceLocation());
		picker.setValue("/Shared Data/Maps/Sales Cube");
		assertEquals(8L, ((DataSourceInterface) picker.getValue()).getDataSourceType());

		// Sales is refused under this mask and Nothing does not exist, so each of these two calls
		// adds one error.
		picker.setValue("/Shared Data/Maps/Sales");
		picker.setValue("/Shared Data/Nothing");
		assertEquals(2, errors.size());
		// After the two refusals, the cube set earlier is still the value.
		assertEquals("/Shared Data/Maps/Sales Cube", ((DataSourceInterface) picker.getValue()).getDataSourceLocation());
	}

	@Test
	public void libraryPickerShowsTheLibref() {
		SASLibraryPicker picker = new SASLibraryPicker(user);
		List errors = collectErrors(picker);
		picker.setValue("/Shared Data/Data/Sales Library");
		// The chosen value exposes the library's libref, here SALES.
		assertEquals("SALES", ((SASLibraryLocationInterface) picker.getValue()).getLibref());
		// A table path is not a library, so the picker refuses it and reports exactly one error.
		picker.setValue("/Shared Data/Data/CLASS");
		assertEquals(1, errors.size());
	}
}
