/*
 * Runs the metadata folder selector against a MetadataServer started from a seed file, with local
 * platform services logged in as one demo user for the whole class. The dialog tests call the
 * modal showDialog on a background thread and poll the window list for the dialog. They then drive
 * its panel and buttons on the event thread and poll a shared one-slot array for the returned
 * list. The other tests build a search model or a navigation model directly against the user's
 * server.
 */
package com.ralnoro.swing.visuals.remotefileselector2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.metadata.logical.ServicesUtil;
import com.ralnoro.services.deployment.CorePlatformServices;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;
import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The metadata folder selector on the metadata server stand-in: the dialog opens at the root
 * folders, the user opens folders and picks an item or names a new one; Open and Save return the
 * location, Cancel nothing. Sorted descending, folders stay before items.
 */
public class InformationServicesSelectorPanelTest {

	/**
	 * Started once in login and stopped in logoff, so every test shares one server and its
	 * changes.
	 */
	private static MetadataServer server;
	private static UserContextInterface user;

	@BeforeClass
	public static void login() throws Exception {
		server = MetadataServer.start(0, new File("examples/com/ralnoro/examples/selector/selector-seed.xml"));
		// The login configuration is pointed at the port the started server reports.
		ServicesUtil.setLoginConfiguration("127.0.0.1", Integer.toString(server.getPort()));
		ServicesUtil.startLocalServices();
		user = CorePlatformServices.getUserService().newUser("sasdemo", "Demo123", "DefaultAuth");
		// The user needs a session context before the tests use its server.
		user.setSessionContext(CorePlatformServices.getSessionService().newSessionContext(user));
	}

	@AfterClass
	public static void logoff() throws Exception {
		// Teardown runs in the reverse order of setup: user, services, then server.
		user.destroy();
		ServicesUtil.terminateServices();
		server.stop();
	}

	/** Runs showDialog on its own thread; the dialog is modal. */
	private static List[] showDialog(final int type) {
		// The anonymous thread hands its result back through this one-slot array, which stays null
		// until the dialog returns.
		final List[] result = new List[1];
		Thread t = new Thread() {
			public void run() {
				// The modal showDialog blocks until the dialog closes, so it runs on its own
				// thread while the test drives the dialog.
				result[0] = InformationServicesSelectorPanel.showDialog(new JFrame(), "Select", true, type, "", user, true, false, null);
			}
		};
		t.start();
		return result;
	}

