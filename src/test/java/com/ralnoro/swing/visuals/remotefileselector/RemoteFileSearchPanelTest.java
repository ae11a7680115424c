/*
 * Tests the search panel of the remote file selector, both against a metadata server started in
 * the test from a seed file and against a local workspace. Each search sets attributes on the
 * panel's start action, clicks the start button on the event dispatch thread and reads the result
 * names from the panel's model. One test builds both panels for a support type made at run time.
 * The last test links a search panel to a selector, answers the search window from a helper thread
 * once it shows, and checks that running the find action moves the selector to the chosen item's
 * folder. Each test that uses the server sets up and tears down the server, the services and the
 * user itself.
 */
package com.ralnoro.swing.visuals.remotefileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModel;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceSearchModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesSearchModel;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.ralnoro.actionprovider.SwingAction;

import org.junit.Test;

/**
 * Find over the metadata server stand-in: the search panel, started at a folder, lists the items
 * of the folder whose name begins with the text typed ("S*"); over the workspace stand-in, with
 * subfolders included, the files that match "*.sas" wherever they are. Find in the selector moves it
 * to the folder of the item chosen.
 */
public class RemoteFileSearchPanelTest {

	@Test
	public void startSearchListsTheMatchingItems() throws Exception {
		// Each server test starts its own server and stops it in finally, so no server is shared
		// between tests.
		MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector1/selector1-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		final UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
		try {
			final RemoteFileSearchPanel panel = new RemoteFileSearchPanel();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// The panel starts in BIP Tree/Reports and searches through the metadata
					// search model.
					panel.initialize("BIP Tree/Reports", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES, null,
							new InformationServicesSearchModel(user), "REMOTE_INFO_SERVICE_SUPPORT");
					try {
						// setAttribute can throw a checked exception, which is wrapped because
						// Runnable.run cannot declare it.
						panel.searchPanel.startAction.setAttribute("searchText", "S*");
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
					// The assertion after invokeAndWait reads the model directly, so the results
					// must be in place once this click has been handled.
					panel.searchPanel.startSearch.doClick();
				}
			});
			// Only the two items in that folder whose names begin with S match.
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
		// The * filter value lets every file type through, so only the search text narrows the
		// results.
		model.setFilterValues(Collections.singletonList("*"));
		final RemoteFileSearchPanel panel = new RemoteFileSearchPanel("", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES, model);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					panel.searchPanel.startAction.setAttribute("searchText", "*.sas");
					// With recursive set, the search starting at the root reaches report.sas and
					// summary.sas inside subfolders.
					panel.searchPanel.startAction.setAttribute("recursive", Boolean.TRUE);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				panel.searchPanel.startSearch.doClick();
			}
		});
		assertEquals("report.sas,summary.sas", SelectorTestSupport.names(panel.model));
		// Row 0's node path joined with the name gives the full path /programs/report.sas.
		assertEquals("/programs/report.sas", panel.model.getModel().getFullyQualifiedPath(panel.model.getNodeAt(0).getPath(), "report.sas"));
	}

	@Test
	public void buildsTheSelectorAndItsSearchPanelForASupportTypeMadeAtRunTime() throws Exception {
		// Built at run time, the type equals the literal but is a different String object, so the
		// panels must match it by value rather than by identity.
		String type = new StringBuffer("REMOTE_IFILE_SERVICE_SUPPORT").toString();
		File root = SelectorTestSupport.workspace();
		IFileServiceSearchModel model = new IFileServiceSearchModel(new LocalWorkspace(root));
		model.setFilterValues(Collections.singletonList("*"));
		RemoteFileSearchPanel search = new RemoteFileSearchPanel();
		search.initialize("", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES, null, model, type);
		BaseRemoteFileSelectorPanel selector = new BaseRemoteFileSelectorPanel();
		selector.initialize("", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES,
				new IFileServiceModel(new LocalWorkspace(root)), type, null, search);
		// Both panels must have built their controls: the search panel its start button, and the
		// selector its toolbar actions for the given type.
		assertNotNull(search.searchPanel.startSearch);
		assertNotNull(selector.getActionProvider().getActions(
				selector.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER)));
	}

	@Test
	public void findMovesTheSelectorToTheFolderOfTheChosenItem() throws Exception {
		MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector1/selector1-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		final UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
		try {
			final RemoteFileSearchPanel search = new RemoteFileSearchPanel();
			// The array cell lets the event thread hand the built selector back to the test
			// thread.
			final BaseRemoteFileSelectorPanel[] selector = new BaseRemoteFileSelectorPanel[1];
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					search.initialize("", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES, null,
							new InformationServicesSearchModel(user), "REMOTE_INFO_SERVICE_SUPPORT");
					// The selector opens at BIP Tree and is given the search panel it uses for
					// Find.
					selector[0] = new BaseRemoteFileSelectorPanel("BIP Tree", SelectorTestSupport.TRANSFORMS,
							SelectorTestSupport.NAMES, new InformationServicesModel(user), null, false, search);
				}
			});
			// The find action shows the search panel; this helper thread waits up to ten seconds
			// (200 checks, 50 ms apart) for it to show, then runs the search and closes its window
			// from the event thread.
			new Thread() {
				public void run() {
					try {
						for (int i = 0; i < 200 && !search.isShowing(); i++) {
							Thread.sleep(50);
						}
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								try {
									search.searchPanel.startAction.setAttribute("searchText", "Stock*");
									search.searchPanel.startAction.setAttribute("recursive", Boolean.TRUE);
								} catch (Exception e) {
									throw new IllegalStateException(e);
								}
								search.searchPanel.startSearch.doClick();
								// Chooses Stock Levels among the results.
								SelectorTestSupport.select((JTable) search.tablePanel.getViewComponent(), "Stock Levels");
								// Marks the search as not cancelled before hiding its window, so
								// the selection counts as the answer.
								search.setCancelled(false);
								// Hiding the window ends the search and hands control back to the
								// find action.
								SwingUtilities.getWindowAncestor(search).setVisible(false);
							}
						});
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			}.start();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// Every toolbar action whose type is FIND_ACTION is run.
					List actions = selector[0].getActionProvider().getActions(
							selector[0].getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER)).getActions();
					for (int i = 0; i < actions.size(); i++) {
						SwingAction action = (SwingAction) actions.get(i);
						if ("FIND_ACTION".equals(action.getActionType())) {
							action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, "find"));
						}
					}
				}
			});
			// The selector now lists the folder that holds Stock Levels, which also holds Sales by
			// Region.
			assertEquals("Sales by Region,Stock Levels", SelectorTestSupport.names(selector[0].model));
		} finally {
			user.destroy();
			ServicesUtil.terminateServices();
			server.stop();
		}
	}
}
