package com.ralnoro.report.repository;

import com.ralnoro.services.information.metadata.FolderInterface;

/**
 * The metadata (smart) object of a report folder: its repository view is a DirectoryInterface.
 */
public interface ReportDirectoryInterface extends FolderInterface
{
    OMRID getOMRID();
}