	private static RemoteFileSelectorDialog waitForDialog() throws InterruptedException {
		// Polls up to 300 times at 50 ms, about fifteen seconds.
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

	/**
	 * Searches the component tree depth first. The text is compared only when one is given, and
	 * the cast to AbstractButton means a text may only be asked of button types.
	 */
	private static Object find(Container c, Class type, String text) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton) children[i]).getText()))) {
				return children[i];
			}
			if (children[i] instanceof Container) {
				Object found = find((Container) children[i], type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static List names(JTable table) {
		List names = new ArrayList();
		for (int i = 0; i < table.getRowCount(); i++) {
			names.add(table.getValueAt(i, 0));
		}
		return names;
	}

	/**
	 * Selection and double-click run on the event thread, and the call waits for both.
	 */
	private static void open(final InformationServicesSelectorPanel panel, final String name) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JTable table = (JTable) panel.getViewComponent().getViewComponent();
				int row = names(table).indexOf(name);
				table.setRowSelectionInterval(row, row);
				((RemoteFileTableComponent) panel.getViewComponent()).handleDoubleClick();
			}
		});
	}

	/**
	 * Polls up to ten seconds and returns null if the dialog never produced a result.
	 */
	private static List waitForResult(List[] result) throws InterruptedException {
		for (int i = 0; i < 200 && result[0] == null; i++) {
			Thread.sleep(50);
		}
		return result[0];
	}

	@Test
	public void openAndSaveReturnTheChosenLocationAndCancelNothing() throws Exception {
		// In the type 0 dialog, opening an item by double-click closes the dialog and returns its
		// location.
		List[] result = showDialog(0);
		RemoteFileSelectorDialog dialog = waitForDialog();
		final InformationServicesSelectorPanel panel = (InformationServicesSelectorPanel) find(dialog.getContentPane(), InformationServicesSelectorPanel.class, null);
		JTable table = (JTable) panel.getViewComponent().getViewComponent();
		assertTrue(names(table).toString(), names(table).contains("Shared Data"));
		open(panel, "Shared Data");
		assertEquals(names(table).toString(), 3, table.getRowCount());
		open(panel, "Samples");
		open(panel, "Hello World");
		// The returned location ends with the item's type in parentheses.
		assertEquals("SBIP://METASERVER/Shared Data/Samples/Hello World(StoredProcess)", waitForResult(result).get(0));

		result = showDialog(1);
		dialog = waitForDialog();
		final InformationServicesSelectorPanel savePanel = (InformationServicesSelectorPanel) find(dialog.getContentPane(), InformationServicesSelectorPanel.class, null);
		open(savePanel, "Shared Data");
		// The type 1 dialog offers a Save button.
		final AbstractButton save = (AbstractButton) find(dialog.getContentPane(), AbstractButton.class, "Save");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				savePanel.filePanel.getFileNameField().setText("Summary");
				save.doClick();
			}
		});
		// The saved location is the open folder's path plus the typed name, with no type suffix.
		assertEquals("SBIP://METASERVER/Shared Data/Summary", waitForResult(result).get(0));

		result = showDialog(2);
		dialog = waitForDialog();
		final AbstractButton cancel = (AbstractButton) find(dialog.getContentPane(), AbstractButton.class, "Cancel");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				cancel.doClick();
			}
		});
		// Cancel returns an empty list, not null.
		assertEquals(0, waitForResult(result).size());
	}

	/** The selector panel over the items of Shared Data and its sub-folders, in the details view. */
	private static InformationServicesSelectorPanel searchResults() throws Exception {
		// The search matches every name recursively from Shared Data and is loaded before the
		// panel is initialised with the model.
		final InformationServicesSearchModel model = new InformationServicesSearchModel(user.getAuthServer());
		RemoteFileSearchAttributes search = new RemoteFileSearchAttributes();
		search.setSearchText("*");
		search.setSearchContext("Name");
		search.setStartingPath("SBIP://METASERVER/Shared Data(Folder)");
		search.setRecursive(true);
		model.loadFileInfo(search);
		final InformationServicesSelectorPanel panel = new InformationServicesSelectorPanel();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel.initialize("SBIP://METASERVER/Shared Data(Folder)", model, "REMOTE_INFO_SERVICES_COMPOSITE_SUPPORT", null);
				// Switches to the details view, whose table the sort test reads.
				perform(panel, panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER), "VIEW_SELECTION_ACTION");
			}
		});
		return panel;
	}

	/**
	 * Fires every action of the type rather than only the first, and does nothing if none is
	 * offered.
	 */
	private static void perform(BaseRemoteFileSelectorPanel panel, ActionSupportFilter filter, String type) {
		List actions = panel.getActionProvider().getActions(filter).getActions();
		for (int i = 0; i < actions.size(); i++) {
			SwingAction action = (SwingAction) actions.get(i);
			if (type.equals(action.getActionType())) {
				action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, type));
			}
		}
	}

	@Test
	public void sortedDescendingTheFoldersStayFirst() throws Exception {
		final InformationServicesSelectorPanel panel = searchResults();
		final TableView table = (TableView) panel.getViewComponent().getViewComponent();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The header area takes row -1 and column 0.
				perform(panel, table.getActionSupportFilter("COLUMN_HEADER_AREA", -1, 0), "SORT_COLUMN_DESCENDING_ACTION");
			}
		});
		List names = names(table);
		// The first three rows are the folders in descending name order, and an item comes last,
		// so descending order keeps folders before items.
		assertEquals(names.toString(), "[Samples, Maps, Data]", names.subList(0, 3).toString());
		assertEquals("CLASS", names.get(names.size() - 1));
	}

	/** Pasting a cut folder into another one moves the folder with its sub-folders and items. */
	@Test
	public void aMovedFolderKeepsItsItems() throws Exception {
		String myFolder = "SBIP://METASERVER/Users/sasdemo/My Folder";
		ServerInterface server = user.getAuthServer();
		InformationServicesNavigationModel model = new InformationServicesNavigationModel(user, true);
		FolderInterface home = (FolderInterface) server.getObjectByPath(new PathUrl(myFolder + "(Folder)"));
		// addFolder returns the new folder, so sub-folders can be added under it.
		FolderInterface box = model.addFolder(home, "Box");
		model.addFolder(box, "Inner");
		model.addFolder(home, "Shelf");
		// Moving the cube into Box gives it a folder and an item to carry along.
		server.getObjectByPath(new PathUrl("SBIP://METASERVER/Shared Data/Data/SALESCUBE(Cube)")).moveTo(box);
		model.setLocation(myFolder + "(Folder)");
		model.loadFileInfo();
		// The rows are not assumed to be in any order, so the node named Box is picked out by
		// name.
		RemoteFileMetadataInterface boxNode = model.getNodeAt(0).getName().equals("Box") ? model.getNodeAt(0) : model.getNodeAt(1);

		model.setLocation(myFolder + "/Shelf(Folder)");
		// The location is set to Shelf first because moveItem moves the node into the model's
		// current location.
		model.moveItem(boxNode);
		model.setLocation(myFolder + "/Shelf/Box(Folder)");
		model.loadFileInfo();
		// After the move, Box under Shelf still lists its folder first and then its item.
		assertEquals(2, model.getRowCount());
		assertEquals("Inner", model.getNodeAt(0).getName());
		assertEquals("SALESCUBE", model.getNodeAt(1).getName());
	}
}
