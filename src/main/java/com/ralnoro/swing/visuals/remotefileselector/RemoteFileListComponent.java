package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.swing.models.remotefileselector.RemoteFileServerModelInterface;

/**
 * A remote file table view that shows only the first column, without
 * column headers, as a plain file list.
 */
public class RemoteFileListComponent extends RemoteFileTableComponent
{

    /**
     * Creates a new RemoteFileListComponent object.
     *
     * @param parentComponent The main component for the remote file selector.
     */
    public RemoteFileListComponent(BaseRemoteFileSelectorPanel parentComponent)
    {
        this(parentComponent, "");
    }

    /**
     * Creates a new RemoteFileListComponent object.
     *
     * @param parentComponent The main component of the remote file selector.
     * @param supportType The table view support type of the file list.
     */
    public RemoteFileListComponent(BaseRemoteFileSelectorPanel parentComponent, String supportType)
    {
        super(parentComponent, supportType);
    }

    /**
     * Sets the data model used for presenting the file data.
     *
     * @param remoteServerModel The data model.
     */
    public void setRemoteModel(RemoteFileServerModelInterface remoteServerModel)
    {
        // The superclass call comes first so that the table holds the new model's columns before
        // its header and columns are hidden.
        super.setRemoteModel(remoteServerModel);
        table.setColumnHeaderVisible(false);

        // The loop starts at 1 so only the first column stays visible; with four model columns,
        // columns 1 to 3 are hidden.
        for (int i = 1; i < remoteServerModel.getColumnCount(); i++)
            table.hideColumn(i);
    }

}
