/*
 * Declares a factory that builds repository entries and entry instantiators from an OMRID and a
 * type string, for a parent directory plus either a file or a plain name, and supplies a file
 * chooser filter.
 */
package com.ralnoro.report.repository;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public interface EntryCreatorInterface {
  EntryInterface createEntry( OMRID omrid,
                              DirectoryInterface parentDir,
                              File file, String type );

  EntryInstantiatorInterface createEntryInstantiator( OMRID omrid,
                                                      String type );

  EntryInterface createBogusEntry( OMRID omrid,
                                   DirectoryInterface parentDir,
                                   File file, String type );

  EntryInstantiatorInterface extryExists ( OMRID omrid,
					String type );
  // same as createEntry except it takes a name instead of a file
  EntryInterface createEntry( OMRID omrid,
                              DirectoryInterface parentDir,
                              String name, String type );

  /**
   * Returns the Swing filter that file choosers use to show which files this creator handles.
   */
  FileFilter getFileFilter();
}
