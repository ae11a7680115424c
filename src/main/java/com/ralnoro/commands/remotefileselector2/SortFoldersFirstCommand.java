/*
 * Sorts a remote file table by one column with folders kept ahead of files, handing the work to
 * RemoteFileVisualsUtil.sortFoldersFirst. Only a SortableTableModelAdapter with a column set is
 * sorted this way; any other model, or no column, falls back to the plain SortCommand sort.
 */
package com.ralnoro.commands.remotefileselector2;

import com.ralnoro.commands.relational.SortCommand;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.visuals.remotefileselector2.RemoteFileVisualsUtil;
import com.ralnoro.swing.visuals.tableview.TableViewUtil;

/**
 * Sorts the remote file list by one column, with the folders before the files whatever the
 * direction (0 ascending, 1 descending).
 */
public class SortFoldersFirstCommand extends SortCommand
{
    public SortFoldersFirstCommand(String name, int direction)
    {
        super(name, direction);
    }

    public void execute(Object source)
    {
        Object model = getModel();
        if (!(model instanceof SortableTableModelAdapter) || getColumn() == null)
        {
            super.execute(source);
            return;
        }
        SortableTableModelAdapter sortModel = (SortableTableModelAdapter) model;
        // The column index is turned into its name because sortFoldersFirst is given the column
        // name; the adapter's inner model must be a BaseRemoteFileModelInterface or the cast below
        // fails.
        String columnName = TableViewUtil.getColumnName(sortModel, getColumn().intValue());
        RemoteFileVisualsUtil.sortFoldersFirst(sortModel, (BaseRemoteFileModelInterface) sortModel.getModel(), columnName,
            getDirection());
    }
}
