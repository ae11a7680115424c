/*
 * Tests the first-generation remote file selector over a local workspace and over a metadata
 * server. The dialog test shows the modal dialog on its own thread, finds it with waitForDialog
 * and drives the panel on the event dispatch thread. It opens a folder, selects a file, cycles the
 * view from table to list to tree and presses the default button, after which the shower thread
 * returns the chosen path. The other tests build the server model without transforms, open the
 * panel at a folder that does not exist, and check that a missing metadata folder lists the root
 * folders instead.
 */
package com.ralnoro.swing.visuals.remotefileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModel;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModel;
import com.ralnoro.swing.models.remotefileselector.informationservices.InformationServicesModel;

import java.awt.Window;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The v1 dialog over the workspace stand-in: it opens at the workspace root, the user opens a
 * folder, picks a file and presses Open; the dialog returns the file's full path. The View
 * button switches the panel to the list, then the tree view.
 */
public class BaseRemoteFileSelectorPanelTest {

	@Test
	public void opensAFolderAndReturnsTheChosenFile() throws Exception {
		final IFileServiceModel service = new IFileServiceModel(new LocalWorkspace(SelectorTestSupport.workspace()));
		// A one-element array lets the anonymous thread hand back the dialog's result.
		final List[] result = new List[1];
		// showDialog blocks until the modal dialog closes, so it runs on its own thread while the
		// test drives the dialog.
		Thread shower = new Thread() {
			public void run() {
				result[0] = BaseRemoteFileSelectorPanel.showDialog(new JFrame(), "Open", true, 0, "", SelectorTestSupport.TRANSFORMS,
						SelectorTestSupport.NAMES, service, true, false, null);
			}
		};
		shower.start();
		// Polls until the dialog is showing, since its content pane is read right after.
		final RemoteFileSelectorDialog dialog = waitForDialog();
		final BaseRemoteFileSelectorPanel panel = (BaseRemoteFileSelectorPanel) dialog.getContentPane().getComponent(0);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The model starts at the workspace root.
				assertEquals("data,empty,programs,readme.txt", SelectorTestSupport.names(panel.model));
				RemoteFileTableComponent table = (RemoteFileTableComponent) panel.getViewComponent();
				SelectorTestSupport.select((JTable) table.getViewComponent(), "programs");
				// Double-clicking the selected folder opens it and moves the model's path to
				// /programs.
				table.handleDoubleClick();
				assertEquals("/programs", panel.model.getPath());
				SelectorTestSupport.select((JTable) table.getViewComponent(), "report.sas");

				// The first toolbar button switches the view, and each click moves on: table to
				// list, then list to tree.
				JButton view = (JButton) panel.buttonPanel.toolBar.getComponentAtIndex(0);
				view.doClick();
				assertTrue(panel.getViewComponent() instanceof RemoteFileListComponent);
				((JButton) panel.buttonPanel.toolBar.getComponentAtIndex(0)).doClick();
				assertTrue(panel.getViewComponent() instanceof RemoteFileTreeComponent);
				// The cache node for /programs has two children.
				assertEquals(2, panel.model.getCacheModel().findCurrentCacheNode("/programs").getChildCount());
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The default button is Open, and clicking it closes the dialog with the selected
				// report.sas.
				dialog.getRootPane().getDefaultButton().doClick();
			}
		});
		// Waits up to ten seconds for showDialog to return before its result is read.
		shower.join(10000);
		// The result is a list holding the full path of the chosen file.
		assertEquals("[/programs/report.sas]", String.valueOf(result[0]));
	}

	@Test
	public void showsTheEntriesWhenNoTransformsAreGiven() throws Exception {
		IFileServiceModel service = new IFileServiceModel(new LocalWorkspace(SelectorTestSupport.workspace()));
		// The * filter value admits every entry.
		service.setFilterValues(Collections.singletonList("*"));
		// No transforms are given, yet row 0 still names the first entry, data.
		RemoteFileServerModel model = new RemoteFileServerModel("", service, null, SelectorTestSupport.NAMES);
		assertEquals("data", ((RemoteFileMetadataInterface) model.getValueAt(0, 0)).getName());
	}

	@Test
	public void opensAtAnInitialFolderThatCannotBeListed() throws Exception {
		IFileServiceModel service = new IFileServiceModel(new LocalWorkspace(SelectorTestSupport.workspace()));
		// /gone is not in the workspace; the panel is still built and keeps that path.
		BaseRemoteFileSelectorPanel panel = new BaseRemoteFileSelectorPanel("/gone", SelectorTestSupport.TRANSFORMS,
				SelectorTestSupport.NAMES, service, null, false, null);
		assertEquals("/gone", panel.model.getPath());
	}

	@Test
	public void listsTheRootFoldersWhenTheMetadataFolderIsGone() throws Exception {
		MetadataServer server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector1/selector1-seed.xml"));
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		UserContextInterface user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
		try {
			// Old Reports is absent from this seed, so getFiles returns the single root folder,
			// BIP Tree, instead.
			List files = new InformationServicesModel(user).getFiles("BIP Tree/Old Reports");
			assertEquals(1, files.size());
			assertEquals("BIP Tree", ((RemoteFileMetadataInterface) files.get(0)).getName());
		} finally {
			user.destroy();
			ServicesUtil.terminateServices();
			server.stop();
		}
	}

	/**
	 * Polls every 50 ms, up to 300 times (about 15 seconds), for a showing selector dialog, then
	 * fails with an AssertionError.
	 */
	static RemoteFileSelectorDialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			Window[] windows = Window.getWindows();
			for (int w = 0; w < windows.length; w++) {
				if (windows[w] instanceof RemoteFileSelectorDialog && windows[w].isShowing()) {
					return (RemoteFileSelectorDialog) windows[w];
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no selector dialog");
	}
}
