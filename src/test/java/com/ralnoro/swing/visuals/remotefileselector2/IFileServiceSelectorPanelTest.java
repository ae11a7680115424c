/*
 * Tests the workspace file selector panel, built on a LocalWorkspace rooted in a JUnit temporary
 * folder and offering two file types. The tests cover browsing, filtering by type, the returned
 * selection, toolbar and cell actions, sorting by size, the navigation model's error on a missing
 * folder, and validation of typed names. createPanel builds a small tree before each test and
 * constructs the panel on the event thread; the tests then act on the panel from the test thread.
 * Rows are found by the name shown in the table, and cell actions are looked up through a filter
 * that carries the table model, a row and a column.
 */
package com.ralnoro.swing.visuals.remotefileselector2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.strategies.remotefile2.CutStrategy;
import com.ralnoro.actionprovider.strategies.remotefile2.DeleteStrategy;
import com.ralnoro.actionprovider.strategies.remotefile2.PasteStrategy;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.remotefileselector2.OpenFolderCommand;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceNavigationModel;
import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;
import javax.swing.table.AbstractTableModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The workspace file selector over the workspace stand-in: browsing, file types, the chosen
 * items, and the actions of the toolbar and of the file list (sorting by size among them).
 */
public class IFileServiceSelectorPanelTest {

	/**
	 * JUnit gives each test a fresh folder and removes it afterwards, so no test sees another's
	 * files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private IFileServiceSelectorPanel panel;

	@Before
	public void createPanel() throws Exception {
		// The tree holds programs with a.sas and b.txt, an empty zdata and readme.txt at the root;
		// zdata sorts last by name.
		File root = folder.getRoot();
		new File(root, "programs").mkdirs();
		new File(root, "zdata").mkdirs();
		new File(root, "programs/a.sas").createNewFile();
		new File(root, "programs/b.txt").createNewFile();
		new File(root, "readme.txt").createNewFile();
		// Insertion order puts "All" at index 0 and "SAS" at index 1, and the filtering test
		// selects the type by that index.
		final Map types = new LinkedHashMap();
		types.put("All", "*");
		types.put("SAS", "sas");
		final LocalWorkspace workspace = new LocalWorkspace(root);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel = new IFileServiceSelectorPanel("", workspace, types, false);
			}
		});
	}

	/**
	 * The view component wraps the table, and the table changes when the view is switched.
	 */
	private JTable table() {
		return (JTable) panel.getViewComponent().getViewComponent();
	}

	/**
	 * Names are read from column 0 in view order, so they reflect the current sort and filter.
	 */
	private List shownNames() {
		List names = new ArrayList();
		for (int i = 0; i < table().getRowCount(); i++) {
			names.add(table().getValueAt(i, 0));
		}
		return names;
	}

	/**
	 * A name that is not shown gives index -1, which JTable rejects with an exception.
	 */
	private void select(String name) {
		int row = shownNames().indexOf(name);
		table().setRowSelectionInterval(row, row);
	}

	private SwingAction action(ActionSupportFilter filter, String type) {
		ActionList actions = panel.getActionProvider().getActions(filter);
		for (Iterator it = actions.getActions().iterator(); it.hasNext();) {
			SwingAction action = (SwingAction) it.next();
			if (type.equals(action.getActionType())) {
				return action;
			}
		}
		throw new AssertionError(type + " is not offered");
	}

	/**
	 * The shown index is passed as modelRow, and it differs from the real model row once the table
	 * is sorted. A null name gives -1, which the paste calls use for no row. The sort test below
	 * relies on cut and delete following the table selection instead of this row.
	 */
	private SwingAction cellAction(String name, String type) throws Exception {
		ActionSupportFilter filter = new ActionSupportFilter(panel.getActionSupportType(), "DATA_CELL_AREA", (TableView) table());
		filter.setAttribute("model", table().getModel());
		filter.setAttribute("modelRow", Integer.valueOf(shownNames().indexOf(name)));
		filter.setAttribute("modelColumn", Integer.valueOf(0));
		return action(filter, type);
	}

	private void open(String name) {
		select(name);
		
		((RemoteFileTableComponent) panel.getViewComponent()).handleDoubleClick();
	}

	@Test
	public void browsesFiltersAndReturnsTheChosenFile() {
		// Initially the names come in plain name order, with folders and files mixed.
		assertEquals(Arrays.asList(new Object[] {"programs", "readme.txt", "zdata"}), shownNames());
		open("programs");
		assertEquals("/programs", panel.getModel().getLocation());
		assertEquals(Arrays.asList(new Object[] {"a.sas", "b.txt"}), shownNames());

		// Index 1 is the second type, whose filter leaves only a.sas in programs.
		panel.filePanel.getFileTypes().setSelectedIndex(1);
		assertEquals(Arrays.asList(new Object[] {"a.sas"}), shownNames());

		select("a.sas");
		// Selecting a file fills the name field, and the returned information is the full path
		// under the current location.
		assertEquals("a.sas", panel.filePanel.getFileName());
		assertEquals(Arrays.asList(new Object[] {"/programs/a.sas"}), panel.getReturnedInformation(true));
	}

