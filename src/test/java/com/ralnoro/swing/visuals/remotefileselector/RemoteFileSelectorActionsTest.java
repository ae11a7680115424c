/*
 * Drives the selector panel's actions end to end against a temporary folder, through a
 * file-service model over a local workspace. Each action is looked up by its type from the panel's
 * or the table's action provider and fired directly. The test then checks the model's names, its
 * path or the files on disk. All steps share one panel and one folder, so their order matters:
 * later steps rely on the folder content and sort order that earlier ones leave behind. Actions
 * that open a name prompt run in their own event-thread tasks, and each is preceded by a
 * background thread that answers the prompt.
 */
package com.ralnoro.swing.visuals.remotefileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.swing.models.remotefileselector.ifileservice.IFileServiceModel;
import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The v1 selector's actions over the workspace stand-in, as the toolbar, the file type combo box
 * and the table's popup menu offer them: filter by type, open folder, up one level, go back, sort
 * (folders first), cut and paste, delete, add folder and rename (answering their name prompts).
 */
public class RemoteFileSelectorActionsTest {
	/**
	 * The temporary folder, shared by the event-thread tasks and by the disk checks made on the
	 * test thread.
	 */
	private File root;
	/**
	 * A field rather than a local because the anonymous Runnable assigns it and the helpers and
	 * later tasks read it.
	 */
	private BaseRemoteFileSelectorPanel panel;

