package com.ralnoro.swing.visuals.remotefileselector;

import static org.junit.Assert.assertEquals;

import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceSearchModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesSearchModel;

import java.io.File;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Find over the metadata server stand-in: the search panel, started at a folder, lists the items
 * of the folder whose name begins with the text typed ("S*"); over the workspace stand-in, with
 * subfolders included, the files that match "*.sas" wherever they are.
 */
public class RemoteFileSearchPanelTest {

	@Test
	public void startSearchListsTheMatchingItems() throws Exception {
		MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector1/selector1-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		final UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
		try {
			final RemoteFileSearchPanel panel = new RemoteFileSearchPanel();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					panel.initialize("BIP Tree/Reports", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES, null,
							new InformationServicesSearchModel(user), "REMOTE_INFO_SERVICE_SUPPORT");
					try {
						panel.searchPanel.startAction.setAttribute("searchText", "S*");
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
					panel.searchPanel.startSearch.doClick();
				}
			});
			assertEquals("Sales by Region,Stock Levels", SelectorTestSupport.names(panel.model));
		} finally {
			user.destroy();
			ServicesUtil.terminateServices();
			server.stop();
		}
	}

	@Test
	public void findsTheServerFilesInSubfolders() throws Exception {
		IFileServiceSearchModel model = new IFileServiceSearchModel(new LocalWorkspace(SelectorTestSupport.workspace()));
		model.setFilterValues(Collections.singletonList("*"));
		final RemoteFileSearchPanel panel = new RemoteFileSearchPanel("", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES, model);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					panel.searchPanel.startAction.setAttribute("searchText", "*.sas");
					panel.searchPanel.startAction.setAttribute("recursive", Boolean.TRUE);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				panel.searchPanel.startSearch.doClick();
			}
		});
		assertEquals("report.sas,summary.sas", SelectorTestSupport.names(panel.model));
		assertEquals("/programs/report.sas", panel.model.getModel().getFullyQualifiedPath(panel.model.getNodeAt(0).getPath(), "report.sas"));
	}
}
