/*
 * Adds a leading sort key to the plain column sort. When the table adapter wraps a remote file
 * model, the column of its first drillable transform is sorted ascending before the chosen column.
 * Any other setup, or a model with no such transform, falls back to the plain sort.
 */
package com.ralnoro.commands.remotefileselector;

import com.ralnoro.commands.relational.SortCommand;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector.RemoteFileDrillableToObjectTransform;
import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;
import com.ralnoro.swing.visuals.tableview.TableViewUtil;
import com.ralnoro.table.SortException;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Sorts the selector's table by one column (0 ascending, 1 descending) with the folders first:
 * the column of the drillable transform is the first sort key, when the model has one.
 */
public class SortFoldersFirstCommand extends SortCommand {
	public SortFoldersFirstCommand(String name, int direction) {
		super(name, direction);
	}

	public void execute(Object source) {
		if (!(getModel() instanceof SortableTableModelAdapter) || getColumn() == null
				|| !(((SortableTableModelAdapter) getModel()).getModel() instanceof RemoteFileServerModelInterface)) {
			super.execute(source);
			return;
		}
		SortableTableModelAdapter sortModel = (SortableTableModelAdapter) getModel();
		RemoteFileServerModelInterface remoteModel = (RemoteFileServerModelInterface) sortModel.getModel();
		TransformInterface[] transforms = remoteModel.getTransforms();
		String columnName = TableViewUtil.getColumnName(sortModel, getColumn().intValue());
		for (int i = 0; i < transforms.length; i++) {
			if (transforms[i] instanceof RemoteFileDrillableToObjectTransform) {
				try {
					// The transform's array index is used as its column index in the remote model.
					// With column 2 and direction 1, the keys are the drillable column ascending,
					// then column 2 descending.
					sortModel.sort(new String[] { remoteModel.getColumnName(i), columnName }, new int[] { 0, getDirection() });
				} catch (SortException e) {
					throw new IllegalStateException(e.getMessage());
				}
				return;
			}
		}
		super.execute(source);
	}
}
