package com.ralnoro.swing.visuals.remotefileselector2;

import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileModelsUtil;
import com.ralnoro.swing.models.remotefileselector2.informationservices.BaseInformationServicesModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesAdapterSupport;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers of the remote file selector's views: ordering, the folders-first sort, paths shown to
 * the user and checks of a selection against the selection mode.
 */
public class RemoteFileVisualsUtil {

	/**
	 * Compares two values: nulls first, two strings with the string comparator, anything else
	 * with the default comparator.
	 */
	public static int compare_classic(Object o1, Object o2, Comparator defaultComparator, Comparator stringComparator) {
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		}
		if (o1 instanceof String && o2 instanceof String) {
			return stringComparator.compare(o1, o2);
		}
		return defaultComparator.compare(o1, o2);
	}

	/**
	 * Sorts the view by a column with the folders before the files: the file metadata column's
	 * comparator is pointed at the column, then the rows are sorted by that column.
	 *
	 * @param direction 0 ascending, 1 descending
	 */
	public static void sortFoldersFirst(SortableTableModelAdapter sortModel, BaseRemoteFileModelInterface rfsModel,
			String columnName, int direction) {
		Comparator comparator = sortModel.getColumnComparator("FILE_METADATA_COLUMN");
		if (comparator instanceof FileMetadataComparatorInterface && rfsModel.getColumnIndex("FILE_METADATA_COLUMN") >= 0) {
			((FileMetadataComparatorInterface) comparator).setActiveColumnIdentifier(columnName);
			if (sortModel instanceof RFSSortableTableModelAdapter) {
				((RFSSortableTableModelAdapter) sortModel).rfsSort(columnName, direction);
			} else {
				sortModel.sortColumns(new String[] {"FILE_METADATA_COLUMN"}, new int[] {direction});
			}
		} else {
			sortModel.sortColumns(new String[] {columnName}, new int[] {direction});
		}
	}

	/**
	 * @return the path as the user reads it: the absolute path of a SBIP URL, else the path itself
	 */
	public static String getDisplayPath(String path) {
		if (RemoteFileModelsUtil.isValidURL(path)) {
			try {
				return new PathUrl(path).getAbsolutePath();
			} catch (RuntimeException e) {
				return path;
			}
		}
		return path;
	}

	/**
	 * Whether the selection may be returned in the selection mode: it is not empty, and holds only
	 * files (FILES_ONLY) or only folders (DIRECTORIES_ONLY).
	 */
	public static boolean hasValidSelectionDependingOnSelectionMode(List selections, int selectionMode) {
		if (selections == null || selections.isEmpty()) {
			return false;
		}
		for (Iterator it = selections.iterator(); it.hasNext();) {
			Object item = it.next();
			if (!(item instanceof RemoteFileMetadataInterface)) {
				return false;
			}
			boolean folder = ((RemoteFileMetadataInterface) item).isFolder();
			if (selectionMode == BaseRemoteFileSelectorPanel.FILES_ONLY && folder) {
				return false;
			}
			if (selectionMode == BaseRemoteFileSelectorPanel.DIRECTORIES_ONLY && !folder) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the caller may write the file; models other than the Information Services ones
	 * leave it to their server.
	 */
	public static boolean hasWritePermissionsOnFile(BaseRemoteFileModelInterface model, String path) {
		if (model instanceof BaseInformationServicesModel) {
			return InformationServicesAdapterSupport.hasWritePermissionsOnFile((BaseInformationServicesModel) model, path);
		}
		return true;
	}

	/**
	 * Whether a path is absolute for the model: a SBIP URL or an Information Services path, else a
	 * path that starts with "/" or "\" or names a drive.
	 */
	public static boolean startsWithValidAbsolutePathIndentifier(BaseRemoteFileModelInterface model, String path) {
		if (model instanceof BaseInformationServicesModel) {
			return InformationServicesAdapterSupport.startsWithValidAbsolutePathIndentifier((BaseInformationServicesModel) model, path);
		}
		if (path == null || path.length() == 0) {
			return false;
		}
		return path.startsWith("/") || path.startsWith("\\") || (path.length() > 1 && path.charAt(1) == ':');
	}
}
