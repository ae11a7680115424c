package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceNavigationModel;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Selector panel over the file system of a workspace server (an IFileServiceNavigationModel):
 * the details view shows name, size, modified date and engine.
 */
public class IFileServiceSelectorPanel extends BaseRemoteFileSelectorPanel {

	private static final String RB_KEY = "RemoteFileSelector.";

	/**
	 * Creates an empty panel; initialize builds it over a model.
	 */
	public IFileServiceSelectorPanel() {
	}

	/**
	 * @param initialPath the folder shown first (null or "": the user's directory)
	 * @param workspace the workspace whose files are shown
	 * @param fileTypes file type label -> type (extension) or List of types
	 * @param showDirectoriesOnly true to list folders only
	 */
	public IFileServiceSelectorPanel(String initialPath, IWorkspace workspace, Map fileTypes, boolean showDirectoriesOnly) {
		super(showDirectoriesOnly);
		initialize(initialPath, new IFileServiceNavigationModel(workspace), "REMOTE_FILE_SELECTOR_COMPOSITE_SUPPORT", fileTypes);
	}

	public TableColumnModel getDisplayedColumns() {
		TableColumnModel columnModel = new DefaultTableColumnModel();
		columnModel.addColumn(new TableColumn(model.getColumnIndex("NAME_COLUMN")));
		columnModel.addColumn(new TableColumn(model.getColumnIndex("SIZE_COLUMN")));
		columnModel.addColumn(new TableColumn(model.getColumnIndex("MODIFIED_DATE_COLUMN")));
		columnModel.addColumn(new TableColumn(model.getColumnIndex("ENGINE_COLUMN")));
		return columnModel;
	}

	public void updateColumnHeaders(TableColumnModel displayedColumnsModel) {
		Locale locale = getLocale();
		Enumeration e = displayedColumnsModel.getColumns();
		while (e.hasMoreElements()) {
			TableColumn column = (TableColumn) e.nextElement();
			int index = column.getModelIndex();
			if (index == model.getColumnIndex("NAME_COLUMN")) {
				column.setHeaderValue(RB.getStringResource(RB_KEY, "name.txt", locale));
			} else if (index == model.getColumnIndex("SIZE_COLUMN")) {
				column.setHeaderValue(RB.getStringResource(RB_KEY, "size.txt", locale));
			} else if (index == model.getColumnIndex("MODIFIED_DATE_COLUMN")) {
				column.setHeaderValue(RB.getStringResource(RB_KEY, "modDate.txt", locale));
			} else if (index == model.getColumnIndex("ENGINE_COLUMN")) {
				column.setHeaderValue(RB.getStringResource(RB_KEY, "engine.txt", locale));
			}
		}
	}
}
