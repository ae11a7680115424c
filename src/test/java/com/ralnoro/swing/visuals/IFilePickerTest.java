/*
 * Checks how IFilePicker validates typed paths on a workspace rooted in a temporary folder.
 * Refused values are reported to the generic error handler, which here collects the messages in a
 * list, and they leave the last accepted value in place. With .sas as the only file type, an
 * existing .sas file is taken, while a folder, a missing file and a file of another type each
 * produce one error. In directories-only mode with no file types, the folder is taken, and null
 * clears the value.
 */
package com.ralnoro.swing.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.iom.server.LocalWorkspace;
import com.ralnoro.models.FileLocationInterface;
import com.ralnoro.text.Message;
import com.ralnoro.util.errorhandlers.GenericErrorHandlerInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The workspace file picker checks typed paths with its file validator on the workspace
 * stand-in: existing files of an allowed type are taken, folders and missing files are refused.
 */
public class IFilePickerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void takesExistingFilesOfItsTypesAndRefusesTheRest() throws Exception {
		new File(folder.getRoot(), "programs").mkdirs();
		new File(folder.getRoot(), "programs/a.sas").createNewFile();
		new File(folder.getRoot(), "programs/b.txt").createNewFile();
		IFilePicker picker = new IFilePicker(new LocalWorkspace(folder.getRoot()));
		final List errors = new ArrayList();
		picker.setGenericErrorHandler(new GenericErrorHandlerInterface() {
			public void handleError(Object source, Message message, Throwable cause) {
				errors.add(message);
			}
		});
		picker.setFileTypes(Arrays.asList(new String[] {".sas"}));

		picker.setValue("/programs/a.sas");
		assertEquals("/programs/a.sas", ((FileLocationInterface) picker.getValue()).getFileLocation());
		assertEquals(0, errors.size());

		// Three refusals follow: a folder, a missing .sas file and an existing file of an unlisted
		// type, each adding one message.
		picker.setValue("/programs");
		picker.setValue("/programs/missing.sas");
		picker.setValue("/programs/b.txt");
		assertEquals(3, errors.size());
		// None of the refused paths replaced the value accepted earlier.
		assertEquals("/programs/a.sas", ((FileLocationInterface) picker.getValue()).getFileLocation());

		picker.setSelectionMode(IFilePicker.DIRECTORIES_ONLY);
		picker.setFileTypes(null);
		picker.setValue("/programs");
		assertEquals("/programs", ((FileLocationInterface) picker.getValue()).getFileLocation());
		// Null clears the value, so getValue returns null.
		picker.setValue(null);
		assertNull(picker.getValue());
	}
}
