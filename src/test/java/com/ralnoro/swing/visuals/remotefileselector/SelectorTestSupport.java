package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileDrillableToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFileMetadataNameToStringTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFilePathToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.util.transforms.TransformInterface;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JTable;

/**
 * What the selector tests share: a workspace folder with sample files, the columns, and the row
 * of a name in a view's table.
 */
class SelectorTestSupport {
	static final TransformInterface[] TRANSFORMS = { RemoteFileMetadataNameToStringTransform.defaultInstance,
			RemoteFilePathToObjectTransform.defaultInstance, RemoteFileDrillableToObjectTransform.defaultInstance };
	static final String[] NAMES = { "Name", "Location", "Type" };

	/** A new folder with programs/report.sas, programs/summary.sas, data/, empty/ and readme.txt. */
	static File workspace() throws IOException {
		File root = Files.createTempDirectory("selector1").toFile();
		new File(root, "programs").mkdirs();
		new File(root, "data").mkdirs();
		new File(root, "empty").mkdirs();
		write(new File(root, "programs/report.sas"));
		write(new File(root, "programs/summary.sas"));
		write(new File(root, "readme.txt"));
		return root;
	}

	private static void write(File file) throws IOException {
		FileWriter out = new FileWriter(file);
		out.write("x\n");
		out.close();
	}

	/** Selects the view row showing the name (fails if there is none). */
	static int select(JTable table, String name) {
		for (int row = 0; row < table.getRowCount(); row++) {
			if (name.equals(table.getValueAt(row, 0))) {
				table.setRowSelectionInterval(row, row);
				return row;
			}
		}
		throw new AssertionError(name + " is not shown");
	}

	/** The names the model lists, in model order. */
	static String names(RemoteFileServerModelInterface model) {
		StringBuffer names = new StringBuffer();
		for (int row = 0; row < model.getRowCount(); row++) {
			names.append(row > 0 ? "," : "").append(model.getNodeAt(row).getName());
		}
		return names.toString();
	}
}