	@Test
	public void actionsChangeTheFilesAndTheView() throws Exception {
		root = SelectorTestSupport.workspace();
		// A LinkedHashMap keeps insertion order, so the type labels come out in the order added;
		// each value is the extension filter, with "*" for all files.
		final Map types = new LinkedHashMap();
		types.put("All Files", "*");
		types.put("SAS Programs", "sas");
		// invokeAndWait runs the steps on the event dispatch thread and blocks until they finish;
		// a failed assertion inside comes back wrapped in an InvocationTargetException and fails
		// the test.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel = new BaseRemoteFileSelectorPanel("", SelectorTestSupport.TRANSFORMS, SelectorTestSupport.NAMES,
						new IFileServiceModel(new LocalWorkspace(root)), types, false, null);
				// perform stores the label under "selectedKey" before firing; with the second
				// label, readme.txt drops out while the three folders stay listed.
				perform(action(panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.FILTER_TYPE_FILTER), "FILTER_TYPE_ACTION"), "SAS Programs");
				assertEquals("data,empty,programs", SelectorTestSupport.names(panel.model));
				perform(action(panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.FILTER_TYPE_FILTER), "FILTER_TYPE_ACTION"), "All Files");
				assertEquals("data,empty,programs,readme.txt", SelectorTestSupport.names(panel.model));

				RemoteFileTableComponent component = (RemoteFileTableComponent) panel.getViewComponent();
				TableView table = (TableView) component.getViewComponent();
				// The double-click opens whatever row is selected, so the row has to be selected
				// first.
				SelectorTestSupport.select(table, "programs");
				component.handleDoubleClick();
				assertEquals("/programs", panel.model.getPath());
				perform(toolbar("UP_ONE_LEVEL_ACTION"), null);
				assertEquals("/", panel.model.getPath());
				// Going back only works because opening programs and going up were both recorded
				// in the history.
				perform(toolbar("GO_BACK_ACTION"), null);
				assertEquals("/programs", panel.model.getPath());
				// Leaves the panel at the root, which every later step assumes.
				perform(toolbar("UP_ONE_LEVEL_ACTION"), null);

				// The cell helper uses the selected row, which is still the one chosen earlier.
				// After the descending sort the four rows are programs, empty, data and then
				// readme.txt at row 3, so folders stay ahead of the file even in descending order.
				perform(cell(table, "SORT_COLUMN_DESCENDING_ACTION"), null);
				assertEquals("programs", table.getValueAt(0, 0));
				assertEquals("readme.txt", table.getValueAt(3, 0));

				// select matches on view rows, so it still finds the names after the sort has
				// reordered them.
				SelectorTestSupport.select(table, "readme.txt");
				perform(cell(table, "CUT_ACTION"), null);
				SelectorTestSupport.select(table, "data");
				// The paste target is the selected folder data; the file leaves the root listing
				// and shows up on disk under data.
				perform(cell(table, "PASTE_ACTION"), null);
				assertTrue(new File(root, "data/readme.txt").exists());
				assertEquals("data,empty,programs", SelectorTestSupport.names(panel.model));

				SelectorTestSupport.select(table, "empty");
				// Deletes the empty folder, which leaves data and programs.
				perform(cell(table, "DELETE_ACTION"), null);
				assertEquals("data,programs", SelectorTestSupport.names(panel.model));
			}
		});

		// The answering thread starts before the task because the modal prompt blocks the event
		// task until it is answered. The thread polls up to 200 times at 50 ms, about ten seconds.
		answerNextPrompt("reports");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				perform(toolbar("ADD_FOLDER_ACTION"), null);
			}
		});
		// Checked on the test thread once the task has returned.
		assertTrue(new File(root, "reports").isDirectory());
		answerNextPrompt("code");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The table is fetched again because the earlier local variable is out of scope
				// here.
				SelectorTestSupport.select((TableView) panel.getViewComponent().getViewComponent(), "programs");
				// Renaming programs to code moves its contents too, so report.sas ends up under
				// code.
				perform(cell((TableView) panel.getViewComponent().getViewComponent(), "RENAME_ACTION"), null);
			}
		});
		assertTrue(new File(root, "code/report.sas").exists());
		assertEquals("code,data,reports", SelectorTestSupport.names(panel.model));
	}

	private SwingAction toolbar(String type) {
		return action(panel.getActionSupportFilter(BaseRemoteFileSelectorPanel.TOOLBAR_FILTER), type);
	}

	/**
	 * Uses the table's current selection as the row and column 0, so callers must select a row
	 * first.
	 */
	private SwingAction cell(TableView table, String type) {
		return action(table.getActionSupportFilter("DATA_CELL_AREA", table.getSelectedRow(), 0), type);
	}

	/**
	 * Throws an AssertionError rather than returning null, so a missing action fails with its type
	 * named.
	 */
	private SwingAction action(ActionSupportFilter filter, String type) {
		ActionList actions = panel.getActionProvider().getActions(filter);
		List list = actions.getActions();
		for (int i = 0; i < list.size(); i++) {
			if (type.equals(((SwingAction) list.get(i)).getActionType())) {
				return (SwingAction) list.get(i);
			}
		}
		throw new AssertionError(type + " is not offered");
	}

	/**
	 * The key is set only when given; the event's command string is the action's own type.
	 */
	private static void perform(SwingAction action, String selectedKey) {
		if (selectedKey != null) {
			action.putValue("selectedKey", selectedKey);
		}
		action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, action.getActionType()));
	}

	/** Types the answer into the next name prompt and presses OK, from another thread. */
	private static void answerNextPrompt(final String answer) {
		new Thread() {
			public void run() {
				for (int i = 0; i < 200; i++) {
					Window[] windows = Window.getWindows();
					for (int w = 0; w < windows.length; w++) {
						// A dialog built by JOptionPane holds the option pane as its first content
						// component, which is how the name prompt is told apart from other
						// windows.
						if (windows[w] instanceof JDialog && windows[w].isShowing()
								&& ((JDialog) windows[w]).getContentPane().getComponent(0) instanceof JOptionPane) {
							final JOptionPane pane = (JOptionPane) ((JDialog) windows[w]).getContentPane().getComponent(0);
							// The pane is changed on the event thread. The input value is set
							// before the OK value, so the answer is in place when setting the
							// value closes the prompt.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									pane.setInputValue(answer);
									pane.setValue(new Integer(JOptionPane.OK_OPTION));
								}
							});
							// Stops after one answer, so each call answers exactly one prompt.
							return;
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						// An interrupt ends the polling without answering.
						return;
					}
				}
			}
		}.start();
	}
}