	@Test
	public void toolbarGoesUpAndBackAndSwitchesTheView() {
		open("programs");
		ActionSupportFilter toolbar = panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER);
		action(toolbar, "UP_ONE_LEVEL_ACTION").actionPerformed(new ActionEvent(this, 1, "up"));
		assertEquals("/", panel.getModel().getLocation());
		assertTrue(shownNames().contains("readme.txt"));
		action(toolbar, "GO_BACK_ACTION").actionPerformed(new ActionEvent(this, 1, "back"));
		assertEquals("/programs", panel.getModel().getLocation());

		// The panel starts in the list view; the view action swaps it for another component that
		// shows the same folder.
		assertTrue(panel.getViewComponent() instanceof RemoteFileListComponent);
		action(toolbar, "VIEW_SELECTION_ACTION").actionPerformed(new ActionEvent(this, 1, "view"));
		assertFalse(panel.getViewComponent() instanceof RemoteFileListComponent);
		assertEquals(Arrays.asList(new Object[] {"a.sas", "b.txt"}), shownNames());
	}

	@Test
	public void upOneLevelSkipsTheRootFolderOfTheRepositoryItLeaves() {
		ActionSupportFilter toolbar = panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER);
		assertEquals(1, ((OpenFolderCommand) action(toolbar, "UP_ONE_LEVEL_ACTION").getCommand()).getSkipDirection());
	}

	@Test
	public void theViewPanelIsBuiltUnderALookAndFeelWhosePanelsListenToThemselves() throws Exception {
		// The current look and feel is saved and restored in finally, so later tests do not run
		// under the one set here.
		LookAndFeel old = UIManager.getLookAndFeel();
		UIManager.setLookAndFeel(new NimbusLookAndFeel());
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					assertTrue(new RemoteFileComponentPanel(panel).getViewComponent() instanceof RemoteFileListComponent);
				}
			});
		} finally {
			UIManager.setLookAndFeel(old);
		}
	}

	@Test
	public void aDetailsViewWithoutHistoryMovesToAnotherFolder() {
		// A details view with no history of its own; setting its path still updates the "path"
		// attribute of the panel's toolbar filter.
		RemoteFileTableComponent details = new RemoteFileTableComponent(panel);
		details.setModel(panel.getModel());
		details.setPath("/programs");
		assertEquals("/programs", panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER).getAttribute("path"));
	}

	@Test
	public void cutPasteAndDeleteWorkOnTheSelectedRowsAfterSorting() throws Exception {
		// Descending by name gives zdata, readme.txt, programs; this model does not keep folders
		// first.
		cellAction("readme.txt", "SORT_COLUMN_DESCENDING_ACTION").actionPerformed(new ActionEvent(this, 1, "sort"));
		assertEquals(Arrays.asList(new Object[] {"zdata", "readme.txt", "programs"}), shownNames());

		// The cut acts on this selection.
		select("readme.txt");
		cellAction("readme.txt", "CUT_ACTION").actionPerformed(new ActionEvent(this, 1, "cut"));
		open("zdata");
		// Pastes into the folder just opened; the null name gives row -1.
		cellAction(null, "PASTE_ACTION").actionPerformed(new ActionEvent(this, 1, "paste"));
		assertEquals(Arrays.asList(new Object[] {"readme.txt"}), shownNames());
		assertTrue(new File(folder.getRoot(), "zdata/readme.txt").exists());

		ActionSupportFilter toolbar = panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER);
		// Back at the root the sort still holds, so zdata is view row 0, while the filter row 0
		// passed below is the model's first row, programs.
		action(toolbar, "UP_ONE_LEVEL_ACTION").actionPerformed(new ActionEvent(this, 1, "up"));
		// shown first after the sort, zdata is the model's last row
		new File(folder.getRoot(), "zdata/readme.txt").delete();
		select("zdata");
		cellAction("zdata", "DELETE_ACTION").actionPerformed(new ActionEvent(this, 1, "delete"));
		assertFalse(new File(folder.getRoot(), "zdata").exists());
		// programs survives, which shows the delete followed the selected zdata and not the
		// filter's row.
		assertTrue(new File(folder.getRoot(), "programs").exists());
	}

	@Test
	public void cutAndPasteCommandsAreNamedByTheirActionsText() throws Exception {
		SwingAction cut = cellAction("readme.txt", "CUT_ACTION");
		assertEquals(cut.getValue(Action.NAME), ((BaseCommand) cut.getCommand()).getName());
		SwingAction paste = cellAction(null, "PASTE_ACTION");
		assertEquals(paste.getValue(Action.NAME), ((BaseCommand) paste.getCommand()).getName());
	}

	@Test
	public void editStrategiesMadeWithoutArgumentsWorkOutTheirStatus() throws Exception {
		ActionSupportFilter filter = new ActionSupportFilter(panel.getActionSupportType(), "DATA_CELL_AREA", (TableView) table());
		filter.setAttribute("model", table().getModel());
		filter.setAttribute("modelRow", Integer.valueOf(shownNames().indexOf("readme.txt")));
		filter.setAttribute("modelColumn", Integer.valueOf(0));
		SwingAction cut = action(filter, "CUT_ACTION");
		// Each action's strategy is compared with a freshly made no-argument strategy of the same
		// kind on the same action and filter.
		assertEquals(cut.getActionStrategy().getActionStatus(cut, filter), new CutStrategy().getActionStatus(cut, filter));
		SwingAction delete = action(filter, "DELETE_ACTION");
		assertEquals(delete.getActionStrategy().getActionStatus(delete, filter), new DeleteStrategy().getActionStatus(delete, filter));
		SwingAction paste = action(filter, "PASTE_ACTION");
		assertEquals(paste.getActionStrategy().getActionStatus(paste, filter), new PasteStrategy().getActionStatus(paste, filter));
	}

	@Test
	public void sortsBySizeDescendingBiggestFirst() throws Exception {
		// The sizes 100, 2 and 5000 make size order c.txt, a.sas, b.txt, which differs from name
		// order; c.txt is created by the write.
		write("programs/a.sas", 100);
		write("programs/b.txt", 2);
		write("programs/c.txt", 5000);
		open("programs");
		ActionSupportFilter filter = new ActionSupportFilter(panel.getActionSupportType(), "DATA_CELL_AREA", (TableView) table());
		filter.setAttribute("model", table().getModel());
		filter.setAttribute("modelRow", Integer.valueOf(0));
		// findColumn looks the size column up by its name, so the test does not depend on the
		// column's position.
		filter.setAttribute("modelColumn", Integer.valueOf(((AbstractTableModel) table().getModel()).findColumn("SIZE_COLUMN")));
		action(filter, "SORT_COLUMN_DESCENDING_ACTION").actionPerformed(new ActionEvent(this, 1, "sort"));
		assertEquals(Arrays.asList(new Object[] {"c.txt", "a.sas", "b.txt"}), shownNames());
	}

	private void write(String name, int size) throws IOException {
		// Writes size zero bytes, creating the file or replacing its contents.
		Files.write(new File(folder.getRoot(), name).toPath(), new byte[size]);
	}

	@Test
	public void aFolderTheServerCannotListReportsTheServerError() throws Exception {
		File gone = folder.newFolder("gone");
		IFileServiceNavigationModel model = new IFileServiceNavigationModel(new LocalWorkspace(gone));
		// The folder is removed after the model is built, so loading must throw the server's
		// GenericError; the empty catch marks the expected path.
		gone.delete();
		try {
			model.loadFileInfo();
			fail("a missing folder was listed");
		} catch (GenericError expected) {
		}
	}

	/**
	 * Builds a validation request with no selections, the typed name, whether new names are
	 * allowed and the dialog type, and returns the validator's verdict.
	 */
	private FileSelectionValidationInfo validateName(String name, boolean allowNew, int dialogType) {
		FileSelectionInfo info = new FileSelectionInfo();
		info.setPanel(panel);
		info.setSelections(new ArrayList());
		info.setNameFieldText(name);
		info.setAllowNonExistentSelections(allowNew);
		info.setDialogType(dialogType);
		return new FileSelectionValidator().validate(info);
	}

	@Test
	public void typedNamesOpenFoldersRefuseMissingFilesAndAskBeforeReplacing() {
		// A typed folder name opens that folder and keeps the dialog open, so the later names are
		// resolved inside programs.
		FileSelectionValidationInfo folderName = validateName("programs", false, 0);
		assertFalse(folderName.isCloseDialog());
		assertEquals("/programs", panel.getModel().getLocation());

		// A missing file is refused when new names are not allowed.
		FileSelectionValidationInfo missing = validateName("c.sas", false, 0);
		assertFalse(missing.isCloseDialog());
		assertEquals(1, missing.getMessagesType());

		// An existing file with new names allowed keeps the dialog open with a different message
		// type; the test name calls this asking before replacing.
		FileSelectionValidationInfo replace = validateName("a.sas", true, 1);
		assertFalse(replace.isCloseDialog());
		assertEquals(0, replace.getMessagesType());

		assertTrue(validateName("c.sas", true, 1).isCloseDialog());
		panel.filePanel.getFileNameField().setText("c.sas");
		// The returned path joins the text in the name field to the current location.
		assertEquals(Arrays.asList(new Object[] {"/programs/c.sas"}), panel.getReturnedInformation(true));
	}
}
